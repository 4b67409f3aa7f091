package unnamed;

import android.view.View;

import cn.zhui.client3244229.view.BaseMenuBar;

/**
 * Click listener used for handling the click events on the menu bar.
 * 
 */
public final class MenuBarClickListener implements View.OnClickListener {

    private BaseMenuBar bar;

    /**
     * Instantiates the click listener used by the menu bar.
     * 
     * @param bar The menu bar to toggle.
     */
    public MenuBarClickListener(BaseMenuBar bar) {
        this.bar = bar;
    }

    /**
     * Handles the click from the user.
     * 
     * @param v The view that is being clicked.
     */
    @Override
    public final void onClick(View v) {
        // The bar itself decides between opening and closing, so one listener serves it in either
        // state.
        bar.toggle();
    }
}
