/*
 * Robolectric tests that fix how the list adapters place items into rows, hide empty slots, map
 * taps to items, clear recycled rows, hide pictures and show prices. The adapter helper builds
 * JSON for count generated items, parses it with Gson into the bean type and passes it to setData
 * with type IMAGE and the given typeId. Each test then builds rows with getView and checks
 * visibility, text, drawables or the activity a tap started. AppTest starts the data server around
 * every test.
 */
package tsou;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import tsou.activity.zhihuiyanjingw.R;
import tsou.adapter.ImageAdapter;
import tsou.adapter.NeedsAdapter;
import tsou.adapter.NewsListAdapter;
import tsou.adapter.ShowAdapter;
import tsou.lib.base.TsouAdapter;
import tsou.lib.base.TsouBean;
import tsou.lib.bean.ImageListBean;
import tsou.lib.bean.NeedsBean;
import tsou.lib.bean.NewsListBean;
import tsou.lib.bean.ShowBean;
import tsou.lib.config.TypeConstant;

/** The rules the list adapters rest on. */
@RunWith(RobolectricTestRunner.class)
public class AdapterTest extends AppTest {
	/**
	 * Template for one item: %d is the title number, then logo, price2 and status. Single quotes
	 * work because Gson parses strings leniently.
	 */
	private static final String ITEM = "{'title':'T%d','logo':'%s','price2':'%s','status':'%s',"
			+ "'regtime':'2024-01-01 08:00:00'}";
	private Activity activity;

	@Before
	public void createActivity() {
		// A plain activity that has been set up serves as the adapters' context and records the
		// intents their taps start.
		activity = Robolectric.buildActivity(Activity.class).setup().get();
	}

	/** count items T0, T1, ..., the first with logo, the second priced "0.0". */
	private <T extends TsouBean> TsouAdapter<T> adapter(TsouAdapter<T> adapter, Class<T> bean,
			String typeId, int count, String logo) {
		// Item i gets title Ti, the given logo only at i == 0, price2 "0.0" only at i == 1, and
		// status states[i % 3]; count 3 therefore covers all three states.
		StringBuilder json = new StringBuilder("[");
		String[] states = {"未开始", "进行中", "已结束"};
		for (int i = 0; i < count; i++) {
			json.append(i > 0 ? "," : "").append(String.format(ITEM, i, i == 0 ? logo : "upload/pic1.png",
					i == 1 ? "0.0" : "128.0", states[i % 3]));
		}
		// TypeToken.getParameterized builds List of bean at run time, since T itself is erased.
		List<T> items = new Gson().fromJson(json.append("]").toString(),
				TypeToken.getParameterized(List.class, bean).getType());
		// The type is always IMAGE, so the tests select layouts through typeId alone.
		adapter.setData(items, TypeConstant.IMAGE, typeId);
		return adapter;
	}

	private ImageAdapter images(String typeId, int count, String logo) {
		return (ImageAdapter) adapter(new ImageAdapter(activity), ImageListBean.class, typeId, count, logo);
	}

	private NewsListAdapter news(String typeId, int count, String logo) {
		return (NewsListAdapter) adapter(new NewsListAdapter(activity), NewsListBean.class, typeId, count,
				logo);
	}

	private static int visibility(View row, int id) {
		return row.findViewById(id).getVisibility();
	}

	private String opened(View row, int id) {
		// Taps the view, then returns the title of the bean under "Extra" in the intent that was
		// started; if the tap started nothing, this throws a NullPointerException.
		row.findViewById(id).performClick();
		TsouBean bean = (TsouBean) shadowOf(activity).getNextStartedActivity().getSerializableExtra("Extra");
		return bean.getTitle();
	}

