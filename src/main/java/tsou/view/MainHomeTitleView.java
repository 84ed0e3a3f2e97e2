/*
 * Builds the home screen's title bar and a left sliding menu, and routes taps on both to
 * navigation. The constructor inflates the title layout into this view, then builds the menu from
 * a second layout and attaches it to the hosting context, which must be an Activity. Each
 * clickable view gets an integer tag, and two listener classes switch on that tag to toggle the
 * menu, open the scanner or start another screen. The menu's avatar image and user name views are
 * also stored in StaticConstant statics, so other screens can update them.
 */
package tsou.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;

import tsou.activity.zhihuiyanjingw.R;
import tsou.lib.activity.AppStart;
import tsou.lib.activity.LoadOrRegister;
import tsou.lib.activity.LocationSourceActivity;
import tsou.lib.activity.MainHomeActivity;
import tsou.lib.activity.MainSearchActivity;
import tsou.lib.activity.MainSettingActivity;
import tsou.lib.activity.PersonalCenterActivity;
import tsou.lib.base.AppShareData;
import tsou.lib.config.StaticConstant;
import tsou.lib.util.HelpClass;
import tsou.lib.util.UIResize;
import tsou.widget.XImageView;
import tsou.zxing.MipcaActivityCapture;

public class MainHomeTitleView extends LinearLayout {
	private Context mContext;
	private View mContainer;
	private View MenuContainer;

	/**
	 * 侧滑的menu
	 */
	private SlidingMenu menu;

	/**
	 * 标题栏上的按钮
	 */
	private Button btn_hometitle_open;
	private Button btn_hometitle_saoyisao;

	/**
	 * Tags for the title buttons, read by onTitleClickListener; they only need to differ from each
	 * other.
	 */
	private final int BTN_HOMETITLE_OPEN = 10;
	private final int BTN_HOMETITLE_SAOYISAO = 11;

	/**
	 * 侧滑菜单的按钮
	 */
	private RadioButton rb_home, rb_map, rb_search, rb_personal,rb_more;
	/**
	 * Tags for the menu views, read by onMenuClickListener; together with FL_USER_LOGO (7) they
	 * must stay distinct or a tap would take another item's branch.
	 */
	private final int RB_HOME = 2;
	private final int RB_MAP = 3;
	private final int RB_SEARCH = 4;
	private final int RB_PERSONAL = 5;
	private final int RB_MORE = 6;
	
	private RelativeLayout fl_user_logo;
	private final int FL_USER_LOGO = 7;

	private TextView tv_user_name;
	private XImageView iv_user_logo;

	/**
	 * initView must run before initData, because initTitleView looks up the title buttons inside
	 * mContainer.
	 */
	public MainHomeTitleView(Context context, AttributeSet attrs) {
		super(context, attrs);
		mContext = context;
		initView();
		initData();
	}

	public MainHomeTitleView(Context context) {
		this(context, null);
	}

	private void initView() {
		// With a non-null root, the two-argument inflate attaches the layout to this view and
		// returns the root itself, so mContainer is this view.
		mContainer = LayoutInflater.from(mContext).inflate(
				R.layout.main_home_title, this);
	}

	private void initData() {
		// A null root keeps the menu layout detached; it is parented only when setMenu hands it to
		// the SlidingMenu.
		MenuContainer = LayoutInflater.from(mContext).inflate(
				R.layout.main_home_menu, null);
		menu = new SlidingMenu(mContext);
		menu.setMode(SlidingMenu.LEFT);
		// With touch mode NONE the menu cannot be swiped open, so the title's open button is the
		// only way to show it.
		menu.setTouchModeAbove(SlidingMenu.TOUCHMODE_NONE);
		// The offset is the width of content left visible beside the open menu, scaled from a
		// 194-unit design width; with scaleRate_W 1.5 it is (int) 291.0 = 291 px.
		menu.setBehindOffset((int) (194.0 * AppStart.scaleRate_W));
		// The cast throws ClassCastException if the view is created with a Context that is not an
		// Activity.
		menu.attachToActivity((Activity) mContext, SlidingMenu.SLIDING_CONTENT);
		menu.setMenu(MenuContainer);
		initTitleView();
	}

