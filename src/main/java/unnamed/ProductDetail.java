/*
 * Builds a product page from one JSON answer. Its "Item" becomes an ItemInfo, "ShopItems" becomes
 * ShopItem entries, "DetailPictures" goes through SourceItem.parseList, and "Buyers" becomes
 * AvatarItem entries. A missing array leaves its list empty.
 */
package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/** A product page: the product, three more of its shop's, its detail pictures, buyers and comments. */
public class ProductDetail {
	public ItemInfo shop;
	public ArrayList shopItems = new ArrayList();
	public ArrayList pictures;
	public ArrayList buyers = new ArrayList();
	public CommentPage comments;

	public ProductDetail(JSONObject json) {
		shop = new ItemInfo(json.optJSONObject("Item"));
		JSONArray array = json.optJSONArray("ShopItems");
		// The null check sits in the loop condition, so an answer without this array skips the
		// loop.
		for (int i = 0; array != null && i < array.length(); i++) {
			shopItems.add(new ShopItem(array.optJSONObject(i)));
		}
		pictures = SourceItem.parseList(json.optJSONArray("DetailPictures"));
		// The array variable is reused for the buyers.
		array = json.optJSONArray("Buyers");
		for (int i = 0; array != null && i < array.length(); i++) {
			buyers.add(new AvatarItem(array.optJSONObject(i)));
		}
	}
}
