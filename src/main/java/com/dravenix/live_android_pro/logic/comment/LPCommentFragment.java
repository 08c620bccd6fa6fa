/*
 * Runs the live comment panel: a pull-to-refresh list of comments, a bottom bar that opens a
 * dialog for a new top-level comment, and a second dialog for replies. initView creates the
 * dialogs, the adapter and an LPCommentPresenter, and mPresenter is only assigned through
 * setPresenter. initListener uses the dialogs and adapter from initView, so initView must run
 * first. Paging state lives in mPage and mHasMore: a refresh resets to page 1, load-more advances
 * only while more data was reported, and a failed load-more steps back. A sent top-level comment
 * reloads the list, while a sent reply swaps the returned comment into place.
 */
package com.dravenix.live_android_pro.logic.comment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.LinearLayout;

import com.common.lib.utils.ToastUtils;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.dravenix.live_android_pro.R;
import com.dravenix.live_android_pro.base.LPBaseFragment;
import com.dravenix.live_android_pro.base.views.LPEditTextDialog;
import com.dravenix.live_android_pro.model.LPUserAccount;
import com.dravenix.live_android_pro.model.event.LPEventPlayerFullScreen;
import com.dravenix.live_android_pro.model.response.LiveCommentModel;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import vic.common.network.HttpResponse;

public class LPCommentFragment extends LPBaseFragment implements LPCommentContract.View, View.OnClickListener {

    public static final String IS_REFRESH = "is_fresh";

    /**
     * Sentinel parentId meaning a top-level comment rather than a reply to a comment id.
     */
    public static final int PARENT_COMMENT = -999;
    private LPCommentAdapter mCommentAdapter;

    private LPCommentContract.Presenter mPresenter;

    private boolean mHasMore;

    private LinearLayout mSendBar;

    private LPEditTextDialog mEditTextDialog;
    private LPEditTextDialog mChildEditTextDialog;
    /**
     * Last requested page, counted from 1. It is reset on refresh, raised before a load-more
     * request and lowered again if that request fails.
     */
    private int mPage;

    private XRecyclerView mCommentRecycleView;

    /**
     * Id of the comment the reply dialog currently answers; the reply send listener reads it.
     */
    private int mCommentParentId;
    /**
     * Both dialogs cap input at 140 characters.
     */
    private final int mCommentMaxLength = 140;
    /**
     * toast弹出的时间间隔，单位毫秒
     */
    private long mToastInterval = 4000;

    public Handler mHandler = new Handler(Looper.getMainLooper());

    /**
     * Time of the last "no more" toast, so repeated load-more attempts show it at most once per
     * mToastInterval.
     */
    private long mLastToastTime;

    @Override
    protected int getLayoutId() {
        return R.layout.lp_frag_comment;
    }

    @Override
    protected void initView(View contentView, Bundle savedInstanceState) {
        new LPCommentPresenter(this);
        mCommentRecycleView = (XRecyclerView) findViewById(R.id.rv_comment_list);
        mSendBar = (LinearLayout) findViewById(R.id.ll_chat_bottom_button);
        mSendBar.setOnClickListener(this);
        mEditTextDialog = new LPEditTextDialog();
        mEditTextDialog.setMaxLength(mCommentMaxLength);
        mChildEditTextDialog = new LPEditTextDialog();
        mChildEditTextDialog.setMaxLength(mCommentMaxLength);
        mCommentRecycleView.setLayoutManager(new LinearLayoutManager(getContext()));
        mCommentAdapter = new LPCommentAdapter(getContext());

    }

    @Override
    protected void initData() {
        mCommentRecycleView.refresh();
    }

    @Override
    protected void initListener() {
        mCommentRecycleView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // For example, after pages 1 to 3 were loaded, a refresh asks for page 1 again
                // with isRefresh true, so the result replaces the list.
                mPage = 1;
                mPresenter.getCommentList(String.valueOf(LPUserAccount.getInstance().getLiveId()), String.valueOf(mPage), true);
            }

