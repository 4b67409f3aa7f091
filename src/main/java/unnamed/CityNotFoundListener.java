package unnamed;

import android.content.DialogInterface;

/** Closes the city picker's message dialog. */
final class CityNotFoundListener implements DialogInterface.OnClickListener {
	CityNotFoundListener(CityLoadTask task) {
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
