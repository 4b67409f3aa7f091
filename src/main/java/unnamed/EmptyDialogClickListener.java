/*
 * Dialog click listener whose body is empty; the constructor takes the add-address view but stores
 * nothing from it.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client3244229.view.WeShopReceiverAddressAddView;

public final class EmptyDialogClickListener implements DialogInterface.OnClickListener {
	public EmptyDialogClickListener(WeShopReceiverAddressAddView addView) {
	}

	@Override
	public final void onClick(DialogInterface dialogInterface, int which) {
	}
}
