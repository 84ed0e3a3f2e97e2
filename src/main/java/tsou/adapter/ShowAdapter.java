/*
 * Binds ShowBean entries to rows of a single layout that holds both a large and a small picture
 * area. getView shows the large picture only for position 0 and the small one for every other
 * position. It then fills the title, a start-to-end time span, a state icon chosen from the status
 * text, and the address. Rows are recycled through the HolderView kept in the tag, so each bind
 * sets the visibility of both picture areas again.
 */
package tsou.adapter;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import tsou.activity.zhihuiyanjingw.R;
import tsou.lib.base.TsouAdapter;
import tsou.lib.bean.ShowBean;
import tsou.lib.config.StaticConstant;
import tsou.lib.util.UIResize;
import tsou.widget.XImageView;

public class ShowAdapter extends TsouAdapter<ShowBean>{
	
	public ShowAdapter(Context context) {
		super(context);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		HolderView holderView = null;
		if (null == convertView) {
			holderView = new HolderView();
			convertView = View.inflate(mContext, R.layout.adapter_show, null);
			holderView.ll_pic_big = (LinearLayout) convertView.findViewById(R.id.ll_show_pic_big);
			holderView.iv_pic_big = (XImageView) convertView.findViewById(R.id.iv_show_pic_big);
			UIResize.setLinearResizeUINew2(holderView.iv_pic_big, 600, 420);
			holderView.ll_pic = (LinearLayout) convertView.findViewById(R.id.ll_show_pic);
			holderView.iv_pic = (XImageView) convertView.findViewById(R.id.iv_show_pic);
			UIResize.setLinearResizeUINew2(holderView.iv_pic, 160, 160);
			holderView.tv_title = (TextView) convertView.findViewById(R.id.tv_show_title);
			holderView.tv_time = (TextView) convertView.findViewById(R.id.tv_show_time);
			holderView.iv_state = (ImageView) convertView.findViewById(R.id.iv_show_state);
			holderView.tv_address = (TextView) convertView.findViewById(R.id.tv_show_address);
			convertView.setTag(holderView);
		} else {
			holderView = (HolderView) convertView.getTag();
		}
		
		ShowBean showBean = mData.get(position);
		// A recycled row can move between position 0 and later positions, which is why both
		// branches set the visibility of both picture containers.
		if (0 == position) {
			holderView.ll_pic_big.setVisibility(View.VISIBLE);
			holderView.ll_pic.setVisibility(View.GONE);
			holderView.iv_pic_big.setImageURL(showBean.getLogo());
		} else {
			holderView.ll_pic_big.setVisibility(View.GONE);
			holderView.ll_pic.setVisibility(View.VISIBLE);
			holderView.iv_pic.setImageURL(showBean.getLogo());
		}
		holderView.tv_title.setText(showBean.getTitle());
		// The start and end times are joined with the character 至 between them.
		holderView.tv_time.setText( showBean.getStarttime() + "至" + showBean.getEndtime());

		Log.i("BaseActivity", "showBean.getStatus() = " + showBean.getStatus());
		// Only the two exact status strings pick state1 or state2. Any other text, including null,
		// falls through to state3.
		if ("未开始".equals(showBean.getStatus()))
			holderView.iv_state.setImageResource(R.drawable.state1);
		else if ("进行中".equals(showBean.getStatus()))
			holderView.iv_state.setImageResource(R.drawable.state2);
		else
			holderView.iv_state.setImageResource(R.drawable.state3);
		holderView.tv_address.setText(showBean.getAddress());
		return convertView;
	}
	
	private void fitterLayout(LinearLayout ll, int width, int height) {
		ViewGroup.LayoutParams lp = ll.getLayoutParams();
		lp.width = StaticConstant.sWidth * width / 640;
		lp.height = StaticConstant.sWidth * height / 640;
		ll.setLayoutParams(lp);
	}
	
	/**
	 * View references looked up once per inflated row and reused through the row's tag.
	 */
	class HolderView {
		LinearLayout ll_pic_big, ll_pic;
		XImageView iv_pic_big, iv_pic;
		ImageView iv_state;
		TextView tv_title, tv_time, tv_address;
	}
}
