/*
 * Builds the sliding left menu that swaps the host activity's R.id.content area between feature
 * screens and shows whether the user is signed in. onInitView wires the views, registers a
 * login-status broadcast receiver and restores the saved tab through setCurrentTab. onClick and
 * setCurrentTab each put a new fragment instance into R.id.content, write the shared
 * Constants.currentTag and call cancleSelected, which keeps one menu option highlighted and
 * records its id. updateUserInfo asks the login endpoint for the user's state, stores it on
 * ProApplication and switches between the signed-in and not-signed-in header panels. onRelease
 * detaches the receiver and calls cancelAll on the shared request manager.
 */
package com.dravenix.pro.cn.fragment;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dravenix.pro.R;
import com.dravenix.pro.activity.GeneralActivity;
import com.dravenix.pro.activity.SlidingFragmentActivity;
import com.dravenix.pro.api.APIConstant;
import com.dravenix.pro.bean.IsLoginBean;
import com.dravenix.pro.cn.ProApplication;
import com.dravenix.pro.cn.receiver.HandleLoginStatusReceiver;
import com.dravenix.pro.constant.Constants;
import com.dravenix.pro.widgets.LeftMenuOption;
import com.dravenix.pro.widgets.ProWebView;
import com.pridevik.frame.BaseFragment;
import com.pridevik.managers.PrefsManager;
import com.pridevik.nohttpjson.NetJSONManager;
import com.pridevik.nohttpjson.NetResponseListener;
import com.yolanda.nohttp.rest.Request;

import java.util.ArrayList;
import java.util.List;

/**
 * One onClick serves every menu option, both header buttons, the header panel and the avatar, so
 * each clickable view below registers this fragment as its listener.
 */
public class MenuFragment extends BaseFragment implements View.OnClickListener {
    private LinearLayout llUserCenter;
    private LinearLayout llUserCenterNotLogin;
    private ImageView ivHead;
    private Button btnLogin, btnRegister;
    private TextView tvUserName;
    private LeftMenuOption leftMenuOptionHome;
    private LeftMenuOption leftMenuOptionBoxOffice;
    private LeftMenuOption leftMenuOptionPurchase;
    private LeftMenuOption leftMenuOptionPopular;
    private LeftMenuOption leftMenuOptionCalendar;
    private LeftMenuOption leftMenuOptionNews;
    private LeftMenuOption leftMenuOptionCompare;
    private LeftMenuOption leftMenuOptionAnalysis;
    private LeftMenuOption leftMenuNewAdd;

    /**
     * Host activity, cast in onInitView; every fragment swap and menu toggle goes through it, so
     * the fragment must be attached to a SlidingFragmentActivity or that cast throws
     * ClassCastException.
     */
    private SlidingFragmentActivity slidingFragmentActivity;
    /**
     * Each screen field holds only the instance created by the latest switch to that screen,
     * because a fresh fragment is built every time; updateUserInfo reads ticketPromotionFragment.
     */
    private TabHomeFragment homeFragment;
    private TicketPromotionFragment ticketPromotionFragment;
    private TabBoxOfficeFragment tabBoxOfficeFragment;
    private TabPurchaseFragment purchaseFragment;
    private TabPopularFragment popularFragment;
    private TabFilmCompareFragment tabFilmCompareFragment;
    private TabCalendarFragment tabCalendarFragment;
    private MyFragment myFragment;
    private NewsListFragment newsListFragment;
    private DataAnalysisFragment analysisFragment;

    /**
     * Created in registerBroadcast and set back to null in onRelease, so the null check there
     * stops a second unregister.
     */
    private HandleLoginStatusReceiver receiver;

    /**
     * Menu options that take part in single selection. The header panel is not in it, so selecting
     * it through cancleSelected leaves every listed option unselected.
     */
    private List<View> list = new ArrayList<View>();

    /**
     * Id of the highlighted item; onClick returns at once when it matches the clicked id, so
     * tapping the current item neither rebuilds its fragment nor closes the menu.
     */
    private int currentSelectId = R.id.home;

