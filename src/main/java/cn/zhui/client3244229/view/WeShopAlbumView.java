/*
 * Lets the user pick photos. photoList always holds the chosen AlbumPhotos followed by one
 * trailing null. networkImageData keeps two parallel lists, gallery image ids and their chosen
 * flags, which the GalleryAdapter grid displays. Each change to the chosen photos goes through
 * addPhoto and then setPhotoCount. setPhotoCount rewrites the activity's result, so the result
 * always matches the current choice. Camera shots return through onActivityResult, because the
 * constructor makes this view the activity's resultCallback.
 */
package cn.zhui.client3244229.view;

import android.app.Activity;
import android.content.ContentUris;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.CycleInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client3244229.BaseActivity;
import cn.zhui.client3244229.R;

import java.io.File;
import java.util.ArrayList;

import unnamed.ActivityResultCallback;
import unnamed.AlbumHolder;
import unnamed.AlbumImageAdapter;
import unnamed.AlbumPhoto;
import unnamed.NetworkImageData;

/**
 * Up to nine photos to choose, from the device's gallery or taken with the camera; a tap on a
 * chosen photo removes it. The photo list ends with an empty entry that the grid never shows.
 * It is also the evaluation's picture picker: it shows the folder named by CoverInfo with the
 * pictures of SelectedPics chosen, and answers 50000 with the chosen ones as SelectedPics.
 */
public class WeShopAlbumView extends LinearLayout implements ActivityResultCallback {
	private final BaseActivity activity;
	/**
	 * The trailing null is added in the constructor and kept last by addPhoto; setPhotoCount reads
	 * only the first count entries.
	 */
	private final ArrayList photoList = new ArrayList();
	/**
	 * urls holds MediaStore _ID values as strings, not web addresses; checked[i] tells whether
	 * urls[i] is chosen.
	 */
	private final NetworkImageData networkImageData = new NetworkImageData();
	private final AlbumImageAdapter photoAdapter;
	private final BaseAdapter networkAdapter;
	private final TextView countText;
	private final View limitView;
	/**
	 * Shifts the limit view 16 pixels sideways; with CycleInterpolator(3) over 500 ms it shakes
	 * three times.
	 */
	private final Animation limitAnimation = new TranslateAnimation(0, 16, 0, 0);
	private String cameraPath;
	private int photoCount;

