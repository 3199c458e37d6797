/*
 * Drives the login screens end to end against the test server: SMS code login, the input checks
 * that block a code request, password login, and WeChat login with its phone-binding step. Each
 * activity is built through open, which records its controller so close can tear down every screen
 * a test opened. SMS codes are read back from the server with lastSmsCode. The WeChat round trip
 * is simulated: weChatAgrees captures the outgoing auth request and feeds WeChatHost's reply into
 * WXEntryActivity. assertLoggedInAs compares the app's session and stored user id with the
 * server's record.
 */
package cn.com.veltalin.mudtab.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import cn.com.veltalin.mudtab.R;
import cn.com.veltalin.mudtab.ui.label.LabelActivity;
import cn.com.veltalin.mudtab.ui.main.MainActivity;
import cn.com.veltalin.mudtab.wxapi.WXEntryActivity;
import prefs.UserPreferences;
import server.Store;
import session.SessionManager;
import testsupport.ServerRule;
import testsupport.WeChatHost;

/** Logging in by SMS code, by password and with WeChat. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    @Rule
    public ServerRule rule = new ServerRule();
    /**
     * Controllers are destroyed in the order they were opened.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();
    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void close() {
        for (ActivityController<?> controller : opened) {
            controller.pause().stop().destroy();
        }
    }

    @Test
    public void smsLoginFromTheMineTabCreatesTheUserAndOpensTheLabelGuide() {
        MainActivity main = open(MainActivity.class, null);
        ((BottomNavigationView) main.findViewById(R.id.nav_view)).setSelectedItemId(R.id.knowledge);
        LoginActivity login = open(LoginActivity.class, shadowOf(main).getNextStartedActivity());
        type(login, R.id.et_phone, "13912340001");
        login.findViewById(R.id.cb_agreement).performClick();
        login.findViewById(R.id.tv_verification).performClick();
        // The code is sent asynchronously, so the test polls the server until one has been issued
        // for the number.
        ServerRule.await(() -> rule.server().lastSmsCode("13912340001") != null);
        type(login, R.id.et_code, rule.server().lastSmsCode("13912340001"));
        tap(login.findViewById(R.id.btn_login));

        ServerRule.await(login::isFinishing);
        assertLoggedInAs("13912340001");
        // The label-guide start is recorded on main, and its jumpFlag extra puts LabelActivity
        // into guide mode.
        Intent guide = shadowOf(main).getNextStartedActivity();
        assertEquals(LabelActivity.class.getName(), guide.getComponent().getClassName());
        assertTrue(guide.getBooleanExtra("jumpFlag", false));
    }

    @Test
    public void noCodeIsSentWithoutAValidPhoneNumberAndTheAgreement() {
        LoginActivity login = open(LoginActivity.class, new Intent(app, LoginActivity.class));
        View send = login.findViewById(R.id.tv_verification);
        send.performClick();
        // With an empty phone field the request is refused with a toast before any other check
        // runs.
        assertEquals(login.getString(R.string.input_phone), ShadowToast.getTextOfLatestToast());
        // One number does not start with 1 and the other has only ten digits; both must get the
        // invalid-number toast.
        for (String wrong : new String[]{"23912340002", "1391234000"}) {
            type(login, R.id.et_phone, wrong);
            send.performClick();
            assertEquals(login.getString(R.string.input_correct_phone), ShadowToast.getTextOfLatestToast());
        }
        type(login, R.id.et_phone, "13912340002");
        send.performClick();
        assertEquals(login.getString(R.string.please_check_agreement), ShadowToast.getTextOfLatestToast());
        type(login, R.id.et_code, "123456");
        // Phone and code are filled in, so the disabled button shows that the unchecked agreement
        // alone is what blocks login.
        assertFalse(login.findViewById(R.id.btn_login).isEnabled());
        login.findViewById(R.id.cb_agreement).performClick();
        assertTrue(login.findViewById(R.id.btn_login).isEnabled());
        // None of the refused taps reached the server, so no code exists for the number.
        assertNull(rule.server().lastSmsCode("13912340002"));
    }

    @Test
    public void passwordLoginShowsTheServersRefusalAndLogsInWithTheRightPassword() {
        LoginActivity login = open(LoginActivity.class, new Intent(app, LoginActivity.class));
        // This link switches the screen to password mode, and the password row becoming visible
        // confirms the switch.
        login.findViewById(R.id.tv_backtologin).performClick();
        assertEquals(View.VISIBLE, login.findViewById(R.id.ll_password).getVisibility());
        login.findViewById(R.id.cb_agreement).performClick();
        type(login, R.id.et_phone, "13800000001");
        type(login, R.id.et_password, "studio12");
        tap(login.findViewById(R.id.btn_login));
        // The refusal text is the server's own message shown as a toast; it arrives
        // asynchronously, hence the wait.
        ServerRule.await(() -> "wrong phone number or password".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(SessionManager.isLoggedIn());

        type(login, R.id.et_password, "studio123");
        tap(login.findViewById(R.id.btn_login));
        ServerRule.await(login::isFinishing);
        assertLoggedInAs("13800000001");
    }

    @Test
    public void passwordModeEnablesLoginWhenThePhoneIsTypedAfterThePassword() {
        LoginActivity login = open(LoginActivity.class, new Intent(app, LoginActivity.class));
        login.findViewById(R.id.tv_backtologin).performClick();
        login.findViewById(R.id.cb_agreement).performClick();
        type(login, R.id.et_password, "studio123");
        // A password without a phone keeps login disabled, so the button state must be recomputed
        // when the phone field changes later.
        assertFalse(login.findViewById(R.id.btn_login).isEnabled());
        type(login, R.id.et_phone, "13800000001");
        assertTrue(login.findViewById(R.id.btn_login).isEnabled());
    }

    @Test
    public void weChatLoginOfANewUserBindsAPhoneAndLaterLogsStraightIn() {
        installWeChat();
        LoginActivity login = open(LoginActivity.class, new Intent(app, LoginActivity.class));
        login.findViewById(R.id.cb_agreement).performClick();
        weChatAgrees(login, "wx-code-77");

        // A WeChat user the server does not know yet is sent to the phone-binding screen.
        Intent bind = awaitStarted(login);
        assertEquals(BindMobileNumberActivity.class.getName(), bind.getComponent().getClassName());
        BindMobileNumberActivity binding = open(BindMobileNumberActivity.class, bind);
        type(binding, R.id.phoneEdit, "13912340077");
        binding.findViewById(R.id.getCodeButton).performClick();
        ServerRule.await(() -> rule.server().lastSmsCode("13912340077") != null);
        type(binding, R.id.codeEdit, rule.server().lastSmsCode("13912340077"));
        tap(binding.findViewById(R.id.submitButton));
        ServerRule.await(login::isFinishing);
        assertLoggedInAs("13912340077");
        // Binding stores on the user the openid that the server associates with this auth code.
        assertEquals(rule.server().openidForAuthCode("wx-code-77"), user("13912340077").openid);

        SessionManager.clear();
        LoginActivity again = open(LoginActivity.class, new Intent(app, LoginActivity.class));
        again.findViewById(R.id.cb_agreement).performClick();
        weChatAgrees(again, "wx-code-77");
        ServerRule.await(again::isFinishing);
        assertLoggedInAs("13912340077");
        // The second login with the same code opens no binding screen, because the openid is
        // already bound.
        assertNull(shadowOf(again).getNextStartedActivity());
    }

    /** The WeChat button, then what WeChat does once the user agrees: its SendAuth reply reaches wxapi.WXEntryActivity. */
    private void weChatAgrees(LoginActivity login, String code) {
        tap(login.findViewById(R.id.btn_wechat_login));
        // The tap starts an activity aimed at the WeChat package, and its extras carry the
        // SendAuth request.
        Intent request = shadowOf(app).getNextStartedActivity();
        assertEquals("com.tencent.mm", request.getComponent().getPackageName());
        SendAuth.Req req = new SendAuth.Req(request.getExtras());
        // WXEntryActivity receives the reply built for this request and code, as it would after
        // the user agrees in WeChat.
        open(WXEntryActivity.class, WeChatHost.answer(app, req, code));
    }

    /**
     * Registering a package under WeChat's name makes the package manager report it as installed.
     */
    private void installWeChat() {
        PackageInfo wechat = new PackageInfo();
        wechat.packageName = "com.tencent.mm";
        wechat.applicationInfo = new ApplicationInfo();
        wechat.applicationInfo.packageName = "com.tencent.mm";
        shadowOf(app.getPackageManager()).installPackage(wechat);
    }

    /** The login buttons ignore a tap within a second of the last one. */
    private static void tap(View button) {
        try {
            // Sleeping 1.1 seconds instead of exactly one keeps a tap from landing at the edge of
            // the one-second window.
            Thread.sleep(1100);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        button.performClick();
    }

    private static void type(Activity screen, int id, String text) {
        ((TextView) screen.findViewById(id)).setText(text);
    }

    private static Intent awaitStarted(Activity screen) {
        // The one-slot array lets the lambda store the intent it polled, since
        // getNextStartedActivity removes it from the queue.
        Intent[] next = new Intent[1];
        ServerRule.await(() -> (next[0] = shadowOf(screen).getNextStartedActivity()) != null);
        return next[0];
    }

    private <T extends Activity> T open(Class<T> screen, Intent intent) {
        // The controller is set up through resume before it is recorded for teardown.
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup();
        opened.add(controller);
        return controller.get();
    }

    private Store.User user(String phone) {
        Store store = rule.server().store();
        synchronized (store) {
            return store.users.stream().filter(u -> phone.equals(u.phone)).findFirst().get();
        }
    }

    /** The app holds the login of the phone's user on the server. */
    private void assertLoggedInAs(String phone) {
        assertTrue(SessionManager.isLoggedIn());
        // The stored user id is the server's numeric uid written as a string.
        assertEquals(String.valueOf(user(phone).uid), UserPreferences.getUserId());
    }
}
