/*
 * Drives the answer-posting screen through setText on its edit field and reads back the release
 * button's enabled state and the length counter, so that assertions pin down the 20/21 character
 * boundary and the 500 limit shown in the counter.
 */
package cn.com.veltalin.mudtab.ui.course;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.TextView;

import com.tencent.liteav.demo.superplayer.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CourseTest {

    /** Posting an answer: release stays off up to 20 characters, the counter shows from 21; close leaves. */
    @Test
    public void pushAnswerEnablesReleaseAfterTwentyCharacters() {
        PushAnswerActivity activity = Robolectric.buildActivity(PushAnswerActivity.class).setup().get();
        TextView release = activity.findViewById(R.id.right_text);
        EditText edit = activity.findViewById(R.id.answer_edit);
        TextView counter = activity.findViewById(R.id.answer_label);
        assertEquals(activity.getString(R.string.release), release.getText().toString());
        assertFalse(release.isEnabled());

        // Exactly 20 characters: the last length at which release stays disabled and the counter
        // stays empty.
        edit.setText("12345678901234567890");
        assertFalse(release.isEnabled());
        assertEquals("", counter.getText().toString());

        edit.setText("123456789012345678901");
        assertTrue(release.isEnabled());
        // The counter reads typed length over 500, so 21 characters give "21/500".
        assertEquals("21/500", counter.getText().toString());

        activity.findViewById(R.id.close_button).performClick();
        assertTrue(activity.isFinishing());
    }
}
