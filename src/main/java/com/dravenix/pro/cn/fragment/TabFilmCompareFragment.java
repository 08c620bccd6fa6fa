/*
 * Shows a paged list of showdown blocks in a vertical recycler, with a title bar that toggles the
 * sliding menu or opens search, and a button that opens the showdown screen. onInitView builds the
 * adapter over a shared list and the response listener, and both must exist before onRequestData
 * calls refreshData. The listener appends each page, advances pageIndex, and sets isFinish once
 * the list size equals the reported total. After that, no more requests are sent.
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
import com.dravenix.pro.bean.ShowdownListBean;
import com.dravenix.pro.cn.activity.SearchActivity;
import com.dravenix.pro.cn.activity.ShowDownActivity;
import com.dravenix.pro.cn.activity.SlidingMenuActivity;
import com.dravenix.pro.cn.adapter.FilmCompareAdapter;
import com.dravenix.pro.constant.Constants;
import com.dravenix.pro.utils.DialogUtils;
import com.dravenix.pro.widgets.BaseTitleView;
import com.dravenix.pro.widgets.TitleOfMenuView;
import com.pridevik.frame.BaseFragment;
import com.pridevik.nohttpjson.NetJSONManager;
import com.pridevik.nohttpjson.NetResponseListener;
import com.yolanda.nohttp.rest.Request;

import java.util.ArrayList;
import java.util.List;

public class TabFilmCompareFragment extends BaseFragment implements View.OnClickListener {
    private View rootView;
    private View titleView;
    private View historyFilemCompare;
    private XRecyclerView filmCompareRecycler;
    private FilmCompareAdapter filmCompareAdapter;//影片对比适配器
    private NetResponseListener netResponseListener;
    /**
     * Next page to request, starting at 1; it advances only after a successful non-empty response,
     * so a failed or empty page is requested again.
     */
    private int pageIndex = 1;
    /**
     * The adapter holds this same list instance, so it is changed in place and followed by
     * notifyDataSetChanged rather than replaced.
     */
    private List<ShowdownListBean.ShowdownBlockListBean> showdownBlockList = new ArrayList<>();
    /**
     * Blocks every request until refreshData clears it.
     */
    private boolean isFinish = false;
    private Request<String> showdownRequest;

    @Override
    protected View onInitView(LayoutInflater layoutInflater, Bundle bundle) {
        rootView = layoutInflater.inflate(R.layout.frag_tab_film_compare, null);
        initTitle(rootView);
        initWeight(rootView);
        return rootView;
    }

    @Override
    protected void onInitVariable() {

    }

    @Override
    protected void onLoadData() {

    }

    @Override
    protected void onUnLoadData() {
    }

    @Override
    protected void onRequestData() {
        refreshData();
    }

    /**
     * Resets paging so the next success replaces the list: after two pages of 10, pageIndex
     * returns to 1, the listener clears the 20 items, adds the new 10 and moves pageIndex to 2.
     */
    private void refreshData() {
        filmCompareRecycler.setNoMore(false);
        isFinish = false;
        pageIndex = 1;
        requestShowdownList(pageIndex);
    }

    /**
     * The parameter shadows the field; callers pass the field, and only the listener advances it.
     */
    private void requestShowdownList(int pageIndex) {
        if (isFinish) return;
        DialogUtils.showLoadingDialog(getActivity());
        Request<String> request = NetJSONManager.get(APIConstant.GET_SHOWDOWN_LIST);
        request.add("pageIndex", pageIndex);
        showdownRequest = request;
        // Uses netResponseListener from initWeight, so this must not run before onInitView.
        NetJSONManager.getInstance().add(request, netResponseListener, ShowdownListBean.class, getActivity().hashCode());
    }

    private void initTitle(View rootView) {
        titleView = rootView.findViewById(R.id.title);
        // The local shadows the field: the field is the inflated title container, and the local
        // wraps it as a menu-style title.
        TitleOfMenuView titleView = new TitleOfMenuView(getActivity(), this.titleView,
                BaseTitleView.TitleType.TITLE_MENU_LOGO_SEARCH,
                new BaseTitleView.ITitleViewActionListener() {
                    @Override
                    public void onEvent(BaseTitleView.ActionType event) {
                        if (event == BaseTitleView.ActionType.TYPE_MENU) {
                            ((SlidingMenuActivity) getActivity()).getSlidingMenu().toggle();
                        } else if (event == BaseTitleView.ActionType.TYPE_SEARCH) {
                            Intent search = new Intent(getActivity(), SearchActivity.class);
                            search.putExtra("LOAD_URL", Constants.searchUrl);
                            getActivity().startActivity(search);
                        }
                    }
                });
        titleView
                .setTitleBackGroundColor(ContextCompat.getColor(getActivity(), R.color.color_1587cd));
    }

    private void initWeight(View rootView) {
        historyFilemCompare = rootView.findViewById(R.id.create_history_film_compare);
        historyFilemCompare.setOnClickListener(this);
        filmCompareRecycler = (XRecyclerView) rootView.findViewById(R.id.compare_film_recylcer);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        filmCompareRecycler.setLayoutManager(linearLayoutManager);
        filmCompareRecycler.setLoadingMoreProgressStyle(22);
        // With pull-to-refresh off, the empty onRefresh is not a reload path; only refreshData
        // restarts from page one.
        filmCompareRecycler.setPullRefreshEnabled(false);
        filmCompareAdapter = new FilmCompareAdapter(getActivity(), showdownBlockList);
        filmCompareRecycler.setAdapter(filmCompareAdapter);
        filmCompareRecycler.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {

            }

            @Override
            public void onLoadMore() {
                requestShowdownList(pageIndex);
                filmCompareRecycler.loadMoreComplete();
            }
        });
        netResponseListener = new NetResponseListener<ShowdownListBean>() {
            @Override
            public void onSucceed(ShowdownListBean response) {
                DialogUtils.dismissLoadingDialog();
                // Hides the empty layout first, so one left by an earlier empty result is cleared
                // before this response is checked.
                DialogUtils.showLoadingDataEmptyLayout(TabFilmCompareFragment.this.rootView, R.id.loading_data_empty_layout, false);
                if (response == null) {
                    DialogUtils
                            .showLoadingDataEmptyLayout(TabFilmCompareFragment.this.rootView, R.id.loading_data_empty_layout,
                                    true);
                    return;
                }
                // An empty page shows the empty layout only when nothing is loaded yet; otherwise
                // the existing items stay and pageIndex is unchanged.
                if (response.getShowdownBlockList().size() == 0) {
                    if (showdownBlockList.size() == 0) {
                        DialogUtils.showLoadingDataEmptyLayout(TabFilmCompareFragment.this.rootView,
                                R.id.loading_data_empty_layout, true);
                    }
                    return;
                }
                // Page 1 replaces the list instead of appending to it, which is how refreshData
                // drops the old items.
                if (pageIndex == 1 && showdownBlockList.size() > 0) {
                    showdownBlockList.clear();
                }
                showdownBlockList.addAll(response.getShowdownBlockList());
                pageIndex++;
                filmCompareAdapter.notifyDataSetChanged();
                // Completion needs an exact match: with a total of 25 and pages of 10, sizes go
                // 10, 20, 25, and only the third page sets isFinish and the no-more footer.
                if (showdownBlockList.size() == response.getTotalCount()) {
                    isFinish = true;
                    filmCompareRecycler.setNoMore(true);
                }
            }

            @Override
            public void onFailed(String url, Object tag, Exception exception, int responseCode,
                                 long networkMillis) {
                DialogUtils.dismissLoadingDialog();
                DialogUtils.showLoadingFailedLayout(TabFilmCompareFragment.this.rootView, R.id.loading_failed_layout,
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Retries the page that failed, since pageIndex was not advanced;
                                // it does nothing once isFinish is set.
                                requestShowdownList(pageIndex);
                            }
                        });
            }
        };
    }

    @Override
    public void onDestroy() {
        // Cancels this fragment's latest request, so no callback reaches a destroyed view.
        if (showdownRequest != null) {
            showdownRequest.cancel();
        }
        super.onDestroy();
    }

    @Override
    protected void onRelease() {

    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.create_history_film_compare) {
            startActivity(new Intent(getActivity(), ShowDownActivity.class));
        }
    }
}
