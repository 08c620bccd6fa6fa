// Stand-in for the XRecyclerView library (not served): a RecyclerView with a pull-to-refresh
// header, header views, a load-more footer, "no more" and an empty view; the LoadingListener hears
// onRefresh and onLoadMore.
package com.library.xrecyclerview;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Imitates XRecyclerView; the refresh and load-more progress styles are stored but never applied,
 * so the header and footer always show a plain ProgressBar, unlike the library's styled
 * indicators.
 */
public class XRecyclerView extends RecyclerView {
    private static final int TYPE_REFRESH_HEADER = 10000;
    private static final int TYPE_FOOTER = 10001;
    private static final int HEADER_INIT_INDEX = 10002;
    private static final float DRAG_RATE = 2f;

    private final List<View> mHeaderViews = new ArrayList<>();
    private ArrowRefreshHeader mRefreshHeader;
    private View mFootView;
    private View mEmptyView;
    private WrapAdapter mWrapAdapter;
    private LoadingListener mLoadingListener;
    private boolean pullRefreshEnabled = true;
    private boolean loadingMoreEnabled = true;
    private boolean isLoadingData;
    private boolean isNoMore;
    private int refreshProgressStyle = ProgressStyle.SysProgress;
    private int loadingMoreProgressStyle = ProgressStyle.SysProgress;
    private float mLastY = -1;

