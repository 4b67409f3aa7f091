/*
 * AddPictureClickListener posts this when the cover list is empty. It shows the no-picture hint
 * string through the evaluation view's showMessage.
 */
package unnamed;

import cn.zhui.client3244229.R;

final class ShowPickerHintRunnable implements Runnable {
    private AddPictureClickListener addPictureClick;

    /**
     * 构造函数
     *
     * @param listener 所属添加图片的单击监听器。
     */
    ShowPickerHintRunnable(AddPictureClickListener listener) {
        addPictureClick = listener;
    }

    @Override
    public void run() {
        // 提示信息
        addPictureClick.evaluationView.showMessage(addPictureClick.evaluationView.context,
                addPictureClick.evaluationView.context.getString(R.string.lab_no_pic_hint));
    }
}
