/*
 * Shows a paged list of people from the celebrity-analysis endpoint under a filter bar that hides
 * while scrolling. Loading starts with a date request whose default range sets the year filter and
 * the summary text. Only after that is the first people page requested. Later, the parent
 * DataAnalysisFragment passes filter choices in through setValues, which rewrites the summary and
 * reloads page one. The filter fields, pageIndex and requestSerial are shared by the first-page
 * request and load-more, and getParams turns the filter fields into query parameters.
 */
package com.dravenix.pro.cn.fragment;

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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.library.charting.utils.Utils;
import com.library.xrecyclerview.XRecyclerView;
import com.dravenix.pro.R;
import com.dravenix.pro.api.APIConstant;
import com.dravenix.pro.bean.FilterDateBean;
import com.dravenix.pro.bean.PeopleAnalysisBean;
import com.dravenix.pro.bean.PeopleAnalysisFilterResultBean;
import com.dravenix.pro.cn.adapter.PeopleAnalysisAdapter;
import com.dravenix.pro.utils.DialogUtils;
import com.dravenix.pro.widgets.RecycleViewDivider;
import com.dravenix.pro.widgets.recycler.ChooseMovieRecyclerViewScrollListener;
import com.pridevik.frame.BaseActivity;
import com.pridevik.frame.BaseFragment;
import com.pridevik.nohttpjson.NetJSONManager;
import com.pridevik.nohttpjson.NetResponseListener;
import com.yolanda.nohttp.rest.Request;

import java.util.List;

public class PeopleAnalysisFragment extends BaseFragment {
	private View convertView;
	private XRecyclerView recyclerView;
	private PeopleAnalysisAdapter adapter;
	List<PeopleAnalysisBean.PeoplesBean> listPeople;
	private ChooseMovieRecyclerViewScrollListener mOnScrollListener;
	private RelativeLayout rlFilter;
	private TextView tvFilter, tvFilterContent;
	/**
	 * -10 means no filter for profession and genre: getParams omits the parameter and setValues
	 * shows the default wording. age and year use null the same way.
	 */
	private int profession = -10;
	private int genre = -10;
	private String age;
	/**
	 * Last page appended to the list; load-more asks for the page after it, so after the first
	 * page it is 1 and the next request asks for 2.
	 */
	private int pageIndex = 1;
	/**
	 * Raised by each first-page request so that load-more responses started under an older filter
	 * can be recognised and dropped.
	 */
	private int requestSerial;
	/**
	 * True from hideViews until showViews; the delayed hide checks it, so a show within the 200 ms
	 * window keeps the bar visible.
	 */
	private boolean filterHidden;
	private String year;
	/**
	 * Profession name handed to the adapter when a list is built; keeps its previous value when
	 * the chosen profession has no name.
	 */
	private String boxofficeLable;
	/**
	 * Date options from the first response, handed to the parent filter view when the filter
	 * button is tapped; null until that response arrives.
	 */
	private FilterDateBean dateBean;