    @Override
    protected void onInitVariable() {
    }

    @Override
    protected View onInitView(LayoutInflater inflater, Bundle savedInstanceState) {
        // getActivity() is non-null here because the view is being built for an attached fragment.
        slidingFragmentActivity = (SlidingFragmentActivity) getActivity();

        // With a null root, the layout_ attributes on the root of left_menu are not applied
        // against any parent.
        View view = inflater.inflate(R.layout.left_menu, null);
        initView(view);
        // The receiver is registered with the activity, so it stays active until onRelease
        // unregisters it.
        registerBroadcast();
        return view;
    }

    @Override
    protected void onRequestData() {
        // Refreshes the header from the server each time data is requested, not only once at
        // creation.
        updateUserInfo();
    }

    @Override
    protected void onLoadData() {
    }

    @Override
    protected void onUnLoadData() {
    }

    @Override
    protected void onRelease() {
        if (receiver != null) {
            // The listener is dropped before unregistering so the receiver no longer holds a
            // reference back to this fragment.
            receiver.setListener(null);
            getActivity().unregisterReceiver(receiver);
            receiver = null;
        }
        // Requests are added with the activity's hashCode as their sign in updateUserInfo, but
        // this call is cancelAll on the shared singleton, not a cancel by that sign.
        NetJSONManager.getInstance().cancelAll();
    }

    private void initView(View view) {
        llUserCenter = (LinearLayout) view.findViewById(R.id.user_center);
        llUserCenterNotLogin = (LinearLayout) view.findViewById(R.id.user_not_login);
        // The header panel and the avatar both lead to the same MyFragment branch in onClick.
        llUserCenter.setOnClickListener(this);
        ivHead = (ImageView) view.findViewById(R.id.iv_head);
        btnLogin = (Button) view.findViewById(R.id.btn_login);
        btnRegister = (Button) view.findViewById(R.id.btn_register);
        tvUserName = (TextView) view.findViewById(R.id.tv_user_name);
        ivHead.setOnClickListener(this);
        btnLogin.setOnClickListener(this);
        btnRegister.setOnClickListener(this);

        leftMenuOptionHome = (LeftMenuOption) view.findViewById(R.id.home);
        leftMenuOptionBoxOffice = (LeftMenuOption) view.findViewById(R.id.box_office);
        leftMenuOptionPurchase = (LeftMenuOption) view.findViewById(R.id.mall);
        leftMenuOptionCalendar = (LeftMenuOption) view.findViewById(R.id.show_calendar);
        leftMenuOptionPopular = (LeftMenuOption) view.findViewById(R.id.hot_list);
        leftMenuOptionNews = (LeftMenuOption) view.findViewById(R.id.news);
        leftMenuOptionCompare = (LeftMenuOption) view.findViewById(R.id.compare);
        leftMenuOptionAnalysis = (LeftMenuOption) view.findViewById(R.id.analysis);
        leftMenuNewAdd = (LeftMenuOption) view.findViewById(R.id.left_menu_ticket_promotion);

        leftMenuOptionHome.setOnClickListener(this);
        leftMenuOptionBoxOffice.setOnClickListener(this);
        leftMenuOptionPurchase.setOnClickListener(this);
        leftMenuOptionCalendar.setOnClickListener(this);
        leftMenuOptionPopular.setOnClickListener(this);
        leftMenuOptionNews.setOnClickListener(this);
        leftMenuOptionCompare.setOnClickListener(this);
        leftMenuOptionAnalysis.setOnClickListener(this);
        leftMenuNewAdd.setOnClickListener(this);

        // Each option gets a label string and a drawable resource; the labels come from getString,
        // so they follow the device locale.
        leftMenuOptionHome.setText(getString(R.string.tab_home), R.drawable.home_drawable_selector);
        leftMenuOptionBoxOffice.setText(getString(R.string.tab_box_office),
                R.drawable.boxoffice_drawable_selector);
        leftMenuOptionPurchase.setText(getString(R.string.tab_mall),
                R.drawable.mall_drawable_selector);
        leftMenuOptionCalendar.setText(getString(R.string.tab_caldender),
                R.drawable.calendar_drawable_selector);
        leftMenuOptionPopular.setText(getString(R.string.tab_hot_list),
                R.drawable.trending_drawable_selector);
        leftMenuOptionNews.setText(getString(R.string.tab_news),
                R.drawable.news_drawable_selector);
        leftMenuOptionCompare.setText(getString(R.string.tab_compare),
                R.drawable.showdowns_drawable_selector);
        leftMenuOptionAnalysis.setText(getString(R.string.tab_analysis), R.drawable.analysis_drawable_selector);
        leftMenuNewAdd.setText(getString(R.string.tab_ticket_promotion), R.drawable.ticket_promotion_drawable_selector);

        // cancleSelected matches by view id, so the order of this list does not affect which
        // option is highlighted.
        list.add(leftMenuOptionHome);
        list.add(leftMenuOptionBoxOffice);
        list.add(leftMenuOptionPurchase);
        list.add(leftMenuOptionPopular);
        list.add(leftMenuOptionCalendar);
        list.add(leftMenuOptionNews);
        list.add(leftMenuOptionCompare);
        list.add(leftMenuOptionAnalysis);
        list.add(leftMenuNewAdd);

        // The saved value is placed in the shared Constants.currentTag before setCurrentTab runs;
        // a matching branch then writes the same tag again.
        Constants.currentTag = PrefsManager.getInstance().getString("TAB");
        // An empty saved value falls back to "tab_home". setCurrentTab only knows the listed menu
        // tags. Any other value shows no fragment and selects nothing.
        setCurrentTab(!TextUtils.isEmpty(Constants.currentTag) ? Constants.currentTag : "tab_home");

    }

