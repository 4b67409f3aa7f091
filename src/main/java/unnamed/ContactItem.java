package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One entry the server lists: a contact of the personal center, a piece of friends' news, a
 * message or a product, with its texts, pictures and the action it opens.
 */
public class ContactItem implements Serializable {
	public String title;
	public String name;
	public String summary;
	public String hint;
	public String time;
	public String iconUrl;
	public int count;
	public ArrayList imageUrls = new ArrayList();
	/** A news entry's pictures, SourceItems. */
	public ArrayList pictures;
	public Price price;
	public ActionItem actionItem;

	public ContactItem(JSONObject json) {
		title = json.optString("Title");
		name = json.optString("Name");
		summary = json.optString("Summary");
		hint = json.optString("Hint");
		time = json.optString("Time");
		iconUrl = json.optString("IconUrl");
		count = json.optInt("Count");
		JSONArray images = json.optJSONArray("ImageUrls");
		for (int i = 0; images != null && i < images.length(); i++) {
			imageUrls.add(images.optString(i));
		}
		pictures = SourceItem.parseList(json.optJSONArray("Pictures"));
		price = new Price(json.optDouble("Price", 0));
		JSONObject action = json.optJSONObject("Action");
		actionItem = action == null ? null : new ActionItem(action);
	}

	public static ArrayList parseList(JSONArray array) {
		ArrayList list = new ArrayList();
		for (int i = 0; array != null && i < array.length(); i++) {
			list.add(new ContactItem(array.optJSONObject(i)));
		}
		return list;
	}
}
