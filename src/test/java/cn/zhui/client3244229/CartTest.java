/*
 * Drives the shop's buying flow through the app's real screens against the local server that the
 * base class starts: home, cart, order cart, product page, order submission, address list and the
 * payment screens. Each test begins at the launcher through launchHome and openFromHome, and
 * openPay builds on openCart, so payment tests start from the three-line ¥79.00 cart and its order
 * 1004. Payment outcomes follow the static paid flags of PayManager and PayUtils, and login
 * follows MyApplication.isLoggedIn and UrlConfig.loginStr; all are static, so each test's setup
 * and teardown reset them.
 */
package cn.zhui.client3244229;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import java.net.URL;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import cn.zhui.client3244229.view.WeShopDetailPageView;
import unnamed.ActionItem;
import unnamed.PayManager;
import unnamed.PayUtils;
import unnamed.ServerApi;
import unnamed.UrlConfig;

public class CartTest extends AppTestBase {
	/**
	 * These flags are static and outlive the test, so a true left behind would let the next test's
	 * payment succeed or its screens act as logged in.
	 */
	@After
	public void unpaid() {
		MyApplication.isLoggedIn = false;
		PayManager.setPaid(false);
		PayUtils.setPaid(false);
	}

	private static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	/**
	 * Loads arrive asynchronously, so this waits for exactly count rows; any other final count
	 * fails through waitFor's 15-second timeout.
	 */
	private static ListView list(Activity activity, int id, int count) throws Exception {
		ListView list = (ListView) activity.findViewById(id);
		waitFor(() -> list.getAdapter().getCount() == count);
		return list;
	}

	/**
	 * Builds a fresh row through the adapter, with no recycled view, so its click listeners work
	 * without the list being laid out or drawn.
	 */
	private static View row(ListView list, int position) {
		return list.getAdapter().getView(position, null, list);
	}

