/*
 * Reloads the unfiltered shop list whenever the search box becomes empty. It clears the keyword,
 * restarts paging at 1, empties the shop list and runs WeShopAroundLoadRunnable on a new thread.
 * Non-empty text changes do nothing here; searches run from WeShopAroundEditorActionListener.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import cn.zhui.client3244229.view.WeShopAroundView;

public final class WeShopAroundTextWatcher
  implements TextWatcher
{
  private WeShopAroundView aroundView;
  
  public WeShopAroundTextWatcher(WeShopAroundView aroundView)
  {
    this.aroundView = aroundView;
  }
  
  @Override
  public final void afterTextChanged(Editable editable)
  {
    
  }
  
  @Override
  public final void beforeTextChanged(CharSequence text, int start, int count, int after)
  {
    
  }
  
  @Override
  public final void onTextChanged(CharSequence text, int start, int before, int count)
  {
    if (text.length() <= 0)
    {
      WeShopAroundView.setKeyword(this.aroundView, "");
      WeShopAroundView.setPageIndex(this.aroundView, 1);
      WeShopAroundView.clearShops(this.aroundView);
      new Thread(WeShopAroundView.getLoadRunnable(this.aroundView)).start();
    }
  }
}
