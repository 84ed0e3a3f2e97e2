/*
 * Builds a screen of stacked sections once data arrives: a title view, a grid of up to ten channel
 * tiles, an ad banner, a two-page pager of needs items, three news rows and five image tiles.
 * initView finds the five section containers and the ad layout, and onDataAttached relies on them
 * when it fills each section through its own typeView method, which inflates a layout and adds it
 * to one container. The channel grid uses the list carried by the result, while the pager, news
 * and image sections fetch their lists through getsd as they are built. Bound views carry integer
 * tags that the click listeners map back to list indices before opening content through Skip.
 */
package tsou.view;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import tsou.activity.zhihuiyanjingw.R;
import tsou.lib.base.TsouBean;
import tsou.lib.bean.ADBean;
import tsou.lib.bean.AsyncResult;
import tsou.lib.bean.ChannelBean;
import tsou.lib.bean.ImageListBean;
import tsou.lib.bean.NeedsBean;
import tsou.lib.bean.NewsListBean;
import tsou.lib.common.Async;
import tsou.lib.config.StaticConstant;
import tsou.lib.config.TsouConfig;
import tsou.lib.config.TypeConstant;
import tsou.lib.util.Skip;
import tsou.lib.util.UIResize;
import tsou.lib.view.BaseView;
import tsou.widget.ADLayout;
import tsou.widget.XImageView;

/**
 * Relies on BaseView for mContainer, mContext, inflate and mCommonAsyncTask, none of which are
 * declared here.
 */
public class OtherView extends BaseView {

    /**
     * Section containers found in initView: item_0 takes the title view, item_1 the channel grid,
     * item_2 the pager, item_3 the news rows and item_4 the image tiles.
     */
    private LinearLayout ll_other_item_0, ll_other_item_1, ll_other_item_2,
            ll_other_item_3, ll_other_item_4;

    /**
     * Set from result.list in onDataAttached; typeView1 reads only its first ten entries.
     */
    private List<ChannelBean> channelBeans;

    /**
     * Tiles of the channel grid, in the same order as InitOtherView.viewIds1, so tile i shows
     * channel i.
     */
    private List<XImageView> xOtherViewOne;

    // ADLayout_lib
    private ADLayout adLayout_lib_Main;

    /**
     * Holders keep the views of one section each; they are created once and refilled each time
     * their section is built.
     */
    private ViewHolder2 mHolder2 = new ViewHolder2();
    private ViewHolderPager mHolderPager = new ViewHolderPager();
    /**
     * Starts empty and is replaced in setViewPager before either pager page reads it; the pager
     * click listener indexes into whatever list is current.
     */
    private List<NeedsBean> needsList2 = new ArrayList<NeedsBean>();
    private PagerFourAdapter mAdapter;
    /**
     * Pager pages, shared with PagerFourAdapter; index 0 is the page from typePagerView1 and index
     * 1 the page from typePagerView2.
     */
    private List<View> views;
    /**
     * One indicator dot per page, indexed like views, so onPageSelected can highlight the dot at
     * the selected position.
     */
    private ImageView[] imageViews;
    /**
     * Holds only the dot most recently created in setViewPager; the full set lives in imageViews.
     */
    private ImageView imageview_item;
    private ViewHolder3 mHolder3 = new ViewHolder3();
    /**
     * Replaced by typeView3; positions 0 to 2 back the three news rows and their tags.
     */
    private List<NewsListBean> newList3 = new ArrayList<NewsListBean>();
    private ViewHolder4 mHolder4 = new ViewHolder4();
    /**
     * Replaced by typeView4; positions 0 to 4 back the five image tiles.
     */
    private List<ImageListBean> imageList4 = new ArrayList<ImageListBean>();
    /**
     * Supplies the lists for the pager, news and image sections; each build calls it again rather
     * than keeping an earlier result.
     */
    private getServerData getsd = new getServerData(mContext);

    public OtherView(Context context) {
        super(context);
    }

