/*
 * Copies the shop record held by the detail view into its widgets, and does nothing when no shop
 * is set. Most fields are written only when non-empty, so otherwise the widget keeps its current
 * text. Name, hours and phone have fallbacks: a title resource, a '暂无' placeholder and a phone
 * string resource. The logo loads at 70 by 70 and the detail URL goes into the web view. The
 * discount label shows '折' on the sale color only for discountType 1.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3244229.R;
import cn.zhui.client3244229.view.WeShopAroundDetailView;

/**
 * 绑定控件
 */
public final class DetailBindRunnable implements Runnable {
	private WeShopAroundDetailView view;

	public DetailBindRunnable(WeShopAroundDetailView view) {
		this.view = view;
	}

	/**
	 * It sets text, images and visibility on views, so it belongs on the UI thread.
	 */
	public final void run() {
		// 绑定信息
		if (WeShopAroundDetailView.getShop(view) != null) {
			// An empty name leaves the name text as it is and sets the activity title from a
			// resource instead.
			if(!WeShopAroundDetailView.getShop(view).name.equals("")){
				WeShopAroundDetailView.getNameText(view).setText(WeShopAroundDetailView.getShop(view).name);
				WeShopAroundDetailView.getActivity(view).setTitleText(WeShopAroundDetailView.getShop(view).name);
			}else{
				WeShopAroundDetailView.getActivity(view).setTitle(R.string.shopdetial_info);
			}
			if (!WeShopAroundDetailView.getShop(view).imageUrl.equals("")) {
				WeShopAroundDetailView.getActivity(view).imageLoader.loadImage(WeShopAroundDetailView.getActivity(view),
						WeShopAroundDetailView.getShop(view).imageUrl,WeShopAroundDetailView.getLogoImage(view), 70, 70,"",
						0);
			}
			if (!WeShopAroundDetailView.getShop(view).openHours.equals("")) {
				WeShopAroundDetailView.getHoursText(view).setText("营业时间: " + WeShopAroundDetailView.getShop(view).openHours);
			} else {
				// Hours always carry the '营业时间: ' prefix; an empty value shows '暂无' rather than
				// keeping the old text.
				WeShopAroundDetailView.getHoursText(view).setText("营业时间: 暂无");
			}
			if (!WeShopAroundDetailView.getShop(view).intro.equals("")) {
				WeShopAroundDetailView.getIntroText(view).setText(WeShopAroundDetailView.getShop(view).intro);
			}
			if (!WeShopAroundDetailView.getShop(view).address.equals("")) {
				WeShopAroundDetailView.getAddressText(view).setText(WeShopAroundDetailView.getShop(view).address);
			}
			if(!WeShopAroundDetailView.getShop(view).phone.equals(""))
				WeShopAroundDetailView.getPhoneText(view).setText(WeShopAroundDetailView.getShop(view).phone);
			else
				WeShopAroundDetailView.getPhoneText(view).setText(R.string.shopdetial_phone);
			if (!WeShopAroundDetailView.getShop(view).detailUrl.equals("")) {
				WeShopAroundDetailView.getWebView(view).loadUrl(WeShopAroundDetailView.getShop(view).detailUrl);
			}
			if (!WeShopAroundDetailView.getShop(view).remark.equals("")) {
				WeShopAroundDetailView.getRemarkText(view).setText(WeShopAroundDetailView.getShop(view).remark);
			}
			// Only discountType 1 gets a label; any other value, including 0, hides it with
			// INVISIBLE, which keeps its layout space, unlike GONE.
			switch (WeShopAroundDetailView.getShop(view).discountType) {
			case 1:
				WeShopAroundDetailView.getDiscountLabel(view).setText("折");
				WeShopAroundDetailView.getDiscountLabel(view).setBackgroundColor(
						view.getResources().getColor(
								R.color.shop_detail_sale_color));
				break;
			default:
				WeShopAroundDetailView.getDiscountLabel(view).setVisibility(View.INVISIBLE);
				break;
			}

		}

	}
}
