package unnamed;

import android.content.DialogInterface;

/** Declines the exit prompt: the page stays. */
final class ExitCancelListener implements DialogInterface.OnClickListener {
	ExitCancelListener(HtmlTouchListener touchListener) {
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
