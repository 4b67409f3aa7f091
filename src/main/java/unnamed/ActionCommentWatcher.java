package unnamed;

import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;

import cn.zhui.client3244229.R;
import cn.zhui.client3244229.view.ActionView;

/**
 * Watches the comment input to ensure that the user does not enter more
 * than 140 characters.
 * 
 */
public final class ActionCommentWatcher implements TextWatcher {

    private ActionCommentLayout commentLayout;
    private ActionView actionView;

    /**
     * Provides an instance for watching the text for the action's comment
     * layout.
     * 
     * @param actionView The action view containing the comment layout.
     * @param layout The layout containing the comment input and counter.
     */
    public ActionCommentWatcher(ActionView actionView, ActionCommentLayout layout) {
        this.actionView = actionView;
        commentLayout = layout;
    }

    /**
     * As the text changes, we update the counter to reflect the characters
     * entered by the user.
     * 
     * @param s The current text.
     * @param start The start position of the change.
     * @param before The length of the replaced text.
     * @param count The length of the new text.
     */
    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        // Updates the counter on every change to the current length followed by a string resource
        // suffix.
        commentLayout.counter.setText(commentLayout.input.getText().length() + actionView.getResources().getString(R.string.comment_limit));
        // Above 140 characters, the text is cut to its first 140. setText calls this watcher
        // again, and that nested call resets the color. It finishes before the red below is
        // applied, so red is what stays.
        if (commentLayout.input.getText().length() > 140) {
            commentLayout.input.setText(commentLayout.input.getText().subSequence(0, 140));
            commentLayout.counter.setTextColor(Color.RED);
        } else {
            commentLayout.counter.setTextColor(actionView.getResources().getColor(R.color.secondary_text));
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    /**
     * Invoked after the text has changed.
     * 
     * @param s The text entered by the user.
     */
    @Override
    public final void afterTextChanged(Editable s) {
        if (commentLayout.input.getText().length() > 140) {
            commentLayout.input.getText().subSequence(0, 140);
        }
    }
}
