/*
 * Follows a buyer's orders through the shop server: the orders list and its state tabs, an order's
 * goods and actions, paying, cancelling, logistics, disputes, and evaluations with pictures. The
 * helpers find the page as the container's first child and its list as the page's first or second
 * child. They also click views by their exact text and read the latest alert's message. openOrders
 * and openOrder wait for the lists and action buttons to fill before a test acts. Changes a step
 * makes on the server are checked through ServerApi.loadOrderDetail or through the lists the app
 * fetches again. The nested Pictures provider answers MediaStore queries so that the album picker
 * has one picture to offer.
 */
package cn.zhui.client3244229;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import cn.zhui.client3244229.view.WeShopEvaluationView;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.ShopServer;
import unnamed.ActionItem;
import unnamed.OrderInfo;
import unnamed.OrderItem;
import unnamed.PayManager;
import unnamed.ServerApi;

public class OrderTest extends AppTestBase {
	private static ViewGroup page(Activity activity) {
		return (ViewGroup) ((ViewGroup) activity.findViewById(R.id.container)).getChildAt(0);
	}

	/** The page's list: the orders, an order's rows or a parcel's tracking. */
	private static ListView list(Activity activity) {
		ViewGroup page = page(activity);
		// The list is the page's first child when that child is a ListView, and otherwise its
		// second; a second child that is not a ListView fails the cast.
		return (ListView) (page.getChildAt(0) instanceof ListView ? page.getChildAt(0) : page.getChildAt(1));
	}

	private static String alertMessage() {
		// An empty string before any alert lets the waits compare messages without a null check.
		return ShadowAlertDialog.getLatestAlertDialog() == null ? ""
				: shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
	}

	/** Taps the button or tab with this text on the page. */
	private static void tap(Activity activity, String text) {
		ArrayList<View> found = new ArrayList<>();
		page(activity).findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
		// findViewsWithText also returns views whose text merely contains the search text,
		// ignoring case. A search for "Pay" would also find "Payment", so only exact matches are
		// kept.
		found.removeIf(view -> !((TextView) view).getText().toString().equals(text));
		assertFalse("no " + text, found.isEmpty());
		// The first exact match is clicked, and the assertion fails with "no" and the text when
		// nothing matches.
		found.get(0).performClick();
	}

	private BaseActivity openOrders() throws Exception {
		BaseActivity orders = (BaseActivity) openFromHome(launchHome(), "My orders");
		waitFor(() -> list(orders).getCount() == 3);
		return orders;
	}

	/** Opens the order at position of all orders and waits for its actions. */
	private BaseActivity openOrder(int position) throws Exception {
		BaseActivity orders = openOrders();
		// The position is passed both as position and as id.
		list(orders).performItemClick(null, position, position);
		BaseActivity order = (BaseActivity) nextScreen(orders);
		// The order's action buttons sit in the page's second child, which fills only after the
		// order's data arrives.
		waitFor(() -> ((ViewGroup) page(order).getChildAt(1)).getChildCount() > 0);
		return order;
	}

	@Test
	public void listsMyOrdersByState() throws Exception {
		BaseActivity orders = openOrders();
		// The "To pay" tab narrows the list to order 1001.
		tap(orders, "To pay");
		waitFor(() -> list(orders).getCount() == 1);
		// Each item is a plain string: the order number, a line break, the state, two spaces and
		// the total.
		assertEquals("Order 1001\nAwaiting payment  118.00", list(orders).getItemAtPosition(0));
		snapshot(orders, "orders");
	}

