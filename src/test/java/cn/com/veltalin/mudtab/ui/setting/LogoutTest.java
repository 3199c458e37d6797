/*
 * Checks logout from the settings screen. The confirm dialog's left button keeps the session. The
 * right button clears it, finishes the settings screen, moves the already running MainActivity
 * back to page 0, and leaves the old token rejected by the server. MainActivity is built first and
 * switched to the knowledge tab, so that the return to page 0 can be observed. The settings
 * controller is kept in a field so that close() can destroy it after the test.
 */
package cn.com.veltalin.mudtab.ui.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.HashMap;

import cn.com.veltalin.mudtab.R;
import cn.com.veltalin.mudtab.ui.main.MainActivity;
import network.ApiClient;
import prefs.UserPreferences;
import session.SessionManager;
import testsupport.ServerRule;

/** Logging out from the settings screen, back to Home. */
@RunWith(RobolectricTestRunner.class)
public class LogoutTest {
    @Rule
    public ServerRule rule = new ServerRule();
    private ActivityController<SettingActivity> controller;

    @After
    public void close() {
        // Tears the settings activity down through its lifecycle after each test, using the
        // controller the test stored.
        controller.pause().stop().destroy();
    }

    @Test
    public void logoutAfterConfirmingClearsTheSessionAndEndsItOnTheServer() {
        SessionManager.saveLoginInfo(rule.login("13800000002"));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((BottomNavigationView) main.findViewById(R.id.nav_view)).setSelectedItemId(R.id.knowledge);
        ViewPager pages = main.findViewById(R.id.view_pager);
        // Selecting the knowledge item moves the pager to page 2.
        assertEquals(2, pages.getCurrentItem());
        controller = Robolectric.buildActivity(SettingActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SettingActivity.class)).setup();
        SettingActivity settings = controller.get();

        // "cancel" keeps the user logged in
        settings.findViewById(R.id.logout).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(settings.getString(R.string.logout_tips), ((TextView) dialog.findViewById(R.id.tv_title)).getText().toString());
        dialog.findViewById(R.id.tv_left).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(SessionManager.isLoggedIn());

        // Keeps the token from before logout so it can be put back below.
        String token = UserPreferences.getToken();
        settings.findViewById(R.id.logout).performClick();
        dialog = ShadowDialog.getLatestDialog();
        ((TextView) dialog.findViewById(R.id.tv_right)).performClick();
        // The confirmed logout finishes the screen after a server round trip, so the test waits
        // for that.
        ServerRule.await(settings::isFinishing);

        assertFalse(dialog.isShowing());
        assertFalse(SessionManager.isLoggedIn());
        // Logout also empties the stored user id.
        assertEquals("", UserPreferences.getUserId());
        // MainActivity is back on Home
        assertEquals(0, pages.getCurrentItem());
        // the token the app held no longer opens the user's data
        UserPreferences.setToken(token);
        // The old token is put back and an authenticated call is made through the app's own
        // client. The server must answer with code -9 instead of the user's data.
        assertEquals(-9, ApiClient.getInstance().getApiService().getUserVideoLabels(new HashMap<>()).blockingFirst().code);
    }
}
