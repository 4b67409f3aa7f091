/*
 * On click, puts the sourceId of the ninth SourceItem (index 8) into the given intent as SourceID
 * and starts it from the activity. The list needs at least nine items, or get throws
 * IndexOutOfBoundsException.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client3244229.BaseActivity;
import cn.zhui.client3244229.component.LayoutImageView;

import java.util.List;

public final class LayoutImageNinthClickListener implements View.OnClickListener {
	 private BaseActivity activity;
	    private Intent intent;
	    private List items;
  public LayoutImageNinthClickListener(LayoutImageView layoutImageView, Intent intent,List items, BaseActivity activity) {
      this.intent = intent;
      this.items = items;
      this.activity = activity;
  }

  public final void onClick(View view) {
    intent.putExtra("SourceID", ((SourceItem)this.items.get(8)).sourceId );
    activity.startActivity(intent);
  }
}
