/*
 * Lists nine API test entries in a RecyclerView and sends one hard-coded GET request when an entry
 * is tapped. onInitView sets the layout and then builds the list. The adapter binds each title
 * from a fixed array, and each view holder installs one click listener when it is created. At
 * click time the listener reads the holder's current adapter position and switches on it, and each
 * case maps to the title at the same index. Each case pairs a request with a listener typed to its
 * reply bean and enqueues it on NetJSONManager. Replies show as a toast with the reply's message,
 * or go to the log; failures are logged and toasted with the response code and duration.
 */
package com.dravenix.pro.test;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.dravenix.R;
import com.dravenix.pro.api.APIConstant;
import com.dravenix.pro.bean.DailyCinemaLineRanking;
import com.dravenix.pro.bean.HomeAdvertisement;
import com.dravenix.pro.bean.MonthlyCinemaLineRanking;
import com.dravenix.pro.bean.MostPopularRanking;
import com.dravenix.pro.bean.ValidateCode;
import com.dravenix.pro.bean.WeekendCinemaLineRanking;
import com.dravenix.pro.bean.WeeklyCinemaLineRanking;
import com.dravenix.pro.bean.YearlyCinemaLineRanking;
import com.pridevik.frame.BaseActivity;
import com.pridevik.managers.LogManager;
import com.pridevik.nohttpjson.NetJSONManager;
import com.pridevik.nohttpjson.NetResponseListener;
import com.yolanda.nohttp.rest.Request;

/**
 * All request logic lives in the nested adapter's view holder; the activity itself only sets up
 * the list.
 */
public class ApiTest4Activity extends BaseActivity {

    /**
     * 初始化view
     */
    private void initView() {
        // The layout manager must be set for the RecyclerView to lay out any rows;
        // LinearLayoutManager stacks them vertically.
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Passes the activity as context; the adapter uses it only to get a LayoutInflater.
        NormalRecyclerViewAdapter adapter = new NormalRecyclerViewAdapter(this);
        recyclerView.setAdapter(adapter);

    }


    /**
     * Called by the base class; the layout must be set before initView looks up recycler_view.
     */
    @Override
    protected void onInitView(Bundle savedInstanceState) {
        setContentView(R.layout.act_api_test4);
        initView();
    }

    /**
     * These hooks stay empty because nothing is fetched until a row is tapped.
     */
    @Override
    protected void onInitVariable() {

    }

    @Override
    protected void onLoadData() {

    }

    @Override
    protected void onRequestData() {

    }

    @Override
    protected void onUnLoadData() {

    }

    @Override
    protected void reloadView() {

    }

    /**
     * A non-static inner class, so its holders can reach ApiTest4Activity.this for toasts.
     */
    public class NormalRecyclerViewAdapter extends RecyclerView.Adapter<NormalRecyclerViewAdapter.NormalTextViewHolder> {

        private final Context mContext;
        private final LayoutInflater mLayoutInflater;
        /**
         * Row order is the request order: index i is the label for case i in the holder's click
         * switch. There are nine entries for cases 0 to 8, so adding a title without a case gives
         * a row that does nothing when tapped.
         */
        private String[] mTitles = new String[]{"获取图片验证码接口", "院线票房日排行榜", "院线票房周排行榜", "院线票房周末排行榜", "院线票房月排行榜", "院线票房年排行榜", "影片热度排行榜", "热门即将上映影片", "首页广告"};

        /**
         * Gets the inflater once here instead of on every onCreateViewHolder call.
         */
        public NormalRecyclerViewAdapter(Context context) {
            mContext = context;
            mLayoutInflater = LayoutInflater.from(context);
        }


        @Override
        public NormalTextViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Passing parent with attachToRoot false gives the row the parent's layout params,
            // while letting the RecyclerView attach the view itself.
            return new NormalTextViewHolder(mLayoutInflater.inflate(R.layout.act_api_test4_item, parent, false));
        }

        @Override
        public void onBindViewHolder(NormalTextViewHolder holder, int position) {
            // Only sets the text; the click handling was installed once in the holder's
            // constructor, so rebinding adds no listeners.
            holder.mTextView.setText(mTitles[position]);
        }

        @Override
        public int getItemCount() {
            // Gives 9 with the array as initialized; the null check returns 0 if the array were
            // ever set to null.
            return mTitles == null ? 0 : mTitles.length;
        }


        public class NormalTextViewHolder extends RecyclerView.ViewHolder {

            TextView mTextView;

