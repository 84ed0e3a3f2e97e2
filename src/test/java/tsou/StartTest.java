/*
 * Drives the app start under Robolectric with native graphics, checking each screen in the order a
 * user meets it. AppStart first shows a title text, then after the splash time a two-page guide;
 * clicking the last guide page finishes AppStart and opens MainHomeActivity. On the home page the
 * test checks the menu toggle, the ad pager and its dots, the needs pager and the news rows, then
 * draws the page into target/home.png. All steps share one main looper, so each idleFor moves the
 * clock forward for every later check.
 */
package tsou;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import tsou.activity.zhihuiyanjingw.R;
import tsou.lib.activity.AppStart;
import tsou.lib.activity.MainHomeActivity;
import tsou.lib.config.StaticConstant;
import tsou.lib.config.TsouConfig;
import tsou.widget.ADLayout;

/**
 * The start as a user meets it, up to the home screen filled from the stand-in. Also the start
 * command: it leaves a picture of the home screen in target/home.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest extends AppTest {

	/**
	 * A view of another type under that id throws ClassCastException, and a missing id throws
	 * NullPointerException.
	 */
	private static CharSequence text(View root, int id) {
		return ((TextView) root.findViewById(id)).getText();
	}

	@Test
	public void startShowsSplashGuideThenFilledHome() throws Exception {
		AppStart start = Robolectric.buildActivity(AppStart.class).setup().get();
		assertEquals(320, StaticConstant.sWidth);
		assertEquals(0.5, AppStart.scaleRate_W, 0);
		ViewGroup content = start.findViewById(android.R.id.content);
		assertEquals("智慧眼镜", ((TextView) content.getChildAt(0)).getText());
		// Idling exactly the splash time makes the guide replace the title; with less time, child
		// 0 is still the TextView and the ViewPager cast fails.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(TsouConfig.BOOT_SPLASH_TIME));
		ViewPager guide = (ViewPager) content.getChildAt(0);
		assertEquals(2, guide.getAdapter().getCount());
		// A click on a guide page that is not the last moves on one page, while a click on the
		// last page finishes AppStart instead.
		guide.getChildAt(0).performClick();
		assertEquals(1, guide.getCurrentItem());
		guide.getChildAt(1).performClick();
		assertTrue(start.isFinishing());
		MainHomeActivity home = next(start);
		// Lookups start from the window root so that ids outside the content, such as rb_home in
		// the menu, are found.
		View page = home.findViewById(R.id.ad_otherview).getRootView();

		waitFor(() -> page.findViewById(R.id.btn_hometitle_open) != null);
		View menu = page.findViewById(R.id.rb_home);
		// isShown is false while the menu frame is GONE, so two clicks show the menu and then hide
		// it.
		assertFalse(menu.isShown());
		page.findViewById(R.id.btn_hometitle_open).performClick();
		assertTrue(menu.isShown());
		page.findViewById(R.id.btn_hometitle_open).performClick();
		assertFalse(menu.isShown());

		for (int id : new int[] {R.id.iv_otherview_one_1, R.id.iv_otherview_one_10}) {
			assertNotNull(page.findViewById(id).getTag());
		}
		ADLayout ad = page.findViewById(R.id.ad_otherview);
		waitFor(() -> ad.getADPointLayout().getChildCount() == 3);
		assertEquals(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM,
				((FrameLayout.LayoutParams) ad.getADPointLayout().getLayoutParams()).gravity);
		ViewPager adPager = (ViewPager) ad.getChildAt(0);
		// Four seconds of looper time lets the ad pager step by itself from page 0 to page 1.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4000));
		assertEquals(1, adPager.getCurrentItem());

		ViewPager needs = page.findViewById(R.id.vp_four);
		assertEquals(2, needs.getAdapter().getCount());
		assertEquals("供应太阳眼镜", text(page, R.id.tv_vp_one_title1));
		assertEquals("供应隐形眼镜护理液", text(page, R.id.tv_vp_two_title2));
		ViewGroup dots = page.findViewById(R.id.ll_two_point);
		assertEquals(2, dots.getChildCount());
		needs.setCurrentItem(1);
		assertEquals(R.drawable.tb1, shadowOf(dots.getChildAt(1).getBackground()).getCreatedFromResId());
		assertEquals("新闻标题3", text(page, R.id.tv_three_title3));
		assertEquals("2024-05-12 09:30:00", text(page, R.id.tv_three_content3));
		assertTrue(page.findViewById(R.id.iv_four_pic5).hasOnClickListeners());

		View home_page = ((ViewGroup) page.findViewById(R.id.ll_other_item_0).getParent());
		// Both pagers go back to page 0 without animation, so the picture shows the start state.
		adPager.setCurrentItem(0, false);
		needs.setCurrentItem(0, false);
		waitFor(() -> page.findViewById(R.id.iv_four_pic5).getBackground() != null
				&& ((android.widget.ImageView) page.findViewById(R.id.iv_otherview_one_10)).getDrawable() != null);
		// An extra second lets pending main-looper work finish before drawing.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
		// createBitmap throws if the page has a zero width or height.
		Bitmap picture = Bitmap.createBitmap(home_page.getWidth(), home_page.getHeight(),
				Bitmap.Config.ARGB_8888);
		home_page.draw(new Canvas(picture));
		try (FileOutputStream out = new FileOutputStream("target/home.png")) {
			picture.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
	}
}
