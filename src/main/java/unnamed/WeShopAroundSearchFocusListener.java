/*
 * Undoes, on a tap of the search box, the empty-box hint state that
 * WeShopAroundEditorActionListener and WeShopAroundScrollListener restore. It reacts to clicks,
 * not to focus changes.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3244229.view.WeShopAroundView;

public final class WeShopAroundSearchFocusListener
  implements View.OnClickListener
{
  private WeShopAroundView aroundView;
  
  public WeShopAroundSearchFocusListener(WeShopAroundView aroundView)
  {
    this.aroundView = aroundView;
  }
  
  /**
   * Tapping the box shows the cursor and removes both hints.
   */
  @Override
  public final void onClick(View view)
  {
    WeShopAroundView.getSearchEdit(this.aroundView).setCursorVisible(true);
    WeShopAroundView.getSearchEdit(this.aroundView).setHint(null);
    WeShopAroundView.getSearchHint(this.aroundView).setVisibility(View.GONE);
  }
}
