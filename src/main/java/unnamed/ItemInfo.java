/*
 * Builds a product from the server's JSON object through optional lookups, so missing keys leave
 * defaults rather than throwing. Pictures and sizes are copied out of arrays.
 */
package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/** A product as its page shows it: text, price, sizes, pictures, its shop and its seller. */
public class ItemInfo {
	public long id;
	public String title;
	public String price;
	public String description;
	public SourceItem image;
	public ActionItem action;
	public long userId;
	public long shopId;
	public long hpUid;
	public ArrayList pictures = new ArrayList();
	public ArrayList skuIds = new ArrayList();
	public ArrayList skuTitles = new ArrayList();

	public ItemInfo(JSONObject json) {
		id = json.optLong("ID");
		title = json.optString("Title");
		price = json.optString("Price");
		description = json.optString("Description");
		// Image and Action are built even when the keys are absent.
		image = new SourceItem(json.optJSONObject("Image"));
		action = new ActionItem(json.optJSONObject("Action"));
		userId = json.optLong("UserID");
		shopId = json.optLong("ShopID");
		hpUid = json.optLong("HpUid");
		JSONArray array = json.optJSONArray("Pictures");
		// A missing Pictures array leaves the list empty.
		for (int i = 0; array != null && i < array.length(); i++) {
			pictures.add(array.optString(i));
		}
		array = json.optJSONArray("Skus");
		// skuIds and skuTitles are parallel lists, so index i of both describes the same size.
		for (int i = 0; array != null && i < array.length(); i++) {
			skuIds.add(array.optJSONObject(i).optLong("ID"));
			skuTitles.add(array.optJSONObject(i).optString("Title"));
		}
	}
}
