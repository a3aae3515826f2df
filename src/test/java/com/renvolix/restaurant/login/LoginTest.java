/*
 * Drives the app's start and login screens under Robolectric against a StubServer, and checks both
 * what the screens show and what the stub and SpUtil hold afterwards. Each test gets a fresh
 * server and granted permissions from setUp, usually reaches the SMS login screen through
 * startToSmsLogin, then moves between screens with the AppRun tap, type and waitForScreen helpers.
 * A login counts as done only when assertLoggedIn finds that the saved token resolves on the stub
 * to the expected account. Codes the app asks for are read back from the stub's record of the last
 * SMS under a key, so no test needs to know a code in advance.
 */
package com.renvolix.restaurant.login;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.renvolix.restaurant.AppRun;
import com.renvolix.restaurant.R;
import com.renvolix.restaurant.config.Constant;
import com.renvolix.restaurant.mvp.home.ui.activity.HomeActivity;
import com.renvolix.restaurant.mvp.login.ui.activity.GWelcomeActivity;
import com.renvolix.restaurant.mvp.login.ui.activity.LoginForgetPwdActivity;
import com.renvolix.restaurant.mvp.login.ui.activity.LoginInputSmsActivity;
import com.renvolix.restaurant.mvp.login.ui.activity.LoginPwdActivity;
import com.renvolix.restaurant.mvp.login.ui.activity.LoginResetPwdActivity;
import com.renvolix.restaurant.mvp.login.ui.activity.LoginSmsActivity;
import com.renvolix.restaurant.mvp.my.setting.ui.activity.WebViewActivity;
import com.renvolix.restaurant.stub.Data;
import com.renvolix.restaurant.stub.StubServer;
import com.renvolix.restaurant.util.SpUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import static com.renvolix.restaurant.AppRun.tap;
import static com.renvolix.restaurant.AppRun.toastIs;
import static com.renvolix.restaurant.AppRun.type;
import static com.renvolix.restaurant.AppRun.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The start and login jobs, from the launcher against the backend's replacement. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    /**
     * The stub account these tests log in with; the password test shows that its password is
     * "123456".
     */
    private static final String PHONE = "13800138000";
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        // A fresh stub server for each test, so codes, passwords and tokens changed by one test do
        // not carry into the next.
        server = AppRun.server();
        // Granted up front so the splash's runtime permission request does not stop the start; the
        // permission test takes one back with denyPermissions.
        AppRun.grantPermissions();
    }

    /**
     * Launches the app from the launcher and returns once the SMS login screen is up, which is
     * where the splash leads when no usable login is saved.
     */
    private static LoginSmsActivity startToSmsLogin() throws ClassNotFoundException {
        AppRun.startApp();
        return AppRun.waitForScreen(LoginSmsActivity.class);
    }

    private void assertLoggedIn(String phone) {
        String token = SpUtil.getString(Constant.USER_TOKEN, "");
        // The saved token must resolve on the stub to an account, and that account must have the
        // expected phone.
        Data.Account account = server.data().accountForToken(token);
        assertEquals(phone, account.phone);
        // The expiry must have the form yyyy-MM-dd HH:mm:ss: four digits, then two-digit fields.
        // This is the same form the expired-login test writes.
        assertTrue(SpUtil.getString(Constant.USER_TOKEN_EXPIRETIME, "").matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d"));
        // The alias is "restaurant_" followed by the account id, so an account with id 7 gives
        // "restaurant_7".
        assertEquals("restaurant_" + account.id, SpUtil.getString(Constant.USER_ALIAS, ""));
    }

    @Test
    public void splashWithALiveTokenGoesThroughTheAdToHome() throws Exception {
        // Stores a token the stub accepts before launch, so the splash goes on through its ad to
        // Home.
        AppRun.saveLogin(server, PHONE);

        AppRun.startApp();

        AppRun.waitForScreen(HomeActivity.class);
    }

    @Test
    public void splashWithNoExpiredOrUnreadableLoginOpensSmsLogin() throws Exception {
        // First run: nothing is stored.
        startToSmsLogin();

        // Second run: a complete login whose expiry has passed. The splash must refuse it and also
        // wipe all three keys.
        SpUtil.put(Constant.USER_TOKEN, "old");
        SpUtil.put(Constant.USER_TOKEN_EXPIRETIME, "2020-01-01 00:00:00");
        SpUtil.put(Constant.USER_ALIAS, "restaurant_1");
        startToSmsLogin();
        assertEquals("", SpUtil.getString(Constant.USER_TOKEN, ""));
        assertEquals("", SpUtil.getString(Constant.USER_TOKEN_EXPIRETIME, ""));
        assertEquals("", SpUtil.getString(Constant.USER_ALIAS, ""));

        // Third run: an expiry that does not parse must also end at SMS login.
        SpUtil.put(Constant.USER_TOKEN, "old");
        SpUtil.put(Constant.USER_TOKEN_EXPIRETIME, "tomorrow");
        startToSmsLogin();
    }

    @Test
    public void aPermissionDeniedForGoodCanBeGrantedInTheAppSettings() throws Exception {
        // Only location is denied, so the splash's request must name that one permission and no
        // other, as the next assertion checks.
        shadowOf(AppRun.app()).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Activity splash = AppRun.startApp();
        ShadowActivity.PermissionsRequest asked = shadowOf(splash).getLastRequestedPermission();
        assertEquals(Arrays.asList(Manifest.permission.ACCESS_FINE_LOCATION), Arrays.asList(asked.requestedPermissions));
        // Answering the request as denied is what makes the splash show its go-to-settings dialog.
        splash.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED});
        shadowOf(splash).getNextStartedActivityForResult(); // the permission prompt itself

        // The dialog's positive button must open this app's own details page in the system
        // settings.
        tap(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE));
        Intent settings = shadowOf(splash).getNextStartedActivityForResult().intent;
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals("package:" + splash.getPackageName(), settings.getDataString());

        AppRun.grantPermissions();
        // A settings page returns RESULT_CANCELED, so the splash cannot rely on the result code
        // and has to check the permissions again itself. Once they are granted, it goes on to SMS
        // login.
        shadowOf(splash).receiveResult(settings, Activity.RESULT_CANCELED, null);
        AppRun.waitForScreen(LoginSmsActivity.class);
    }

    @Test
    public void smsLoginSendsTheCodeAndLogsInWithIt() throws Exception {
        LoginSmsActivity login = startToSmsLogin();
        type(login, R.id.id_et_phone, PHONE);
        // Eleven typed digits show grouped 3-4-4 with spaces.
        assertEquals("138 0013 8000", ((TextView) login.findViewById(R.id.id_et_phone)).getText().toString());
        // Ticks the agreement; without it the send button stays disabled.
        tap(login, R.id.id_ll_issue);
        tap(login, R.id.id_get_sms);

        LoginInputSmsActivity input = AppRun.waitForScreen(LoginInputSmsActivity.class);
        assertEquals(AppRun.app().getString(R.string.send_sms_success), ShadowToast.getTextOfLatestToast());
        // Typing the full code is enough to log in, and no further tap follows. The stub keys
        // login codes as "login:" plus the phone.
        type(input, R.id.id_et_sms, server.data().lastSms("login:" + PHONE));

        AppRun.waitForScreen(HomeActivity.class);
        assertLoggedIn(PHONE);
        assertTrue(input.isFinishing());
        // Both login screens must be finishing, so Back from Home does not return to them.
        assertTrue("the login screens are closed once Home opens", login.isFinishing());
    }

    @Test
    public void smsCodeRulesShortPhoneWrongCodeAndTheResendCountdown() throws Exception {
        LoginSmsActivity login = startToSmsLogin();
        // Ten digits, one short of a phone number.
        type(login, R.id.id_et_phone, "1380013800");
        tap(login, R.id.id_ll_issue);
        assertFalse("ten digits can't ask for a code", login.findViewById(R.id.id_get_sms).isClickable());
        type(login, R.id.id_et_phone, PHONE);
        assertTrue(login.findViewById(R.id.id_get_sms).isClickable());
        tap(login, R.id.id_ll_issue);
        assertFalse("not without the agreement", login.findViewById(R.id.id_get_sms).isClickable());
        tap(login, R.id.id_ll_issue);
        tap(login, R.id.id_get_sms);

        LoginInputSmsActivity input = AppRun.waitForScreen(LoginInputSmsActivity.class);
        String code = server.data().lastSms("login:" + PHONE);
        // Picks a code that surely differs from the one sent: "111111" if the real code is
        // "000000", otherwise "000000".
        type(input, R.id.id_et_sms, code.equals("000000") ? "111111" : "000000");
        TextView mark = input.findViewById(R.id.id_complete);
        // A wrong code only swaps the mark beside the field to png_wrong; no token gets saved.
        assertTrue(waitUntil(() -> shadowOf(mark.getBackground()).getCreatedFromResId() == R.mipmap.png_wrong));
        assertEquals("", SpUtil.getString(Constant.USER_TOKEN, ""));
        assertTrue(((TextView) input.findViewById(R.id.id_get_sms)).getText().toString().endsWith("秒后可重新发送"));

        // Tapping send again on the earlier screen during the countdown must neither send a new
        // code nor leave the code screen.
        tap(login, R.id.id_get_sms);
        assertEquals("inside the resend window no new code is sent", code, server.data().lastSms("login:" + PHONE));
        AppRun.waitForScreen(LoginInputSmsActivity.class);
    }

    @Test
    public void passwordLoginChecksItsFieldsAndRefusesAWrongPassword() throws Exception {
        tap(startToSmsLogin(), R.id.id_tv_pwd_login);
        LoginPwdActivity pwd = AppRun.waitForScreen(LoginPwdActivity.class);
        type(pwd, R.id.id_et_phone, PHONE);
        // Five characters leave the button disabled even after the agreement is ticked. On this
        // screen the id_get_sms view is the login button.
        type(pwd, R.id.id_et_pwd, "12345");
        tap(pwd, R.id.id_ll_issue);
        assertFalse("five characters are too short", pwd.findViewById(R.id.id_get_sms).isClickable());
        type(pwd, R.id.id_et_pwd, "654321");
        assertTrue(pwd.findViewById(R.id.id_get_sms).isClickable());

        // A wrong password gives a toast and keeps the screen open for another try.
        tap(pwd, R.id.id_get_sms);
        assertTrue(waitUntil(() -> toastIs("手机号或密码错误")));
        assertFalse(pwd.isFinishing());

        type(pwd, R.id.id_et_pwd, "123456");
        tap(pwd, R.id.id_get_sms);
        AppRun.waitForScreen(HomeActivity.class);
        assertLoggedIn(PHONE);
    }

    @Test
    public void forgotPasswordSetsANewOneAndLogsIn() throws Exception {
        tap(startToSmsLogin(), R.id.id_tv_pwd_login);
        LoginPwdActivity pwd = AppRun.waitForScreen(LoginPwdActivity.class);
        type(pwd, R.id.id_et_phone, PHONE);
        tap(pwd, R.id.id_forget_pwd);
        LoginForgetPwdActivity forget = AppRun.waitForScreen(LoginForgetPwdActivity.class);
        // The phone typed on the password screen is carried over. Spaces are stripped because the
        // field shows the number grouped.
        assertEquals(PHONE, ((TextView) forget.findViewById(R.id.id_et_phone)).getText().toString().replace(" ", ""));
        tap(forget, R.id.id_get_sms);

        LoginInputSmsActivity input = AppRun.waitForScreen(LoginInputSmsActivity.class);
        // Codes for this flow are keyed on the stub as "forget:" plus the phone.
        type(input, R.id.id_et_sms, server.data().lastSms("forget:" + PHONE));
        LoginResetPwdActivity reset = AppRun.waitForScreen(LoginResetPwdActivity.class);
        type(reset, R.id.id_et_pwd, "abc12345");
        tap(reset, R.id.id_ll_issue);
        tap(reset, R.id.id_login);

        AppRun.waitForScreen(HomeActivity.class);
        assertLoggedIn(PHONE);
        // The stub account must now hold the new password, not just a fresh token.
        assertEquals("abc12345", server.data().accountByPhone(PHONE).password);
    }

    @Test
    public void forgotPasswordRefusesAnUnknownPhone() throws Exception {
        // Built directly, without the splash, since only this screen's refusal is under test.
        LoginForgetPwdActivity forget = Robolectric.buildActivity(LoginForgetPwdActivity.class).setup().get();
        type(forget, R.id.id_et_phone, "13911112222");
        tap(forget, R.id.id_get_sms);

        assertTrue(waitUntil(() -> toastIs("该手机号未注册")));
        // The refusal must come before any code is sent or any screen is opened.
        assertNull(server.data().lastSms("forget:13911112222"));
        assertNull(AppRun.nextStarted());
    }

    @Test
    public void versionCheckPopsUpOnlyForANewerReleaseAndDownloadsIt() throws Exception {
        startToSmsLogin();
        // Gives the version check time to finish; with no newer release on the stub, no popup may
        // be showing.
        AppRun.settle(500);
        PopupWindow none = shadowOf(AppRun.app()).getLatestPopupWindow();
        assertTrue(none == null || !none.isShowing());

        AppRun.newerVersion(server, "修复了已知问题");
        startToSmsLogin();
        assertTrue(waitUntil(() -> shadowOf(AppRun.app()).getLatestPopupWindow() != null
                && shadowOf(AppRun.app()).getLatestPopupWindow().isShowing()));
        View popup = shadowOf(AppRun.app()).getLatestPopupWindow().getContentView();
        // The popup shows the version_name label followed by the newer version.
        assertEquals(AppRun.app().getString(R.string.version_name) + "1.1.0",
                ((TextView) popup.findViewById(R.id.id_version_code)).getText().toString());
        tap(popup.findViewById(R.id.id_sure));

        // Where the download is expected to land under external storage.
        File apk = new File(Environment.getExternalStorageDirectory(), "cjh/apk/restaurant_1.1.0.apk");
        // A one-element array, because the lambda below cannot assign to a local variable.
        Intent[] next = new Intent[1];
        assertTrue(waitUntil(() -> (next[0] = AppRun.nextStarted()) != null));
        // After the download, the app asks to allow installs from unknown sources.
        assertEquals(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, next[0].getAction());
        assertTrue(apk.isFile());
        byte[] served = Files.readAllBytes(apk.toPath());
        // An APK is a zip archive, and zip files begin with the bytes 'P' 'K', so this checks that
        // real file content was saved.
        assertEquals('P', served[0]);
        assertEquals('K', served[1]);
    }

    @Test
    public void agreementAndPrivacyPagesOpenFromLogin() throws Exception {
        LoginSmsActivity login = startToSmsLogin();
        // The user agreement link and the privacy link each open the WebView screen on their own
        // page.
        for (int id : new int[]{R.id.id_user_issue, R.id.id_user_private_issue}) {
            tap(login, id);
            WebViewActivity page = AppRun.waitForScreen(WebViewActivity.class);
            WebView web = findWebView(page.getWindow().getDecorView());
            // The stub serves each page under agreement/, with one file name per link.
            String expected = server.baseUrl() + "agreement/"
                    + (id == R.id.id_user_issue ? "USER_SERVER_AGREEMENT" : "YSXY") + ".html";
            assertTrue(waitUntil(() -> expected.equals(shadowOf(web).getLastLoadedUrl())));
        }
    }

    /**
     * Searches the view tree depth-first for the first WebView, returning null if there is none.
     */
    private static WebView findWebView(View v) {
        if (v instanceof WebView) {
            return (WebView) v;
        }
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                WebView w = findWebView(g.getChildAt(i));
                if (w != null) {
                    return w;
                }
            }
        }
        return null;
    }

    @Test
    public void backTwiceLeavesTheApp() throws Exception {
        LoginSmsActivity login = startToSmsLogin();
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        // The first Back is consumed: it only shows the press-again toast and starts nothing.
        assertTrue(login.onKeyDown(KeyEvent.KEYCODE_BACK, back));
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertNull(AppRun.nextStarted());

        // The second Back exits the process with status 0 and sends the home screen intent.
        assertEquals(0, AppRun.exitStatus(() -> login.onKeyDown(KeyEvent.KEYCODE_BACK, back)));
        assertTrue(AppRun.nextStarted().hasCategory(Intent.CATEGORY_HOME));
    }

    @Test
    public void aTokenTheServerRefusesClearsTheLoginAndOpensSmsLogin() throws Exception {
        // A token the stub does not know, paired with a far-off expiry, so the splash trusts it
        // locally and opens Home.
        SpUtil.put(Constant.USER_TOKEN, "unknown-token");
        SpUtil.put(Constant.USER_TOKEN_EXPIRETIME, "2099-01-01 00:00:00");
        AppRun.startApp();
        AppRun.waitForScreen(HomeActivity.class);

        // Home's first request is refused, which clears the login and returns to SMS login with a
        // toast.
        AppRun.waitForScreen(LoginSmsActivity.class);
        assertEquals("", SpUtil.getString(Constant.USER_TOKEN, ""));
        assertTrue(ShadowToast.showedToast("登录已失效，请重新登录"));
    }
}
