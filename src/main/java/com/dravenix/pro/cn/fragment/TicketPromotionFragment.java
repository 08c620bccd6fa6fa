/*
 * Hosts the ticket promotion screen: a title bar, a summary of activity count and total amount,
 * four status tabs and a container holding one TicketProFragmentItem at a time. The merchant type
 * from ProApplication is mapped to login_type first, and that value drives the titles, empty-state
 * texts, endpoint and whether children use the promotion variant. onRequestData shows the un-login
 * layout for guests and for accounts that are neither cinema nor film; otherwise it fetches the
 * all-status list, fills the summary and forwards the list to the first "all" child, which was
 * created without its own request. Tab clicks swap in a new child for the chosen status, and
 * updateStatus repeats the whole check after the account changes.
 */
package com.dravenix.pro.cn.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.library.autolayout.AutoLinearLayout;
import com.dravenix.pro.R;
import com.dravenix.pro.activity.GeneralActivity;
import com.dravenix.pro.api.APIConstant;
import com.dravenix.pro.bean.TicketPromotionBean;
import com.dravenix.pro.cn.ProApplication;
import com.dravenix.pro.cn.activity.SlidingMenuActivity;
import com.dravenix.pro.constant.Constants;
import com.dravenix.pro.utils.DialogUtils;
import com.dravenix.pro.widgets.BaseTitleView;
import com.dravenix.pro.widgets.TitleOfMenuView;
import com.pridevik.frame.BaseActivity;
import com.pridevik.frame.BaseFragment;
import com.pridevik.nohttpjson.NetJSONManager;
import com.pridevik.nohttpjson.NetResponseListener;
import com.yolanda.nohttp.rest.Request;

