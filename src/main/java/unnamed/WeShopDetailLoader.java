package unnamed;

import android.os.Build;

import cn.zhui.client3244229.MyApplication;
import cn.zhui.client3244229.view.WeShopDetailPageView;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * 当前商品刷新时载入数据
 */
final public class WeShopDetailLoader implements RefreshCallback {
    private WeShopDetailPageView pageView;
    private DetailPageConfig config;

    /**
     * 商品详细页面刷新加载任务的构造函数。
     *
     * @param view 商品详细页面视图。
     * @param page 商品详细页面配置对象。
     */
    public WeShopDetailLoader(WeShopDetailPageView view, DetailPageConfig page) {
        pageView = view;
        config = page;
    }

    /**
     * 实现刷新方法，用于执行刷新。
     */
    @Override
    final public void onRefresh() {
        // Product details reload only when product info exists and the page config asks for a
        // refresh. Comment loading below does not depend on this check.
        if (pageView.productInfo != null && config.page.needRefresh) {
            pageView.detailTask = new ProductRequestTask(pageView.activity, pageView.productInfo, null, config.params);
            // On API 11 and up the task runs on a new pool of its own; older versions fall back to
            // execute().
            if (Build.VERSION.SDK_INT >= 11) {
                // 使用线程池执行
                pageView.detailTask.executeOnExecutor(new ThreadPoolExecutor(3, 100, 0, TimeUnit.MILLISECONDS, new LinkedBlockingQueue()));
            } else {
                pageView.detailTask.execute();
            }
        }
        // A global switch turns comment loading off; otherwise comments reload on every refresh.
        if (!MyApplication.commentDisabled) {
            pageView.commentTask = new CommentLoadTask(pageView.activity);
            if (Build.VERSION.SDK_INT >= 11) {
                // 使用线程池执行
                pageView.commentTask.executeOnExecutor(new ThreadPoolExecutor(3, 100,
                        0, TimeUnit.MILLISECONDS,
                        new LinkedBlockingQueue()));
            } else {
                pageView.commentTask.execute();
            }
        }
    }
}
