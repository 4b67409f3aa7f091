/*
 * Copies an order's id, title, state text and amount from its JSON; optString makes each field an
 * empty string when its key is missing.
 */
package unnamed;

import org.json.JSONObject;

import java.io.Serializable;

/** One order of the user's order list. */
public class OrderInfo implements Serializable {
	public String id;
	public String title;
	public String stateText;
	public String amount;

	public OrderInfo(JSONObject json) {
		id = json.optString("ID");
		title = json.optString("Title");
		stateText = json.optString("StateText");
		amount = json.optString("Amount");
	}
}
