/*
 * Send-button handler for MySendMessage. When a send listener is set, it is told to send and the
 * soft keyboard is then hidden for the input view. Without one, nothing happens.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3244229.component.MySendMessage;

public final class SendMessageClickListener implements View.OnClickListener
{
	private MySendMessage sendMessage;
	
	public SendMessageClickListener(MySendMessage m)
	{
		this.sendMessage = m;
	}
	
	public final void onClick(View v)
	{
		if(MySendMessage.getOnSendListener(sendMessage) != null)
		{
			MySendMessage.getOnSendListener(sendMessage).onSend();
			MySendMessage.getInputMethodManager(sendMessage).hideSoftInputFromWindow(MySendMessage.getInputView(sendMessage).getWindowToken(), 0);
		}
	}
}
