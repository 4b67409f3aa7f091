/*
 * Each click starts a new thread that runs this same object. It builds the user-name edit URL with
 * the trimmed name and the password, each URL-encoded, and adds the common parameters. It then
 * reads StatusInfo from the reply and shows its message. On success it saves the trimmed name
 * under "username" in the "login" preferences and finishes the activity. Any exception, including
 * a reply without StatusInfo, shows the server-error message instead.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.EditText;

import cn.zhui.client3244229.ChangeUsernameActivity;
import cn.zhui.client3244229.R;

import java.net.URLEncoder;

/** Sends the new user name with the password off the main thread; on success keeps the name and closes. */
final class ChangeUsernameSubmitListener implements View.OnClickListener, Runnable {
	private final ChangeUsernameLayout layout;
	private final EditText usernameText;
	private final EditText passwordText;

	/**
	 * The activity argument is not stored; run takes the activity from the layout.
	 */
	ChangeUsernameSubmitListener(ChangeUsernameLayout layout, ChangeUsernameActivity activity, EditText usernameText, EditText passwordText) {
		this.layout = layout;
		this.usernameText = usernameText;
		this.passwordText = passwordText;
	}

	@Override
	public final void onClick(View view) {
		// Each click starts its own thread, so two quick clicks send two requests.
		new Thread(this).start();
	}

	@Override
	public final void run() {
		ChangeUsernameActivity activity = layout.activity;
		// The name is trimmed and the password is not, so the saved name equals the one sent.
		String username = usernameText.getText().toString().trim();
		try {
			ActionResult result = new ActionResult(HttpClient.request(activity, UrlConfig.getBaseUrl(activity, "") + "/passport/UserNameEdit."
					+ UrlConfig.fileExtension + "?UserName=" + URLEncoder.encode(username) + "&PassWord="
					+ URLEncoder.encode(passwordText.getText().toString()) + UrlConfig.getCommonParams(activity), 0, false, true)
					.getJSONObject("StatusInfo"));
			ActionDispatcher.showMessage(activity, result.message, null);
			if (result.success) {
				activity.getSharedPreferences("login", Context.MODE_PRIVATE).edit().putString("username", username).commit();
				activity.finish();
			}
		} catch (Exception e) {
			e.printStackTrace();
			ActionDispatcher.showMessage(activity, activity.getString(R.string.toast_server_error), null);
		}
	}
}
