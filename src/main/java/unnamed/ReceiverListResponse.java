/*
 * Turns the server's answer into its status and a list of ReceiverInfo built from "Items".
 */
package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/** The user's receiver addresses as the server lists them. */
public class ReceiverListResponse {
	public ActionResult result;
	public ArrayList addresses = new ArrayList();

	/**
	 * Leaves result null and the list empty.
	 */
	public ReceiverListResponse() {
	}

	public ReceiverListResponse(JSONObject json) {
		result = new ActionResult(json.optJSONObject("StatusInfo"));
		JSONArray array = json.optJSONArray("Items");
		// A missing "Items" array gives an empty list.
		for (int i = 0; array != null && i < array.length(); i++) {
			addresses.add(new ReceiverInfo(array.optJSONObject(i)));
		}
	}
}
