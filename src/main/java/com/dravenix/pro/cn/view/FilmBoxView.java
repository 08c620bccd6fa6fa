/*
 * Drives a box-office ranking panel. It fills header totals and a ranked movie list from daily,
 * weekly, monthly or yearly ranking beans, and keeps a Socket.IO connection open for live updates.
 * The constructor wires the click listener, the views and the socket listeners before it creates
 * the socket, so every listener already exists when it is registered. Socket callbacks never touch
 * views. They post numbered messages to the caller's Handler and keep the latest live rows in map,
 * which the caller applies through updateRealTimeBoxAdapter. Unit labels and indicator columns are
 * pushed to TabBoxOfficeFragment and to the floating title view.
 */
package com.dravenix.pro.cn.view;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.library.autolayout.utils.ScreenUtils;
import com.dravenix.pro.R;
import com.dravenix.pro.bean.DailyRankingBean;
import com.dravenix.pro.bean.MonthlyRankingBean;
import com.dravenix.pro.bean.SocketDailyRankBean;
import com.dravenix.pro.bean.SocketFilmRankBean;
import com.dravenix.pro.bean.WeeklyRankingBean;
import com.dravenix.pro.bean.YearlyRankingBean;
import com.dravenix.pro.cn.ProApplication;
import com.dravenix.pro.cn.adapter.FilmRankAdapter;
import com.dravenix.pro.cn.fragment.TabBoxOfficeFragment;
import com.dravenix.pro.cn.viewbean.FilmBoxInfoBean;
import com.dravenix.pro.cn.viewbean.FilmRankBean;
import com.dravenix.pro.widgets.BoxofficeIndicatorDialog;
import com.dravenix.pro.widgets.SmoothRecyclerView;
import com.pridevik.frame.BaseActivity;
import com.pridevik.managers.LogManager;
import com.pridevik.managers.PrefsManager;
import com.pridevik.utils.DateType;

import io.socket.client.IO;
import io.socket.client.Manager;
import io.socket.client.Socket;
import io.socket.emitter.Emitter;
import io.socket.engineio.client.Transport;

import java.net.URISyntaxException;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Not a View subclass: it wraps an already inflated layout and the hosting activity. offSocket is
 * the only method here that unregisters the socket listeners added in the constructor.
 */
public class FilmBoxView {
    private View view;
    private BaseActivity context;
    private static final String TAG = FilmBoxView.class.getSimpleName();
    //头部
    private FilmBoxInfoBean filmBoxInfo;
    /**
     * Header text views. realGrossUnitTv and realGrossValueTv are not looked up in this layout;
     * they arrive through setRealGrossAndUnit(TextView, TextView) and stay null until then.
     */
    private TextView showCntValue, filmShow, personCountValue, filmValueShow, filmAvgValue, filmAvgShow,realGrossUnitTv,realGrossValueTv;
    private SmoothRecyclerView filmBoxRecycler;
    private TextView moreIndicatorTv;
    //无网络下view
    private View failedView,emptyView,filmLayout;
    /**
     * Handler supplied by the caller. Every socket callback reports through it with numeric what
     * codes, and this class itself cancels and reschedules the delayed ones (4, 7 and 8).
     */
    private Handler handler;
    /**
     * Set true on every connect and false on each socket message. onConnect only calls
     * sendNetErrorMessage while it is false, so repeated connects with no message in between do
     * not restart that 10 second timer.
     */
    private boolean isNoMessage;

    /**
     * Created once in initView and reused; its selection callback is replaced each time it is
     * opened.
     */
    private BoxofficeIndicatorDialog indicatorDlg;
    /**
     * Ranking modes passed to FilmRankAdapter.setType: daily uses BOX_FILM, monthly BOX_CINEMA and
     * weekly BOX_CHAIN, while yearly passes the literal 4.
     */
    public static final int BOX_FILM = 1, BOX_CHAIN = 3, BOX_CINEMA = 2;
    FilmRankAdapter filmRankAdapter;
    /**
     * Both lists go to FilmRankAdapter's constructor. Every set*Data call appends a full ranking
     * to allMovieList and only clearData empties it, so without clearData between loads the rows
     * accumulate.
     */
    private ArrayList<FilmRankBean> myMovieList = new ArrayList<>();
    private ArrayList<FilmRankBean> allMovieList = new ArrayList<>();
    public static final int ALL_CITY = 0;
    private int cityType = ALL_CITY;

    //socket
    private Socket socket;
    /**
     * The pattern gives grouped thousands and two decimals. Rate fields are multiplied by 100
     * first, so 0.1234 renders as 12.34 and then gets a % suffix.
     */
    private final DecimalFormat decimalFormat;
    /**
     * Holds the last value passed to setType.
     */
    private int type = 1;
    //悬浮置顶
    private BoxTitileView suppendView;
    /**
     * Latest realtime rows keyed by movieId, rebuilt on each realtimebox message; when an id
     * repeats, the later row wins. updateRealTimeBoxAdapter hands this same map object to the
     * adapter.
     */
    private Map<Integer,SocketFilmRankBean> map = new HashMap<>();

