/*
 * Shows the films ranking from the most-popular endpoint as a paged list below a title header, and
 * opens a movie's detail screen when a row is tapped. onRequestData resets paging and loads page
 * one, which replaces the list and the adapter. Load-more from the list footer then appends later
 * pages to the same list until its size reaches the server's count. pageIndexFilm, popularFilmList
 * and filmAdapter are shared by the two requests.
 */
package com.dravenix.pro.cn.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;

import com.library.xrecyclerview.XRecyclerView;
import com.dravenix.pro.R;
import com.dravenix.pro.api.APIConstant;
import com.dravenix.pro.bean.MostPopularRanking;
import com.dravenix.pro.cn.activity.MovieDetailActivity;
import com.dravenix.pro.cn.adapter.PopularFilmAdapter;
import com.dravenix.pro.utils.DialogUtils;
import com.dravenix.pro.widgets.RecycleViewDivider;
import com.pridevik.frame.BaseFragment;
import com.pridevik.nohttpjson.NetJSONManager;
import com.pridevik.nohttpjson.NetResponseListener;
import com.yolanda.nohttp.rest.Request;

import java.util.ArrayList;
import java.util.List;

/**
 * 票房详情页——评论人数最多电影
 */

public class PopularFilmFragment extends BaseFragment {
    /**
     * Items asked for per page, sent with both the first-page and the load-more requests.
     */
    private static final int PAGESIZE = 20;
    private static final int DIVIDER_HEIGHT = 2;
    private XRecyclerView recyclerView;
    private PopularFilmAdapter filmAdapter;
    private XRecyclerView.LoadingListener loadingListenerFilm;
    /**
     * Last page appended to the list; load-more asks for the next one, and this value moves up
     * only while the server's count is not yet reached.
     */
    private int pageIndexFilm = 1;
    private List<MostPopularRanking.ItemsBean> popularFilmList = new ArrayList<>();
    private View view;

    @Override
    protected void onInitVariable() {

    }

    @Override
    protected View onInitView(LayoutInflater inflater, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.frag_popular_film, null, false);
        initView(view);

        return view;
    }

    private void initView(View view) {
        View headerView = LayoutInflater.from(getActivity()).inflate(R.layout.view_popular_film_title, null);
        recyclerView = (XRecyclerView) view.findViewById(R.id.recycler_view);
        recyclerView.addItemDecoration(new RecycleViewDivider(getActivity(), LinearLayoutManager.HORIZONTAL, DIVIDER_HEIGHT, ContextCompat.getColor(getActivity(), R.color.color_ededed)));
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setLoadingMoreProgressStyle(22);
        recyclerView.setPullRefreshEnabled(false);
        recyclerView.setLoadingMoreEnabled(true);
        // initEvent must run before setLoadingListener, because loadingListenerFilm stays null
        // until initEvent builds it.
        initEvent();
        recyclerView.setLoadingListener(loadingListenerFilm);
        recyclerView.addHeaderView(headerView);
    }

    private void initEvent() {
        loadingListenerFilm = new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {

            }

            @Override
            public void onLoadMore() {
                Request<String> stringRequest = NetJSONManager.get(APIConstant.GET_MOST_POPULAR);
                // Requests the page after the last one appended. On failure the index is left
                // alone, so the next load-more asks for the same page again.
                stringRequest.add("pageIndex", pageIndexFilm + 1);
                stringRequest.add("pageSize", PAGESIZE);
                NetJSONManager.getInstance().add(stringRequest, new NetResponseListener() {
                    @Override
                    public void onFailed(String url, Object tag, Exception error, int responseCode, long networkMillis) {
                        recyclerView.loadMoreComplete();
                        DialogUtils.makeToast(getActivity(), getString(R.string.loading_network_fail));
                    }

                    @Override
                    public void onSucceed(Object data) {
                        MostPopularRanking mostPopularRanking = (MostPopularRanking) data;
                        recyclerView.loadMoreComplete();
                        // Appends in place and notifies only the new range; this is skipped until
                        // the first page has created filmAdapter.
                        if (mostPopularRanking != null && mostPopularRanking.getItems() != null && mostPopularRanking.getItems().size() > 0 && filmAdapter != null) {
                            int current = popularFilmList.size();
                            popularFilmList.addAll(mostPopularRanking.getItems());
                            filmAdapter.notifyItemRangeInserted(current, mostPopularRanking.getItems().size());
                        }

                        // Example with a count of 45: page 1 gives 20 rows, and load-more fetches
                        // page 2, giving 40 < 45, so pageIndexFilm becomes 2. Page 3 then adds 5,
                        // 45 >= 45, and the footer stops offering more.
                        if (popularFilmList.size() >= mostPopularRanking.getCount()) {
                            recyclerView.setNoMore(true);
                        } else {
                            pageIndexFilm++;
                        }
                    }
                }, MostPopularRanking.class);
            }
        };
    }

    private void sendMostPopularRequest() {
        // Paging restarts at page 1 and the list's load-more state is reset before the first page
        // is requested, including on retry.
        reset();
        DialogUtils.showLoadingDialog(getActivity());

        Request<String> stringRequest = NetJSONManager.get(APIConstant.GET_MOST_POPULAR);
        stringRequest.add("pageIndex", pageIndexFilm);
        stringRequest.add("pageSize", PAGESIZE);
        NetResponseListener listener = new NetResponseListener<MostPopularRanking>() {
            @Override
            public void onSucceed(MostPopularRanking data) {
                DialogUtils.dismissLoadingDialog();
                if (data != null && data.getItems() != null && data.getItems().size() != 0) {
                    // The response's list becomes the backing list itself, so later load-more
                    // pages are added to it.
                    popularFilmList = data.getItems();
                    filmAdapter = new PopularFilmAdapter(getActivity(), popularFilmList);
                    recyclerView.setAdapter(filmAdapter);
                    filmAdapter.setOnItemClickListener(new PopularFilmAdapter.OnFilmRecyclerViewItemClickListener() {
                        @Override
                        public void onItemClick(View view, MostPopularRanking.ItemsBean itemsBean) {
                            Intent intent = new Intent(getActivity(), MovieDetailActivity.class);
                            intent.putExtra("movie_id", itemsBean.getMovieId());
                            startActivity(intent);
                        }
                    });
                } else {
                    // An empty or missing first page shows the empty layout instead of building an
                    // adapter.
                    DialogUtils.showLoadingDataEmptyLayout(view, R.id.loading_data_empty_layout, true);
                }
            }

            @Override
            public void onFailed(String url, Object tag, Exception error, int responseCode, long networkMillis) {
                DialogUtils.dismissLoadingDialog();
                DialogUtils.showLoadingFailedLayout(view, R.id.loading_failed_layout, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Retry reruns the whole first-page load, including the reset.
                        sendMostPopularRequest();
                    }
                });
            }

        };

        NetJSONManager.getInstance().add(stringRequest, listener, MostPopularRanking.class, getActivity().hashCode());
    }

    private void reset() {
        pageIndexFilm = 1;
        recyclerView.reset();
    }

    @Override
    protected void onRequestData() {
        sendMostPopularRequest();
    }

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