	@Test
	public void rowsCountOneTwoOrThreeItems() {
		// The counts fix the items per row: one for ID_0 and ID_2, three for ID_3 (7 and 9 items
		// both give 3 rows), and two for ID_1 and ID_5, where 7 items give ceil(7 / 2) = 4 rows.
		// News rows with ID_5 pair items the same way.
		assertEquals(7, images(TypeConstant.ID_0, 7, "").getCount());
		assertEquals(7, images(TypeConstant.ID_2, 7, "").getCount());
		assertEquals(3, images(TypeConstant.ID_3, 7, "").getCount());
		assertEquals(3, images(TypeConstant.ID_3, 9, "").getCount());
		assertEquals(4, images(TypeConstant.ID_1, 7, "").getCount());
		assertEquals(4, images(TypeConstant.ID_5, 8, "").getCount());
		assertEquals(4, news(TypeConstant.ID_5, 7, "").getCount());
		assertEquals(7, news(TypeConstant.ID_0, 7, "").getCount());
	}

	@Test
	public void lastRowHidesItsEmptySlots() {
		// Row 3 of 7 items two to a row holds only T6, so its second slot must be INVISIBLE, which
		// keeps its space in the layout.
		View row = images(TypeConstant.ID_1, 7, "").getView(3, null, null);
		assertEquals(View.VISIBLE, visibility(row, R.id.ll_image_bg1));
		assertEquals(View.INVISIBLE, visibility(row, R.id.ll_image_bg2));
		// Row 2 of 7 items three to a row holds only T6, leaving two empty slots.
		row = images(TypeConstant.ID_3, 7, "").getView(2, null, null);
		assertEquals(View.INVISIBLE, visibility(row, R.id.imageViewList1));
		assertEquals(View.INVISIBLE, visibility(row, R.id.imageViewList2));
		// With 3 items two to a row, row 1 holds only T2.
		row = images(TypeConstant.ID_5, 3, "").getView(1, null, null);
		assertEquals(View.INVISIBLE, visibility(row, R.id.ll_newslist_bg2));
		row = news(TypeConstant.ID_5, 3, "").getView(1, null, null);
		assertEquals(View.VISIBLE, visibility(row, R.id.ll_newslist_bg1));
		assertEquals(View.INVISIBLE, visibility(row, R.id.ll_newslist_bg2));
	}

	@Test
	public void multiColumnTapsOpenTheTappedItem() {
		// The opened item is row times columns plus slot: row 1 of two columns, second slot, gives
		// 1 * 2 + 1 = T3. Row 1 of three columns through imageViewList2 gives T5 = 1 * 3 + 2, so
		// that id is the third slot.
		assertEquals("T3", opened(news(TypeConstant.ID_5, 4, "").getView(1, null, null),
				R.id.iv_newslist_pic2));
		assertEquals("T5", opened(images(TypeConstant.ID_3, 7, "").getView(1, null, null),
				R.id.imageViewList2));
		assertEquals("T3", opened(images(TypeConstant.ID_1, 4, "").getView(1, null, null),
				R.id.iv_image_pic2));
		assertEquals("T3", opened(images(TypeConstant.ID_5, 4, "").getView(1, null, null),
				R.id.iv_newslist_pic2));
		// ID_11 puts one item in each row, so row 2 opens T2.
		assertEquals("T2", opened(images(TypeConstant.ID_11, 4, "").getView(2, null, null),
				R.id.item_image));
		assertTrue(images(TypeConstant.ID_400, 1, "").isNeedOnItemClick());
	}

	@Test
	public void recycledRowsKeepNothingOfTheLastItem() {
		// Items 0 and 1 carry titles and prices, while items 2 and 3 carry only a logo, so a row
		// rebuilt for them must clear what the recycled view still shows.
		List<ImageListBean> items = new Gson().fromJson("[{'title':'T0','des':'D0','logo':'x','price2':'9.0'},"
				+ "{'title':'T1','logo':'x','price2':'9.0'},{'logo':'x'},{'logo':'x'}]",
				new TypeToken<List<ImageListBean>>() {}.getType());
		ImageAdapter adapter = new ImageAdapter(activity);
		adapter.setData(items, TypeConstant.IMAGE, TypeConstant.ID_1);
		// Row 0 (T0, T1) is built fresh and then passed as convertView for row 1, whose beans have
		// no price2, so both price views must become INVISIBLE instead of keeping 9.0.
		View row = adapter.getView(1, adapter.getView(0, null, null), null);
		assertEquals(View.INVISIBLE, visibility(row, R.id.tv_image_price1));
		assertEquals(View.INVISIBLE, visibility(row, R.id.tv_image_price2));
		// With ID_0 each row holds one item; row 2 reuses row 0's view and must blank the title
		// and description left over from T0.
		adapter.setData(items, TypeConstant.IMAGE, TypeConstant.ID_0);
		row = adapter.getView(2, adapter.getView(0, null, null), null);
		assertEquals("", ((TextView) row.findViewById(R.id.item_title)).getText().toString());
		assertEquals("", ((TextView) row.findViewById(R.id.item_describe)).getText().toString());
	}

