/*
 * Manages the user's bound bank cards on one screen whose ViewFlipper holds three pages: child 2
 * is the card list, child 0 the add-card form and child 1 the success page. The title bar's action
 * type follows the page (ADD on the list, SAVE on the form, none on success), and its ADD, SAVE
 * and BACK events drive the page changes. The form collects account type, name, a spaced card
 * number, a bank picked in BankSelectListActivity, the branch and, for type 1, a joint bank
 * number; addBankCard validates them and sends one request.
 */
package com.dravenix.pro.cn.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.library.autolayout.AutoLinearLayout;
import com.library.autolayout.AutoRelativeLayout;
import com.dravenix.pro.R;
import com.dravenix.pro.api.APIConstant;
import com.dravenix.pro.bean.BankCardListBean;
import com.dravenix.pro.bean.BankListBean;
import com.dravenix.pro.bean.ResultBean;
import com.dravenix.pro.cn.ProApplication;
import com.dravenix.pro.cn.adapter.MyBankAdapter;
import com.dravenix.pro.cn.utils.OPeningBranchInputFilter;
import com.dravenix.pro.cn.view.BankCountDialog;
import com.dravenix.pro.cn.viewbean.BankItemBean;
import com.dravenix.pro.utils.DialogUtils;
import com.dravenix.pro.widgets.BaseTitleView;
import com.dravenix.pro.widgets.TitleOfNormalView;
import com.pridevik.frame.BaseActivity;
import com.pridevik.nohttpjson.NetJSONManager;
import com.pridevik.nohttpjson.NetResponseListener;
import com.pridevik.utils.TextUtil;
import com.yolanda.nohttp.rest.Request;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class BankCardActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Matched in onActivityResult: a RESULT_OK reply carrying this request code reloads the card
     * list.
     */
    public static final int JUMP_TO_UNBINDBANK = 1001;
    //选择银行卡成功
    public static final int BANK_RESULTCODE = 100;
    //跳转到银行选择列表
    public static final int BANK_REQUESTCODE = 100;

    /**
     * Extra key used both ways: to hand the current bank to the selection screen and to read its
     * choice back.
     */
    public static final String BANK_BEAN = "bankBean";

    /**
     * Bank chosen in the selection screen; null means none chosen, and addBankCard stops with a
     * toast in that case.
     */
    private BankListBean.BankBean bankBean;

    private AutoLinearLayout addBankContent;
    private AutoRelativeLayout addBankErrorView;

    private AutoRelativeLayout countTypeContent;
    private TextView countTypeValue;
    private View.OnClickListener onClickListener;

    private RecyclerView myBankList; // 我绑定的银行卡列表

    private EditText countNameET;
    private EditText countNumberET;

    private EditText operateBranchET; //开户支行
    private EditText crelevanceBankET;
    private TextView depositBankET;

    //标题，返回按钮，添加按钮
    private TitleOfNormalView titleOfNormalView;
    private ViewFlipper viewFliper;
    private ArrayList<BankItemBean> bankList = new ArrayList<>();
    private MyBankAdapter myBankAdapter;

    @Override
    protected void onInitVariable() {

    }

    @Override
    protected void onInitView(Bundle savedInstanceState) {
        setContentView(R.layout.act_bank_card);
        View titleBar = findViewById(R.id.title);
        // Title starts with the ADD action to match the list page shown at the end of onInitView.
        titleOfNormalView = new TitleOfNormalView(this, titleBar, ProApplication.getInstance().getString(R.string.bank_card), BaseTitleView.TitleType.TITLE_BACK_TEXT_ADD, new BaseTitleView.ITitleViewActionListener() {
            @Override
            public void onEvent(BaseTitleView.ActionType type) {
                // ADD resets the form and shows it with a SAVE action; SAVE only validates and
                // sends, and the page changes when the server answers; BACK finishes the activity
                // from any page rather than returning to the list.
                if (type == BaseTitleView.ActionType.TYPE_ADD) {
                    //添加
                    clear();
                    // clear() leaves the opening-branch field as it was.
                    viewFliper.setDisplayedChild(0);
                    titleOfNormalView.switchTitleType(BaseTitleView.TitleType.TITLE_BACK_TEXT_SAVE);
                } else if (type == BaseTitleView.ActionType.TYPE_SAVE) {
                    //保存添加的银行卡
                    addBankCard();
                } else if (type == BaseTitleView.ActionType.TYPE_BACK) {
                    //返回
                    finish();
                }
            }
        });
        // initEvent must run before initView, which attaches the listener created here to the
        // account-type field; reversed, the field would get a null listener and ignore taps.
        initEvent();
        initView();
        viewFliper.setDisplayedChild(2);
    }

        /**
         * Resets the add form, including the chosen bank, so a new card cannot reuse the previous
         * selection.
         */
        private void clear() {
        countTypeValue.setText("");
        countNameET.setText("");
        countNumberET.setText("");
        depositBankET.setText("");
        crelevanceBankET.setText("");
        bankBean = null;

    }

    private void initEvent() {
        onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int viewID = v.getId();
                // Tapping the account type opens a picker dialog; an empty name from it leaves the
                // current text unchanged. The numeric type it reports is not kept: addBankCard
                // later derives the type by comparing this text with string resources.
                if (viewID == R.id.count_type_value) {
                    //账户类型
                    BankCountDialog dialog = new BankCountDialog(BankCardActivity.this, R.style.bank_count_dlog);
                    dialog.show();
                    dialog.setListener(new BankCountDialog.ISelectCountType() {
                        @Override
                        public void getSelectType(int type, String typeName) {
                            if (!TextUtils.isEmpty(typeName)) {
                                countTypeValue.setText(typeName);

                            }
                        }
                    });
                }
            }
        };
    }

    private void initView() {

        viewFliper = (ViewFlipper) findViewById(R.id.viewFliper);
        //添加银行卡页面
        addBankContent = (AutoLinearLayout) findViewById(R.id.add_bank_content);
        addBankErrorView = (AutoRelativeLayout) findViewById(R.id.add_bank_error_view);
        countTypeContent = (AutoRelativeLayout) findViewById(R.id.count_type_content);

        countTypeValue = (TextView) findViewById(R.id.count_type_value);

        myBankList = (RecyclerView) findViewById(R.id.my_bank_list);

        countNameET = (EditText) findViewById(R.id.count_name_value);

        countNumberET = (EditText) findViewById(R.id.count_number_value);

        operateBranchET = (EditText) findViewById(R.id.et_opening_branch);
        // The branch filter is built with 100 as its bound; its listener shows the 50-character
        // toast whenever the filter reports true. setFilters replaces any filters set in the
        // layout.
        OPeningBranchInputFilter filter = new OPeningBranchInputFilter(100, new OPeningBranchInputFilter.NumRangeNoticeListener() {
            @Override
            public void getState(boolean state) {
                if (state) {
                    String msg = "最多可填写50个汉字";
                    DialogUtils.makeToast(BankCardActivity.this, msg);
                }
            }
        });
        operateBranchET.setFilters(new InputFilter[]{filter});

        // Groups the card number into blocks of four as it is typed; getCradNum strips the spaces
        // again before sending.
        SpaceText textWath = new SpaceText(countNumberET);
        countNumberET.addTextChangedListener(textWath);
        //开户银行
        depositBankET = (TextView) findViewById(R.id.deposit_bank_value);

        crelevanceBankET = (EditText) findViewById(R.id.crelevance_bank_value);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        myBankList.setLayoutManager(layoutManager);

        countTypeValue.setOnClickListener(onClickListener);

        myBankAdapter = new MyBankAdapter(this, bankList);
        myBankList.setAdapter(myBankAdapter);

        findViewById(R.id.deposit_bank_content).setOnClickListener(this);

        findViewById(R.id.tv_add_bankcard_success).setOnClickListener(this);

    }

    @Override
    protected void reloadView() {

    }

    @Override
    protected void onRequestData() {
        getTradeList();
    }

    private void getTradeList() {
        // Both callbacks dismiss this dialog. Old entries are cleared only on success, so a failed
        // request leaves the previous list on screen.
        DialogUtils.showLoadingDialog(this);
        Request<String> request = NetJSONManager.get(APIConstant.GET_CARD_LIST);
        NetJSONManager.getInstance().add(request, new NetResponseListener<BankCardListBean>() {
            @Override
            public void onSucceed(BankCardListBean result) {
                DialogUtils.dismissLoadingDialog();
                if (myBankAdapter != null) {
                    // The adapter and bankList are both emptied before rebuilding so that a reload
                    // does not duplicate cards.
                    myBankAdapter.clear();
                    bankList.clear();
                }
                if (result != null) {

                    List<BankCardListBean.CardsBean> cards = result.getCards();
                    if (cards != null && cards.size() > 0) {
                        for (BankCardListBean.CardsBean cardsBean : cards) {
                            BankItemBean item = new BankItemBean();
                            item.setBankCardId(cardsBean.getBankCardId());
                            // The server's cardNum follows a fixed masked prefix, e.g. 1234
                            // becomes "**** **** **** 1234".
                            item.setBankCount("**** **** **** " + cardsBean.getCardNum());
                            item.setBankName(cardsBean.getBankName());
                            item.setState(cardsBean.getStateDesc());
                            item.setStateInt(cardsBean.getState());
                            item.setBackGroundColor(cardsBean.getBackGroundColor());
                            // The reason is wrapped in the fail_reason format only when present;
                            // otherwise an empty string is stored, never null.
                            item.setCheckFailReason(TextUtil.isEmpty(cardsBean.getCheckFailReason()) ? ""
                                    : String.format(getResources().getString(R.string.fail_reason), cardsBean.getCheckFailReason()));
                            bankList.add(item);
                        }
                        // Reached only when the response has at least one card; with none, the
                        // list stays empty after the clear above.
                        myBankAdapter.addAll(bankList);
                    }
                }
            }

            @Override
            public void onFailed(String errorCode, Object errorMsg, Exception e, int id, long duration) {
                DialogUtils.dismissLoadingDialog();

            }
        }, BankCardListBean.class, hashCode());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // bankBean takes whatever bean comes back; only a non-null one updates the displayed bank
        // name.
        if (requestCode == BANK_REQUESTCODE && resultCode == BANK_RESULTCODE) {//返回选中的银行卡
            bankBean = (BankListBean.BankBean) data.getSerializableExtra(BANK_BEAN);
            if (bankBean != null) {
                depositBankET.setText(bankBean.getName());
            }
        } else if (resultCode == Activity.RESULT_OK && requestCode == JUMP_TO_UNBINDBANK) {
            getTradeList();
        }

    }

    @Override
    protected void onLoadData() {

    }

    @Override
    protected void onUnLoadData() {

    }

    /**
     * Joins the pieces between spaces, removing every space: "6222 0200 12" gives "6222020012".
     * Null or empty input gives "", and runs of spaces yield empty pieces that add nothing.
     */
    private String getCradNum(String num) {
        if (!TextUtils.isEmpty(num)) {
            StringBuilder sb = new StringBuilder();
            String[] strings = num.split(" ");
            if (strings != null && strings.length > 0) {
                for (int i = 0; i < strings.length; i++) {
                    sb.append(strings[i]);
                }
            }
            return sb.toString();
        }
        return "";
    }

    /**
     * Checks the fields in a fixed order and stops at the first failure with a toast before any
     * request is made: account type, name, card number, bank, branch, then the joint bank number
     * for type 1 only.
     */
    private void addBankCard() {
        AddBankBean addBankBean = new AddBankBean();
        String countType = countTypeValue.getText().toString();
        if (TextUtil.isBlank(countType)) {
            DialogUtils.makeToast(this, "请选择账户类型");
            return;
        }
        // Type is derived from the displayed text: matching pub_count gives 1, pri_count gives 2,
        // and any other text keeps the default 0, which also skips the joint bank number check
        // below.
        if (countType.equals(getString(R.string.pub_count))) {
            addBankBean.accountType = 1;
        } else if (countType.equals(getString(R.string.pri_count))) {
            addBankBean.accountType = 2;
        }
        String countName = countNameET.getText().toString().trim();
        if (TextUtil.isBlank(countName)) {
            DialogUtils.makeToast(this, "请输入正确的账户名");
            return;
        }
        // Rejects a name containing any listed ASCII or full-width punctuation, any Latin letter
        // or any digit; a name made only of Chinese characters passes, while "Li" or "Li3" fails.
        Pattern pattern = Pattern.compile("[`~!@#$%^&*()+=|{}':;',\\[\\].<>/?~！@#￥%……&*（）——+|{}【】‘；：”“’。，、？a-zA-Z0-9]");
        Matcher m = pattern.matcher(countName);
        boolean isCountName = m.find();
        if (isCountName) {
            DialogUtils.makeToast(this, "请输入正确的账户名");
            return;
        }
        addBankBean.accountName = countName;
        String count = countNumberET.getText().toString().trim();
        // Spaces inserted by SpaceText are removed first, so input made only of spaces counts as
        // blank.
        String countNumber = getCradNum(count);
        if (TextUtil.isBlank(countNumber)) {
            DialogUtils.makeToast(this, "请输入正确的银行卡号");
            return;
        }
        addBankBean.cardNum = countNumber;
        if (bankBean != null) {
            addBankBean.bankId = bankBean.getAbbreviation();
        } else {
            DialogUtils.makeToast(this, "请选择开户银行");
            return;
        }
        String openBranch = operateBranchET.getText().toString().trim();
        if (TextUtil.isEmpty(openBranch)) {
            String msg = "请输入开户支行的名称";
            DialogUtils.makeToast(this, msg);
            return;
        }
        addBankBean.openingBranch = openBranch;

        // Only type 1 needs the joint bank number; for other types bankIdentify stays null but is
        // still added to the request below.
        if (addBankBean.accountType == 1) {
            String crelevanceBank = crelevanceBankET.getText().toString().trim();
            String bankIdentify = getCradNum(crelevanceBank);
            if (TextUtil.isBlank(bankIdentify)) {
                DialogUtils.makeToast(this, "请输入正确的账户联行号");
                return;
            }
            addBankBean.bankIdentify = bankIdentify;
        }
        DialogUtils.showLoadingDialog(this);
        Request<String> request = NetJSONManager.get(APIConstant.GET_BINDBANKCARD);
        request.add("accountType", addBankBean.accountType + "");
        request.add("accountName", addBankBean.accountName);
        request.add("cardNum", addBankBean.cardNum);
        request.add("bankId", addBankBean.bankId);
        request.add("bankIdentify", addBankBean.bankIdentify);
        request.add("bankBranch", addBankBean.openingBranch);
        NetJSONManager.getInstance().add(request, new NetResponseListener<ResultBean>() {
            @Override
            public void onSucceed(ResultBean result) {
                DialogUtils.dismissLoadingDialog();
                // bizCode "1" is the only success: the success page (child 1) is shown and the
                // title drops its action. Any other code, or a network failure, keeps the form
                // with its input and shows a failure toast.
                if ("1".equals(result.getBizCode())) {
                    viewFliper.setDisplayedChild(1);
                    titleOfNormalView.switchTitleType(BaseTitleView.TitleType.TITLE_BACK_TEXT);
                } else {
                    DialogUtils.makeToast(BankCardActivity.this, "添加银行卡失败");
                }
            }

            @Override
            public void onFailed(String errorCode, Object errorMsg, Exception e, int id, long duration) {
                DialogUtils.dismissLoadingDialog();
                DialogUtils.makeToast(BankCardActivity.this, "添加银行卡失败");
            }
        }, ResultBean.class, this.hashCode());
    }

    @Override
    public void onClick(View v) {
        int vID = v.getId();
        // Passes the current choice to the picker; the answer arrives in onActivityResult under
        // BANK_REQUESTCODE.
        if (vID == R.id.deposit_bank_content) {//选择银行卡
            Intent intentBank = new Intent(this, BankSelectListActivity.class);
            intentBank.putExtra(BANK_BEAN, bankBean);
            startActivityForResult(intentBank, BANK_REQUESTCODE);
        } else if (vID == R.id.tv_add_bankcard_success) {//添加银行卡成功，继续添加
            // Continuing from the success page returns to the list with the ADD action and reloads
            // it to show the new card.
            viewFliper.setDisplayedChild(2);
            titleOfNormalView.switchTitleType(BaseTitleView.TitleType.TITLE_BACK_TEXT_ADD);
            getTradeList();
        }
    }

    /**
     * Inserts a space before the newest character whenever growth brings the text to length 5, 10,
     * 15 or 20: typing 5 after "1234" gives "12345", rewritten to "1234 5", and later "1234 56789"
     * becomes "1234 5678 9". The setText call re-enters the watcher, but the new length (6, 11,
     * ...) is not in the list, so it stops there; the cursor is then moved to the end.
     */
    private class SpaceText implements TextWatcher {
        int beforeTextLength = 0;
        int onTextLength = 0;
        private EditText etSpace;

        public SpaceText(EditText etSpace) {
            this.etSpace = etSpace;
        }

        public String removeAllSpace(String str) {
            String tmp = str.replace(" ", "");
            return tmp;
        }

        @Override
        public void afterTextChanged(Editable s) {
            String changeAfter = etSpace.getText().toString();
            onTextLength = changeAfter.length();
            if (onTextLength > this.beforeTextLength) {
                if (changeAfter.length() == 5 || changeAfter.length() == 10 || changeAfter.length() == 15 || changeAfter.length() == 20) {
                    etSpace.setText(new StringBuffer(changeAfter).insert(changeAfter.length() - 1, " ").toString());
                    etSpace.setSelection(etSpace.getText().length());
                }
            } else {
                if (changeAfter.startsWith(" ")) {
                    etSpace.setText(new StringBuffer(changeAfter).delete(onTextLength - 1, onTextLength).toString());
                    etSpace.setSelection(etSpace.getText().length());
                }
            }

        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            // Records the length before each change so afterTextChanged can tell growth from
            // deletion.
            this.beforeTextLength = s.length();
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

    }

    /**
     * Holder for the validated form values; accountType stays 0 and bankIdentify null when not
     * set.
     */
    private class AddBankBean {
        public int accountType;
        public String accountName;
        public String cardNum;
        public String bankId;
        public String bankIdentify;
        public String openingBranch;
    }


}
