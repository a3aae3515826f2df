/*
 * Tests the mall tab of Home and the payment of mall orders against StubServer. The WebView runs
 * no page script, so the tests fetch the object the fragment registered as jsInAndroid and call
 * its methods as the page would. From there they follow the payment screen, the answers of the
 * WXPay and Alipay classes, the server's payment notice endpoint and the result screen.
 * openMallTab and pay set up the shared fields home and mall. Afterwards server.data() is read to
 * check each order's state, the first account's balances and the ledger. One order in the seed
 * data belongs to another account, which shows that neither the page nor the payment screen serves
 * it.
 */
package com.renvolix.restaurant.mall;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import com.renvolix.restaurant.AppRun;
import com.renvolix.restaurant.R;
import com.renvolix.restaurant.config.Constant;
import com.renvolix.restaurant.mvp.home.ui.activity.HomeActivity;
import com.renvolix.restaurant.mvp.login.ui.activity.LoginSmsActivity;
import com.renvolix.restaurant.mvp.mall.ui.activity.activity.MallOrderPayActivity;
import com.renvolix.restaurant.mvp.mall.ui.activity.activity.MallOrderPayCompleteActivity;
import com.renvolix.restaurant.mvp.mall.ui.activity.fragment.MallFragment;
import com.renvolix.restaurant.stub.Data;
import com.renvolix.restaurant.stub.StubServer;
import com.renvolix.restaurant.util.SpUtil;
import com.renvolix.restaurant.view.UniversalLoadingView;
import com.tsy.sdk.pay.alipay.Alipay;
import com.tsy.sdk.pay.weixin.WXPay;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;

import static com.renvolix.restaurant.AppRun.str;
import static com.renvolix.restaurant.AppRun.texts;
import static com.renvolix.restaurant.AppRun.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The mall: the Home mall tab's web app and its {@code jsInAndroid} bridge, called here
 * as the page's script would (the WebView runs no page under Robolectric), the payment of a mall order, its result
 * and the way on to the order's page.
 */
@RunWith(RobolectricTestRunner.class)
public class MallTest {
    private StubServer server;
    /**
     * Set by openMallTab and null until it runs.
     */
    private HomeActivity home;
    /**
     * Found once the tab has loaded. web() and bridge() read through it, so openMallTab must run
     * first.
     */
    private MallFragment mall;

    @Before
    public void setUp() throws Exception {
        server = AppRun.server();
    }

    /** The app from its launcher with the first seed account's saved login, on the mall tab of Home. */
    private void openMallTab() throws Exception {
        // Tab index 3 of Home's tab bar is the mall.
        home = AppRun.startLoggedIn(server);
        AppRun.tab(AppRun.homeTabs(home), 3).performClick();
        // The wait ends only when the fragment is attached and its WebView has been asked to load
        // a URL; mall is assigned inside the lambda.
        assertTrue("the mall tab loads its page", waitUntil(() ->
                (mall = AppRun.fragment(home, MallFragment.class)) != null && shadowOf(web()).getLastLoadedUrl() != null));
    }

    private WebView web() {
        return mall.getView().findViewById(R.id.id_web_view);
    }

    /** The object the page's script reaches as window.jsInAndroid. */
    private MallFragment.AndroidtoJs bridge() {
        // The object is looked up through the WebView's shadow; the cast fails if another type was
        // registered under the name.
        return (MallFragment.AndroidtoJs) shadowOf(web()).getJavascriptInterface("jsInAndroid");
    }

    /** From the mall tab, the page's "去支付" of that order: the payment screen, loaded (or failed). */
    private MallOrderPayActivity pay(String orderNum) throws Exception {
        openMallTab();
        bridge().submitOrder(orderNum);
        MallOrderPayActivity pay = AppRun.waitForScreen(MallOrderPayActivity.class);
        // Waits for loadEnded, so the server's amounts, or its refusal, are on screen before the
        // caller checks them.
        assertTrue(waitUntil(() -> AppRun.loadEnded(pay)));
        return pay;
    }

