/*
 * Checks the push receiver in two ways. Opening a notification must start MainActivity in a new
 * task carrying the title. A connection event must post code 10009 on the default EventBus only
 * when no token is stored. Codes collects the codes posted while it is registered.
 */
package cn.com.veltalin.mudtab.jpush;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import cn.com.veltalin.mudtab.ui.main.MainActivity;
import cn.jpush.android.api.NotificationMessage;
import event.EventMessage;
import prefs.UserPreferences;

@RunWith(RobolectricTestRunner.class)
public class PushMessageReceiverTest {

    @Test
    public void openedNotificationStartsMainActivity() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // the push host finds the app's receiver by the manifest's filter and calls it
        Intent push = new Intent("cn.jpush.android.intent.RECEIVER_MESSAGE").setPackage(app.getPackageName())
                .addCategory(app.getPackageName());
        // Resolving the receiver from the manifest proves that the intent filter matches; exactly
        // one receiver must answer.
        List<ResolveInfo> receivers = app.getPackageManager().queryBroadcastReceivers(push, 0);
        assertEquals(1, receivers.size());
        // Built by reflection from the resolved class name; the cast fails if the manifest names a
        // class that is not a PushMessageReceiver.
        PushMessageReceiver receiver = (PushMessageReceiver) Class.forName(receivers.get(0).activityInfo.name)
                .getDeclaredConstructor().newInstance();
        NotificationMessage message = new NotificationMessage();
        message.notificationTitle = "New reply";
        message.notificationContent = "Mudtab Studio replied to your post.";

        receiver.onNotifyMessageOpened(app, message);

        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
        // Starting from the application context needs the new-task flag.
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        // The notification title travels under the push library's content-title extra key.
        assertEquals("New reply", started.getStringExtra("cn.jpush.android.NOTIFICATION_CONTENT_TITLE"));
    }

    @Test
    public void connectionWithoutLoginAsksMainToRecordTheAgreement() {
        Application app = RuntimeEnvironment.getApplication();
        Codes codes = new Codes();
        EventBus.getDefault().register(codes);
        try {
            UserPreferences.setToken("some-token");
            // With a token stored the user counts as logged in, and nothing is posted.
            new PushMessageReceiver().onConnected(app, true);
            assertEquals(0, codes.received.size());

            UserPreferences.setToken("");
            new PushMessageReceiver().onConnected(app, true);
            // An empty token counts as logged out, and exactly one event, with code 10009, is
            // expected.
            assertEquals(List.of(10009), codes.received);
        } finally {
            // Unregistering in finally keeps this subscriber off the shared default bus for later
            // tests, even when an assertion fails.
            EventBus.getDefault().unregister(codes);
        }
    }

    public static class Codes {
        final List<Integer> received = new ArrayList<>();

        @Subscribe
        public void on(EventMessage<Object> event) {
            received.add(event.getCode());
        }
    }
}
