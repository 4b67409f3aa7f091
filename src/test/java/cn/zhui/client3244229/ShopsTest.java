/*
 * Robolectric tests of a shop's home, the shops-around list with paging, search and city choice,
 * the shop detail with its phone link, and the shake screen. They reuse ShopUserTest's menu and
 * login helpers against the stub server. text reads a TextView's text, waitForDialog polls until
 * the latest dialog is an AlertDialog with a given message, and findList searches a view tree
 * depth-first for its first ListView. shakeDevice sends a single accelerometer event to the
 * registered listeners. The @Before hook resets the static login flag, so each test starts logged
 * out.
 */
package cn.zhui.client3244229;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowToast;

import cn.zhui.client3244229.view.CShakeView;
import cn.zhui.client3244229.view.WeShopAroundView;
import cn.zhui.client3244229.view.WeShopDetailPageView;
import unnamed.ActionDispatcher;
import unnamed.ActionItem;
import unnamed.CityEntry;
import unnamed.ShopInfo;

public class ShopsTest extends AppTestBase {
	@Before
	public void loggedOut() {
		MyApplication.isLoggedIn = false;
	}

	private static String text(View row, int id) {
		return ((TextView) row.findViewById(id)).getText().toString();
	}

	private static void waitForDialog(String message) throws Exception {
		// The instanceof check fails for a missing dialog or one that is not an AlertDialog, so
		// the cast runs only on an AlertDialog.
		waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog
				&& message.equals(shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getMessage().toString()));
	}

	@Test
	public void shopHomeShowsProductsTwoToARowAndOpensOne() throws Exception {
		main home = launchHome();
		Activity shop = openFromHome(home, "Linen & Co. home");
		// The shop home's product rows are the container's first child. Each row holds a left and
		// a right product.
		ListView rows = (ListView) ((BaseActivity) shop).container.getChildAt(0);
		waitFor(() -> rows.getAdapter() != null);
		assertEquals(3, rows.getAdapter().getCount());
		View first = rows.getAdapter().getView(0, null, rows);
		assertEquals("Linen shirt", text(first, R.id.shop_left_title));
		assertEquals("¥25.00", text(first, R.id.shop_right_price));
		// The third row leaves its right half invisible, so the last row holds a single product.
		assertEquals(View.INVISIBLE, rows.getAdapter().getView(2, null, rows).findViewById(R.id.shop_right_layout).getVisibility());
		snapshot(shop, "shop_home");
		// The product opens on its page, whose shop link leads to this shop's home again.
		first.findViewById(R.id.shop_right_layout).performClick();
		// The first row's right product is the canvas bag. Its page's shop-home link leads back to
		// the same three-row list.
		WeShopDetailPageView product = WeShopDetailPageView.of((BaseActivity) nextScreen(shop));
		waitFor(() -> product.detail != null);
		assertEquals("Canvas bag", text(product, R.id.detail_title));
		product.findViewById(R.id.detail_shop_home).performClick();
		ListView again = (ListView) ((BaseActivity) nextScreen(product.activity)).container.getChildAt(0);
		waitFor(() -> again.getAdapter() != null && again.getAdapter().getCount() == 3);

		// Action type 10 opens a shop by source id; shop 99 does not exist and yields the "No such
		// shop" toast.
		ActionItem missing = new ActionItem();
		missing.actionType = 10;
		missing.sourceId = "99";
		ActionDispatcher.dispatch(home, missing, null);
		nextScreen(home);
		waitFor(() -> "No such shop".equals(ShadowToast.getTextOfLatestToast()));
	}

	@Test
	public void shopsAroundListNearestFirstLoadMoreSearchAndChooseACity() throws Exception {
		BaseActivity around = ShopUserTest.openFromMenu(launchHome(), "Shops around me").get();
		WeShopAroundView view = (WeShopAroundView) around.container.getChildAt(0);
		ListView list = (ListView) around.findViewById(R.id.around_list);
		// The first page holds ten shops, and the city label starts at "All cities".
		waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 10);
		assertEquals("All cities", ((TextView) around.findViewById(R.id.around_city)).getText().toString());
		// Parses each "x km" distance and requires it to be no less than the previous one. The
		// loop also keeps the last index of a shop with discount type 1 and of one without.
		double last = 0;
		int plain = 0, discounted = 0;
		for (int i = 0; i < 10; i++) {
			ShopInfo shop = (ShopInfo) list.getAdapter().getItem(i);
			double km = Double.parseDouble(shop.distance.replace(" km", ""));
			assertTrue(km >= last);
			last = km;
			if (shop.discountType == 1) {
				discounted = i;
			} else {
				plain = i;
			}
		}
		assertEquals("Linen & Co.", text(list.getAdapter().getView(0, null, list), R.id.around_shop_name));
		// A row whose discount label was hidden shows it again when it is reused for a shop with a discount
		View row = list.getAdapter().getView(plain, null, list);
		assertEquals(View.INVISIBLE, row.findViewById(R.id.around_shop_discount).getVisibility());
		// The plain shop's row is passed back as the convertView for the discounted shop, so this
		// checks that the reused row shows the label again.
		assertEquals(View.VISIBLE, list.getAdapter().getView(discounted, row, list).findViewById(R.id.around_shop_discount).getVisibility());
		snapshot(around, "shops_around");
		// First visible 5 plus 5 visible reaches the total of 10, which starts loading the next
		// page and takes the list from 10 to 15.
		WeShopAroundView.getScroller(view).onScroll(list, 5, 5, 10);
		assertTrue(WeShopAroundView.isLoading(view));
		waitFor(() -> list.getAdapter().getCount() == 15);

		EditText search = (EditText) around.findViewById(R.id.around_search);
		// Searching "tea" leaves one shop. Clearing the text, with no search action, brings back
		// the first page of ten.
		search.setText("tea");
		search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
		waitFor(() -> list.getAdapter().getCount() == 1);
		search.setText("");
		waitFor(() -> list.getAdapter().getCount() == 10);
		// Another city, chosen from page 2, starts at its first page
		WeShopAroundView.getScroller(view).onScroll(list, 4, 6, 10);
		// 4 + 6 also reaches the total of 10, so this loads page 2 again before the city is
		// changed.
		waitFor(() -> list.getAdapter().getCount() == 15);

		around.findViewById(R.id.around_city).performClick();
		ListView cities = findList(WeShopAroundView.getCityDialog().getWindow().getDecorView());
		// The city dialog's list is found by searching its window. Its second entry, Beijing,
		// reloads the list with three shops.
		cities.performItemClick(cities.getAdapter().getView(1, null, cities), 1, 1);
		waitFor(() -> list.getAdapter().getCount() == 3);
		assertEquals("Beijing", ((TextView) around.findViewById(R.id.around_city)).getText().toString());

		// A city with ID 9 is set directly, and the load runnable runs on its own thread, ending
		// in the "No such city" dialog.
		CityEntry nowhere = new CityEntry(new org.json.JSONObject("{\"ID\":9}"));
		WeShopAroundView.setSelectedCity(view, nowhere);
		new Thread(WeShopAroundView.getLoadRunnable(view)).start();
		waitForDialog("No such city");

		// With the server stopped, a search ends in the server-error toast and clears the loading
		// flag.
		server.stop();
		server = null;
		search.setText("tea");
		search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
		waitFor(() -> around.getString(R.string.toast_server_error).equals(ShadowToast.getTextOfLatestToast()));
		assertFalse(WeShopAroundView.isLoading(view));
	}

	private static ListView findList(View root) {
		// Depth-first search: the root itself, then each child in order. Returns null when the
		// tree has no ListView.
		if (root instanceof ListView) {
			return (ListView) root;
		}
		if (root instanceof android.view.ViewGroup) {
			for (int i = 0; i < ((android.view.ViewGroup) root).getChildCount(); i++) {
				ListView found = findList(((android.view.ViewGroup) root).getChildAt(i));
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	@Test
	public void shopDetailNeedsALoginThenShowsTheShopAndDials() throws Exception {
		main home = launchHome();
		// Logged out, the shop entry starts the login screen for a result, with type 200001.
		ShopUserTest.tapMenu(home, "Linen & Co.");
		ShadowActivity.IntentForResult[] login = new ShadowActivity.IntentForResult[1];
		waitFor(() -> (login[0] = shadowOf(home).getNextStartedActivityForResult()) != null);
		assertEquals(200001, ((ActionItem) login[0].intent.getSerializableExtra("ActionItem")).actionType);
		ShopUserTest.logIn(home, server);
		// Clears the intents recorded before the login, so openFromMenu picks up the detail screen
		// and not a stale one.
		shadowOf(home).clearNextStartedActivities();
		BaseActivity detail = ShopUserTest.openFromMenu(home, "Linen & Co.").get();
		// The header title is set once the shop has loaded, so the wait ends after the load.
		waitFor(() -> "Linen & Co.".equals(detail.header.titleView.getText().toString()));
		assertEquals("营业时间: 09:00-21:00", ((TextView) detail.findViewById(R.id.item_subtitle)).getText().toString());
		TextView phone = (TextView) detail.findViewById(R.id.detail_phone);
		assertEquals("021-60001101", phone.getText().toString());
		// Tapping the phone number starts ACTION_DIAL with a tel: URI of that number.
		phone.performClick();
		Intent dial = shadowOf(detail).getNextStartedActivity();
		assertEquals(Intent.ACTION_DIAL, dial.getAction());
		assertEquals("tel:021-60001101", dial.getDataString());
		snapshot(detail, "shop_detail");

		// Action type 281 with shop 99 ends in the generic server-error toast.
		ActionItem missing = new ActionItem();
		missing.actionType = 281;
		missing.sourceId = "99";
		ActionDispatcher.dispatch(home, missing, null);
		waitFor(() -> home.getString(R.string.toast_server_error).equals(ShadowToast.getTextOfLatestToast()));
	}

	@Test
	public void shakeDealsACardThatOpensThenRunsOut() throws Exception {
		main home = launchHome();
		// Registers an accelerometer with the shadow sensor manager before the screen opens, so
		// the screen has one to listen to.
		shadowOf((SensorManager) home.getSystemService(Context.SENSOR_SERVICE))
				.addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
		BaseActivity shake = ShopUserTest.openFromMenu(home, "Shake").get();
		CShakeView view = (CShakeView) shake.container.getChildAt(0);
		View card = shake.findViewById(R.id.shake_result);
		// One shake deals a card, hides the overlay and plays the shake sound through the view's
		// SoundPool.
		shakeDevice();
		waitFor(() -> card.getVisibility() == View.VISIBLE);
		assertEquals("10 off your next order", ((TextView) card.findViewById(R.id.item_title)).getText().toString());
		assertEquals(View.INVISIBLE, shake.findViewById(R.id.shake_overlay).getVisibility());
		assertTrue(shadowOf(CShakeView.getSoundPlayer(view).soundPool).wasResourcePlayed(R.raw.shake_sound));
		snapshot(shake, "shake");
		// Tapping the card opens MyCouponActivity.
		card.performClick();
		assertEquals(MyCouponActivity.class.getName(), shadowOf(shake).getNextStartedActivity().getComponent().getClassName());
		// Moves the main looper's clock one second forward before the next shake, as each round of
		// the loop below also does.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		// The next shake hides the card and starts an animation on the first icon.
		shakeDevice();
		assertEquals(View.GONE, card.getVisibility());
		assertTrue(CShakeView.getFirstIconView(view).getAnimation() != null);
		// Each round waits until either a card shows or a new dialog appears, then advances one
		// second and shakes again.
		for (int i = 0; i < 3; i++) {
			android.app.Dialog before = ShadowDialog.getLatestDialog();
			shakeDevice();
			waitFor(() -> card.getVisibility() == View.VISIBLE || ShadowDialog.getLatestDialog() != before);
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
			shakeDevice();
		}
		// Once the cards run out, the screen shows the shake_no_card dialog.
		waitForDialog(shake.getString(R.string.shake_no_card));
	}

	/** A jolt of about three times gravity. */
	private static void shakeDevice() {
		SensorManager manager = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
		// The magnitude is sqrt(25² + 5² + 9.8²) ≈ 27.3 m/s², about 2.8 times gravity's 9.81.
		shadowOf(manager).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
				.setSensor(manager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)).setValues(new float[] { 25, 5, 9.8f }).build());
	}
}
