/*
 * Shows a paged, filterable list of movies under a selector bar that collapses on scroll, and
 * opens a detail screen when a row is tapped. onRequestData first fetches the default year range
 * and seeds filterResultBean with it, with origin 3 and sortType 2. It then calls onFirstRequest
 * to load page one. setValue takes a new filter result, rebuilds year, genre, origin and sortType,
 * resets paging to page 1 and reloads through onRequest. Further pages arrive through the
 * load-more listener and are appended to the same list the adapter displays.
 */
package com.dravenix.pro.cn.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import com.library.xrecyclerview.XRecyclerView;
import com.dravenix.pro.R;
import com.dravenix.pro.api.APIConstant;
import com.dravenix.pro.bean.FilterDateBean;
import com.dravenix.pro.bean.MovieDataBean;
import com.dravenix.pro.bean.MovieFilterResultBean;
import com.dravenix.pro.bean.MovieGenreTypesBean;
import com.dravenix.pro.cn.activity.MovieDetailActivity;
import com.dravenix.pro.cn.adapter.MovieAnalysisAdapter;
import com.dravenix.pro.utils.DialogUtils;
import com.dravenix.pro.widgets.DataAnalysisView.AnalysisMovieSelectedView;
import com.dravenix.pro.widgets.RecycleViewDivider;
import com.dravenix.pro.widgets.recycler.ChooseMovieRecyclerViewScrollListener;
import com.pridevik.frame.BaseFragment;
import com.pridevik.nohttpjson.NetJSONManager;
import com.pridevik.nohttpjson.NetResponseListener;
import com.yolanda.nohttp.rest.Request;

import java.util.List;

/**
 * 电影-数据界面
 */

public class MovieAnalysisFragment extends BaseFragment {
    /**
     * Year-range response from onRequestData; setValue falls back to its default start and end
     * when the filter's years are incomplete.
     */
    private FilterDateBean dateBean;
    private AnalysisMovieSelectedView analysisMovieSelectedView;
    /**
     * Filter state shown in the selector; onRequestData fills it with defaults before the first
     * list request.
     */
    private MovieFilterResultBean filterResultBean = new MovieFilterResultBean();
    /**
     * Query parameters shared by onFirstRequest, onRequest and onLoadMore; year is "start-end" or
     * empty, and genre is a comma-separated id list or empty.
     */
    private String year;
    private int origin;
    private int sortType;
    private String genre;
    private XRecyclerView recyclerView;
    /**
     * Last page loaded; onLoadMore asks for pageIndexFilm + 1 and bumps it only on success, and
     * setValue resets it to 1.
     */
    private int pageIndexFilm = 1;
    private View view;
    /**
     * Same list instance the current adapter displays, so appending to it in onLoadMore grows the
     * adapter's data; it is replaced with each fresh first page.
     */
    private List<MovieDataBean.MoviesBean> moviesBeen;
    private MovieAnalysisAdapter filmAdapter;
    /**
     * Created in initEvent, which must run before initView attaches it to the recycler view.
     */
    private XRecyclerView.LoadingListener loadingListenerFilm;
    private MovieDataBean movieDataBean;

    private ChooseMovieRecyclerViewScrollListener mOnScrollListener;
    /**
     * Set while the selector is hidden or hiding; the delayed GONE in hideViews checks it, so a
     * quick showViews cancels the collapse.
     */
    private boolean selectorHidden;


    @Override
    protected void onInitVariable() {
        // Scroll callbacks only drive the selector bar; bottom and raw scroll events are ignored,
        // because paging is handled by XRecyclerView's loading listener.
        mOnScrollListener = new ChooseMovieRecyclerViewScrollListener() {
            @Override
            public void onHide() {
                hideViews();
            }

            @Override
            public void onShow() {
                showViews();
            }

            @Override
            public void onBottom() {
            }

            @Override
            public void onInterceptScrolled(RecyclerView recyclerView, int dx, int dy) {

            }
        };


    }

