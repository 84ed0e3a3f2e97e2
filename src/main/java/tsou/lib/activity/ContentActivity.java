/*
 * Shows the title, logo and description of the TsouBean passed as the serializable extra "Extra".
 */
package tsou.lib.activity;

import android.os.Bundle;
import android.widget.TextView;

import tsou.activity.zhihuiyanjingw.R;
import tsou.lib.base.BaseActivity;
import tsou.lib.base.TsouBean;
import tsou.widget.XImageView;

/**
 * An item's content: its title, picture and text.
 */
public class ContentActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_content);
		// The caller must put a TsouBean under "Extra"; nothing here handles its absence.
		TsouBean bean = (TsouBean) getIntent().getSerializableExtra("Extra");
		((TextView) findViewById(R.id.tv_content_title)).setText(bean.getTitle());
		((XImageView) findViewById(R.id.iv_content_pic)).setImageURL(bean.getLogo());
		((TextView) findViewById(R.id.tv_content_des)).setText(bean.getDes());
	}
}