	@Test
	public void anOrderShowsItsGoodsAndDispatchesItsActions() throws Exception {
		BaseActivity order = openOrder(0);
		ListView goods = list(order);
		View row = goods.getAdapter().getView(0, null, goods);
		assertEquals("Linen shirt", ((TextView) row.findViewById(R.id.goods_title)).getText().toString());
		// The row shows the unit price 59.00 and the quantity 2, and the summary's 118.00 is their
		// product.
		assertEquals("59.00", ((TextView) row.findViewById(R.id.item_subtitle)).getText().toString());
		assertEquals("Quantity: 2", ((TextView) row.findViewById(R.id.quantity)).getText().toString());
		View summary = goods.getAdapter().getView(1, null, goods);
		assertEquals("118.00", ((TextView) summary.findViewById(R.id.order_payment_amount)).getText().toString());
		snapshot(order, "order");
		row.performClick();
		// A goods row opens its product with the param "&ID=1&ShopID=101".
		assertEquals("&ID=1&ShopID=101", ((ActionItem) shadowOf(order).getNextStartedActivity().getSerializableExtra("ActionItem")).actionParam);
		tap(order, "Pay");
		WeShopPayActivity pay = (WeShopPayActivity) nextScreen(order);
		waitFor(() -> "Order 1001: ¥118.00".equals(((TextView) pay.findViewById(R.id.pay_amount)).getText().toString()));
		tap(order, "Cancel order");
		BaseActivity cancel = (BaseActivity) nextScreen(order);
		// Cancelling opens a confirmation page titled with the order number, and that page's own
		// "Cancel order" button confirms.
		waitFor(() -> "Cancel order 1001?".equals(cancel.header.titleView.getText().toString()));
		snapshot(cancel, "order_cancel");
		tap(cancel, "Cancel order");
		waitFor(() -> alertMessage().equals("Order 1001 is cancelled"));
		// Afterwards the server's detail for 1001, loaded on the test's own thread, offers no
		// actions.
		assertTrue(ServerApi.loadOrderDetail(order, "1001").actions.isEmpty());
	}

	@Test
	public void payingAnOrderLeavesItPaid() throws Exception {
		BaseActivity order = openOrder(0);
		tap(order, "Pay");
		WeShopPayActivity pay = (WeShopPayActivity) nextScreen(order);
		waitFor(() -> pay.findViewById(R.id.pay_buttons).getVisibility() == View.VISIBLE);
		// setPaid is static, so it is set just around the click and reset at once, before any
		// assertion can fail and leave it on.
		PayManager.setPaid(true);
		pay.findViewById(R.id.pay_alipay).performClick();
		PayManager.setPaid(false);
		// A paid order lands on the orders list, where 1001 now reads "Awaiting shipment".
		BaseActivity orders = (BaseActivity) nextScreen(pay);
		waitFor(() -> list(orders).getCount() == 3);
		assertEquals("Order 1001\nAwaiting shipment  118.00", list(orders).getItemAtPosition(0));
		// The order's page, started the payment for its result, shows the order paid.
		shadowOf(order).receiveResult(pay.getIntent(), shadowOf(pay).getResultCode(), null);
		// Once reloaded, the order's second action button reads "Dispute".
		waitFor(() -> "Dispute".equals(((TextView) ((ViewGroup) page(order).getChildAt(1)).getChildAt(1)).getText().toString()));
	}

	@Test
	public void logisticsShowTheChosenParcel() throws Exception {
		BaseActivity order = openOrder(1);
		tap(order, "Logistics");
		BaseActivity logistics = (BaseActivity) nextScreen(order);
		// The order at position 1 has two parcels. Choosing "Parcel 2" keeps two tracking lines
		// but replaces them, so the first line is what tells them apart.
		waitFor(() -> list(logistics).getCount() == 2);
		tap(logistics, "Parcel 2");
		waitFor(() -> list(logistics).getCount() == 2);
		assertEquals("Parcel 2 left the warehouse", list(logistics).getItemAtPosition(0));
		snapshot(logistics, "logistics");
	}