    @Override
    public void onClick(View view) {
        // Example: with home highlighted, tapping box office gives an id unequal to
        // currentSelectId, so the box office branch sets "tab_boxoffice" and replaces the content,
        // cancleSelected highlights only box office and stores its id, and the menu toggles shut.
        int id = view.getId();
        if (currentSelectId == id) {
            return;
        }
        if (id == R.id.home) {
            leftMenuOptionHome.setSelected(true);
            Constants.currentTag = "tab_home";
            homeFragment = new TabHomeFragment();
            slidingFragmentActivity.getSupportFragmentManager().beginTransaction()
                    .replace(R.id.content, homeFragment).commit();
        } else if (id == R.id.box_office) {
            leftMenuOptionBoxOffice.setSelected(true);
            Constants.currentTag = "tab_boxoffice";
            tabBoxOfficeFragment = new TabBoxOfficeFragment();
            slidingFragmentActivity.getSupportFragmentManager().beginTransaction()
                    .replace(R.id.content, tabBoxOfficeFragment).commit();
        } else if (id == R.id.mall) {
            leftMenuOptionPurchase.setSelected(true);
            Constants.currentTag = "tab_purchase";
            purchaseFragment = new TabPurchaseFragment();
            slidingFragmentActivity.getSupportFragmentManager().beginTransaction()
                    .replace(R.id.content, purchaseFragment).commit();
        } else if (id == R.id.hot_list) {
            leftMenuOptionPopular.setSelected(true);
            Constants.currentTag = "tab_popular";
            popularFragment = new TabPopularFragment();
            slidingFragmentActivity.getSupportFragmentManager().beginTransaction()
                    .replace(R.id.content, popularFragment).commit();
        } else if (id == R.id.analysis) {
            leftMenuOptionAnalysis.setSelected(true);
            Constants.currentTag = "tab_analysis";
            analysisFragment = new DataAnalysisFragment();
            slidingFragmentActivity.getSupportFragmentManager().beginTransaction()
                    .replace(R.id.content, analysisFragment).commit();
        } else if (id == R.id.show_calendar) {
            leftMenuOptionCalendar.setSelected(true);
            Constants.currentTag = "tab_calendar";
            tabCalendarFragment = new TabCalendarFragment();
            slidingFragmentActivity.getSupportFragmentManager().beginTransaction()
                    .replace(R.id.content, tabCalendarFragment).commit();
        } else if (id == R.id.news) {
            leftMenuOptionNews.setSelected(true);
            Constants.currentTag = "tab_news";
            newsListFragment = new NewsListFragment();
            // The news screen is handed this fragment's context before the transaction commits.
            newsListFragment.setContext(context);
            slidingFragmentActivity.getSupportFragmentManager().beginTransaction().replace(R.id.content, newsListFragment).commit();
        } else if (id == R.id.compare) {
            leftMenuOptionCompare.setSelected(true);
            Constants.currentTag = "tab_constrst";
            tabFilmCompareFragment = new TabFilmCompareFragment();
            slidingFragmentActivity.getSupportFragmentManager().beginTransaction()
                    .replace(R.id.content, tabFilmCompareFragment).commit();
        } else if (id == R.id.user_center || id == R.id.iv_head) {
            Constants.currentTag = "tab_me";
            myFragment = new MyFragment();
            slidingFragmentActivity.getSupportFragmentManager().beginTransaction()
                    .replace(R.id.content, myFragment).commit();
        } else if (id == R.id.btn_login) {
            Constants.currentTag = "tab_me";
            openWebView(Constants.loginUrl);
            slidingFragmentActivity.getSlidingMenu().toggle();
            return;
        } else if (id == R.id.btn_register) {
            Constants.currentTag = "tab_me";
            openWebView(Constants.registerUrl);
            slidingFragmentActivity.getSlidingMenu().toggle();
            return;
        } else if (id == R.id.left_menu_ticket_promotion) {

            leftMenuNewAdd.setSelected(true);
            Constants.currentTag = "tab_ticket_promotion";
            ticketPromotionFragment = new TicketPromotionFragment();
            slidingFragmentActivity.getSupportFragmentManager().beginTransaction()
                    .replace(R.id.content, ticketPromotionFragment, "ticket_promotion_tag").commit();
        }

        //重新选择的时候，清空所有的选择状态
        cancleSelected(view);
        // toggle flips the sliding menu; the click came from the open menu, so here it hides the
        // menu after the screen is swapped.
        slidingFragmentActivity.getSlidingMenu().toggle();
    }

