/*
 * Locks the send-code button and counts down on it. onPreExecute disables the button, and
 * doInBackground publishes the remaining seconds from the given start. onProgressUpdate writes
 * each count into the button text, and onPostExecute restores the original label and enables the
 * button again.
 */
package unnamed;

import android.os.AsyncTask;

import cn.zhui.client3244229.R;
import cn.zhui.client3244229.view.WeShopLoginView;

public final class SendCodeCountdownTask extends AsyncTask
{
  private WeShopLoginView loginView;

  SendCodeCountdownTask(WeShopLoginView paramWeShopLoginView)
  {
    this.loginView = paramWeShopLoginView;
  }

  @Override
  protected final Object doInBackground(Object[] paramArrayOfObject)
  {
    return countdown((Integer[])paramArrayOfObject);
  }

  // Publishes each remaining second, one per second, down to zero
  private Void countdown(Integer[] paramArrayOfInteger)
  {
    // Starting at 60, the loop publishes 61 values, 60 through 0, and sleeps after each one, so
    // the button stays disabled for about 61 seconds.
    for (int i = paramArrayOfInteger[0].intValue(); i >= 0; i--)
    {
      publishProgress(new Integer[] { Integer.valueOf(i) });
      try
      {
        Thread.sleep(1000L);
      }
      catch (InterruptedException localInterruptedException)
      {
        // An interrupt only cuts that one sleep short; the loop carries on with the next count.
        localInterruptedException.printStackTrace();
      }
    }
    return null;
  }

  @Override
  protected final void onPostExecute(Object paramObject)
  {
    WeShopLoginView.getSendCodeButton(this.loginView).setEnabled(true);
    WeShopLoginView.getSendCodeButton(this.loginView).setText(R.string.login_send_code);
  }

  @Override
  protected final void onProgressUpdate(Object[] paramArrayOfObject)
  {
    Integer[] arrayOfInteger = (Integer[])paramArrayOfObject;
    // String.replace substitutes the count for every # in the countdown string, for example 42
    // during the countdown.
    WeShopLoginView.getSendCodeButton(this.loginView).setText(WeShopLoginView.getActivity(this.loginView).getString(R.string.login_code_countdown).replace("#", String.valueOf(arrayOfInteger[0])));
  }

  @Override
  protected final void onPreExecute()
  {
    WeShopLoginView.getSendCodeButton(this.loginView).setEnabled(false);
  }
}