    @Override
    protected void initView() {
        // Inflated without a parent; every later lookup in this class goes through this container.
        mContainer = inflate(R.layout.other_view_container, null);
        ll_other_item_0 = (LinearLayout) mContainer
                .findViewById(R.id.ll_other_item_0);
        ll_other_item_1 = (LinearLayout) mContainer
                .findViewById(R.id.ll_other_item_1);
        // ADLayout_lib
        adLayout_lib_Main = (ADLayout) mContainer.findViewById(R.id.ad_otherview);
        ll_other_item_2 = (LinearLayout) mContainer
                .findViewById(R.id.ll_other_item_2);
        ll_other_item_3 = (LinearLayout) mContainer
                .findViewById(R.id.ll_other_item_3);
        ll_other_item_4 = (LinearLayout) mContainer
                .findViewById(R.id.ll_other_item_4);
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void onDataAttached(AsyncResult<? extends TsouBean> result)
            throws Exception {
        // The base handling runs first, then the list is cast unchecked, so a result holding
        // another bean type fails only when typeView1 reads a ChannelBean from it.
        super.onDataAttached(result);
        channelBeans = (List<ChannelBean>) result.list;
        // Each section lands in its own container, so on screen they follow the container layout,
        // while this call order only decides when each list is fetched and bound.
        ll_other_item_0.addView(new MainHomeTitleView(mContext));
        typeView1();
        typeAD();// ADLayout_lib
        typeView2();
        typeView3();
        typeView4();
    }

    private void typeView1() {
        View view1 = View.inflate(mContext, R.layout.other_view_1, null);
        xOtherViewOne = new InitOtherView().initView1(view1);
        // Channel i feeds tile i, matching the ten ids in InitOtherView.viewIds1. With fewer than
        // ten channels the tiles past the last one stay empty.
        List<ChannelBean> channelTwoBeans = channelBeans.subList(0, Math.min(10, channelBeans.size()));
        for (int index = 0; index < channelTwoBeans.size(); index++) {
            // Each tile is resized from the screen width on a 640-wide scale; with sWidth 1080 the
            // width is 1080 * 146 / 640 = 246 and the height 1080 * 171 / 640 = 288 after integer
            // division.
            ViewGroup.LayoutParams layoutParams = xOtherViewOne.get(index)
                    .getLayoutParams();
            layoutParams.width = StaticConstant.sWidth * 146 / 640;
            layoutParams.height = StaticConstant.sWidth * 171 / 640;
            // The params object is changed in place and set again so the new size is applied to
            // the tile.
            xOtherViewOne.get(index).setLayoutParams(layoutParams);
                ChannelBean channelBean = channelTwoBeans.get(index);
            xOtherViewOne.get(index).setImageURL(channelBean.getLogo());
            // The bean travels on the tile itself, so the shared listener below needs no index to
            // know which channel was tapped.
            xOtherViewOne.get(index).setTag(channelBean);
            xOtherViewOne.get(index).setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    ChannelBean bean = (ChannelBean) v.getTag();
                    // Opens the list screen for the channel stored on the tapped tile.
                    new Skip(mContext).skipToListActivity(bean);
                }
            });

        }
        ll_other_item_1.addView(view1);
    }

    // ADLayout_lib
    private View typeAD() {
        // The callback only touches the ad layout on SUCCESS; on any other result the layout keeps
        // its defaults and auto scroll is not turned on.
        mCommonAsyncTask.taskInitAD(adLayout_lib_Main, null,
                new Async.TaskStatusListener<AsyncResult<ADBean>>() {

                    @Override
                    public void onResult(AsyncResult.ResultType result,
                                         AsyncResult<ADBean> value, Async.LoadedFrom from) {
                        if (AsyncResult.ResultType.SUCCESS == result) {
                            // 根据TsouConfig配置设置广告的兼容性
                            if (TsouConfig.AD_COMPATIBLE) {
                                // 设置不显示标题
                                if(!TsouConfig.AD_HAS_TITLE){
                                    adLayout_lib_Main.hideTitle();
                                }
                                // 设置不显示标记小点
                                if(!TsouConfig.AD_HAS_POINTS){
                                    adLayout_lib_Main.hidePoint();
                                }
                                // 开启导航
                                if(TsouConfig.AD_NAV_ABLE){
                                    adLayout_lib_Main.openNavigator();
                                }
                                // 设置Point的位置
                                FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) adLayout_lib_Main
                                        .getADPointLayout().getLayoutParams();
                                // The gravity is written into the point layout's existing params
                                // object, which changes that view's layout without a new
                                // setLayoutParams call.
                                params.gravity = TsouConfig.AD_POINTS_POSITION;
                            }
                            // 开启自动轮询
                            if (TsouConfig.AD_AUTO_SCROLL) {
                                // Auto scroll depends only on AD_AUTO_SCROLL, so it is turned on
                                // even when AD_COMPATIBLE is false.
                                adLayout_lib_Main.openAutoScroll();
                            }
                        }
                    }
                });
        return adLayout_lib_Main;
    }

    /**
     * Collects image views from an inflated layout by id; each init call stores the layout in view
     * first, because findViewById searches whatever view was stored last.
     */
    private class InitOtherView {
        private View view;
        /**
         * Ten ids for the channel grid, in tile order; typeView1 indexes the returned list with
         * the channel position.
         */
        private int viewIds1[] = new int[]{R.id.iv_otherview_one_1,
                R.id.iv_otherview_one_2, R.id.iv_otherview_one_3,
                R.id.iv_otherview_one_4, R.id.iv_otherview_one_5,
                R.id.iv_otherview_one_6, R.id.iv_otherview_one_7,
                R.id.iv_otherview_one_8, R.id.iv_otherview_one_9,
                R.id.iv_otherview_one_10};
        /**
         * Empty, so initView2 always returns an empty list.
         */
        private int viewIds2[] = new int[]{};

        public List<XImageView> initView1(View view) {
            this.view = view;
            return findViewById(viewIds1);
        }

        public List<XImageView> initView2(View view) {
            this.view = view;
            return findViewById(viewIds2);
        }

        /**
         * Returns the views in the same order as the ids; a null or empty array gives an empty
         * list, and an id not found in the layout adds a null entry.
         */
        private List<XImageView> findViewById(int viewIds[]) {
            int length = 0;
            if (viewIds != null && viewIds.length > 0) {
                length = viewIds.length;
            }
            List<XImageView> imageViews = new ArrayList<XImageView>();
            for (int i = 0; i < length; i++) {
                imageViews.add((XImageView) view.findViewById(viewIds[i]));
            }
            return imageViews;
        }
    }

    /**
     * Views of the pager section: background, title, pager container, pager, dot row and the extra
     * title below the pager.
     */
    private class ViewHolder2 {
        LinearLayout ll_bg, ll_vp;
        ViewPager vp_four;
        XImageView iv_bg, iv_title, iv_title_add;
        ViewGroup ll_point;
    }

    /**
     * Views of both pager pages; the IV constants are click tags, where tag n opens needsList2
     * index n - 1.
     */
    private class ViewHolderPager {
        LinearLayout ll_one_bg, ll_two_bg;
        XImageView iv_one_pic1, iv_one_pic2, iv_two_pic1, iv_two_pic2,
                iv_one_bg1, iv_two_bg;
        TextView tv_one_title1, tv_one_title2, tv_two_title1, tv_two_title2;

        /**
         * Page one shows indices 0 and 1, page two shows indices 2 and 3.
         */
        static final int IV_ONE_PIC1 = 1;
        static final int IV_ONE_PIC2 = 2;
        static final int IV_TWO_PIC1 = 3;
        static final int IV_TWO_PIC2 = 4;

    }

    /**
     * Views of the three news rows; tag LL_ITEMn opens newList3 index n - 1.
     */
    private class ViewHolder3 {
        LinearLayout ll_bg, ll_item1, ll_item2, ll_item3;
        XImageView iv_pic1, iv_pic2, iv_pic3;
        TextView tv_title1, tv_content1, tv_title2, tv_content2, tv_title3,
                tv_content3;

        static final int LL_ITEM1 = 1;
        static final int LL_ITEM2 = 2;
        static final int LL_ITEM3 = 3;

    }

    /**
     * Views of the image section: title, banner above, five tiles and an end strip.
     */
    private class ViewHolder4 {
        XImageView iv_title, iv_above, iv_pic1, iv_pic2, iv_pic3, iv_pic4,
                iv_pic5, iv_end;

        /**
         * Tag n opens imageList4 index n - 1.
         */
        static final int IV_PIC1 = 1;
        static final int IV_PIC2 = 2;
        static final int IV_PIC3 = 3;
        static final int IV_PIC4 = 4;
        static final int IV_PIC5 = 5;

    }

    /**
     * Serves a fixed list of prebuilt page views; the pages are never recreated, only added to and
     * removed from the pager.
     */
    private class PagerFourAdapter extends PagerAdapter {

        private Context mContext;
        private List<View> mViews;

        public PagerFourAdapter(Context context, List<View> views) {
            this.mContext = context;
            this.mViews = views;
        }

        @Override
        public int getCount() {
            // A null list counts as zero pages rather than failing.
            return mViews != null ? mViews.size() : 0;
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {

            // instantiateItem returns the page view itself as its key, so identity is the match
            // test.
            return arg0 == arg1;
        }

        /**
         * Adds the page at child index 0 of the pager and hands back the same view as the key.
         */
        public Object instantiateItem(View container, int position) {
            ((ViewGroup) container).addView(mViews.get(position), 0);
            return mViews.get(position);
        }

        /**
         * views is the same list handed to this adapter in setViewPager, so position picks the
         * same page that instantiateItem added.
         */
        public void destroyItem(View container, int position, Object object) {
            ((ViewPager) container).removeView(views.get(position));
        }
    }

    private class OnPageFourChangeListener implements
            ViewPager.OnPageChangeListener {
        @Override
        public void onPageScrollStateChanged(int arg0) {
        }

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {
        }

        @Override
        public void onPageSelected(int position) {
            // For each selected position the chosen dot gets tb1 and every other dot tb2; with two
            // pages and position 1, dot 1 becomes tb1 and dot 0 tb2.
            for (int i = 0; i < imageViews.length; i++) {
                imageViews[position].setBackgroundResource(R.drawable.tb1);
                if (position != i) {
                    imageViews[i].setBackgroundResource(R.drawable.tb2);
                }
            }
        }
    }

    private void typeView2() {
        View view2 = View.inflate(mContext, R.layout.other_view_2, null);
        // Fixed backgrounds and sizes frame the pager; only the pager pages show fetched data.
        mHolder2.ll_bg = (LinearLayout) view2.findViewById(R.id.ll_two_bg);
        UIResize.setFrameResizeUI1(mHolder2.ll_bg, 640, 614);
        mHolder2.iv_bg = (XImageView) view2.findViewById(R.id.iv_two_bg);
        UIResize.setFrameResizeUI1(mHolder2.iv_bg, 640, 614);
        mHolder2.iv_bg.setBackgroundResource(R.drawable.classify12);
        mHolder2.iv_title = (XImageView) view2.findViewById(R.id.iv_two_title);
        UIResize.setLinearResizeUINew2(mHolder2.iv_title, 640, 126);
        mHolder2.iv_title.setBackgroundResource(R.drawable.classify11);
        mHolder2.ll_vp = (LinearLayout) view2.findViewById(R.id.ll_two_vp);
        UIResize.setLinearResizeUINew2(mHolder2.ll_vp, 640, 327);
        mHolder2.vp_four = (ViewPager) view2.findViewById(R.id.vp_four);
        mHolder2.ll_point = (ViewGroup) view2.findViewById(R.id.ll_two_point);
        // Needs vp_four and ll_point already found, since it attaches the adapter and fills the
        // dot row.
        setViewPager();
        mHolder2.iv_title_add = (XImageView) view2
                .findViewById(R.id.iv_two_title_add);
        UIResize.setLinearResizeUINew2(mHolder2.iv_title_add, 640, 104);
        mHolder2.iv_title_add.setBackgroundResource(R.drawable.classify13);
        // Added to its container only after the pager, its pages and the dots are fully built.
        ll_other_item_2.addView(view2);
    }

    private void setViewPager() {
        views = new ArrayList<View>();
        // Fetched before either page is built, because both page builders read needsList2 by
        // position; a shorter list leaves the missing slots with placeholder titles.
        needsList2 = getsd.getNeedListInfos("103134", "1");
        views.add(typePagerView1());
        views.add(typePagerView2());
        // One dot per page, so the dot array always matches the page count of two.
        imageViews = new ImageView[views.size()];
        for (int i = 0; i < views.size(); i++) {
            LinearLayout.LayoutParams ll_iv = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            // Each dot gets 5 pixels on both sides; these params are the ones passed to addView
            // below.
            ll_iv.setMargins(5, 0, 5, 0);
            imageview_item = new ImageView(mContext);
            imageview_item.setLayoutParams(new LinearLayout.LayoutParams(15, 15));
            imageViews[i] = imageview_item;
            // Page 0 is shown first, so its dot starts highlighted and the rest start plain until
            // onPageSelected runs.
            if (i == 0) {
                imageViews[i].setBackgroundResource(R.drawable.tb1);
            } else {
                imageViews[i].setBackgroundResource(R.drawable.tb2);
            }
            mHolder2.ll_point.addView(imageViews[i], ll_iv);
        }
        // The adapter gets the same list held in views, which destroyItem also reads.
        mAdapter = new PagerFourAdapter(mContext, views);
        mHolder2.vp_four.setAdapter(mAdapter);
        mHolder2.vp_four.setOnPageChangeListener(new OnPageFourChangeListener());
        // When touched, the pager asks its parent not to intercept the gesture so horizontal
        // swipes stay with the pager; returning false leaves normal handling to the pager.
        mHolder2.vp_four.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                v.getParent().requestDisallowInterceptTouchEvent(true);
                return false;
            }
        });
    }

    private View typePagerView1() {
        View view1 = View.inflate(mContext, R.layout.layout_vp_one, null);
        mHolderPager.ll_one_bg = (LinearLayout) view1
                .findViewById(R.id.ll_vp_one_bg);
        UIResize.setFrameResizeUI1(mHolderPager.ll_one_bg, 640, 327);
        mHolderPager.iv_one_pic1 = (XImageView) view1
                .findViewById(R.id.iv_vp_one_pic1);
        UIResize.setLinearResizeUINew2(mHolderPager.iv_one_pic1, 220, 220);
        UIResize.setLinearMyUiMargin(mHolderPager.iv_one_pic1, 10, 0, 5, 0);
        mHolderPager.iv_one_pic2 = (XImageView) view1
                .findViewById(R.id.iv_vp_one_pic2);
        UIResize.setLinearResizeUINew2(mHolderPager.iv_one_pic2, 220, 220);
        UIResize.setLinearMyUiMargin(mHolderPager.iv_one_pic2, 10, 0, 0, 5);
        mHolderPager.tv_one_title1 = (TextView) view1
                .findViewById(R.id.tv_vp_one_title1);
        mHolderPager.tv_one_title2 = (TextView) view1
                .findViewById(R.id.tv_vp_one_title2);
        mHolderPager.iv_one_bg1 = (XImageView) view1
                .findViewById(R.id.iv_vp_one_bg);
        // With no first item the title shows a placeholder and the image gets no listener or tag,
        // so a tap cannot reach an index that does not exist.
        if (needsList2.size() < 1) {
            mHolderPager.tv_one_title1.setText("Name");
        } else {
            mHolderPager.tv_one_title1.setText(needsList2.get(0).getTitle());
            mHolderPager.iv_one_pic1
                    .setOnClickListener(new onOtherViewPagerClickListener());
            // The tag is the value the pager click listener switches on to pick needsList2 index
            // 0.
            mHolderPager.iv_one_pic1.setTag(ViewHolderPager.IV_ONE_PIC1);
            mHolderPager.iv_one_pic1.setBlogBackgroundURL(needsList2.get(0)
                    .getLogo());
        }
        // Needs at least two items; one item fills only the left image of this page.
        if (needsList2.size() < 2) {
            mHolderPager.tv_one_title2.setText("Name");
        } else {
            mHolderPager.tv_one_title2.setText(needsList2.get(1).getTitle());
            mHolderPager.iv_one_pic2.setBlogBackgroundURL(needsList2.get(1)
                    .getLogo());
            mHolderPager.iv_one_pic2
                    .setOnClickListener(new onOtherViewPagerClickListener());
            mHolderPager.iv_one_pic2.setTag(ViewHolderPager.IV_ONE_PIC2);
        }
        return view1;
    }

    private View typePagerView2() {
        View view2 = View.inflate(mContext, R.layout.layout_vp_two, null);
        mHolderPager.ll_two_bg = (LinearLayout) view2
                .findViewById(R.id.ll_vp_two_bg);
        UIResize.setFrameResizeUI1(mHolderPager.ll_two_bg, 640, 327);
        mHolderPager.iv_two_pic1 = (XImageView) view2
                .findViewById(R.id.iv_vp_two_pic1);
        UIResize.setLinearResizeUINew2(mHolderPager.iv_two_pic1, 220, 220);
        UIResize.setLinearMyUiMargin(mHolderPager.iv_two_pic1, 10, 0, 5, 0);
        mHolderPager.iv_two_pic2 = (XImageView) view2
                .findViewById(R.id.iv_vp_two_pic2);
        UIResize.setLinearResizeUINew2(mHolderPager.iv_two_pic2, 220, 220);
        UIResize.setLinearMyUiMargin(mHolderPager.iv_two_pic2, 10, 0, 0, 5);
        mHolderPager.tv_two_title1 = (TextView) view2
                .findViewById(R.id.tv_vp_two_title1);
        mHolderPager.tv_two_title2 = (TextView) view2
                .findViewById(R.id.tv_vp_two_title2);
        mHolderPager.iv_two_bg = (XImageView) view2
                .findViewById(R.id.iv_vp_two_bg);
        // Page two reads indices 2 and 3, so it needs at least three and four items to bind its
        // two images.
        if (needsList2.size() < 3) {
            mHolderPager.tv_two_title1.setText("Name");
        } else {
            mHolderPager.tv_two_title1.setText(needsList2.get(2).getTitle());
            mHolderPager.iv_two_pic1.setBlogBackgroundURL(needsList2.get(2)
                    .getLogo());
            mHolderPager.iv_two_pic1
                    .setOnClickListener(new onOtherViewPagerClickListener());
            mHolderPager.iv_two_pic1.setTag(ViewHolderPager.IV_TWO_PIC1);
        }
        if (needsList2.size() < 4) {
            mHolderPager.tv_two_title2.setText("Name");
        } else {
            mHolderPager.tv_two_title2.setText(needsList2.get(3).getTitle());
            mHolderPager.iv_two_pic2.setBlogBackgroundURL(needsList2.get(3)
                    .getLogo());
            mHolderPager.iv_two_pic2
                    .setOnClickListener(new onOtherViewPagerClickListener());
            mHolderPager.iv_two_pic2.setTag(ViewHolderPager.IV_TWO_PIC2);
        }
        return view2;
    }

    private void typeView3() {
        View view3 = View.inflate(mContext, R.layout.other_view_3, null);
        // Fetched before the rows are bound; each row uses the item at its position or falls back
        // to placeholder text with no listener or tag.
        newList3 = getsd.getNewsListInfos("103141");
        mHolder3.ll_bg = (LinearLayout) view3.findViewById(R.id.ll_three_bg);
        mHolder3.ll_bg.setBackgroundResource(R.drawable.classify15);
        UIResize.setLinearResizeUINew2(mHolder3.ll_bg, 640, 508);
        mHolder3.ll_item1 = (LinearLayout) view3
                .findViewById(R.id.ll_three_item1);
        mHolder3.iv_pic1 = (XImageView) view3.findViewById(R.id.iv_three_pic1);
        UIResize.setLinearResizeUINew2(mHolder3.iv_pic1, 120, 120);
        mHolder3.tv_title1 = (TextView) view3
                .findViewById(R.id.tv_three_title1);
        mHolder3.tv_content1 = (TextView) view3
                .findViewById(R.id.tv_three_content1);
        // With an empty list all three rows keep placeholder titles and a fixed date string, and
        // none of them is clickable.
        if (newList3.size() < 1) {
            mHolder3.tv_title1.setText("Title 1");
            mHolder3.tv_content1.setText("2015-02-04 20:53:53");
        } else {
            mHolder3.iv_pic1.setImageURL(newList3.get(0).getLogo());
            mHolder3.tv_title1.setText(newList3.get(0).getTitle());
            // Keeps the first 19 characters of the registration time, so it expects at least that
            // many; a shorter string makes substring throw.
            mHolder3.tv_content1.setText(newList3.get(0).getRegtime()
                    .substring(0, 19));
            mHolder3.ll_item1.setOnClickListener(new onOtherViewThreeClickListener());
            // The row, not the image, is the click target, so a tap anywhere on the row opens the
            // news item.
            mHolder3.ll_item1.setTag(ViewHolder3.LL_ITEM1);
        }
        mHolder3.ll_item2 = (LinearLayout) view3
                .findViewById(R.id.ll_three_item2);
        mHolder3.iv_pic2 = (XImageView) view3.findViewById(R.id.iv_three_pic2);
        UIResize.setLinearResizeUINew2(mHolder3.iv_pic2, 120, 120);
        mHolder3.tv_title2 = (TextView) view3
                .findViewById(R.id.tv_three_title2);
        mHolder3.tv_content2 = (TextView) view3
                .findViewById(R.id.tv_three_content2);
        // The second row needs at least two items; otherwise it keeps its placeholder like the
        // first.
        if (newList3.size() < 2) {
            mHolder3.tv_title2.setText("Title 2");
            mHolder3.tv_content2.setText("2015-02-04 20:53:53");
        } else {
            mHolder3.iv_pic2.setImageURL(newList3.get(1).getLogo());
            mHolder3.tv_title2.setText(newList3.get(1).getTitle());
            mHolder3.tv_content2.setText(newList3.get(1).getRegtime()
                    .substring(0, 19));
            mHolder3.ll_item2.setOnClickListener(new onOtherViewThreeClickListener());
            mHolder3.ll_item2.setTag(ViewHolder3.LL_ITEM2);
        }
        mHolder3.ll_item3 = (LinearLayout) view3
                .findViewById(R.id.ll_three_item3);
        mHolder3.iv_pic3 = (XImageView) view3.findViewById(R.id.iv_three_pic3);
        UIResize.setLinearResizeUINew2(mHolder3.iv_pic3, 120, 120);
        mHolder3.tv_title3 = (TextView) view3
                .findViewById(R.id.tv_three_title3);
        mHolder3.tv_content3 = (TextView) view3
                .findViewById(R.id.tv_three_content3);
        // The third row needs at least three items, following the same rule as the rows above.
        if (newList3.size() < 3) {
            mHolder3.tv_title3.setText("Title 3");
            mHolder3.tv_content3.setText("2015-02-04 20:53:53");
        } else {
            mHolder3.iv_pic3.setImageURL(newList3.get(2).getLogo());
            mHolder3.tv_title3.setText(newList3.get(2).getTitle());
            mHolder3.tv_content3.setText(newList3.get(2).getRegtime()
                    .substring(0, 19));
            mHolder3.ll_item3.setOnClickListener(new onOtherViewThreeClickListener());
            mHolder3.ll_item3.setTag(ViewHolder3.LL_ITEM3);
        }
        ll_other_item_3.addView(view3);
    }

    /**
     * Five image tiles from imageList4. Tiles past the end of the list stay unbound and get no
     * listener or tag.
     */
    private void typeView4() {
        View view4 = View.inflate(mContext, R.layout.other_view_4, null);
        // Fetched before the tiles are bound; tile n binds only when the list has at least n
        // items.
        imageList4 = getsd.getImageInfos("103152");
        mHolder4.iv_title = (XImageView) view4
                .findViewById(R.id.iv_four_title);
        UIResize.setLinearResizeUINew2(mHolder4.iv_title, 640, 139);
        mHolder4.iv_title.setBackgroundResource(R.drawable.classify16);
        mHolder4.iv_above = (XImageView) view4.findViewById(R.id.iv_four_above);
        // The title and the banner above use fixed drawables, so only the five tiles depend on
        // fetched data.
        UIResize.setFrameResizeUI1(mHolder4.iv_above, 640, 318);
        mHolder4.iv_above.setBackgroundResource(R.drawable.classify17);
        mHolder4.iv_pic1 = (XImageView) view4.findViewById(R.id.iv_four_pic1);
        UIResize.setLinearResizeUINew2(mHolder4.iv_pic1, 200, 200);
        // The tile image, listener and tag are set together, so a clickable tile always has a list
        // item behind its tag.
        if (imageList4.size() >= 1) {
            mHolder4.iv_pic1.setBackgroundURL(imageList4.get(0).getLogo());
            mHolder4.iv_pic1.setOnClickListener(new onOtherViewFourClickListener());
            mHolder4.iv_pic1.setTag(ViewHolder4.IV_PIC1);
        }
        mHolder4.iv_pic2 = (XImageView) view4.findViewById(R.id.iv_four_pic2);
        UIResize.setLinearResizeUINew2(mHolder4.iv_pic2, 200, 200);
        UIResize.setLinearMyUiMargin(mHolder4.iv_pic2, 0, 0, 10, 10);
        if (imageList4.size() >= 2) {
            mHolder4.iv_pic2.setBackgroundURL(imageList4.get(1).getLogo());
            mHolder4.iv_pic2.setOnClickListener(new onOtherViewFourClickListener());
            mHolder4.iv_pic2.setTag(ViewHolder4.IV_PIC2);
        }
        mHolder4.iv_pic3 = (XImageView) view4.findViewById(R.id.iv_four_pic3);
        UIResize.setLinearResizeUINew2(mHolder4.iv_pic3, 200, 200);
        if (imageList4.size() >= 3) {
            mHolder4.iv_pic3.setBackgroundURL(imageList4.get(2).getLogo());
            mHolder4.iv_pic3.setOnClickListener(new onOtherViewFourClickListener());
            mHolder4.iv_pic3.setTag(ViewHolder4.IV_PIC3);
        }
        mHolder4.iv_pic4 = (XImageView) view4.findViewById(R.id.iv_four_pic4);
        UIResize.setLinearResizeUINew2(mHolder4.iv_pic4, 200, 200);
        UIResize.setLinearMyUiMargin(mHolder4.iv_pic4, 0, 0, 0, 5);
        if (imageList4.size() >= 4) {
            mHolder4.iv_pic4.setBackgroundURL(imageList4.get(3).getLogo());
            mHolder4.iv_pic4.setOnClickListener(new onOtherViewFourClickListener());
            mHolder4.iv_pic4.setTag(ViewHolder4.IV_PIC4);
        }
        mHolder4.iv_pic5 = (XImageView) view4.findViewById(R.id.iv_four_pic5);
        UIResize.setLinearResizeUINew2(mHolder4.iv_pic5, 200, 200);
        UIResize.setLinearMyUiMargin(mHolder4.iv_pic5, 0, 0, 5, 0);
        if (imageList4.size() >= 5) {
            mHolder4.iv_pic5.setBackgroundURL(imageList4.get(4).getLogo());
            mHolder4.iv_pic5.setOnClickListener(new onOtherViewFourClickListener());
            mHolder4.iv_pic5.setTag(ViewHolder4.IV_PIC5);
        }
        mHolder4.iv_end = (XImageView) view4.findViewById(R.id.iv_four_end);
        // The end strip is sized but gets no image or listener here.
        UIResize.setLinearResizeUINew2(mHolder4.iv_end, 640, 57);
        ll_other_item_4.addView(view4);
    }

    // Opens the image content for the tapped image of section four
    private class onOtherViewFourClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // IV_PIC1 to IV_PIC5 (1 to 5) map to imageList4 indices 0 to 4. A tile only carries a
            // tag when its image was bound in typeView4, and the index is also passed as the
            // position string.
            switch ((Integer) v.getTag()) {
                // Each case passes the item twice along with its id and position string; which
                // meaning the two bean arguments carry is decided inside Skip.
                case ViewHolder4.IV_PIC1:
                    Log.i("BaseActivity", "ViewHolder3.IV_PIC1");
                    new Skip(mContext)
                            .skipToImageContentActivity(imageList4.get(0).getIid(),
                                    TypeConstant.IMAGE, "0", "",
                                    imageList4.get(0), imageList4.get(0));
                    break;
                case ViewHolder4.IV_PIC2:
                    Log.i("BaseActivity", "ViewHolder3.IV_PIC2");
                    new Skip(mContext)
                            .skipToImageContentActivity(imageList4.get(1).getIid(),
                                    TypeConstant.IMAGE, "1", "",
                                    imageList4.get(1), imageList4.get(1));
                    break;
                case ViewHolder4.IV_PIC3:
                    Log.i("BaseActivity", "ViewHolder3.IV_PIC3");
                    new Skip(mContext)
                            .skipToImageContentActivity(imageList4.get(2).getIid(),
                                    TypeConstant.IMAGE, "2", "",
                                    imageList4.get(2), imageList4.get(2));
                    break;
                case ViewHolder4.IV_PIC4:
                    Log.i("BaseActivity", "ViewHolder3.IV_PIC4");
                    new Skip(mContext)
                            .skipToImageContentActivity(imageList4.get(3).getIid(),
                                    TypeConstant.IMAGE, "3", "",
                                    imageList4.get(3), imageList4.get(3));
                    break;
                case ViewHolder4.IV_PIC5:
                    Log.i("BaseActivity", "ViewHolder3.IV_PIC5");
                    new Skip(mContext)
                            .skipToImageContentActivity(imageList4.get(4).getIid(),
                                    TypeConstant.IMAGE, "4", "",
                                    imageList4.get(4), imageList4.get(4));
                    break;
            }
        }
    }

    // Opens the news content for the tapped item of section three
    private class onOtherViewThreeClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // Tags 1 to 3 map to newList3 indices 0 to 2, with the index also passed as the
            // position string; only rows bound in typeView3 carry a tag.
            switch ((Integer) v.getTag()) {
                case ViewHolder3.LL_ITEM1:
                    Log.i("BaseActivity", "ViewHolder3.LL_ITEM1");
                    new Skip(mContext)
                            .skipToNewsContentActivity(
                                    newList3.get(0).getIid(), TypeConstant.NEWS,
                                    "0", "", newList3.get(0));
                    break;
                case ViewHolder3.LL_ITEM2:
                    Log.i("BaseActivity", "ViewHolder3.LL_ITEM2");
                    new Skip(mContext)
                            .skipToNewsContentActivity(
                                    newList3.get(1).getIid(), TypeConstant.NEWS,
                                    "1", "", newList3.get(1));
                    break;
                case ViewHolder3.LL_ITEM3:
                    Log.i("BaseActivity", "ViewHolder3.LL_ITEM3");
                    new Skip(mContext)
                            .skipToNewsContentActivity(
                                    newList3.get(2).getIid(), TypeConstant.NEWS,
                                    "2", "", newList3.get(2));
                    break;
            }
        }
    }

    // Opens the needs content for the tapped image of the pager
    private class onOtherViewPagerClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // Tags 1 to 4 map to needsList2 indices 0 to 3, with the index also passed as the
            // position string; only images bound by the page builders carry a tag.
            switch ((Integer) v.getTag()) {
                case ViewHolderPager.IV_ONE_PIC1:
                    Log.i("BaseActivity", "ViewHolderPager.IV_ONE_PIC1");
                    new Skip(mContext).skipToNeedsContentActivity(needsList2.get(0)
                            .getIid(), TypeConstant.NEEDS, "0", "",
                            needsList2.get(0), needsList2.get(0),
                            "");
                    break;
                case ViewHolderPager.IV_ONE_PIC2:
                    Log.i("BaseActivity", "ViewHolderPager.IV_ONE_PIC2");
                    new Skip(mContext).skipToNeedsContentActivity(
                            needsList2.get(1).getIid(), TypeConstant.NEEDS, "1",
                            "", needsList2.get(1), needsList2.get(1),
                            "");
                    break;
                case ViewHolderPager.IV_TWO_PIC1:
                    Log.i("BaseActivity", "ViewHolderPager.IV_TWO_PIC1");
                    new Skip(mContext).skipToNeedsContentActivity(
                            needsList2.get(2).getIid(), TypeConstant.NEEDS, "2",
                            "", needsList2.get(2), needsList2.get(2),
                            "");
                    break;
                case ViewHolderPager.IV_TWO_PIC2:
                    Log.i("BaseActivity", "ViewHolderPager.IV_TWO_PIC2");
                    new Skip(mContext).skipToNeedsContentActivity(
                            needsList2.get(3).getIid(), TypeConstant.NEEDS, "3",
                            "", needsList2.get(3), needsList2.get(3),
                            "");
                    break;
            }
        }
    }


}
