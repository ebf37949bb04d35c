package net.cyvotia.sportmateclub.connection;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.URL;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import net.cyvotia.sportmateclub.exceptions.NetworkConnectionException;
import unnamed.ClassExclusionStrategy;

/**
 * JSON calls to the app's services: the URL is host + path (with any query), replies are parsed
 * with Gson into the class asked for.
 */
public final class SMJSCnxn {

	/**
	 * In milliseconds, used for both the connect and read timeouts: 15 s each.
	 */
	private static final int TIMEOUT = 15000;

	/**
	 * One Gson is shared by all calls (Gson is thread-safe), and its exclusion strategy applies to
	 * both parsing and posted bodies.
	 */
	private static final Gson gson = new GsonBuilder()
			.setExclusionStrategies(new ClassExclusionStrategy()).create();

	private SMJSCnxn() {
	}

	/**
	 * GETs a JSON array; type is the array class (X[].class). An empty reply gives null.
	 */
	public static Object[] getSimpleArray(String host, String path, Class<?> type, String tag)
			throws ConnectException {
		return (Object[]) createConnection(host, path, type, tag);
	}

	/**
	 * GETs a JSON object or bare value and parses it into type. An empty reply gives null.
	 */
	public static Object createConnection(String host, String path, Class<?> type, String tag)
			throws ConnectException {
		String body = request("GET", host + path, null, tag);
		// A reply of only whitespace counts as empty.
		return body.trim().length() == 0 ? null : gson.fromJson(body, type);
	}

	/**
	 * POSTs body as JSON and returns the reply text.
	 */
	public static Object postRequest(String host, String path, Object body, String tag, Object extra)
			throws ConnectException {
		// The reply comes back as raw text; callers parse it themselves.
		return request("POST", host + path, gson.toJson(body), tag);
	}

	private static String request(String method, String url, String body, String tag)
			throws ConnectException {
		Log.d("SMJSCnxn", tag + " " + method + " " + url);
		HttpURLConnection conn = null;
		try {
			conn = (HttpURLConnection) new URL(url).openConnection();
			conn.setConnectTimeout(TIMEOUT);
			conn.setReadTimeout(TIMEOUT);
			conn.setRequestMethod(method);
			if (body != null) {
				conn.setDoOutput(true);
				conn.setRequestProperty("Content-Type", "application/json; charset=utf-8");
				OutputStream out = conn.getOutputStream();
				out.write(body.getBytes("UTF-8"));
				out.close();
			}
			// Any code other than 200, including 204, throws the unchecked exception.
			int code = conn.getResponseCode();
			if (code != HttpURLConnection.HTTP_OK)
				throw new NetworkConnectionException(tag + ": HTTP " + code + " for " + url, null);
			InputStream in = conn.getInputStream();
			ByteArrayOutputStream bytes = new ByteArrayOutputStream();
			byte[] buf = new byte[4096];
			// read gives -1 at the end of the stream, which stops the loop.
			for (int n; (n = in.read(buf)) > 0;)
				bytes.write(buf, 0, n);
			in.close();
			return bytes.toString("UTF-8");
		} catch (ConnectException e) {
			throw e;
		} catch (IOException e) {
			throw new NetworkConnectionException(tag + ": " + url, e);
		} finally {
			// The connection is disconnected on success and on every failure.
			if (conn != null)
				conn.disconnect();
		}
	}
}