	@Override
	protected void onInitVariable() {
		listener = new NetResponseListener() {
			@Override
			public void onSucceed(Object data) {
				DialogUtils.dismissLoadingDialog();
				PeopleAnalysisBean beanPeople = (PeopleAnalysisBean) data;
				// Replaces the whole list and adapter, because this listener only answers
				// first-page requests from request().
				listPeople = beanPeople.getPeoples();
				adapter = new PeopleAnalysisAdapter(getActivity(), listPeople, boxofficeLable);
				recyclerView.setAdapter(adapter);
				//判断item数和总数是否相等，判断是否能上拉加载
				if (adapter.getItemCount() >= beanPeople.getPeopleCount()) {
					recyclerView.setNoMore(true);
				} else {
					recyclerView.setNoMore(false);
				}
			}

			@Override
			public void onFailed(String url, Object tag, Exception error, int responseCode, long networkMillis) {
				DialogUtils.dismissLoadingDialog();
				// Retry reruns only the people request and keeps the date range already chosen.
				DialogUtils.showLoadingFailedLayout(convertView, R.id.loading_failed_layout, new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						request();
					}
				});
			}
		};
		dateListener = new NetResponseListener() {
			@Override
			public void onFailed(String url, Object tag, Exception error, int responseCode, long networkMillis) {
				DialogUtils.dismissLoadingDialog();
				DialogUtils.showLoadingFailedLayout((BaseActivity) getActivity(), R.id.loading_failed_layout, new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// A failed date request retries through onRequestData, so the default
						// range is fetched again before any people load.
						onRequestData();
					}
				});

			}

			@Override
			public void onSucceed(Object data) {
				dateBean = (FilterDateBean) data;
				StringBuffer sb = new StringBuffer();
				sb.append(getString(R.string.analysis_people_filter_defalut_content));
				sb.append("，");
				// Only the first item flagged as default is used; if none is flagged, year keeps
				// its old value and the summary ends with the comma appended above.
				for (FilterDateBean.PersonDate.Item item : dateBean.getPersonDate().getItems()) {
					if (item.isDefaultFlag()) {
						sb.append(item.getStart());
						sb.append("-");
						sb.append(item.getEnd());
						year = item.getStart() + "-" + item.getEnd();
						break;
					}
				}

				tvFilterContent.setText(sb.toString());
				// The people request is sent only after the default year is set, so page one is
				// already filtered by it.
				request();
			}
		};
		mOnScrollListener = new ChooseMovieRecyclerViewScrollListener() {
			@Override
			public void onInterceptScrolled(RecyclerView recyclerView, int dx, int dy) {
			}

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
		};
	}

	private void hideViews() {
		filterHidden = true;
		// Slides the bar up by its own height; the delayed check below then sets it GONE unless
		// showViews ran in between.
		rlFilter.animate().translationY(-rlFilter.getHeight()).setInterpolator(new AccelerateInterpolator(1));
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				if (filterHidden) {
					rlFilter.setVisibility(View.GONE);
				}
			}
		}, 200);
	}

	private void showViews() {
		filterHidden = false;
		// Made visible before the animation back to 0, otherwise a bar already set GONE by
		// hideViews would slide back unseen.
		rlFilter.setVisibility(View.VISIBLE);
		rlFilter.animate().translationY(0).setInterpolator(new DecelerateInterpolator(1));
	}

	@Override
	protected View onInitView(LayoutInflater inflater, Bundle savedInstanceState) {
		convertView = inflater.inflate(R.layout.fragment_people_analysis, null, false);
		LinearLayoutManager layoutManager = new LinearLayoutManager(context);
		layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
		recyclerView = (XRecyclerView) convertView.findViewById(R.id.analysis_people);
		// Pull-to-refresh is off, so new data arrives only through load-more or a filter change.
		recyclerView.setPullRefreshEnabled(false);
		recyclerView.addItemDecoration(new RecycleViewDivider(getActivity(), LinearLayoutManager.HORIZONTAL, (int) Utils
				.convertDpToPixel(1f), ContextCompat.getColor(getActivity(), R.color.color_ededed)));
		recyclerView.setLayoutManager(layoutManager);
		recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
			@Override
			public void onRefresh() {
			}

			@Override
			public void onLoadMore() {
				loadMore();
			}
		});
		recyclerView.addOnScrollListener(mOnScrollListener);
		recyclerView.setEmptyView(convertView.findViewById(R.id.empty_view));

		tvFilter = (TextView) convertView.findViewById(R.id.tv_filter);
		tvFilterContent = (TextView) convertView.findViewById(R.id.tv_filter_content);
		rlFilter = (RelativeLayout) convertView.findViewById(R.id.rl_filter);

		tvFilter.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Hands the date options to the parent DataAnalysisFragment and opens its filter
				// view; nothing happens under any other parent or with no parent.
				if (getParentFragment() != null) {
					if (getParentFragment() instanceof DataAnalysisFragment) {
						((DataAnalysisFragment) getParentFragment()).setPeopleTimeBean(dateBean);
						((DataAnalysisFragment) getParentFragment()).openFilterView();
					}
				}

			}
		});
		return convertView;

	}

	public void setValues(PeopleAnalysisFilterResultBean bean) {
		StringBuffer sb = new StringBuffer();
		// Each call overwrites all four filter fields, so a field the bean leaves at -10 or null
		// clears the earlier choice.
		profession = bean.getPro().getProfessionId();
		age = bean.getAge();
		genre = bean.getGenre().getGenreId();
		year = bean.getYear();
		if (profession != -10) {
			sb.append(String.format(getString(R.string.analysis_people_filter_content), bean.getPro().getProfessionName()));
			sb.append("，");
		} else {
			sb.append(getString(R.string.analysis_people_filter_defalut_content));
			sb.append("，");
		}
		if (genre != -10) {
			sb.append(bean.getGenre().getGenreName());
			sb.append("，");
		}
		if (age != null) {
			sb.append(age);
			sb.append("，");
		}
		if (year != null) {
			// A range whose start and end years match is shown as one year. For example,
			// "2016-2016" has length 9 and both substrings are "2016", so the summary shows
			// "2016", while the query still sends the full range.
			if (year.length() > 8 && year.substring(0, 4).equals(year.substring(5, 9))) {
				sb.append(year.substring(0, 4));
			} else {
				sb.append(year);
			}
		}
		// Drops the separator left after the last part, for example when no year is set.
		if (sb.lastIndexOf("，") == sb.length() - 1) {
			tvFilterContent.setText(sb.subSequence(0, sb.length() - 1));
		} else {
			tvFilterContent.setText(sb.subSequence(0, sb.length()));
		}

		if (!TextUtils.isEmpty(bean.getPro().getProfessionName())) {
			boxofficeLable = bean.getPro().getProfessionName();
		}
		// Reloads from page one with the new filters.
		request();
	}

	@Override
	protected void onRequestData() {
		DialogUtils.showLoadingDialog(getActivity());

		// The date options are fetched first, and dateListener then starts the people request.
		Request<String> stringRequest = NetJSONManager.get(APIConstant.GET_DATE);
		NetJSONManager.getInstance().add(stringRequest, dateListener, FilterDateBean.class, getActivity().hashCode());
	}

	private void loadMore() {
		// Captures the serial so that a response arriving after a new first-page request is
		// ignored. For example, a load-more started at serial 2 whose answer lands after a filter
		// change raised the serial to 3 only ends the loading footer.
		final int serial = requestSerial;
		NetJSONManager.getInstance().add(getParams(true), new NetResponseListener() {
			@Override
			public void onFailed(String url, Object tag, Exception error, int responseCode, long networkMillis) {
				recyclerView.loadMoreComplete();
			}

			@Override
			public void onSucceed(Object data) {
				if (serial != requestSerial) {
					recyclerView.loadMoreComplete();
					return;
				}
				// pageIndex advances even when the page comes back empty, so the next load-more
				// asks for the page after it.
				pageIndex++;
				PeopleAnalysisBean bean = (PeopleAnalysisBean) data;
				if (bean.getPeoples() != null && bean.getPeoples().size() > 0 && adapter != null) {
					int current = listPeople.size();
					listPeople.addAll(bean.getPeoples());
					adapter.notifyItemRangeInserted(current, bean.getPeoples().size());
				}
				recyclerView.loadMoreComplete();
				// Unlike the first-page listener, this only ever turns no-more on, comparing the
				// list size with the server's total.
				if (listPeople.size() >= bean.getPeopleCount()) {
					recyclerView.setNoMore(true);
				}
			}
		}, PeopleAnalysisBean.class, getActivity().hashCode());

	}

	private NetResponseListener listener, dateListener;

	private void request() {
		DialogUtils.showLoadingDialog(getActivity());
		// Resets paging and raises requestSerial so that pending load-more results are treated as
		// belonging to the old query.
		pageIndex = 1;
		requestSerial++;
		NetJSONManager.getInstance().add(getParams(false), listener, PeopleAnalysisBean.class, getActivity().hashCode());
	}

	private Request<String> getParams(boolean isLoadMore) {
		Request<String> stringRequest = NetJSONManager.get(APIConstant.GET_ANALYSIS_CELEBRITIES);
		if (profession != -10) {
			stringRequest.add("profession", profession);
		}
		if (genre != -10) {
			stringRequest.add("genre", genre);
		}
		if (age != null) {
			stringRequest.add("age", age);
		}
		if (isLoadMore) {
			// Load-more asks for the page after the last one appended; pageIndex itself moves only
			// when that page succeeds.
			stringRequest.add("pageIndex", pageIndex + 1);
		} else {
			stringRequest.add("pageIndex", pageIndex);
		}
		if (year != null) {
			stringRequest.add("movieYearRange", year);
		}
		return stringRequest;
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