	public WeShopAlbumView(BaseActivity activity) {
		super(activity);
		this.activity = activity;
		inflate(activity, R.layout.weshop_album, this);
		photoList.add(null);
		countText = (TextView) findViewById(R.id.album_count);
		countText.setText("0/9");
		limitView = findViewById(R.id.album_limit);
		limitAnimation.setDuration(500);
		limitAnimation.setInterpolator(new CycleInterpolator(3));
		new AlbumHolder(this, findViewById(R.id.album_camera));
		photoAdapter = new AlbumImageAdapter(this);
		((GridView) findViewById(R.id.album_photos)).setAdapter(photoAdapter);
		String cover = activity.getIntent().getStringExtra("CoverInfo");
		// Only the _ID column is read. With no CoverInfo there is no selection, so every external
		// image is listed.
		Cursor cursor = activity.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
				new String[] { MediaStore.Images.Media._ID }, cover == null ? null : MediaStore.Images.Media.BUCKET_DISPLAY_NAME + " = ?",
				cover == null ? null : new String[] { cover }, null);
		// A null cursor leaves the gallery empty instead of failing.
		while (cursor != null && cursor.moveToNext()) {
			networkImageData.urls.add(cursor.getString(0));
			networkImageData.checked.add(false);
		}
		if (cursor != null) {
			cursor.close();
		}
		ArrayList chosen = activity.getIntent().getParcelableArrayListExtra("SelectedPics");
		// size() - 1 skips the Uri.EMPTY that setPhotoCount appends; three photos plus EMPTY give
		// size 4, so i runs from 0 to 2.
		for (int i = 0; chosen != null && i < chosen.size() - 1; i++) {
			Uri picture = (Uri) chosen.get(i);
			// A content Uri such as …/images/media/42 ends in its _ID, here "42", which is the
			// form kept in urls.
			boolean gallery = "content".equals(picture.getScheme());
			// Marking it chosen dims the picture in the gallery and makes further taps on it do
			// nothing.
			if (gallery && networkImageData.urls.contains(picture.getLastPathSegment())) {
				networkImageData.checked.set(networkImageData.urls.indexOf(picture.getLastPathSegment()), true);
			}
			// Type 1 carries a gallery _ID and type 0 a file path; setPhotoCount turns each back
			// into a Uri.
			addPhoto(gallery ? new AlbumPhoto(1, picture.getLastPathSegment()) : new AlbumPhoto(0, picture.getPath()));
		}
		GalleryAdapter galleryAdapter = new GalleryAdapter();
		// Kept as a field so onItemClick can refresh this grid after marking a picture chosen.
		networkAdapter = galleryAdapter;
		GridView gallery = (GridView) findViewById(R.id.album_gallery);
		gallery.setAdapter(galleryAdapter);
		gallery.setOnItemClickListener(galleryAdapter);
		activity.resultCallback = this;
	}

	/** The camera's photo, written to the camera path, joins the chosen ones. */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// cameraPath must already be set through setCameraPath, because it is read here; other
		// results are ignored.
		if (requestCode == 50001 && resultCode == Activity.RESULT_OK) {
			addPhoto(new AlbumPhoto(0, cameraPath));
		}
	}

	private void addPhoto(AlbumPhoto photo) {
		// Inserting at size - 1 keeps the null last: [a, null] becomes [a, b, null].
		photoList.add(photoList.size() - 1, photo);
		// Called after the insert, so the count and the activity's result include the new photo.
		setPhotoCount(this, photoAdapter.getCount());
		countText.setText(photoCount + "/9");
		photoAdapter.notifyDataSetChanged();
	}

	/** The device's pictures; a tap chooses one, which a tap in the chosen grid takes back. */
	private final class GalleryAdapter extends BaseAdapter implements AdapterView.OnItemClickListener {
		@Override
		public int getCount() {
			return networkImageData.urls.size();
		}

		@Override
		public Object getItem(int position) {
			return networkImageData.urls.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			if (convertView == null) {
				convertView = inflate(activity, R.layout.photo_gridview_item, null);
			}
			ImageView image = (ImageView) convertView.findViewById(R.id.photo_item_image);
			// The item is the _ID string, passed to the image loader as its address.
			activity.imageLoader.display(activity, "" + getItem(position), image, null, 0, 0, null, 5);
			// Chosen pictures show at 40% opacity.
			image.setAlpha((Boolean) networkImageData.checked.get(position) ? 0.4f : 1f);
			return convertView;
		}

		@Override
		public void onItemClick(AdapterView parent, View view, int position, long id) {
			// Tapping a chosen picture here does nothing; only a tap in the chosen grid takes it
			// back.
			if ((Boolean) networkImageData.checked.get(position)) {
				return;
			}
			// The size includes the trailing null, so nine chosen photos give a size of 10; the
			// tap is refused and the limit view shakes.
			if (photoList.size() < 10) {
				networkImageData.checked.set(position, true);
				networkAdapter.notifyDataSetChanged();
				addPhoto(new AlbumPhoto(1, "" + getItem(position)));
			} else {
				limitView.startAnimation(limitAnimation);
			}
		}
	}

	public static BaseActivity getActivity(WeShopAlbumView view) {
		return view.activity;
	}

	public static ArrayList getPhotoList(WeShopAlbumView view) {
		return view.photoList;
	}

	public static NetworkImageData getNetworkImageData(WeShopAlbumView view) {
		return view.networkImageData;
	}

	public static BaseAdapter getNetworkAdapter(WeShopAlbumView view) {
		return view.networkAdapter;
	}

	public static AlbumImageAdapter getPhotoAdapter(WeShopAlbumView view) {
		return view.photoAdapter;
	}

	public static TextView getCountText(WeShopAlbumView view) {
		return view.countText;
	}

	/** The chosen photos changed: their count, and the picker's answer, their Uris ending with Uri.EMPTY. */
	public static void setPhotoCount(WeShopAlbumView view, int count) {
		// Each call rebuilds the whole list, so the last call decides what the activity returns.
		view.photoCount = count;
		ArrayList pictures = new ArrayList();
		for (int i = 0; i < count; i++) {
			AlbumPhoto photo = (AlbumPhoto) view.photoList.get(i);
			// Type 1 ids must parse as longs, or Long.parseLong throws.
			pictures.add(photo.type == 1 ? ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, Long.parseLong(photo.url))
					: Uri.fromFile(new File(photo.url)));
		}
		// Ends the list; this is the extra entry the constructor's size() - 1 loop leaves out.
		pictures.add(Uri.EMPTY);
		// 50000 goes into setResult's result-code argument, not into a request code.
		view.activity.setResult(50000, new Intent().putParcelableArrayListExtra("SelectedPics", pictures));
	}

	public static String getCameraPath(WeShopAlbumView view) {
		return view.cameraPath;
	}

	public static void setCameraPath(WeShopAlbumView view, String path) {
		view.cameraPath = path;
	}

	public static View getLimitView(WeShopAlbumView view) {
		return view.limitView;
	}

	public static Animation getLimitAnimation(WeShopAlbumView view) {
		return view.limitAnimation;
	}
}
