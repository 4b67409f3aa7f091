package unnamed;

import android.app.AlertDialog;
import android.webkit.DownloadListener;

import cn.zhui.client3244229.MyApplication;
import cn.zhui.client3244229.R;
import cn.zhui.client3244229.view.ModulePageView;

/**
 *
 * 点击下载时的提示弹出框
 */
public final class DownloadPromptListener implements DownloadListener{


    public DownloadPromptListener(ModulePageView view) {
        super();
    }

    /**
     * Nothing downloads here. The URL goes to DownloadConfirmClickListener, which acts only if the user
     * confirms. The headers and content length are ignored.
     */
    public final void onDownloadStart(String url, String userAgent,
                                      String contentDisposition, String mimetype, long contentLength) {

        AlertDialog.Builder dialog = new AlertDialog.Builder(MyApplication.appContext);
        dialog.setIcon(R.drawable.icon48x48);
        dialog.setTitle(R.string.dialog_info_title);
        dialog.setMessage(R.string.dialog_msg_confirmdownload);
        dialog.setPositiveButton(R.string.dialog_btn_ok, new DownloadConfirmClickListener(this, url));
        dialog.setNegativeButton(R.string.dialog_btn_cancel, new DownloadCancelClickListener(this));
        dialog.show();
    }

}
