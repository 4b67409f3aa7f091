package unnamed;

import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The server's description of an action: its status, title, how it shows (displayType 0 is a form
 * of groups with action buttons, any other a view of the groups with a comment box), the groups,
 * the buttons' actions and the items the comment box sends to.
 */
public class ActionResponse implements Serializable {
	public ActionResult status;
	public String title;
	public int displayType;
	public ArrayList<ActionGroup> groups = new ArrayList<ActionGroup>();
	public ArrayList actions;
	public ArrayList items;

	public ActionResponse(JSONObject json) throws org.json.JSONException {
		status = new ActionResult(json.getJSONObject("StatusInfo"));
		title = json.has("Title") ? json.optString("Title") : null;
		displayType = json.optInt("DisplayType");
		for (int i = 0; json.optJSONArray("Groups") != null && i < json.optJSONArray("Groups").length(); i++) {
			groups.add(new ActionGroup(json.optJSONArray("Groups").optJSONObject(i)));
		}
		actions = ActionResult.parseItems(json.optJSONArray("Actions"));
		items = ActionResult.parseItems(json.optJSONArray("Items"));
	}
}
