/*
 * Turns an area-list reply into its status and a list of CityEntry objects; a missing Items array
 * leaves the list empty and hasData false.
 */
package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/** The areas under one parent area; hasData tells whether there are any. */
public class CityListResponse implements Serializable {
	public ActionResult result;
	public ArrayList cities = new ArrayList();
	public boolean hasData;

	public CityListResponse(JSONObject json) {
		result = new ActionResult(json.optJSONObject("StatusInfo"));
		JSONArray array = json.optJSONArray("Items");
		for (int i = 0; array != null && i < array.length(); i++) {
			cities.add(new CityEntry(array.optJSONObject(i)));
		}
		hasData = cities.size() > 0;
	}
}
