/*
 * Handles the submit button by hiding the soft keyboard, checking the pictures through chkPicInfo,
 * and then either toasting the picture tip or starting a new SubmitTask thread. Both fields are
 * package-private so SubmitTask and its runnables can reach the view and the action item.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import cn.zhui.client3244229.R;
import cn.zhui.client3244229.view.WeShopEvaluationView;

final public class SubmitClickListener implements View.OnClickListener {//提交订单按钮单击事件处理
    final WeShopEvaluationView evaluationView;
    final ActionItem actionItem;

    /**
     * 构造函数。
     *
     * @param view 评论视图。
     * @param item 所属订单项。
     */
    public SubmitClickListener(WeShopEvaluationView view, ActionItem item) {
        evaluationView = view;
        actionItem = item;
    }

    @Override
    public void onClick(View v) {
        //收起软键盘
        evaluationView.im.hideSoftInputFromWindow(evaluationView.commentEdit.getWindowToken(), 0);
        if (!evaluationView.chkPicInfo()) {
            Toast.makeText(evaluationView.context,
                    R.string.lab_img_tip, Toast.LENGTH_SHORT)
                    .show();
        } else {
            String picIds = "";
            for (int i = 0; i < evaluationView.picGroups.size(); i++) {
                // Takes the id of the first picture in each group, each followed by a comma, so
                // groups 5 and 9 give "5,9,". No groups give an empty string.
                picIds += ((PicInfo) ((PicGroup) evaluationView.picGroups.get(i)).pics.get(0)).id + ",";
            }
            //生成线程进行订单提交处理
            new Thread(new SubmitTask(this, picIds)).start();
        }
    }
}
