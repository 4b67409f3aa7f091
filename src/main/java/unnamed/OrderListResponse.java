package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/** The user's orders in one state, as the server lists them. */
public class OrderListResponse {
	public ActionResult result;
	public ArrayList orders = new ArrayList();

	public OrderListResponse(JSONObject json) {
		result = new ActionResult(json.optJSONObject("StatusInfo"));
		JSONArray array = json.optJSONArray("Items");
		for (int i = 0; array != null && i < array.length(); i++) {
			orders.add(new OrderInfo(array.optJSONObject(i)));
		}
	}
}
