package unnamed;

import org.json.JSONObject;

import cn.zhui.client3244229.view.WeShopOrderCartView;

/**
 * A row of the order cart: a product (productName set, with its price and the count chosen) or a
 * shop that heads its products (title, item count, delivery, note, promotion and coupons).
 */
public class CartEntry {
	public int shopId;
	public String productId;
	public String productName;
	public double price;
	public int count = 1;
	public String title;
	public int itemCount;
	public String subtitle;
	public CartNote detail;
	public boolean hasCoupons;
	public int promotionFlag;
	public String promotionText;
	public int introFlag;
	public String introText;

	public CartEntry(WeShopOrderCartView view, JSONObject json) {
		shopId = json.optInt("ShopID");
		productId = json.optString("ProductID");
		productName = json.has("ProductName") ? json.optString("ProductName") : null;
		price = json.optDouble("Price", 0);
		count = json.optInt("Count", 1);
		title = json.optString("Title");
		itemCount = json.optInt("ItemCount");
		subtitle = json.optString("Subtitle");
		detail = new CartNote(view);
		detail.id = shopId;
		detail.note = json.optString("Note");
		hasCoupons = json.optBoolean("HasCoupons");
		promotionFlag = json.optInt("PromotionFlag");
		promotionText = json.optString("PromotionText");
		introFlag = json.optInt("IntroFlag");
		introText = json.optString("IntroText");
	}
}
