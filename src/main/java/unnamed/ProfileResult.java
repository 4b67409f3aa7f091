package unnamed;

import org.json.JSONObject;

/** A freshly loaded user profile; profile is null when the answer has none. */
public class ProfileResult {
	public ActionResult status;
	public UserProfile profile;

	public ProfileResult(JSONObject json) {
		status = new ActionResult(json.optJSONObject("StatusInfo"));
		profile = json.has("User") ? new UserProfile(json.optJSONObject("User")) : null;
	}
}
