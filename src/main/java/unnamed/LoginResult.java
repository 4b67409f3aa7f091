package unnamed;

import org.json.JSONObject;

/** The server's answer to a phone login: its status and the session token. */
public class LoginResult {
	public ActionResult status;
	public String token;

	public LoginResult(JSONObject json) {
		status = new ActionResult(json.optJSONObject("StatusInfo"));
		token = json.optString("Token");
	}
}
