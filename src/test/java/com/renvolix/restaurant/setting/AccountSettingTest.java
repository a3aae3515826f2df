/*
 * Walks the account screens under 账号管理 against the stub. It covers changing the phone with a code
 * to the old number and then one to the new number, changing the password with a code to the
 * account phone, and cancelling the account. SettingRun supplies the stub, logs in with a given
 * phone and opens a settings row, while the AppRun helpers type, tap and wait for screens. Codes
 * are read back from the stub through code, whose key joins the account id, two flow numbers and
 * the receiving phone. toastIs is imported from both AppRun and SettingRun, and is used with
 * literal strings and with string resource ids.
 */
package com.renvolix.restaurant.setting;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Looper;
import android.view.View;

import com.renvolix.restaurant.AppRun;
import com.renvolix.restaurant.R;
import com.renvolix.restaurant.config.Constant;
import com.renvolix.restaurant.mvp.login.ui.activity.LoginSmsActivity;
import com.renvolix.restaurant.mvp.my.setting.account.ui.activity.AccountCheckSmsActivity;
import com.renvolix.restaurant.mvp.my.setting.account.ui.activity.AccountInputNewPhoneActivity;
import com.renvolix.restaurant.mvp.my.setting.account.ui.activity.AccountInputPhoneActivity;
import com.renvolix.restaurant.mvp.my.setting.account.ui.activity.AccountInputSmsActivity;
import com.renvolix.restaurant.mvp.my.setting.account.ui.activity.AccountManagerActivity;
import com.renvolix.restaurant.mvp.my.setting.account.ui.activity.AccountResetPwdActivity;
import com.renvolix.restaurant.mvp.my.setting.account.ui.activity.AccountUpdatePhoneActivity;
import com.renvolix.restaurant.mvp.my.setting.account.ui.activity.AccountUpdatePwdActivity;
import com.renvolix.restaurant.stub.StubServer;
import com.renvolix.restaurant.util.SpUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import static com.renvolix.restaurant.AppRun.tap;
import static com.renvolix.restaurant.AppRun.text;
import static com.renvolix.restaurant.AppRun.toastIs;
import static com.renvolix.restaurant.AppRun.type;
import static com.renvolix.restaurant.AppRun.waitUntil;
import static com.renvolix.restaurant.setting.SettingRun.toastIs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The account's phone, password and cancellation, from 我的 → 设置 → 账号管理. */
@RunWith(RobolectricTestRunner.class)
public class AccountSettingTest {
    /**
     * The account most tests log in with; the cancellation tests use other stub accounts.
     */
    private static final String PHONE = "13800138000";
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = SettingRun.server();
    }

    /**
     * Logs in with the given phone and opens 账号管理 from the settings screen.
     */
    private AccountManagerActivity accountScreen(String phone) throws Exception {
        return SettingRun.settingRow(server, phone, R.id.id_layout_account, AccountManagerActivity.class);
    }

    /** 账号管理 → 手机号码, once the account's phone shows. */
    private AccountUpdatePhoneActivity phoneScreen(String phone) throws Exception {
        tap(accountScreen(phone), R.id.id_update_phone);
        AccountUpdatePhoneActivity screen = AppRun.waitForScreen(AccountUpdatePhoneActivity.class);
        assertTrue(waitUntil(() -> phone.equals(text(screen, R.id.id_phone))));
        return screen;
    }

    private String code(int handleType, int type, String phone) {
        // The id always comes from PHONE's account, not from the phone argument, so PHONE must
        // still be registered on the stub when this runs.
        int id = server.data().accountByPhone(PHONE).id;
        // The tests pass 1 and 0 for the phone flow's old-number code and 1 and 1 for its
        // new-number code. The password flow uses 0 and 0.
        return server.data().lastSms("setting:" + id + ":" + handleType + ":" + type + ":" + phone);
    }

    /** The old phone's code sent from the check screen. */
    private AccountCheckSmsActivity oldPhoneCodeSent() throws Exception {
        // The phone screen's own id_update_phone leads on to the code check for the old number.
        tap(phoneScreen(PHONE), R.id.id_update_phone);
        AccountCheckSmsActivity check = AppRun.waitForScreen(AccountCheckSmsActivity.class);
        // The old number shows grouped 3-4-4.
        assertEquals("138 0013 8000", text(check, R.id.id_old_phone));
        tap(check, R.id.id_tv_get_sms);
        assertTrue(waitUntil(() -> toastIs(R.string.send_sms_success)));
        // The code field appears only after a code has been sent.
        assertEquals(View.VISIBLE, check.findViewById(R.id.id_layout_sms).getVisibility());
        return check;
    }

    @Test
    public void changePhoneWithTheCodesOfBothPhones() throws Exception {
        AccountCheckSmsActivity check = oldPhoneCodeSent();
        type(check, R.id.id_et_sms, code(1, 0, PHONE));
        // Once a code is typed, the same button verifies instead of sending. A correct code opens
        // the new-phone screen and closes this one.
        tap(check, R.id.id_tv_get_sms);
        AccountInputNewPhoneActivity newPhone = AppRun.waitForScreen(AccountInputNewPhoneActivity.class);
        assertTrue(check.isFinishing());

        type(newPhone, R.id.id_new_phone, "13512345678");
        assertEquals("135 1234 5678", text(newPhone, R.id.id_new_phone));
        tap(newPhone, R.id.id_tv_get_sms);
        AccountInputSmsActivity sms = AppRun.waitForScreen(AccountInputSmsActivity.class);
        type(sms, R.id.id_et_sms, code(1, 1, "13512345678"));
        tap(sms, R.id.id_tv_get_sms);

        AccountUpdatePhoneActivity done = AppRun.waitForScreen(AccountUpdatePhoneActivity.class);
        assertTrue(waitUntil(() -> "13512345678".equals(text(done, R.id.id_phone))));
        // The stub moved the number onto account 1 rather than creating a new account.
        assertEquals("13512345678", server.data().account(1).phone);
        assertNull(server.data().accountByPhone(PHONE));
        // The earlier phone screen comes back to the front instead of a second one over the code screens.
        ActivityInfo info = AppRun.app().getPackageManager().getActivityInfo(
                new ComponentName(AppRun.app(), AccountUpdatePhoneActivity.class), 0);
        assertEquals(ActivityInfo.LAUNCH_SINGLE_TASK, info.launchMode);
    }

    @Test
    public void phoneChangeRefusesAWrongCodeAndARegisteredNumber() throws Exception {
        AccountCheckSmsActivity check = oldPhoneCodeSent();
        String sent = code(1, 0, PHONE);
        // The countdown ends before the code is typed: the button still verifies, it does not send again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        // After the idle, the button offers get_sms_again.
        assertEquals(AppRun.app().getString(R.string.get_sms_again), text(check, R.id.id_tv_get_sms));
        // A code that surely differs from the one sent.
        type(check, R.id.id_et_sms, sent.equals("111111") ? "222222" : "111111");
        tap(check, R.id.id_tv_get_sms);
        assertTrue(waitUntil(() -> toastIs("验证码错误")));
        // The failed check did not send a new code.
        assertEquals(sent, code(1, 0, PHONE));
        // Shortening the refused code offers a new code again.
        type(check, R.id.id_et_sms, "11111");
        assertEquals(AppRun.app().getString(R.string.get_sms_again), text(check, R.id.id_tv_get_sms));
        assertTrue(check.findViewById(R.id.id_tv_get_sms).isClickable());

        type(check, R.id.id_et_sms, sent);
        tap(check, R.id.id_tv_get_sms);
        AccountInputNewPhoneActivity newPhone = AppRun.waitForScreen(AccountInputNewPhoneActivity.class);
        // A number that another stub account already holds.
        type(newPhone, R.id.id_new_phone, "13900139000");
        tap(newPhone, R.id.id_tv_get_sms);
        assertTrue(waitUntil(() -> toastIs("该手机号已注册")));
        // Checks again after a pause, to show that the refusal is not followed by a move to
        // another screen.
        AppRun.settle(300);
        assertTrue(toastIs("该手机号已注册"));
        assertNull(AppRun.nextStarted());
        assertEquals(PHONE, server.data().account(1).phone);
    }

    @Test
    public void changePasswordWithTheCodeSentToTheAccountPhone() throws Exception {
        tap(accountScreen(PHONE), R.id.id_update_pwd);
        AccountInputPhoneActivity input = AppRun.waitForScreen(AccountInputPhoneActivity.class);
        // The account's phone is filled in already, grouped.
        assertTrue(waitUntil(() -> "138 0013 8000".equals(text(input, R.id.id_new_phone))));
        tap(input, R.id.id_tv_get_sms);
        AccountInputSmsActivity sms = AppRun.waitForScreen(AccountInputSmsActivity.class);
        type(sms, R.id.id_et_sms, code(0, 0, PHONE));
        tap(sms, R.id.id_tv_get_sms);
        AccountResetPwdActivity reset = AppRun.waitForScreen(AccountResetPwdActivity.class);

        // Spaces are dropped as they are typed, leaving five characters, which is too few to
        // enable the complete button.
        type(reset, R.id.id_new_pwd, "abc 12");
        assertEquals("abc12", text(reset, R.id.id_new_pwd));
        assertFalse(reset.findViewById(R.id.id_complete).isClickable());
        // Seventeen characters enable the button, but tapping it only shows the new_pwd_notice
        // toast.
        type(reset, R.id.id_new_pwd, "abcdefgh123456789");
        tap(reset, R.id.id_complete);
        assertTrue(toastIs(R.string.new_pwd_notice));

        type(reset, R.id.id_new_pwd, "abc123");
        tap(reset, R.id.id_complete);
        assertTrue(waitUntil(() -> toastIs(R.string.success_update)));
        // Success returns to 账号管理 and closes the reset screen.
        AppRun.waitForScreen(AccountManagerActivity.class);
        assertTrue(reset.isFinishing());
        assertEquals("abc123", server.data().account(1).password);

        // The other account menu's password row opens the same phone screen.
        tap(AppRun.launch(new Intent(AppRun.app(), AccountUpdatePwdActivity.class)), R.id.id_update_pwd);
        AppRun.waitForScreen(AccountInputPhoneActivity.class);
    }

    /** Taps 注销账号 and waits for the server's answer to show in a popup. */
    private static View cancellationAnswer(AccountUpdatePhoneActivity screen) {
        return SettingRun.popupOf(screen.findViewById(R.id.id_cancellation_account));
    }

    @Test
    public void cancellationIsRefusedWhileCoinsOrACompanyRemain() throws Exception {
        // PHONE's account is refused with cancellation_account_notice and the other account with
        // notice2; both accounts remain on the stub.
        View coins = cancellationAnswer(phoneScreen(PHONE));
        assertTrue(AppRun.texts(coins).contains(AppRun.app().getString(R.string.cancellation_account_notice)));

        View company = cancellationAnswer(phoneScreen("13900139000"));
        assertTrue(AppRun.texts(company).contains(AppRun.app().getString(R.string.cancellation_account_notice2)));
        assertNotNull(server.data().accountByPhone(PHONE));
        assertNotNull(server.data().accountByPhone("13900139000"));
    }

    @Test
    public void cancellationDeletesTheAccountAndLogsOut() throws Exception {
        String phone = "13600136000";
        // An account that is not refused gets the confirm popup with notice1.
        View confirm = cancellationAnswer(phoneScreen(phone));
        assertTrue(AppRun.texts(confirm).contains(AppRun.app().getString(R.string.cancellation_account_notice1)));
        // Confirming deletes the account, clears the saved token and returns to SMS login with the
        // success toast.
        tap(confirm.findViewById(R.id.id_sure));

        AppRun.waitForScreen(LoginSmsActivity.class);
        assertTrue(toastIs(R.string.cancellation_success));
        assertNull(server.data().accountByPhone(phone));
        assertEquals("", SpUtil.getString(Constant.USER_TOKEN, ""));
    }
}
