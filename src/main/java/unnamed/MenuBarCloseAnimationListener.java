package unnamed;

import android.view.animation.Animation;

import cn.zhui.client3244229.view.BaseMenuBar;

/**
 * Animation listener which is attached to the animation to close the menu bar.
 * 
 */
public final class MenuBarCloseAnimationListener implements Animation.AnimationListener {
    private BaseMenuBar bar;

    /**
     * Instantiate the close animation listener for the menu bar.
     * 
     * @param barView Is the BaseMenuBar being attached to the animation.
     */
    public MenuBarCloseAnimationListener(BaseMenuBar barView) {
        this.bar = barView;
    }

    /**
     * Invoked when the animation starts to close the menu bar.
     * 
     * @param anim The animation being called by the parent.
     */
    @Override
    public final void onAnimationStart(Animation anim) {
    	// The animating flag stays raised for the whole closing and is cleared only when it ends.
    	BaseMenuBar.setAnimating(bar, true);
    }

    /**
     * Invoked when the animation ends.
     * 
     * @param anim The animation being called by the parent.
     */
    @Override
    public final void onAnimationEnd(Animation anim) {
    	// Open is cleared before animating is cleared, so the bar never reports idle while still
    	// marked open.
    	BaseMenuBar.setOpen(bar, false);
    	BaseMenuBar.setAnimating(bar, false);
    }

    /**
     * Invoked when the animation repeats.
     * 
     * @param anim The animation being called by the parent.
     */
    @Override
    public final void onAnimationRepeat(Animation anim) {
        // This does nothing.
    }
}
