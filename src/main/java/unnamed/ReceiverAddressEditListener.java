/*
 * Opens the address editor for the tapped row. It starts BaseActivity for request 60234 with the
 * row's ReceiverInfo and an ActionItem with action id 200004, between showing and dismissing the
 * view's progress dialog.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client3244229.BaseActivity;
import cn.zhui.client3244229.view.WeShopReceiverAddressMgtView;

import java.io.Serializable;

final class ReceiverAddressEditListener
  implements View.OnClickListener
{
  private ReceiverAddressAdapter adapter;
  private int position;

  ReceiverAddressEditListener(ReceiverAddressAdapter paramReceiverAddressAdapter, int paramInt)
  {
    this.adapter = paramReceiverAddressAdapter;
    this.position = paramInt;
  }

  @Override
  public final void onClick(View paramView)
  {
    WeShopReceiverAddressMgtView.getProgressDialog(this.adapter.view).show();
    Intent localIntent = new Intent(this.adapter.activity, BaseActivity.class);
    // The entry is cast to Serializable for the extra; an entry that is not Serializable throws
    // ClassCastException here.
    localIntent.putExtra("ReceiverInfo", (Serializable)WeShopReceiverAddressMgtView.getAddressData(this.adapter.view).addresses.get(this.position));
    ActionItem localActionItem = new ActionItem();
    localActionItem.actionId = 200004;
    localIntent.putExtra("ActionItem", localActionItem);
    this.adapter.activity.startActivityForResult(localIntent, 60234);
    WeShopReceiverAddressMgtView.getProgressDialog(this.adapter.view).dismiss();
  }
}
