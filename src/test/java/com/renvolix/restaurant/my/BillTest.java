/*
 * Checks the 我的账单 screens against the stub's bills: the month-grouped list with paging, refresh
 * and its empty and failed states, the search screen, and the detail of one bill. Rows are
 * compared as flattened text from MyRun.rows, built with the month and bill helpers so that
 * expected rows read like the screen. Each test opens the list from the 我的 tab through
 * openBillList. Failure cases reset the stub to drop the session, then log in again with
 * AppRun.saveLogin and tap the loading view to reload.
 */
package com.renvolix.restaurant.my;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.SearchView;

import com.renvolix.restaurant.AppRun;
import com.renvolix.restaurant.R;
import com.renvolix.restaurant.mvp.login.ui.activity.LoginSmsActivity;
import com.renvolix.restaurant.mvp.my.bill.ui.activity.BillDetailActivity;
import com.renvolix.restaurant.mvp.my.bill.ui.activity.BillListActivity;
import com.renvolix.restaurant.mvp.my.bill.ui.activity.BillSearchListActivity;
import com.renvolix.restaurant.stub.Data;
import com.renvolix.restaurant.stub.StubServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import static com.renvolix.restaurant.AppRun.text;
import static com.renvolix.restaurant.my.MyRun.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** 我的账单: the bills grouped by month, the search, and one bill's detail. */
@RunWith(RobolectricTestRunner.class)
public class BillTest {
    /**
     * The first page as the list shows it: each month header followed by its bills, eight rows in
     * all. A month's totals are the sums of its bills, so the top month's cash is 1200.00 + 275.00
     * = 1475.00 and its 碗币 is 50.00 + 0.00 = 50.00.
     */
    private static final List<String> FIRST_PAGE = Arrays.asList(
            month("2019年05月", "1475.00", "50.00"),
            bill("总店", "2019-05-28 18:30:00", "1200.00", "50.00"),
            bill("东门店", "2019-05-20 10:00:00", "275.00", "0.00"),
            month("2019年04月", "500.00", "62.50"),
            bill("总店", "2019-04-30 17:45:00", "500.00", "62.50"),
            month("2019年03月", "0.00", "575.00"),
            bill("总店", "2019-03-31 16:30:00", "0.00", "575.00"),
            bill("东门店", "2019-03-15 11:20:00", "0.00", "0.00"));

    private StubServer server;

    /**
     * A flattened month header row: the month name, then its cash total and its 碗币 total.
     */
    private static String month(String name, String cash, String wb) {
        return name + " 现金 - " + cash + " 碗币 - " + wb;
    }

    /**
     * A flattened bill row: the restaurant with the shop in full-width brackets, then the time,
     * the cash and the 碗币.
     */
    private static String bill(String shop, String time, String cash, String wb) {
        return "老王家常菜（" + shop + "） " + time + " 现金 - " + cash + " 碗币 - " + wb;
    }

    @Before
    public void setUp() throws Exception {
        server = AppRun.server();
    }

    private BillListActivity openBillList() throws Exception {
        MyRun.tap(MyRun.openMyTab(server), "我的账单");
        BillListActivity list = AppRun.waitForScreen(BillListActivity.class);
        // The wait's result is not asserted, so a list that ends in an empty or failed state still
        // returns after the wait, and the test can check it.
        AppRun.waitUntil(() -> loading(list).getVisibility() != View.VISIBLE);
        return list;
    }

    private static RecyclerView recycler(Activity a) {
        return a.findViewById(R.id.id_recyclerView);
    }

    private static View loading(Activity a) {
        return a.findViewById(R.id.loadingView);
    }

    private static BGARefreshLayout refresh(Activity a) {
        return a.findViewById(R.id.id_refresh_layout);
    }

    private static void tapRow(Activity a, int position) {
        // A row's view exists only once the RecyclerView has laid it out, so this waits for the
        // holder before tapping its item view.
        AppRun.waitUntil(() -> recycler(a).findViewHolderForAdapterPosition(position) != null);
        AppRun.tap(recycler(a).findViewHolderForAdapterPosition(position).itemView);
    }

    private static void scrollToEnd(ListView list) {
        // Selecting the last item brings the end of the list into view, then the app settles for
        // 200 ms before the test looks for text there.
        list.setSelection(list.getCount() - 1);
        AppRun.settle(200);
    }

