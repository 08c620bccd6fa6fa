/*
 * Builds and fills the home tab of the main activity. initView looks up the scroll view, title
 * bar, banner pager and the ticket-box, goods and news blocks, then hides the scroll view and
 * title until data arrives. onInitEvent creates the request callback and wires the click,
 * page-change and scroll listeners. onRequestData issues one GET whose TopPageInfoBean result is
 * split across initAdv, initTicketbox, initGoods and initNews, and each of these shows or hides
 * its own block. The banner advances itself every three seconds through a single-thread scheduler
 * that posts to a Handler, and clicks either switch the activity's tab or open a URL in
 * GeneralActivity.
 */
package com.dravenix.pro.page;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.toolbox.VolleyImageURLManager;
import com.dravenix.pro.R;
import com.dravenix.pro.activity.GeneralActivity;
import com.dravenix.pro.activity.MainTabActivity;
import com.dravenix.pro.adapter.GalleryHomeTopPosterAdapter;
import com.dravenix.pro.adapter.HomeNewsAdapter;
import com.dravenix.pro.adapter.HomeTicketboxMovieAdapter;
import com.dravenix.pro.bean.HeadSlidesBean;
import com.dravenix.pro.bean.HomeGoodsBean;
import com.dravenix.pro.bean.HomeGoodsGoodsBean;
import com.dravenix.pro.bean.HomeGoodsMovieBean;
import com.dravenix.pro.bean.HomeNewsBean;
import com.dravenix.pro.bean.HomeNewsTabBean;
import com.dravenix.pro.bean.HomeTicketboxBean;
import com.dravenix.pro.bean.SlideBean;
import com.dravenix.pro.bean.TicketboxMovieBean;
import com.dravenix.pro.bean.TopPageInfoBean;
import com.dravenix.pro.utils.FrameConstant;
import com.dravenix.pro.utils.HttpUtils;
import com.dravenix.pro.utils.RequestCallback;
import com.dravenix.pro.utils.UIUtil;
import com.dravenix.pro.widgets.BorderScrollView;
import com.dravenix.pro.widgets.ButtonArrayInLine;
import com.dravenix.pro.widgets.ScrollListView;
import com.dravenix.pro.widgets.TitleOfHomeView;

