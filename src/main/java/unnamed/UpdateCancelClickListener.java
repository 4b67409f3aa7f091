package unnamed;

import android.content.DialogInterface;

import cn.zhui.client3244229.main;

/** Declining the notice records only the day it was checked, so it is offered again later. */
final class UpdateCancelClickListener implements DialogInterface.OnClickListener {
	private final UpdateNoticeDialogRunnable owner;

	UpdateCancelClickListener(UpdateNoticeDialogRunnable owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		main.getPrefs(owner.activity).putString("NotifyLastCheckDate", owner.checkDate);
	}
}
