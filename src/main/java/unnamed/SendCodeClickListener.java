/*
 * Validates the phone field and, when it holds exactly 11 characters, starts two things at once:
 * SendCodeRequestTask on a new thread to request the code, and SendCodeCountdownTask counting down
 * from 60 on the send button. An empty field and a wrong length each show their own long toast and
 * start nothing.
 */
package unnamed;

import android.os.AsyncTask;
import android.view.View;
import android.widget.Toast;

import cn.zhui.client3244229.R;
import cn.zhui.client3244229.view.WeShopLoginView;

public final class SendCodeClickListener
  implements View.OnClickListener
{
  final WeShopLoginView loginView;

  public SendCodeClickListener(WeShopLoginView loginView)
  {
    this.loginView = loginView;
  }

  @Override
  public final void onClick(View view)
  {
    if (WeShopLoginView.getPhoneInput(this.loginView).getText().length() == 0)
    {
      Toast.makeText(WeShopLoginView.getActivity(this.loginView), R.string.login_phone_empty, Toast.LENGTH_LONG).show();
      return;
    }
    // Only the length is checked here, not the characters, so any 11-character text goes on to the
    // request.
    if (WeShopLoginView.getPhoneInput(this.loginView).getText().length() != 11)
    {
      Toast.makeText(WeShopLoginView.getActivity(this.loginView), R.string.login_phone_invalid, Toast.LENGTH_LONG).show();
      return;
    }
    new Thread(new SendCodeRequestTask(this)).start();
    // On its own executor: the minute-long countdown would hold up every other task on the serial one.
    new SendCodeCountdownTask(this.loginView).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Integer[] { Integer.valueOf(60) });
  }
}
