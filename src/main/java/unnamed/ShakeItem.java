package unnamed;

import org.json.JSONObject;

import java.util.ArrayList;

/** The card a shake brings: its type (11, 12, 18 or 19), title, picture and the actions it opens. */
public class ShakeItem {
	public ActionResult status;
	public int type;
	public String title;
	public String imageUrl;
	public ArrayList actions;

	public ShakeItem(JSONObject json) {
		status = new ActionResult(json.optJSONObject("StatusInfo"));
		type = json.optInt("Type");
		title = json.optString("Title");
		imageUrl = json.optString("ImageUrl");
		actions = ActionResult.parseItems(json.optJSONArray("Actions"));
	}
}
