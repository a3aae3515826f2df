/*
 * Drives the wallet screens end to end under Robolectric against a stub server, checking what each
 * screen renders from the server's data. Each test starts from a saved login on the home screen
 * and walks down through helpers that chain: myTab, then tapWallet, then ledger, each waiting
 * through loaded until the loading overlay has settled. List contents are flattened by rows into
 * one space-joined string per row and compared by expect after polling. The date picker is driven
 * by synthetic touch drags on its wheels, and its result is handed back to the list through
 * AppRun.returnResult. The server field is shared by the helpers and is replaced when a test
 * restarts the server.
 */
package com.renvolix.restaurant.wallet;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.SearchView;
import android.widget.TextView;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.renvolix.restaurant.AppRun;
import com.renvolix.restaurant.R;
import com.google.gson.Gson;
import com.renvolix.restaurant.mvp.home.ui.activity.HomeActivity;
import com.renvolix.restaurant.mvp.my.wallet.entity.AdvanceDetailEntity;
import com.renvolix.restaurant.mvp.my.wallet.ui.WalletDetailActivity;
import com.renvolix.restaurant.mvp.my.wallet.ui.datepicker.DayFragment;
import com.renvolix.restaurant.mvp.my.wallet.ui.datepicker.MonthFragment;
import com.renvolix.restaurant.mvp.my.wallet.ui.datepicker.TabTimeActivity;
import com.renvolix.restaurant.mvp.my.wallet.ui.money.AdvanceDetailActivity;
import com.renvolix.restaurant.mvp.my.wallet.ui.money.AdvanceListActivity;
import com.renvolix.restaurant.mvp.my.wallet.ui.money.AdvanceSearchListActivity;
import com.renvolix.restaurant.mvp.my.wallet.ui.money.MoneyDetailActivity;
import com.renvolix.restaurant.mvp.my.wallet.ui.wb.WbAdvanceDetailActivity;
import com.renvolix.restaurant.mvp.my.wallet.ui.wb.WbDetailActivity;
import com.renvolix.restaurant.mvp.my.wallet.ui.wb.WbDetailListActivity;
import com.renvolix.restaurant.mvp.my.wallet.ui.wb.WbDetailSearchListActivity;
import com.renvolix.restaurant.stub.Data;
import com.renvolix.restaurant.stub.StubServer;
import com.renvolix.restaurant.view.UniversalLoadingView;
import com.renvolix.restaurant.view.date.DatePickerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static com.renvolix.restaurant.AppRun.row;
import static com.renvolix.restaurant.AppRun.str;
import static com.renvolix.restaurant.AppRun.texts;
import static com.renvolix.restaurant.AppRun.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The wallet: balances and tips, both ledgers with their filters and search, the date picker, the details. */
@RunWith(RobolectricTestRunner.class)
public class WalletTest {
    /**
     * The first account has a filled wallet (500.00 balance, 300.00 coins, several months of
     * records); the second has 0.00 and empty ledgers, as emptyLedgersKeepTheirHeaderToPickADate
     * checks.
     */
    private static final String WANG = "13800138000", LI = "13900139000";

