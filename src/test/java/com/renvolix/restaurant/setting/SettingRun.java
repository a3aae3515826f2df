package com.renvolix.restaurant.setting;

import android.app.Activity;
import android.app.Dialog;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;

import com.renvolix.restaurant.AppRun;
import com.renvolix.restaurant.R;
import com.renvolix.restaurant.mvp.home.ui.activity.HomeActivity;
import com.renvolix.restaurant.mvp.my.ui.activity.MySettingActivity;
import com.renvolix.restaurant.mvp.my.ui.fragment.MyFragment;
import com.renvolix.restaurant.stub.StubServer;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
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

    /** The server seeded afresh, and taps taken again (a test that ended right after a tap leaves ButterKnife's guard set). */
    static StubServer server() throws Exception {
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
        AppRun.grantPermissions();
        return AppRun.server();
    }

    /** The app from its launcher with the account's saved login, on the 我的 tab: the tab's view once it has loaded. */
    static View my(StubServer server, String phone) throws Exception {
        AppRun.saveLogin(server, phone);
        AppRun.launch(AppRun.app().getPackageManager().getLaunchIntentForPackage(AppRun.app().getPackageName()));
        HomeActivity home = AppRun.waitForScreen(HomeActivity.class);
        TabLayout tabs = home.findViewById(R.id.id_layout_bottom).findViewById(R.id.tabs);
        ((ViewGroup) tabs.getChildAt(0)).getChildAt(4).performClick();
        View[] view = new View[1];
        assertTrue("the 我的 tab", waitUntil(() -> {
            for (Fragment f : home.getSupportFragmentManager().getFragments()) {
                if (f instanceof MyFragment && f.getView() != null) {
                    view[0] = f.getView();
                }
            }
            return view[0] != null;
        }));
        return view[0];
    }

    /** 我的 → 设置. */
    static MySettingActivity setting(StubServer server, String phone) throws Exception {
        tap(my(server, phone).findViewById(R.id.id_layout_setting));
        return AppRun.waitForScreen(MySettingActivity.class);
    }

    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static boolean toastIs(String text) {
        return text.equals(ShadowToast.getTextOfLatestToast());
    }

    static boolean toastIs(int res) {
        return toastIs(AppRun.app().getString(res));
    }

    /** Taps the view and waits for a popup window to show: its content. */
    static View popupOf(View v) {
        PopupWindow before = shadowOf(AppRun.app()).getLatestPopupWindow();
        tap(v);
        PopupWindow[] p = new PopupWindow[1];
        assertTrue("a popup", waitUntil(() -> (p[0] = shadowOf(AppRun.app()).getLatestPopupWindow()) != before
                && p[0].isShowing()));
        return p[0].getContentView();
    }

    /** Taps the shown view (under root) whose text is the given one. */
    static void tapText(View root, String text) {
        View v = find(root, text);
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

    private static View find(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Every row of the list as its adapter draws it. */
    @SuppressWarnings("unchecked")
    static List<View> rows(RecyclerView list) {
        List<View> out = new ArrayList<>();
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = list.getAdapter();
        for (int i = 0; adapter != null && i < adapter.getItemCount(); i++) {
            RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(i));
            adapter.bindViewHolder(holder, i);
            out.add(holder.itemView);
        }
        return out;
    }

    /** The row of the list view that shows the text. */
    static View row(ListView list, String text) {
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            if (AppRun.texts(row).contains(text)) {
                return row;
            }
        }
        throw new AssertionError("no row " + text);
    }
}
