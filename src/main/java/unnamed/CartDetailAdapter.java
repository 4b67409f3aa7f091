/*
 * List adapter that turns each CouponItem of a shared list into one text row built from the
 * coupon_text_item layout. Rows are recycled through a DetailRowHolder kept in the row view's tag.
 * The text is chosen by the coupon's type code, using format strings from the cart view's
 * resources.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.zhui.client3244229.R;
import cn.zhui.client3244229.view.WeShopOrderCartView;

import java.util.ArrayList;

public final class CartDetailAdapter extends BaseAdapter {
    private ArrayList items;
    private Context context;
    private LayoutInflater inflater;
    private WeShopOrderCartView view;

    public CartDetailAdapter(WeShopOrderCartView paramWeShopOrderCartView, Context paramContext,
            ArrayList paramArrayList) {
        this.view = paramWeShopOrderCartView;
        this.items = paramArrayList;
        this.context = paramContext;
        this.inflater = LayoutInflater.from(this.context);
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
        // Ids are plain positions, so an item's id changes when earlier items are added or
        // removed.
        return paramInt;
    }

    @Override
    public final View getView(int paramInt, View paramView, ViewGroup paramViewGroup) {
        View localView;
        DetailRowHolder localDetailRowHolder;
        // Every list element must be a CouponItem; any other type fails this cast.
        CouponItem localCouponItem = (CouponItem) this.items.get(paramInt);
        // A row is inflated only when the list offers no view to recycle; otherwise the holder
        // stored in the recycled view's tag is reused.
        if (paramView == null) {
            localDetailRowHolder = new DetailRowHolder(this.view);
            localView = this.inflater.inflate(R.layout.coupon_text_item, null);
            localDetailRowHolder.textView = (TextView) localView.findViewById(R.id.badge);
            localView.setTag(localDetailRowHolder);
        }
        else {
            localDetailRowHolder = (DetailRowHolder) paramView.getTag();
            localView = paramView;
        }
        localDetailRowHolder.textView = (TextView) localView.findViewById(R.id.badge);
        // Type 1 fills the threshold format with the threshold and discount values, type 3 fills
        // the percent format with the discount alone, and type 0 shows the not-used text; any
        // other type keeps whatever text a recycled row had before.
        if (localCouponItem.type == 1) {
            localDetailRowHolder.textView.setText(String.format(this.view.getResources().getString(R.string.coupon_threshold_format), new Object[] { localCouponItem.threshold.value,
                    localCouponItem.discount.value }));
        } else if (localCouponItem.type == 3) {
            localDetailRowHolder
                    .textView
                    .setText(
                            String.format(this.view.getResources().getString(R.string.coupon_percent_format), new Object[] { localCouponItem.discount.value }));
        } else if (localCouponItem.type == 0) {
            localDetailRowHolder.textView.setText(this.context.getResources().getString(R.string.coupon_not_used));
        }

        return localView;
    }

}
