/*
 * Fetches the first page of up to 20 friend dynamics off the UI thread. Depending on the
 * constructor's status, it then either starts BaseActivity with the list and the action item's
 * fields as extras, or embeds a new friend dynamic view in the given container. A failed server
 * status or a missing list is reported through ActionDispatcher.showMessage. The loading dialog is
 * dismissed once the result is handled.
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
import cn.zhui.client3244229.view.WeShopFriendDynamicView;

/**
 * 加载好友动态的任务
 */
public final class FriendDynamicLoadTask extends AsyncTask {
    private FriendDynamicList fd;
    private Context context;
    private ActionItem actionItem;
    private int status;// 打开方式：小于0时嵌入容器，0直接跳转，1等待返回结果
    private Intent intent;
    private InnerItem innerItem;
    private LoadingDialog progressDialog;
    private LayoutRelative container;// 页面容器
    private RelativeLayout.LayoutParams layoutParams;// 页面布局

    public FriendDynamicLoadTask(Context context2, ActionItem actionItem2,
            int status2, InnerItem innerItem2, LayoutRelative relativeLayout,
            RelativeLayout.LayoutParams params) {
        context = context2;
        actionItem = actionItem2;
        status = status2;
        innerItem = innerItem2;
        container = relativeLayout;
        layoutParams = params;
        // The loading dialog appears as soon as the task is built, before execute is called.
        progressDialog = LoadingDialog.create(context);
        progressDialog.show();
    }

    /**
     * 加载动态具体内容
     */
    private FriendDynamicList fetchDynamicList() {
        // On any exception, the stack trace is printed and the dialog is dismissed, while fd keeps
        // its previous value. For a new task that value is null, which onPostExecute reports as
        // invalid data.
        try {
            fd = ServerApi.getFriendDynamics(context, 1, 20);
        } catch (Exception e) {
            e.printStackTrace();
            progressDialog.dismiss();
        }
        return fd;
    }

    @Override
    protected Object doInBackground(Object[] params) {
        return fetchDynamicList();
    }

    @Override
    protected void onPostExecute(Object result) {
        FriendDynamicList cardItemList = (FriendDynamicList) result;
        if (cardItemList != null) {
            if (fd.status.success) {
                // Status 0 uses startActivity, and status 1 uses startActivityForResult with code
                // 60234. A status above 1 builds the intent but starts nothing. A negative status
                // embeds the view, which needs context to be a BaseActivity.
                if (status >= 0) {
                    intent = new Intent(context, BaseActivity.class);
                    intent.putExtra("FriendDynamicList", fd);
                    intent.putExtra("ActionItem", actionItem);
                    intent.putExtra("ZID", actionItem.zid);
                    intent.putExtra("ActionID", actionItem.actionId);
                    intent.putExtra("SourceID", actionItem.sourceId);
                    intent.putExtra("ActionParam",
                            actionItem.actionParam);
                    intent.putExtra("InnerItem", innerItem);
                    // setFlags replaces any flags on the intent, which has none set before this
                    // point.
                    if (!actionItem.addToHistory) {// 目标页面不保留在历史栈中
                        intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                    }
                    if (status == 0) {// 直接跳转
                        context.startActivity(intent);
                    } else if (status == 1) {// 以请求码启动Activity
                        ((Activity) context).startActivityForResult(intent,
                                60234);
                    }
                } else {// 动态内容
                    WeShopFriendDynamicView view = new WeShopFriendDynamicView(
                            context);
                    view.setLayoutParams(layoutParams);
                    view.bind((BaseActivity) context, fd);
                    container.addView(view);
                }
            } else {
                ActionDispatcher.showMessage((Activity) context,
                        fd.status.message, fd.status);
            }
        } else {
            ActionDispatcher.showMessage((Activity) context,
                    context.getString(R.string.msg_invaild_data), null);
        }
        progressDialog.dismiss();
        super.onPostExecute(result);
    }
}