            /**
             * Installs the click listener once per holder. Holders are recycled across rows, so
             * the listener reads the position at click time instead of capturing it here.
             */
            NormalTextViewHolder(View itemView) {
                super(itemView);
                mTextView = (TextView) itemView.findViewById(R.id.text_view);
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // One request variable serves every case, because each case assigns it
                        // before use. Listeners need separate variables because their generic
                        // types differ.
                        Request<String> request;
                        NetResponseListener<ValidateCode> listener;
                        // getAdapterPosition returns RecyclerView.NO_POSITION (-1) while the
                        // holder is not bound to a row, and no case matches, so the tap sends
                        // nothing.
                        switch (getAdapterPosition()) {
                            case 0:
                                // The validate-code request carries no parameters.
                                request = NetJSONManager.get(APIConstant.GET_VALIDATE_CODE);
                                listener = new NetResponseListener<ValidateCode>() {
                                    @Override
                                    public void onSucceed(ValidateCode obj) {
                                        // Shows the reply's message text from getMsg, not the
                                        // parsed payload.
                                        Toast.makeText(ApiTest4Activity.this, obj.getMsg(), Toast.LENGTH_LONG).show();
                                    }

                                    @Override
                                    public void onFailed(String msg, Object data, Exception e, int resCode, long ms) {
                                        // Logs and toasts the same text built without a separator;
                                        // for example resCode 500 and ms 230 give
                                        // "resCode:500ms:230".
                                        LogManager.i("ApiTest4Activity", "resCode:" + resCode + "ms:" + ms);
                                        Toast.makeText(ApiTest4Activity.this, "resCode:" + resCode + "ms:" + ms, Toast.LENGTH_LONG).show();
                                    }
                                };
                                NetJSONManager.getInstance().add(request, listener, ValidateCode.class);
                                break;
                            case 1:
                                // Daily line ranking takes a single date parameter.
                                request = NetJSONManager.get(APIConstant.GET_DAILY_CINEMALINE_RANKING);
                                request.add("date", "20160114");
                                // Switch cases share one scope, so each case's listener needs its
                                // own name (resListener, resListener2, listener3 and so on) to
                                // avoid redeclaration errors.
                                NetResponseListener<DailyCinemaLineRanking> resListener = new NetResponseListener<DailyCinemaLineRanking>() {
                                    @Override
                                    public void onSucceed(DailyCinemaLineRanking obj) {
                                        Toast.makeText(ApiTest4Activity.this, obj.getMsg(), Toast.LENGTH_LONG).show();
                                    }

                                    @Override
                                    public void onFailed(String msg, Object data, Exception e, int resCode, long ms) {
                                        LogManager.i("ApiTest4Activity", "resCode:" + resCode + "ms:" + ms);
                                        Toast.makeText(ApiTest4Activity.this, "resCode:" + resCode + "ms:" + ms, Toast.LENGTH_LONG).show();
                                    }
                                };
                                NetJSONManager.getInstance().add(request, resListener, DailyCinemaLineRanking.class);
                                break;
                            case 2:
                                // Weekly line ranking selects by year and week number.
                                request = NetJSONManager.get(APIConstant.GET_WEEKLY_CINEMALINE_RANKING);
                                request.add("year", "2016");
                                request.add("week", "3");
                                NetResponseListener<WeeklyCinemaLineRanking> resListener2 = new NetResponseListener<WeeklyCinemaLineRanking>() {
                                    @Override
                                    public void onSucceed(WeeklyCinemaLineRanking obj) {
                                        Toast.makeText(ApiTest4Activity.this, obj.getMsg(), Toast.LENGTH_LONG).show();
                                    }

                                    @Override
                                    public void onFailed(String msg, Object data, Exception e, int resCode, long ms) {
                                        LogManager.i("ApiTest4Activity", "resCode:" + resCode + "ms:" + ms);
                                        Toast.makeText(ApiTest4Activity.this, "resCode:" + resCode + "ms:" + ms, Toast.LENGTH_LONG).show();
                                    }
                                };
                                NetJSONManager.getInstance().add(request, resListener2, WeeklyCinemaLineRanking.class);
                                break;
                            case 3:
                                // Weekend line ranking uses the same year and week parameters as
                                // the weekly case.
                                request = NetJSONManager.get(APIConstant.GET_WEEKEND_CINEMALINE_RANKING);
                                request.add("year", "2016");
                                request.add("week", "35");
                                NetResponseListener<WeekendCinemaLineRanking> listener3 = new NetResponseListener<WeekendCinemaLineRanking>() {
                                    @Override
                                    public void onSucceed(WeekendCinemaLineRanking obj) {
                                        Toast.makeText(ApiTest4Activity.this, obj.getMsg(), Toast.LENGTH_LONG).show();
                                    }

                                    @Override
                                    public void onFailed(String msg, Object data, Exception e, int resCode, long ms) {
                                        LogManager.i("ApiTest4Activity", "resCode:" + resCode + "ms:" + ms);
                                        Toast.makeText(ApiTest4Activity.this, "resCode:" + resCode + "ms:" + ms, Toast.LENGTH_LONG).show();
                                    }
                                };
                                NetJSONManager.getInstance().add(request, listener3, WeekendCinemaLineRanking.class);
                                break;
                            case 4:
                                // Monthly line ranking selects by year and month number.
                                request = NetJSONManager.get(APIConstant.GET_MONTHLY_CINEMALINE_RANKING);
                                request.add("year", "2016");
                                request.add("month", "1");
                                NetResponseListener<MonthlyCinemaLineRanking> listener4 = new NetResponseListener<MonthlyCinemaLineRanking>() {
                                    @Override
                                    public void onSucceed(MonthlyCinemaLineRanking obj) {
                                        Toast.makeText(ApiTest4Activity.this, obj.getMsg(), Toast.LENGTH_LONG).show();
                                    }

                                    @Override
                                    public void onFailed(String msg, Object data, Exception e, int resCode, long ms) {
                                        LogManager.i("ApiTest4Activity", "resCode:" + resCode + "ms:" + ms);
                                        Toast.makeText(ApiTest4Activity.this, "resCode:" + resCode + "ms:" + ms, Toast.LENGTH_LONG).show();
                                    }
                                };
                                NetJSONManager.getInstance().add(request, listener4, MonthlyCinemaLineRanking.class);
                                break;
                            case 5:
                                // Yearly line ranking needs only the year.
                                request = NetJSONManager.get(APIConstant.GET_YEARLY_CINEMALINE_RANKING);
                                request.add("year", "2016");
                                NetResponseListener<YearlyCinemaLineRanking> listener5 = new NetResponseListener<YearlyCinemaLineRanking>() {
                                    @Override
                                    public void onSucceed(YearlyCinemaLineRanking obj) {
                                        Toast.makeText(ApiTest4Activity.this, obj.getMsg(), Toast.LENGTH_LONG).show();
                                    }

                                    @Override
                                    public void onFailed(String msg, Object data, Exception e, int resCode, long ms) {
                                        LogManager.i("ApiTest4Activity", "resCode:" + resCode + "ms:" + ms);
                                        Toast.makeText(ApiTest4Activity.this, "resCode:" + resCode + "ms:" + ms, Toast.LENGTH_LONG).show();
                                    }
                                };
                                NetJSONManager.getInstance().add(request, listener5, YearlyCinemaLineRanking.class);
                                break;
                            case 6:
                                // The popularity ranking request has no parameters.
                                request = NetJSONManager.get(APIConstant.GET_MOST_POPULAR);
                                NetResponseListener<MostPopularRanking> listener6 = new NetResponseListener<MostPopularRanking>() {
                                    @Override
                                    public void onSucceed(MostPopularRanking obj) {
                                        // Writes the whole parsed object's toString to the error
                                        // log instead of showing a toast.
                                        LogManager.e("ApiTest4Activity", "obj = " + obj.toString());
                                    }

                                    @Override
                                    public void onFailed(String msg, Object data, Exception e, int resCode, long ms) {
                                        // Logs at error level, unlike the other cases, which log
                                        // failures at info level.
                                        LogManager.e("ApiTest4Activity", "resCode:" + resCode + "ms:" + ms);
                                        Toast.makeText(ApiTest4Activity.this, "resCode:" + resCode + "ms:" + ms, Toast.LENGTH_LONG).show();
                                    }
                                };
                                NetJSONManager.getInstance().add(request, listener6, MostPopularRanking.class);
                                break;
                            case 7:
                                // Parses this endpoint's reply into MostPopularRanking, the same
                                // bean as case 6.
                                request = NetJSONManager.get(APIConstant.GET_TOP_COMMING_SOON);
                                NetResponseListener<MostPopularRanking> listener7 = new NetResponseListener<MostPopularRanking>() {
                                    @Override
                                    public void onSucceed(MostPopularRanking obj) {
                                    }

                                    @Override
                                    public void onFailed(String msg, Object data, Exception e, int resCode, long ms) {
                                        LogManager.i("ApiTest4Activity", "resCode:" + resCode + "ms:" + ms);
                                        Toast.makeText(ApiTest4Activity.this, "resCode:" + resCode + "ms:" + ms, Toast.LENGTH_LONG).show();
                                    }
                                };
                                NetJSONManager.getInstance().add(request, listener7, MostPopularRanking.class);
                                break;
                            case 8:
                                // The home advertisement request has no parameters and toasts the
                                // reply's message on success.
                                request = NetJSONManager.get(APIConstant.GET_HOME_ADVERTISEMENT);
                                NetResponseListener<HomeAdvertisement> listener8 = new NetResponseListener<HomeAdvertisement>() {
                                    @Override
                                    public void onSucceed(HomeAdvertisement obj) {
                                        Toast.makeText(ApiTest4Activity.this, obj.getMsg(), Toast.LENGTH_LONG).show();
                                    }

                                    @Override
                                    public void onFailed(String msg, Object data, Exception e, int resCode, long ms) {
                                        LogManager.i("ApiTest4Activity", "resCode:" + resCode + "ms:" + ms);
                                        Toast.makeText(ApiTest4Activity.this, "resCode:" + resCode + "ms:" + ms, Toast.LENGTH_LONG).show();
                                    }
                                };
                                NetJSONManager.getInstance().add(request, listener8, HomeAdvertisement.class);
                                break;
                        }
                    }
                });
            }
        }
    }
}
