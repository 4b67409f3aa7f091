package unnamed;

import org.json.JSONObject;

import java.util.ArrayList;

/** One row of an order: a goods line (with its goodsId), or without one the order's summary. */
public class OrderItem {
	/** A price shown with two decimals. */
	public static class Price {
		public double value;

		public String format() {
			return CommonUtils.formatTwoDecimals(value);
		}
	}

	public String goodsId;
	public String imagePath;
	public String label;
	public String title;
	public String specification;
	public Price price = new Price();
	public int quantity;
	public ArrayList actions;
	/** What the goods line opens (its product's page), or null. */
	public ActionItem action;

	public OrderItem(JSONObject json) {
		goodsId = json.has("GoodsID") ? json.optString("GoodsID") : null;
		imagePath = json.optString("ImagePath");
		label = json.optString("Label");
		title = json.optString("Title");
		specification = json.optString("Specification");
		price.value = json.optDouble("Price", 0);
		quantity = json.optInt("Quantity");
		actions = ActionResult.parseItems(json.optJSONArray("Actions"));
		action = json.optJSONObject("Action") == null ? null : new ActionItem(json.optJSONObject("Action"));
	}
}
