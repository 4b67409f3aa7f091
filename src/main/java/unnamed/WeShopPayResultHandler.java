/*
 * Turns a payment result message into what the pay screen shows next. For message 1, obj carries
 * the raw result text, and the activity is first told the payment returned. If the signature check
 * against the order's verify key gives 1, a success notice is shown. Otherwise the bracketed
 * resultStatus code decides between two paths: finish with a result and open a follow-up screen,
 * or show an error text taken from string resources. Other message codes get no handling of their
 * own.
 */
package unnamed;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import cn.zhui.client3244229.BaseActivity;
import cn.zhui.client3244229.R;
import cn.zhui.client3244229.WeShopPayActivity;

public final class WeShopPayResultHandler extends Handler {
    private WeShopPayActivity activity;

    public WeShopPayResultHandler(WeShopPayActivity weShopPayActivity) {
    	this.activity=weShopPayActivity;
	}
    
	@Override
	public final void handleMessage(Message msg){
	    try{
	        String resultText = (String)msg.obj;
	        switch (msg.what){
	        case 1:
	            this.activity.onPayReturned();
	            try{
	                // start points just past "resultStatus="; for "resultStatus={9000};memo=" the
	                // substring runs from '{' through the first '}' after it, giving "{9000}".
	                int start = resultText.indexOf("resultStatus=") + "resultStatus=".length();
	                String status = resultText.substring(start, resultText.indexOf("}", start) + 1);
	                // When checkSign returns 1, only the success notice is shown and the status is
	                // never looked at.
	                if (new PayResultParser(resultText).checkSign(WeShopPayActivity.getOrderConfig(this.activity).verifyKey) == 1){
	                    ServerApi.showDialog(this.activity, this.activity.getString(R.string.Dialog_Title_Notice), this.activity.getResources().getString(R.string.Pay_PayOK), android.R.drawable.ic_dialog_alert);
	                    break;
	                }
	                // The result code set here depends on the request code the activity was
	                // started with; the follow-up screen is then started with request code 60234.
	                if (status.equals("{9000}")){
	                	if(WeShopPayActivity.getRequestCode(this.activity)!=60235)
		                	this.activity.setResult(1);
		                else
		                	this.activity.setResult(60235);
		                this.activity.finish();
		                Intent gorderIntent = new Intent(this.activity.getBaseContext(), BaseActivity.class);
		                ActionItem gorderItem = new ActionItem();
		                gorderItem.type = 200003;
		                gorderIntent.putExtra("buyok", true);
		                gorderIntent.putExtra("toUID", WeShopPayActivity.getToUid(this.activity));
		                gorderIntent.putExtra("ActionItem", gorderItem);
		                this.activity.startActivityForResult(gorderIntent, 60234);
		                break;
	                }
					// Stripping the braces gives the resource name, so "{4000}" becomes
					// alpay_error_4000. If no such string exists, getIdentifier yields 0,
					// getString throws, and the catch below shows the raw text instead.
					ServerApi.showDialog(this.activity, this.activity.getString(R.string.Dialog_Title_Notice), this.activity.getString(this.activity.getResources().getIdentifier("alpay_error_" + status.substring(1, -1 + status.length()), "string", this.activity.getPackageName())), 2130837752);
					break;
	            }catch (Exception ex){
	                ex.printStackTrace();
	                ServerApi.showDialog(this.activity, this.activity.getString(R.string.Dialog_Title_Notice), resultText, 2130837752);
	                break;
	            }
	        default:
	            break;
	        }
	        super.handleMessage(msg);
	    }
	    catch (Exception e)
	    {
	      e.printStackTrace();
	    }
	}
}