	@Test
	public void zeroGifShowsNoPicture() {
		// A logo of "0.gif" makes the picture view GONE, while any other logo leaves it VISIBLE.
		assertEquals(View.GONE, visibility(images(TypeConstant.ID_0, 1, "0.gif").getView(0, null, null),
				R.id.item_image));
		assertEquals(View.GONE, visibility(images(TypeConstant.ID_2, 1, "0.gif").getView(0, null, null),
				R.id.ivLogo));
		assertEquals(View.VISIBLE, visibility(images(TypeConstant.ID_2, 1, "x.png").getView(0, null, null),
				R.id.ivLogo));
		assertEquals(View.GONE, visibility(news(TypeConstant.ID_0, 1, "0.gif").getView(0, null, null),
				R.id.xiv_news_one));
		assertEquals(View.VISIBLE, visibility(news(TypeConstant.ID_0, 1, "x.png").getView(0, null, null),
				R.id.xiv_news_one));
		// With ID_1, a news row shows the clock icon and keeps the single picture GONE even when
		// there is a real logo.
		View row = news(TypeConstant.ID_1, 1, "x.png").getView(0, null, null);
		assertEquals(View.VISIBLE, visibility(row, R.id.iv_news_clock));
		assertEquals(View.GONE, visibility(row, R.id.xiv_news_one));
	}

	@Test
	public void priceZeroShowsNoQuote() {
		// Row 0 holds T0 priced 128.0 and T1 priced "0.0"; a zero price shows the no-quote text
		// instead of a yen amount.
		View row = images(TypeConstant.ID_1, 2, "").getView(0, null, null);
		assertEquals("￥128.0", ((TextView) row.findViewById(R.id.tv_image_price1)).getText());
		assertEquals("暂无报价", ((TextView) row.findViewById(R.id.tv_image_price2)).getText());
	}

	@Test
	public void picturesFollowStateAndNeedsType() {
		// ShowAdapter gets a null typeId. Rows hold one item each, so row i has status states[i %
		// 3] and the three rows cover every state picture.
		TsouAdapter<ShowBean> show = adapter(new ShowAdapter(activity), ShowBean.class, null, 3, "");
		int[] states = {R.drawable.state1, R.drawable.state2, R.drawable.state3};
		for (int i = 0; i < 3; i++) {
			View row = show.getView(i, null, null);
			assertEquals(i == 0 ? View.VISIBLE : View.GONE, visibility(row, R.id.ll_show_pic_big));
			ImageView state = row.findViewById(R.id.iv_show_state);
			// getCreatedFromResId tells which drawable resource the view was given.
			assertEquals(states[i], shadowOf(state.getDrawable()).getCreatedFromResId());
		}
		// NeedsAdapter's icon depends on typeId: classify19 for ID_1, classify20 for ID_2.
		for (String typeId : new String[] {TypeConstant.ID_1, TypeConstant.ID_2}) {
			ImageView icon = adapter(new NeedsAdapter(activity), NeedsBean.class, typeId, 1, "")
					.getView(0, null, null).findViewById(R.id.xiv_needs_one);
			assertEquals(typeId.equals(TypeConstant.ID_1) ? R.drawable.classify19 : R.drawable.classify20,
					shadowOf(icon.getDrawable()).getCreatedFromResId());
		}
	}
}
