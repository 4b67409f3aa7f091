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
  public final boolean onTouch(View view, MotionEvent event)
  {
    if (event.getAction() == MotionEvent.ACTION_DOWN)
    {
      ((TextView)view.findViewWithTag("mText")).setTextColor(view.getResources().getColor(R.color.imgtxt_text_pressed));
    } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
      ((TextView)view.findViewWithTag("mText")).setTextColor(view.getResources().getColor(R.color.imgtxt_text));
    }
    return false;
  }
}
