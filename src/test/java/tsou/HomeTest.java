/*
 * Runs the home screen against few.json, which has fewer items than the home has slots. The first
 * test checks that slots with an item show its title and take taps, while the rest keep the
 * layout's placeholder text and get no click listener. The second test calls getServerData first
 * against that data server, then against a local HttpServer whose replies are empty, "null" or
 * HTML, and finally with that server stopped, and expects an empty list every time.
 */
package tsou;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import tsou.activity.zhihuiyanjingw.R;
import tsou.lib.activity.MainHomeActivity;
import tsou.view.getServerData;

/** The home and getServerData on a stand-in that has fewer items than the home's slots. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest extends AppTest {

	@Override
	protected String data() {
		return "src/test/resources/few.json";
	}

	private static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	@Test
	public void slotsPastTheItemsKeepPlaceholdersAndNoClick() throws Exception {
		MainHomeActivity home = Robolectric.buildActivity(MainHomeActivity.class).setup().get();
		// The home builds its blocks only after its data loads, so this waits until vp_four can be
		// found.
		waitFor(() -> home.findViewById(R.id.vp_four) != null);
		assertEquals("N1", text(home, R.id.tv_vp_one_title1));
		assertTrue(home.findViewById(R.id.iv_vp_one_pic1).hasOnClickListeners());
		// Slots past the items keep placeholder texts such as "Name" and "Title 2" from the
		// layout.
		for (int id : new int[] {R.id.tv_vp_one_title2, R.id.tv_vp_two_title1, R.id.tv_vp_two_title2}) {
			assertEquals("Name", text(home, id));
		}
		assertFalse(home.findViewById(R.id.iv_vp_one_pic2).hasOnClickListeners());
		assertFalse(home.findViewById(R.id.iv_vp_two_pic2).hasOnClickListeners());
		assertEquals("T1", text(home, R.id.tv_three_title1));
		assertEquals("Title 2", text(home, R.id.tv_three_title2));
		assertEquals("Title 3", text(home, R.id.tv_three_title3));
		assertFalse(home.findViewById(R.id.ll_three_item2).hasOnClickListeners());
		assertFalse(home.findViewById(R.id.iv_four_pic1).hasOnClickListeners());
		assertTrue(home.findViewById(R.id.iv_otherview_one_3).hasOnClickListeners());
		assertFalse(home.findViewById(R.id.iv_otherview_one_4).hasOnClickListeners());
	}

	@Test
	public void getServerDataGivesEmptyListOnEmptyBadOrFailedReply() throws Exception {
		getServerData data = new getServerData(null);
		assertTrue(data.getNewsListInfos("103135").isEmpty());
		assertTrue(data.getADInfos().isEmpty());

		// Port 0 lets the system pick a free port, which is read back through getAddress.
		HttpServer empty = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		empty.createContext("/", exchange -> {
			String path = exchange.getRequestURI().getPath();
			// News paths reply with the text null, Pro paths with an HTML page, and every other
			// path with an empty body.
			byte[] body = (path.contains("News") ? "null" : path.contains("Pro") ? "<html></html>" : "")
					.getBytes();
			// A length of -1 tells HttpServer that no body follows; otherwise it needs the exact
			// body length.
			exchange.sendResponseHeaders(200, body.length > 0 ? body.length : -1);
			exchange.getResponseBody().write(body);
			exchange.close();
		});
		empty.start();
		// ServersPort reads the property on each call, so every later request goes to this server.
		System.setProperty("tsou.server", "http://127.0.0.1:" + empty.getAddress().getPort() + "/");
		assertTrue(data.getNeedListInfos("103134", "1").isEmpty());
		assertTrue(data.getNewsListInfos("103135").isEmpty());
		assertTrue(data.getProductInfos("103152").isEmpty());
		empty.stop(0);

		// The server is stopped but the property still names it, so this request cannot connect
		// and must still yield an empty list.
		assertTrue(data.getImageInfos("103152").isEmpty());
	}
}
