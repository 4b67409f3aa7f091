/*
 * On a press of the dialog button, reached through the prompt's initializer, sets RESULT_OK on the
 * HTML activity, calls exitApp on the application and stops the process with System.exit(0).
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

import cn.zhui.client3244229.MyApplication;

final class ExitDialogListener implements DialogInterface.OnClickListener {
    private HtmlModeExitPrompt prompt;

    ExitDialogListener(HtmlModeExitPrompt htmlModeExitPrompt) {
        this.prompt = htmlModeExitPrompt;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        this.prompt.initializer.activity.htmlActivity.setResult(Activity.RESULT_OK);
        MyApplication.instance.exitApp();
        System.exit(0);
    }
}
