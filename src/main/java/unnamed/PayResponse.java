package unnamed;

import org.json.JSONObject;

/** A payment to make: the signed order text that the payment SDK takes, and the key to check its result. */
public class PayResponse {
	public ActionResult status;
	public String orderInfo;
	public String signKey;

	public PayResponse(JSONObject json) {
		status = new ActionResult(json.optJSONObject("StatusInfo"));
		orderInfo = json.optString("OrderInfo");
		signKey = json.optString("SignKey");
	}
}
