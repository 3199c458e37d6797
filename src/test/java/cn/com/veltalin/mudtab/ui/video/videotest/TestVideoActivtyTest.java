/*
 * Opens the test video screen for video 101 and checks that the loaded detail reaches playVideo
 * and ends there in a NullPointerException. The exception is captured by an RxJavaPlugins error
 * handler that records it. That handler is reset after each test.
 */
package cn.com.veltalin.mudtab.ui.video.videotest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import org.robolectric.RuntimeEnvironment;

import io.reactivex.plugins.RxJavaPlugins;

import java.util.concurrent.atomic.AtomicReference;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import testsupport.ServerRule;

@RunWith(RobolectricTestRunner.class)
public class TestVideoActivtyTest {

    @Rule
    public ServerRule rule = new ServerRule();

    @After
    public void resetRx() {
        // Resetting removes the recording handler, so Rx errors in later tests go to the default
        // handler again.
        RxJavaPlugins.reset();
    }

    /** The test screen loads the detail of the "vid" extra; the loaded detail reaches playVideo, which throws. */
    @Test
    public void loadsDetailThenPlayVideoThrows() {
        AtomicReference<Throwable> crash = new AtomicReference<>();
        // The handler keeps the error it receives, which the await below polls for.
        RxJavaPlugins.setErrorHandler(crash::set);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TestVideoActivty.class).putExtra("vid", "101");
        Robolectric.buildActivity(TestVideoActivty.class, intent).setup();

        ServerRule.await(() -> crash.get() != null);
        assertTrue(crash.get() instanceof NullPointerException);
        // Frame 0 of the stack trace is where the exception was thrown, so this pins the failure
        // to playVideo itself and not to a caller.
        assertEquals("playVideo", crash.get().getStackTrace()[0].getMethodName());
    }
}