    @Test
    public void billListShowsTheMonthsWithTheirTotalsPageByPage() throws Exception {
        BillListActivity list = openBillList();
        assertEquals(FIRST_PAGE, rows(recycler(list)));
        // The right-hand title action, which opens the search, shows on the list.
        assertEquals(View.VISIBLE, list.findViewById(R.id.id_tv_right1).getVisibility());

        // The second page adds four rows, taking the list from eight to twelve.
        refresh(list).beginLoadingMore();
        assertTrue(AppRun.waitUntil(() -> rows(recycler(list)).size() == 12));
        assertEquals(Arrays.asList(month("2019年02月", "100.00", "20.00"),
                bill("总店", "2019-02-28 17:00:00", "100.00", "20.00"),
                month("2019年01月", "500.00", "88.00"),
                bill("总店", "2019-01-31 17:10:00", "500.00", "88.00")), rows(recycler(list)).subList(8, 12));
        assertTrue(AppRun.waitUntil(() -> !refresh(list).isLoadingMore()));

        // A third load-more adds nothing and shows 没有更多了.
        refresh(list).beginLoadingMore();
        assertTrue(AppRun.waitUntil(() -> !refresh(list).isLoadingMore()));
        assertTrue(AppRun.hasText(refresh(list), "没有更多了"));
        assertEquals(12, rows(recycler(list)).size());

        // Refreshing starts again from page one, so the twelve rows become the first eight again.
        refresh(list).beginRefreshing();
        assertTrue(AppRun.waitUntil(() -> refresh(list).getCurrentRefreshStatus() == BGARefreshLayout.RefreshStatus.IDLE));
        assertEquals(FIRST_PAGE, rows(recycler(list)));
    }

    @Test
    public void billListShowsEmptyAndFailedStatesAndReloads() throws Exception {
        // With no bills on the stub, the loading view shows 暂无账单 instead of rows.
        server.data().bills.clear();
        BillListActivity list = openBillList();
        assertEquals(Arrays.asList("暂无账单"), AppRun.texts(loading(list)));

        server.reset(); // the bills are back, and the session is gone
        refresh(list).beginRefreshing();
        // The refused session shows 加载失败, raises the expired-login toast and starts SMS login.
        assertTrue(AppRun.waitUntil(() -> AppRun.texts(loading(list)).contains("加载失败")));
        assertEquals("登录已失效，请重新登录", ShadowToast.getTextOfLatestToast());
        assertEquals(LoginSmsActivity.class.getName(), AppRun.nextStarted().getComponent().getClassName());

        AppRun.saveLogin(server, "13800138000");
        // Once the login is back, tapping the failed state reloads the list.
        AppRun.tap(loading(list));
        assertTrue(AppRun.waitUntil(() -> loading(list).getVisibility() != View.VISIBLE));
        assertEquals(FIRST_PAGE, rows(recycler(list)));
    }

