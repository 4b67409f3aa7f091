/*
 * Applies a loaded order submit info on the UI thread. On success it stores the info on the submit
 * view and, for each preselected coupon or bonus, swaps that discount into the total and redraws
 * the total text. On failure it shows the status message. Each swap passes the view's previous
 * amount to revertDiscount, stores the newly parsed amount, then passes that to applyDiscount.
 */
package unnamed;

import cn.zhui.client3244229.view.WeShopOrderSubmitView;

final class SubmitResultUpdater implements Runnable {
    private OrderSubmitInfoLoader loader;

    private OrderSubmitInfo info;

    SubmitResultUpdater(OrderSubmitInfoLoader loader, OrderSubmitInfo info) {
        this.loader = loader;
        this.info = info;
    }

    @Override
    public final void run() {
        if (this.info.status.success) {
            WeShopOrderSubmitView.setSubmitInfo(this.loader.listener.view, this.info);
            // Coupon handling needs a positive coupon count and a non-null, non-empty selected
            // value, and that value must parse as a double or parseDouble throws.
            if (this.info.couponInfo.count > 0)
                if ((this.info.couponInfo.selected != null) && (this.info.couponInfo.selected.value != null)
                        && (!this.info.couponInfo.selected.value.equals(""))) {
                    WeShopOrderSubmitView.revertDiscount(this.loader.listener.view,
                            WeShopOrderSubmitView.getCouponDiscount(this.loader.listener.view));
                    // A selected value of "8.50" is stored as a coupon discount of 8.5.
                    WeShopOrderSubmitView.setCouponDiscount(this.loader.listener.view, Double
                            .parseDouble(this.info.couponInfo.selected.value));
                    WeShopOrderSubmitView.applyDiscount(this.loader.listener.view,
                            WeShopOrderSubmitView.getCouponDiscount(this.loader.listener.view));
                    // The total shows the currency symbol and two decimals, so 42.5 reads as the
                    // symbol followed by 42.50.
                    WeShopOrderSubmitView.getTotalView(this.loader.listener.view)
                            .setText(
                                    WeShopOrderSubmitView.getCurrencySymbol(this.loader.listener.view)
                                            + String.format("%.2f",
                                                    Double.valueOf(WeShopOrderSubmitView
                                                            .getTotalPrice(this.loader.listener.view))));
                }
            // Unlike the coupon case, bonuses need no positive count, only a non-null bonusInfo
            // and selected with a non-empty value; selected.value itself must not be null.
            if ((this.info.bonusInfo != null) && (this.info.bonusInfo.selected != null)
                    && (!this.info.bonusInfo.selected.value.equals(""))) {
                WeShopOrderSubmitView.revertDiscount(this.loader.listener.view,
                        WeShopOrderSubmitView.getBonusDiscount(this.loader.listener.view));
                WeShopOrderSubmitView.setBonusDiscount(this.loader.listener.view, Double
                        .parseDouble(this.info.bonusInfo.selected.value));
                WeShopOrderSubmitView.applyDiscount(this.loader.listener.view,
                        WeShopOrderSubmitView.getBonusDiscount(this.loader.listener.view));
                WeShopOrderSubmitView
                        .getTotalView(this.loader.listener.view)
                        .setText(
                                WeShopOrderSubmitView.getCurrencySymbol(this.loader.listener.view)
                                        + String.format("%.2f", Double
                                                .valueOf(WeShopOrderSubmitView
                                                        .getTotalPrice(this.loader.listener.view))));
            }
        } else {
            // A failed status leaves the stored info and the totals unchanged and only shows the
            // message.
            WeShopOrderSubmitView.showMessage(this.loader.listener.view, WeShopOrderSubmitView
                    .getHostActivity(this.loader.listener.view), this.info.status.message);
        }
    }
}
