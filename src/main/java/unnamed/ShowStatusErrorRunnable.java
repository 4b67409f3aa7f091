/*
 * SubmitTask posts this when the order-finish reply's status reports failure. It shows that status
 * message on the handler's thread through the evaluation view.
 */
package unnamed;

final class ShowStatusErrorRunnable implements Runnable {
    private SubmitTask submitTask;
    private ActionResult statusResult;

    /**
     * 构造函数。
     *
     * @param task         所属提交订单任务。
     * @param actionResult 操作结果对象。
     */
    ShowStatusErrorRunnable(SubmitTask task, ActionResult actionResult) {
        submitTask = task;
        statusResult = actionResult;
    }

    public void run() {
        //提示信息
        submitTask.submitClick.evaluationView.showMessage(submitTask.submitClick.evaluationView.context, statusResult.message);
    }
}
