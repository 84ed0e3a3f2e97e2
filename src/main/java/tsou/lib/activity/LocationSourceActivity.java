/*
 * Among every provider the system lists, picks the last known fix with the newest time and shows
 * it as "latitude, longitude" in a plain text view.
 */
package tsou.lib.activity;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.widget.TextView;

import tsou.activity.zhihuiyanjingw.R;
import tsou.lib.base.BaseActivity;

/**
 * Stand-in for the map page: the map service and the location device can't be had here, so it
 * shows the system's last known location, or says that none is known.
 */
public class LocationSourceActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		LocationManager manager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
		Location last = null;
		// Passing false also lists disabled providers, so any fixes they hold are compared too.
		for (String provider : manager.getProviders(false)) {
			Location location = manager.getLastKnownLocation(provider);
			// Given fixes with times 1000 and 2000, the later one, 2000, wins; providers with no
			// fix are skipped.
			if (location != null && (last == null || location.getTime() > last.getTime())) {
				last = location;
			}
		}
		TextView text = new TextView(this);
		text.setText(last == null ? getString(R.string.no_location)
				: last.getLatitude() + ", " + last.getLongitude());
		setContentView(text);
	}
}
