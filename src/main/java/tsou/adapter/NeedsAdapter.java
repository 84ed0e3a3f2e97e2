/*
 * Shows one NeedsBean item per row with an icon, a title and a time. The icon is chosen by the
 * type id held in mTypeID, and each row's views are cached in a holder set as the row's tag so
 * they can be reused.
 */
package tsou.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import tsou.activity.zhihuiyanjingw.R;
import tsou.lib.base.TsouAdapter;
import tsou.lib.bean.NeedsBean;
import tsou.lib.config.TypeConstant;
import tsou.lib.util.UIResize;
import tsou.widget.XImageView;

public class NeedsAdapter extends TsouAdapter<NeedsBean>{

	public NeedsAdapter(Context context) {
		super(context);
	}
	
	protected String mNeedsType;
	
	/**
	 * Only stores the given value in mNeedsType.
	 */
	public void setNeedsType(String needsType){
		mNeedsType = needsType;
	}
		
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = View.inflate(mContext, R.layout.adapter_needs, null);
			holder.iv_one = (XImageView) convertView
					.findViewById(R.id.xiv_needs_one);
			// The icon size is applied only when the row is inflated, and a reused row keeps it.
			UIResize.setLinearResizeUINew2(holder.iv_one, 140, 140);
			holder.tv_title = (TextView) convertView
					.findViewById(R.id.tv_needs_title);
			holder.tv_time = (TextView) convertView
					.findViewById(R.id.tv_needs_time);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// Type ID_1 gets one icon and every other type gets the other. The icon does not depend on
		// the item.
		if(TypeConstant.ID_1.equals(mTypeID)){
			holder.iv_one.setImageResource(R.drawable.classify19);
		}else{
			holder.iv_one.setImageResource(R.drawable.classify20);
		}
		holder.tv_title.setText(mData.get(position).getTitle());
		// Shows only the first 19 characters of regtime. A regtime shorter than 19 characters
		// throws StringIndexOutOfBoundsException here.
		String newDate = mData.get(position).getRegtime().substring(0, 19);
		holder.tv_time.setText(newDate);
		return convertView;
	}

	/**
	 * Holder that caches the three child views of a row.
	 */
	private class ViewHolder {
		XImageView iv_one;
		TextView tv_title, tv_time;
	}

}
