/*
 * SubmitTask posts this when a topic submission returns an unsuccessful status. It shows the
 * returned status message through the evaluation view on the handler's thread.
 */
package unnamed;

final class ShowSubmitResultMessageRunnable implements Runnable {
    private SubmitTask submitTask;
    private HistoryItem submitResult;

    /**
     * 构造函数。
     *
     * @param task 所属提交订单任务。
     * @param info 提交结果。
     */
    ShowSubmitResultMessageRunnable(SubmitTask task, HistoryItem info) {
        submitTask = task;
        submitResult = info;
    }

    public void run() {
        //需要在此提示
        submitTask.submitClick.evaluationView.showMessage(submitTask.submitClick.evaluationView.context, submitResult.status.message);
    }
}
