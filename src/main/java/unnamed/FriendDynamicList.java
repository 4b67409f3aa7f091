package unnamed;

import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/** A page of entries with the server's status: friends' news, the message history or a shop's products. */
public class FriendDynamicList implements Serializable {
	public ActionResult status;
	public ArrayList items;

	public FriendDynamicList(JSONObject json) {
		status = new ActionResult(json.optJSONObject("StatusInfo"));
		items = ContactItem.parseList(json.optJSONArray("Items"));
	}
}
