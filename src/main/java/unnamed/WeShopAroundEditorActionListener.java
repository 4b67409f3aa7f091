/*
 * Starts a shop search from the keyboard of the around view's search box. It hides the keyboard
 * and restores the hint if the box is empty. The box text is stored as the keyword. A non-empty
 * keyword restarts paging at 1, empties the shop list and runs WeShopAroundLoadRunnable on a new
 * thread.
 */
package unnamed;

import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import cn.zhui.client3244229.R;
import cn.zhui.client3244229.view.WeShopAroundView;

public final class WeShopAroundEditorActionListener
  implements TextView.OnEditorActionListener
{
  private WeShopAroundView aroundView;
  
  public WeShopAroundEditorActionListener(WeShopAroundView aroundView)
  {
    this.aroundView = aroundView;
  }
  
  @Override
  public final boolean onEditorAction(TextView view, int actionId, KeyEvent event)
  {
    boolean handled = false;
    // Handles the search, next, go and done actions. Other actions return false, so
    // the system handles them.
    if ((actionId == EditorInfo.IME_ACTION_SEARCH) || (actionId == EditorInfo.IME_ACTION_NEXT) || (actionId == EditorInfo.IME_ACTION_GO) || (actionId == EditorInfo.IME_ACTION_DONE))
    {
      handled = true;
      // Hiding the keyboard and restoring the hint happen only while the input method is active.
      // The keyword is read either way.
      if (this.aroundView.inputMethodManager.isActive())
      {
        this.aroundView.inputMethodManager.hideSoftInputFromWindow(view.getApplicationWindowToken(), 0);
        if (WeShopAroundView.getSearchEdit(this.aroundView).getText().toString().equals(""))
        {
          WeShopAroundView.getSearchEdit(this.aroundView).setHint(R.string.around_search_hint);
          WeShopAroundView.getSearchHint(this.aroundView).setVisibility(View.VISIBLE);
        }
        WeShopAroundView.getSearchEdit(this.aroundView).setCursorVisible(false);
      }
      WeShopAroundView.setKeyword(this.aroundView, WeShopAroundView.getSearchEdit(this.aroundView).getText().toString());
      // An empty keyword starts no load here. Emptying the box is handled by
      // WeShopAroundTextWatcher, which reloads with an empty keyword.
      if (!WeShopAroundView.getKeyword(this.aroundView).equals(""))
      {
        // The page goes back to 1 and the list is cleared, so results replace old ones instead
        // of being appended.
        WeShopAroundView.setPageIndex(this.aroundView, 1);
        WeShopAroundView.clearShops(this.aroundView);
        new Thread(WeShopAroundView.getLoadRunnable(this.aroundView)).start();
      }
    }
    return handled;
  }
}
