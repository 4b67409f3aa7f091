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
   * Action 0 is down, 1 is up and 3 is cancel, which restores the colour as up does. Returning
   * false lets click handling still run. The view must contain a child tagged "mText".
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
