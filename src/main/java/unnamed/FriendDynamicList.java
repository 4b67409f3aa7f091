package unnamed;

import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/** A page of entries with the server's status: friends' news, or the message history. */
public class FriendDynamicList implements Serializable {
	public ActionResult status;
	public ArrayList items;

	public FriendDynamicList(JSONObject json) {
		status = new ActionResult(json.optJSONObject("StatusInfo"));
		items = ContactItem.parseList(json.optJSONArray("Items"));
	}
}
