package unnamed;

import android.os.AsyncTask;
import android.os.Build;

import cn.zhui.client3244229.MyApplication;
import cn.zhui.client3244229.view.WeShopDetailPageView;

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
            // On API 11 and up the task runs on the shared AsyncTask pool, beside the comment load;
            // older versions fall back to execute().
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                // 使用线程池执行
                pageView.detailTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            } else {
                pageView.detailTask.execute();
            }
        }
        // A global switch turns comment loading off; otherwise comments reload on every refresh.
        if (!MyApplication.commentDisabled) {
            pageView.commentTask = new CommentLoadTask(pageView.activity);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                // 使用线程池执行
                pageView.commentTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            } else {
                pageView.commentTask.execute();
            }
        }
    }
}
