/*
 * A Runnable that fills the map-card screen from the activity's current card. It loads the card
 * image at the activity's width and height, sets the name, address, detail and phone labels, makes
 * the dial row clickable and titles the screen with the card name.
 */
package unnamed;

import cn.zhui.client3244229.MapCardActivity;

public final class MapCardInitializer implements Runnable {
    final MapCardActivity activity;

    public MapCardInitializer(MapCardActivity mapCardActivity) {
        this.activity = mapCardActivity;
    }

    @Override
    public final void run() {
        // The same width and height go both into the built image URL and to the loader, and the
        // activity's placeholder is passed along.
        this.activity.imageLoader.display(this.activity, ServerApi.buildImageUrl(this.activity, MapCardActivity.getCard(this.activity).imageUrl, MapCardActivity.getImageWidth(this.activity), MapCardActivity.getImageHeight(this.activity)), MapCardActivity.getImageView(this.activity), this.activity.placeholder, MapCardActivity.getImageWidth(this.activity), MapCardActivity.getImageHeight(this.activity), null, 0);
        MapCardActivity.getNameLabel(this.activity).setText(MapCardActivity.getCard(this.activity).name);
        MapCardActivity.getAddressLabel(this.activity).setText(MapCardActivity.getCard(this.activity).address);
        MapCardActivity.getDetailLabel(this.activity).setText(MapCardActivity.getCard(this.activity).detail);
        MapCardActivity.getPhoneLabel(this.activity).setText(MapCardActivity.getCard(this.activity).phone);
        MapCardActivity.getDialLayout(this.activity).setOnClickListener(new MapCardDialClickListener(this));
        this.activity.setTitleBar(MapCardActivity.getCard(this.activity).name, null);
    }
}
