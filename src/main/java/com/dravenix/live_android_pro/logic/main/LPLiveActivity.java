/*
 * Hosts a live room screen. launch packs the caller's ids, cookies, user profile and user-agent
 * strings into an Intent, and initBundleExtra copies them into fields and the LPUserAccount
 * singleton. initData creates the presenter and requests the room detail, and the presenter
 * answers through setLiveRoomDetailSuccess or setLiveRoomDetailFailed. On success the activity
 * binds the live socket, puts the player fragment chosen by liveStatus into the player container,
 * and sets up the goods and comment tabs once. Socket signals and network changes are passed to
 * added fragments that implement SignalHandler or LPNetWorkChangeResponseFragment, and a new
 * Intent with a different live id reloads the room in the same instance.
 */
package com.dravenix.live_android_pro.logic.main;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.FrameLayout;

import com.common.lib.utils.Logger;
import com.github.pwittchen.reactivenetwork.library.ConnectivityStatus;
import com.github.pwittchen.reactivenetwork.library.ReactiveNetwork;
import com.dravenix.emptyview.EmptyView;
import com.dravenix.live_android_pro.LPEventListener;
import com.dravenix.live_android_pro.R;
import com.dravenix.live_android_pro.base.LPBaseActivity;
import com.dravenix.live_android_pro.base.LPNetWorkChangeResponseFragment;
import com.dravenix.live_android_pro.base.SignalHandler;
import com.dravenix.live_android_pro.common.LPAppContext;
import com.dravenix.live_android_pro.common.LPServiceApi;
import com.dravenix.live_android_pro.common.LPUrlConstants;
import com.dravenix.live_android_pro.logic.comment.LPCommentFragment;
import com.dravenix.live_android_pro.logic.live.LPLivingFragment;
import com.dravenix.live_android_pro.logic.shoplist.LPShopListFragment;
import com.dravenix.live_android_pro.logic.video.LPLiveVideoFragment;
import com.dravenix.live_android_pro.manager.LPEventManager;
import com.dravenix.live_android_pro.model.LPUserAccount;
import com.dravenix.live_android_pro.model.response.LiveInfoDescriptionModel;
import com.dravenix.live_android_pro.utils.LPCommonUtils;
import com.dravenix.live_android_pro.views.LPHackyViewPager;
import com.dravenix.mlive.socketiowrapper.LiveCommand;
import com.dravenix.mlive.socketiowrapper.OnDisconnectListener;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;

