package unnamed;

import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import cn.zhui.client3244229.R;
import cn.zhui.client3244229.component.ImgTxtButton;

/** Set by ImgTxtButton on a button built in code from an icon and a text, not from a layout. */
public final class ImgTxtCodeTouchListener
  implements View.OnTouchListener {
	  public ImgTxtCodeTouchListener(ImgTxtButton imgTxtButton){
	  }
  /**
   * Colours "mText" on press and restores it on release or cancel; other actions change nothing.
   * Returning false leaves the touch unconsumed.
   */
  public final boolean onTouch(View paramView, MotionEvent paramMotionEvent)
  {
    if (paramMotionEvent.getAction() == MotionEvent.ACTION_DOWN)
    {
      ((TextView)paramView.findViewWithTag("mText")).setTextColor(paramView.getResources().getColor(R.color.imgtxt_text_pressed));
    } else if (paramMotionEvent.getAction() == MotionEvent.ACTION_UP || paramMotionEvent.getAction() == MotionEvent.ACTION_CANCEL) {
      ((TextView)paramView.findViewWithTag("mText")).setTextColor(paramView.getResources().getColor(R.color.imgtxt_text));
    }
    return false;
  }
}
