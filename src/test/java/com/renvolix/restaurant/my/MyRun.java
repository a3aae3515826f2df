package com.renvolix.restaurant.my;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Adapter;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;

import com.renvolix.restaurant.AppRun;
import com.renvolix.restaurant.R;
import com.renvolix.restaurant.mvp.home.ui.activity.HomeActivity;
import com.renvolix.restaurant.mvp.my.ui.fragment.MyFragment;
import com.renvolix.restaurant.stub.StubServer;

import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertTrue;

/** What the tests of the 我的 tab share: the tab opened from the app's start, taps by text, list rows. */
final class MyRun {
    private MyRun() {
    }

    /** The app started with the saved login of the seed's first account, on its 我的 tab: the tab's view. */
    static View openMyTab(StubServer server) throws Exception {
        HomeActivity home = AppRun.startLoggedIn(server);
        tap(home.findViewById(R.id.id_layout_bottom), "我的");
        // A one-element array, because the lambda can only assign into an effectively final
        // holder.
        MyFragment[] tab = new MyFragment[1];
        // A filled company name shows the profile has loaded, not only that the fragment exists.
        AppRun.waitUntil(() -> (tab[0] = AppRun.fragment(home, MyFragment.class)) != null
                && AppRun.text(tab[0].getView(), R.id.id_tv_company_name).length() > 0);
        // Null when the wait ended without the tab.
        return tab[0] == null ? null : tab[0].getView();
    }

    /** Taps the screen's row (or button) with that text, as a person does. */
    static void tap(View root, String text) {
        View v = AppRun.find(root, text);
        assertTrue("no \"" + text + "\" on the screen: " + AppRun.texts(root), v != null);
        // Climbs from the text to the nearest clickable ancestor. A text with none fails once the
        // climb passes the window's top view.
        while (!v.isClickable()) {
            v = (View) v.getParent();
        }
        AppRun.tap(v);
    }

    /** The window of the dialog shown last. */
    static View dialog() {
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    /** Each row of a ListView's own adapter as the person sees it: its texts joined by spaces. */
    static List<String> rows(ListView list) {
        Adapter a = adapter(list);
        List<String> out = new ArrayList<>();
        // A list with no adapter gives no rows.
        for (int i = 0; a != null && i < a.getCount(); i++) {
            out.add(line(a.getView(i, null, list)));
        }
        return out;
    }

    /** The ListView's own adapter, unwrapped from the one that adds its headers and footers. */
    static Adapter adapter(ListView list) {
        Adapter a = list.getAdapter();
        if (a instanceof HeaderViewListAdapter) {
            a = ((HeaderViewListAdapter) a).getWrappedAdapter();
        }
        return a;
    }

    /** Each row of a RecyclerView as the person sees it, bound into a fresh holder: its texts joined by spaces. */
    static List<String> rows(RecyclerView list) {
        List<String> out = new ArrayList<>();
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getItemCount(); i++) {
            out.add(line(AppRun.row(list, i)));
        }
        return out;
    }

    static String line(View row) {
        // Collapses runs of whitespace, line breaks included, so a row compares as one line.
        return String.join(" ", AppRun.texts(row)).replaceAll("\\s+", " ").trim();
    }
}
