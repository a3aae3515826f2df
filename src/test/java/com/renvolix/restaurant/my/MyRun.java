package com.renvolix.restaurant.my;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.renvolix.restaurant.AppRun;
import com.renvolix.restaurant.R;
import com.renvolix.restaurant.mvp.home.ui.activity.HomeActivity;
import com.renvolix.restaurant.mvp.my.ui.fragment.MyFragment;
import com.renvolix.restaurant.stub.StubServer;

import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** What the tests of the 我的 tab share: the tab opened from the app's start, taps by text, list rows. */
final class MyRun {
    private MyRun() {
    }

    /** The app started with the saved login of the seed's first account, on its 我的 tab: the tab's view. */
    static View openMyTab(StubServer server) throws Exception {
        HomeActivity home = AppRun.startLoggedIn(server);
        tap(home.findViewById(R.id.id_layout_bottom), "我的");
        View[] tab = new View[1];
        AppRun.waitUntil(() -> {
            for (Fragment f : home.getSupportFragmentManager().getFragments()) {
                if (f instanceof MyFragment && f.getView() != null) {
                    tab[0] = f.getView();
                }
            }
            return tab[0] != null && text(tab[0], R.id.id_tv_company_name).length() > 0;
        });
        return tab[0];
    }

    /** Taps the screen's row (or button) with that text, as a person does. */
    static void tap(View root, String text) {
        View v = find(root, text);
        assertTrue("no \"" + text + "\" on the screen: " + AppRun.texts(root), v != null);
        while (!v.isClickable()) {
            v = (View) v.getParent();
        }
        AppRun.tap(v);
    }

    private static View find(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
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

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The window of the dialog shown last. */
    static View dialog() {
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    /** Whether a dialog with that text is showing, once the app has shown it. */
    static boolean dialogShows(String text) {
        return ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && AppRun.texts(dialog()).contains(text);
    }

    /** Each row of a ListView's own adapter as the person sees it: its texts joined by spaces. */
    static List<String> rows(ListView list) {
        Adapter a = list.getAdapter();
        if (a instanceof HeaderViewListAdapter) {
            a = ((HeaderViewListAdapter) a).getWrappedAdapter();
        }
        List<String> out = new ArrayList<>();
        for (int i = 0; a != null && i < a.getCount(); i++) {
            out.add(line(a.getView(i, null, list)));
        }
        return out;
    }

    /** Each row of a RecyclerView as the person sees it, bound into a fresh holder: its texts joined by spaces. */
    @SuppressWarnings("unchecked")
    static List<String> rows(RecyclerView list) {
        RecyclerView.Adapter<RecyclerView.ViewHolder> a = list.getAdapter();
        List<String> out = new ArrayList<>();
        for (int i = 0; a != null && i < a.getItemCount(); i++) {
            RecyclerView.ViewHolder holder = a.createViewHolder(list, a.getItemViewType(i));
            a.bindViewHolder(holder, i);
            out.add(line(holder.itemView));
        }
        return out;
    }

    static String line(View row) {
        return String.join(" ", AppRun.texts(row)).replaceAll("\\s+", " ").trim();
    }

    /** Hands the finished screen's result back to the screen that asked for it. */
    static void returnResult(Activity caller, Activity finished) {
        assertTrue(finished.isFinishing());
        shadowOf(caller).receiveResult(finished.getIntent(), shadowOf(finished).getResultCode(),
                shadowOf(finished).getResultIntent());
    }
}
