/*
 * Runs a logged-in course order against the test server. Paying without the agreement ticked only
 * shows a toast; paying with it ticked ends on PayResultActivity with isSuccess false.
 */
package cn.com.veltalin.mudtab.ui.course;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.syronia.goods.goods.PayResultActivity;
import com.tencent.liteav.demo.superplayer.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import session.SessionManager;
import testsupport.ServerRule;

@RunWith(RobolectricTestRunner.class)
public class CourseOrderTest {

    @Rule
    public ServerRule rule = new ServerRule();

    /** Paying needs the agreement ticked; the order then ends on the pay result screen unpaid. */
    @Test
    public void courseOrderStaysUnpaid() {
        // The login for this phone number comes from the server rule and is stored, so that the
        // order screen sees a session.
        SessionManager.saveLoginInfo(rule.login("13800000031"));
        CourseOrderActivity activity = Robolectric.buildActivity(CourseOrderActivity.class).setup().get();

        activity.findViewById(R.id.tv_course_single).performClick();
        assertEquals(activity.getString(R.string.please_check_agreement), ShadowToast.getTextOfLatestToast());
        // Null here means that no activity was started.
        assertNull(shadowOf(activity).getNextStartedActivity());

        // This tap ticks the agreement.
        activity.findViewById(R.id.iv_course_name).performClick();
        activity.findViewById(R.id.tv_course_single).performClick();
        // The result screen opens asynchronously; peek leaves the intent in place for the get that
        // follows.
        ServerRule.await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent result = shadowOf(activity).getNextStartedActivity();
        assertEquals(PayResultActivity.class.getName(), result.getComponent().getClassName());
        // The default of true makes this fail unless the extra is present and false.
        assertFalse(result.getBooleanExtra("isSuccess", true));
    }
}
