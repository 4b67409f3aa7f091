/*
 * Starts the camera app to capture a photo into camera.jpg under the app's folder on external
 * storage. It uses request code 1, so the result reaches the host activity's result handling. If
 * external storage is not mounted, it shows a dialog with the storage state instead.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;

import cn.zhui.client3244229.R;
import cn.zhui.client3244229.view.ActionView;

import java.io.File;
import java.io.IOException;

public final class TakePhotoClickListener implements View.OnClickListener
{
	public TakePhotoClickListener(ActionView a)
	{
		this.actionView = a;
	}
	
	private ActionView actionView;
	
	public final void onClick(View view)
	{
		String state = Environment.getExternalStorageState();  //获取外部存储状态
		if (state.equals(Environment.MEDIA_MOUNTED))     //判断SDCard状态
		{
			String camPath = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separatorChar + "Android/data/" + ActionView.getHostActivity(actionView).getPackageName() + "/files/camera.jpg";
			File photoFile = new File(camPath);
			try
			{
				// The file and its folders are created only when missing. A failure is logged, and
				// the capture still starts with the same path.
				if (!photoFile.exists())
				{
					photoFile.getParentFile().mkdirs();   //创建父文件夹
					photoFile.createNewFile(); //创建文件
				}								
			}
			catch (IOException e)
			{
                ServerApi.logError("ZhuiDebug", "Could not create file.", e);  //IO错误
			}
            ServerApi.logDebug("ZhuiDebug",camPath); 
			// A file URI is passed as EXTRA_OUTPUT, so the camera writes the full image to that
			// path.
			Uri photoUri = Uri.fromFile(photoFile);
			Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);  //设置跳转Activity类型
			intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);   //设置额外信息
            ActionView.getHostActivity(actionView).startActivityForResult(intent, 1);
		}			
		else                             //SD卡未加载（挂载）
		{
			// The reported storage state is appended directly after the mount error text in the
			// message.
			new AlertDialog.Builder(ActionView.getHostActivity(actionView)).setMessage(ActionView.getHostActivity(actionView).getString(R.string.sdcard_mount_error)+state).setCancelable(true).create().show();    //创建对话框
		}			
	}
}
