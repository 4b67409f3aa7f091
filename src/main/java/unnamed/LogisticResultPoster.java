/*
 * Carries a LogisticQueryTask and the LogisticResult it fetched; run hands that result to the
 * logistic view held by the task's listener.
 */
package unnamed;

import cn.zhui.client3244229.view.WeShopLogisticView;

/** Main-thread step that shows a logistics query's answer. */
final class LogisticResultPoster implements Runnable {
	private LogisticQueryTask task;
	private LogisticResult result;

	LogisticResultPoster(LogisticQueryTask task, LogisticResult result) {
		this.task = task;
		this.result = result;
	}

	@Override
	public final void run() {
		WeShopLogisticView.showResult(this.task.listener.logisticView, this.result);
	}
}
