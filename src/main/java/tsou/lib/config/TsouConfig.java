/*
 * Global switches read by the screens: the boot flags steer AppStart, and HOME_DEFINED_TYPE with
 * VIEW_OTHER builds MainHomeActivity. The ADAPTER_ classes feed TsouListActivity.newAdapter, and
 * the SEARCH_ arrays drive MainSearchActivity.
 */
package tsou.lib.config;

import tsou.lib.base.TsouAdapter;
import tsou.lib.view.BaseView;

/**
 * The library's defaults; an app's own config overwrites them at start.
 */
public class TsouConfig {

	public enum Category {
		NORMAL
	}

	public enum HomePart {
		OTHER
	}

	public enum BottomType {
		HOME, SEARCH, PERSEONAL, MAP, MORE
	}

	public static Category APP_CATEGORY = Category.NORMAL;
	public static String APP_CID = "";
	public static String APP_SHARE_URL_INDENT = "";

	/**
	 * Until set, booleans are false and ints are 0, so with the defaults AppStart skips both the
	 * splash and the guide.
	 */
	public static boolean HOME_HAS_BOTTOM_TAB;
	public static boolean BOOT_NEED_GUIDE;
	public static boolean BOOT_NEED_SPLASH;
	public static int BOOT_SPLASH_TIME;
	/**
	 * This is empty by default, so the home has no parts until the app fills it.
	 */
	public static HomePart[] HOME_DEFINED_TYPE = {};
	public static BottomType[] TAB_BOTTOM_TYPE = {};
	public static boolean HOME_HAS_TITLE_BAR;
	public static boolean HOME_HAS_WEATHER;
	public static boolean SPECIAL_INSIDE;

	public static boolean AD_HAS_POINTS;
	public static int AD_SIZE;
	public static boolean AD_AUTO_SCROLL;
	public static boolean AD_COMPATIBLE;
	public static boolean AD_HAS_TITLE;
	public static boolean AD_NAV_ABLE;
	public static int AD_POINTS_POSITION;

	/**
	 * These are null by default. Each class must be set, with a public Context constructor, before
	 * a screen builds it reflectively.
	 */
	public static Class<? extends BaseView> VIEW_OTHER;
	public static Class<? extends TsouAdapter<?>> ADAPTER_NEEDS;
	public static boolean NEEDS_SEPARATE;
	public static Class<? extends TsouAdapter<?>> ADAPTER_COMPANY;
	public static Class<? extends TsouAdapter<?>> ADAPTER_NEWS;
	public static Class<? extends TsouAdapter<?>> ADAPTER_SHOW;
	public static Class<? extends TsouAdapter<?>> ADAPTER_IMAGE;
	public static Class<? extends TsouAdapter<?>> ADAPTER_BLOG;

	public static boolean HAS_NOTIFICATION;
	public static int DETAIL_SHARE_TYPE;

	/**
	 * Row i of SEARCH_TYPEID_ARRAY holds the type ids searched for SEARCH_TYPE_ARRAY[i].
	 */
	public static String[] SEARCH_TYPE_ARRAY = {};
	public static String[][] SEARCH_TYPEID_ARRAY = {};

	public static boolean NEEDS_DETAILS_COMMENT;
}
