/*
 * Opens the picture picker when the evaluation view has at least one cover. It starts BaseActivity
 * for result with request code 60234, passing the first cover, an action item of type 200007 and
 * the currently selected pictures. PicturesResultHandler later reads the selection back under that
 * same code. With no covers, it posts ShowPickerHintRunnable to the view's handler instead.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client3244229.BaseActivity;
import cn.zhui.client3244229.view.WeShopEvaluationView;

import java.io.Serializable;

/**
 * 实现添加图片的单击监听器
 */
final public class AddPictureClickListener implements View.OnClickListener {
    final WeShopEvaluationView evaluationView;//评论视图

    /**
     * 构造函数
     *
     * @param view 对所属评论视图的引用。
     */
    public AddPictureClickListener(WeShopEvaluationView view) {
        evaluationView = view;
    }

    /**
     * 实现添加图片的逻辑
     */
    @Override
    public void onClick(View v) {
        if (evaluationView.coverList.size() > 0) {
            Intent intent = new Intent(evaluationView.context, BaseActivity.class);
            ActionItem actionItem = new ActionItem();
            actionItem.actionType = 200007;
            intent.putExtra("CoverInfo", (Serializable) evaluationView.coverList.get(0));
            intent.putExtra("ActionItem", actionItem);
            intent.putParcelableArrayListExtra("SelectedPics", evaluationView.selectedPics);
            evaluationView.context.startActivityForResult(intent, 60234);
        } else {
            evaluationView.handler.post(new ShowPickerHintRunnable(this));
        }
    }
}
