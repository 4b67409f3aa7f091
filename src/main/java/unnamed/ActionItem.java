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
	/** A label's icon: 10 and 11 have one of their own. */
	public int iconType;
	/** The item a list is asked for, as a tapped picture sets it. */
	public String itemId = "";
	/** Whether the action asks before it runs; an order's pay button clears it. */
	public boolean needConfirm;
	/** An evaluation sent as a topic instead of finishing the order. */
	public boolean postAsTopic;
	/** The parcel shown on the logistics screen. */
	public boolean selected;
	/** The server a payment is asked of (empty: the configured one), more of its ZID, and how long its answer may be cached. */
	public String host = "";
	public String zidExtra = "";
	public int cacheTime;
	/** Which page shows a content item: 0 an article, 2 a commodity, 3 a microblog post, 301 a person. */
	public int viewType;
	/** The module page an item opens. */
	public int module;
	/** The action an entry with several runs when its marker is tapped. */
	public boolean isDefault;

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
		iconType = json.optInt("IconType");
		postAsTopic = json.optBoolean("PostAsTopic");
		viewType = json.optInt("ViewType");
		module = json.optInt("Module");
		isDefault = json.optBoolean("IsDefault");
	}
}
