/*
 * Drives the merchant order screens end to end under Robolectric. Most tests reach a screen the
 * way the mall web page does, by passing a jumpTo JSON payload to the page's JavaScript interface,
 * then start the activity it asks for. They then pump the main looper until the expected rows,
 * texts, dialogs or toasts appear. Expected values are fetched from the same endpoints through
 * NetJSONManager, so assertions compare screen text with live server data rather than fixed
 * values. After an action such as grabbing, shipping or allocating stock, lists are fetched again
 * to check that the server state moved.
 */
package com.dravenix.pro.cn.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.NumberPicker;
import android.widget.EditText;
import android.widget.TextView;

import com.dravenix.pro.R;
import com.dravenix.pro.activity.GeneralActivity;
import com.dravenix.pro.api.APIConstant;
import com.dravenix.pro.bean.GrabListBean;
import com.dravenix.pro.bean.GrabSendCountBean;
import com.dravenix.pro.bean.OrderDetailByCodeBean;
import com.dravenix.pro.bean.OrderParamBean;
import com.dravenix.pro.bean.OrderSendListBean;
import com.dravenix.pro.bean.ShareStockListBean;
import com.dravenix.pro.bean.ShopDetailBean;
import com.dravenix.pro.bean.StartupConfBean;
import com.dravenix.pro.cn.ProApplication;
import com.dravenix.pro.cn.StandInServer;
import com.dravenix.pro.cn.fragment.OrderManageFragmentItem;
import com.dravenix.pro.constant.Constants;
import com.dravenix.pro.jssdk.SDKWarp;
import com.dravenix.pro.widgets.CustomDialog;
import com.pridevik.managers.PrefsManager;
import com.pridevik.nohttpjson.NetJSONManager;
import com.pridevik.nohttpjson.NetResponseListener;
import com.yolanda.nohttp.rest.Request;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import cn.jpush.android.api.JPushInterface;

