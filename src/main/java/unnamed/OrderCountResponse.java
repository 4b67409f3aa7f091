package unnamed;

import org.json.JSONObject;

/** How many of the user's orders are in each of the five states. */
public class OrderCountResponse {
	public ActionResult status;
	public int firstCount;
	public int secondCount;
	public int thirdCount;
	public int fourthCount;
	public int fifthCount;

	public OrderCountResponse(JSONObject json) {
		status = new ActionResult(json.optJSONObject("StatusInfo"));
		firstCount = json.optInt("Count1");
		secondCount = json.optInt("Count2");
		thirdCount = json.optInt("Count3");
		fourthCount = json.optInt("Count4");
		fifthCount = json.optInt("Count5");
	}
}
