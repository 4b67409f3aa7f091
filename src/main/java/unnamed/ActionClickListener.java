/*
 * Routes a click on an action item from ActionItemAdapter to ActionDispatcher, choosing the call
 * by the item's type.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3244229.main;

/**
 * 监听动作设定
 */
final class ActionClickListener implements View.OnClickListener {
    private ActionItemAdapter owner;
    private ActionItem actionItem;

    ActionClickListener(ActionItemAdapter actionItemAdapter, ActionItem actionItem) {
        owner = actionItemAdapter;
        this.actionItem = actionItem;
    }


    public final void onClick(View view) {
        // Every type other than 260 goes to dispatch with no extra data. Type 250 reaches the same
        // call through the final else branch.
        if (actionItem.type != 250 && actionItem.type != 260) {
            ActionDispatcher.dispatch(owner.context, actionItem, null);
        }
        else if (actionItem.type == 260) {
            // For type 260, nothing happens when checkLoginOrRedirect returns false. Otherwise the
            // action opens with parameter "1" if the state reports logged in, and "0" if not.
            if (CommonUtils.checkLoginOrRedirect(owner.context)!=false) {
                if (main.getState(owner.activity).loggedIn==true) {
                    ActionDispatcher.openActionWithParam(owner.activity,actionItem, "1", null, null);
                }
                else {
                    ActionDispatcher.openActionWithParam(owner.activity, actionItem, "0", null, null);
                }
            }
        }
        else {
            ActionDispatcher.dispatch(owner.context, actionItem, null);
        }
    }

}
