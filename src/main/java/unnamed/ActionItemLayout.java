package unnamed;

import android.content.Context;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import cn.zhui.client3244229.R;
import cn.zhui.client3244229.view.ActionView;

/**
 * The list item.
 * 
 */
public final class ActionItemLayout extends LinearLayout {
    public RelativeLayout topRow;
    public RelativeLayout bottomRow;
    public ImageView image;
    public Button button;

    /**
     * Provides an instance for the item layout.
     * 
     * @param actionView The action view containing the item layout.
     * @param context The context of the item layout.
     */
    public ActionItemLayout(ActionView actionView, Context context) {
        super(context);
        // Inflation must come before the lookups, and each field is null if the layout lacks its
        // id. The actionView argument is not kept.
        inflate(context, R.layout.action_item, this);

        topRow = (RelativeLayout) findViewById(R.id.top_row);
        bottomRow = (RelativeLayout) findViewById(R.id.bottom_row);
        image = (ImageView) findViewById(R.id.item_image);
        button = (Button) findViewById(R.id.item_button);
    }
}
