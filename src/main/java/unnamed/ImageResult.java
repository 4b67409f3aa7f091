package unnamed;

import android.graphics.Bitmap;

import org.json.JSONException;
import org.json.JSONObject;

/** A downloaded image; its status succeeds when the bytes decoded. */
public class ImageResult {
	public ActionResult status;
	public Bitmap bitmap;

	public ImageResult(Bitmap bitmap) throws JSONException {
		this.bitmap = bitmap;
		status = new ActionResult(new JSONObject().put("Success", bitmap != null));
	}
}
