package unnamed;

import cn.zhui.client3244229.view.WeShopOrderCartView;

public final class CartNote {
    public int id;
    /**
     * The note starts as an empty string rather than null.
     */
    String note = "";

    public CartNote(WeShopOrderCartView paramWeShopOrderCartView) {
    }
}
