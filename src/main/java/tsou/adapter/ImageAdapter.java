/*
 * Builds list rows for ImageListBean items, with a different row layout for each type id held in
 * mTypeID. getCount and getView branch on the same id and must agree: type 3 puts three items in a
 * row, the fallback branch (types 1 and 5 among others) puts two in a row, and the rest put one
 * item in a row. Each row builder inflates its layout once, keeps its child views in a holder
 * stored as a tag, and rebinds that holder when the row view is reused. Clickable views carry
 * their item's index in mData as a tag, and onClick reads that index back to open the detail
 * screen for the item.
 */
package tsou.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import tsou.activity.zhihuiyanjingw.R;
import tsou.lib.base.TsouAdapter;
import tsou.lib.bean.ImageListBean;
import tsou.lib.config.StaticConstant;
import tsou.lib.config.TypeConstant;
import tsou.lib.util.Skip;
import tsou.lib.util.UIResize;
import tsou.widget.XImageView;

public class ImageAdapter extends TsouAdapter<ImageListBean>
implements View.OnClickListener{
	
	public ImageAdapter(Context context) {
		super(context);
	}
	
	/**
	 * Rounds up when several items share a row, so a partial last row still appears. For example,
	 * with 7 items type 3 gives 7 / 3 + 1 = 3 rows, and the two-per-row fallback gives 3 + 1 = 4
	 * rows. Only the ID_400 branch changes state: it sets the show type to 1 each time the count
	 * is asked for.
	 */
	public int getCount() {
		int count = 0;
		if(TypeConstant.ID_0.equals(mTypeID) ||
				TypeConstant.ID_1000.equals(mTypeID)){
			count = mData.size();
		} else if (TypeConstant.ID_400.equals(mTypeID)) {
			this.setShowType(1);
			count = mData.size();
		} else if(TypeConstant.ID_3.equals(mTypeID)){
			count = mData.size() % 3 == 0
					? mData.size() / 3
							: mData.size() / 3 + 1;
		} else if(TypeConstant.ID_10.equals(mTypeID)){ 
			count = mData.size();
		} else if(TypeConstant.ID_11.equals(mTypeID)){
			count = mData.size();
		} else if(TypeConstant.ID_2.equals(mTypeID)){
			count = mData.size();
		} else {
			// 如果image_type 不为0 则样式为双列样式,计算出单双行
			count = mData.size() % 2 == 0
					? mData.size() / 2:
						mData.size() / 2 + 1;
		}
		return count;
	}

	private int mShowType;

	/**
	 * Returns this so that calls can be chained.
	 */
	public ImageAdapter setShowType(int showType) {
		mShowType = showType;
		return this;
	}

	/**
	 * Returns true only for types 0, 1000, 2 and 400, which show one item per row. The other types
	 * put click listeners on the single images inside the row.
	 */
	@Override
	public boolean isNeedOnItemClick() {
		if(TypeConstant.ID_0.equals(mTypeID) ||
				TypeConstant.ID_1000.equals(mTypeID)
				|| TypeConstant.ID_2.equals(mTypeID)
				|| TypeConstant.ID_400.equals(mTypeID)
				) {
			return true;
		} else if(TypeConstant.ID_1.equals(mTypeID)){
			return false;
		} else if(TypeConstant.ID_3.equals(mTypeID)){
			return false;
		}
		return false;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Types 0, 400 and 1000 share one builder. ID_1 has no branch of its own, so it falls
		// through to getViewOther together with any unknown id.
		if (TypeConstant.ID_0.equals(mTypeID) || 
				TypeConstant.ID_400.equals(mTypeID) ||
				TypeConstant.ID_1000.equals(mTypeID)) {
			return getView0(position, convertView, parent);
		} else if (TypeConstant.ID_3.equals(mTypeID)) {
			return getView3(position, convertView, parent);
		} else if(TypeConstant.ID_10.equals(mTypeID)){
			return getView10(position, convertView, parent);
		} else if(TypeConstant.ID_11.equals(mTypeID)){
			return getView11(position, convertView, parent);
		} else if(TypeConstant.ID_2.equals(mTypeID)){
			return getView2(position, convertView, parent);
		} else if(TypeConstant.ID_5.equals(mTypeID)){
			return getView5(position, convertView, parent);
		}else {
			return getViewOther(position, convertView, parent);
		}
	}
	
	/**
	 * The half-screen title width is set only when the view is first inflated. A reused view keeps
	 * it from then on.
	 */
	private View getView11(int position, View convertView, ViewGroup parent){
		HolderView11 holder;
		if(convertView == null){
			convertView = View.inflate(mContext, R.layout.image_list_item_11, null);
			holder = new HolderView11();
			holder.ivLogo = (XImageView) convertView.findViewById(R.id.item_image);
			holder.tvTitle = (TextView) convertView.findViewById(R.id.item_title);
			ViewGroup.LayoutParams lp=holder.tvTitle.getLayoutParams();
			lp.width=StaticConstant.sWidth/2;
			convertView.setTag(holder);
		} else {
			holder = (HolderView11) convertView.getTag();
		}
		// With one item per row, the row position is also the index in mData that onClick reads.
		holder.ivLogo.setTag(Integer.valueOf(position));
		holder.ivLogo.setImageURL(getItem(position).getLogo(), true);
		holder.ivLogo.setOnClickListener(this);
		holder.tvTitle.setText(getItem(position).getTitle());
		return convertView;
	}
	
	class HolderView11{
		XImageView ivLogo;
		TextView tvTitle;
	}

	/**
	 * Width is 95% of the screen and height is half of that width. For example, sWidth 720 gives
	 * 684 by 342.
	 */
	private View getView10(int position, View convertView, ViewGroup parent) {
		HolderView10 holder;
		if(convertView == null){
			convertView = View.inflate(mContext, R.layout.image_list_item_10, null);
			holder = new HolderView10();
			holder.ivLogo = (XImageView) convertView.findViewById(R.id.item_image);
			ViewGroup.LayoutParams lp=holder.ivLogo.getLayoutParams();
			lp.width=(int) (StaticConstant.sWidth*0.95);
			lp.height=lp.width/2;
			holder.tvTitle = (TextView) convertView.findViewById(R.id.item_title);
			convertView.setTag(holder);
		} else {
			holder = (HolderView10) convertView.getTag();
		}
		holder.ivLogo.setTag(Integer.valueOf(position));
		holder.ivLogo.setImageURL(getItem(position).getLogo());
		holder.ivLogo.setOnClickListener(this);
		holder.tvTitle.setText(getItem(position).getTitle());
		return convertView;
	}
	
	class HolderView10{
		XImageView ivLogo;
		TextView tvTitle;
	}
	
	
	/**
	 * Row p shows items 2p and 2p+1 side by side. With 5 items there are 3 rows, and row 2 shows
	 * item 4 with the right cell hidden.
	 */
	private View getView5(int position, View convertView, ViewGroup parent) {
		ViewHolder5 holder;
		if (convertView == null) {
			holder = new ViewHolder5();
			convertView = View
					.inflate(mContext, R.layout.adapter_image_5, null);
			holder.ll_bg1 = (LinearLayout) convertView
					.findViewById(R.id.ll_newslist_bg1);
			UIResize.setLinearResizeUINew2(holder.ll_bg1, 291, ViewGroup.LayoutParams.WRAP_CONTENT);
			holder.ll_bg1.setBackgroundResource(R.drawable.bg_white4);
			holder.iv_pic1 = (XImageView) convertView
					.findViewById(R.id.iv_newslist_pic1);
			UIResize.setLinearResizeUINew2(holder.iv_pic1, 291, 291);
			holder.tv_name1 = (TextView) convertView
					.findViewById(R.id.tv_newslist_name1);
			holder.tv_content1 = (TextView) convertView
					.findViewById(R.id.tv_newslist_content1);

			holder.ll_bg2 = (LinearLayout) convertView
					.findViewById(R.id.ll_newslist_bg2);
			UIResize.setLinearResizeUINew2(holder.ll_bg2, 291, ViewGroup.LayoutParams.WRAP_CONTENT);
			holder.ll_bg2.setBackgroundResource(R.drawable.bg_white4);
			holder.iv_pic2 = (XImageView) convertView
					.findViewById(R.id.iv_newslist_pic2);
			UIResize.setLinearResizeUINew2(holder.iv_pic2, 291, 291);
			holder.tv_name2 = (TextView) convertView
					.findViewById(R.id.tv_newslist_name2);
			holder.tv_content2 = (TextView) convertView
					.findViewById(R.id.tv_newslist_content2);

			convertView.setTag(holder);
		} else {
			holder = (ViewHolder5) convertView.getTag();
		}
		//第一个
		
		int position1 = position * 2;
		// A missing item is made INVISIBLE rather than GONE, so its cell keeps its space and a
		// lone item stays in the left column. Each branch sets visibility again because a reused
		// row may have been hidden earlier.
		if (mData.size() > (position1)) {
			holder.ll_bg1.setVisibility(View.VISIBLE);
			//设置值
			holder.tv_name1.setText(mData.get(position1).getTitle());
			holder.tv_content1.setText(mData.get(position1).getDes());
			holder.iv_pic1.setImageURL(mData.get(position1).getLogo());
			holder.iv_pic1.setTag(position1);
			holder.iv_pic1.setOnClickListener(this);
		}else {
			holder.ll_bg1.setVisibility(View.INVISIBLE);
		}
		//第二个
		if (mData.size() > (position1 + 1)) {
			holder.ll_bg2.setVisibility(View.VISIBLE);
			//设置值
			holder.tv_name2.setText(mData.get(position1+1).getTitle());
			holder.tv_content2.setText(mData.get(position1+1).getDes());
			holder.iv_pic2.setImageURL(mData.get(position1+1).getLogo());
			holder.iv_pic2.setTag(position1 + 1);
			holder.iv_pic2.setOnClickListener(this);
		}else {
			holder.ll_bg2.setVisibility(View.INVISIBLE);
		}
		
		return convertView;
	}

	/**
	 * Uses the same two-per-row pairing as getView5. Here a missing item is found by catching the
	 * exception that mData.get throws past the end of the list.
	 */
	private View getViewOther(int position, View convertView, ViewGroup parent) {
		HolderView holder;
		if (convertView == null) {
			holder = new HolderView();
			convertView = View.inflate(mContext, R.layout.adapter_image_1, null);
			holder.ll_bg1 = (LinearLayout) convertView.findViewById(R.id.ll_image_bg1);
			UIResize.setLinearResizeUINew2(holder.ll_bg1, 290, ViewGroup.LayoutParams.WRAP_CONTENT);
			holder.ll_bg2 = (LinearLayout) convertView.findViewById(R.id.ll_image_bg2);
			UIResize.setLinearResizeUINew2(holder.ll_bg2, 290, ViewGroup.LayoutParams.WRAP_CONTENT);
			holder.iv_pic1 = (XImageView) convertView.findViewById(R.id.iv_image_pic1);
			holder.iv_pic2 = (XImageView) convertView.findViewById(R.id.iv_image_pic2);
			ViewGroup.LayoutParams lp = holder.iv_pic1.getLayoutParams();
			// The image cell is half of the screen minus 40, less 10. Its height is three tenths
			// of the screen minus 40, and the integer division happens first. For example, sWidth
			// 720 gives 340 - 10 = 330 wide and 680 / 10 * 3 = 204 high. Both images share this
			// one params object.
			lp.width = (StaticConstant.sWidth-40)/2-10;
			lp.height = (StaticConstant.sWidth-40)/10*3;
			holder.iv_pic1.setLayoutParams(lp);
			holder.iv_pic2.setLayoutParams(lp);
			holder.tv_title1 = (TextView) convertView.findViewById(R.id.tv_image_title1);
			holder.tv_title2 = (TextView) convertView.findViewById(R.id.tv_image_title2);
			ViewGroup.LayoutParams lp1 = holder.tv_title1.getLayoutParams();
			lp1.width = (StaticConstant.sWidth-40)/2 -10;
			holder.tv_title1.setLayoutParams(lp1);
			holder.tv_title2.setLayoutParams(lp1);
			holder.tv_price1=(TextView) convertView.findViewById(R.id.tv_image_price1);
			holder.tv_price2=(TextView) convertView.findViewById(R.id.tv_image_price2);
			convertView.setTag(holder);
		} else {
			holder = (HolderView) convertView.getTag();
		}
		// 每行两项
		int position1 = position * 2;
			// Setting VISIBLE first restores a cell that an earlier item hid. Any exception in
			// this block, not just a missing item, hides the whole left cell.
			try{
				holder.ll_bg1.setVisibility(View.VISIBLE);
				holder.tv_title1.setText(mData.get(position1).getTitle());
				String Price=mData.get(position1).getPrice2();
				// A null price hides the label. The value "0.0" shows a no-quote message, and any
				// other price is shown after a yuan sign.
				if(Price!=null&&!Price.equals(null)){
				holder.tv_price1.setVisibility(View.VISIBLE);
				if("0.0".equals(Price)){
						holder.tv_price1.setText("暂无报价");
					}else{
						holder.tv_price1.setText("￥"+Price);
					}
				}else{
					holder.tv_price1.setVisibility(View.INVISIBLE);
				}
				String image_url1 = mData.get(position1).getLogo();
				holder.iv_pic1.setImageURL(image_url1);
				holder.iv_pic1.setTag(Integer.valueOf(position1));
				holder.iv_pic1.setOnClickListener(this);
			}catch (Exception ex){
				try {
					holder.ll_bg1.setVisibility(View.INVISIBLE);
				} catch (Exception e) {
				}
			}
			// 第二项不存在时隐藏
			try {
				holder.ll_bg2.setVisibility(View.VISIBLE);
				holder.tv_title2.setText(mData.get(position1+1).getTitle());
				String Price1=mData.get(position1+1).getPrice2();
				if(Price1!=null&&!Price1.equals(null)){
				holder.tv_price2.setVisibility(View.VISIBLE);
				if("0.0".equals(Price1)){
						holder.tv_price2.setText("暂无报价");
					}else{
						holder.tv_price2.setText("￥"+Price1);
					}
				}else{
					holder.tv_price2.setVisibility(View.INVISIBLE);
				}
				String image_url2 = mData.get(position1+1).getLogo();
				holder.iv_pic2.setImageURL(image_url2);
				holder.iv_pic2.setTag(Integer.valueOf(position1 + 1));
				holder.iv_pic2.setOnClickListener(this);
			}catch (Exception ex){
				try {
					holder.ll_bg2.setVisibility(View.INVISIBLE);
				} catch (Exception e) {
				}
			}
		return convertView;
	}
	
	/**
	 * Three square images fill each row, each one third of the screen wide. For example, sWidth
	 * 720 gives 240 by 240.
	 */
	private View getView3(int position, View convertView, ViewGroup parent) {
		HolderView3 holder;
		if (convertView == null) {
			holder = new HolderView3();
			convertView = View.inflate(mContext,
					R.layout.image_company_list_item1, null);
			holder.imageViewList = (XImageView) convertView
					.findViewById(R.id.imageViewList);
			holder.imageViewList1 = (XImageView) convertView
					.findViewById(R.id.imageViewList1);
			holder.imageViewList2 = (XImageView) convertView
					.findViewById(R.id.imageViewList2);
			ViewGroup.LayoutParams lp = holder.imageViewList.getLayoutParams();
			lp.width = StaticConstant.sWidth / 3;
			lp.height = StaticConstant.sWidth / 3;
			holder.imageViewList.setLayoutParams(lp);
			holder.imageViewList1.setLayoutParams(lp);
			holder.imageViewList2.setLayoutParams(lp);
			convertView.setTag(holder);
		} else {
			holder = (HolderView3) convertView.getTag();
		}
		int position2 = position * 3;
		// The first item of a row is read without a guard, because the rounded-up count makes item
		// 3p exist for every row.
		String image_url = mData.get(position2).getLogo();
		holder.imageViewList.setVisibility(View.VISIBLE);
		holder.imageViewList.setImageURL(image_url);
		holder.imageViewList.setTag(Integer.valueOf(position2));
		holder.imageViewList.setOnClickListener(this);
		// With 7 items, row 2 shows item 6. The reads of items 7 and 8 fail, and their images are
		// made invisible.
		try {
			String image_url1 = mData.get(position2 + 1).getLogo();
			holder.imageViewList1.setVisibility(View.VISIBLE);
			holder.imageViewList1.setImageURL(image_url1);
			holder.imageViewList1.setTag(Integer.valueOf(position2 + 1));
			holder.imageViewList1.setOnClickListener(this);
		} catch (Exception e) {
			holder.imageViewList1.setVisibility(View.INVISIBLE);
		}
		try {
			String image_url2 = mData.get(position2 + 2).getLogo();
			holder.imageViewList2.setVisibility(View.VISIBLE);
			holder.imageViewList2.setImageURL(image_url2);
			holder.imageViewList2.setTag(Integer.valueOf(position2 + 2));
			holder.imageViewList2.setOnClickListener(this);
		} catch (Exception e) {
			holder.imageViewList2.setVisibility(View.INVISIBLE);
		}
		return convertView;
	}
	
	/**
	 * Image height is three quarters of a quarter of the screen width. For example, sWidth 720
	 * gives 540 / 4 = 135.
	 */
	private View getView0(int position, View convertView, ViewGroup parent) {
		HolderView1 holder;
		if (convertView == null) {
			holder = new HolderView1();
			convertView = View.inflate(mContext, R.layout.image_list_item_0, null);
			holder.leftImageView = (XImageView) convertView.findViewById(R.id.item_image);
			holder.title = (TextView) convertView.findViewById(R.id.item_title);
			holder.describe = (TextView) convertView.findViewById(R.id.item_describe);
			ViewGroup.LayoutParams params = holder.leftImageView.getLayoutParams();
			params.height = (int) ((StaticConstant.sWidth / 4f * 3) / 4);
			holder.leftImageView.invalidate();
			convertView.setTag(holder);
		} else {
			holder = (HolderView1) convertView.getTag();
		}
		ImageListBean bean = mData.get(position);
		// A logo of "0.gif" hides the image and sets its width to 0, so the text takes up the row.
		// The logo must not be null because equals is called on it.
		if(bean.getLogo().equals("0.gif"))
		{
			holder.leftImageView.getLayoutParams().width=0;
			holder.leftImageView.setVisibility(View.GONE);
		}else
		{
			holder.leftImageView.setVisibility(View.VISIBLE);
			holder.leftImageView.setBackgroundURL(bean.getLogo());
			UIResize.setRelativeResizeUINew3(holder.leftImageView, 170, 130);
		}
		// Empty titles and descriptions are set to "", so a reused row does not keep the text of a
		// previous item.
		if (!TextUtils.isEmpty(bean.getTitle())) {
			holder.title.setText(bean.getTitle());
		} else {
			holder.title.setText("");
		}
		if (!TextUtils.isEmpty(bean.getDes())) {
			holder.describe.setText(bean.getDes());
		} else {
			holder.describe.setText("");
		}
		return convertView;
	}
	
	/**
	 * The tag must be an Integer index into mData, set by one of the builders. A view without such
	 * a tag fails on the cast or the unboxing.
	 */
	public void onClick(View v) {
		int position = (Integer) v.getTag();
		ImageListBean bean = mData.get(position);
		new Skip(mContext).skipToImageContentActivity(
				bean.getIid(), mType, mTypeID, "", bean, bean);
	}
	
	/**
	 * The holder is stored under the keyed tag R.id.ivLogo because the plain tag is overwritten
	 * with the position, which onClick reads. Keeping the holder in the plain tag would lose it.
	 */
	private View getView2(int position, View convertView, ViewGroup parent) {
		HolderView2 holder;
		if(convertView == null){
			convertView = View.inflate(mContext, R.layout.image_2_layout, null);
			holder = new HolderView2();
			holder.tvTitle = (TextView) convertView.findViewById(R.id.tvTitle);
			holder.ivLogo = (XImageView) convertView.findViewById(R.id.ivLogo);
			holder.tvDes = (TextView) convertView.findViewById(R.id.tvDes);
			convertView.setTag(R.id.ivLogo, holder);
		} else {
			holder = (HolderView2) convertView.getTag(R.id.ivLogo);
		}
		ImageListBean bean = getItem(position);
		holder.tvTitle.setText(bean.getTitle());
		if(bean.getLogo().equals("0.gif"))
		{
			holder.ivLogo.setVisibility(View.GONE);
		}else
		{
			holder.ivLogo.setVisibility(View.VISIBLE);
			holder.ivLogo.setBackgroundURL(bean.getLogo());
		}
		holder.tvDes.setText(bean.getDes());
		// This is the only builder that makes the whole row clickable instead of its image.
		convertView.setTag(position);
		convertView.setOnClickListener(this);
		// The cast needs the logo's parent in image_2_layout to be a FrameLayout. Width is the
		// screen minus margins of 2 and 7, and height is three quarters of that width. For
		// example, 720 - 9 = 711 and 711 * 3 / 4.0 = 533.25, which becomes 533.
		FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) holder.ivLogo.getLayoutParams();
		lp.leftMargin = 2;lp.rightMargin = 7;lp.topMargin = 1;
		lp.width = StaticConstant.sWidth - lp.leftMargin - lp.rightMargin; 
		lp.height = (int) (lp.width * 3/4.0f);
		return convertView; 
	}
	
	/**
	 * Holder for the views that getView0 binds.
	 */
	class HolderView1 {
		XImageView leftImageView;
		TextView title;
		TextView describe;
		XImageView rightImageView;
	}
	
	/**
	 * Holder for getViewOther, with the left cell's views ending in 1 and the right cell's views
	 * ending in 2.
	 */
	class HolderView {
		XImageView iv_pic1,iv_pic2;
		TextView tv_title1,tv_title2,tv_price1,tv_price2;
		LinearLayout ll_bg1,ll_bg2;
	}
	
	/**
	 * Holder for the three image cells of one getView3 row.
	 */
	class HolderView3 {
		public XImageView imageViewList;
		public XImageView imageViewList1;
		public XImageView imageViewList2;

	}
	
	/**
	 * Holder for getView2. It is kept under a keyed tag, not the plain tag.
	 */
	class HolderView2{
		XImageView ivLogo;
		TextView tvTitle,tvDes;
	}
	
	/**
	 * Holder for getView5, with one set of views for each of the two cells in a row.
	 */
	private class ViewHolder5 {
		LinearLayout ll_bg1, ll_bg2;
		XImageView iv_pic1, iv_pic2;
		TextView tv_name1, tv_name2, tv_content1, tv_content2;
	}
}
