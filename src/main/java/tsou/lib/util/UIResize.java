/*
 * Converts sizes given for a 640-pixel-wide design into pixels for the width in
 * StaticConstant.sWidth and writes them into the view's existing layout params. The three size
 * setters behave the same, because each one sets only the base width and height fields.
 */
package tsou.lib.util;

import android.view.View;
import android.view.ViewGroup;

import tsou.lib.config.StaticConstant;

/**
 * Scales sizes of the 640-pixel-wide design to the screen width. WRAP_CONTENT and MATCH_PARENT
 * are kept.
 */
public class UIResize {

	private static int scale(int size) {
		// Negative values pass unchanged, which keeps WRAP_CONTENT and MATCH_PARENT. Multiplying
		// before dividing keeps precision: with sWidth 1080 a size of 100 becomes 108000 / 640 =
		// 168. While sWidth is still 0, every nonnegative size becomes 0.
		return size < 0 ? size : size * StaticConstant.sWidth / 640;
	}

	private static void resize(View view, int width, int height) {
		// The view must already have layout params, e.g. from being added to a parent; otherwise
		// the next line throws a NullPointerException.
		ViewGroup.LayoutParams lp = view.getLayoutParams();
		lp.width = scale(width);
		lp.height = scale(height);
		view.setLayoutParams(lp);
	}

	/** For a view in a LinearLayout. */
	public static void setLinearResizeUINew2(View view, int width, int height) {
		resize(view, width, height);
	}

	/** For a view in a RelativeLayout. */
	public static void setRelativeResizeUINew3(View view, int width, int height) {
		resize(view, width, height);
	}

	/** For a view in a FrameLayout. */
	public static void setFrameResizeUI1(View view, int width, int height) {
		resize(view, width, height);
	}

	public static void setLinearMyUiMargin(View view, int top, int bottom, int left, int right) {
		// Params must be margin params or the cast fails. Arguments come as top, bottom, left,
		// right and are reordered here to the left, top, right, bottom order that setMargins
		// takes.
		ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
		lp.setMargins(scale(left), scale(top), scale(right), scale(bottom));
		view.setLayoutParams(lp);
	}
}
