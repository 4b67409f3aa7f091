/*
 * A dialog button listener for the login view that takes no action on click and keeps no reference
 * to the view it is given.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client3244229.view.WeShopLoginView;

public final class LoginErrorDialogListener
  implements DialogInterface.OnClickListener
{
  public LoginErrorDialogListener(WeShopLoginView view)
  {
  }

  @Override
  public final void onClick(DialogInterface dialog, int which)
  {
  }
}
