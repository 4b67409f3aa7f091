/*
 * Animates the product description open or shut: a background loop publishes steps and sleeps
 * between them, and onProgressUpdate calls the page's adjustContentHeight once per step. The
 * parameters are the total height and a signed per-step delta. A positive delta also plays a short
 * bounce of 10% of the height, back and then forward. The page's isExpLock stays true from
 * onPreExecute until onPostExecute, which then flips descriptionFolded.
 */
package unnamed;

import android.os.AsyncTask;
import android.os.Process;
import android.view.View;

import cn.zhui.client3244229.view.WeShopDetailPageView;

public final class ExpandAnimationTask extends AsyncTask {
    private WeShopDetailPageView pageView;

    ExpandAnimationTask(WeShopDetailPageView view) {
        this.pageView = view;
    }

    /**
     * 动态更新一次进度条的逻辑
     *
     */
    @Override
    protected void onProgressUpdate(Object[] values) {
        Integer[] param = (Integer[]) values;
        // 乘以权重
        int height = Math.abs(param[1]) * param[2];
        // Each update moves by the full delta until the cumulative distance would pass the total,
        // then by only the remainder. With total 100 and delta 15, it moves 15 six times, then 10
        // on the seventh call (100-105=-5, 15-5=10). With delta -22, it moves -22 four times, then
        // -12.
        int max = param[0] - height;
        if (param[1] < 0) {// 隐藏回退
            if (max <= 0) {
                // 负增量
                max = -(Math.abs(param[1]) - Math.abs(max));
            } else {
                max = param[1];
            }
        } else {// 正常显示
            if (max <= 0) {
                // 正增量
                max = Math.abs(param[1]) - Math.abs(max);
            } else {
                max = param[1];
            }
        }
        this.pageView.adjustContentHeight(max);// 更新进度
    }

    @Override
    protected Object doInBackground(Object[] params) {
        return this.animate((Integer[]) params);
    }

    /**
     * 动画执行期间加锁
     */
    @Override
    protected void onPreExecute() {
        this.pageView.isExpLock = true;
        Process.setThreadPriority(-19);
        super.onPreExecute();
    }

    @Override
    protected void onPostExecute(Object result) {
        // descriptionFolded still holds the state from before the animation. A finished collapse hides the
        // text, then the flag flips and the lock is released.
        if (!this.pageView.descriptionFolded.booleanValue()) {
            this.pageView.contentText.setVisibility(View.INVISIBLE);
        }
        this.pageView.descriptionFolded = Boolean.valueOf(!this.pageView.descriptionFolded.booleanValue());
        this.pageView.isExpLock = false;
        super.onPostExecute(result);
    }

    /**
     * 循环发布动画进度
     *
     * @param param param[0]:总高度<br>
     *            param[1]:每步位移<br>
     */
    private Void animate(Integer... param) {
        int step;
        if (param.length == 2) {
            // The step count is the total divided by the delta's size, rounded up, so the last
            // step can carry a remainder. Any parameter count other than two publishes nothing.
            step = param[0] / Math.abs(param[1]);
            if (param[0] % Math.abs(param[1]) != 0) {
                step++;
            }
            for (int index = 0; index < step; index++) {
                this.publishProgress(new Integer[]{param[0], param[1], index + 1});
                try {
                    Thread.sleep(2L);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }

            // 位移抵消，即回退
            if (param[1] > 0) {
                // 回退高度为总高度的10%
                int rollBackHeight = param[0] * 10 / 100;
                // 先反向回退
                int quarterStep = Math.abs(param[1] / 4);
                // The bounce uses a quarter of the delta. Total 100 and delta 15 give rollback 10,
                // quarter 3 and 4 steps, moving -3,-3,-3,-1 and then +3,+3,+3,+1, so the height
                // ends where the forward run left it.
                step = rollBackHeight / quarterStep;
                if (rollBackHeight % Math.abs(param[1] / 4) != 0) {
                    step++;
                }
                for (int index = 0; index < step; index++) {
                    this.publishProgress(new Integer[]{rollBackHeight, -param[1] / 4, index + 1});
                    try {
                        Thread.sleep(20L);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
                // 再位移回去
                for (int i = 0; i < step; i++) {
                    this.publishProgress(new Integer[]{rollBackHeight, param[1] / 4, i + 1});
                    try {
                        Thread.sleep(10L);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        return null;
    }
}
