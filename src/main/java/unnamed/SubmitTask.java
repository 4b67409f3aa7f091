/*
 * Sends the evaluation from a worker thread and posts every outcome to the evaluation view's
 * handler, so toasts, messages and finishing run on that handler's thread. A topic action goes
 * through ServerApi.submitTopic. Otherwise an order-finish URL is built and requested, and the
 * reply's StatusInfo object decides between an error message and finishing.
 */
package unnamed;

import cn.zhui.client3244229.BaseActivity;
import cn.zhui.client3244229.R;

import java.net.URLEncoder;

final class SubmitTask implements Runnable {
    final SubmitClickListener submitClick;
    private String picIds;

    /**
     * 构造函数。
     *
     * @param listener 所属提交按钮单击事件处理者。
     * @param pidies   图片编号列表。
     */
    SubmitTask(SubmitClickListener listener, String pidies) {
        submitClick = listener;
        picIds = pidies;
    }

    public void run() {
        // Any exception in either path, such as a failed request, is caught below and posted as a
        // ShowExceptionRunnable.
        try {
            String msg = submitClick.evaluationView.commentEdit.getText().toString();
            // An empty comment with at least one picture id is replaced by the title_img_share
            // text. An empty comment with no pictures is sent empty.
            if (msg.equals("") && !picIds.equals("")) {
                msg = submitClick.evaluationView.context.getString(R.string.title_img_share);
            }
            if (submitClick.actionItem.postAsTopic) {
                //提交内容，并获取提交结果
                HistoryItem ret = ServerApi.submitTopic(submitClick.evaluationView.context,
                        0, msg, 0, 0, 0, picIds, submitClick.evaluationView.SHOPINFO);
                if (!ret.status.success) {
                    //显示消息提示
                    submitClick.evaluationView.handler.post(new ShowSubmitResultMessageRunnable(this, ret));
                } else {
                    //提示信息
                    submitClick.evaluationView.handler.post(new FinishWithCancelRunnable(this));
                }
            } else {
                //构造服务器请求地址
                BaseActivity activity = submitClick.evaluationView.context;
                String shopinfo = submitClick.evaluationView.SHOPINFO;
                String pId = picIds;
                // The URL joins the base address, the order-finish path and the file extension.
                // The shop info comes first as query parameters, followed by the URL-encoded
                // message and picture ids, then the common parameters.
                String url = UrlConfig.getBaseUrl(activity, "") + "/weshop/order/WsOrderFinish." +
                        UrlConfig.fileExtension + "?" +
                        shopinfo +
                        "&msg=" + URLEncoder.encode(msg) +
                        "&PicIds=" + URLEncoder.encode(pId) + UrlConfig.getCommonParams(activity);
                //请求远程服务，并获取返回的状态信息
                ActionResult statusResult = new ActionResult(
                        HttpClient.request(activity, url, 0, true, false).getJSONObject("StatusInfo"));
                if (!statusResult.success) {
                    //在UI线程中显示错误
                    submitClick.evaluationView.handler.post(new ShowStatusErrorRunnable(this, statusResult));
                } else {
                    //在UI线程中结束页面
                    submitClick.evaluationView.handler.post(new FinishWithSuccessRunnable(this));
                }
            }
        } catch (Exception e) {
            //在UI线程中显示异常信息
            submitClick.evaluationView.handler.post(new ShowExceptionRunnable(this, e));
        }
    }
}
