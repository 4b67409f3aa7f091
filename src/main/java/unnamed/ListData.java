package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * One page of a list the server answers: its status, title, the labels (categories) that open its
 * other parts, the page count, and its entries, either banner items or photo items.
 */
public class ListData {
	public ActionResult status;
	public String title;
	public ArrayList categories;
	public Paging paging = new Paging();
	public ArrayList bannerItems = new ArrayList();
	public ArrayList photoItems = new ArrayList();

	public ListData(JSONObject json) {
		status = new ActionResult(json.optJSONObject("StatusInfo"));
		title = json.optString("Title");
		categories = ActionResult.parseItems(json.optJSONArray("Categories"));
		JSONObject pageInfo = json.optJSONObject("PageInfo");
		paging.pageCount = pageInfo == null ? 1 : pageInfo.optInt("PageCount", 1);
		JSONArray banners = json.optJSONArray("BannerItems");
		for (int i = 0; banners != null && i < banners.length(); i++) {
			bannerItems.add(new BannerItem(banners.optJSONObject(i)));
		}
		JSONArray photos = json.optJSONArray("PhotoItems");
		for (int i = 0; photos != null && i < photos.length(); i++) {
			photoItems.add(new PhotoItem(photos.optJSONObject(i)));
		}
	}

	/** How many pages the list has. */
	public static class Paging {
		public int pageCount = 1;
	}
}
