/*
 * Touch listener that lets the user drag a view up and down, carrying the left panel with it. A
 * tap without movement brings the toolbar back. The start Y, the moved flag and the dragging flag
 * live on the activity and are shared with HtmlTouchListener, which drags the right panel the same
 * way. Returning false leaves the events to the view as well.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.zhui.client3244229.HtmlModeActivity;

final class HtmlSlidingTouchListener implements View.OnTouchListener {
    private HtmlModeInitializer host;

    HtmlSlidingTouchListener(HtmlModeInitializer htmlModeInitializer) {
        this.host = htmlModeInitializer;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        switch (motionEvent.getAction()) {
            // A press records the raw start Y, clears the moved flag and marks a drag in progress.
            case MotionEvent.ACTION_DOWN:
                HtmlModeActivity.setTouchStartY(this.host.host.activity, (int) motionEvent.getRawY());
                HtmlModeActivity.setMoved(this.host.host.activity, false);
                HtmlModeActivity.setDragging(this.host.host.activity, true);
                break;
            // ACTION_UP without a move brings back a hidden toolbar and hides both side panels. In
            // every case the drag flag is then cleared.
            case MotionEvent.ACTION_UP:
                if (!HtmlModeActivity.isMoved(this.host.host.activity) && HtmlModeActivity.getToolbar(this.host.host.activity).getVisibility() != View.VISIBLE) {
                    HtmlModeActivity.getToolbar(this.host.host.activity).setVisibility(View.VISIBLE);
                    HtmlModeActivity.getLeftPanel(this.host.host.activity).setVisibility(View.GONE);
                    HtmlModeActivity.getRightPanel(this.host.host.activity).setVisibility(View.GONE);
                }
                HtmlModeActivity.setDragging(this.host.host.activity, false);
                break;
            case MotionEvent.ACTION_MOVE:
                // The delta is measured from the last applied position. Example: start 300, finger
                // at 320, view top 100 and bottom 180 give a delta of 20, top 120 and bottom 200.
                int rawY = ((int) motionEvent.getRawY()) - HtmlModeActivity.getTouchStartY(this.host.host.activity);
                int left = HtmlModeActivity.getLeftPanel(this.host.host.activity).getLeft();
                int left2 = view.getLeft();
                int top = rawY + view.getTop();
                int right = HtmlModeActivity.getLeftPanel(this.host.host.activity).getRight();
                int right2 = view.getRight();
                int bottom = rawY + view.getBottom();
                // Moves of 5 pixels or fewer are ignored and the start Y is kept, so small jitters
                // add up until one passes the threshold. Nothing moves unless the activity allows
                // dragging.
                if (HtmlModeActivity.isDraggable(this.host.host.activity) && (Math.abs(top - view.getTop()) > 5 || Math.abs(bottom - view.getBottom()) > 5)) {
                    // The view is clamped to the screen top and to the activity's maximum bottom,
                    // keeping its height. With a maximum of 600, height 80 and bottom 620, the
                    // view lands at 520 to 600.
                    if (top < 0) {
                        top = 0;
                        bottom = view.getHeight() + 0;
                    }
                    if (bottom > HtmlModeActivity.getMaxBottom(this.host.host.activity)) {
                        bottom = HtmlModeActivity.getMaxBottom(this.host.host.activity);
                        top = bottom - view.getHeight();
                    }
                    view.layout(left2, top, right2, bottom);
                    HtmlModeActivity.getLeftPanel(this.host.host.activity).layout(left, top, right, bottom);
                    HtmlModeActivity.setTouchStartY(this.host.host.activity, (int) motionEvent.getRawY());
                    HtmlModeActivity.setMoved(this.host.host.activity, true);
                    break;
                }
        }
        return false;
    }
}
