package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;

import cn.zhui.client3244229.R;

import java.net.URLEncoder;

/**
 * Builds the server's URLs. The base URL is the string resource server_url; a run or a test may
 * point it elsewhere with the system property "server.url".
 */
public final class UrlConfig {
	public static String fileExtension = "json";
	public static String loginStr = "";
	public static String location = "";

	/** The server to call: host when one is given, else the configured one. */
	public static String getBaseUrl(Context context, String host) {
		if (host != null && !host.equals("")) {
			return host;
		}
		return System.getProperty("server.url", context.getString(R.string.server_url));
	}

	/** The query parameters every request carries, each led by '&'. */
	public static String getCommonParams(Context context) {
		String version = "";
		try {
			PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
			version = info.versionName;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return "&LoginStr=" + URLEncoder.encode(loginStr) + "&Ver=" + URLEncoder.encode(version == null ? "" : version)
				+ "&Loc=" + URLEncoder.encode(location);
	}
}
