package unnamed;

import android.content.Context;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import cn.zhui.client3244229.R;
import cn.zhui.client3244229.view.ActionView;

/**
 * The list item check cell.
 * 
 */
public final class ActionCheckLayout extends LinearLayout {
    public CheckBox checkBox;

    /**
     * Provides an instance for the check cell layout.
     * 
     * @param actionView The action view containing the check cell.
     * @param context The context of the check cell.
     */
    public ActionCheckLayout(ActionView actionView, Context context) {
        super(context);
        // Inflates the check cell into this view. The check box lookup below depends on this call
        // having run first.
        inflate(context, R.layout.action_check_cell, this);

        checkBox = (CheckBox) findViewById(R.id.check_cell);
    }
}
