/*
 * On click, builds an action item of type 200009 whose parameter is "&hpUid=" plus the thumbnail's
 * uid, and dispatches it with the detail page's activity. It reaches the page through the
 * adapter's package-private field.
 */
package unnamed;

import android.view.View;

final class ThumbnailClickListener implements View.OnClickListener {
    private ThumbnailAdapter adapter;
    private AvatarItem thumbItem;

    ThumbnailClickListener(ThumbnailAdapter adapter, AvatarItem thumbItem) {
        this.adapter = adapter;
        this.thumbItem = thumbItem;
    }

    @Override
    public void onClick(View v) {
        ActionItem actionItem = new ActionItem();
        actionItem.actionType = 200009;
        actionItem.actionParam = "&hpUid=" + this.thumbItem.uid;
        ActionDispatcher.dispatch(this.adapter.pageView.activity,
                actionItem, null);
    }
}
