package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import cn.zhui.client3244229.R;

/** The menu bar's feedback entry: closes the bar and opens a mail to the app's makers. */
final class FeedbackClickListener implements View.OnClickListener {
	private final ActionListAdapter adapter;

	FeedbackClickListener(ActionListAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public final void onClick(View view) {
		adapter.bar.toggle();
		Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"));
		intent.putExtra(Intent.EXTRA_SUBJECT, adapter.activity.getString(R.string.app_name));
		adapter.activity.startActivity(Intent.createChooser(intent, adapter.title));
	}
}
