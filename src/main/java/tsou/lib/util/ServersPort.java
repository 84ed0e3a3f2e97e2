/*
 * Builds request URLs for the content server. Each public method names an endpoint and passes
 * name, value pairs to url, which starts from the server address, adds cid, then adds each pair
 * with its value URL-encoded as UTF-8. The shared instance holds no state, so every URL reflects
 * the property's value at the moment it is built.
 */
package tsou.lib.util;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import tsou.lib.config.TsouConfig;

/**
 * Builds the content server's URLs. The server's address is the setting "tsou.server" (a system
 * property), every URL carries the app's APP_CID.
 */
public class ServersPort {
	private static final ServersPort INSTANCE = new ServersPort();

	public static ServersPort getInstance() {
		return INSTANCE;
	}

	public String getServer() {
		// Read on every call, so setting the property later (as AppTest does) redirects every URL
		// built afterwards; the default applies only while it is unset.
		return System.getProperty("tsou.server", "http://localhost:8080/");
	}

	private String url(String name, String... params) {
		StringBuilder url = new StringBuilder(getServer()).append(name).append("?cid=")
				.append(TsouConfig.APP_CID);
		try {
			// params alternate name and value, and an odd count throws
			// ArrayIndexOutOfBoundsException on the missing value; only values are encoded. For
			// example Pro_List("5") gives the server address + "Pro_List?cid=" + APP_CID +
			// "&chid=5".
			for (int i = 0; i < params.length; i += 2) {
				url.append('&').append(params[i]).append('=')
						.append(URLEncoder.encode(params[i + 1], "UTF-8"));
			}
		} catch (UnsupportedEncodingException e) {
			// Every JVM must support UTF-8, so this branch is not expected to run.
			throw new IllegalStateException(e);
		}
		return url.toString();
	}

	public String Channel_List() {
		return url("Channel_List");
	}

	public String Adv_List() {
		return url("Adv_List");
	}

	public String Pro_List(String chid) {
		return url("Pro_List", "chid", chid);
	}

	public String News_List(String chid) {
		return url("News_List", "chid", chid);
	}

	public String Needs_List(String chid, String type) {
		return url("Needs_List", "chid", chid, "ntype", type);
	}

	public String Company_List(String needs) {
		return url("Company_List", "needs", needs);
	}

	public String Search_List(String type, String word) {
		return url("Search_List", "ntype", type, "key", word);
	}

	public String Login(String name, String password) {
		return url("Login", "name", name, "password", password);
	}

	public String Register(String name, String password) {
		return url("Register", "name", name, "password", password);
	}
}
