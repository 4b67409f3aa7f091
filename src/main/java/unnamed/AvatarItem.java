package unnamed;

import org.json.JSONObject;

/** A buyer of a product: the user id and picture. */
public class AvatarItem {
	public long uid;
	public String picUrl;

	public AvatarItem(JSONObject json) {
		uid = json.optLong("Uid");
		picUrl = json.optString("PicUrl");
	}
}
