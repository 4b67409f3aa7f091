/*
 * Auto-scrolls the product picture gallery one item per tick, bouncing between the first and last
 * picture. It clears the page's galleryTouched flag on every tick.
 */
package unnamed;

import cn.zhui.client3244229.view.WeShopDetailPageView;

/**
 * 画廊自动滚动的任务
 */
public final class GalleryAutoScroller implements Runnable {
    private WeShopDetailPageView pageView;

    /**
     * 构造函数
     *
     * @param view 所属商品详细页面视图。
     */
    public GalleryAutoScroller(WeShopDetailPageView view) {
        this.pageView = view;
    }

    /**
     * 实现滚动的逻辑
     */
    @Override
    public void run() {
        int current;
        // The loop scrolls every 3 seconds until the thread is interrupted, as the page's destroy
        // does.
        while (true) {
            try {
                Thread.sleep(3 * 1000);// 停滞3秒
            } catch (InterruptedException e) {
                return;
            }
            // The position is read before scrolling, so the direction flips on the tick that
            // starts at an end. With 4 pictures, the tick starting at position 3 still calls
            // scrollToNext and then sets scrollBackward; later ticks move left until one starts at
            // 0.
            current = this.pageView.gallery.getSelectedItemPosition();
            this.pageView.galleryTouched = false;
            if (this.pageView.scrollBackward) {
                this.pageView.gallery.scrollToPrevious();
                if (current <= 0) {
                    this.pageView.scrollBackward = !this.pageView.scrollBackward;
                }
            } else {
                this.pageView.gallery.scrollToNext();
                // 到了画廊的最右边
                if (current >= this.pageView.detail.shop.pictures.size() - 1) {
                    this.pageView.scrollBackward = !this.pageView.scrollBackward;
                }
            }
        }
    }
}
