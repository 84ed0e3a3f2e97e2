/*
 * Shows the logo and title of AppShareData.user, which LoadOrRegister sets.
 */
package tsou.lib.activity;

import android.os.Bundle;
import android.widget.TextView;

import tsou.activity.zhihuiyanjingw.R;
import tsou.lib.base.AppShareData;
import tsou.lib.base.BaseActivity;
import tsou.widget.XImageView;

/**
 * The logged-in member's page: picture and name.
 */
public class PersonalCenterActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_personal);
		((XImageView) findViewById(R.id.iv_personal_logo)).setImageURL(AppShareData.user.getLogo());
		((TextView) findViewById(R.id.tv_personal_name)).setText(AppShareData.user.getTitle());
	}
}
