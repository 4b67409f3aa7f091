package unnamed;

import android.view.View;
import android.widget.TextView;

import cn.zhui.client3244229.R;
import cn.zhui.client3244229.component.ImgTxtButton;

public final class ImgTxtFocusListenerAlt
  implements View.OnFocusChangeListener {
 public ImgTxtFocusListenerAlt(ImgTxtButton imgTxtButton){
 }
  /**
   * Sets the "mText" child to one colour when focused and another when not. A view without that
   * tag makes the cast target null.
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
