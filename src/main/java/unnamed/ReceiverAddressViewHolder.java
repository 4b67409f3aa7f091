/*
 * Caches one address row's five text views so ReceiverAddressAdapter skips findViewById on
 * recycled rows; the constructor ignores its argument.
 */
package unnamed;

import android.widget.TextView;

import cn.zhui.client3244229.view.WeShopReceiverAddressMgtView;

public final class ReceiverAddressViewHolder
{
  TextView defaultTag;
  TextView zipText;
  TextView addressText;
  TextView selectView;
  TextView editView;

  ReceiverAddressViewHolder(WeShopReceiverAddressMgtView view)
  {
  }
}
