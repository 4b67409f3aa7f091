package unnamed;

import org.json.JSONObject;

/** The answer to a password change. */
final class PasswordChangeResponse {
	final ActionResult result;

	PasswordChangeResponse(JSONObject json) throws org.json.JSONException {
		result = new ActionResult(json.getJSONObject("StatusInfo"));
	}
}
