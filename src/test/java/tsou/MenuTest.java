/*
 * Opens the home before each test, waits until its title bar exists, then works through the
 * sliding menu's entries (home, search, personal with login and register, more, map) and the title
 * bar's scanner. tap opens the menu, taps an entry and checks that the menu has closed. Each test
 * then starts the screen the entry asked for with next, and checks its content or the login state
 * in AppShareData.
 */
package tsou;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.hardware.Camera;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.lang.reflect.Field;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import tsou.activity.zhihuiyanjingw.R;
import tsou.lib.activity.MainHomeActivity;
import tsou.lib.activity.PersonalCenterActivity;
import tsou.lib.base.AppShareData;
import tsou.zxing.MipcaActivityCapture;

/** Each entry of the home's sliding menu, and the title bar's scanner, as a user taps them. */
@RunWith(RobolectricTestRunner.class)
public class MenuTest extends AppTest {
	private MainHomeActivity home;

	@Before
	public void openHome() throws Exception {
		home = Robolectric.buildActivity(MainHomeActivity.class).setup().get();
		waitFor(() -> home.findViewById(R.id.btn_hometitle_open) != null);
	}

	/** Opens the menu and taps the entry. */
	private void tap(int entry) {
		home.findViewById(R.id.btn_hometitle_open).performClick();
		home.findViewById(entry).performClick();
		// The entry is no longer shown, which proves the tap closed the menu.
		assertFalse(home.findViewById(entry).isShown());
	}

	private static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	/** Fills the login screen and taps its button. */
	private static Activity submit(Activity login, String name, String password, int button) {
		((EditText) login.findViewById(R.id.et_login_name)).setText(name);
		((EditText) login.findViewById(R.id.et_login_password)).setText(password);
		// One helper serves both the login and the register button, since both sit on the same
		// screen.
		login.findViewById(button).performClick();
		return login;
	}

	@Test
	public void homeEntryOnlyClosesTheMenu() {
		tap(R.id.rb_home);
		assertNull(shadowOf(home).getNextStartedActivity());
	}

	@Test
	public void searchListsNeedsOfBothTypesAndOpensAHit() throws Exception {
		tap(R.id.rb_search);
		Activity search = next(home);
		((EditText) search.findViewById(R.id.et_search_word)).setText("眼镜");
		search.findViewById(R.id.btn_search).performClick();
		ListView hits = search.findViewById(R.id.lv_search);
		waitFor(() -> hits.getChildCount() > 0);
		// The default data holds five needs matching the word across both needs types.
		assertEquals(5, hits.getAdapter().getCount());
		hits.performItemClick(hits.getChildAt(0), 0, 0);
		// Tapping the first hit opens its content screen.
		assertEquals("供应太阳眼镜", text(next(search), R.id.tv_content_title));
	}

	@Test
	public void loginRefusesAWrongPasswordThenReachesThePersonalPage() throws Exception {
		tap(R.id.rb_personal);
		Activity login = submit(next(home), "zhangsan", "wrong", R.id.btn_login);
		// Login replies arrive asynchronously; the first toast marks that a reply came back.
		waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
		assertEquals(login.getString(R.string.login_failed), ShadowToast.getTextOfLatestToast());
		// A failed login keeps the screen open and leaves userId unset.
		assertFalse(login.isFinishing());
		assertNull(AppShareData.userId);

		submit(login, "zhangsan", "123456", R.id.btn_login);
		// A successful login finishes the screen; the user id "1" and the member's name come from
		// the server's data for this account.
		waitFor(login::isFinishing);
		assertEquals("1", AppShareData.userId);
		assertEquals("张三", text(home, R.id.tv_user_name));
		// Login also started the personal page, whose intent is recorded on the login screen.
		assertEquals("张三", text(next(login), R.id.tv_personal_name));
		// Once a member is logged in, the personal entry leads straight to PersonalCenterActivity
		// instead of the login screen.
		tap(R.id.rb_personal);
		assertTrue(next(home) instanceof PersonalCenterActivity);
	}

