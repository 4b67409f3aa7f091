package unnamed;

import cn.zhui.client3244229.view.WeShopOrderCartView;

public final class CartNote {
    public int id;
    /**
     * The note starts as an empty string rather than null.
     */
    String note = "";

    public CartNote(WeShopOrderCartView cartView) {
    }

    /** The note as the shop's row shows it. */
    public String toText() {
        return note;
    }
}
