/*
 * Treats a string as empty when it is null or holds only whitespace.
 */
package tsou.lib.util;

public class HelpClass {

	public static boolean isEmpty(String s) {
		return s == null || s.trim().length() == 0;
	}
}
