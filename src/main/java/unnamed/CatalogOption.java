package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/** One choice of a catalog: the text shown and the value sent. */
public class CatalogOption implements Serializable {
	public String text;
	public String value;

	public CatalogOption(JSONObject json) {
		text = json.optString("Text");
		value = json.optString("Value");
	}

	public static ArrayList parse(JSONArray array) {
		ArrayList list = new ArrayList();
		for (int i = 0; array != null && i < array.length(); i++) {
			list.add(new CatalogOption(array.optJSONObject(i)));
		}
		return list;
	}
}
