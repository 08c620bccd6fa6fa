/*
 * Shows a paged ranking list of people, with a title header, in a vertical list that fetches more
 * pages as the user scrolls to its end. sendPersonRankRequest resets paging, loads page 1, builds
 * the adapter around the returned list and wires item clicks to the detail screen. The load-more
 * listener from initEvent then requests the page after pageIndexPerson, appends results to
 * popularPersonList and notifies the adapter. It advances pageIndexPerson only while the loaded
 * total is below the server's count. A failed first page shows a retry layout, while a failed
 * later page shows a toast.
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
import com.dravenix.pro.bean.PersonRankListBean;
import com.dravenix.pro.cn.activity.ActorDetailActivity;
import com.dravenix.pro.cn.adapter.PopularPersonAdapter;
import com.dravenix.pro.utils.DialogUtils;
import com.dravenix.pro.widgets.RecycleViewDivider;
import com.pridevik.frame.BaseFragment;
import com.pridevik.nohttpjson.NetJSONManager;
import com.pridevik.nohttpjson.NetResponseListener;
import com.yolanda.nohttp.rest.Request;

import java.util.ArrayList;
import java.util.List;

public class PopularPersonFragment extends BaseFragment {

    private static final int PAGESIZE = 20;
    private static final int DIVIDER_HEIGHT = 2;
    private XRecyclerView recyclerView;
    private XRecyclerView.LoadingListener loadingListenerPerson;
    /**
     * Number of the last page loaded, not the next one to fetch; reset() sets it back to 1.
     */
    private int pageIndexPerson = 1;
    /**
     * Replaced by the first page's list on success, then grown by load-more, which appends to it
     * before notifying the adapter built from it.
     */
    private List<PersonRankListBean.ListBean> popularPersonList = new ArrayList<>();
    /**
     * Stays null until a first page with items arrives; until then load-more adds no rows.
     */
    private PopularPersonAdapter personAdapter;

    private View view;

    @Override
    protected View onInitView(LayoutInflater inflater, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.frag_popular_person, null, false);
        initView(view);
        return view;
    }

    private void initView(View mView) {
        View titleView = LayoutInflater.from(getActivity()).inflate(R.layout.view_popular_person_title, null);
        recyclerView = (XRecyclerView) mView.findViewById(R.id.recycler_view);
        // Draws a thin divider between rows using the shared divider height and colour.
        recyclerView.addItemDecoration(new RecycleViewDivider(getActivity(), LinearLayoutManager.HORIZONTAL,
                DIVIDER_HEIGHT, ContextCompat.getColor(getActivity(), R.color.color_ededed)));
        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
        // load-more progress indicator style id
        recyclerView.setLoadingMoreProgressStyle(22);
        // Only load-more paging is enabled, which is why onRefresh below has an empty body.
        recyclerView.setPullRefreshEnabled(false);
        recyclerView.setLoadingMoreEnabled(true);
        // Must run before setLoadingListener, because initEvent is what creates
        // loadingListenerPerson; called later, a null listener would be set.
        initEvent();
        recyclerView.setLoadingListener(loadingListenerPerson);
        recyclerView.addHeaderView(titleView);
    }

    private void initEvent() {
        loadingListenerPerson = new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
            }

            @Override
            public void onLoadMore() {
                Request<String> request = NetJSONManager.get(APIConstant.GET_PERSON_RANKLIST);
                // Asks for the page after the last one loaded, e.g. page 2 after page 1. The
                // counter is not bumped here, so a failed load asks for the same page again next
                // time.
                request.add("pageIndex", pageIndexPerson + 1);
                request.add("pageSize", PAGESIZE);
                NetJSONManager netJSONManager = NetJSONManager.getInstance();
                NetResponseListener listener = new NetResponseListener<PersonRankListBean>() {

                    @Override
                    public void onSucceed(PersonRankListBean personRankListBean) {
                        // Called before the null check, so the footer stops spinning even when the
                        // body is missing.
                        recyclerView.loadMoreComplete();
                        if (personRankListBean == null) {
                            return;
                        }
                        if (personRankListBean.getList() != null &&
                                personRankListBean.getList().size() > 0 && personAdapter != null) {
                            int lastPosition = popularPersonList.size();
                            popularPersonList.addAll(personRankListBean.getList());
                            // Positions are list indexes; the list view itself offsets them past
                            // its headers. For example, with 20 items already loaded this notifies
                            // a range starting at position 20.
                            personAdapter.notifyItemRangeInserted(lastPosition,
                                    personRankListBean.getList().size());
                        }
                        // Compares rows held against the server's total, e.g. count 45: after page
                        // 2 there are 40 rows, so pageIndexPerson becomes 3; after page 3 there
                        // are 45, so no-more is set.
                        if (popularPersonList.size() >= personRankListBean.getCount()) {
                            recyclerView.setNoMore(true);
                        } else {
                            pageIndexPerson++;
                        }
                    }

                    @Override
                    public void onFailed(String url, Object tag, Exception exception, int responseCode, long networkMillis) {
                        recyclerView.loadMoreComplete();
                        DialogUtils.makeToast(getActivity(), getString(R.string.loading_network_fail));
                    }
                };
                // The activity's hash code is passed as the request's tag.
                netJSONManager.add(request, listener, PersonRankListBean.class, getActivity().hashCode());
            }
        };
    }

    private void sendPersonRankRequest() {
        DialogUtils.showLoadingDialog(getActivity());
        // Runs before the request is built, so pageIndex 1 is sent and any earlier no-more state
        // is cleared.
        reset();
        Request<String> request = NetJSONManager.get(APIConstant.GET_PERSON_RANKLIST);
        request.add("pageIndex", pageIndexPerson);
        request.add("pageSize", PAGESIZE);
        NetJSONManager netJSONManager = NetJSONManager.getInstance();
        NetResponseListener listener = new NetResponseListener<PersonRankListBean>() {

            @Override
            public void onSucceed(PersonRankListBean personRankListBean) {
                DialogUtils.dismissLoadingDialog();
                if (personRankListBean != null && personRankListBean.getList() != null &&
                        personRankListBean.getList().size() != 0) {
                    // Replaces the list instead of appending, and a new adapter is set, so a retry
                    // starts again from a clean first page.
                    popularPersonList = personRankListBean.getList();
                    personAdapter = new PopularPersonAdapter(getActivity(), popularPersonList);
                    recyclerView.setAdapter(personAdapter);
                    personAdapter.setOnItemClickListener(new PopularPersonAdapter.OnPersonRecyclerViewItemClickListener() {
                        @Override
                        public void onItemClick(View view, PersonRankListBean.ListBean item) {
                            Intent intent = new Intent(getActivity(), ActorDetailActivity.class);
                            intent.putExtra("personId", item.getPersonId());
                            startActivity(intent);
                        }
                    });
                } else {
                    // A null or empty first page shows the empty-data layout, and no adapter is
                    // set.
                    DialogUtils.showLoadingDataEmptyLayout(view, R.id.loading_data_empty_layout, true);
                }
            }

            @Override
            public void onFailed(String url, Object tag, Exception exception, int responseCode, long networkMillis) {
                DialogUtils.dismissLoadingDialog();
                DialogUtils.showLoadingFailedLayout(view, R.id.loading_failed_layout, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Retries the whole first-page load, including the loading dialog and
                        // paging reset.
                        sendPersonRankRequest();
                    }
                });
            }
        };
        netJSONManager.add(request, listener, PersonRankListBean.class, getActivity().hashCode());
    }

    /**
     * 重置上拉加载的参数
     */
    private void reset() {
        pageIndexPerson = 1;
        recyclerView.reset();
    }

    @Override
    protected void onRequestData() {
        // Each data request starts over from page 1.
        sendPersonRankRequest();
    }

    /**
     * The remaining lifecycle hooks do nothing in this fragment.
     */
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
    protected void onRelease() {

    }
}
