package unnamed;

import android.app.AlertDialog;

import cn.zhui.client3244229.R;
import cn.zhui.client3244229.view.ModulePageView;

/**
 * Internal Class - Shows the load error with retry and cancel options
 */
final class ModulePageErrorRunnable implements Runnable {
	//Private Vars
    final ModulePageLoadRunnable loader;
	private Exception error;
	/**
	 * Default Constructor for ModulePageErrorRunnable
	 * @param loadRunnable - Pointer to Loader
	 * @param error - Pointer to the Exception
	 */
	ModulePageErrorRunnable(ModulePageLoadRunnable loadRunnable,Exception error){
		super();
		this.loader = loadRunnable;
		this.error = error;
	}
    /**
     * Shows the exception message. Retry shows progress and reloads; the other button finishes the
     * activity. Both listeners reach the page view through loader.
     */
    public final void run() {
        new AlertDialog.Builder(ModulePageView.getActivity(loader.view))
                .setIcon(R.drawable.icon48x48).setTitle(R.string.dialog_info_title).setMessage(error.getMessage()).setPositiveButton(
                R.string.dialog_retry, new ModulePageErrorRetryListener(this)).setNegativeButton(R.string.dialog_back,
                new ModulePageErrorCancelListener(this)).show();
    }
}
