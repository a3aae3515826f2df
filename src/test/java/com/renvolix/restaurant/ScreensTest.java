/*
 * Checks that the app starts on the right screens and that each activity in the manifest can open
 * with its layout. Before each test, setUp starts the stub backend and grants permissions. The
 * first test reads the launcher intent and follows a start with no saved login through to the SMS
 * login screen. The second test launches each activity from the package info with a phone extra
 * and a per-screen bean extra. It collects every failure instead of stopping at the first one,
 * reports them all together, and then pins the number of activities.
 */
package com.renvolix.restaurant;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.view.ViewGroup;

import com.renvolix.restaurant.mvp.login.ui.activity.GWelcomeActivity;
import com.renvolix.restaurant.mvp.login.ui.activity.LoginSmsActivity;
import com.renvolix.restaurant.mvp.my.restaurant.entity.RestaurantEntity;
import com.renvolix.restaurant.mvp.my.restaurant.entity.TablewareTypeEntity;
import com.renvolix.restaurant.mvp.my.wallet.entity.WalletEntity;
import com.renvolix.restaurant.mvp.settlement.entity.UseWbEntity;
import com.renvolix.restaurant.mvp.settlement.ui.activity.OrderDetailOldActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The app's start, and every screen of the manifest opening with its layout. */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
    @Before
    public void setUp() throws Exception {
        AppRun.server();
        AppRun.grantPermissions();
    }

    @Test
    public void startWithNoSavedLoginOpensSmsLogin() throws Exception {
        // getLaunchIntentForPackage resolves the manifest's MAIN/LAUNCHER activity. If the
        // manifest has no launcher activity, this returns null and the next line throws.
        Intent launcher = AppRun.app().getPackageManager().getLaunchIntentForPackage(AppRun.app().getPackageName());
        assertEquals(GWelcomeActivity.class.getName(), launcher.getComponent().getClassName());
        AppRun.launch(launcher);

        // This test saves no login, so the welcome screen is expected to route on to the SMS login
        // screen.
        AppRun.waitForScreen(LoginSmsActivity.class);
    }

    @Test
    public void everyActivityOfTheManifestShowsItsLayout() throws Exception {
        // GET_ACTIVITIES fills the activities array with every activity declared in the manifest,
        // as Robolectric parsed it.
        ActivityInfo[] activities = AppRun.app().getPackageManager()
                .getPackageInfo(AppRun.app().getPackageName(), PackageManager.GET_ACTIVITIES).activities;
        // The extras that the screens' callers always put.
        Map<String, Serializable> beans = new HashMap<>();
        // Beans are keyed by simple class name, matching the key cut from info.name on the line
        // that builds the intent.
        beans.put("PayUseWbActivity", new UseWbEntity());
        beans.put("PayTypeActivity", new UseWbEntity());
        beans.put("UpdateRestaurantActivity", new RestaurantEntity());
        beans.put("TablewareAddActivity", new TablewareTypeEntity());
        beans.put("MoneyDetailActivity", new WalletEntity());
        beans.put("WbDetailActivity", new WalletEntity());
        // Failures are gathered so that a single run names every broken screen, not just the
        // first.
        List<String> failed = new ArrayList<>();
        for (ActivityInfo info : activities) {
            if (info.name.equals(OrderDetailOldActivity.class.getName())) {
                continue; // started by nothing and never injected, as the first commit left it
            }
            Intent intent = new Intent().setComponent(new ComponentName(AppRun.app(), info.name))
                    .putExtra("phone", "13800138000")
                    .putExtra("bean", beans.get(info.name.substring(info.name.lastIndexOf('.') + 1)));
            try {
                Activity a = AppRun.launch(intent);
                // android.R.id.content is the frame that setContentView fills, so having no
                // children there means no layout was set.
                ViewGroup content = a.findViewById(android.R.id.content);
                if (content.getChildCount() == 0) {
                    failed.add(info.name + ": no layout");
                }
            } catch (Throwable e) {
                failed.add(info.name + ": " + e);
            }
        }
        // The message puts each failure on its own line.
        assertTrue(String.join("\n", failed), failed.isEmpty());
        // The count is checked after the failure list, so broken screens are reported first.
        // Adding or removing a manifest activity requires changing this number.
        assertEquals(58, activities.length);
    }
}
