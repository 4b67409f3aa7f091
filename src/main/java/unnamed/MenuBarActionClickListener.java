/*
 * Click handler that the menu list adapter attaches to rows of item type 102; it reaches the bar
 * through the adapter and ignores the tap when the bar has no dispatcher.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3244229.view.BaseMenuBar;

/**
 * Runs the menu bar's dispatcher, if it has one.
 * 
 */
final class MenuBarActionClickListener implements View.OnClickListener {
    private ActionListAdapter adapter;

    MenuBarActionClickListener(ActionListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View v) {
        if (BaseMenuBar.getDispatcher(adapter.bar) != null) {
        	BaseMenuBar.getDispatcher(adapter.bar).dispatch();
        }
    }
}
