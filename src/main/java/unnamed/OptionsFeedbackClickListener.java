/*
 * A click builds a SENDTO intent with the app name as its subject and starts it through a chooser
 * titled with the feedback string.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import cn.zhui.client3244229.R;

/** The options' feedback entry: opens a mail to the app's makers. */
final class OptionsFeedbackClickListener implements View.OnClickListener {
	private final SettingsHolder holder;

	OptionsFeedbackClickListener(SettingsHolder holder) {
		this.holder = holder;
	}

	@Override
	public final void onClick(View view) {
		// A bare mailto: URI limits matches to mail apps and leaves the recipient for the user to
		// fill in.
		Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"));
		intent.putExtra(Intent.EXTRA_SUBJECT, holder.activity.getString(R.string.app_name));
		holder.activity.startActivity(Intent.createChooser(intent, holder.activity.getString(R.string.menu_feedback)));
	}
}