	private void initTitleView() {

		btn_hometitle_open = (Button) mContainer.findViewById(R.id.btn_hometitle_open);
		btn_hometitle_open.setOnClickListener(new onTitleClickListener());
		btn_hometitle_open.setTag(BTN_HOMETITLE_OPEN);
		
		btn_hometitle_saoyisao = (Button) mContainer.findViewById(R.id.btn_hometitle_saoyisao);
		btn_hometitle_saoyisao.setOnClickListener(new onTitleClickListener());
		btn_hometitle_saoyisao.setTag(BTN_HOMETITLE_SAOYISAO);
		
		rb_home = (RadioButton) MenuContainer.findViewById(R.id.rb_home);
		rb_home.setOnClickListener(new onMenuClickListener());
		rb_home.setTag(RB_HOME);

		rb_search = (RadioButton) MenuContainer.findViewById(R.id.rb_search);
		rb_search.setOnClickListener(new onMenuClickListener());
		rb_search.setTag(RB_SEARCH);

		rb_personal = (RadioButton) MenuContainer
				.findViewById(R.id.rb_personal);
		rb_personal.setOnClickListener(new onMenuClickListener());
		rb_personal.setTag(RB_PERSONAL);

		rb_map = (RadioButton) MenuContainer.findViewById(R.id.rb_map);
		rb_map.setOnClickListener(new onMenuClickListener());
		rb_map.setTag(RB_MAP);

		rb_more = (RadioButton) MenuContainer.findViewById(R.id.rb_more);
		rb_more.setOnClickListener(new onMenuClickListener());
		rb_more.setTag(RB_MORE);
		
		UIResize.setLinearResizeUINew2(rb_home, 446, 137);
		UIResize.setLinearResizeUINew2(rb_search, 446, 137);
		UIResize.setLinearResizeUINew2(rb_personal, 446, 137);
		UIResize.setLinearResizeUINew2(rb_map, 446, 137);
		UIResize.setLinearResizeUINew2(rb_more, 446, 137);

		fl_user_logo = (RelativeLayout) MenuContainer.findViewById(R.id.fl_user_logo);
		fl_user_logo.setOnClickListener(new onMenuClickListener());
		fl_user_logo.setTag(FL_USER_LOGO);
		
		iv_user_logo = (XImageView) MenuContainer.findViewById(R.id.iv_user_logo);
		// Each new instance replaces the shared static references and resets the avatar to the
		// default icon, so the statics always point at the most recently built menu.
		StaticConstant.currentImageLogo = iv_user_logo;
		StaticConstant.currentImageLogo.setImageResource(R.drawable.default_icon2);
		
		tv_user_name = (TextView) MenuContainer.findViewById(R.id.tv_user_name);
		StaticConstant.currentUser = tv_user_name;
	}

	private class onMenuClickListener implements OnClickListener {

		@Override
		public void onClick(View v) {
			// The unboxing assumes an Integer tag; every view given this listener has its tag set
			// right after the listener in initTitleView.
			switch ((Integer) v.getTag()) {
			case RB_HOME:
				Log.i("BaseActivity", "RB_HOME");
				
				// If home is already checked, the menu is just closed here; the shared close at
				// the end then finds it hidden and does not toggle it again.
				if(rb_home.isChecked()){
					if (menu.isMenuShowing()) {
						menu.toggle();
					}
				}else{
					Intent intent_home = new Intent();
					intent_home.setClass(mContext, MainHomeActivity.class);
					mContext.startActivity(intent_home);
				}
				
				break;

			case RB_MAP:
				Log.i("BaseActivity", "RB_MAP");
				Intent intent_map = new Intent();
				intent_map.setClass(mContext, LocationSourceActivity.class);
				intent_map.putExtra("ExtraHasBack", true);
				mContext.startActivity(intent_map);
				
				break;

			case RB_SEARCH:
				Log.i("BaseActivity", "RB_SEARCH");
				Intent intent_search = new Intent();
				intent_search.setClass(mContext, MainSearchActivity.class);
				intent_search.putExtra("ExtraHasBack", true);
				mContext.startActivity(intent_search);
				break;

			case FL_USER_LOGO:
				Log.i("BaseActivity", "FL_USER_LOGO");
				// falls through: the user logo opens the personal page as well
	            
			case RB_PERSONAL:
				Log.i("BaseActivity", "RB_PERSONAL");
				
	            // Logged-in users go straight to the personal page; others are sent to
	            // LoadOrRegister with request code 0, so its result reaches the host activity's
	            // onActivityResult.
	            if(isUserLogin()){
					Intent intent_personal = new Intent();
					intent_personal.setClass(mContext, PersonalCenterActivity.class);
					intent_personal.putExtra("ExtraHasBack", true);
					intent_personal.putExtra("ExtraTitle", "会员");
					mContext.startActivity(intent_personal);
	            }else{
	            	((Activity) mContext).startActivityForResult(new Intent(mContext, LoadOrRegister.class).putExtra("Extra",
							LoadOrRegister.TASK_SPECIAL_PERSONAL).putExtra("ExtraHasBack", true),
							0);
	            }
				break;

			case RB_MORE:
				Log.i("BaseActivity", "RB_MORE");
				Intent intent_more = new Intent();
				intent_more.setClass(mContext, MainSettingActivity.class);
				intent_more.putExtra("ExtraTitle", "更多");
				mContext.startActivity(intent_more);
				
				break;

			default:
				break;
			}

			// Runs after every branch, so choosing any item also closes the menu when it is open.
			if (menu.isMenuShowing()) {
				menu.toggle();
			}
		}
	}

	/**
	 * A user counts as logged in when AppShareData.userId is not empty by HelpClass.isEmpty.
	 */
	protected boolean isUserLogin() {
		if (HelpClass.isEmpty(AppShareData.userId)) {
			return false;
		} else {
			return true;
		}
	}


	private class onTitleClickListener implements OnClickListener {
		@Override
		public void onClick(View v) {
			switch ((Integer) v.getTag()) {
			case BTN_HOMETITLE_OPEN:
				// Checking home first makes the menu show home as the current item when it opens.
				rb_home.setChecked(true);
				// toggle opens the menu when hidden and closes it when showing, so this one button
				// does both.
				menu.toggle();
				break;

			case BTN_HOMETITLE_SAOYISAO:
				Intent intent_scan = new Intent(mContext, MipcaActivityCapture.class);
				// With CLEAR_TOP, an existing scanner instance in the task is brought forward and
				// the activities above it are finished, instead of a second scanner being stacked.
				intent_scan.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				intent_scan.putExtra("Extra", true);
            	mContext.startActivity(intent_scan);
				break;

			default:
				break;
			}
		}
	}
}
