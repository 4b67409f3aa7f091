package unnamed;

import org.json.JSONObject;

/** The server's answer to adding an address: its status and the new address's id. */
public class SaveAddressResponse {
	public ActionResult result;
	public int id;

	public SaveAddressResponse(JSONObject json) {
		result = new ActionResult(json.optJSONObject("StatusInfo"));
		id = json.optInt("ID");
	}
}
