/*
 * Positive button of the exit prompt that HtmlTouchListener shows: it sets the activity's result
 * to OK, clears the application session, then ends the process.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

import cn.zhui.client3244229.MyApplication;

final class ExitConfirmListener implements DialogInterface.OnClickListener {
    private HtmlTouchListener touchListener;

    ExitConfirmListener(HtmlTouchListener htmlTouchListener) {
        this.touchListener = htmlTouchListener;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        this.touchListener.host.host.activity.setResult(Activity.RESULT_OK);
        MyApplication.instance.clearSession();
        // System.exit does not return, so the result and the session must be handled before it.
        System.exit(0);
    }
}
