package unnamed;

import android.content.Context;

import cn.zhui.client3244229.R;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/** The server's "StatusInfo": whether a request succeeded, its message and follow-up items. */
public class ActionResult implements Serializable {
	public boolean success;
	public boolean confirmed;
	public String message = "";
	public int returnCode;
	public int status;
	public ArrayList items;
	/** Whether a dialog of the items leaves out the retry entry. */
	public boolean noRetry;
	/** False while a listed answer has further pages. */
	public boolean complete;

	public ActionResult(JSONObject statusInfo) {
		success = statusInfo.optBoolean("Success");
		confirmed = statusInfo.optBoolean("Confirmed", success);
		message = statusInfo.optString("Message");
		returnCode = statusInfo.optInt("ReturnCode");
		status = statusInfo.optInt("Status");
		items = parseItems(statusInfo.optJSONArray("Items"));
		noRetry = statusInfo.optBoolean("NoRetry");
		complete = statusInfo.optBoolean("Complete", true);
	}

	/** The choices a refused load offers: the items' titles, retry unless the server refuses it, then last. */
	public CharSequence[] choices(Context context, int last) {
		ArrayList labels = new ArrayList();
		for (Object item : items) {
			labels.add(((ActionItem) item).title);
		}
		if (!noRetry) {
			labels.add(context.getString(R.string.dialog_retry));
		}
		labels.add(context.getString(last));
		return (CharSequence[]) labels.toArray(new CharSequence[labels.size()]);
	}

	public static ArrayList parseItems(JSONArray array) {
		ArrayList list = new ArrayList();
		for (int i = 0; array != null && i < array.length(); i++) {
			list.add(new ActionItem(array.optJSONObject(i)));
		}
		return list;
	}
}
