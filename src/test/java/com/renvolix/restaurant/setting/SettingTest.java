/*
 * Robolectric tests drive the settings screens through the real activities against a server whose
 * data each test reads back afterwards. They cover the restaurant's linked company with its dial
 * and cancel flow, the About screen's version check, update download and document pages, and the
 * feedback form. Each test builds its server in setUp through SettingRun and reaches a screen by
 * tapping from 我的 or by launching the activity directly. It waits for loading to end, then asserts
 * both on the views and on what the server stored. The update test changes package-manager and
 * FileProvider state, which tearDown and the test itself put back.
 */
package com.renvolix.restaurant.setting;

import android.content.Intent;
import android.os.Environment;
import android.support.v4.content.FileProvider;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;

import com.renvolix.restaurant.AppRun;
import com.renvolix.restaurant.R;
import com.renvolix.restaurant.mvp.my.restaurant.ui.activity.RestDetailActivity;
import com.renvolix.restaurant.mvp.my.setting.company.ui.activity.CompanyDetailActivity;
import com.renvolix.restaurant.mvp.my.setting.ui.activity.AboutActivity;
import com.renvolix.restaurant.mvp.my.setting.ui.activity.SuggestActivity;
import com.renvolix.restaurant.mvp.my.setting.ui.activity.WebViewActivity;
import com.renvolix.restaurant.stub.Data;
import com.renvolix.restaurant.stub.StubServer;
import com.renvolix.restaurant.view.UniversalLoadingView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.lang.reflect.Field;
import java.util.Map;
import java.util.Arrays;

