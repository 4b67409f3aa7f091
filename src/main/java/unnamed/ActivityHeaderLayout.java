/*
 * Builds a header row by inflating the header layout into itself and keeping its separator line
 * and title text view in public fields for callers to set.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client3244229.BaseActivity;
import cn.zhui.client3244229.R;

public final class ActivityHeaderLayout extends LinearLayout {
    public View separator;
    public TextView titleView;

    public ActivityHeaderLayout(BaseActivity baseActivity, Context context) {
        super(context);
        inflate(context, R.layout.activity_header, this);
        this.separator = findViewById(R.id.separatorline);
        this.titleView = (TextView) findViewById(R.id.that);
    }
}
