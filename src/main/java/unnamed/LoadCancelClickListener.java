package unnamed;

import android.content.DialogInterface;

/** Gives up after a failed load: the home screen closes. */
final class LoadCancelClickListener implements DialogInterface.OnClickListener {
	private final LoadErrorDialogRunnable owner;

	LoadCancelClickListener(LoadErrorDialogRunnable owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		owner.activity.finish();
	}
}
