package unnamed;

import android.widget.Toast;

import cn.zhui.client3244229.R;

/** The server has no payment for the order yet: closes the prompt and says so. */
final class PayCheckFailRunnable implements Runnable {
	private PayCheckRunnable checkRunnable;

	PayCheckFailRunnable(PayCheckRunnable runnable) {
		checkRunnable = runnable;
	}

	@Override
	public final void run() {
		checkRunnable.dialog.dismiss();
		Toast.makeText(checkRunnable.listener.activity, R.string.pay_check_unpaid, Toast.LENGTH_SHORT).show();
	}
}
