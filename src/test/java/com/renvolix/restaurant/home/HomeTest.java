/*
 * Drives HomeActivity and its home tab under Robolectric against the stub server. setUp starts the
 * server and grants permissions before each test. startHome saves a login for a phone, starts the
 * app, and uses open to wait until the app asks for HomeActivity, then builds it from that intent
 * so tests can pause and resume it through the controller. tap, tapTab and swipeLeft act on views
 * and then let the app settle; page, shown and popupShows read back the result. The tests cover
 * tab switching and search, switching by swipe, event and new intent, the version check on resume,
 * the double-back exit, the home figures, and the login screens closing.
 */
package com.renvolix.restaurant.home;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.SystemClock;
import android.support.design.widget.TabLayout;
import androidx.test.platform.app.InstrumentationRegistry;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.renvolix.restaurant.AppRun;
import com.renvolix.restaurant.R;
import com.renvolix.restaurant.mvp.home.ui.activity.HomeActivity;
import com.renvolix.restaurant.mvp.home.ui.activity.QrCodeActivity;
import com.renvolix.restaurant.mvp.login.ui.activity.LoginPwdActivity;
import com.renvolix.restaurant.mvp.login.ui.activity.LoginSmsActivity;
import com.renvolix.restaurant.stub.Data;
import com.renvolix.restaurant.stub.StubServer;
import com.renvolix.restaurant.view.ViewPagerSlide;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Date;

