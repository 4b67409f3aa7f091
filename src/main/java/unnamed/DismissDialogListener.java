/*
 * Dialog button handler that only dismisses the dialog. The list view passed to the constructor is
 * not kept.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client3244229.view.WeShopCommentListView;

public final class DismissDialogListener implements DialogInterface.OnClickListener {

	public DismissDialogListener(WeShopCommentListView commentListView) {
	}

	@Override
	public final void onClick(DialogInterface dialog, int i) {
		dialog.dismiss();
	}
}
