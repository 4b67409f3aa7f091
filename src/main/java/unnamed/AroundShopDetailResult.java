package unnamed;

import org.json.JSONObject;

/** One shop's detail; detail is null when the server gives none. */
public class AroundShopDetailResult {
	public ShopInfo detail;

	public AroundShopDetailResult(JSONObject json) {
		detail = json.has("Detail") ? new ShopInfo(json.optJSONObject("Detail")) : null;
	}
}
