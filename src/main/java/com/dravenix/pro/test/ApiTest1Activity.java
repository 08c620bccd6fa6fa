/*
 * Screen that fires account-related HTTP requests with hard-coded values and prints each outcome
 * into a single TextView. Nine buttons map one to one onto nine request cases. initView runs from
 * onInitView once the layout is set, and it registers the activity itself as the click listener of
 * every button. onClick picks the request by view id, fills in its parameters and queues it on the
 * shared NetJSONManager instance, passing a response listener and the bean class for the response.
 * Success callbacks cast the result and print selected fields, failure callbacks print the
 * exception, and both go through the showInTextView overloads, so each new result replaces the
 * text before it.
 */
package com.dravenix.pro.test;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.dravenix.R;
import com.dravenix.pro.api.APIConstant;
import com.dravenix.pro.bean.CheckUserBean;
import com.dravenix.pro.bean.GetChildrenListBean;
import com.dravenix.pro.bean.LoginResultBean;
import com.dravenix.pro.bean.ModifyAccountInfoBean;
import com.dravenix.pro.bean.SendCodeBean;
import com.dravenix.pro.bean.SignupResultBean;
import com.pridevik.frame.BaseActivity;
import com.pridevik.nohttpjson.NetJSONManager;
import com.pridevik.nohttpjson.NetResponseListener;
import com.yolanda.nohttp.rest.Request;

