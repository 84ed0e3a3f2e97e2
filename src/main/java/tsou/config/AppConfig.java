/*
 * Sets this app's values for the inherited TsouConfig static options in one initConfig call, made
 * from BaseApplication.initConstant. It covers boot and home screen behaviour, the ad banner, and
 * the search types. It also names the adapter and view classes that the shared code uses for each
 * content kind. The fields hold these values only after that call runs.
 */
package tsou.config;

import android.view.Gravity;

import tsou.adapter.BlogAdapter;
import tsou.adapter.CompanyAdapter;
import tsou.adapter.ImageAdapter;
import tsou.adapter.NeedsAdapter;
import tsou.adapter.NewsListAdapter;
import tsou.adapter.ShowAdapter;
import tsou.lib.config.TsouConfig;
import tsou.lib.config.TypeConstant;
import tsou.view.OtherView;

public class AppConfig extends TsouConfig {

	public static void initConfig() {
		APP_CATEGORY = Category.NORMAL;
		APP_CID = "2535";
		APP_SHARE_URL_INDENT = "c4w0fX";
		
		HOME_HAS_BOTTOM_TAB = false;
		BOOT_NEED_GUIDE = true;
		BOOT_NEED_SPLASH = true;
		BOOT_SPLASH_TIME = 4000;
		HOME_DEFINED_TYPE = new TsouConfig.HomePart[]{TsouConfig.HomePart.OTHER};
		
		//下方按钮加载顺序
		TAB_BOTTOM_TYPE = new BottomType[] {BottomType.HOME, BottomType.SEARCH, BottomType.PERSEONAL, BottomType.MAP, BottomType.MORE};
		
		HOME_HAS_TITLE_BAR = false;
		HOME_HAS_WEATHER = false;
		SPECIAL_INSIDE = false;
		
		AD_HAS_POINTS = true;
		AD_SIZE = 10;
		AD_AUTO_SCROLL = true;
		AD_COMPATIBLE = true;
		AD_HAS_TITLE = false;
		// The flags are OR-ed, so the ad indicator points sit at the bottom, centred horizontally.
		AD_POINTS_POSITION = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;
		
		VIEW_OTHER = OtherView.class;
		ADAPTER_NEEDS = NeedsAdapter.class;
		NEEDS_SEPARATE = true;
		ADAPTER_COMPANY = CompanyAdapter.class;
		ADAPTER_NEWS = NewsListAdapter.class;
		ADAPTER_SHOW = ShowAdapter.class;
		ADAPTER_IMAGE = ImageAdapter.class;
		ADAPTER_BLOG = BlogAdapter.class;
		
		HAS_NOTIFICATION = true;
		DETAIL_SHARE_TYPE = 1;
		
		SEARCH_TYPE_ARRAY = new String[] {TypeConstant.NEEDS};
		// The rows line up with SEARCH_TYPE_ARRAY: row 0 lists type IDs 1 and 2 for the NEEDS
		// entry.
		SEARCH_TYPEID_ARRAY = new String[][] {{TypeConstant.ID_1, TypeConstant.ID_2}};
		
		NEEDS_DETAILS_COMMENT = true;
	}
}
