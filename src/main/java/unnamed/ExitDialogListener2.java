package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

import cn.zhui.client3244229.MyApplication;

/**
 * The confirm action of the exit prompt. It sets the result, clears the session, then ends the
 * whole process.
 */
final class ExitDialogListener2 implements DialogInterface.OnClickListener {
    private HtmlTouchListener touchListener;

    ExitDialogListener2(HtmlTouchListener htmlTouchListener) {
        this.touchListener = htmlTouchListener;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        this.touchListener.host.host.activity.setResult(Activity.RESULT_OK);
        MyApplication.instance.clearSession();
        System.exit(0);
    }
}
