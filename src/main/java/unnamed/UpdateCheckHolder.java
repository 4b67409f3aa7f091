package unnamed;

import android.view.View;

/** The options' update check: asks the server off the main thread. */
final class UpdateCheckHolder implements View.OnClickListener {
	final SettingsHolder listener;

	UpdateCheckHolder(SettingsHolder listener) {
		this.listener = listener;
	}

	@Override
	public final void onClick(View view) {
		new Thread(new UpdateCheckRunnable(this)).start();
	}
}
