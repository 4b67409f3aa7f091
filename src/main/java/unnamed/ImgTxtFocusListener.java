package unnamed;

import android.view.View;
import android.widget.TextView;

import cn.zhui.client3244229.R;
import cn.zhui.client3244229.component.ImgTxtButton;

public final class ImgTxtFocusListener
  implements View.OnFocusChangeListener {
 public ImgTxtFocusListener(ImgTxtButton imgTxtButton){
 }
  /**
   * Switches the child tagged "mText" between two colours on focus change. The view must contain
   * that tag, and the constructor argument is ignored.
   */
  public final void onFocusChange(View paramView, boolean paramBoolean) {
    if (paramBoolean)
    {
      ((TextView)paramView.findViewWithTag("mText")).setTextColor(paramView.getResources().getColor(R.color.imgtxt_text_pressed));
      return;
    }
    ((TextView)paramView.findViewWithTag("mText")).setTextColor(paramView.getResources().getColor(R.color.imgtxt_text));
  }
}
