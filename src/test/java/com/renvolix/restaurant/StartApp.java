package com.renvolix.restaurant;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.net.BindException;

/**
 * The app's start (README): starts the backend's replacement unless one is running, launches the manifest's launcher
 * activity under the manifest's Application, grants the permissions as a user would, follows each screen the app
 * opens, prints the texts on it and saves a screenshot of it in target/screens/. Not one of the tests: run it with
 * {@code mvn -B -ntp test -Dtest=StartApp}.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class StartApp {
    @Test
    public void start() throws Exception {
        // A BindException means the port is taken, so the already running server is used instead
        // of a new one.
        try {
            AppRun.server();
        } catch (BindException e) {
            System.out.println("[start] a server is running at " + AppRun.app().getString(R.string.IP));
        }
        AppRun.grantPermissions();
        Intent intent = AppRun.app().getPackageManager().getLaunchIntentForPackage(AppRun.app().getPackageName());
        Activity screen = AppRun.launch(intent);
        // At most 12 screens are followed, and the loop ends as soon as a screen starts no further
        // activity.
        for (int n = 1; screen != null && n <= 12; n++) {
            // The 1500 ms lets server responses and layout land before the screenshot and the text
            // dump.
            AppRun.settle(1500);
            File shot = new File("target/screens/" + n + "-" + screen.getClass().getSimpleName() + ".png");
            AppRun.screenshot(screen, shot);
            System.out.println("[start] screen " + n + ": " + screen.getClass().getName() + " (" + shot + ")");
            for (String text : AppRun.texts(screen.getWindow().getDecorView())) {
                System.out.println("    " + text);
            }
            // Only the next started intent is followed, so a screen that starts two activities
            // shows just the first.
            Intent next = AppRun.nextStarted();
            screen = next == null ? null : AppRun.launch(next);
        }
    }
}
