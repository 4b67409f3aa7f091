/*
 * Drives a MyScrollViewTo scroll in 5 ms ticks. Each message updates the offset by the step and
 * forces it to 0 when the step and the new offset have opposite signs. It then scrolls the content
 * to that vertical offset and queues the next message.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import cn.zhui.client3244229.component.MyScrollViewTo;

public final class ScrollHandler extends Handler
{
	private MyScrollViewTo scrollView;
	
	public ScrollHandler(MyScrollViewTo m)
	{
		super();
		scrollView = m;
	}
	
	public final void handleMessage(Message msg)
	{
		// Ticks stop once the offset is 0 or the view is no longer scrolling. After that, a new
		// message must be sent to restart them.
		if(MyScrollViewTo.getScrollOffset(scrollView) == 0 || MyScrollViewTo.isScrolling(scrollView) == false)
		{
			return;
		}
		MyScrollViewTo.updateScrollOffset(scrollView, MyScrollViewTo.getScrollStep(scrollView));
		if((MyScrollViewTo.getScrollStep(scrollView)<0 && MyScrollViewTo.getScrollOffset(scrollView) > 0) || (MyScrollViewTo.getScrollStep(scrollView) > 0 && MyScrollViewTo.getScrollOffset(scrollView)<0))
		{
			MyScrollViewTo.setScrollOffset(scrollView, 0);
		}
		MyScrollViewTo.getContentView(scrollView).scrollTo(0, MyScrollViewTo.getScrollOffset(scrollView));
		sendEmptyMessageDelayed(0, 5);
	}
}