    /**
     * Public entry for other classes: opens the login page without toggling the menu or touching
     * the highlight or currentSelectId.
     */
    public void jumpLoginScreen2OtherUse() {
        Constants.currentTag = "tab_me";
        openWebView(Constants.loginUrl);
    }

    /**
     * 左侧菜单，只有一个选中项
     */
    private void cancleSelected(View view) {
        // The id is recorded first, then each option is selected only when its id equals the given
        // view's id; for a view outside the list, all options become unselected.
        currentSelectId = view.getId();
        for (int i = 0; i < list.size(); i++) {
            if (view.getId() == list.get(i).getId()) {
                list.get(i).setSelected(true);
            } else {
                list.get(i).setSelected(false);
            }
        }
    }

    /**
     * 切换到"我的"页面，并取消首页的选中状态
     */
    public void cancleHomeSelect() {
        // Only the home option is deselected here; other options keep their state. Setting
        // currentSelectId to 0 means the next click, even on the item that was highlighted, is no
        // longer ignored.
        myFragment = new MyFragment();
        slidingFragmentActivity.getSupportFragmentManager().beginTransaction()
                .replace(R.id.content, myFragment).commit();

        Constants.currentTag = "tab_me";
        leftMenuOptionHome.setSelected(false);
        currentSelectId = 0;
    }

    private void openWebView(String url) {
        // A null or empty URL opens nothing.
        if (TextUtils.isEmpty(url)) return;
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The page address travels to GeneralActivity under the extra key "LOAD_URL".
        intent.putExtra("LOAD_URL", url);
        intent.setClass(getActivity(), GeneralActivity.class);
        startActivity(intent);
    }

