package unnamed;

import android.view.View;

import cn.zhui.client3244229.view.WeShopAlbumView;

/**
 *         Internal Class - Click Handler that removes a selected image
 */
final class RemoveImageClickListener implements View.OnClickListener {
	// Private variable
	private AlbumImageAdapter    adapter;
	private int    position;

	/**
	 * Click Handler for each selected image
	 * 
	 * @param adapter
	 * @param position
	 */
	RemoveImageClickListener(AlbumImageAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	/**
	 * Removes the photo bound to this row. The position was fixed at the last bind, and
	 * notifyDataSetChanged rebinds rows with fresh positions.
	 */
	public final void onClick(View v) {
		AlbumPhoto photo = (AlbumPhoto) WeShopAlbumView.getPhotoList(adapter.albumView).get(position);
		// 删除网络图片时，取消其在网络图片列表中的选中状态
		if(photo.type == 1){
			// Every network entry whose url equals the photo's url is unchecked, not only the
			// first.
			for(int i=0;i<WeShopAlbumView.getNetworkImageData(adapter.albumView).urls.size();i++){
				if(("" + WeShopAlbumView.getNetworkImageData(adapter.albumView).urls.get(i))
						.equals(((AlbumPhoto) WeShopAlbumView.getPhotoList(adapter.albumView).get(position)).url)){
					WeShopAlbumView.getNetworkImageData(adapter.albumView).checked.set(i, false);
				}
			}
			WeShopAlbumView.getNetworkAdapter(adapter.albumView).notifyDataSetChanged();
		}
		// remove item from list
		WeShopAlbumView.getPhotoList(adapter.albumView).remove(position);
		// update the photo count
		WeShopAlbumView.setPhotoCount(adapter.albumView, adapter.getCount());
		// update view
		WeShopAlbumView.getCountText(adapter.albumView).setText(adapter.getCount() + "/9");
		// The "/9" label shows adapter.getCount(), which is one fewer than the list size.
		WeShopAlbumView.getPhotoAdapter(adapter.albumView).notifyDataSetChanged();
	}
}
