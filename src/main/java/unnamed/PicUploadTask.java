/*
 * Uploads one picture chosen for an evaluation and records the server's answer in that picture's
 * PicGroup. The constructor looks up the group and the picture's Uri by index in the view's
 * preview adapter, so the index must name a picture and not the trailing add entry. The background
 * step posts the picture's bytes. The UI-thread step then either fills the group and redraws the
 * preview, or shows a message.
 */
package unnamed;

import android.net.Uri;
import android.os.AsyncTask;

import cn.zhui.client3244229.view.WeShopEvaluationView;

import org.json.JSONArray;
import org.json.JSONObject;

/** Sends one chosen picture of an evaluation to the server and marks its upload done. */
public final class PicUploadTask extends AsyncTask<Object, Object, JSONObject> {
	private final WeShopEvaluationView view;
	private final PicGroup upload;
	private final Uri picture;

	public PicUploadTask(WeShopEvaluationView view, int index) {
		this.view = view;
		this.upload = view.previewAdapter.getUploadItem(index);
		this.picture = (Uri) view.previewAdapter.getItem(index);
	}

	@Override
	protected final JSONObject doInBackground(Object... params) {
		try {
			// The other server calls append the common parameters after their own, so substring(1)
			// drops the first character of them to let them follow the "?" directly.
			return HttpClient.post(this.view.context, UrlConfig.getBaseUrl(this.view.context, "") + "/weshop/order/WsPicUpload."
					+ UrlConfig.fileExtension + "?" + UrlConfig.getCommonParams(this.view.context).substring(1),
					this.view.context.getContentResolver().openInputStream(this.picture));
		} catch (Exception e) {
			e.printStackTrace();
			// Any failure, including a picture that cannot be opened, ends in null and so in the
			// server-error message.
			return null;
		}
	}

	@Override
	protected final void onPostExecute(JSONObject json) {
		// status is null only when there was no answer at all; a failing answer shows the server's
		// own message.
		ActionResult status = json == null ? null : new ActionResult(json.optJSONObject("StatusInfo"));
		if (status != null && status.success) {
			JSONArray pics = json.optJSONArray("Pics");
			for (int i = 0; pics != null && i < pics.length(); i++) {
				this.upload.pics.add(new PicInfo(pics.optJSONObject(i)));
			}
			// Progress becomes 100 only on success; after a failure it keeps its old value.
			this.upload.progress = 100;
			this.view.previewAdapter.notifyDataSetChanged();
		} else {
			this.view.showMessage(this.view.context, status == null
					? this.view.context.getString(cn.zhui.client3244229.R.string.toast_server_error) : status.message);
		}
	}
}
