package unnamed;

import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/** A group of action items under one id, as the home page lists them. */
public class ActionGroup implements Serializable {
	public int id;
	public String title = "";
	public ArrayList items = new ArrayList();

	public ActionGroup(JSONObject json) {
		id = json.optInt("ID");
		title = json.optString("Title");
		items = ActionResult.parseItems(json.optJSONArray("Items"));
	}
}
