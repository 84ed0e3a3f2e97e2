/*
 * Holds the shared screen width and menu views; LoadOrRegister and MainSettingActivity write to
 * the views.
 */
package tsou.lib.config;

import android.widget.TextView;

import tsou.widget.XImageView;

public class StaticConstant {
	/** The screen width in pixels, set at start. */
	public static int sWidth = 640;
	/** The sliding menu's user picture and name. */
	public static XImageView currentImageLogo;
	public static TextView currentUser;
}
