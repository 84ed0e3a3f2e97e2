/*
 * Base for the app's Robolectric tests. Before each test it starts a ContentServer on the file
 * returned by data(), points the tsou.server property at it so ServersPort builds URLs for it, and
 * clears the logged-in user. After each test it stops the server. Subclasses override data to
 * serve a different file.
 */
package tsou;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;

import stub.ContentServer;
import tsou.lib.base.AppShareData;

/** Runs each test against the content server's stand-in, started on a free local port. */
public abstract class AppTest {
	protected ContentServer server;

	protected String data() {
		return "stubs/server/data.json";
	}

	@Before
	public void startServer() throws Exception {
		server = new ContentServer(data());
		// Must be set before any URL is built; ServersPort reads the property on every call.
		System.setProperty("tsou.server", server.getUrl());
		// userId is static, so login state from an earlier test would otherwise carry over.
		AppShareData.userId = null;
	}

	@After
	public void stopServer() {
		server.stop();
	}

	/** Runs the main looper until done holds, for at most ten seconds. */
	protected static void waitFor(BooleanSupplier done) throws InterruptedException {
		// Each pass checks done, fails once ten seconds have passed, runs the main looper's queued
		// tasks, then sleeps 20 ms so background loads can post their results.
		for (long end = System.currentTimeMillis() + 10000; !done.getAsBoolean(); Thread.sleep(20)) {
			assertTrue("timed out", System.currentTimeMillis() < end);
			shadowOf(Looper.getMainLooper()).idle();
		}
	}

	/** Starts the activity that from last asked for, as the system would. */
	@SuppressWarnings("unchecked")
	protected static <T extends Activity> T next(Activity from) throws Exception {
		// Takes the next intent recorded for from; if none was started, the line after it throws.
		Intent intent = shadowOf(from).getNextStartedActivity();
		Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
		// setup drives the activity through creation to resumed and visible, as the system would.
		return Robolectric.buildActivity(type, intent).setup().get();
	}
}
