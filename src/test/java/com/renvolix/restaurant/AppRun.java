package com.renvolix.restaurant;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;

import com.renvolix.restaurant.config.Constant;
import com.renvolix.restaurant.mvp.home.ui.activity.HomeActivity;
import com.renvolix.restaurant.stub.Data;
import com.renvolix.restaurant.stub.StubServer;
import com.renvolix.restaurant.util.SpUtil;
import com.renvolix.restaurant.view.UniversalLoadingView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import static org.robolectric.Shadows.shadowOf;

/**
 * What the tests and the start command share: the server, the main looper, the screens the app opens, and what two or
 * more areas' tests read or do on them.
 */
public final class AppRun {
    private AppRun() {
    }

    public static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /**
     * The backend's replacement at the port of the app's IP setting, seeded afresh. Taps are taken again too:
     * ButterKnife's @OnClick takes one tap until the main looper runs, and a test that ended right after a tap
     * leaves that looper's task undone.
     */
    public static StubServer server() throws IOException, ReflectiveOperationException {
        // Reflection on a static field, hence the null receiver.
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
        // A test class in another graphics mode runs in another sandbox, with its own copy of the server's classes;
        // the server it started holds the port: stop it first.
        Object other = System.getProperties().remove("restaurant.stub.server");
        if (StubServer.get() == null && other instanceof AutoCloseable) {
            try {
                ((AutoCloseable) other).close();
            } catch (Exception e) {
                throw new IOException(e);
            }
        }
        StubServer s = StubServer.start(Uri.parse(app().getString(R.string.IP)).getPort());
        // This sandbox's closer takes the entry, so the next sandbox can stop this server.
        System.getProperties().put("restaurant.stub.server", (AutoCloseable) s::stop);
        // Runs on every call, so each test starts from the seed data.
        s.reset();
        return s;
    }

    /** A newer release (1.1.0, version 2) with that note, as the server's latest version. */
    public static void newerVersion(StubServer server, String content) {
        Data.Version latest = new Data.Version();
        latest.versionInt = 2;
        latest.versionStr = "1.1.0";
        latest.content = content;
        server.data().latestVersion = latest;
    }

    /** A login saved as the login screens save it, for the seed account with that phone. */
    public static void saveLogin(StubServer server, String phone) {
        Data.Account account = server.data().accountByPhone(phone);
        String[] token = server.data().issueToken(account);
        SpUtil.put(Constant.USER_TOKEN, token[0]);
        SpUtil.put(Constant.USER_TOKEN_EXPIRETIME, token[1]);
        // The alias is built from the account id. For example, id 7 gives "restaurant_7".
        SpUtil.put(Constant.USER_ALIAS, "restaurant_" + account.id);
    }

    /** The app started from its launcher with a saved login of the seed's first account: the Home screen. */
    public static HomeActivity startLoggedIn(StubServer server) throws ClassNotFoundException {
        return startLoggedIn(server, server.data().accounts.get(0).phone);
    }

    /** The app started from its launcher with a saved login of the seed account with that phone: the Home screen. */
    public static HomeActivity startLoggedIn(StubServer server, String phone) throws ClassNotFoundException {
        saveLogin(server, phone);
        grantPermissions();
        startApp();
        // The launcher screen only asks for Home, so Home is built here from that request.
        return waitForScreen(HomeActivity.class);
    }

    /** The app started from its launcher, as a person starts it: its first screen. */
    public static Activity startApp() throws ClassNotFoundException {
        return launch(app().getPackageManager().getLaunchIntentForPackage(app().getPackageName()));
    }

    /** {@link #startLoggedIn(StubServer, String)}, then the tab of Home's bottom bar at that index tapped. */
    public static HomeActivity homeOnTab(StubServer server, String phone, int index) throws ClassNotFoundException {
        HomeActivity home = startLoggedIn(server, phone);
        tab(homeTabs(home), index).performClick();
        return home;
    }

    /**
     * Home's bottom bar: 0 首页, 1 配送单, 2 结算单, 3 商城, 4 我的 (the delivery and settlement tabs have their own
     * TabLayout of that id).
     */
    public static TabLayout homeTabs(HomeActivity home) {
        return home.findViewById(R.id.id_layout_bottom).findViewById(R.id.tabs);
    }

    /** The view of the tab at that index, the one a person taps. */
    public static View tab(TabLayout tabs, int index) {
        // The tab views sit inside the TabLayout's first child, in tab order.
        return ((ViewGroup) tabs.getChildAt(0)).getChildAt(index);
    }

