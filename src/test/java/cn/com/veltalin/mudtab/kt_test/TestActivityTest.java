/*
 * Opens TestActivity, checks the text of its version row, taps the row, and verifies that the
 * share dialog then holds video id "111" and is showing.
 */
package cn.com.veltalin.mudtab.kt_test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.tencent.liteav.demo.superplayer.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class TestActivityTest {

    /** The test screen shows "hhaha" in the version row; a tap on it opens the share dialog. */
    @Test
    public void versionRowOpensShareDialog() {
        TestActivity activity = Robolectric.buildActivity(TestActivity.class).setup().get();
        TextView version = activity.findViewById(R.id.tv_version);
        assertEquals("hhaha", version.getText().toString());

        version.performClick();
        // Runs the work the tap posted to the main looper, so the dialog is set up before it is
        // inspected.
        ShadowLooper.idleMainLooper();
        assertEquals("111", activity.getShareDialog().getVideoId());
        assertTrue(activity.getShareDialog().isShow());
    }
}
