package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/** An order's parcels (as items to pick) and the tracking lines of the parcel asked for. */
public class LogisticResult {
	public ActionResult status;
	public ArrayList items;
	public ArrayList<String> traces = new ArrayList<String>();

	public LogisticResult(JSONObject json) {
		status = new ActionResult(json.optJSONObject("StatusInfo"));
		items = ActionResult.parseItems(json.optJSONArray("Items"));
		JSONArray array = json.optJSONArray("Traces");
		for (int i = 0; array != null && i < array.length(); i++) {
			traces.add(array.optString(i));
		}
	}
}
