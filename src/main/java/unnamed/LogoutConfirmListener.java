/*
 * Logs the user out once they confirm in the account dialog. It clears the shared login string and
 * the stored login string, user name and password. It then resets TSID and haveSend in the app
 * preferences, sets result 1 and finishes the activity.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;

final class LogoutConfirmListener implements DialogInterface.OnClickListener {
	private AccountClickListener accountListener;
	
    LogoutConfirmListener(AccountClickListener listener){
    	accountListener = listener;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which){
        UrlConfig.loginStr = "";
        SharedPreferences.Editor editor = accountListener.panel.activity.getSharedPreferences("login", Context.MODE_PRIVATE).edit();
        editor.putString("loginstr", "");
        editor.putString("username", "");
        editor.putString("password", "");
        // commit writes synchronously, so the cleared values are saved before the activity
        // finishes.
        editor.commit();
        accountListener.panel.activity.setResult(1);
        SharedPreferences sp = accountListener.panel.activity.getBaseContext().getSharedPreferences("cn.zhui.client3244229_preferences", Context.MODE_PRIVATE);
        PreferenceStore pref = new PreferenceStore(sp);
        pref.putString("TSID", "");
        pref.putBoolean("haveSend", false);
        accountListener.panel.activity.finish();
    }

}
