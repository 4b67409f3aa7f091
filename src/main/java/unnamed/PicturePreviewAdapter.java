/*
 * Backs the evaluation's grid of chosen pictures. Every entry but the last shows the picture at 64
 * dp with its upload percentage, which it reads from the PicGroup that the view keeps for that
 * picture. The last entry shows the add label and opens the picker again.
 */
package unnamed;

import android.net.Uri;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client3244229.R;
import cn.zhui.client3244229.view.WeShopEvaluationView;

import java.util.ArrayList;

/**
 * The chosen pictures of an evaluation with their upload progress; the last entry is the add entry,
 * which opens the picker again.
 */
public final class PicturePreviewAdapter extends BaseAdapter {
	private final WeShopEvaluationView view;
	/**
	 * Holds the picture Uris with the add entry last; the list is kept by reference, not copied.
	 */
	private final ArrayList pics;

	public PicturePreviewAdapter(WeShopEvaluationView view, ArrayList pics) {
		this.view = view;
		this.pics = pics;
	}

	@Override
	public final int getCount() {
		return this.pics.size();
	}

	@Override
	public final Object getItem(int position) {
		return this.pics.get(position);
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	/** The upload of the picture at position; it outlives this adapter. */
	public final PicGroup getUploadItem(int position) {
		// The upload is looked up in the view by the picture itself, so only picture positions may
		// be passed here, not the add entry.
		return this.view.uploadOf((Parcelable) this.pics.get(position));
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		// A new cell is built on every call, so no recycled view needs resetting.
		LinearLayout cell = new LinearLayout(this.view.context);
		cell.setOrientation(LinearLayout.VERTICAL);
		TextView text = new TextView(this.view.context);
		// The last position is always the add entry, whatever it holds; with a single entry only
		// the add entry shows.
		if (position == this.pics.size() - 1) {
			text.setText(R.string.lab_add_picture);
			cell.setOnClickListener(new AddPictureClickListener(this.view));
		} else {
			ImageView image = new ImageView(this.view.context);
			image.setImageURI((Uri) this.pics.get(position));
			cell.addView(image, new LinearLayout.LayoutParams(CommonUtils.dpToPx(this.view.context, 64),
					CommonUtils.dpToPx(this.view.context, 64)));
			// Shows, for example, "0%" until PicUploadTask sets the group's progress to 100.
			text.setText(getUploadItem(position).progress + "%");
		}
		cell.addView(text);
		return cell;
	}
}
