/*
 * Runs on the evaluation view's handler thread and shows the caught exception's message through
 * the view's showMessage. Throwable.getMessage may return null.
 */
package unnamed;

final class ShowExceptionRunnable implements Runnable {
    private SubmitTask submitTask;
    private Exception error;

    /**
     * 构造函数。
     *
     * @param task      所属提交订单任务。
     * @param exception 产生异常的原因。
     */
    ShowExceptionRunnable(SubmitTask task, Exception exception) {
        submitTask = task;
        error = exception;
    }

    public void run() {
        //提示信息
        submitTask.submitClick.evaluationView.showMessage(submitTask.submitClick.evaluationView.context, error.getMessage());
    }
}
