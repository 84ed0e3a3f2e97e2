/*
 * Builds the home page from HOME_DEFINED_TYPE, in order. Each OTHER entry adds the container of a
 * new VIEW_OTHER instance, and the parts stack vertically and scroll as one.
 */
package tsou.lib.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import tsou.lib.config.TsouConfig;
import tsou.lib.view.BaseView;

/**
 * The home: the parts of HOME_DEFINED_TYPE, one under the other, in a scrolling page.
 */
public class MainHomeActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (!TsouConfig.HOME_HAS_TITLE_BAR) {
			// Android requires window features to be requested before setContentView.
			requestWindowFeature(Window.FEATURE_NO_TITLE);
		}
		LinearLayout page = new LinearLayout(this);
		page.setOrientation(LinearLayout.VERTICAL);
		for (TsouConfig.HomePart part : TsouConfig.HOME_DEFINED_TYPE) {
			if (TsouConfig.HomePart.OTHER == part) {
				page.addView(newView(TsouConfig.VIEW_OTHER).getContainer());
			}
		}
		ScrollView scroll = new ScrollView(this);
		scroll.addView(page);
		setContentView(scroll);
	}

	private BaseView newView(Class<? extends BaseView> view) {
		try {
			// VIEW_OTHER must name a class with a public constructor that takes a Context;
			// otherwise the reflective call fails and is rethrown unchecked.
			return view.getConstructor(Context.class).newInstance(this);
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
	}
}
