/*
 * Drives a cold start through the launcher intent. SplashActivity shows a consent dialog after a
 * delay; its agree button starts MainActivity and finishes the splash, while the server records
 * the agreement. Each screen reached is drawn to a PNG by save, and close tears MainActivity down
 * after the test.
 */
package cn.com.veltalin.mudtab;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;

import cn.com.veltalin.mudtab.ui.main.MainActivity;
import cn.com.veltalin.mudtab.ui.main.SplashActivity;
import server.Store;
import testsupport.ServerRule;

/**
 * Starts the app as the launcher does, from SplashActivity, against the server stand-in, and saves
 * a screenshot of each screen it reaches into target/screens/ (the README's start command).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest {
    @Rule
    public ServerRule rule = new ServerRule();
    private ActivityController<MainActivity> main;

    @After
    public void close() {
        // main stays null when the test fails before MainActivity is built.
        if (main != null) {
            main.pause().stop().destroy();
        }
    }

    @Test
    public void firstRunAgreeingOpensTheMainScreenAndRecordsTheConsent() throws IOException {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClass(RuntimeEnvironment.getApplication(), SplashActivity.class);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launcher).setup().get();
        save("1-splash", splash.getWindow().getDecorView());
        // Advances the main looper's clock by 400 ms so that delayed work runs before the dialog
        // is looked up.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));

        Dialog consent = ShadowDialog.getLatestDialog();
        assertEquals(splash.getString(R.string.welcome_tips), ((TextView) consent.findViewById(R.id.tv_title)).getText().toString());
        save("2-consent", splash.getWindow().getDecorView(), consent.getWindow().getDecorView());
        consent.findViewById(R.id.tv_agree).performClick();

        // getNextStartedActivity removes the recorded intent, so it can be read only once.
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        main = Robolectric.buildActivity(MainActivity.class, next).setup();
        Store store = rule.server().store();
        // The agreement arrives asynchronously, so the store is polled and read under its own
        // lock; uid 0 with is_agree "1" marks an agreement made without a login.
        ServerRule.await(() -> {
            synchronized (store) {
                return store.consents.stream().anyMatch(c -> c.uid == 0 && c.is_agree.equals("1"));
            }
        });
        save("3-main", main.get().getWindow().getDecorView());
    }

    /** Draws the windows (the activity's, then a dialog's over it) into one PNG. */
    private static void save(String name, View... windows) throws IOException {
        // 720 by 1280 pixels matches the configured 360 by 640 dp at xhdpi, where one dp is two
        // pixels.
        Bitmap bitmap = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        for (View view : windows) {
            // Each window is measured and laid out to the full bitmap and then drawn in argument
            // order, so a dialog passed last appears over the activity.
            view.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
            view.layout(0, 0, 720, 1280);
            view.draw(canvas);
        }
        File dir = new File("target/screens");
        // mkdirs creates target/screens when it is missing and does nothing when it already
        // exists.
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