    private final AdapterDataObserver mDataObserver = new AdapterDataObserver() {
        @Override
        public void onChanged() {
            if (mWrapAdapter != null) mWrapAdapter.notifyDataSetChanged();
            checkEmpty();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            if (mWrapAdapter != null) mWrapAdapter.notifyItemRangeInserted(positionStart + offset(), itemCount);
            checkEmpty();
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            if (mWrapAdapter != null) mWrapAdapter.notifyItemRangeChanged(positionStart + offset(), itemCount);
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
            if (mWrapAdapter != null) mWrapAdapter.notifyItemRangeChanged(positionStart + offset(), itemCount, payload);
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            if (mWrapAdapter != null) mWrapAdapter.notifyItemRangeRemoved(positionStart + offset(), itemCount);
            checkEmpty();
        }

        @Override
        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            if (mWrapAdapter != null) mWrapAdapter.notifyItemMoved(fromPosition + offset(), toPosition + offset());
        }
    };

    public XRecyclerView(Context context) {
        this(context, null);
    }

    public XRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public XRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mRefreshHeader = new ArrowRefreshHeader(context);
        mFootView = new LoadingMoreFooter(context);
    }

    /** The rows before the caller's items: the refresh header and the header views. */
    private int offset() {
        return 1 + mHeaderViews.size();
    }

    public void addHeaderView(View view) {
        mHeaderViews.add(view);
        if (mWrapAdapter != null) mWrapAdapter.notifyDataSetChanged();
    }

    public void setFootView(View view) {
        mFootView = view;
        if (!(view instanceof LoadingMoreFooter)) {
            view.setVisibility(GONE);
        }
        if (mWrapAdapter != null) mWrapAdapter.notifyDataSetChanged();
    }

    public void setEmptyView(View emptyView) {
        mEmptyView = emptyView;
        checkEmpty();
    }

    public View getEmptyView() {
        return mEmptyView;
    }

    private void checkEmpty() {
        if (mEmptyView == null || mWrapAdapter == null) {
            return;
        }
        boolean empty = mWrapAdapter.adapter.getItemCount() == 0;
        mEmptyView.setVisibility(empty ? VISIBLE : GONE);
        setVisibility(empty ? GONE : VISIBLE);
    }

    public void setPullRefreshEnabled(boolean enabled) {
        pullRefreshEnabled = enabled;
    }

    public void setLoadingMoreEnabled(boolean enabled) {
        loadingMoreEnabled = enabled;
        if (!enabled) {
            setFooterState(LoadingMoreFooter.STATE_COMPLETE);
        }
        if (mWrapAdapter != null) mWrapAdapter.notifyDataSetChanged();
    }

    public void setRefreshProgressStyle(int style) {
        refreshProgressStyle = style;
    }

    public void setLoadingMoreProgressStyle(int style) {
        loadingMoreProgressStyle = style;
    }

    public void setLoadingListener(LoadingListener listener) {
        mLoadingListener = listener;
    }

    /** Shows the "no more" footer; load more stops until it is cleared. */
    public void setNoMore(boolean noMore) {
        isLoadingData = false;
        isNoMore = noMore;
        setFooterState(noMore ? LoadingMoreFooter.STATE_NOMORE : LoadingMoreFooter.STATE_COMPLETE);
    }

    public boolean isNoMore() {
        return isNoMore;
    }

    public boolean isLoadingData() {
        return isLoadingData;
    }

    /** Starts a refresh as if pulled: the header shows refreshing and the listener's onRefresh runs. */
    public void refresh() {
        if (pullRefreshEnabled && mLoadingListener != null) {
            mRefreshHeader.setState(BaseRefreshHeader.STATE_REFRESHING);
            mLoadingListener.onRefresh();
        }
    }

    public void refreshComplete() {
        mRefreshHeader.refreshComplete();
        setNoMore(false);
    }

    public void loadMoreComplete() {
        isLoadingData = false;
        setFooterState(isNoMore ? LoadingMoreFooter.STATE_NOMORE : LoadingMoreFooter.STATE_COMPLETE);
    }

    public void reset() {
        setNoMore(false);
        loadMoreComplete();
        refreshComplete();
    }

    private void setFooterState(int state) {
        if (mFootView instanceof LoadingMoreFooter) {
            ((LoadingMoreFooter) mFootView).setState(state);
        } else if (mFootView != null) {
            mFootView.setVisibility(state == LoadingMoreFooter.STATE_LOADING ? VISIBLE : GONE);
        }
    }

    @Override
    public void setAdapter(Adapter adapter) {
        if (mWrapAdapter != null) {
            mWrapAdapter.adapter.unregisterAdapterDataObserver(mDataObserver);
        }
        mWrapAdapter = adapter == null ? null : new WrapAdapter(adapter);
        super.setAdapter(mWrapAdapter);
        if (adapter != null) {
            adapter.registerAdapterDataObserver(mDataObserver);
        }
        checkEmpty();
    }

    @Override
    public void setLayoutManager(LayoutManager layout) {
        super.setLayoutManager(layout);
        if (layout instanceof GridLayoutManager) {
            final GridLayoutManager grid = (GridLayoutManager) layout;
            final GridLayoutManager.SpanSizeLookup inner = grid.getSpanSizeLookup();
            grid.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    if (mWrapAdapter != null && mWrapAdapter.isSpecial(position)) {
                        return grid.getSpanCount();
                    }
                    return inner.getSpanSize(position - (mWrapAdapter == null ? 0 : offset()));
                }
            });
        }
    }

    /** At rest on the last row: asks the listener for the next page, unless there is no more. */
    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state != SCROLL_STATE_IDLE || mLoadingListener == null || isLoadingData || !loadingMoreEnabled
                || isNoMore || mWrapAdapter == null) {
            return;
        }
        LayoutManager layoutManager = getLayoutManager();
        int lastVisible;
        if (layoutManager instanceof LinearLayoutManager) {
            lastVisible = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            int[] into = ((StaggeredGridLayoutManager) layoutManager).findLastVisibleItemPositions(null);
            lastVisible = 0;
            for (int v : into) lastVisible = Math.max(lastVisible, v);
        } else {
            return;
        }
        int total = mWrapAdapter.getItemCount();
        if (lastVisible >= total - 2 && total > offset() + 1
                && mRefreshHeader.getState() < BaseRefreshHeader.STATE_REFRESHING) {
            isLoadingData = true;
            setFooterState(LoadingMoreFooter.STATE_LOADING);
            mLoadingListener.onLoadMore();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (mLastY == -1) {
            mLastY = ev.getRawY();
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mLastY = ev.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                float deltaY = ev.getRawY() - mLastY;
                mLastY = ev.getRawY();
                if (isOnTop() && pullRefreshEnabled) {
                    mRefreshHeader.onMove(deltaY / DRAG_RATE);
                    if (mRefreshHeader.getVisibleHeight() > 0
                            && mRefreshHeader.getState() < BaseRefreshHeader.STATE_REFRESHING) {
                        return false;
                    }
                }
                break;
            default:
                mLastY = -1;
                if (isOnTop() && pullRefreshEnabled && mRefreshHeader.releaseAction()) {
                    if (mLoadingListener != null) {
                        mLoadingListener.onRefresh();
                    }
                }
                break;
        }
        return super.onTouchEvent(ev);
    }

    private boolean isOnTop() {
        return mRefreshHeader.getParent() != null;
    }

    private class WrapAdapter extends Adapter<ViewHolder> {
        final Adapter adapter;

        WrapAdapter(Adapter adapter) {
            this.adapter = adapter;
        }

        boolean isSpecial(int position) {
            return position < offset() || position >= offset() + adapter.getItemCount();
        }

        @Override
        public int getItemCount() {
            return offset() + adapter.getItemCount() + (loadingMoreEnabled ? 1 : 0);
        }

        @Override
        public int getItemViewType(int position) {
            if (position == 0) return TYPE_REFRESH_HEADER;
            if (position < offset()) return HEADER_INIT_INDEX + position - 1;
            int adjusted = position - offset();
            if (adjusted < adapter.getItemCount()) return adapter.getItemViewType(adjusted);
            return TYPE_FOOTER;
        }

        @Override
        public long getItemId(int position) {
            int adjusted = position - offset();
            if (position >= offset() && adjusted < adapter.getItemCount()) {
                return adapter.getItemId(adjusted);
            }
            return -1;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            if (viewType == TYPE_REFRESH_HEADER) return new SimpleHolder(detach(mRefreshHeader));
            if (viewType == TYPE_FOOTER) return new SimpleHolder(detach(mFootView));
            if (viewType >= HEADER_INIT_INDEX && viewType - HEADER_INIT_INDEX < mHeaderViews.size()) {
                return new SimpleHolder(detach(mHeaderViews.get(viewType - HEADER_INIT_INDEX)));
            }
            return adapter.onCreateViewHolder(parent, viewType);
        }

        private View detach(View view) {
            if (view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            return view;
        }

        @Override
        @SuppressWarnings("unchecked")
        public void onBindViewHolder(ViewHolder holder, int position) {
            if (!isSpecial(position)) {
                adapter.onBindViewHolder(holder, position - offset());
            }
        }

        @Override
        @SuppressWarnings("unchecked")
        public void onBindViewHolder(ViewHolder holder, int position, List<Object> payloads) {
            if (!isSpecial(position)) {
                adapter.onBindViewHolder(holder, position - offset(), payloads);
            }
        }
    }

    private static class SimpleHolder extends ViewHolder {
        SimpleHolder(View itemView) {
            super(itemView);
        }
    }

    public interface LoadingListener {
        void onRefresh();

        void onLoadMore();
    }
}
