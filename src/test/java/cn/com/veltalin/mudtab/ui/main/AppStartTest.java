/*
 * Checks how the app starts and where it can be entered: consent on the splash screen, the
 * changed-rules dialog, the upgrade dialog and download, and links handled by TransitionActivity.
 * Tests set up server state such as a rule version or a published app version, open activities
 * with open, and wait for dialogs with awaitDialog. Decisions made from server replies arrive
 * asynchronously, so each test polls with ServerRule.await before it asserts. Every opened
 * controller is kept in a list and destroyed after the test.
 */
package cn.com.veltalin.mudtab.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.TextView;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import cn.com.veltalin.mudtab.R;
import cn.com.veltalin.mudtab.ui.message.message_details.MessageDetailsActivity;
import cn.com.veltalin.mudtab.ui.service.UpdateService;
import server.Store;
import session.SessionManager;
import testsupport.ServerRule;

/** The app's start and entry points: splash rules, the upgrade check, links that open the app. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    @Rule
    public ServerRule rule = new ServerRule();
    private final List<ActivityController<?>> opened = new ArrayList<>();
    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void close() {
        for (ActivityController<?> controller : opened) {
            controller.pause().stop().destroy();
        }
    }

    @Test
    public void refusingConsentClosesTheAppAndALoggedInUserGoesStraightToMain() {
        SplashActivity first = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Advancing the main looper's clock by 400 ms lets posted delayed work run before the
        // latest dialog is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        Dialog consent = ShadowDialog.getLatestDialog();
        consent.findViewById(R.id.tv_cancel).performClick();
        assertFalse(consent.isShowing());
        assertTrue(first.isFinishing());
        // Refusing consent finishes the splash screen without starting another screen.
        assertNull(shadowOf(first).getNextStartedActivity());

        SessionManager.saveLoginInfo(rule.login("13800000002"));
        SplashActivity again = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        // The latest dialog is still the first consent dialog, so this second launch shows no new
        // one and goes on to MainActivity.
        assertEquals(consent, ShadowDialog.getLatestDialog());
        assertEquals(MainActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
        assertTrue(again.isFinishing());
    }

    @Test
    public void changedRulesAreAgreedToAgainBeforeTheUpgradeCheck() {
        rule.server().setRuleVersion("2", "2026-12-01 00:00:00");
        rule.server().publishAppVersion(101, "1.0.1", "Kiln timer fixed.", false);
        SessionManager.saveLoginInfo(rule.login("13800000001"));
        MainActivity main = open(MainActivity.class, null);
        // The server's rule version differs from what this user last agreed to, so MainActivity
        // shows the rules dialog with the update title.
        Dialog rules = awaitDialog();
        assertEquals(main.getString(R.string.agreement_update), ((TextView) rules.findViewById(R.id.tv_title)).getText().toString());

        rules.findViewById(R.id.tv_agree).performClick();
        assertFalse(rules.isShowing());
        // The upgrade dialog shows only after the rules are agreed, so the test waits for a
        // different, showing dialog.
        ServerRule.await(() -> ShadowDialog.getLatestDialog() != rules && ShadowDialog.getLatestDialog().isShowing());
        assertEquals("Kiln timer fixed.", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_content)).getText().toString());
        Store store = rule.server().store();
        // The agreement for rule version 2 is sent in the background, so the store is polled under
        // its lock until the user with uid 1 has it recorded.
        ServerRule.await(() -> {
            synchronized (store) {
                return "2026-12-01 00:00:00".equals(store.users.stream().filter(u -> u.uid == 1).findFirst().get().agreed.get("2"));
            }
        });
    }

    @Test
    public void refusingChangedRulesClosesTheAppEvenWhenTheRefusalCannotBeSent() {
        rule.server().setRuleVersion("2", "2026-12-01 00:00:00");
        SessionManager.saveLoginInfo(rule.login("13800000001"));
        MainActivity main = open(MainActivity.class, null);
        Dialog rules = awaitDialog();
        // With the server stopped, the refusal request fails, yet cancel must still close the app.
        rule.server().stop();
        rules.findViewById(R.id.tv_cancel).performClick();
        ServerRule.await(main::isFinishing);
    }

    @Test
    public void aNewerVersionOnTheServerIsOfferedAndItsApkDownloaded() {
        rule.server().publishAppVersion(101, "1.0.1", "Kiln timer fixed.", false);
        MainActivity main = open(MainActivity.class, null);
        Dialog upgrade = awaitDialog();
        assertEquals("Kiln timer fixed.", ((TextView) upgrade.findViewById(R.id.tv_content)).getText().toString());
        upgrade.findViewById(R.id.tv_confirm).performClick();
        assertFalse(upgrade.isShowing());

        // Confirming starts UpdateService, but Robolectric does not run started services, so the
        // test builds it from the intent and delivers a start command by hand.
        Intent download = shadowOf(app).getNextStartedService();
        assertEquals(UpdateService.class.getName(), download.getComponent().getClassName());
        Robolectric.buildService(UpdateService.class, download).create().startCommand(0, 1);
        // The install screen opens only after the download completes, so its appearance is the
        // signal that the APK file is written.
        ServerRule.await(() -> shadowOf(app).peekNextStartedActivity() != null);
        File apk = new File(app.getExternalFilesDir(null), "syronia.apk");
        assertTrue(apk.length() > 0);
        Intent install = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // An optional upgrade leaves the app open after the download.
        assertFalse(main.isFinishing());
    }

    @Test
    public void aForcedUpgradeCannotBeDismissedAndRefusingItClosesTheApp() {
        rule.server().publishAppVersion(102, "1.0.2", "Required security update.", true);
        MainActivity main = open(MainActivity.class, null);
        Dialog upgrade = awaitDialog();
        // For a forced upgrade the cancel button carries the exit wording.
        TextView cancel = upgrade.findViewById(R.id.tv_cancel);
        assertEquals(main.getString(R.string.no_agree_exit), cancel.getText().toString());
        // A full press and release of back is sent, and the dialog must stay open.
        upgrade.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        upgrade.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertTrue(upgrade.isShowing());

        TextView confirm = upgrade.findViewById(R.id.tv_confirm);
        confirm.performClick();
        assertTrue(upgrade.isShowing());
        // Confirming a forced upgrade keeps the dialog up and disables the button while the
        // download runs.
        assertFalse(confirm.isEnabled());
        assertEquals(main.getString(R.string.downloading_apk), confirm.getText().toString());
        cancel.performClick();
        assertTrue(main.isFinishing());
    }

    @Test
    public void aLinkOpensTheScreenItNames() {
        TransitionActivity message = open(TransitionActivity.class, link("mudtab://open?type=msg&id=7"));
        // A message link opens the message details screen with the id from the query string.
        Intent opened = shadowOf(message).getNextStartedActivity();
        assertEquals(MessageDetailsActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("7", opened.getStringExtra("msgId"));
        assertTrue(message.isFinishing());

        TransitionActivity post = open(TransitionActivity.class, link("mudtab://open?type=post&no=P42"));
        Intent main = shadowOf(post).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // A post link goes through MainActivity, and MainActivity then opens the community post
        // screen, named by its class string, with the post number.
        open(MainActivity.class, main);
        Intent details = shadowOf(app).getNextStartedActivity();
        assertEquals("com.example.lib_community.ui.fragment.discuss.CommunityDetailsActivity", details.getComponent().getClassName());
        assertEquals("P42", details.getStringExtra("postNo"));
    }

    private Intent link(String uri) {
        // Setting the class targets TransitionActivity directly, with no intent resolution.
        return new Intent(Intent.ACTION_VIEW, Uri.parse(uri)).setClass(app, TransitionActivity.class);
    }

    private <T extends android.app.Activity> T open(Class<T> screen, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup();
        opened.add(controller);
        return controller.get();
    }

    private static Dialog awaitDialog() {
        // Both checks matter, since an earlier dialog may still be the latest but already
        // dismissed.
        ServerRule.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }
}
