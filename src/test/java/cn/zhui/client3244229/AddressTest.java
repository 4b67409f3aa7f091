/*
 * Robolectric tests for the receiver address screens. They cover listing addresses, adding one by
 * picking province, city and district on nested list screens, editing one and making it the
 * default, and picking one for the caller. They also cover the refusals for empty fields, a
 * mismatched area, an area with no districts and a failed load. The deliver helper hands each
 * nested child's result to its parent by hand. The addresses helper reads the saved list straight
 * from the server to check what was stored.
 */
package cn.zhui.client3244229;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import java.net.URL;
import java.util.ArrayList;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import unnamed.CityEntry;
import unnamed.ReceiverInfo;
import unnamed.ServerApi;
import unnamed.UrlConfig;

public class AddressTest extends AppTestBase {
	private BaseActivity openAddresses() throws Exception {
		BaseActivity list = (BaseActivity) openFromHome(launchHome(), "Receiver addresses");
		// The list fills only after a load, so the wait requires at least one row.
		waitFor(() -> list(list).getAdapter().getCount() > 0);
		return list;
	}

	/** The first list on the screen's page. */
	private static ListView list(Activity activity) {
		// Searches the container depth first and returns the first ListView, or null when there is
		// none.
		return findList((ViewGroup) activity.findViewById(R.id.container));
	}

	private static ListView findList(ViewGroup group) {
		for (int i = 0; i < group.getChildCount(); i++) {
			View child = group.getChildAt(i);
			ListView found = child instanceof ListView ? (ListView) child
					: child instanceof ViewGroup ? findList((ViewGroup) child) : null;
			if (found != null) {
				return found;
			}
		}
		return null;
	}

	private static View row(Activity activity, int position) {
		ListView list = list(activity);
		// Rows are built fresh from the adapter, so no layout pass is needed before reading them.
		return list.getAdapter().getView(position, null, list);
	}

