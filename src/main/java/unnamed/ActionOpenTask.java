/*
 * Loads an action's result from the server on a background thread, then shows it. It either starts
 * BaseActivity with the result in its extras or inserts an ActionView into a given container. The
 * constructor shows a loading dialog at once, so the task must be built on the UI thread, and
 * onPostExecute dismisses it on every path. doInBackground calls fetchResult, which stores the
 * response in the result field, and onPostExecute reads that field rather than its argument.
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
import cn.zhui.client3244229.view.ActionView;

public final class ActionOpenTask extends AsyncTask {

    private LoadingDialog loadingDialog;   //对话框
    private ActionItem actionItem;         //目标对象
    private String actionParam;            //加入参数
    /**
     * Passed through unchanged as the ShareType extra.
     */
    private int shareType;
    private Context context;               //上下文对象
    private InnerItem innerItem;
    private int mode;                      //显示方式 0为直接跳转 1为等待结果跳转 负数为插入视图
    private LayoutRelative container;
    private RelativeLayout.LayoutParams layoutParams;

    private Intent intent;
    private ActionResponse result;

    public ActionOpenTask(Context context, ActionItem actionItem, String actionParam, int shareType, int mode,
                          InnerItem innerItem, LayoutRelative container, RelativeLayout.LayoutParams layoutParams) {
        this.context = context;
        this.actionItem = actionItem;
        this.mode = mode;
        this.innerItem = innerItem;

        this.container = container;
        this.layoutParams = layoutParams;
        this.shareType = shareType;
        this.actionParam = actionParam;
        loadingDialog = LoadingDialog.create(context);
        loadingDialog.show();               //显示进度条
    }

    /**
     * 异步执行动作请求
     */
    private ActionResponse fetchResult() {
        // Any exception is printed and swallowed, leaving result null, which onPostExecute reports
        // as a server error message.
        try {
            result = ServerApi.loadAction(context, actionItem.zid, actionItem.actionId,      //执行动作
                    actionItem.sourceId, actionItem.actionParam + actionParam, actionItem, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;

    }

    /**
     * 移除对话框，根据结果设定结果显示方式
     */
    protected final void onPostExecute(Object e) {
        if (result != null) {
            if (result.status.success)    //请求成功
            {
                // Only modes 0 and 1 start BaseActivity. Mode 0 starts it directly. Mode 1 waits
                // for a result under request code 60234.
                if (mode >= 0)              //mode>=0
                {
                    intent = new Intent(context, BaseActivity.class);     //新建跳转
                    intent.putExtra("ApiFormShowList", result);
                    intent.putExtra("ActionItem", actionItem);
                    intent.putExtra("ZID", actionItem.zid);
                    intent.putExtra("ActionID", actionItem.actionId);
                    intent.putExtra("SourceID", actionItem.sourceId);
                    intent.putExtra("ActionParam", actionItem.actionParam);
                    intent.putExtra("InnerItem", innerItem);
                    intent.putExtra("ShareType", shareType);

                    // Items not marked addToHistory get FLAG_ACTIVITY_NO_HISTORY, so the opened
                    // activity does not stay in the back stack once the user leaves it.
                    if (!actionItem.addToHistory)
                    {

                        intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                    }

                    if (mode == 0)                      //mode == 0
                    {
                        context.startActivity(intent);   //直接跳转
                    } else if (mode == 1) {
                        ((Activity) context).startActivityForResult(intent, 60234);

                    }

                } else {
                    // Negative modes render the result in place. A new ActionView bound to the
                    // result is added to the container with the supplied layout params, so context
                    // must be a BaseActivity here.
                    ActionView mLayouAction = new ActionView(context);
                    mLayouAction.setLayoutParams(layoutParams);
                    mLayouAction.bind((BaseActivity) context, actionItem, result, 0);
                    container.addView(mLayouAction);
                }
            } else {
                // A failed status shows the server's own message. Both message calls cast context
                // to Activity.
                ActionDispatcher.showMessage((Activity) context, result.status.message, result.status);

            }
        } else {
            ActionDispatcher.showMessage((Activity) context, (context.getString(R.string.toast_server_error)), null);   //出现错误
        }
        // Runs after every branch, so the dialog closes whatever the outcome.
        loadingDialog.dismiss();      //取消显示进度条
        super.onPostExecute(e);
    }

    @Override
    protected final Object doInBackground(Object[] params) {
        // The returned value reaches onPostExecute, which ignores it in favour of the result field
        // holding the same response.
        Object result = fetchResult();
        return result;
    }
}
