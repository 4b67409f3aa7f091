/*
 * SubmitTask posts this to the UI handler after a topic submission succeeds. It shows the success
 * toast, sets result code 222 on the activity and finishes it.
 */
package unnamed;

import android.widget.Toast;

import cn.zhui.client3244229.R;

final class FinishWithCancelRunnable implements Runnable {
    private SubmitTask submitTask;

    /**
     * 构造函数。
     *
     * @param task 所属提交订单任务。
     */
    FinishWithCancelRunnable(SubmitTask task) {
        submitTask = task;
    }

    public void run() {
        Toast.makeText(submitTask.submitClick.evaluationView.context, R.string.msg_conf_success, Toast.LENGTH_SHORT).show();
        submitTask.submitClick.evaluationView.context.setResult(222);
        submitTask.submitClick.evaluationView.context.finish();
    }
}