/** Merchant orders through their screens, reached as the mall page reaches them (bridge jumpTo), against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class MerchantOrdersTest {

    /**
     * Runs before each test so every test starts signed in; tests that need a particular login
     * flag or user id set them on ProApplication afterwards.
     */
    @Before
    public void signIn() throws Exception {
        StandInServer.signInAsCinemaUser();
    }

    // ---- helpers

    static void await(BooleanSupplier done) {
        // Polls at most 200 times. Each pass advances the paused main looper by 50 ms so posted
        // and delayed UI work runs, then sleeps 25 ms of real time so responses from other threads
        // can arrive. That bounds a wait at 10 s of looper time and 5 s of real sleep.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(50, TimeUnit.MILLISECONDS);
            try {
                Thread.sleep(25);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        // Checked once more after the loop, so a condition that turned true on the last pass still
        // passes, while one that never did fails with "timed out".
        assertTrue("timed out", done.getAsBoolean());
    }

    /**
     * Sends a GET and blocks through await until either callback fires, returning the parsed bean,
     * or null on failure. params are read as name/value pairs with each value stringified; a
     * trailing name without a value is skipped by the i + 1 < length bound, e.g. ("pageIndex", 1,
     * "pageSize") adds only pageIndex=1.
     */
    static <T> T fetch(String url, Class<T> type, Object... params) {
        // One-element arrays let the anonymous listener hand back results, since captured locals
        // must be effectively final.
        final Object[] result = new Object[1];
        final boolean[] done = new boolean[1];
        Request<String> request = NetJSONManager.get(url);
        for (int i = 0; i + 1 < params.length; i += 2) {
            request.add((String) params[i], String.valueOf(params[i + 1]));
        }
        NetJSONManager.getInstance().add(request, new NetResponseListener<T>() {
            @Override
            public void onSucceed(T bean) {
                result[0] = bean;
                done[0] = true;
            }

            @Override
            public void onFailed(String u, Object tag, Exception e, int code, long ms) {
                // Failure ends the wait but leaves result[0] null, and type.cast(null) returns
                // null, so callers get null rather than an exception.
                done[0] = true;
            }
        }, type, 16);
        await(() -> done[0]);
        return type.cast(result[0]);
    }

    /** The mall page in the web container calls window.mtime.jumpTo; returns the screen it asks for. */
    private static Intent jumpFromMall(int jumpId, String orderId) {
        // The mall page URL comes from the startup configuration and is stored in
        // Constants.mallIndexUrl before GeneralActivity is given it.
        StartupConfBean conf = fetch(APIConstant.GET_APP_STARTUP_CONF, StartupConfBean.class);
        Constants.mallIndexUrl = conf.getB2bUrls().getMallIndexUrl();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GeneralActivity.class)
                .putExtra("LOAD_URL", Constants.mallIndexUrl).putExtra("showNavBar", false);
        GeneralActivity mall = Robolectric.buildActivity(GeneralActivity.class, intent).setup().get();
        // Takes the object registered under the name mtime on the container's WebView and calls
        // jumpTo on it directly, as the page's script would.
        SDKWarp page = (SDKWarp) shadowOf((android.webkit.WebView) mall.findViewById(com.dravenix.R.id.content_view)).getJavascriptInterface("mtime");
        // With orderId "123" and jump id 1004 the payload is
        // {"businessParameters":{"jumpID":1004,"extData":{"data":{"orderId":"123"}}}}; with a null
        // orderId only jumpID is sent.
        String ext = orderId == null ? "" : ",\"extData\":{\"data\":{\"orderId\":\"" + orderId + "\"}}";
        page.jumpTo("{\"businessParameters\":{\"jumpID\":" + jumpId + ext + "}}");
        // Idling lets any main-thread work posted by jumpTo run, so the screen it opens is
        // recorded before the next started activity is read.
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(mall).getNextStartedActivity();
    }

    @SuppressWarnings("unchecked")
    private static Activity start(Intent intent) {
        try {
            // The target class is resolved from the intent's class name, so screens named only by
            // string can still be built and taken through setup.
            Class<? extends Activity> screen = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(screen, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    private static String text(Activity screen, int id) {
        View v = screen.findViewById(id);
        // A null result marks a missing view, which tests use to tell that a list has no rows; a
        // found view that is not a TextView throws ClassCastException.
        return v == null ? null : ((TextView) v).getText().toString();
    }

    /** Views with this id inside the list rows, top to bottom. */
    private static List<View> rows(View root, int id) {
        // Matches are gathered depth-first, parent before children and children in index order;
        // with View.NO_ID it gathers every view that has no id.
        List<View> found = new ArrayList<>();
        collect(root, id, found);
        return found;
    }

    private static void collect(View v, int id, List<View> found) {
        if (v.getId() == id) {
            found.add(v);
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), id, found);
            }
        }
    }

    private static void search(Activity screen, String key) {
        // Fills the box and fires the search editor action. Focus is set on the view and on the
        // shadow activity, so the activity reports the box as its current focus when the action
        // runs.
        EditText box = screen.findViewById(R.id.search_content);
        box.setText(key);
        box.requestFocus();
        shadowOf(screen).setCurrentFocus(box);
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    private static List<Integer> grabIds() {
        List<Integer> ids = new ArrayList<>();
        // Only the first 100 grab orders are asked for; a failed fetch or a missing list yields an
        // empty id list.
        GrabListBean list = fetch(APIConstant.GET_GRABLIST, GrabListBean.class, "pageIndex", 1, "pageSize", 100);
        if (list != null && list.getList() != null) {
            for (GrabListBean.ListBean b : list.getList()) {
                ids.add(b.getOrderId());
            }
        }
        return ids;
    }

    /**
     * tab is sent as tabStatus; these tests use 1 for orders to ship and 2 for shipped ones. Ids
     * here are strings, unlike grabIds, so callers compare with String.valueOf.
     */
    private static List<String> sendIds(int tab) {
        List<String> ids = new ArrayList<>();
        OrderSendListBean list = fetch(APIConstant.GET_SEND_ORDER_LIST, OrderSendListBean.class, "tabStatus", tab, "pageIndex", 1, "pageSize", 100);
        if (list != null && list.getList() != null) {
            for (OrderSendListBean.ListBean b : list.getList()) {
                ids.add(b.getOrderId());
            }
        }
        return ids;
    }

    // ---- merchant home

    @Test
    public void homeShowsTheShopAndItsCountsAndOpensTheStockScreenTheShopNeeds() {
        // Jump id 1001 opens the merchant home, checked by class name.
        Intent intent = jumpFromMall(1001, null);
        assertEquals("com.dravenix.pro.cn.activity.FranchiseeHomeActivity", intent.getComponent().getClassName());
        Activity home = start(intent);
        // The expected title and counts come from the same endpoints the home screen reads, so the
        // checks hold whatever data the server returns.
        ShopDetailBean shop = fetch(APIConstant.GET_SHOP_DETAIL, ShopDetailBean.class);
        GrabSendCountBean counts = fetch(APIConstant.GET_GRABSEND_COUNT, GrabSendCountBean.class);
        await(() -> shop.getShopName().equals(text(home, R.id.title_label)));
        await(() -> String.valueOf(counts.getNoGrabCount()).equals(text(home, R.id.tvGrabCount)));
        assertEquals(String.valueOf(counts.getNotSendCount()), text(home, R.id.tvSendCount));

        home.findViewById(R.id.tvPublicStock).performClick();
        String stock = shadowOf(home).getNextStartedActivity().getComponent().getClassName();
        // The stock entry depends on the shop: a storeId above 0 leads to the stock list, and 0 or
        // below leads to the stock setup screen.
        assertEquals("com.dravenix.pro.cn.activity." + (shop.getStoreId() > 0 ? "ShareStockListActivity" : "ShareStockInitActivity"), stock);
        home.findViewById(R.id.arlGrabOrder).performClick();
        assertEquals(RobOrderActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    // ---- grab an order, or give one up

    @Test
    public void grabbingTakesTheOrderOffTheGrabListAndGivingUpToo() {
        Intent intent = jumpFromMall(1002, null);
        assertEquals(RobOrderActivity.class.getName(), intent.getComponent().getClassName());
        Activity grab = start(intent);
        // At least two snap-up rows are needed, because the first is grabbed and the later give-up
        // must find a different order.
        await(() -> rows(grab.getWindow().getDecorView(), R.id.tv_snap_up_order).size() >= 2);

        View snap = rows(grab.getWindow().getDecorView(), R.id.tv_snap_up_order).get(0);
        // Each row's button carries its list item as the view tag, which gives the order id
        // without parsing text.
        int grabbed = ((GrabListBean.ListBean) snap.getTag()).getOrderId();
        snap.performClick();
        await(() -> ShadowDialog.getLatestDialog() instanceof CustomDialog);
        assertEquals("请在24小时内发货，否则系统将自动取消订单", ((CustomDialog) ShadowDialog.getLatestDialog()).getLargeText().getText().toString());
        // Grabbing is checked on the server: the order leaves the grab list and shows up among
        // orders to ship, compared as a string.
        assertFalse(grabIds().contains(grabbed));
        assertTrue(sendIds(1).contains(String.valueOf(grabbed)));

        // Waits until the list has refreshed past the grabbed order, so the give-up click lands on
        // a different row.
        await(() -> rows(grab.getWindow().getDecorView(), R.id.tv_giveup_order).size() >= 1
                && ((GrabListBean.ListBean) rows(grab.getWindow().getDecorView(), R.id.tv_giveup_order).get(0).getTag()).getOrderId() != grabbed);
        View giveUp = rows(grab.getWindow().getDecorView(), R.id.tv_giveup_order).get(0);
        int dropped = ((GrabListBean.ListBean) giveUp.getTag()).getOrderId();
        giveUp.performClick();
        // Giving up is confirmed by its toast, then by the order being neither grabbable nor
        // queued for shipping.
        await(() -> "错过了一个亿~".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(grabIds().contains(dropped));
        assertFalse(sendIds(1).contains(String.valueOf(dropped)));
    }

    // ---- a pushed order opens the grab dialog and is kept as a store notice

    private static void push(String title, int type, String orderId) {
        // Builds the broadcast a JPush message delivers, with a title and an extra JSON of
        // messageType, orderId and pushDate; these tests use type 1 for new grab orders.
        Intent push = new Intent(JPushInterface.ACTION_MESSAGE_RECEIVED)
                .putExtra(JPushInterface.EXTRA_TITLE, title)
                .putExtra(JPushInterface.EXTRA_EXTRA, "{\"messageType\":" + type + ",\"orderId\":\"" + orderId + "\",\"pushDate\":1765000000}");
        // Sent app-wide and followed by idling, so registered receivers have handled it before the
        // caller checks.
        RuntimeEnvironment.getApplication().sendBroadcast(push);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aPushedOrderOpensTheGrabDialogWhichGrabsIt() {
        // Marks user 7 as logged in on ProApplication before any push arrives.
        ProApplication.getInstance().isLogin = true;
        ProApplication.getInstance().userId = 7;
        List<Integer> open = grabIds();
        assertFalse(open.isEmpty());
        // The last open grab order is the one pushed.
        String orderId = String.valueOf(open.get(open.size() - 1));

        push("您有新的抢单", 1, orderId);
        // The push starts its screen from the application, so the started intent is read from the
        // application's shadow.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(RobOrderDialogActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(orderId, intent.getStringExtra(RobOrderDialogActivity.ORDERID));
        Activity dialog = start(intent);
        // A filled receipt address marks the order's details as loaded.
        await(() -> !text(dialog, R.id.tv_address_receipt).isEmpty());

        // A second push while the dialog is open does not start another screen; it only sets the
        // new-order hint to one order.
        push("您有新的抢单", 1, "880002");
        assertEquals("你有1个新订单", text(dialog, R.id.tv_new_order_hint));

        dialog.findViewById(R.id.tv_rob_order).performClick();
        // Grabbing closes the dialog, after which the server no longer lists the order as
        // grabbable.
        await(dialog::isFinishing);
        assertFalse(grabIds().contains(Integer.valueOf(orderId)));

        Activity notices = Robolectric.buildActivity(StoresNotificationListActivity.class).setup().get();
        // Both pushes were kept as notices, so two rows are expected.
        await(() -> rows(notices.getWindow().getDecorView(), R.id.tv_notification_remind).size() == 2);
        rows(notices.getWindow().getDecorView(), R.id.item_message).get(0).performClick();
        // A grab-order notice leads to the grab screen.
        assertEquals(RobOrderActivity.class.getName(), shadowOf(notices).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void noticesShowNothingWhenLoggedOut() {
        ProApplication.getInstance().isLogin = false;
        ProApplication.getInstance().userId = 7;
        // Notices are cached in prefs under push_bean_cache followed by the user id, as JSON
        // records each ended by '|'; one messageType 2 notice is stored here for user 7.
        PrefsManager.getInstance().putString("push_bean_cache7", "{\"title\":\"退款申请\",\"messageType\":2,\"pushDate\":1765000000}|");
        StoresNotificationListActivity notices = Robolectric.buildActivity(StoresNotificationListActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // While logged out, the stored notice is not shown even though the cache holds it.
        assertTrue(rows(notices.getWindow().getDecorView(), R.id.tv_notification_remind).isEmpty());

        ProApplication.getInstance().isLogin = true;
        StoresNotificationListActivity loggedIn = Robolectric.buildActivity(StoresNotificationListActivity.class).setup().get();
        await(() -> "退款申请".equals(text(loggedIn, R.id.tv_notification_remind)));
        loggedIn.findViewById(R.id.item_message).performClick();
        // A messageType 2 notice leads to the refund list.
        assertEquals(RefundOrderListActivity.class.getName(), shadowOf(loggedIn).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void deletingANoticeKeepsTheOthersInOrder() {
        ProApplication.getInstance().isLogin = true;
        ProApplication.getInstance().userId = 8;
        // A, B and C are stored in rising pushDate order and shown in reverse, C, B, A, so row 1
        // is B.
        PrefsManager.getInstance().putString("push_bean_cache8", "{\"title\":\"A\",\"messageType\":2,\"pushDate\":1765000000}|"
                + "{\"title\":\"B\",\"messageType\":2,\"pushDate\":1765000100}|{\"title\":\"C\",\"messageType\":2,\"pushDate\":1765000200}|");
        StoresNotificationListActivity notices = Robolectric.buildActivity(StoresNotificationListActivity.class).setup().get();
        await(() -> rows(notices.getWindow().getDecorView(), R.id.item_message).size() == 3);
        // Long-pressing the middle row opens a confirm dialog whose OK button deletes that notice.
        rows(notices.getWindow().getDecorView(), R.id.item_message).get(1).performLongClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok).performClick();

        // A fresh screen reads the cache again, proving the deletion was stored and not only
        // removed from the view.
        StoresNotificationListActivity again = Robolectric.buildActivity(StoresNotificationListActivity.class).setup().get();
        await(() -> rows(again.getWindow().getDecorView(), R.id.tv_notification_remind).size() == 2);
        List<View> titles = rows(again.getWindow().getDecorView(), R.id.tv_notification_remind);
        assertEquals("C", ((TextView) titles.get(0)).getText().toString());
        assertEquals("A", ((TextView) titles.get(1)).getText().toString());
    }

    // ---- orders to ship, and their search

    @Test
    public void orderManagerListsOrdersToShipAndSearchFindsOne() {
        // Jump id 1003 opens the order manager.
        Intent intent = jumpFromMall(1003, null);
        assertEquals(OrderManagerActivity.class.getName(), intent.getComponent().getClassName());
        Activity orders = start(intent);
        // The first page of orders to ship, fetched without pageSize, gives the order the screen
        // should list first.
        OrderSendListBean toSend = fetch(APIConstant.GET_SEND_ORDER_LIST, OrderSendListBean.class, "tabStatus", 1, "pageIndex", 1);
        String first = toSend.getList().get(0).getDisplayOrderId();
        await(() -> ("订单号：" + first).equals(text(orders, R.id.tv_order_no)));

        Activity search = Robolectric.buildActivity(SearchOrderActivity.class).setup().get();
        String consignee = toSend.getList().get(0).getConsignee();
        // Searching by that display order number must bring back the same order, checked through
        // its consignee label.
        search(search, first);
        await(() -> ("收货人：" + consignee).equals(text(search, R.id.tv_order_receive_people)));
    }

    @Test
    public void theFinishedOrdersDateFilterOffersTheOrderPeriod() {
        OrderParamBean.OrderSelectPeriodBean period = fetch(APIConstant.GET_ORDER_PARAM, OrderParamBean.class).getOrderSelectPeriod();
        // Opens the manager with TAB 2, then picks the finished-orders page among its fragments by
        // the state type in each fragment's arguments.
        FragmentActivity orders = (FragmentActivity) start(jumpFromMall(1003, null).putExtra(OrderManagerActivity.TAB, 2));
        View finished = null;
        for (Fragment page : orders.getSupportFragmentManager().getFragments()) {
            if (page.getArguments().getInt(OrderManageFragmentItem.ORDER_STATE_TYPE) == OrderManageFragmentItem.FINISHED) {
                finished = page.getView();
            }
        }
        finished.findViewById(R.id.btn_time_filter).performClick();
        // The picker dialog counts as ready once both its year and month wheels are on screen.
        await(() -> wheels().size() == 2);
        // the first year and its first month are where the order period starts, e.g. "2026" and "07"
        String[] start = period.getStartDate().split("-");
        assertEquals(start[0], wheels().get(0).getDisplayedValues()[0]);
        assertEquals(start[1], wheels().get(1).getDisplayedValues()[0]);
    }

    /** The year and month wheels of the date picker on screen. */
    private static List<NumberPicker> wheels() {
        List<NumberPicker> found = new ArrayList<>();
        // Only a dialog that is still showing counts, so a dismissed earlier dialog yields no
        // wheels.
        if (ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()) {
            // Wheels are found among the dialog's views that have no id and kept in layout order,
            // year before month.
            for (View v : rows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), View.NO_ID)) {
                if (v instanceof NumberPicker) {
                    found.add((NumberPicker) v);
                }
            }
        }
        return found;
    }

    // ---- ship an order (express number typed in, company picked)

    @Test
    public void shippingMovesTheOrderFromToShipToShipped() {
        List<String> toSend = sendIds(1);
        // Ships the last order waiting to be shipped; get fails if none are left.
        String orderId = toSend.get(toSend.size() - 1);
        // Jump id 1004 carries the order id in extData and opens the ship screen.
        Intent intent = jumpFromMall(1004, orderId);
        assertEquals(DeliverGoodsActivity.class.getName(), intent.getComponent().getClassName());
        Activity deliver = start(intent);
        // The confirm button turning visible marks the order as loaded.
        await(() -> deliver.findViewById(R.id.tv_send_goods_confirm).getVisibility() == View.VISIBLE);
        // Each goods row (inflated without a parent) spans the list, so names are not squeezed.
        ViewGroup goods = deliver.findViewById(R.id.listview_goods);
        await(() -> goods.getChildCount() > 0);
        // Runs pending main-thread work before row widths are read.
        shadowOf(Looper.getMainLooper()).idle();
        for (int i = 0; i < goods.getChildCount(); i++) {
            // Each row must be as wide as the list's inner width, e.g. a 1080-wide list with 16
            // padding on each side gives rows of 1048.
            assertEquals(goods.getWidth() - goods.getPaddingLeft() - goods.getPaddingRight(), goods.getChildAt(i).getWidth());
        }

        // Confirming with nothing chosen is refused with a toast asking for a send type; once
        // general mail is picked, it asks for an express number instead.
        deliver.findViewById(R.id.tv_send_goods_confirm).performClick();
        assertEquals(deliver.getString(R.string.please_choice_send_type), ShadowToast.getTextOfLatestToast());
        deliver.findViewById(R.id.rel_general_mail).performClick();
        deliver.findViewById(R.id.tv_send_goods_confirm).performClick();
        assertEquals(deliver.getString(R.string.please_scan_or_order_no), ShadowToast.getTextOfLatestToast());

        // Camera permission is granted first, so tapping the express number field goes straight to
        // the scanner screen.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        deliver.findViewById(R.id.rel_express_no).performClick();
        Intent scanner = shadowOf(deliver).getNextStartedActivity();
        assertEquals(2, scanner.getIntExtra("extra_key", 0));
        // The manual entry screen is built directly with the same extra_key 2 rather than reached
        // through the scanner.
        Activity typed = Robolectric.buildActivity(ManuallyEnterActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ManuallyEnterActivity.class).putExtra("extra_key", 2)).setup().get();
        ((EditText) typed.findViewById(R.id.etNum)).setText("SF100200300");
        typed.findViewById(R.id.btnConfirm).performClick();
        // After confirming, idling delivers the typed number back to the ship screen's order
        // number field.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("SF100200300", text(deliver, R.id.tv_order_no));

        deliver.findViewById(R.id.rel_express_company).performClick();
        Activity companies = start(shadowOf(deliver).getNextStartedActivity());
        await(() -> rows(companies.getWindow().getDecorView(), R.id.tv_express_company_name).size() > 0);
        // The first company's name is read, then its row (the name's parent view) is tapped to
        // pick it.
        String company = text(companies, R.id.tv_express_company_name);
        ((View) companies.findViewById(R.id.tv_express_company_name).getParent()).performClick();
        // Going back from the company list carries the pick into the ship screen's delivery name.
        companies.findViewById(R.id.iv_back).performClick();
        assertEquals(company, text(deliver, R.id.tv_delivery_name));

        deliver.findViewById(R.id.tv_send_goods_confirm).performClick();
        await(() -> ShadowDialog.getLatestDialog() instanceof CustomDialog);
        assertEquals("发货成功", ((CustomDialog) ShadowDialog.getLatestDialog()).getLargeText().getText().toString());
        // On the server the order moves from tab 1 to tab 2.
        assertFalse(sendIds(1).contains(orderId));
        assertTrue(sendIds(2).contains(orderId));
    }

    // ---- refunds and their search

    @Test
    public void refundListShowsRefundsAndSearchFindsByOrderNumber() {
        Activity refunds = Robolectric.buildActivity(RefundOrderListActivity.class).setup().get();
        // Waits for a refund row whose order number label is followed by an R-prefixed number.
        await(() -> text(refunds, R.id.tvOrderNum) != null && text(refunds, R.id.tvOrderNum).startsWith("订单号：R"));
        assertEquals(View.VISIBLE, refunds.findViewById(R.id.hlHeader).getVisibility());

        Activity search = Robolectric.buildActivity(SearchRefundOrderActivity.class).setup().get();
        // A query that matches no refund shows the empty layout.
        search(search, "不存在的人");
        await(() -> search.findViewById(R.id.view_empty_layout).getVisibility() == View.VISIBLE);
        String first = text(refunds, R.id.tvOrderNum);
        // Strips the label and the leading R, e.g. "订单号：R123" searches for "123", and expects that
        // same row back.
        search(search, first.substring("订单号：R".length()));
        await(() -> first.equals(text(search, R.id.tvOrderNum)));
        // a later search that finds nothing drops the earlier results
        search(search, "不存在的人");
        await(() -> text(search, R.id.tvOrderNum) == null);
    }

    // ---- QR-verified orders and their search

    @Test
    public void scanOrdersListAndSearch() {
        Activity scans = Robolectric.buildActivity(ScanOrderListActivity.class).setup().get();
        // Scan-verified rows carry B-prefixed order numbers.
        await(() -> text(scans, R.id.tvOrderNum) != null && text(scans, R.id.tvOrderNum).startsWith("订单号：B"));
        assertEquals("已核销", text(scans, R.id.tvState));

        Activity search = Robolectric.buildActivity(SearchScanOrderActivity.class).setup().get();
        // The consignee name is cut out of its label and used as the query.
        String consignee = text(scans, R.id.tvConsignee).substring("收货人：".length());
        search(search, consignee);
        await(() -> ("收货人：" + consignee).equals(text(search, R.id.tvConsignee)));
        // a search that finds nothing drops the earlier results; the next one that finds rows shows them
        search(search, "不存在的人");
        await(() -> text(search, R.id.tvConsignee) == null);
        assertEquals(View.VISIBLE, search.findViewById(R.id.view_empty_layout).getVisibility());
        search(search, consignee);
        await(() -> ("收货人：" + consignee).equals(text(search, R.id.tvConsignee)));
        assertEquals(View.GONE, search.findViewById(R.id.view_empty_layout).getVisibility());
    }

    // ---- self-pickup code

    @Test
    public void aWrongPickupCodeIsRefusedAndARightOneIsConfirmed() {
        // extra_key 3 opens the manual entry screen for pickup codes.
        Intent key3 = new Intent(RuntimeEnvironment.getApplication(), ManuallyEnterActivity.class).putExtra("extra_key", 3);
        Activity enter = Robolectric.buildActivity(ManuallyEnterActivity.class, key3).setup().get();
        ((EditText) enter.findViewById(R.id.etNum)).setText("000000");
        enter.findViewById(R.id.btnConfirm).performClick();
        // A refused code shows the error row with its message and keeps the screen open.
        await(() -> enter.findViewById(R.id.arlHintError).getVisibility() == View.VISIBLE);
        assertEquals(enter.getString(R.string.hint_self_pick_num_error), text(enter, R.id.tvHintError));
        assertFalse(enter.isFinishing());

        ((EditText) enter.findViewById(R.id.etNum)).setText("304658");
        enter.findViewById(R.id.btnConfirm).performClick();
        // An accepted code closes the entry screen and starts the pickup screen for its order.
        await(enter::isFinishing);
        Activity pick = start(shadowOf(enter).getNextStartedActivity());
        await(() -> "订单号：B880035".equals(text(pick, R.id.tv_self_pick_order_no)));

        pick.findViewById(R.id.tv_self_pick_confirm).performClick();
        await(pick::isFinishing);
        // Confirming the pickup closes that screen and returns to the order manager with TAB 2.
        Intent back = shadowOf(pick).getNextStartedActivity();
        assertEquals(OrderManagerActivity.class.getName(), back.getComponent().getClassName());
        assertEquals(2, back.getIntExtra(OrderManagerActivity.TAB, 0));
        // The server then answers the same code with bizCode "0".
        assertEquals("0", fetch(APIConstant.GET_ORDERDETAIL_BY_TAKESELF_CODE, OrderDetailByCodeBean.class, "code", "304658").getBizCode());
    }

    // ---- shared stock

    @Test
    public void openingSharedStockAndAllocatingChangesTheStock() {
        // Jump id 1005 opens the stock setup screen.
        Intent intent = jumpFromMall(1005, null);
        assertEquals("com.dravenix.pro.cn.activity.ShareStockInitActivity", intent.getComponent().getClassName());
        Activity init = start(intent);
        // Setting up shared stock closes the setup screen and starts the stock screen.
        init.findViewById(R.id.btnInit).performClick();
        await(init::isFinishing);
        Activity stock = start(shadowOf(init).getNextStartedActivity());
        await(() -> rows(stock.getWindow().getDecorView(), R.id.etShare).size() > 0);

        EditText share = (EditText) rows(stock.getWindow().getDecorView(), R.id.etShare).get(0);
        share.requestFocus();
        share.setText("999");
        // Entering 999 on the first row shows the over-stock hint; after idling, the field is
        // looked up again before the next entry.
        await(() -> text(stock, R.id.tvHint).startsWith("分配数量超出库存"));
        shadowOf(Looper.getMainLooper()).idle();
        share = (EditText) rows(stock.getWindow().getDecorView(), R.id.etShare).get(0);
        share.requestFocus();
        share.setText("5");
        // Entering 5 hides the hint.
        await(() -> stock.findViewById(R.id.tvHint).getVisibility() == View.GONE);
        // Half a second of looper time passes before confirming, so delayed work up to that point
        // runs first.
        shadowOf(Looper.getMainLooper()).idleFor(500, TimeUnit.MILLISECONDS);
        stock.findViewById(R.id.btnConfirm).performClick();
        await(() -> stock.getString(R.string.settings_success).equals(ShadowToast.getTextOfLatestToast()));
        ShareStockListBean after = fetch(APIConstant.GET_SHARESTOCK_LIST, ShareStockListBean.class, "pageIndex", 1, "keyword", "");
        // The first item's share on the server is now 5, and saving has also started another
        // screen.
        assertEquals(5, after.getList().get(0).getShare());
        assertNotNull(shadowOf(stock).getNextStartedActivity());
    }
}
