package cn.zhui.client3244229;

/** What web mode offers its pages' scripts, as the object "zhuievent"; the pages call nothing on it yet. */
public class JavascriptInterface {
	public JavascriptInterface(HtmlModeActivity activity) {
	}
}
