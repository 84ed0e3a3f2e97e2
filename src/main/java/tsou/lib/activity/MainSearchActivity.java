/*
 * Runs one search request per pair of type and type id and pools every hit into one list. The list
 * is shown through an adapter made for the first type, and a tapped hit opens its content.
 */
package tsou.lib.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

import tsou.activity.zhihuiyanjingw.R;
import tsou.lib.base.BaseActivity;
import tsou.lib.base.TsouAdapter;
import tsou.lib.base.TsouBean;
import tsou.lib.bean.AsyncResult;
import tsou.lib.common.Async;
import tsou.lib.common.CommonAsyncTask;
import tsou.lib.config.TsouConfig;
import tsou.lib.protocol.Protocol;
import tsou.lib.util.ServersPort;
import tsou.lib.util.Skip;

/**
 * Searches the types of SEARCH_TYPE_ARRAY, each over its type ids in SEARCH_TYPEID_ARRAY, for the
 * word in the field; a hit opens its content.
 */
public class MainSearchActivity extends BaseActivity implements View.OnClickListener,
		AdapterView.OnItemClickListener {
	private EditText mWord;
	private TsouAdapter<TsouBean> mAdapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_search);
		mWord = (EditText) findViewById(R.id.et_search_word);
		findViewById(R.id.btn_search).setOnClickListener(this);
		// SEARCH_TYPE_ARRAY must have at least one entry, and hits of every type show through this
		// one adapter.
		mAdapter = TsouListActivity.newAdapter(this, TsouConfig.SEARCH_TYPE_ARRAY[0]);
		ListView list = (ListView) findViewById(R.id.lv_search);
		list.setAdapter(mAdapter);
		list.setOnItemClickListener(this);
	}

	@Override
	public void onClick(View v) {
		final String word = mWord.getText().toString().trim();
		new CommonAsyncTask(this).task(new CommonAsyncTask.Job<TsouBean>() {
			@Override
			public List<TsouBean> load() throws Exception {
				List<TsouBean> hits = new ArrayList<TsouBean>();
				// Row i of SEARCH_TYPEID_ARRAY holds the ids for type i, so there must be at least
				// as many rows as types.
				for (int i = 0; i < TsouConfig.SEARCH_TYPE_ARRAY.length; i++) {
					for (String typeId : TsouConfig.SEARCH_TYPEID_ARRAY[i]) {
						// With types {news, image} and ids {{a, b}, {c}}, three requests run and
						// their hits join in that order: news a, news b, image c. One failing
						// request throws out of load, so the whole search yields an empty list.
						hits.addAll(Protocol.getInstance(MainSearchActivity.this).<TsouBean>getList(
								ServersPort.getInstance().Search_List(typeId, word),
								TsouListActivity.listType(TsouConfig.SEARCH_TYPE_ARRAY[i])));
					}
				}
				return hits;
			}
		}, new Async.TaskStatusListener<AsyncResult<TsouBean>>() {
			@Override
			public void onResult(AsyncResult.ResultType result, AsyncResult<TsouBean> value,
					Async.LoadedFrom from) {
				// This also runs on FAIL; the list is then empty, so a failed search clears the
				// previous hits. The type id is null because the hits come from many ids.
				mAdapter.setData(value.list, TsouConfig.SEARCH_TYPE_ARRAY[0], null);
			}
		});
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The position indexes the pooled hit list set above.
		new Skip(this).skipToContentActivity(mAdapter.getItem(position));
	}
}