    /** The activity's fragment of that class once it has its view (the last one, should there be several), or null. */
    public static <F extends Fragment> F fragment(FragmentActivity a, Class<F> type) {
        F found = null;
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            // Skips fragments that are added but have no view yet.
            if (type.isInstance(f) && f.getView() != null) {
                found = type.cast(f);
            }
        }
        return found;
    }

    /**
     * The shown page of the fragment's pager (its child with the user-visible hint) once the page's list has loaded:
     * its loading overlay shows the empty or failed state, or is gone with rows in the list. Null until then.
     */
    public static Fragment loadedPage(Fragment parent) {
        Fragment page = null;
        for (Fragment f : parent.getChildFragmentManager().getFragments()) {
            if (f.getUserVisibleHint() && f.getView() != null) {
                UniversalLoadingView loading = f.getView().findViewById(R.id.loadingView);
                // && binds tighter than ||: the overlay shows the empty or failed state, or it is
                // gone and the list has rows.
                if (loading.isEmptyOrFailState() || loading.getVisibility() == View.GONE && count(list(f)) > 0) {
                    page = f;
                }
            }
        }
        return page;
    }

    /** Whether the screen's loading overlay is gone or shows its empty, failed or refused state. */
    public static boolean loadEnded(Activity a) {
        UniversalLoadingView loading = a.findViewById(R.id.loadingView);
        return loading.getVisibility() == View.GONE || loading.isEmptyOrFailState();
    }

    /** The permissions the splash asks for, granted as a user would. */
    public static void grantPermissions() {
        shadowOf(app()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** Runs the main looper (its clock too) until the condition holds, for at most ten seconds of real time. */
    public static boolean waitUntil(BooleanSupplier condition) {
        // Each pass moves the looper clock 100ms but sleeps only 10ms of real time. This lets
        // network threads deliver while delays posted on the looper expire quickly.
        long end = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            if (condition.getAsBoolean()) {
                return true;
            }
            sleep(10);
        }
        return false;
    }

    /** Lets the main looper and the network run for the given real time. */
    public static void settle(long millis) {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            sleep(10);
        }
    }

    private static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /**
     * A user's tap: the main looper runs first (ButterKnife ignores a click until the one before it has been
     * handled), the view must take taps, and what the click posts at once runs.
     */
    public static void tap(View v) {
        // Idles first, so ButterKnife has re-enabled clicks after the previous tap.
        shadowOf(Looper.getMainLooper()).idle();
        if (!v.isClickable()) {
            throw new AssertionError("not tappable: " + v.getResources().getResourceEntryName(v.getId()));
        }
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void tap(Activity a, int id) {
        tap(a.findViewById(id));
    }

    /** The next activity the app asked for, or null. */
    public static Intent nextStarted() {
        return shadowOf(app()).getNextStartedActivity();
    }

    /** Waits for the app to ask for an activity of that class and starts it. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T waitForScreen(Class<T> type) {
        Intent[] found = new Intent[1];
        waitUntil(() -> {
            Intent i = nextStarted();
            // Requests for other screens are taken off the queue and lost.
            while (i != null && (i.getComponent() == null || !i.getComponent().getClassName().equals(type.getName()))) {
                i = nextStarted();
            }
            found[0] = i;
            return i != null;
        });
        if (found[0] == null) {
            throw new AssertionError("the app opened no " + type.getSimpleName());
        }
        // setup() brings the activity to the resumed, visible state.
        return Robolectric.buildActivity(type, found[0]).setup().get();
    }

    /** Starts the activity that the intent names, as the system would. */
    public static Activity launch(Intent intent) throws ClassNotFoundException {
        // The intent must name a component; otherwise this throws a NullPointerException.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * Runs the action, which may end the app by System.exit: the status the app asked for (the exit is caught), or -1
     * when it asked for none.
     */
    public static int exitStatus(Runnable action) {
        int[] exit = {-1};
        SecurityManager before = System.getSecurityManager();
        // Permits every other check. Without this, installing the manager could refuse the later
        // calls, including putting the previous manager back.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(java.security.Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                exit[0] = status;
                // Throwing stops the exit and unwinds the action, so the test JVM keeps running.
                throw new SecurityException("exit");
            }
        });
        try {
            action.run();
        } catch (SecurityException expected) {
            // System.exit was called
        } finally {
            System.setSecurityManager(before);
        }
        return exit[0];
    }

    /** Hands the finished screen's result back to the screen that asked for it. */
    public static void returnResult(Activity caller, Activity finished) {
        // A result exists only once the screen has called finish().
        if (!finished.isFinishing()) {
            throw new AssertionError(finished.getClass().getSimpleName() + " has not finished");
        }
        shadowOf(caller).receiveResult(finished.getIntent(), shadowOf(finished).getResultCode(),
                shadowOf(finished).getResultIntent());
    }

    /** The app's string of that id. */
    public static String str(int id) {
        return app().getString(id);
    }

    /** Whether the latest toast says exactly the text. */
    public static boolean toastIs(String text) {
        return text.equals(ShadowToast.getTextOfLatestToast());
    }

    /** Whether a dialog is showing with the text on it. */
    public static boolean dialogShows(String text) {
        Dialog d = ShadowDialog.getLatestDialog();
        return d != null && d.isShowing() && texts(d.getWindow().getDecorView()).contains(text);
    }

    /** The text of the screen's TextView (or EditText) of that id. */
    public static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The text of the TextView of that id under the root. */
    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Types the text into the screen's EditText of that id, as the keyboard would. */
    public static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** The shown view under the root (the root too) whose text is exactly the given one, or null. */
    public static View find(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) {
            return null;
        }
        // contentEquals also matches styled text that is not a String.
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

    /** Whether a TextView under the view holds the text, shown or not (a list's footer shows only while loading). */
    public static boolean hasText(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
            return true;
        }
        // Unlike find(), hidden views are searched too.
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            if (hasText(((ViewGroup) v).getChildAt(i), text)) {
                return true;
            }
        }
        return false;
    }

    /** The list of a list page (id_recyclerView: a ListView on the order tabs). */
    public static ListView list(Fragment page) {
        return page.getView().findViewById(R.id.id_recyclerView);
    }

    /** The rows in the list's adapter, 0 while it has none. */
    public static int count(ListView list) {
        return list.getAdapter() == null ? 0 : list.getAdapter().getCount();
    }

    /** Row i as the list draws it. */
    public static View row(ListView list, int i) {
        // A null convertView makes the adapter build a new row on every call.
        return list.getAdapter().getView(i, null, list);
    }

    /** The first text of each row: an order list's order numbers. */
    public static List<String> orderNumbers(ListView list) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < count(list); i++) {
            // Throws on a row with no visible text.
            out.add(texts(row(list, i)).get(0));
        }
        return out;
    }

    /** Row i as the adapter draws it, bound into a fresh holder. */
    @SuppressWarnings("unchecked")
    public static View row(RecyclerView list, int i) {
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = list.getAdapter();
        RecyclerView.ViewHolder h = adapter.createViewHolder(list, adapter.getItemViewType(i));
        adapter.bindViewHolder(h, i);
        return h.itemView;
    }

    /** Posts the form (name, value pairs; the values URL-encoded) to the url: the answer's body. */
    public static String post(String url, String... fields) throws IOException {
        StringBuilder form = new StringBuilder();
        for (int i = 0; i < fields.length; i += 2) {
            // Fields must come in pairs, or the last name throws. Only the values are encoded, not
            // the names.
            form.append(i == 0 ? "" : "&").append(fields[i]).append('=')
                    .append(URLEncoder.encode(fields[i + 1], "UTF-8"));
        }
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = c.getOutputStream()) {
            out.write(form.toString().getBytes(StandardCharsets.UTF_8));
        }
        // HttpURLConnection throws an IOException here for an error status, so a failed request
        // does not return a body.
        return read(c.getInputStream());
    }

    /** The stream's text (UTF-8), read to its end; the stream is closed. */
    public static String read(InputStream in) throws IOException {
        try (InputStream closed = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            for (int n; (n = closed.read(buf)) > 0; ) {
                out.write(buf, 0, n);
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        }
    }

    /** The texts a person sees on the screen, in layout order. */
    public static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView) {
            CharSequence t = ((TextView) v).getText();
            CharSequence hint = ((TextView) v).getHint();
            if (t != null && t.length() > 0) {
                out.add(t.toString());
            } else if (hint != null && hint.length() > 0) {
                // Parentheses mark an empty field's hint, so it is not mistaken for typed text.
                out.add("(" + hint + ")");
            }
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                collect(g.getChildAt(i), out);
            }
        }
    }

    /** Draws the screen into a PNG file. */
    public static void screenshot(Activity a, File file) throws IOException {
        View v = a.getWindow().getDecorView();
        // A view that has not been laid out has size 0, and createBitmap refuses 0, so the bitmap
        // is at least 1×1.
        Bitmap b = Bitmap.createBitmap(Math.max(1, v.getWidth()), Math.max(1, v.getHeight()), Bitmap.Config.ARGB_8888);
        v.draw(new Canvas(b));
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
