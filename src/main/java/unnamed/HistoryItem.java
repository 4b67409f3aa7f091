package unnamed;

import org.json.JSONObject;

/** What the server answers to a posted comment or topic: its status, the new comment and a page to open. */
public class HistoryItem {
	public ActionResult status;
	public CommentItem comment;
	public PageInfo pageInfo;

	public HistoryItem(JSONObject json) {
		status = new ActionResult(json.optJSONObject("StatusInfo"));
		comment = json.has("Comment") ? new CommentItem(json.optJSONObject("Comment")) : null;
		pageInfo = new PageInfo(json);
	}
}
