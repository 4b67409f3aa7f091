/*
 * On each touch of the scroll area it dismisses the activity's popup. The activity window becomes
 * untouchable while the tab bar is visible and the sku spinner has a selection other than the
 * first. In every other case the window is touchable.
 */
package unnamed;

import android.view.MotionEvent;

import cn.zhui.client3244229.view.WeShopDetailPageView;

public final class ScrollTouchListener implements ScrollTouchCallback {

	private WeShopDetailPageView view;

	public ScrollTouchListener(WeShopDetailPageView view) {
		this.view = view;
	}

	@Override
	public final void onTouch(MotionEvent event) {
		WeShopDetailPageView.getActivity(view).dismissPopup();
		if ((WeShopDetailPageView.isTabBarVisible(this.view))
                && (WeShopDetailPageView.getSkuSpinner(this.view).getSelectedItemPosition() != 0)) {
			WeShopDetailPageView.getActivity(this.view).window.setTouchable(false);
		} else {
			WeShopDetailPageView.getActivity(this.view).window.setTouchable(true);
		}
	}
}
