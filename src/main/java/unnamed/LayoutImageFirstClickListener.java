/*
 * On click, puts the sourceId of the first SourceItem into the given intent as SourceID and starts
 * it from the activity; the list must not be empty at click time.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client3244229.BaseActivity;
import cn.zhui.client3244229.component.LayoutImageView;

import java.util.List;

public final class LayoutImageFirstClickListener
  implements View.OnClickListener {
	private BaseActivity activity;
	private Intent intent;
	private List items;
	
  public LayoutImageFirstClickListener(LayoutImageView layoutImageView, Intent intent,List items, BaseActivity activity) {
    this.intent = intent;
    this.items = items;
    this.activity = activity;
  }

  public final void onClick(View view) {
    // The same Intent object is reused on each click, with SourceID overwritten each time.
    this.intent.putExtra("SourceID", ((SourceItem)this.items.get(0)).sourceId);
    activity.startActivity(this.intent);
  }
}