import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class LPLiveActivity extends LPBaseActivity implements LiveContract.View {

    private EmptyView mEmptyView;
    private LPLiveVideoFragment mLiveVideoFragment;
    private FrameLayout mPlayerContainerLayout;
    private LPHackyViewPager mViewPager;
    private SmartTabLayout mTabLayout;
    private FragmentPagerItemAdapter mFragmentAdapter;
    private static final String INTENT_IN_LIVEID = "intent_in_liveid";
    private static final String INTENT_IN_LOCATIONID = "intent_in_locationid";
    private static final String INTENT_IN_CLIENTID = "intent_in_clientid";
    private static final String INTENT_IN_COOKIES = "intent_in_cookies";
    private static final String INTENT_IN_FROM = "intent_in_from";
    private String mCookies;
    private String mClientId;
    private int mLiveId;
    private int mLocationId;
    private int mFrom;
    private int mUserId;
    private String mUserName;
    private String mUserAvatar;
    private String mWebviewUA;
    private String mHttpUA;
    private static final String INTENT_IN_USERNAME = "intent_in_username";
    private static final String INTENT_IN_USERAVATAR = "intent_in_useravatar";
    private static final String INTENT_IN_WEBVIEW_UA = "intent_in_webview_ua";
    private static final String INTENT_IN_HTTP__UA = "intent_in_http_ua";
    private static final String INTENT_IN_USERID = "intent_in_userid";
    /**
     * Stays null until the first successful detail load, and setLiveRoomDetailSuccess uses that
     * null to decide that the first socket bind is due.
     */
    private LiveInfoDescriptionModel mLiveInfoDescription = null;
    boolean mIsFetchLiveRoomPlayUrlSuccess = false;
    /**
     * Static, so the listener set by launch is shared by every instance of this activity;
     * onDestroy clears it.
     */
    private static LPEventListener mLPListener;
    private Subscription mConnectivitySubscription;
    /**
     * Holds the previous connectivity status, which is passed to fragments as the old value next
     * to each new one.
     */
    private ConnectivityStatus mCurrentNetworkStatus = null;
    /**
     * Assigned through setPresenter, which the LPLivePresenter constructor calls from initData.
     */
    LiveContract.Presenter mPresenter;

    /**
     * Logging is turned on for every environment except the product one. The listener is stored
     * and handed to LPEventManager before the activity starts, so it is in place by the time the
     * activity runs.
     */
    public static void launch(Context context, int liveid, int locationid, String clientId, String cookies, int userId, String userName, String userAvatar, String webViewUA, String httpUA, LPEventListener listener, int from) {
        Logger.initLogger("mtime-live", LPUrlConstants.dev_environment != LPUrlConstants.DEV_PRODUCT);
        Intent intent = new Intent(context, LPLiveActivity.class);

        intent.putExtra(INTENT_IN_FROM, from);
        intent.putExtra(INTENT_IN_LIVEID, liveid);
        intent.putExtra(INTENT_IN_LOCATIONID, locationid);
        intent.putExtra(INTENT_IN_CLIENTID, clientId);
        intent.putExtra(INTENT_IN_COOKIES, cookies);
        intent.putExtra(INTENT_IN_USERNAME, userName);
        intent.putExtra(INTENT_IN_USERID, userId);
        intent.putExtra(INTENT_IN_USERAVATAR, userAvatar);
        intent.putExtra(INTENT_IN_WEBVIEW_UA, webViewUA);
        intent.putExtra(INTENT_IN_HTTP__UA, httpUA);

        mLPListener = listener;
        LPEventManager.getInstance().setLPListener(mLPListener);
        // Starting an activity from a non-Activity context, such as a service or the application,
        // requires FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * setIntent must come before processExtraData, because that method and initBundleExtra read
     * the extras through getIntent.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        processExtraData();
    }

    private void processExtraData() {
        Intent bundle = getIntent();
        if (bundle == null) {
            return;
        }
        int newliveid = bundle.getIntExtra(INTENT_IN_LIVEID, 0);
        // A repeat launch with the same live id does nothing here, so any changed cookies, user or
        // UA extras in that intent are not read.
        if (newliveid != mLiveId) {
            // Rereads every extra from the new intent and pushes it into LPUserAccount, so
            // getRoomDetail requests the new live id.
            initBundleExtra(null);
            // The flag makes setLiveRoomDetailSuccess rebind the socket. If no room has loaded yet,
            // the first-load bind runs instead and clears the flag.
            LPEventManager.getInstance().setNeedReconnectSocket(true);
            getRoomDetail();
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.lp_act_live;
    }

    @Override
    protected boolean isStartEventBus() {
        return true;
    }

    /**
     * Missing int extras become 0 and missing string extras become null. The LPUserAccount values
     * set here are read later by getRoomDetail and by initData for the HTTP user agent.
     */
    @Override
    protected void initBundleExtra(Bundle savedInstanceState) {
        Intent intent = getIntent();
        mFrom = intent.getIntExtra(INTENT_IN_FROM, 0);
        mLiveId = intent.getIntExtra(INTENT_IN_LIVEID, 0);
        mLocationId = intent.getIntExtra(INTENT_IN_LOCATIONID, 0);
        mClientId = intent.getStringExtra(INTENT_IN_CLIENTID);
        mCookies = intent.getStringExtra(INTENT_IN_COOKIES);
        mUserId = intent.getIntExtra(INTENT_IN_USERID, 0);
        mUserName = intent.getStringExtra(INTENT_IN_USERNAME);
        mUserAvatar = intent.getStringExtra(INTENT_IN_USERAVATAR);
        mWebviewUA = intent.getStringExtra(INTENT_IN_WEBVIEW_UA);
        mHttpUA = intent.getStringExtra(INTENT_IN_HTTP__UA);
        LPUserAccount.getInstance().setLiveId(mLiveId);
        LPUserAccount.getInstance().setLocationId(mLocationId);
        LPUserAccount.getInstance().setClientId(mClientId);
        LPUserAccount.getInstance().setCookies(mCookies);
        LPUserAccount.getInstance().setUserId(mUserId);
        LPUserAccount.getInstance().setUserName(mUserName);
        LPUserAccount.getInstance().setUserAvatar(mUserAvatar);
        LPUserAccount.getInstance().setWebviewUA(mWebviewUA);
        LPUserAccount.getInstance().setHttpUA(mHttpUA);
    }

    @Override
    protected void findViewById() {
        mPlayerContainerLayout = (FrameLayout) findView(R.id.layout_live_player_container);
        // Reserves a 16:9 area for the player before any player fragment is attached.
        mPlayerContainerLayout.setMinimumHeight(getVerticalPlayHeight());
        mViewPager = (LPHackyViewPager) findView(R.id.layout_live_pager);
        mTabLayout = (SmartTabLayout) findView(R.id.fragment_viewpagertab);
        mTabLayout.setCustomTabView(
                R.layout.lp_item_smartlayout_tableview,
                R.id.item_smartlayout_tableview_tv
        );
        mTabLayout.setDividerColors(getResources().getColor(R.color.transparent));
        // With a limit of 2, both tab pages stay alive while the other one is shown.
        mViewPager.setOffscreenPageLimit(2);
        mEmptyView = (EmptyView) findViewById(R.id.layout_live_empty_view);
    }

    @Override
    protected void initListeners() {
        mTabLayout.setOnTabClickListener(new SmartTabLayout.OnTabClickListener() {
            @Override
            public void onTabClicked(int position) {
                Logger.d("SmartTabLayout onTabClicked : " + position);
            }
        });
        mTabLayout.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                Logger.d("SmartTabLayout onPageScrolled " +
                        "position:" + position + ", " +
                        "positionOffset:" + positionOffset + ", " +
                        "positionOffsetPixels:" + positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                Logger.d("SmartTabLayout onPageSelected " +
                        "position:" + position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                Logger.d("SmartTabLayout onPageScrollStateChanged " +
                        "state:" + state);

            }
        });
        // Takes a first snapshot so the first callback can pass fragments a previous status and
        // not null.
        mCurrentNetworkStatus = new ReactiveNetwork().getConnectivityStatus(this, false);
        // The connectivity checks run on the io scheduler, but results are delivered on the main
        // thread, so fragment callbacks run on the UI thread.
        mConnectivitySubscription = new ReactiveNetwork().observeConnectivity(this)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ConnectivityStatus>() {
                    @Override
                    public void call(ConnectivityStatus connectivityStatus) {
                        Logger.e("network is : " + connectivityStatus + "    " + mCurrentNetworkStatus);
                        List<Fragment> fragments = getSupportFragmentManager().getFragments();
                        if (null != fragments && fragments.size() > 0) {
                            for (Fragment f : fragments) {
                                // Only added fragments are told, because a detached fragment has
                                // no view to update.
                                if (f instanceof LPNetWorkChangeResponseFragment && f.isAdded()) {
                                    ((LPNetWorkChangeResponseFragment) f).onChanged(mCurrentNetworkStatus, connectivityStatus);
                                }
                            }
                        }
                        // Updated only after the fragments are told, so each of them gets the old
                        // and the new status in that order.
                        mCurrentNetworkStatus = connectivityStatus;
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {


                    }
                });


    }

    @Override
    protected void initData() {
        // The constructor calls setPresenter on this view, so mPresenter is set before
        // getRoomDetail uses it below.
        new LPLivePresenter(this);
        LPAppContext.initialize(getApplicationContext());
        LPServiceApi.getInstance().setUA(LPUserAccount.getInstance().getHttpUA());
        LPCommonUtils.mContext = this;
        getRoomDetail();
    }

    @Override
    public void setPresenter(LiveContract.Presenter presenter) {
        this.mPresenter = presenter;
    }

    /**
     * The progress view is hidden before the null check, so a null result still clears the
     * spinner.
     */
    @Override
    public void setLiveRoomDetailSuccess(LiveInfoDescriptionModel result) {
        mEmptyView.hideView();
        if (result == null) {
            return;
        }
        // On the first load it binds the socket and then clears the reconnect flag, so the check
        // below does not bind a second time.
        if(mLiveInfoDescription == null) {
            Logger.e("mtimes", "************ bindLiveSocket! ************");
            mPresenter.bindLiveSocket(result.imToken, result.roomNum, new OnDisconnectListener() {
                @Override
                public void onDisconnect() {
                    Logger.e("mtimes", "************ socket disconnect! ************");
                }
            });
            LPEventManager.getInstance().setNeedReconnectSocket(false);
        }

        mLiveInfoDescription = result;

        // The flag is set by processExtraData when the live id changes. In that case
        // mLiveInfoDescription is already set, so this branch performs the rebind.
        if(LPEventManager.getInstance().isNeedReconnectSocket()) {
            Logger.e("mtimes", "************ RebindLiveSocket! ************");
            mPresenter.bindLiveSocket(result.imToken, result.roomNum, new OnDisconnectListener() {
                @Override
                public void onDisconnect() {
                    Logger.e("mtimes", "************ socket disconnect! ************");
                }
            });
            LPEventManager.getInstance().setNeedReconnectSocket(false);
        }

        LPEventManager.getInstance().setPresenter(mPresenter, mLiveInfoDescription.liveStatus);
        // Removes every added fragment except the two tab fragments, which drops the previous
        // player fragment so a reload does not stack players. commitAllowingStateLoss allows this
        // callback to run after the activity state has been saved.
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        if (null != fragments && fragments.size() > 0) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            for (Fragment f : fragments) {
                if (f != null && f.isAdded() && !(f instanceof LPShopListFragment) && !(f instanceof LPCommentFragment)) {
                    transaction.remove(f);
                }
            }
            transaction.commitAllowingStateLoss();
        }
        mPlayerContainerLayout.removeAllViews();
        // The adapter is built only once, so the goods and comment tabs live on across reloads
        // while only the player area is rebuilt.
        if (mFragmentAdapter == null) {
            mFragmentAdapter = new FragmentPagerItemAdapter(
                    getSupportFragmentManager(), FragmentPagerItems.with(this)
                    .add(getResources().getString(R.string.lp_fragment_goods_title), LPShopListFragment.class)
                    .add(getResources().getString(R.string.lp_fragment_comment_title), LPCommentFragment.class)
                    .create());
            mViewPager.setAdapter(mFragmentAdapter);
            mTabLayout.setViewPager(mViewPager);
        }

        // liveStatus 1 leaves the player area empty. 2 shows LPLivingFragment, which gets the
        // model as the "arg_info" parcelable. 3 or 4 show LPLiveVideoFragment, which gets the
        // model through setLiveInfo. Any other value also leaves the area empty.
        if (mLiveInfoDescription.liveStatus == 1) {

        } else if (mLiveInfoDescription.liveStatus == 2) {
            LPLivingFragment fragment = new LPLivingFragment();
            Bundle b = new Bundle();
            b.putParcelable("arg_info", mLiveInfoDescription);
            fragment.setArguments(b);
            getSupportFragmentManager().beginTransaction().replace(R.id.layout_live_player_container, fragment).commitAllowingStateLoss();
        } else if (mLiveInfoDescription.liveStatus == 3 || mLiveInfoDescription.liveStatus == 4) {
            Bundle args = new Bundle();
            args.putInt("bundle_liveid", mLiveInfoDescription.liveId);

            LPLiveVideoFragment fragmentvideo = new LPLiveVideoFragment();
            fragmentvideo.setLiveInfo(mLiveInfoDescription);
            getSupportFragmentManager().beginTransaction().replace(R.id.layout_live_player_container, fragmentvideo).commitAllowingStateLoss();
        }
    }

    /**
     * With a null or empty message the empty view is not changed here, so no reload button is
     * shown. Otherwise the reload button calls getRoomDetail again.
     */
    @Override
    public void setLiveRoomDetailFailed(String msg) {
        if (!TextUtils.isEmpty(msg)) {
            mEmptyView.setEmpty(R.drawable.lp_icon_livesdk_find_wifi_n,
                    msg,
                    this.getString(R.string.lp_reload),
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            getRoomDetail();
                        }
                    });
        }
        Logger.d("get live detail failure");
    }

    /**
     * Each matching fragment is handled in its own runOnUiThread call. cmd and f are final so the
     * runnables can capture them.
     */
    @Override
    public void setSignalDown(final LiveCommand cmd) {
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        if (null != fragments && fragments.size() > 0) {
            for (final Fragment f : fragments) {
                if (f instanceof SignalHandler && f.isAdded()) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ((SignalHandler) f).handleSignal(cmd);
                        }
                    });
                }
            }
        }

    }

    /**
     * Stops the connectivity stream and clears the static listener. presenter.destroy disconnects
     * the socket and detaches this view, so later HTTP callbacks are dropped.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mConnectivitySubscription != null && !mConnectivitySubscription.isUnsubscribed()) {
            mConnectivitySubscription.unsubscribe();
        }
        if (null != mLPListener) {
            mLPListener = null;
        }
        LPEventManager.getInstance().destoryContext();
        mPresenter.destroy();
        mPresenter = null;
    }

    /**
     * Stays null until the first focus callback, so the first time the window gains focus it is
     * not treated as focus coming back.
     */
    Boolean mIsWindowHasFocus;

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Acts only when focus goes from false to true; the first gain of focus and repeated true
        // values are skipped.
        if (null != mIsWindowHasFocus && !mIsWindowHasFocus && hasFocus) {
            // Resume only the first live fragment when focus comes back
            List<Fragment> fragments = getSupportFragmentManager().getFragments();
            if (null != fragments) {
                for (Fragment f : fragments) {
                    if (null != f && f.isAdded() && f instanceof LPLivingFragment) {
                        ((LPLivingFragment) f).execResume();
                        break;
                    }
                }
            }
        }
        mIsWindowHasFocus = hasFocus;
    }

    /**
     * Reads the live id and client id from LPUserAccount, not from the fields. The result arrives
     * later through setLiveRoomDetailSuccess or setLiveRoomDetailFailed.
     */
    public void getRoomDetail() {
        mEmptyView.showProgress();
        mPresenter.getLiveDetail(LPUserAccount.getInstance().getLiveId(), LPUserAccount.getInstance().getClientId());
    }

    public int getVerticalPlayHeight(){
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
       // The division happens first and truncates. For example, a width of 1080 gives 1080 / 16 =
       // 67, then 67 * 9 = 603, slightly less than the exact 607.
       return displayMetrics.widthPixels / 16 * 9;
    }
}
