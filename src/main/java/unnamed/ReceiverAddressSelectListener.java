/*
 * Picks the tapped address: it returns the row's ReceiverInfo to this screen's caller as result
 * 10002 and finishes the activity.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client3244229.view.WeShopReceiverAddressMgtView;

import java.io.Serializable;

final class ReceiverAddressSelectListener
  implements View.OnClickListener
{
  private ReceiverAddressAdapter adapter;
  private int position;

  ReceiverAddressSelectListener(ReceiverAddressAdapter adapter, int position)
  {
    this.adapter = adapter;
    this.position = position;
  }

  @Override
  public final void onClick(View view)
  {
    WeShopReceiverAddressMgtView.getProgressDialog(this.adapter.view).show();
    Intent intent = new Intent();
    intent.putExtra("ReceiverInfo", (Serializable)WeShopReceiverAddressMgtView.getAddressData(this.adapter.view).addresses.get(this.position));
    this.adapter.activity.setResult(10002, intent);
    // finish() only schedules the close, so the dismiss below still runs in this call.
    this.adapter.activity.finish();
    WeShopReceiverAddressMgtView.getProgressDialog(this.adapter.view).dismiss();
  }
}
