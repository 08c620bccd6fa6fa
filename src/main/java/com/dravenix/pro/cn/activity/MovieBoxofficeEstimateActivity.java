/*
 * Shows a box-office estimate for one movie: the movie's name and id come from the launching
 * intent, the id is sent in a GET request, and the reply is turned into rows in a recycler list
 * plus a header line with a highlighted count. onInitView builds the title bar, the complete
 * button and the list with its header and an empty adapter. onRequestData starts the request,
 * whose success path maps the response through getBoxEstimateViewBean into updateUI, while the
 * failure path shows a layout whose click repeats the request.
 */
package com.dravenix.pro.cn.activity;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Spanned;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.library.autolayout.utils.AutoUtils;
import com.library.xrecyclerview.XRecyclerView;
import com.dravenix.pro.R;
import com.dravenix.pro.api.APIConstant;
import com.dravenix.pro.bean.BoxEstimateBean;
import com.dravenix.pro.cn.ProApplication;
import com.dravenix.pro.cn.adapter.BoxOfficeEstimateAdapter;
import com.dravenix.pro.cn.viewbean.BoxOfficeEstimateViewBean;
import com.dravenix.pro.utils.DialogUtils;
import com.dravenix.pro.widgets.BaseTitleView;
import com.dravenix.pro.widgets.TitleOfNormalView;
import com.pridevik.frame.BaseActivity;
import com.pridevik.nohttpjson.NetJSONManager;
import com.pridevik.nohttpjson.NetResponseListener;
import com.yolanda.nohttp.rest.Request;

import java.util.ArrayList;
import java.util.List;

public class MovieBoxofficeEstimateActivity extends BaseActivity {

    private XRecyclerView boxofficeRecyclerView;

    private BoxOfficeEstimateAdapter adapter;

    private TextView countOfEstimate;

    private Button complete;

    private View.OnClickListener onClickListener;
    /**
     * Defaults stand until onInitVariable runs; getStringExtra returns null when the extra is
     * absent, so filmName can end up null and then appears as "null" in the header text.
     */
    private String filmName = "";
    private int filmId = 0;

    @Override
    protected void onInitVariable() {
        filmName = getIntent().getStringExtra("movie_name");
        filmId = getIntent().getIntExtra("movie_id", 0);
    }

