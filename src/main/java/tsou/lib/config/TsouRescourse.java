/*
 * Holds the resource ids the guide pager reads; both arrays start empty, so the guide is skipped
 * until they are filled.
 */
package tsou.lib.config;

/**
 * The library's resource slots; an app's own resource class fills them at start.
 */
public class TsouRescourse {

	public static class drawable {
		/** The guide's pictures, one a page. */
		public static int[] GUARD_ARRAY = {};
		/** The guide's background colours, in the order of GUARD_ARRAY. */
		public static int[] GUARD_COLORS = {};
	}
}