import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class HomePage extends PageBase implements View.OnClickListener {

    /**
     * Outer scroller holding every block; its border listener drives the title bar's fade, and it
     * stays GONE until a non-null result arrives.
     */
    private BorderScrollView homeScrollview;

    private View titleView;
    private RelativeLayout adGalleryLayout;
    private ViewPager mAdGallery;
    private ButtonArrayInLine mAdGalleryBtnsLine;

    private TitleOfHomeView title;

    private LinearLayout entryTicketbox;
    private LinearLayout entryNews;
    private LinearLayout entryMall;

    private LinearLayout ticketboxLayout;
    private LinearLayout ticketboxBlocktitle;
    private LinearLayout ticketboxMore;

    private ScrollListView ticketboxMovieListview;

    private LinearLayout goodsLayout;
    private LinearLayout goodsBlockTitle;
    private LinearLayout goodsAll;

    private LinearLayout newsLayout;
    private LinearLayout newsBlocktitle;
    private LinearLayout newsMore;

    /**
     * Link opened by the "all goods" view; it is set only when the goods block has at least one
     * movie, so a click before that passes null to openWebview.
     */
    private String allGoodsUrl;

    /**
     * News tab descriptors from the latest news result, kept so the four news shortcut views can
     * look up their tab URL on click.
     */
    List<HomeNewsTabBean> newsTabs;

    private ScrollListView newsListview;

    /**
     * Runs the banner's auto-advance ticks off the UI thread; it is created lazily by
     * startAutoScroll and shut down by stopAutoScroll.
     */
    private ScheduledExecutorService scheduledExecutorService;

    public HomePage(MainTabActivity homePageActivity) {
        super(homePageActivity);
    }

    @Override
    protected void initView() {
        // Views are looked up in a fixed order, and every later step depends on these fields.
        // onInitEvent attaches listeners to them and onRequestData uses title, so initView must
        // run before both.
        setmCurrentPage("home");
        homeScrollview = (BorderScrollView) activity.findViewById(R.id.home_scrollview);

        initTitle();
        initADGrallyView();
        initEntryView();
        initTicketView();
        initGoodsView();
        initNewsView();

        // The scroll view and title stay hidden until the callback gets a non-null result. On
        // failure they stay hidden and only the retry layout is shown.
        hideView();

    }

    private void hideView() {
        homeScrollview.setVisibility(View.GONE);
        titleView.setVisibility(View.GONE);
    }

    private void showView() {
        homeScrollview.setVisibility(View.VISIBLE);
        titleView.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onInitVariable() {

    }

    @Override
    protected void onInitEvent() {

        // The callback has to exist before onRequestData runs, because the request is handed this
        // field as it is at call time, and a null here would reach HttpUtils.get.
        getTopPageInfoCallback = new RequestCallback() {
            @Override
            public void onSuccess(Object obj) {

                // Marks this page's load as done and dismisses the shared loading dialog only if
                // the activity's app-info load has already finished, so one finished load cannot
                // close the dialog while the other is still pending.
                activity.isLoadHomePageInfoComplate = true;
                if (activity.isLoadAppInfoComplate) {
                    UIUtil.dismissLoadingDialog();
                }

                TopPageInfoBean result = (TopPageInfoBean) obj;
                // A null result skips all filling, which leaves the page hidden without showing
                // the failure layout.
                if(result != null) {

                    showView();

                    // Each init method reads its own part of the same result and decides on its
                    // own whether its block is visible, so one missing part hides only that block.
                    initAdv(result);
                    initTicketbox(result);
                    initGoods(result);
                    initNews(result);


                    // Posted rather than called directly so the scroll runs after the newly bound
                    // lists have been laid out, leaving the page at the top.
                    homeScrollview.post(new Runnable() {
                        @Override
                        public void run() {
                            homeScrollview.smoothScrollTo(0,0);
                        }
                    });

                }

            }

            @Override
            public void onFail(Exception e) {
                activity.isLoadHomePageInfoComplate = true;
                if (activity.isLoadAppInfoComplate) {
                    UIUtil.dismissLoadingDialog();
                }

                // Shows a failure layout whose click issues the same request again; a later
                // success resets the state through the normal callback path.
                UIUtil.showLoadingFailedLayout(activity, R.id.home_loading_failed_layout, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onRequestData();
                    }
                });
                Toast.makeText(activity, "加载数据失败", Toast.LENGTH_SHORT).show();
            }
        };

        mAdGallery.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {
                // The banner pager can move past the last slide, because the auto-scroll always
                // asks for the current item plus one, so the indicator index is the position taken
                // modulo the slide count. Example: with 3 slides, position 7 gives 7 % 3 = 1, the
                // second dot.
                List<SlideBean> netWorkList = ((GalleryHomeTopPosterAdapter) mAdGallery.getAdapter()).getList();
                int selectIndex = 0;
                if(netWorkList.size() > 1) {
                    selectIndex = position % netWorkList.size();
                } else {
                    selectIndex = position;
                }

                mAdGalleryBtnsLine.setSelectedButtonIndex(selectIndex);
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {

            }

            @Override
            public void onPageScrollStateChanged(int arg0) {

            }
        });

        entryTicketbox.setOnClickListener(this);
        entryNews.setOnClickListener(this);
        entryMall.setOnClickListener(this);

        // The ticket-box title and "more" views get click handlers only when the title view was
        // found in the layout.
        if(ticketboxBlocktitle != null){
            ticketboxBlocktitle.setOnClickListener(this);
            ticketboxMore.setOnClickListener(this);
        }

        homeScrollview.setOnBorderListener(new BorderScrollView.OnBorderListener() {
            @Override
            public void onBottom() {
            }

            @Override
            public void onTop() {
            }

            /**
             * 顶部渐变变化的透明度
             */
            @Override
            public void onAlphaChanged(float percent) {
                // The title starts fully transparent (see initTitle), and the scroll view reports
                // how far the page has moved, which turns into this alpha.
                title.setAlpha(percent);
            }

            @Override
            public void onScrollChanged(int w, int h, int oldw, int oldh) {
            }
        });
    }

    private void initTitle(){
        titleView = activity.findViewById(R.id.title);
        title = new TitleOfHomeView(activity,titleView,null);
        // Alpha 0 keeps the title bar invisible at the top of the page until scrolling raises it
        // through onAlphaChanged.
        title.setAlpha(0.0f);
    }

    private void initADGrallyView(){
        adGalleryLayout = (RelativeLayout) activity.findViewById(R.id.ad_gallery_layout);
        mAdGallery = (ViewPager) activity.findViewById(R.id.gallery);

        mAdGalleryBtnsLine = (ButtonArrayInLine) activity.findViewById(R.id.gallery_button_line);

        // banner height keeps a 750:352 aspect ratio to the screen width
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(FrameConstant.SCREEN_WIDTH,FrameConstant.SCREEN_WIDTH * 352 / 750);
        // Example: on a 1080-pixel-wide screen the height is 1080 * 352 / 750 = 380160 / 750,
        // which integer division truncates to 506 pixels.
        mAdGallery.setLayoutParams(params);

        // The dot indicator starts hidden and is shown only when initAdv gets more than one slide.
        mAdGalleryBtnsLine.setVisibility(View.GONE);
    }

    private void initEntryView(){
        entryTicketbox = (LinearLayout) activity.findViewById(R.id.home_entry_ticketbox);
        entryNews = (LinearLayout) activity.findViewById(R.id.home_entry_news);
        entryMall = (LinearLayout) activity.findViewById(R.id.home_entry_mall);

    }

    private void initTicketView(){
        ticketboxLayout = (LinearLayout) activity.findViewById(R.id.home_ticketbox_layout);
        ticketboxBlocktitle = (LinearLayout) activity.findViewById(R.id.home_ticketbox_blocktitle);
        ticketboxMore = (LinearLayout) activity.findViewById(R.id.home_ticketbox_more);

        ticketboxMovieListview = (ScrollListView) activity.findViewById(R.id.home_ticketbox_movie_listview);

    }

    private void initGoodsView(){
        goodsLayout = (LinearLayout) activity.findViewById(R.id.home_goods_layout);
        goodsBlockTitle = (LinearLayout) activity.findViewById(R.id.home_goods_blocktitle);
        goodsAll = (LinearLayout) activity.findViewById(R.id.home_goods_all);

        // The goods and news block listeners are set here, while the entry and ticket-box
        // listeners are set in onInitEvent; all of them go to the same onClick switch.
        goodsBlockTitle.setOnClickListener(this);
        goodsAll.setOnClickListener(this);
    }

    private void initNewsView(){
        newsLayout = (LinearLayout) activity.findViewById(R.id.home_news_layout);
        newsBlocktitle = (LinearLayout) activity.findViewById(R.id.home_news_blocktitle);
        newsMore = (LinearLayout) activity.findViewById(R.id.home_news_more);

        newsListview = (ScrollListView) activity.findViewById(R.id.home_news_listview);

        newsBlocktitle.setOnClickListener(this);
        newsMore.setOnClickListener(this);

        // These four shortcut views map to news tab type ids 1 to 4 in onClick.
        View home_news_flash = activity.findViewById(R.id.home_news_flash);
        home_news_flash.setOnClickListener(this);
        View home_news_front = activity.findViewById(R.id.home_news_front);
        home_news_front.setOnClickListener(this);
        View home_news_explain = activity.findViewById(R.id.home_news_explain);
        home_news_explain.setOnClickListener(this);
        View home_news_industry = activity.findViewById(R.id.home_news_industry);
        home_news_industry.setOnClickListener(this);
    }

    @Override
    protected void onRequestData() {
        // The flag is cleared before the request so the other load's dialog check sees this page
        // as still loading until the callback sets it again.
        activity.isLoadHomePageInfoComplate = false;
        HttpUtils.get("http://api.example/GetAppTopPageInfo.api", null, TopPageInfoBean.class, getTopPageInfoCallback);

        // The title's cart display is refreshed on every request, independent of the request's
        // outcome.
        title.updateCars();
    }



    private RequestCallback getTopPageInfoCallback = null;

    public void initAdv(TopPageInfoBean result) {

        HeadSlidesBean headSlidesBean = result.getHeadSlides();

        // A missing or unsuccessful slides part, or an empty slide list, leaves the banner layout
        // untouched.
        if (headSlidesBean == null || !headSlidesBean.isSuccess()) {
        } else {
            List<SlideBean> slides = headSlidesBean.getSlides();
            if (slides == null || slides.size() == 0) {
            } else {

                GalleryHomeTopPosterAdapter adapter = new GalleryHomeTopPosterAdapter(activity, slides);
                mAdGallery.setAdapter(adapter);
                // With a single slide there is no indicator and no auto-scroll, so the banner
                // stays still.
                if(slides.size() > 1) {
                    mAdGalleryBtnsLine.setVisibility(View.VISIBLE);
                    mAdGalleryBtnsLine.setButtonCount(slides.size());
                    mAdGalleryBtnsLine.setSelectedButtonIndex(0);
                }

                List<SlideBean> netWorkList = ((GalleryHomeTopPosterAdapter) mAdGallery.getAdapter()).getList();
                if(netWorkList.size() > 1) {
                    // startAutoScroll does nothing if a scheduler is already running, so repeated
                    // successful loads do not stack timers.
                    startAutoScroll();
                }
                adGalleryLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Created with the no-argument constructor, so it delivers on the looper of the thread that
     * constructs this page. Each message moves the pager one item forward with animation, and
     * onPageSelected turns the raw position back into a slide index.
     */
    private Handler AdGalleryAutoHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            mAdGallery.setCurrentItem(mAdGallery.getCurrentItem() + 1, true);
        }

    };

    /**
     * The check and the creation happen under the page's lock, so two calls cannot both start a
     * scheduler. After stopAutoScroll a new scheduler is made, because the old one reports
     * isShutdown.
     */
    public synchronized void startAutoScroll() {
        if (scheduledExecutorService == null || scheduledExecutorService.isShutdown()) {
            scheduledExecutorService = Executors.newSingleThreadScheduledExecutor();
            // The first tick comes 3 seconds after the start and then one every 3 seconds. The
            // task only posts a message, so the pager itself is moved on the handler's thread.
            scheduledExecutorService.scheduleAtFixedRate(new Runnable() {
                @Override
                public void run() {
                    Message msg = AdGalleryAutoHandler.obtainMessage();
                    AdGalleryAutoHandler.sendMessage(msg);
                }
            }, 3, 3, TimeUnit.SECONDS);
        }
    }

    /**
     * Stops the banner's ticks; the activity calls it when it is destroyed, so the executor thread
     * no longer posts to the handler or holds the activity.
     */
    public synchronized void stopAutoScroll() {
        if (scheduledExecutorService != null) {
            scheduledExecutorService.shutdownNow();
        }
        // Clearing the handler's queue drops any tick already posted, so no page change happens
        // after the stop.
        AdGalleryAutoHandler.removeCallbacksAndMessages(null);
    }

    public void initTicketbox(TopPageInfoBean result) {
        HomeTicketboxBean homeTicketboxBean = result.getTopMoviesInfo();
        // An unsuccessful or missing ticket-box part hides the whole block; otherwise the six
        // summary figures and the update time are copied straight from the bean as text.
        if(homeTicketboxBean != null && homeTicketboxBean.isSuccess()) {
            ticketboxLayout.setVisibility(View.VISIBLE);
            TextView ticketboxRev = (TextView) activity.findViewById(R.id.home_ticketbox_rev);
            TextView ticketboxRevUnit = (TextView) activity.findViewById(R.id.home_ticketbox_revunit);
            TextView ticketboxShowcnt = (TextView) activity.findViewById(R.id.home_ticketbox_showcnt);
            TextView ticketboxShowcntUnit = (TextView) activity.findViewById(R.id.home_ticketbox_showcntunit);
            TextView ticketboxNewmoviecnt = (TextView) activity.findViewById(R.id.home_ticketbox_newmoviecnt);
            TextView ticketboxNewmoviecntUnit = (TextView) activity.findViewById(R.id.home_ticketbox_newmoviecntunit);

            ticketboxRev.setText(homeTicketboxBean.getRev());
            ticketboxRevUnit.setText(homeTicketboxBean.getRevUnit());
            ticketboxShowcnt.setText(homeTicketboxBean.getShowCnt());
            ticketboxShowcntUnit.setText(homeTicketboxBean.getShowCntUnit());
            ticketboxNewmoviecnt.setText(homeTicketboxBean.getNewMovieCnt());
            ticketboxNewmoviecntUnit.setText(homeTicketboxBean.getNewMovieCntUnit());

            TextView ticketboxUpdate = (TextView) activity.findViewById(R.id.home_ticketbox_update);
            ticketboxUpdate.setText(homeTicketboxBean.getUpdTime());

            List<TicketboxMovieBean> listMovie = homeTicketboxBean.getMovies();
            // With no movies the list keeps whatever adapter it already had, so a reload with an
            // empty list still shows the previous movies.
            if(listMovie == null || listMovie.size() == 0) {

            } else {
                HomeTicketboxMovieAdapter adapter = new HomeTicketboxMovieAdapter(activity,listMovie);
                ticketboxMovieListview.setAdapter(adapter);
            }
        } else {
            ticketboxLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Each array is indexed by movie slot (0 or 1), so index i in every array names a view of the
     * same slot; their lengths must match GOODS_MOVIE_COUNT.
     */
    private static final int[] goodsMovielayoutIds = {R.id.movie1_layout, R.id.movie2_layout};
    private static final int[] goodsMovieImgIds = {R.id.movie1_img, R.id.movie2_img};
    private static final int[] goodsMovieTitleIds = {R.id.movie1_title, R.id.movie2_title};
    private static final int[] goodsMovieReleaseIds = {R.id.movie1_release, R.id.movie2_release};
    private static final int[] goodsMovieGoodsCntIds = {R.id.movie1_goodscnt, R.id.movie2_goodscnt};
    private static final int[] goodsMovieGoodsUnitIds = {R.id.movie1_goods_unit, R.id.movie2_goods_unit};
    private static final int[] goodsMovieGoodsPresellIds = {R.id.movie1_goods_presell, R.id.movie2_goods_presell};
    private static final int[] goodsMovieMoreIds = {R.id.movie1_more, R.id.movie2_more};

    private static final int[] goodsGoodsListIds = {R.id.movie1_goodslist, R.id.movie2_goodslist};
    /**
     * Per-cell view ids for slot 0, indexed by goods position 0 to 3; the goodsM2 arrays below do
     * the same for slot 1, and their lengths must match MOVIE_GOODS_COUNT.
     */
    private static final int[] goodsM1GoodsIds = {R.id.movie1_goods1, R.id.movie1_goods2, R.id.movie1_goods3, R.id.movie1_goods4};
    private static final int[] goodsM1GoodsImgIds = {R.id.movie1_goods1_img, R.id.movie1_goods2_img, R.id.movie1_goods3_img, R.id.movie1_goods4_img};
    private static final int[] goodsM1GoodsNewIds = {R.id.movie1_goods1_new, R.id.movie1_goods2_new, R.id.movie1_goods3_new, R.id.movie1_goods4_new};
    private static final int[] goodsM1GoodsTitleIds = {R.id.movie1_goods1_title, R.id.movie1_goods2_title, R.id.movie1_goods3_title, R.id.movie1_goods4_title};
    private static final int[] goodsM1GoodsPriceIds = {R.id.movie1_goods1_price, R.id.movie1_goods2_price, R.id.movie1_goods3_price, R.id.movie1_goods4_price};
    private static final int[] goodsM2GoodsIds = {R.id.movie2_goods1, R.id.movie2_goods2, R.id.movie2_goods3, R.id.movie2_goods4};
    private static final int[] goodsM2GoodsImgIds = {R.id.movie2_goods1_img, R.id.movie2_goods2_img, R.id.movie2_goods3_img, R.id.movie2_goods4_img};
    private static final int[] goodsM2GoodsNewIds = {R.id.movie2_goods1_new, R.id.movie2_goods2_new, R.id.movie2_goods3_new, R.id.movie2_goods4_new};
    private static final int[] goodsM2GoodsTitleIds = {R.id.movie2_goods1_title, R.id.movie2_goods2_title, R.id.movie2_goods3_title, R.id.movie2_goods4_title};
    private static final int[] goodsM2GoodsPriceIds = {R.id.movie2_goods1_price, R.id.movie2_goods2_price, R.id.movie2_goods3_price, R.id.movie2_goods4_price};

    /**
     * Fixed capacity of the goods block: 2 movie slots with 4 goods cells each; extra movies or
     * goods in the response are not shown.
     */
    private static final int GOODS_MOVIE_COUNT = 2;
    private static final int MOVIE_GOODS_COUNT = 4;

    public void initGoods(TopPageInfoBean result) {
        HomeGoodsBean homeGoodsBean = result.getRecommandGoods();
        if(homeGoodsBean == null) {
            goodsLayout.setVisibility(View.GONE);
        } else {
            List<HomeGoodsMovieBean> listGoods = homeGoodsBean.getMovieList();
            if(listGoods == null || listGoods.size() == 0) {
                goodsLayout.setVisibility(View.GONE);
            } else {

                allGoodsUrl = homeGoodsBean.getAllGoodsUrl();
                goodsLayout.setVisibility(View.VISIBLE);

                // Each slot is filled when a movie arrives for it. A slot without a movie hides
                // goods2_layout.
                for(int i=0; i<GOODS_MOVIE_COUNT; i++) {
                    // Slots beyond the response's movie count take the else branch. Example: with
                    // 1 movie, i = 1 hides goods2_layout.
                    if(i < listGoods.size()) {
                        final HomeGoodsMovieBean goodsMovie = listGoods.get(i);
                        // An empty movie title hides only the movie header; the goods list below
                        // it is still filled from the same movie.
                        if("".equals(goodsMovie.getMovieTitle())) {
                            RelativeLayout movieLayout = (RelativeLayout) activity.findViewById(goodsMovielayoutIds[i]);
                            movieLayout.setVisibility(View.GONE);
                        } else {
                            ImageView movieImg = (ImageView) activity.findViewById(goodsMovieImgIds[i]);
                            TextView movieTitle = (TextView) activity.findViewById(goodsMovieTitleIds[i]);
                            TextView movieRelease = (TextView) activity.findViewById(goodsMovieReleaseIds[i]);
                            TextView movieGoodsCnt = (TextView) activity.findViewById(goodsMovieGoodsCntIds[i]);
                            TextView movieGoodsUnit = (TextView) activity.findViewById(goodsMovieGoodsUnitIds[i]);
                            TextView movieGoodsPresell = (TextView) activity.findViewById(goodsMovieGoodsPresellIds[i]);
                            TextView movieMore = (TextView) activity.findViewById(goodsMovieMoreIds[i]);

                            activity.loader.displayImage(goodsMovie.getImg(), movieImg,
                                    R.mipmap.img_default,R.mipmap.img_default,VolleyImageURLManager.ImageStyle.THUMB, null);
                            movieTitle.setText(goodsMovie.getMovieTitle());
                            movieRelease.setText(goodsMovie.getReleaseDate());
                            movieGoodsCnt.setText(String.valueOf(goodsMovie.getGoodsCnt()));
                            movieGoodsUnit.setText(goodsMovie.getGoodsUnit());
                            // The presell label is shown only for a non-empty text and hidden
                            // otherwise, so a reused view does not keep an old label.
                            if(!TextUtils.isEmpty(goodsMovie.getPreSell())) {
                                movieGoodsPresell.setVisibility(View.VISIBLE);
                                movieGoodsPresell.setText(goodsMovie.getPreSell());
                            }  else {
                                movieGoodsPresell.setVisibility(View.GONE);
                            }

                            // The listener captures this slot's movie bean, so each slot's "more"
                            // view opens its own movie's URL.
                            movieMore.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    openWebview(goodsMovie.getMoreUrl());
                                }
                            });
                        }


                        List<HomeGoodsGoodsBean> goodsList = goodsMovie.getGoodsList();
                        // An empty or missing goods list hides that slot's whole grid instead of
                        // blank cells.
                        if(goodsList == null || goodsList.size() == 0) {
                            View movieGoodsList = activity.findViewById(goodsGoodsListIds[i]);
                            movieGoodsList.setVisibility(View.GONE);
                        } else {
                            initGoodsList(i,goodsList);
                        }
                    } else {
                        LinearLayout goodsLayout = (LinearLayout) activity.findViewById(R.id.goods2_layout);
                        goodsLayout.setVisibility(View.GONE);
                    }
                }
            }
        }
    }

    /**
     * Fills the four goods cells of one movie slot, picking the slot-0 id arrays when movieIndex
     * is 0 and the slot-1 arrays for any other value.
     */
    public void initGoodsList(int movieIndex, List<HomeGoodsGoodsBean> listGoodsList) {

        int count = listGoodsList.size();
        for(int i=0; i< MOVIE_GOODS_COUNT; i++){
            // Unused cells are made INVISIBLE rather than GONE, so they keep their space and the
            // filled cells keep their grid positions. Example: 3 goods leave cell 3 blank but
            // still sized.
            if(i >= count){
                View layoutMovieGoods = activity.findViewById(movieIndex==0 ? goodsM1GoodsIds[i] : goodsM2GoodsIds[i]);
                layoutMovieGoods.setVisibility(View.INVISIBLE);
            }else{
                final HomeGoodsGoodsBean bean = listGoodsList.get(i);
                // Filled cells are set VISIBLE again, since an earlier load with fewer goods may
                // have hidden them.
                activity.findViewById(movieIndex==0 ? goodsM1GoodsIds[i] : goodsM2GoodsIds[i]).setVisibility(View.VISIBLE);
                ImageView thumb = (ImageView) activity.findViewById(movieIndex==0 ? goodsM1GoodsImgIds[i] : goodsM2GoodsImgIds[i]);
                ImageView isNew = (ImageView) activity.findViewById(movieIndex==0 ? goodsM1GoodsNewIds[i] : goodsM2GoodsNewIds[i]);
                TextView name = (TextView) activity.findViewById(movieIndex==0 ? goodsM1GoodsTitleIds[i] : goodsM2GoodsTitleIds[i]);
                TextView price = (TextView) activity.findViewById(movieIndex==0 ? goodsM1GoodsPriceIds[i] : goodsM2GoodsPriceIds[i]);

                activity.loader.displayImage(bean.getImg(), thumb,
                        R.mipmap.img_default,R.mipmap.img_default,VolleyImageURLManager.ImageStyle.THUMB, null);
                // A new flag of 0 hides the badge; other values leave the badge as it is.
                if(bean.getNewFlag() == 0){
                    isNew.setVisibility(View.GONE);
                }
                name.setText(bean.getName());
                price.setText(bean.getPrice());
                // The price view is shown only when the price text is non-empty.
                if(!TextUtils.isEmpty(bean.getPrice())) {
                    price.setVisibility(View.VISIBLE);
                } else {
                    price.setVisibility(View.GONE);
                }
                
                // Only the thumbnail opens the goods URL; the name and price views get no
                // listener.
                thumb.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        openWebview(bean.getUrl());
                    }
                });
            }
        }

    }

    public void initNews(TopPageInfoBean result) {
        HomeNewsBean homeNewsBean = result.getRecommandNews();
        // The news block needs a successful result with at least one item; otherwise it is hidden,
        // and newsTabs keeps whatever the last load stored.
        if(homeNewsBean == null || !homeNewsBean.isSuccess() || homeNewsBean.getNewsList() == null || homeNewsBean.getNewsList().size() <= 0) {
            newsLayout.setVisibility(View.GONE);
        } else {
            newsLayout.setVisibility(View.VISIBLE);
            HomeNewsAdapter adapter = new HomeNewsAdapter(activity, homeNewsBean.getNewsList());
            newsListview.setAdapter(adapter);

            // Stored for getNewsTabsUrl; it can be null, in which case the shortcut clicks pass an
            // empty URL.
            newsTabs = homeNewsBean.getNewsTabs();
            if(newsTabs != null && newsTabs.size() == 0) {

            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.home_entry_ticketbox:
            case R.id.home_ticketbox_blocktitle:
            case R.id.home_ticketbox_more:
                activity.clickTab("boxoffice");
                break;
            case R.id.home_entry_mall:
            case R.id.home_goods_blocktitle:
                activity.clickTab("purchase" );
                break;
            // Falls through to the news tab handling below, so the news entry, block title and
            // "more" views all switch to the plain news tab.
            case R.id.home_entry_news:

            case R.id.home_news_blocktitle:
            case R.id.home_news_more:
                activity.clickTab("news" );
                break;

            case R.id.home_goods_all:
                openWebview(allGoodsUrl);
                break;

            case R.id.home_news_flash:
                // Each shortcut passes its tab type id, and a missing tab makes the activity
                // switch to the news tab with an empty URL.
                String tabUrl = getNewsTabsUrl(1);
                activity.clickTab("news", tabUrl);
                break;
            case R.id.home_news_front:
                String tabUrl1 = getNewsTabsUrl(2);
                activity.clickTab("news", tabUrl1);
                break;
            case R.id.home_news_explain:
                String tabUrl2 = getNewsTabsUrl(3);
                activity.clickTab("news", tabUrl2);
                break;
            case R.id.home_news_industry:
                String tabUrl3 = getNewsTabsUrl(4);
                activity.clickTab("news", tabUrl3);
                break;

            default:
        }
    }


    private void openWebview(String url){
        Intent intent = new Intent();
        // The URL goes to GeneralActivity under the LOAD_URL extra, with the new-task flag set on
        // the intent.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("LOAD_URL", url);
        intent.setClass(activity.getApplicationContext(), GeneralActivity.class);
        activity.startActivity(intent);
    }

    /**
     * A linear search that returns the URL of the first tab whose type id matches, so with
     * duplicate ids the earlier tab wins. It returns an empty string when no tabs are stored or
     * none match.
     */
    private String getNewsTabsUrl(int tabId) {
        if(newsTabs == null) {
            return "";
        }
        int count = newsTabs.size();
        for(int i = 0; i < count; i++) {
            HomeNewsTabBean bean = newsTabs.get(i);
            if(tabId == bean.getTypeId()) {
                return bean.getUrl();
            }
        }
        return "";
    }

    @Override
    public void show(MainTabActivity activity) {
        super.show(activity);
        // Refreshes the title's cart display each time the page is shown, in addition to the
        // refresh done on every request.
        title.updateCars();
    }

    @Override
    public void onReload() {
        // A reload re-runs the whole request, so every block is filled again from the new result.
        onRequestData();
    }
}
