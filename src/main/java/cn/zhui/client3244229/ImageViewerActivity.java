package cn.zhui.client3244229;

import android.app.Activity;

/** Placeholder until issue 11's image viewer lands: LayoutImageView's pictures start it with "SourceID". */
public class ImageViewerActivity extends Activity {
}
