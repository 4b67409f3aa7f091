/*
 * List adapter for the image viewer's action items. Each row is inflated from item_image, with an
 * icon and a label held in an ItemViewHolder. The item's type picks its look and its click: 100
 * shows the photos entry and opens the main screen, and 105 shows the original-photo entry and
 * loads the full image.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client3244229.ImageViewerActivity;
import cn.zhui.client3244229.R;

import java.util.ArrayList;

public final class ItemAdapter extends BaseAdapter {
    final ImageViewerActivity activity;
    Context context;
    private ArrayList items;
    private LayoutInflater inflater;

    public ItemAdapter(ImageViewerActivity imageViewerActivity, Context context, ArrayList arrayList) {
        this.activity = imageViewerActivity;
        this.context = context;
        this.items = arrayList;
        this.inflater = (LayoutInflater) context.getSystemService("layout_inflater");
    }

    @Override
    public final int getCount() {
        return this.items.size();
    }

    @Override
    public final Object getItem(int i) {
        return this.items.get(i);
    }

    @Override
    public final long getItemId(int i) {
        // The position serves as the id, so ids are not stable if the list changes.
        return (long) i;
    }

    @Override
    public final View getView(int i, View view, ViewGroup viewGroup) {
        ItemViewHolder itemViewHolder;
        // A recycled view is reused only if its tag is an ItemViewHolder; otherwise a new row is
        // inflated and tagged.
        if (view == null || view.getTag() == null || !(view.getTag() instanceof ItemViewHolder)) {
            ItemViewHolder itemViewHolder2 = new ItemViewHolder(this);
            // The row is inflated with no parent, so layout parameters from the XML root are not
            // applied.
            View inflate = this.inflater.inflate(R.layout.item_image, null);
            itemViewHolder2.icon = (ImageView) inflate.findViewById(R.id.icon);
            itemViewHolder2.label = (TextView) inflate.findViewById(R.id.label);
            inflate.setTag(itemViewHolder2);
            view = inflate;
            itemViewHolder = itemViewHolder2;
        } else {
            itemViewHolder = (ItemViewHolder) view.getTag();
        }
        switch (((ActionItem) this.items.get(i)).type) {
            case 100:
                itemViewHolder.icon.setBackgroundDrawable(this.activity.getResources().getDrawable(R.drawable.item_photos));
                itemViewHolder.label.setText(this.activity.getResources().getString(R.string.photos));
                view.setOnClickListener(new OpenMainClickListener(this));
                return view;
            case 105:
                itemViewHolder.icon.setBackgroundDrawable(this.activity.getResources().getDrawable(R.drawable.item_image));
                itemViewHolder.label.setText(this.activity.getResources().getString(R.string.photo_original));
                view.setOnClickListener(new ImageLoadClickListener(this));
                return view;
            // Other types return the row unchanged, so a recycled row keeps its previous icon,
            // label and listener.
            default:
                return view;
        }
    }
}
