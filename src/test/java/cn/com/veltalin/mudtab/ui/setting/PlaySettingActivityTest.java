/*
 * Checks that turning off the first switch on the play settings screen stores a non-empty off time
 * in UserPreferences, and that a newly opened screen reads the switch back as off. The second
 * switch keeps an empty off time and stays on.
 */
package cn.com.veltalin.mudtab.ui.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import androidx.appcompat.widget.SwitchCompat;

import com.tencent.liteav.demo.superplayer.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import prefs.UserPreferences;

@RunWith(RobolectricTestRunner.class)
public class PlaySettingActivityTest {
    @Rule
    public Screens screens = new Screens();

    @Test
    public void switchTurnedOffStaysOffForTheVideoScreen() {
        PlaySettingActivity activity = screens.open(PlaySettingActivity.class);
        SwitchCompat labels = activity.findViewById(R.id.first_switch);
        // With no off time stored, the first switch starts checked.
        assertTrue(labels.isChecked());

        labels.performClick();

        assertFalse(labels.isChecked());
        // the video screen shows the labels only while this stays empty
        assertNotEquals("", UserPreferences.getFirstSwitchOffTime());
        // The untouched second switch keeps its empty off time.
        assertEquals("", UserPreferences.getSecondSwitchOffTime());
        // A fresh instance reads both switch states back from the stored off times.
        PlaySettingActivity reopened = screens.open(PlaySettingActivity.class);
        assertFalse(((SwitchCompat) reopened.findViewById(R.id.first_switch)).isChecked());
        assertTrue(((SwitchCompat) reopened.findViewById(R.id.second_switch)).isChecked());
    }
}
