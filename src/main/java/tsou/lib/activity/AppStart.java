/*
 * The TsouConfig flags decide which of splash, guide pager and home are shown; each step hands on
 * to the next. goHome finishes this activity, so Back from the home doesn't return here. The
 * screen width is also recorded for layout scaling elsewhere.
 */
package tsou.lib.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import tsou.activity.zhihuiyanjingw.R;
import tsou.lib.config.StaticConstant;
import tsou.lib.config.TsouConfig;
import tsou.lib.config.TsouRescourse;

/**
 * The launcher: measures the screen, shows the splash for BOOT_SPLASH_TIME, then the guide pages,
 * then the home. A tap on a guide page turns to the next one; the last one's tap opens the home.
 */
public class AppStart extends Activity {
	/** The screen width over the 640-pixel-wide design. */
	public static double scaleRate_W = 1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		StaticConstant.sWidth = getResources().getDisplayMetrics().widthPixels;
		// With a 1080-pixel-wide screen the rate is 1080 / 640.0 = 1.6875; dividing by a double
		// keeps the fraction.
		scaleRate_W = StaticConstant.sWidth / 640.0;
		if (TsouConfig.BOOT_NEED_SPLASH) {
			TextView splash = new TextView(this);
			splash.setText(R.string.app_name);
			splash.setTextSize(32);
			splash.setGravity(Gravity.CENTER);
			setContentView(splash);
			// The delayed post runs on this thread's looper, the main one, so showGuide may set
			// the content view.
			new Handler().postDelayed(new Runnable() {
				@Override
				public void run() {
					showGuide();
				}
			}, TsouConfig.BOOT_SPLASH_TIME);
		} else {
			showGuide();
		}
	}

	private void showGuide() {
		final int[] pictures = TsouRescourse.drawable.GUARD_ARRAY;
		// When the guide is off or has no pictures, the pager is skipped, because an empty pager
		// would leave no page to tap through to the home.
		if (!TsouConfig.BOOT_NEED_GUIDE || pictures.length == 0) {
			goHome();
			return;
		}
		final ViewPager pager = new ViewPager(this);
		pager.setAdapter(new PagerAdapter() {
			@Override
			public int getCount() {
				return pictures.length;
			}

			@Override
			public boolean isViewFromObject(View view, Object object) {
				return view == object;
			}

			@Override
			public Object instantiateItem(View container, int position) {
				ImageView page = new ImageView(AppStart.this);
				page.setImageResource(pictures[position]);
				// GUARD_COLORS must have at least as many entries as GUARD_ARRAY, or this index
				// runs past its end.
				page.setBackgroundResource(TsouRescourse.drawable.GUARD_COLORS[position]);
				page.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// With three pages, taps on pages 0 and 1 turn forward; the tap on page 2,
						// the last, opens the home.
						if (pager.getCurrentItem() == pictures.length - 1) {
							goHome();
						} else {
							pager.setCurrentItem(pager.getCurrentItem() + 1);
						}
					}
				});
				((ViewGroup) container).addView(page);
				return page;
			}

			@Override
			public void destroyItem(View container, int position, Object object) {
				((ViewGroup) container).removeView((View) object);
			}
		});
		setContentView(pager);
	}

	private void goHome() {
		startActivity(new Intent(this, MainHomeActivity.class));
		finish();
	}
}
