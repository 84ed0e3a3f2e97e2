/*
 * The shared listener type and load source for CommonAsyncTask; NETWORK is the only source
 * reported.
 */
package tsou.lib.common;

import tsou.lib.bean.AsyncResult;

public class Async {

	public enum LoadedFrom {
		NETWORK
	}

	/**
	 * Told on the main thread when a background load ends.
	 */
	public interface TaskStatusListener<T> {
		void onResult(AsyncResult.ResultType result, T value, LoadedFrom from);
	}
}
