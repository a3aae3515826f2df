/*
 * Robolectric tests walk the settlement orders from Home's settlement tab: the status tabs with
 * paging and refresh, the detail screen, and paying with coins, balance or a payment SDK. They
 * also cover rejecting, cancelling a payment and searching, each against a fresh server whose
 * settlements, wallet and ledger are checked after every flow. Screens learn of changes through
 * the settlement_confirm_update event on the EventBus, so setUp empties the bus's subscribers and
 * tearDown waits for in-flight HTTP calls. Helpers reach a tab, a detail or the pay screen and
 * wait for its loading to finish, and ledger turns stored wallet movements into short strings that
 * are easy to compare.
 */
package com.renvolix.restaurant.settlement;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.SearchView;
import android.widget.TextView;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.renvolix.restaurant.AppRun;
import com.renvolix.restaurant.R;
import com.renvolix.restaurant.config.MyApplication;
import com.renvolix.restaurant.mvp.home.ui.activity.HomeActivity;
import com.renvolix.restaurant.mvp.settlement.entity.OrderEntity;
import com.renvolix.restaurant.mvp.settlement.entity.UseWbEntity;
import com.renvolix.restaurant.mvp.settlement.ui.activity.InputWbNumberActivity;
import com.renvolix.restaurant.mvp.settlement.ui.activity.OrderDetailActivity;
import com.renvolix.restaurant.mvp.settlement.ui.activity.OrderSearchActivity;
import com.renvolix.restaurant.mvp.settlement.ui.activity.PaySuccessActivity;
import com.renvolix.restaurant.mvp.settlement.ui.activity.PayTypeActivity;
import com.renvolix.restaurant.mvp.settlement.ui.activity.PayUseWbActivity;
import com.renvolix.restaurant.mvp.settlement.ui.activity.RejectActivity;
import com.renvolix.restaurant.mvp.settlement.ui.fragment.SetOrderFragment;
import com.renvolix.restaurant.mvp.settlement.ui.fragment.subfragment.TotalOrderFragment;
import com.renvolix.restaurant.stub.Data;
import com.renvolix.restaurant.stub.StubServer;
import com.tsy.sdk.pay.alipay.Alipay;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.simple.eventbus.EventBus;

import java.lang.reflect.Field;

import okhttp3.OkHttpClient;
import java.util.ArrayList;
import java.util.List;

