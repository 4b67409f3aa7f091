/*
 * Runnable that, when run, passes false to MyApplication.setReady for the application it was built
 * with.
 */
package unnamed;

import cn.zhui.client3244229.MyApplication;

public final class DelayedInitRunnable implements Runnable {
    private MyApplication application;

    public DelayedInitRunnable(MyApplication myApplication) {
        this.application = myApplication;
    }

    @Override
    public final void run() {
        MyApplication.setReady(this.application, false);
    }
}