    /**
     * Read by account(), so after walletThatFailsToLoadReloadsWhenTapped reassigns it, lookups go
     * to the running server rather than the stopped one.
     */
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        // Taken before each test; tests change its data (book, removeIf, money) and read the
        // changes back through account().
        server = AppRun.server();
    }

    /** A tap, and the main looper run after it (ButterKnife takes the next tap only then). */
    private static void tap(View v) {
        // performClick returns false when no click listener ran, so tapping an unwired or wrong
        // view fails the test here instead of silently doing nothing.
        assertTrue(v.performClick());
        // Runs the main looper's queued work so anything the click posted is done before the
        // caller's next step.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The app from its launcher with the account's saved login, on the 我的 tab. */
    private HomeActivity myTab(String phone) throws Exception {
        HomeActivity home = AppRun.startLoggedIn(server, phone);
        tap(AppRun.tab(AppRun.homeTabs(home), 4));
        // Gives the tab's content time to appear before callers look up views such as
        // id_layout_my_wallet.
        AppRun.settle(200);
        return home;
    }

    /** 我的 → 我的钱包, loaded (or failed). */
    private static WalletDetailActivity tapWallet(HomeActivity home) {
        tap(home.findViewById(R.id.id_layout_my_wallet));
        return loaded(AppRun.waitForScreen(WalletDetailActivity.class));
    }

    /** 我的钱包 → the balance's (or the coins') detail → its ledger. */
    private Activity ledger(String phone, boolean coins) throws Exception {
        WalletDetailActivity wallet = tapWallet(myTab(phone));
        // The two class choices below must follow the same coins flag, otherwise waitForScreen
        // waits for a screen this tap never opened.
        tap(wallet.findViewById(coins ? R.id.id_layout_wb : R.id.id_layout_money));
        Class<? extends Activity> page = coins ? WbDetailActivity.class : MoneyDetailActivity.class;
        Class<? extends Activity> list = coins ? WbDetailListActivity.class : AdvanceListActivity.class;
        // id_tv_right on the detail page is the entry to the full ledger list.
        tap(AppRun.waitForScreen(page).findViewById(R.id.id_tv_right));
        return loaded(AppRun.waitForScreen(list));
    }

    /** Waits until the screen's loading overlay is gone or shows a failed, empty or refused state. */
    private static <T extends Activity> T loaded(T a) {
        // A short settle, then polling; the assertion fails the test if loadEnded never becomes
        // true within waitUntil's limit.
        AppRun.settle(100);
        assertTrue("the screen loaded", waitUntil(() -> AppRun.loadEnded(a)));
        return a;
    }

    private static RecyclerView list(Activity a) {
        return a.findViewById(R.id.id_recyclerView);
    }

    /** Every row's texts, a row a line (the header's ▼ left out); only the period headers when asked. */
    private static List<String> rows(RecyclerView list, boolean headersOnly) {
        List<String> out = new ArrayList<>();
        // The null check ends the loop at once when no adapter is set yet, so a search screen
        // before its first query yields an empty list (searchFindsRecordsByKeyword asserts size
        // 0).
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getItemCount(); i++) {
            // View type 0 is a period header, so headersOnly keeps only lines such as "2019-06 收入
            // 0.00 支出 550.00" and skips the records under them.
            if (!headersOnly || list.getAdapter().getItemViewType(i) == 0) {
                List<String> texts = new ArrayList<>();
                for (String t : texts(row(list, i))) {
                    // Texts are trimmed, so a sign shown as "- " joins as "- 400.00"; detail
                    // screens, read with texts() directly, still see "- " with its space.
                    if (!t.equals("▼")) {
                        texts.add(t.trim());
                    }
                }
                out.add(String.join(" ", texts));
            }
        }
        return out;
    }

    private static List<String> rows(RecyclerView list) {
        return rows(list, false);
    }

    /** Waits for the list to show these rows (or, headersOnly, these headers), then checks them. */
    private static void expect(Activity a, boolean headersOnly, String... rows) {
        List<String> want = Arrays.asList(rows);
        // The wait's result is ignored on purpose: when it times out, the assertEquals below fails
        // with the actual rows in its message.
        waitUntil(() -> rows(list(a), headersOnly).equals(want));
        assertEquals(want, rows(list(a), headersOnly));
    }

    /** Taps the first row whose texts include the text, and returns the screen it opens, loaded. */
    private static <T extends Activity> T tapRow(RecyclerView list, String text, Class<T> screen) {
        // Rows are scanned in adapter order and the first one holding a text exactly equal to the
        // given one is tapped, so a full timestamp such as "2019-06-05 19:20:00" picks a single
        // record.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View row = row(list, i);
            if (texts(row).contains(text)) {
                tap(row);
                return loaded(AppRun.waitForScreen(screen));
            }
        }
        throw new AssertionError("no row " + text + " in " + rows(list));
    }

    /** Pulls the list down (refresh) or up (more), once the last pull has ended. */
    private static void refresh(Activity a, boolean more) {
        // A later call waits here first; in the balance ledger the first page holds three months,
        // one load-more brings six headers and 16 items, and a second load-more adds nothing.
        AppRun.settle(500);
        BGARefreshLayout layout = a.findViewById(R.id.id_refresh_layout);
        if (more) {
            layout.beginLoadingMore();
        } else {
            layout.beginRefreshing();
        }
    }

    private static PopupWindow popup() {
        // The popup shown last, so callers read it right after the tap that opened it.
        return shadowOf(AppRun.app()).getLatestPopupWindow();
    }

    /** Taps the view showing exactly the text under the root. */
    private static void tapText(View root, String text) {
        // find matches the whole text; a null result fails with every text under the root listed.
        View v = AppRun.find(root, text);
        assertNotNull("no " + text + " in " + texts(root), v);
        tap(v);
    }

    /** Picks a type in the list's type popup (the filter icon: id_tv_right1 on the lists, id_tv_right on the searches). */
    private static void filterType(Activity a, int icon, String type) {
        tap(a.findViewById(icon));
        tapText(popup().getContentView(), type);
        // Choosing a type reloads the list, so this waits for that load before the caller checks
        // rows.
        loaded(a);
    }

    /** Taps a period header: the date picker opens. */
    private static TabTimeActivity openPicker(Activity a) {
        // Row 0 is always a period header in these lists, even an empty ledger's 本月 header, so the
        // picker can be opened from it in every state.
        tap(row(list(a), 0).findViewById(R.id.id_layout_month));
        TabTimeActivity picker = AppRun.waitForScreen(TabTimeActivity.class);
        AppRun.settle(200);
        return picker;
    }

    private static <F extends Fragment> View page(TabTimeActivity picker, Class<F> type) {
        // The month and day pages are fragments of the picker; the first fragment of the asked
        // type supplies the view.
        for (Fragment f : picker.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return f.getView();
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** Turns the page's year, month (and day) wheels until the time view shows the date ("yyyy-MM" or "yyyy-MM-dd"). */
    private static void turnTo(View page, int timeView, String date) {
        // Wheel ids follow the order of the date's parts, so a "yyyy-MM" date turns only the year
        // and month wheels.
        int[] wheels = {R.id.year_pv, R.id.month_pv, R.id.day_pv};
        String[] want = date.split("-");
        for (int i = 0; i < want.length; i++) {
            // The shown date is read again before each wheel, so each turn is measured from what
            // the view shows now; for shown 2019-06 and wanted 2019-03 the month wheel is dragged
            // 6 - 3 = 3 rows down.
            String[] shown = ((TextView) page.findViewById(timeView)).getText().toString().split("-");
            drag(page, wheels[i], Integer.parseInt(shown[i]) - Integer.parseInt(want[i]));
        }
        // Checks the full date after all turns, catching a wheel that stopped short of the wanted
        // value.
        assertEquals(date, ((TextView) page.findViewById(timeView)).getText().toString());
    }

    /** Drags a wheel by whole rows: down (rows > 0) brings the earlier texts into the middle. */
    private static void drag(View page, int wheel, int rows) {
        if (rows == 0) {
            return;
        }
        DatePickerView v = page.findViewById(wheel);
        assertTrue("the wheel is laid out", v.getHeight() > 0);
        // The drag starts at the wheel's middle; a row is taken as a fifth of the height, so on a
        // 500-pixel wheel 3 rows move the touch from 250 to 550.
        float y = v.getHeight() / 2f;
        float to = y + rows * v.getHeight() / 5f;
        // All three events share this down time; move and up follow 50 and 60 ms later at the same
        // end point.
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, y, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 10, to, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_UP, 10, to, 0));
        // Gives the wheel time to finish moving before turnTo reads the time view again.
        AppRun.settle(400);
    }

    /** Confirms the picker and hands its result to the list, as the system does. */
    private static void confirm(Activity list, TabTimeActivity picker, View page) {
        tap(page.findViewById(R.id.tv_select));
        // The result the picker set when finishing is delivered to the list by
        // AppRun.returnResult.
        AppRun.returnResult(list, picker);
        AppRun.settle(200);
    }

    /** Picks a month ("yyyy-MM") on the picker's month page. */
    private static void pickMonth(Activity list, String month) {
        TabTimeActivity picker = openPicker(list);
        View page = page(picker, MonthFragment.class);
        // id_select_time is the text on the month page showing the wheels' current month.
        turnTo(page, R.id.id_select_time, month);
        confirm(list, picker, page);
    }

    /** Waits for the list's empty tip. */
    private static void expectEmptyTip(Activity a) {
        View loading = a.findViewById(R.id.loadingView);
        // The empty tip is drawn inside the loading view, so its texts are polled there.
        assertTrue(waitUntil(() -> texts(loading).contains(str(R.string.wallet_advance_empty))));
    }

    private Data.Account account(String phone) {
        // Goes through the current server field, so a swapped server's data is the one read.
        return server.data().accountByPhone(phone);
    }

    @Test
    public void walletShowsBothBalancesAndTheirTips() throws Exception {
        WalletDetailActivity wallet = tapWallet(myTab(WANG));
        // Both balances are shown with two decimals.
        assertEquals("500.00", ((TextView) wallet.findViewById(R.id.id_tv_money)).getText().toString());
        assertEquals("300.00", ((TextView) wallet.findViewById(R.id.id_tv_wb)).getText().toString());

        // id_money opens a tip popup; its id_to_next button closes it again.
        tap(wallet.findViewById(R.id.id_money));
        assertTrue(popup().isShowing());
        assertTrue(texts(popup().getContentView()).containsAll(Arrays.asList("账户余额", str(R.string.tip_1))));
        tap(popup().getContentView().findViewById(R.id.id_to_next));
        assertFalse(popup().isShowing());

        tap(wallet.findViewById(R.id.id_wb));
        assertTrue(texts(popup().getContentView()).containsAll(Arrays.asList("碗币", str(R.string.tip_2))));
    }

    @Test
    public void walletThatFailsToLoadReloadsWhenTapped() throws Exception {
        HomeActivity home = myTab(WANG);
        // Stopping the server first makes the wallet's load fail, leaving the loading view in its
        // failed state.
        server.stop();
        WalletDetailActivity wallet = tapWallet(home);
        UniversalLoadingView loading = wallet.findViewById(R.id.loadingView);
        assertTrue(texts(loading).contains(str(R.string.util_loading_failed)));

        // A new server with the login saved again, and a balance of 88.8 unlike the earlier
        // 500.00, so the value shown after the tap proves a real reload (shown as 88.80).
        server = AppRun.server();
        AppRun.saveLogin(server, WANG);
        account(WANG).money = 88.8;
        tap(loading);
        loaded(wallet);
        assertEquals(View.GONE, loading.getVisibility());
        assertEquals("88.80", ((TextView) wallet.findViewById(R.id.id_tv_money)).getText().toString());
    }

    @Test
    public void balanceLedgerIsGroupedByMonthPagedAndRefreshed() throws Exception {
        WalletDetailActivity wallet = tapWallet(myTab(WANG));
        tap(wallet.findViewById(R.id.id_layout_money));
        MoneyDetailActivity page = AppRun.waitForScreen(MoneyDetailActivity.class);
        assertTrue(texts(page.getWindow().getDecorView()).containsAll(Arrays.asList("账户余额", "500.00", "洁净餐消", "明细")));
        tap(page.findViewById(R.id.id_tv_right));
        AdvanceListActivity ledger = loaded(AppRun.waitForScreen(AdvanceListActivity.class));

        // Headers sum their month, for example June 400.00 + 150.00 = 550.00 spent.
        expect(ledger, false, "2019-06 收入 0.00 支出 550.00", "餐具结算 2019-06-05 19:20:00 - 400.00",
                "餐具结算 2019-06-02 19:00:00 - 150.00", "2019-05 收入 0.00 支出 275.00", "餐具结算 2019-05-20 10:30:00 - 275.00",
                "2019-04 收入 505.00 支出 0.00", "餐具押金退还 2019-04-18 11:00:00 + 505.00");
        refresh(ledger, true);
        // After one load-more there are six headers; 16 items is those six plus ten records.
        expect(ledger, true, "2019-06 收入 0.00 支出 550.00", "2019-05 收入 0.00 支出 275.00", "2019-04 收入 505.00 支出 0.00",
                "2019-03 收入 180.00 支出 260.00", "2019-02 收入 0.00 支出 100.00", "2019-01 收入 1500.00 支出 500.00");
        assertEquals(16, list(ledger).getAdapter().getItemCount());
        // A further load-more finds nothing new: the load_end text appears and the count stays 16.
        refresh(ledger, true);
        View layout = ledger.findViewById(R.id.id_refresh_layout);
        assertTrue(waitUntil(() -> AppRun.hasText(layout, str(R.string.load_end))));
        assertEquals(16, list(ledger).getAdapter().getItemCount());

        // a payment elsewhere (the mall refunds an order) shows on the next pull
        Data.Ledger refund = server.data().book(account(WANG), false, 1, 50, 66, "商城订单取消", "M201912140001");
        // A pull-down reloads from the first page, putting the new record's month first.
        refresh(ledger, false);
        // The new header's month is the first seven characters (yyyy-MM) of the record's
        // createTime.
        expect(ledger, true, refund.createTime.substring(0, 7) + " 收入 66.00 支出 0.00", "2019-06 收入 0.00 支出 550.00",
                "2019-05 收入 0.00 支出 275.00");
        // Row 1 is the new record, right under its header.
        assertEquals("商城订单取消 " + refund.createTime + " + 66.00", rows(list(ledger)).get(1));
        assertEquals(566, account(WANG).money, 0.001);
    }

    @Test
    public void typeFilterLimitsTheBalanceLedgerToThatType() throws Exception {
        Activity ledger = ledger(WANG, false);
        // Only 商城消费 records remain; 80.00 + 180.00 = 260.00 spent in March.
        filterType(ledger, R.id.id_tv_right1, "商城消费");
        expect(ledger, false, "2019-03 收入 0.00 支出 260.00", "商城消费 2019-03-25 14:00:00 - 80.00",
                "商城消费 2019-03-12 10:05:00 - 180.00");
        filterType(ledger, R.id.id_tv_right1, "订单取消");
        expect(ledger, false, "2019-03 收入 180.00 支出 0.00", "商城订单取消 2019-03-14 09:30:00 + 180.00");

        // Reopening the popup shows the chosen type still selected and 全部 not, before 全部 restores
        // every record.
        tap(ledger.findViewById(R.id.id_tv_right1));
        assertTrue(AppRun.find(popup().getContentView(), "订单取消").isSelected());
        assertFalse(AppRun.find(popup().getContentView(), "全部").isSelected());
        tapText(popup().getContentView(), "全部");
        expect(ledger, true, "2019-06 收入 0.00 支出 550.00", "2019-05 收入 0.00 支出 275.00", "2019-04 收入 505.00 支出 0.00");
    }

    @Test
    public void searchFindsRecordsByKeyword() throws Exception {
        Activity ledger = ledger(WANG, false);
        tap(ledger.findViewById(R.id.id_tv_right));
        AdvanceSearchListActivity search = AppRun.waitForScreen(AdvanceSearchListActivity.class);
        assertEquals(0, rows(list(search)).size());

        SearchView box = search.findViewById(R.id.id_search);
        // Submitting the query runs the search; the keyword matches the records' titles.
        box.setQuery("商城", true);
        expect(search, false, "2019-03 收入 180.00 支出 260.00", "商城消费 2019-03-25 14:00:00 - 80.00",
                "商城订单取消 2019-03-14 09:30:00 + 180.00", "商城消费 2019-03-12 10:05:00 - 180.00");
        // An order number also finds its record.
        box.setQuery("JS201905200001", true);
        expect(search, false, "2019-05 收入 0.00 支出 275.00", "餐具结算 2019-05-20 10:30:00 - 275.00");

        // nothing found: the empty tip under a zero header, also on a later search
        for (String nothing : Arrays.asList("没有这条", "也没有")) {
            box.setQuery(nothing, true);
            expect(search, false, "本月 收入 0.00 支出 0.00");
            expectEmptyTip(search);
        }

        // the type filter, then the text cleared: every 餐具 record
        filterType(search, R.id.id_tv_right, "餐具");
        box.setQuery("", false);
        expect(search, true, "2019-06 收入 0.00 支出 550.00", "2019-05 收入 0.00 支出 275.00", "2019-04 收入 505.00 支出 0.00");
        assertEquals(View.GONE, search.findViewById(R.id.loadingView).getVisibility());

        // id_cancel finishes the search screen.
        tap(search.findViewById(R.id.id_cancel));
        assertTrue(search.isFinishing());
    }

    @Test
    public void datePickerLimitsTheLedgerToAMonthOrARangeOfDays() throws Exception {
        Activity ledger = ledger(WANG, false);
        pickMonth(ledger, "2019-03");
        expect(ledger, false, "2019-03 收入 180.00 支出 260.00", "商城消费 2019-03-25 14:00:00 - 80.00",
                "商城订单取消 2019-03-14 09:30:00 + 180.00", "商城消费 2019-03-12 10:05:00 - 180.00");

        TabTimeActivity picker = openPicker(ledger);
        // id_tv_day switches the picker to its day page, which has a start time view
        // (id_select_time) and an end one (id_select_time1) chosen by tapping.
        tap(picker.findViewById(R.id.id_tv_day));
        assertTrue(picker.findViewById(R.id.id_tv_day).isSelected());
        View days = page(picker, DayFragment.class);
        turnTo(days, R.id.id_select_time, "2019-01-01");
        tap(days.findViewById(R.id.id_select_time1));
        turnTo(days, R.id.id_select_time1, "2019-02-28");
        confirm(ledger, picker, days);
        // A day range shows start and end on two lines in its header; the range sums to 1500.00
        // received and 100.00 + 500.00 = 600.00 spent.
        expect(ledger, false, "2019-01-01\n2019-02-28 收入 1500.00 支出 600.00", "餐具结算 2019-02-28 17:20:00 - 100.00",
                "餐具结算 2019-01-31 17:30:00 - 500.00", "餐具押金退还 2019-01-15 09:00:00 + 1500.00");

        // 不限时间 lifts the date filter; the close area leaves it as it is
        picker = openPicker(ledger);
        View month = page(picker, MonthFragment.class);
        // id_ll_time is 不限时间; confirming it brings back the full three-month first page.
        tap(month.findViewById(R.id.id_ll_time));
        confirm(ledger, picker, month);
        expect(ledger, true, "2019-06 收入 0.00 支出 550.00", "2019-05 收入 0.00 支出 275.00", "2019-04 收入 505.00 支出 0.00");
        picker = openPicker(ledger);
        // Tapping id_layout_time finishes the picker without a result.
        tap(picker.findViewById(R.id.id_layout_time));
        assertTrue(picker.isFinishing());
    }

    @Test
    public void balanceRecordDetailShowsItsSettlementOrMallOrder() throws Exception {
        Activity ledger = ledger(WANG, false);
        AdvanceDetailActivity detail = tapRow(list(ledger), "2019-06-05 19:20:00", AdvanceDetailActivity.class);
        assertTrue(texts(detail.getWindow().getDecorView()).containsAll(Arrays.asList("明细详情", "洁净餐消", "- ", "400.00")));
        assertEquals(Arrays.asList("订单类型 餐具", "订单编号 JS201906050001", "支付时间 2019-06-05 19:20:00", "门店名称 老王家常菜（总店）",
                "餐厅账号 13800138000", "支付方式 余额支付", "付款人 王建国 · 店长", "配送员 张师傅"), rows(detail.findViewById(R.id.id_recycler)));

        // The March records are only on the second page, so more is loaded before tapping one.
        refresh(ledger, true);
        assertTrue(waitUntil(() -> list(ledger).getAdapter().getItemCount() == 16));
        detail = tapRow(list(ledger), "2019-03-14 09:30:00", AdvanceDetailActivity.class);
        assertTrue(texts(detail.getWindow().getDecorView()).containsAll(Arrays.asList("+ ", "180.00")));
        assertEquals(Arrays.asList("订单类型 一次性餐盒（500只）", "订单号 M201903120001", "支付时间 2019-03-14 09:30:00",
                "门店名称 老王家常菜（总店）", "餐厅账号 13800138000", "支付方式 余额支付"), rows(detail.findViewById(R.id.id_recycler)));

        // a record gone from the server meanwhile: refused with a toast, the failed state offers a reload
        server.data().ledger.removeIf(l -> l.id == 6);
        detail = tapRow(list(ledger), "2019-03-25 14:00:00", AdvanceDetailActivity.class);
        assertEquals("明细不存在", ShadowToast.getTextOfLatestToast());
        assertTrue(texts(detail.findViewById(R.id.loadingView)).contains(str(R.string.util_loading_failed)));
    }

    @Test
    public void coinLedgerHasItsOwnTypesAndLabels() throws Exception {
        WalletDetailActivity wallet = tapWallet(myTab(WANG));
        tap(wallet.findViewById(R.id.id_layout_wb));
        WbDetailActivity page = AppRun.waitForScreen(WbDetailActivity.class);
        assertTrue(texts(page.getWindow().getDecorView()).containsAll(Arrays.asList("碗币", "300.00", "洁净餐消", "明细")));
        // The coin page does not show the balance's label.
        assertFalse(texts(page.getWindow().getDecorView()).contains("账户余额"));
        tap(page.findViewById(R.id.id_wb));
        assertTrue(texts(popup().getContentView()).contains(str(R.string.tip_2)));

        tap(page.findViewById(R.id.id_tv_right));
        WbDetailListActivity ledger = loaded(AppRun.waitForScreen(WbDetailListActivity.class));
        // The coin ledger's headers use 获得 and 使用 in place of 收入 and 支出.
        expect(ledger, true, "2019-06 获得 0.00 使用 170.00", "2019-05 获得 540.50 使用 125.00", "2019-04 获得 40.00 使用 102.50");
        refresh(ledger, true);
        assertTrue(waitUntil(() -> rows(list(ledger), true).size() == 6));

        filterType(ledger, R.id.id_tv_right1, "扫码收碗币");
        expect(ledger, false, "2019-05 获得 465.50 使用 0.00", "扫码收碗币 2019-05-15 20:10:00 + 465.50",
                "2019-02 获得 300.00 使用 0.00", "扫码收碗币 2019-02-10 19:05:00 + 300.00",
                "2019-01 获得 500.00 使用 0.00", "扫码收碗币 2019-01-05 12:20:00 + 500.00");
        filterType(ledger, R.id.id_tv_right1, "碗币消费取消");
        expect(ledger, false, "2019-05 获得 30.00 使用 0.00", "碗币消费取消 2019-05-11 09:00:00 + 30.00");
        // Picking a month keeps the type filter; March has none of that type, leaving a zero
        // header and the empty tip.
        pickMonth(ledger, "2019-03");
        expect(ledger, false, "2019-03 获得 0.00 使用 0.00");
        expectEmptyTip(ledger);
    }

    @Test
    public void coinSearchTakesKeywordTypeAndMonth() throws Exception {
        Activity ledger = ledger(WANG, true);
        tap(ledger.findViewById(R.id.id_tv_right));
        WbDetailSearchListActivity search = AppRun.waitForScreen(WbDetailSearchListActivity.class);
        SearchView box = search.findViewById(R.id.id_search);
        box.setQuery("结算", true);
        expect(search, true, "2019-06 获得 0.00 使用 160.00", "2019-05 获得 0.00 使用 50.00", "2019-04 获得 40.00 使用 102.50");

        // The search keeps its keyword when a type is chosen, leaving only the single matching
        // credit.
        filterType(search, R.id.id_tv_right, "扫码取消");
        expect(search, false, "2019-04 获得 40.00 使用 0.00", "结算取消，碗币退回 2019-04-21 09:00:00 + 40.00");

        filterType(search, R.id.id_tv_right, "全部");
        pickMonth(search, "2019-05");
        expect(search, false, "2019-05 获得 0.00 使用 50.00", "餐具结算 2019-05-28 18:40:00 - 50.00");
        // A month with no records gives a zero header for that month and the empty tip.
        pickMonth(search, "2019-07");
        expect(search, false, "2019-07 获得 0.00 使用 0.00");
        expectEmptyTip(search);
    }

    @Test
    public void coinRecordDetailShowsSettlementMallOrCollectionCode() throws Exception {
        Activity ledger = ledger(WANG, true);
        // Loading more first so the older records tapped below are in the list.
        refresh(ledger, true);
        assertTrue(waitUntil(() -> rows(list(ledger), true).size() == 6));
        WbAdvanceDetailActivity detail = tapRow(list(ledger), "2019-05-15 20:10:00", WbAdvanceDetailActivity.class);
        assertTrue(texts(detail.getWindow().getDecorView()).containsAll(Arrays.asList("碗币明细详情", "王先生", "+ ", "465.50")));
        assertEquals(Arrays.asList("交易单号 SM201905150001", "交易时间 2019-05-15 20:10:00", "微信昵称 王先生", "收款方式 收碗币码",
                "碗币余额 520.00"), rows(detail.findViewById(R.id.id_recycler)));

        detail = tapRow(list(ledger), "2019-04-21 09:00:00", WbAdvanceDetailActivity.class);
        assertTrue(texts(detail.getWindow().getDecorView()).containsAll(Arrays.asList("洁净餐消", "+ ", "40.00")));
        assertEquals(Arrays.asList("订单编号 JS201904200001", "门店名称 老王家常菜（东门店）", "餐厅账号 13800138001", "支付方式 碗币支付"),
                rows(detail.findViewById(R.id.id_recycler)));

        detail = tapRow(list(ledger), "2019-05-20 10:00:00", WbAdvanceDetailActivity.class);
        assertTrue(texts(detail.getWindow().getDecorView()).containsAll(Arrays.asList("- ", "45.00")));
        assertEquals(Arrays.asList("订单号 M201905200001", "门店名称 老王家常菜（总店）", "餐厅账号 13800138000", "支付方式 先货后款"),
                rows(detail.findViewById(R.id.id_recycler)));

        // A collection-code record answered without its particulars shows the record's amount.
        detail.getWbDetail(new Gson().fromJson("{\"type\":1,\"orderType\":20,\"money\":12.5}", AdvanceDetailEntity.class));
        assertTrue(texts(detail.getWindow().getDecorView()).containsAll(Arrays.asList("+ ", "12.50")));
    }

    @Test
    public void emptyLedgersKeepTheirHeaderToPickADate() throws Exception {
        WalletDetailActivity wallet = tapWallet(myTab(LI));
        // The second account's balance is shown as 0.00.
        assertEquals("0.00", ((TextView) wallet.findViewById(R.id.id_tv_money)).getText().toString());
        // Runs once for the balance ledger and once for the coin ledger, each with its own header
        // labels.
        for (boolean coins : new boolean[]{false, true}) {
            Activity ledger = ledger(LI, coins);
            expect(ledger, false, coins ? "本月 获得 0.00 使用 0.00" : "本月 收入 0.00 支出 0.00");
            expectEmptyTip(ledger);
            assertNotNull(openPicker(ledger));
        }
    }
}
