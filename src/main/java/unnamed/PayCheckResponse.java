package unnamed;

import org.json.JSONObject;

/** The server's answer to whether an order's payment has arrived. */
public class PayCheckResponse {
	public ActionResult result;
	public boolean paid;

	public PayCheckResponse(JSONObject json) {
		result = new ActionResult(json.optJSONObject("StatusInfo"));
		paid = json.optBoolean("Paid");
	}
}
