/*
 * Tests account cancellation against the ServerRule server, opening screens through the Screens
 * rule. Both tests start on the reminder screen and confirm in its dialog through
 * confirmCancellation. For a fresh account the reminder then opens the verification screen, where
 * the phone number and a newly sent SMS code lead to deleting the user and logging out. For the
 * seed user with a balance a toast refuses, and the reminder stays open.
 */
package cn.com.veltalin.mudtab.ui.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.tencent.liteav.demo.superplayer.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import session.SessionManager;
import testsupport.ServerRule;

@RunWith(RobolectricTestRunner.class)
public class AccountCancellationActivityTest {
    /**
     * Logging in with this number creates its own user, whom the first test then deletes.
     */
    private static final String PHONE = "13900000050";

    @Rule
    public ServerRule rule = new ServerRule();
    @Rule
    public Screens screens = new Screens();

    @Test
    public void cancellationRemovesTheAccountAndLogsOut() {
        SessionManager.saveLoginInfo(rule.login(PHONE));
        // The code sent at login is kept so the test can tell when a new code has been sent.
        String loginCode = rule.server().lastSmsCode(PHONE);
        AccountCancellationReminderActivity reminder = confirmCancellation();
        // After confirmation the reminder finishes and starts the verification screen.
        ServerRule.await(reminder::isFinishing);
        Intent next = shadowOf(reminder).getNextStartedActivity();
        assertEquals(AccountCancellationActivity.class.getName(), next.getComponent().getClassName());

        AccountCancellationActivity verify = screens.open(AccountCancellationActivity.class, next);
        ((EditText) verify.findViewById(R.id.et_phone)).setText(PHONE);
        verify.findViewById(R.id.tv_get_code).performClick();
        // Waits until the server has sent a code different from the login code.
        ServerRule.await(() -> !loginCode.equals(rule.server().lastSmsCode(PHONE)));
        ((EditText) verify.findViewById(R.id.et_code)).setText(rule.server().lastSmsCode(PHONE));
        TextView submit = verify.findViewById(R.id.tv_submit);
        // The submit button must be enabled once both the phone and the code are filled in.
        assertTrue(submit.isEnabled());
        submit.performClick();

        ServerRule.await(verify::isFinishing);
        // Cancellation must also clear the saved session.
        assertFalse(SessionManager.isLoggedIn());
        synchronized (rule.server().store()) {
            // No user with this phone may remain in the store.
            assertTrue(rule.server().store().users.stream().noneMatch(u -> PHONE.equals(u.phone)));
        }
    }

    @Test
    public void accountWithBalanceIsNotCancelled() {
        SessionManager.saveLoginInfo(rule.login("13800000001")); // the seed user with a balance
        AccountCancellationReminderActivity reminder = confirmCancellation();
        // Waits for the server's refusal to appear as a toast.
        ServerRule.await(() -> ShadowToast.getTextOfLatestToast() != null);

        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("withdraw your balance"));
        // A refused cancellation leaves the reminder open and starts no next screen.
        assertFalse(reminder.isFinishing());
        assertNull(shadowOf(reminder).getNextStartedActivity());
    }

    /** Opens the reminder, taps its button and confirms in the dialog. */
    private AccountCancellationReminderActivity confirmCancellation() {
        AccountCancellationReminderActivity reminder = screens.open(AccountCancellationReminderActivity.class);
        reminder.findViewById(R.id.tv_submit).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The title check makes sure the latest dialog is the cancellation dialog before its
        // button is tapped.
        assertEquals(reminder.getString(R.string.account_cancellation_title),
                ((TextView) dialog.findViewById(R.id.tv_title)).getText().toString());
        // tv_left is the button that confirms the cancellation here.
        dialog.findViewById(R.id.tv_left).performClick();
        return reminder;
    }
}
