/*
 * Robolectric tests that drive the delivery-order screens end to end against a StubServer. They
 * log an account in through AppRun, open Home, and tap tabs, rows and buttons. They then check
 * both the rendered texts and the server's Data records. Loading is asynchronous, so every check
 * after a tap or a refresh polls with waitUntil instead of asserting at once. Some tests change a
 * Data.DeliveryOrder directly, to act as a change made elsewhere, and check that a reload or a tap
 * reflects it. In the fixture, ids 16, 15 and 14 are the three waiting orders CK201906110001,
 * CK201906100001 and CK201906090001.
 */
package com.renvolix.restaurant.delivery;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.SearchView;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.renvolix.restaurant.AppRun;
import com.renvolix.restaurant.R;
import com.renvolix.restaurant.mvp.delivery.ui.activity.OrderDetailActivity;
import com.renvolix.restaurant.mvp.delivery.ui.activity.OrderSearchActivity;
import com.renvolix.restaurant.mvp.delivery.ui.activity.RejectActivity;
import com.renvolix.restaurant.mvp.delivery.ui.fragment.DelOrderFragment;
import com.renvolix.restaurant.mvp.delivery.ui.fragment.subfragment.TotalOrderFragment;
import com.renvolix.restaurant.mvp.home.ui.activity.HomeActivity;
import com.renvolix.restaurant.mvp.settlement.ui.fragment.SetOrderFragment;
import com.renvolix.restaurant.stub.Data;
import com.renvolix.restaurant.stub.StubServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static com.renvolix.restaurant.AppRun.count;
import static com.renvolix.restaurant.AppRun.hasText;
import static com.renvolix.restaurant.AppRun.list;
import static com.renvolix.restaurant.AppRun.orderNumbers;
import static com.renvolix.restaurant.AppRun.row;
import static com.renvolix.restaurant.AppRun.str;
import static com.renvolix.restaurant.AppRun.texts;
import static com.renvolix.restaurant.AppRun.toastIs;
import static com.renvolix.restaurant.AppRun.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The delivery orders: the Home delivery tab, search, confirm, reject and detail. */
@RunWith(RobolectricTestRunner.class)
public class DeliveryOrderTest {
    /**
     * Replaced in the last test, after the first server is stopped.
     */
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = AppRun.server();
    }

    /** The app from its launcher with the account's saved login, on the delivery tab of Home. */
    private HomeActivity homeOnDeliveryTab(String phone) throws Exception {
        // Tab 1 of Home is the delivery tab; the settlement test uses tab 2.
        return AppRun.homeOnTab(server, phone, 1);
    }

    /** Taps the status tab (0 全部, 1 待确认, 2 已驳回, 3 已确认) and waits for its list to load. */
    private static TotalOrderFragment statusTab(HomeActivity home, int index) {
        DelOrderFragment del = AppRun.fragment(home, DelOrderFragment.class);
        AppRun.tab(del.getView().findViewById(R.id.tabs), index).performClick();
        // A one-element array, because the lambda cannot assign a local. loadedPage stays null
        // until the tapped tab's page has loaded.
        Fragment[] page = new Fragment[1];
        assertTrue("the status tab loaded", waitUntil(() -> (page[0] = AppRun.loadedPage(del)) != null));
        return (TotalOrderFragment) page[0];
    }

    private Data.DeliveryOrder order(int id) {
        // Linear lookup in the server's data; an unknown id fails the test with the id in the
        // message.
        for (Data.DeliveryOrder o : server.data().deliveryOrders) {
            if (o.id == id) {
                return o;
            }
        }
        throw new AssertionError("no order " + id);
    }

    @Test
    public void statusTabsShowTheRestaurantsOrdersWithRefreshAndLoadMore() throws Exception {
        // The 13800138000 account sees this restaurant's orders; the last test's 13900139000
        // account sees a different set.
        HomeActivity home = homeOnDeliveryTab("13800138000");

        TotalOrderFragment all = statusTab(home, 0);
        ListView rows = list(all);
        // Paging: the first page has 10 rows, and one load-more adds 6 for 16 in all. A second
        // load-more gets an empty page, which shows load_end and leaves the count at 16.
        assertEquals(10, count(rows));
        List<String> first = texts(row(rows, 0));
        assertEquals("CK201906110001", first.get(0));
        // A row's texts include the status name, the delivery person, the count and the amount in
        // two-decimal form.
        assertTrue(first.toString(), first.containsAll(List.of("待确认", "王师傅", "20", "250.00")));
        BGARefreshLayout refresh = all.getView().findViewById(R.id.id_refresh_layout);
        refresh.beginLoadingMore();
        assertTrue(waitUntil(() -> count(rows) == 16));
        assertEquals("CK201905240001", orderNumbers(rows).get(15));
        assertTrue(texts(row(rows, 15)).contains("已完成"));
        // Waits for the first load-more to finish before starting the second.
        assertTrue(waitUntil(() -> !refresh.isLoadingMore()));
        refresh.beginLoadingMore();
        assertTrue("an empty page ends the list", waitUntil(() -> hasText(refresh, str(R.string.load_end))));
        assertEquals(16, count(rows));

        ListView toConfirm = list(statusTab(home, 1));
        // Only the waiting tab shows the pass/reject strip; the confirmed tab below hides it.
        assertEquals(List.of("CK201906110001", "CK201906100001", "CK201906090001"), orderNumbers(toConfirm));
        assertEquals(View.VISIBLE, row(toConfirm, 0).findViewById(R.id.id_layout_pass).getVisibility());
        assertEquals(List.of("CK201906080001", "CK201906070001"), orderNumbers(list(statusTab(home, 2))));
        TotalOrderFragment confirmed = statusTab(home, 3);
        assertEquals(List.of("CK201906060001", "CK201906050001"), orderNumbers(list(confirmed)));
        assertEquals(View.GONE, row(list(confirmed), 0).findViewById(R.id.id_layout_pass).getVisibility());

        // Order 14 (CK201906090001) is confirmed on the server only. The confirmed tab's list
        // changes only after its pull refresh, with the newer order first.
        order(14).state = Data.DeliveryOrder.CONFIRMED;
        ((BGARefreshLayout) confirmed.getView().findViewById(R.id.id_refresh_layout)).beginRefreshing();
        assertTrue("a pull shows the order confirmed meanwhile",
                waitUntil(() -> orderNumbers(list(confirmed)).equals(List.of("CK201906090001", "CK201906060001", "CK201906050001"))));
    }

    @Test
    public void confirmingARowMarksItReceivedAndReloadsTheList() throws Exception {
        HomeActivity home = homeOnDeliveryTab("13800138000");
        ListView rows = list(statusTab(home, 1));

        // Passes order 16, the first waiting row.
        row(rows, 0).findViewById(R.id.id_tv_pass).performClick();

        // Waits for the toast and for the reload to the two remaining rows together.
        assertTrue(waitUntil(() -> toastIs(str(R.string.confirm_delivery_complete)) && count(rows) == 2));
        assertEquals(List.of("CK201906100001", "CK201906090001"), orderNumbers(rows));
        Data.DeliveryOrder o = order(16);
        assertEquals(Data.DeliveryOrder.CONFIRMED, o.state);
        // The server records confirmType 1 and the confirming account's name and phone.
        assertEquals(Integer.valueOf(1), o.confirmType);
        assertEquals("王建国", o.checkUserName);
        assertEquals("13800138000", o.checkUserPhone);
    }

    @Test
    public void searchFindsOrdersByNumberPagesAndCancels() throws Exception {
        HomeActivity home = homeOnDeliveryTab("13800138000");
        home.findViewById(R.id.id_img_search).performClick();
        OrderSearchActivity search = AppRun.waitForScreen(OrderSearchActivity.class);
        SearchView box = search.findViewById(R.id.id_search_view);
        ListView rows = search.findViewById(R.id.id_listview);

        // A submitted lower-case query still matches the upper-case order numbers. The first page
        // has 10 rows, and one load-more adds the 11th, CK201906010001.
        box.setQuery("ck201906", true);
        assertTrue(waitUntil(() -> count(rows) == 10));
        assertEquals("CK201906110001", orderNumbers(rows).get(0));
        ((BGARefreshLayout) search.findViewById(R.id.id_refresh_layout)).beginLoadingMore();
        assertTrue(waitUntil(() -> count(rows) == 11));
        assertEquals("CK201906010001", orderNumbers(rows).get(10));

        // A new query replaces the rows, and "0608" matches the middle of a number.
        box.setQuery("0608", true);
        assertTrue(waitUntil(() -> count(rows) == 1));
        assertEquals(List.of("CK201906080001"), orderNumbers(rows));
        assertEquals(View.GONE, search.findViewById(R.id.id_empty_layout).getVisibility());

        search.findViewById(R.id.id_tv_cancel).performClick();
        // Cancel closes the search screen.
        assertTrue(waitUntil(search::isFinishing));
    }

    @Test
    public void searchRulesEmptyQueryNoMatchAndOtherRestaurantsOrders() throws Exception {
        HomeActivity home = homeOnDeliveryTab("13800138000");
        home.findViewById(R.id.id_img_search).performClick();
        OrderSearchActivity search = AppRun.waitForScreen(OrderSearchActivity.class);
        SearchView box = search.findViewById(R.id.id_search_view);
        ListView rows = search.findViewById(R.id.id_listview);
        // Loads one row first, so the next step can show the old rows being cleared.
        box.setQuery("20190605", true);
        assertTrue(waitUntil(() -> count(rows) == 1));

        // submit is false, so the empty text is searched only when the pull refresh runs. The
        // screen then shows a toast and clears the list.
        box.setQuery("", false);
        ((BGARefreshLayout) search.findViewById(R.id.id_refresh_layout)).beginRefreshing();
        assertTrue(toastIs(str(R.string.order_search_notice_empty)));
        assertEquals("the old rows are cleared", 0, count(rows));

        // Another restaurant's order number finds nothing and shows the empty layout.
        box.setQuery("CK201906100101", true);
        assertTrue("another restaurant's order is not found",
                waitUntil(() -> search.findViewById(R.id.id_empty_layout).getVisibility() == View.VISIBLE));
        assertEquals(0, count(rows));
    }

    @Test
    public void rejectingWithAReasonRefreshesTheListsAndGoesBackToTheDeliveryTab() throws Exception {
        HomeActivity home = homeOnDeliveryTab("13800138000");
        // Opens the all tab first, so its list exists and can be checked after the reject.
        ListView allRows = list(statusTab(home, 0));
        ListView rows = list(statusTab(home, 1));
        // Rejects order 15, the second waiting row.
        row(rows, 1).findViewById(R.id.id_tv_reject).performClick();
        RejectActivity reject = AppRun.waitForScreen(RejectActivity.class);
        EditText reason = reject.findViewById(R.id.id_content);

        // The server checks the reason. An empty reason and a 51-character one are each refused
        // with a message, the screen stays open and the order stays waiting.
        reason.setText("");
        reject.findViewById(R.id.id_tv_commit).performClick();
        assertTrue("the server wants a reason", waitUntil(() -> toastIs("请填写驳回理由")));
        // new String(new char[51]) gives 51 NUL characters, each replaced by the same character,
        // which is one more than the 50 limit.
        reason.setText(new String(new char[51]).replace('\0', '多'));
        reject.findViewById(R.id.id_tv_commit).performClick();
        assertTrue(waitUntil(() -> toastIs("驳回理由不能超过50个字")));
        assertFalse(reject.isFinishing());
        assertEquals(Data.DeliveryOrder.TO_CONFIRM, order(15).state);

        reason.setText("少了5套儿童餐具");
        reject.findViewById(R.id.id_tv_commit).performClick();

        // On success the screen shows a toast, finishes and starts Home with pages 1, the delivery
        // tab.
        assertTrue(waitUntil(() -> toastIs(str(R.string.reject_success)) && reject.isFinishing()));
        Intent back = AppRun.nextStarted();
        assertEquals(HomeActivity.class.getName(), back.getComponent().getClassName());
        assertEquals(1, back.getIntExtra("pages", -1));
        assertEquals(Data.DeliveryOrder.REJECTED, order(15).state);
        assertEquals("少了5套儿童餐具", order(15).failCause);
        assertTrue("delivery_confirm_update reloads the lists",
                waitUntil(() -> orderNumbers(rows).equals(List.of("CK201906110001", "CK201906090001"))
                        && texts(row(allRows, 1)).contains("已驳回")));
    }

    @Test
    public void detailOpensFromTheRowAndShowsTheOrder() throws Exception {
        HomeActivity home = homeOnDeliveryTab("13800138000");
        // In tab 3, row 1 is CK201906050001.
        ListView rows = list(statusTab(home, 3));

        row(rows, 1).performClick();
        OrderDetailActivity detail = AppRun.waitForScreen(OrderDetailActivity.class);

        // The loading view hides once the detail has arrived.
        assertTrue(waitUntil(() -> detail.findViewById(R.id.loadingView).getVisibility() == View.GONE));
        List<String> seen = texts(detail.getWindow().getDecorView());
        // The values are checked only as visible texts anywhere in the window, in no particular
        // order.
        assertTrue(seen.toString(), seen.containsAll(List.of(str(R.string.delivery_order_detail), "250.00",
                "CK201906050001", "2019-06-05 09:20:00", "20", "标准餐具四件套", "12.50元/箱", "22/0", "150", "张师傅")));
        assertEquals("no confirm row before the settlement is done", View.GONE,
                detail.findViewById(R.id.id_layout_rest_confirm).getVisibility());
    }

    @Test
    public void detailOpensFromASettlementsOutOrderRow() throws Exception {
        // Tab 2 is the settlement tab. The visible child page of SetOrderFragment holds the
        // settlement rows.
        HomeActivity home = AppRun.homeOnTab(server, "13800138000", 2);
        ListView[] settlements = new ListView[1];
        assertTrue(waitUntil(() -> {
            for (Fragment f : home.getSupportFragmentManager().getFragments()) {
                if (f instanceof SetOrderFragment) {
                    for (Fragment page : f.getChildFragmentManager().getFragments()) {
                        // Only the page the user sees is used, found through getUserVisibleHint.
                        if (page.getUserVisibleHint() && page.getView() != null) {
                            settlements[0] = page.getView().findViewById(R.id.id_recyclerView);
                        }
                    }
                }
            }
            return settlements[0] != null && count(settlements[0]) > 0;
        }));
        // Taps the row whose texts include settlement JS201906050001.
        for (int i = 0; i < count(settlements[0]); i++) {
            View row = row(settlements[0], i);
            if (texts(row).contains("JS201906050001")) {
                row.performClick();
            }
        }
        // The settlement screen's OrderDetailActivity is a different class from the delivery one
        // imported above, hence the full name.
        Activity settlement = AppRun.waitForScreen(com.renvolix.restaurant.mvp.settlement.ui.activity.OrderDetailActivity.class);
        ViewGroup outs = settlement.findViewById(R.id.id_layout_del_list);
        // Settlement JS201906050001 lists two out orders.
        assertTrue(waitUntil(() -> outs.getChildCount() == 2));

        // The first out order's more link opens the delivery detail for CK201905240001: a
        // completed order whose settlement is done, with the sign layout hidden.
        outs.getChildAt(0).findViewById(R.id.id_layout_more).performClick();
        OrderDetailActivity detail = AppRun.waitForScreen(OrderDetailActivity.class);

        assertTrue(waitUntil(() -> texts(detail.getWindow().getDecorView()).contains("CK201905240001")));
        assertTrue(texts(detail.getWindow().getDecorView()).containsAll(List.of("已完成", "结算已完成", "王建国·店长", "250.00")));
        assertEquals(View.GONE, detail.findViewById(R.id.id_layout_sign).getVisibility());
    }

    @Test
    public void detailBannerAndConfirmerFollowTheSettlementState() throws Exception {
        // The detail screens are launched directly, so only the saved login is needed.
        AppRun.saveLogin(server, "13800138000");
        // Each case holds an order id, its state text and the banner text expected for that
        // settlement state.
        String[][] cases = {
                {"9", "待结算", "配送单已确认，等待结算"},
                {"8", "结算中", "结算单处理中"},
                {"3", "已完成", "暂无签名"},
        };
        for (String[] c : cases) {
            Activity detail = AppRun.launch(new Intent(AppRun.app(), OrderDetailActivity.class)
                    .putExtra("id", Integer.parseInt(c[0])));
            assertTrue(waitUntil(() -> texts(detail.getWindow().getDecorView()).contains(c[1])));
            assertTrue(c[0] + ": " + texts(detail.getWindow().getDecorView()),
                    texts(detail.getWindow().getDecorView()).contains(c[2]));
        }
        // Order 11 has items priced per set and no delivery person phone, so the phone icon only
        // shows a toast.
        Activity detail = AppRun.launch(new Intent(AppRun.app(), OrderDetailActivity.class).putExtra("id", 11));
        assertTrue(waitUntil(() -> texts(detail.getWindow().getDecorView()).contains("儿童餐具")));
        assertTrue("priced by the set", texts(detail.getWindow().getDecorView()).containsAll(List.of("12.50元/套", "15.00元/套")));
        detail.findViewById(R.id.id_img_del_person_phone).performClick();
        assertTrue(toastIs(str(R.string.delivery_no_phone)));

        // Without an id extra, the screen shows the params_error toast.
        AppRun.launch(new Intent(AppRun.app(), OrderDetailActivity.class));
        assertTrue(toastIs(str(R.string.params_error)));
        // Order 17 belongs to another restaurant. The server reports that it does not exist, and
        // the loading view shows the failed state.
        Activity other = AppRun.launch(new Intent(AppRun.app(), OrderDetailActivity.class).putExtra("id", 17));
        assertTrue("another restaurant's order is refused", waitUntil(() -> toastIs("配送单不存在")
                && texts(other.findViewById(R.id.loadingView)).contains(str(R.string.util_loading_failed))));
    }

    @Test
    public void listErrorsEmptyTabFailedLoadAndAnOrderHandledMeanwhile() throws Exception {
        // This account's rejected tab is empty, and its waiting tab has one order, 18.
        HomeActivity home = homeOnDeliveryTab("13900139000");
        TotalOrderFragment rejected = statusTab(home, 2);
        assertTrue(texts(rejected.getView().findViewById(R.id.loadingView)).contains(str(R.string.order_empty)));

        TotalOrderFragment toConfirm = statusTab(home, 1);
        ListView rows = list(toConfirm);
        assertEquals(1, count(rows));
        View button = row(rows, 0).findViewById(R.id.id_tv_pass);
        // Order 18 is confirmed on the server after its row is shown, so tapping pass gets the
        // server's refusal.
        order(18).state = Data.DeliveryOrder.CONFIRMED;
        button.performClick();
        assertTrue(waitUntil(() -> toastIs("该配送单已处理，不能再确认或驳回")));

        // With the server stopped, a failed load-more only shows a toast and keeps the rows, while
        // a failed refresh shows the failed state.
        server.stop();
        BGARefreshLayout refresh = toConfirm.getView().findViewById(R.id.id_refresh_layout);
        View loading = toConfirm.getView().findViewById(R.id.loadingView);
        refresh.beginLoadingMore();
        assertTrue(waitUntil(() -> toastIs("网络连接失败，请稍后重试") && !refresh.isLoadingMore()));
        assertEquals("a failed load-more keeps the rows", View.GONE, loading.getVisibility());
        refresh.beginRefreshing();
        assertTrue("a failed refresh shows the failed state",
                waitUntil(() -> texts(loading).contains(str(R.string.util_loading_failed))));

        // Starts a new server and saves the login for it before tapping the failed state, which
        // reloads the single row.
        server = AppRun.server();
        AppRun.saveLogin(server, "13900139000");
        loading.performClick();
        assertTrue("tapping the failed state reloads", waitUntil(() -> loading.getVisibility() == View.GONE && count(rows) == 1));
    }
}
