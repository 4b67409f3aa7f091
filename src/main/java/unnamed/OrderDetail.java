/*
 * Parses an order-detail answer into its status, its OrderItem rows, receiver, payment and
 * actions. Each part is read with opt calls, so a missing key leaves a default instead of
 * throwing.
 */
package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/** An order's detail: its rows, receiver, payment and the actions that can be taken on it. */
public class OrderDetail {
	public static class Receiver {
		public String name;
		public String phone;
		public String address;
	}

	public static class Payment {
		public String type;
		public String amount;
	}

	public ActionResult status;
	public ArrayList items = new ArrayList();
	/**
	 * Receiver and payment are created up front, so they are never null; when the JSON lacks
	 * Receiver or Payment, their fields stay null.
	 */
	public Receiver receiver = new Receiver();
	public Payment payment = new Payment();
	public ArrayList actions;

	public OrderDetail(JSONObject json) {
		status = new ActionResult(json.optJSONObject("StatusInfo"));
		JSONArray array = json.optJSONArray("Items");
		// A missing Items array stops the loop at once and leaves items empty.
		for (int i = 0; array != null && i < array.length(); i++) {
			items.add(new OrderItem(array.optJSONObject(i)));
		}
		JSONObject receiverJson = json.optJSONObject("Receiver");
		if (receiverJson != null) {
			receiver.name = receiverJson.optString("Name");
			receiver.phone = receiverJson.optString("Phone");
			receiver.address = receiverJson.optString("Address");
		}
		JSONObject paymentJson = json.optJSONObject("Payment");
		if (paymentJson != null) {
			payment.type = paymentJson.optString("Type");
			payment.amount = paymentJson.optString("Amount");
		}
		actions = ActionResult.parseItems(json.optJSONArray("Actions"));
	}
}
