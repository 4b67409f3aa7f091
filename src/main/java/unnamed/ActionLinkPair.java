/*
 * Mutable holder for two strings, set in the constructor and read or replaced through the public
 * first and second fields.
 */
package unnamed;

import cn.zhui.client3244229.view.ActionView;

public final class ActionLinkPair {
    public String first;
    public String second;

    /**
     * Creates a pair of two strings.
     */
    public ActionLinkPair(ActionView actionView, String first, String second) {
        super();
        this.first = first;
        this.second = second;
    }
}
