package cn.zhui.client3244229.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListView;

/**
 * Placeholder of area 7's pull-to-refresh list, with only what the coupon list needs: the pull
 * header's place as the list's first row (item clicks read position - 1), and lastPage, which
 * tells whether the list has shown its last page.
 */
public class XListView extends ListView {
	public boolean lastPage;

	public XListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		addHeaderView(new View(context), null, false);
	}
}
