/*
 * Takes a ChannelBean from the extra "Extra", builds the adapter for its type, fetches its items
 * in the background and gives them to the adapter with the type and type id. The two static
 * helpers, which MainSearchActivity also uses, map a type string to an adapter class and to the
 * bean list type that Gson parses into.
 */
package tsou.lib.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

import tsou.lib.base.BaseActivity;
import tsou.lib.base.TsouAdapter;
import tsou.lib.base.TsouBean;
import tsou.lib.bean.AsyncResult;
import tsou.lib.bean.ChannelBean;
import tsou.lib.bean.ImageListBean;
import tsou.lib.bean.NeedsBean;
import tsou.lib.bean.NewsListBean;
import tsou.lib.bean.ShowBean;
import tsou.lib.common.Async;
import tsou.lib.common.CommonAsyncTask;
import tsou.lib.config.TsouConfig;
import tsou.lib.config.TypeConstant;
import tsou.lib.protocol.Protocol;
import tsou.lib.util.ServersPort;
import tsou.lib.util.Skip;

/**
 * A channel's list: its items, fetched from the server, shown through the adapter that TsouConfig
 * names for the channel's type.
 */
public class TsouListActivity extends BaseActivity implements AdapterView.OnItemClickListener {
	private TsouAdapter<TsouBean> mAdapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		final ChannelBean channel = (ChannelBean) getIntent().getSerializableExtra("Extra");
		ListView listView = new ListView(this);
		setContentView(listView);
		// The adapter is attached while empty and filled when the load ends, so the list shows
		// nothing until then.
		mAdapter = newAdapter(this, channel.getType());
		listView.setAdapter(mAdapter);
		listView.setOnItemClickListener(this);
		new CommonAsyncTask(this).task(new CommonAsyncTask.Job<TsouBean>() {
			@Override
			public List<TsouBean> load() throws Exception {
				// Needs channels are fetched by both iid and type id; every other type by iid
				// alone.
				String url = TypeConstant.NEEDS.equals(channel.getType())
						? ServersPort.getInstance().Needs_List(channel.getIid(), channel.getTypeid())
						: ServersPort.getInstance().News_List(channel.getIid());
				return Protocol.getInstance(TsouListActivity.this).getList(url, listType(channel.getType()));
			}
		}, new Async.TaskStatusListener<AsyncResult<TsouBean>>() {
			@Override
			public void onResult(AsyncResult.ResultType result, AsyncResult<TsouBean> value,
					Async.LoadedFrom from) {
				// This also runs on FAIL, with an empty list, which leaves the list empty.
				mAdapter.setData(value.list, channel.getType(), channel.getTypeid());
			}
		});
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// An adapter can turn row taps off by overriding isNeedOnItemClick.
		if (mAdapter.isNeedOnItemClick()) {
			new Skip(this).skipToContentActivity(mAdapter.getItem(position));
		}
	}

	/** A new adapter of the class that TsouConfig names for the type. */
	@SuppressWarnings("unchecked")
	static TsouAdapter<TsouBean> newAdapter(Context context, String type) {
		Class<? extends TsouAdapter<?>> adapter;
		// type must be non-null, because a switch on a null String throws NullPointerException.
		// BLOG and any unknown type fall through to ADAPTER_BLOG.
		switch (type) {
		case TypeConstant.NEWS:
			adapter = TsouConfig.ADAPTER_NEWS;
			break;
		case TypeConstant.IMAGE:
			adapter = TsouConfig.ADAPTER_IMAGE;
			break;
		case TypeConstant.NEEDS:
			adapter = TsouConfig.ADAPTER_NEEDS;
			break;
		case TypeConstant.SHOW:
			adapter = TsouConfig.ADAPTER_SHOW;
			break;
		case TypeConstant.COMPANY:
			adapter = TsouConfig.ADAPTER_COMPANY;
			break;
		default:
			adapter = TsouConfig.ADAPTER_BLOG;
		}
		try {
			// The cast is unchecked because the config names TsouAdapter<?>. The class must have a
			// public Context constructor, or an IllegalStateException is thrown.
			return (TsouAdapter<TsouBean>) adapter.getConstructor(Context.class).newInstance(context);
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
	}

	/** The type of a list of the bean that items of the type parse to. */
	static Type listType(String type) {
		Class<?> bean;
		// IMAGE and COMPANY both parse to ImageListBean; NEWS, BLOG and unknown types fall through
		// to NewsListBean.
		switch (type) {
		case TypeConstant.IMAGE:
		case TypeConstant.COMPANY:
			bean = ImageListBean.class;
			break;
		case TypeConstant.NEEDS:
			bean = NeedsBean.class;
			break;
		case TypeConstant.SHOW:
			bean = ShowBean.class;
			break;
		default:
			bean = NewsListBean.class;
		}
		// For NEEDS this builds the type List<NeedsBean>, which tells Gson which bean class to
		// create.
		return TypeToken.getParameterized(List.class, bean).getType();
	}
}
