/*
 * Holds the member that LoadOrRegister sets and MainSettingActivity clears to null.
 */
package tsou.lib.base;

/**
 * The logged-in member; userId is empty when nobody is logged in.
 */
public class AppShareData {
	public static String userId;
	public static TsouBean user;
}