    /** A tap, then the moment before the next one (the screens' click listeners ignore a second tap at once). */
    private static void tap(View v) {
        v.performClick();
        // Running what the click posted to the main looper makes its effects visible before the
        // next tap.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Picks the way (a row of the screen), taps the pay button and waits for the pay stand-in's answer. */
    private void confirm(Activity pay, int row) {
        tap(pay.findViewById(row));
        tap(pay.findViewById(R.id.id_confirm_pay));
        // The first text in the latest dialog is the "正在提交" (submitting) progress message.
        assertEquals("正在提交", texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).get(0));
        // settle gives the pay SDK's answer and the server round trip time to arrive.
        AppRun.settle(1500);
    }

    /**
     * Returns the alert's text only while the latest dialog is showing and has an id_alert_msg
     * view, and null otherwise, so a test can tell a missing alert from wrong text.
     */
    private static String dialogMessage() {
        Dialog d = ShadowDialog.getLatestDialog();
        TextView msg = d.findViewById(R.id.id_alert_msg);
        return d.isShowing() && msg != null ? msg.getText().toString() : null;
    }

    private Data.MallOrder order(String orderNum) {
        // Reads the order's current state from the server's list; an unknown number fails the test
        // instead of passing as null.
        for (Data.MallOrder o : server.data().mallOrders) {
            if (o.orderNum.equals(orderNum)) {
                return o;
            }
        }
        throw new AssertionError("no mall order " + orderNum);
    }

    private Data.Account account() {
        // The first seed account, whose login startLoggedIn saves; its balances start at money 500
        // and coins (xwb) 300.
        return server.data().accounts.get(0);
    }

    private String get(String url) throws IOException {
        // Fetches a URL from the stub server over plain HTTP and returns the body, to show what
        // the page itself would receive.
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        return AppRun.read(c.getInputStream());
    }

    /** WeChat's or Alipay's server telling the backend that the payment with that trade number was paid. */
    private String gatewayNotice(String tradeNo, String amount) throws IOException {
        // The trade number and amount go as form fields to the notify path; the returned body
        // holds the server's refusal, if there is one.
        return AppRun.post(server.baseUrl() + "api/mall/pay/notify", "outTradeNo", tradeNo, "totalAmount", amount);
    }

    @Test
    public void mallTabLoadsTheMallPageWithTheTokenAndTheBridge() throws Exception {
        // The start time, used to bound the time stamp that the fragment puts in the URL.
        long before = System.currentTimeMillis();
        openMallTab();

        // The mall tab hides Home's bottom layout.
        assertEquals(View.GONE, home.findViewById(R.id.id_layout_bottom).getVisibility());
        String url = shadowOf(web()).getLastLoadedUrl();
        // The URL is MALL_IP, then the saved token, then "&time=", then the current millis, then
        // "#/". The time is cut out between the prefix and the last two characters.
        String start = str(R.string.MALL_IP) + SpUtil.getString(Constant.USER_TOKEN, "") + "&time=";
        assertTrue(url, url.startsWith(start) && url.endsWith("#/"));
        long time = Long.parseLong(url.substring(start.length(), url.length() - 2));
        assertTrue(time >= before && time <= System.currentTimeMillis());
        assertTrue(web().getSettings().getJavaScriptEnabled());
        assertTrue(bridge() != null);

        UniversalLoadingView loading = mall.getView().findViewById(R.id.loadingView);
        assertEquals(View.VISIBLE, loading.getVisibility());
        // Progress 100 hides the loading view; a load error afterwards puts it in its empty or
        // failed state.
        shadowOf(web()).getWebChromeClient().onProgressChanged(web(), 100);
        assertEquals(View.GONE, loading.getVisibility());
        shadowOf(web()).getWebViewClient().onReceivedError(web(), null, null);
        assertTrue(loading.isEmptyOrFailState());

        // The page served for this token lists only this account's orders and calls both bridge
        // methods by name.
        String page = get(url);
        assertTrue("the account's orders, not another's",
                page.contains("M201906120001") && page.contains("M201906100001") && !page.contains("M201906120101"));
        assertTrue(page.contains("app().submitOrder(") && page.contains("app().homePageSelect("));
    }

