/*
 * Opens OptionListActivity from the options row of ActionItemAdapter, passing isExtends as true
 * and the page data's hideAccount flag as HideAccount.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client3244229.OptionListActivity;
import cn.zhui.client3244229.main;

final class OpenOptionsClickListener implements View.OnClickListener {
	private ActionItemAdapter owner;

	OpenOptionsClickListener(ActionItemAdapter actionItemAdapter) {
		this.owner = actionItemAdapter;
	}

	@Override
	public final void onClick(View v) {
		Intent intent = new Intent(this.owner.activity, OptionListActivity.class);
		intent.putExtra("isExtends", true);
		// The page data is read at click time, so it must be loaded by then.
		intent.putExtra("HideAccount", main.getPageData(this.owner.activity).hideAccount);
		this.owner.activity.startActivity(intent);
	}
}
