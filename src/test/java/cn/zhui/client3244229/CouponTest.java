/*
 * Tests the coupon list screen opened from the home entry. The tests cover paging, drawing a
 * coupon by code, answering an offered coupon, and a coupon's detail dialog. One test follows a
 * coupon through cart and order to payment. openCoupons waits for the list's adapter before any
 * test reads rows, and list state is read through static accessors on MyCouponActivity. The first
 * test also builds a CouponAdapter by hand to check what a recycled row keeps. Other tests stop
 * the server midway to reach the error toast.
 */
package cn.zhui.client3244229;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import unnamed.ActionItem;
import unnamed.CouponAdapter;
import unnamed.CouponItem;

public class CouponTest extends AppTestBase {
	private MyCouponActivity openCoupons() throws Exception {
		MyCouponActivity activity = (MyCouponActivity) openFromHome(launchHome(), "My coupons");
		// The list has no adapter until the first page has been shown, so reading rows before this
		// would find getAdapter returning null.
		waitFor(() -> list(activity).getAdapter() != null);
		return activity;
	}

	private static ListView list(MyCouponActivity activity) {
		return (ListView) activity.findViewById(R.id.coupon_list);
	}

	private static CouponItem coupon(MyCouponActivity activity, int row) {
		return (CouponItem) MyCouponActivity.getCoupons(activity).get(row);
	}

	@Test
	public void listsMyCouponsPageByPageWithTheOfferAfterThem() throws Exception {
		MyCouponActivity activity = openCoupons();
		// Page 1 gives 21 entries, and index 20 is the offer row that follows the coupons.
		assertEquals(21, MyCouponActivity.getCoupons(activity).size());
		assertEquals("Li Lei", coupon(activity, 20).label.name);
		snapshot(activity, "coupons");
		ListView list = list(activity);
		// Each pass measures the list at 1080 by 300 so that it is shorter than its rows, then
		// selects the last row. Reaching the end fetches page 2, which brings the count from 21 to
		// 22.
		for (int i = 0; i < 2; i++) {
			list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
					View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
			list.layout(0, 0, 1080, 300);
			list.setSelection(list.getCount() - 1);
		}
		waitFor(() -> MyCouponActivity.getCoupons(activity).size() == 22);
		// After page 2 the list records page 2 and lastPage, so further scrolling asks for nothing
		// more.
		assertEquals(2, MyCouponActivity.getCurrentPage(activity));
		assertTrue(MyCouponActivity.getListView(activity).lastPage);
		assertEquals(22, list(activity).getAdapter().getCount());

		// A recycled row shows only its new coupon: a gift's hidden subtitle and note, a card's kind, go.
		CouponAdapter rows = new CouponAdapter(activity, activity, new ArrayList(Arrays.asList(
				item("{'Type':2,'CouponID':7,'Kind':'Tea House','Note':'One a day'}"), item("{'Type':1,'CouponID':8}"),
				item("{'Type':3,'Kind':'Paper Shop'}"), item("{'Type':1}"))));
		// Row 0's view is handed to getView as the convert view for row 1. Row 0 is a Type 2 item
		// with a Kind and a Note, and row 1 is a Type 1 item with neither, so the reused view must
		// show a visible but empty subtitle and an empty note. Rows 2 and 3 repeat this with a
		// Type 3 Kind left over.
		View detail = rows.getView(1, rows.getView(0, null, list), list);
		assertEquals(View.VISIBLE, detail.findViewById(R.id.item_subtitle).getVisibility());
		assertEquals("", text(detail, R.id.item_subtitle) + text(detail, R.id.coupon_note));
		assertEquals("", text(rows.getView(3, rows.getView(2, null, list), list), R.id.item_subtitle));
	}

	private static CouponItem item(String json) throws Exception {
		return new CouponItem(new JSONObject(json));
	}

