package unnamed;

import org.json.JSONObject;

/** The server's answer to an update check: whether there is a newer version, and which. */
final class UpdateResponse {
	final ActionResult status;
	final String version;
	final String description;
	final String downloadUrl;

	UpdateResponse(JSONObject json) throws org.json.JSONException {
		status = new ActionResult(json.getJSONObject("StatusInfo"));
		version = json.optString("Version");
		description = json.optString("Description");
		downloadUrl = json.optString("DownloadUrl");
	}
}
