/*
 * Fetches one page of the user's coupons on a background thread and merges it into the activity's
 * list. It reads the page number from the activity and stores the parsed reply back on the
 * activity. It then updates the current page and page count from the reply's page info and sets
 * the list view's lastPage flag. Finally it appends or replaces coupons and posts a refresh or
 * empty-view runnable to the handler.
 */
package unnamed;

import android.content.Context;

import cn.zhui.client3244229.MyCouponActivity;
import cn.zhui.client3244229.R;

public final class CouponPageLoader implements Runnable {
	
	final MyCouponActivity activity;
	
	public CouponPageLoader(MyCouponActivity activity){
		this.activity = activity;
	}

	@Override
	public final void run() {
		try {
			MyCouponActivity couponActivity = this.activity;
			Context context = MyCouponActivity.getContext(this.activity);
			int page = MyCouponActivity.getCurrentPage(this.activity);
			String serverUrl = UrlConfig.getBaseUrl(context, "");
			// With page 3 the query becomes ?&CurrentPage=3&PageSize=20 followed by the common
			// parameters. The page size is fixed at 20.
			String url = serverUrl + "/weshop/coupon/wsusercouponlist.json?&" + "CurrentPage" + "=" + page + "&"
					+ "PageSize" + "=20" + UrlConfig.getCommonParams(context);
			MyCouponActivity.setPageResponse(couponActivity, new CouponListResponse(HttpClient.request(context, url, 0, true, false)));
			if(MyCouponActivity.getPageResponse(this.activity).status.success){
				// Without page info, the page number and count keep their previous values for the
				// comparison below.
				if(MyCouponActivity.getPageResponse(this.activity).pageInfo != null){
					MyCouponActivity.setCurrentPage(this.activity, MyCouponActivity.getPageResponse(this.activity).pageInfo.currentPage);
					MyCouponActivity.setPageCount(this.activity, MyCouponActivity.getPageResponse(this.activity).pageInfo.pageCount);
				}
				
				// For example, a reply with currentPage 2 and pageCount 2 sets lastPage to true,
				// while any unequal pair such as 1 of 3 sets it to false.
				if(MyCouponActivity.getCurrentPage(this.activity) == MyCouponActivity.getPageCount(this.activity))
					MyCouponActivity.getListView(this.activity).lastPage = true;
				else
					MyCouponActivity.getListView(this.activity).lastPage = false;
				
				// Later pages are appended, the first page replaces the list
				if (MyCouponActivity.getCurrentPage(this.activity) > 1)
					MyCouponActivity.getCoupons(this.activity).addAll(MyCouponActivity.getPageResponse(this.activity).coupons);
				else
					MyCouponActivity.setCoupons(this.activity, MyCouponActivity.getPageResponse(this.activity).coupons);
				// Extra coupons go after the page's own coupons, both on the first page and on
				// later pages.
				if (MyCouponActivity.getPageResponse(this.activity).extraCoupons != null && MyCouponActivity.getPageResponse(this.activity).extraCoupons.size() > 0)
					MyCouponActivity.getCoupons(this.activity).addAll(MyCouponActivity.getPageResponse(this.activity).extraCoupons);
				if (MyCouponActivity.getCoupons(this.activity) != null && MyCouponActivity.getCoupons(this.activity).size() > 0)
					MyCouponActivity.getHandler(this.activity).post(new CouponListRefreshRunnable(this));
				else
					MyCouponActivity.getHandler(this.activity).post(new CouponPageEmptyRunnable(this));
			}

		} catch (Exception e) {
			// Errors in the request, parsing or merge show the generic server-error message and
			// post no runnable.
			e.printStackTrace();
			ActionDispatcher.showMessage(this.activity, this.activity.getString(R.string.toast_server_error), null);
		}

	}

}
