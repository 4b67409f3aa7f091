/*
 * Parses a coupon reply into two CouponItem lists, from "Coupons" and from "Offers", both through
 * the shared parse method. A missing array gives an empty list, not null. pageInfo stays null when
 * the reply has no PageInfo, so callers must check it.
 */
package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/** A page of my coupons, the coupons offered to me (extraCoupons) and where the page stands. */
public class CouponListResponse {
	public ActionResult status;
	public ArrayList coupons;
	public ArrayList extraCoupons;
	public PageInfo pageInfo;

	/**
	 * This nested type is separate from the PageInfo class that CommentPage uses.
	 */
	public static class PageInfo {
		public int currentPage;
		public int pageCount;
	}

	public CouponListResponse(JSONObject json) {
		status = new ActionResult(json.optJSONObject("StatusInfo"));
		coupons = parse(json.optJSONArray("Coupons"));
		extraCoupons = parse(json.optJSONArray("Offers"));
		JSONObject page = json.optJSONObject("PageInfo");
		if (page != null) {
			pageInfo = new PageInfo();
			// Missing fields default to 1, so an empty PageInfo object reads as page 1 of 1.
			pageInfo.currentPage = page.optInt("CurrentPage", 1);
			pageInfo.pageCount = page.optInt("PageCount", 1);
		}
	}

	public static ArrayList parse(JSONArray array) {
		ArrayList list = new ArrayList();
		for (int i = 0; array != null && i < array.length(); i++) {
			list.add(new CouponItem(array.optJSONObject(i)));
		}
		return list;
	}
}
