/*
 * Fetches a URL's body over HTTP GET, decodes it as UTF-8 and parses it with Gson into a list.
 * Every I/O failure becomes an AppException carrying the URL.
 */
package tsou.lib.protocol;

import android.content.Context;

import com.google.gson.Gson;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import luki.base.AppException;

/**
 * Fetches the content server's replies.
 */
public class Protocol {
	private static Protocol instance;

	/**
	 * The method is synchronized so concurrent first callers share one instance; the context is
	 * not kept.
	 */
	public static synchronized Protocol getInstance(Context context) {
		if (instance == null) {
			instance = new Protocol();
		}
		return instance;
	}

	/** The body of an HTTP GET of url; AppException when the request fails. */
	public String getJsonData(String url) throws AppException {
		return new String(getBytes(url), java.nio.charset.StandardCharsets.UTF_8);
	}

	public byte[] getBytes(String url) throws AppException {
		try {
			HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
			// Both timeouts are 10000 ms, so a stalled server fails the load after about ten
			// seconds per phase.
			conn.setConnectTimeout(10000);
			conn.setReadTimeout(10000);
			// Any status other than 200 is raised as an IOException, and so is wrapped below.
			if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
				throw new IOException("HTTP " + conn.getResponseCode());
			}
			try (InputStream in = conn.getInputStream()) {
				ByteArrayOutputStream out = new ByteArrayOutputStream();
				byte[] buffer = new byte[8192];
				// read returns -1 at the end of the stream, which ends the loop; each pass appends
				// up to 8192 bytes.
				for (int n; (n = in.read(buffer)) > 0;) {
					out.write(buffer, 0, n);
				}
				return out.toByteArray();
			}
		} catch (IOException e) {
			throw new AppException(url, e);
		}
	}

	/** The reply at url parsed as a JSON array of listType; an empty reply gives an empty list. */
	public <T> List<T> getList(String url, Type listType) throws AppException {
		List<T> list = new Gson().fromJson(getJsonData(url), listType);
		// Gson yields null for an empty body; that case becomes a new empty list, so callers need
		// no null check.
		return list == null ? new ArrayList<T>() : list;
	}
}
