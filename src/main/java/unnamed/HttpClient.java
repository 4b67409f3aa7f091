/*
 * Runs blocking HTTP calls, so callers stay off the main thread. GET requests go through open and
 * then readAll, which buffers the whole body in memory. Posts go through the private post, which
 * writes the body before it reads the reply. Any status other than 200 becomes an IOException.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/** Fetches from the server: JSON answers, images and files. */
public final class HttpClient {
	/**
	 * Milliseconds, applied separately to connecting and to each read.
	 */
	private static final int TIMEOUT = 15000;

	/** Fetches a JSON answer. The cache arguments are hints; every answer is fetched fresh. */
	public static JSONObject request(Context context, String url, int cacheTime, boolean useCache, boolean noLogin)
			throws IOException, org.json.JSONException {
		// The context and cache arguments are not used. The body is decoded as UTF-8 and must be a
		// JSON object.
		return new JSONObject(new String(readAll(open(url)), "UTF-8"));
	}

	public static void download(Context context, String url, OutputStream out) throws IOException {
		out.write(readAll(open(url)));
		out.flush();
	}

	public static Bitmap downloadBitmap(Context context, String url) throws IOException {
		byte[] data = readAll(open(url));
		// BitmapFactory returns null when the bytes are not a decodable image.
		return BitmapFactory.decodeByteArray(data, 0, data.length);
	}

	private static InputStream open(String url) throws IOException {
		ServerApi.logDebug("ZhuiDebug", "http:" + url);
		HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
		connection.setConnectTimeout(TIMEOUT);
		connection.setReadTimeout(TIMEOUT);
		// Reading the response code sends the request. Any other status, such as 404, throws with
		// the code and url in the message.
		if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
			throw new IOException("HTTP " + connection.getResponseCode() + " " + url);
		}
		return connection.getInputStream();
	}

	private static byte[] readAll(InputStream in) throws IOException {
		ByteArrayOutputStream buffer = new ByteArrayOutputStream();
		byte[] chunk = new byte[8192];
		// Stops when read returns -1 at the end of the stream.
		for (int n; (n = in.read(chunk)) > 0; ) {
			buffer.write(chunk, 0, n);
		}
		in.close();
		return buffer.toByteArray();
	}

	/** Posts the data read from in to url and reads the JSON answer. */
	public static JSONObject post(Context context, String url, InputStream in) throws IOException, org.json.JSONException {
		// The whole stream is read into memory before the connection opens.
		return post(url, "application/octet-stream", readAll(in));
	}

	/** Posts a form (URL-encoded body) and reads the JSON answer. */
	public static JSONObject post(Context context, String url, String body) throws IOException, org.json.JSONException {
		return post(url, "application/x-www-form-urlencoded", body.getBytes("UTF-8"));
	}

	private static JSONObject post(String url, String type, byte[] data) throws IOException, org.json.JSONException {
		ServerApi.logDebug("ZhuiDebug", "http post:" + url);
		HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
		connection.setConnectTimeout(TIMEOUT);
		connection.setReadTimeout(TIMEOUT);
		// Enabling output makes HttpURLConnection send a POST.
		connection.setDoOutput(true);
		connection.setRequestProperty("Content-Type", type);
		OutputStream out = connection.getOutputStream();
		out.write(data);
		out.close();
		// The status is checked only after the body has been sent.
		if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
			throw new IOException("HTTP " + connection.getResponseCode() + " " + url);
		}
		return new JSONObject(new String(readAll(connection.getInputStream()), "UTF-8"));
	}
}