public class TicketPromotionFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Compared with ProApplication's merchantType; any other value is treated as NO_AUTHROTY.
     */
    public static final int MERCHANT_TYPE_NO_AUTHROTY = 0;
    public static final int MERCHANT_TYPE_CINEMA = 1;
    public static final int MERCHANT_TYPE_FILM = 4;

    public static final String TICKET_PROMOTION_TAG = "ticket_promotion_tag";

    private View viewRoot;
    private View viewMain;
    private View emptyView;
    private View viewUnLogin;
    private TextView firstTxt;
    private TextView secondTxt;
    private TextView tvAllProject;
    private TextView tvGoing;
    private TextView tvFinished;
    private TextView tvStart;
    private AutoLinearLayout tabContent;
    private TextView tvUnlogin;
    private TextView tvActivitytNum;
    private TextView tvActivityNumTitle;
    private TextView tvSalary;
    private TextView tvSalaryTitle;
    private TextView tvSubsidyTitle;

    /**
     * The child currently placed in the content container; the success callback pushes data into
     * it while the all tab is selected.
     */
    private TicketProFragmentItem fragment = null;

    /**
     * False until the first all-status child is created, so only that first child skips its own
     * request.
     */
    private boolean isFirst = false;

    /**
     * Set only by loginAccountType; stays NO_AUTHROTY until onInitView runs.
     */
    private int login_type = MERCHANT_TYPE_NO_AUTHROTY;


    /**
     * The film and cinema values set login_type to match; any other merchantType sets it to
     * MERCHANT_TYPE_NO_AUTHROTY.
     */
    private void loginAccountType() {
        if (ProApplication.getInstance().merchantType == MERCHANT_TYPE_FILM) {
            login_type = MERCHANT_TYPE_FILM;
        } else if (ProApplication.getInstance().merchantType == MERCHANT_TYPE_CINEMA) {
            login_type = MERCHANT_TYPE_CINEMA;
        } else {
            login_type = MERCHANT_TYPE_NO_AUTHROTY;
        }
    }

    @Override
    protected void onInitVariable() {
    }

    @Override
    protected View onInitView(LayoutInflater inflater, Bundle savedInstanceState) {
        viewRoot = inflater.inflate(R.layout.frag_ticket_promotion_layout, null);
        loginAccountType();
        initView(viewRoot);
        return viewRoot;
    }


    /**
     * Returns true only for a logged-in cinema or film merchant. Otherwise it shows the un-login
     * layout and returns false, so no request is made. The login prompt inside that layout is
     * visible only when the user is logged out, so a logged-in merchant of another type sees the
     * layout without the prompt.
     */
    private boolean handleLoginStatus() {
        if (matchCondition()) {
            viewUnLogin.setVisibility(View.VISIBLE);
            boolean netStatus = ProApplication.getInstance().isLogin;
            tvUnlogin.setVisibility(netStatus ? View.GONE : View.VISIBLE);
            return false;
        } else {
            return true;
        }
    }

    private boolean matchCondition() {
        // True for any logged-out user, and for a logged-in user of any other type, e.g.
        // merchantType 2 maps to NO_AUTHROTY and matches.
        return !ProApplication.getInstance().isLogin || (login_type != MERCHANT_TYPE_CINEMA && login_type != MERCHANT_TYPE_FILM);
    }


    private void initView(View view) {
        initTitle(view);
        initWeight(view);
        initOnClickListener();
        // Places the first all-status child at once; tvAllProject was already marked selected in
        // initWeight to match.
        switchFragmentData(R.id.tv_ticket_all_project);
    }


    @Override
    protected void onRequestData() {
        // Nothing is fetched for guests or other account types; the un-login layout is their only
        // content.
        if (handleLoginStatus()) {
            requestData();
        }
    }


    private void requestData() {
        DialogUtils.showLoadingDialog(getActivity());
        Request<String> request;
        // Film accounts use the studio endpoint and all others the cinema one, matching the
        // child's isPromotion choice made in switchFragmentData.
        if (login_type == MERCHANT_TYPE_FILM) {
            request = NetJSONManager.get(APIConstant.GET_STUDIO_ACTIVITY_LIST);
        } else {
            request = NetJSONManager.get(APIConstant.GET_CINEMA_ACTIVITY_LIST);
        }
        // Status 0 (ALL_TICKET), so the summary and the all tab share this one response.
        request.add(TicketProFragmentItem.REQUEST_PARAMS_STATUS, 0);
        NetJSONManager.getInstance().add(request, new NetResponseListener<TicketPromotionBean>() {
                    @Override
                    public void onSucceed(final TicketPromotionBean result) {
                        DialogUtils.dismissLoadingDialog();
                        DialogUtils.showLoadingDataEmptyLayout(viewRoot, R.id.ticket_loading_data_empty_layout, false);
                        if (result != null) {
                            setValue(result);
                            // The "all" child gets the list here; the initial "all" child
                            // depends on this, since it was created with request set to false.
                            if (tvAllProject.isSelected()) {
                                fragment.updateData(result, login_type == MERCHANT_TYPE_FILM);
                            }
                        } else {
                            // A null body hides the summary and shows the screen's empty layout;
                            // the child receives nothing.
                            viewMain.setVisibility(View.GONE);
                            DialogUtils.showLoadingDataEmptyLayout(viewRoot, R.id.ticket_loading_data_empty_layout, true);
                        }
                    }

                    @Override
                    public void onFailed(String errorCode, Object tag, Exception e, int responseCode, long networkMillis) {
                        DialogUtils.dismissLoadingDialog();
                        // The retry calls onRequestData rather than requestData, so the login
                        // check runs again on every retry.
                        DialogUtils.showLoadingFailedLayout((BaseActivity) TicketPromotionFragment.this.getActivity(), R.id
                                        .ticket_loading_failed_layout,
                                new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        onRequestData();
                                    }
                                });

                    }
                }
                , TicketPromotionBean.class, getActivity().hashCode());
    }

    /**
     * A count of 0 switches to the empty state, with texts chosen by account type. Otherwise the
     * count and totalAmount are shown, with "--" when totalAmount is empty, and the summary
     * replaces the un-login and empty layouts. Either way the success callback still forwards the
     * list to the all child afterwards.
     */
    public void setValue(TicketPromotionBean bean) {
        if (bean.getActivityCount() == 0) {
            baseConditionSetTxt();
        } else {
            tvActivitytNum.setText(!TextUtils.isEmpty(bean.getActivityCount() + "") ? String.valueOf(bean.getActivityCount()) : "--");
            tvSalary.setText(!TextUtils.isEmpty(bean.getTotalAmount()) ? bean.getTotalAmount() : "--");
            viewMain.setVisibility(View.VISIBLE);
            viewUnLogin.setVisibility(View.GONE);
            DialogUtils.showLoadingDataEmptyLayout(viewRoot, R.id.ticket_loading_data_empty_layout, false);
        }
    }

    private void initTitle(View view) {
        View mTitle = view.findViewById(R.id.frag_ticket_promotion_title);
        // Only the menu action is handled; it casts the host to SlidingMenuActivity to toggle the
        // sliding menu, so this fragment needs that activity type.
        TitleOfMenuView mt = new TitleOfMenuView(getActivity(), mTitle,
                BaseTitleView.TitleType.TITLE_MENU_LOGO,
                new BaseTitleView.ITitleViewActionListener() {
                    @Override
                    public void onEvent(BaseTitleView.ActionType actionType) {
                        if (actionType == BaseTitleView.ActionType.TYPE_MENU)
                            ((SlidingMenuActivity) getActivity()).getSlidingMenu().toggle();
                    }
                });
        mt.setTitleBackGroundColor(ContextCompat.getColor(getActivity(), R.color.color_1587cd));
    }


    private void initWeight(View view) {
        emptyView = view.findViewById(R.id.ticket_loading_data_empty_layout);
        // Both empty-state text views are looked up inside the empty layout, not the root;
        // baseConditionSetTxt fills them later.
        firstTxt = (TextView) emptyView.findViewById(R.id.ticket_empty_first_text_tv);
        secondTxt = (TextView) emptyView.findViewById(R.id.ticket_empty_second_text_tv);
        tabContent = (AutoLinearLayout) view.findViewById(R.id.lla_tab_content_ticket);

        tvAllProject = (TextView) view.findViewById(R.id.tv_ticket_all_project);

        tvUnlogin = (TextView) view.findViewById(R.id.frag_ticket_promotion_notice_login);
        tvActivitytNum = (TextView) view.findViewById(R.id.frag_ticket_promotion_project_num_tv);
        tvActivityNumTitle = (TextView) view.findViewById(R.id.frag_ticket_activity_num_title_tv);
        tvSalary = (TextView) view.findViewById(R.id.frag_ticket_promotion_salary_tv);
        tvSalaryTitle = (TextView) view.findViewById(R.id.frag_ticket_promotion_salary_title_tv);
        tvSubsidyTitle = (TextView) view.findViewById(R.id.tv_ticket_salary_unit);
        viewMain = view.findViewById(R.id.frag_ticket_promotion_main);
        viewUnLogin = view.findViewById(R.id.ticket_un_login_layout);
        // Starts with the all tab selected, which the success callback checks before forwarding
        // data to the child.
        tvAllProject.setSelected(true);
        tvGoing = (TextView) view.findViewById(R.id.tv_ticket_going);
        tvFinished = (TextView) view.findViewById(R.id.tv_ticket_finished);
        tvStart = (TextView) view.findViewById(R.id.tv_ticket_start);
        // The titles here are set from login_type, which must already be set by
        // loginAccountType; updateStatus sets them again.
        refreshTitles();
    }

    /**
     * Film accounts get the promotion wording for the salary title, the activity count title and
     * the unit; every other type, NO_AUTHROTY included, gets the cinema wording.
     */
    private void refreshTitles() {
        tvSalaryTitle.setText(login_type == MERCHANT_TYPE_FILM ? getResources().getString
                (R.string.ticket_promotion_salary_promotion_sum) : getResources().getString(R.string
                .ticket_promotion_salary_sum));
        tvActivityNumTitle.setText(login_type == MERCHANT_TYPE_FILM ? getResources().getString
                (R.string.ticket_promotion_publish_project_sum) : getResources().getString(R.string
                .ticket_promotion_join_project_sum));
        tvSubsidyTitle.setText(login_type == MERCHANT_TYPE_FILM ? getResources().getString(R.string
                .ticket_promotion_salary_promotion) : getResources().getString(R.string.ticket_promotion_salary));
    }


    /**
     * Picks the two empty-state lines by login_type, one pair per account type, then hides both
     * the summary and the un-login layout and shows the empty layout.
     */
    private void baseConditionSetTxt() {
        if (login_type == MERCHANT_TYPE_FILM) {
            firstTxt.setText(getResources().getString(R.string.ticket_promotion_lead_no_publish_activity));
            secondTxt.setText(getResources().getString(R.string.ticket_promotion_second_txt));
        } else if (login_type == MERCHANT_TYPE_NO_AUTHROTY) {
            firstTxt.setText(getResources().getString(R.string.ticket_promotion_normal_user_first_txt));
            secondTxt.setText(getResources().getString(R.string.ticket_promotion_normal_user_second_txt));
        } else if (login_type == MERCHANT_TYPE_CINEMA) {
            firstTxt.setText(getResources().getString(R.string.ticket_promotion_lead_no_cinema));
            secondTxt.setText(getResources().getString(R.string.ticket_promotion_second_txt));
        }
        viewMain.setVisibility(View.GONE);
        viewUnLogin.setVisibility(View.GONE);
        DialogUtils.showLoadingDataEmptyLayout(viewRoot, R.id.ticket_loading_data_empty_layout, true);
    }


    /**
     * All four tabs and the login prompt route to this fragment's onClick.
     */
    private void initOnClickListener() {
        tvAllProject.setOnClickListener(this);
        tvGoing.setOnClickListener(this);
        tvFinished.setOnClickListener(this);
        tvStart.setOnClickListener(this);
        tvUnlogin.setOnClickListener(this);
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


    @Override
    public void onClick(View view) {
        // Every tab id goes through cancelSelectedStatus; the login prompt opens the login URL in
        // GeneralActivity with FLAG_ACTIVITY_NEW_TASK.
        switch (view.getId()) {
            case R.id.tv_ticket_all_project:
                cancelSelectedStatus(view.getId());
                break;
            case R.id.tv_ticket_going:
                cancelSelectedStatus(view.getId());
                break;
            case R.id.tv_ticket_finished:
                cancelSelectedStatus(view.getId());
                break;
            case R.id.tv_ticket_start:
                cancelSelectedStatus(view.getId());
                break;
            case R.id.frag_ticket_promotion_notice_login:
                Intent intent = new Intent();
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("LOAD_URL", Constants.loginUrl);
                intent.setClass(getActivity(), GeneralActivity.class);
                startActivity(intent);
                break;
        }
    }

    /**
     * Walks the direct children of tabContent, selecting the one whose id matches and deselecting
     * the rest; only a matching child triggers switchFragmentData. Clicking tv_ticket_going, for
     * example, deselects the other tabs and swaps in a PROGRESSING_TICKET child. Clicking the tab
     * that is already selected still replaces its child with a fresh one, which fetches again.
     */
    private void cancelSelectedStatus(int id) {
        int tabChildCount = tabContent.getChildCount();
        for (int i = 0; i < tabChildCount; i++) {
            if (id == tabContent.getChildAt(i).getId()) {
                tabContent.getChildAt(i).setSelected(true);
                switchFragmentData(id);
            } else {
                tabContent.getChildAt(i).setSelected(false);
            }

        }
    }

    private void switchFragmentData(int id) {
        // Uses the activity's fragment manager rather than a child manager.
        // commitAllowingStateLoss keeps a swap made after the activity saved its state from
        // throwing.
        FragmentTransaction fragmentTransaction = this.getActivity().getSupportFragmentManager().beginTransaction();
        boolean notice;
        // Film accounts make the child use the studio endpoint, the promotion amount and the movie
        // report URL.
        notice = (login_type == MERCHANT_TYPE_FILM);
        switch (id) {
            case R.id.tv_ticket_all_project:
                // the first "all" tab skips its own request; data comes from this fragment's request
                fragment = TicketProFragmentItem.newInstance(TicketProFragmentItem.ALL_TICKET, isFirst, notice);
                // Every later all-tab click passes true, so those children fetch for themselves.
                isFirst = true;
                break;
            case R.id.tv_ticket_going:
                fragment = TicketProFragmentItem.newInstance(TicketProFragmentItem.PROGRESSING_TICKET, true, notice);
                break;
            case R.id.tv_ticket_finished:
                fragment = TicketProFragmentItem.newInstance(TicketProFragmentItem.FINISHED_TICKET, true, notice);
                break;
            case R.id.tv_ticket_start:
                fragment = TicketProFragmentItem.newInstance(TicketProFragmentItem.BEGIN_TICKET, true, notice);
                break;
        }
        // Each switch creates a new child and replaces the previous one in
        // frag_ticket_content_fra.
        fragmentTransaction.replace(R.id.frag_ticket_content_fra, fragment).commitAllowingStateLoss();
    }

    /**
     * Re-reads merchantType, then reruns the titles and the login check, so it must be called
     * after ProApplication's login state or merchant type changes for the screen to follow. Tab
     * selection and the current child are left unchanged.
     */
    public void updateStatus() {
        loginAccountType();
        refreshTitles();
        onRequestData();
    }


}
