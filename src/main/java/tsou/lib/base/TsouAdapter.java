/*
 * Keeps the rows in mData, which starts as an empty list, so getCount is 0 before any setData.
 * Subclasses draw the rows; this class supplies the count, the item lookup and opening an item on
 * tap.
 */
package tsou.lib.base;

import android.content.Context;
import android.view.View;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

import tsou.lib.util.Skip;

/**
 * A list adapter over mData. mType and mTypeID come from the channel and pick the layout. As a
 * click listener it opens the item whose index is the clicked view's tag.
 */
public abstract class TsouAdapter<T extends TsouBean> extends BaseAdapter implements
		View.OnClickListener {
	protected Context mContext;
	protected List<T> mData = new ArrayList<T>();
	protected String mType;
	protected String mTypeID;

	public TsouAdapter(Context context) {
		mContext = context;
	}

	public void setData(List<T> data, String type, String typeID) {
		// The list is held, not copied, so the adapter shows whatever the caller's list holds at
		// its next redraw.
		mData = data;
		mType = type;
		mTypeID = typeID;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return mData.size();
	}

	@Override
	public T getItem(int position) {
		return mData.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	/** Whether a row's tap opens the row's item. */
	public boolean isNeedOnItemClick() {
		return true;
	}

	@Override
	public void onClick(View v) {
		// The clicked view's tag must be an Integer row index, set by a subclass; any other tag
		// fails the cast.
		new Skip(mContext).skipToContentActivity(mData.get((Integer) v.getTag()));
	}
}
