/*
 * Lets the user pick films to compare and then opens the result screen with their ids. Picked
 * films live in a static list that a film passed in the intent can seed, that getSelectList
 * exposes and that the search screen's result replaces. The hot tab shows a now-playing list that
 * is fetched once when the views are built. The history tab pages through results queried by the
 * first pick's release date. A tag cloud mirrors the picks by name, and tapping a tag removes that
 * film. Views must be bound before refreshSelectFilms or any request callback touches them.
 */
package com.dravenix.pro.cn.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;

import com.library.autolayout.AutoLinearLayout;
import com.library.xrecyclerview.XRecyclerView;
import com.dravenix.pro.R;
import com.dravenix.pro.api.APIConstant;
import com.dravenix.pro.bean.ShowDownNowPlayingBean;
import com.dravenix.pro.bean.ShowDownSearchResultBean;
import com.dravenix.pro.cn.adapter.ShowDownAdapter;
import com.dravenix.pro.cn.viewbean.ShowDownBean;
import com.dravenix.pro.utils.DialogUtils;
import com.dravenix.pro.widgets.BaseTitleView;
import com.dravenix.pro.widgets.RecycleViewDivider;
import com.dravenix.pro.widgets.TagCloudView;
import com.dravenix.pro.widgets.TitleOfNormalView;
import com.pridevik.frame.BaseActivity;
import com.pridevik.nohttpjson.NetJSONManager;
import com.pridevik.nohttpjson.NetResponseListener;
import com.pridevik.utils.DateUtil;
import com.yolanda.nohttp.rest.Request;

import java.text.ParseException;
import java.util.ArrayList;

