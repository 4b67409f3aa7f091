package unnamed;

import android.view.View;

import cn.zhui.client3244229.view.ActionView;

/**
 * Click listener to respond to the user tapping the send button.
 * 
 */
public final class ActionSendClickListener implements View.OnClickListener {

    private ActionResponse menuItem;
    private ActionView actionView;

    /**
     * Instantiates the click listener used by the send button in the action
     * component.
     * 
     * @param actionView The action view parent.
     * @param menu The response whose first item is launched.
     */
    public ActionSendClickListener(ActionView actionView, ActionResponse menu) {
        this.actionView = actionView;
        menuItem = menu;
    }

    /**
     * Handles the click from the user tapping the send button.
     * 
     * @param v The view that is being clicked.
     */
    @Override
    public final void onClick(View v) {
        // Only the first item of the response is launched, together with the comment info's zid.
        // An empty item list throws here.
        ActionView.launchAction(actionView, ActionView.getActivity(actionView),
                (ActionItem) menuItem.items.get(0), ActionView.getCommentInfo(actionView).zid);
    }
}
