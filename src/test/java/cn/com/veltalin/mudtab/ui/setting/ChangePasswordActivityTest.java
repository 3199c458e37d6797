/*
 * Tests the change password flow. A valid new password, typed twice, opens
 * AccountCancellationActivity with a confirm_change button, a phone field and an SMS code field,
 * and the password changes only once the right code is submitted. The first test keeps the login's
 * SMS code so it can wait for a fresh one. It submits a code that cannot match and confirms
 * through a direct login call that the new password is still rejected. It then submits the real
 * code and expects both screens to finish and the new password to log in. The second test feeds
 * weak or mismatched pairs and expects the matching toast and no started activity.
 */
package cn.com.veltalin.mudtab.ui.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.tencent.liteav.demo.superplayer.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import app.util.Md5Utils;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import session.SessionManager;
import testsupport.ServerRule;

@RunWith(RobolectricTestRunner.class)
public class ChangePasswordActivityTest {
    private static final String PHONE = "13900000049";

    @Rule
    public ServerRule rule = new ServerRule();
    @Rule
    public Screens screens = new Screens();

    @Test
    public void newPasswordNeedsTheSmsCodeAndThenLogsIn() throws Exception {
        SessionManager.saveLoginInfo(rule.login(PHONE));
        // Logging in already sent a code to this phone. Keeping that code lets the wait below tell
        // when tv_get_code has produced a new one.
        String loginCode = rule.server().lastSmsCode(PHONE);
        ChangePasswordActivity change = screens.open(ChangePasswordActivity.class);
        ((EditText) change.findViewById(R.id.et_password1)).setText("mud-2024");
        ((EditText) change.findViewById(R.id.et_password2)).setText("mud-2024");
        change.findViewById(R.id.tv_submit).performClick();

        Intent next = shadowOf(change).getNextStartedActivity();
        // A valid pair does not change the password yet. It only starts the verification screen.
        assertEquals(AccountCancellationActivity.class.getName(), next.getComponent().getClassName());
        // The verification screen is opened with the change screen's own intent, so it receives
        // whatever extras that screen attached.
        AccountCancellationActivity verify = screens.open(AccountCancellationActivity.class, next);
        EditText phone = verify.findViewById(R.id.et_phone);
        EditText code = verify.findViewById(R.id.et_code);
        TextView submit = verify.findViewById(R.id.tv_submit);
        assertEquals(verify.getString(R.string.confirm_change), submit.getText().toString());
        phone.setText(PHONE);
        verify.findViewById(R.id.tv_get_code).performClick();
        // Waits until the server's last code for PHONE differs from the login code.
        ServerRule.await(() -> !loginCode.equals(rule.server().lastSmsCode(PHONE)));

        // Chooses a code that cannot match the current one: "111111" if the code is "000000", and
        // "000000" otherwise.
        code.setText("000000".equals(rule.server().lastSmsCode(PHONE)) ? "111111" : "000000");
        submit.performClick();
        ServerRule.await(() -> "wrong or expired verification code".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertFalse(verify.isFinishing());
        // The wrong code left the old password in place, so logging in with the new one returns a
        // nonzero code.
        assertNotEquals(0, login(PHONE, "mud-2024").get("code").getAsInt());

        code.setText(rule.server().lastSmsCode(PHONE));
        submit.performClick();
        // The correct code finishes the verification screen, and the change screen is finishing as
        // well.
        ServerRule.await(verify::isFinishing);
        assertTrue(change.isFinishing());
        assertEquals(0, login(PHONE, "mud-2024").get("code").getAsInt());
    }

    @Test
    public void weakOrMismatchedPasswordIsRefused() {
        long t0 = System.nanoTime();
        ChangePasswordActivity change = screens.open(ChangePasswordActivity.class);
        System.err.println("TIMING open " + (System.nanoTime() - t0) / 1000000 + " at " + System.currentTimeMillis());
        EditText pwd1 = change.findViewById(R.id.et_password1);
        EditText pwd2 = change.findViewById(R.id.et_password2);
        // Each row holds the first password, the second password and the expected toast. The first
        // three rows have matching passwords (digits only, five characters, letters only) and get
        // change_password_tips. The last row's passwords differ, which gets change_password_tips2.
        String[][] refused = {
                {"123456", "123456", change.getString(R.string.change_password_tips)},
                {"abc12", "abc12", change.getString(R.string.change_password_tips)},
                {"abcdefgh", "abcdefgh", change.getString(R.string.change_password_tips)},
                {"abc123", "abc124", change.getString(R.string.change_password_tips2)},
        };
        for (String[] c : refused) {
            pwd1.setText(c[0]);
            pwd2.setText(c[1]);
            change.findViewById(R.id.tv_submit).performClick();
            // The message "first/second" names the failing case in the assertion output.
            assertEquals(c[0] + "/" + c[1], c[2], ShadowToast.getTextOfLatestToast());
            // A refused pair starts no activity.
            assertNull(shadowOf(change).getNextStartedActivity());
            System.err.println("TIMING case " + (System.nanoTime() - t0) / 1000000);
        }
    }

    /** Logs in with phone and password as the password login screen does; returns the reply. */
    private JsonObject login(String phone, String password) throws Exception {
        // Builds the password login form: type "2", the phone Base64-encoded from its UTF-8 bytes,
        // the password as an MD5 hex string from Md5Utils, and an empty device_token.
        FormBody body = new FormBody.Builder().add("type", "2")
                .add("mobile_encode", Base64.getEncoder().encodeToString(phone.getBytes(StandardCharsets.UTF_8)))
                .add("password_hash", Md5Utils.toMd5Hex(password)).add("device_token", "").build();
        Request request = new Request.Builder().url(rule.server().getBaseUrl() + "login/reg_login.php").post(body).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            // Returns the whole JSON reply. Callers read its "code", where 0 means the login
            // succeeded.
            return new Gson().fromJson(response.body().string(), JsonObject.class);
        }
    }
}
