package unnamed;

import org.json.JSONObject;

/**
 * A picture of a list: its id, image and title, and the action parameter that lists what it
 * stands for.
 */
public class PhotoItem {
	public String id = "";
	public String imageUrl = "";
	public String param = "";
	public String title = "";

	public PhotoItem() {
	}

	public PhotoItem(JSONObject json) {
		id = json.optString("ID");
		imageUrl = json.optString("ImageUrl");
		param = json.optString("Param");
		title = json.optString("Title");
	}
}
