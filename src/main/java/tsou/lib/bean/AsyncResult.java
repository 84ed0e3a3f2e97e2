/*
 * Holds only the loaded list; success or failure travels beside it to the listener.
 */
package tsou.lib.bean;

import java.util.List;

/**
 * What a background load gives: the items, and whether it succeeded.
 */
public class AsyncResult<T> {

	public enum ResultType {
		SUCCESS, FAIL
	}

	public List<T> list;
}
