package unnamed;

import android.content.Context;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client3244229.R;
import cn.zhui.client3244229.view.ActionView;

/**
 * The comment input.
 * 
 */
public final class ActionCommentLayout extends LinearLayout {

    /**
     * The comment watcher reads input and counter directly through these fields.
     */
    public TextView counter;
    public EditText input;
    public ImageView icon;
    public Button sendButton;

    /**
     * Provides an instance for the comment layout.
     * 
     * @param actionView The action view containing the comment layout.
     * @param context The context of the comment layout.
     */
    public ActionCommentLayout(ActionView actionView, Context context) {
        super(context);
        // Inflation must come first. Each lookup below returns null if the inflated layout lacks
        // that id.
        inflate(context, R.layout.action_comment, this);

        icon = (ImageView) findViewById(R.id.action_comment_icon);
        sendButton = (Button) findViewById(R.id.action_comment_send);
        input = (EditText) findViewById(R.id.action_comment_input);
        counter = (TextView) findViewById(R.id.action_comment_counter);
    }
}
