/*
 * Test screen that fetches the report list once and shows each report's title as a row. The
 * activity owns reportList and hands that same instance to the adapter. The network callbacks
 * refill it in place and then notify the adapter.
 */
package com.dravenix.pro.widgets.reportRecycler;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.dravenix.R;
import com.dravenix.pro.api.APIConstant;
import com.dravenix.pro.bean.ReportListBean;
import com.pridevik.frame.BaseActivity;
import com.pridevik.nohttpjson.NetJSONManager;
import com.pridevik.nohttpjson.NetResponseListener;
import com.yolanda.nohttp.rest.Request;

import java.util.ArrayList;

/**
 * 报表列表测试页（由 ApiTest3Activity 打开）：请求报告列表，每个报告一行标题。
 */
public class ReportTestActivity extends BaseActivity {

    private RecyclerView recyclerView;
    private final ArrayList<String> reportList = new ArrayList<>();

    @Override
    protected void onInitView(Bundle savedInstanceState) {
        setContentView(R.layout.act_report_test);
        recyclerView = (RecyclerView) findViewById(R.id.report_recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // BaseActivity calls onInitView before onRequestData, so recyclerView and its adapter
        // already exist when either callback uses them.
        recyclerView.setAdapter(new ReportRecyclerViewAdapter(this, reportList));
    }

    @Override
    protected void onInitVariable() {

    }

    @Override
    protected void onRequestData() {
        Request<String> request = NetJSONManager.get(APIConstant.GET_REPORT_LIST);
        NetJSONManager.getInstance().add(request, new NetResponseListener<ReportListBean>() {
            @Override
            public void onSucceed(ReportListBean bean) {
                // Clearing first means a repeated success replaces the rows instead of appending
                // to them. A null bean or null list leaves the list empty.
                reportList.clear();
                if (bean != null && bean.getList() != null) {
                    for (ReportListBean.ReportBean report : bean.getList()) {
                        reportList.add(report.getTitle());
                    }
                }
                recyclerView.getAdapter().notifyDataSetChanged();
            }

            @Override
            public void onFailed(String url, Object tag, Exception e, int responseCode, long networkMillis) {
                // On failure the list shows a single row holding the exception text.
                reportList.clear();
                reportList.add(e.toString());
                recyclerView.getAdapter().notifyDataSetChanged();
            }
        }, ReportListBean.class);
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
}
