/*
 * Click listener that opens LocalSettingsActivity from the activity held by its SettingsHolder,
 * using a plain intent with no extras.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client3244229.LocalSettingsActivity;

final class OpenSettingsClickListener implements View.OnClickListener {
	
	private SettingsHolder holder;
	
	OpenSettingsClickListener(SettingsHolder holder){
		this.holder = holder;
	}
	
	@Override
	public final void onClick(View view) {
		Intent intent = new Intent(this.holder.activity, LocalSettingsActivity.class);
		this.holder.activity.startActivity(intent);
	}

}
