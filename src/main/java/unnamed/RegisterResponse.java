package unnamed;

import org.json.JSONObject;

/** The answer to automatic registration: the new account and its login string. */
public class RegisterResponse {
	public ActionResult status;
	public String userName;
	public String password;
	public String loginStr;

	public RegisterResponse(JSONObject json) {
		status = new ActionResult(json.optJSONObject("StatusInfo"));
		userName = json.optString("UserName");
		password = json.optString("Password");
		loginStr = json.optString("LoginStr");
	}
}