    @Test
    public void pageSubmitOrderOpensThePaymentWithTheServersAmounts() throws Exception {
        MallOrderPayActivity pay = pay("M201906120001");

        assertEquals(str(R.string.pay_page), ((TextView) pay.findViewById(R.id.id_title)).getText().toString());
        // The amounts come from the server for this order: 230.00 to pay, with 100.00 under
        // id_tv_money and 30.00 under id_tv_wb.
        assertEquals("230.00", ((TextView) pay.findViewById(R.id.id_tv_to_pay_money)).getText().toString());
        assertEquals("100.00", ((TextView) pay.findViewById(R.id.id_tv_money)).getText().toString());
        assertEquals("30.00", ((TextView) pay.findViewById(R.id.id_tv_wb)).getText().toString());
        TextView button = pay.findViewById(R.id.id_confirm_pay);
        // Alipay is chosen at first. The button names the chosen way with the same amount and
        // changes with each row tapped.
        assertEquals("支付宝支付 230.00 元", button.getText().toString());
        tap(pay.findViewById(R.id.id_layout_wx));
        assertEquals("微信支付 230.00 元", button.getText().toString());
        tap(pay.findViewById(R.id.id_layout_money));
        assertEquals("先货后款 230.00 元", button.getText().toString());
    }

    @Test
    public void paymentsTheStandInAnswersUnpaidShowWhyAndLeaveTheOrderUnpaid() throws Exception {
        MallOrderPayActivity pay = pay("M201906120001");

        // With no paid answer queued, WeChat answers unpaid, so the pay_wx_notice alert shows. The
        // order still gets a trade number that starts with "WX".
        confirm(pay, R.id.id_layout_wx);
        assertEquals(str(R.string.pay_wx_notice), dialogMessage());
        String wxTrade = order("M201906120001").tradeNo;
        assertTrue(wxTrade, wxTrade.startsWith("WX"));
        // The alert is dismissed before Alipay is tried; Alipay replaces the trade number with one
        // that starts with "ALI".
        ShadowDialog.getLatestDialog().findViewById(R.id.id_alert_positive).performClick();

        confirm(pay, R.id.id_layout_ali);
        assertEquals(str(R.string.pay_ali_notice5), dialogMessage());
        Data.MallOrder o = order("M201906120001");
        assertTrue(o.tradeNo.startsWith("ALI"));
        assertEquals(Data.MallOrder.UNPAID, o.state);
        // Both balances keep their seed values, 500 and 300, and no result screen opens.
        assertEquals(500, account().money, 0);
        assertEquals(300, account().xwb, 0);
        assertFalse(pay.isFinishing());
        assertNull("no result screen", AppRun.nextStarted());
        // The first trade number no longer belongs to the order, so the server answers "交易不存在" (no
        // such trade).
        assertTrue("a notice of the replaced payment is refused", gatewayNotice(wxTrade, "230.00").contains("交易不存在"));
    }

    @Test
    public void weChatPaymentNoticedByTheServerShowsThePaidResult() throws Exception {
        MallOrderPayActivity pay = pay("M201906120001");
        // Makes the next WeChat call answer paid, for one call only.
        WXPay.answerPaidOnce();

        confirm(pay, R.id.id_layout_wx);
        // The result screen needs the server to have heard of the payment, and this notice marks
        // the order paid.
        gatewayNotice(order("M201906120001").tradeNo, "230.00");
        MallOrderPayCompleteActivity result = AppRun.waitForScreen(MallOrderPayCompleteActivity.class);

        // The payment screen closes when the result screen opens.
        assertTrue(pay.isFinishing());
        assertTrue(waitUntil(() -> result.findViewById(R.id.loadingView).getVisibility() == View.GONE));
        List<String> shown = texts(result.findViewById(android.R.id.content));
        assertTrue(shown.toString(), shown.containsAll(List.of(str(R.string.mall_order_title), "支付成功",
                "实付金额：¥230.00", "M201906120001", "2019-06-12 10:20:00")));
        Data.MallOrder o = order("M201906120001");
        // The order becomes PLACED with pay type WX. Money falls from 500 to 400 and coins from
        // 300 to 270, the 100.00 and 30.00 deducted alongside the 230.00 paid.
        assertEquals(Data.MallOrder.PLACED, o.state);
        assertEquals(Integer.valueOf(Data.MallOrder.WX), o.payType);
        assertEquals(400, account().money, 0);
        assertEquals(270, account().xwb, 0);
    }

