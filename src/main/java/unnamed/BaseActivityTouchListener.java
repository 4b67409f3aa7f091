/*
 * Passes each touch on its view to the activity's handleTouch and returns false, so the event is
 * not consumed and normal handling goes on.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.zhui.client3244229.BaseActivity;

public final class BaseActivityTouchListener implements View.OnTouchListener {
    private BaseActivity activity;

    public BaseActivityTouchListener(BaseActivity baseActivity) {
        this.activity = baseActivity;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        this.activity.handleTouch();
        return false;
    }
}
