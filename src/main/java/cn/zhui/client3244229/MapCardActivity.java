package cn.zhui.client3244229;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import unnamed.BannerItem;
import unnamed.ImageLoader;
import unnamed.MapCardInitializer;
import unnamed.MapCardLayout;

/** A place's card, opened from its marker: its picture, name, address, phone (a tap dials it) and description. */
public class MapCardActivity extends TitledActivity {
	public ImageLoader imageLoader;
	/** What ImageLoader.display is handed with the picture (its serial number); none. */
	public String placeholder;
	private BannerItem.MapItem card;
	private ImageView imageView;
	private TextView titleView;
	private TextView addressView;
	private TextView phoneView;
	private TextView descView;
	private RelativeLayout dialLayout;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		imageLoader = new ImageLoader(this);
		setPage(new MapCardLayout(this, this));
	}

	/** The card is the place the intent brings; it is shown once the page is in. */
	public static void loadCard(MapCardActivity activity) {
		activity.card = (BannerItem.MapItem) activity.getIntent().getSerializableExtra("mapitem");
		activity.handler.post(new MapCardInitializer(activity));
	}

	public static BannerItem.MapItem getCard(MapCardActivity activity) {
		return activity.card;
	}

	public static int getImageWidth(MapCardActivity activity) {
		return activity.getResources().getDisplayMetrics().widthPixels;
	}

	public static int getImageHeight(MapCardActivity activity) {
		return getImageWidth(activity) / 2;
	}

	public static ImageView getImageView(MapCardActivity activity) {
		return activity.imageView;
	}

	public static void setImageView(MapCardActivity activity, ImageView view) {
		activity.imageView = view;
	}

	public static TextView getNameLabel(MapCardActivity activity) {
		return activity.titleView;
	}

	public static void setTitleView(MapCardActivity activity, TextView view) {
		activity.titleView = view;
	}

	public static TextView getAddressLabel(MapCardActivity activity) {
		return activity.addressView;
	}

	public static void setAddressView(MapCardActivity activity, TextView view) {
		activity.addressView = view;
	}

	/** The phone shows in the row that dials it. */
	public static TextView getPhoneLabel(MapCardActivity activity) {
		return activity.phoneView;
	}

	public static void setPhoneView(MapCardActivity activity, TextView view) {
		activity.phoneView = view;
	}

	public static TextView getDetailLabel(MapCardActivity activity) {
		return activity.descView;
	}

	public static void setDescView(MapCardActivity activity, TextView view) {
		activity.descView = view;
	}

	public static RelativeLayout getDialLayout(MapCardActivity activity) {
		return activity.dialLayout;
	}

	public static void setDialLayout(MapCardActivity activity, RelativeLayout layout) {
		activity.dialLayout = layout;
	}
}
