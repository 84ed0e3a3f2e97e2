/*
 * Turns each ImageListBean into a row of logo, name and description. Recycled rows keep their
 * looked-up children in a holder in the view's tag, so inflation and lookup happen once per row
 * view.
 */
package tsou.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import tsou.activity.zhihuiyanjingw.R;
import tsou.lib.base.TsouAdapter;
import tsou.lib.bean.ImageListBean;
import tsou.lib.util.UIResize;
import tsou.widget.XImageView;

/**
 * Lists companies, each with its logo, name and description.
 */
public class CompanyAdapter extends TsouAdapter<ImageListBean> {

	public CompanyAdapter(Context context) {
		super(context);
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		// Only a fresh row is inflated and sized with 170 by 130; a reused row takes its holder
		// back from the tag.
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = View.inflate(mContext, R.layout.image_list_item_0, null);
			holder.iv_logo = (XImageView) convertView.findViewById(R.id.item_image);
			UIResize.setRelativeResizeUINew3(holder.iv_logo, 170, 130);
			holder.tv_title = (TextView) convertView.findViewById(R.id.item_title);
			holder.tv_des = (TextView) convertView.findViewById(R.id.item_describe);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// This is set on every call, for a new or a reused row, so a recycled row never keeps the
		// previous item's logo or text.
		holder.iv_logo.setImageURL(mData.get(position).getLogo());
		holder.tv_title.setText(mData.get(position).getTitle());
		holder.tv_des.setText(mData.get(position).getDes());
		return convertView;
	}

	private class ViewHolder {
		XImageView iv_logo;
		TextView tv_title, tv_des;
	}
}
