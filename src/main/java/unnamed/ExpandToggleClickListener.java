package unnamed;

import android.os.Build;
import android.view.View;

import cn.zhui.client3244229.view.WeShopDetailPageView;

/**
 * 实现点击“展开全文/收起”的点击监听
 */
final public class ExpandToggleClickListener implements View.OnClickListener {
    private WeShopDetailPageView pageView;// 所属商品详细页面视图

    /**
     * 构造函数
     *
     * @param view 所属商品详细页面视图。
     */
    public ExpandToggleClickListener(WeShopDetailPageView view) {
        pageView = view;
    }

    /**
     * 实现点击展开
     */
    @Override
    public void onClick(View v) {
        // isExpLock is held while an animation runs, so clicks during it are ignored.
        if (!pageView.isExpLock) {
            // When descriptionFolded is true the text is collapsed: show it and grow in steps of 15. Otherwise
            // shrink in steps of 22. ExpandAnimationTask flips descriptionFolded when it finishes.
            if (pageView.descriptionFolded) {
                // 显示
                pageView.contentText.setVisibility(View.VISIBLE);
                // setRotation exists only from API 11, so older devices skip rotating the arrow.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                    pageView.expandToggle.setRotation(180);
                }
                ExpandAnimationTask animation = new ExpandAnimationTask(
                        pageView);
                animation.execute(new Integer[]{
                        Math.abs(pageView.contentText.getHeight()), 15});
            } else {
                // 隐藏
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                    pageView.expandToggle.setRotation(360);
                }
                ExpandAnimationTask animation = new ExpandAnimationTask(
                        pageView);
                animation.execute(new Integer[]{
                        Math.abs(pageView.contentText.getHeight()), -22});
            }
        }
    }
}
