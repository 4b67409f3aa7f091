package unnamed;

import org.json.JSONObject;

import java.io.Serializable;

/**
 * A content page the server sent: its status, its title and second line (a price, a time, a
 * person's role), its image, its HTML content and the address of its original.
 */
public class HtmlPage implements Serializable {
	public ActionResult status;
	public String title;
	public String subTitle;
	public String imageUrl;
	public String content;
	public String orgUrl;

	public HtmlPage(JSONObject json) {
		status = new ActionResult(json.optJSONObject("StatusInfo"));
		title = json.optString("Title");
		subTitle = json.optString("SubTitle");
		imageUrl = json.optString("ImageUrl");
		content = json.optString("Content");
		orgUrl = json.optString("OrgUrl");
	}
}
