/*
 * Adapter for the order cart list, where each CartEntry becomes either a product row (name, price,
 * editable count) or a shop row (title, item count, note, coupon area, promotion and intro). Rows
 * are recycled through a CartRowHolder in the view's tag, and a recycled row of the wrong kind is
 * replaced by a fresh inflation. Shop rows read the cart view's shopInfos and shopCoupons maps by
 * shop id, and showing a selected coupon also records its id on the view. Count edits go back into
 * entries through QuantityTextWatcher.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zhui.client3244229.BaseActivity;
import cn.zhui.client3244229.R;
import cn.zhui.client3244229.view.WeShopOrderCartView;

import java.util.ArrayList;
import java.util.List;

public final class CartItemAdapter extends BaseAdapter {
    final WeShopOrderCartView view;
    private BaseActivity activity;
    private LayoutInflater inflater;
    /**
     * The constructor's list replaces this initial empty one and is read in place on each call.
     */
    private ArrayList items = new ArrayList();
    /**
     * Position of the row whose count box should take focus when it is bound; -1 means no row.
     */
    int focusPosition = -1;

    public CartItemAdapter(WeShopOrderCartView paramWeShopOrderCartView, ArrayList paramArrayList,
            BaseActivity paramBaseActivity) {
        this.view = paramWeShopOrderCartView;
        this.activity = paramBaseActivity;
        this.items = paramArrayList;
        this.inflater = LayoutInflater.from(this.activity);
    }

    @Override
    public final int getCount() {
        return this.items.size();
    }

    @Override
    public final Object getItem(int paramInt) {
        return this.items.get(paramInt);
    }

    @Override
    public final long getItemId(int paramInt) {
        return paramInt;
    }

    /**
     * Reuses or inflates a row view that matches the entry's kind, then binds it. The product
     * branch returns early, so everything after it binds shop rows only.
     */
    @Override
    public final View getView(int paramInt, View paramView, ViewGroup paramViewGroup) {
        View localView;
        CartRowHolder localCartRowHolder;
        final CartEntry localEntry;
        if (paramView == null) {
            // A non-null product name selects the product layout with name, price and count box;
            // otherwise the shop layout is inflated with its header, note, coupon, promotion and
            // intro views.
            if ((((CartEntry) this.items.get(paramInt)).productName != null) && (!equals(((CartEntry) this.items.get(paramInt)).productName))) {
                localCartRowHolder = new CartRowHolder(this.view);
                localView = this.inflater.inflate(R.layout.order_cart_product_item, null);
                localCartRowHolder.nameView = ((TextView) localView.findViewById(R.id.cart_product_name));
                localCartRowHolder.priceView = ((TextView) localView.findViewById(R.id.cart_product_price));
                localCartRowHolder.quantityEdit = ((EditText) localView.findViewById(R.id.range_input));
            } else {
                localCartRowHolder = new CartRowHolder(this.view);
                localView = this.inflater.inflate(R.layout.order_cart_shop_item, null);
                localCartRowHolder.titleView = ((TextView) localView.findViewById(R.id.cart_shop_title));
                localCartRowHolder.quantityView = ((TextView) localView.findViewById(R.id.quantity));
                localCartRowHolder.subtitleView = ((TextView) localView.findViewById(R.id.cart_shop_subtitle));
                localCartRowHolder.detailView = ((TextView) localView.findViewById(R.id.cart_shop_note));
                localView.findViewById(2131362471);
                localView.findViewById(2131362472);
                localCartRowHolder.introView = ((TextView) localView.findViewById(R.id.cart_shop_intro));
                localCartRowHolder.promotionView = ((TextView) localView.findViewById(R.id.cart_shop_promotion));
                localCartRowHolder.couponListLayout = ((LinearLayout) localView.findViewById(R.id.cart_coupon_list));
                localCartRowHolder.couponItemLayout = ((RelativeLayout) localView.findViewById(R.id.cart_coupon_item));
                localCartRowHolder.couponTipLayout = ((RelativeLayout) localView.findViewById(R.id.cart_coupon_tip_layout));
                localCartRowHolder.couponNameView = ((TextView) localView.findViewById(R.id.coupon_label));
                localCartRowHolder.couponTipView = ((TextView) localView.findViewById(R.id.cart_coupon_tip));
            }
            // The holder is stored in the tag so a recycled view hands back its child views
            // without new lookups.
            localView.setTag(localCartRowHolder);
        }
        else {
            localView = paramView;
            localCartRowHolder = (CartRowHolder) localView.getTag();
            // A recycled view may be of the other kind. A product entry needs nameView and a shop
            // entry needs titleView; when the needed field is null, a new view of the right layout
            // is inflated and replaces the recycled one.
            if ((((CartEntry) this.items.get(paramInt)).productName != null) && (localCartRowHolder.nameView == null)) {
                localCartRowHolder = new CartRowHolder(this.view);
                localView = this.inflater.inflate(R.layout.order_cart_product_item, null);
                localCartRowHolder.nameView = ((TextView) localView.findViewById(R.id.cart_product_name));
                localCartRowHolder.priceView = ((TextView) localView.findViewById(R.id.cart_product_price));
                localCartRowHolder.quantityEdit = ((EditText) localView.findViewById(R.id.range_input));
                localView.setTag(localCartRowHolder);
            } else if ((((CartEntry) this.items.get(paramInt)).productName == null) &&
                    (localCartRowHolder.titleView == null)) {
                localCartRowHolder = new CartRowHolder(this.view);
                localView = this.inflater.inflate(R.layout.order_cart_shop_item, null);
                localCartRowHolder.titleView = ((TextView) localView.findViewById(R.id.cart_shop_title));
                localCartRowHolder.quantityView = ((TextView) localView.findViewById(R.id.quantity));
                localCartRowHolder.subtitleView = ((TextView) localView.findViewById(R.id.cart_shop_subtitle));
                localCartRowHolder.detailView = ((TextView) localView.findViewById(R.id.cart_shop_note));
                localView.findViewById(2131362471);
                localView.findViewById(2131362472);
                localCartRowHolder.introView = ((TextView) localView.findViewById(R.id.cart_shop_intro));
                localCartRowHolder.promotionView = ((TextView) localView.findViewById(R.id.cart_shop_promotion));
                localCartRowHolder.couponListLayout = ((LinearLayout) localView.findViewById(R.id.cart_coupon_list));
                localCartRowHolder.couponItemLayout = ((RelativeLayout) localView.findViewById(R.id.cart_coupon_item));
                localCartRowHolder.couponTipLayout = ((RelativeLayout) localView.findViewById(R.id.cart_coupon_tip_layout));
                localCartRowHolder.couponNameView = ((TextView) localView.findViewById(R.id.coupon_label));
                localCartRowHolder.couponTipView = ((TextView) localView.findViewById(R.id.cart_coupon_tip));
                localView.setTag(localCartRowHolder);
            }
        }
        localEntry = (CartEntry) this.items.get(paramInt);
        // This matches the kind test made above, so the holder has the views this branch uses.
        if ((((CartEntry) this.items.get(paramInt)).productName != null) && (!equals(((CartEntry) this.items.get(paramInt)).productName))) {
            localCartRowHolder.nameView.setText(localEntry.productName);
            // The price follows the view's currency symbol with two decimals; a price of 12.5
            // shows as the symbol followed by 12.50.
            localCartRowHolder.priceView.setText(WeShopOrderCartView.getCurrencySymbol(this.view)
                    + String.format("%.2f", Double.valueOf(localEntry.price)));
            // Each bind sets a new touch listener tied to this adapter and the row's current
            // position.
            localCartRowHolder.quantityEdit.setOnTouchListener(new QuantityTouchListener(this,
                    paramInt));
            // The watcher of the entry this row showed before is taken off first, so that neither
            // the count set here nor later edits reach that entry's count.
            localCartRowHolder.quantityEdit.removeTextChangedListener(
                    (QuantityTextWatcher) localCartRowHolder.quantityEdit.getTag());
            localCartRowHolder.quantityEdit.setText(String.valueOf(localEntry.count));
            // The new watcher is kept in the EditText's tag so the next bind of this recycled row
            // can find and remove it.
            QuantityTextWatcher localWatcher = new QuantityTextWatcher(this, localEntry);
            localCartRowHolder.quantityEdit.addTextChangedListener(localWatcher);
            localCartRowHolder.quantityEdit.setTag(localWatcher);
            // Focus is cleared on every bind and given back only to the row at focusPosition, so a
            // recycled row does not keep focus meant for another entry.
            localCartRowHolder.quantityEdit.clearFocus();
            if ((this.focusPosition == -1) || (this.focusPosition != paramInt))
                return localView;
            localCartRowHolder.quantityEdit.requestFocus();
            return localView;
        }

        localCartRowHolder.titleView.setText(localEntry.title);
        // The item count is followed by the suffix string and two spaces; an itemCount of 3 gives
        // "3", then the suffix, then two spaces.
        localCartRowHolder.quantityView.setText(localEntry.itemCount
                + this.activity.getResources().getString(R.string.cart_items_suffix) + "  ");
        localCartRowHolder.subtitleView.setText(localEntry.subtitle);
        localCartRowHolder.detailView.setText(localEntry.detail.toText());
        // A shop with coupons shows its tip and list areas; a shop without them hides all three
        // coupon areas.
        if (localEntry.hasCoupons) {
            localCartRowHolder.couponTipLayout.setVisibility(View.VISIBLE);
            // The tip comes from the first CartItemInfo of this shop in shopInfos, so that list
            // must exist and be non-empty whenever hasCoupons is set.
            localCartRowHolder.couponTipView.setText(
                    ((CartItemInfo) ((ArrayList) this.view.shopInfos
                            .get(Integer.valueOf(localEntry.shopId))).get(0)).tip);
            localCartRowHolder.couponListLayout.setVisibility(View.VISIBLE);
            boolean bool;
            // The coupon item line shows only when the shop's list in shopCoupons is non-empty;
            // bool records whether any coupon in it is marked selected.
            if (((ArrayList) this.view.shopCoupons.get(localEntry.shopId)).size() > 0) {
                localCartRowHolder.couponItemLayout.setVisibility(View.VISIBLE);
                bool = false;
                // Each selected coupon is handled in list order, so when several are selected, the
                // last one of type 0, 1 or 3 decides the label and the stored coupon id.
                for (int i = 0; i < ((ArrayList) this.view.shopCoupons
                        .get(localEntry.shopId)).size(); i++) {
                    CouponItem localCouponItem = (CouponItem) ((ArrayList) this.view.shopCoupons
                            .get(localEntry.shopId)).get(i);
                    if (!localCouponItem.selected)
                        continue;
                    // Type 0 shows the choose label, expands the info list and sets the selected
                    // id to -1. Types 1 and 3 collapse the list, show the discount with the cash
                    // or percent suffix, and store the coupon's id.
                    switch (localCouponItem.type) {
                        case 0:
                            localCartRowHolder.couponNameView
                                    .setText(this.activity.getResources().getString(
                                            R.string.coupon_choose));
                            localCartRowHolder.couponListLayout
                                    .setVisibility(View.VISIBLE);
                            this.view.showInfoList(
                                    (List) this.view.shopInfos
                                            .get(Integer.valueOf(localEntry.shopId)),
                                    localCartRowHolder.couponListLayout);
                            WeShopOrderCartView.setSelectedCouponId(this.view, -1);
                            break;
                        // A type 1 coupon with discount value "5" reads "5" followed by the cash
                        // suffix.
                        case 1:
                            localCartRowHolder.couponListLayout
                                    .setVisibility(View.GONE);
                            localCartRowHolder.couponNameView.setText(
                                    localCouponItem.discount.value
                                            + this.activity.getResources().getString(
                                            R.string.coupon_cash_suffix));
                            WeShopOrderCartView.setSelectedCouponId(this.view, localCouponItem.id);
                            break;
                        case 3:
                            localCartRowHolder.couponListLayout
                                    .setVisibility(View.GONE);
                            localCartRowHolder.couponNameView.setText(
                                    localCouponItem.discount.value
                                            + this.activity.getResources().getString(
                                            R.string.coupon_percent_suffix));
                            WeShopOrderCartView.setSelectedCouponId(this.view, localCouponItem.id);
                            break;
                        default:
                            break;
                    }
                    // This is set for any selected coupon, even one whose type is not 0, 1 or 3,
                    // which changes nothing else.
                    bool = true;
                }
            } else {
                localCartRowHolder.couponItemLayout.setVisibility(View.GONE);
                bool = false;
            }
            // With no selected coupon, a shop with more than one info entry gets the choose label
            // and its expanded list; one or zero entries give the none-chosen label.
            if (!bool) {
                if (((ArrayList) this.view.shopInfos.get(localEntry.shopId)).size() > 1) {
                    localCartRowHolder.couponNameView.setText(this.activity
                            .getResources().getString(R.string.coupon_choose));
                    this.view
                            .showInfoList(
                                    (List) this.view.shopInfos
                                            .get(Integer.valueOf(localEntry.shopId)),
                                    localCartRowHolder.couponListLayout);
                } else {
                    localCartRowHolder.couponNameView.setText(this.activity
                            .getResources().getString(R.string.coupon_none_chosen));
                }
            }
        } else {
            localCartRowHolder.couponListLayout.setVisibility(View.GONE);
            localCartRowHolder.couponTipLayout.setVisibility(View.GONE);
            localCartRowHolder.couponItemLayout.setVisibility(View.GONE);
        }
        // Each shop row gets a new click listener bound to its entry, even when couponItemLayout
        // is hidden.
        localCartRowHolder.couponItemLayout
                .setOnClickListener(new CartRowClickListener(this,
                        localEntry));
        // A flag of 0 hides the promotion line; any other value shows promotionText.
        if (localEntry.promotionFlag == 0) {
            localCartRowHolder.promotionView.setVisibility(View.GONE);
        } else {
            localCartRowHolder.promotionView.setVisibility(View.VISIBLE);
            localCartRowHolder.promotionView.setText(localEntry.promotionText);
        }
        // The intro line follows the same rule, using introFlag and introText.
        if (localEntry.introFlag == 0) {
            localCartRowHolder.introView.setVisibility(View.GONE);
        } else {
            localCartRowHolder.introView.setVisibility(View.VISIBLE);
            localCartRowHolder.introView.setText(localEntry.introText);
        }
        return localView;
    }
}
