/*
 * Ad banner built in code: a ViewPager fills the frame, and a title strip and a row of dot
 * indicators lie over its bottom. setADs rebuilds the dots and installs a new adapter whose pages
 * are XImageViews loading each ad's logo. The page-change listener calls select, which keeps the
 * title and the marked dot on the current page. next wraps from the last ad to the first; taps
 * drive it once openNavigator has been called, and the repeating mScroll runnable drives it once
 * openAutoScroll has been called.
 */
package tsou.widget;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import tsou.activity.zhihuiyanjingw.R;
import tsou.lib.bean.ADBean;

/**
 * The ad banner: the ads' pictures as pages, the shown ad's title, and one dot a page in the
 * point layout, the shown page's dot marked.
 */
public class ADLayout extends FrameLayout {
	/**
	 * Delay in milliseconds between automatic page turns.
	 */
	private static final int SCROLL_TIME = 4000;

	private final ViewPager mPager;
	private final TextView mTitle;
	private final LinearLayout mPoints;
	/**
	 * Starts empty so next and getCount work before setADs; setADs replaces it with the caller's
	 * own list.
	 */
	private List<ADBean> mADs = new ArrayList<ADBean>();
	private boolean mNavigator;

	/**
	 * Posts itself again after each turn, so once started it keeps turning pages until its
	 * callback is removed.
	 */
	private final Runnable mScroll = new Runnable() {
		@Override
		public void run() {
			next();
			postDelayed(this, SCROLL_TIME);
		}
	};

	public ADLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		mPager = new ViewPager(context);
		addView(mPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		mTitle = new TextView(context);
		// Half-transparent black behind white text keeps the title readable over any picture.
		mTitle.setBackgroundColor(0x80000000);
		mTitle.setTextColor(0xFFFFFFFF);
		addView(mTitle, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT,
				Gravity.BOTTOM));
		mPoints = new LinearLayout(context);
		addView(mPoints, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
				Gravity.BOTTOM | Gravity.RIGHT));
		// Fires for swipes and also for the setCurrentItem calls made by next, so title and dots
		// follow both.
		mPager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
			@Override
			public void onPageSelected(int position) {
				select(position);
			}
		});
	}

	public void setADs(List<ADBean> ads) {
		mADs = ads;
		mPoints.removeAllViews();
		for (int i = 0; i < ads.size(); i++) {
			// Dots are 15 by 15 raw pixels with 5-pixel margins, not scaled through UIResize.
			LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(15, 15);
			lp.setMargins(5, 5, 5, 5);
			mPoints.addView(new ImageView(getContext()), lp);
		}
		// A new adapter on each call makes the pager drop the pages of the previous list; getCount
		// reads mADs, which is the list passed in, not a copy.
		mPager.setAdapter(new PagerAdapter() {
			@Override
			public int getCount() {
				return mADs.size();
			}

			@Override
			public boolean isViewFromObject(View view, Object object) {
				// Each page is its own key, so a view matches an object only when it is that same
				// page.
				return view == object;
			}

			@Override
			public Object instantiateItem(View container, int position) {
				// Pages are made on demand from the ad at their position; a logo that is empty or
				// "0.gif" leaves the page blank, because XImageView skips such URLs.
				XImageView page = new XImageView(getContext());
				page.setScaleType(ImageView.ScaleType.FIT_XY);
				page.setImageURL(mADs.get(position).getLogo());
				page.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						// Until openNavigator is called, taps on a page do nothing.
						if (mNavigator) {
							next();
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
		// With no ads there is nothing to select, and select(0) would throw on the empty list.
		if (!ads.isEmpty()) {
			select(0);
		}
	}

	private void next() {
		if (!mADs.isEmpty()) {
			// The modulo wraps the last page back to the first: with 3 ads, page 2 turns to (2 +
			// 1) % 3 = 0.
			mPager.setCurrentItem((mPager.getCurrentItem() + 1) % mADs.size());
		}
	}

	private void select(int position) {
		// position must index mADs; the loop marks dot position with tb1 and every other dot with
		// tb2, relying on setADs having made exactly one dot per ad.
		mTitle.setText(mADs.get(position).getTitle());
		for (int i = 0; i < mPoints.getChildCount(); i++) {
			mPoints.getChildAt(i).setBackgroundResource(i == position ? R.drawable.tb1 : R.drawable.tb2);
		}
	}

	public void hideTitle() {
		mTitle.setVisibility(GONE);
	}

	public void hidePoint() {
		mPoints.setVisibility(GONE);
	}

	/** A tap on an ad turns to the next one. */
	public void openNavigator() {
		mNavigator = true;
	}

	public ViewGroup getADPointLayout() {
		return mPoints;
	}

	/** Turns to the next ad every SCROLL_TIME milliseconds. */
	public void openAutoScroll() {
		// Removing first makes repeated calls restart the timer instead of stacking several
		// runnables, which would turn pages more often.
		removeCallbacks(mScroll);
		postDelayed(mScroll, SCROLL_TIME);
	}
}
