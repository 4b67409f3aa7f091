package unnamed;

import org.json.JSONObject;

/** Where a page comes from (its URL or query) and how its list is cut into pages. */
public class PageInfo {
	public String url = "";
	public long pageStart;
	public long pageEnd;
	public int pageItems;
	public int totalPages;
	public boolean needRefresh = true;

	public PageInfo(String url) {
		this.url = url;
	}

	public PageInfo(JSONObject json) {
		url = json.optString("Url");
		pageStart = json.optLong("PageStart");
		pageEnd = json.optLong("PageEnd");
		pageItems = json.optInt("PageItems");
		totalPages = json.optInt("TotalPages");
	}
}
