package com.renvolix.restaurant;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;

import com.renvolix.restaurant.config.Constant;
import com.renvolix.restaurant.mvp.home.ui.activity.HomeActivity;
import com.renvolix.restaurant.stub.Data;
import com.renvolix.restaurant.stub.StubServer;
import com.renvolix.restaurant.util.SpUtil;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import static org.robolectric.Shadows.shadowOf;

/** What the tests and the start command share: the server, the main looper, the screens the app opens. */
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
        System.getProperties().put("restaurant.stub.server", (AutoCloseable) s::stop);
        s.reset();
        return s;
    }

    /** A login saved as the login screens save it, for the seed account with that phone. */
    public static void saveLogin(StubServer server, String phone) {
        Data.Account account = server.data().accountByPhone(phone);
        String[] token = server.data().issueToken(account);
        SpUtil.put(Constant.USER_TOKEN, token[0]);
        SpUtil.put(Constant.USER_TOKEN_EXPIRETIME, token[1]);
        SpUtil.put(Constant.USER_ALIAS, "restaurant_" + account.id);
    }

    /** The app started from its launcher with a saved login of the seed's first account: the Home screen. */
    public static HomeActivity startLoggedIn(StubServer server) throws ClassNotFoundException {
        saveLogin(server, server.data().accounts.get(0).phone);
        grantPermissions();
        launch(app().getPackageManager().getLaunchIntentForPackage(app().getPackageName()));
        return waitForScreen(HomeActivity.class);
    }

    /** The permissions the splash asks for, granted as a user would. */
    public static void grantPermissions() {
        shadowOf(app()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** Runs the main looper (its clock too) until the condition holds, for at most ten seconds of real time. */
    public static boolean waitUntil(BooleanSupplier condition) {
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
            while (i != null && (i.getComponent() == null || !i.getComponent().getClassName().equals(type.getName()))) {
                i = nextStarted();
            }
            found[0] = i;
            return i != null;
        });
        if (found[0] == null) {
            throw new AssertionError("the app opened no " + type.getSimpleName());
        }
        return Robolectric.buildActivity(type, found[0]).setup().get();
    }

    /** Starts the activity that the intent names, as the system would. */
    public static Activity launch(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, intent).setup().get();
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
        Bitmap b = Bitmap.createBitmap(Math.max(1, v.getWidth()), Math.max(1, v.getHeight()), Bitmap.Config.ARGB_8888);
        v.draw(new Canvas(b));
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
