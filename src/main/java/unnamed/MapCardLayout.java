/*
 * Inflates the map-card view and hands each of its parts (the image, title, address, phone and
 * description views and the dial row) to the activity through static setters, then asks the
 * activity to load the card.
 */
package unnamed;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zhui.client3244229.MapCardActivity;
import cn.zhui.client3244229.R;

public final class MapCardLayout extends LinearLayout {
    public MapCardLayout(MapCardActivity mapCardActivity, Context context) {
        super(context);
        inflate(context, R.layout.mapcardview, this);
        MapCardActivity.setImageView(mapCardActivity, (ImageView) findViewById(R.id.mapcarddetailimage));
        MapCardActivity.setTitleView(mapCardActivity, (TextView) findViewById(R.id.mapcarddetailtitle));
        MapCardActivity.setAddressView(mapCardActivity, (TextView) findViewById(R.id.mapcarddetailaddress));
        MapCardActivity.setPhoneView(mapCardActivity, (TextView) findViewById(R.id.mapcarddetailworktime));
        MapCardActivity.setDescView(mapCardActivity, (TextView) findViewById(R.id.mapcarddetaildesc));
        MapCardActivity.setDialLayout(mapCardActivity, (RelativeLayout) findViewById(R.id.mapcarddialayout));
        // loadCard comes last so that every view is already registered when the card is loaded.
        MapCardActivity.loadCard(mapCardActivity);
    }
}
