/*
 * Builds a dialog with no title, holding a progress spinner beside the loading text; create
 * returns it unshown, so the caller shows and dismisses it.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.zhui.client3244229.R;

/** The spinner shown while a page is fetched. */
public final class LoadingDialog extends Dialog {
	private LoadingDialog(Context context) {
		super(context);
		// requestWindowFeature has to come before setContentView, or the window throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		LinearLayout layout = new LinearLayout(context);
		layout.setGravity(Gravity.CENTER_VERTICAL);
		layout.setPadding(32, 32, 32, 32);
		layout.addView(new ProgressBar(context));
		TextView text = new TextView(context);
		text.setText(R.string.loading);
		text.setPadding(24, 0, 0, 0);
		layout.addView(text);
		setContentView(layout);
		// The dialog is not cancelable, so back cannot close it; whoever shows it must dismiss it
		// when the fetch ends.
		setCancelable(false);
	}

	public static LoadingDialog create(Context context) {
		return new LoadingDialog(context);
	}
}
