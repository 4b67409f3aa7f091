package unnamed;

import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * An entry of a list: its picture, title and summary, the actions it opens, and the commodity or
 * the place on the map it may stand for.
 */
public class BannerItem {
	public String imageUrl = "";
	public String title = "";
	public String summary = "";
	public ArrayList actions = new ArrayList();
	/** Null unless the entry is a commodity. */
	public Commodity commodity;
	public Detail detail = new Detail(null);

	public BannerItem() {
	}

	public BannerItem(JSONObject json) {
		imageUrl = json.optString("ImageUrl");
		title = json.optString("Title");
		summary = json.optString("Summary");
		actions = ActionResult.parseItems(json.optJSONArray("Actions"));
		JSONObject commodityJson = json.optJSONObject("Commodity");
		if (commodityJson != null) {
			commodity = new Commodity();
			commodity.type = commodityJson.optInt("Type");
			commodity.detail = new Detail(commodityJson.optJSONObject("Detail"));
		}
		detail = new Detail(json.optJSONObject("Detail"));
	}

	/** A commodity an entry shows; type 1 shows its picture, name and prices. */
	public static class Commodity {
		public int type;
		public Detail detail;
	}

	/** A commodity's picture, name and prices, or the place on the map an entry marks. */
	public static class Detail {
		public String imageUrl = "";
		public String name = "";
		public String price = "";
		public String marketPrice = "";
		public MapItem mapItem = new MapItem();

		Detail(JSONObject json) {
			if (json == null) {
				return;
			}
			imageUrl = json.optString("ImageUrl");
			name = json.optString("Name");
			price = json.optString("Price");
			marketPrice = json.optString("MarketPrice");
			JSONObject map = json.optJSONObject("MapItem");
			if (map != null) {
				mapItem.latitude = map.optString("Latitude");
				mapItem.longitude = map.optString("Longitude");
				mapItem.title = map.optString("Title");
				mapItem.name = map.optString("Name");
				mapItem.address = map.optString("Address");
				mapItem.phone = map.optString("Phone");
				mapItem.detail = map.optString("Detail");
				mapItem.imageUrl = map.optString("ImageUrl");
			}
		}
	}

	/** A place on the map: its coordinates in degrees and its name; and its card. */
	public static class MapItem implements Serializable {
		public String latitude = "";
		public String longitude = "";
		public String title = "";
		public String name = "";
		public String address = "";
		public String phone = "";
		public String detail = "";
		public String imageUrl = "";
	}
}
