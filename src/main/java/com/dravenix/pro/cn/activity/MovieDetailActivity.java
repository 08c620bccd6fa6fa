/*
 * Shows the detail screen for one film or series, chosen by the "movie_id" intent extra.
 * onRequestData fetches the detail record, and its success handler fills the title bar, header
 * widgets, release-state widgets and company rows. setMovieDetailInfoValue then chains a credits
 * request, whose callbacks fill the crew views and dismiss the loading dialog opened at the start.
 * The isScreen flag is taken from the detail record before the credits request is sent, and it
 * decides whether the box-office analysis fragment and the horizontal crew view appear. Taps on
 * the rating/estimate bar branch on the label text that the release-state logic wrote. They lead
 * either to a grading screen or to a picker that submits a box-office estimate and later opens the
 * estimate screen through a delayed Handler message.
 */
package com.dravenix.pro.cn.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.library.autolayout.AutoLinearLayout;
import com.library.autolayout.AutoRelativeLayout;
import com.library.pickers.common.LineConfig;
import com.library.pickers.listeners.OnItemPickListener;
import com.library.pickers.listeners.OnSingleWheelListener;
import com.library.pickers.picker.SinglePicker;
import com.dravenix.pro.R;
import com.dravenix.pro.api.APIConstant;
import com.dravenix.pro.bean.CreditsBean;
import com.dravenix.pro.bean.MovieBoxEstimateScopesBean;
import com.dravenix.pro.bean.MovieDetailBean;
import com.dravenix.pro.bean.MovieRatingBean;
import com.dravenix.pro.bean.RatingResultBean;
import com.dravenix.pro.cn.ProApplication;
import com.dravenix.pro.cn.fragment.TicketOfficeAnalysisFragment;
import com.dravenix.pro.cn.view.FlushScrollView;
import com.dravenix.pro.cn.view.MovieHorizontalWorkerView;
import com.dravenix.pro.cn.view.MovieVerticalWorkerView;
import com.dravenix.pro.cn.viewbean.CastViewBean;
import com.dravenix.pro.cn.viewbean.MoviePublishBean;
import com.dravenix.pro.utils.DialogUtils;
import com.dravenix.pro.widgets.BaseTitleView;
import com.dravenix.pro.widgets.ShareView;
import com.dravenix.pro.widgets.TitleOfNormalView;
import com.pridevik.frame.BaseActivity;
import com.pridevik.frame.BaseFragment;
import com.pridevik.managers.ImageManager;
import com.pridevik.nohttpjson.NetJSONManager;
import com.pridevik.nohttpjson.NetResponseListener;
import com.pridevik.utils.DateUtil;
import com.pridevik.utils.FrameConstant;
import com.pridevik.utils.GlideRoundedCornersTransformation;
import com.pridevik.utils.TextUtil;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;
import com.yolanda.nohttp.rest.Request;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 描述 电影、剧集详情
 */
