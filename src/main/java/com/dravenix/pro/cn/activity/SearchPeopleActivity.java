/*
 * Searches people by keyword and lists them, loading further pages when the list is scrolled to
 * its end. startSearch reads the keyword from the search title and requests page 1 through
 * searchListener, which resets paging and replaces the list and adapter. loadMorePeople then asks
 * for pageIndexPeople + 1 and appends the results to the same listPeople that the adapter shows.
 * Both requests send searchType 2 to the same keyword endpoint. keyword and pageIndexPeople are
 * set only by a search and its responses.
 */
package com.dravenix.pro.cn.activity;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.widget.Toast;

import com.library.charting.utils.Utils;
import com.library.xrecyclerview.XRecyclerView;
import com.dravenix.pro.R;
import com.dravenix.pro.api.APIConstant;
import com.dravenix.pro.bean.SearchBean;
import com.dravenix.pro.bean.SearchPeopleBean;
import com.dravenix.pro.cn.adapter.SearchPeopleAdapter;
import com.dravenix.pro.cn.view.TitleOfSearchView;
import com.dravenix.pro.utils.DialogUtils;
import com.dravenix.pro.widgets.BaseTitleView;
import com.dravenix.pro.widgets.RecycleViewDivider;
import com.pridevik.frame.BaseActivity;
import com.pridevik.nohttpjson.NetJSONManager;
import com.pridevik.nohttpjson.NetResponseListener;
import com.yolanda.nohttp.rest.Request;

import java.util.ArrayList;
import java.util.List;

/**
 * 影人搜索
 */
public class SearchPeopleActivity extends BaseActivity {

    /**
     * searchType value sent with every request from this screen.
     */
    private static final int TYPE_SEARCH_PEOPLE = 2;

    private NetResponseListener searchListener;
    private TitleOfSearchView title;
    private SearchPeopleAdapter adapterPeople;
    private XRecyclerView recyclerPeople;

    private String keyword;
    /**
     * Last page loaded. It is 0 until a search succeeds, set to 1 by reset(), and advanced by each
     * successful load-more.
     */
    private int pageIndexPeople;
    /**
     * Shared with the adapter by reference, so appending to it and notifying shows the new rows.
     */
    private List<SearchPeopleBean> listPeople;

    @Override
    protected void onInitVariable() {
        searchListener = new NetResponseListener() {
            @Override
            public void onSucceed(Object result) {
                DialogUtils.dismissLoadingDialog();
                // Runs before the result is read, so each new search starts from page 1 with the
                // list's load state reset.
                reset();

                SearchBean bean = (SearchBean) result;
                // If people came back, a new adapter is built over the returned list. Otherwise
                // the current list is emptied, or an empty adapter is created if none exists yet,
                // so old results do not stay on screen.
                if (bean != null && bean.getPeoples() != null) {
                    listPeople = bean.getPeoples();
                    adapterPeople = new SearchPeopleAdapter(SearchPeopleActivity.this, listPeople);
                    recyclerPeople.setAdapter(adapterPeople);
                } else {
                    if(adapterPeople != null){
                        listPeople.clear();
                        adapterPeople.notifyDataSetChanged();
                    }else{
                        listPeople = new ArrayList<SearchPeopleBean>();
                        adapterPeople = new SearchPeopleAdapter(SearchPeopleActivity.this, listPeople);
                        recyclerPeople.setAdapter(adapterPeople);
                    }
                }
            }

            @Override
            public void onFailed(String url, Object tag, Exception exception, int responseCode, long networkMillis) {
                DialogUtils.dismissLoadingDialog();
                // On failure only a toast is shown; the previous results stay.
                Toast.makeText(SearchPeopleActivity.this, "搜索失败，请重新搜索", Toast.LENGTH_SHORT).show();
            }
        };
    }

    @Override
    protected void onInitView(Bundle savedInstanceState) {
        setContentView(R.layout.act_search_people);
        title = new TitleOfSearchView(this, findViewById(R.id.title), new TitleOfSearchView.SearchTitleViewLActListener() {
            @Override
            public void onEvent(BaseTitleView.ActionType actiontype, String search) {
                // Only the search action triggers a request; other title events are ignored.
                if (BaseTitleView.ActionType.TYPE_SEARCH == actiontype) {
                    startSearch();
                }
            }
        });

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerPeople = (XRecyclerView) findViewById(R.id.recycler_people);
        recyclerPeople.setPullRefreshEnabled(false);
        recyclerPeople.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.HORIZONTAL, (int) Utils.convertDpToPixel(1), ContextCompat.getColor(this, R.color.color_ededed)));
        recyclerPeople.setLayoutManager(layoutManager);
        recyclerPeople.setEmptyView(findViewById(R.id.empty));
        recyclerPeople.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {

            }

            @Override
            public void onLoadMore() {
                loadMorePeople();
            }
        });
    }

    @Override
    protected void onLoadData() {

    }

    @Override
    protected void onRequestData() {

    }

    @Override
    protected void reloadView() {

    }

    @Override
    protected void onUnLoadData() {

    }

    /**
     * 影人列表加载更多
     */
    private void loadMorePeople() {
        Request<String> request = NetJSONManager.get(APIConstant.GET_SEARCH_KEYWORDS);
        request.add("keyWord", keyword);
        // Asks for the page after the last one loaded, so page 2 comes right after a search.
        request.add("pageIndex", pageIndexPeople + 1);

        request.add("searchType", TYPE_SEARCH_PEOPLE);
        NetJSONManager.getInstance().add(request,
                new NetResponseListener() {
                    @Override
                    public void onSucceed(Object result) {
                        SearchBean bean = (SearchBean) result;
                        // The counter advances on any successful response, even one with no
                        // people.
                        pageIndexPeople++;
                        if (bean.getPeoples() != null && bean.getPeoples().size() > 0 && adapterPeople != null) {
                            int position = listPeople.size();
                            listPeople.addAll(bean.getPeoples());
                            adapterPeople.notifyItemRangeInserted(position + 1, bean.getPeoples().size());
                        }
                        recyclerPeople.loadMoreComplete();
                        // Once the stored count reaches getPeopleCount, the footer stops offering
                        // more.
                        if (listPeople.size() >= bean.getPeopleCount()) {
                            recyclerPeople.setNoMore(true);
                        }
                    }

                    @Override
                    public void onFailed(String url, Object tag, Exception exception, int responseCode, long networkMillis) {
                        // A failed page only stops the spinner. The counter is unchanged, so the
                        // next scroll asks for the same page.
                        recyclerPeople.loadMoreComplete();
                    }
                }, SearchBean.class);
    }

    private void startSearch() {
        DialogUtils.showLoadingDialog(SearchPeopleActivity.this);
        Request<String> request = NetJSONManager.get(APIConstant.GET_SEARCH_KEYWORDS);
        // The keyword is captured here and reused by every load-more until the next search.
        keyword = title.getEditTextConent();
        request.add("keyWord", keyword);
        request.add("pageIndex", 1);
        request.add("searchType", TYPE_SEARCH_PEOPLE);

        NetJSONManager.getInstance().add(request, searchListener, SearchBean.class);
    }

    private void reset() {
        pageIndexPeople = 1;
        recyclerPeople.reset();
    }
}
