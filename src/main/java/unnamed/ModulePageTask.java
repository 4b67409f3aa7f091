package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.RelativeLayout;

import cn.zhui.client3244229.BaseActivity;
import cn.zhui.client3244229.R;
import cn.zhui.client3244229.component.LayoutRelative;
import cn.zhui.client3244229.view.ModulePageView;

/**
 * This is the async task that is invoked to load the module page.
 * 
 */
public final class ModulePageTask extends AsyncTask {

    private Context context;
    private LayoutRelative container;
    private int target;
    private RelativeLayout.LayoutParams layoutParams;
    private ActionItem action;
    private ModulePage result;
    private Intent intent;
    private LoadingDialog dialog;
    private InnerItem innerItem;
    private String param;

    /**
     * Loads the module using the data passed through the construct of this
     * task.
     * 
     * @param context The activity context to launch the dialog.
     * @param action The action item associated with the module.
     * @param param Text appended to the action param of the action item.
     * @param target A switch for how the module is loaded in the activity.
     * @param innerItem The inner item of the action item that is being loaded.
     * @param container The container the module page view is added to.
     * @param layoutParams The layout parameters of the module page view.
     */
    public ModulePageTask(Context context, ActionItem action, String param, int target,
            InnerItem innerItem, LayoutRelative container, RelativeLayout.LayoutParams layoutParams) {
        this.context = context;
        this.action = action;
        this.target = target;
        this.innerItem = innerItem;
        this.container = container;
        this.layoutParams = layoutParams;
        this.param = param;

        // The dialog is shown at construction, so the task must be built on the UI thread. It is
        // dismissed in onPostExecute.
        dialog = LoadingDialog.create(context);
        dialog.show();
    }

    /**
     * The call to load the module page, which is later called via the task.
     * 
     * @return Result that is the module page.
     */
    private ModulePage fetchPage() {
        try {
            // The param is appended to the action param as is. Any exception is printed and leaves
            // result null.
            result = ServerApi.loadModulePage(context, action.module, action.actionParam + param);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Loads the module page in the background.
     * 
     * @return The module page being fetched.
     */
    @Override
    protected final Object doInBackground(Object... params) {
        return fetchPage();
    }

    /**
     * Invoked after loading the module page.
     * 
     * @param object The result of the page being fetched.
     */
    @Override
    protected final void onPostExecute(Object object) {
        ModulePage result = (ModulePage) object;

        if (this.result != null) {
            if (this.result.apiResult.success) {
                // A negative target embeds the page in the container. Target 0 starts
                // BaseActivity, and target 1 starts it for a result with request code 60234.
                if (target >= 0) {
                    intent = new Intent(context, BaseActivity.class);
                    // ModulePage, ActionItem and InnerItem are passed as extras, so they must be
                    // Serializable or Parcelable.
                    intent.putExtra("ModulePage", this.result);
                    intent.putExtra("ActionItem", action);
                    intent.putExtra("ZID", action.zid);
                    intent.putExtra("ActionID", action.actionId);
                    intent.putExtra("SourceID", action.sourceId);
                    intent.putExtra("ActionParam", action.actionParam);
                    intent.putExtra("InnerItem", innerItem);

                    // Without addToHistory, the started activity is kept out of history. setFlags
                    // replaces any flags set before.
                    if (!action.addToHistory) {
                        intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                    }

                    // Target 1 casts the context to Activity, so the task must be created with
                    // one.
                    if (target == 0) {
                        context.startActivity(intent);
                    } else if (target == 1) {
                        ((Activity) context).startActivityForResult(intent, 60234);
                    }
                } else {
                    // Embedding casts the context to BaseActivity.
                    ModulePageView modulePageView = new ModulePageView(context);
                    modulePageView.setLayoutParams(layoutParams);
                    modulePageView.bind((BaseActivity) context, action,
                    		this.result);
                    container.addView(modulePageView);
                }
            } else {
                // A failed API result is shown with its own message, which also needs the context
                // to be an Activity.
                ActionDispatcher.showMessage((Activity) context, this.result.apiResult.message, this.result.apiResult);
            }
        } else {
            // A null page, from any exception in fetchPage, shows a fixed string resource with no
            // API result.
            ActionDispatcher.showMessage((Activity) context, context.getString(R.string.toast_server_error), null);
        }

        // Dismissal follows every branch, so the dialog closes whether the page was opened,
        // embedded or failed.
        dialog.dismiss();
        super.onPostExecute(result);
    }
}
