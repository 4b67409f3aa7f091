package unnamed;

import org.json.JSONObject;

import java.io.Serializable;

/** A shop: its id, its name and the group of actions it offers its users. */
public class ShopInfo implements Serializable {
	public int id;
	public String name;
	public ActionGroup group;

	public ShopInfo(JSONObject json) {
		id = json.optInt("ID");
		name = json.optString("Name");
		group = json.has("Group") ? new ActionGroup(json.optJSONObject("Group")) : null;
	}
}
