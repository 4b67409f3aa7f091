package unnamed;

import android.content.DialogInterface;

import cn.zhui.client3244229.view.WeShopLoginView;

/**
 * Ignores the dialog click; the login view argument is not kept.
 */
public final class NoopDialogClickListener2
  implements DialogInterface.OnClickListener
{
  public NoopDialogClickListener2(WeShopLoginView paramWeShopLoginView)
  {
  }

  @Override
  public final void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
  }
}