import static com.renvolix.restaurant.AppRun.text;
import static com.renvolix.restaurant.AppRun.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The main frame after login (HomeActivity), the home tab (HomeFragment) and the login screens closed on the way. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    /**
     * Set in setUp for each test and passed to helpers that seed or change server data.
     */
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = AppRun.server();
        AppRun.grantPermissions();
    }

    /** The app started with a saved login of the phone, up to the Home screen, kept as a controller. */
    static ActivityController<HomeActivity> startHome(StubServer server, String phone) throws Exception {
        // The login is saved before the app starts so the app finds it at launch.
        AppRun.saveLogin(server, phone);
        AppRun.startApp();
        return open(HomeActivity.class);
    }

    /** Waits for the app to ask for an activity of that class and starts it, keeping its controller. */
    static <T extends Activity> ActivityController<T> open(Class<T> type) {
        // A one-element array lets the lambda hand back the match, since captured locals must be
        // effectively final.
        Intent[] found = new Intent[1];
        assertTrue("the app opened no " + type.getSimpleName(), waitUntil(() -> {
            // Drains started intents in order, and non-matching ones are consumed. If the app
            // starts a welcome screen and then Home, the welcome intent is dropped.
            for (Intent i = AppRun.nextStarted(); i != null; i = AppRun.nextStarted()) {
                if (i.getComponent() != null && type.getName().equals(i.getComponent().getClassName())) {
                    found[0] = i;
                    return true;
                }
            }
            return false;
        }));
        // setup() takes the activity through create, start, postCreate, resume and visible.
        return Robolectric.buildActivity(type, found[0]).setup();
    }

    static void tap(Activity a, int id) {
        // performClick returns true only when a click listener is set, so tapping a view without
        // one fails the test.
        assertTrue(a.findViewById(id).performClick());
        AppRun.settle(100);
    }

    private static void tapTab(HomeActivity home, int position) {
        TabLayout tabs = AppRun.homeTabs(home);
        ((View) tabs.getTabAt(position).getCustomView().getParent()).performClick();
        AppRun.settle(100);
    }

    private static int page(HomeActivity home) {
        return ((ViewPagerSlide) home.findViewById(R.id.pager)).getCurrentItem();
    }

    static boolean shown(Activity a, int id) {
        return a.findViewById(id).getVisibility() == View.VISIBLE;
    }

    private static boolean popupShows(String text) {
        PopupWindow p = shadowOf(AppRun.app()).getLatestPopupWindow();
        // The latest popup is null until one has been shown, and an older dismissed popup fails
        // the isShowing check.
        return p != null && p.isShowing() && AppRun.texts(p.getContentView()).contains(text);
    }

    /** A finger dragged across the view from right to left. */
    private static void swipeLeft(View v) {
        // For a 1000 px wide view: down at x 900, moves every 10 ms, the fifth at x
        // 900+(100−900)·5/10 = 500, and up at x 100 at t+110.
        long t = SystemClock.uptimeMillis();
        float y = v.getHeight() / 2f;
        float from = v.getWidth() * 0.9f;
        float to = v.getWidth() * 0.1f;
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, from, y, 0));
        for (int i = 1; i <= 10; i++) {
            v.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, from + (to - from) * i / 10, y, 0));
        }
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 110, MotionEvent.ACTION_UP, to, y, 0));
        // 500 ms gives the pager time to finish scrolling after the fling.
        AppRun.settle(500);
    }

    @Test
    public void fiveTabsSwitchByTapAndTheSearchIconOpensTheirSearch() throws Exception {
        HomeActivity home = startHome(server, "13800138000").get();
        TabLayout tabs = AppRun.homeTabs(home);
        assertEquals(5, tabs.getTabCount());
        StringBuilder titles = new StringBuilder();
        for (int i = 0; i < 5; i++) {
            titles.append(((TextView) tabs.getTabAt(i).getCustomView().findViewById(R.id.txt_tab)).getText()).append(' ');
        }
        // Each title is followed by a space, including the last.
        assertEquals("首页 配送单 结算单 商城 我的 ", titles.toString());
        assertEquals(0, page(home));
        // The search icon is hidden on page 0 and shown on page 1.
        assertFalse(shown(home, R.id.id_img_search));

        tapTab(home, 1);
        assertEquals(1, page(home));
        assertTrue(shown(home, R.id.id_img_search));
        tap(home, R.id.id_img_search);
        assertEquals(com.renvolix.restaurant.mvp.delivery.ui.activity.OrderSearchActivity.class.getName(),
                AppRun.nextStarted().getComponent().getClassName());

        tapTab(home, 2);
        tap(home, R.id.id_img_search);
        assertEquals(com.renvolix.restaurant.mvp.settlement.ui.activity.OrderSearchActivity.class.getName(),
                AppRun.nextStarted().getComponent().getClassName());

        tapTab(home, 4);
        assertEquals(4, page(home));
        // Page 4 hides the search icon but keeps the bottom bar.
        assertFalse(shown(home, R.id.id_img_search));
        assertTrue(shown(home, R.id.id_layout_bottom));
    }

    @Test
    public void swipeTheMallTabsEventAndThePagesExtraSwitchTabs() throws Exception {
        HomeActivity home = startHome(server, "13800138000").get();
        View pager = home.findViewById(R.id.pager);
        swipeLeft(pager);
        // A swipe from page 0 lands on page 1.
        assertEquals(1, page(home));
        assertTrue("the swipe selects the tab too", shown(home, R.id.id_img_search));

        tapTab(home, 3);
        assertEquals(3, page(home));
        // Page 3 is reached only by tapping its tab.
        assertFalse("the mall tab hides the bottom bar", shown(home, R.id.id_layout_bottom));
        swipeLeft(pager);
        assertEquals("and can't be left by a swipe", 3, page(home));

        // The mall page's bottom nav (MallFragment's homePageSelect) posts the tab to show.
        org.simple.eventbus.EventBus.getDefault().post(4, "home_tab_select");
        AppRun.settle(200);
        assertEquals(4, page(home));
        assertTrue(shown(home, R.id.id_layout_bottom));

        // Another screen reopening the single-task Home with the "pages" extra (as PaySuccessActivity does).
        InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(home,
                new Intent(home, HomeActivity.class).putExtra("pages", 2));
        AppRun.settle(200);
        assertEquals(2, page(home));
        InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(home, new Intent(home, HomeActivity.class));
        // Without the extra, the page stays unchanged.
        assertEquals("no extra leaves the tab", 2, page(home));
    }

    @Test
    public void everyResumeChecksTheVersionAndBackTwiceLeaves() throws Exception {
        // Notifications are disabled so that Home offers the notification setting popup.
        shadowOf(AppRun.app().getSystemService(NotificationManager.class)).setNotificationsEnabled(false);
        ActivityController<HomeActivity> controller = startHome(server, "13800138000");
        assertTrue("the app's own version: no update, but the notification setting is offered",
                waitUntil(() -> popupShows(AppRun.app().getString(R.string.notify_setting_content))));

        AppRun.newerVersion(server, "新增收款码保存");
        // Pausing and resuming repeats the version check, which now finds the newer version set on
        // the server.
        controller.pause().resume();
        assertTrue(waitUntil(() -> popupShows("新增收款码保存")));

        HomeActivity home = controller.get();
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        // The first back press is consumed, shows the toast and starts nothing.
        assertTrue(home.onKeyDown(KeyEvent.KEYCODE_BACK, back));
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertNull(AppRun.nextStarted());
        // The second press exits with status 0 and starts the home screen intent checked on the
        // next line.
        assertEquals(0, AppRun.exitStatus(() -> home.onKeyDown(KeyEvent.KEYCODE_BACK, back)));
        assertTrue(AppRun.nextStarted().hasCategory(Intent.CATEGORY_HOME));
    }

    @Test
    public void homeTabShowsTheFiguresTheServerHoldsAndItsShortcuts() throws Exception {
        // Two of the seed's delivery orders handed over today: one counted in sets (23), one in boxes (20);
        // a rejected one is not counted.
        String now = new SimpleDateFormat(Data.TIME).format(new Date());
        server.data().deliveryOrder(11).receivingTime = now;
        server.data().deliveryOrder(14).receivingTime = now;
        server.data().deliveryOrder(12).receivingTime = now;
        ActivityController<HomeActivity> controller = startHome(server, "13800138000");
        HomeActivity home = controller.get();
        // The figures load from the server, so the test waits for the first one before reading the
        // rest at once.
        assertTrue(waitUntil(() -> text(home, R.id.id_tv_jtts).equals("23")));
        assertEquals("20", text(home, R.id.id_tv_jtxs));
        // "2" counts the two handed-over orders; order 12, the rejected one, is left out.
        assertEquals("2", text(home, R.id.id_tv_jrcs));
        assertEquals("26", text(home, R.id.id_tv_jrhs));
        assertEquals("230", text(home, R.id.id_tv_have_tb_num));
        assertEquals("2010.00", text(home, R.id.id_tv_wait_sett_money));
        assertEquals("825.00", text(home, R.id.id_tv_already_sett_money));
        assertEquals("160.00", text(home, R.id.id_tv_already_sett_xwb));
        assertEquals("0.00", text(home, R.id.id_tv_jsxwb));
        assertEquals("300.00", text(home, R.id.id_tv_xwb));

        // Coins paid to the collection code meanwhile show when Home comes back.
        QrCodeTest.pay(server, "code", server.baseUrl() + "xwbPay?resId=1", "payNum", "12.5");
        controller.pause().resume();
        // The 12.5 paid is shown as 12.50 here, and the coin total rises from 300.00 to 312.50.
        assertTrue(waitUntil(() -> text(home, R.id.id_tv_jsxwb).equals("12.50")));
        assertEquals("312.50", text(home, R.id.id_tv_xwb));

        // Each shortcut is on the home tab, so the test returns to tab 0 before the next tap.
        tap(home, R.id.id_layout_delivery);
        assertEquals(1, page(home));
        tapTab(home, 0);
        tap(home, R.id.id_layout_settlement);
        assertEquals(2, page(home));
        tapTab(home, 0);
        tap(home, R.id.id_layout_qr_code);
        // The QR code shortcut starts QrCodeActivity instead of switching pages.
        assertEquals(QrCodeActivity.class.getName(), AppRun.nextStarted().getComponent().getClassName());
    }

    @Test
    public void aCountTheServerLeavesOutShowsDashes() throws Exception {
        // The second account's restaurant has no tableware count set, and nothing happened today.
        HomeActivity home = startHome(server, "13900139000").get();
        // A count missing from the server shows "--" rather than "0".
        assertTrue(waitUntil(() -> text(home, R.id.id_tv_have_tb_num).equals("--")));
        assertEquals("0", text(home, R.id.id_tv_jtts));
        assertEquals("120.00", text(home, R.id.id_tv_wait_sett_money));
        assertEquals("0.00", text(home, R.id.id_tv_xwb));
    }

    @Test
    public void openingHomeClosesTheLoginScreens() throws Exception {
        // No login is saved, so the app starts on the SMS login screen.
        AppRun.startApp();
        LoginSmsActivity sms = AppRun.waitForScreen(LoginSmsActivity.class);
        tap(sms, R.id.id_tv_pwd_login);
        LoginPwdActivity pwd = AppRun.waitForScreen(LoginPwdActivity.class);
        ((TextView) pwd.findViewById(R.id.id_et_phone)).setText("13800138000");
        ((TextView) pwd.findViewById(R.id.id_et_pwd)).setText("123456");
        tap(pwd, R.id.id_ll_issue);
        tap(pwd, R.id.id_get_sms);
        // Moving to the password screen leaves the SMS screen open underneath.
        assertFalse(sms.isFinishing());

        // open consumes the HomeActivity intent and builds it, and both login screens must then be
        // finishing.
        open(HomeActivity.class);
        assertTrue("the SMS login screen under it is closed", sms.isFinishing());
        assertTrue(pwd.isFinishing());
    }
}
