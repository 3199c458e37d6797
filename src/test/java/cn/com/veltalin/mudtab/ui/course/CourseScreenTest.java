/*
 * Exercises CourseActivity against the test server. The loading dialog shown at setup must close
 * once the course arrives, and the title must start CourseOrderActivity, leaving full screen first
 * when needed. The player's more sheet must show the speed and open the speed list.
 */
package cn.com.veltalin.mudtab.ui.course;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Dialog;
import android.widget.TextView;

import com.tencent.liteav.demo.superplayer.R;
import com.tencent.liteav.demo.superplayer.SuperPlayerDef;
import com.tencent.liteav.demo.superplayer.SuperPlayerView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import testsupport.ServerRule;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CourseScreenTest {

    @Rule
    public ServerRule rule = new ServerRule();

    /** The course screen asks the server for its course (id 144) and leaves loading when it answers; its title opens the order. */
    @Test
    public void courseScreenLoadsItsCourse() {
        CourseActivity activity = Robolectric.buildActivity(CourseActivity.class).setup().get();
        // The newest dialog right after setup is taken to be the loading dialog.
        Dialog loading = ShadowDialog.getLatestDialog();
        assertNotNull(loading);
        // The lambda reads the dialog captured before waiting, not whatever dialog is newest
        // later.
        ServerRule.await(() -> !loading.isShowing());

        activity.findViewById(R.id.text_view).performClick();
        assertEquals(CourseOrderActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    /** The player's more sheet offers the current speed and opens the speed choice. */
    @Test
    public void theMoreSheetShowsTheSpeedAndOpensTheSpeedChoice() {
        CourseActivity activity = Robolectric.buildActivity(CourseActivity.class).setup().get();
        ((com.tencent.liteav.demo.superplayer.SuperPlayerView) activity.findViewById(R.id.super_player_view)).mWindowPlayer.ivMore.performClick();
        // The more sheet is now the newest dialog, and its second option holds the speed label.
        TextView speed = ShadowDialog.getLatestDialog().findViewById(R.id.second_option);
        assertEquals("1.0x speed", speed.getText().toString());

        speed.performClick();
        // After the tap, the newest dialog must contain the speed list.
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.list_speed));
    }

    /** The title, tapped in full screen, puts the player back in its window before the order opens. */
    @Test
    public void theTitleLeavesFullScreenBeforeOpeningTheOrder() {
        CourseActivity activity = Robolectric.buildActivity(CourseActivity.class).setup().get();
        SuperPlayerView player = activity.findViewById(R.id.super_player_view);
        // The window player's full-screen button switches the mode synchronously.
        player.mWindowPlayer.mIvFullScreen.performClick();
        assertEquals(SuperPlayerDef.PlayerMode.FULLSCREEN, player.getPlayerMode());

        activity.findViewById(R.id.text_view).performClick();
        // The title tap must have restored window mode by the time the order screen is started.
        assertEquals(SuperPlayerDef.PlayerMode.WINDOW, player.getPlayerMode());
        assertEquals(CourseOrderActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