    @Test
    public void billSearchFindsTheMatchingBillsAndOpensOne() throws Exception {
        BillListActivity list = openBillList();
        AppRun.tap(list, R.id.id_tv_right1);
        BillSearchListActivity search = AppRun.waitForScreen(BillSearchListActivity.class);
        AppRun.settle(300);
        assertEquals(null, recycler(search).getAdapter()); // nothing loads before a search

        ((SearchView) search.findViewById(R.id.id_search)).setQuery("东门店", true);
        // The adapter is set only when a search result arrives.
        assertTrue(AppRun.waitUntil(() -> recycler(search).getAdapter() != null));
        // Only matching bills are listed, and the month totals are recomputed from them: the top
        // month's cash here is 275.00, against 1475.00 in the full list.
        assertEquals(Arrays.asList(month("2019年05月", "275.00", "0.00"),
                bill("东门店", "2019-05-20 10:00:00", "275.00", "0.00"),
                month("2019年03月", "0.00", "0.00"),
                bill("东门店", "2019-03-15 11:20:00", "0.00", "0.00")), rows(recycler(search)));

        // Rows alternate month header and bill, so row 3 is the second matching bill. The intent
        // carries that bill's id under "id".
        tapRow(search, 3);
        Intent detail = AppRun.nextStarted();
        assertEquals(BillDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(5, detail.getIntExtra("id", 0));

        AppRun.tap(search, R.id.id_cancel);
        assertTrue(search.isFinishing());
    }

    @Test
    public void billSearchShowsNoMatchClearsOnAnEmptyPullAndRecoversFromAFailure() throws Exception {
        BillListActivity list = openBillList();
        AppRun.tap(list, R.id.id_tv_right1);
        BillSearchListActivity search = AppRun.waitForScreen(BillSearchListActivity.class);
        SearchView box = search.findViewById(R.id.id_search);

        // A query that matches no bill shows 暂无账单.
        box.setQuery("无此单号", true);
        assertTrue(AppRun.waitUntil(() -> AppRun.texts(loading(search)).contains("暂无账单")));

        box.setQuery("JS201904", true);
        // Two rows: one month header and its single bill.
        assertTrue(AppRun.waitUntil(() -> rows(recycler(search)).size() == 2));

        // Clearing the box without submitting, then refreshing, empties the list instead of
        // loading every bill.
        box.setQuery("", false);
        refresh(search).beginRefreshing();
        assertTrue(AppRun.waitUntil(() -> refresh(search).getCurrentRefreshStatus() == BGARefreshLayout.RefreshStatus.IDLE));
        assertEquals(0, recycler(search).getChildCount());

        server.reset(); // the session is gone
        box.setQuery("JS201904", true);
        assertTrue(AppRun.waitUntil(() -> AppRun.texts(loading(search)).contains("加载失败")));
        // After the failure, the refresh indicator must be back to idle.
        assertEquals(BGARefreshLayout.RefreshStatus.IDLE, refresh(search).getCurrentRefreshStatus());

        AppRun.saveLogin(server, "13800138000");
        // Tapping the failed state repeats the last query.
        AppRun.tap(loading(search));
        assertTrue(AppRun.waitUntil(() -> loading(search).getVisibility() != View.VISIBLE));
        assertEquals(Arrays.asList(month("2019年04月", "500.00", "62.50"),
                bill("总店", "2019-04-30 17:45:00", "500.00", "62.50")), rows(recycler(search)));

        // A failed load-more gives its page back, so the next one brings it.
        box.setQuery("JS2019", true);
        // Eight rows is one full page.
        assertTrue(AppRun.waitUntil(() -> rows(recycler(search)).size() == 8));
        server.reset();
        refresh(search).beginLoadingMore();
        assertTrue(AppRun.waitUntil(() -> AppRun.texts(loading(search)).contains("加载失败")));
        assertTrue(AppRun.waitUntil(() -> !refresh(search).isLoadingMore()));
        AppRun.saveLogin(server, "13800138000");
        refresh(search).beginLoadingMore();
        // The retried load-more brings the second page, so row 8 is the month that follows the
        // first page, just as in the full list.
        assertTrue(AppRun.waitUntil(() -> rows(recycler(search)).size() == 12));
        assertEquals(month("2019年02月", "100.00", "20.00"), rows(recycler(search)).get(8));
    }

    @Test
    public void billDetailShowsTheSettlementAndExpandsItsDeliveries() throws Exception {
        BillListActivity list = openBillList();
        // Row 0 is the month header, so row 1 is the first bill.
        tapRow(list, 1);
        BillDetailActivity detail = AppRun.waitForScreen(BillDetailActivity.class);
        assertTrue(AppRun.waitUntil(() -> loading(detail).getVisibility() != View.VISIBLE));
        View screen = detail.getWindow().getDecorView();
        assertEquals("账单详情", text(screen, R.id.id_title));
        ListView outs = detail.findViewById(R.id.id_listview);
        // Adapter position 0 is the header item: the settlement summary followed by the column
        // titles, flattened by MyRun.line.
        assertEquals("老王家常菜（总店） 碗币 - 50.00 现金 - 1200.00 回收 98 送达 100 订单编号 JS201905280001 "
                + "入库单号 RK201905280001 时间 2019-05-28 18:30:00 配送员 张师傅 联系电话 13911112222 餐具类型 标准餐具四件套 "
                + "餐具单价 12.50元/箱 现金 1200.00元 碗币 50.00 送达数 100 回收数 98 接单时间 订单号 数量",
                MyRun.line(outs.getAdapter().getView(0, null, outs)));
        // Only three deliveries show until the list is expanded.
        assertEquals(Arrays.asList("2019-05-24 09:12:00 CK201905240001 20", "2019-05-25 09:05:00 CK201905250001 18",
                "2019-05-26 09:20:00 CK201905260001 22"), rows(outs));

        // The expand toggle is found by its text at the end of the list, so the list is scrolled
        // there first.
        scrollToEnd(outs);
        MyRun.tap(screen, "展开明细");
        assertEquals(5, rows(outs).size());
        assertEquals("2019-05-28 09:01:00 CK201905280001 21", rows(outs).get(4));
        scrollToEnd(outs);
        MyRun.tap(screen, "收起明细");
        assertEquals(3, rows(outs).size());
    }

    @Test
    public void billDetailFailsForABillTheServerNoLongerHasAndReloads() throws Exception {
        BillListActivity list = openBillList();
        // Removed from the stub after the list loaded, so the list still shows the bill but the
        // detail request fails with 账单不存在.
        Data.Bill bill = server.data().bills.remove(0);
        tapRow(list, 1);
        BillDetailActivity detail = AppRun.waitForScreen(BillDetailActivity.class);
        assertTrue(AppRun.waitUntil(() -> AppRun.texts(loading(detail)).contains("加载失败")));
        assertEquals("账单不存在", ShadowToast.getTextOfLatestToast());

        server.data().bills.add(bill);
        // With the bill back on the stub, tapping the failed state reloads the detail.
        AppRun.tap(loading(detail));
        assertTrue(AppRun.waitUntil(() -> loading(detail).getVisibility() != View.VISIBLE));
        assertEquals("JS201905280001", text(detail.getWindow().getDecorView(), R.id.id_tv_order));
    }
}
