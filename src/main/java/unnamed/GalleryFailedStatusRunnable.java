/*
 * Posted to the gallery's handler by GalleryFetchRunnable when the server answers with a failed
 * status; run passes that status and the hosting Activity to the gallery's showResultError.
 */
package unnamed;

import cn.zhui.client3244229.view.CListGalleryView;

import java.util.ArrayList;
import java.util.HashMap;

final class GalleryFailedStatusRunnable implements Runnable {
	GalleryFailedStatusRunnable(GalleryFetchRunnable galleryfetchrunnable, ActionResult actionresult, String s) {
		owner = galleryfetchrunnable;
		info = actionresult;
		text = s;
	}

	@Override
	public final void run() {
		owner.gallery.showResultError(CListGalleryView.getActivity(owner.gallery), info);
		ArrayList arraylist = new ArrayList();
		HashMap hashmap = new HashMap();
		hashmap.put("text", text);
		arraylist.add(hashmap);
	}

	private GalleryFetchRunnable owner;
	private ActionResult info;
	private String text;
}
