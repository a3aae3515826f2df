/*
 * Robolectric tests of the 我的 tab and its settings screen, driven through MyRun's helpers. The tab
 * is opened with a saved login, rows are tapped by their visible text, and AppRun.nextStarted
 * shows which activity each tap asks for. The profile test changes the stub server's data and
 * posts an EventBus event to trigger a reload. The logout test follows the confirm dialog to the
 * cleared saved login, the stopped push, and the intent that starts SMS login.
 */
package com.renvolix.restaurant.my;

import android.content.Intent;
import android.view.View;

import com.renvolix.restaurant.AppRun;
import com.renvolix.restaurant.R;
import com.renvolix.restaurant.config.Constant;
import com.renvolix.restaurant.mvp.home.ui.activity.QrCodeActivity;
import com.renvolix.restaurant.mvp.login.ui.activity.LoginSmsActivity;
import com.renvolix.restaurant.mvp.my.bill.ui.activity.BillListActivity;
import com.renvolix.restaurant.mvp.my.restaurant.ui.activity.RestDetailActivity;
import com.renvolix.restaurant.mvp.my.setting.account.ui.activity.AccountManagerActivity;
import com.renvolix.restaurant.mvp.my.setting.ui.activity.AboutActivity;
import com.renvolix.restaurant.mvp.my.setting.ui.activity.SubAccountManagerActivity;
import com.renvolix.restaurant.mvp.my.setting.ui.activity.SuggestActivity;
import com.renvolix.restaurant.mvp.my.ui.activity.MySettingActivity;
import com.renvolix.restaurant.mvp.my.wallet.ui.WalletDetailActivity;
import com.renvolix.restaurant.stub.StubServer;
import com.renvolix.restaurant.util.SpUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.simple.eventbus.EventBus;

import cn.jpush.android.api.JPushInterface;

import static com.renvolix.restaurant.AppRun.text;
import static com.renvolix.restaurant.my.MyRun.dialog;
import static com.renvolix.restaurant.my.MyRun.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.shadows.ShadowDialog.getLatestDialog;

/** The 我的 tab, its rows, the settings screen and logging out. */
@RunWith(RobolectricTestRunner.class)
public class MyTabTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        // Each test reads and changes the data of the server this returns.
        server = AppRun.server();
    }

    @Test
    public void myTabShowsTheProfileAndReloadsItWhenTheRestaurantChanges() throws Exception {
        View my = MyRun.openMyTab(server);
        assertEquals("老王家常菜（总店）", text(my, R.id.id_tv_company_name));
        assertEquals("店长：", text(my, R.id.id_tv_position));
        assertEquals("13800138000", text(my, R.id.id_tv_company_phone));

        // The restaurant changes on the server; the account screens announce such a change with this tag.
        server.data().restaurants.get(0).simpleName = "老王家常菜（旗舰店）";
        // An empty account type is served here to check that the role label keeps its earlier
        // text.
        server.data().accounts.get(0).accountType = "";
        // The empty-string event with tag rest_info_update makes the tab fetch the profile again
        // from the server; waitUntil covers that request.
        EventBus.getDefault().post("", "rest_info_update");
        assertTrue(AppRun.waitUntil(() -> text(my, R.id.id_tv_company_name).equals("老王家常菜（旗舰店）")));
        assertEquals("店长：", text(my, R.id.id_tv_position)); // an empty role leaves the label as it was
    }

    @Test
    public void eachRowOfTheMyTabOpensItsScreen() throws Exception {
        View my = MyRun.openMyTab(server);
        // Each pair is a row's label and the screen it should start. The label is the assertion
        // message, so a failure names the row.
        Object[][] rows = {{"我的账单", BillListActivity.class}, {"我的钱包", WalletDetailActivity.class},
                {"收碗币", QrCodeActivity.class}, {"我的餐厅", RestDetailActivity.class},
                {"设置", MySettingActivity.class}, {"意见反馈", SuggestActivity.class}};
        for (Object[] row : rows) {
            tap(my, (String) row[0]);
            // Each tap starts exactly one screen, taken here before the next row is tapped.
            Intent next = AppRun.nextStarted();
            assertEquals(row[0].toString(), ((Class<?>) row[1]).getName(), next.getComponent().getClassName());
        }

        // 预存款 only shows a toast; nextStarted returning null proves nothing was started.
        tap(my, "预存款");
        assertEquals("暂未开放，敬请期待", ShadowToast.getTextOfLatestToast());
        assertNull(AppRun.nextStarted());
    }

    @Test
    public void settingsRowsOpenTheirScreens() throws Exception {
        tap(MyRun.openMyTab(server), "设置");
        // Waits until the settings screen started by the tap exists, then taps its rows.
        MySettingActivity setting = AppRun.waitForScreen(MySettingActivity.class);
        assertEquals("设置", text(setting.getWindow().getDecorView(), R.id.id_title));
        Object[][] rows = {{"账号管理", AccountManagerActivity.class}, {"子账号管理", SubAccountManagerActivity.class},
                {"关于我们", AboutActivity.class}};
        for (Object[] row : rows) {
            tap(setting.getWindow().getDecorView(), (String) row[0]);
            assertEquals(((Class<?>) row[1]).getName(), AppRun.nextStarted().getComponent().getClassName());
        }
    }

    @Test
    public void logoutAsksFirstThenClearsTheLoginAndOpensSmsLogin() throws Exception {
        tap(MyRun.openMyTab(server), "设置");
        MySettingActivity setting = AppRun.waitForScreen(MySettingActivity.class);

        tap(setting.getWindow().getDecorView(), "退出登录");
        assertTrue(AppRun.texts(dialog()).contains("确定要退出登录吗？"));
        // Cancelling closes the dialog and leaves the token saved, with no screen started.
        tap(dialog(), "取消");
        assertFalse(getLatestDialog().isShowing());
        assertNotNull(SpUtil.getString(Constant.USER_TOKEN, null));
        assertNull(AppRun.nextStarted());

        tap(setting.getWindow().getDecorView(), "退出登录");
        // Confirming clears the token, its expiry and the alias, and stops push before starting
        // SMS login.
        tap(dialog(), "确定");
        assertNull(SpUtil.getString(Constant.USER_TOKEN, null));
        assertNull(SpUtil.getString(Constant.USER_TOKEN_EXPIRETIME, null));
        assertNull(SpUtil.getString(Constant.USER_ALIAS, null));
        assertTrue(JPushInterface.isPushStopped(setting));
        Intent next = AppRun.nextStarted();
        assertEquals(LoginSmsActivity.class.getName(), next.getComponent().getClassName());
        // The flags are exactly NEW_TASK and CLEAR_TASK, so the login screen replaces the whole
        // back stack.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, next.getFlags());
        AppRun.launch(next);
    }
}
