/*
 * Logs in as the fixture user for 13800000002, opens the report screen for video 101 with type 20,
 * and waits for the five report options to load. Picking a listed option hides the free-text
 * field, and picking the last one, "Other", shows it. With text typed, submitting finishes the
 * screen, and the test reads the newest stored report to check its target, type, reason 0, remarks
 * and user.
 */
package cn.com.veltalin.mudtab.ui.video.report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cn.com.veltalin.mudtab.R;
import server.Store;
import session.SessionManager;
import testsupport.ServerRule;

/** Reporting a video, as the intro tab opens the report screen (extras id and type 20). */
@RunWith(RobolectricTestRunner.class)
public class ReportActivityTest {
    @Rule
    public ServerRule rule = new ServerRule();

    /**
     * Measures and lays out the list at 1080 by 2000 on every call before the lookup, because rows
     * are bound during layout. The position must be within the loaded options, or the holder
     * lookup yields null and reading itemView throws.
     */
    private static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 2000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void aReportWithItsFreeTextReasonIsStored() {
        SessionManager.saveLoginInfo(rule.login("13800000002"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ReportActivity.class)
                .putExtra("id", "101").putExtra("type", "20");
        ReportActivity activity = Robolectric.buildActivity(ReportActivity.class, intent).setup().get();
        RecyclerView options = activity.findViewById(R.id.image_list);
        ServerRule.await(() -> options.getAdapter().getItemCount() == 5);
        View submit = activity.findViewById(R.id.submit_text);
        EditText reason = activity.findViewById(R.id.reason_input);
        // Submit starts disabled while no option is chosen.
        assertFalse(submit.isEnabled());
        assertEquals(activity.getString(R.string.report), ((android.widget.TextView) activity.findViewById(R.id.title_text)).getText().toString());

        // a listed reason hides the free text; "Other" (rid 0) asks for it
        row(options, 3).performClick();
        // Idling the main looper runs what the click posted, so the visibility read next reflects
        // the choice just made.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, reason.getVisibility());
        row(options, 4).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, reason.getVisibility());
        reason.setText("Unsafe kiln use");
        submit.performClick();

        // The screen finishes only after submitting, so once it is finishing the report is
        // expected in the store. The last entry is taken as the one just made.
        ServerRule.await(activity::isFinishing);
        Store.Report report = rule.server().store().reports.get(rule.server().store().reports.size() - 1);
        assertEquals(101, report.tid);
        assertEquals(20, report.type);
        assertEquals(0, report.reason);
        assertEquals("Unsafe kiln use", report.remarks);
        // User 2 is the user this test's login number signs in as.
        assertTrue(report.uid == 2);
    }
}
