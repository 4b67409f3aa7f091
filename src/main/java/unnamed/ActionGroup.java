package unnamed;

import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/** A group of action items under one id, as the home page lists them. */
public class ActionGroup implements Serializable {
	public int id;
	public String title = "";
	public ArrayList items = new ArrayList();
	/** As a form's group: its field's key and kind, a picture's source, its catalog and the field whose choice fills that catalog, its value and options. */
	public String key;
	public int type;
	public String sourceId;
	public String catalogId;
	public String parentKey;
	public String value;
	public ArrayList options;

	public ActionGroup(JSONObject json) {
		id = json.optInt("ID");
		title = json.optString("Title");
		items = ActionResult.parseItems(json.optJSONArray("Items"));
		key = json.optString("Key");
		type = json.optInt("Type");
		sourceId = json.optString("SourceID");
		catalogId = json.optString("CataLogID");
		parentKey = json.optString("ParentKey");
		value = json.optString("Value");
		options = CatalogOption.parse(json.optJSONArray("Options"));
	}
}
