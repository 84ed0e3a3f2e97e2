/*
 * Binds NewsListBean items to list rows in one of two layouts, picked by the inherited type ID.
 * For type ID 5 each row pairs two items as picture cards and getCount reports rows, so getView5
 * maps a row position back to item indexes. Any other type gets one item per row from getView0.
 * Both paths reuse a recycled row through a holder kept in its tag, and they reset every
 * visibility they touch, because a reused row keeps whatever the previous item left.
 */
package tsou.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import tsou.activity.zhihuiyanjingw.R;
import tsou.lib.base.TsouAdapter;
import tsou.lib.bean.NewsListBean;
import tsou.lib.config.TypeConstant;
import tsou.lib.util.UIResize;
import tsou.widget.XImageView;

public class NewsListAdapter extends TsouAdapter<NewsListBean> {

	public NewsListAdapter(Context context) {
		super(context);
	}

	/**
	 * Type ID 5 shows two items a row, so it counts rows, rounding up for an odd last item.
	 */
	@Override
	public int getCount() {
		return TypeConstant.ID_5.equals(mTypeID) ? (mData.size() + 1) / 2 : mData.size();
	}

	/**
	 * A two-a-row row holds two items: its pictures open them, not the row.
	 */
	@Override
	public boolean isNeedOnItemClick() {
		return !TypeConstant.ID_5.equals(mTypeID);
	}

	/**
	 * The branch must agree with getCount: for type ID 5 the position is a row index, and for any
	 * other type it is an item index.
	 */
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (TypeConstant.ID_5.equals(mTypeID))
			return getView5(position, convertView, parent);
		else
			return getView0(position, convertView, parent);
	}

	public View getView0(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		// Only a fresh row is inflated and resized. The holder stored as its tag lets a recycled
		// row skip the findViewById lookups.
		if (null == convertView) {
			holder = new ViewHolder();
			convertView = View.inflate(mContext, R.layout.adapter_newslist_0, null);
			holder.iv_pic = (XImageView) convertView.findViewById(R.id.xiv_news_one);
			UIResize.setLinearResizeUINew2(holder.iv_pic, 140, 140);
			holder.iv_clock = (ImageView) convertView.findViewById(R.id.iv_news_clock);
			holder.tv_title = (TextView) convertView.findViewById(R.id.tv_news_title);
			holder.tv_time = (TextView) convertView.findViewById(R.id.tv_news_time);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		
		holder.tv_title.setText(mData.get(position).getTitle());
		// Keeps the first 19 characters of the registration time. A null time, or one shorter than
		// 19 characters, throws here.
		String newDate = mData.get(position).getRegtime().substring(0, 19);
		holder.tv_time.setText(newDate);
		String logo = mData.get(position).getLogo();
		// Type ID 1 shows the clock icon and never the logo, whatever the bean holds.
		if (TypeConstant.ID_1.equals(mTypeID)) {
			holder.iv_clock.setVisibility(View.VISIBLE);
			holder.iv_pic.setVisibility(View.GONE);
		} else {
			// A null logo or the literal "0.gif" counts as no picture, so both images are hidden.
			if (null != logo && !"0.gif".equals(logo)) {
				holder.iv_clock.setVisibility(View.GONE);
				holder.iv_pic.setVisibility(View.VISIBLE);
				holder.iv_pic.setImageURL(logo);
			} else {
				holder.iv_clock.setVisibility(View.GONE);
				holder.iv_pic.setVisibility(View.GONE);
			}
		}
		return convertView;
	}

	/**
	 * Row position p covers items 2p and 2p+1. With 5 items getCount gives 3 rows, and row 2 maps
	 * to items 4 and 5, of which only item 4 exists.
	 */
	private View getView5(int position, View convertView, ViewGroup parent) {
		ViewHolder5 holder = null;
		if (null == convertView) {
			holder = new ViewHolder5();
			convertView = View.inflate(mContext, R.layout.adapter_newslist_5, null);
			holder.ll_bg1 = (LinearLayout) convertView.findViewById(R.id.ll_newslist_bg1);
			UIResize.setLinearResizeUINew2(holder.ll_bg1, 291, 291 + 141);
			holder.ll_bg1.setBackgroundResource(R.drawable.content_5);
			holder.iv_pic1 = (XImageView) convertView.findViewById(R.id.iv_newslist_pic1);
			UIResize.setLinearResizeUINew2(holder.iv_pic1, 291, 291);
			holder.tv_name1 = (TextView) convertView.findViewById(R.id.tv_newslist_name1);
			holder.tv_content1 = (TextView) convertView.findViewById(R.id.tv_newslist_content1);
			holder.ll_bg2 = (LinearLayout) convertView.findViewById(R.id.ll_newslist_bg2);
			UIResize.setLinearResizeUINew2(holder.ll_bg2, 291, 291 + 141);
			holder.ll_bg2.setBackgroundResource(R.drawable.content_5);
			holder.iv_pic2 = (XImageView) convertView.findViewById(R.id.iv_newslist_pic2);
			UIResize.setLinearResizeUINew2(holder.iv_pic2, 291, 291);
			holder.tv_name2 = (TextView) convertView.findViewById(R.id.tv_newslist_name2);
			holder.tv_content2 = (TextView) convertView.findViewById(R.id.tv_newslist_content2);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder5) convertView.getTag();
		}
		
		int count = position * 2;
		if (mData.size() > count) { //判断是否有第一项
			holder.ll_bg1.setVisibility(View.VISIBLE);
			NewsListBean list1 = mData.get(count);
			holder.tv_name1.setText(list1.getTitle());
			holder.tv_content1.setText(list1.getDes());
			holder.iv_pic1.setImageURL(list1.getLogo());
			// Both pictures in a row report to the same listener, this adapter, so each carries
			// its item index as a tag to tie a click back to its item.
			holder.iv_pic1.setTag(Integer.valueOf(count));
			holder.iv_pic1.setOnClickListener(this);
		} else {	//没有第一项时，把第一项隐藏
			holder.ll_bg1.setVisibility(View.INVISIBLE);
		}
		if (mData.size() > count + 1) { //判断是否有第二项
			holder.ll_bg2.setVisibility(View.VISIBLE);
			NewsListBean list2 = mData.get(count + 1);
			holder.tv_name2.setText(list2.getTitle());
			holder.tv_content2.setText(list2.getDes());
			holder.iv_pic2.setImageURL(list2.getLogo());
			holder.iv_pic2.setTag(Integer.valueOf(count + 1));
			holder.iv_pic2.setOnClickListener(this);
		} else {	//当为单数时，把第二项全空
			// INVISIBLE, not GONE, keeps the empty card's space, so a lone last item stays at half
			// width.
			holder.ll_bg2.setVisibility(View.INVISIBLE);
		}
		return convertView;
	}

	/**
	 * Views of both cards in a two-item row: suffix 1 is the even-indexed item and suffix 2 the
	 * odd one.
	 */
	private class ViewHolder5 {
		LinearLayout ll_bg1, ll_bg2;
		XImageView iv_pic1, iv_pic2;
		TextView tv_name1, tv_content1, tv_name2, tv_content2;
	}

	private class ViewHolder {
		XImageView iv_pic;
		ImageView iv_clock;
		TextView tv_title, tv_time;
	}
}
