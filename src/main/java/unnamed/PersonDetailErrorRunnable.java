package unnamed;

import android.app.AlertDialog;

import cn.zhui.client3244229.R;
import cn.zhui.client3244229.view.PersonDetailPageView;

/**
 * Internal Class - Shows the load error with retry and cancel options
 */
final class PersonDetailErrorRunnable implements Runnable {
	//Private Vars
    final PersonDetailLoadRunnable loader;
	private Exception error;
	/**
	 * Default Constructor for PersonDetailErrorRunnable
	 * @param loadRunnable - Pointer to Loader
	 * @param error - Pointer to the Exception
	 */
	PersonDetailErrorRunnable(PersonDetailLoadRunnable loadRunnable,Exception error){
		super();
		this.loader = loadRunnable;
		this.error = error;
	}
    /**
     * Retry reloads; the other button finishes the activity. Any exception while building or
     * showing the dialog is printed, not thrown on the handler's thread.
     */
    public final void run() {
      try {
        new AlertDialog.Builder(PersonDetailPageView.getActivity(loader.view))
           .setIcon(R.drawable.icon48x48).setTitle(R.string.dialog_info_title).setMessage(error.getMessage()).setPositiveButton(
              R.string.dialog_retry, new PersonDetailErrorRetryListener(this)).setNegativeButton(R.string.dialog_close,
              new PersonDetailErrorCancelListener(this)).show();
      	} catch (Exception e) {
      		e.printStackTrace();
      	}
    }
}
