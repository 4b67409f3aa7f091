/*
 * Updates the counter label after each edit with how many of 140 characters remain, putting the
 * number in place of every "#" in the lab_pub_hint string. The count goes negative past the limit,
 * so 150 characters shows -10.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import cn.zhui.client3244229.R;
import cn.zhui.client3244229.view.WeShopEvaluationView;

/**
 * 输入框字符数改变监听器
 */
final public class CharCountWatcher implements TextWatcher {
    private WeShopEvaluationView evaluationView;

    /**
     * 构造函数
     *
     * @param view 评论编辑视图。
     */
    public CharCountWatcher(WeShopEvaluationView view) {
        evaluationView = view;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        int charCount = 140 - s.length();
        evaluationView.charCountText.setText(evaluationView.context.getString(R.string.lab_pub_hint).replace("#", String.valueOf(charCount)));
    }
}
