package unnamed;

import android.view.animation.Animation;

import cn.zhui.client3244229.view.BaseMenuBar;

/**
 * Animation listener which is attached to the animation to open the menu bar.
 * 
 */
public final class MenuBarOpenAnimationListener implements Animation.AnimationListener {

    private BaseMenuBar bar;

    /**
     * Instantiate the open animation listener for the menu bar.
     * 
     * @param barView Is the BaseMenuBar being attached to the animation.
     */
    public MenuBarOpenAnimationListener(BaseMenuBar barView) {
        this.bar = barView;
    }

    /**
     * Invoked when the animation starts to open the menu bar.
     * 
     * @param anim The animation being called by the parent.
     */
    @Override
    public final void onAnimationStart(Animation anim) {
    	// The animating flag stays raised for the whole opening and is cleared only when it ends.
    	BaseMenuBar.setAnimating(bar, true);
    }

    /**
     * Invoked when the animation ends.
     * 
     * @param anim The animation being called by the parent.
     */
    @Override
    public final void onAnimationEnd(Animation anim) {
    	// Open is set before animating is cleared, so when the flag drops the bar already reports
    	// its final state.
    	BaseMenuBar.setOpen(bar, true);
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
