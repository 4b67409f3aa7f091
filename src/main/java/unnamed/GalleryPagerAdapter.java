/*
 * Adapter that shows the gallery's banner items as pages in one of two row layouts. A banner whose
 * commodity has type 1 gets the commodity_item layout (image, name, price, market price) through a
 * PagerHolder. Every other banner, including other commodity types, gets the entry_item layout
 * (image, title, summary) through a PagerItemHolder. The flag records whether the commodity branch
 * has already produced the view, and each branch reuses a recycled view only when its tag is that
 * branch's holder type.
 */
package unnamed;

import android.graphics.Paint;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client3244229.BaseActivity;
import cn.zhui.client3244229.R;
import cn.zhui.client3244229.view.CListGalleryView;

import java.util.ArrayList;

public final class GalleryPagerAdapter extends BaseAdapter {
	GalleryPagerAdapter(CListGalleryView galleryview, BaseActivity baseactivity) {
		super();
		gallery = galleryview;
		items = CListGalleryView.getBannerItems(galleryview);
		activity = baseactivity;
		inflater = (LayoutInflater)baseactivity.getSystemService("layout_inflater");
	}

	@Override
	public final int getCount() {
		return items.size();
	}

	@Override
	public final Object getItem(int i) {
		return items.get(i);
	}

	@Override
	public final long getItemId(int i) {
		return (long)i;
	}