    /**
     * Each known tag selects its view, writes Constants.currentTag, commits a new fragment into
     * R.id.content and calls cancleSelected, which also sets currentSelectId. Example: "tab_news"
     * builds a NewsListFragment, gives it the context and leaves only news highlighted. An unknown
     * tag matches no branch and changes nothing. Unlike onClick, this never toggles the menu.
     */
    public void setCurrentTab(String model) {
        if ("tab_home".equals(model)) {
            leftMenuOptionHome.setSelected(true);
            Constants.currentTag = "tab_home";
            homeFragment = new TabHomeFragment();
            slidingFragmentActivity.getSupportFragmentManager().beginTransaction()
                    .replace(R.id.content, homeFragment).commit();
            // Called after the commit so the highlight and currentSelectId describe the screen
            // just placed.
            cancleSelected(leftMenuOptionHome);
        } else if ("tab_boxoffice".equals(model)) {
            leftMenuOptionBoxOffice.setSelected(true);
            Constants.currentTag = "tab_boxoffice";
            tabBoxOfficeFragment = new TabBoxOfficeFragment();
            slidingFragmentActivity.getSupportFragmentManager().beginTransaction()
                    .replace(R.id.content, tabBoxOfficeFragment).commit();
            cancleSelected(leftMenuOptionBoxOffice);
        } else if ("tab_purchase".equals(model)) {
            leftMenuOptionPurchase.setSelected(true);
            Constants.currentTag = "tab_purchase";
            purchaseFragment = new TabPurchaseFragment();
            slidingFragmentActivity.getSupportFragmentManager().beginTransaction()
                    .replace(R.id.content, purchaseFragment).commit();
            cancleSelected(leftMenuOptionPurchase);
        } else if ("tab_calendar".equals(model)) {
            leftMenuOptionCalendar.setSelected(true);
            Constants.currentTag = "tab_calendar";
            tabCalendarFragment = new TabCalendarFragment();
            slidingFragmentActivity.getSupportFragmentManager().beginTransaction()
                    .replace(R.id.content, tabCalendarFragment).commit();
            cancleSelected(leftMenuOptionCalendar);
        } else if ("tab_popular".equals(model)) {
            leftMenuOptionPopular.setSelected(true);
            Constants.currentTag = "tab_popular";
            popularFragment = new TabPopularFragment();
            slidingFragmentActivity.getSupportFragmentManager().beginTransaction()
                    .replace(R.id.content, popularFragment).commit();
            cancleSelected(leftMenuOptionPopular);
        } else if ("tab_news".equals(model)) {
            leftMenuOptionNews.setSelected(true);
            Constants.currentTag = "tab_news";
            newsListFragment = new NewsListFragment();
            newsListFragment.setContext(context);
            slidingFragmentActivity.getSupportFragmentManager().beginTransaction().replace(R.id.content, newsListFragment).commit();
            cancleSelected(leftMenuOptionNews);
        } else if ("tab_constrst".equals(model)) {
            leftMenuOptionCompare.setSelected(true);
            Constants.currentTag = "tab_constrst";
            tabFilmCompareFragment = new TabFilmCompareFragment();
            slidingFragmentActivity.getSupportFragmentManager().beginTransaction()
                    .replace(R.id.content, tabFilmCompareFragment).commit();
            cancleSelected(leftMenuOptionCompare);
        } else if ("tab_analysis".equals(model)) {
            leftMenuOptionAnalysis.setSelected(true);
            Constants.currentTag = "tab_analysis";
            analysisFragment = new DataAnalysisFragment();
            slidingFragmentActivity.getSupportFragmentManager().beginTransaction()
                    .replace(R.id.content, analysisFragment).commit();
            cancleSelected(leftMenuOptionAnalysis);
        } else if ("tab_ticket_promotion".equals(model)) {
            leftMenuNewAdd.setSelected(true);
            Constants.currentTag = "tab_ticket_promotion";
            ticketPromotionFragment = new TicketPromotionFragment();
            slidingFragmentActivity.getSupportFragmentManager().beginTransaction()
                    .replace(R.id.content, ticketPromotionFragment).commit();
            cancleSelected(leftMenuNewAdd);
        } else if ("tab_me".equals(model)) {
            // The user center panel is not in the list, so the following cancleSelected deselects
            // every option while currentSelectId takes the panel's id.
            llUserCenter.setSelected(true);
            Constants.currentTag = "tab_me";
            myFragment = new MyFragment();
            slidingFragmentActivity.getSupportFragmentManager().beginTransaction()
                    .replace(R.id.content, myFragment).commit();
            cancleSelected(llUserCenter);
        }
    }


