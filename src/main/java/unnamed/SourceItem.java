package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/** A picture the server keeps: its source id (what the viewer opens) and its image URL. */
public class SourceItem implements Serializable {
	public String sourceId;
	public String url;

	public SourceItem(JSONObject json) {
		sourceId = json.optString("SourceID");
		url = json.optString("Url");
	}

	public static ArrayList parseList(JSONArray array) {
		ArrayList list = new ArrayList();
		for (int i = 0; array != null && i < array.length(); i++) {
			list.add(new SourceItem(array.optJSONObject(i)));
		}
		return list;
	}
}
