package unnamed;

import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/** A titled group of entries; its detail is the group of entries it opens. */
public class ShopGroup implements Serializable {
	public String title;
	public ArrayList items;
	public ShopGroup detail;

	public ShopGroup(JSONObject json) {
		title = json.optString("Title");
		items = ContactItem.parseList(json.optJSONArray("Items"));
		detail = json.has("Detail") ? new ShopGroup(json.optJSONObject("Detail")) : null;
	}
}
