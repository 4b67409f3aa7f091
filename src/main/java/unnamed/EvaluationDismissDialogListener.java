/*
 * Dialog button listener that only dismisses the dialog it is attached to. The evaluation view
 * passed to the constructor is not kept.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client3244229.view.WeShopEvaluationView;

final public class EvaluationDismissDialogListener implements DialogInterface.OnClickListener {
    /**
     * 构造函数
     *
     * @param view 评论编辑视图。
     */
    public EvaluationDismissDialogListener(WeShopEvaluationView view) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // 关闭
        dialog.dismiss();
    }
}
