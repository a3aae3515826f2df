package com.renvolix.restaurant.setting;

import android.app.Activity;
import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.renvolix.restaurant.AppRun;
import com.renvolix.restaurant.R;
import com.renvolix.restaurant.mvp.home.ui.activity.HomeActivity;
import com.renvolix.restaurant.mvp.my.ui.activity.MySettingActivity;
import com.renvolix.restaurant.mvp.my.ui.fragment.MyFragment;
import com.renvolix.restaurant.stub.StubServer;

import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import static com.renvolix.restaurant.AppRun.tap;
import static com.renvolix.restaurant.AppRun.waitUntil;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The way into the settings screens and what the settings tests read on them. */
final class SettingRun {
    private SettingRun() {
    }

    /** The server seeded afresh (taps taken again too, see {@link AppRun#server()}), the splash's permissions granted. */
    static StubServer server() throws Exception {
        // Permissions are granted before the app starts, so the splash does not stop on a
        // permission request.
        AppRun.grantPermissions();
        return AppRun.server();
    }

    /** The app from its launcher with the account's saved login, on the 我的 tab: the tab's view once it has loaded. */
    static View my(StubServer server, String phone) throws Exception {
        // Tab index 4 is 我的.
        HomeActivity home = AppRun.homeOnTab(server, phone, 4);
        // The one-slot array lets the wait lambda keep the fragment it found.
        MyFragment[] my = new MyFragment[1];
        assertTrue("the 我的 tab", waitUntil(() -> (my[0] = AppRun.fragment(home, MyFragment.class)) != null));
        return my[0].getView();
    }

    /** 我的 → 设置. */
    static MySettingActivity setting(StubServer server, String phone) throws Exception {
        tap(my(server, phone).findViewById(R.id.id_layout_setting));
        return AppRun.waitForScreen(MySettingActivity.class);
    }

    /** 我的 → 设置 → the row of that id: the screen it opens. */
    static <T extends Activity> T settingRow(StubServer server, String phone, int row, Class<T> screen)
            throws Exception {
        tap(setting(server, phone).findViewById(row));
        return AppRun.waitForScreen(screen);
    }

    static boolean toastIs(int res) {
        return AppRun.toastIs(AppRun.str(res));
    }

    /** Taps the view and waits for a popup window to show: its content. */
    static View popupOf(View v) {
        // Taking the latest popup before the tap keeps an older popup from passing as the new one.
        PopupWindow before = shadowOf(AppRun.app()).getLatestPopupWindow();
        tap(v);
        PopupWindow[] p = new PopupWindow[1];
        assertTrue("a popup", waitUntil(() -> (p[0] = shadowOf(AppRun.app()).getLatestPopupWindow()) != before
                && p[0].isShowing()));
        return p[0].getContentView();
    }

    /** Taps the shown view (under root) whose text is the given one. */
    static void tapText(View root, String text) {
        View v = AppRun.find(root, text);
        if (v == null) {
            throw new AssertionError("no " + text + " in " + AppRun.texts(root));
        }
        tap(v);
    }

    /** Taps an item of the dialog showing now (a bottom sheet or a message dialog). */
    static void tapInDialog(String text) {
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d != null && d.isShowing());
        tapText(d.getWindow().getDecorView(), text);
    }

    /** Every row of the list as its adapter draws it. */
    static List<View> rows(RecyclerView list) {
        List<View> out = new ArrayList<>();
        // A list with no adapter yet gives no rows.
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getItemCount(); i++) {
            out.add(AppRun.row(list, i));
        }
        return out;
    }

    /** The row of the list view that shows the text. */
    static View row(ListView list, String text) {
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Each call builds a fresh row through a null convertView.
            View row = list.getAdapter().getView(i, null, list);
            if (AppRun.texts(row).contains(text)) {
                return row;
            }
        }
        // Fails here instead of returning null, so a missing row names itself.
        throw new AssertionError("no row " + text);
    }
}