public class MovieDetailActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Set from the "movie_id" extra in onInitVariable, with 0 as the fallback when the extra is
     * absent; onRequestData sends nothing for 0. The value is sent as movieId on the detail,
     * credits, rating and estimate requests and is forwarded as "movie_id" to every screen
     * launched from here.
     */
    public int keyMovieId = 0;

    private MovieHorizontalWorkerView horizontalWorkerView;
    private MovieVerticalWorkerView verticalWorkerView;
    /**
     * Header widgets filled by setMovieDetailInfoValue. tvMovieName's text is also read back by
     * the scroll listener and by the compare action, so both see an empty string until the detail
     * request succeeds.
     */
    private TextView tvMovieName, tvMovieYear, tvMovieDetailRuntime, tvMovieDetailScore;
    private TextView tvMovieDetailType, tvMovieDetailReleaseDatePrecision, tvMovieDetailHotList;
    private ImageView ivMovieDetailImage, ivBgHaiBao;//电影图片、背景
    private TextView boxTipsTv;//票房数据更新时间提示

    //影院版：电影详情
    private AutoRelativeLayout llPublishCompany, llMadeCompany;
    /**
     * Wrapper around both company rows. updateCompanyInfo makes it GONE when neither row is
     * visible, and the detail callback hides it directly when the record has no companies at all.
     */
    private AutoLinearLayout llMadePublishCompany;
    private View viewLine;
    private TextView productionCompanyTv;
    private TextView issuingCompanyTv;
    /**
     * Its text is set by setMovieDetailInfoValue to either the comment-and-rating label or the
     * box-office-estimate label. onClick compares the text against those same two resource strings
     * to pick a request, so the two strings must stay distinct.
     */
    private TextView ratingAndBoxofficeTv;
    private TextView audienceTv;
    /**
     * managerRateTv's label also acts as a state marker: onClick opens the estimate screen only
     * while it holds the unreleased-format label written for films whose release date is still
     * ahead.
     */
    private TextView managerEstimateTv;
    private TextView managerRateTv;
    private TextView managerRatingValueTv;

    /**
     * tvMovieDetailClick opens MovieInfoActivity; companyMoreLine is shown or hidden together with
     * the company block.
     */
    private View tvMovieDetailClick, companyMoreLine;// bar评论,公司跳转
    /**
     * Hidden while the detail request runs and shown on success. Its vertical offset drives the
     * title bar's opacity, and it is also the view handed to ShareView.
     */
    private FlushScrollView scrollView;
    /**
     * The header whose measured height sets the scroll range over which the title bar fades in.
     */
    private AutoRelativeLayout relHeadMovieDetail;
    private TitleOfNormalView titleOfNormalView;

    private TextView versionTv;//版本

    /**
     * Created again on every share tap; the previous instance is destroyed first so only one
     * action sheet exists.
     */
    private ShareView shareView;

    /**
     * Visible only while isScreen is true when the credits response arrives.
     */
    private View actorSpliteBar;

    /**
     * Built from the credits response by getActorData; null when the cast or its items are
     * missing, and reset to null in onDestroy.
     */
    public List<CastViewBean> actorList;

    private TextView copyRightTv;

    /**
     * Entries from crew groups whose title matches the tickets_leading string; null or empty lists
     * count as "no directors" when deciding whether the horizontal crew view shows.
     */
    private List<CastViewBean> directorViewList;
    /**
     * Every crew entry flattened by getStaffData, so director entries appear here as well as in
     * directorViewList.
     */
    public List<CastViewBean> staffList;

    //是否可以显示票房数据
    private boolean isScreen = true;
    /**
     * Release date from the detail record, forwarded as "release_date" to the compare screen; it
     * stays empty if the compare action is used before the detail loads.
     */
    public String realseDate = "";
    /**
     * Current title-bar opacity in the range 0 to 1, written in initView and by the scroll
     * listener.
     */
    private float alpha = 0;

    /**
     * Static, so the lists are shared by every instance of this activity and outlive any one of
     * them. setCompanyData clears and refills them on each detail response, and onDestroy nulls
     * them. The company click starts MovieMadePublishActivity with no extras.
     */
    public static List<MoviePublishBean> madeList;
    public static List<MoviePublishBean> publishList;
    /**
     * Chinese title from the detail record, forwarded as "movie_name" to the grading and estimate
     * screens.
     */
    public String movieName = "";

    /**
     * Request code passed to startActivityForResult when the grading screen is opened.
     */
    private int requestToRating = 1002;

    @Override
    protected void onInitVariable() {
        // Runs before onRequestData reads the id; a missing extra yields 0.
        keyMovieId = this.getIntent().getIntExtra("movie_id", 0);
    }

    @Override
    protected void onInitView(Bundle savedInstanceState) {
        // The layout has to be set before initView, because every findViewById there depends on
        // it. Listeners are attached only after the views are bound.
        setContentView(R.layout.act_movie_detail);
        initView();
        setOnScrollListener();
        setOnClickListener();
    }

    /**
     * 设置滑动监听
     */
    private void setOnScrollListener() {
        // Fades the title bar in as the header scrolls away. Example: with a header height of 400,
        // half is 200. At y=100 alpha is 0.5, so the logo stays and the title is hidden. At y=180
        // alpha is 0.9, which is above 0.8, so the logo goes and the movie name is shown as the
        // title.
        scrollView.setScrollViewListener(new FlushScrollView.ScrollViewListener() {
            @Override
            public void onScrollChanged(FlushScrollView scrollView, int x, int y, int oldx, int oldy) {
                // Skipped until the header has been laid out with a positive height, so the range
                // below is never computed from an unmeasured view.
                if (relHeadMovieDetail != null && relHeadMovieDetail.getHeight() > 0) {
                    int heightTop = (int) relHeadMovieDetail.getHeight();
                    String titleText = tvMovieName.getText().toString().trim();
                    if (y < heightTop) {
                        // heightTop / 2 is integer division done before the float division, so
                        // full opacity is reached at half the header height; the next line clamps
                        // the result into 0..1.
                        alpha = (float) y / (heightTop / 2);
                        alpha = alpha < 0 ? 0 : (alpha > 1 ? 1 : alpha);
                        titleOfNormalView.setAlpha(alpha);
                        if (alpha > 0.8) {
                            titleOfNormalView.setLogoVisibility(false);
                            titleOfNormalView.setTitleLabel(titleText);
                            titleOfNormalView.setTitleVisibility(true);
                        } else {
                            titleOfNormalView.setLogoVisibility(true);
                            titleOfNormalView.setTitleVisibility(false);
                        }
                    } else {
                        // Past the header the bar is forced opaque; logo and title visibility keep
                        // whatever the last in-range scroll set.
                        titleOfNormalView.setAlpha(1f);
                    }
                }
            }
        });
    }

    /**
     * 初始化布局结构
     */
    private void initView() {
        scrollView = (FlushScrollView) findViewById(R.id.scrollView);
        // Starts the page at its top edge.
        scrollView.fullScroll(View.FOCUS_UP);
        View viewNav = findViewById(R.id.nav);
        // The title bar reports share, compare and back actions through this listener; any other
        // action type is ignored.
        titleOfNormalView = new TitleOfNormalView(this, viewNav, null, BaseTitleView.TitleType.TITLE_BACK_LOGO_SHARE_COMPARE, new BaseTitleView.ITitleViewActionListener() {
            @Override
            public void onEvent(BaseTitleView.ActionType actionEnum) {
                if (actionEnum == BaseTitleView.ActionType.TYPE_SHARE) {
                    if (shareView != null) {
                        // The old share view is torn down before a new one is built, so repeated
                        // taps don't stack action sheets.
                        shareView.destroy();
                    }
                    shareView = new ShareView(MovieDetailActivity.this, scrollView);
                    shareView.showActionSheet();
                } else if (actionEnum == BaseTitleView.ActionType.TYPE_COMPARE) {
                    // The compare screen gets the id, the title as currently displayed and the
                    // stored release date; before the detail loads, the last two are empty.
                    Intent mIntent = new Intent(MovieDetailActivity.this, ShowDownActivity.class);
                    mIntent.putExtra("movie_id", MovieDetailActivity.this.keyMovieId);
                    mIntent.putExtra("movie_name", MovieDetailActivity.this.tvMovieName.getText().toString().trim());
                    mIntent.putExtra("release_date", MovieDetailActivity.this.realseDate);
                    startActivity(mIntent);
                } else if (actionEnum == BaseTitleView.ActionType.TYPE_BACK) {
                    finish();
                }
            }
        });
        // alpha is still 0 here, so the bar starts transparent over the header until scrolling or
        // updateTitle changes it.
        titleOfNormalView.setAlpha(alpha);
        titleOfNormalView.setTitleLabel("");
        relHeadMovieDetail = (AutoRelativeLayout) findViewById(R.id.rel_head_movie_detail);


        //电影公司
        llMadeCompany = (AutoRelativeLayout) findViewById(R.id.production_company_layout);
        llPublishCompany = (AutoRelativeLayout) findViewById(R.id.issuing_company_layout);
        // Both company rows route to onClick, where they share one case and open the same screen.
        llMadeCompany.setOnClickListener(this);
        llPublishCompany.setOnClickListener(this);
        viewLine = findViewById(R.id.view_middle_line);
        versionTv = (TextView) findViewById(R.id.version);

        llMadePublishCompany = (AutoLinearLayout) findViewById(R.id.company_layout);

        tvMovieDetailClick = findViewById(R.id.tv_movie_detail_more);
        companyMoreLine = findViewById(R.id.company_scan_more_line);
        horizontalWorkerView = (MovieHorizontalWorkerView) findViewById(R.id.movie_horizontal_worker);
        verticalWorkerView = (MovieVerticalWorkerView) findViewById(R.id.movie_vertical_worker);
        tvMovieName = (TextView) findViewById(R.id.tv_movie_name);
        tvMovieYear = (TextView) findViewById(R.id.tv_movie_year);
        ivMovieDetailImage = (ImageView) findViewById(R.id.iv_movie_detail_image);
        tvMovieDetailRuntime = (TextView) findViewById(R.id.tv_movie_detail_runtime);
        tvMovieDetailScore = (TextView) findViewById(R.id.tv_score);
        tvMovieDetailHotList = (TextView) findViewById(R.id.tv_movie_detail_hot_list);
        tvMovieDetailType = (TextView) findViewById(R.id.tv_movie_detail_type);
        tvMovieDetailReleaseDatePrecision = (TextView) findViewById(R.id.tv_movie_detail_release_date_precision);
        ivBgHaiBao = (ImageView) findViewById(R.id.iv_bg_haibao);
        boxTipsTv = (TextView) findViewById(R.id.box_tips);
        copyRightTv = (TextView) findViewById(R.id.box_copyright);
        copyRightTv.setText(ProApplication.getInstance().getString(R.string.box_copy_right));
        copyRightTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogUtils.makeToast(MovieDetailActivity.this, "channel is " + FrameConstant.baiduChannel);
            }
        });

        //公司标题
        TextView companyTitle = (TextView) findViewById(R.id.production_company_title);
        companyTitle.setText(ProApplication.getInstance().getString(R.string.made_company));
        // The local variable is reused to set the second company title.
        companyTitle = (TextView) findViewById(R.id.issuing_company_title);
        companyTitle.setText(ProApplication.getInstance().getString(R.string.publish_company));

        //公司名
        productionCompanyTv = (TextView) findViewById(R.id.production_company_name);
        issuingCompanyTv = (TextView) findViewById(R.id.issuing_company_name);

        //会员
        ratingAndBoxofficeTv = (TextView) findViewById(R.id.rating_and_boxoffice);
        // The tap is dispatched in onClick by the label text this view currently holds.
        ratingAndBoxofficeTv.setOnClickListener(this);

        audienceTv = (TextView) findViewById(R.id.audienceTv);
        audienceTv.setText(ProApplication.getInstance().getString(R.string.audience_rating));

        managerRateTv = (TextView) findViewById(R.id.manager_rating_tv);
        managerRatingValueTv = (TextView) findViewById(R.id.manager_rating_value);
        managerEstimateTv = (TextView) findViewById(R.id.boxoffice_value);
        // The rating label and the estimate value share one case in onClick, so tapping either has
        // the same effect.
        managerRateTv.setOnClickListener(this);
        managerEstimateTv.setOnClickListener(this);

        actorSpliteBar = findViewById(R.id.actor_splite_bar);

        //fragment
        FragmentManager fragmentManager = getSupportFragmentManager();
        // Places the box-office analysis fragment into frl_analysis_content after passing it this
        // activity as context. commitAllowingStateLoss does not throw if state has already been
        // saved, at the cost of the transaction possibly being lost on restore.
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        BaseFragment fragment = new TicketOfficeAnalysisFragment();
        fragment.setContext(this);
        fragmentTransaction.replace(R.id.frl_analysis_content, fragment);
        fragmentTransaction.commitAllowingStateLoss();
    }

    /**
     * Public entry point for the box-office update-time note. A null or empty time leaves the
     * current text, and the call is ignored before boxTipsTv is bound. Example: a time of "10:00"
     * is inserted into the box_tip format string.
     */
    public void setBoxTipsUpdateTime(String time) {
        if (this.boxTipsTv == null) {
            return;
        }
        if (!TextUtils.isEmpty(time)) {
            this.boxTipsTv.setText(String.format(ProApplication.getInstance().getResources().getString(R.string.box_tip), time));
        }
    }

    private void setOnClickListener() {
        // The "more" button and the hot-list label both dispatch through onClick.
        tvMovieDetailClick.setOnClickListener(this);
        tvMovieDetailHotList.setOnClickListener(this);

    }

    @Override
    protected void onRequestData() {
        // With id 0 nothing is requested, and the screen stays as initView left it.
        if (keyMovieId != 0) {
            // The loading dialog opened here is dismissed by the detail request's null or failure
            // branches. Otherwise it stays up until the credits callbacks triggered from
            // setMovieDetailInfoValue dismiss it. The scroll view stays hidden until data arrives.
            DialogUtils.showLoadingDataEmptyLayout(this, R.id.view_empty_celebrate, false);// 首次加载电影数据时不显示暂无数据布局，不居中显示加载数据布局
            DialogUtils.showLoadingDialog(this);
            scrollView.setVisibility(View.GONE);
            sendGetMovieDetailRequest(keyMovieId);
        }
    }

    /**
     * 获取电影详情
     *
     * @param movieId
     */
    private void sendGetMovieDetailRequest(final int movieId) {
        // movieId is sent as an int. The response is parsed as MovieDetailBean, and the request is
        // tagged with this activity's hashCode.
        Request<String> request = NetJSONManager.get(APIConstant.GET_MOVIE_DETAIL);
        request.add("movieId", movieId);
        NetJSONManager.getInstance().add(request, new NetResponseListener<MovieDetailBean>() {
            @Override
            public void onSucceed(MovieDetailBean bean) {
                // An empty body ends loading, keeps the bar opaque without share or compare, and
                // shows the empty layout with its flag set to true.
                if (bean == null) {
                    DialogUtils.dismissLoadingDialog();
                    updateTitle(false);
                    DialogUtils.showLoadingDataEmptyLayout(MovieDetailActivity.this, R.id.view_empty_celebrate, true);
                    return;
                }
                // The title bar is updated and the scroll view shown before the fields are filled.
                // Filling the fields also sends the credits request, and company rows come last.
                updateTitle(true);
                scrollView.setVisibility(View.VISIBLE);
                setMovieDetailInfoValue(bean);

                // Stored for the intents that the grading and estimate flows start later.
                movieName = bean.getTitleCn();

                List<MovieDetailBean.CompaniesBean> companies = bean.getCompanies();
                // A null or empty company list hides the company block and its divider without
                // touching the static lists.
                if (bean.getCompanies() != null && bean.getCompanies().size() > 0) {
                    setCompanyData(companies);
                } else {
                    llMadePublishCompany.setVisibility(View.GONE);
                    companyMoreLine.setVisibility(View.GONE);
                }

            }

            @Override
            public void onFailed(String url, Object tag, Exception e, int responseCode, long networkMillis) {
                DialogUtils.dismissLoadingDialog();
                updateTitle(false);
                // The retry listener captures movieId, so each tap resends the same detail
                // request.
                DialogUtils.showLoadingFailedLayout(MovieDetailActivity.this, R.id.view_network_unavailable, new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        sendGetMovieDetailRequest(movieId);
                    }
                });
            }
        }, MovieDetailBean.class, hashCode());
    }

    /**
     * Share icon and compare text appear only with data. Alpha 0 on success lets the scroll
     * listener fade the bar in, while alpha 1 on failure keeps the back button visible over the
     * error layout.
     */
    private void updateTitle(boolean isShow) {
        titleOfNormalView.setShareIconVisibility(isShow);
        if (isShow) {
            titleOfNormalView.setCompareTextVisibility(true);
            titleOfNormalView.setAlpha(0f);
        } else {
            titleOfNormalView.setCompareTextVisibility(false);
            titleOfNormalView.setAlpha(1f);
        }
    }

    /**
     * Splits company groups into made and publish lists by comparing each group's Chinese title
     * with the made_company and publish_company strings; groups with other titles are skipped. In
     * each group the first entry gets showTitle and the last gets showLine, and a single entry
     * gets both. Example: a made group with three items yields the first titled, the second plain
     * and the third lined.
     */
    private void setCompanyData(List<MovieDetailBean.CompaniesBean> companiesBeans) {
        if (companiesBeans == null) {
            return;
        }
        // The static lists are created on first use and cleared each time, so repeated responses
        // replace rather than append.
        if (madeList == null) {
            madeList = new ArrayList<>();
        }
        madeList.clear();

        if (publishList == null) {
            publishList = new ArrayList<>();
        }
        publishList.clear();
        for (MovieDetailBean.CompaniesBean companiesBean : companiesBeans) {
            if (getResources().getString(R.string.made_company).equals(companiesBean.getTitleCn())) {
                int size = companiesBean.getItems().size();
                for (int i = 0; i < size; i++) {
                    MovieDetailBean.CompaniesBean.ItemsBean itemsBean = companiesBean.getItems().get(i);
                    MoviePublishBean bean = new MoviePublishBean();
                    bean.setTitle(companiesBean.getTitleCn());
                    if (i == 0) {
                        bean.setShowTitle(true);
                    }
                    bean.setCompanyId(String.valueOf(itemsBean.getCompanyId()));
                    bean.setName(itemsBean.getNameCn());
                    bean.setLocation(itemsBean.getLocationCn());
                    if (i == size - 1) {
                        bean.setShowLine(true);
                    }
                    madeList.add(bean);
                }
            } else if (getResources().getString(R.string.publish_company).equals(companiesBean.getTitleCn())) {
                int size = companiesBean.getItems().size();
                for (int i = 0; i < size; i++) {
                    MovieDetailBean.CompaniesBean.ItemsBean itemsBean = companiesBean.getItems().get(i);
                    MoviePublishBean bean = new MoviePublishBean();
                    bean.setTitle(companiesBean.getTitleCn());
                    if (i == 0) {
                        bean.setShowTitle(true);
                    }
                    bean.setCompanyId(String.valueOf(itemsBean.getCompanyId()));
                    bean.setName(itemsBean.getNameCn());
                    bean.setLocation(itemsBean.getLocationCn());
                    // Only publish entries carry the note text.
                    bean.setNote(itemsBean.getNoteCn());
                    if (i == size - 1) {
                        bean.setShowLine(true);
                    }
                    publishList.add(bean);
                }
            }
        }
        // Hands the freshly filled static lists to the row binder.
        updateCompanyInfo(madeList, publishList);
    }

    /**
     * 更新公司信息
     *
     * @param madeList
     * @param publishList
     */
    private void updateCompanyInfo(List<MoviePublishBean> madeList, List<MoviePublishBean> publishList) {
        if (madeList != null && madeList.size() != 0 || madeList != null || publishList.size() != 0) {
            llMadePublishCompany.setVisibility(View.VISIBLE);
        } else {
            llMadePublishCompany.setVisibility(View.INVISIBLE);
            return;
        }

        // Only the first made company's name is shown, and an empty name leaves the previous text.
        // The full list is reached through the company screen.
        if (madeList != null && madeList.size() > 0) {
            MoviePublishBean bean = madeList.get(0);

            if (!TextUtils.isEmpty(bean.getName())) {
                productionCompanyTv.setText(bean.getName());
            }
            llMadeCompany.setVisibility(View.VISIBLE);
        } else {
            // The middle divider is hidden whenever either row is missing, since it only separates
            // two visible rows.
            viewLine.setVisibility(View.GONE);
            llMadeCompany.setVisibility(View.GONE);
        }

        //以哪个存在来判断？TODO
        if (madeList != null && publishList.size() > 0) {
            MoviePublishBean bean = publishList.get(0);

            if (!TextUtils.isEmpty(bean.getName())) {
                issuingCompanyTv.setText(bean.getName());
            }
            llPublishCompany.setVisibility(View.VISIBLE);
        } else {
            viewLine.setVisibility(View.GONE);
            llPublishCompany.setVisibility(View.GONE);
        }

        // This final check overrides the earlier visibility: the block and its divider disappear
        // only when both rows are GONE and are otherwise shown.
        if (llMadeCompany.getVisibility() == View.GONE && llPublishCompany.getVisibility() == View.GONE) {
            llMadePublishCompany.setVisibility(View.GONE);
            companyMoreLine.setVisibility(View.GONE);
        } else {
            llMadePublishCompany.setVisibility(View.VISIBLE);
            companyMoreLine.setVisibility(View.VISIBLE);
        }

    }

    /**
     * 获取电影演员数据
     *
     * @param movieId
     */
    private void sendGetMovieActorRequest(final int movieId) {
        // Credits request for the same movie. Both of its callbacks dismiss the loading dialog,
        // which is where the first-load dialog normally closes.
        Request<String> request = NetJSONManager.get(APIConstant.GET_CREDITS);
        request.add("movieId", movieId);
        NetJSONManager.getInstance().add(request, new NetResponseListener<CreditsBean>() {
            @Override
            public void onSucceed(CreditsBean bean) {
                DialogUtils.dismissLoadingDialog();
                // An empty body shows the empty layout in the crew area only when isScreen is
                // false; otherwise the crew views are left as they were.
                if (bean == null) {
                    // 演职人员子布局显示暂无数据布局
                    if (!isScreen) {
                        verticalWorkerView.setVisibility(View.GONE);
                        DialogUtils.showLoadingDataEmptyLayout(MovieDetailActivity.this, R.id.child_view_empty_celebrate, true);
                    }
                    return;
                }
                // All three lists come from one response. Crew feeds both the director and staff
                // lists, and cast feeds the actor list.
                directorViewList = getDirectorData(bean);
                actorList = getActorData(bean);
                staffList = getStaffData(bean);


                // Existing child views are cleared before repopulating, so a later response does
                // not add duplicates.
                horizontalWorkerView.removeViewAll();

                // The horizontal view is hidden when both actors and directors are empty, even if
                // staff exist. Otherwise it follows isScreen.
                if ((actorList == null || actorList.size() == 0) && (directorViewList == null || directorViewList.size() == 0)) {
                    horizontalWorkerView.setVisibility(View.GONE);
                } else {
                    horizontalWorkerView.setVisibility(isScreen ? View.VISIBLE : View.GONE);
                }
                actorSpliteBar.setVisibility(isScreen ? View.VISIBLE : View.GONE);
                // The lists are handed over even when the view is hidden, and any of them may be
                // null.
                horizontalWorkerView.setDirector(directorViewList);
                horizontalWorkerView.setActor(actorList);
                horizontalWorkerView.setStaff(staffList);

            }

            @Override
            public void onFailed(String url, Object tag, Exception e, int responseCode, long networkMillis) {
                // On failure both crew views are hidden and a network-failure toast is shown.
                DialogUtils.dismissLoadingDialog();
                horizontalWorkerView.setVisibility(View.GONE);
                verticalWorkerView.setVisibility(View.GONE);
                DialogUtils.makeToast(MovieDetailActivity.this, getString(R.string.loading_network_fail));
            }
        }, CreditsBean.class, hashCode());

    }

    /**
     * Flattens every crew group into one list in group order, giving each group's first entry
     * showTitle and its last entry showLine. Example: groups of 2 and 1 items yield three entries:
     * titled, lined, and titled-and-lined. A null crew list returns null.
     */
    private List<CastViewBean> getStaffData(CreditsBean bean) {
        if (bean.getCrew() == null) {
            return null;
        }
        List<CastViewBean> list = new ArrayList<>();
        if (bean.getCrew() == null) {
            return null;
        }
        int sizeMainRole = bean.getCrew().size();
        for (int i = 0; i < sizeMainRole; i++) {
            CreditsBean.CrewBean crewBean = bean.getCrew().get(i);

            int size = crewBean.getItems().size();
            for (int j = 0; j < size; j++) {
                CreditsBean.CrewBean.ItemsBean itemsBean = crewBean.getItems().get(j);
                CastViewBean castViewBean = new CastViewBean();
                castViewBean.setTitleCn(crewBean.getTitleCn());
                if (j == 0) {
                    castViewBean.setShowTitle(true);
                } else {
                    castViewBean.setShowTitle(false);
                }
                castViewBean.setPersonId(itemsBean.getPersonId());
                castViewBean.setNameCn(itemsBean.getNameCn());
                castViewBean.setImgUrl(itemsBean.getImage());
                if (j == size - 1) {
                    castViewBean.setShowLine(true);
                }
                list.add(castViewBean);
            }
        }
        return list;
    }

    /**
     * Reads the single cast group; each entry carries its role text and only the first has
     * showTitle. No entry sets showLine. A null cast or null items returns null.
     */
    private List<CastViewBean> getActorData(CreditsBean bean) {
        if (bean.getCast() == null) {
            return null;
        }
        List<CastViewBean> list = new ArrayList<>();

        CreditsBean.CastBean castBean = bean.getCast();
        if (castBean.getItems() == null) {
            return null;
        }
        int size = castBean.getItems().size();
        for (int i = 0; i < size; i++) {
            CreditsBean.CastBean.ItemsBean itemsBean = castBean.getItems().get(i);
            CastViewBean castViewBean = new CastViewBean();
            castViewBean.setTitleCn(castBean.getTitleCn());
            if (i == 0) {
                castViewBean.setShowTitle(true);
            } else {
                castViewBean.setShowTitle(false);
            }
            castViewBean.setPersonId(itemsBean.getPersonId());
            castViewBean.setNameCn(itemsBean.getNameCn());
            castViewBean.setImgUrl(itemsBean.getImage());
            castViewBean.setRoleCn(itemsBean.getRoleCn());
            list.add(castViewBean);
        }
        return list;
    }

    /**
     * Keeps only crew groups whose title equals the tickets_leading string. No match returns an
     * empty list. A matching group with null items returns null, dropping entries already added
     * from earlier groups.
     */
    private List<CastViewBean> getDirectorData(CreditsBean bean) {
        if (bean.getCrew() == null) {
            return null;
        }
        List<CastViewBean> list = new ArrayList<>();
        for (CreditsBean.CrewBean crewBean : bean.getCrew()) {
            if (getResources().getString(R.string.tickets_leading).equals(crewBean.getTitleCn())) {
                if (crewBean.getItems() == null) {
                    return null;
                }
                int size = crewBean.getItems().size();
                for (int i = 0; i < size; i++) {
                    CreditsBean.CrewBean.ItemsBean itemsBean = crewBean.getItems().get(i);
                    CastViewBean castViewBean = new CastViewBean();
                    castViewBean.setTitleCn(crewBean.getTitleCn());
                    if (i == 0) {
                        castViewBean.setShowTitle(true);
                    }

                    castViewBean.setPersonId(itemsBean.getPersonId());
                    castViewBean.setNameCn(itemsBean.getNameCn());
                    castViewBean.setImgUrl(itemsBean.getImage());
                    if (i == size - 1) {
                        castViewBean.setShowLine(true);
                    }
                    list.add(castViewBean);
                }
            }
        }
        return list;
    }

    /**
     * Every click listener set to this activity lands here and is routed by view id.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_movie_detail_more:
                // The "more" button is marked selected before the info screen opens.
                tvMovieDetailClick.setSelected(true);
                Intent mIntent = new Intent(MovieDetailActivity.this, MovieInfoActivity.class);
                mIntent.putExtra("movie_id", keyMovieId);
                startActivity(mIntent);
                break;
            case R.id.tv_movie_detail_hot_list:
                // The hot-list label opens the popular screen with the "tab_popular_film" TAB
                // extra.
                mIntent = new Intent(MovieDetailActivity.this, PopularActivity.class);
                mIntent.putExtra("TAB", "tab_popular_film");
                startActivity(mIntent);
                break;
            case R.id.issuing_company_layout:
            case R.id.production_company_layout:
                startActivity(new Intent(this, MovieMadePublishActivity.class));
                break;
            case R.id.rating_and_boxoffice:
                // The bar's text decides the action: the rating label starts the grading flow, the
                // estimate label starts the picker, and any other text does nothing.
                String ratingAndEstimate = ratingAndBoxofficeTv.getText().toString().trim();
                if (ratingAndEstimate.equals(ProApplication.getInstance().getString(R.string.comment_and_rating_fix))) {
                    requestMovieRatingInfo();
                } else if (ratingAndEstimate.equals(ProApplication.getInstance().getString(R.string.boxoffice_estimate))) {
                    requestMovieBoxEstimateScopes();
                }
                break;
            case R.id.manager_rating_tv:
            case R.id.boxoffice_value:
                String rating = managerRateTv.getText().toString().trim();
                // Formatting boxoffice_estimate_format with an empty argument reproduces the label
                // written for unreleased films. The released-film label doesn't match, so a tap
                // then does nothing.
                if (rating.equals(String.format(ProApplication.getInstance().getString(R.string.boxoffice_estimate_format), ""))) {
                    jumpToEstimateActivity();
                }
                break;
        }
    }

    /**
     * Opens the estimate screen with the stored title and id; reached from a tap and from the
     * delayed Handler message after a submitted estimate.
     */
    private void jumpToEstimateActivity() {
        Intent intent = new Intent(MovieDetailActivity.this, MovieBoxofficeEstimateActivity.class);
        intent.putExtra("movie_name", movieName);
        intent.putExtra("movie_id", keyMovieId);
        startActivity(intent);
    }

    /**
     * Fetches the user's rating state with the id sent as a string, then opens the grading screen
     * for a result with the response attached.
     */
    private void requestMovieRatingInfo() {
        DialogUtils.showLoadingDialog(MovieDetailActivity.this);
        Request<String> request = NetJSONManager.get(APIConstant.GET_MOVIE_RATING);
        request.add("movieId", String.valueOf(keyMovieId));
        NetJSONManager.getInstance().add(request, new NetResponseListener<MovieRatingBean>() {
            @Override
            public void onSucceed(MovieRatingBean bean) {
                DialogUtils.dismissLoadingDialog();
                if (bean != null) {
                    // A bizCode of 2 returns without opening anything; 1 and every other code fall
                    // through to the grading screen. A null body only closes the dialog.
                    switch (bean.getBizCode()) {
                        case 1:
                            break;

                        case 2:
                            //评论过
                            return;
                    }
                    Intent intent = new Intent(MovieDetailActivity.this, MovieGradeActivity.class);
                    intent.putExtra("movie_name", movieName);
                    intent.putExtra("movie_id", keyMovieId);
                    // The response object is passed whole as an extra, which Intent only accepts
                    // for Serializable or Parcelable values.
                    intent.putExtra("rating_info", bean);
                    startActivityForResult(intent, requestToRating);
                }
            }

            @Override
            public void onFailed(String url, Object tag, Exception e, int responseCode, long networkMillis) {
                // Failure prints the stack trace and closes the dialog without showing a message.
                e.printStackTrace();
                DialogUtils.dismissLoadingDialog();
            }
        }, MovieRatingBean.class, hashCode());
    }

    /**
     * 获取电影可选预估区间
     */
    private void requestMovieBoxEstimateScopes() {
        DialogUtils.showLoadingDialog(this);
        // This request carries no movie id; the scope list does not depend on which film is shown.
        Request<String> request = NetJSONManager.get(APIConstant.GET_MOVIE_BOX_ESTIMATE_SCOPES);
        NetJSONManager.getInstance().add(request, new NetResponseListener<MovieBoxEstimateScopesBean>() {
            @Override
            public void onSucceed(MovieBoxEstimateScopesBean bean) {
                DialogUtils.dismissLoadingDialog();
                if (bean != null) {
                    showBoxSelectView(bean);
                }
            }

            @Override
            public void onFailed(String url, Object tag, Exception e, int responseCode, long networkMillis) {
                e.printStackTrace();
                DialogUtils.dismissLoadingDialog();
            }
        }, MovieBoxEstimateScopesBean.class, hashCode());
    }

    /**
     * 展示可选预估列表
     */
    private void showBoxSelectView(MovieBoxEstimateScopesBean bean) {
        // Builds the picker items as a prompt at index 0 followed by each scope description, so
        // picker position i matches scope i-1. A null or empty scope list leaves the item list
        // empty, and the picker is still shown.
        List<MovieBoxEstimateScopesBean.ScopeListBean> boxEstimateList = bean.getScopeList();
        List<String> estimateList = new ArrayList<String>();
        int size = boxEstimateList == null ? 0 : boxEstimateList.size();
        if (boxEstimateList != null && size > 0) {
            estimateList.add(ProApplication.getInstance().getResources().getString(R.string.movie_estimate_select));
            for (int i = 0; i < size; i++) {
                estimateList.add(boxEstimateList.get(i).getScopeDesc());
            }
        }
        final SinglePicker<String> picker = new SinglePicker<String>(this, estimateList);
        picker.setCanLoop(false);//禁用循环
        picker.setLineVisible(true);
        //分隔线设置
        LineConfig config = new LineConfig();
        config.setVisible(false);//不显示线条
        picker.setLineConfig(config);
        picker.setShadowVisible(false);//不显示阴影
        picker.setWheelModeEnable(true);
        picker.setLabel("");
        picker.setWeightEnable(true);
        picker.setWeightWidth(0.5f);
        picker.setTextSize(60);
        // The prompt row starts selected whenever there are items.
        if (estimateList.size() > 0) {
            picker.setSelectedIndex(0);
        }
        picker.setSelectedTextColor(ContextCompat.getColor(this, R.color.color_4d5e73));
        picker.setUnSelectedTextColor(ContextCompat.getColor(this, R.color.color_664d5e73));
        // The submit button is disabled and greyed while the prompt row is under the wheel, and
        // enabled in the accent colour on any other row.
        picker.setOnSingleWheelListener(new OnSingleWheelListener() {
            @Override
            public void onWheeled(int index, String item) {
                TextView view = picker.getSubmitButton();
                view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                if (index == 0) {
                    view.setTextColor(ContextCompat.getColor(MovieDetailActivity.this, R.color.color_8799b0));
                    view.setEnabled(false);
                } else {
                    view.setEnabled(true);
                    view.setTextColor(ContextCompat.getColor(MovieDetailActivity.this, R.color.color_1587cd));
                }
            }
        });
        picker.setOnItemPickListener(new OnItemPickListener<String>() {
            @Override
            public void onItemPicked(int position, String item) {
                // Confirming on the prompt row is ignored and the picker stays open.
                if (position == 0) {
                    return;
                }
                picker.dismiss();
                // The picker position itself becomes estimateScopeCode. Example: scopes A and B
                // give the items prompt, A, B; picking B yields position 2 and sends "2".
                submitEstimate(position);
            }
        });
        picker.setTopLineColor(ContextCompat.getColor(this, R.color.color_e3e5ed));
        picker.setTopLineHeight(1);
        picker.show();
        TextView view1 = picker.getCancelButton();
        view1.setTextColor(ContextCompat.getColor(this, R.color.color_1587cd));
        view1.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        // The submit button starts disabled because the initial selection is the prompt; onWheeled
        // keeps it in step afterwards.
        TextView view2 = picker.getSubmitButton();
        view2.setTextColor(ContextCompat.getColor(this, R.color.color_8799b0));
        view2.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        view2.setEnabled(false);
    }

    /**
     * Sends the chosen picker position with the movie id, both as strings.
     */
    private void submitEstimate(int id) {
        DialogUtils.showLoadingDialog(this);
        Request<String> request = NetJSONManager.get(APIConstant.GET_SET_MOVIE_BOX_ESTIMATE);
        request.add("movieId", String.valueOf(keyMovieId));
        request.add("estimateScopeCode", String.valueOf(id));
        NetJSONManager.getInstance().add(request, new NetResponseListener<RatingResultBean>() {
            @Override
            public void onSucceed(RatingResultBean bean) {
                DialogUtils.dismissLoadingDialog();
                // Only bizCode 1 counts as success and shows the toast. Unless specialFilm equals
                // 1, message 1 is also queued 500 ms later, which opens the estimate screen.
                if (bean != null && bean.getBizCode() == 1) {
                    if(bean.getSpecialFilm() != 1) {
                        handler.sendEmptyMessageDelayed(1, 500);
                    }
                    DialogUtils.makeToast(MovieDetailActivity.this, ProApplication.getInstance().getString(R.string.submit_succeed));
                }
            }

            @Override
            public void onFailed(String url, Object tag, Exception e, int responseCode, long networkMillis) {
                DialogUtils.dismissLoadingDialog();
                e.printStackTrace();
            }
        }, RatingResultBean.class, hashCode());
    }

    /**
     * Created during construction on the activity's thread, so messages run on that thread's
     * looper. Only what==1 is handled, and onDestroy removes pending copies.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                jumpToEstimateActivity();
            }
        }
    };

    /**
     * 电影详情信息赋值
     *
     * @param bean
     */
    private void setMovieDetailInfoValue(MovieDetailBean bean) {
        // The title goes to both the header text and the title-bar label.
        tvMovieName.setText(bean.getTitleCn());
        titleOfNormalView.setTitleLabel(bean.getTitleCn());
        String versionStr = bean.getVersionCn();
        // The version label is shown only when present and is otherwise cleared and removed from
        // layout.
        if (!TextUtils.isEmpty(versionStr)) {
            versionTv.setText(versionStr);
            versionTv.setVisibility(View.VISIBLE);
        } else {
            versionTv.setText("");
            versionTv.setVisibility(View.GONE);
        }


        //判断影院版的上映
        if (!TextUtil.isEmpty(bean.getReleaseDateCn())) {
            // Today's date comes from DateUtil.getServiceTime and is formatted with the shared
            // sdf1 formatter. The release branch runs only when this string and the release string
            // are both ten characters long; otherwise the manager and bar views keep their layout
            // defaults.
            SimpleDateFormat formatter = DateUtil.sdf1;
            long curTime = DateUtil.getServiceTime(this);
            Date curDate = new Date(curTime);
            String curDateStr = formatter.format(curDate);
            String releaseDateStr = bean.getReleaseDateCn();
            if (curDateStr.length() == 10 && releaseDateStr.length() == 10 && !TextUtil.isEmpty(releaseDateStr)) {
                // The rating/estimate bar is visible only to logged-in users whose merchantType is
                // 1.
                if (ProApplication.getInstance().isLogin && ProApplication.getInstance().merchantType == 1) {
                    ratingAndBoxofficeTv.setVisibility(View.VISIBLE);
                } else {
                    ratingAndBoxofficeTv.setVisibility(View.GONE);
                }
                // A negative gap between the release date and today is treated as not yet
                // released.
                int gap = DateUtil.getGapCount2(DateUtil.getDateFromStr(releaseDateStr), DateUtil.getDateFromStr(curDateStr));
                if (gap < 0) {
                    isScreen = !isScreen;//未上映
                    findViewById(R.id.lla_shangying).setVisibility(View.GONE);
                    // This is the exact label that onClick compares against to allow the jump to
                    // the estimate screen.
                    managerRateTv.setText(String.format(ProApplication.getInstance().getString(R.string.boxoffice_estimate_format), ""));
                    managerRatingValueTv.setVisibility(View.GONE);
                    // The estimate value appears only when the record has one; otherwise both the
                    // label and the value are hidden.
                    if (!TextUtils.isEmpty(bean.getCinemaUserBoxEstimate())) {
                        managerEstimateTv.setText(bean.getCinemaUserBoxEstimate());
                        managerRateTv.setVisibility(View.VISIBLE);
                        managerEstimateTv.setVisibility(View.VISIBLE);
                    } else {
                        managerEstimateTv.setText("");
                        managerRateTv.setVisibility(View.GONE);
                        managerEstimateTv.setVisibility(View.GONE);
                    }
                    // The countdown is split into two digit boxes. Example: a gap of -15 shows "1"
                    // and "5", a gap of -7 shows "0" and "7", and a gap of -120 makes the
                    // countdown INVISIBLE while keeping its space.
                    String gapString = String.valueOf(Math.abs(gap));
                    if (Math.abs(gap) > 9 && Math.abs(gap) <= 99) {
                        findViewById(R.id.lla_no_shangying).setVisibility(View.VISIBLE);
                        ((TextView) findViewById(R.id.tv_movie_detail_day1)).setText(gapString.substring(0, 1));
                        ((TextView) findViewById(R.id.tv_movie_detail_day2)).setText(gapString.substring(1, 2));
                    } else if (Math.abs(gap) <= 9) {
                        findViewById(R.id.lla_no_shangying).setVisibility(View.VISIBLE);
                        ((TextView) findViewById(R.id.tv_movie_detail_day1)).setText("0");
                        ((TextView) findViewById(R.id.tv_movie_detail_day2)).setText(gapString);
                    } else {
                        findViewById(R.id.lla_no_shangying).setVisibility(View.INVISIBLE);
                    }
                    // This label makes the bar tap open the estimate picker.
                    ratingAndBoxofficeTv.setText(ProApplication.getInstance().getString(R.string.boxoffice_estimate));
                } else {
                    // Released films get the rating label instead. The estimate value is hidden,
                    // the rating shows only when present, and the bar tap is routed to grading.
                    managerRateTv.setText(ProApplication.getInstance().getResources().getString(R.string.movie_detail_manager_rating));
                    managerEstimateTv.setVisibility(View.GONE);
                    if (!TextUtils.isEmpty(bean.getCinemaUserRating())) {
                        managerRatingValueTv.setText(bean.getCinemaUserRating());
                        managerRateTv.setVisibility(View.VISIBLE);
                        managerRatingValueTv.setVisibility(View.VISIBLE);
                    } else {
                        managerRateTv.setVisibility(View.GONE);
                        managerRatingValueTv.setVisibility(View.GONE);
                    }
                    ratingAndBoxofficeTv.setText(ProApplication.getInstance().getString(R.string.comment_and_rating_fix));
                }
            }
        }

        // isScreen is taken from the record here, after the release branch and before the credits
        // request, so its callbacks and the analysis visibility below read this value.
        isScreen = bean.isIsGross();

        // The credits request is chained from here; its callbacks close the loading dialog opened
        // in onRequestData.
        sendGetMovieActorRequest(keyMovieId);

        tvMovieYear.setText(String.format(getString(R.string.movie_year), bean.getYear()));
        if (bean.getBackImage() != null) {
            // The background is loaded through the image proxy URL with a default placeholder.
            ImageManager.loadImage(MovieDetailActivity.this, FrameConstant.IMAGE_PROXY_URL, bean.getBackImage(), ivBgHaiBao,
                    R.mipmap.pic_headportrait_default_small, 750, 560);
        }
        realseDate = bean.getReleaseDateCn();
        // Missing type or release-precision text makes the label INVISIBLE, keeping its space in
        // the header.
        if (!TextUtil.isEmpty(bean.getTypeCn())) {
            tvMovieDetailType.setText(bean.getTypeCn());
        } else {
            tvMovieDetailType.setVisibility(View.INVISIBLE);
        }
        if (!TextUtil.isEmpty(bean.getReleaseShowCn())) {
            tvMovieDetailReleaseDatePrecision.setText(bean.getReleaseShowCn());
        } else {
            tvMovieDetailReleaseDatePrecision.setVisibility(View.INVISIBLE);
        }

        // The poster loads with rounded corners only when its URL is non-empty.
        if (!TextUtils.isEmpty(bean.getImage())) {
            ImageManager.loadConerImage(MovieDetailActivity.this,bean.getImage(), ivMovieDetailImage,
                    R.mipmap.pic_filmposter_default_big, 6, 0, GlideRoundedCornersTransformation.CornerType.ALL);
        }
        // A runtime of zero or less hides the runtime label; otherwise the Chinese runtime text is
        // shown.
        if (TextUtils.isEmpty(String.valueOf(bean.getRuntime()))
                || bean.getRuntime() <= 0) {
            tvMovieDetailRuntime.setVisibility(View.INVISIBLE);
        } else {
            tvMovieDetailRuntime.setText(String.valueOf(bean.getRuntimeCn()));
        }

        // A rating of exactly "0" is shown as "0.0". A missing rating hides both the score and the
        // audience label.
        if (!TextUtil.isEmpty(bean.getRating())) {
            String rating = bean.getRating();
            if (bean.getRating().equals("0")) {
                rating = "0.0";
            } else {
                rating = bean.getRating();
            }
            tvMovieDetailScore.setText(rating);
        } else {
            tvMovieDetailScore.setVisibility(View.GONE);
            audienceTv.setVisibility(View.GONE);
        }
        // An mtrend of 0 hides the hot-list label; otherwise the value is inserted into the
        // timepro_hot format.
        if (TextUtil.isEmpty(String.valueOf(bean.getMtrend()))
                || bean.getMtrend() == 0) {
            tvMovieDetailHotList.setVisibility(View.GONE);
        } else {
            tvMovieDetailHotList.setText(String.format(getString(R.string.timepro_hot), bean.getMtrend()));
        }
        // The analysis fragment's container follows isScreen.
        findViewById(R.id.frl_analysis_content).setVisibility(isScreen ? View.VISIBLE : View.GONE);
        scrollView.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onLoadData() {
    }

    @Override
    protected void onUnLoadData() {
    }

    @Override
    protected void reloadView() {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing message 1 stops a queued delayed jump from starting the estimate screen after
        // this activity is gone. Nulling the static company lists resets them for every instance.
        handler.removeMessages(1);
        actorList = null;
        directorViewList = null;
        staffList = null;
        madeList = null;
        publishList = null;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every result is forwarded to the share SDK's result handler, whose callbacks are empty.
        // No code here reacts to the grading request's result on its own.
        super.onActivityResult(requestCode, resultCode, data);
        // QQ分享结果回调
        Tencent.onActivityResultData(requestCode, resultCode, data, new IUiListener() {
            @Override
            public void onCancel() {
            }

            @Override
            public void onComplete(Object response) {
            }

            @Override
            public void onError(UiError error) {
            }
        });
    }
}
