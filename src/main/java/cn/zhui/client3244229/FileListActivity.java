package cn.zhui.client3244229;

import android.app.Activity;

/** Placeholder until issue 11 brings the file list in: PickFileClickListener starts it for a result. */
public class FileListActivity extends Activity {
}