import static com.renvolix.restaurant.AppRun.tap;
import static com.renvolix.restaurant.AppRun.text;
import static com.renvolix.restaurant.AppRun.texts;
import static com.renvolix.restaurant.AppRun.toastIs;
import static com.renvolix.restaurant.AppRun.type;
import static com.renvolix.restaurant.AppRun.waitUntil;
import static com.renvolix.restaurant.setting.SettingRun.toastIs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The 餐消公司 page, About with its update and documents, and the feedback. */
@RunWith(RobolectricTestRunner.class)
public class SettingTest {
    /**
     * Login of the main account used by most tests; the checks below tie it to restaurant 0, whose
     * company is linked with disId 1, and to account id 1.
     */
    private static final String PHONE = "13800138000";
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        // A fresh server for every test, so a change one test makes, such as a cleared disId, does
        // not carry into the next.
        server = SettingRun.server();
    }

    @After
    public void tearDown() {
        // Only the update test turns install requests on; resetting the flag here keeps later
        // tests from starting with installs allowed.
        shadowOf(AppRun.app().getPackageManager()).setCanRequestPackageInstalls(false);
    }

    /** 我的 → 门店 → 所属餐消, once the company has loaded. */
    private CompanyDetailActivity company(String phone) throws Exception {
        // The restaurant detail list fills asynchronously, so the wait on its adapter has to come
        // before SettingRun.row looks up the 所属餐消 row.
        tap(SettingRun.my(server, phone).findViewById(R.id.id_layout_restaurant));
        RestDetailActivity rest = AppRun.waitForScreen(RestDetailActivity.class);
        ListView rows = rest.findViewById(R.id.id_listview);
        assertTrue(waitUntil(() -> rows.getAdapter() != null));
        tap(SettingRun.row(rows, "所属餐消"));
        return loaded(AppRun.waitForScreen(CompanyDetailActivity.class));
    }

    /**
     * Blocks until AppRun.loadEnded reports the activity's load finished, failing the test if the
     * wait gives up, and returns the same activity so calls can be chained.
     */
    private static <T extends android.app.Activity> T loaded(T a) {
        assertTrue(waitUntil(() -> AppRun.loadEnded(a)));
        return a;
    }

    @Test
    public void companyDetailsCallAndCancelTheCooperation() throws Exception {
        CompanyDetailActivity c = company(PHONE);
        // The company card must show its short name, full name, region, street and phone;
        // containsAll does not care in which order they appear on screen.
        assertTrue(texts(c.findViewById(android.R.id.content)).containsAll(Arrays.asList("洁净餐消",
                "杭州洁净餐具消毒有限公司", "浙江省 杭州市 余杭区", "仓前街道文一西路1500号", "0571-88880001")));
        tap(c, R.id.id_layout_tel);
        // Dialing starts an ACTION_DIAL intent with the company phone as a tel: URI, so the user
        // still confirms the call in the dialer.
        Intent dial = AppRun.nextStarted();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:0571-88880001", dial.getDataString());

        // Cancelling asks first in a popup; only its sure button sends the request, after which
        // the screen finishes, the success toast shows and the restaurant's disId on the server is
        // cleared.
        View confirm = SettingRun.popupOf(c.findViewById(R.id.id_layout_cancel));
        assertTrue(texts(confirm).contains(c.getString(R.string.my_cancel_cooperation_notice)));
        tap(confirm.findViewById(R.id.id_sure));
        assertTrue(waitUntil(c::isFinishing));
        assertTrue(toastIs(R.string.cancel_order_success));
        assertEquals(null, server.data().restaurants.get(0).disId);
    }

    @Test
    public void companyWithoutPhoneOrCooperationAndASubAccountRefused() throws Exception {
        // This account's company has no phone, so the tel row only toasts and starts nothing.
        tap(company("13700137000"), R.id.id_layout_tel);
        assertTrue(toastIs("餐消公司未提供联系电话"));

        // A sub-account sees its main account's company but may not end the cooperation.
        CompanyDetailActivity sub = company("13811110003");
        // The server refuses the sub-account, so the screen stays open and restaurant 0 keeps
        // disId 1.
        tap(SettingRun.popupOf(sub.findViewById(R.id.id_layout_cancel)).findViewById(R.id.id_sure));
        assertTrue(waitUntil(() -> toastIs("子账号无权取消合作")));
        assertFalse(sub.isFinishing());
        assertEquals(Integer.valueOf(1), server.data().restaurants.get(0).disId);

        // Unlinking the restaurant on the server and then launching the detail directly gives the
        // loading view's empty or failed state plus a toast, instead of company data.
        server.data().restaurants.get(0).disId = null;
        CompanyDetailActivity none = loaded((CompanyDetailActivity) AppRun.launch(
                new Intent(AppRun.app(), CompanyDetailActivity.class)));
        assertTrue(((UniversalLoadingView) none.findViewById(R.id.loadingView)).isEmptyOrFailState());
        assertTrue(toastIs("门店未加入餐消公司"));
    }

    private AboutActivity about() throws Exception {
        // Reaches About through the settings row, logged in as the main account.
        return SettingRun.settingRow(server, PHONE, R.id.id_layout_about_us, AboutActivity.class);
    }

    @Test
    public void aboutDownloadsANewerReleaseAndOpensTheInstaller() throws Exception {
        // The server now offers a 1.1.0 release with these notes, newer than the 1.0.0 the screen
        // reports below.
        AppRun.newerVersion(server, "新增子账号权限");
        shadowOf(AppRun.app().getPackageManager()).setCanRequestPackageInstalls(true);
        // FileProvider keeps the storage roots it first saw, which an earlier test's storage may have been.
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
        AboutActivity about = about();
        assertEquals("Version  1.0.0", text(about, R.id.id_version));
        // The update marker appears only once the version check answers, so this waits instead of
        // reading the visibility at once.
        assertTrue(waitUntil(() -> about.findViewById(R.id.id_icon_check_update).getVisibility() == View.VISIBLE));

        View popup = SettingRun.popupOf(about.findViewById(R.id.id_layout_check_update));
        // The popup's version line is the version_name string followed directly by the offered
        // version.
        assertEquals(about.getString(R.string.version_name) + "1.1.0", texts(popup.findViewById(R.id.id_version_code)).get(0));
        tap(popup.findViewById(R.id.id_sure));
        Intent[] install = new Intent[1];
        // The download runs in the background; the one-element array lets the lambda hand the
        // started intent out to the checks below.
        assertTrue(waitUntil(() -> (install[0] = AppRun.nextStarted()) != null));
        assertEquals(Intent.ACTION_VIEW, install[0].getAction());
        assertEquals("application/vnd.android.package-archive", install[0].getType());
        // The package lands under external storage in cjh/apk, named after the offered version,
        // and is on disk by the time the installer intent has started.
        assertTrue(new File(Environment.getExternalStorageDirectory(), "cjh/apk/restaurant_1.1.0.apk").isFile());
    }

    @Test
    public void aboutSaysLatestAndOpensTheDocuments() throws Exception {
        AboutActivity about = about();
        // Waits 300 ms so the version check has answered; asserting GONE straight away could pass
        // only because the check had not run yet.
        AppRun.settle(300);
        assertEquals(View.GONE, about.findViewById(R.id.id_icon_check_update).getVisibility());
        tap(about, R.id.id_layout_check_update);
        assertTrue(toastIs("当前版本已是最新版"));

        // The three arrays are parallel: index i pairs an About row with the document key in its
        // URL and the title its web page must show.
        int[] rows = {R.id.id_layout_company, R.id.id_layout_user_issue, R.id.id_layout_user_private_issue};
        String[] keys = {"CJH_DES", "USER_SERVER_AGREEMENT", "YSXY"};
        int[] titles = {R.string.about_us, R.string.about_user, R.string.login_issue3};
        for (int i = 0; i < rows.length; i++) {
            tap(about, rows[i]);
            WebViewActivity page = AppRun.waitForScreen(WebViewActivity.class);
            assertEquals(page.getString(titles[i]), text(page, R.id.id_title));
            WebView web = page.findViewById(R.id.id_web_view);
            String url = server.baseUrl() + "agreement/" + keys[i] + ".html";
            // The page loads baseUrl + agreement/KEY.html; waiting on the shadow's last loaded URL
            // allows the load to start after the title is already set.
            assertTrue(waitUntil(() -> url.equals(shadowOf(web).getLastLoadedUrl())));
        }
    }

    @Test
    public void feedbackIsSentAndBlankTextRefused() throws Exception {
        tap(SettingRun.my(server, PHONE).findViewById(R.id.id_layout_suggestion));
        SuggestActivity suggest = AppRun.waitForScreen(SuggestActivity.class);
        // Send starts out unclickable; text made only of spaces enables it, but the send is
        // refused with a toast and the screen stays open.
        assertFalse(suggest.findViewById(R.id.id_tv_commit).isClickable());
        type(suggest, R.id.id_content, "   ");
        tap(suggest, R.id.id_tv_commit);
        assertTrue(waitUntil(() -> toastIs("反馈内容不能为空")));
        assertFalse(suggest.isFinishing());

        // Real text is sent: the screen finishes, the suggest_error string is toasted, and the
        // server records the content under account id 1.
        type(suggest, R.id.id_content, "希望增加夜间模式");
        tap(suggest, R.id.id_tv_commit);
        assertTrue(waitUntil(suggest::isFinishing));
        assertTrue(toastIs(R.string.suggest_error));
        Data.Suggestion sent = server.data().suggestions.get(0);
        assertEquals("希望增加夜间模式", sent.content);
        assertEquals(1, sent.accountId);
    }
}
