package cn.zhui.client3244229;

import android.app.Activity;

/** Placeholder until issue 11's album lands: PicturePreviewItemListener starts it with "isExtends" and "piclist". */
public class AlbumActivity extends Activity {
}