	/** Waits for child to finish and hands its result to parent, as the system does. */
	private static void deliver(Activity child, BaseActivity parent) throws Exception {
		waitFor(child::isFinishing);
		// The result is passed under request code 60234 with the child's own result code and
		// intent.
		parent.onActivityResult(60234, shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
	}

	private static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	private static void type(Activity activity, int id, String text) {
		((EditText) activity.findViewById(id)).setText(text);
	}

	private static String alertMessage() {
		// Returns an empty string when no dialog has been shown, so callers can compare it without
		// a null check.
		return ShadowAlertDialog.getLatestAlertDialog() == null ? ""
				: shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
	}

	private static ArrayList<ReceiverInfo> addresses(Activity activity) throws Exception {
		return ServerApi.loadReceivers(activity).addresses;
	}

	@Test
	public void listsTheUsersAddresses() throws Exception {
		BaseActivity list = openAddresses();
		// The server starts with one address, which is the default.
		assertEquals(1, list(list).getAdapter().getCount());
		assertEquals("1 Tianhe Road", ((TextView) row(list, 0).findViewById(R.id.receiver_address)).getText().toString());
		assertEquals("510000", ((TextView) row(list, 0).findViewById(R.id.receiver_zip)).getText().toString());
		assertEquals(View.VISIBLE, row(list, 0).findViewById(R.id.receiver_default).getVisibility());
		snapshot(list, "addresses");
	}

	@Test
	public void addsAnAddressPickedThroughTheAreaLists() throws Exception {
		BaseActivity list = openAddresses();
		list.findViewById(R.id.btn_add_address).performClick();
		BaseActivity add = (BaseActivity) nextScreen(list);
		add.findViewById(R.id.area_row).performClick();
		BaseActivity provinces = (BaseActivity) nextScreen(add);
		row(provinces, 0).performClick();
		BaseActivity cities = (BaseActivity) nextScreen(provinces);
		assertEquals("Guangdong", text(cities, R.id.city_name));
		// Row 2 of Guangdong's cities is Shenzhen, and row 2 of its districts is Nanshan, as the
		// saved address shows.
		row(cities, 2).performClick();
		BaseActivity districts = (BaseActivity) nextScreen(cities);
		snapshot(districts, "districts");
		row(districts, 2).performClick();
		// Results pass back innermost first: districts finishes, cities takes its result and
		// finishes, then provinces does the same, and only then does the add screen show the city.
		deliver(districts, cities);
		deliver(cities, provinces);
		deliver(provinces, add);
		assertEquals("Shenzhen", text(add, R.id.city_text));
		snapshot(add, "address_add");
		type(add, R.id.address_edit, "5 Sea Road");
		type(add, R.id.name_edit, "Han Meimei");
		type(add, R.id.mobile_edit, "13900000000");
		type(add, R.id.postcode_edit, "518000");
		add.findViewById(R.id.btn_save).performClick();
		waitFor(add::isFinishing);
		// Saving a new address finishes with result code 10003 and hands back the saved address.
		assertEquals(10003, shadowOf(add).getResultCode());
		ArrayList<ReceiverInfo> saved = addresses(add);
		assertEquals(2, saved.size());
		// The full address joins province, city, district and street.
		assertEquals("Guangdong Shenzhen Nanshan 5 Sea Road", saved.get(1).fullAddress);
		assertEquals(saved.get(1).id, ((ReceiverInfo) shadowOf(add).getResultIntent().getSerializableExtra("ReceiverInfo")).id);
	}

	@Test
	public void anAddressIsChangedAndMadeTheDefault() throws Exception {
		BaseActivity list = openAddresses();
		// Adds a second, non-default address straight through the server, then reloads the list so
		// it shows two rows.
		new URL(UrlConfig.getBaseUrl(list, "") + "/weshop/user/WsReceiverAdd.json?Province=12&City=1201&District=120101"
				+ "&postCode=310000&address=2+Lake+Road&receiverName=Wang&mobileNumber=137&IsDefault=false"
				+ UrlConfig.getCommonParams(list)).openStream().close();
		list.resumeCallback.onRefresh();
		waitFor(() -> list(list).getAdapter().getCount() == 2);
		row(list, 1).findViewById(R.id.receiver_edit).performClick();
		BaseActivity detail = (BaseActivity) nextScreen(list);
		assertEquals("Zhejiang Hangzhou Xihu 2 Lake Road", text(detail, R.id.detail_address));
		detail.findViewById(R.id.btn_modify).performClick();
		BaseActivity edit = (BaseActivity) nextScreen(detail);
		assertEquals("Hangzhou", text(edit, R.id.city_text));
		type(edit, R.id.name_edit, "Wang Fang");
		edit.findViewById(R.id.btn_save).performClick();
		deliver(edit, detail);
		// Saving an edit finishes with 10001, and the detail screen then shows the new name.
		assertEquals(10001, shadowOf(edit).getResultCode());
		assertEquals("Wang Fang", text(detail, R.id.detail_name));
		snapshot(detail, "address_detail");
		detail.findViewById(R.id.btn_set_default).performClick();
		waitFor(detail::isFinishing);
		// Setting the default finishes with 10003, and the default moves from the first address to
		// the second.
		assertEquals(10003, shadowOf(detail).getResultCode());
		ArrayList<ReceiverInfo> saved = addresses(detail);
		assertEquals("Wang Fang", saved.get(1).receiverName);
		assertTrue(saved.get(1).isDefault);
		assertFalse(saved.get(0).isDefault);
	}

	@Test
	public void pickingAnAddressHandsItBack() throws Exception {
		BaseActivity list = openAddresses();
		row(list, 0).findViewById(R.id.receiver_select).performClick();
		assertTrue(list.isFinishing());
		// Picking finishes the list with 10002 and hands back the chosen address.
		assertEquals(10002, shadowOf(list).getResultCode());
		assertEquals("Li Lei", ((ReceiverInfo) shadowOf(list).getResultIntent().getSerializableExtra("ReceiverInfo")).receiverName);
	}

	@Test
	public void anAreaWithoutDistrictsSaysSo() throws Exception {
		BaseActivity list = openAddresses();
		list.findViewById(R.id.btn_add_address).performClick();
		BaseActivity add = (BaseActivity) nextScreen(list);
		add.findViewById(R.id.area_row).performClick();
		BaseActivity provinces = (BaseActivity) nextScreen(add);
		row(provinces, 1).performClick();
		BaseActivity cities = (BaseActivity) nextScreen(provinces);
		row(cities, 2).performClick();
		// City 2 of province 1 has no districts, so a dialog says so and the screen stays open;
		// choosing city 0 then finishes it.
		waitFor(() -> alertMessage().equals(cities.getString(R.string.city_no_next_level)));
		row(cities, 0).performClick();
		assertTrue(cities.isFinishing());
	}

	@Test
	public void emptyFieldsAndAMismatchedAreaAreRefused() throws Exception {
		BaseActivity list = openAddresses();
		list.findViewById(R.id.btn_add_address).performClick();
		BaseActivity add = (BaseActivity) nextScreen(list);
		add.findViewById(R.id.btn_save).performClick();
		// The area is checked before any other field.
		assertEquals(add.getString(R.string.receiver_area_empty), ShadowToast.getTextOfLatestToast());
		ArrayList<CityEntry> path = new ArrayList<>();
		// Pairs Guangdong with a city and district that do not belong to it; the path comes back
		// under preCity with result code 10000.
		for (String area : new String[] { "{ID:11,Name:Guangdong}", "{ID:1201,Name:Hangzhou}", "{ID:120101,Name:Xihu}" }) {
			path.add(new CityEntry(new JSONObject(area)));
		}
		add.onActivityResult(60234, 10000, new Intent().putParcelableArrayListExtra("preCity", path));
		add.findViewById(R.id.btn_save).performClick();
		assertEquals(add.getString(R.string.receiver_address_empty), ShadowToast.getTextOfLatestToast());
		type(add, R.id.address_edit, "3 Hill Road");
		type(add, R.id.name_edit, "Li");
		add.findViewById(R.id.btn_save).performClick();
		assertEquals(add.getString(R.string.receiver_mobile_empty), ShadowToast.getTextOfLatestToast());
		type(add, R.id.mobile_edit, "136");
		type(add, R.id.postcode_edit, "1");
		add.findViewById(R.id.btn_save).performClick();
		// The local checks pass, but the server refuses the mismatched area with a dialog, so the
		// screen stays open and the server still holds one address.
		waitFor(() -> alertMessage().startsWith("Choose a province"));
		assertFalse(add.isFinishing());
		assertEquals(1, addresses(add).size());
	}

	@Test
	public void aFailedListLoadSaysSo() throws Exception {
		main home = launchHome();
		server.stop();
		server = null;
		BaseActivity list = (BaseActivity) openFromHome(home, "Receiver addresses");
		waitFor(() -> list.getString(R.string.toast_server_error).equals(ShadowToast.getTextOfLatestToast()));
		// After the server error toast, the list stays empty.
		assertEquals(0, list(list).getAdapter().getCount());
	}
}