import static com.renvolix.restaurant.AppRun.count;
import static com.renvolix.restaurant.AppRun.dialogShows;
import static com.renvolix.restaurant.AppRun.hasText;
import static com.renvolix.restaurant.AppRun.list;
import static com.renvolix.restaurant.AppRun.orderNumbers;
import static com.renvolix.restaurant.AppRun.row;
import static com.renvolix.restaurant.AppRun.str;
import static com.renvolix.restaurant.AppRun.tap;
import static com.renvolix.restaurant.AppRun.texts;
import static com.renvolix.restaurant.AppRun.toastIs;
import static com.renvolix.restaurant.AppRun.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The settlement orders: the Home settlement tab, detail, pay, reject, cancel, search. */
@RunWith(RobolectricTestRunner.class)
public class SettlementTest {
    /**
     * Not final because two tests stop this server and start a new one midway.
     */
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        // Settlements, accounts, wallet and ledger start from the same data in every test.
        server = AppRun.server();
        // The bus outlives a test: the screens of the tests before would still answer this one's events.
        Field subscribers = EventBus.class.getDeclaredField("mSubscribers");
        // The field is private; clearing the default bus's list before any screen of this test
        // opens leaves only this test's screens subscribed.
        subscribers.setAccessible(true);
        ((List<?>) subscribers.get(EventBus.getDefault())).clear();
    }

    /** What the screens still have in flight ends in this test: in the next one its 401 would undo that one's login. */
    @After
    public void tearDown() {
        // The app's own OkHttp client, taken from the Retrofit in the app component, which is the
        // client the screens' requests go through.
        OkHttpClient client = (OkHttpClient) MyApplication.getInstance().getAppComponent().retrofit().callFactory();
        // Fails the test if calls are still running when the wait gives up.
        assertTrue(waitUntil(() -> client.dispatcher().runningCallsCount() == 0));
    }

    /** The app from its launcher with the account's saved login, on the settlement tab of Home. */
    private HomeActivity homeOnSettlementTab(String phone) throws Exception {
        // Home's tab index 2 is the settlement tab.
        return AppRun.homeOnTab(server, phone, 2);
    }

    /** Taps the status tab (0 全部, 1 待支付, 2 已驳回) and waits for its list to load. */
    private static TotalOrderFragment statusTab(HomeActivity home, int index) {
        SetOrderFragment set = AppRun.fragment(home, SetOrderFragment.class);
        TabLayout tabs = set.getView().findViewById(R.id.tabs);
        // Clicks the tab's own view so the fragment's selection handling runs as it does for a
        // user.
        AppRun.tab(tabs, index).performClick();
        // The chosen tab's label is 15/13 the size of another tab's; (index + 1) % 3 picks the
        // next tab and wraps, so index 2 is compared with tab 0, and 0.01 absorbs float rounding.
        assertEquals("the chosen tab's text is larger", 15f / 13f,
                text(tabs, index).getTextSize() / text(tabs, (index + 1) % 3).getTextSize(), 0.01);
        Fragment[] page = new Fragment[1];
        // The one-element array carries the loaded page out of the lambda.
        assertTrue("the status tab loaded", waitUntil(() -> (page[0] = AppRun.loadedPage(set)) != null));
        return (TotalOrderFragment) page[0];
    }

    private static TextView text(TabLayout tabs, int i) {
        // Each tab has a custom view whose txt_tab holds the label.
        return tabs.getTabAt(i).getCustomView().findViewById(R.id.txt_tab);
    }

    private static List<String> screen(Activity a) {
        // Every text in the activity's window, including its title bar.
        return texts(a.getWindow().getDecorView());
    }

    /** Taps the sure button of the confirm popup now showing. */
    private static void confirmPopup(String question) {
        // Takes the latest popup the app showed, checks that it is still showing and asks the
        // expected question, and only then clicks its sure button.
        PopupWindow popup = shadowOf(AppRun.app()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        assertTrue(texts(popup.getContentView()).contains(question));
        popup.getContentView().findViewById(R.id.id_sure).performClick();
    }

    private Data.Settlement settlement(int id) {
        return server.data().settlement(id);
    }

    private Data.Account account() {
        // The main account, whose wallet the pay tests check.
        return server.data().accountByPhone("13800138000");
    }

    /** The wallet's ledger lines for the settlement, as "碗币-100.45 餐具结算". */
    private List<String> ledger(String orderSn) {
        // Walks the whole ledger in stored order and keeps this order's lines. Money is a double
        // printed by Java, so 150 shows as 150.0 and 100.45 as 100.45. Type 1 is a credit and gets
        // +; any other type is a debit and gets -.
        List<String> out = new ArrayList<>();
        for (Data.Ledger l : server.data().ledger) {
            if (orderSn.equals(l.orderSn)) {
                out.add((l.xwb ? "碗币" : "余额") + (l.type == 1 ? "+" : "-") + l.money + " " + l.serverDes);
            }
        }
        return out;
    }

    private static OrderDetailActivity detail(int id) throws Exception {
        // Launches the detail with the settlement id and waits until the loading view is GONE,
        // that is, until the detail data has arrived.
        Activity a = AppRun.launch(new Intent(AppRun.app(), OrderDetailActivity.class).putExtra("id", id));
        assertTrue(waitUntil(() -> a.findViewById(R.id.loadingView).getVisibility() == View.GONE));
        return (OrderDetailActivity) a;
    }

    /** PayUseWbActivity from the to-be-paid tab's row, with the wallet read. */
    private PayUseWbActivity payFromRow(HomeActivity home, int row, String coins) {
        // Tab 1 lists settlements still to pay; a row's pass button opens the pay screen, which is
        // ready once the wallet's available coins appear with two decimals.
        row(list(statusTab(home, 1)), row).findViewById(R.id.id_tv_pass).performClick();
        PayUseWbActivity pay = AppRun.waitForScreen(PayUseWbActivity.class);
        assertTrue(waitUntil(() -> screen(pay).contains("可用碗币 " + coins)));
        return pay;
    }

    @Test
    public void tabsListTheSettlementsByStateWithRefreshAndLoadMore() throws Exception {
        HomeActivity home = homeOnSettlementTab("13800138000");

        TotalOrderFragment all = statusTab(home, 0);
        ListView rows = list(all);
        // The first page holds 10 rows.
        assertEquals(10, count(rows));
        List<String> first = texts(row(rows, 0));
        assertEquals("JS201906150001", first.get(0));
        // Row 0 is to be paid: state, deliverer, count and amount, plus both the pay and reject
        // buttons.
        assertTrue(first.containsAll(List.of("待支付", "张师傅", "25", "340.00", "去支付", "驳回")));
        // A paying row shows its amount, the coins already set aside and a cancel-payment button.
        assertTrue(texts(row(rows, 3)).containsAll(List.of("支付中", "150.00", "50.00", "取消支付")));
        assertTrue(texts(row(rows, 9)).containsAll(List.of("已完成", "实付金额", "400.00", "王建国·店长")));
        // A completed row hides the whole pass and reject bar.
        assertEquals(View.GONE, row(rows, 9).findViewById(R.id.id_layout_pass).getVisibility());
        BGARefreshLayout refresh = all.getView().findViewById(R.id.id_refresh_layout);
        // Loading more appends a second page of 5 rows, making 15; the 500 ms settle lets the
        // adapter redraw before rows 12 and 14 are read.
        refresh.beginLoadingMore();
        assertTrue(waitUntil(() -> count(rows) == 15));
        AppRun.settle(500);
        assertTrue(texts(row(rows, 12)).containsAll(List.of("JS201906020001", "部分收款", "112.50")));
        assertTrue(texts(row(rows, 14)).containsAll(List.of("JS201905310001", "已作废")));
        // The third page comes back empty, so the footer shows load_end and the count stays at 15.
        refresh.beginLoadingMore();
        assertTrue("an empty page ends the list", waitUntil(() -> hasText(refresh, str(R.string.load_end))));
        assertEquals(15, count(rows));

        // Tab 1 holds the five settlements to pay or paying, in descending number order.
        ListView toPay = list(statusTab(home, 1));
        assertEquals(List.of("JS201906150001", "JS201906140001", "JS201906130001", "JS201906120001", "JS201906110001"),
                orderNumbers(toPay));
        // Tab 2 holds rejected and cancelled settlements together.
        TotalOrderFragment rejected = statusTab(home, 2);
        assertEquals(List.of("JS201906100001", "JS201906090001", "JS201906080001"), orderNumbers(list(rejected)));
        assertTrue(texts(row(list(rejected), 0)).contains("已驳回"));
        assertTrue(texts(row(list(rejected), 2)).contains("已取消"));

        // Rejecting settlement 1 on the server and pulling to refresh grows the tab from 3 rows to
        // 4.
        settlement(1).state = Data.Settlement.REJECTED;
        ((BGARefreshLayout) rejected.getView().findViewById(R.id.id_refresh_layout)).beginRefreshing();
        assertTrue("a pull shows the settlement rejected meanwhile", waitUntil(() -> count(list(rejected)) == 4));
    }

    @Test
    public void deliveryPhoneOpensTheDialerOrSaysThereIsNone() throws Exception {
        ListView rows = list(statusTab(homeOnSettlementTab("13800138000"), 1));

        // Row 0's deliverer has a phone and gets ACTION_DIAL; row 2's has none, so only the
        // delivery_no_phone toast shows.
        row(rows, 0).findViewById(R.id.id_img_delivery_phone).performClick();
        Intent dial = AppRun.nextStarted();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13911112222", dial.getDataString());

        row(rows, 2).findViewById(R.id.id_img_delivery_phone).performClick();
        assertTrue(toastIs(str(R.string.delivery_no_phone)));
    }

    @Test
    public void rowOpensTheDetailWithItsTablewareAndOutOrders() throws Exception {
        ListView rows = list(statusTab(homeOnSettlementTab("13800138000"), 1));
        // Tapping the row body, not a button, opens the detail for that settlement.
        row(rows, 0).performClick();
        OrderDetailActivity detail = AppRun.waitForScreen(OrderDetailActivity.class);
        assertTrue(waitUntil(() -> detail.findViewById(R.id.loadingView).getVisibility() == View.GONE));

        // The detail lists state and hint, a total of 350 with 10 off giving 340 to pay, each
        // tableware line with its unit price and counts, the deliverer, and the linked delivery
        // order number.
        assertTrue(screen(detail).containsAll(List.of("待支付", "请核对结算单后尽快支付", "340.00", "350.00",
                "10.00", "标准餐具四件套", "12.50元/箱", "18/0", "火锅套装", "20.00元/箱", "3/1", "张师傅", "JS201906150001",
                "CK201906030001", "25", "驳回")));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.id_layout_bottom).getVisibility());
        // No coins have been used yet, so the coin line is hidden.
        assertEquals(View.GONE, detail.findViewById(R.id.id_layout_wb).getVisibility());

        // Tapping the number copies it to the clipboard.
        tap(detail, R.id.id_tv_order_no);
        ClipboardManager clip = (ClipboardManager) AppRun.app().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("JS201906150001", clip.getPrimaryClip().getItemAt(0).getText().toString());
        // More opens the delivery module's OrderDetailActivity, a different class with the same
        // simple name, for delivery order id 8.
        detail.findViewById(R.id.id_layout_more).performClick();
        Intent out = AppRun.nextStarted();
        assertEquals(com.renvolix.restaurant.mvp.delivery.ui.activity.OrderDetailActivity.class.getName(),
                out.getComponent().getClassName());
        assertEquals(8, out.getIntExtra("id", -1));
        // The bottom left button starts a screen for settlement id 1.
        tap(detail, R.id.id_to_last);
        assertEquals(1, AppRun.nextStarted().getIntExtra("id", -1));

        // Back starts a screen with pages 2, the same index homeOnSettlementTab uses, and then
        // finishes the detail.
        detail.onBackPressed();
        assertEquals(2, AppRun.nextStarted().getIntExtra("pages", -1));
        assertTrue(detail.isFinishing());
    }

    @Test
    public void detailHeaderAmountsAndCheckerFollowTheState() throws Exception {
        AppRun.saveLogin(server, "13800138000");
        // Each case gives the settlement id, a header text, the amount shown and whether the pay
        // bar shows; only the paying settlement 4 keeps the bar, for its cancel button.
        Object[][] cases = {
                {4, "支付中", "150.00", true}, {9, "本次结算已取消", "225.00", false}, {6, "回收数量与实收不符", "275.00", false},
                {8, "本次结算已取消", "340.00", false}, {11, "结算已完成，感谢您的支付", "275.00", false},
                {13, "剩余款项待支付", "112.50", false}, {14, "等待配送方确认收款", "237.50", false}, {15, "结算单已作废", "125.00", false},
        };
        for (Object[] c : cases) {
            OrderDetailActivity d = detail((Integer) c[0]);
            // The id is the failure message, so a failing case names itself.
            assertTrue(c[0] + "", screen(d).containsAll(List.of((String) c[1], (String) c[2])));
            assertEquals(c[0] + " has the pay bar", c[3], d.findViewById(R.id.id_layout_bottom).getVisibility() == View.VISIBLE);
        }
        OrderDetailActivity paying = detail(4);
        assertTrue(screen(paying).containsAll(List.of("50.00", "取消支付")));
        // Moving settlement 4 back to pending on the server and posting the update event makes the
        // open detail reload, with 驳回 in place of 取消支付.
        settlement(4).payState = Data.Settlement.PAY_PENDING;
        EventBus.getDefault().post("", "settlement_confirm_update");
        assertTrue("back to be paid, the left button rejects again",
                waitUntil(() -> screen(paying).containsAll(List.of("待支付", "驳回"))));

        // Settlement 11's checker has no phone, so tapping the phone only toasts, while settlement
        // 10's checker has one and the dialer gets its tel: URI.
        OrderDetailActivity checked = detail(11);
        assertTrue(screen(checked).contains("陈小红·收货员"));
        tap(checked, R.id.id_img_rest_person_phone);
        assertTrue(toastIs(str(R.string.rest_no_phone)));
        tap(detail(10), R.id.id_img_rest_person_phone);
        assertEquals("tel:13800138000", AppRun.nextStarted().getDataString());
    }

    @Test
    public void detailErrorsNoIdAndAnotherAccountsSettlement() throws Exception {
        AppRun.saveLogin(server, "13800138000");
        // Without an id extra the detail toasts params_error.
        AppRun.launch(new Intent(AppRun.app(), OrderDetailActivity.class));
        assertTrue(toastIs(str(R.string.params_error)));

        // Id 16 belongs to another account, so the server's message is toasted and the loading
        // view shows the failed text.
        Activity other = AppRun.launch(new Intent(AppRun.app(), OrderDetailActivity.class).putExtra("id", 16));
        assertTrue(waitUntil(() -> toastIs("结算单不存在")
                && texts(other.findViewById(R.id.loadingView)).contains(str(R.string.util_loading_failed))));
    }

    @Test
    public void coinsCoveringTheWholeBillSettleItAtOnce() throws Exception {
        HomeActivity home = homeOnSettlementTab("13800138000");
        ListView toPay = list(statusTab(home, 1));
        // Row 1 is settlement 2, 150.00 to pay against 300.00 coins; no coins are applied until
        // the switch is turned on.
        PayUseWbActivity pay = payFromRow(home, 1, "300.00");
        assertTrue(screen(pay).containsAll(List.of("150.00", "0.00")));

        // Coins cover all 150 and leave 0.00, so paying goes straight to the success screen
        // without the pay-type screen.
        tap(pay, R.id.id_status_use_wb);
        assertTrue(hasText(pay.findViewById(R.id.id_tv_confirm_pay_money), "0.00"));
        tap(pay, R.id.id_tv_confirm_pay);

        PaySuccessActivity success = AppRun.waitForScreen(PaySuccessActivity.class);
        assertTrue(pay.isFinishing());
        assertTrue(waitUntil(() -> "150.00".contentEquals(((TextView) success.findViewById(R.id.id_tv_xwb)).getText())));
        assertEquals("0.00", ((TextView) success.findViewById(R.id.id_tv_money)).getText().toString());
        // Paid with XWB: coins 300 − 150 = 150, the 500 balance is untouched, and the ledger holds
        // one coin debit.
        Data.Settlement s = settlement(2);
        assertEquals(Data.Settlement.COMPLETE, s.state);
        assertEquals("XWB", s.payType);
        assertEquals(150, account().xwb, 0.001);
        assertEquals(500, account().money, 0.001);
        assertEquals(List.of("碗币-150.0 餐具结算"), ledger("JS201906140001"));
        // The paid row leaves the tab, 5 → 4, once the update event reloads it.
        assertTrue("settlement_confirm_update reloads the list", waitUntil(() -> count(toPay) == 4));

        // Next reopens this settlement's detail, id 2.
        tap(success, R.id.id_to_next);
        Intent next = AppRun.nextStarted();
        assertEquals(OrderDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(2, next.getIntExtra("id", -1));
    }

    @Test
    public void someCoinsTypedInAndTheRestFromTheBalance() throws Exception {
        HomeActivity home = homeOnSettlementTab("13800138000");
        PayUseWbActivity pay = payFromRow(home, 0, "300.00");
        // Row 0 is settlement 1 at 340; turning coins on applies all 300 and leaves 40.00.
        tap(pay, R.id.id_status_use_wb);
        assertTrue(hasText(pay.findViewById(R.id.id_tv_confirm_pay_money), "40.00"));

        tap(pay, R.id.id_tv_discount_wb);
        InputWbNumberActivity input = AppRun.waitForScreen(InputWbNumberActivity.class);
        // The most coins accepted is the wallet's 300, printed as a plain double.
        assertTrue(screen(input).contains("最多可抵扣碗币数：300.0"));
        EditText number = input.findViewById(R.id.id_edit_text);
        // More than the maximum is refused, and a lone dot is not a number; both refusals keep the
        // input screen open.
        number.setText("300.01");
        tap(input, R.id.id_sure);
        assertTrue(toastIs("碗币数量不能大于300.0"));
        number.setText(".");
        tap(input, R.id.id_sure);
        assertTrue(toastIs("请输入正确的碗币数量"));
        assertFalse(input.isFinishing());
        // 100.456 is accepted and cut to two decimals rather than rounded, so 100.45 comes back
        // and 340 − 100.45 = 239.55 remains to pay.
        number.setText("100.456");
        tap(input, R.id.id_sure);
        assertEquals(Activity.RESULT_OK, shadowOf(input).getResultCode());
        // The input's result intent is handed to the pay screen explicitly through its shadow,
        // answering the request the pay screen started.
        shadowOf(pay).receiveResult(shadowOf(pay).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                shadowOf(input).getResultIntent());
        assertTrue(hasText(pay.findViewById(R.id.id_tv_confirm_pay_money), "239.55"));
        tap(pay, R.id.id_tv_confirm_pay);

        PayTypeActivity type = AppRun.waitForScreen(PayTypeActivity.class);
        // The pay-type screen reads the balance, then shows total 350, discount 10, coins 100.45
        // and 239.55 left, with Alipay chosen by default.
        assertTrue(waitUntil(() -> screen(type).contains("余额支付（可用余额500.00元）")));
        assertTrue(screen(type).containsAll(List.of("350.00", "10.00", "100.45", "239.55", "支付宝支付239.55元")));
        // Choosing the balance relabels the option with the same amount.
        tap(type, R.id.id_layout_money);
        assertTrue(screen(type).contains("余额支付239.55元"));
        tap(type, R.id.id_confirm_pay);

        PaySuccessActivity success = AppRun.waitForScreen(PaySuccessActivity.class);
        assertTrue(waitUntil(() -> screen(success).containsAll(List.of("239.55", "100.45"))));
        // Balance 500 − 239.55 = 260.45 and coins 300 − 100.45 = 199.55; the ledger has the coin
        // debit before the balance debit.
        Data.Settlement s = settlement(1);
        assertEquals(Data.Settlement.COMPLETE, s.state);
        assertEquals(Data.Settlement.PAY_SUCCESS, s.payState);
        assertEquals(260.45, account().money, 0.001);
        assertEquals(199.55, account().xwb, 0.001);
        assertEquals(List.of("碗币-100.45 餐具结算", "余额-239.55 餐具结算"), ledger("JS201906150001"));
        assertEquals("its delivery order is settled too", Data.DeliveryOrder.SETTLED, server.data().deliveryOrder(8).state);
        // The left button starts a screen with pages 2.
        tap(success, R.id.id_to_last);
        assertEquals(2, AppRun.nextStarted().getIntExtra("pages", -1));
    }

    @Test
    public void weChatAndAlipayAnswerUnpaidUnlessTheSdkSaysPaid() throws Exception {
        HomeActivity home = homeOnSettlementTab("13800138000");
        PayUseWbActivity pay = payFromRow(home, 0, "300.00");
        // Without coins the whole 340 goes on to the pay-type screen.
        tap(pay, R.id.id_tv_confirm_pay);
        PayTypeActivity type = AppRun.waitForScreen(PayTypeActivity.class);
        tap(type, R.id.id_layout_wx);
        tap(type, R.id.id_confirm_pay);

        // WeChat answers unpaid, so a notice dialog shows and the settlement is left PAY_PAYING
        // with payMoney 340.
        assertTrue(waitUntil(() -> dialogShows(str(R.string.pay_wx_notice))));
        Data.Settlement s = settlement(1);
        assertEquals("begun and left paying", Data.Settlement.PAY_PAYING, s.payState);
        assertEquals(340, s.payMoney, 0.001);
        assertTrue("the lists show it paying", waitUntil(() -> texts(row(list(statusTab(home, 1)), 0)).contains("支付中")));

        // A paying row's pass button goes straight to the pay-type screen, with Alipay for 340
        // chosen.
        row(list(statusTab(home, 1)), 0).findViewById(R.id.id_tv_pass).performClick();
        PayTypeActivity again = AppRun.waitForScreen(PayTypeActivity.class);
        assertTrue(waitUntil(() -> screen(again).contains("支付宝支付340.00元")));
        tap(again, R.id.id_confirm_pay);
        // Unpaid again: the notice dialog shows and the settlement stays paying, now with payType
        // ALI.
        assertTrue(waitUntil(() -> dialogShows(str(R.string.pay_ali_notice5))));
        assertEquals(Data.Settlement.PAY_PAYING, s.payState);
        assertEquals("ALI", s.payType);

        // After Alipay.answerPaidOnce the next confirm ends on the success screen; the settlement
        // completes and the 500 balance is untouched.
        Alipay.answerPaidOnce();
        tap(again, R.id.id_confirm_pay);
        PaySuccessActivity success = AppRun.waitForScreen(PaySuccessActivity.class);
        assertTrue(waitUntil(() -> screen(success).contains("340.00")));
        assertEquals(Data.Settlement.COMPLETE, s.state);
        assertEquals(500, account().money, 0.001);
    }

    @Test
    public void payRefusalsTooLittleBalanceAndNoCoins() throws Exception {
        HomeActivity home = homeOnSettlementTab("13800138000");
        // Row 2 is settlement 3; even after 300 coins, 550.00 is left, more than the 500 balance.
        PayUseWbActivity pay = payFromRow(home, 2, "300.00");
        tap(pay, R.id.id_status_use_wb);
        assertTrue(hasText(pay.findViewById(R.id.id_tv_confirm_pay_money), "550.00"));
        tap(pay, R.id.id_tv_confirm_pay);
        PayTypeActivity type = AppRun.waitForScreen(PayTypeActivity.class);
        tap(type, R.id.id_layout_money);
        tap(type, R.id.id_confirm_pay);
        // The server refuses, the pay-type screen stays, payState stays pending and the coins are
        // not taken.
        assertTrue(waitUntil(() -> toastIs("账户余额不足")));
        assertFalse(type.isFinishing());
        assertEquals(Data.Settlement.PAY_PENDING, settlement(3).payState);
        assertEquals(300, account().xwb, 0.001);

        // With the wallet emptied, turning coins on flips the switch back off and the full 150
        // remains.
        account().xwb = 0;
        PayUseWbActivity none = payFromRow(home, 1, "0.00");
        tap(none, R.id.id_status_use_wb);
        assertFalse("with no coins the switch turns back off",
                ((android.widget.CompoundButton) none.findViewById(R.id.id_status_use_wb)).isChecked());
        assertTrue(hasText(none.findViewById(R.id.id_tv_confirm_pay_money), "150.00"));

        // With the server stopped the wallet read fails with a toast, yet paying still opens the
        // pay-type screen with all 150 as payMoney.
        server.stop();
        row(list(statusTab(home, 1)), 1).findViewById(R.id.id_tv_pass).performClick();
        PayUseWbActivity offline = AppRun.waitForScreen(PayUseWbActivity.class);
        assertTrue(waitUntil(() -> toastIs("网络连接失败，请稍后重试")));
        tap(offline, R.id.id_tv_confirm_pay);
        PayTypeActivity full = AppRun.waitForScreen(PayTypeActivity.class);
        assertEquals("with no wallet read the whole amount is left to pay, not paid in coins", 150,
                ((UseWbEntity) full.getIntent().getSerializableExtra("bean")).getPayMoney(), 0.001);
    }

    @Test
    public void rejectingWithAReasonRefreshesTheListsAndTheDetail() throws Exception {
        HomeActivity home = homeOnSettlementTab("13800138000");
        ListView toPay = list(statusTab(home, 1));
        // The detail is opened first so the test can watch it reload when the reject event
        // arrives.
        OrderDetailActivity open = detail(1);
        row(toPay, 0).findViewById(R.id.id_tv_reject).performClick();
        RejectActivity reject = AppRun.waitForScreen(RejectActivity.class);
        EditText reason = reject.findViewById(R.id.id_content);

        // An empty reason is sent, and the server refuses it.
        tap(reject, R.id.id_tv_commit);
        assertTrue("the server wants a reason", waitUntil(() -> toastIs("请填写驳回理由")));
        // 51 copies of one character; this is refused with a toast before anything changes, so the
        // settlement stays TO_PAY.
        reason.setText(new String(new char[51]).replace('\0', '多'));
        tap(reject, R.id.id_tv_commit);
        assertTrue(toastIs("驳回理由不能超过50个字"));
        assertFalse(reject.isFinishing());
        assertEquals(Data.Settlement.TO_PAY, settlement(1).state);

        reason.setText("火锅套装只收到4套");
        tap(reject, R.id.id_tv_commit);

        // A valid reason rejects: the server keeps the reason and the checker's name and marks
        // delivery order 8 SETTLE_REJECTED, and the event reloads both the tab (5 → 4) and the
        // open detail, whose pay bar hides.
        assertTrue(waitUntil(() -> toastIs(str(R.string.reject_success)) && reject.isFinishing()));
        assertEquals(Data.Settlement.REJECTED, settlement(1).state);
        assertEquals("火锅套装只收到4套", settlement(1).failCause);
        assertEquals("王建国", settlement(1).checkUserName);
        assertEquals(Data.DeliveryOrder.SETTLE_REJECTED, server.data().deliveryOrder(8).state);
        assertTrue("settlement_confirm_update reloads the list and the detail", waitUntil(() -> count(toPay) == 4
                && screen(open).containsAll(List.of("已驳回", "火锅套装只收到4套"))));
        assertEquals(View.GONE, open.findViewById(R.id.id_layout_bottom).getVisibility());

        // Rejecting the paying settlement 4 directly is refused by the server, and the screen
        // stays open.
        RejectActivity late = (RejectActivity) AppRun.launch(new Intent(AppRun.app(), RejectActivity.class).putExtra("id", 4));
        ((EditText) late.findViewById(R.id.id_content)).setText("不对");
        tap(late, R.id.id_tv_commit);
        assertTrue("a paying settlement can't be rejected", waitUntil(() -> toastIs("该结算单正在支付中，不能驳回")));
        assertFalse(late.isFinishing());
    }

    @Test
    public void cancellingAPaymentAsksFirstAndGivesTheCoinsBack() throws Exception {
        HomeActivity home = homeOnSettlementTab("13800138000");
        ListView toPay = list(statusTab(home, 1));
        // On a paying row the reject button is the cancel-payment button, and it asks in a popup
        // first.
        row(toPay, 3).findViewById(R.id.id_tv_reject).performClick();
        confirmPopup(str(R.string.settlement_cancel));

        // Settlement 4 becomes REJECTED with PAY_CANCELLED and leaves the tab (5 → 4); its 50
        // coins come back, 300 + 50 = 350, as one credit line.
        assertTrue(waitUntil(() -> toastIs(str(R.string.cancel_order_success)) && count(toPay) == 4));
        assertEquals(Data.Settlement.REJECTED, settlement(4).state);
        assertEquals(Data.Settlement.PAY_CANCELLED, settlement(4).payState);
        assertEquals("the 50 coins set aside come back", 350, account().xwb, 0.001);
        assertEquals(List.of("碗币+50.0 结算取消"), ledger("JS201906120001"));

        // Settlement 5 is paying too; cancelling from its detail's left button asks the same
        // question, reloads the detail as cancelled, hides the bar and drops the tab to 3.
        OrderDetailActivity detail = detail(5);
        assertTrue(screen(detail).contains("取消支付"));
        tap(detail, R.id.id_to_last);
        confirmPopup(str(R.string.settlement_cancel));
        assertTrue("the detail reloads cancelled", waitUntil(() -> screen(detail).contains("本次结算已取消")));
        assertEquals(View.GONE, detail.findViewById(R.id.id_layout_bottom).getVisibility());
        assertEquals(Data.Settlement.PAY_CANCELLED, settlement(5).payState);
        assertTrue(waitUntil(() -> count(toPay) == 3));

    }

    @Test
    public void cancelConfirmedAfterTheListReloadedCancelsTheRowThatWasTapped() throws Exception {
        HomeActivity home = homeOnSettlementTab("13800138000");
        ListView toPay = list(statusTab(home, 1));
        // The ids are read before the reload because positions shift: once row 0 leaves, the
        // settlement at position 3 is the one that was below.
        int tapped = ((OrderEntity) toPay.getAdapter().getItem(3)).getId();
        int below = ((OrderEntity) toPay.getAdapter().getItem(4)).getId();
        row(toPay, 3).findViewById(R.id.id_tv_reject).performClick();
        // While the question is open, the first row is settled elsewhere and the lists reload.
        settlement(((OrderEntity) toPay.getAdapter().getItem(0)).getId()).state = Data.Settlement.REJECTED;
        EventBus.getDefault().post("", "settlement_confirm_update");
        assertTrue(waitUntil(() -> count(toPay) == 4));

        // The cancel must reach the settlement that was tapped, while the one now at its old
        // position stays paying.
        confirmPopup(str(R.string.settlement_cancel));
        assertTrue(waitUntil(() -> toastIs(str(R.string.cancel_order_success))));
        assertEquals(Data.Settlement.PAY_CANCELLED, settlement(tapped).payState);
        assertEquals(Data.Settlement.PAY_PAYING, settlement(below).payState);
    }

    @Test
    public void searchFindsSettlementsByNumberPaysAndCancels() throws Exception {
        HomeActivity home = homeOnSettlementTab("13800138000");
        tap(home, R.id.id_img_search);
        OrderSearchActivity search = AppRun.waitForScreen(OrderSearchActivity.class);
        SearchView box = search.findViewById(R.id.id_search_view);
        ListView rows = search.findViewById(R.id.id_listview);

        // A lowercase part of the number still finds all 15 settlements, in a page of 10 and then
        // 5.
        box.setQuery("js2019", true);
        assertTrue(waitUntil(() -> count(rows) == 10));
        ((BGARefreshLayout) search.findViewById(R.id.id_refresh_layout)).beginLoadingMore();
        assertTrue(waitUntil(() -> count(rows) == 15));

        // Narrowed to one settlement; paying from its row passes the full 150 in the bean.
        box.setQuery("0614", true);
        assertTrue(waitUntil(() -> orderNumbers(rows).equals(List.of("JS201906140001"))));
        row(rows, 0).findViewById(R.id.id_tv_pass).performClick();
        PayUseWbActivity pay = AppRun.waitForScreen(PayUseWbActivity.class);
        assertEquals(150, ((UseWbEntity) pay.getIntent().getSerializableExtra("bean")).getSsAllPrice(), 0.001);

        box.setQuery("0612", true);
        assertTrue(waitUntil(() -> orderNumbers(rows).equals(List.of("JS201906120001"))));
        // In search a paying row's cancel acts at once, with no popup, and the row reloads showing
        // cancelled.
        row(rows, 0).findViewById(R.id.id_tv_reject).performClick();
        assertTrue("cancelled at once, and the row reloads",
                waitUntil(() -> toastIs(str(R.string.cancel_order_success)) && texts(row(rows, 0)).contains("已取消")));
        assertEquals(Data.Settlement.PAY_CANCELLED, settlement(4).payState);

        // The cancel text closes search.
        tap(search, R.id.id_tv_cancel);
        assertTrue(search.isFinishing());
    }

    @Test
    public void searchRulesEmptyQueryNoMatchAndOtherAccountsSettlements() throws Exception {
        HomeActivity home = homeOnSettlementTab("13800138000");
        tap(home, R.id.id_img_search);
        OrderSearchActivity search = AppRun.waitForScreen(OrderSearchActivity.class);
        SearchView box = search.findViewById(R.id.id_search_view);
        ListView rows = search.findViewById(R.id.id_listview);
        box.setQuery("0615", true);
        // A submitted query fills the list, so the clearing checked below has a row to remove.
        assertTrue(waitUntil(() -> count(rows) == 1));

        // Clearing the box without submitting and then pulling toasts the empty-query notice and
        // removes the earlier row.
        box.setQuery("", false);
        ((BGARefreshLayout) search.findViewById(R.id.id_refresh_layout)).beginRefreshing();
        assertTrue(toastIs(str(R.string.order_search_notice_empty)));
        assertEquals("the old rows are cleared", 0, count(rows));

        // The full number of another account's settlement shows the empty layout.
        box.setQuery("JS201906150101", true);
        assertTrue("another account's settlement is not found",
                waitUntil(() -> search.findViewById(R.id.id_empty_layout).getVisibility() == View.VISIBLE));
    }

    @Test
    public void listErrorsEmptyTabAndAFailedLoad() throws Exception {
        // This account has no rejected settlements and one to pay.
        HomeActivity home = homeOnSettlementTab("13900139000");
        TotalOrderFragment rejected = statusTab(home, 2);
        assertTrue(texts(rejected.getView().findViewById(R.id.loadingView)).contains(str(R.string.order_empty)));

        TotalOrderFragment toPay = statusTab(home, 1);
        assertEquals(List.of("JS201906150101"), orderNumbers(list(toPay)));
        // With the server stopped the pull fails and the loading view shows the failed text.
        server.stop();
        ((BGARefreshLayout) toPay.getView().findViewById(R.id.id_refresh_layout)).beginRefreshing();
        View loading = toPay.getView().findViewById(R.id.loadingView);
        assertTrue("a failed refresh shows the failed state",
                waitUntil(() -> texts(loading).contains(str(R.string.util_loading_failed))));

        // The login is saved again against the new server before tapping the failed state, which
        // reloads the single row.
        server = AppRun.server();
        AppRun.saveLogin(server, "13900139000");
        loading.performClick();
        assertTrue("tapping the failed state reloads", waitUntil(() -> loading.getVisibility() == View.GONE
                && count(list(toPay)) == 1));
    }
}
