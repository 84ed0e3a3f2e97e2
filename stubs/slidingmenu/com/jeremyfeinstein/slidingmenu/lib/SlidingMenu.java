/*
 * Stand-in for the SlidingMenu library, which no package registry serves: a small working
 * replacement with only the members this app calls, written from those calls.
 */
package com.jeremyfeinstein.slidingmenu.lib;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * A menu behind an activity's content. attachToActivity moves the content into this layout;
 * toggle shows the menu at the left and slides the content right, behindOffset pixels of it
 * staying in sight.
 */
public class SlidingMenu extends FrameLayout {
	public static final int LEFT = 0;
	public static final int SLIDING_CONTENT = 1;
	public static final int TOUCHMODE_NONE = 2;

	private final FrameLayout mMenu;
	private final FrameLayout mContent;
	private int mBehindOffset;

	public SlidingMenu(Context context) {
		super(context);
		mMenu = new FrameLayout(context);
		mMenu.setVisibility(GONE);
		addView(mMenu, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		mContent = new FrameLayout(context);
		addView(mContent, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
	}

	/** Only LEFT is offered. */
	public void setMode(int mode) {
	}

	/** Only TOUCHMODE_NONE is offered: the menu opens through toggle alone. */
	public void setTouchModeAbove(int mode) {
	}

	public void setBehindOffset(int offset) {
		mBehindOffset = offset;
		((LayoutParams) mMenu.getLayoutParams()).rightMargin = offset;
	}

	/**
	 * slideStyle is ignored here, so every call acts as SLIDING_CONTENT, unlike the library, which
	 * with SLIDING_WINDOW takes the window's decor view instead.
	 */
	public void attachToActivity(Activity activity, int slideStyle) {
		ViewGroup content = (ViewGroup) activity.findViewById(android.R.id.content);
		while (content.getChildCount() > 0) {
			View child = content.getChildAt(0);
			content.removeViewAt(0);
			mContent.addView(child);
		}
		content.addView(this);
	}

	public void setMenu(View menu) {
		mMenu.addView(menu);
	}

	public boolean isMenuShowing() {
		return mMenu.getVisibility() == VISIBLE;
	}

	/**
	 * The menu appears or hides at once, unlike the library's toggle, which animates.
	 */
	public void toggle() {
		boolean show = !isMenuShowing();
		mMenu.setVisibility(show ? VISIBLE : GONE);
		mContent.setTranslationX(show ? getWidth() - mBehindOffset : 0);
	}
}