    private void hideViews() {
        selectorHidden = true;
        // Slides the selector up by its own height so it moves fully above its top edge;
        // visibility stays unchanged until the delayed check.
        analysisMovieSelectedView.animate().translationY(-analysisMovieSelectedView.getHeight()).setInterpolator(new AccelerateInterpolator(1f));
        // After 200 ms the view becomes GONE, giving the slide time to run; if showViews ran in
        // between, selectorHidden is false and the view stays visible.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (selectorHidden) {
                    analysisMovieSelectedView.setVisibility(View.GONE);
                }
            }
        }, 200);
    }

    private void showViews() {
        selectorHidden = false;
        // Visibility is restored before the slide back to 0, so the animation is seen even if the
        // view had already gone.
        analysisMovieSelectedView.setVisibility(View.VISIBLE);
        analysisMovieSelectedView.animate().translationY(0).setInterpolator(new DecelerateInterpolator(1f));
    }


    @Override
    protected View onInitView(LayoutInflater inflater, Bundle savedInstanceState) {
        // Inflated without a parent; the root is kept in view because the loading, failed and
        // empty layouts are looked up within it.
        view = inflater.inflate(R.layout.fragment_child_analysis_movie, null, false);
        initView(view);
        return view;
    }

    private void initView(View view) {
        // Same defaults that onRequestData later writes into filterResultBean, so load-more before
        // any filter change uses origin 3 and sortType 2.
        origin = 3;
        sortType = 2;
        analysisMovieSelectedView = (AnalysisMovieSelectedView) view.findViewById(R.id.type_select);
        analysisMovieSelectedView.setFilterClickListener(new AnalysisMovieSelectedView.FilterClickListener() {
            @Override
            public void onClick() {
                // The filter panel belongs to the parent; under any other parent, or with none, a
                // click does nothing.
                if (null != getParentFragment() && getParentFragment() instanceof DataAnalysisFragment) {
                    ((DataAnalysisFragment) getParentFragment()).openFilterView();
                }
            }
        });
        recyclerView = (XRecyclerView) view.findViewById(R.id.recycler_view);
        recyclerView.addOnScrollListener(mOnScrollListener);

        recyclerView.setEmptyView(view.findViewById(R.id.empty_view));

        recyclerView.addItemDecoration(new RecycleViewDivider(getActivity(), LinearLayoutManager.HORIZONTAL, 2, ContextCompat.getColor(getActivity(), R.color.color_ededed)));
        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
        recyclerView.setLoadingMoreProgressStyle(22);
        // Pull-to-refresh is off and onRefresh is empty; only the bottom load-more triggers
        // paging.
        recyclerView.setPullRefreshEnabled(false);
        recyclerView.setLoadingMoreEnabled(true);
        // Must precede setLoadingListener, which would otherwise receive a null listener.
        initEvent();
        recyclerView.setLoadingListener(loadingListenerFilm);
    }

    private void initEvent() {
        loadingListenerFilm = new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {

            }

            @Override
            public void onLoadMore() {
                // Asks for the page after the last one loaded, using the current filter; after
                // page 1 it sends pageIndex 2, and on success pageIndexFilm becomes 2.
                Request<String> request = NetJSONManager.get(APIConstant.GET_SELECTED_MOVIE);
                request.add("year", year);
                request.add("genre", genre);
                request.add("origin", origin);
                request.add("sortType", sortType);
                request.add("pageIndex", pageIndexFilm + 1);
                NetJSONManager.getInstance().add(request, new NetResponseListener() {
                    @Override
                    public void onSucceed(Object bean) {
                        MovieDataBean movieBean = (MovieDataBean) bean;
                        // The page counts as consumed even when it returns no movies.
                        pageIndexFilm++;
                        if (null != movieBean && null != movieBean.getMovies() && movieBean.getMovies().size() > 0) {
                            // Without an adapter no first page was shown, so the fetched rows are
                            // dropped.
                            if (null != filmAdapter) {
                                // Only the new tail is announced: with 20 rows shown and 20 more
                                // arriving, positions 20 to 39 are inserted.
                                int lastCount = moviesBeen.size();
                                moviesBeen.addAll(movieBean.getMovies());
                                filmAdapter.notifyItemRangeInserted(lastCount, movieBean.getMovies().size());
                            }
                        }


                        recyclerView.loadMoreComplete();

                        // Stops load-more once the shown rows reach the server's total, for
                        // example 40 loaded against a movieCount of 40.
                        if (moviesBeen.size() >= movieBean.getMovieCount()) {
                            recyclerView.setNoMore(true);
                        }

                    }

                    @Override
                    public void onFailed(String url, Object tag, Exception exception, int responseCode, long networkMillis) {
                        recyclerView.loadMoreComplete();
                        // A failed page also disables load-more; only onRequest's setNoMore(false)
                        // turns it back on.
                        recyclerView.setNoMore(true);
                    }
                }, MovieDataBean.class, getActivity().hashCode());
            }
        };
    }

    public void setValue(MovieFilterResultBean filterResultBean) {
        // When both years are set and neither equals its fixed label string, year becomes
        // "start-end"; for example "1990" and "2000" give "1990-2000".
        if (!TextUtils.isEmpty(filterResultBean.getStartYear()) && !TextUtils.isEmpty(filterResultBean.getEndYear()) && !TextUtils.equals(filterResultBean.getStartYear(), "开始年代") && !TextUtils.equals(filterResultBean.getEndYear(), "结束年代")) {
            year = new StringBuffer().append(filterResultBean.getStartYear()).append("-").append(filterResultBean.getEndYear()).toString();
        } else {
            // Otherwise, unless either field still holds its label, the default range from
            // dateBean is used and written back into the filter. If dateBean is missing, year
            // keeps its previous value. When a label is present, year is cleared to empty.
            if (!TextUtils.equals(filterResultBean.getStartYear(), "开始年代") && !TextUtils.equals(filterResultBean.getEndYear(), "结束年代")) {
                StringBuffer buffer = new StringBuffer();
                if (null != dateBean && null != dateBean.getMovieDate()) {
                    year = buffer.append(dateBean.getMovieDate().getDefStart() + "").append("-").append(dateBean.getMovieDate().getDefEnd() + "").toString();
                    filterResultBean.setStartYear(dateBean.getMovieDate().getDefStart() + "");
                    filterResultBean.setEndYear(dateBean.getMovieDate().getDefEnd() + "");
                }
            } else {
                year = "";
            }
        }
        if (null != filterResultBean.getItems() && filterResultBean.getItems().size() > 0) {
            StringBuffer buffer = new StringBuffer();
            // Joins the selected genre ids with commas and no trailing comma, so ids 3 and 7 give
            // "3,7"; a null or empty list gives an empty genre.
            for (int i = 0; i < filterResultBean.getItems().size(); i++) {
                buffer.append(((MovieGenreTypesBean.ItemsBean) filterResultBean.getItems().get(i)).getGenreId());
                if (i != filterResultBean.getItems().size() - 1) {
                    buffer.append(",");
                }
            }
            genre = buffer.toString();
        } else {
            genre = "";
        }
        origin = filterResultBean.getOrigin();
        sortType = filterResultBean.getSortType();
        // A new filter restarts paging from page 1 before the reload.
        pageIndexFilm = 1;
        onRequest();
        // Updates the selector to show the applied filter, including any default years written
        // back above.
        analysisMovieSelectedView.setValue(filterResultBean);
    }

    @Override
    protected void onRequestData() {
        // Fetches the year bounds first; the movie list waits for them because year is built from
        // their defaults.
        DialogUtils.showLoadingDialog(getActivity());
        Request<String> request = NetJSONManager.get(APIConstant.GET_DATE);
        NetResponseListener responseListener = new NetResponseListener() {
            @Override
            public void onFailed(String url, Object tag, Exception exception, int responseCode, long networkMillis) {
                DialogUtils.dismissLoadingDialog();
                DialogUtils.showLoadingFailedLayout(view, R.id.loading_failed_layout, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Retry re-runs the whole sequence: date range first, then the list.
                        onRequestData();
                    }
                });
            }

            @Override
            public void onSucceed(Object bean) {
                DialogUtils.dismissLoadingDialog();
                dateBean = (FilterDateBean) bean;
                // If the response has no movie date, no list request follows.
                if (null != dateBean && null != dateBean.getMovieDate()) {
                    filterResultBean.setStartYear(dateBean.getMovieDate().getDefStart() + "");
                    filterResultBean.setEndYear(dateBean.getMovieDate().getDefEnd() + "");
                    filterResultBean.setSortType(2);
                    filterResultBean.setOrigin(3);
                    filterResultBean.setAgeNull(false);

                    StringBuffer buffer = new StringBuffer();
                    buffer.append(dateBean.getMovieDate().getDefStart() + "").append("-").append(dateBean.getMovieDate().getDefEnd() + "");
                    year = buffer.toString();
                    analysisMovieSelectedView.setValue(filterResultBean);
                    onFirstRequest();
                }
            }
        };
        // The request is tagged with the host activity's hash code, like the other requests here.
        NetJSONManager.getInstance().add(request, responseListener, FilterDateBean.class, getActivity().hashCode());
    }


    /**
     * Loads page pageIndexFilm, which is 1 after startup, with the current filters and replaces
     * the list; unlike onRequest, it leaves the no-more state as it is.
     */
    public void onFirstRequest() {
        DialogUtils.showLoadingDialog(getActivity());
        Request<String> request = NetJSONManager.get(APIConstant.GET_SELECTED_MOVIE);
        request.add("year", year);
        request.add("origin", origin);
        request.add("sortType", sortType);
        request.add("genre", genre);
        request.add("pageIndex", pageIndexFilm);
        NetResponseListener responseListener = new NetResponseListener<MovieDataBean>() {
            @Override
            public void onSucceed(MovieDataBean movieDataBean) {
                DialogUtils.dismissLoadingDialog();
                // A null result, an empty movie list or a zero total clears any rows already shown
                // and displays the empty layout instead.
                if (null == movieDataBean || movieDataBean.getMovies().size() == 0 || movieDataBean.getMovieCount() == 0) {
                    if (null != moviesBeen && null != filmAdapter) {
                        moviesBeen.clear();
                        filmAdapter.notifyDataSetChanged();
                    }
                    DialogUtils.showLoadingDataEmptyLayout(view, R.id.loading_data_empty_layout, true);
                } else {
                    DialogUtils.showLoadingDataEmptyLayout(view, R.id.loading_data_empty_layout, false);
                    MovieDataBean movieBean = movieDataBean;
                    MovieAnalysisFragment.this.movieDataBean = movieBean;
                    // A new adapter is built on the response's own list, which becomes moviesBeen
                    // so later pages append to it.
                    moviesBeen = MovieAnalysisFragment.this.movieDataBean.getMovies();
                    filmAdapter = new MovieAnalysisAdapter(getActivity(), moviesBeen);
                    filmAdapter.notifyDataSetChanged();
                    recyclerView.setAdapter(filmAdapter);
                    filmAdapter.setOnItemClickListener(new MovieAnalysisAdapter.OnFilmRecyclerViewItemClickListener() {
                        @Override
                        public void onItemClick(View view, MovieDataBean.MoviesBean moviesBean) {
                            Intent intent = new Intent(getActivity(), MovieDetailActivity.class);
                            // Tapping a row opens MovieDetailActivity with the movie's id under
                            // the "movie_id" extra.
                            intent.putExtra("movie_id", moviesBean.getMovieID());
                            startActivity(intent);
                        }
                    });
                }
            }

            @Override
            public void onFailed(String url, Object tag, Exception exception, int responseCode, long networkMillis) {
                DialogUtils.dismissLoadingDialog();
                DialogUtils.showLoadingFailedLayout(view, R.id.loading_failed_layout, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Retry repeats only the list request, with the parameters as they are at
                        // click time.
                        onFirstRequest();
                    }
                });
            }
        };
        NetJSONManager.getInstance().add(request, responseListener, MovieDataBean.class, getActivity().hashCode());
    }

    /**
     * Reload used by setValue. It sends the same request as onFirstRequest, but on both success
     * paths it also calls setNoMore(false), so load-more works again for the new filter.
     */
    public void onRequest() {
        DialogUtils.showLoadingDialog(getActivity());
        Request<String> request = NetJSONManager.get(APIConstant.GET_SELECTED_MOVIE);
        request.add("year", year);
        request.add("genre", genre);
        request.add("origin", origin);
        request.add("sortType", sortType);
        request.add("pageIndex", pageIndexFilm);
        NetResponseListener responseListener = new NetResponseListener<MovieDataBean>() {
            @Override
            public void onSucceed(MovieDataBean movieDataBean) {
                DialogUtils.dismissLoadingDialog();
                // Empty results clear the old rows through the existing adapter instead of
                // replacing it.
                if (null == movieDataBean || movieDataBean.getMovies().size() == 0 || movieDataBean.getMovieCount() == 0) {
                    if (null != moviesBeen) {
                        moviesBeen.clear();
                    }
                    recyclerView.setNoMore(false);
                    if (null != filmAdapter) {
                        filmAdapter.notifyDataSetChanged();
                    }
                    DialogUtils.showLoadingDataEmptyLayout(view, R.id.loading_data_empty_layout, true);
                } else {
                    DialogUtils.showLoadingDataEmptyLayout(view, R.id.loading_data_empty_layout, false);
                    MovieAnalysisFragment.this.movieDataBean = movieDataBean;
                    moviesBeen = MovieAnalysisFragment.this.movieDataBean.getMovies();
                    filmAdapter = new MovieAnalysisAdapter(getActivity(), moviesBeen);
                    recyclerView.setAdapter(filmAdapter);
                    recyclerView.setNoMore(false);
                    filmAdapter.notifyDataSetChanged();
                    filmAdapter.setOnItemClickListener(new MovieAnalysisAdapter.OnFilmRecyclerViewItemClickListener() {
                        @Override
                        public void onItemClick(View view, MovieDataBean.MoviesBean moviesBean) {
                            Intent intent = new Intent(getActivity(), MovieDetailActivity.class);
                            intent.putExtra("movie_id", moviesBean.getMovieID());
                            startActivity(intent);
                        }
                    });
                }
            }

            @Override
            public void onFailed(String url, Object tag, Exception exception, int responseCode, long networkMillis) {
                DialogUtils.dismissLoadingDialog();
                DialogUtils.showLoadingFailedLayout(view, R.id.loading_failed_layout, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Retry reuses year, genre, origin, sortType and pageIndexFilm as they are
                        // when the retry is tapped.
                        onRequest();
                    }
                });
            }
        };
        NetJSONManager.getInstance().add(request, responseListener, MovieDataBean.class, getActivity().hashCode());
    }

    /**
     * Loading is driven by onRequestData and setValue, so this hook and the two after it do
     * nothing.
     */
    @Override
    protected void onLoadData() {

    }

    @Override
    protected void onUnLoadData() {

    }

    @Override
    protected void onRelease() {

    }
}
