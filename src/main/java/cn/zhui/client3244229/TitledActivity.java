package cn.zhui.client3244229;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/** A screen of the account and settings area: a title bar over one page, and a handler for its workers' results. */
public class TitledActivity extends Activity {
	public final Handler handler = new Handler(Looper.getMainLooper());

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.title_page);
	}

	protected void setPage(View page) {
		((ViewGroup) findViewById(R.id.page)).addView(page);
	}

	/** Shows title in the bar, and button at its right when one is given. */
	public void setTitleBar(String title, View button) {
		((TextView) findViewById(R.id.that)).setText(title);
		if (button != null) {
			((ViewGroup) findViewById(R.id.title_bar)).addView(button);
		}
	}

	public static Handler getHandler(TitledActivity activity) {
		return activity.handler;
	}
}
