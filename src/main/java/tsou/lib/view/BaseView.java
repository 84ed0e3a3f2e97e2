/*
 * Base for home-screen parts. The constructor stores the context, calls the subclass's initView to
 * build its views and set mContainer, then starts a CommonAsyncTask that fetches the channel list
 * from the Channel_List URL and passes a successful result to onDataAttached. Subclasses supply
 * initView and may override onDataAttached; getContainer returns whatever initView stored.
 */
package tsou.lib.view;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import tsou.lib.base.TsouBean;
import tsou.lib.bean.AsyncResult;
import tsou.lib.bean.ChannelBean;
import tsou.lib.common.Async;
import tsou.lib.common.CommonAsyncTask;
import tsou.lib.protocol.Protocol;
import tsou.lib.util.ServersPort;

/**
 * A part of the home screen. The constructor builds the views through initView, then loads the
 * home's channels in the background and hands them to onDataAttached on the main thread.
 */
public abstract class BaseView {
	protected Context mContext;
	protected View mContainer;
	protected CommonAsyncTask mCommonAsyncTask;

	public BaseView(Context context) {
		mContext = context;
		mCommonAsyncTask = new CommonAsyncTask(context);
		// initView runs inside this superclass constructor, so a subclass's own field initializers
		// have not run yet when it is called.
		initView();
		mCommonAsyncTask.task(new CommonAsyncTask.Job<ChannelBean>() {
			@Override
			public List<ChannelBean> load() throws Exception {
				// The anonymous TypeToken subclass keeps List<ChannelBean> at run time, so Gson
				// parses the reply into channel beans.
				return Protocol.getInstance(mContext).getList(ServersPort.getInstance().Channel_List(),
						new TypeToken<List<ChannelBean>>() {}.getType());
			}
		}, new Async.TaskStatusListener<AsyncResult<ChannelBean>>() {
			@Override
			public void onResult(AsyncResult.ResultType result, AsyncResult<ChannelBean> value,
					Async.LoadedFrom from) {
				// Any other result type is dropped without notice, so onDataAttached only ever
				// sees successful loads.
				if (AsyncResult.ResultType.SUCCESS == result) {
					try {
						onDataAttached(value);
					} catch (Exception e) {
						// An exception from a subclass's handler is logged and not rethrown.
						Log.e("BaseView", "onDataAttached", e);
					}
				}
			}
		});
	}

	public View getContainer() {
		return mContainer;
	}

	protected View inflate(int resource, ViewGroup root) {
		return View.inflate(mContext, resource, root);
	}

	protected abstract void initView();

	/**
	 * Does nothing by default; parts that show channel data override it.
	 */
	protected void onDataAttached(AsyncResult<? extends TsouBean> result) throws Exception {
	}
}
