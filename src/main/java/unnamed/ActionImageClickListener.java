package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client3244229.ImageViewDialogActivity;
import cn.zhui.client3244229.view.ActionView;

/**
 * Click listener to respond to the user tapping on an image card item.
 * 
 */
public final class ActionImageClickListener implements View.OnClickListener {

    private ActionGroup item;
    private ActionView actionView;

    /**
     * Instantiates the click listener used by the image card in the action
     * component.
     * 
     * @param actionView The action view parent.
     * @param item The item whose source is shown in the image dialog.
     */
    public ActionImageClickListener(ActionView actionView, ActionGroup item) {
        this.actionView = actionView;
        this.item = item;
    }

    /**
     * Handles the click from the user on the Image Card Item.
     * 
     * @param v The view that is being clicked.
     */
    @Override
    public final void onClick(View v) {
        // Opens the image dialog activity on top of the action view's activity.
        Intent sIntent = new Intent(ActionView.getActivity(actionView), ImageViewDialogActivity.class);
        // The item's source id travels under the "SourceID" key, which the opened activity has to
        // use as well.
        sIntent.putExtra("SourceID", item.sourceId);
        ActionView.getActivity(actionView).startActivity(sIntent);
    }
}