    public void updateUserInfo() {
        // A GET to the login-check endpoint whose reply is parsed into an IsLoginBean.
        Request<String> isLoginRequest = NetJSONManager.get(APIConstant.IS_LOGIN);
        NetResponseListener<IsLoginBean> isLoginResponseListener = new NetResponseListener<IsLoginBean>() {
            @Override
            public void onSucceed(IsLoginBean response) {
                // A null reply leaves ProApplication and the header unchanged.
                if (response == null) return;

                ProApplication.getInstance().isLogin = response.isSuccess();
                ProApplication.getInstance().userId = response.getUserId();
                // A null or empty user name is stored as "", and the mobile number below is
                // treated the same way, so later reads see no null.
                ProApplication.getInstance().userName = TextUtils.isEmpty(response.getUserName()) ? "" : response.getUserName();
                ProApplication.getInstance().mobile = TextUtils.isEmpty(response.getMobile()) ? "" : response.getMobile();
                ProApplication.getInstance().merchantType = response.getMerchantType();

                // The ticket promotion screen is asked to update only when it exists, the current
                // tag is "tab_ticket_promotion" and the check reports success.
                if (ticketPromotionFragment != null && Constants.currentTag == "tab_ticket_promotion" && response.isSuccess()) {
                    ticketPromotionFragment.updateStatus();
                }

                if (response.isSuccess()) {
                    llUserCenterNotLogin.setVisibility(View.GONE);
                    llUserCenter.setVisibility(View.VISIBLE);
                    // The user name is shown when present, otherwise the mobile number; both may
                    // be "", leaving the label blank.
                    tvUserName.setText(TextUtils.isEmpty(ProApplication.getInstance().userName) ?
                            ProApplication.getInstance().mobile :
                            ProApplication.getInstance().userName);
                    // The web view helper receives the user id and name, with null as its third
                    // argument.
                    ProWebView.updateUserInfo(ProApplication.getInstance().userId,
                            ProApplication.getInstance().userName, null);

                } else {
                    // The switch back happens only when the not-signed-in panel is hidden, meaning
                    // the signed-in header was showing; otherwise the header is left alone.
                    if (View.GONE == llUserCenterNotLogin.getVisibility()) {
                        llUserCenter.setVisibility(View.GONE);
                        tvUserName.setText("");
                        llUserCenterNotLogin.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onFailed(String url, Object tag, Exception e, int responseCode, long networkMillis) {
            }
        };
        // Requests are signed with the activity's hashCode; getActivity() must be non-null, so
        // this must be called only while the fragment is attached.
        NetJSONManager.getInstance().add(isLoginRequest, isLoginResponseListener, IsLoginBean.class, getActivity().hashCode());
    }

    private void registerBroadcast() {
        IntentFilter filter = new IntentFilter();
        // Only broadcasts with this action reach the receiver.
        filter.addAction("com.dravenix.pro.cn.receiver.login.status");
        receiver = new HandleLoginStatusReceiver();
        getActivity().registerReceiver(receiver, filter);
        // Every login-status broadcast re-runs updateUserInfo; the isLogin flag passed in is not
        // used, and the server's answer decides the header.
        receiver.setListener(new LoginStatusListener() {
            @Override
            public void loginStatus(boolean isLogin) {
                updateUserInfo();
            }
        });
    }

    /**
     * Callback type given to HandleLoginStatusReceiver through setListener.
     */
    public interface LoginStatusListener {
        void loginStatus(boolean isLogin);
    }

}