	@Test
	public void aDisputeNeedsAMessageAndReloadsTheOrder() throws Exception {
		BaseActivity order = openOrder(1);
		tap(order, "Dispute");
		WeShopArgueActivity argue = (WeShopArgueActivity) nextScreen(order);
		argue.findViewById(R.id.btn_argue_submit).performClick();
		// An empty message is refused with a toast, and the screen stays open.
		waitFor(() -> "Say what went wrong".equals(ShadowToast.getTextOfLatestToast()));
		assertFalse(argue.isFinishing());
		((EditText) argue.findViewById(R.id.argue_message)).setText("The bag arrived torn");
		// Without the server the wait ends and says so; once it is back, the dispute is sent.
		int port = server.port();
		server.stop();
		argue.findViewById(R.id.btn_argue_submit).performClick();
		waitFor(() -> argue.getString(R.string.toast_server_error).equals(ShadowToast.getTextOfLatestToast()));
		// After the failure the progress dialog is gone and the screen is still open, ready for
		// another submit.
		assertFalse(WeShopArgueActivity.getProgressDialog(argue).isShowing() || argue.isFinishing());
		server = ShopServer.start(port);
		argue.findViewById(R.id.btn_argue_submit).performClick();
		waitFor(argue::isFinishing);
		// The result is handed to the order page by hand with request code 60234, and the reloaded
		// page then has two action buttons.
		order.onActivityResult(60234, shadowOf(argue).getResultCode(), null);
		waitFor(() -> ((ViewGroup) page(order).getChildAt(1)).getChildCount() == 2);
	}

	@Test
	public void anEvaluationWithTextAndPicturesFinishesTheGoods() throws Exception {
		BaseActivity order = openOrder(2);
		View row = list(order).getAdapter().getView(0, null, list(order));
		row.findViewById(R.id.goods_action_first).performClick();
		BaseActivity evaluation = (BaseActivity) nextScreen(order);
		WeShopEvaluationView view = (WeShopEvaluationView) page(evaluation);
		evaluation.findViewById(R.id.btn_submit).performClick();
		// Submitting without text is refused with an alert.
		waitFor(() -> alertMessage().equals("Write a few words about it"));
		evaluation.findViewById(R.id.btn_add_picture).performClick();
		// With no pictures provider set up, the add-picture button only shows the no-pictures
		// hint.
		waitFor(() -> alertMessage().equals(evaluation.getString(R.string.lab_no_pic_hint)));
		ArrayList<Uri> pictures = new ArrayList<>();
		for (int i = 0; i < 2; i++) {
			File file = File.createTempFile("pic", ".png");
			// Each file begins with the PNG signature's first four bytes and ends in its loop
			// index, so the two files differ.
			Files.write(file.toPath(), new byte[] { (byte) 0x89, 'P', 'N', 'G', (byte) i });
			pictures.add(Uri.fromFile(file));
		}
		// The list ends in Uri.EMPTY, the same shape the picker returns in the album test.
		pictures.add(Uri.EMPTY);
		// The threads alive now are recorded so that only the upload threads started below are
		// waited on; "pool-" is the name prefix from Executors' default thread factory.
		Set<Thread> before = Thread.getAllStackTraces().keySet();
		// Request 60234 with result 50000 hands the pictures to the evaluation, which shows its
		// gallery preview at once.
		evaluation.onActivityResult(60234, 50000, new Intent().putParcelableArrayListExtra("SelectedPics", pictures));
		assertEquals(View.VISIBLE, view.galleryPreview.getVisibility());
		waitFor(view::chkPicInfo);
		// The uploads' threads end once the pictures are sent.
		waitFor(() -> Thread.getAllStackTraces().keySet().stream().noneMatch(t -> t.getName().startsWith("pool-") && !before.contains(t)));
		view.commentEdit.setText("Fits well");
		// The counter counts down from 140: "Fits well" has 9 characters, so 131 remain.
		assertEquals("131 characters left", view.charCountText.getText().toString());
		snapshot(evaluation, "evaluation");
		evaluation.findViewById(R.id.btn_submit).performClick();
		waitFor(evaluation::isFinishing);
		// A sent evaluation finishes with result 60235, and the first goods row of order 1003 then
		// offers no actions on the server.
		assertEquals(60235, shadowOf(evaluation).getResultCode());
		assertTrue(((OrderItem) ServerApi.loadOrderDetail(order, "1003").items.get(0)).actions.isEmpty());
	}

