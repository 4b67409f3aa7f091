package unnamed;

import org.json.JSONObject;

/** The answer to drawing a coupon by its code: the coupon drawn, when it succeeds. */
public class CouponDrawResponse {
	public ActionResult status;
	public CouponItem coupon;

	public CouponDrawResponse(JSONObject json) {
		status = new ActionResult(json.optJSONObject("StatusInfo"));
		coupon = json.optJSONObject("Coupon") == null ? null : new CouponItem(json.optJSONObject("Coupon"));
	}
}
