/*
 * Adapter over a list of AvatarItem entries that renders each as a round square thumbnail, one
 * eighth of the screen width on a side, loaded through the activity's image loader. On click, it
 * dispatches an action for that item's uid through ThumbnailClickListener. The item id is the
 * position.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import cn.zhui.client3244229.component.RoundImageView;
import cn.zhui.client3244229.view.WeShopDetailPageView;

import java.util.ArrayList;

/**
 * 缩略图适配器
 */
public final class ThumbnailAdapter extends BaseAdapter {
    final WeShopDetailPageView pageView;
    final private ArrayList items;

    /**
     * 构造函数
     *
     * @param view 对所属商品详细页面视图的引用。
     * @param list 缩略图项列表。
     */
    public ThumbnailAdapter(WeShopDetailPageView view, ArrayList list) {
        pageView = view;
        items = list;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        AvatarItem item = (AvatarItem) items.get(position);
        ImageView imageView = null;
        if (item != null) {
            // A new image view is made on every call, and convertView is not reused. A null list
            // entry returns convertView as passed, which may be null. On a 720-pixel-wide screen,
            // both the view and the requested image are 90 by 90.
            imageView = new RoundImageView(pageView.activity);
            imageView.setLayoutParams(new AbsListView.LayoutParams(pageView.activity.screenWidth / 8,
                    pageView.activity.screenWidth / 8));
            pageView.activity.imageLoader.display(pageView.activity,
                    item.picUrl, imageView, null, pageView.activity.screenWidth / 8,
                    pageView.activity.screenWidth / 8, null, 0);
            imageView.setOnClickListener(new ThumbnailClickListener(this, item));
            convertView = imageView;
        }
        return convertView;
    }
}
