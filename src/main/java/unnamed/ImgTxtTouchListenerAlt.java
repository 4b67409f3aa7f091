package unnamed;

import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import cn.zhui.client3244229.R;
import cn.zhui.client3244229.component.ImgTxtButton;

public final class ImgTxtTouchListenerAlt
  implements View.OnTouchListener {
	  public ImgTxtTouchListenerAlt(ImgTxtButton imgTxtButton){
	  }
  /**
   * Colours "mText" on press (action 0) and restores it on release (action 1) or cancel
   * (action 3); other actions change nothing. Returning false leaves the touch unconsumed.
   */
  public final boolean onTouch(View paramView, MotionEvent paramMotionEvent)
  {
    if (paramMotionEvent.getAction() == 0)
    {
      ((TextView)paramView.findViewWithTag("mText")).setTextColor(paramView.getResources().getColor(R.color.imgtxt_text_pressed));
    } else if (paramMotionEvent.getAction() == 1 || paramMotionEvent.getAction() == 3) {
      ((TextView)paramView.findViewWithTag("mText")).setTextColor(paramView.getResources().getColor(R.color.imgtxt_text));
    }
    return false;
  }
}
