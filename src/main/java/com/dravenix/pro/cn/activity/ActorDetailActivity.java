/*
 * Shows one person's detail page: a header with profile, hot and best movies and a genre and
 * partner analysis, above a list of up to ten filmography entries, with a title bar that fades in
 * as the page scrolls. The person id comes from the launching intent and is sent with two
 * requests: the detail request from loadDetail, and the filmography request from loadMovieList,
 * which runs only after the detail succeeds. Each response is handled by a listener built in
 * onInitVariable. That listener fills the header views bound in onInitView, so both setups must
 * have run before loadDetail is called. The header rows open other screens through onClick, and
 * movieName and partnerType carry values from the detail response to the scroll listener and the
 * click handler.
 */
package com.dravenix.pro.cn.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.library.charting.utils.Utils;
import com.library.xrecyclerview.XRecyclerView;
import com.dravenix.pro.R;
import com.dravenix.pro.api.APIConstant;
import com.dravenix.pro.bean.ActorDetailBean;
import com.dravenix.pro.bean.ActorTopCooperBean;
import com.dravenix.pro.bean.ActorTopGenreBean;
import com.dravenix.pro.bean.FilmOgraphiesBean;
import com.dravenix.pro.bean.GoodProsBean;
import com.dravenix.pro.bean.HotMoviesBean;
import com.dravenix.pro.cn.ProApplication;
import com.dravenix.pro.cn.adapter.ActorDetailAdapter;
import com.dravenix.pro.cn.view.FlushScrollView;
import com.dravenix.pro.utils.DialogUtils;
import com.dravenix.pro.widgets.BaseTitleView;
import com.dravenix.pro.widgets.CommonFooter;
import com.dravenix.pro.widgets.RoundImageView;
import com.dravenix.pro.widgets.ShareView;
import com.dravenix.pro.widgets.TitleOfNormalView;
import com.dravenix.pro.widgets.reportRecycler.ReportRecyclerViewAdapter;
import com.pridevik.frame.BaseActivity;
import com.pridevik.managers.ImageManager;
import com.pridevik.nohttpjson.NetJSONManager;
import com.pridevik.nohttpjson.NetResponseListener;
import com.pridevik.utils.FrameConstant;
import com.pridevik.utils.GlideRoundedCornersTransformation;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;
import com.yolanda.nohttp.rest.Request;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as its own click listener for the header rows that are registered in the init methods and
 * in showActorInfo; the dispatch by view id is in onClick.
 */
