package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client3244229.main;

/**
 * Provides a listener for the home item within the side navigation.
 * 
 */
final class HomeClickListener implements View.OnClickListener {
    private ActionListAdapter adapter;

    HomeClickListener(ActionListAdapter adapter) {
        this.adapter = adapter;
    }

    /**
     * Toggles the menu bar and opens the home activity.
     * 
     * @param v The view that is being clicked.
     */
    @Override
    public final void onClick(View v) {
        // Closes the side menu before going home.
        adapter.bar.toggle();
        Intent sIntent = new Intent(adapter.activity, main.class);
        // CLEAR_TOP with SINGLE_TOP returns to an existing home instance and finishes the
        // activities above it. The intent is delivered to that instance instead of recreating it.
        sIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        sIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        adapter.activity.startActivity(sIntent);
    }
}
