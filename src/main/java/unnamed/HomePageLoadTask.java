/*
 * Loads a home page for an action, then either opens it in BaseActivity or embeds it as a
 * WeShopPersonalCenterView, depending on mode. doInBackground fetches page 1 with 20 entries for
 * the action's actionParam and stores the result in homePage. onPostExecute reads that field
 * rather than its argument. A null homePage shows the generic server-error message, and an
 * unsuccessful result shows the server's own message.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.RelativeLayout;

import cn.zhui.client3244229.BaseActivity;
import cn.zhui.client3244229.R;
import cn.zhui.client3244229.component.LayoutRelative;
import cn.zhui.client3244229.view.WeShopPersonalCenterView;

public final class HomePageLoadTask extends AsyncTask
{
  private Intent intent;
  private int mode;
  private Context context;
  private HomePageResult homePage;
  private InnerItem innerItem;
  private ActionItem actionItem;
  private RelativeLayout.LayoutParams layoutParams;
  private LoadingDialog progressDialog;
  private LayoutRelative container;

  /**
   * The loading dialog is shown as soon as the task is built, before execute is called, and
   * onPostExecute dismisses it on every path.
   */
  public HomePageLoadTask(Context paramContext, ActionItem paramActionItem, int paramInt, InnerItem paramInnerItem, LayoutRelative paramLayoutRelative, RelativeLayout.LayoutParams paramLayoutParams)
  {
    this.context = paramContext;
    this.actionItem = paramActionItem;
    this.mode = paramInt;
    this.innerItem = paramInnerItem;
    this.container = paramLayoutRelative;
    this.layoutParams = paramLayoutParams;
    this.progressDialog = LoadingDialog.create(paramContext);
    this.progressDialog.show();
  }

  @Override
  protected final Object doInBackground(Object[] paramArrayOfObject)
  {
    return loadHomePage();
  }

  private HomePageResult loadHomePage()
  {
    try
    {
      // On an exception homePage keeps its previous value, which is null for a new task, so
      // onPostExecute reports a server error.
      this.homePage = ServerApi.fetchHomePage(this.context, this.actionItem.actionParam, 1, 20);
    }
    catch (Exception localException)
    {
      localException.printStackTrace();
      this.progressDialog.dismiss();
    }
    return this.homePage;
  }

  @Override
  protected final void onPostExecute(Object paramObject)
  {
    if (this.homePage != null)
    {
      if (this.homePage.result.success)
      {
        // A non-negative mode opens a new activity, otherwise the view is embedded in the container
        if (this.mode >= 0)
        {
          this.intent = new Intent(this.context, BaseActivity.class);
          this.intent.putExtra("HomePage", this.homePage);
          this.intent.putExtra("ActionItem", this.actionItem);
          this.intent.putExtra("ZID", this.actionItem.zid);
          this.intent.putExtra("ActionID", this.actionItem.actionId);
          this.intent.putExtra("SourceID", this.actionItem.sourceId);
          this.intent.putExtra("ActionParam", this.actionItem.actionParam);
          this.intent.putExtra("InnerItem", this.innerItem);
          // Without addToHistory, the opened activity is not kept on the back stack once the user
          // leaves it.
          if (!this.actionItem.addToHistory)
            this.intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
          // Mode 0 starts the activity plainly and mode 1 waits for a result with request code
          // 60234. Any other non-negative mode builds the intent but starts nothing.
          if (this.mode == 0)
            this.context.startActivity(this.intent);
          else if (this.mode == 1)
            ((Activity)this.context).startActivityForResult(this.intent, 60234);
        }
        else
        {
          // This branch casts the context to BaseActivity, so negative modes need a BaseActivity
          // context; layoutParams and container are used only here.
          WeShopPersonalCenterView localWeShopPersonalCenterView = new WeShopPersonalCenterView(this.context);
          localWeShopPersonalCenterView.setLayoutParams(this.layoutParams);
          localWeShopPersonalCenterView.bind((BaseActivity)this.context, this.actionItem, this.homePage);
          this.container.addView(localWeShopPersonalCenterView);
        }
      }
      else
      {
        ActionDispatcher.showMessage((Activity)this.context, this.homePage.result.message, this.homePage.result);
      }
    }
    else
    {
      ActionDispatcher.showMessage((Activity)this.context, this.context.getString(R.string.toast_server_error), null);
    }
    this.progressDialog.dismiss();
    super.onPostExecute(paramObject);
  }
}
