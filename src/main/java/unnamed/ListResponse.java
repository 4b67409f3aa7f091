package unnamed;

import org.json.JSONObject;

import java.util.ArrayList;

/** A catalog's options as the server lists them. */
public class ListResponse {
	public ActionResult status;
	public ArrayList items;

	public ListResponse(JSONObject json) throws org.json.JSONException {
		status = new ActionResult(json.getJSONObject("StatusInfo"));
		items = CatalogOption.parse(json.optJSONArray("Items"));
	}
}
