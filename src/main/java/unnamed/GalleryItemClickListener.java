/*
 * Handles a choice in a dialog that lists an ActionResult's items. Entries below the item count
 * dispatch that ActionItem; the entry at exactly the count reruns the gallery fetch on a new
 * thread unless noRetry is set.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import cn.zhui.client3244229.view.CListGalleryView;

public final class GalleryItemClickListener implements android.content.DialogInterface.OnClickListener {
	public GalleryItemClickListener(CListGalleryView galleryview, ActionResult actionresult, Context context1, CharSequence acharsequence[]) {
		gallery = galleryview;
		info = actionresult;
		context = context1;
		items = acharsequence;
	}

	@Override
	public final void onClick(DialogInterface dialoginterface, int i) {
		// For example, with 3 actions, choices 0 to 2 dispatch and choice 3 retries.
		if(i < info.items.size()) {
			ActionDispatcher.dispatch(context, (ActionItem)info.items.get(i), null);
			return;
		}
		// The entry right after the actions retries the load
		if(i == info.items.size() && !info.noRetry) {
			(new Thread(CListGalleryView.getFetchRunnable(gallery))).start();
		} else {
			CharSequence[] sequences = items;
		}
	}

	private CListGalleryView gallery;
	private ActionResult info;
	private Context context;
	private CharSequence items[];
}
