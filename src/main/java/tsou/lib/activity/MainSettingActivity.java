/*
 * Logs the member out: clears AppShareData, puts the menu's name and picture back to the
 * not-logged-in text and default icon, then closes.
 */
package tsou.lib.activity;

import android.os.Bundle;
import android.view.View;

import tsou.activity.zhihuiyanjingw.R;
import tsou.lib.base.AppShareData;
import tsou.lib.base.BaseActivity;
import tsou.lib.config.StaticConstant;

/**
 * The "more" page. Its one entry logs the member out and puts the menu back to its defaults.
 */
public class MainSettingActivity extends BaseActivity implements View.OnClickListener {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_setting);
		findViewById(R.id.btn_logout).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		AppShareData.userId = null;
		AppShareData.user = null;
		// StaticConstant's menu views must be set before this runs.
		StaticConstant.currentUser.setText(R.string.not_login);
		StaticConstant.currentImageLogo.setImageResource(R.drawable.default_icon2);
		finish();
	}
}
