/*
 * Shows one movie's details. The movie_id passed in the launching intent is read first, then
 * onRequestData shows a loading dialog and sends a GET for that id. A successful response fills
 * the header text, the title bar and the list adapter. initView and initTitleBar build the views
 * that the response callback writes into, so they must exist before a reply arrives. A zero id or
 * a failed request shows a failure layout whose click re-runs onRequestData, and a null result
 * shows an empty layout instead.
 */
package com.dravenix.pro.cn.activity;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.library.autolayout.utils.AutoUtils;
import com.library.xrecyclerview.XRecyclerView;
import com.dravenix.pro.R;
import com.dravenix.pro.api.APIConstant;
import com.dravenix.pro.bean.MovieDetailBean;
import com.dravenix.pro.cn.adapter.MovieInfoIntroduceAdapter;
import com.dravenix.pro.utils.DialogUtils;
import com.dravenix.pro.widgets.BaseTitleView;
import com.dravenix.pro.widgets.TitleOfNormalView;
import com.pridevik.frame.BaseActivity;
import com.pridevik.nohttpjson.NetJSONManager;
import com.pridevik.nohttpjson.NetResponseListener;
import com.yolanda.nohttp.rest.Request;

import java.util.ArrayList;
import java.util.List;

public class MovieInfoActivity extends BaseActivity {
    /**
     * Starts empty, so the title bar is created with a blank label and only gets the response's
     * getTitleCn value once the detail response arrives.
     */
    private String movieName = "";
    private TitleOfNormalView titleView;
    /**
     * Sent as the movieId query parameter; 0 means no id was supplied and makes onRequestData show
     * the failure layout instead of sending a request.
     */
    private int movieId;
    private XRecyclerView movieInfoList;
    private MovieInfoIntroduceAdapter adapter;
    /**
     * List first handed to the adapter; onSucceed replaces this reference with the response's
     * summary list before passing it to adapter.addData.
     */
    private List<MovieDetailBean.MovieSummaryBean> list = new ArrayList<>();
    private TextView tvIntroduce;

    @Override
    protected void onInitVariable() {
        NetJSONManager.getInstance().cancelAll();
        // The intent must carry an int extra under "movie_id": if the extras or the key are
        // missing, the cast unboxes null and throws NullPointerException. A value of 0 is treated
        // later as no id.
        movieId = (int) getIntent().getExtras().get("movie_id");  // 渲染页面 获取电影的id   需要获取电影的详细信息  在 RequestData 中进行网络请求

    }

    @Override
    protected void onInitView(Bundle savedInstanceState) {
        setContentView(R.layout.act_movie_detail_info);
        initView();
        // 初始化 标题栏
        initTitleBar();
    }

    /**
     * 初始化 控件
     */
    private void initView() {
        movieInfoList = (XRecyclerView) findViewById(R.id.movie_detail_info_list);
        // The header view is inflated without a parent and added above the adapter rows; its
        // tv_movie_info_intorduce text view receives the plot summary.
        View inflate = LayoutInflater.from(this).inflate(R.layout.view_movie_detail_header, null);
        AutoUtils.auto(inflate);
        // 禁用上拉下拉的刷新功能
        movieInfoList.setPullRefreshEnabled(false);
        movieInfoList.setLoadingMoreEnabled(false);
        tvIntroduce = (TextView) inflate.findViewById(R.id.tv_movie_info_intorduce);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        movieInfoList.setLayoutManager(linearLayoutManager);
        adapter = new MovieInfoIntroduceAdapter(this, list);
        movieInfoList.addHeaderView(inflate);
        movieInfoList.setAdapter(adapter);
    }

    /**
     * 初始化 标题
     */
    private void initTitleBar() {
        View view = (View) findViewById(R.id.nav);
        // The title bar is built while movieName is still empty. Only TYPE_BACK is handled,
        // closing the screen; other action types fall through the switch and are ignored.
        titleView = new TitleOfNormalView(this, view, movieName, BaseTitleView.TitleType.TITLE_BACK_TEXT, new BaseTitleView.ITitleViewActionListener() {
            @Override
            public void onEvent(BaseTitleView.ActionType actionType) {
                switch (actionType) {
                    case TYPE_BACK:
                        finish();
                        break;
                }
            }
        });
        titleView.setTitleBackGroundColor(ContextCompat.getColor(this, R.color.color_1587cd));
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
    protected void onRequestData() {
        //显示loading dialog
        DialogUtils.showLoadingDialog(this);
        // 如果保存的 id 有值，进行网络请求
        if (0 != movieId) {
            // 网络请求 电影的详情
            sendGetMovieDetailInfo(movieId);
        } else {
            // 隐藏 loading
            DialogUtils.dismissLoadingDialog();
            // The retry click calls onRequestData again, which reads the same movieId field.
            DialogUtils.showLoadingFailedLayout(this, R.id.view_network_unavailable, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onRequestData();
                }
            });
        }
    }

    private void sendGetMovieDetailInfo(int movieId) {
        // Builds a GET to the movie detail endpoint with movieId as its only parameter. The
        // response is parsed as MovieDetailBean, and the activity's hashCode is passed as the last
        // argument of add.
        Request<String> request = NetJSONManager.get(APIConstant.GET_MOVIE_DETAIL);
        request.add("movieId", movieId);
        NetJSONManager.getInstance().add(request, new NetResponseListener<MovieDetailBean>() {
            @Override
            public void onSucceed(MovieDetailBean result) {
                DialogUtils.dismissLoadingDialog();
                if (null != result) {
                    DialogUtils.dismissLoadingDialog();
                    tvIntroduce.setText(result.getPlotSummaryCn());
                    movieName = result.getTitleCn();
                    // 更新标题
                    titleView.setTitleLabel(movieName);
                    // 获取电影的 详细信息
                    list = result.getMovieSummary();
                    adapter.addData(list);
                    // The list is made visible only after data arrives; the empty and failure
                    // paths never change its visibility here.
                    movieInfoList.setVisibility(View.VISIBLE);
                } else {

                    // A null parsed result is treated as no data: the loading dialog was already
                    // dismissed above, and the empty layout is shown with its flag set to true.
                    DialogUtils.showLoadingDataEmptyLayout(MovieInfoActivity.this, R.id.view_empty_celebrate, true);
                }

            }

            @Override
            public void onFailed(String url, Object tag, Exception exception, int responseCode, long networkMillis) {

                DialogUtils.dismissLoadingDialog();
                // On failure the failure layout offers a retry that restarts the whole request
                // through onRequestData, including its id check.
                DialogUtils.showLoadingFailedLayout(MovieInfoActivity.this, R.id.view_network_unavailable, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        onRequestData();
                    }
                });
            }

        }, MovieDetailBean.class, hashCode());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
