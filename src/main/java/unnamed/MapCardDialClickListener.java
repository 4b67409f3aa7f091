/*
 * On click, builds a tel: URI from the current card's phone field and opens the dialer with
 * ACTION_DIAL, which shows the number without placing the call.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import cn.zhui.client3244229.MapCardActivity;

final class MapCardDialClickListener implements View.OnClickListener {
    private MapCardInitializer initializer;

    MapCardDialClickListener(MapCardInitializer mapCardInitializer) {
        this.initializer = mapCardInitializer;
    }

    @Override
    public final void onClick(View view) {
        Uri uri = Uri.parse("tel:" + MapCardActivity.getCard(this.initializer.activity).phone);
        Intent intent = new Intent(Intent.ACTION_DIAL, uri);
        this.initializer.activity.startActivity(intent);
    }
}
