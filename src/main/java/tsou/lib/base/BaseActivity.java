/*
 * Gives every screen the title from its "ExtraTitle" extra, and an up button that closes the
 * screen when "ExtraHasBack" is true.
 */
package tsou.lib.base;

import android.app.Activity;
import android.os.Bundle;
import android.view.MenuItem;

/**
 * A screen whose title is the extra "ExtraTitle"; with "ExtraHasBack" its bar has a way back.
 */
public class BaseActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		String title = getIntent().getStringExtra("ExtraTitle");
		// Without the extra, the activity keeps its default title.
		if (title != null) {
			setTitle(title);
		}
		getActionBar().setDisplayHomeAsUpEnabled(getIntent().getBooleanExtra("ExtraHasBack", false));
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == android.R.id.home) {
			// The up button closes this screen instead of opening a parent screen.
			finish();
			return true;
		}
		return super.onOptionsItemSelected(item);
	}
}
