/*
 * Copies a shop user's fields from JSON with optional reads. Missing keys give 0 or empty strings
 * instead of throwing.
 */
package unnamed;

import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/** A shop user as the personal center shows them. */
public class UserProfile implements Serializable {
	public int id;
	public String name;
	public String avatarUrl;
	public String level;
	public String phone;
	public String address;
	public ArrayList banners;

	public UserProfile(JSONObject json) {
		id = json.optInt("ID");
		name = json.optString("Name");
		avatarUrl = json.optString("AvatarUrl");
		level = json.optString("Level");
		phone = json.optString("Phone");
		address = json.optString("Address");
		// A missing Banners array yields an empty list rather than null, because parseList checks
		// for null in its loop.
		banners = SourceItem.parseList(json.optJSONArray("Banners"));
	}
}
