/*
 * Looks up the card's icon and title views once. Each show then refills them from a ShakeItem. The
 * card's click listener gets this holder so it can reach the shake view.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client3244229.BaseActivity;
import cn.zhui.client3244229.R;
import cn.zhui.client3244229.view.CShakeView;

/** The card a shake shows: its picture and title; a tap opens its first action. */
public final class ShakeCardHolder {
	final CShakeView shakeView;
	private final ImageView image;
	private final TextView title;

	public ShakeCardHolder(CShakeView shakeView, View card) {
		this.shakeView = shakeView;
		image = (ImageView) card.findViewById(R.id.item_icon);
		title = (TextView) card.findViewById(R.id.item_title);
		// The listener is attached once at construction, so calling show again rebinds the same
		// card without adding listeners.
		card.setOnClickListener(new ShakeItemClickListener(this));
	}

	public void show(BaseActivity activity, ShakeItem item) {
		title.setText(item.title);
		// The title is set at once. The picture goes through the activity's image loader into the
		// icon view.
		activity.imageLoader.loadImage(activity, ServerApi.buildImageUrl(activity, item.imageUrl, 0, 0), image, 0, 0, null, 0);
	}
}
