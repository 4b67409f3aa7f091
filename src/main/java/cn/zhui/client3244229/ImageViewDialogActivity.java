package cn.zhui.client3244229;

import android.app.Activity;

/** Placeholder until issue 11 brings the picture dialog in: the action view's picture cards start it. */
public class ImageViewDialogActivity extends Activity {
}
