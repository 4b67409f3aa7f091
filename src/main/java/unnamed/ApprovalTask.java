/*
 * Background step of an approval. It builds the approval URL, requests it, reads the StatusInfo
 * object into a result and posts a success or failure task to the list's handler, so the UI work
 * runs there.
 */
package unnamed;

import cn.zhui.client3244229.BaseActivity;
import cn.zhui.client3244229.view.WeShopCommentListView;

final class ApprovalTask implements Runnable {

	final ApprovalClickListener owner;

	ApprovalTask(ApprovalClickListener parent) {
		this.owner = parent;
	}

	@Override
	public final void run() {
		try {
			BaseActivity activity = this.owner.adapter.activity;
			long commentId = this.owner.item.id;
			String baseUrl = UrlConfig.getBaseUrl(activity, "");
			String weshopUrl = baseUrl + "/weshop/item/WsCommentApproval." + UrlConfig.fileExtension;
			// For comment id 42 the URL is the base URL, /weshop/item/WsCommentApproval., the
			// configured extension, ?commentId=42 and then the common parameters.
			String url = weshopUrl + "?commentId=" + commentId + UrlConfig.getCommonParams(activity);
			ActionResult result = new ActionResult(
					HttpClient.request(activity, url, 0, true, false).getJSONObject("StatusInfo"));
			if (result.success) {
				WeShopCommentListView.getHandler(this.owner.adapter.owner).post(new ApprovalSuccessTask(this, result));
			} else {
				WeShopCommentListView.getHandler(this.owner.adapter.owner).post(new ApprovalFailTask(this, result));
			}
		} catch (Exception e) {
			e.printStackTrace();
			// Any exception still posts a task that hides the loading dialog, so the dialog is not
			// left open.
			WeShopCommentListView.getHandler(this.owner.adapter.owner).post(new ApprovalDismissTask(this));
		}
	}
}
