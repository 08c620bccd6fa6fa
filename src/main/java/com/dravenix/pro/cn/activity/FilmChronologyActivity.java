/*
 * Shows one person's filmography as a year-grouped list, with a right-hand drawer for choosing the
 * sort order (release date or gross) and for filtering by profession and genre. requestData sends
 * a GET built from personId and the shared filter fields proType, genreType, field and sorted.
 * movieListCallBack hands the response to setData, which fills the film list through getMovieList
 * and both filter grids through getProFessionList. The drawer's confirm button copies the grid
 * selections into those fields, rewrites the summary label and requests again, while reset only
 * clears state. A profession or genre passed in the intent is applied to the first request and
 * response, then cleared.
 */
package com.dravenix.pro.cn.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import com.library.autolayout.AutoDrawerLayout;
import com.library.autolayout.AutoLinearLayout;
import com.library.autolayout.AutoRelativeLayout;
import com.library.xrecyclerview.XRecyclerView;
import com.dravenix.pro.R;
import com.dravenix.pro.api.APIConstant;
import com.dravenix.pro.bean.MovieOgraphiBean;
import com.dravenix.pro.cn.adapter.ChroAdapter;
import com.dravenix.pro.cn.adapter.FilmChroAdapter;
import com.dravenix.pro.cn.viewbean.ActorChroBean;
import com.dravenix.pro.cn.viewbean.ChroFimlBean;
import com.dravenix.pro.utils.DialogUtils;
import com.dravenix.pro.widgets.BaseTitleView;
import com.dravenix.pro.widgets.NotScrollRecyclerView;
import com.dravenix.pro.widgets.TitleOfNormalView;
import com.pridevik.frame.BaseActivity;
import com.pridevik.nohttpjson.NetJSONManager;
import com.pridevik.nohttpjson.NetResponseListener;
import com.yolanda.nohttp.rest.Request;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FilmChronologyActivity extends BaseActivity {
    private View titleView;
    private View filterLayout;
    private View filterLayoutFloating;
    private View filterViewFloating;
    private TextView sortTips;
    private TextView filtrate;
    private TextView sortTipsFloating;
    private TextView filtrateFloating;
    private XRecyclerView filmRecyclerView;
    private AutoDrawerLayout drawerLayout;
    private AutoRelativeLayout typeSortLayout;
    private TextView typeOfSort;
    private TextView sortByDate;
    private TextView sortByGross;
    private AutoLinearLayout btnLayout;
    private TextView reset;
    private TextView confirm;
    private AutoLinearLayout proLayout;
    private TextView proTv;
    private NotScrollRecyclerView recyclerPro;
    private AutoLinearLayout typeLayout;
    private TextView typeTv;
    private NotScrollRecyclerView recyclerType;
    private TextView typeUnfold;

    private View drawerRight;
    private FilmChroAdapter filmChroAdapter;
    /**
     * Passed to the constructors of both drawer adapters; setData fills the grids through their
     * addAll calls instead.
     */
    private ArrayList<ChroFimlBean> chroTypeList = new ArrayList<>();
    private ArrayList<ActorChroBean> actorChroBeenList = new ArrayList<>();
    /**
     * Built in initEvent and attached to filmRecyclerView in onInitView, so initEvent has to run
     * before addOnScrollListener.
     */
    private RecyclerView.OnScrollListener onScrollChangedListener;

    private Animation inAnimation;
    private Animation outAnimation;
    /**
     * isUp records the direction of the latest scroll movement, and lastIsup the direction acted
     * on at the last idle. They start unequal, so the first idle after a downward scroll already
     * plays the out-animation.
     */
    private boolean isUp = false;
    private boolean lastIsup = true;

    private static final int PAGESIZE = 10;
    /**
     * The genre grid shows at most this many items while collapsed; the type_unfold toggle expands
     * it to the full count.
     */
    private static final int MAXTYPENUM = 8;

    /**
     * 参数
     */
    private int personId;
    /**
     * These come from intent extras, where 0 or a missing value means no preselection. setData
     * zeroes typeId and proId after their first use.
     */
    private int typeId;
    private String typeName;
    private int proId;
    private String proName;

    @Override
    protected void onInitVariable() {
        Intent intent = getIntent();
        // The extra keys are all prefixed with "personId_" except personId itself, so the caller
        // has to use exactly these names.
        personId = intent.getIntExtra("personId", 0);
        typeId = intent.getIntExtra("personId_typeId", 0);
        typeName = intent.getStringExtra("personId_typeName");
        proId = intent.getIntExtra("personId_proId", 0);
        proName = intent.getStringExtra("personId_proName");

        // initEvent attaches listeners to both animations, so they must already be loaded here
        // before onInitView runs.
        inAnimation = AnimationUtils.loadAnimation(this, R.anim.down_in);
        outAnimation = AnimationUtils.loadAnimation(this, R.anim.down_out);
    }

    @Override
    protected void onInitView(Bundle savedInstanceState) {
        setContentView(R.layout.act_film_chronology);
        // Runs before any setOnClickListener call below, because onClickListener and
        // onScrollChangedListener are only assigned inside initEvent; wiring them earlier would
        // attach null listeners.
        initEvent();
        titleView = findViewById(R.id.title);
        // The result is set to OK up front, so the caller gets RESULT_OK no matter how the screen
        // is left.
        setResult(RESULT_OK);
        new TitleOfNormalView(this, titleView, getString(R.string.chro_film_title),
                BaseTitleView.TitleType.TITLE_BACK_TEXT, new BaseTitleView.ITitleViewActionListener() {
                    @Override
                    public void onEvent(BaseTitleView.ActionType actionType) {
                        switch (actionType) {
                            case TYPE_BACK:
                                finish();
                                break;
                            default:
                                break;
                        }
                    }
                }).setTitleBackGroundColor(ContextCompat.getColor(this, R.color.color_1587cd));

        drawerLayout = (AutoDrawerLayout) findViewById(R.id.drawer_layout);
        drawerLayout.setScrimColor(ContextCompat.getColor(this, R.color.color_644e5e73));
        drawerRight = findViewById(R.id.drawerRightView);

        // This header is inflated without a parent and added to the list in addHeaderView, so it
        // scrolls away with the films. The views found directly below belong to a fixed floating
        // copy of the same filter bar.
        View topView = LayoutInflater.from(this).inflate(R.layout.view_chro_film_header, null);
        filterLayout = topView.findViewById(R.id.filter_parentView);
        sortTips = (TextView) topView.findViewById(R.id.sort_tips);
        filtrate = (TextView) topView.findViewById(R.id.filtrate);


        filterLayoutFloating = findViewById(R.id.filter_parentView_floating);
        filterViewFloating = findViewById(R.id.filter_layout_floating);
        sortTipsFloating = (TextView) findViewById(R.id.sort_tips_floating);
        filtrateFloating = (TextView) findViewById(R.id.filtrate_floating);

        filmRecyclerView = (XRecyclerView) findViewById(R.id.filmRecyclerView);
        typeSortLayout = (AutoRelativeLayout) findViewById(R.id.type_sort_layout);
        typeOfSort = (TextView) findViewById(R.id.type_of_sort);
        sortByDate = (TextView) findViewById(R.id.sort_by_date);
        sortByGross = (TextView) findViewById(R.id.sort_by_gross);
        btnLayout = (AutoLinearLayout) findViewById(R.id.btn_layout);
        reset = (TextView) findViewById(R.id.reset);
        confirm = (TextView) findViewById(R.id.confirm);

        // 设置事件
        sortByDate.setOnClickListener(onClickListener);
        sortByGross.setOnClickListener(onClickListener);

        // Date sorting is selected by default, which matches the initial field value of 1.
        sortByDate.setSelected(true);
        reset.setOnClickListener(onClickListener);
        confirm.setOnClickListener(onClickListener);
        filtrate.setOnClickListener(onClickListener);
        filtrateFloating.setOnClickListener(onClickListener);

        proLayout = (AutoLinearLayout) findViewById(R.id.pro_layout);
        proTv = (TextView) findViewById(R.id.pro_tv);
        recyclerPro = (NotScrollRecyclerView) findViewById(R.id.recycler_pro);

        typeLayout = (AutoLinearLayout) findViewById(R.id.type_layout);
        typeTv = (TextView) findViewById(R.id.type_tv);
        recyclerType = (NotScrollRecyclerView) findViewById(R.id.recycler_type);
        typeUnfold = (TextView) findViewById(R.id.type_unfold);
        typeUnfold.setOnClickListener(onClickListener);


        initWidget();

        // 初始化recyclerview
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        filmRecyclerView.setLayoutManager(layoutManager);
        filmChroAdapter = new FilmChroAdapter(this, actorChroBeenList);
        filmRecyclerView.setAdapter(filmChroAdapter);
        // Pull-to-refresh is off and requestData asks for every item in one page, so the list is
        // only reloaded by confirm or the retry button.
        filmRecyclerView.setPullRefreshEnabled(false);
        filmRecyclerView.addHeaderView(topView);
        filmRecyclerView.addOnScrollListener(onScrollChangedListener);

        // 初始化侧滑栏
        GridLayoutManager gridProLayoutManger = new GridLayoutManager(this, 4);
        recyclerPro.setLayoutManager(gridProLayoutManger);

        chroAdapter = new ChroAdapter(this, chroTypeList, ChroAdapter.PRO);
        recyclerPro.setAdapter(chroAdapter);

        GridLayoutManager gridTypeLayoutManger = new GridLayoutManager(this, 4);
        recyclerType.setLayoutManager(gridTypeLayoutManger);

        typeAdapter = new ChroAdapter(this, chroTypeList, ChroAdapter.TYPE);
        recyclerType.setAdapter(typeAdapter);
    }

    private void initEvent() {
        //RecyclerView滚动监听事件
        onScrollChangedListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (isUp != lastIsup) {
                        // Scrolling back up shows the floating bar and slides it in. Scrolling
                        // down keeps it visible while the out-animation runs, and that animation's
                        // end listener hides it with GONE.
                        if (isUp) {
                            filterLayoutFloating.setVisibility(View.VISIBLE);
                            filterViewFloating.startAnimation(inAnimation);
                        } else {
                            filterViewFloating.startAnimation(outAnimation);
                            filterLayoutFloating.setVisibility(View.VISIBLE);
                        }
                    }
                    lastIsup = isUp;
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Positive dy means the content moved toward the end of the list (the finger
                // swipes up), which counts as not up. A dy of 0 leaves the last direction
                // unchanged.
                if (dy > 0) {
                    isUp = false;
                } else if (dy < 0) {
                    isUp = true;
                }
            }
        };

        inAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Makes sure the in-list header bar is visible once the floating copy has slid in.
                filterLayout.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        outAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                filterLayoutFloating.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int vId = v.getId();
                // Reset clears the grid selections, the filter strings and the sort order back to
                // date, and collapses the genre grid. It does not request data, so the list and
                // label stay as they were until confirm is pressed.
                if (vId == R.id.reset) {
                    chroAdapter.reset();
                    typeAdapter.reset();
                    proType = "";
                    genreType = "";
                    field = 1;
                    filtrate.setTextColor(ContextCompat.getColor(FilmChronologyActivity.this, R.color.color_4e5e73));

                    setDateAndSortStutate(true);

                    setUnFold(true);

                    // Collapses to at most MAXTYPENUM items: with 12 genres the grid shows 8, with
                    // 5 it shows all 5.
                    if (typeAdapter.getTotalCount() >= MAXTYPENUM) {
                        typeAdapter.setItemsCount(MAXTYPENUM);
                    } else {
                        typeAdapter.setItemsCount(typeAdapter.getTotalCount());
                    }

                } else if (vId == R.id.confirm) {
                    // Confirm turns the current drawer state into request fields and into a label.
                    // For example, gross order with profession A and genre B gives the
                    // title_accmu_boxoffice_sort text followed by ",A,B", inserted into the
                    // sort_by_type format.
                    ChroFimlBean selectProItem = chroAdapter.getSelectItem();
                    ChroFimlBean selectTypeItem = typeAdapter.getSelectItem();

                    StringBuilder sb = new StringBuilder();

                    if (sortByDate.isSelected()) {
                        sb.append(getString(R.string.sort_by_date1));
                    } else {
                        sb.append(getString(R.string.title_accmu_boxoffice_sort));
                    }

                    // A null selection means no filter, which is sent as an empty proType or
                    // genreType string.
                    if (selectProItem != null) {
                        proType = String.valueOf(selectProItem.getId());
                        if (!TextUtils.isEmpty(selectProItem.getName())) {
                            sb.append(",");
                            sb.append(selectProItem.getName());
                        }
                    } else {
                        proType = "";
                    }
                    if (selectTypeItem != null) {

                        genreType = String.valueOf(selectTypeItem.getId());
                        if (!TextUtils.isEmpty(selectTypeItem.getName())) {
                            sb.append(",");
                            sb.append(selectTypeItem.getName());
                        }

                        // When a genre is chosen, the grid is expanded to its full count. The fold
                        // label is shown only when there are at least MAXTYPENUM genres to fold.
                        if (typeAdapter.getTotalCount() >= MAXTYPENUM) {
                            typeAdapter.setItemsCount(typeAdapter.getTotalCount());
                            setUnFold(false);
                        } else {
                            setUnFold(true);
                            typeAdapter.setItemsCount(typeAdapter.getTotalCount());
                        }
                    } else {
                        genreType = "";
                    }


                    // Both the in-list header and the floating bar get the same label so they stay
                    // in step whichever one is visible.
                    sortTips.setText(String.format(getString(R.string.sort_by_type), sb.toString()));
                    sortTipsFloating.setText(String.format(getString(R.string.sort_by_type), sb.toString()));


                    drawerLayout.closeDrawer(Gravity.RIGHT);

                    // The film adapter is told whether gross ordering is active. This reads the
                    // button's selected state, not the field value.
                    if (sortByGross.isSelected()) {
                        filmChroAdapter.setFilrate(true);
                    } else {
                        filmChroAdapter.setFilrate(false);
                    }
                    // Jumps to the top before reloading so the new result is seen from its first
                    // year.
                    filmRecyclerView.scrollToPosition(0);
                    requestData();

                } else if (vId == R.id.sort_by_date) {
                    // 选中状态
                    setDateAndSortStutate(true);
                    // The sort buttons change field at once, but the label and the request only
                    // pick it up on confirm.
                    field = 1;

                } else if (vId == R.id.sort_by_gross) {
                    setDateAndSortStutate(false);
                    field = 2;

                } else if (vId == R.id.filtrate || vId == R.id.filtrate_floating) {
                    drawerLayout.openDrawer(Gravity.RIGHT);
                } else if (vId == R.id.type_unfold) {

                    // The toggle only acts when there are more than MAXTYPENUM genres. With 12 it
                    // switches between showing 8 (unfold label) and 12 (fold label); with 8 or
                    // fewer it just shows them all.
                    if (typeAdapter.getTotalCount() > MAXTYPENUM) {
                        if (typeAdapter.getItemCount() > MAXTYPENUM) {
                            typeAdapter.setItemsCount(MAXTYPENUM);
                            setUnFold(true);
                        } else {
                            typeAdapter.setItemsCount(typeAdapter.getTotalCount());
                            setUnFold(false);
                        }
                    } else {
                        typeAdapter.setItemsCount(typeAdapter.getTotalCount());
                    }
                }
            }
        };

        movieListCallBack = new NetResponseListener<MovieOgraphiBean>() {

            @Override
            public void onSucceed(MovieOgraphiBean response) {
                DialogUtils.dismissLoadingDialog();

                // A null body is treated as an empty result, not a failure, and setData is
                // skipped.
                if (response == null) {
                    DialogUtils.showLoadingDataEmptyLayout(FilmChronologyActivity.this, R.id
                            .loading_data_empty_layout, true);
                    return;
                }

                setData(response);

            }

            @Override
            public void onFailed(String url, Object tag, Exception e, int responseCode, long
                    networkMillis) {
                DialogUtils.dismissLoadingDialog();
                // The failure layout's click handler goes back through onRequestData, which
                // rebuilds the request from the current fields.
                DialogUtils.showLoadingFailedLayout(FilmChronologyActivity.this, R.id
                        .loading_failed_layout, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onRequestData();
                    }
                });
            }
        };


    }

    private ChroAdapter chroAdapter;
    private ChroAdapter typeAdapter;
    private View.OnClickListener onClickListener;
    private NetResponseListener<MovieOgraphiBean> movieListCallBack;
    /**
     * An empty string means no profession filter and is sent that way. genreType follows the same
     * rule for genres.
     */
    private String proType = "";
    private int pageIndex = 1;
    /**
     * Sort key sent as "field": 1 is set by the date button and 2 by gross. sorted is sent as 2 on
     * every request and is never changed here.
     */
    private int field = 1;
    private int sorted = 2;
    private String genreType = "";


    /**
     * true shows the unfold text with the unfold arrow, and false the fold text with the fold-up
     * arrow. It only changes the label; the caller sets the item count separately.
     */
    private void setUnFold(boolean is) {
        if (is) {
            typeUnfold.setText(getString(R.string.chro_unfold));
            Drawable drawable = getResources().getDrawable(R.mipmap.ic_unfold_arrow_black);
            // setCompoundDrawables draws with the drawable's own bounds, so bounds must be set or
            // the arrow gets no size. Here each side is 2 pixels smaller than the minimum size.
            drawable.setBounds(0, 0, drawable.getMinimumWidth() - 2, drawable.getMinimumHeight() - 2); //设置边界
            typeUnfold.setCompoundDrawables(null, null, drawable, null);
        } else {
            typeUnfold.setText(getString(R.string.chro_fold));
            Drawable drawable = getResources().getDrawable(R.mipmap.ic_foldupa_arrow_black);
            drawable.setBounds(0, 0, drawable.getMinimumWidth() - 2, drawable.getMinimumHeight() - 2); //设置边界
            typeUnfold.setCompoundDrawables(null, null, drawable, null);
        }
    }

    /**
     * true selects date and false selects gross; the two buttons are always set opposite. The
     * selected button takes color_ffffff and the other color_8798af. confirm reads the selection
     * state to choose the label and the film adapter mode.
     */
    private void setDateAndSortStutate(boolean is) {
        sortByDate.setSelected(is);
        sortByGross.setSelected(!is);
        if (is) {
            sortByDate.setTextColor(ContextCompat.getColor(this, R.color.color_ffffff));
            sortByGross.setTextColor(ContextCompat.getColor(this, R.color.color_8798af));
        } else {
            sortByDate.setTextColor(ContextCompat.getColor(this, R.color.color_8798af));
            sortByGross.setTextColor(ContextCompat.getColor(this, R.color.color_ffffff));
        }
    }

    private void setData(MovieOgraphiBean response) {

        /**
         * 设置显示弹出菜单项
         */
        List<MovieOgraphiBean.ProfessionListBean> professionList = response.getProfessionList();
        List<MovieOgraphiBean.ProfessionListBean> genreList = response.getGenreList();
        List<MovieOgraphiBean.ItemsBean> movieList = response.getItems();

        // A null item list stops here, so the filter grids are not filled. An empty list still
        // shows the empty layout but goes on, clearing the film list and filling the filters.
        if (movieList == null) {
            DialogUtils.showLoadingDataEmptyLayout(FilmChronologyActivity.this, R.id
                    .loading_data_empty_layout, true);

            return;
        } else {
            if (movieList.size() == 0) {
                DialogUtils.showLoadingDataEmptyLayout(FilmChronologyActivity.this, R.id
                        .loading_data_empty_layout, true);
            } else {
                DialogUtils.showLoadingDataEmptyLayout(FilmChronologyActivity.this, R.id
                        .loading_data_empty_layout, false);
            }
        }

        //填充电影列表
        getMovieList(movieList);

        // Professions and genres share the same item type, so one converter serves both. It never
        // returns null, only a possibly empty list.
        ArrayList<ChroFimlBean> proFessionList = getProFessionList(professionList);

        ArrayList<ChroFimlBean> genreProList = getProFessionList(genreList);

        if (proFessionList == null || proFessionList.size() == 0) {
            // 设置隐藏

            proLayout.setVisibility(View.GONE);
        } else {
            // 设置显示
            proLayout.setVisibility(View.VISIBLE);
            chroAdapter.addAll(proFessionList);
        }

        // Intent preselections are applied after the grids are filled, so setSelectId can find the
        // matching item; both also switch the film adapter to gross mode.
        if (proId != 0) {
            chroAdapter.setSelectId(proId);
            filmChroAdapter.setFilrate(true);
        }

        if (genreProList == null || genreProList.size() == 0) {
            // 设置隐藏
            typeLayout.setVisibility(View.GONE);
        } else {
            typeLayout.setVisibility(View.VISIBLE);
            typeAdapter.addAll(genreProList);
            // A non-empty genreType means a genre filter is active, so the whole grid is shown
            // with the fold label. Without one it collapses, for example 10 genres to 8 and 5 to
            // all 5.
            if (!TextUtils.isEmpty(genreType)) {
                typeAdapter.setItemsCount(genreProList.size());
                setUnFold(false);
            } else {
                if (genreProList.size() > MAXTYPENUM) {
                    typeAdapter.setItemsCount(MAXTYPENUM);
                } else {
                    typeAdapter.setItemsCount(genreProList.size());
                }
                setUnFold(true);
            }
        }
        if (typeId != 0) {
            typeAdapter.setSelectId(typeId);
            filmChroAdapter.setFilrate(true);
        }

        // Once applied, the intent preselection is cleared, so later requestData calls keep the
        // user's drawer choices instead of forcing that profession or genre and gross order again.
        if (typeId != 0 || proId != 0) {
            setDateAndSortStutate(false);
            proId = 0;
            typeId = 0;
        }

    }


    /**
     * Each non-null entry becomes a ChroFimlBean whose name is its text and whose id is its type;
     * null entries are skipped.
     */
    private ArrayList<ChroFimlBean> getProFessionList(List<MovieOgraphiBean.ProfessionListBean>
                                                              professionList) {
        ArrayList<ChroFimlBean> chroTypeList = new ArrayList<>();
        if (professionList != null && professionList.size() > 0) {
            for (int i = 0; i < professionList.size(); i++) {
                MovieOgraphiBean.ProfessionListBean bean = professionList.get(i);
                if (bean == null)
                    continue;

                ChroFimlBean chroBean = new ChroFimlBean();
                chroBean.setName(bean.getText());
                chroBean.setId(bean.getType());
                chroTypeList.add(chroBean);
            }
        }

        return chroTypeList;
    }

    /**
     * Marks the first film of each run of equal consecutive years as a header and counts the run.
     * Years 2019, 2019, 2018 give headers true, false, true and the map {2019: 2, 2018: 1}. If a
     * year appears again later, its map entry is overwritten with the newer run's count.
     */
    private ArrayList<ActorChroBean> getMovieList(List<MovieOgraphiBean.ItemsBean> movieList) {
        ArrayList<ActorChroBean> actorChroBeanList = new ArrayList<>();
        // setData returns early on a null list, so movieList is non-null whenever this is reached.
        int length = movieList.size();
        Map<String, Integer> mapYearCount = new HashMap<>();
        if (movieList != null && length > 0) {
            String lastYear = "";
            int yearCount = -1;
            for (int i = 0; i < length; i++) {
                MovieOgraphiBean.ItemsBean bean = movieList.get(i);
                // A skipped null entry does not reset lastYear, so the items on either side of it
                // can still join the same year run.
                if (bean == null)
                    continue;
                String year = bean.getYear();

                ActorChroBean item = new ActorChroBean();
                if (lastYear.equals(year)) {
                    yearCount++;
                    item.setHeader(false);
                } else {
                    yearCount = 1;
                    item.setHeader(true);
                }
                mapYearCount.put(year, yearCount);
                item.setYear(year);

                item.setReseleseTime(bean.getReleaseTime());
                item.setMovieName(bean.getName());
                item.setImageUrl(bean.getImg());
                item.setActorType(bean.getProfession());
                item.setMovieId(bean.getMovieId());
                item.setScoreString(bean.getRating());

                // The gross is wrapped in the chro_total_gross format only when present; otherwise
                // it is an empty string.
                if (!TextUtils.isEmpty(bean.getTotalGrossShow())) {
                    item.setGross(String.format(getString(R.string.chro_total_gross), bean.getTotalGrossShow()));
                } else {
                    item.setGross("");
                }

                lastYear = year;
                actorChroBeanList.add(item);
            }
        }
        // The year counts and the built items go to the film adapter together, replacing what it
        // showed before.
        filmChroAdapter.setData(mapYearCount, actorChroBeanList);
        return actorChroBeanList;
    }

    private void initWidget() {
        // Both copies of the filter bar start with the same date-sort label; confirm and
        // requestData later overwrite them together.
        sortTips.setText(getString(R.string.sort_by_date));
        filtrate.setText(getString(R.string.chro_filter));
        sortTipsFloating.setText(getString(R.string.sort_by_date));
        filtrateFloating.setText(getString(R.string.chro_filter));

        typeOfSort.setText(getString(R.string.type_of_sort));
        sortByDate.setText(getString(R.string.trend_date));
        sortByGross.setText(getString(R.string.title_accmu_boxoffice));
        reset.setText(getString(R.string.chro_reset));
        confirm.setText(getString(R.string.chro_confirm));

        proTv.setText(getString(R.string.chro_proffession));
        typeTv.setText(getString(R.string.type));
        typeUnfold.setText(getString(R.string.chro_unfold));
    }

    @Override
    protected void onLoadData() {
    }

    @Override
    protected void onUnLoadData() {

    }

    @Override
    protected void onRequestData() {
        requestData();
    }

    /**
     * Before sending, an intent profession or genre still pending is turned into a filter with
     * gross order. With both present the label becomes the sort_by_gross_total text, then
     * ",proName,typeName". With neither, the existing label is kept.
     */
    private void requestData() {
        DialogUtils.showLoadingDialog(FilmChronologyActivity.this);

        Request<String> request = NetJSONManager.get(APIConstant.GET_FILMORGRAPHIES);
        StringBuilder sb = new StringBuilder();
        if (proId != 0) {
            proType = String.valueOf(proId);
            field = 2;
            sb.append(getString(R.string.sort_by_gross_total));
            sb.append(",");
            sb.append(proName);
            setDateAndSortStutate(false);
        }
        if (typeId != 0) {
            genreType = String.valueOf(typeId);
            field = 2;
            if (sb.length() == 0) {
                sb.append(getString(R.string.sort_by_gross_total));
            }
            sb.append(",");
            sb.append(typeName);
            setDateAndSortStutate(false);
        }
        String s = sb.toString();
        if (!TextUtils.isEmpty(s)) {
            sortTips.setText(s);
            sortTipsFloating.setText(s);
        }


        request.add("personId", personId);
        request.add("proType", proType);
        request.add("field", field);
        request.add("sorted", sorted);
        request.add("genreType", genreType);
        // Integer.MAX_VALUE as the page size asks for the whole filmography in one response; there
        // is no paging here.
        request.add("pageSize", Integer.MAX_VALUE);

        // The request is tagged with this activity's hashCode, which ties the request to this
        // instance.
        NetJSONManager.getInstance().add(request, movieListCallBack, MovieOgraphiBean.class, hashCode());
    }

    @Override
    protected void reloadView() {
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Back first closes an open drawer and only finishes the activity when the drawer is shut;
        // the key is consumed in both cases.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (drawerLayout.isDrawerOpen(drawerRight)) {
                drawerLayout.closeDrawer(Gravity.RIGHT);
            } else {
                this.finish();
            }
            return true;
        }
        return super.onKeyUp(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
