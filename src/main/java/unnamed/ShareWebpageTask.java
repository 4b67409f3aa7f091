/*
 * Shares a web page link, with title and description, through MyApplication.wxApi from a
 * background thread, either to a single chat or to the timeline. When a thumbnail URL is given,
 * its image is downloaded, scaled to 100x100 and attached as PNG bytes. Any exception is printed
 * and the share is dropped, and the task always returns false.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;

import cn.zhui.client3244229.MyApplication;

import com.tencent.mm.sdk.openapi.SendMessageToWX;
import com.tencent.mm.sdk.openapi.WXMediaMessage;
import com.tencent.mm.sdk.openapi.WXWebpageObject;

import java.io.InputStream;
import java.net.URL;

public final class ShareWebpageTask extends AsyncTask {
	private String thumbUrl;
	private String linkUrl;
	private String description;
	private String title;
	private boolean toTimeline;
	
	public ShareWebpageTask(String http_thumbUrl, String http_linkUrl, String Description, String Title, boolean isTimeline) {
	    this.thumbUrl = http_thumbUrl;
	    this.linkUrl = http_linkUrl;
	    this.description = Description;
	    this.title = Title;
	    this.toTimeline = isTimeline;
	  }

	    protected final Object doInBackground(Object[] arrayOfObject)
	    {
	        try
	        {
	          WXWebpageObject localWXWebpageObject = new WXWebpageObject();
	          localWXWebpageObject.webpageUrl = linkUrl;
	          WXMediaMessage localWXMediaMessage = new WXMediaMessage(localWXWebpageObject);
	          localWXMediaMessage.title = title;
	          localWXMediaMessage.description = description;
	          // A null or empty thumbnail URL skips the thumbnail, and try-with-resources closes
	          // the stream.
	          if (this.thumbUrl != null && !"".equals(this.thumbUrl)) {
			          try (InputStream thumb = new URL(this.thumbUrl).openStream()) {
				          Bitmap localBitmap1R = BitmapFactory.decodeStream(thumb);
				          // Scaled to exactly 100x100 with filtering, whatever the aspect ratio.
				          // The original is recycled at once and the scaled copy inside
				          // bitmapToPngBytes. If decodeStream returns null, createScaledBitmap
				          // throws and the whole share is abandoned.
				          Bitmap localBitmap2R = Bitmap.createScaledBitmap(localBitmap1R, 100, 100, true);
				          localBitmap1R.recycle();
				          localWXMediaMessage.thumbData = CommonUtils.bitmapToPngBytes(localBitmap2R, true);
			          }
	          }
	          SendMessageToWX.Req localReq = new SendMessageToWX.Req();
	          // The transaction id is "webpage" followed by the current time in milliseconds.
	          localReq.transaction = "webpage" == null ? System.currentTimeMillis() + "" : "webpage" + System.currentTimeMillis();
	          localReq.message = localWXMediaMessage;
	          // false sends to a chat session, true to the timeline.
	          localReq.scene = !this.toTimeline ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline;
	          MyApplication.wxApi.sendReq(localReq);
	        }
	        catch (Exception localException)
	        {
	          localException.printStackTrace();
	        }
	        
	        return false;
	      }
}
