/*
 * Click handler for an action button built by ActionViewBuilder. A click submits the builder's
 * ActionView form with the button's action item and the group list captured when the button was
 * made.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3244229.view.ActionView;

import java.util.ArrayList;

/**
 * 监听按钮的设定
 */
final class ActionButtonClickListener implements View.OnClickListener {
    private ActionViewBuilder builder;
    private ActionItem item;
    private ArrayList siblings;

    ActionButtonClickListener(ActionViewBuilder actionViewBuilder,   //ActionButtonClickListener的构造函数
                              ActionItem actionItem, ArrayList siblings) {
        builder = actionViewBuilder;
        item = actionItem;
        this.siblings = siblings;
    }

    public final void onClick(View v) {
        // The context comes from the clicked view, not from the builder.
        ActionView.submitForm(builder.actionView, v.getContext(), item, siblings);
    }

}
