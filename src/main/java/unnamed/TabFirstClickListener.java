/*
 * Click listener that switches the detail page to tab 1 through setTab. The page view is the only
 * state it keeps.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3244229.view.WeShopDetailPageView;

/**
 * 点击第一个Tab的监听器
 */
final public class TabFirstClickListener implements View.OnClickListener {
    private WeShopDetailPageView pageView;

    /**
     * 构造函数
     *
     * @param view 所属商品详细页面视图。
     */
    public TabFirstClickListener(WeShopDetailPageView view) {
        pageView = view;
    }

    /**
     * 实现点击事件
     */
    @Override
    public void onClick(View v) {
        pageView.setTab(1);
    }
}