    /**
     * Order matters here. initEvent must run before initView, which attaches onClickListener, and
     * initSocketListener must run before initSocket, because socket.on registers whatever the
     * listener fields hold at that moment. The socket gets a 3000 ms timeout and reconnection, and
     * it connects at once through startSocket.
     */
    public FilmBoxView(BaseActivity context, View view,Handler handler) {
        this.handler = handler;
        this.context = context;
        this.view = view;
        decimalFormat = new DecimalFormat("###,###,##0.00");
        initEvent();
        initView();
        initSocketListener();
        try {
            IO.Options options = new IO.Options();
            options.timeout = 3000;
            options.reconnection = true;
            socket = IO.socket("https://realtime.example/", options);

            // Each new engine transport gets a request-headers hook. The hook sets Cookie to the
            // value stored under Set-Cookie in PrefsManager, reading it at the time of each
            // request, so a value updated later is picked up by the next request.
            socket.io().on(Manager.EVENT_TRANSPORT, new Emitter.Listener() {
                @Override
                public void call(Object... args) {
                    Transport transport = (Transport) args[0];
                    transport.on(Transport.EVENT_REQUEST_HEADERS, new Emitter.Listener() {
                        @Override
                        public void call(Object... args) {
                            Map<String, List<String>> headers = (Map<String, List<String>>) args[0];
                            headers.put("Cookie", Arrays.asList(PrefsManager.getInstance().getString("Set-Cookie")));
                        }
                    });
                }
            });

        } catch (URISyntaxException e) {
            // A malformed URI is rethrown unchecked, so construction fails instead of leaving
            // socket null.
            throw new RuntimeException(e);
        }
        initSocket();
        startSocket();
    }
    /**
     * Assigned in initEvent and attached in initView, so it would still be null if initView ran
     * first.
     */
    private View.OnClickListener onClickListener;
    /**
     * Builds the single click listener; only indicator_more is handled.
     */
    private void initEvent() {
        onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switch (view.getId()) {
                    case R.id.indicator_more:
                        //指标更多
                        if(!indicatorDlg.isShowing()){
                            indicatorDlg.show();
                            indicatorDlg.setListener(new BoxofficeIndicatorDialog.IIndicatorSelectListener() {
                                @Override
                                public void callBack(ArrayList<Integer> list) {
                                    filmRankAdapter.setIndicatorList(list);
                                    setTitleIndicator(list);
                                }
                            });
                            indicatorDlg.setSelectIndicatorList(filmRankAdapter.getIndicatorList());
                        }
                        break;
                }
            }
        };
    }

    /**
     * Assigned once in initSocketListener. The same instances go to socket.on and socket.off,
     * which match listeners by reference.
     */
    private Emitter.Listener onConnect;
    private Emitter.Listener reDisconnectListener;
    private Emitter.Listener onDisconnect;
    private Emitter.Listener onConnectError;
    private Emitter.Listener messageListener;

    /**
     * Connect errors and connect timeouts share onConnectError.
     */
    private void initSocket() {
        socket.on(Socket.EVENT_CONNECT, onConnect);
        socket.on(Socket.EVENT_DISCONNECT, onDisconnect);
        socket.on(Socket.EVENT_CONNECT_ERROR, onConnectError);
        socket.on(Socket.EVENT_CONNECT_TIMEOUT, onConnectError);
        socket.on("message", messageListener);
        socket.on(Socket.EVENT_RECONNECT, reDisconnectListener);
    }

    /**
     * Does nothing when socket is null. The broadcast_quit handling reconnects through this method
     * as well.
     */
    public void startSocket() {
        if (null != socket) {
            socket.connect();
        }
    }

    //发送message
    public void sendSocketMessage() {
        // An emit before the connection is up is dropped here, not queued. onConnect calls this
        // after each connect, so the login goes out once the socket is up.
        if (!socket.connected()) {
            return;
        }
        JSONObject object = new JSONObject();
        try {
            object.put("channelId", "mt_pro_realtimebox");
            socket.emit("login", object);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Called by the host and also internally by onConnectError and the broadcast_quit case.
     */
    public void disconnect() {
        if (null != socket) {
            socket.disconnect();
        }
    }

    /**
     * Disconnects first, then removes each listener that initSocket added. After this, none of
     * these listeners run even if startSocket connects again.
     */
    public void offSocket() {
        disconnect();
        socket.off(Socket.EVENT_CONNECT, onConnect);
        socket.off(Socket.EVENT_DISCONNECT, onDisconnect);
        socket.off(Socket.EVENT_CONNECT_ERROR, onConnectError);
        socket.off(Socket.EVENT_CONNECT_TIMEOUT, onConnectError);
        socket.off("message", messageListener);
        socket.off(Socket.EVENT_RECONNECT, reDisconnectListener);
    }

    //清除socket的情况下，告诉view是否有网络，如果10秒钟没有再次更新socket message.说明无网络
    private void sendNetErrorMessage() {
        // removeMessages(4) cancels the pending delayed true message, so only the latest call's 10
        // s timer survives. With a message every 5 s the true message never fires; 10 s of silence
        // lets it through. The immediate false message is posted after the new timer is scheduled.
        if (null != handler) {
            handler.removeMessages(4);
            Message message = handler.obtainMessage();
            message.what = 4;
            message.obj = true;
            handler.sendMessageDelayed(message, 10 * 1000);

            Message m = handler.obtainMessage();
            m.obj = false;
            m.what = 4;
            handler.sendMessage(m);
        }
    }

    /**
     * Lets the caller reset the flag that onConnect and the message listener otherwise manage.
     */
    public void setNoMessage(boolean noMessage) {
        isNoMessage = noMessage;
    }

    public boolean isNoMessage() {
        return isNoMessage;
    }


    private void initSocketListener() {
        // Sends the login, and restarts the watchdog only if messages had been flowing. It then
        // marks the link as silent and schedules what 8 for 30 s; the first message cancels that
        // and reschedules 8 at 15 s.
        onConnect = new Emitter.Listener() {
            @Override
            public void call(Object... args) {
                LogManager.d(TAG, "onConnect");
                sendSocketMessage();
                if (!isNoMessage) {
                    sendNetErrorMessage();
                }
                isNoMessage = true;
                handler.sendEmptyMessageDelayed(8, 30000);
            }
        };

        // Posts 7 at once and cancels any pending 8 and 2, so neither the 30 s nor the 15 s
        // fallback fires after the link drops.
        onDisconnect = new Emitter.Listener() {
            @Override
            public void call(Object... args) {
                LogManager.d(TAG, "onDisconnect");
                handler.sendEmptyMessage(7);
                handler.removeMessages(8);
                handler.removeMessages(2);
            }
        };
        // Reports 4 with true at once and forces a disconnect. Any pending 7 is replaced by a
        // single one 3 s later, so several errors within 3 s leave only one pending 7.
        onConnectError = new Emitter.Listener() {
            @Override
            public void call(Object... args) {
                LogManager.d(TAG, "onConnectError");
                Message message = handler.obtainMessage();
                message.obj = true;
                message.what = 4;

                handler.sendMessage(message);
                handler.removeMessages(7);
                disconnect();
                handler.sendEmptyMessageDelayed(7, 3000);
            }
        };
        // Any non-null payload counts as traffic. It clears isNoMessage, pushes the what 8
        // fallback to 15 s from now and restarts the 10 s watchdog before parsing, so events this
        // code ignores still keep the link marked alive.
        messageListener = new Emitter.Listener() {
            @Override
            public void call(Object... args) {
                // The first argument is cast to JSONObject; a null payload returns before any
                // timer is touched.
                JSONObject data = (JSONObject) args[0];
                if (null == data) {
                    return;
                }
                isNoMessage = false;
                handler.removeMessages(8);
                handler.sendEmptyMessageDelayed(8, 15000);
                sendNetErrorMessage();

                // Gson parses the JSON text into SocketDailyRankBean. Only the realtimebox and
                // broadcast_quit events are acted on; any other event falls through the switch.
                SocketDailyRankBean bean = new Gson().fromJson(data.toString(), SocketDailyRankBean.class);
                if (null == bean) {
                    return;
                }
                String event = bean.getEvent();
                switch (event) {
                    case "realtimebox":
                        SocketDailyRankBean.DataBean dataBean = bean.getData();
                        if (null == dataBean) {
                            return;
                        }
                        // The data bean is posted as what 5 before its rows are indexed.
                        Message message = handler.obtainMessage();
                        message.what = 5;
                        message.obj = dataBean;
                        handler.sendMessage(message);
                        List<SocketFilmRankBean> socketFilmRankBeanList = dataBean.getItems();
                        if (null != socketFilmRankBeanList && socketFilmRankBeanList.size() > 0) {
                            // Builds a comma-terminated id string in server order (ids 11 and 22
                            // give "11,22,") and refills map in the same pass. map is only cleared
                            // when the list is non-empty, so an empty update keeps the previous
                            // rows.
                            StringBuilder builder = new StringBuilder();
                            map.clear();
                            for (int i = 0; i < socketFilmRankBeanList.size(); i++) {
                                SocketFilmRankBean socketFilmRankBean = socketFilmRankBeanList.get(i);

                                int movieId = socketFilmRankBean.getMovieId();
                                builder.append(movieId);
                                builder.append(",");
                                map.put(movieId, socketFilmRankBean);

                            }
                            // what 6 carries true only when the built string equals getMovieIds
                            // exactly, so any change in order or membership sends false.
                            Message m = handler.obtainMessage();
                            m.what = 6;
                            m.obj = builder.toString().equals(filmRankAdapter.getMovieIds());
                            handler.sendMessage(m);
                        }
                        // Clearing the item list leaves map intact, since map holds its own
                        // references to the row beans.
                        if (null != socketFilmRankBeanList) {
                            socketFilmRankBeanList.clear();
                        }
                        break;
                    // Forces a disconnect followed by an immediate new connect, which runs
                    // onConnect again and re-sends the login.
                    case "broadcast_quit":
                        disconnect();
                        startSocket();
                        break;
                }
            }
        };
        // Only logs the reconnect.
        reDisconnectListener = new Emitter.Listener() {
            @Override
            public void call(Object... args) {
                LogManager.d(TAG, "断开重连");
            }
        };

    }


    /**
     * true attaches map so the adapter can show live rows. false detaches it and asks
     * TabBoxOfficeFragment to poll realtime gross instead. Does nothing without an adapter.
     */
    public void updateRealTimeBoxAdapter(boolean isSellable) {
        if (null == filmRankAdapter) {
            return;
        }
        if (isSellable) {
            filmRankAdapter.setFilmRankMap(map);
        } else {
            filmRankAdapter.setFilmRankMap(null);
            updateRealtimeFilmRank();
        }
    }

    private void updateRealtimeFilmRank() {
        // Casts the fragment in R.id.content straight to TabBoxOfficeFragment, so that fragment
        // must be the one shown there when the map is detached.
        TabBoxOfficeFragment tab = (TabBoxOfficeFragment) context.getSupportFragmentManager().findFragmentById(R.id.content);
        tab.pollRealTimeFilmGross();
    }

    /**
     * Looks up the views, sets up the recycler with FilmRankAdapter, and selects indicator columns
     * 0 to 3 in both the adapter and the title headers. setWidgetValue runs last because it writes
     * into moreIndicatorTv, which is only found just before.
     */
    private void initView() {
        showCntValue= (TextView) view.findViewById(R.id.film_showValue);
        filmShow= (TextView) view.findViewById(R.id.film_show);
        personCountValue= (TextView) view.findViewById(R.id.film_value);
        filmValueShow= (TextView) view.findViewById(R.id.film_value_show);
        filmAvgValue= (TextView) view.findViewById(R.id.film_avg_value);
        filmAvgShow= (TextView) view.findViewById(R.id.film_avg_show);
        filmBoxRecycler= (SmoothRecyclerView) view.findViewById(R.id.film_box_recycler);
        failedView= view.findViewById(R.id.loading_failed_layout_boxoffice);
        emptyView=view.findViewById(R.id.loading_data_empty_layout_boxoffice);
        filmLayout = view.findViewById(R.id.film_box_layout);
        suppendView = (BoxTitileView) view.findViewById(R.id.suspendView_title);
        suppendView.setNewTitle(1);

        FullyLinearLayoutManager fullyLinearLayoutManager = new FullyLinearLayoutManager(context);
        filmBoxRecycler.setLayoutManager(fullyLinearLayoutManager);

        filmRankAdapter = new FilmRankAdapter(context, myMovieList,allMovieList);
        ArrayList<Integer> indicatorList = new ArrayList<>();
        for(int i=0;i<4;i++){
            indicatorList.add(i);
        }
        filmRankAdapter.setIndicatorList(indicatorList);
        setTitleIndicator(indicatorList);
        filmBoxRecycler.setAdapter(filmRankAdapter);
        ((TextView)view.findViewById(R.id.boxoffice_rank)).setText(ProApplication.getInstance().getString(R.string.boxoffice_rank));
        moreIndicatorTv = (TextView) view.findViewById(R.id.indicator_more);
        moreIndicatorTv.setOnClickListener(onClickListener);
        indicatorDlg = new BoxofficeIndicatorDialog(context, R.style.transparentFrameWindowStyle);
        setWidgetValue();
    }
    /**
     * Forwards the follow flag to the floating title view, if present.
     */
    public void updateListTitleName(boolean isFollow) {
        if (null != suppendView) {
            suppendView.updateTitleName(isFollow);
        }
    }
    /**
     * Keeps the display string as text and the raw count as the view tag, as the set*Data methods
     * do with getSumSaledSeat.
     */
    public void updatePercnt(long num, String stringValue) {
        personCountValue.setText(stringValue);
        personCountValue.setTag(num);
    }
    /**
     * Always hides failedView. filmLayout is made visible only for type 1 and is never hidden
     * here.
     */
    public void setType(int type) {
        this.type = type;
        if (type == 1) {
            filmLayout.setVisibility(View.VISIBLE);
        }
        failedView.setVisibility(View.GONE);
    }

    public void setFaildLayoutVisibility(int visibility) {
        if(null != failedView){
            failedView.setVisibility(visibility);
        }
    }

    /**
     * Returns 0 until the adapter exists.
     */
    public int getMovieCount() {
        if (null != filmRankAdapter) {
            return filmRankAdapter.getAllMovieCount();
        }
        return 0;
    }

    /**
     * Stretches failedView to the screen width from ScreenUtils and to the offset_750px height;
     * the existing LayoutParams object is changed in place.
     */
    public void setFailedViewSize() {
        if (failedView != null) {
            ViewGroup.LayoutParams layoutParams = failedView.getLayoutParams();
            layoutParams.width = ScreenUtils.getScreenSize(context, true)[0];
            layoutParams.height = context.getResources().getDimensionPixelOffset(R.dimen.offset_750px);
        }
    }
    /**
     * Same sizing as setFailedViewSize, applied to emptyView.
     */
    public void setEmptyViewSize() {
        if (emptyView != null) {
            ViewGroup.LayoutParams layoutParams = emptyView.getLayoutParams();
            layoutParams.width = ScreenUtils.getScreenSize(context, true)[0];
            layoutParams.height = context.getResources().getDimensionPixelOffset(R.dimen.offset_750px);
        }
    }

    /**
     * Empties allMovieList and the adapter's lists; skipped entirely when there is no adapter.
     */
    public void clearData() {
        if(null!= filmRankAdapter){
            allMovieList.clear();
            filmRankAdapter.clearMyAndAll();
        }
    }

    /**
     * Fills the static header labels from string resources.
     */
    private void setWidgetValue() {
        filmShow.setText(context.getResources().getString(R.string.saled_seat));
        filmValueShow.setText(context.getResources().getString(R.string.person_count));
        filmAvgShow.setText(context.getResources().getString(R.string.avg_price));
        moreIndicatorTv.setText(ProApplication.getInstance().getApplicationContext().getString(R.string.boxoffice_indicator_more));
    }

    /**
     * Writes the display text and the raw number to the separately supplied gross views. Each
     * write is skipped while its view has not been provided.
     */
    public void setRealGrossAndUnit(String gross, String unit,long num) {
        if(null != realGrossValueTv){
            realGrossValueTv.setText(gross);
            realGrossValueTv.setTag(num);
        }
        if(null != realGrossUnitTv){
            realGrossUnitTv.setText(unit);
        }
    }

    /**
     * Supplies the gross value and unit views held outside this layout. Until this is called, the
     * other overload writes nothing, and the daily animation has no value view.
     */
    public void setRealGrossAndUnit(TextView realGrossValueTv, TextView realGrossUnitTv) {
        this.realGrossUnitTv = realGrossUnitTv;
        this.realGrossValueTv = realGrossValueTv;
    }

    /*日票房************start**************/
    public void setDailyData(DailyRankingBean bean, final boolean isHasMyMovie,boolean isSellable) {
        // Daily ranking. It returns on null, then rebuilds filmBoxInfo, using the formatted seat
        // string when present and String.valueOf of the raw count otherwise. It writes the header
        // and converts items and followItems. isSellable goes to the adapter's setFirstIn and also
        // enables the count-up animation of the gross and seat totals.
        if(null == bean){
            return;
        }
        filmBoxInfo = new FilmBoxInfoBean();
        filmBoxInfo.setAvgPrice(bean.getAvgPriceRmbShow());
        if(!TextUtils.isEmpty(bean.getSumSaledSeatShow())){
            filmBoxInfo.setFilmCount(String.valueOf(bean.getSumSaledSeatShow()));
        }else{
            filmBoxInfo.setFilmCount(String.valueOf(bean.getSumSaledSeat()));
        }
        filmBoxInfo.setFilmShowCount(bean.getSumShowCntShow());
        filmBoxInfo.setUpdateTime(bean.getUpdateTimeShow());
        filmBoxInfo.setTotalGross(bean.getSumRevRmbShow());
        personCountValue.setTag(bean.getSumSaledSeat());
        String value = bean.getSumRevRmbShow1704();
        setRealGrossAndUnit(value, bean.getSumRevRmbShow1704Unit(),bean.getSumRevRmb());
        filmRankAdapter.setFirstIn(isSellable);
        if(isSellable){
            // Commas are stripped before parsing, so 1,234.56 becomes 1234.56 and the animator
            // runs from 123.456 to 1234.56. The stripped string must parse as a float, or
            // parseFloat throws NumberFormatException.
            if(!TextUtils.isEmpty(value)){
                String v="";
                if(value.contains(",")){
                    String[] s = value.split(",");
                    if(s.length>0){
                        StringBuilder builder = new StringBuilder();
                        for(int i=0;i<s.length;i++){
                            builder.append(s[i]);
                        }
                        v = builder.toString();
                    }
                }else{
                    v=value;
                }
                runAnimationFloat(Float.parseFloat(v)/10,Float.parseFloat(v),value, realGrossValueTv, "");
            }

            // The last character of the seat string is treated as its unit. For 12.3M, the value
            // 12.3 animates from 1.23 and M is passed as the description.
            String personCount = bean.getSumSaledSeatShow();
            if(!TextUtils.isEmpty(personCount)){
                String v = personCount.substring(0,personCount.length()-1);
                runAnimationFloat(Float.parseFloat(v)/10,Float.parseFloat(v),personCount, personCountValue, personCount.subSequence(personCount.length()-1,personCount.length()).toString());
            }

        }
        // Must follow the filmBoxInfo setup above, because it reads those fields.
        setBoxBaseData();
        List<DailyRankingBean.ItemsBean> items = bean.getItems();
        List<DailyRankingBean.ItemsBean> followItems = bean.getFollowItems();
        // Detaches the realtime map before loading so the adapter shows daily values; a later
        // updateRealTimeBoxAdapter(true) reattaches it.
        filmRankAdapter.setFilmRankMap(null);
        if (null != items) {
            // The all-items list is built first with isAll true, which also sets the unit labels
            // from its first row. The follow list, built with false, leaves the units alone, and a
            // null followItems yields an empty list.
            ArrayList<FilmRankBean> allFollowMovies = getMovieList(items,true);
            ArrayList<FilmRankBean> myFollowMovies = getMovieList(followItems,false);
            filmRankAdapter.setType(BOX_FILM);
            allMovieList.addAll(allFollowMovies);
            if (isHasMyMovie) {
                filmRankAdapter.addMyAndAllMovie(myFollowMovies, allFollowMovies);
            } else {
                filmRankAdapter.addAllMovie(allFollowMovies);
            }
        }
    }

    /**
     * Writes the header values from filmBoxInfo. Callers must assign filmBoxInfo first, or this
     * throws NullPointerException.
     */
    private void setBoxBaseData() {
        showCntValue.setText(filmBoxInfo.getFilmShowCount());
        personCountValue.setText(filmBoxInfo.getFilmCount());
        personCountValue.setText(filmBoxInfo.getFilmCount());
        filmAvgValue.setText(filmBoxInfo.getAvgPrice());
    }
    /**
     * Pushes the gross and seat unit labels to TabBoxOfficeFragment and the floating title, and
     * reapplies the adapter's indicator columns to both. Does nothing when another fragment is in
     * R.id.content.
     */
    private void setSuppendUint(String value,String personName){
        Fragment fragment = context.getSupportFragmentManager().findFragmentById(R.id.content);
        if(fragment instanceof TabBoxOfficeFragment){
            TabBoxOfficeFragment tab = (TabBoxOfficeFragment) fragment;
            tab.setSuppendUint(value,personName);
            setTitleIndicator(filmRankAdapter.getIndicatorList());
            if(null != suppendView){
                suppendView.setFilmBoxOfficeUnit(value,tab.preSell);
                suppendView.setPersonUnit(personName);
                suppendView.setIndicatorList(filmRankAdapter.getIndicatorList(),tab.preSell);
            }
        }
    }

    /**
     * Sends the column selection to the fragment's headers and, together with the fragment's
     * preSell flag, to the floating title. Ignored when another fragment occupies R.id.content.
     */
    private void setTitleIndicator(ArrayList<Integer> indicatorList) {
        Fragment fragment = context.getSupportFragmentManager().findFragmentById(R.id.content);
        if(fragment instanceof TabBoxOfficeFragment){
            TabBoxOfficeFragment tab = (TabBoxOfficeFragment) fragment;
            tab.setTitleIndicator(indicatorList);
            if(null != suppendView){
                suppendView.setIndicatorList(indicatorList,tab.preSell);
            }
        }
    }

    /**
     * Converts daily items into FilmRankBean rows, using the server's formatted strings for rates
     * and counts along with the raw numeric values. With isAll, the units are first blanked and
     * then taken from item 0; if item 0 is null it is skipped and the units stay blank. Null
     * entries are dropped, so the result can be shorter than items.
     */
    private ArrayList<FilmRankBean> getMovieList(List<DailyRankingBean.ItemsBean> items,boolean isAll) {
        if(isAll){
            setSuppendUint("","");
        }
        ArrayList<FilmRankBean> movieList = new ArrayList<>();
        if(null == items){
            return movieList;
        }

        for (int i = 0; i < items.size(); i++) {
            DailyRankingBean.ItemsBean itemsBean = items.get(i);
            if(null == itemsBean){
                continue;
            }
            if(0 == i&&isAll){
                setSuppendUint(itemsBean.getRevRmbShow1704Unit(),itemsBean.getSaledSeatShowUnit());
            }
            FilmRankBean bean = new FilmRankBean();
            bean.setColorDays(itemsBean.getColorDays());
            bean.setOrder(itemsBean.getOrder());
            bean.setMovieName(itemsBean.getMovieTitle());
            bean.setRelaseTime(itemsBean.getDaysShow());
            bean.setRealGross(itemsBean.getRevRmbShow1704());
            bean.setRealRate(itemsBean.getRevRateShow());
            bean.setShowtimeRate(itemsBean.getShowCntRateShow());
            bean.setShowCount(itemsBean.getShowCntShow());
            bean.setShowCountValue(itemsBean.getShowCnt());
            bean.setAttenddence(itemsBean.getSaledSeatRateShow());
            bean.setAcumGross(itemsBean.getSumRevRmbShow());
            bean.setRealGrossValue(itemsBean.getRevRmb());
            bean.setMovieId(itemsBean.getMovieId());
            bean.setShowtimeRateValue(itemsBean.getShowCntRate());
            bean.setAttendenceValue(itemsBean.getSaledSeatRate());
            bean.setAcumGrossValue(itemsBean.getSumRevRmb());
            bean.setPerShowSaledSeatShow(itemsBean.getPerShowSaledSeatShow());
            bean.setSaledSeatShow(itemsBean.getSaledSeatShow());
            movieList.add(bean);
        }
        return movieList;
    }
    /*************日票房 end******************/

    /*月票房************start**************/
    private ArrayList<FilmRankBean> getMovieFromMonth(List<MonthlyRankingBean.ItemsBean> items, boolean isAll) {
        // Monthly rows, with the same null and unit rules as getMovieList. Revenue and show-count
        // rates are formatted here from fractions, so a getRevRate of 0.0512 gives 5.12%.
        // Attendance uses the server string when present, otherwise the same formatting. Release
        // text comes from getDateShow, and no color days are set.
        if(isAll){
            setSuppendUint("","");
        }
        ArrayList<FilmRankBean> movieList = new ArrayList<>();
        if(null == items){
            return movieList;
        }

        for (int i = 0; i < items.size(); i++) {
            MonthlyRankingBean.ItemsBean itemsBean = items.get(i);
            if(null == itemsBean){
                continue;
            }
            if(0 == i&&isAll){
                setSuppendUint(itemsBean.getRevRmbShow1704Unit(),itemsBean.getSaledSeatShowUnit());
            }
            FilmRankBean bean = new FilmRankBean();
            bean.setOrder(itemsBean.getOrder());
            bean.setMovieName(itemsBean.getMovieTitle());
            bean.setRelaseTime(itemsBean.getDateShow());
            bean.setRealGross(itemsBean.getRevRmbShow1704());
            bean.setRealRate(decimalFormat.format(itemsBean.getRevRate()*100.0)+"%");
            bean.setShowtimeRate(decimalFormat.format(itemsBean.getShowCntRate()*100.0)+"%");
            bean.setShowCount(itemsBean.getShowCntShow());
            bean.setShowCountValue(itemsBean.getShowCnt());
            if(!TextUtils.isEmpty(itemsBean.getSaledSeatRateShow())){
                bean.setAttenddence(itemsBean.getSaledSeatRateShow());
            }else{
                bean.setAttenddence(decimalFormat.format(itemsBean.getSaledSeatRate()*100.0)+"%");
            }
            bean.setAcumGross(itemsBean.getSumRevRmbShow());
            bean.setRealGrossValue(itemsBean.getRevRmb());
            bean.setMovieId(itemsBean.getMovieId());
            bean.setShowtimeRateValue(itemsBean.getShowCntRate());
            bean.setAttendenceValue(itemsBean.getSaledSeatRate());
            bean.setAcumGrossValue(itemsBean.getSumRevRmb());
            bean.setSaledSeatShow(itemsBean.getSaledSeatShow());
            bean.setPerShowSaledSeatShow(itemsBean.getPerShowSaledSeatShow());
            movieList.add(bean);
        }
        return movieList;
    }
    /**
     * Monthly header and rows; unlike setDailyData there is no animation. getMovieFromMonth(items,
     * true) runs twice, once for allMovieList and once for the adapter. Each run rebuilds the rows
     * and re-sends the unit labels, so the adapter receives a list object distinct from the one
     * appended to allMovieList.
     */
    public void setMonthData(MonthlyRankingBean bean, final boolean isHasMyMovie) {
        if(null == bean){
            return;
        }
        filmBoxInfo = new FilmBoxInfoBean();
        filmBoxInfo.setAvgPrice(bean.getAvgPriceRmbShow());
        if(!TextUtils.isEmpty(bean.getSumSaledSeatShow())){
            filmBoxInfo.setFilmCount(String.valueOf(bean.getSumSaledSeatShow()));
        }else{
            filmBoxInfo.setFilmCount(String.valueOf(bean.getSumSaledSeat()));
        }
        filmBoxInfo.setFilmShowCount(bean.getSumShowCntShow());
        filmBoxInfo.setUpdateTime(bean.getUpdateTimeShow());
        filmBoxInfo.setTotalGross(bean.getSumRevRmbShow());
        setRealGrossAndUnit(bean.getSumRevRmbShow1704(), bean.getSumRevRmbShow1704Unit(),bean.getSumRevRmb());
        setBoxBaseData();
        personCountValue.setTag(bean.getSumSaledSeat());
        List<MonthlyRankingBean.ItemsBean> items = bean.getItems();
        List<MonthlyRankingBean.ItemsBean> followItems = bean.getFollowItems();
        filmRankAdapter.setFilmRankMap(null);
        if (null != items) {
            filmRankAdapter.setType(BOX_CINEMA);
            allMovieList.addAll(getMovieFromMonth(items,true));
            if (isHasMyMovie) {
                filmRankAdapter.addMyAndAllMovie(getMovieFromMonth(followItems,false),getMovieFromMonth(items,true));
            } else {
                filmRankAdapter.addAllMovie(getMovieFromMonth(items,true));
            }
        }
    }

    /**************月票房 end****************/


    /*年票房************start**************/
    public void setYearData(YearlyRankingBean bean, final boolean isHasMyMovie) {
        // Yearly version of setMonthData that passes type 4 to the adapter.
        // getMovieFromYear(items, true) likewise runs twice, once for allMovieList and once for
        // the adapter.
        if(null == bean){
            return;
        }
        filmBoxInfo = new FilmBoxInfoBean();
        filmBoxInfo.setAvgPrice(bean.getAvgPriceRmbShow());
        if(!TextUtils.isEmpty(bean.getSumSaledSeatShow())){
            filmBoxInfo.setFilmCount(String.valueOf(bean.getSumSaledSeatShow()));
        }else{
            filmBoxInfo.setFilmCount(String.valueOf(bean.getSumSaledSeat()));
        }
        filmBoxInfo.setFilmShowCount(bean.getSumShowCntShow());
        filmBoxInfo.setUpdateTime(bean.getUpdateTimeShow());
        filmBoxInfo.setTotalGross(bean.getSumRevRmbShow());
        personCountValue.setTag(bean.getSumSaledSeat());
        setRealGrossAndUnit(bean.getSumRevRmbShow1704(), bean.getSumRevRmbShow1704Unit(),bean.getSumRevRmb());
        setBoxBaseData();
        List<YearlyRankingBean.ItemsBean> items = bean.getItems();
        List<YearlyRankingBean.ItemsBean> followItems = bean.getFollowItems();
        filmRankAdapter.setFilmRankMap(null);
        if (null != items) {
            filmRankAdapter.setType(4);
            allMovieList.addAll(getMovieFromYear(items,true));
            if (isHasMyMovie) {
                filmRankAdapter.addMyAndAllMovie(getMovieFromYear(followItems,false),getMovieFromYear(items,true));
            } else {
                filmRankAdapter.addAllMovie(getMovieFromYear(items,true));
            }
        }
    }

    /**
     * Yearly rows, built the same way as getMovieFromMonth but from YearlyRankingBean items.
     */
    private ArrayList<FilmRankBean> getMovieFromYear(List<YearlyRankingBean.ItemsBean> items, boolean isAll) {
        if(isAll){
            setSuppendUint("","");
        }
        ArrayList<FilmRankBean> movieList = new ArrayList<>();
        if(null == items){
            return movieList;
        }

        for (int i = 0; i < items.size(); i++) {
            YearlyRankingBean.ItemsBean itemBean = items.get(i);
            if(null == itemBean){
                continue;
            }
            if(0 == i&&isAll){
                setSuppendUint(itemBean.getRevRmbShow1704Unit(),itemBean.getSaledSeatShowUnit());
            }
            FilmRankBean bean = new FilmRankBean();
            bean.setOrder(itemBean.getOrder());
            bean.setMovieName(itemBean.getMovieTitle());
            bean.setRelaseTime(itemBean.getDateShow());
            bean.setRealGross(itemBean.getRevRmbShow1704());
            bean.setRealRate(decimalFormat.format(itemBean.getRevRate()*100.0)+"%");
            bean.setShowtimeRate(decimalFormat.format(itemBean.getShowCntRate()*100.0)+"%");
            bean.setShowCount(itemBean.getShowCntShow());
            bean.setShowCountValue(itemBean.getShowCnt());
            if(!TextUtils.isEmpty(itemBean.getSaledSeatRateShow())){
                bean.setAttenddence(itemBean.getSaledSeatRateShow());
            }else{
                bean.setAttenddence(decimalFormat.format(itemBean.getSaledSeatRate()*100.0)+"%");
            }
            bean.setAcumGross(itemBean.getSumRevRmbShow());
            bean.setRealGrossValue(itemBean.getRevRmb());
            bean.setMovieId(itemBean.getMovieId());
            bean.setShowtimeRateValue(itemBean.getShowCntRate());
            bean.setAttendenceValue(itemBean.getSaledSeatRate());
            bean.setAcumGrossValue(itemBean.getSumRevRmb());
            bean.setSaledSeatShow(itemBean.getSaledSeatShow());
            bean.setPerShowSaledSeatShow(itemBean.getPerShowSaledSeatShow());
            movieList.add(bean);
        }
        return movieList;
    }

    /***************年榜单 end***************/


    /******************周票房 start*************************/


    public void setWeeklyData(WeeklyRankingBean bean, final boolean isHasMyMovie) {
        // Weekly version of setMonthData that uses BOX_CHAIN. getMovieListFromWeek(items, true)
        // also runs twice.
        if(null == bean){
            return;
        }
        filmBoxInfo = new FilmBoxInfoBean();
        filmBoxInfo.setAvgPrice(bean.getAvgPriceRmbShow());
        if(!TextUtils.isEmpty(bean.getSumSaledSeatShow())){
            filmBoxInfo.setFilmCount(String.valueOf(bean.getSumSaledSeatShow()));
        }else{
            filmBoxInfo.setFilmCount(String.valueOf(bean.getSumSaledSeat()));
        }
        filmBoxInfo.setFilmShowCount(bean.getSumShowCntShow());
        filmBoxInfo.setUpdateTime(bean.getUpdateTimeShow());
        filmBoxInfo.setTotalGross(bean.getSumRevRmbShow());
        personCountValue.setTag(bean.getSumSaledSeat());
        setRealGrossAndUnit(bean.getSumRevRmbShow1704(), bean.getSumRevRmbShow1704Unit(),bean.getSumRevRmb());
        setBoxBaseData();
        List<WeeklyRankingBean.ItemsBean> items = bean.getItems();
        List<WeeklyRankingBean.ItemsBean> followItems = bean.getFollowItems();
        filmRankAdapter.setFilmRankMap(null);
        if (null != items) {
            filmRankAdapter.setType(BOX_CHAIN);
            allMovieList.addAll(getMovieListFromWeek(items,true));
            if (isHasMyMovie) {
                filmRankAdapter.addMyAndAllMovie(getMovieListFromWeek(followItems,false),getMovieListFromWeek(items,true));
            } else {
                filmRankAdapter.addAllMovie(getMovieListFromWeek(items,true));
            }
        }
    }

    /**
     * Weekly rows, formatted like the monthly conversion except that the release text comes from
     * getReleaseDayShow.
     */
    private ArrayList<FilmRankBean> getMovieListFromWeek(List<WeeklyRankingBean.ItemsBean> items, boolean isAll) {
        if(isAll){
            setSuppendUint("","");
        }
        ArrayList<FilmRankBean> movieList = new ArrayList<>();
        if(null == items){
            return movieList;
        }

        for (int i = 0; i < items.size(); i++) {
            WeeklyRankingBean.ItemsBean itemBean = items.get(i);
            if(null == itemBean){
                continue;
            }
            if(0 == i&&isAll){
                setSuppendUint(itemBean.getRevRmbShow1704Unit(),itemBean.getSaledSeatShowUnit());
            }
            FilmRankBean bean = new FilmRankBean();
            bean.setOrder(itemBean.getOrder());
            bean.setMovieName(itemBean.getMovieTitle());
            bean.setRelaseTime(itemBean.getReleaseDayShow());
            bean.setRealGross(itemBean.getRevRmbShow1704());
            bean.setRealRate(decimalFormat.format(itemBean.getRevRate()*100.0)+"%");
            bean.setShowtimeRate(decimalFormat.format(itemBean.getShowCntRate()*100.0)+"%");
            bean.setShowCount(itemBean.getShowCntShow());
            bean.setShowCountValue(itemBean.getShowCnt());
            if(!TextUtils.isEmpty(itemBean.getSaledSeatRateShow())){
                bean.setAttenddence(itemBean.getSaledSeatRateShow());
            }else{
                bean.setAttenddence(decimalFormat.format(itemBean.getSaledSeatRate()*100.0)+"%");
            }
            bean.setAcumGross(itemBean.getSumRevRmbShow());
            bean.setRealGrossValue(itemBean.getRevRmb());
            bean.setMovieId(itemBean.getMovieId());
            bean.setShowtimeRateValue(itemBean.getShowCntRate());
            bean.setAttendenceValue(itemBean.getSaledSeatRate());
            bean.setAcumGrossValue(itemBean.getSumRevRmb());
            bean.setSaledSeatShow(itemBean.getSaledSeatShow());
            bean.setPerShowSaledSeatShow(itemBean.getPerShowSaledSeatShow());
            movieList.add(bean);
        }
        return movieList;
    }


    /***************周票房 end*******************/


    /**************公用方法 start******************/
    public static void runAnimationFloat(float startF, float endF,
                                  final String lastValue, final TextView textView, final String description
                                  ) {
        // Builds a ValueAnimator from startF to endF lasting 1000 ms and starts it at once.
        final DecimalFormat df = new DecimalFormat( "0.00" );
        ValueAnimator animator = ValueAnimator.ofFloat( startF, endF );
        animator.setDuration( 1000 );
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
            }
        });
        animator.addListener( new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        } );
        animator.start();
    }
    /**
     * Returns true when dateType is today or later, compared field by field. A later year wins
     * outright, the same year compares months, and within the same month the day decides with
     * equality counting as sellable. For example, with the same year and month, day 10 against
     * today's 10 gives true and day 9 gives false. Both arguments must be non-null.
     */
    public static boolean isSellable(DateType nowDateType,DateType dateType){
        int yearNow = nowDateType.getYear();
        int monthNow = nowDateType.getMonth();
        int dayNow = nowDateType.getDay();

        int year = dateType.getYear();
        int month = dateType.getMonth();
        int day = dateType.getDay();
        if(year>yearNow){
            return true;
        }else if(year==yearNow){
            if(month>monthNow){
                return true;
            }else if(month<monthNow){
                return false;
            }else if(day>=dayNow){
                return true;
            }else{
                return false;
            }
        }else{
            return false;
        }
    }


}
