/*
 * Builds the signed-in user's data from one JSON reply: status, name, avatar, the order groups and
 * the shop. Optional reads mean a missing string key gives an empty string rather than an
 * exception.
 */
package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/** The logged-in user's info: name, avatar, the order states to open and the user's shop. */
public class ServerResponse implements Serializable {
	public ActionResult result;
	public String name;
	public String avatarUrl;
	public ArrayList orderGroups = new ArrayList();
	public ShopInfo shopInfo;

	public ServerResponse(JSONObject json) {
		result = new ActionResult(json.optJSONObject("StatusInfo"));
		name = json.optString("Name");
		avatarUrl = json.optString("AvatarUrl");
		JSONArray groups = json.optJSONArray("OrderGroups");
		// With no OrderGroups array, the null check in the loop condition leaves orderGroups empty
		// instead of null.
		for (int i = 0; groups != null && i < groups.length(); i++) {
			orderGroups.add(new ShopGroup(groups.optJSONObject(i)));
		}
		// shopInfo is null when the reply has no Shop key.
		shopInfo = json.has("Shop") ? new ShopInfo(json.optJSONObject("Shop")) : null;
	}
}
