package com.dravenix.pro.cn.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.dravenix.pro.R;
import com.dravenix.pro.activity.GeneralActivity;
import com.dravenix.pro.cn.StandInServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

/** The merchant's balance, withdrawals, bank cards and statements, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class MerchantMoneyTest {

    @Before
    public void signIn() throws Exception {
        // Runs before every test, so each one starts with a fresh server session.
        StandInServer.signInAsCinemaUser();
    }

    @Test
    public void balanceShowsTheSummaryAndOpensWithdrawalWhenACardIsBound() {
        ProceedsActivity proceeds = setup(ProceedsActivity.class, null);
        await("balance", () -> text(proceeds, R.id.iv_can_withdraw_amount).length() > 0);
        // Once the amount is filled, the binding status is expected to say a card is bound.
        assertEquals("已绑定", text(proceeds, R.id.tv_whether_binding));

        // With a card bound, the balance row opens withdrawal and the no-card prompt stays hidden.
        proceeds.findViewById(R.id.arl_proceeds_money).performClick();
        assertEquals(WithdrawActivity.class.getName(), shadowOf(proceeds).getNextStartedActivity().getComponent().getClassName());
        assertEquals(View.GONE, proceeds.findViewById(R.id.arl_no_binding_bankcard).getVisibility());
    }

    @Test
    public void withoutASessionTheBalanceGoesToTheLoginPage() {
        // Clears the cookie and login fields so the balance request is answered as signed out.
        StandInServer.signOut();
        ProceedsActivity proceeds = setup(ProceedsActivity.class, null);
        Intent[] login = new Intent[1];
        // The login screen is started through the application, so the application's shadow is
        // polled. The array carries the Intent out of the lambda.
        await("login page", () -> (login[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        assertEquals(GeneralActivity.class.getName(), login[0].getComponent().getClassName());
        assertEquals("http://b.example/passport/login", login[0].getStringExtra("LOAD_URL"));
        // No balance is shown when the request was turned away.
        assertEquals("", text(proceeds, R.id.iv_can_withdraw_amount));
    }

    @Test
    public void withdrawalLowersTheBalance() {
        // Read on a fresh balance screen before withdrawing, so the later reading comes from the
        // server again.
        double before = balance();
        WithdrawActivity withdraw = withdrawForm();
        ((EditText) withdraw.findViewById(R.id.et_withdraw_amount)).setText("100");
        withdraw.findViewById(R.id.btn_withdraw).performClick();

        Intent[] result = new Intent[1];
        await("result screen", () -> (result[0] = shadowOf(withdraw).getNextStartedActivity()) != null);
        assertEquals(WithdrawCashResultActivity.class.getName(), result[0].getComponent().getClassName());
        // An input of 100 reaches the result screen as "¥100.0".
        assertEquals("¥100.0", result[0].getStringExtra(WithdrawCashResultActivity.WITHDRAW_SUCCESS_MONEY));
        // The 0.001 tolerance absorbs double rounding in the parsed amounts.
        assertEquals(before - 100, balance(), 0.001);
    }

    @Test
    public void emptyOrZeroAmountIsRefused() {
        WithdrawActivity withdraw = withdrawForm();
        // An empty field is checked first and gives the must-not-be-empty toast.
        withdraw.findViewById(R.id.btn_withdraw).performClick();
        assertEquals("提现金额不能为空", ShadowToast.getTextOfLatestToast());

        ((EditText) withdraw.findViewById(R.id.et_withdraw_amount)).setText("0");
        // Zero passes the empty check but is refused by the must-be-positive check.
        withdraw.findViewById(R.id.btn_withdraw).performClick();
        assertEquals("提现金额必须大于0", ShadowToast.getTextOfLatestToast());
        // Neither refusal starts the result screen.
        assertNull(shadowOf(withdraw).getNextStartedActivity());
    }

    @Test
    public void chosenCardGoesBackToTheWithdrawal() {
        WithdrawActivity withdraw = withdrawForm();
        withdraw.findViewById(R.id.all_select_withdraw_bank_card).performClick();
        // The card field starts the chooser for a result. The same request Intent is kept so
        // receiveResult below matches it.
        Intent choose = shadowOf(withdraw).getNextStartedActivityForResult().intent;
        ChooseBankCardActivity chooser = setup(ChooseBankCardActivity.class, choose);
        ViewGroup list = chooser.findViewById(R.id.lv_choose_backcard);
        await("cards", () -> !rows(list, R.id.tv_bank_name).isEmpty());

        View current = rows(list, R.id.tv_bank_name).get(0);
        // The first card is expected to carry the selected mark when the chooser opens.
        assertEquals(View.VISIBLE, current.findViewById(R.id.iv_isSelect).getVisibility());
        current.performClick();
        ShadowActivity chosen = shadowOf(chooser);
        assertEquals(ChooseBankCardActivity.BANK_RESULTCODE, chosen.getResultCode());
        // The chooser and the form are built separately, so the chooser's result code and Intent
        // are handed to the form by hand.
        shadowOf(withdraw).receiveResult(choose, chosen.getResultCode(), chosen.getResultIntent());
        assertEquals(text(current, R.id.tv_bank_name), text(withdraw, R.id.tv_withdraw_bankcard));
    }

    @Test
    public void boundCardCanBeChosenAndUnbindingRemovesIt() {
        // For a positive nanoTime this gives 1000 + 0..8999, a four-digit ending that singles out
        // the new card among cards bound earlier.
        String last4 = String.valueOf(1000 + System.nanoTime() % 9000);
        // Adds one to three digits from the clock, so repeated runs bind different numbers.
        String bankName = bindPrivateCard("621700001000" + (System.currentTimeMillis() % 1000) + last4);

        ChooseBankCardActivity chooser = setup(ChooseBankCardActivity.class, null);
        ViewGroup cards = chooser.findViewById(R.id.lv_choose_backcard);
        // Chooser rows end with the last four digits followed by ")".
        await("new card in the chooser", () -> row(cards, R.id.tv_bank_name, last4 + ")") != null);
        assertTrue(text(row(cards, R.id.tv_bank_name, last4 + ")"), R.id.tv_bank_name).startsWith(bankName));

        BankCardActivity bankCards = setup(BankCardActivity.class, null);
        ViewGroup mine = bankCards.findViewById(R.id.my_bank_list);
        await("new card in my cards", () -> row(mine, R.id.bank_number, last4) != null);
        row(mine, R.id.bank_number, last4).findViewById(R.id.content_layout).performClick();
        // Clicking the card's content area starts the unbind screen for a result, and that Intent
        // builds it.
        UnBindBankActivity unbind = setup(UnBindBankActivity.class, shadowOf(bankCards).getNextStartedActivityForResult().intent);
        assertEquals(View.GONE, unbind.findViewById(R.id.view_fail_reason).getVisibility());
        unbind.findViewById(R.id.btn_unbind).performClick();
        // The unbind screen finishes once the server has answered the unbind.
        await("unbound", unbind::isFinishing);

        ChooseBankCardActivity after = setup(ChooseBankCardActivity.class, null);
        ViewGroup left = after.findViewById(R.id.lv_choose_backcard);
        // Waiting for any card first makes sure the absence checked below is not just a list that
        // has not loaded yet.
        await("cards", () -> !rows(left, R.id.tv_bank_name).isEmpty());
        assertNull(row(left, R.id.tv_bank_name, last4 + ")"));
    }

    @Test
    public void cardWithoutAccountTypeIsNotSent() {
        BankCardActivity bankCards = setup(BankCardActivity.class, null);
        bankCards.findViewById(R.id.iv_add).performClick();
        // Saving at once, with no account type picked, is refused by a toast.
        bankCards.findViewById(R.id.iv_save).performClick();
        assertEquals("请选择账户类型", ShadowToast.getTextOfLatestToast());
        // The flipper stays on child 0. bindPrivateCard treats child 1 as a bound card.
        assertEquals(0, ((ViewFlipper) bankCards.findViewById(R.id.viewFliper)).getDisplayedChild());
    }

    @Test
    public void statementOpensDetailsAndFiltersIncome() {
        IncomeExpenditureActivity statement = setup(IncomeExpenditureActivity.class, null);
        ViewGroup list = statement.findViewById(R.id.list_income);
        await("trades", () -> !rows(list, R.id.income_tv_money).isEmpty());
        // At least one expense, shown with a leading "-", is expected in the seeded statement.
        assertTrue(moneys(list).stream().anyMatch(m -> m.startsWith("-")));

        View first = rows(list, R.id.income_tv_money).get(0);
        first.performClick();
        TransactionDetailsActivity details = setup(TransactionDetailsActivity.class, shadowOf(statement).getNextStartedActivity());
        // The details screen, built from the recorded Intent, must show the same amount text as
        // the row.
        assertEquals(text(first, R.id.income_tv_money), text(details, R.id.tv_details_money));

        // filterMenu opens the popup again. Picking income in its dialog reloads the list.
        filterMenu(statement).findViewById(R.id.tv_filter_type).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_income).performClick();
        // Requiring rows and a "+" on every amount keeps the wait going while older rows are still
        // shown.
        await("income only", () -> !moneys(list).isEmpty() && moneys(list).stream().allMatch(m -> m.startsWith("+")));
    }

    @Test
    public void monthWithoutTradesShowsTheEmptyView() {
        IncomeExpenditureActivity statement = setup(IncomeExpenditureActivity.class, null);
        ViewGroup list = statement.findViewById(R.id.list_income);
        await("trades", () -> !rows(list, R.id.income_tv_money).isEmpty());

        // The picker opens on the 9th month of the first year offered, months before the seeded trades.
        filterMenu(statement).findViewById(R.id.tv_filter_time).performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        // The confirm button is found by its label anywhere in the dialog's view tree.
        byText(picker.getWindow().getDecorView(), "确定").performClick();
        await("empty view", () -> statement.findViewById(R.id.view_empty_celebrate).getVisibility() == View.VISIBLE);
    }

    @Test
    public void ordersInTransactionByScanAndByExpress() {
        TradingListActivity trading = setup(TradingListActivity.class, null);
        ViewGroup scan = trading.findViewById(R.id.recyclerViewScan);
        ViewGroup express = trading.findViewById(R.id.recyclerViewExpress);
        await("scan orders", () -> !rows(scan, R.id.tvOrderNum).isEmpty());
        // Both totals must be filled once the scan orders are shown.
        assertTrue(text(trading, R.id.tvAmountScan).length() > 0);
        assertTrue(text(trading, R.id.tvAmountExpress).length() > 0);

        // The express tag hides the scan list and shows the express orders.
        trading.findViewById(R.id.tagIncomeExpress).performClick();
        await("express orders", () -> !rows(express, R.id.tvOrderNum).isEmpty());
        assertEquals(View.GONE, scan.getVisibility());
        // Each order number carries the order-number label as a prefix.
        assertTrue(text(rows(express, R.id.tvOrderNum).get(0), R.id.tvOrderNum).startsWith("订单号："));
    }

    @Test
    public void withdrawalHistoryListsWithdrawals() {
        WithdrawCashListActivity history = setup(WithdrawCashListActivity.class, null);
        ViewGroup list = history.findViewById(R.id.recyclerView);
        await("withdrawals", () -> !rows(list, R.id.tvBandCard).isEmpty());
        View row = rows(list, R.id.tvBandCard).get(0);
        assertTrue(text(row, R.id.tvBandCard).length() > 0);
        assertTrue(text(row, R.id.tvAmount).length() > 0);
        // The empty view stays hidden when withdrawals are listed.
        assertEquals(View.GONE, history.findViewById(R.id.view_empty_celebrate).getVisibility());
    }

    @Test
    public void ordersInClearing() {
        ClearingActivity clearing = setup(ClearingActivity.class, null);
        ViewGroup list = clearing.findViewById(R.id.recyclerViewClear);
        await("orders in clearing", () -> !rows(list, R.id.tvOrderNum).isEmpty());
        // The consignee text is read from the same row as the order number.
        assertTrue(text(rows(list, R.id.tvOrderNum).get(0), R.id.tvConsignee).startsWith("收货人："));
        assertEquals(View.GONE, clearing.findViewById(R.id.view_empty_celebrate).getVisibility());
    }

    @Test
    public void aFailedFirstPageOfOrdersInClearingOffersARetry() {
        // Saved so the finally block can put it back, letting later tests connect even if the wait
        // fails.
        ProxySelector direct = ProxySelector.getDefault();
        // no connection can be made while every request goes through a proxy that isn't there
        ProxySelector.setDefault(new ProxySelector() {
            @Override
            public List<Proxy> select(URI uri) {
                // Loopback port 1 is returned for every URI.
                return Collections.singletonList(new Proxy(Proxy.Type.HTTP, new InetSocketAddress("127.0.0.1", 1)));
            }

            // Failures are ignored, so the selector keeps returning the same proxy.
            @Override
            public void connectFailed(URI uri, SocketAddress address, IOException e) {
            }
        });
        ClearingActivity clearing;
        try {
            clearing = setup(ClearingActivity.class, null);
            await("retry layout", () -> clearing.findViewById(R.id.view_network_unavailable).getVisibility() == View.VISIBLE);
        } finally {
            // Restored before the retry, so the second attempt can reach the server.
            ProxySelector.setDefault(direct);
        }
        // The failed load shows the retry layout, not the empty view.
        assertEquals(View.GONE, clearing.findViewById(R.id.view_empty_celebrate).getVisibility());
        // Clicking the retry layout requests the first page again.
        clearing.findViewById(R.id.view_network_unavailable).performClick();
        ViewGroup list = clearing.findViewById(R.id.recyclerViewClear);
        await("orders in clearing", () -> !rows(list, R.id.tvOrderNum).isEmpty());
    }

    /** Binds a private account through the add form (bank picked in the bank list); returns the bank's name. */
    private String bindPrivateCard(String number) {
        BankCardActivity bankCards = setup(BankCardActivity.class, null);
        bankCards.findViewById(R.id.iv_add).performClick();
        // The account type is picked in a dialog; pri_couunt picks the private type.
        bankCards.findViewById(R.id.count_type_value).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.pri_couunt).performClick();
        ((EditText) bankCards.findViewById(R.id.count_name_value)).setText("张三");
        ((EditText) bankCards.findViewById(R.id.count_number_value)).setText(number);
        ((EditText) bankCards.findViewById(R.id.et_opening_branch)).setText("朝阳支行");

        bankCards.findViewById(R.id.deposit_bank_content).performClick();
        // The bank field starts the bank picker for a result, and that Intent builds the picker.
        Intent pick = shadowOf(bankCards).getNextStartedActivityForResult().intent;
        BankSelectListActivity banks = setup(BankSelectListActivity.class, pick);
        ViewGroup list = banks.findViewById(R.id.xrlv_bank_list);
        await("banks", () -> !rows(list, R.id.tv_bank_name).isEmpty());
        View bank = rows(list, R.id.tv_bank_name).get(0);
        bank.performClick();
        // The picker's result is handed back by hand so the form gets the chosen bank.
        shadowOf(bankCards).receiveResult(pick, shadowOf(banks).getResultCode(), shadowOf(banks).getResultIntent());

        bankCards.findViewById(R.id.iv_save).performClick();
        ViewFlipper flipper = bankCards.findViewById(R.id.viewFliper);
        // The flipper moving to child 1 is taken as a successful save.
        await("card bound", () -> flipper.getDisplayedChild() == 1);
        // The name comes from the bank row the picker showed.
        return text(bank, R.id.tv_bank_name);
    }

    private WithdrawActivity withdrawForm() {
        WithdrawActivity withdraw = setup(WithdrawActivity.class, null);
        // Waits for a default card to be shown so tests start from a form that can be submitted.
        await("default card", () -> text(withdraw, R.id.tv_withdraw_bankcard).length() > 0);
        return withdraw;
    }

    private double balance() {
        ProceedsActivity proceeds = setup(ProceedsActivity.class, null);
        await("balance", () -> text(proceeds, R.id.iv_can_withdraw_amount).length() > 0);
        // Commas are removed before parsing, so "1,234.50" becomes 1234.5.
        return Double.parseDouble(text(proceeds, R.id.iv_can_withdraw_amount).replace(",", ""));
    }

    private static View filterMenu(IncomeExpenditureActivity statement) {
        statement.findViewById(R.id.tv_filter).performClick();
        // The popup opened by the click is taken from the application shadow. It must be showing
        // before its content view is used.
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(menu.isShowing());
        return menu.getContentView();
    }

    private static <T extends Activity> T setup(Class<T> type, Intent intent) {
        // setup runs the activity through create, start, resume and visible before returning it.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * Makes at most 70 checks, with 50 ms of looper time and a 25 ms real sleep between them,
     * about 1.75 s of sleeping. Then it fails with the named step.
     */
    private static void await(String what, BooleanSupplier done) {
        for (int i = 0; i < 70; i++) {
            if (done.getAsBoolean()) {
                return;
            }
            shadowOf(Looper.getMainLooper()).idleFor(50, TimeUnit.MILLISECONDS);
            try {
                Thread.sleep(25);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        throw new AssertionError("timed out waiting for " + what);
    }

    /** The list's rows on screen that hold a view with this id. */
    private static List<View> rows(ViewGroup list, int id) {
        // Only attached children are seen, so rows the list has not laid out are missed.
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            if (list.getChildAt(i).findViewById(id) != null) {
                rows.add(list.getChildAt(i));
            }
        }
        return rows;
    }

    /**
     * Returns the first row whose text under id ends with the given suffix, or null. Callers use
     * null to keep waiting or to prove the row is gone.
     */
    private static View row(ViewGroup list, int id, String ending) {
        for (View row : rows(list, id)) {
            if (text(row, id).endsWith(ending)) {
                return row;
            }
        }
        return null;
    }

    private static List<String> moneys(ViewGroup list) {
        List<String> moneys = new ArrayList<>();
        for (View row : rows(list, R.id.income_tv_money)) {
            moneys.add(text(row, R.id.income_tv_money));
        }
        return moneys;
    }

    /**
     * Depth-first search in child order, where the first match wins. contentEquals compares the
     * label with any CharSequence.
     */
    private static View byText(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = byText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
