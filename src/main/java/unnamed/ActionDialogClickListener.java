package unnamed;

import android.content.DialogInterface;

import cn.zhui.client3244229.view.ActionView;

/**
 * Click listener to respond to the user pressing a menu item.
 * 
 */
public final class ActionDialogClickListener implements DialogInterface.OnClickListener {

    private ActionResult menu;
    private ActionView actionView;
    private CharSequence[] items;

    /**
     * Instantiates the click listener used by the dialog menu for the action
     * component.
     * 
     * @param actionView The action view parent.
     * @param menu The result holding the menu items.
     * @param items The labels shown in the dialog.
     */
    public ActionDialogClickListener(ActionView actionView, ActionResult menu, CharSequence[] items) {
        this.actionView = actionView;
        this.menu = menu;
        this.items = items;
    }

    /**
     * Handles the click from the user.
     * 
     * @param dialog The dialog that is being clicked.
     * @param which The menu item position clicked.
     */
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Dialog positions map as follows: 0 to size-1 are menu items, and size is load-more while
        // the list is incomplete. When the list is complete, position size falls to the close
        // check instead.
        if (which < menu.items.size()) {
            // If its a menu item.
            ActionDispatcher.dispatch(ActionView.getActivity(actionView), (ActionItem) menu.items.get(which), null);
        } else if ((which == menu.items.size()) && (!menu.complete)) {
            // If it's the load more item on a non-complete list, load more items.
            ActionView.getProgressDialog(actionView).show();
            // The progress dialog is shown first, and the load-more task then runs on its own
            // thread.
            new Thread(ActionView.getLoadMoreTask(actionView)).start();
        } else if (which == (items.length - 1)) {
            // If it's the close item then finish the activity.
            ActionView.getActivity(actionView).finish();
        }
    }
}