	@Override
	public final View getView(int i, View view, ViewGroup viewgroup) {
		BannerItem banneritem = (BannerItem)items.get(i);
		boolean flag = false;
		View view1;
		if(banneritem.commodity != null && banneritem.commodity.type != 0) {
			switch(banneritem.commodity.type) {
			case 1:
				{
					// Commodity layout with image, name and prices
					PagerHolder pagerholder;
					if(view != null && view.getTag() != null && (view.getTag() instanceof PagerHolder)) {
						pagerholder = (PagerHolder)view.getTag();
					} else {
						pagerholder = new PagerHolder(this, (byte) 0);
						view = inflater.inflate(R.layout.commodity_item, null);
						pagerholder.image = (ImageView)view.findViewById(R.id.entry_image);
						pagerholder.name = (TextView)view.findViewById(R.id.item_title);
						pagerholder.price = (TextView)view.findViewById(R.id.price);
						pagerholder.marketPrice = (TextView)view.findViewById(R.id.market_price);
						// The name's width is set to three fifths of the screen width, for example
						// 432 pixels on a 720-pixel screen.
						pagerholder.name.getLayoutParams().width = activity.screenWidth * 3 / 5;
						view.setTag(pagerholder);
					}
					// Detail strings are compared with equals, so the image URL, name and price
					// must not be null. An empty image URL hides the image; otherwise the image is
					// a square of the gallery's image width, and 0 is passed as the height to the
					// URL builder and the loader.
					if(!banneritem.commodity.detail.imageUrl.equals(""))
					{
						pagerholder.image.setVisibility(View.VISIBLE);
						pagerholder.image.getLayoutParams().width = CListGalleryView.getImageWidth(gallery);
						pagerholder.image.getLayoutParams().height = CListGalleryView.getImageWidth(gallery);
						activity.imageLoader.display(activity, ServerApi.buildImageUrl(activity, banneritem.commodity.detail.imageUrl, CListGalleryView.getImageWidth(gallery), 0), pagerholder.image, activity.imageOptions, CListGalleryView.getImageWidth(gallery), 0, null, 0);
					} else
					{
						pagerholder.image.setVisibility(View.GONE);
					}
					if(!banneritem.commodity.detail.name.equals(""))
					{
						pagerholder.name.setVisibility(View.VISIBLE);
						pagerholder.name.setText(Html.fromHtml(banneritem.commodity.detail.name));
					} else
					{
						pagerholder.name.setVisibility(View.GONE);
					}
					if(!banneritem.commodity.detail.price.equals(""))
					{
						pagerholder.price.setVisibility(View.VISIBLE);
						// price_format picks the price text. "0" puts the currency symbol before
						// the raw price; "2" uses the CommonUtils.formatWithCommas result followed
						// by a fixed suffix and no symbol; any other value puts the symbol before
						// the formatted price.
						if(activity.getString(R.string.price_format).equals("0"))
						{
							pagerholder.price.setText((new StringBuilder()).append(activity.getString(R.string.currency_symbol)).append(banneritem.commodity.detail.price).toString());
						} else
						if(activity.getString(R.string.price_format).equals("2"))
						{
							String s = CommonUtils.formatWithCommas(banneritem.commodity.detail.price);
							pagerholder.price.setText((new StringBuilder()).append(s).append("\u5186").toString());
						} else
						{
							String s2 = CommonUtils.formatWithCommas(banneritem.commodity.detail.price);
							pagerholder.price.setText((new StringBuilder()).append(activity.getString(R.string.currency_symbol)).append(s2).toString());
						}
					} else
					{
						pagerholder.price.setVisibility(View.GONE);
					}
					// The market price is hidden when it is "0" or empty. Otherwise it shows the
					// currency symbol and raw value, struck through; setFlags replaces the paint's
					// whole flag set with only the strike-through flag.
					if(!banneritem.commodity.detail.marketPrice.equals("0") && !banneritem.commodity.detail.marketPrice.equals(""))
					{
						pagerholder.marketPrice.setVisibility(View.VISIBLE);
						pagerholder.marketPrice.setText((new StringBuilder()).append(activity.getString(R.string.currency_symbol)).append(banneritem.commodity.detail.marketPrice).toString());
						// Strike through the original price
						pagerholder.marketPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
					} else
					{
						pagerholder.marketPrice.setVisibility(View.GONE);
					}
					flag = true;
					view1 = view;
					break;
				}
			// Other commodity types leave the flag false and fall through to the entry layout
			// below.
			default:
				view1 = view;
				break;
			}
		} else {
			view1 = view;
		}
		if(!flag) {
			// This log line runs on every entry-layout bind, whether the row is reused or new.
			ServerApi.log("\u5927\u56fe\u8f6e\u64ad\u5217\u8868 view new");
			PagerItemHolder pageritemholder;
			// A recycled commodity row fails the instanceof check here and is replaced by a newly
			// inflated entry_item.
			if(view1 != null && view1.getTag() != null && (view1.getTag() instanceof PagerItemHolder)) {
				pageritemholder = (PagerItemHolder)view1.getTag();
			} else {
				pageritemholder = new PagerItemHolder(this, (byte) 0);
				view1 = inflater.inflate(R.layout.entry_item, null);
				pageritemholder.image = (ImageView)view1.findViewById(R.id.entry_image);
				// The image's minimum size is a square of the gallery's image width, while the URL
				// builder and the loader get both the width and the height.
				pageritemholder.image.setMinimumHeight(CListGalleryView.getImageWidth(gallery));
				pageritemholder.image.setMinimumWidth(CListGalleryView.getImageWidth(gallery));
				pageritemholder.title = (TextView)view1.findViewById(R.id.entry_title);
				pageritemholder.summary = (TextView)view1.findViewById(R.id.entry_summary);
				view1.setTag(pageritemholder);
			}
			activity.imageLoader.display(activity, ServerApi.buildImageUrl(activity, banneritem.imageUrl, CListGalleryView.getImageWidth(gallery), CListGalleryView.getImageHeight(gallery)), pageritemholder.image, activity.imageOptions, CListGalleryView.getImageWidth(gallery), CListGalleryView.getImageHeight(gallery), null, 0);
			// Title and summary are hidden when empty and otherwise rendered from HTML, so a
			// reused row keeps no text from its previous banner.
			if(banneritem.title.equals(""))
			{
				pageritemholder.title.setVisibility(View.GONE);
			} else
			{
				pageritemholder.title.setVisibility(View.VISIBLE);
				pageritemholder.title.setText(Html.fromHtml(banneritem.title));
			}
			if(banneritem.summary.equals(""))
			{
				pageritemholder.summary.setVisibility(View.GONE);
			} else
			{
				pageritemholder.summary.setVisibility(View.VISIBLE);
				pageritemholder.summary.setText(Html.fromHtml(banneritem.summary));
			}
		}
		return view1;
	}

	private CListGalleryView gallery;
	/**
	 * Package-visible so GalleryLoadRunnable can repoint it at the current banner list before
	 * notifying.
	 */
	ArrayList items;
	private BaseActivity activity;
	private LayoutInflater inflater;

}
