package unnamed;

import org.json.JSONObject;

/** An order made to be paid: its trade and order ids, seller, amount, signed order text and the way to other payments. */
public class OrderPayConfig {
	public ActionResult status;
	public long tradeId;
	public String orderIds;
	public String toUid;
	public String amount;
	public String orderInfo;
	public String verifyKey;
	public ActionItem payAction;

	public OrderPayConfig(JSONObject json) {
		status = new ActionResult(json.optJSONObject("StatusInfo"));
		tradeId = json.optLong("TID");
		orderIds = json.optString("TIDs");
		toUid = json.optString("ToUID");
		amount = json.optString("Amount");
		orderInfo = json.optString("OrderInfo");
		verifyKey = json.optString("VerifyKey");
		payAction = json.optJSONObject("PayAction") == null ? null : new ActionItem(json.optJSONObject("PayAction"));
	}
}