	@Test
	public void drawsACouponByItsCodeAndRefusesWrongAndEmptyCodes() throws Exception {
		MyCouponActivity activity = openCoupons();
		// Under the usable filter the server returns no coupons, so the empty view shows and the
		// list is set to GONE.
		activity.findViewById(R.id.coupon_usable).performClick();
		waitFor(() -> activity.findViewById(R.id.coupon_empty).getVisibility() == View.VISIBLE);
		assertEquals(View.GONE, list(activity).getVisibility());

		// enterCode opens the draw dialog itself. A count of exactly one more therefore shows that
		// OK on an empty code opened no progress or result dialog.
		int shown = ShadowDialog.getShownDialogs().size();
		enterCode(activity, "");
		assertEquals(shown + 1, ShadowDialog.getShownDialogs().size());
		enterCode(activity, "NOPE");
		waitFor(() -> "No coupon has this code".equals(ShadowToast.getTextOfLatestToast()));

		// A valid code shows a result dialog naming the coupon. Its OK button reloads the list,
		// which then holds only the new coupon, and that coupon carries a validity.
		enterCode(activity, "TEA5");
		waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.coupon_dialog_text) != null
				&& text(ShadowDialog.getLatestDialog(), R.id.coupon_dialog_text).contains("Tea House cash coupon"));
		ShadowDialog.getLatestDialog().findViewById(R.id.coupon_ok).performClick();
		waitFor(() -> list(activity).getVisibility() == View.VISIBLE);
		assertEquals(1, MyCouponActivity.getCoupons(activity).size());
		assertTrue(coupon(activity, 0).hasValidity);

		// Once the server stops, the same code gets the server-error toast, and the progress
		// dialog must no longer be showing.
		server.stop();
		server = null;
		enterCode(activity, "TEA5");
		waitFor(() -> activity.getString(R.string.toast_server_error).equals(ShadowToast.getTextOfLatestToast()));
		assertFalse(MyCouponActivity.getProgressDialog(activity).isShowing());
	}

	/**
	 * Relies on the draw dialog being the latest dialog as soon as coupon_draw's click returns.
	 */
	private static void enterCode(MyCouponActivity activity, String code) {
		activity.findViewById(R.id.coupon_draw).performClick();
		Dialog dialog = ShadowDialog.getLatestDialog();
		((EditText) dialog.findViewById(R.id.coupon_code)).setText(code);
		dialog.findViewById(R.id.coupon_ok).performClick();
	}

	private static String text(Dialog dialog, int id) {
		return ((TextView) dialog.findViewById(id)).getText().toString();
	}

	private static String text(View row, int id) {
		return ((TextView) row.findViewById(id)).getText().toString();
	}

	@Test
	public void acceptsAnOfferedCouponAndTheListFollows() throws Exception {
		// Accepting the offer reloads the list, which then begins with coupon 500 and holds 20
		// entries.
		MyCouponActivity activity = answerOffer(AlertDialog.BUTTON_POSITIVE);
		waitFor(() -> coupon(activity, 0).couponId == 500);
		assertEquals(20, MyCouponActivity.getCoupons(activity).size());
		// Used, it is the Paper Shop's coupon at checkout, and the order there spends it.
		list(activity).getAdapter().getView(0, null, list(activity)).findViewById(R.id.coupon_use).performClick();
		// The cart opened by coupon_use lists 3 rows, and the order screen reached from checkout
		// lists 5. Row 3 of the order has the coupon chooser, where choice 1 sets the label to
		// "15% off". The later payment amount comes from the server's answer for that order.
		BaseActivity cart = (BaseActivity) nextScreen(activity);
		waitFor(() -> ((ListView) cart.findViewById(R.id.cart_list)).getCount() == 3);
		cart.findViewById(R.id.cart_checkout).performClick();
		BaseActivity order = (BaseActivity) nextScreen(cart);
		ListView rows = (ListView) order.findViewById(R.id.order_cart_list);
		waitFor(() -> rows.getCount() == 5);
		rows.getAdapter().getView(3, null, rows).findViewById(R.id.cart_coupon_item).performClick();
		shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(1);
		assertEquals("15% off", ((TextView) rows.getAdapter().getView(3, null, rows).findViewById(R.id.coupon_label)).getText().toString());
		order.findViewById(R.id.order_cart_submit).performClick();
		WeShopPayActivity pay = (WeShopPayActivity) nextScreen(order);
		waitFor(() -> "Order 1004: ¥75.40".equals(((TextView) pay.findViewById(R.id.pay_amount)).getText().toString()));
		// After the order is placed, the usable filter shows no coupons again.
		activity.findViewById(R.id.coupon_usable).performClick();
		waitFor(() -> activity.findViewById(R.id.coupon_empty).getVisibility() == View.VISIBLE);
	}

	@Test
	public void rejectsAnOfferedCouponAndTheListFollows() throws Exception {
		MyCouponActivity activity = answerOffer(AlertDialog.BUTTON_NEGATIVE);
		// Rejecting the offer also reloads 20 entries, with coupon 1 first and no coupon 500
		// added.
		waitFor(() -> MyCouponActivity.getCoupons(activity).size() == 20);
		assertEquals(1, coupon(activity, 0).couponId);
	}

	/** Taps the offer (the last row of page 1) and answers its prompt with button. */
	private MyCouponActivity answerOffer(int button) throws Exception {
		// Position 21 is the offer row of page 1. Clicking it starts a MyCouponActivity intent
		// whose ActionItem has actionType 1902.
		MyCouponActivity activity = openCoupons();
		ListView list = list(activity);
		list.performItemClick(null, 21, 21);
		Intent offer = shadowOf(activity).getNextStartedActivity();
		assertEquals(MyCouponActivity.class.getName(), offer.getComponent().getClassName());
		assertEquals(1902, ((ActionItem) offer.getSerializableExtra("ActionItem")).actionType);
		// Robolectric only records the started intent, so the test hands it back to the open
		// activity, which then shows the prompt answered below.
		activity.onNewIntent(offer);
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
		return activity;
	}

	@Test
	public void opensACouponsDetailAndUsesIt() throws Exception {
		MyCouponActivity activity = openCoupons();
		ListView list = list(activity);
		// The row is built fresh by the adapter. Its detail button opens an AlertDialog titled
		// with the coupon's title, and its use button starts an ActionItem with actionType 1500
		// and "CouponID=1".
		View row = list.getAdapter().getView(0, null, list);
		row.findViewById(R.id.coupon_detail).performClick();
		AlertDialog detail = (AlertDialog) ShadowDialog.getLatestDialog();
		assertEquals(coupon(activity, 0).title, shadowOf(detail).getTitle().toString());
		row.findViewById(R.id.coupon_use).performClick();
		ActionItem cart = (ActionItem) shadowOf(activity).getNextStartedActivity().getSerializableExtra("ActionItem");
		assertEquals(1500, cart.actionType);
		assertEquals("CouponID=1", cart.actionParam);
		// A free pot of tea opens the tea's page.
		list.performItemClick(row, 1, 1);
		assertEquals("&ID=5&ShopID=102", ((ActionItem) shadowOf(activity).getNextStartedActivity().getSerializableExtra("ActionItem")).actionParam);
	}
}