    @Test
    public void alipayPaymentNoticedByTheServerShowsThePaidResult() throws Exception {
        MallOrderPayActivity pay = pay("M201906110001");
        Alipay.answerPaidOnce();

        confirm(pay, R.id.id_layout_ali);
        // A notice with an amount other than the order's (99.99 against 100.00) is refused with
        // "支付金额与订单不符" (amount doesn't match the order); the matching notice that follows completes
        // it.
        assertTrue(gatewayNotice(order("M201906110001").tradeNo, "99.99").contains("支付金额与订单不符"));
        gatewayNotice(order("M201906110001").tradeNo, "100.00");
        MallOrderPayCompleteActivity result = AppRun.waitForScreen(MallOrderPayCompleteActivity.class);

        assertTrue(waitUntil(() -> result.findViewById(R.id.loadingView).getVisibility() == View.GONE));
        assertTrue(texts(result.findViewById(android.R.id.content)).containsAll(List.of("支付成功", "实付金额：¥100.00")));
        assertEquals(Integer.valueOf(Data.MallOrder.ALI), order("M201906110001").payType);
        assertEquals(500, account().money, 0);
        // For this order only coins are deducted, from 300 to 280, while money stays at 500.
        assertEquals(280, account().xwb, 0);
    }

    @Test
    public void payLaterSettlesOnTheServerAndTheResultLeadsToTheOrdersPageInTheMallTab() throws Exception {
        MallOrderPayActivity pay = pay("M201906120001");

        // Paying later needs no gateway: the server settles at once and the result screen opens.
        confirm(pay, R.id.id_layout_money);
        MallOrderPayCompleteActivity result = AppRun.waitForScreen(MallOrderPayCompleteActivity.class);
        assertTrue(waitUntil(() -> result.findViewById(R.id.loadingView).getVisibility() == View.GONE));
        List<String> shown = texts(result.findViewById(android.R.id.content));
        assertTrue(shown.toString(), shown.contains(str(R.string.mall_order_complete)) && shown.contains("M201906120001"));
        // No paid amount shows for paying later, and the order's paid money stays 0, while the
        // same 100 and 30 are still taken from the account.
        assertEquals(View.GONE, result.findViewById(R.id.id_tv_money).getVisibility());
        Data.MallOrder o = order("M201906120001");
        assertEquals(Integer.valueOf(Data.MallOrder.PAY_AFTER), o.payType);
        assertEquals(0, o.money, 0);
        assertEquals(400, account().money, 0);
        assertEquals(270, account().xwb, 0);
        List<Data.Ledger> ledger = server.data().ledger;
        Data.Ledger coins = ledger.get(ledger.size() - 1);
        // The last ledger entry records the 30 coins taken for this order: a coin entry (xwb) with
        // order type 10 and pay type -1.
        assertTrue(coins.xwb && coins.orderType == 10 && coins.payType == -1 && coins.money == 30);
        assertEquals("M201906120001", coins.orderSn);

        // The detail link closes the result screen and loads the order page in the mall tab's
        // WebView. Unlike the tab's first URL, this one has no time stamp and ends with
        // "#/orderInfo/1".
        tap(result.findViewById(R.id.id_tv_to_detail));
        assertTrue(result.isFinishing());
        String url = shadowOf(web()).getLastLoadedUrl();
        assertEquals(str(R.string.MALL_IP) + SpUtil.getString(Constant.USER_TOKEN, "") + "#/orderInfo/1", url);
        // The page served there shows the order as "先货后款" (pay later).
        assertTrue(get(url).contains("先货后款"));
    }

    @Test
    public void resultWaitsForTheServersNoticeAndReloads() throws Exception {
        // No notice exists yet for this order when the result screen loads, so the load fails with
        // the "支付结果确认中，请稍后刷新" toast (payment result being confirmed, refresh later).
        MallOrderPayActivity pay = pay("M201906120002");
        WXPay.answerPaidOnce();
        confirm(pay, R.id.id_layout_wx);
        MallOrderPayCompleteActivity result = AppRun.waitForScreen(MallOrderPayCompleteActivity.class);
        UniversalLoadingView loading = result.findViewById(R.id.loadingView);
        assertTrue(waitUntil(loading::isEmptyOrFailState));
        assertEquals("支付结果确认中，请稍后刷新", ShadowToast.getTextOfLatestToast());

        gatewayNotice(order("M201906120002").tradeNo, "88.00");
        // Tapping the failed loading view loads again, and after the notice the paid amount 88.00
        // shows.
        loading.performClick();
        assertTrue(waitUntil(() -> loading.getVisibility() == View.GONE));
        assertTrue(texts(result.findViewById(android.R.id.content)).contains("实付金额：¥88.00"));
    }

