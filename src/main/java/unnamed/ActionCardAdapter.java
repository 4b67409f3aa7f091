/*
 * Turns a list of BannerItem entries into cards for the full list view. getView binds each entry
 * through the static bind, which reuses a given card or inflates a new one, and gives the card a
 * click that dispatches the entry's first action. bind sizes the picture from the hosting
 * BaseActivity's screen width, so the context must be that activity.
 */
package unnamed;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client3244229.BaseActivity;
import cn.zhui.client3244229.R;
import cn.zhui.client3244229.view.CListFullView;

import java.util.ArrayList;

/** The full list's cards of entries: picture across the width, title and summary; a tap opens the entry. */
public final class ActionCardAdapter extends BaseAdapter {
	/**
	 * getView casts each element to BannerItem, so every entry here must be one; ActionCard
	 * qualifies.
	 */
	ArrayList items;
	private final Context context;
	private final String imageOptions;

	ActionCardAdapter(CListFullView view, Context context, String imageOptions, ArrayList items) {
		this.context = context;
		this.imageOptions = imageOptions;
		this.items = items;
	}

	@Override
	public final int getCount() {
		return items.size();
	}

	@Override
	public final Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		final BannerItem item = (BannerItem) items.get(position);
		View card = bind(context, imageOptions, convertView, item.imageUrl, item.title, item.summary);
		// The listener is set again on every bind, so a recycled card never keeps an earlier
		// entry's action.
		card.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// An entry without actions ignores taps, and of several actions only the first
				// runs.
				if (item.actions.size() > 0) {
					ActionDispatcher.dispatch(context, (ActionItem) item.actions.get(0), null);
				}
			}
		});
		return card;
	}

	/** A card showing the picture at the screen's width and half as high, the title and the summary; empty texts are hidden. */
	static View bind(Context context, String imageOptions, View card, String imageUrl, String title, String summary) {
		if (card == null) {
			card = LayoutInflater.from(context).inflate(R.layout.entry_item, null);
		}
		BaseActivity activity = (BaseActivity) context;
		int width = activity.screenWidth;
		ImageView image = (ImageView) card.findViewById(R.id.entry_image);
		// Example: on a 720-pixel-wide screen the picture is requested at 720 by 360, and the view
		// stays at least 360 high, so the card keeps a 2:1 frame before the image arrives.
		image.setMinimumHeight(width / 2);
		activity.imageLoader.display(activity, ServerApi.buildImageUrl(activity, imageUrl, width, width / 2), image, imageOptions, width, width / 2, null, 0);
		TextView titleView = (TextView) card.findViewById(R.id.entry_title);
		titleView.setText(Html.fromHtml(title));
		// An empty title is hidden rather than left blank, so it takes no space; the equals call
		// needs a non-null title, and the same holds for the summary below.
		titleView.setVisibility(title.equals("") ? View.GONE : View.VISIBLE);
		TextView summaryView = (TextView) card.findViewById(R.id.entry_summary);
		summaryView.setText(Html.fromHtml(summary));
		summaryView.setVisibility(summary.equals("") ? View.GONE : View.VISIBLE);
		return card;
	}
}
