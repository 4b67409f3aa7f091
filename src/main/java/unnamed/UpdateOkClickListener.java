/*
 * OK button of the update notice dialog: it puts the notice's last ID and check date into the
 * activity's prefs under NotifyLastID and NotifyLastCheckDate. When the notice URL is not empty,
 * it then opens the URL with an ACTION_VIEW intent.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import cn.zhui.client3244229.main;

final class UpdateOkClickListener implements DialogInterface.OnClickListener {
	private UpdateNoticeDialogRunnable owner;

	UpdateOkClickListener(UpdateNoticeDialogRunnable owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		main.getPrefs(this.owner.activity).putString("NotifyLastID", owner.lastId);
		main.getPrefs(this.owner.activity).putString("NotifyLastCheckDate", owner.checkDate);
		if (!owner.url.equals("")) {
			Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(this.owner.url));
			this.owner.activity.startActivity(intent);
		}
	}
}
