package unnamed;

import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A user's home page for the personal center: the user, the contacts it lists, and how often its
 * profile has been brought up to date since.
 */
public class HomePageResult implements Serializable {
	public ActionResult result;
	public UserProfile account;
	public UserProfile profile;
	public ArrayList contacts;
	public boolean updated;
	public int updateCount;

	public HomePageResult(JSONObject json) {
		result = new ActionResult(json.optJSONObject("StatusInfo"));
		JSONObject user = json.optJSONObject("User");
		account = new UserProfile(user == null ? new JSONObject() : user);
		profile = account;
		contacts = ContactItem.parseList(json.optJSONArray("Contacts"));
	}
}
