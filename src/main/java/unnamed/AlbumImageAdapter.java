package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import cn.zhui.client3244229.R;
import cn.zhui.client3244229.view.WeShopAlbumView;

/**
 *         External Class - Image Adapter
 */
public final class AlbumImageAdapter extends BaseAdapter {
    /**
     * Album view holding the selected photos
     */
    final WeShopAlbumView albumView;

    /**
     * Constructor
     */
    public AlbumImageAdapter(WeShopAlbumView albumView) {
        this.albumView = albumView;
    }

    /**
     * Returns the list entry at position. The last entry is never requested, because getCount
     * stops one short.
     */
    public final Object getItem(int position) {
        return (AlbumPhoto) WeShopAlbumView.getPhotoList(albumView).get(position);
    }

    /**
     * Ids are positions, so they shift after a removal.
     */
    public final long getItemId(int position) {
        return position;
    }

    /**
     * 显示已选择的图片
     *
     * @param position   所要显示图片的索引
     * @param convertView 可复用的视图
     * @param parent     ViewGroup
     * @return View
     */
    public final View getView(int position, View convertView, ViewGroup parent) {
        // Only type 1 photos are loaded through the image loader. "" + url turns a null url into
        // "null". The remove listener is replaced on every bind, so it holds the current position.
        AlbumPhoto photo = (AlbumPhoto) WeShopAlbumView.getPhotoList(albumView).get(position);
        // If photo holder exists
        if (photo != null) {
            // reuse the tagged ImageView
            ImageView imageView;
            // The ImageView is kept as the tag, so a reused row skips findViewById.
            if (convertView != null && convertView.getTag() != null) {
                imageView = (ImageView) convertView.getTag();
            }
            // inflate a new item view
            else {
                convertView = LayoutInflater.from(WeShopAlbumView.getActivity(albumView)).inflate(R.layout.photo_gridview_item, null);
                imageView = (ImageView) convertView.findViewById(R.id.photo_item_image);
                convertView.setTag(imageView);
            }

            // 通过imageLoader加载网络图片
            if (photo.type == 1)
                WeShopAlbumView.getActivity(albumView).imageLoader.display(WeShopAlbumView.getActivity(albumView), "" + photo.url, imageView, null, 0, 0, null, 5);

            // Bind click for item removal
            convertView.setOnClickListener(new RemoveImageClickListener(this, position));

            // Return view
            return convertView;
        }
        return convertView;
    }

    /**
     * One fewer than the list size: 10 entries show 9 items.
     */
    public final int getCount() {
        return WeShopAlbumView.getPhotoList(albumView).size() - 1;
    }
}
