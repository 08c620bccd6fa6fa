/*
 * Shows a paged comment list with pull-to-refresh, grouped under a floating date header.
 * onInitView builds the list and fires the first request, and both refresh and load-more go
 * through requestCommentListData, which asks for pageIndex with PAGESIZE items. Each successful
 * page is appended, the whole list is re-sorted newest first, and items are flagged as group
 * headers. isLoadFinish blocks overlapping requests, and isFinish stops paging once the adapter
 * holds totalCount items. Scroll callbacks from the recycler view move the floating header and set
 * its text from the item at the reported position.
 */
package com.dravenix.pro.cn.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.library.xheaderlayoutrecyclerview.DefaultHeaderLayoutManager;
import com.library.xheaderlayoutrecyclerview.HeaderLayout;
import com.library.xheaderlayoutrecyclerview.XHeaderLayoutRecyclerView;
import com.library.xrecyclerview.XRecyclerView;
import com.dravenix.pro.R;
import com.dravenix.pro.api.APIConstant;
import com.dravenix.pro.bean.MyCommentListBean;
import com.dravenix.pro.cn.ProApplication;
import com.dravenix.pro.cn.adapter.MyCommentAdapter;
import com.dravenix.pro.cn.viewbean.MyCommentListViewBean;
import com.dravenix.pro.utils.DialogUtils;
import com.dravenix.pro.widgets.BaseTitleView;
import com.dravenix.pro.widgets.TitleOfNormalView;
import com.pridevik.frame.BaseActivity;
import com.pridevik.nohttpjson.NetJSONManager;
import com.pridevik.nohttpjson.NetResponseListener;
import com.yolanda.nohttp.rest.Request;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class MyCommentListActivity extends BaseActivity implements XHeaderLayoutRecyclerView.OnScrollHeaderLayoutListener {
	/**
	 * Number of comments asked for in each page request.
	 */
	public static final int PAGESIZE = 10;
	private XHeaderLayoutRecyclerView recyclerView;
	private MyCommentAdapter adapter;
	/**
	 * Next page to request, starting at 1. It is advanced only after a non-null successful
	 * response, so a failed page is asked for again on the next load-more.
	 */
	private int pageIndex = 1;
	/**
	 * Set once the adapter holds at least totalCount items; load-more then just closes the footer
	 * without requesting.
	 */
	private boolean isFinish = false;
	private HeaderLayout headerLayout;
	private TextView headerTv;
	/**
	 * False while a request is in flight and true once it succeeds or fails; refresh and load-more
	 * only start a request when it is true.
	 */
	private boolean isLoadFinish = false;

	@Override
	protected void onInitVariable() {
	}

	@Override
	protected void onInitView(Bundle savedInstanceState) {
		setContentView(R.layout.act_mycomment_list);
		View titleView = (View) findViewById(R.id.title_view);
		new TitleOfNormalView(this, titleView, ProApplication.getInstance().getString(R.string.my_comment_list), BaseTitleView.TitleType.TITLE_BACK_TEXT, new BaseTitleView.ITitleViewActionListener() {

			@Override
			public void onEvent(BaseTitleView.ActionType actionType) {
				if (BaseTitleView.ActionType.TYPE_BACK == actionType) {
					finish();
				}
			}
		});
		headerLayout = (HeaderLayout) findViewById(R.id.header_layout);
		headerTv = (TextView) findViewById(R.id.header_textview);
		recyclerView = (XHeaderLayoutRecyclerView) findViewById(R.id.xRecyclerView);
		LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
		mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
		recyclerView.setLayoutManager(mLayoutManager);
		recyclerView.setRefreshProgressStyle(22);//有个默认设置
		recyclerView.setLoadingMoreProgressStyle(22);
		recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
			@Override
			public void onRefresh() {

				// A refresh during a running request is ignored: the spinner is closed after 300
				// ms and the running request keeps its page.
				if (isLoadFinish) {
					// Refresh restarts from page 1, and the success callback clears the adapter
					// when pageIndex is 1 before adding rows.
					pageIndex = 1;
					isFinish = false;
					requestCommentListData();
				} else {
					recyclerView.postDelayed(new Runnable() {
						public void run() {
							recyclerView.refreshComplete();
						}
					}, 300);
				}
			}

			@Override
			public void onLoadMore() {
				if (isFinish) {
					loadMoreFinish();
					return;
				}
				// A new page is requested only when no request is in flight; otherwise the footer
				// is just closed after 300 ms.
				if (isLoadFinish) {
					requestCommentListData();
				} else {
					loadMoreFinish();
				}
			}
		});
		adapter = new MyCommentAdapter(this, new ArrayList<MyCommentListViewBean>());
		recyclerView.setAdapter(adapter);
		//添加指定的 HeaderLayout 管理器
		recyclerView.setHeaderLayoutManager(new DefaultHeaderLayoutManager());
		//开启
		recyclerView.setHeaderLayoutEnable(true);
		recyclerView.setOnScrollHeaderLayoutListener(this);
		recyclerView.setNoMore(false);
		requestCommentListData();
	}

	/**
	 * Orders comments newest first by commentTime: for times 500 and 300, 500 sorts before 300,
	 * and equal times compare as 0.
	 */
	public class CommentListSort implements Comparator<MyCommentListViewBean> {
		@Override
		public int compare(MyCommentListViewBean enter, MyCommentListViewBean enter1) {
			long date = enter.getCommentTime();
			long date1 = enter1.getCommentTime();
			return date > date1 ? -1 : (date == date1 ? 0 : 1);
		}
	}

	/**
	 * Closes the load-more footer after a 300 ms delay posted on the recycler view.
	 */
	private void loadMoreFinish() {
		recyclerView.postDelayed(new Runnable() {
			public void run() {
				recyclerView.loadMoreComplete();
			}
		}, 300);
	}

	private void updateData() {

		recyclerView.loadMoreComplete();


		// The list returned by adapter.getList() is sorted each time a page arrives, so rows from
		// all loaded pages end up in one newest-first order.
		Collections.sort(adapter.getList(), new CommentListSort());
		// An item becomes a header when its commentTime differs from the one before it. For
		// example, times 300, 300, 200 give header flags true, false, true. Exact time values are
		// compared, not calendar days.
		String mDate = "";
		for (int i = 0; i < adapter.getList().size(); i++) {
			MyCommentListViewBean bean = adapter.getList().get(i);
			long curDate = bean.getCommentTime();
			if (mDate.equals(String.valueOf(curDate))) {
				bean.setHeader(false);
			} else {
				bean.setHeader(true);
			}
			mDate = String.valueOf(curDate);
		}
		adapter.notifyDataSetChanged();
	}


	private void requestCommentListData() {
		DialogUtils.showLoadingDialog(this);
		isLoadFinish = false;
		// pageIndex is sent as a string and pageSize as PAGESIZE. isLoadFinish is cleared first so
		// that refresh and load-more cannot start a second request meanwhile.
		final Request<String> request = NetJSONManager.get(APIConstant.GET_MOVIE_COMMENT_LIST);
		request.add("pageIndex", String.valueOf(pageIndex));
		request.add("pageSize", PAGESIZE);
		NetJSONManager.getInstance().add(request, new NetResponseListener<MyCommentListBean>() {
			@Override
			public void onSucceed(MyCommentListBean myCommentListBean) {
				isLoadFinish = true;
				recyclerView.refreshComplete();
				recyclerView.loadMoreComplete();
				DialogUtils.showLoadingDataEmptyLayout(MyCommentListActivity.this, R.id.loading_data_empty_layout, false);
				DialogUtils.dismissLoadingDialog();
				// A null page on page 1 empties the list and shows the empty layout; on later
				// pages it returns without advancing pageIndex.
				if (null == myCommentListBean) {
					if (pageIndex == 1) {
						adapter.clear();
						DialogUtils.showLoadingDataEmptyLayout(MyCommentListActivity.this, R.id.loading_data_empty_layout, true);
					}
					return;
				}
				if (pageIndex == 1) {
					adapter.clear();
				}
				// Advanced before addData so the next load-more asks for the following page.
				pageIndex++;
				int totalCount = myCommentListBean.getTotalCount();
				addData(myCommentListBean);
				if (totalCount > 0) {
					DialogUtils.showLoadingDataEmptyLayout(MyCommentListActivity.this, R.id.loading_data_empty_layout, false);
				} else {
					DialogUtils.showLoadingDataEmptyLayout(MyCommentListActivity.this, R.id.loading_data_empty_layout, true);
				}
				// Paging stops when getItemCount() reaches totalCount. With totalCount 25, the
				// count is 10 after page 1 and 20 after page 2, and reaching 25 after page 3 sets
				// isFinish.
				if (adapter.getItemCount() >= totalCount) {
					isFinish = true;
					recyclerView.setNoMore(true);
				} else {
					isFinish = false;
					recyclerView.setNoMore(false);
				}
			}

			@Override
			public void onFailed(String url, Object tag, Exception exception, int responseCode, long networkMillis) {
				DialogUtils.dismissLoadingDialog();
				isLoadFinish = true;
				recyclerView.refreshComplete();
				recyclerView.loadMoreComplete();
				exception.printStackTrace();
				// Only a failed first page replaces the list with the failure layout and its
				// retry. A failed later page keeps the rows already shown and leaves pageIndex
				// unchanged.
				if (pageIndex == 1) {
					adapter.clear();
					DialogUtils.showLoadingFailedLayout(MyCommentListActivity.this, R.id.loading_failed_layout, new View.OnClickListener() {
						@Override
						public void onClick(View view) {
							requestCommentListData();
						}
					});
				}
			}
		}, MyCommentListBean.class, hashCode());
	}

	private void addData(final MyCommentListBean item) {
		if (null != item) {
			// MyCommentListViewBean.getData turns the response into row beans, which are appended
			// and then re-sorted and re-grouped by updateData.
			ArrayList<MyCommentListViewBean> list = MyCommentListViewBean.getData(item, this);
			adapter.addAll(list);
			updateData();
		}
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
	public void onScrollHeaderLayoutMove(int left, int top, int right, int bottom, int firstItem) {
		// Moves the floating header to the bounds given by the recycler view and shows the date of
		// the first visible item.
		headerLayout.layout(left, top, right, bottom);
		upDateHeaderView(firstItem);
	}

	@Override
	public void onScrollHeaderLayoutReset(int left, int top, int right, int bottom, int position) {
		headerLayout.layout(left, top, right, bottom);
		upDateHeaderView(position);
	}

	@Override
	public void onScrollHeaderLayoutShowAndHide(boolean show) {
		headerLayout.setVisibility(show ? View.VISIBLE : View.GONE);
	}

	@Override
	protected void onRequestData() {
	}

	/**
	 * 更新头布局
	 */
	private void upDateHeaderView(int position) {
		// A null item leaves the header text unchanged, and an item with an empty date blanks it.
		if (adapter != null) {
			MyCommentListViewBean bean = adapter.getItem(position);
			if (bean != null) {
				String date = bean.getDate();
				if (!TextUtils.isEmpty(date)) {
					headerTv.setText(date);
				} else {
					headerTv.setText("");
				}
			}
		}
	}
}
