/*
 * Handles payment result messages for PaylistActivity. Only messages with what == 1 are processed.
 * Their obj string is checked against the signing key from the stored PayResponse, then parsed for
 * its resultStatus code to decide between finishing the activity and showing an error dialog.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import cn.zhui.client3244229.PaylistActivity;

public final class PayResultHandler extends Handler {

	private PaylistActivity activity;

	public PayResultHandler(PaylistActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void handleMessage(Message message) {
		try {
			String result = (String) message.obj;
			switch (message.what) {
			default:
				break;

			case 1:
				this.activity.dismissProgressDialog();
				String text = result;
				try {
					// Take the "{code}" part that follows resultStatus=
					int start = text.indexOf("resultStatus=");
					int j = start + "resultStatus=".length();
					int end = text.indexOf("}", j);
					String status = text.substring(j, end + 1);

					PayResultParser parser = new PayResultParser(text);
					// A checkSign result of 1 shows an error dialog without looking at the status.
					if (((PayResultParser) parser).checkSign(PaylistActivity.getPayResponse(this.activity).signKey) == 1) {
						ServerApi.showDialog(this.activity, this.activity.getString(2131165224),
								this.activity.getResources().getString(2131165416), 17301543);
					} else if (status.equals("{9000}")) {
						// Only status {9000} ends the activity, using the action item's uiControl
						// as the result code.
						this.activity.setResult(this.activity.actionItem.uiControl);
						this.activity.finish();
					} else {
						// Other codes look up a string named alpay_error_ plus the code without
						// braces, for example alpay_error_123. A missing name makes getString
						// throw, which falls to the catch below.
						ServerApi.showDialog(this.activity, this.activity.getString(2131165224),
								this.activity.getString(this.activity
										.getResources()
										.getIdentifier(
												"alpay_error_" + status.substring(1, status.length() - 1), "string",
												this.activity.getPackageName())), 2130837752);
					}
				} catch (Exception e) {
					e.printStackTrace();
					// Any parse failure, such as a missing closing brace, shows the raw result
					// text instead.
					ServerApi.showDialog(this.activity, this.activity.getString(2131165224), result, 2130837752);
				}
				break;
			}

			super.handleMessage(message);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
