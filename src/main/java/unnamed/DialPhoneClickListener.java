/*
 * On click, opens the dialer prefilled with the shop's phone number and does nothing for an empty
 * number; ACTION_DIAL only shows the number and does not place the call.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import cn.zhui.client3244229.view.WeShopAroundDetailView;

/**
 * 拨打电话按钮监听器
 */
public final class DialPhoneClickListener implements View.OnClickListener{

    private WeShopAroundDetailView detailView;
    private ShopInfo info;

    public DialPhoneClickListener(WeShopAroundDetailView detailView, ShopInfo info) {
        super();
        this.detailView = detailView;
        this.info = info;
    }

    public final void onClick(View v) {
        if (!info.phone.equals("")) {
            Intent intent1 = new Intent(Intent.ACTION_DIAL, Uri
                    .parse("tel:" + info.phone));
            // FLAG_ACTIVITY_NEW_TASK starts the dialer in its own task.
            intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            WeShopAroundDetailView.getActivity(detailView).startActivity(intent1);
        }
    }

}
