/*
 * Robolectric tests cover sub-account management reached from 我的 → 设置: listing, adding with an
 * avatar, per-field checks, viewing and editing, permissions and deletion. They run it for a main
 * account, for an account without sub-accounts and for a sub-account that is refused. Helpers wait
 * for each screen's UniversalLoadingView to settle, read list rows through SettingRun.rows and
 * find rows by their text, so the assertions see what a user sees. Each flow is then checked
 * against the server's stored account data. The edit and permission screens send the user back to
 * the manager list, and the tests wait for that list to refresh.
 */
package com.renvolix.restaurant.setting;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.renvolix.restaurant.AppRun;
import com.renvolix.restaurant.R;
import com.renvolix.restaurant.mvp.my.setting.ui.activity.SubAccountAuthSettingActivity;
import com.renvolix.restaurant.mvp.my.setting.ui.activity.SubAccountEditActivity;
import com.renvolix.restaurant.mvp.my.setting.ui.activity.SubAccountManagerActivity;
import com.renvolix.restaurant.stub.Data;
import com.renvolix.restaurant.stub.StubServer;
import com.renvolix.restaurant.view.UniversalLoadingView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static com.renvolix.restaurant.AppRun.tap;
import static com.renvolix.restaurant.AppRun.text;
import static com.renvolix.restaurant.AppRun.texts;
import static com.renvolix.restaurant.AppRun.toastIs;
import static com.renvolix.restaurant.AppRun.type;
import static com.renvolix.restaurant.AppRun.waitUntil;
import static com.renvolix.restaurant.setting.SettingRun.rows;
import static com.renvolix.restaurant.setting.SettingRun.tapInDialog;
import static com.renvolix.restaurant.setting.SettingRun.tapText;
import static com.renvolix.restaurant.setting.SettingRun.toastIs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The sub-accounts, from 我的 → 设置 → 子账号管理. */
@RunWith(RobolectricTestRunner.class)
public class SubAccountTest {
    /**
     * The main account; its two sub-accounts are listed first, and account 3 on the server is the
     * one shown in row 0.
     */
    private static final String PHONE = "13800138000";
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        // A fresh server per test, so accounts added, edited or deleted by one test are gone in
        // the next.
        server = SettingRun.server();
    }

    private SubAccountManagerActivity manager(String phone) throws Exception {
        // The manager has three possible ends to wait for: the loading view hidden after rows
        // load, an empty or failed state, or the refusal text a sub-account gets.
        SubAccountManagerActivity m = SettingRun.settingRow(server, phone, R.id.id_layout_sub_account,
                SubAccountManagerActivity.class);
        assertTrue(waitUntil(() -> loading(m).getVisibility() != View.VISIBLE || loading(m).isEmptyOrFailState()
                || texts(loading(m)).contains("子账号无权管理子账号，请联系主账号")));
        return m;
    }

    private static UniversalLoadingView loading(Activity a) {
        return a.findViewById(R.id.loadingView);
    }

    private static List<View> list(Activity a) {
        // The screen's RecyclerView rows as views, in display order.
        return rows(a.findViewById(R.id.id_recyclerView));
    }

    /** Whether the list shows these names and positions, in this order. */
    private static boolean listShows(Activity a, String... lines) {
        // Takes each row's second text, the "name · position" line; the first is the numbered 子账号N
        // label, so every row must have at least two texts.
        List<String> shown = new ArrayList<>();
        for (View row : list(a)) {
            shown.add(texts(row).get(1));
        }
        // Compared with List.equals, so an extra, missing or reordered row all make it false.
        return shown.equals(Arrays.asList(lines));
    }

    private static SubAccountEditActivity open(SubAccountManagerActivity m, int row) {
        // Tapping a row opens the edit screen in view mode for that sub-account.
        tap(list(m).get(row));
        return AppRun.waitForScreen(SubAccountEditActivity.class);
    }

    private static SubAccountAuthSettingActivity authScreen() {
        SubAccountAuthSettingActivity auth = AppRun.waitForScreen(SubAccountAuthSettingActivity.class);
        // Waits until the permission list has loaded or failed, so later toggles find filled rows.
        assertTrue(waitUntil(() -> loading(auth).getVisibility() != View.VISIBLE || loading(auth).isEmptyOrFailState()));
        return auth;
    }

    /** Taps the permission's check box in the permission list. */
    private static void toggle(Activity auth, String name) {
        // Every row whose texts contain the name is tapped, so a name shared by two rows toggles
        // both, and a name with no row does nothing.
        for (View row : list(auth)) {
            if (texts(row).contains(name)) {
                tapText(row, name);
            }
        }
    }

    @Test
    public void listShowsTheSubAccountsOfTheAccount() throws Exception {
        SubAccountManagerActivity m = manager(PHONE);
        // Two sub-accounts in the server's order, and the add button is visible to the main
        // account.
        assertTrue(listShows(m, "陈小红 · 收货员", "刘强 · 服务员"));
        // The label numbers rows from 1.
        assertEquals("子账号1", texts(list(m).get(0)).get(0));
        assertEquals(View.VISIBLE, m.findViewById(R.id.id_tv_right1).getVisibility());
    }

    @Test
    public void emptyListAndSubAccountRefused() throws Exception {
        SubAccountManagerActivity empty = manager("13900139000");
        // An account without sub-accounts gets the empty text inside the loading view rather than
        // a list.
        assertTrue(texts(loading(empty)).contains("子账号列表为空"));

        SubAccountManagerActivity refused = manager("13811110003");
        assertTrue(texts(loading(refused)).contains("子账号无权管理子账号，请联系主账号"));
        // A sub-account gets no add button, and a pull to refresh still brings the layout back to
        // IDLE instead of leaving it refreshing.
        assertEquals(View.GONE, refused.findViewById(R.id.id_tv_right1).getVisibility());
        BGARefreshLayout pull = refused.findViewById(R.id.id_refresh_layout);
        pull.beginRefreshing();
        assertTrue(waitUntil(() -> pull.getCurrentRefreshStatus() == BGARefreshLayout.RefreshStatus.IDLE));

        // Its permission page fails to load, and 保存 then does nothing.
        SubAccountAuthSettingActivity auth = (SubAccountAuthSettingActivity) AppRun.launch(
                new Intent(AppRun.app(), SubAccountAuthSettingActivity.class).putExtra("id", 4));
        assertTrue(waitUntil(() -> loading(auth).isEmptyOrFailState()));
        tap(auth, R.id.id_tv_right);
        // Waits 300 ms so a save that was going to finish the screen would have done so.
        AppRun.settle(300);
        assertFalse(auth.isFinishing());
    }

    @Test
    public void addWithAnAvatarThenSetThePermissions() throws Exception {
        SubAccountManagerActivity m = manager(PHONE);
        tap(m, R.id.id_tv_right1);
        SubAccountEditActivity add = AppRun.waitForScreen(SubAccountEditActivity.class);
        // The permission row belongs to existing sub-accounts only, so it is hidden while adding.
        assertEquals(View.GONE, add.findViewById(R.id.id_sub_account_auth).getVisibility());
        type(add, R.id.id_sub_account_name, "王五");
        type(add, R.id.id_sub_account_phone, "13812345678");
        type(add, R.id.id_sub_account_position, "厨师");
        // Typed with a space; the server later holds abc123, so the space never reaches it.
        type(add, R.id.id_password, "abc 123");
        tap(add, R.id.id_sex);
        tapInDialog("男");
        assertEquals("男", text(add, R.id.id_sex));
        // Once every field and the sex are filled, the next button shows as selected.
        assertTrue(add.findViewById(R.id.id_to_auth).isSelected());

        // Choosing the gallery starts ACTION_GET_CONTENT for a result; the test copies a server
        // image into the cache and returns its file URI as the picked data.
        tap(add, R.id.id_delivery_photo);
        tapInDialog("从相册选择");
        ShadowActivity.IntentForResult pick = shadowOf(add).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        File picture = new File(add.getCacheDir(), "picked.png");
        try (InputStream in = new URL(server.baseUrl() + "img/336699.png").openStream()) {
            Files.copy(in, picture.toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
        shadowOf(add).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));

        // Next creates the account and opens the permission screen; the checks below read the new
        // account back by its phone.
        tap(add, R.id.id_to_auth);
        SubAccountAuthSettingActivity auth = authScreen();
        Data.Account added = server.data().accountByPhone("13812345678");
        // Sex 男 is stored as 1 and the position as accountType.
        assertEquals("王五 厨师 abc123 1", added.name + " " + added.accountType + " " + added.password + " " + added.sex);
        // The stored avatar path starts with upload/; the message shows the actual value if it
        // does not.
        assertTrue(added.headImg, added.headImg.startsWith("upload/"));
        assertTrue(add.isFinishing());
        // The add screen has finished and the manager has reloaded, with the new account appended
        // at the end.
        assertTrue(waitUntil(() -> listShows(m, "陈小红 · 收货员", "刘强 · 服务员", "王五 · 厨师")));

        // Ticking one permission and saving stores just that id, then restarts the manager with
        // FLAG_ACTIVITY_CLEAR_TOP so the screens above it close.
        toggle(auth, "钱包");
        tap(auth, R.id.id_tv_right);
        assertTrue(waitUntil(() -> toastIs(R.string.success_save)));
        Intent back = AppRun.nextStarted();
        assertEquals(SubAccountManagerActivity.class.getName(), back.getComponent().getClassName());
        assertTrue((back.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        assertEquals(Arrays.asList(31), added.auths);
    }

    @Test
    public void addChecksEachFieldAndTheServerRefusesARegisteredPhone() throws Exception {
        // Logs in and opens the add screen directly with type 0, bypassing the manager list.
        AppRun.saveLogin(server, PHONE);
        SubAccountEditActivity add = (SubAccountEditActivity) AppRun.launch(
                new Intent(AppRun.app(), SubAccountEditActivity.class).putExtra("type", 0));
        // Each step types into a field (its id), or taps 添加 (0) and reads the toast.
        Object[][] steps = {
                {0, "请输入姓名"}, {R.id.id_sub_account_name, "王五"}, {0, "请输入手机号"},
                {R.id.id_sub_account_phone, "1381234567"}, {0, "请输入11位手机号"}, {R.id.id_sub_account_phone, "13900139000"},
                {0, "请输入职位"}, {R.id.id_sub_account_position, "厨师"}, {0, "请设置登录密码"},
                {R.id.id_password, "abc"}, {0, "密码长度需为6-16位"}, {R.id.id_password, "abc123"}, {0, "请选择性别"}};
        // Order matters: each tap must hit the first field still invalid, and a field is filled
        // only after its toast was seen. Resource ids are never 0, which is why 0 can mark a tap.
        // For example, the 10-digit phone gives the 11-digit toast; then an already registered
        // number is typed so the later local checks pass and only the server can refuse it.
        for (Object[] step : steps) {
            if ((int) step[0] == 0) {
                tap(add, R.id.id_to_auth);
                // The expected toast is also the failure message, naming the step that failed.
                assertTrue((String) step[1], toastIs((String) step[1]));
            } else {
                type(add, (int) step[0], (String) step[1]);
            }
        }
        tap(add, R.id.id_sex);
        tapInDialog("女");
        // Every local check passes; the server refuses the registered phone, the screen stays, and
        // that phone still belongs to account 2.
        tap(add, R.id.id_to_auth);
        assertTrue(waitUntil(() -> toastIs("该手机号已注册")));
        assertFalse(add.isFinishing());
        assertEquals(2, server.data().accountByPhone("13900139000").id);
    }

    @Test
    public void viewThenEditASubAccountAndItsPermissions() throws Exception {
        SubAccountManagerActivity m = manager(PHONE);
        // Row 0 opens read-only: the right button reads R.string.edit, delete is shown and the
        // position field cannot take focus.
        SubAccountEditActivity view = open(m, 0);
        assertEquals(AppRun.app().getString(R.string.edit), text(view, R.id.id_tv_right));
        assertEquals(View.VISIBLE, view.findViewById(R.id.id_delete_sub_account).getVisibility());
        assertFalse(view.findViewById(R.id.id_sub_account_position).isFocusable());
        // Stored values are shown formatted, with the phone grouped 3-4-4 with spaces.
        assertTrue(texts(view.findViewById(android.R.id.content)).containsAll(
                Arrays.asList("陈小红", "138 1111 0003", "收货员", "654321", "女")));

        tap(view, R.id.id_sub_account_auth);
        SubAccountAuthSettingActivity auth = authScreen();
        // One permission is turned off and another on; after saving, account 3's stored ids are
        // exactly these three in this order, and the permission screen closes back to the view.
        toggle(auth, "确认配送单");
        toggle(auth, "钱包");
        tap(auth, R.id.id_tv_right);
        assertTrue(waitUntil(() -> toastIs(R.string.success_save)));
        assertTrue(auth.isFinishing());
        assertEquals(Arrays.asList(211, 221, 31), server.data().account(3).auths);

        // Tapping the right button switches it to R.string.save and makes the fields editable;
        // saving finishes the screen, stores the new position and the manager list shows it.
        tap(view, R.id.id_tv_right);
        assertEquals(AppRun.app().getString(R.string.save), text(view, R.id.id_tv_right));
        type(view, R.id.id_sub_account_position, "领班");
        tap(view, R.id.id_tv_right);
        assertTrue(waitUntil(view::isFinishing));
        assertEquals("领班", server.data().account(3).accountType);
        assertTrue(waitUntil(() -> listShows(m, "陈小红 · 领班", "刘强 · 服务员")));
    }

    @Test
    public void anUnsetSexShowsAsNotSetAndASpaceTypedAfterThePhoneIsDropped() throws Exception {
        // A null sex on the server is shown as R.string.no_set.
        server.data().account(3).sex = null;
        SubAccountEditActivity view = open(manager(PHONE), 0);
        assertEquals(AppRun.app().getString(R.string.no_set), text(view, R.id.id_sex));

        tap(view, R.id.id_tv_right);
        type(view, R.id.id_sub_account_phone, "1381");
        EditText phone = view.findViewById(R.id.id_sub_account_phone);
        phone.getText().append(" ");
        // The phone field inserts a space after the first three digits, so 1381 reads 138 1, and a
        // trailing space appended afterwards is removed, leaving 138 1.
        assertEquals("138 1", phone.getText().toString());
    }

    @Test
    public void deleteAfterTheConfirmation() throws Exception {
        SubAccountManagerActivity m = manager(PHONE);
        SubAccountEditActivity view = open(m, 1);
        // Delete asks in a dialog; 取消 leaves the account on the server, which is checked after a
        // 300 ms settle.
        tap(view, R.id.id_delete_sub_account);
        tapInDialog("取消");
        AppRun.settle(300);
        assertTrue(server.data().accountByPhone("13811110004") != null);
        tap(view, R.id.id_delete_sub_account);
        // 确定 deletes the account, closes the view, and the manager reloads with one row left.
        tapInDialog("确定");
        assertTrue(waitUntil(view::isFinishing));
        assertNull(server.data().accountByPhone("13811110004"));
        assertTrue(waitUntil(() -> listShows(m, "陈小红 · 收货员")));
    }
}
