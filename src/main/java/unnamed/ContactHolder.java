/*
 * Holds the views of one personal-center contact row. The constructor stores nothing from the view
 * it is given, so every field starts null.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client3244229.view.WeShopPersonalCenterView;

public final class ContactHolder {
	LinearLayout topLayout;
	TextView label;
	ImageView leftIcon;
	ImageView rightIcon;
	TextView summary;
	TextView hintText;
	TextView countText;
	LinearLayout bottomLayout;

	ContactHolder(WeShopPersonalCenterView view) {
	}
}
