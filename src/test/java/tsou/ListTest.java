/*
 * Drives channel lists and content screens as a user would. The first test fetches every channel
 * from the data server, opens each one through Skip, and checks that the list uses the adapter
 * class TsouConfig assigns to the channel's type and that its first row shows the first item's
 * title. The second test taps home slots and a list row, and reads the title and description of
 * each content screen started. Screens are built from recorded intents by AppTest.next, and
 * waitFor lets background loads finish.
 */
package tsou;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;

import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import tsou.activity.zhihuiyanjingw.R;
import tsou.lib.activity.MainHomeActivity;
import tsou.lib.base.TsouAdapter;
import tsou.lib.bean.ChannelBean;
import tsou.lib.config.TsouConfig;
import tsou.lib.config.TypeConstant;
import tsou.lib.protocol.Protocol;
import tsou.lib.util.ServersPort;
import tsou.lib.util.Skip;

/** Channel lists and content screens, opened from the home as a user would. */
@RunWith(RobolectricTestRunner.class)
public class ListTest extends AppTest {

	private static MainHomeActivity home() throws Exception {
		MainHomeActivity home = Robolectric.buildActivity(MainHomeActivity.class).setup().get();
		// The home counts as loaded once iv_four_pic1 can be found.
		waitFor(() -> home.findViewById(R.id.iv_four_pic1) != null);
		return home;
	}

	/** The title and text of the content screen that from opened. */
	private static String content(Activity from) throws Exception {
		Activity content = next(from);
		// Starts the screen that from asked for and joins its title and description with one
		// space, e.g. "新闻标题2 新闻2的简介".
		return ((TextView) content.findViewById(R.id.tv_content_title)).getText() + " "
				+ ((TextView) content.findViewById(R.id.tv_content_des)).getText();
	}

	@Test
	public void everyChannelListsItsItemsThroughItsTypesAdapter() throws Exception {
		MainHomeActivity home = home();
		// Fetches the same channel list the home uses, directly through Protocol, so that every
		// channel is at hand.
		List<ChannelBean> channels = Protocol.getInstance(home).getList(
				ServersPort.getInstance().Channel_List(), new TypeToken<List<ChannelBean>>() {}.getType());
		// The default data file holds 16 channels.
		assertEquals(16, channels.size());
		// Expected adapter class for each channel type; a type missing from the map yields null
		// and fails the equality check.
		Map<String, Class<?>> adapters = Map.of(TypeConstant.NEWS, TsouConfig.ADAPTER_NEWS,
				TypeConstant.IMAGE, TsouConfig.ADAPTER_IMAGE, TypeConstant.NEEDS, TsouConfig.ADAPTER_NEEDS,
				TypeConstant.SHOW, TsouConfig.ADAPTER_SHOW, TypeConstant.COMPANY, TsouConfig.ADAPTER_COMPANY,
				TypeConstant.BLOG, TsouConfig.ADAPTER_BLOG);
		for (ChannelBean channel : channels) {
			new Skip(home).skipToListActivity(channel);
			ListView list = listOf(next(home));
			// Waits until the list's background load has put at least one row on screen.
			waitFor(() -> list.getChildCount() > 0);
			TsouAdapter<?> adapter = (TsouAdapter<?>) list.getAdapter();
			assertEquals(adapters.get(channel.getType()), adapter.getClass());
			// Channels whose typeid is ID_3 skip the title check; for every other channel the
			// first row must contain a TextView whose text is exactly the first item's title.
			assertTrue(channel.getTitle(), TypeConstant.ID_3.equals(channel.getTypeid())
					|| shows(list.getChildAt(0), adapter.getItem(0).getTitle()));
		}
	}

	private static ListView listOf(Activity activity) {
		// On the list screen the ListView is the first child of the content root.
		return (ListView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
	}

	/**
	 * Depth-first search for a TextView whose text equals text exactly; views that are neither
	 * TextView nor ViewGroup never match.
	 */
	private static boolean shows(View view, String text) {
		if (view instanceof TextView) {
			return text.equals(((TextView) view).getText().toString());
		}
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			if (shows(((ViewGroup) view).getChildAt(i), text)) {
				return true;
			}
		}
		return false;
	}

	@Test
	public void homeTapsOpenTheirItems() throws Exception {
		MainHomeActivity home = home();
		// Each home tap starts a content screen whose title and description come from the data
		// file.
		home.findViewById(R.id.iv_vp_one_pic2).performClick();
		assertEquals("供应镜片 供应镜片，欢迎联系", content(home));
		home.findViewById(R.id.ll_three_item2).performClick();
		assertEquals("新闻标题2 新闻2的简介", content(home));
		home.findViewById(R.id.iv_four_pic3).performClick();
		assertEquals("产品52-3 产品3的说明", content(home));

		home.findViewById(R.id.iv_otherview_one_1).performClick();
		Activity news = next(home);
		ListView list = listOf(news);
		waitFor(() -> list.getChildCount() > 0);
		// Position 1 is the second row, which must open the same news item that the home's
		// ll_three_item2 opened.
		list.performItemClick(list.getChildAt(1), 1, 1);
		assertEquals("新闻标题2 新闻2的简介", content(news));
	}
}
