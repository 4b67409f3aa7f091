package unnamed;

import org.json.JSONObject;

/** One stored picture on the server. */
public class PicInfo {
	public String id;

	public PicInfo(JSONObject json) {
		id = json.optString("ID");
	}
}
