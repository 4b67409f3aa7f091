package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * What an order of one product comes to: the product, its receiver, its price rows and total
 * before discounts, the coupons (and bonus) it may take, and the action that submits it.
 */
public class OrderSubmitInfo {
	public ActionResult status;
	public String title;
	public String receiver;
	public double price;
	public int stock;
	public ArrayList prices = new ArrayList();
	public double totalPrice;
	public CouponChoice couponInfo;
	public CouponChoice bonusInfo;
	public ActionItem submitAction;

	/** The coupons an order may take: how many, the one chosen (its value the money off) and all of them. */
	public static class CouponChoice {
		public int count;
		public CouponItem selected;
		public ArrayList items;

		CouponChoice(JSONObject json) {
			count = json.optInt("Count");
			selected = json.optJSONObject("Selected") == null ? null : new CouponItem(json.optJSONObject("Selected"));
			items = CouponListResponse.parse(json.optJSONArray("Items"));
		}
	}

	public OrderSubmitInfo(JSONObject json) {
		status = new ActionResult(json.optJSONObject("StatusInfo"));
		title = json.optString("Title");
		receiver = json.optString("Receiver");
		price = json.optDouble("Price", 0);
		stock = json.optInt("Stock", 1);
		JSONArray rows = json.optJSONArray("Prices");
		for (int i = 0; rows != null && i < rows.length(); i++) {
			PriceInfo row = new PriceInfo(null);
			row.label = rows.optJSONObject(i).optString("Label");
			row.value = rows.optJSONObject(i).optString("Value");
			prices.add(row);
		}
		totalPrice = json.optDouble("TotalPrice", 0);
		couponInfo = new CouponChoice(json.has("CouponInfo") ? json.optJSONObject("CouponInfo") : new JSONObject());
		bonusInfo = json.optJSONObject("BonusInfo") == null ? null : new CouponChoice(json.optJSONObject("BonusInfo"));
		submitAction = json.optJSONObject("SubmitAction") == null ? null : new ActionItem(json.optJSONObject("SubmitAction"));
	}
}
