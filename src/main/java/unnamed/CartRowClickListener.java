/*
 * Click handler for a shop row's coupon line. On click it takes the shop's info list and coupon
 * list from the cart view's shopInfos and shopCoupons maps, using the entry's shop id, and opens
 * the coupon dialog with them.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3244229.view.WeShopOrderCartView;

import java.util.ArrayList;
import java.util.List;

final class CartRowClickListener implements View.OnClickListener {
    private CartItemAdapter adapter;
    private CartEntry entry;

    CartRowClickListener(CartItemAdapter adapter, CartEntry entry) {
        this.adapter = adapter;
        this.entry = entry;
    }

    @Override
    public final void onClick(View view) {
        WeShopOrderCartView.showCouponDialog(this.adapter.view, this.entry.shopId, (List) this.adapter.view.shopInfos
                .get(Integer.valueOf(this.entry.shopId)), (ArrayList) this.adapter.view.shopCoupons
                .get(Integer.valueOf(this.entry.shopId)));
    }
}
