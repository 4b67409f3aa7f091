package cn.zhui.client3244229;

import android.app.Activity;

/** The options screen; its list comes with the options area. */
public class OptionListActivity extends Activity {
}
