package unnamed;

import android.graphics.Color;

import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A module page the server sent: its status, and either its HTML or its items, shown as a grid
 * (style 0) or a list (style 1), over its background colour and image.
 */
public class ModulePage implements Serializable {
	public ActionResult apiResult;
	public int style;
	public String html;
	/** 0 when the page names none. */
	public int backgroundColor;
	public String backgroundImage;
	public ArrayList items;

	public ModulePage(JSONObject json) {
		apiResult = new ActionResult(json.optJSONObject("StatusInfo"));
		style = json.optInt("Style");
		html = json.optString("Html");
		String color = json.optString("BackgroundColor");
		backgroundColor = color.equals("") ? 0 : Color.parseColor(color);
		backgroundImage = json.optString("BackgroundImage");
		items = ActionResult.parseItems(json.optJSONArray("Items"));
	}
}
