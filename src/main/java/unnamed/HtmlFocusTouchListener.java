/*
 * Touch listener for the HTML screen. In full-screen mode, any touch swaps a visible toolbar for
 * the two side panels. On press and release it gives the touched view focus. It returns false, so
 * the view still handles every event itself.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.zhui.client3244229.HtmlModeActivity;

final class HtmlFocusTouchListener implements View.OnTouchListener {
    private HtmlModeInitializer host;

    HtmlFocusTouchListener(HtmlModeInitializer htmlModeInitializer) {
        this.host = htmlModeInitializer;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        if (this.host.host.activity.displaySettings.fullScreen && HtmlModeActivity.getToolbar(this.host.host.activity).getVisibility() == View.VISIBLE) {
            HtmlModeActivity.getToolbar(this.host.host.activity).setVisibility(View.GONE);
            HtmlModeActivity.getLeftPanel(this.host.host.activity).setVisibility(View.VISIBLE);
            HtmlModeActivity.getRightPanel(this.host.host.activity).setVisibility(View.VISIBLE);
        }
        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_UP:
                // Focus is requested only when the view lacks it, so repeated taps do not reset
                // it.
                if (!view.hasFocus()) {
                    view.requestFocus();
                    break;
                }
                break;
        }
        return false;
    }
}
