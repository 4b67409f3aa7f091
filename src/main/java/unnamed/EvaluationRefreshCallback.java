/*
 * On refresh, reloads comments by handing the view's own comment field to its loadComment, so
 * whatever that field holds at refresh time is used.
 */
package unnamed;

import cn.zhui.client3244229.view.WeShopEvaluationView;

/**
 * 评论视图的刷新回调
 */
public final class EvaluationRefreshCallback implements RefreshCallback {
    private WeShopEvaluationView evaluationView;

    /**
     * 构造函数
     *
     * @param view 所属评论视图。
     */
    public EvaluationRefreshCallback(WeShopEvaluationView view) {
        evaluationView = view;
    }

    @Override
    public void onRefresh() {
        evaluationView.loadComment(evaluationView.comment);
    }
}