public class ApiTest1Activity extends BaseActivity implements
        View.OnClickListener {

    /**
     * The only output view; every callback writes here, so whichever response arrives last is the
     * one left on screen, regardless of the order the requests were sent.
     */
    private TextView testTextView;
    /**
     * Kept as fields only so initView can attach this activity as their click listener; onClick
     * tells the buttons apart by view id, not by these references.
     */
    private Button btnSigup, btnLogin, btnSendCheckCode, btnVerifyCode, btnSaveNewPwd, btnGetChildrenLst, btnSaveAccount, btnCheckUser, btnSaveBindState;

    /**
     * Empty BaseActivity hook, like every lifecycle hook here except onInitView: the screen loads
     * nothing up front and each request starts only from a click.
     */
    @Override
    protected void onInitVariable() {

    }

    @Override
    protected void onInitView(Bundle savedInstanceState) {
        // The layout must be set before initView runs, because findViewById searches the inflated
        // content view; if the order were swapped, the lookups would return null and
        // setOnClickListener would throw NullPointerException.
        setContentView(R.layout.act_api_test1);
        initView();
    }

    @Override
    protected void onRequestData() {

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
     * Each button id looked up here needs a matching case in onClick; the switch has no default
     * branch, so an id without a case does nothing when clicked.
     */
    private void initView() {
        testTextView = (TextView) findViewById(R.id.test_textview);
        btnSigup = (Button) findViewById(R.id.btn_sigup);
        btnSigup.setOnClickListener(this);
        btnLogin = (Button) findViewById(R.id.btn_login);
        btnLogin.setOnClickListener(this);
        btnSendCheckCode = (Button) findViewById(R.id.btn_send_check_code);
        btnSendCheckCode.setOnClickListener(this);
        btnVerifyCode = (Button) findViewById(R.id.btn_verify_code);
        btnVerifyCode.setOnClickListener(this);
        btnSaveNewPwd = (Button) findViewById(R.id.btn_save_new_pwd);
        btnSaveNewPwd.setOnClickListener(this);
        btnGetChildrenLst = (Button) findViewById(R.id.btn_get_children_list);
        btnGetChildrenLst.setOnClickListener(this);
        btnSaveAccount = (Button) findViewById(R.id.btn_save_account);
        btnSaveAccount.setOnClickListener(this);
        btnCheckUser = (Button) findViewById(R.id.btn_check_user);
        btnCheckUser.setOnClickListener(this);
        btnSaveBindState = (Button) findViewById(R.id.btn_save_bind_state);
        btnSaveBindState.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Every case follows the same pattern: build a request for one APIConstant endpoint, add
        // fixed parameters, then queue it with a listener and the bean class for its response; the
        // result is shown only through that listener's callbacks.
        switch (v.getId()) {
            case R.id.btn_sigup:
                // Signup is the only request built with post; the other eight use get.
                Request<String> sigupRequest = NetJSONManager.post(APIConstant.POST_SIGNUP);
                sigupRequest.add("firstName", "zhang");
                sigupRequest.add("lastName", "san'");
                sigupRequest.add("email", "user1@mail.example");
                sigupRequest.add("password", "123456");
                sigupRequest.add("gender", "1");
                sigupRequest.add("code", "123321");
                // The anonymous listener keeps a reference to this activity until its callbacks
                // run.
                NetJSONManager.getInstance().add(sigupRequest, new NetResponseListener() {
                    @Override
                    public void onSucceed(Object netBaseBean) {
                        // The whole bean is shown through its toString rather than through
                        // individual fields.
                        ApiTest1Activity.this.showInTextView(netBaseBean);
                    }

                    @Override
                    public void onFailed(String url, Object tag, Exception exception, int responseCode,
                                            long networkMillis) {
                        // Every onFailed shows only the exception text; the url, tag, response
                        // code and timing arguments are not used.
                        ApiTest1Activity.this.showInTextView(exception);
                    }
                }, SignupResultBean.class);
                break;
            case R.id.btn_login:
                Request<String> loginRequest = NetJSONManager.get(APIConstant.GET_LOGIN);
                loginRequest.add("loginName", "tester@mail.example");
                loginRequest.add("password", "x");
                NetJSONManager.getInstance().add(loginRequest, new NetResponseListener() {
                    @Override
                    public void onSucceed(Object netBaseBean) {
                        // The cast must match the class passed as the last argument to add below,
                        // so keep the two in step when the response type changes; the next line
                        // also assumes getData() is non-null.
                        LoginResultBean temp = (LoginResultBean) netBaseBean;
                        // Output takes the form "msg:<msg>,result:<loginResult>".
                        ApiTest1Activity.this.showInTextView("msg:" + temp.getData().getMsg() + ",result:" + temp.getData().getLoginResult());
                    }

                    @Override
                    public void onFailed(String url, Object tag, Exception exception, int responseCode,
                                            long networkMillis) {
                        ApiTest1Activity.this.showInTextView(exception);
                    }
                }, LoginResultBean.class);
                break;
            case R.id.btn_send_check_code:
                Request<String> sendCodeRequest = NetJSONManager.get(APIConstant.GET_SEND_CODE);
                sendCodeRequest.add("email", "user2@mail.example");
                NetJSONManager.getInstance().add(sendCodeRequest, new NetResponseListener() {
                    @Override
                    public void onSucceed(Object netBaseBean) {
                        SendCodeBean temp = (SendCodeBean) netBaseBean;
                        // Message and result are joined with no separator, so a msg of "sent" and
                        // a result that prints as 1 would appear as "sent1".
                        ApiTest1Activity.this.showInTextView(temp.getData().getMsg() + temp.getData().getResult());
                    }

                    @Override
                    public void onFailed(String url, Object tag, Exception exception, int responseCode,
                                            long networkMillis) {
                        ApiTest1Activity.this.showInTextView(exception);
                    }
                }, SendCodeBean.class);
                break;
            case R.id.btn_verify_code:
                // Verify-code reuses SendCodeBean as its response type but puts a colon between
                // msg and result.
                Request<String> verifyCodeRequest = NetJSONManager.get(APIConstant.GET_VERIFY_CODE);
                verifyCodeRequest.add("email", "user3@mail.example");
                verifyCodeRequest.add("code", "1234");
                verifyCodeRequest.add("type", "12");
                NetJSONManager.getInstance().add(verifyCodeRequest, new NetResponseListener() {
                    @Override
                    public void onSucceed(Object netBaseBean) {
                        SendCodeBean temp = (SendCodeBean) netBaseBean;
                        ApiTest1Activity.this.showInTextView(temp.getData().getMsg() + ":" + temp.getData().getResult());
                    }

                    @Override
                    public void onFailed(String url, Object tag, Exception exception, int responseCode,
                                            long networkMillis) {
                        ApiTest1Activity.this.showInTextView(exception);
                    }
                }, SendCodeBean.class);
                break;
            case R.id.btn_save_new_pwd:
                // This case, save-account and save-bind-state all share ModifyAccountInfoBean and
                // print "Msg:<error>:<success>".
                Request<String> savePwdRequest = NetJSONManager.get(APIConstant.GET_SAVE_NEW_PWD);
                savePwdRequest.add("password", "123456");
                savePwdRequest.add("email", "user3@mail.example");
                NetJSONManager.getInstance().add(savePwdRequest, new NetResponseListener() {
                    @Override
                    public void onSucceed(Object netBaseBean) {
                        ModifyAccountInfoBean temp = (ModifyAccountInfoBean) netBaseBean;
                        ApiTest1Activity.this.showInTextView("Msg:" + temp.getData().getError() + ":" + temp.getData().isSuccess());
                    }

                    @Override
                    public void onFailed(String url, Object tag, Exception exception, int responseCode,
                                            long networkMillis) {
                        ApiTest1Activity.this.showInTextView(exception);
                    }
                }, ModifyAccountInfoBean.class);
                break;
            case R.id.btn_get_children_list:
                // The only request that is sent with no parameters.
                Request<String> childrenRequest = NetJSONManager.get(APIConstant.GET_CHILDREN);
                NetJSONManager.getInstance().add(childrenRequest, new NetResponseListener() {
                    @Override
                    public void onSucceed(Object netBaseBean) {
                        GetChildrenListBean temp = (GetChildrenListBean) netBaseBean;
                        // Branches on whether the account list is present: a list of 3 accounts
                        // shows "3", while a missing list shows the top-level showMsg and msg
                        // joined by a colon.
                        if (temp.getData().getAccountList() != null)
                            ApiTest1Activity.this.showInTextView(temp.getData().getAccountList().size());
                        else
                            ApiTest1Activity.this.showInTextView(temp.getShowMsg() + ":" + temp.getMsg());
                    }

                    @Override
                    public void onFailed(String url, Object tag, Exception exception, int responseCode,
                                            long networkMillis) {
                        ApiTest1Activity.this.showInTextView(exception);
                    }
                }, GetChildrenListBean.class);
                break;
            case R.id.btn_check_user:
                Request<String> checkRequest = NetJSONManager.get(APIConstant.GET_CHECK_USER);
                checkRequest.add("email", "user3@mail.example");
                NetJSONManager.getInstance().add(checkRequest, new NetResponseListener() {
                    @Override
                    public void onSucceed(Object netBaseBean) {
                        CheckUserBean temp = (CheckUserBean) netBaseBean;
                        // The boolean is boxed and printed as "true" or "false".
                        ApiTest1Activity.this.showInTextView(temp.getData().isIsExist());
                    }

                    @Override
                    public void onFailed(String url, Object tag, Exception exception, int responseCode,
                                            long networkMillis) {
                        ApiTest1Activity.this.showInTextView(exception);
                    }
                }, CheckUserBean.class);
                break;
            case R.id.btn_save_account:
                Request<String> modifyRequest = NetJSONManager.get(APIConstant.GET_SAVE_ACCOUNT);
                // id and gender are passed as int values, unlike the string values used by the
                // other cases, including the string "12" given as userId in the bind-state case.
                modifyRequest.add("id", 12);
                modifyRequest.add("firstName", "zhang");
                modifyRequest.add("lastName", "san");
                modifyRequest.add("email", "user3@mail.example");
                modifyRequest.add("telphone", "10000000000");
                modifyRequest.add("gender", 1);
                NetJSONManager.getInstance().add(modifyRequest, new NetResponseListener() {
                    @Override
                    public void onSucceed(Object netBaseBean) {
                        ModifyAccountInfoBean temp = (ModifyAccountInfoBean) netBaseBean;
                        ApiTest1Activity.this.showInTextView("Msg:" + temp.getData().getError() + ":" + temp.getData().isSuccess());
                    }

                    @Override
                    public void onFailed(String url, Object tag, Exception exception, int responseCode,
                                            long networkMillis) {
                        ApiTest1Activity.this.showInTextView(exception);
                    }
                }, ModifyAccountInfoBean.class);
                break;
            case R.id.btn_save_bind_state:
                Request<String> savebindRequest = NetJSONManager.get(APIConstant.GET_SAVE_BIND_STATE);
                savebindRequest.add("userId", "12");
                // type is passed as the int 0, while userId on the line above is a string.
                savebindRequest.add("type", 0);
                NetJSONManager.getInstance().add(savebindRequest, new NetResponseListener() {
                    @Override
                    public void onSucceed(Object netBaseBean) {
                        ModifyAccountInfoBean temp = (ModifyAccountInfoBean) netBaseBean;
                        ApiTest1Activity.this.showInTextView("Msg:" + temp.getData().getError() + ":" + temp.getData().isSuccess());
                    }

                    @Override
                    public void onFailed(String url, Object tag, Exception exception, int responseCode,
                                            long networkMillis) {
                        ApiTest1Activity.this.showInTextView(exception);
                    }
                }, ModifyAccountInfoBean.class);
                break;
        }
    }

    /**
     * Shows any value through its toString, so a null argument throws NullPointerException.
     */
    public void showInTextView(Object str) {
        testTextView.setText(str.toString());
    }

    /**
     * Called instead of the Object overload for Exception arguments, because overload resolution
     * picks the more specific parameter type; the text shown is the same toString output either
     * way.
     */
    public void showInTextView(Exception exception) {
        testTextView.setText(exception.toString());
    }
}
