/*
 * Touch listener for the HTML screen's back button, which the user can also drag up and down with
 * the right panel following. A tap goes back in the web view. With no history, it asks to exit
 * through ExitConfirmListener and ExitCancelListener. Drag state sits on the activity, shared with
 * HtmlSlidingTouchListener.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.MotionEvent;
import android.view.View;

import cn.zhui.client3244229.HtmlModeActivity;
import cn.zhui.client3244229.R;

final class HtmlTouchListener implements View.OnTouchListener {
    /**
     * Read by the exit dialog listeners to reach the activity.
     */
    final HtmlModeInitializer host;

    HtmlTouchListener(HtmlModeInitializer htmlModeInitializer) {
        this.host = htmlModeInitializer;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        boolean consumed = false;
        switch (motionEvent.getAction()) {
            // A press stores the raw start Y, marks a drag and clears the moved flag.
            case MotionEvent.ACTION_DOWN:
                HtmlModeActivity.setTouchStartY(this.host.host.activity, (int) motionEvent.getRawY());
                HtmlModeActivity.setDragging(this.host.host.activity, true);
                HtmlModeActivity.setMoved(this.host.host.activity, false);
                break;
            // ACTION_UP. If the press moved the view, the drag flag is only cleared. Otherwise the
            // web view goes back a page, or the exit prompt is shown when there is no history.
            case MotionEvent.ACTION_UP:
                // On the go-back and exit paths, the dragging flag stays as the press left it.
                if (HtmlModeActivity.isMoved(this.host.host.activity)) {
                    HtmlModeActivity.setDragging(this.host.host.activity, false);
                    break;
                } else if (this.host.host.activity.webView.canGoBack()) {
                    this.host.host.activity.webView.goBack();
                    // Going back and asking to exit consume the event, so the button's click does not
                    // ask again. A drag returns false.
                    consumed = true;
                    break;
                } else {
                    AlertDialog.Builder builder = new AlertDialog.Builder(this.host.host.activity);
                    builder.setIcon(R.drawable.pin);
                    builder.setTitle(R.string.app_name);
                    builder.setMessage(R.string.alert_exit);
                    builder.setPositiveButton(R.string.ok, new ExitConfirmListener(this));
                    builder.setNegativeButton(R.string.cancel, new ExitCancelListener(this));
                    builder.show();
                    consumed = true;
                    break;
                }
            case MotionEvent.ACTION_MOVE:
                // The delta is taken from the last applied Y. The view and the right panel each
                // keep their own left and right, while both take the new top and bottom.
                int rawY = ((int) motionEvent.getRawY()) - HtmlModeActivity.getTouchStartY(this.host.host.activity);
                int left = view.getLeft();
                int left2 = HtmlModeActivity.getRightPanel(this.host.host.activity).getLeft();
                int top = rawY + view.getTop();
                int right = view.getRight();
                int right2 = HtmlModeActivity.getRightPanel(this.host.host.activity).getRight();
                int bottom = rawY + view.getBottom();
                // A move is applied only when it is over 5 pixels and the activity allows
                // dragging. Smaller moves leave the start Y alone and add up. Example: start 400,
                // finger at 403 gives 3 and is ignored; finger at 407 then gives 7 and moves.
                if (HtmlModeActivity.isDraggable(this.host.host.activity) && (Math.abs(top - view.getTop()) > 5 || Math.abs(bottom - view.getBottom()) > 5)) {
                    // The view is clamped to 0 at the top and to the activity's maximum at the
                    // bottom, keeping its height. A top of -12 with height 80 becomes 0 to 80.
                    if (top < 0) {
                        top = 0;
                        bottom = view.getHeight() + 0;
                    }
                    if (bottom > HtmlModeActivity.getMaxBottom(this.host.host.activity)) {
                        bottom = HtmlModeActivity.getMaxBottom(this.host.host.activity);
                        top = bottom - view.getHeight();
                    }
                    view.layout(left, top, right, bottom);
                    HtmlModeActivity.getRightPanel(this.host.host.activity).layout(left2, top, right2, bottom);
                    HtmlModeActivity.setTouchStartY(this.host.host.activity, (int) motionEvent.getRawY());
                    HtmlModeActivity.setMoved(this.host.host.activity, true);
                    break;
                }
        }
        // A press, a drag or an ignored move returns false, so the view still sees them.
        return consumed;
    }
}