	/** The device's pictures: one, 5, in the folder Camera. */
	public static class Pictures extends ContentProvider {
		@Override
		public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
			MatrixCursor cursor = new MatrixCursor(projection);
			// The row is added when there are no selection arguments or when the first one is
			// "Camera"; any other folder gets an empty cursor.
			if (args == null || args[0].equals("Camera")) {
				// The row has one value, so the projection must have one column, because
				// MatrixCursor rejects rows of another length. An _ID projection gets "5" and any
				// other gets the folder name "Camera".
				cursor.addRow(new Object[] { projection[0].equals(MediaStore.Images.Media._ID) ? "5" : "Camera" });
			}
			return cursor;
		}

		@Override
		public boolean onCreate() {
			return true;
		}

		@Override
		public String getType(Uri uri) {
			return null;
		}

		@Override
		public Uri insert(Uri uri, ContentValues values) {
			// Writes change nothing: insert answers null, and delete and update report 0 rows.
			return null;
		}

		@Override
		public int delete(Uri uri, String selection, String[] args) {
			return 0;
		}

		@Override
		public int update(Uri uri, ContentValues values, String selection, String[] args) {
			return 0;
		}
	}

	@Test
	public void theEvaluationPicksPicturesOfTheFirstFolderInTheAlbum() throws Exception {
		// Registering under "media", MediaStore's authority, sends the app's picture queries to
		// Pictures.
		Robolectric.setupContentProvider(Pictures.class, "media");
		BaseActivity order = openOrder(2);
		list(order).getAdapter().getView(0, null, list(order)).findViewById(R.id.goods_action_first).performClick();
		BaseActivity evaluation = (BaseActivity) nextScreen(order);
		evaluation.findViewById(R.id.btn_add_picture).performClick();
		BaseActivity picker = (BaseActivity) nextScreen(evaluation);
		((GridView) picker.findViewById(R.id.album_gallery)).performItemClick(null, 0, 0);
		snapshot(picker, "picker");
		Intent picked = shadowOf(picker).getResultIntent();
		Uri five = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 5);
		assertEquals(List.of(five, Uri.EMPTY), picked.getParcelableArrayListExtra("SelectedPics"));
		// Two bytes are registered as the picture's content so that the evaluation can read it.
		shadowOf(evaluation.getContentResolver()).registerInputStream(five, new ByteArrayInputStream(new byte[] { 1, 2 }));
		evaluation.onActivityResult(60234, shadowOf(picker).getResultCode(), picked);
		waitFor(((WeShopEvaluationView) page(evaluation))::chkPicInfo);
		evaluation.findViewById(R.id.btn_add_picture).performClick();
		BaseActivity again = (BaseActivity) nextScreen(evaluation);
		// Opened again, the picker counts the one picture already chosen.
		assertEquals("1/9", ((TextView) again.findViewById(R.id.album_count)).getText().toString());
	}

	@Test
	public void anEvaluationCanBePostedAsATopic() throws Exception {
		BaseActivity order = openOrder(2);
		View row = list(order).getAdapter().getView(1, null, list(order));
		// The second goods row's second action opens an evaluation that, once sent, finishes with
		// result 222.
		row.findViewById(R.id.goods_action_second).performClick();
		BaseActivity evaluation = (BaseActivity) nextScreen(order);
		((WeShopEvaluationView) page(evaluation)).commentEdit.setText("My summer look");
		evaluation.findViewById(R.id.btn_submit).performClick();
		waitFor(evaluation::isFinishing);
		assertEquals(222, shadowOf(evaluation).getResultCode());
	}

	@Test
	public void anUnknownOrderSaysSo() throws Exception {
		BaseActivity orders = openOrders();
		Intent intent = new Intent(orders, BaseActivity.class);
		ActionItem item = new ActionItem();
		// Action type 1604 with an OrderInfo for ID 9999, an order the server lacks, ends in the
		// "No such order" alert.
		item.actionType = 1604;
		intent.putExtra("ActionItem", item);
		// org.json accepts the unquoted key in {ID:9999}.
		intent.putExtra("OrderInfo", new OrderInfo(new JSONObject("{ID:9999}")));
		orders.startActivity(intent);
		nextScreen(orders);
		waitFor(() -> alertMessage().equals("No such order"));
	}
}
