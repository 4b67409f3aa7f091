/*
 * Holds the user-info views of the personal center, such as the round avatar, banner and text
 * fields. The constructor keeps nothing from its argument, so every field starts null.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client3244229.component.LayoutImageView;
import cn.zhui.client3244229.component.RoundImageView;
import cn.zhui.client3244229.view.WeShopPersonalCenterView;

public final class UserInfoHolder {
	TextView addressText;
	RoundImageView avatar;
	LayoutImageView banner;
	TextView nameText;
	TextView levelText;
	TextView phoneText;
	ImageView arrowIcon;
	View divider;
	LinearLayout infoLayout;

	UserInfoHolder(WeShopPersonalCenterView view) {
	}
}