    @Test
    public void paymentScreenRefusesOrdersItCannotPay() throws Exception {
        // Each case gives an order number and the toast that the payment screen shows instead of
        // loading: already paid, already set to pay later, cancelled, and not found (an order of
        // another account).
        String[][] cases = {{"M201906100001", "该订单已支付"}, {"M201906090001", "该订单已选择先货后款"},
                {"M201906080001", "订单已取消"}, {"M201906120101", "订单不存在"}};
        openMallTab();
        // All the cases share one mall tab, and each call opens its own payment screen.
        for (String[] c : cases) {
            bridge().submitOrder(c[0]);
            MallOrderPayActivity pay = AppRun.waitForScreen(MallOrderPayActivity.class);
            UniversalLoadingView loading = pay.findViewById(R.id.loadingView);
            assertTrue(c[0], waitUntil(loading::isEmptyOrFailState));
            assertEquals(c[1], ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void payLaterIsRefusedWhenTheBalanceCannotCoverTheDeductions() throws Exception {
        MallOrderPayActivity pay = pay("M201906120001");
        // The balance drops below the 100 deduction after the screen has loaded, so only the
        // server's check can see the shortfall.
        account().money = 50;

        confirm(pay, R.id.id_layout_money);

        // The server refuses with "账户余额不足，无法抵扣" (balance too low to deduct). The screen stays
        // open, no result starts, the order stays unpaid and the balance stays 50.
        assertEquals("账户余额不足，无法抵扣", ShadowToast.getTextOfLatestToast());
        assertFalse(pay.isFinishing());
        assertNull(AppRun.nextStarted());
        assertEquals(Data.MallOrder.UNPAID, order("M201906120001").state);
        assertEquals(50, account().money, 0);
    }

    @Test
    public void tokenInvalidClearsTheLoginAndOpensSmsLogin() throws Exception {
        openMallTab();
        // Push is resumed first, so the test can see tokenInvalid stop it.
        JPushInterface.resumePush(AppRun.app());
        assertTrue("a dead token's page tells the app",
                get(str(R.string.MALL_IP) + "dead&time=1#/").contains("var orders = null;"));

        // Called here on the test thread, and the effects are checked at once without waiting.
        bridge().tokenInvalid();

        assertEquals("请重新登录", ShadowToast.getTextOfLatestToast());
        assertEquals("", SpUtil.getString(Constant.USER_TOKEN, ""));
        assertEquals("", SpUtil.getString(Constant.USER_TOKEN_EXPIRETIME, ""));
        assertEquals("", SpUtil.getString(Constant.USER_ALIAS, ""));
        assertTrue(JPushInterface.isPushStopped(AppRun.app()));
        Intent login = AppRun.nextStarted();
        assertEquals(LoginSmsActivity.class.getName(), login.getComponent().getClassName());
        // The login intent clears the task, so nothing is left under LoginSmsActivity.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, login.getFlags());
    }

    @Test
    public void homePageSelectSwitchesHomesTab() throws Exception {
        openMallTab();

        MallFragment.AndroidtoJs js = bridge();
        // Called from another thread, because WebView calls JavaScript interface methods off the
        // main thread; the checks below therefore wait for the tab switch.
        Thread bridgeThread = new Thread(() -> js.homePageSelect(1));
        bridgeThread.start();
        bridgeThread.join();

        // Tab 1 brings back the bottom layout and the search icon.
        assertTrue(waitUntil(() -> home.findViewById(R.id.id_layout_bottom).getVisibility() == View.VISIBLE));
        assertEquals(View.VISIBLE, home.findViewById(R.id.id_img_search).getVisibility());
        assertTrue(AppRun.tab(AppRun.homeTabs(home), 1).isSelected());
    }
}
