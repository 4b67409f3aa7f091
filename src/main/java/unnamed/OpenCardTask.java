/*
 * Fetches the user's info in the background, then opens the card screen or shows the info inline.
 * Mode 0 starts the activity, mode 1 starts it for a result, and a negative mode adds a user-info
 * view to the given container. A progress dialog is shown on construction and closed after the
 * result is handled; a null response or a failure status shows a message instead.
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
import cn.zhui.client3244229.view.WeShopUserInfoView;

public final class OpenCardTask extends AsyncTask
{
	private int mode;
	private Intent intent;
	private LayoutRelative container;
	private RelativeLayout.LayoutParams params;
	private ActionItem item;
	private ServerResponse userInfo;
	private String plusParams;
	private Context context;
	/**
	 * Created and shown in the constructor, so the task is meant to be built on the UI thread with
	 * a context that can host a dialog.
	 */
	private LoadingDialog progress;
	private InnerItem innerItem;

	public OpenCardTask(Context paramContext, ActionItem paramActionItem, String paramString, int paramInt, InnerItem paramInnerItem, LayoutRelative paramLayoutRelative, RelativeLayout.LayoutParams paramLayoutParams)
	{
		this.context = paramContext;
		this.item = paramActionItem;
		this.mode = paramInt;
		this.innerItem = paramInnerItem;
		this.container = paramLayoutRelative;
		this.params = paramLayoutParams;
		this.plusParams = paramString;
		this.progress = LoadingDialog.create(paramContext);
		this.progress.show();
	}

	@Override
	protected final Object doInBackground(Object[] paramArrayOfObject)
	{
		return loadUserInfo();
	}

	private ServerResponse loadUserInfo()
	{
		try
		{
			// On an exception the field stays unset, null for a first run, and onPostExecute then
			// shows the server-error message.
			this.userInfo = ServerApi.fetchUserInfo(this.context);
		}
		catch (Exception localException)
		{
			localException.printStackTrace();
		}
		return this.userInfo;
	}

	@Override
	protected final void onPostExecute(Object paramObject)
	{
		ServerResponse localServerResponse = (ServerResponse)paramObject;
		if (localServerResponse != null)
		{
			if (localServerResponse.result.success)
			{
				// A negative mode shows the user info inline instead of opening an activity
				if (this.mode >= 0)
				{
					// Each ActionItem field is also passed as its own extra, next to the whole
					// item, so the target can read either.
					this.intent = new Intent(this.context, BaseActivity.class);
					this.intent.putExtra("UserInfo", this.userInfo);
					this.intent.putExtra("PlusParams", this.plusParams);
					this.intent.putExtra("ActionItem", this.item);
					this.intent.putExtra("ZID", this.item.zid);
					this.intent.putExtra("ActionID", this.item.actionId);
					this.intent.putExtra("SourceID", this.item.sourceId);
					this.intent.putExtra("ActionParam", this.item.actionParam);
					this.intent.putExtra("InnerItem", this.innerItem);
					// An item not added to history opens without history, so it leaves the back
					// stack once the user moves on.
					if (!this.item.addToHistory)
						this.intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
					if (this.mode == 0)
						this.context.startActivity(this.intent);
					else if (this.mode == 1)
						((Activity)this.context).startActivityForResult(this.intent, 60234);
				}
				else
				{
					WeShopUserInfoView localWeShopUserInfoView = new WeShopUserInfoView(this.context);
					localWeShopUserInfoView.setLayoutParams(this.params);
					// The inline path casts the context to BaseActivity, so it must be one.
					localWeShopUserInfoView.bind((BaseActivity)this.context, this.userInfo, this.plusParams);
					this.container.addView(localWeShopUserInfoView);
				}
			}
			else
			{
				// The server's own message and result are shown through ActionDispatcher, which
				// needs an Activity context.
				ActionDispatcher.showMessage((Activity)this.context, localServerResponse.result.message, localServerResponse.result);
			}
		}
		else
		{
			ActionDispatcher.showMessage((Activity)this.context, this.context.getString(R.string.toast_server_error), null);
		}
		// Dismissed on every path, after success and both error cases.
		this.progress.dismiss();
		super.onPostExecute(localServerResponse);
	}
}
