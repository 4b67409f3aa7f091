package unnamed;

import org.json.JSONObject;

import java.io.Serializable;

/**
 * One action the server offers: where it opens (zid, actionId, sourceId, actionParam), how it
 * shows (type, actionType, uiControl) and its title and icons.
 */
public class ActionItem implements Serializable {
	public int zid;
	public int actionId;
	public String sourceId = "";
	public String actionParam = "";
	public int type;
	public int actionType;
	public int code;
	public int uiControl;
	public String title = "";
	public String iconUrl = "";
	public String imageUrl = "";
	public boolean addToHistory = true;
	public int cacheTime;

	public ActionItem() {
	}

	public ActionItem(JSONObject json) {
		zid = json.optInt("ZID");
		actionId = json.optInt("ActionID");
		sourceId = json.optString("SourceID");
		actionParam = json.optString("ActionParam");
		type = json.optInt("Type");
		actionType = json.optInt("ActionType");
		code = json.optInt("Code", actionId);
		uiControl = json.optInt("UIControl");
		title = json.optString("Title");
		iconUrl = json.optString("IconUrl");
		imageUrl = json.optString("ImageUrl");
		addToHistory = json.optBoolean("AddToHistory", true);
	}
}