    @Override
    protected void onInitView(Bundle savedInstanceState) {
        setContentView(R.layout.act_movie_boxoffice_estimate);
        // Must run before the complete button's setOnClickListener below, otherwise
        // onClickListener is still null and the button gets no listener.
        initEvent();
        View title = findViewById(R.id.title_view);
        new TitleOfNormalView(this,
                title,
                ProApplication.getInstance().getString(R.string.boxoffice_estimate),
                BaseTitleView.TitleType.TITLE_BACK_TEXT,
                new BaseTitleView.ITitleViewActionListener() {
                    @Override
                    public void onEvent(BaseTitleView.ActionType type) {
                        if (type == BaseTitleView.ActionType.TYPE_BACK) {
                            MovieBoxofficeEstimateActivity.this.finish();
                        }
                    }
                });
        complete = (Button) findViewById(R.id.complete);
        boxofficeRecyclerView = (XRecyclerView) findViewById(R.id.boxoffice_recyclerView);
        View headerView = LayoutInflater.from(this).inflate(R.layout.view_boxoffice_estimate_header,null);
        AutoUtils.auto(headerView);
        countOfEstimate = (TextView) headerView.findViewById(R.id.count_of_estimate);
        complete.setOnClickListener(onClickListener);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        boxofficeRecyclerView.setLayoutManager(layoutManager);
        // Pull-to-refresh and load-more are both off, so the list only ever holds what one
        // successful request delivers.
        boxofficeRecyclerView.setPullRefreshEnabled(false);
        boxofficeRecyclerView.setLoadingMoreEnabled(false);
        boxofficeRecyclerView.addHeaderView(headerView);
        // The adapter starts with no rows; updateUI fills it later through addAll.
        adapter = new BoxOfficeEstimateAdapter(this, new ArrayList<BoxOfficeEstimateViewBean.BoxOfficeEstimateItem>());
        boxofficeRecyclerView.setAdapter(adapter);
        complete.setText(ProApplication.getInstance().getResources().getString(R.string.complete));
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

    /**
     * Appends the bean's rows to the adapter, then writes the count and the film name into the
     * header through a format string and colours the count's digits.
     */
    private void updateUI(BoxOfficeEstimateViewBean bean) {
        if (bean != null) {
            adapter.addAll(bean.getList());
        }
        String format = String.format(getString(R.string.estimate_movie_formatter), bean.getManagerCount(), filmName);
        SpannableStringBuilder stringBuilder = new SpannableStringBuilder(format);
        // highlight the manager count inside the header text
        int indexOf = format.lastIndexOf(String.valueOf(bean.getManagerCount()));
        // The span covers the count's decimal text, for example a count of 12 gives indexOf to
        // indexOf + 2; INCLUSIVE_EXCLUSIVE lets text typed at the span's start take the colour but
        // not text typed at its end.
        stringBuilder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this,R.color.color_ff5a36)), indexOf, indexOf + String.valueOf(bean.getManagerCount()).length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        countOfEstimate.setText(stringBuilder);
    }

    private void initEvent() {
        onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the complete button is handled; clicks from any other view id fall through
                // and do nothing.
                switch (v.getId()) {
                    case R.id.complete:
                        finish();
                        break;
                }
            }
        };
    }

    @Override
    protected void onRequestData() {
        requestEstimateData();
    }

    private void requestEstimateData() {
        // The dialog is dismissed in both onSucceed and onFailed, so every request path that gets
        // a reply closes it.
        DialogUtils.showLoadingDialog(this);
        Request<String> request = NetJSONManager.get(APIConstant.GET_BOXESTIMATE);
        // The movie id travels as a query parameter in string form; when no id extra was given it
        // is 0.
        request.add("movieId", String.valueOf(filmId));
        NetJSONManager.getInstance().add(request, new NetResponseListener<BoxEstimateBean>() {
            @Override
            public void onSucceed(BoxEstimateBean data) {
                DialogUtils.dismissLoadingDialog();
                // A null reply only closes the dialog, leaving neither the empty layout nor the
                // list updated.
                if (data == null) {
                    return;
                }
                // The empty layout is hidden first and shown again only when the reply has no
                // scope-rate rows, so a non-empty reply leaves it hidden.
                DialogUtils.showLoadingDataEmptyLayout(MovieBoxofficeEstimateActivity.this, R.id.loading_data_empty_layout, false);
                if (data.getScopeRateList() != null && data.getScopeRateList().size() > 0) {
                    updateUI(getBoxEstimateViewBean(data));
                } else {
                    DialogUtils.showLoadingDataEmptyLayout(MovieBoxofficeEstimateActivity.this, R.id.loading_data_empty_layout, true);
                }
            }

            @Override
            public void onFailed(String url, Object tag, Exception e, int responseCode, long networkMillis) {
                DialogUtils.dismissLoadingDialog();
                e.printStackTrace();
                // The retry click calls requestEstimateData again, which shows the loading dialog
                // again and sends the same request.
                DialogUtils.showLoadingFailedLayout(MovieBoxofficeEstimateActivity.this, R.id.loading_failed_layout, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        requestEstimateData();
                    }
                });
            }
        }, BoxEstimateBean.class, hashCode());
    }

    /**
     * Copies the total count and, for each scope-rate entry, its description, display text and
     * numeric rate into a view bean, keeping the reply's order.
     */
    private BoxOfficeEstimateViewBean getBoxEstimateViewBean(BoxEstimateBean data) {
        BoxOfficeEstimateViewBean viewBean = new BoxOfficeEstimateViewBean();
        viewBean.setManagerCount(data.getCount());
        List<BoxEstimateBean.ScopeRateListBean> scopeRateList = data.getScopeRateList();
        int size = scopeRateList.size();
        if (scopeRateList != null && size > 0) {
            ArrayList<BoxOfficeEstimateViewBean.BoxOfficeEstimateItem> list = new ArrayList<>();
            for (int i = 0; i < size; i++) {
                // BoxOfficeEstimateItem is an inner class, so each item must be created through
                // the viewBean instance it belongs to.
                BoxOfficeEstimateViewBean.BoxOfficeEstimateItem item = viewBean.new BoxOfficeEstimateItem();
                BoxEstimateBean.ScopeRateListBean scopeRateListBean = scopeRateList.get(i);
                item.setTitle(scopeRateListBean.getScopeDesc());
                // The shown percentage text and the numeric rate are kept as separate fields, one
                // for the label and one for the value.
                item.setPercentShow(scopeRateListBean.getRateShow());
                item.setPercentValue(scopeRateListBean.getRate());
                list.add(item);
            }
            viewBean.setList(list);
        }
        return viewBean;

    }

}
