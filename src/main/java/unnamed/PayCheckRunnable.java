/*
 * Checks payment status off the UI thread by requesting WsOrderPayCheck with the trade id and the
 * order id list. It then posts a success or failure runnable to the activity's handler, so dialog
 * and activity changes run on the handler's thread.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client3244229.WeShopPayActivity;

final class PayCheckRunnable implements Runnable {
    final DialogInterface dialog;
    final PayCheckClickListener listener;
    
    PayCheckRunnable(PayCheckClickListener listener,DialogInterface dialog){
    	this.listener=listener;
    	this.dialog=dialog;
    }
    
    @Override
    public final void run() {
        try{
            WeShopPayActivity activity = this.listener.activity;
            long TID = WeShopPayActivity.getTradeId(this.listener.activity); //获取，交易单ID
            String orderIds = WeShopPayActivity.getOrderIds(this.listener.activity); //获取，订单ID列表
            // The trade id goes in as a number and the order ids as returned, with no URL
            // encoding.
            String url = UrlConfig.getBaseUrl(activity, "") + "/weshop/order/WsOrderPayCheck." + UrlConfig.fileExtension + "?TID=" + TID + "&TIDs=" + orderIds + UrlConfig.getCommonParams(activity);
            PayCheckResponse dat = new PayCheckResponse(HttpClient.request(activity, url, 0, true, false));
            // Success needs both a successful status and the paid flag; any other reply, or any
            // exception, posts the failure runnable.
            if (dat.result.success && dat.paid) {
                WeShopPayActivity.getHandler(this.listener.activity).post(new PayCheckSuccessRunnable(this));
            } else {
                WeShopPayActivity.getHandler(this.listener.activity).post(new PayCheckFailRunnable(this));          
            }
        }catch (Exception e){
            e.printStackTrace();
            WeShopPayActivity.getHandler(this.listener.activity).post(new PayCheckFailRunnable(this));
        }
    }
}
