/*
 * When the dialog button is pressed, marks the HTML activity's result as RESULT_OK, asks the
 * application to exit, then ends the process with System.exit(0).
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

import cn.zhui.client3244229.MyApplication;

final class ExitDialogAltListener implements DialogInterface.OnClickListener {
    private HtmlModeExitPromptAlt prompt;

    ExitDialogAltListener(HtmlModeExitPromptAlt htmlModeExitPromptAlt) {
        this.prompt = htmlModeExitPromptAlt;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        this.prompt.initializer.activity.htmlActivity.setResult(Activity.RESULT_OK);
        MyApplication.instance.exitApp();
        System.exit(0);
    }
}
