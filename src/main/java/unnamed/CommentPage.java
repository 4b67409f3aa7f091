/*
 * Parses StatusInfo, PageInfo and Items into a page of CommentItem objects. A missing PageInfo is
 * built from an empty JSON object, so pageInfo is never null, and a missing Items array leaves
 * items empty.
 */
package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/** One page of comments as the server answers it. */
public class CommentPage {
	public ActionResult status;
	public PageInfo pageInfo;
	public ArrayList items = new ArrayList();

	public CommentPage(JSONObject json) {
		status = new ActionResult(json.optJSONObject("StatusInfo"));
		pageInfo = new PageInfo(json.has("PageInfo") ? json.optJSONObject("PageInfo") : new JSONObject());
		JSONArray array = json.optJSONArray("Items");
		for (int i = 0; array != null && i < array.length(); i++) {
			items.add(new CommentItem(array.optJSONObject(i)));
		}
	}
}
