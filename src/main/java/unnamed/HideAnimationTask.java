/*
 * Runnable that fades the HTML screen's hint view from opaque to transparent over one second and
 * sets it GONE, so it no longer takes layout space or touches.
 */
package unnamed;

import android.view.View;
import android.view.animation.AlphaAnimation;

import cn.zhui.client3244229.HtmlModeActivity;

public final class HideAnimationTask implements Runnable {
    private HtmlModeActivity activity;

    public HideAnimationTask(HtmlModeActivity htmlModeActivity) {
        this.activity = htmlModeActivity;
    }

    @Override
    public final void run() {
        AlphaAnimation alphaAnimation = new AlphaAnimation(1.0f, 0.0f);
        alphaAnimation.setDuration(1000);
        HtmlModeActivity.getHintView(this.activity).startAnimation(alphaAnimation);
        HtmlModeActivity.getHintView(this.activity).setVisibility(View.GONE);
    }
}
