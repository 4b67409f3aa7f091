/*
 * Static helpers for the app's UI code: converting between drawables, bitmaps and PNG bytes,
 * greying out images, hashing strings to hex MD5, formatting numbers, converting between dp and
 * pixels, and looking up resource ids by name. One helper sends the user to login when no session
 * is active. The methods keep no state of their own and read only MyApplication.isLoggedIn.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;
import android.view.Display;

import cn.zhui.client3244229.BaseActivity;
import cn.zhui.client3244229.MyApplication;

import java.io.ByteArrayOutputStream;
import java.security.MessageDigest;

public final class CommonUtils {
  static {
    String[] domains = { ".taobao.com", ".tmall.com", ".alipay.com", ".etao.com" };
  }
  
  /**
   * Draws at intrinsic size, using ARGB_8888 unless the drawable reports PixelFormat.OPAQUE. On out of
   * memory a partly drawn bitmap is recycled but still returned, so callers must check isRecycled
   * as well as null.
   */
  public static Bitmap drawableToBitmap(Drawable paramDrawable)
  {
    Bitmap localBitmap = null;
    try 
      {
      // A drawable with no intrinsic size reports -1, and createBitmap rejects a non-positive size
      // with IllegalArgumentException, which this catch does not handle.
      localBitmap = Bitmap.createBitmap(paramDrawable.getIntrinsicWidth(), paramDrawable.getIntrinsicHeight(), 
        paramDrawable.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888 : Bitmap.Config.RGB_565);
      
      Canvas localCanvas = new Canvas(localBitmap);
      paramDrawable.setBounds(0, 0, paramDrawable.getIntrinsicWidth(), paramDrawable.getIntrinsicHeight());
      paramDrawable.draw(localCanvas);
      return localBitmap;
      } catch (OutOfMemoryError e) {
    	  if (localBitmap != null && !localBitmap.isRecycled()) localBitmap.recycle();
      }
    return localBitmap;
  }

  public static String md5(String paramString)
  {
    String str;
    StringBuffer localStringBuffer;
    int i;
    try  
    {
    	byte[] arrayOfByte;
      
      MessageDigest localMessageDigest = MessageDigest.getInstance("MD5");
      localMessageDigest.update(paramString.getBytes("US-ASCII"));
      arrayOfByte = localMessageDigest.digest();
      localStringBuffer = new StringBuffer();
      // Each byte becomes two lowercase hex digits, high nibble first, so the 16-byte digest
      // yields 32 characters; for example, byte 0x0A gives '0' then 'a'.
      for (i = 0; ; i++) {
        if (i >= arrayOfByte.length)
          return localStringBuffer.toString();
        localStringBuffer.append(Character.forDigit((arrayOfByte[i] & 0xF0) >> 4, 16));
        localStringBuffer.append(Character.forDigit(arrayOfByte[i] & 0xF, 16));
      }
    } catch (Exception ex) {
      ex.printStackTrace();
      // Any failure, including a null argument or a missing MD5 provider, yields an empty string
      // rather than an exception.
      str = "";
    }
    return str;
  }
  
  public static String formatWithCommas(String number) {
	  // Walks from the right in steps of three, prefixing ',' plus each group, and modekey ends at
	  // the start of the leftmost full group. For "1234567", xunhuan 4 adds ",567", then 1 adds
	  // ",234", and "1" is prefixed to give "1,234,567". For "123" the loop never runs and the
	  // string is returned whole; "" returns "".
	  int xunhuan = number.length() - 3;
	  int modekey = number.length();
	  String str = "";
	  for (; xunhuan>0; xunhuan=xunhuan-3) {		  
		  str = "," + number.substring(xunhuan, xunhuan+3) + str;
		  modekey = xunhuan;
	  }
	  if (modekey>0) str = number.substring(0, modekey) + str;
	  return str;
  }
  
  public static Bitmap toGrayscaleBitmap(Bitmap paramBitmap)
  {
    int i = paramBitmap.getHeight(); int j = paramBitmap.getWidth();
    Bitmap bitmapRet0 = null;
    try  
  	  {
         bitmapRet0 = Bitmap.createBitmap(j, i, Bitmap.Config.ARGB_8888);
        } catch (OutOfMemoryError e3) {
      	  bitmapRet0 = Bitmap.createBitmap(j, i, Bitmap.Config.ARGB_8888);
      	}
    Canvas localCanvas = new Canvas(bitmapRet0);
    Paint localPaint = new Paint();
    ColorMatrix localColorMatrix = new ColorMatrix();
    // Saturation 0 maps every colour to its luminance, and alpha 120 of 255 also makes the copy
    // semi-transparent, giving a faded grey image the size of the input.
    localColorMatrix.setSaturation(0.0F);
    ColorMatrixColorFilter localColorMatrixColorFilter = new ColorMatrixColorFilter(localColorMatrix);
    localPaint.setColorFilter(localColorMatrixColorFilter);
    localPaint.setAlpha(120);
    localCanvas.drawBitmap(paramBitmap, 0.0F, 0.0F, localPaint);
    return bitmapRet0;
  }
  
	  public static Drawable bitmapToDrawable(Bitmap bp) {
	      Drawable bmpDraw = new BitmapDrawable(bp);
	      return bmpDraw;
	  }	
  
	  /**
	   * Width in dp is truncated, so 1080 px at density 3.0 gives 360 and 720 px at 1.5 gives 480.
	   */
	  public  static int  getScreenWidthDp(Activity context){
		  DisplayMetrics dm = new DisplayMetrics(); 
		  Display display = context.getWindowManager().getDefaultDisplay();  
		  display.getMetrics(dm);  
		  int devWidht = dm.widthPixels; 
		  float density = dm.density; 
		  int widthDp = (int)(devWidht / density);
	    
	    return widthDp;
	  }
	  
	  public static int dpToPx(Context context, int DpSpSize) {
		    // Adding 0.5 before the int cast rounds non-negative values to the nearest pixel: 11
		    // dp at density 1.5 is 16.5, plus 0.5 gives 17.
		    return (int) (DpSpSize
		            * context.getResources().getDisplayMetrics().density + 0.5f);
		  } 

	  /**
	   * Same rounding for fractional input: 2.5 dp at density 3.0 is 7.5, which gives 8.
	   */
	  public static int dpToPxFloat(Context context, float DpSpSize) {
		    return (int) (DpSpSize
		            * context.getResources().getDisplayMetrics().density + 0.5f);
		  }
	  
	  /**
	   * Scales size linearly against a 320-pixel baseline, with screen widths above 320 capped at
	   * 320, so non-negative sizes never grow. Size 100 at width 240 gives 100*240/320 = 75, while
	   * at width 480 it stays 100; integer division truncates.
	   */
	  public static int scaleByWidth(int size, int newScreenWidth, boolean byOldWidth) {
		  //按照320像素320像素的X坐标倍数整
		  
		  int scaleWidth = 320;
		  int inPx = newScreenWidth;
		  if (newScreenWidth > 320) inPx = 320;
		  
		  int result = size*inPx/scaleWidth;
		  
		  return result;
	  }
	  
	  //bitmap转为png二进制数组
	  public static byte[] bitmapToPngBytes(Bitmap bitmap, boolean recycle) {
		  ByteArrayOutputStream baos = new ByteArrayOutputStream();
		  // PNG is lossless, so the quality value 100 has no effect on the output.
		  bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
		  
		  // Recycling happens only after compress has written the pixels to the stream; when
		  // recycle is true the caller must not use the bitmap afterwards.
		  if(recycle) bitmap.recycle();
		  
		  //转为二进制数据
		  byte[] byteArray = baos.toByteArray();
		  // Closing a ByteArrayOutputStream has no effect, and the bytes were already taken above.
		  try { baos.close(); } catch (Exception e) {  e.printStackTrace(); }
		  
		  return byteArray;
	  }
	  
	  /**
	   * Returns true at once when logged in. Otherwise it starts BaseActivity for result under
	   * request code 60234 with an ActionItem of type 200001 and returns false, so callers should
	   * stop their own action. The context must be an Activity, or the cast throws
	   * ClassCastException.
	   */
	  public static boolean checkLoginOrRedirect(Context context) {
		 boolean loginOK = false;
	     if (MyApplication.isLoggedIn)
	     {
	    	 loginOK = true;
	     } else {
	      Intent intent = new Intent(context, BaseActivity.class);
	      ActionItem actionitem = new ActionItem();
	      actionitem.actionType = 200001;
	      intent.putExtra("ActionItem", actionitem);
	      ((Activity)context).startActivityForResult(intent, 60234);
	     }
	 	return loginOK;
	   }
	  
	  
	  public static int getLayoutId(Context context,String str){
		// getIdentifier returns 0 when the app package has no resource of that name and type; the
		// same holds for the two lookups below.
		int id = context.getResources().getIdentifier(str, "layout", context.getPackageName());
		return id;
	  }
	  
	  public static int getDrawableId(Context context,String str){
			int id = context.getResources().getIdentifier(str, "drawable", context.getPackageName());
			return id;
		  }
	  
	  public static int getViewId(Context context, String str){
			int id = context.getResources().getIdentifier(str, "id",context.getPackageName());
			return id;		  
	  }
	  
	  public static String formatTwoDecimals(double price) {
		  // The default locale is used, so the decimal separator may be a comma; 2.5 formats as
		  // "2.50".
		  return String.format("%.2f", price);
	  }
	    
}