public class ActorDetailActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Both listeners are created once in onInitVariable and reused for every request, including
     * retries, so they must exist before loadDetail or loadMovieList runs.
     */
    private NetResponseListener datailListener, recyclerViewListener;

    private XRecyclerView recyclerView;
    private ImageView imgActorBg, imgPartner;// 演员信息背景
    private RoundImageView imgActorHeader; // 演员头像
    private TextView tvActorNameCN, tvActornameEN, tvActorRole;// 演员中文名，英文名，角色
    private TextView tvHotMovie, tvBestMovie, tvRecyclerMore, tvMovieTable;// 热映影片、fmovie数量，fmovieTable
    private LinearLayout llBirthday, llHeight, llBirthplace, llHotTop;// 生日，身高，出生地,人气榜
    private LinearLayout llHotMovie, llBestMovie;// 热映影片，
    private RelativeLayout rlMovieGenre, rlPartner, rlRecyclerTitle;// 常演类型，合作演员，fmovieTable
    private TextView tvTypeName, tvGenreGross, tvPartnerName, tvTimes, tvBirthday, tvHeight, tvBirthplace, tvHotTop;
    private TextView tvActorAnalysis;// 影片分析
    private View lineAnalysisBottom, viewTopGenre, lineHotBottom, lineBestTop, lineBestBottom, lineBirth, lineGenre;

    private TitleOfNormalView title;// 标题栏
    private ShareView shareView;// 分享

    /**
     * Holds a 44dp dimension in pixels, which is the scroll distance over which the title bar goes
     * from transparent to fully opaque.
     */
    private int titleHeight = 0;// 标题栏高度
    private FlushScrollView scrollView;// 滚动栏

    /**
     * Taken from the "personId" intent extra; it stays 0 when the intent is null or lacks the
     * extra, and is sent as it is with both requests and every click extra.
     */
    private int personId = 0;// 演员id

    /**
     * startCal, defaultDistance and flag are state shared by the scroll listener. The first scroll
     * event records the background's screen y as the baseline, and later events measure from it.
     * flag holds the y from the previous event and starts at 1, so the forced-opaque case cannot
     * fire on the first measured event.
     */
    private boolean startCal = false;// 开始计算
    private int defaultDistance;// 默认高度
    private int flag = 1;
    /**
     * Set when the detail succeeds; while it is empty, the scroll listener keeps the logo and
     * never puts the name in the title.
     */
    private String movieName;// 当前演员名字
    /**
     * Copied from the top cooperation bean and sent as the tab number when the partner row is
     * clicked; it stays 0 if no partner was returned.
     */
    private int partnerType;// 合作用户的type

    @Override
    protected void onInitVariable() {
        titleHeight = getResources().getDimensionPixelSize(R.dimen.offset_44dp);
        if (getIntent() != null) {
            personId = getIntent().getIntExtra("personId", 0);
        }

        // 获取演员详情的监听
        datailListener = new NetResponseListener() {

            // Dismisses the loading dialog opened by loadDetail and fills every header section
            // from the bean. It then chains the filmography request, so the list is requested only
            // once the detail has arrived.
            @Override
            public void onSucceed(Object bean) {
                DialogUtils.dismissLoadingDialog();
                ActorDetailBean actorDetailBean = (ActorDetailBean) bean;

                // Kept for the scroll listener, which shows it as the title label once the bar is
                // opaque.
                movieName = actorDetailBean.getName();

                // 显示演员信息
                showActorInfo(actorDetailBean);
                // 显示最佳影片
                showBestMovie(actorDetailBean.getGoodPros());
                // 热映影片
                showHotMovie(actorDetailBean.getHotMovies());
                // 影片分析
                showMovieAnalysis(actorDetailBean.getTopGenre(), actorDetailBean.getTopCooperation());
                // 加载影片列表
                loadMovieList();
            }

            // On failure, the retry button in the failure layout runs loadDetail again with this
            // same listener. The best and hot sections are hidden, and no filmography request is
            // made.
            @Override
            public void onFailed(String url, Object tag, Exception e, int responseCode, long networkMillis) {
                DialogUtils.dismissLoadingDialog();

                DialogUtils.showLoadingFailedLayout(ActorDetailActivity.this, R.id.loading_failed_layout, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        loadDetail();
                    }
                });

                // 显示最佳影片
                showBestMovie(null);
                // 显示热映影片
                showHotMovie(null);
            }
        };
        // 获取演员电影年表列表的监听
        recyclerViewListener = new NetResponseListener() {

            // Replaces the empty placeholder adapter with one holding the returned items, then
            // shows the list title with the total count. If the bean or its items are null,
            // nothing changes and the title keeps its earlier visibility.
            @Override
            public void onSucceed(Object bean) {
                DialogUtils.dismissLoadingDialog();
                FilmOgraphiesBean filmOgraphies = (FilmOgraphiesBean) bean;

                if (filmOgraphies != null && filmOgraphies.getItems() != null) {
                    ActorDetailAdapter adapter = new ActorDetailAdapter(ActorDetailActivity.this, filmOgraphies.getItems());

                    recyclerView.setAdapter(adapter);

                    // The total count fills the placeholder of a localized format string.
                    tvMovieTable.setText(String.format(getResources().getString(R.string.actor_movie_table_num), filmOgraphies.getTotalCount()));
                    rlRecyclerTitle.setVisibility(View.VISIBLE);

                    // 如果影片数量小于10部，隐藏更多
                    if (filmOgraphies.getTotalCount() < 10) {
                        recyclerView.setLoadingMoreEnabled(false);
                    } else {
                        View view = new CommonFooter(ActorDetailActivity.this);
                        view.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Intent intent = new Intent(ActorDetailActivity.this, FilmChronologyActivity.class);
                                intent.putExtra("personId", personId);
                                startActivity(intent);
                            }
                        });
                        recyclerView.setFootView(view);
                    }
                }
            }

            // Dismisses the dialog and hides the list title; the null check keeps this from
            // throwing if rlRecyclerTitle has not been bound yet.
            @Override
            public void onFailed(String url, Object tag, Exception e, int responseCode, long networkMillis) {
                DialogUtils.dismissLoadingDialog();
                if (rlRecyclerTitle != null) {
                    rlRecyclerTitle.setVisibility(View.GONE);
                }
            }
        };
    }

    @Override
    protected void onInitView(Bundle savedInstanceState) {
        setContentView(R.layout.act_actor_detail);

        // 标题栏
        title = new TitleOfNormalView(
                this, findViewById(R.id.title), "", BaseTitleView.TitleType.TITLE_BACK_INFO_SHARE,
                new BaseTitleView.ITitleViewActionListener() {
                    // Back closes the page. Share destroys any previous ShareView before building
                    // a new one over the scroll view, so only one share sheet object is held at a
                    // time.
                    @Override
                    public void onEvent(BaseTitleView.ActionType type) {
                        if (BaseTitleView.ActionType.TYPE_BACK == type) {
                            ActorDetailActivity.this.finish();
                        } else if (type == BaseTitleView.ActionType.TYPE_SHARE) {
                            if (shareView != null) {
                                shareView.destroy();
                            }
                            shareView = new ShareView(ActorDetailActivity.this, scrollView);
                            shareView.showActionSheet();
                        }
                    }
                });

        // The title bar starts fully transparent over the header image, and the scroll listener
        // raises its alpha.
        title.setTitleBackGroundColor(getResources().getColor(R.color.color_1587cd));
        title.setAlpha(0);

        scrollView = (FlushScrollView) findViewById(R.id.scrollView);

        recyclerView = (XRecyclerView) findViewById(R.id.recycler_view);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
        // Starts with an empty placeholder adapter; the filmography listener swaps in an
        // ActorDetailAdapter on success.
        recyclerView.setAdapter(new ReportRecyclerViewAdapter(this, new ArrayList()));
        recyclerView.setPullRefreshEnabled(false);

        // Inflated with no parent and added as a recycler header. Its views must be bound by
        // initView before any listener callback touches them.
        View headView = LayoutInflater.from(this).inflate(R.layout.act_actor_detail_header, null);
        initView(headView);
        recyclerView.addHeaderView(headView);

        // These three views are bound here rather than in initView, from the same header view.
        tvMovieTable = (TextView) headView.findViewById(R.id.tv_movie_table);

        rlRecyclerTitle = (RelativeLayout) headView.findViewById(R.id.rl_recycler_title);
        tvRecyclerMore = (TextView) headView.findViewById(R.id.tv_more_movies);
        tvRecyclerMore.setOnClickListener(this);

        // Measures how far the background image has moved on screen since the first event and maps
        // that distance to title alpha. For example, with titleHeight 132px and a baseline of 200,
        // a y of 134 gives |134 - 200| / 132 = 0.5. A y of 0 gives 1.52, which is clamped to 1.
        scrollView.setScrollViewListener(new FlushScrollView.ScrollViewListener() {
            @Override
            public void onScrollChanged(FlushScrollView scrollView, int x, int y, int oldX, int oldY) {
                int[] location = new int[2];
                // 获取控件在屏幕中的位置
                imgActorBg.getLocationOnScreen(location);
                // The first event only records the baseline y; no alpha is applied until the next
                // event.
                if (!startCal) {
                    defaultDistance = location[1];
                    startCal = true;
                } else {
                    float alpha = Math.abs((float) (location[1] - defaultDistance) * 1 / (float) titleHeight);
                    alpha = alpha > 1 ? 1 : alpha;

                    // If the image sits at y 0 on two events in a row, the title is forced fully
                    // opaque whatever the computed ratio was.
                    if (location[1] == 0 && flag == 0) {
                        alpha = 1;
                    }

                    // Only a fully opaque bar with a loaded name swaps the logo for the name; any
                    // lower alpha shows the logo and hides the title.
                    if (alpha == 1 && !TextUtils.isEmpty(movieName)) {
                        title.setLogoVisibility(false);
                        title.setTitleVisibility(true);
                        title.setTitleLabel(movieName);
                    } else {
                        title.setLogoVisibility(true);
                        title.setTitleVisibility(false);
                    }

                    title.setAlpha(alpha);
                    // Remembers this event's y for the two-in-a-row check above.
                    flag = location[1];
                }
            }
        });
    }

    /**
     * Binds the header views of each section; every show method depends on these fields being set.
     */
    private void initView(View headView) {
        // 初始化演员信息
        initActorInfo(headView);
        // 初始化热映影片
        initHotMovie(headView);
        // 初始化最佳影片
        initBestMovie(headView);
        // 初始化影片分析
        initMovieAnalysis(headView);
    }

    /**
     * 初始化影片分析
     *
     * @param headView
     */
    private void initMovieAnalysis(View headView) {
        viewTopGenre = headView.findViewById(R.id.view_top_genre);
        lineAnalysisBottom = headView.findViewById(R.id.line_analysis_bottom);
        tvActorAnalysis = (TextView) headView.findViewById(R.id.tv_actor_analysis);
        rlMovieGenre = (RelativeLayout) headView.findViewById(R.id.rl_movie_genre);
        tvTypeName = (TextView) headView.findViewById(R.id.tv_type_name);
        tvGenreGross = (TextView) headView.findViewById(R.id.tv_genre_gross);
        rlPartner = (RelativeLayout) headView.findViewById(R.id.rl_partner);
        tvPartnerName = (TextView) headView.findViewById(R.id.tv_partner_name);
        tvTimes = (TextView) headView.findViewById(R.id.tv_times);
        imgPartner = (ImageView) headView.findViewById(R.id.img_partner);
        lineGenre = headView.findViewById(R.id.line_genre);

        // Both analysis rows go to onClick, which opens the person screen; the partner row also
        // adds the cooperation extras.
        rlPartner.setOnClickListener(this);
        rlMovieGenre.setOnClickListener(this);
    }

    /**
     * 初始化最佳影片
     */
    private void initBestMovie(View headView) {
        tvBestMovie = (TextView) headView.findViewById(R.id.tv_best_movie);
        llBestMovie = (LinearLayout) headView.findViewById(R.id.ll_best_movie);
        lineBestTop = headView.findViewById(R.id.line_best_top);
        lineBestBottom = headView.findViewById(R.id.line_best_bottom);
    }

    /**
     * 初始化演员相关信息
     *
     * @param headView
     */
    private void initActorInfo(View headView) {
        imgActorBg = (ImageView) headView.findViewById(R.id.img_background);
        tvActorNameCN = (TextView) headView.findViewById(R.id.tv_name_cn);
        tvActornameEN = (TextView) headView.findViewById(R.id.tv_name_en);
        tvActorRole = (TextView) headView.findViewById(R.id.tv_role);
        imgActorHeader = (RoundImageView) headView.findViewById(R.id.img_header);
        llBirthday = (LinearLayout) headView.findViewById(R.id.ll_birthday);
        tvBirthday = (TextView) headView.findViewById(R.id.tv_birthday);
        llHeight = (LinearLayout) headView.findViewById(R.id.ll_height);
        tvHeight = (TextView) headView.findViewById(R.id.tv_height);
        llBirthplace = (LinearLayout) headView.findViewById(R.id.ll_birthplace);
        tvBirthplace = (TextView) headView.findViewById(R.id.tv_birthplace);
        llHotTop = (LinearLayout) headView.findViewById(R.id.ll_hot_top);
        tvHotTop = (TextView) headView.findViewById(R.id.tv_hot_top);
        lineBirth = headView.findViewById(R.id.line_birth);
    }

    /**
     * Hides the whole analysis block when both beans are null. Otherwise each row is shown only
     * when its own bean is non-null, and the divider between the rows only when both are present.
     */
    private void showMovieAnalysis(ActorTopGenreBean topGenreBean, ActorTopCooperBean topCooperBean) {
        if (topGenreBean == null && topCooperBean == null) {
            viewTopGenre.setVisibility(View.GONE);
            tvActorAnalysis.setVisibility(View.GONE);
            lineAnalysisBottom.setVisibility(View.GONE);
        } else {
            viewTopGenre.setVisibility(View.VISIBLE);
            lineAnalysisBottom.setVisibility(View.VISIBLE);
            tvActorAnalysis.setVisibility(View.VISIBLE);

            if (topGenreBean != null) {
                rlMovieGenre.setVisibility(View.VISIBLE);
                tvTypeName.setText(topGenreBean.getTypeName());
                tvGenreGross.setText(topGenreBean.getTotalGrossShow());
            } else {
                rlMovieGenre.setVisibility(View.GONE);
            }

            if (topCooperBean == null) {
                rlPartner.setVisibility(View.GONE);
            } else {
                rlPartner.setVisibility(View.VISIBLE);
                // The cooperation count fills the placeholder of a localized format string.
                tvTimes.setText(String.format(getString(R.string.actor_cooperation_times), topCooperBean.getCooperationTimes()));
                tvPartnerName.setText(topCooperBean.getName());
                // The partner image is loaded through ImageManager with the image proxy URL at 200
                // by 200, with the small default head portrait as fallback.
                ImageManager.loadImage(ProApplication.getInstance().getApplicationContext(),
                        FrameConstant.IMAGE_PROXY_URL,
                        topCooperBean.getImg(),
                        imgPartner,
                        R.mipmap.pic_headportrait_default_small,
                        200, 200);

                partnerType = topCooperBean.getType();
            }


            if (topGenreBean != null && topCooperBean != null) {
                lineGenre.setVisibility(View.VISIBLE);
            } else {
                lineGenre.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 显示演员信息
     *
     * @param actorDetailBean
     */
    private void showActorInfo(ActorDetailBean actorDetailBean) {
        // Name, English name and profession are set as returned. The title label set here is
        // overwritten by the scroll listener, which also controls whether the label is visible.
        tvActorNameCN.setText(actorDetailBean.getName());
        tvActornameEN.setText(actorDetailBean.getNameEn());
        title.setTitleLabel(actorDetailBean.getName());
        tvActorRole.setText(actorDetailBean.getProfession());

        // 背景图
        Glide.with(ProApplication.getInstance().getApplicationContext())
                .load(actorDetailBean.getImg())
                .asBitmap()
                .error(getResources().getDrawable(R.mipmap.pic_headportrait_default_small))
                .into(new SimpleTarget<Bitmap>() {
                    // Glide loads the image URL as a bitmap into a SimpleTarget, and this callback
                    // sets it on the background view; the header avatar below loads the same URL
                    // separately through ImageManager.
                    @Override
                    public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                        imgActorBg.setImageBitmap(resource);
                    }
                });

        // 头像
        ImageManager.loadImage(ProApplication.getInstance().getApplicationContext(),
                FrameConstant.IMAGE_PROXY_URL,
                actorDetailBean.getImg(),
                imgActorHeader,
                R.mipmap.pic_headportrait_default_small,
                200, 200);

        // The divider between birthday and height is shown only when both values are non-empty.
        if (!TextUtils.isEmpty(actorDetailBean.getHeight()) && !TextUtils.isEmpty(actorDetailBean.getBorn())) {
            lineBirth.setVisibility(View.VISIBLE);
        } else {
            lineBirth.setVisibility(View.GONE);
        }

        // The height row's left margin depends on the birthday row: 15dp when the birthday is
        // hidden, 3dp when it sits beside it, with a 6dp top margin either way, all converted to
        // pixels. The cast requires the row's parent to be a RelativeLayout.
        if (TextUtils.isEmpty(actorDetailBean.getBorn())) {
            llBirthday.setVisibility(View.GONE);
            ((RelativeLayout.LayoutParams) llHeight.getLayoutParams())
                    .setMargins((int) Utils.convertDpToPixel(15), (int) Utils.convertDpToPixel(6), 0, 0);
        } else {
            llBirthday.setVisibility(View.VISIBLE);
            tvBirthday.setText(actorDetailBean.getBorn());
            ((RelativeLayout.LayoutParams) llHeight.getLayoutParams())
                    .setMargins((int) Utils.convertDpToPixel(3), (int) Utils.convertDpToPixel(6), 0, 0);
        }

        if (TextUtils.isEmpty(actorDetailBean.getBirthplace())) {
            llBirthplace.setVisibility(View.GONE);
        } else {
            llBirthplace.setVisibility(View.VISIBLE);
            tvBirthplace.setText(actorDetailBean.getBirthplace());
        }

        if (TextUtils.isEmpty(actorDetailBean.getHeight())) {
            llHeight.setVisibility(View.GONE);
        } else {
            llHeight.setVisibility(View.VISIBLE);
            tvHeight.setText(actorDetailBean.getHeight());
        }

        // 人气榜
        if (!TextUtils.isEmpty(actorDetailBean.getRank())) {
            // An empty rank makes the row INVISIBLE rather than GONE, so it still takes up its
            // layout space.
            llHotTop.setVisibility(View.VISIBLE);
            tvHotTop.setText(actorDetailBean.getRank());
        } else {
            llHotTop.setVisibility(View.INVISIBLE);
        }
        // Routed to onClick, which opens the popular-person tab.
        llHotTop.setOnClickListener(this);
    }

    /**
     * 显示最佳影片
     *
     * @param goodProsBeans
     */
    private void showBestMovie(List<GoodProsBean> goodProsBeans) {
        // A null or empty list hides all four best-movie views. Otherwise the container is cleared
        // first, so repeated calls do not stack rows.
        if (goodProsBeans == null || goodProsBeans.size() == 0) {
            lineBestTop.setVisibility(View.GONE);
            lineBestBottom.setVisibility(View.GONE);
            llBestMovie.setVisibility(View.GONE);
            tvBestMovie.setVisibility(View.GONE);
        } else {
            lineBestTop.setVisibility(View.VISIBLE);
            lineBestBottom.setVisibility(View.VISIBLE);
            llBestMovie.setVisibility(View.VISIBLE);
            tvBestMovie.setVisibility(View.VISIBLE);

            llBestMovie.removeAllViews();
            for (int i = 0; i < goodProsBeans.size(); i++) {
                // Each row is freshly inflated, and proBean is final so that the row's click
                // handler opens the detail of its own movie by movie id.
                final GoodProsBean proBean = goodProsBeans.get(i);
                View view = LayoutInflater.from(this).inflate(R.layout.item_actor_detail_best_movie, null);
                TextView tvNameYear = (TextView) view.findViewById(R.id.tv_name_year);
                TextView tvRole = (TextView) view.findViewById(R.id.tv_role);
                TextView tvScore = (TextView) view.findViewById(R.id.tv_score);

                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(ActorDetailActivity.this, MovieDetailActivity.class);
                        intent.putExtra("movie_id", proBean.getMovieId());
                        startActivity(intent);
                    }
                });

                // Name and year fill the two placeholders of a localized format string.
                tvNameYear.setText(String.format(getString(R.string.actor_best_movie_name), proBean.getName(), proBean.getYear()));
                tvRole.setText(proBean.getProfession());
                // The score is hidden when the rating is empty; because rows are new on each call,
                // a hidden state cannot carry over to a later row.
                if (TextUtils.isEmpty(proBean.getRating())) {
                    tvScore.setVisibility(View.GONE);
                } else {
                    tvScore.setText(proBean.getRating());
                }

                // Odd indices get a light background, so rows 1, 3 and 5 alternate with rows 0, 2
                // and 4, which keep the default.
                if (i % 2 == 1) {
                    view.setBackgroundColor(getResources().getColor(R.color.color_f9fafb));
                }

                llBestMovie.addView(view);
            }
        }
    }

    /**
     * 初始化热映影片
     *
     * @param headView
     */
    private void initHotMovie(View headView) {
        lineHotBottom = headView.findViewById(R.id.line_hot_bottom);
        tvHotMovie = (TextView) headView.findViewById(R.id.tv_hot_movie);
        llHotMovie = (LinearLayout) headView.findViewById(R.id.ll_hot_movie);
    }

    /**
     * 显示热映影片
     *
     * @param hotMoviesBeans
     */
    private void showHotMovie(List<HotMoviesBean> hotMoviesBeans) {
        // A null or empty list hides the heading, container and divider. Otherwise the container
        // is cleared and one inflated row is added per movie.
        if (hotMoviesBeans == null || hotMoviesBeans.size() == 0) {
            llHotMovie.setVisibility(View.GONE);
            tvHotMovie.setVisibility(View.GONE);
            lineHotBottom.setVisibility(View.GONE);
        } else {
            // The first item's releaseType decides the heading and the box-office line for every
            // row. A value of 1 shows the now-showing heading and puts gross and release day on
            // each row; any other value shows the coming-soon heading and hides box office.
            int releaseType = hotMoviesBeans.get(0).getReleaseType();

            llHotMovie.setVisibility(View.VISIBLE);
            tvHotMovie.setVisibility(View.VISIBLE);
            lineHotBottom.setVisibility(View.VISIBLE);

            if (releaseType == 1) {
                tvHotMovie.setText(getString(R.string.movie_is_showing));
            } else {
                tvHotMovie.setText(getString(R.string.movie_will_show));
            }

            llHotMovie.removeAllViews();

            for (int i = 0; i < hotMoviesBeans.size(); i++) {
                final HotMoviesBean movieBean = hotMoviesBeans.get(i);
                View view = LayoutInflater.from(this).inflate(R.layout.actor_detail_movie_item, null);
                RelativeLayout rlMovie = (RelativeLayout) view.findViewById(R.id.rl_movie);
                ImageView imgPoster = (ImageView) view.findViewById(R.id.img_poster);
                TextView tvMovieName = (TextView) view.findViewById(R.id.tv_movie_name);
                TextView tvScore = (TextView) view.findViewById(R.id.tv_score);
                TextView tvTime = (TextView) view.findViewById(R.id.tv_time);
                TextView tvRole = (TextView) view.findViewById(R.id.tv_role);
                TextView tvBoxOffice = (TextView) view.findViewById(R.id.tv_box_office);

                // The poster loads with corner radius 10 on all corners, with the small poster
                // default as fallback.
                ImageManager.loadConerImage(
                        ProApplication.getInstance().getApplicationContext(),
                        movieBean.getImg(),
                        imgPoster,
                        R.mipmap.pic_filmposter_default_small,
                        10, 0,
                        GlideRoundedCornersTransformation.CornerType.ALL);

                tvMovieName.setText(movieBean.getName());
                if (TextUtils.isEmpty(movieBean.getRating())) {
                    tvScore.setVisibility(View.GONE);
                } else {
                    tvScore.setText(movieBean.getRating());
                }
                tvTime.setText(movieBean.getRdate());
                tvRole.setText(movieBean.getProfession());
                if (releaseType == 1) {
                    tvBoxOffice.setText(String.format(getString(R.string.movie_box_office_day), movieBean.getTotalGrossShow(), movieBean.getReleaseDay()));
                } else {
                    tvBoxOffice.setVisibility(View.GONE);
                }

                // The click target is the inner rl_movie layout rather than the whole row; it
                // opens the movie detail by movie id.
                rlMovie.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(ActorDetailActivity.this, MovieDetailActivity.class);
                        intent.putExtra("movie_id", movieBean.getMovieId());
                        startActivity(intent);
                    }
                });

                llHotMovie.addView(view);
            }
        }
    }

    /**
     * Shows the loading dialog that both detail callbacks dismiss, then queues a GET carrying
     * personId, parsed into ActorDetailBean and handled by datailListener.
     */
    private void loadDetail() {
        DialogUtils.showLoadingDialog(this);

        Request<String> request = NetJSONManager.get(APIConstant.GET_ACTOR_DETAIL);
        request.add("personId", personId);
        NetJSONManager.getInstance().add(request, datailListener, ActorDetailBean.class);
    }

    /**
     * Requests the first 10 filmography entries with fixed field and sorted values. No dialog is
     * opened here, yet both list callbacks still dismiss it. The page size of 10 matches the
     * under-10 check in the success callback.
     */
    private void loadMovieList() {
        Request<String> request = NetJSONManager.get(APIConstant.GET_PERSON_FILM_GRAPH);
        request.add("personId", personId);
        request.add("field", "1");
        request.add("sorted", "2");
        request.add("pageSize", "10");
        NetJSONManager.getInstance().add(request, recyclerViewListener, FilmOgraphiesBean.class);
    }

    @Override
    protected void onLoadData() {

    }

    /**
     * The only hook that starts network loading; the other data hooks are empty.
     */
    @Override
    protected void onRequestData() {
        loadDetail();
    }

    @Override
    protected void onUnLoadData() {

    }

    @Override
    protected void reloadView() {

    }

    /**
     * Dispatches by view id. Genre and partner both open the person screen for the same personId,
     * and the partner row adds partnerType as the tab and a cooperation flag. The more link opens
     * the chronology, and the rank row opens the popular-person tab. Any other id does nothing.
     */
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.rl_movie_genre) {
            Intent intent = new Intent(this, PersonDetailActivity.class);
            intent.putExtra("personId", personId);
            startActivity(intent);
        } else if (view.getId() == R.id.rl_partner) {
            Intent intent = new Intent(this, PersonDetailActivity.class);
            intent.putExtra("personId", personId);
            intent.putExtra("keyTabNum", partnerType);
            intent.putExtra("keyCooperation", true);
            startActivity(intent);
        } else if (view.getId() == R.id.tv_more_movies) {
            Intent intent = new Intent(this, FilmChronologyActivity.class);
            intent.putExtra("personId", personId);
            startActivity(intent);
        } else if (view.getId() == R.id.ll_hot_top) {
            Intent intent = new Intent(this, PopularActivity.class);
            intent.putExtra("TAB", "tab_popular_person");
            startActivity(intent);
        }
    }

    /**
     * Passes results to the Tencent SDK through onActivityResultData, with a listener whose three
     * callbacks ignore the outcome.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Tencent.onActivityResultData(requestCode, resultCode, data, new IUiListener() {
            @Override
            public void onComplete(Object o) {

            }

            @Override
            public void onError(UiError uiError) {

            }

            @Override
            public void onCancel() {

            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
