/*
 * Calls the server's automatic registration endpoint in the background, then acts on the outcome
 * in onPostExecute on the UI thread. On success it sets UrlConfig.loginStr, stores the login
 * string, user name and password in the "login" preferences, sets main.registered, reloads the
 * main content and counts down main's latch, the same latch SplashImageLoadTask counts down. A
 * refused registration posts RegisterFailRunnable, and a missing response shows a server-error
 * toast.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.widget.Toast;

import cn.zhui.client3244229.R;
import cn.zhui.client3244229.main;

// Registers an account for this device automatically and stores the returned login
public final class RegisterTask extends AsyncTask {
	Context context;
	private String errorMessage;
	RegisterResponse result;
	private boolean success = false;

	public RegisterTask(Context context) {
		this.context = context;
	}

	@Override
	protected final Object doInBackground(Object... args) {
		try {
			String baseUrl = UrlConfig.getBaseUrl(this.context, "");
			// The URL is the base URL plus "/passport/UserRegAuto." with the configured file
			// extension, the DevName query taken from resources, and the common parameters.
			String url = (baseUrl + "/passport/UserRegAuto." + UrlConfig.fileExtension + "?DevName=" + this.context.getString(R.string.devname)) + UrlConfig.getCommonParams(this.context);
			this.result = new RegisterResponse(HttpClient.request(this.context, url, 0, false,true));
			this.success = this.result.status.success;
			this.errorMessage = this.result.status.message;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return Boolean.valueOf(this.success);
	}

	@Override
	protected final void onPostExecute(Object result) {
		if (this.success) {
			UrlConfig.loginStr = this.result.loginStr;
			String password = this.result.password;
			// The credentials dialog appears only when the registerLoginMode resource is empty;
			// the response message becomes its title.
			if (this.context.getString(R.string.registerLoginMode).equals("")) {
				new AlertDialog.Builder(this.context).setIcon(R.drawable.info).setTitle(this.errorMessage).setMessage(this.context.getString(R.string.dialog_title_success) + "：\n\n" + this.context.getString(R.string.dialog_msg_username) + "：" + this.result.userName + this.context.getString(R.string.dialog_msg_password) + "：" + password + "\n\n" + this.context.getString(R.string.dialog_msg_info)).show();
			}
			// commit() writes the preferences synchronously, so they are saved before the content
			// reload starts.
			SharedPreferences.Editor edit = this.context.getSharedPreferences("login", Context.MODE_PRIVATE).edit();
			edit.putString("loginstr", this.result.loginStr);
			edit.putString("username", this.result.userName);
			edit.putString("password", password);
			edit.commit();
			main.registered = true;
			ServerApi.log("reg success");
			main.reloadContent(this.context);
			// The latch is counted down only on this success path.
			main.getLatch().countDown();
			ServerApi.logDebug("ZhuiDebug", "latch.countDown()");
		} else if (this.result != null) {
			main.getHandler().post(new RegisterFailRunnable(this));
		} else {
			Toast.makeText(this.context, R.string.toast_server_error, Toast.LENGTH_SHORT).show();
		}
		super.onPostExecute(result);
	}
}
