package unnamed;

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

	public static ArrayList parseItems(JSONArray array) {
		ArrayList list = new ArrayList();
		for (int i = 0; array != null && i < array.length(); i++) {
			list.add(new ActionItem(array.optJSONObject(i)));
		}
		return list;
	}
}
