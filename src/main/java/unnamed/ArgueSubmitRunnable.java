/*
 * Sends the complaint for one order to the server off the UI thread and acts on the reply. It
 * builds a GET URL from the base URL, the order's action parameters, the message text and the
 * common parameters. It then reads the StatusInfo object of the JSON reply into an ActionResult.
 */
package unnamed;

import android.widget.Toast;

import cn.zhui.client3244229.R;
import cn.zhui.client3244229.WeShopArgueActivity;

import java.net.URLEncoder;

final class ArgueSubmitRunnable implements Runnable {
	private ArgueSubmitListener listener;
	
	ArgueSubmitRunnable( ArgueSubmitListener listener){
		this.listener = listener;
	}
	@Override
	public final void run(){
		try{
			final WeShopArgueActivity activity = listener.activity;
			String orderJson = WeShopArgueActivity.getOrder(listener.activity).actionParam;
            String argueText = WeShopArgueActivity.getMessageInput(listener.activity).getText().toString(); //获取，投诉信息文本
            // The order parameters are appended as they are after the question mark, so they must
            // already be in query form; only the message text is URL-encoded.
            String url = UrlConfig.getBaseUrl(activity, "") + "/weshop/order/WsOrderArgue." + UrlConfig.fileExtension + "?" + orderJson + "&msg=" + URLEncoder.encode(argueText) + UrlConfig.getCommonParams(activity); 
            // Any network or parse failure jumps to the catch block, which dismisses the dialog
            // and shows the server error message.
            ActionResult result = new ActionResult( HttpClient.request(activity, url, 0, true, false).getJSONObject("StatusInfo")); //提交数据到后台
            WeShopArgueActivity.getProgressDialog(this.listener.activity).dismiss(); //隐藏对话框
            if (!result.success){
                // a toast has to be shown from the UI thread
                final String message = result.message;
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
                    }
                });
            }else{
                // On success the activity finishes with result code 60235 for its caller.
                this.listener.activity.setResult(60235);
                this.listener.activity.finish();
            }
		}catch (Exception e) {
			e.printStackTrace();
			WeShopArgueActivity.getProgressDialog(this.listener.activity).dismiss();
			ActionDispatcher.showMessage(this.listener.activity, this.listener.activity.getString(R.string.toast_server_error), null);
		}
	}
}