	@Test
	public void registerTakesAFreeNameOnly() throws Exception {
		tap(R.id.rb_personal);
		// zhangsan already exists, so registering it fails with the register_failed toast; lisi is
		// free, so registering it finishes on lisi's personal page.
		Activity register = submit(next(home), "zhangsan", "x", R.id.btn_register);
		waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
		assertEquals(register.getString(R.string.register_failed), ShadowToast.getTextOfLatestToast());
		submit(register, "lisi", "x", R.id.btn_register);
		waitFor(register::isFinishing);
		assertEquals("lisi", text(next(register), R.id.tv_personal_name));
	}

	@Test
	public void moreLogsTheMemberOut() throws Exception {
		// Sets up a logged-in member directly, without going through the login screen.
		AppShareData.userId = "1";
		((TextView) home.findViewById(R.id.tv_user_name)).setText("张三");
		tap(R.id.rb_more);
		Activity more = next(home);
		assertEquals("更多", more.getTitle());
		more.findViewById(R.id.btn_logout).performClick();
		assertNull(AppShareData.userId);
		// Logout clears userId and resets the home's name label to the not-logged-in text.
		assertEquals("未登录", text(home, R.id.tv_user_name));
	}

	@Test
	public void mapShowsTheLastKnownLocationOrNone() throws Exception {
		tap(R.id.rb_map);
		View page = ((ViewGroup) next(home).findViewById(android.R.id.content)).getChildAt(0);
		// With no last known location, the map page is a single TextView showing no_location.
		assertEquals(home.getString(R.string.no_location), ((TextView) page).getText().toString());
		Location location = new Location(LocationManager.GPS_PROVIDER);
		location.setLatitude(31.25);
		location.setLongitude(121.5);
		// Once a GPS last known location exists, the next map page shows latitude and longitude
		// joined by a comma and a space.
		shadowOf((LocationManager) home.getSystemService(Context.LOCATION_SERVICE))
				.setLastKnownLocation(LocationManager.GPS_PROVIDER, location);
		tap(R.id.rb_map);
		page = ((ViewGroup) next(home).findViewById(android.R.id.content)).getChildAt(0);
		assertEquals("31.25, 121.5", ((TextView) page).getText().toString());
	}

	@Test
	public void scannerReadsAQrCodeInAPreviewFrame() throws Exception {
		home.findViewById(R.id.btn_hometitle_saoyisao).performClick();
		MipcaActivityCapture capture = next(home);
		// The camera field is private, so reflection reads it to learn the preview size the
		// activity will decode with.
		Field field = MipcaActivityCapture.class.getDeclaredField("mCamera");
		field.setAccessible(true);
		Camera camera = (Camera) field.get(capture);
		Camera.Size size = camera.getParameters().getPreviewSize();
		// The QR code is drawn at the full preview size, so each pixel of the frame maps to one
		// cell of the matrix.
		BitMatrix code = new QRCodeWriter().encode("tsou:1001", BarcodeFormat.QR_CODE, size.width,
				size.height);
		// An NV21 frame holds width times height luminance bytes plus half as many chroma bytes,
		// e.g. 320 by 240 gives 115200 bytes. Only the luminance plane is filled: 0 for dark
		// modules and 255 for light ones.
		byte[] frame = new byte[size.width * size.height * 3 / 2];
		for (int y = 0; y < size.height; y++) {
			for (int x = 0; x < size.width; x++) {
				frame[y * size.width + x] = (byte) (code.get(x, y) ? 0 : 255);
			}
		}
		// Hands the frame to the activity's onPreviewFrame, as the camera would.
		shadowOf(camera).invokePreviewCallback(frame);
		assertEquals("tsou:1001", text(capture, R.id.tv_capture_result));
	}
}
