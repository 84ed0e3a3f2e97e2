/*
 * Turns each NewsListBean in the adapter's list into a row of picture, title and time. Recycled
 * row views keep their looked-up children in a holder stored in the view's tag, so lookup happens
 * once per row view rather than on every scroll.
 */
package tsou.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import tsou.activity.zhihuiyanjingw.R;
import tsou.lib.base.TsouAdapter;
import tsou.lib.bean.NewsListBean;
import tsou.lib.util.UIResize;
import tsou.widget.XImageView;

/**
 * Lists blog posts, each with its picture, title and registration time.
 */
public class BlogAdapter extends TsouAdapter<NewsListBean> {

	public BlogAdapter(Context context) {
		super(context);
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		// A null convertView means no row is free for reuse, so a row is inflated here, and its
		// children are looked up and sized with 140 by 140 only this once.
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = View.inflate(mContext, R.layout.adapter_needs, null);
			holder.iv_pic = (XImageView) convertView.findViewById(R.id.xiv_needs_one);
			UIResize.setLinearResizeUINew2(holder.iv_pic, 140, 140);
			holder.tv_title = (TextView) convertView.findViewById(R.id.tv_needs_title);
			holder.tv_time = (TextView) convertView.findViewById(R.id.tv_needs_time);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// This runs for new and reused rows alike, so every field is overwritten and a reused row
		// keeps nothing of its last item.
		holder.iv_pic.setImageURL(mData.get(position).getLogo());
		holder.tv_title.setText(mData.get(position).getTitle());
		holder.tv_time.setText(mData.get(position).getRegtime());
		return convertView;
	}

	private class ViewHolder {
		XImageView iv_pic;
		TextView tv_title, tv_time;
	}
}
