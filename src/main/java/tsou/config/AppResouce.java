/*
 * Fills the inherited GUARD_ARRAY drawables and GUARD_COLORS colours with two entries each, so the
 * two arrays have the same length.
 */
package tsou.config;

import tsou.activity.zhihuiyanjingw.R;
import tsou.lib.config.TsouRescourse;

public class AppResouce extends TsouRescourse {
	public static void initResource() {
		drawable.GUARD_ARRAY = new int[] {R.drawable.yindao1, R.drawable.yindao2};
		drawable.GUARD_COLORS = new int[] {R.color.yindao1, R.color.yindao2};
	}
}
