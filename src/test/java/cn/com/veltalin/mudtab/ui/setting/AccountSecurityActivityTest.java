/*
 * Drives the account security screen against the test server to check WeChat binding. One test
 * registers a fake WeChat package and taps the state label. It reads the SendAuth request the
 * screen sent to that package and answers it through WXEntryActivity with a fixed auth code. It
 * then checks the user's stored openid on the server after binding, and again after unbinding
 * through the confirm dialog. The other test leaves WeChat uninstalled and expects a toast and no
 * started activity. ServerRule supplies the server and the login, and Screens opens the activities
 * and destroys them after each test.
 */
package cn.com.veltalin.mudtab.ui.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.widget.TextView;

import cn.com.veltalin.mudtab.wxapi.WXEntryActivity;

import com.example.lib_common.http.entity.LoginEntity;
import com.tencent.liteav.demo.superplayer.R;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import session.SessionManager;
import testsupport.ServerRule;
import testsupport.WeChatHost;

@RunWith(RobolectricTestRunner.class)
public class AccountSecurityActivityTest {
    /**
     * Package name that installWeChat registers and that the bind request must target.
     */
    private static final String WECHAT = "com.tencent.mm";

    @Rule
    public ServerRule rule = new ServerRule();
    @Rule
    public Screens screens = new Screens();

    @Test
    public void weChatBindAndUnbindChangeTheServersState() {
        Application app = RuntimeEnvironment.getApplication();
        // Without this package in the shadow PackageManager, the click takes the no-WeChat path
        // that the second test covers.
        installWeChat(app);
        LoginEntity login = rule.login("13900000048");
        SessionManager.saveLoginInfo(login);
        AccountSecurityActivity activity = screens.open(AccountSecurityActivity.class);
        TextView state = activity.findViewById(R.id.email_text);
        // The label text carries the binding state: wechat_to_bind means not bound. The test waits
        // because the state arrives from the server after the screen opens.
        ServerRule.await(() -> activity.getString(R.string.wechat_to_bind).equals(state.getText().toString()));

        state.performClick();
        // Pops the last intent started through the application, which must be the auth request
        // addressed to the WeChat package.
        Intent request = shadowOf(app).getNextStartedActivity();
        assertEquals(WECHAT, request.getComponent().getPackageName());
        // Rebuilds the SendAuth request from the intent extras so its scope can be checked.
        SendAuth.Req req = new SendAuth.Req(request.getExtras());
        assertEquals("snsapi_userinfo", req.scope);
        // WeChatHost.answer builds the reply to req carrying the code "auth-code-48". Opening
        // WXEntryActivity with that reply hands the code back to the app.
        screens.open(WXEntryActivity.class, WeChatHost.answer(app, req, "auth-code-48"));

        ServerRule.await(() -> activity.getString(R.string.wechat_to_unbind).equals(state.getText().toString()));
        // The server maps each auth code to an openid, and the user's row must now hold the openid
        // for this code.
        assertEquals(rule.server().openidForAuthCode("auth-code-48"), openid(login.uid));

        // Tapping the label while bound asks for confirmation instead of starting WeChat again.
        state.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(activity.getString(R.string.unbind_wechat), ((TextView) dialog.findViewById(R.id.tv_title)).getText().toString());
        dialog.findViewById(R.id.tv_right).performClick();
        ServerRule.await(() -> activity.getString(R.string.wechat_to_bind).equals(state.getText().toString()));
        // After confirmed unbinding, the user's openid on the server is null again.
        assertNull(openid(login.uid));
    }

    @Test
    public void bindingWithoutWeChatInstalledIsRefused() {
        // No installWeChat call here, so the package manager has no WeChat.
        SessionManager.saveLoginInfo(rule.login("13900000047"));
        AccountSecurityActivity activity = screens.open(AccountSecurityActivity.class);
        TextView state = activity.findViewById(R.id.email_text);
        ServerRule.await(() -> activity.getString(R.string.wechat_to_bind).equals(state.getText().toString()));

        state.performClick();

        assertEquals(activity.getString(R.string.no_wechat), ShadowToast.getTextOfLatestToast());
        // No activity was started, so no auth request left the app.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    /** WeChat as seen by the SDK: an installed package (the app does not check its signature). */
    private static void installWeChat(Application app) {
        PackageInfo wechat = new PackageInfo();
        wechat.packageName = WECHAT;
        wechat.applicationInfo = new ApplicationInfo();
        wechat.applicationInfo.packageName = WECHAT;
        shadowOf(app.getPackageManager()).installPackage(wechat);
    }

    /**
     * Finds the user with the given uid in the server store and returns its openid. get() throws
     * if no such user exists.
     */
    private String openid(int uid) {
        // Reads under the store's own monitor so a server handler cannot change the user list
        // mid-stream.
        synchronized (rule.server().store()) {
            return rule.server().store().users.stream().filter(u -> u.uid == uid).findFirst().get().openid;
        }
    }
}
