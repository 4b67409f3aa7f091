/*
 * One level of the area picker. Its level, the areas chosen so far and the list for this level
 * come from the intent. CityListAdapter shows them, CitySelectActivityResultListener takes the
 * results of the next level, and showDialog lets a worker thread show a dialog.
 */
package cn.zhui.client3244229.view;

import android.app.AlertDialog;
import android.widget.LinearLayout;
import android.widget.ListView;

import cn.zhui.client3244229.BaseActivity;

import java.util.ArrayList;

import unnamed.CityListAdapter;
import unnamed.CityListResponse;
import unnamed.CitySelectActivityResultListener;
import unnamed.LoadingDialog;

/**
 * One level of the area picker (0 provinces, 1 cities, 2 districts): the areas chosen so far head
 * the list, the choices of this level follow.
 */
public class WeShopSelectCityView extends LinearLayout {
	private final BaseActivity activity;
	private final int level;
	private final ArrayList previousCities;
	private final LoadingDialog progressDialog;

	public WeShopSelectCityView(BaseActivity activity) {
		super(activity);
		this.activity = activity;
		progressDialog = LoadingDialog.create(activity);
		// Defaults to 0 when the extra is missing.
		level = activity.getIntent().getIntExtra("level", 0);
		ArrayList chosen = activity.getIntent().getParcelableArrayListExtra("preCity");
		// An empty list stands in when no areas were chosen before.
		previousCities = chosen != null ? chosen : new ArrayList();
		// Must be present: its cities are read right away.
		CityListResponse response = (CityListResponse) activity.getIntent().getSerializableExtra("cityListInfo");
		ListView list = new ListView(activity);
		list.setAdapter(new CityListAdapter(this, activity, response.cities));
		addView(list, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		// Replaces the host's earlier result callback.
		activity.resultCallback = new CitySelectActivityResultListener(this);
	}

	/** Shows the dialog on the main thread; builder may come from a worker. */
	public static void showDialog(WeShopSelectCityView view, final AlertDialog.Builder builder) {
		// runOnUiThread runs the task at once when already on the UI thread, otherwise it posts
		// it.
		view.activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				builder.show();
			}
		});
	}

	public static BaseActivity getActivity(WeShopSelectCityView view) {
		return view.activity;
	}

	public static int getLevel(WeShopSelectCityView view) {
		return view.level;
	}

	public static ArrayList getPreviousCities(WeShopSelectCityView view) {
		return view.previousCities;
	}

	public static LoadingDialog getProgressDialog(WeShopSelectCityView view) {
		return view.progressDialog;
	}
}
