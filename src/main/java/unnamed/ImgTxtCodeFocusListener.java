package unnamed;

import android.view.View;
import android.widget.TextView;

import cn.zhui.client3244229.R;
import cn.zhui.client3244229.component.ImgTxtButton;

/** Set by ImgTxtButton on a button built in code from an icon and a text, not from a layout. */
public final class ImgTxtCodeFocusListener
  implements View.OnFocusChangeListener {
 public ImgTxtCodeFocusListener(ImgTxtButton imgTxtButton){
 }
  /**
   * Sets the "mText" child to one colour when focused and another when not. A view without that
   * tag makes the cast target null.
   */
  public final void onFocusChange(View view, boolean hasFocus) {
    if (hasFocus)
    {
      ((TextView)view.findViewWithTag("mText")).setTextColor(view.getResources().getColor(R.color.imgtxt_text_pressed));
      return;
    }
    ((TextView)view.findViewWithTag("mText")).setTextColor(view.getResources().getColor(R.color.imgtxt_text));
  }
}
