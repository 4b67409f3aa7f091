package unnamed;

import org.json.JSONObject;

import java.io.Serializable;

/**
 * A shop: its id and name, the group of actions it offers its users, and where it is: picture,
 * hours, distance, whether it gives a discount (type 1), phone, address, introduction, page, remark.
 */
public class ShopInfo implements Serializable {
	public int id;
	public String name;
	public ActionGroup group;
	public String imageUrl;
	public String openHours;
	public String distance;
	public int discountType;
	public String phone;
	public String address;
	public String intro;
	public String detailUrl;
	public String remark;

	public ShopInfo(JSONObject json) {
		id = json.optInt("ID");
		name = json.optString("Name");
		group = json.has("Group") ? new ActionGroup(json.optJSONObject("Group")) : null;
		imageUrl = json.optString("ImageUrl");
		openHours = json.optString("OpenHours");
		distance = json.optString("Distance");
		discountType = json.optInt("DiscountType");
		phone = json.optString("Phone");
		address = json.optString("Address");
		intro = json.optString("Intro");
		detailUrl = json.optString("DetailUrl");
		remark = json.optString("Remark");
	}
}
