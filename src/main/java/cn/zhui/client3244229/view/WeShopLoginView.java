/*
 * Builds the phone login screen from its layout and wires each button to its own listener class,
 * which is given this view. Those listeners reach the activity, the main-thread handler, the input
 * manager, both inputs and the send-code button only through the static getters below. They report
 * a refusal through showError.
 */
package cn.zhui.client3244229.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import cn.zhui.client3244229.BaseActivity;
import cn.zhui.client3244229.R;

import unnamed.LoginErrorDialogListener;
import unnamed.PhoneLoginClickListener;
import unnamed.ProfileFirstClickListener;
import unnamed.ProfileSecondClickListener;
import unnamed.SendCodeClickListener;

/** The shop's login by phone: the number, a code the server sends to it, and the login. */
public class WeShopLoginView extends LinearLayout {
	private final BaseActivity activity;
	/**
	 * Bound to the main looper, so anything posted through getHandler runs on the UI thread even
	 * when it is posted from a background thread.
	 */
	private final Handler handler = new Handler(Looper.getMainLooper());
	private final InputMethodManager inputManager;
	private final EditText phoneInput;
	private final EditText codeInput;
	private final Button sendCodeButton;

	public WeShopLoginView(BaseActivity activity) {
		super(activity);
		this.activity = activity;
		inflate(activity, R.layout.weshop_login, this);
		inputManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
		phoneInput = (EditText) findViewById(R.id.login_phone);
		codeInput = (EditText) findViewById(R.id.login_code);
		sendCodeButton = (Button) findViewById(R.id.login_send_code);
		// The send-code button is the only button kept in a field, so it can be reached later
		// through getSendCodeButton; the other buttons are wired and not kept.
		sendCodeButton.setOnClickListener(new SendCodeClickListener(this));
		findViewById(R.id.login_submit).setOnClickListener(new PhoneLoginClickListener(this));
		findViewById(R.id.login_shop_first).setOnClickListener(new ProfileFirstClickListener(this));
		findViewById(R.id.login_shop_second).setOnClickListener(new ProfileSecondClickListener(this));
	}

	/** Shows the server's refusal in a dialog that the user closes. */
	public static void showError(WeShopLoginView view, Activity activity, String message) {
		// Static and given the view explicitly, so that classes outside the view can raise the
		// dialog; its one button is handled by a listener holding this view.
		new AlertDialog.Builder(activity).setTitle(R.string.dialog_info_title).setMessage(message)
				.setPositiveButton(R.string.dialog_btn_ok, new LoginErrorDialogListener(view)).show();
	}

	/**
	 * The static getters give the listener classes access to the private fields; each one returns
	 * the field itself.
	 */
	public static BaseActivity getActivity(WeShopLoginView view) {
		return view.activity;
	}

	public static Handler getHandler(WeShopLoginView view) {
		return view.handler;
	}

	public static InputMethodManager getInputManager(WeShopLoginView view) {
		return view.inputManager;
	}

	public static EditText getPhoneInput(WeShopLoginView view) {
		return view.phoneInput;
	}

	public static EditText getCodeInput(WeShopLoginView view) {
		return view.codeInput;
	}

	public static Button getSendCodeButton(WeShopLoginView view) {
		return view.sendCodeButton;
	}
}
