/*
 * Checks the interest-label screen in its two modes against the test server: the first-login
 * guide, opened with the jumpFlag extra, and the settings page, opened without it. Each test logs
 * a user in through the ServerRule, launches LabelActivity and waits for the five label chips to
 * load. It then taps chips, presses save and waits for the activity to finish. Finally labelsOf
 * reads the stored labels straight from the server's Store, so the check covers the whole round
 * trip.
 */
package cn.com.veltalin.mudtab.ui.label;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.donkingliang.labels.LabelsView;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

import cn.com.veltalin.mudtab.R;
import server.Store;
import session.SessionManager;
import testsupport.ServerRule;

/** Interest labels, as the label guide after a first login and as the settings page. */
@RunWith(RobolectricTestRunner.class)
public class LabelActivityTest {
    @Rule
    public ServerRule rule = new ServerRule();
    private ActivityController<LabelActivity> controller;

    @After
    public void close() {
        // Only a test that got as far as building the activity has a controller to tear down.
        if (controller != null) {
            controller.pause().stop().destroy();
        }
    }

    @Test
    public void labelsChosenInTheGuideAreStoredOnTheServer() {
        SessionManager.saveLoginInfo(rule.login("13911110001"));
        // as MainActivity opens it on event 10013 after a first login
        Bundle extras = new Bundle();
        extras.putBoolean("jumpFlag", true);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LabelActivity.class).putExtras(extras);
        controller = Robolectric.buildActivity(LabelActivity.class, intent).setup();
        LabelActivity activity = controller.get();
        LabelsView labels = activity.findViewById(R.id.labels_view);
        // The chips arrive from the server asynchronously, so the test polls until all five exist
        // before touching them.
        ServerRule.await(() -> labels.getChildCount() == 5);

        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_guide_title).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.title_bar).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_skip).getVisibility());
        assertEquals("Woodwork", ((TextView) labels.getChildAt(1)).getText().toString());
        // The second and fourth chips map to label ids 2 and 4, which is what the server must end
        // up holding.
        labels.getChildAt(1).performClick();
        labels.getChildAt(3).performClick();
        // Running the main looper applies the UI work the clicks posted, such as the save button's
        // text changing to the completion wording.
        shadowOf(Looper.getMainLooper()).idle();
        TextView save = activity.findViewById(R.id.tv_save);
        assertEquals(activity.getString(R.string.complete), save.getText().toString());
        save.performClick();

        // The activity finishes only once the save has been handled, so waiting on isFinishing
        // orders the server check after the request.
        ServerRule.await(activity::isFinishing);
        assertEquals(List.of(2, 4), labelsOf("13911110001"));
    }

    @Test
    public void settingsPageShowsTheSavedLabelsAndSavesChanges() {
        // seed user 13800000001 has chosen labels 1 and 3
        SessionManager.saveLoginInfo(rule.login("13800000001"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LabelActivity.class);
        controller = Robolectric.buildActivity(LabelActivity.class, intent).setup();
        LabelActivity activity = controller.get();
        LabelsView labels = activity.findViewById(R.id.labels_view);
        // Waiting for the third chip to be selected, not just for five chips, makes sure the saved
        // labels 1 and 3 have been applied as well as loaded.
        ServerRule.await(() -> labels.getChildCount() == 5 && labels.getChildAt(2).isSelected());

        assertTrue(labels.getChildAt(0).isSelected());
        assertFalse(labels.getChildAt(1).isSelected());
        assertEquals(View.GONE, activity.findViewById(R.id.tv_guide_title).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.tv_skip).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.title_bar).getVisibility());
        // Tapping the first chip deselects label 1, so the saved list should shrink from 1 and 3
        // to just 3.
        labels.getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.tv_save).performClick();

        ServerRule.await(activity::isFinishing);
        assertEquals(List.of(3), labelsOf("13800000001"));
    }

    private List<Integer> labelsOf(String phone) {
        Store store = rule.server().store();
        // The store is locked while it is read because the server thread changes it;
        // findFirst().get() throws if no user has that phone.
        synchronized (store) {
            return store.users.stream().filter(u -> phone.equals(u.phone)).findFirst().get().labels;
        }
    }
}
