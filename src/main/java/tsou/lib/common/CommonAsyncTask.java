/*
 * Each task starts a new thread that runs the job, then posts the outcome to a handler bound to
 * the main looper, so listeners may touch views. Success is decided only by whether the list is
 * non-empty. taskInitAD fills the ad layout before the caller's listener runs.
 */
package tsou.lib.common;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import tsou.lib.bean.ADBean;
import tsou.lib.bean.AsyncResult;
import tsou.view.getServerData;
import tsou.widget.ADLayout;

/**
 * Runs loads off the main thread and tells their listener on the main thread.
 */
public class CommonAsyncTask {
	private final Context mContext;
	/**
	 * This handler is bound to the main looper no matter which thread builds this object.
	 */
	private final Handler mHandler = new Handler(Looper.getMainLooper());

	public CommonAsyncTask(Context context) {
		mContext = context;
	}

	/** A load that runs off the main thread. */
	public interface Job<T> {
		List<T> load() throws Exception;
	}

	/**
	 * Runs job in the background; an empty or failed load ends as FAIL with an empty list.
	 */
	public <T> void task(final Job<T> job,
			final Async.TaskStatusListener<AsyncResult<T>> listener) {
		new Thread(new Runnable() {
			@Override
			public void run() {
				final AsyncResult<T> value = new AsyncResult<T>();
				try {
					value.list = job.load();
				} catch (Exception e) {
					Log.w("CommonAsyncTask", e);
					value.list = new ArrayList<T>();
				}
				mHandler.post(new Runnable() {
					@Override
					public void run() {
						// A job that returns an empty list counts as FAIL, the same as one that
						// threw.
						listener.onResult(value.list.isEmpty() ? AsyncResult.ResultType.FAIL
								: AsyncResult.ResultType.SUCCESS, value, Async.LoadedFrom.NETWORK);
					}
				});
			}
		}).start();
	}

	/**
	 * Loads the app's ads into adLayout, then tells listener. The app has one set of ads, so
	 * chid is not used.
	 */
	public void taskInitAD(final ADLayout adLayout, String chid,
			final Async.TaskStatusListener<AsyncResult<ADBean>> listener) {
		task(new Job<ADBean>() {
			@Override
			public List<ADBean> load() {
				return new getServerData(mContext).getADInfos();
			}
		}, new Async.TaskStatusListener<AsyncResult<ADBean>>() {
			@Override
			public void onResult(AsyncResult.ResultType result, AsyncResult<ADBean> value,
					Async.LoadedFrom from) {
				// The ads are set before the caller is told, even on FAIL, when the list is empty.
				adLayout.setADs(value.list);
				listener.onResult(result, value, from);
			}
		});
	}
}
