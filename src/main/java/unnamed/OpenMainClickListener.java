/*
 * Click listener that returns to the main screen. CLEAR_TOP finishes the activities above an
 * existing main instance, and SINGLE_TOP makes that instance take the intent instead of being
 * recreated.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client3244229.main;

final class OpenMainClickListener implements View.OnClickListener {
    private ItemAdapter adapter;

    OpenMainClickListener(ItemAdapter itemAdapter) {
        this.adapter = itemAdapter;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(this.adapter.context, main.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        this.adapter.context.startActivity(intent);
    }
}