            @Override
            public void onLoadMore() {
                // mHasMore comes from the last successful response and is false before any
                // response.
                if (mHasMore) {
                    mPage++;
                    mPresenter.getCommentList(String.valueOf(LPUserAccount.getInstance().getLiveId()), String.valueOf(mPage), false);
                } else {
                    // mLastToastTime starts at 0, so the first attempt always toasts. With the
                    // 4000 ms interval, attempts at 1000 ms and 3000 ms then show nothing, and one
                    // at 5000 ms shows another. loadMoreComplete ends the load-more state either
                    // way.
                    if (System.currentTimeMillis() - mLastToastTime > mToastInterval) {
                        ToastUtils.showShortToast(getContext(), getString(R.string.no_has_more));
                        mLastToastTime = System.currentTimeMillis();
                    }
                    mCommentRecycleView.loadMoreComplete();
                }
            }
        });

        mEditTextDialog.setOnInputPanelSendClickListener(mOnInputPanelSendClickListener);
        mChildEditTextDialog.setOnInputPanelSendClickListener(mChildDialogInputSendListener);

        mCommentAdapter.setOnChildCommentReplyClickListener(new LPCommentAdapter.OnChildCommentReplyClickListener() {
            @Override
            public void onItemClick(final int parentId) {
                // Shows the reply dialog first, then updates the target in a posted task that runs
                // after this click. Text is cleared only when the target changes, so a draft for
                // the same comment survives reopening.
                mChildEditTextDialog.show(getFragmentManager());
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        if (mCommentParentId != parentId) {
                            mChildEditTextDialog.clearText();
                        }
                        mCommentParentId = parentId;
                    }
                });
            }
        });
        mCommentRecycleView.setAdapter(mCommentAdapter);
    }

    @Override
    public void setPresenter(LPCommentContract.Presenter presenter) {
        mPresenter = presenter;
    }


    @Override
    public void getCommentListSuccessful(List<LiveCommentModel> items, boolean hasMoreData, boolean isRefresh) {
        // mHasMore is stored before anything else. A refresh clears the adapter's list before
        // appending, so the new first page replaces the old rows; load-more only appends.
        mHasMore = hasMoreData;
        if (isRefresh) {
            mCommentAdapter.getCommentList().clear();
            mCommentAdapter.notifyDataSetChanged();
            mCommentRecycleView.refreshComplete();
        } else {
            mCommentRecycleView.loadMoreComplete();
        }
        // Null or empty items leave the list as it is, which after a refresh means empty.
        if (items != null && items.size() > 0) {
            mCommentAdapter.addDatas(items);
        }
    }

    @Override
    public void getCommentListFailure(String errorMessage, boolean isRefresh) {
        if (isRefresh) {
            mCommentRecycleView.refreshComplete();
        } else {
            // Undoes the increment from onLoadMore. For example, if page 3 fails, mPage drops back
            // to 2 and the next load-more asks for page 3 again.
            mPage--;
            mCommentRecycleView.loadMoreComplete();
        }
        ToastUtils.showShortToast(getContext(), errorMessage);
    }

    @Override
    public void sendCommentSuccessful(HttpResponse response, int isParentId) {
        // Only response code 1 counts as success here; any other code shows nothing.
        if (response.code == 1) {
            ToastUtils.showShortToast(getActivity(), getResources().getString(R.string.lp_send_success));
            // A top-level comment restarts the list from the top and scrolls to position 0 after
            // 300 ms.
            if (isParentId == PARENT_COMMENT) {
                mCommentRecycleView.refresh();
                mCommentRecycleView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mCommentRecycleView.smoothScrollToPosition(0);
                    }
                }, 300);
            } else {
                // For a reply, the response is parsed as a LiveCommentModel and swapped in for the
                // listed comment with the same id. If none matches, the list is unchanged.
                LiveCommentModel model = response.getResult(LiveCommentModel.class);
                mCommentAdapter.replaceData(model);
            }
        }
    }

    @Override
    public void sendCommentFailure(String errorMessage) {
        ToastUtils.showShortToast(getContext(), errorMessage);
    }

    private LPEditTextDialog.OnInputPanelSendClickListener mOnInputPanelSendClickListener = new LPEditTextDialog.OnInputPanelSendClickListener() {
        @Override
        public void handleContent(String input) {
            // Top-level sends pass PARENT_COMMENT as parentId.
            mPresenter.sendComment(String.valueOf(LPUserAccount.getInstance().getLiveId()), input, PARENT_COMMENT);
        }
    };

    private LPEditTextDialog.OnInputPanelSendClickListener mChildDialogInputSendListener = new LPEditTextDialog.OnInputPanelSendClickListener() {
        @Override
        public void handleContent(String input) {
            // Replies use the id stored when a row's reply button was tapped.
            mPresenter.sendComment(String.valueOf(LPUserAccount.getInstance().getLiveId()), input, mCommentParentId);
        }
    };

    @Override
    public void onClick(View v) {
        // The isAdded check keeps a second tap from showing the dialog again while it is attached.
        if (v.equals(mSendBar))
            if (!mEditTextDialog.isAdded())
                mEditTextDialog.show(getFragmentManager());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LPEventPlayerFullScreen event) {
        // the dialog has no window until it has been shown once
        if (mEditTextDialog != null && mEditTextDialog.getDialog() != null && mEditTextDialog.getDialog().isShowing()) {
            // Going full screen hides the top-level comment dialog only; the reply dialog is left
            // as it is.
            mEditTextDialog.dismiss();
        }
    }

    @Override
    protected boolean isStartEventBus() {
        // Returns true so the base fragment's event bus handling applies to this fragment, which
        // onEvent relies on.
        return true;
    }
}
