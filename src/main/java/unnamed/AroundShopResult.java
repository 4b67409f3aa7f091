package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * A page of the shops around the user, nearest first: how many pages there are and of which city,
 * the cities to choose from, and the page's own actions.
 */
public class AroundShopResult {
	public ActionResult result;
	public PageInfo pageInfo;
	public ArrayList shops = new ArrayList();
	public ArrayList cities = new ArrayList();
	public ArrayList extra;

	public static class PageInfo {
		public int count;
		public String cityName;
	}

	public AroundShopResult(JSONObject json) {
		result = new ActionResult(json.optJSONObject("StatusInfo"));
		JSONObject page = json.optJSONObject("PageInfo");
		if (page != null) {
			pageInfo = new PageInfo();
			pageInfo.count = page.optInt("Count");
			pageInfo.cityName = page.optString("CityName");
		}
		JSONArray array = json.optJSONArray("Shops");
		for (int i = 0; array != null && i < array.length(); i++) {
			shops.add(new ShopInfo(array.optJSONObject(i)));
		}
		array = json.optJSONArray("Cities");
		for (int i = 0; array != null && i < array.length(); i++) {
			cities.add(new CityEntry(array.optJSONObject(i)));
		}
		extra = ActionResult.parseItems(json.optJSONArray("Items"));
	}
}