	/**
	 * Only a showing AlertDialog with exactly this message counts; a null message becomes "null"
	 * through String.valueOf and never matches.
	 */
	private static void waitForDialog(String message) throws Exception {
		waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing()
				&& message.equals(String.valueOf(shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getMessage())));
	}

	private BaseActivity openCart() throws Exception {
		BaseActivity cart = (BaseActivity) openFromHome(launchHome(), "Shopping cart");
		// Three lines is the cart the server starts with; the other tests' sums depend on it.
		list(cart, R.id.cart_list, 3);
		return cart;
	}

	/** Cart, its checkout and its order, paid on the screen this returns once the order is made. */
	private WeShopPayActivity openPay() throws Exception {
		BaseActivity cart = openCart();
		cart.findViewById(R.id.cart_checkout).performClick();
		BaseActivity order = (BaseActivity) nextScreen(cart);
		list(order, R.id.order_cart_list, 5);
		order.findViewById(R.id.order_cart_submit).performClick();
		WeShopPayActivity pay = (WeShopPayActivity) nextScreen(order);
		waitFor(() -> pay.findViewById(R.id.pay_buttons).getVisibility() == View.VISIBLE);
		// The pay screen's amount is the cart's full ¥79.00 because no count on the order cart was
		// changed.
		assertEquals("Order 1004: ¥79.00", text(pay, R.id.pay_amount));
		return pay;
	}

	@Test
	public void cartShowsItsLinesAndTotalAndRemovesTheLinesChosen() throws Exception {
		BaseActivity cart = openCart();
		snapshot(cart, "cart");
		assertEquals("¥79.00", text(cart, R.id.cart_sum));
		ListView lines = (ListView) cart.findViewById(R.id.cart_list);
		row(lines, 0).findViewById(R.id.cart_left).performClick();
		row(lines, 1).findViewById(R.id.cart_left).performClick();
		// The sum follows the chosen lines: the two taps leave ¥24.00 of the original ¥79.00.
		assertEquals("¥24.00", text(cart, R.id.cart_sum));
		cart.findViewById(R.id.cart_remove).performClick();
		list(cart, R.id.cart_list, 2);
		// ¥55.00 is 79.00 − 24.00, so the removal took the ¥24.00 that the sum had shown.
		assertEquals("¥55.00", text(cart, R.id.cart_sum));

		// row() reads the reloaded adapter, so these are the two lines still left.
		row(lines, 0).findViewById(R.id.cart_left).performClick();
		row(lines, 1).findViewById(R.id.cart_left).performClick();
		cart.findViewById(R.id.cart_remove).performClick();
		// Nothing is chosen after these taps, so the removal is refused with a toast and the list
		// is not reloaded.
		waitFor(() -> "Choose the lines to remove".equals(ShadowToast.getTextOfLatestToast()));
	}

	@Test
	public void orderCartStartsAtTheCartsCountsAndItsTotalAndOrderFollowTheStepperAndTypedCounts() throws Exception {
		BaseActivity cart = openCart();
		cart.findViewById(R.id.cart_checkout).performClick();
		BaseActivity order = (BaseActivity) nextScreen(cart);
		ListView rows = list(order, R.id.order_cart_list, 5);
		assertEquals("¥79.00", text(order, R.id.order_cart_total));
		View tea = row(rows, 1);
		// The order cart starts each line at the cart's count; tea has 2.
		assertEquals("2", ((EditText) tea.findViewById(R.id.range_input)).getText().toString());
		((android.view.ViewGroup) tea.findViewById(R.id.range_input).getParent()).getChildAt(2).performClick();
		// The stepper's third child raises tea to 3, and the total rises from ¥79.00 to ¥91.50, so
		// tea costs ¥12.50 each.
		assertEquals("¥91.50", text(order, R.id.order_cart_total));
		// Tea's row, reused for the last line, shows that line's count, keeps a pasted count to five digits and
		// changes only that line.
		EditText last = (EditText) rows.getAdapter().getView(4, tea, rows).findViewById(R.id.range_input);
		assertEquals("3", last.getText().toString());
		last.setText("123456789012");
		// The twelve pasted digits are cut to their first five.
		assertEquals("12345", last.getText().toString());
		last.setText("1");
		// From 3 to 1 the last line drops ¥16.00 (91.50 − 75.50), ¥8.00 each, while tea keeps its
		// 3.
		assertEquals("¥75.50", text(order, R.id.order_cart_total));
		order.findViewById(R.id.order_cart_submit).performClick();
		WeShopPayActivity pay = (WeShopPayActivity) nextScreen(order);
		waitFor(() -> pay.findViewById(R.id.pay_buttons).getVisibility() == View.VISIBLE);
		// The order is made at the edited total, not at the cart's ¥79.00.
		assertEquals("Order 1004: ¥75.50", text(pay, R.id.pay_amount));
	}

	@Test
	public void submitsAnOrderWithACountACouponAndAReceiver() throws Exception {
		BaseActivity cart = openCart();
		// The user has drawn a Tea House coupon (5 off from 30) in My coupons and added a second address.
		for (String done : new String[] { "/weshop/coupon/WsDrawCoupon.json?key=TEA5", "/weshop/user/WsReceiverAdd.json?Province=12"
				+ "&City=1201&District=120101&postCode=310000&address=2+Lake+Road&receiverName=Wang+Fang&mobileNumber=137" }) {
			// These requests go straight to the server with the app's base URL and common
			// parameters, changing its state without the screens; the reply is not read.
			new URL(UrlConfig.getBaseUrl(cart, "") + done + UrlConfig.getCommonParams(cart)).openStream().close();
		}
		// A line opens its product's page, whose buy button opens the order at the count chosen there.
		row((ListView) cart.findViewById(R.id.cart_list), 0).findViewById(R.id.cart_right).performClick();
		WeShopDetailPageView product = WeShopDetailPageView.of((BaseActivity) nextScreen(cart));
		waitFor(() -> product.detail != null);
		assertEquals("Tea House", product.detail.shop.action.title);
		// Set here, after the cart has opened; the After method clears it again.
		MyApplication.isLoggedIn = true;
		((EditText) product.findViewById(R.id.detail_count)).setText("2");
		product.findViewById(R.id.detail_buy).performClick();
		BaseActivity submit = (BaseActivity) nextScreen(product.activity);
		// ¥25.00 for 2 is ¥12.50 each, the same tea price as on the order cart.
		waitFor(() -> text(submit, R.id.submit_total).equals("¥25.00"));
		assertEquals("Quantity: 2", text(submit, R.id.submit_count));
		// Before any choice the first stored address is the receiver.
		assertEquals("Li Lei, 13800000000\nGuangdong Guangzhou Tianhe 1 Tianhe Road", text(submit, R.id.submit_receiver));
		submit.findViewById(R.id.submit_receiver).performClick();
		BaseActivity addresses = (BaseActivity) nextScreen(submit);
		row(list(addresses, R.id.address_list, 2), 1).findViewById(R.id.receiver_select).performClick();
		// The address screen was built on its own, so its result code and intent are handed back
		// to the submit screen here.
		shadowOf(submit).receiveResult(addresses.getIntent(), shadowOf(addresses).getResultCode(), shadowOf(addresses).getResultIntent());
		waitFor(() -> text(submit, R.id.submit_receiver).equals("Wang Fang, 137\nZhejiang Hangzhou Xihu 2 Lake Road"));
		submit.findViewById(R.id.submit_count).performClick();
		Dialog count = ShadowDialog.getLatestDialog();
		((EditText) count.findViewById(R.id.range_input)).setText("3");
		// The dialog previews 3 × 12.50 = ¥37.50 before its count is confirmed.
		assertEquals("¥37.50", ((TextView) count.findViewById(R.id.coupon_dialog_text)).getText().toString());
		count.findViewById(R.id.coupon_ok).performClick();
		assertEquals("Quantity: 3", text(submit, R.id.submit_count));
		waitFor(() -> text(submit, R.id.submit_total).equals("¥37.50"));

		submit.findViewById(R.id.submit_coupon).performClick();
		shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(1);
		// Item 1 is the drawn coupon: ¥37.50 is above its ¥30 threshold, so ¥5.00 comes off,
		// giving ¥32.50.
		waitFor(() -> text(submit, R.id.submit_total).equals("¥32.50"));
		snapshot(submit, "submit");
		submit.findViewById(R.id.submit_button).performClick();
		WeShopPayActivity pay = (WeShopPayActivity) nextScreen(submit);
		waitFor(() -> text(pay, R.id.pay_amount).equals("Order 1004: ¥32.50"));
		// The server stored order 1004 with the receiver chosen on the address screen.
		assertEquals("Wang Fang", ServerApi.loadOrderDetail(submit, "1004").receiver.name);

		UrlConfig.loginStr = "nobody";
		submit.findViewById(R.id.submit_coupon).performClick();
		shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(0);
		waitForDialog("Please log in first");
		// The refused coupon load leaves the coupon already applied and its total unchanged.
		assertEquals("¥32.50", text(submit, R.id.submit_total));
	}

	@Test
	public void alipayAnswersNotPaidUntilATestSetsPaid() throws Exception {
		WeShopPayActivity pay = openPay();
		pay.findViewById(R.id.pay_alipay).performClick();
		waitForDialog("The payment was cancelled.");
		// PayManager still answers not paid, so the attempt ends as cancelled and the pay screen
		// stays open.
		assertTrue(!pay.isFinishing());

		PayManager.setPaid(true);
		pay.findViewById(R.id.pay_alipay).performClick();
		waitFor(pay::isFinishing);
		Intent orders = shadowOf(pay).getNextStartedActivity();
		// Type 200003 is the same screen that leaving the payment through its prompt opens, there
		// with buyok false.
		assertEquals(200003, ((ActionItem) orders.getSerializableExtra("ActionItem")).type);
		assertTrue(orders.getBooleanExtra("buyok", false));
		// The order made at checkout is one of My orders, under its own id, and paid.
		BaseActivity mine = start(Robolectric.buildActivity(BaseActivity.class, orders));
		ListView list = (ListView) ((android.view.ViewGroup) mine.container.getChildAt(0)).getChildAt(1);
		waitFor(() -> list.getCount() == 4);
		// The new order is the fourth and last row, at ¥79.00.
		assertEquals("Order 1004\nAwaiting shipment  79.00", list.getItemAtPosition(3));
	}

	@Test
	public void otherWaysToPayAndTheServersPaymentCheck() throws Exception {
		WeShopPayActivity pay = openPay();
		pay.findViewById(R.id.pay_other).performClick();
		// The pay list is started for a result; its intent is kept so the test can hand results
		// back and build the list twice.
		Intent payList = shadowOf(pay).getNextStartedActivityForResult().intent;
		PaylistActivity list = (PaylistActivity) nextScreenOf(payList);
		list.findViewById(R.id.paylist_unionpay).performClick();
		waitForDialog("The payment was cancelled.");
		ShadowDialog.getLatestDialog().dismiss();
		list.findViewById(R.id.paylist_alipay).performClick();
		waitForDialog("The payment was cancelled.");

		// Result code 1 from the list makes the pay screen ask to check the payment; PayUtils is
		// still unpaid, so the server has no record.
		shadowOf(pay).receiveResult(payList, 1, null);
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		waitFor(() -> "The server has not received the payment yet.".equals(ShadowToast.getTextOfLatestToast()));

		PayUtils.setPaid(true);
		list.findViewById(R.id.paylist_unionpay).performClick();
		waitForDialog("The payment is made; its result is being confirmed.");
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		waitFor(list::isFinishing);
		// A confirmed payment closes the list with result code 1, the code then handed to the pay
		// screen.
		assertEquals(1, shadowOf(list).getResultCode());

		shadowOf(pay).receiveResult(payList, 1, null);
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		waitFor(pay::isFinishing);
		Intent orders = shadowOf(pay).getNextStartedActivity();
		assertTrue(orders.getBooleanExtra("buyok", false));
		// The result code from the pay list is passed on to My orders.
		assertEquals(1, orders.getIntExtra("ResultCode", 0));

		// Without the server, a way to pay closes its wait and says that the payment could not start.
		server.stop();
		// A new pay list from the same intent, so it runs without the server.
		PaylistActivity again = (PaylistActivity) nextScreenOf(payList);
		again.findViewById(R.id.paylist_alipay).performClick();
		waitFor(() -> again.getString(R.string.pay_start_error).equals(ShadowToast.getTextOfLatestToast()));
		// The wait dialog is closed, not left showing over the error toast.
		assertTrue(!ShadowDialog.getLatestDialog().isShowing());
	}

	private static Activity nextScreenOf(Intent intent) {
		// Builds PaylistActivity whatever component the intent names, and registers it through
		// start so the teardown ends it.
		return start(org.robolectric.Robolectric.buildActivity(PaylistActivity.class, intent));
	}

	@Test
	public void leavesThePaymentThroughItsPrompt() throws Exception {
		WeShopPayActivity pay = openPay();
		pay.findViewById(R.id.pay_exit).performClick();
		AlertDialog prompt = (AlertDialog) ShadowDialog.getLatestDialog();
		assertEquals(pay.getString(R.string.Check_Exit_Pay), shadowOf(prompt).getMessage().toString());
		prompt.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		waitFor(pay::isFinishing);
		Intent orders = shadowOf(pay).getNextStartedActivity();
		assertEquals(200003, ((ActionItem) orders.getSerializableExtra("ActionItem")).type);
		// With a default of true, this passes only if buyok is present and false.
		assertTrue(!orders.getBooleanExtra("buyok", true));
	}

	@Test
	public void refusedLoadsAndOrdersAreShown() throws Exception {
		main home = launchHome();
		// Set after launchHome, so the home itself loads normally and only the cart's load is
		// refused.
		UrlConfig.loginStr = "nobody";
		BaseActivity cart = (BaseActivity) openFromHome(home, "Shopping cart");
		waitFor(() -> "Please log in first".equals(ShadowToast.getTextOfLatestToast()));
		// A refused load leaves the list empty instead of keeping rows.
		assertEquals(0, ((ListView) cart.findViewById(R.id.cart_list)).getAdapter().getCount());
	}
}