public class ShowDownActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Request code for the search screen; onActivityResult acts only when this code comes back.
     */
    private final static int FILM_SEARCH = 1020;
    private TextView tabHotPlay, tabHistoryPlay, showdownOK, showdownHotshow;
    /**
     * Holds the two tab views in order, so displaySelectView can restyle every tab in one loop.
     */
    private ArrayList<TextView> tvList = new ArrayList<>();
    /**
     * Tab currently shown: onClick ignores repeat taps on it, and removeSelectFilm uses it to
     * decide whether the visible adapter needs a refresh.
     */
    private int lastSelectId = R.id.tab_hot_play;//最后选中的id
    private ShowDownAdapter showDownAdapter;
    private XRecyclerView showdownRecycler;
    //选中的影片
    private static ArrayList<ShowDownBean> selectList = new ArrayList<>();
    /**
     * hotShowList is filled by requestNowPlaying and reused each time the hot tab is shown;
     * historyShowList grows page by page.
     */
    private ArrayList<ShowDownBean> hotShowList = new ArrayList<>(), historyShowList = new ArrayList<>();
    private TagCloudView tagCloudView;
    /**
     * Next history page to request; it starts at 1, rises only after a non-empty page, and goes
     * back to 1 whenever the hot tab is restored.
     */
    private int pageIndex = 1;
    /**
     * Set once the history list holds the server's total count; while true, requestHistoryPlaying
     * returns at once.
     */
    private boolean isFinish = false;
    /**
     * Names rebuilt from selectList in the same order, so a tag's position is also its index in
     * selectList.
     */
    private ArrayList<String> filmStrings = new ArrayList<>();
    private View weekEmpty, showdownSearch;
    private ShowDownBean receiveBean = new ShowDownBean();
    private AutoLinearLayout showdownTablayout;

    @Override
    protected void onInitVariable() {
        // These extras seed the first pick when another screen opens this one for a given film.
        String filmName = getIntent().getStringExtra("movie_name"),
                releaseDateString = getIntent().getStringExtra("release_date");
        int filmId = getIntent().getIntExtra("movie_id", 0);
        // getIntExtra returns the default 0 when no id was passed, so nothing is preselected.
        if (filmId != 0) {
            receiveBean.setFilmName(filmName);
            receiveBean.setFilmId(filmId);
            try {
                // Converts the release date from the sdf1 pattern to the sdf8 pattern; if parsing
                // throws ParseException, the bean is still added but keeps no release date.
                receiveBean.setReleaseDate(DateUtil.sdf8.format(DateUtil.sdf1.parse(releaseDateString).getTime()));
            } catch (ParseException e) {
                e.printStackTrace();
            }
            selectList.add(receiveBean);
            filmStrings.add(filmName);
        }
    }

    /**
     * Returns the live static list itself, so callers see and change the same picks as this
     * activity.
     */
    public static ArrayList<ShowDownBean> getSelectList() {
        return selectList;
    }

    @Override
    protected void onInitView(Bundle savedInstanceState) {
        // initWeights runs before initTagCloud because refreshSelectFilms uses the views it binds,
        // and initData runs before requestNowPlaying because the callback sets an adapter on the
        // recycler.
        setContentView(R.layout.act_compare_showdown);
        initTitle();
        initWeights();
        initData();
        initTab();
        initTagCloud();
        requestNowPlaying();
    }

    private void requestNowPlaying() {
        DialogUtils.showLoadingDialog(this);
        Request<String> request = NetJSONManager.get(APIConstant.GET_SHOWDOWN_NOWPLAYING);
        NetResponseListener responseListener = new NetResponseListener<ShowDownNowPlayingBean>() {

            @Override
            public void onSucceed(ShowDownNowPlayingBean response) {
                DialogUtils.dismissLoadingDialog();
                // A null response or null result list shows the empty layout; an empty list
                // instead builds an adapter with no rows.
                if (response != null && response.getMovieSearchResults() != null) {
                    for (ShowDownNowPlayingBean.MovieSearchResultsBean movieSearchResultsBean : response.getMovieSearchResults()) {
                        ShowDownBean bean = new ShowDownBean();
                        bean.setReleaseDate(movieSearchResultsBean.getReleaseDate());
                        bean.setFilmId(movieSearchResultsBean.getMovieId());
                        bean.setFilmName(movieSearchResultsBean.getTitleCn());
                        bean.setFilmImgUrl(movieSearchResultsBean.getImage());
                        bean.setFilmDirector(movieSearchResultsBean.getDirectorsCnShow());
                        bean.setFilmShowtime(movieSearchResultsBean.getReleaseDateCnShow());
                        bean.setFilmType(movieSearchResultsBean.getTypesCn());
                        // Rows are appended without clearing hotShowList first.
                        hotShowList.add(bean);
                    }
                    showDownAdapter = new ShowDownAdapter(ShowDownActivity.this, hotShowList);
                    showdownRecycler.setAdapter(showDownAdapter);
                } else {
                    DialogUtils.showLoadingDataEmptyLayout(ShowDownActivity.this, R.id.loading_data_empty_layout, true);
                }
            }

            @Override
            public void onFailed(String url, Object tag, Exception message, int responseCode, long networkMillis) {
                DialogUtils.dismissLoadingDialog();
                DialogUtils.showLoadingFailedLayout(ShowDownActivity.this, R.id.loading_failed_layout, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Retrying simply issues the same request again.
                        requestNowPlaying();
                    }
                });
            }
        };
        NetJSONManager.getInstance().add(request, responseListener, ShowDownNowPlayingBean.class, this.hashCode());
    }

    /**
     * @param pageIndex 分页页数
     */
    private void requestHistoryPlaying(int pageIndex) {
        // Stops further paging once every history row has arrived.
        if (isFinish) return;
        // selectList must not be empty here: refreshSelectFilms hides the tab layout when there
        // are no picks, and removeSelectFilm falls back to the hot tab when the last pick goes.
        String releaseDate = selectList.get(0).getReleaseDate();
        DialogUtils.showLoadingDialog(this);
        Request<String> request = NetJSONManager.get(APIConstant.GET_SHOWDOWN_SEARCH_RESULT);
        request.add("releaseDate", releaseDate);
        request.add("pageIndex", pageIndex);
        NetResponseListener responseListener = new NetResponseListener<ShowDownSearchResultBean>() {

            @Override
            public void onSucceed(ShowDownSearchResultBean response) {
                DialogUtils.dismissLoadingDialog();
                if (response != null && response.getMovieSearchResults() != null && response.getMovieSearchResults().size() != 0) {
                    // Checks the field, not the parameter, so a fresh first page drops rows left
                    // from an earlier visit to the tab.
                    if (ShowDownActivity.this.pageIndex == 1 && historyShowList.size() > 0) {
                        historyShowList.clear();
                    }
                    for (ShowDownSearchResultBean.MovieSearchResultsBean movieSearchResultsBean : response.getMovieSearchResults()) {
                        ShowDownBean bean = new ShowDownBean();
                        bean.setFilmId(movieSearchResultsBean.getMovieId());
                        bean.setFilmShowtime(movieSearchResultsBean.getReleaseDateEnShow());
                        bean.setFilmName(movieSearchResultsBean.getTitleCn());
                        bean.setFilmImgUrl(movieSearchResultsBean.getImage());
                        bean.setFilmDirector(movieSearchResultsBean.getDirectorsCnShow());
                        bean.setFilmType(movieSearchResultsBean.getTypesCn());
                        bean.setHistoryFilm(true);
                        historyShowList.add(bean);
                    }

                    // Marks rows that are already picked so the adapter can show them as selected;
                    // each page rescans the whole accumulated list.
                    for (ShowDownBean select : selectList) {
                        for (ShowDownBean history : historyShowList) {
                            if (select.getFilmId() == history.getFilmId()) {
                                history.setSelect(true);
                            }
                        }
                    }
                    // The first page swaps in a new adapter over the history list, replacing the
                    // hot one; later pages only notify the existing adapter.
                    if (ShowDownActivity.this.pageIndex == 1) {
                        showDownAdapter = new ShowDownAdapter(ShowDownActivity.this, historyShowList);
                        showdownRecycler.setAdapter(showDownAdapter);
                    } else {
                        showDownAdapter.notifyDataSetChanged();
                    }
                    ShowDownActivity.this.pageIndex++;

                    // With a total count of 25 and pages of 10, for example, the list holds 10, 20
                    // and then 25 rows, so the third page ends paging and shows the no-more
                    // footer.
                    if (historyShowList.size() == response.getTotalCount()) {
                        isFinish = true;
                        showdownRecycler.setNoMore(true);
                    }
                } else if (ShowDownActivity.this.pageIndex == 1) {
                    showdownRecycler.setVisibility(View.GONE);
                    weekEmpty.setVisibility(View.VISIBLE);
                }

            }

            @Override
            public void onFailed(String url, Object tag, Exception message, int responseCode, long networkMillis) {
                DialogUtils.dismissLoadingDialog();
                // Only a failed first page shows the empty view; a failed later page leaves the
                // rows already shown.
                if (ShowDownActivity.this.pageIndex == 1) {
                    showdownRecycler.setVisibility(View.GONE);
                    weekEmpty.setVisibility(View.VISIBLE);
                }
            }
        };
        NetJSONManager.getInstance().add(request, responseListener, ShowDownSearchResultBean.class, this.hashCode());
    }

    private void initWeights() {
        showdownHotshow = (TextView) findViewById(R.id.showdown_hotshow);
        showdownTablayout = (AutoLinearLayout) findViewById(R.id.showdown_tab_layout);
        weekEmpty = findViewById(R.id.showdown_week_empty);
        showdownOK = (TextView) findViewById(R.id.showdown_ok);
        showdownOK.setOnClickListener(this);
        showdownSearch = findViewById(R.id.showdown_search);
        showdownSearch.setOnClickListener(this);
    }

    private void initData() {
        showdownRecycler = (XRecyclerView) findViewById(R.id.showdown_recycler);
        showdownRecycler.addItemDecoration(new RecycleViewDivider(this, 0, 2, ContextCompat.getColor(this, R.color.color_ededed)));
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        showdownRecycler.setLayoutManager(layoutManager);
        showdownRecycler.setLoadingMoreProgressStyle(22);
        // Pull-to-refresh stays off, and load-more starts off until the history tab turns it on.
        showdownRecycler.setPullRefreshEnabled(false);
        showdownRecycler.setLoadingMoreEnabled(false);
        showdownRecycler.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
            }

            @Override
            public void onLoadMore() {
                // Passes the current field value, and ends the loading footer at once rather than
                // when the asynchronous response arrives.
                requestHistoryPlaying(pageIndex);
                showdownRecycler.loadMoreComplete();
            }
        });
    }

    private void initTagCloud() {
        tagCloudView = (TagCloudView) findViewById(R.id.showdown_tag_cloud);
        //为TagCloudView加载Tag数据
        tagCloudView.setTags(filmStrings);
        //为TagCloudView设置点击事件的监听
        tagCloudView.setOnTagClickListener(new TagCloudView.OnTagClickListener() {
            @Override
            public void onTagClick(int position) {
                // Works because filmStrings is always rebuilt from selectList in the same order,
                // so position indexes selectList directly.
                removeSelectFilm(selectList.get(position));
            }
        });
        // Sets the placeholder, tab and OK-button state for whatever was preselected from the
        // intent.
        refreshSelectFilms();
    }

    private void initTab() {
        //初始化Tab
        tabHotPlay = (TextView) findViewById(R.id.tab_hot_play);
        tabHistoryPlay = (TextView) findViewById(R.id.tab_history_play);
        tabHotPlay.setOnClickListener(this);
        tabHistoryPlay.setOnClickListener(this);
        tvList.add(tabHotPlay);
        tvList.add(tabHistoryPlay);
    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Showing the hot tab resets paging, so the history tab next restarts from page 1; the hot
        // list is reused without a new request.
        if (id == R.id.tab_hot_play) {
            if (lastSelectId == id) return;
            displaySelectView(id);
            showdownRecycler.setVisibility(View.VISIBLE);
            weekEmpty.setVisibility(View.GONE);
            pageIndex = 1;
            isFinish = false;
            showdownRecycler.setNoMore(false);
            showDownAdapter = new ShowDownAdapter(ShowDownActivity.this, hotShowList);
            showdownRecycler.setAdapter(showDownAdapter);
            showdownRecycler.setPullRefreshEnabled(false);
            showdownRecycler.setLoadingMoreEnabled(false);

        } else if (id == R.id.tab_history_play) {
            // pageIndex is 1 on first entry and after any return to the hot tab, so this loads the
            // first history page.
            if (lastSelectId == id) return;
            displaySelectView(id);
            showdownRecycler.setPullRefreshEnabled(false);
            showdownRecycler.setLoadingMoreEnabled(true);
            requestHistoryPlaying(pageIndex);
        } else if (id == R.id.showdown_ok) {
            // Needs at least two picks; ids 12 and 34, for example, build "12,34,", and the
            // substring drops the trailing comma to give "12,34".
            if (selectList.size() < 2) return;
            Intent intent = new Intent(this, ShowDownResultActivity.class);
            StringBuilder stringBuilder = new StringBuilder();
            for (ShowDownBean showDownBean : selectList) {
                stringBuilder.append(showDownBean.getFilmId()).append(",");
            }
            intent.putExtra("film_ids", stringBuilder.toString().substring(0, stringBuilder.length() - 1));
            startActivity(intent);
        } else if (id == R.id.showdown_search) {
            // The result is handled in onActivityResult under FILM_SEARCH.
            startActivityForResult(new Intent(this,ShowDownSearchActivity.class),FILM_SEARCH);
        }
    }

    private void initTitle() {
        View title = findViewById(R.id.showdown_title);
        new TitleOfNormalView(ShowDownActivity.this, title, "", BaseTitleView.TitleType.TITLE_BACK_LOGO, new BaseTitleView.ITitleViewActionListener() {
            @Override
            public void onEvent(BaseTitleView.ActionType actionType) {
                // Only the back action is handled, and it closes this screen.
                if (actionType == BaseTitleView.ActionType.TYPE_BACK) {
                    finish();
                }
            }
        }).setTitleBackGroundColor(ContextCompat.getColor(this, R.color.color_1587cd));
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
    protected void onRequestData() {
        // Styles the hot tab as selected; lastSelectId already starts on it, so no other state
        // needs setting.
        tabHotPlay.setSelected(true);
        tabHotPlay.setTextColor(ContextCompat.getColor(this, R.color.color_ffffff));

    }

    /**
     * 添加影片
     *
     * @param selectBean 选中影片
     */
    public void addSelectFilm(ShowDownBean selectBean) {
        // Appends without checking for duplicates, then rebuilds the tag names from the whole
        // list.
        selectList.add(selectBean);
        filmStrings.clear();
        for (ShowDownBean showDownBean : selectList) {
            filmStrings.add(showDownBean.getFilmName());
        }
        tagCloudView.setTags(filmStrings);
        refreshSelectFilms();
    }

    /**
     * 移除电影
     *
     * @param showDownBean 移除电影
     */
    public void removeSelectFilm(ShowDownBean showDownBean) {
        // Matches by film id rather than object identity, so every entry with that id is collected
        // and then removed in one call.
        ArrayList<ShowDownBean> showDownBeans = new ArrayList<>();
        for (ShowDownBean bean : selectList) {
            if (bean.getFilmId() == showDownBean.getFilmId()) {
                showDownBeans.add(bean);
            }
        }
        selectList.removeAll(showDownBeans);
        // With no picks left the history query has no release date to use, so the screen returns
        // to the hot list with paging reset.
        if (selectList.size() == 0) {
            displaySelectView(R.id.tab_hot_play);
            pageIndex = 1;
            isFinish = false;
            showdownRecycler.setNoMore(false);
            showdownRecycler.setLoadingMoreEnabled(false);
            showdownRecycler.setVisibility(View.VISIBLE);
            weekEmpty.setVisibility(View.GONE);
            showDownBean.setSelect(false);
            showDownAdapter = new ShowDownAdapter(ShowDownActivity.this, hotShowList);
            showdownRecycler.setAdapter(showDownAdapter);
        } else {
            // Clears the bean's selected flag, but redraws only when the list on screen is the one
            // the bean belongs to.
            if (showDownBean.isHistoryFilm()) {
                showDownBean.setSelect(false);
                if (lastSelectId == R.id.tab_history_play)
                    showDownAdapter.notifyDataSetChanged();
            } else {
                showDownBean.setSelect(false);
                if (lastSelectId == R.id.tab_hot_play)
                    showDownAdapter.notifyDataSetChanged();
            }
        }
        filmStrings.clear();
        for (ShowDownBean bean : selectList) {
            filmStrings.add(bean.getFilmName());
        }
        tagCloudView.setTags(filmStrings);
        refreshSelectFilms();
    }

    private void refreshSelectFilms() {
        // No picks shows the placeholder text and hides the tag cloud and tabs; any pick reverses
        // this.
        if (selectList.size() == 0) {
            showdownHotshow.setVisibility(View.VISIBLE);
            tagCloudView.setVisibility(View.GONE);
            showdownTablayout.setVisibility(View.GONE);
        } else {
            showdownHotshow.setVisibility(View.GONE);
            tagCloudView.setVisibility(View.VISIBLE);
            showdownTablayout.setVisibility(View.VISIBLE);

        }
        // The OK colour follows the same threshold of two that onClick enforces before opening the
        // result screen.
        if (selectList.size() >= 2) {
            showdownOK.setTextColor(ContextCompat.getColor(this, R.color.color_ffffff));
        } else {
            showdownOK.setTextColor(ContextCompat.getColor(this, R.color.color_57aade));
        }
    }

    /**
     * 切换显示
     *
     * @param viewId 显示的view
     */
    private void displaySelectView(int viewId) {
        // Recorded first, so onClick's repeat-tap guard and removeSelectFilm's refresh check see
        // the new tab.
        lastSelectId = viewId;
        for (int i = 0; i < tvList.size(); i++) {
            TextView textView = tvList.get(i);
            if (viewId == textView.getId()) {
                textView.setSelected(true);
                textView.setTextColor(ContextCompat.getColor(this, R.color.color_ffffff));

            } else {
                textView.setSelected(false);
                textView.setTextColor(ContextCompat.getColor(this, R.color.color_4e5e73));
            }
        }
    }

    @Override
    protected void onDestroy() {
        // The list is static and outlives this activity, so it is emptied here; otherwise the next
        // opening would start with the old picks.
        selectList.clear();
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if(requestCode==FILM_SEARCH){
            // Takes the search screen's static list by reference without checking resultCode, so
            // both screens then share one list object.
            selectList=ShowDownSearchActivity.selectList;
            filmStrings.clear();
            for (ShowDownBean showDownBean : selectList) {
                filmStrings.add(showDownBean.getFilmName());
            }
            tagCloudView.setTags(filmStrings);
            // Before any adapter exists only the adapter refresh is skipped; the placeholder, tabs
            // and OK colour are always refreshed.
            if(showDownAdapter!=null){
                showDownAdapter.notifyDataSetChanged();
            }
            refreshSelectFilms();
        }

        super.onActivityResult(requestCode, resultCode, data);
    }
}
