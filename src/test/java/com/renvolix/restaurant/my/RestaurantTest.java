/*
 * Robolectric tests of the 我的餐厅 screen and the tableware-type screens, run against the stub
 * server's first restaurant. They reach the record through the 我的 tab and open the tableware list
 * from its row 6. Rows are rebuilt from the adapters and compared as joined text, and changes are
 * checked in the server data. Edit and add results are passed back to the list with
 * AppRun.returnResult. The form tests also follow the form's field checks in order and the
 * server's refusal of a type that already exists.
 */
package com.renvolix.restaurant.my;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.renvolix.restaurant.AppRun;
import com.renvolix.restaurant.R;
import com.renvolix.restaurant.mvp.my.restaurant.entity.RestaurantEntity;
import com.renvolix.restaurant.mvp.my.restaurant.entity.TablewareTypeEntity;
import com.renvolix.restaurant.mvp.my.restaurant.ui.activity.RestDetailActivity;
import com.renvolix.restaurant.mvp.my.restaurant.ui.activity.TablewareAddActivity;
import com.renvolix.restaurant.mvp.my.restaurant.ui.activity.TablewareListActivity;
import com.renvolix.restaurant.mvp.my.setting.company.ui.activity.CompanyDetailActivity;
import com.renvolix.restaurant.stub.Data;
import com.renvolix.restaurant.stub.StubServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static com.renvolix.restaurant.AppRun.text;
import static com.renvolix.restaurant.AppRun.type;
import static com.renvolix.restaurant.my.MyRun.dialog;
import static com.renvolix.restaurant.my.MyRun.rows;
import static com.renvolix.restaurant.my.MyRun.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** 我的餐厅: the restaurant's record, its tableware types, adding, editing and deleting one. */
@RunWith(RobolectricTestRunner.class)
public class RestaurantTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        // A server from AppRun is fetched before each test; its seed supplies the restaurant, the
        // types and the company.
        server = AppRun.server();
    }

    private static String tbRow(String n, String type, String price, String count, String have) {
        // Builds the joined text MyRun.line gives for one row. For example, tbRow("二", "儿童餐具",
        // "15.00", "30", "暂无") gives "餐具类型二 删除 餐具类型 儿童餐具 餐具价格(元/箱) 15.00 提供餐具数(箱) 30 拥有餐具数(箱) 暂无".
        return "餐具类型" + n + " 删除 餐具类型 " + type + " 餐具价格(元/箱) " + price + " 提供餐具数(箱) " + count + " 拥有餐具数(箱) " + have;
    }

    private RestDetailActivity openRestaurant() throws Exception {
        tap(MyRun.openMyTab(server), "我的餐厅");
        RestDetailActivity rest = AppRun.waitForScreen(RestDetailActivity.class);
        // The result of waitUntil is not asserted here; callers check the rows themselves.
        AppRun.waitUntil(() -> rest.findViewById(R.id.loadingView).getVisibility() != View.VISIBLE);
        return rest;
    }

    private TablewareListActivity openTableware() throws Exception {
        RestDetailActivity rest = openRestaurant();
        // Position 6 is the 餐具类型 row. The address takes rows 4 and 5, as the first test's list
        // shows.
        tapRow(rest.findViewById(R.id.id_listview), 6);
        return AppRun.waitForScreen(TablewareListActivity.class);
    }

    /** The row's view as the list's adapter makes it, tapped where the person taps (the row, or a view of it). */
    private static void tapRow(ListView list, int position, int... part) {
        // A fresh row view is built from the unwrapped adapter rather than the one on screen. Only
        // part[0] is used, to tap a view inside the row such as its delete button.
        View row = MyRun.adapter(list).getView(position, null, list);
        AppRun.tap(part.length == 0 ? row : row.findViewById(part[0]));
    }

    /** Waits for the screen to close after a save (the app submits 700 ms after its tip dialog shows). */
    private static void waitForFinish(Activity a) {
        // Polls isFinishing, since the save goes out after the tip dialog's delay.
        assertTrue(AppRun.waitUntil(a::isFinishing));
    }

    private Data.RestTableware serverType(String name) {
        // Searches only the first restaurant's types by name; null means no such type, which the
        // delete test relies on.
        for (Data.RestTableware t : server.data().restaurants.get(0).types) {
            if (t.tbTypeName.equals(name)) {
                return t;
            }
        }
        return null;
    }

    @Test
    public void restaurantScreenShowsItsRecordAndOpensTablewareAndCompany() throws Exception {
        RestDetailActivity rest = openRestaurant();
        assertEquals("餐厅信息", text(rest.getWindow().getDecorView(), R.id.id_title));
        ListView list = rest.findViewById(R.id.id_listview);
        // Rows in order: the phone is grouped 3-4-4, the address spans two rows, row 6 shows the
        // type count 3, and row 8 is the company.
        assertEquals(Arrays.asList("餐厅简称 老王家常菜（总店）", "餐厅编号 CT0001", "手机号 138 0013 8000", "负责人 王建国",
                "餐厅地址 浙江省 杭州市 西湖区", "文三路100号", "餐具类型 3 查看", "结算方式 月结", "所属餐消 洁净餐消"), rows(list));

        tapRow(list, 6);
        Intent tableware = AppRun.nextStarted();
        assertEquals(TablewareListActivity.class.getName(), tableware.getComponent().getClassName());
        // The restBean extra carries the restaurant record with all 3 of its types.
        assertEquals(3, ((RestaurantEntity) tableware.getSerializableExtra("restBean")).getTypes().size());
        tapRow(list, 8);
        assertEquals(CompanyDetailActivity.class.getName(), AppRun.nextStarted().getComponent().getClassName());
    }

    @Test
    public void restaurantScreenFailsWithoutARestaurantAndReloads() throws Exception {
        List<Data.Restaurant> mine = new ArrayList<>();
        for (Data.Restaurant r : server.data().restaurants) {
            // accountId is checked for null before it is unboxed in the == 1 test.
            if (r.accountId != null && r.accountId == 1) {
                // Detaching every restaurant of account 1 leaves the screen nothing to show; the
                // list keeps them so they can be reattached.
                r.accountId = null;
                mine.add(r);
            }
        }
        tap(MyRun.openMyTab(server), "我的餐厅");
        RestDetailActivity rest = AppRun.waitForScreen(RestDetailActivity.class);
        View loading = rest.findViewById(R.id.loadingView);
        assertTrue(AppRun.waitUntil(() -> AppRun.texts(loading).contains("加载失败")));
        assertEquals("暂无门店信息", ShadowToast.getTextOfLatestToast());

        // Reattaching them makes a tap on the failed loading view load the record again.
        mine.forEach(r -> r.accountId = 1);
        AppRun.tap(loading);
        assertTrue(AppRun.waitUntil(() -> loading.getVisibility() != View.VISIBLE));
        assertEquals("餐厅简称 老王家常菜（总店）", rows((ListView) rest.findViewById(R.id.id_listview)).get(0));
    }

    @Test
    public void tablewareListShowsTheTypesDeletesOneAndHandsTheListBack() throws Exception {
        TablewareListActivity tableware = openTableware();
        ListView list = tableware.findViewById(R.id.listView);
        // A missing owned count shows 暂无, while a zero shows 0, as 火锅套装 does.
        assertEquals(Arrays.asList(
                tbRow("一", "标准餐具四件套", "12.50", "200", "150"),
                tbRow("二", "儿童餐具", "15.00", "30", "暂无"),
                tbRow("三", "火锅套装", "20.00", "50", "0")), rows(list));

        // Deletes row 1 through its delete button. The remaining rows are renumbered, so 火锅套装
        // becomes 二.
        tapRow(list, 1, R.id.id_delete);
        assertTrue(AppRun.waitUntil(() -> rows(list).size() == 2));
        assertNull(serverType("儿童餐具"));
        assertTrue(rows(list).get(1).startsWith("餐具类型二 删除 餐具类型 火锅套装"));

        // Going back returns RESULT_OK with the shortened list of 2 in the list extra.
        tableware.onBackPressed();
        assertEquals(Activity.RESULT_OK, shadowOf(tableware).getResultCode());
        assertEquals(2, ((List<?>) shadowOf(tableware).getResultIntent().getSerializableExtra("list")).size());
    }

    @Test
    public void editingATablewareTypeKeepsItsRemainingCount() throws Exception {
        TablewareListActivity tableware = openTableware();
        ListView list = tableware.findViewById(R.id.listView);
        // Tapping the row's id_layout_sub part opens the type in edit mode, titled 修改餐具类型.
        tapRow(list, 0, R.id.id_layout_sub);
        TablewareAddActivity edit = AppRun.waitForScreen(TablewareAddActivity.class);
        View screen = edit.getWindow().getDecorView();
        assertEquals("修改餐具类型", text(screen, R.id.id_title));
        assertEquals(Arrays.asList("标准餐具四件套", "12.50", "200", "150"), Arrays.asList(text(screen, R.id.id_tb_type),
                text(screen, R.id.id_tb_price), text(screen, R.id.id_tb_num), text(screen, R.id.id_tb_has_num)));

        // Only the price changes, and the server keeps the owned count of 150.
        type(edit, R.id.id_tb_price, "13");
        tap(screen, "保存");
        waitForFinish(edit);
        assertEquals(13.0, serverType("标准餐具四件套").tbPrice, 0);
        assertEquals(Integer.valueOf(150), serverType("标准餐具四件套").haveTbNum);

        // Once the edit's result reaches the list, the row shows the new price as 13.00.
        AppRun.returnResult(tableware, edit);
        assertTrue(rows(list).get(0).endsWith("13.00 提供餐具数(箱) 200 拥有餐具数(箱) 150"));
    }

    @Test
    public void addingATablewareTypePicksOneOfTheCompanysTypes() throws Exception {
        TablewareListActivity tableware = openTableware();
        tap(tableware.getWindow().getDecorView(), "添加");
        TablewareAddActivity add = AppRun.waitForScreen(TablewareAddActivity.class);
        View screen = add.getWindow().getDecorView();
        assertEquals("添加餐具类型", text(screen, R.id.id_title));

        AppRun.tap(add, R.id.id_tb_type);
        // The picker lists all of the company's types, including the three the restaurant already
        // has.
        assertTrue(AppRun.waitUntil(() -> AppRun.dialogShows("茶具")));
        assertEquals(Arrays.asList("标准餐具四件套", "儿童餐具", "火锅套装", "茶具"), AppRun.texts(dialog()));
        tap(dialog(), "茶具");
        type(add, R.id.id_tb_price, "8");
        type(add, R.id.id_tb_num, "20");
        tap(screen, "保存");
        waitForFinish(add);
        Data.RestTableware added = serverType("茶具");
        assertEquals(8.0, added.tbPrice, 0);
        assertEquals(Integer.valueOf(20), added.tbNum);
        // A new type has no owned count, so its row shows 暂无.
        assertNull(added.haveTbNum);

        AppRun.returnResult(tableware, add);
        ListView list = tableware.findViewById(R.id.listView);
        assertEquals(tbRow("四", "茶具", "8.00", "20", "暂无"), rows(list).get(3));
        tableware.onBackPressed();
        List<?> back = (List<?>) shadowOf(tableware).getResultIntent().getSerializableExtra("list");
        // The list handed back carries the rtpId the server gave the new type, so the caller can
        // match it.
        assertEquals(Integer.valueOf(added.rtpId), ((TablewareTypeEntity) back.get(3)).getRtpId());
    }

    @Test
    public void tablewareTypeFormChecksItsFieldsAndTheServerRefusesATypeTwice() throws Exception {
        // With no types, the loading view shows the empty-list text and nothing else.
        server.data().restaurants.get(0).types.clear();
        TablewareListActivity tableware = openTableware();
        assertEquals(Arrays.asList("暂无餐具类型，请添加"), AppRun.texts(tableware.findViewById(R.id.loadingView)));

        tap(tableware.getWindow().getDecorView(), "添加");
        TablewareAddActivity add = AppRun.waitForScreen(TablewareAddActivity.class);
        View screen = add.getWindow().getDecorView();
        // Each step gives a type, a price and the expected toast. The checks come in this order:
        // type, empty price, price format, then an empty box count.
        String[][] steps = {{"", "", "请选择餐具类型"}, {"儿童餐具", "", "请输入餐具价格"}, {"儿童餐具", "1.2.3", "餐具价格格式不正确"},
                {"儿童餐具", "15", "请输入提供餐具数(箱)"}};
        for (String[] step : steps) {
            // The type is picked once, on the first step that names one, because the field keeps
            // it afterwards.
            if (!step[0].isEmpty() && text(screen, R.id.id_tb_type).isEmpty()) {
                AppRun.tap(add, R.id.id_tb_type);
                AppRun.waitUntil(() -> AppRun.dialogShows(step[0]));
                tap(dialog(), step[0]);
            }
            type(add, R.id.id_tb_price, step[1]);
            tap(screen, "保存");
            assertEquals(step[2], ShadowToast.getTextOfLatestToast());
        }
        assertFalse(add.isFinishing());

        // The same type is added on the server after the form was filled, so the form's own checks
        // pass but the save is refused and the screen stays open.
        Data.RestTableware same = new Data.RestTableware(); // added meanwhile, from another phone
        same.rtpId = 99;
        same.tbTypeName = "儿童餐具";
        same.tbNum = 30;
        server.data().restaurants.get(0).types.add(same);
        type(add, R.id.id_tb_num, "30");
        tap(screen, "保存");
        assertTrue(AppRun.waitUntil(() -> "该餐具类型已添加".equals(ShadowToast.getTextOfLatestToast())));
        assertFalse(add.isFinishing());

        // With the company's types emptied, tapping the type field shows a toast instead of the
        // picker.
        server.data().companies.get(0).tablewareTypes.clear();
        AppRun.tap(add, R.id.id_tb_type);
        assertTrue(AppRun.waitUntil(() -> "暂无可选的餐具类型".equals(ShadowToast.getTextOfLatestToast())));
    }
}
