/*
 * Colours the child view tagged "mText" with the pressed colour while the view has focus, and with
 * the normal colour when it loses focus; the ImgTxtButton argument is not kept.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import cn.zhui.client3244229.R;
import cn.zhui.client3244229.component.ImgTxtButton;

public final class ImgTxtFocusListener
  implements View.OnFocusChangeListener {
 public ImgTxtFocusListener(ImgTxtButton imgTxtButton){
 }
  public final void onFocusChange(View view, boolean hasFocus) {
    if (hasFocus)
    {
      ((TextView)view.findViewWithTag("mText")).setTextColor(view.getResources().getColor(R.color.imgtxt_text_pressed));
      return;
    }
    ((TextView)view.findViewWithTag("mText")).setTextColor(view.getResources().getColor(R.color.imgtxt_text));
  }
}
