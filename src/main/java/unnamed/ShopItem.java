package unnamed;

import org.json.JSONObject;

/** One of a shop's other products shown on a product page: the action that opens it. */
public class ShopItem {
	public ActionItem action;

	public ShopItem(JSONObject json) {
		action = new ActionItem(json);
	}
}
