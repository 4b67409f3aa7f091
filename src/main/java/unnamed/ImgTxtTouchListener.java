package unnamed;

import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import cn.zhui.client3244229.R;
import cn.zhui.client3244229.component.ImgTxtButton;

public final class ImgTxtTouchListener
  implements View.OnTouchListener {
	  public ImgTxtTouchListener(ImgTxtButton imgTxtButton){
	  }
  /**
   * Cancel restores the colour as up does. Returning false lets click handling still run. The
   * view must contain a child tagged "mText".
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
