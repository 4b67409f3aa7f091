/*
 * Dialog button listener that only dismisses the dialog it was clicked in. The around view passed
 * to the constructor is not stored.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client3244229.view.WeShopAroundView;

public final class WeShopDialogDismissListener
  implements DialogInterface.OnClickListener
{
  public WeShopDialogDismissListener(WeShopAroundView aroundView)
  {
    
  }
  
  @Override
  public final void onClick(DialogInterface dialogInterface, int which)
  {
    dialogInterface.dismiss();
  }
}
