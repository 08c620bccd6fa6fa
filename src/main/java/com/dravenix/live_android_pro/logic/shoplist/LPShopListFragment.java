/*
 * Shows the shop list in an XRecyclerView with pull-to-refresh. The fragment creates its
 * presenter, which hands itself back through setPresenter, and the refresh listener asks that
 * presenter for page 1 of the current live id. The presenter's callbacks stop the refresh or
 * load-more spinner. On success the entries go into the adapter, and a refresh replaces the old
 * ones. On failure the error message is shown as a toast.
 */
package com.dravenix.live_android_pro.logic.shoplist;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.common.lib.utils.ToastUtils;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.dravenix.live_android_pro.R;
import com.dravenix.live_android_pro.base.LPBaseFragment;
import com.dravenix.live_android_pro.model.LPUserAccount;
import com.dravenix.live_android_pro.model.response.LiveShopModel;

import java.util.List;

public class LPShopListFragment extends LPBaseFragment implements LPShopListContract.View {

    private LPShopListContract.Presenter mPresenter;

    private XRecyclerView mRecyclerView;

    private LPShopListAdapter mShopAdapter;

    private int mPage = 0;

    private boolean mHasMore;

    @Override
    protected int getLayoutId() {
        return R.layout.lp_frag_shoplist;
    }

    @Override
    protected void initView(View convertView, Bundle savedInstanceState) {
        // The presenter's constructor calls setPresenter on this fragment, so mPresenter is filled
        // even though the new object isn't stored here.
        new LPShopListPresenter(this);
        mRecyclerView = (XRecyclerView) convertView.findViewById(R.id.rv_shop_list);
        mShopAdapter = new LPShopListAdapter(getContext());
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.setAdapter(mShopAdapter);
    }

    @Override
    protected void initData() {
        mRecyclerView.refresh();
    }

    @Override
    protected void initListener() {
        mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Each refresh starts again from page 1.
                mPage = 1;
                mPresenter.getShopList(String.valueOf(LPUserAccount.getInstance().getLiveId()), String.valueOf(mPage), true);
            }

            @Override
            public void onLoadMore() {
                // Load-more only stops its spinner and sends no request, so this screen only ever
                // loads page 1.
                mRecyclerView.loadMoreComplete();
            }
        });
    }

    @Override
    public void getShopListSuccessful(final List<LiveShopModel> list, boolean hasMore, boolean isFresh) {
        mHasMore = hasMore;
        if (isFresh) {
            // On a refresh the backing list is emptied first, and addDatas below then appends the
            // new entries and redraws, so old and new entries never mix.
            mShopAdapter.getShopList().clear();
            mRecyclerView.refreshComplete();
        } else {
            mRecyclerView.loadMoreComplete();
        }
        if (list != null && list.size() > 0) {
            mShopAdapter.addDatas(list);
        }
    }

    @Override
    public void getShopListFailure(String error, boolean isFresh) {
        if (isFresh) {
            mRecyclerView.refreshComplete();
        } else {
            mRecyclerView.loadMoreComplete();
        }
        ToastUtils.showShortToast(getContext(), error);
    }

    @Override
    public void setPresenter(LPShopListContract.Presenter presenter) {
        mPresenter = presenter;
    }
}
