/*
 * Loads one image off the main thread for ImageLoader and shows it in a RoundImageView. The
 * background step reads its arguments in a fixed order (context, URL, serial number, compact mode,
 * display mode, load type). By load type it fetches a MediaStore thumbnail, decodes a local file,
 * or downloads to a private cache file and decodes that, optionally downsampled to about 200 px.
 * onPostExecute caches the bitmap in the loader's shared bitmapCache and starts queued
 * PendingImageTasks. It sets the bitmap only on a view still bound to this task, using the default
 * image on failure.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.provider.MediaStore;

import cn.zhui.client3244229.R;
import cn.zhui.client3244229.component.RoundImageView;

import java.io.FileOutputStream;
import java.lang.ref.WeakReference;
import java.util.concurrent.RejectedExecutionException;

//异步任务，获取图片
final class ImageDownloadTask extends AsyncTask {

  /**
   * Weak, so a pending task does not keep a discarded view from being collected.
   */
  private final WeakReference viewRef;

  private ImageLoader loader;
  
  /**
   * Set from the sixth argument on the background thread and read again on the main thread to
   * decide caching.
   */
  private int loadType;

  String imageUrl;

  // 在后台线程里执行耗时的加载图片操作 

  protected final Object doInBackground(Object[] params) {
    return decodeBitmap(params);
  }  

  // 此方法在主线程执行，任务执行的结果作为此方法的参数返回

  protected final void onPostExecute(Object result) {
	    Bitmap bitmap = (Bitmap) result;
    if (isCancelled()) {
      // With bitmap set to null, a cancelled task follows the failure path below.
      bitmap = null;
    }
    if (bitmap != null) {
      
      //添加到缓存
      if (this.loadType != 4) {
	      // Locked because ImageLoader shares the cache; type 4 results, which come from
	      // MediaStore thumbnails, are not cached.
	      synchronized (this.loader.bitmapCache) {
	          this.loader.bitmapCache.put(imageUrl, bitmap);
	      }  
      }
      
      //执行之前等待的下载任务
      int i = 0;
      
      // Index i advances only past tasks already running or finished. A started task is removed,
      // so the next one shifts into slot i. Any exception stops the loop and leaves the rest
      // queued.
      while (i < loader.pendingTasks.size()) {
      	PendingImageTask mi = (PendingImageTask)loader.pendingTasks.get(i);
      	
      	try {
	          // An AsyncTask can be executed only once, hence the status check; the arguments
	          // follow the order decodeBitmap reads.
	          if (mi.task.getStatus() != Status.RUNNING &&  mi.task.getStatus() != Status.FINISHED){
	          	mi.task.execute(mi.context , mi.imageUrl, mi.serialNumber,  mi.compactMode , mi.displayMode , mi.loadType);
	          	loader.pendingTasks.remove(i);//从等待list中删除
	          } else {
	          	i++;
	          }
      	} catch (RejectedExecutionException e) {
      		e.printStackTrace();
      		break;
      	} catch(IllegalStateException e) {
      		e.printStackTrace();
      		break;
      	} catch(Exception e) {
      		e.printStackTrace();
      		break;
      	}
      }

    } else {
        //下载失败
        ServerApi.log("ImageDownload ERROR", "bitmap = null");
        ServerApi.log("ImageDownload ERROR", "bitmapURL =" + this.imageUrl);
        try {
	        // The default image is shown in place of the failed one and is never cached; if
	        // loading it runs out of memory, bitmap stays null.
	        Resources r = loader.context.getResources(); 
	        Drawable defaultBMP = r.getDrawable(R.drawable.image_default);
	        bitmap = ((BitmapDrawable) defaultBMP).getBitmap();
        } catch (OutOfMemoryError e2) {  }
        
    }
    
    if (viewRef != null) {
	    	RoundImageView view = (RoundImageView)viewRef.get(); 
	    	// The bitmap is applied only when ImageLoader.getTask reports this task for the
	    	// view.
	    	if (this == ImageLoader.getTask(view)) {
	          view.setImageBitmap(bitmap);
	    }
    	}
  }
  

  public ImageDownloadTask(ImageLoader loader, RoundImageView view) {
    this.loader = loader;
    this.viewRef = new WeakReference(view);
  }  

  private Bitmap decodeBitmap(Object[] params) {
    BitmapFactory.Options localOptions = new BitmapFactory.Options();
    // RGB_565 uses 2 bytes per pixel instead of 4 and drops alpha. These options apply to the
    // thumbnail and cache-file decodes, not to case 6.
    localOptions.inDither = false;
    localOptions.inPreferredConfig = Bitmap.Config.RGB_565;
    
    Context context = (Context) params[0];
    this.imageUrl = (String) params[1];
    String serialNumber = (String) params[2];
    Bitmap res = null;
    int compactMode = 0;
    if (params.length>2) compactMode = (Integer) params[3];
    int displayMode = 0;
    if (params.length>3) displayMode = (Integer) params[4];
    this.loadType = (Integer) params[5];
    
    // For a URL without the image-server host string, types below 4 are forced to 2, so only URLs
    // with that host take the resolve path (1) or the downsample path (3).
    if (this.imageUrl.indexOf("img.imageserver.example")<0 && loadType<4) {
      //非图片服务器域名
      loadType = 2;
    }
    
    // An empty URL yields null, which onPostExecute treats as a failure and replaces with the
    // default image.
    if (this.imageUrl.equals("")) return null;
    if(this.loadType == 1){
      // Type 1 rewrites the URL through ServerApi using the serial number, then downloads it like
      // the default case.
      this.imageUrl = ServerApi.resolveImageUrl(context, this.imageUrl, serialNumber);
    }
    try {
    switch (loadType){
      case 4:
      case 5:
        // For types 4 and 5 the URL holds a MediaStore image id; a non-numeric value throws
        // NumberFormatException, which the outer catch logs, and the result is null.
        res = MediaStore.Images.Thumbnails.getThumbnail(context.getContentResolver(), Long.parseLong(this.imageUrl), MediaStore.Images.Thumbnails.MINI_KIND, localOptions);
        break;
      case 6:
        res = BitmapFactory.decodeFile(imageUrl);
      break;
      case 2:
      case 3:
      default:	      	
	        // The same URL always maps to the same private cache file, which each call
	        // rewrites.
	        String UrlMD5FileName = "APP_ICONCACHE_" + CommonUtils.md5(this.imageUrl);
	        
	        if (context == null) {
	          ServerApi.log("ImageDownload ERROR", "UrlMD5FileName = " + UrlMD5FileName);
	          ServerApi.log("ImageDownload ERROR", "context = null");
	        }
	        
	        // MODE_PRIVATE truncates any earlier file of this name, so old cache content is
	        // replaced before the download.
	        FileOutputStream localOutputStream = context.openFileOutput(UrlMD5FileName, Context.MODE_PRIVATE);
	        boolean downloadOK = false;
	        int retryTimes = 0;
	        
	        try {
	          //下载
	          HttpClient.download(context, this.imageUrl, localOutputStream);
	          downloadOK = true;
	        } 
	        catch (Exception e) {
	          
	          // Up to three retries follow the first failure, four attempts in all, each writing the
	          // same stream from its start.
	          while (retryTimes < 3) {
	          try {
	            ServerApi.log("ImageDownload ERROR", "retry");   
	            ServerApi.log("ImageDownload ERROR", "retry imageUrl = " + this.imageUrl);
	            // Truncating to zero also moves the shared file position back to 0, so a retry
	            // overwrites the partial data instead of appending after it.
	            localOutputStream.getChannel().truncate(0);
	            HttpClient.download(context, this.imageUrl, localOutputStream);
	            downloadOK = true;
	            break;
	          }
	          catch (Exception ex) {
	              retryTimes++;
	          }
	          }
	        }
	        
	        // After total failure the cache file is deleted, so the decode below finds no file and
	        // returns null.
	        if (!downloadOK) {
	          context.deleteFile(UrlMD5FileName);
	          localOutputStream.close();
	        }
	          
	        switch (loadType) {
	          case 2:
	            res = BitmapFactory.decodeFile(context.getFileStreamPath(UrlMD5FileName).getAbsolutePath(), localOptions);
	          break;
	          case 3:
	            default: 
	              // The first pass reads only the dimensions. inSampleSize is then the larger of
	              // width/200 and height/200, so a 1600x900 image gives 8 and decodes to about
	              // 200x112. Images under 200 px give 0, which BitmapFactory treats as 1, and
	              // other values are rounded down to a power of two.
	              localOptions.inJustDecodeBounds = true;
	        
	            res = BitmapFactory.decodeFile(context.getFileStreamPath(UrlMD5FileName).getAbsolutePath(), localOptions);
	            
	            try {
	              
	              int mImageHeight = localOptions.outHeight;
	              int mImageWidth = localOptions.outWidth;
	              int mWidth = mImageWidth / 200;
	              int mHeight = mImageHeight / 200;
	              // 缩小200*200的图片
	        
	              localOptions.inSampleSize = (mWidth > mHeight ? mWidth : mHeight);
	              localOptions.inJustDecodeBounds = false;
	
	              res = BitmapFactory.decodeFile(context.getFileStreamPath(UrlMD5FileName).getAbsolutePath(), localOptions);
	
	            } catch (OutOfMemoryError e3) { }
	        }
      break;
    }
    } catch (OutOfMemoryError e2) { 
    } catch (Exception e) {
	        ServerApi.log("ImageDownload ERROR", "imageUrl = " + imageUrl);
	        e.printStackTrace();
    }

    return res;
  }


}
