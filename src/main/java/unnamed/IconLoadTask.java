/*
 * Background task that loads an icon from a URL into an image view, using a private file cache.
 * doInBackground reads the cached PNG for the URL, or downloads, scales and caches it.
 * onPostExecute shows the bitmap, makes it clickable when the icon style is 0, and marks the icon
 * loaded. It counts down the activity's load latch whether or not a bitmap arrived.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.widget.ImageView;

import cn.zhui.client3244229.HtmlModeActivity;

import java.io.FileOutputStream;
import java.util.ArrayList;

public final class IconLoadTask extends AsyncTask {
    final HtmlModeActivity activity;
    private Context context;
    private ImageView imageView;
    /**
     * Actions for the icon; IconClickListener runs the first one.
     */
    ArrayList items;

    private Bitmap loadIcon(String... paths) {
        Bitmap bitmap = null;
        FileOutputStream openFileOutput;
        try {
            // Only the first path is used. The cache name is built from its MD5, so each URL has
            // one file.
            String cacheName = "ZHUI_ICONCACHE_" + CommonUtils.md5(paths[0]) + ".png";
            if (this.activity.getFileStreamPath(cacheName).exists()) {
                bitmap = BitmapFactory.decodeFile(this.activity.getFileStreamPath(cacheName).getAbsolutePath());
            } else {
                Bitmap loadBitmap = HttpClient.downloadBitmap(this.context, paths[0]);
                int height = loadBitmap.getHeight();
                int width = loadBitmap.getWidth();
                // scale to 60% of the screen width, keeping the aspect ratio
                int width2 = (this.activity.getWindowManager().getDefaultDisplay().getWidth() * 60) / 100;
                // Example: a screen width of 720 gives 432, and a 200 by 100 icon becomes 432 by
                // 216.
                bitmap = Bitmap.createScaledBitmap(loadBitmap, width2, (height * width2) / width, true);
                loadBitmap.recycle();
                // A private file is written, replacing any earlier one with this name.
                openFileOutput = this.activity.openFileOutput(cacheName, Context.MODE_PRIVATE);
                // PNG is lossless, so the quality of 90 is ignored.
                bitmap.compress(Bitmap.CompressFormat.PNG, 90, openFileOutput);
                openFileOutput.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    @Override
    protected final Object doInBackground(Object[] params) {
        return loadIcon((String[]) params);
    }

    @Override
    protected final void onPostExecute(Object result) {
        Bitmap bitmap = (Bitmap) result;
        if (bitmap != null) {
            this.imageView.setImageBitmap(bitmap);
            if (this.activity.iconSettings.style == 0) {
                this.imageView.setOnClickListener(new IconClickListener(this));
            }
            HtmlModeActivity.setIconLoaded(this.activity, true);
        }
        HtmlModeActivity.getLoadLatch().countDown();
    }

    public IconLoadTask(HtmlModeActivity htmlModeActivity, Context context, ImageView imageView, ArrayList arrayList) {
        this.activity = htmlModeActivity;
        this.context = context;
        this.imageView = imageView;
        this.items = arrayList;
    }
}
