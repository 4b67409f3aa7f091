package unnamed;

import org.json.JSONObject;

import java.io.Serializable;

/**
 * One coupon: in my coupon list (couponId 0 while it is only offered to me, id its log entry),
 * and in an order's coupon choice (type 0 means no coupon, 1 money off over a threshold, 2 a gift
 * voucher, 3 a percentage off).
 */
public class CouponItem implements Serializable {
	public int id;
	public int couponId;
	public int type;
	public String title = "";
	public CouponTag kind;
	public CouponTag label;
	public String value = "";
	public String limit = "";
	public String note = "";
	public boolean hasValidity;
	public String startDate = "";
	public String endDate = "";
	public ActionItem action;
	/** In an order's coupon choice: the order total it needs and what it takes off (Limit and Value). */
	public PriceInfo threshold = new PriceInfo(null);
	public PriceInfo discount = new PriceInfo(null);
	public boolean selected;

	public CouponItem(JSONObject json) {
		id = json.optInt("ID");
		couponId = json.optInt("CouponID");
		type = json.optInt("Type");
		title = json.optString("Title");
		kind = json.optString("Kind").equals("") ? null : new CouponTag(json.optString("Kind"));
		label = json.optString("Label").equals("") ? null : new CouponTag(json.optString("Label"));
		value = json.optString("Value");
		limit = json.optString("Limit");
		note = json.optString("Note");
		hasValidity = json.optBoolean("HasValidity");
		startDate = json.optString("StartDate");
		endDate = json.optString("EndDate");
		action = json.optJSONObject("Action") == null ? null : new ActionItem(json.optJSONObject("Action"));
		threshold.value = limit;
		discount.value = value;
		selected = json.optBoolean("Selected");
	}
}
