package unnamed;

import android.content.DialogInterface;

import cn.zhui.client3244229.view.WeShopOrderSubmitView;

/** Takes the coupon picked in the order's coupon list (or none) and loads what the order comes to. */
public final class OrderSubmitCouponListener implements DialogInterface.OnClickListener {
	final WeShopOrderSubmitView view;

	public OrderSubmitCouponListener(WeShopOrderSubmitView view) {
		this.view = view;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		CouponItem coupon = (CouponItem) WeShopOrderSubmitView.getOrderInfo(this.view).couponInfo.items.get(which);
		WeShopOrderSubmitView.getSubmitParams(this.view).couponId = coupon.type == 0 ? -1 : coupon.id;
		new Thread(new OrderSubmitInfoLoader(this)).start();
	}
}
