package unnamed;

import org.json.JSONObject;

/** The answer to a login: its status and, on success, the account's login string. */
final class LoginResponse {
	final ActionResult result;
	final String loginStr;

	LoginResponse(JSONObject json) throws org.json.JSONException {
		result = new ActionResult(json.getJSONObject("StatusInfo"));
		loginStr = json.optString("LoginStr");
	}
}
