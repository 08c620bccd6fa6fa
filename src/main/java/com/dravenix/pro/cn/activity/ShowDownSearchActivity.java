/*
 * Searches films by keyword and lists the results page by page in a load-more list, marking the
 * films the user has already chosen. The keyboard's search action calls refreshData, which resets
 * paging and calls requestSearch. Scrolling to the end calls requestSearch with the current
 * pageIndex, and so does the retry button on the failure layout. Every reply goes through the
 * single netResponseListener built in onInitView. It turns each result into a ShowDownBean,
 * replaces the list on page 1 and appends on later pages, flags rows whose film id is in
 * selectList, advances pageIndex, and stops paging once the list size equals the reported total.
 * selectList is taken from ShowDownActivity at start, and addSelectFilm and removeSelectFilm
 * change it by film id.
 */
package com.dravenix.pro.cn.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.library.xrecyclerview.XRecyclerView;
import com.dravenix.pro.R;
import com.dravenix.pro.api.APIConstant;
import com.dravenix.pro.bean.ShowDownSearchResultBean;
import com.dravenix.pro.cn.adapter.ShowDownSearchAdapter;
import com.dravenix.pro.cn.viewbean.ShowDownBean;
import com.dravenix.pro.utils.DialogUtils;
import com.pridevik.frame.BaseActivity;
import com.pridevik.nohttpjson.NetJSONManager;
import com.pridevik.nohttpjson.NetResponseListener;
import com.yolanda.nohttp.rest.Request;

import java.util.ArrayList;

/**
 * 影片搜索
 */
public class ShowDownSearchActivity extends BaseActivity implements View.OnClickListener {
    private static final String PAGE_SIZE_STR = "pageSize";
    private static final int PAGE_SIZE = 20;

    /**
     * 已选影片数据,全局存储
     */
    public static ArrayList<ShowDownBean> selectList = new ArrayList<>();
    /**
     * 控件
     */
    private XRecyclerView recyclerView;
    private ShowDownSearchAdapter searchAdapter;
    private EditText editText;
    private ImageView cancleEdit;
    private ImageView ivBack;
    private NetResponseListener netResponseListener;

    /**
     * 搜索列表数据
     */
    private ArrayList<ShowDownBean> searchList = new ArrayList<>();
    /**
     * Next page to request, counting from 1. refreshData sets it back to 1, and only a non-empty
     * reply increases it, so after a failed or empty reply the same page is asked for again.
     */
    private int pageIndex = 1;
    /**
     * Set once every result is in the list. While it is true, requestSearch sends nothing, until
     * refreshData clears it.
     */
    private boolean isFinish = false;
    /**
     * Text taken at the last search action. Load-more and retry reuse it, so text typed after that
     * changes nothing until the search key is pressed again.
     */
    private String keywords;


    @Override
    protected void onInitVariable() {
        // Replaces the static list with the one ShowDownActivity returns, so addSelectFilm and
        // removeSelectFilm act on that list.
        selectList = ShowDownActivity.getSelectList();
    }

    @Override
    protected void onInitView(Bundle savedInstanceState) {
        setContentView(R.layout.act_showdown_search);

        editText = (EditText) findViewById(R.id.et_showdown_search);
        cancleEdit = (ImageView)findViewById(R.id.iv_showdown_search_cancle);
        cancleEdit.setOnClickListener(this);
        ivBack = (ImageView) findViewById(R.id.iv_back);
        ivBack.setOnClickListener(this);

        //输入框输入检测
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (cancleEdit != null) {
                    if (cancleEdit.getVisibility() == View.GONE) {
                        cancleEdit.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // onTextChanged shows the clear button on every change, and this then hides it if
                // the field ended empty. For example, deleting the last character leaves the
                // button GONE.
                if (!TextUtils.isEmpty(editText.getText().toString())) {
                    cancleEdit.setVisibility(View.VISIBLE);
                } else {
                    cancleEdit.setVisibility(View.GONE);
                }
            }
        });

        editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                //返回true则事件不再处理，直接被拦截；false反之
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // Only the search action starts a query. Any other editor action falls through
                    // to the default handling.
                    refreshData();
                    return true;
                }
                return false;
            }
        });

        recyclerView = (XRecyclerView)findViewById(R.id.recyclerView);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
        recyclerView.setLoadingMoreProgressStyle(22);
        // Pull-to-refresh is off and onRefresh is empty, so a new query starts only from the
        // search key.
        recyclerView.setPullRefreshEnabled(false);
        searchAdapter = new ShowDownSearchAdapter(this, searchList);
        recyclerView.setAdapter(searchAdapter);
        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {

            }

            @Override
            public void onLoadMore() {
                // Asks for the page after the last one applied. loadMoreComplete resets the footer
                // at once, before this request's reply arrives.
                requestSearch(keywords, pageIndex);
                recyclerView.loadMoreComplete();
            }
        });

        // One listener serves first-page, load-more and retry requests alike. It reads pageIndex
        // when the reply arrives to decide whether to replace or append.
        netResponseListener = new NetResponseListener<ShowDownSearchResultBean>() {
            @Override
            public void onSucceed(ShowDownSearchResultBean searchResultBean) {
                DialogUtils.dismissLoadingDialog();
                // Hides the empty layout first. The branches below show it again only for a null
                // reply or an empty list.
                DialogUtils.showLoadingDataEmptyLayout(ShowDownSearchActivity.this, R.id.loading_data_empty_layout, false);

                if (searchResultBean == null) {
                    DialogUtils.showLoadingDataEmptyLayout(ShowDownSearchActivity.this, R.id.loading_data_empty_layout, true);
                    return;
                }
                //返回数据为0，列表为空时显示空布局
                if (searchResultBean.getMovieSearchResults().size() == 0) {
                    // An empty first page clears the results of a previous search. A later empty
                    // page just ends paging without a message; the empty layout appears only when
                    // nothing is listed.
                    if (pageIndex == 1) {
                        searchList.clear();
                        searchAdapter.notifyDataSetChanged();
                    }
                    if (searchList.size() == 0) {
                        DialogUtils.showLoadingDataEmptyLayout(ShowDownSearchActivity.this, R.id.loading_data_empty_layout, true);
                    }
                    return;
                }
                //返回数据
                if (pageIndex == 1 && searchList.size() > 0) {
                    // The first page of a new search drops the rows of the previous one, while
                    // later pages append. For example, if an old search listed 35 films, page 1 of
                    // a new keyword with 20 hits leaves 20 rows.
                    searchList.clear();
                }
                for (ShowDownSearchResultBean.MovieSearchResultsBean searchBean : searchResultBean.getMovieSearchResults()) {
                    ShowDownBean showDownBean = new ShowDownBean();
                    showDownBean.setFilmId(searchBean.getMovieId());
                    showDownBean.setFilmShowtime(searchBean.getReleaseDateCnShow());
                    showDownBean.setFilmName(searchBean.getTitleCn());
                    showDownBean.setFilmImgUrl(searchBean.getImage());
                    showDownBean.setFilmDirector(searchBean.getDirectorsCnShow());
                    showDownBean.setFilmType(searchBean.getTypesCn());
                    showDownBean.setReleaseDate(searchBean.getReleaseDate());
                    searchList.add(showDownBean);
                }
                //设置勾选
                for (ShowDownBean showDownBean : selectList) {
                    for (ShowDownBean showBean : searchList) {
                        // Every loaded row is checked again on each page, so older rows keep their
                        // flag and new rows get one. Flags are only ever set to true here, never
                        // cleared.
                        if (showDownBean.getFilmId() == showBean.getFilmId()) {
                            showBean.setSelect(true);
                        }
                    }
                }
                // Advances only after a non-empty page is applied. For example, after page 1
                // arrives, the next load-more asks for page 2.
                pageIndex++;
                searchAdapter.notifyDataSetChanged();
                //已加载全部数据
                if (searchList.size() == searchResultBean.getTotalCount()) {
                    // For a total of 45 returned in pages of 20, 20 and 5, the list sizes are 20,
                    // 40 and 45, so paging stops after the third page.
                    isFinish = true;
                    recyclerView.setNoMore(true);
                }
            }

            @Override
            public void onFailed(String url, Object tag, Exception exception, int responseCode, long networkMillis) {
                DialogUtils.dismissLoadingDialog();
                DialogUtils.showLoadingFailedLayout(ShowDownSearchActivity.this, R.id.loading_failed_layout, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Retries the same keywords and page, because pageIndex was not advanced
                        // when the request failed.
                        requestSearch(keywords, pageIndex);
                    }
                });
            }
        };
    }

    private void refreshData() {
        // All three resets must come before the request. Otherwise an earlier search that reached
        // its end would leave isFinish true, and requestSearch would send nothing.
        recyclerView.setNoMore(false);
        isFinish = false;
        pageIndex = 1;
        keywords = editText.getText().toString();
        requestSearch(keywords, pageIndex);
    }

    private void requestSearch(String keywords,int pageIndex) {
        if (isFinish){
            return;
        }
        // Clears any earlier empty layout and shows the loading dialog. Both callbacks of
        // netResponseListener dismiss the dialog.
        DialogUtils.showLoadingDataEmptyLayout(ShowDownSearchActivity.this, R.id.loading_data_empty_layout, false);
        DialogUtils.showLoadingDialog(this);
        Request<String> request = NetJSONManager.get(APIConstant.GET_SHOWDOWN_SEARCH_RESULT);
        request.add("keywords", keywords);
        request.add("pageIndex", pageIndex);
        // The reply is parsed into ShowDownSearchResultBean and handed to netResponseListener.
        NetJSONManager.getInstance().add(request, netResponseListener, ShowDownSearchResultBean.class, hashCode());

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_showdown_search_cancle:
                // Clearing the text makes afterTextChanged hide this button. The list stays as it
                // is and no search starts.
                editText.setText("");
                break;
            case R.id.iv_back:
                finish();
                break;

            default:
                break;
        }

    }

    @Override
    protected void onRequestData() {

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

    public void addSelectFilm(ShowDownBean showDownBean) {
        // Adds without checking for the same film id. removeSelectFilm removes every entry with
        // that id, so duplicates all go together.
        selectList.add(showDownBean);
    }

    /**
     * 符合条件的记录添加到删除集合,遍历后统一从已选集合中移除
     * @param showDownBean
     */
    public void removeSelectFilm(final ShowDownBean showDownBean) {
        // Matches are removed after the loop, because removing from selectList inside a for-each
        // over it would throw ConcurrentModificationException.
        ArrayList<ShowDownBean> deleteList = new ArrayList<>();
        for (ShowDownBean bean : selectList) {
            if (bean.getFilmId() == showDownBean.getFilmId()) {
                deleteList.add(bean);
            }
        }
        selectList.removeAll(deleteList);
    }

}
