/*
 * Checks that the user's own video page, reached through UserNavigator as a tap on an avatar would
 * reach it, lists a video the server attributes to that user. The test makes a seed video the
 * user's own, lets the navigator start a screen, and builds MyVideoActivity from that intent. It
 * then polls with forced layout passes until the title shows.
 */
package cn.com.veltalin.mudtab.ui.mine.work;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.lib_common.http.entity.LoginEntity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import cn.com.veltalin.mudtab.R;
import app.util.UserNavigator;
import server.Store;
import session.SessionManager;
import testsupport.ServerRule;

@RunWith(RobolectricTestRunner.class)
public class MyVideoTest {
    @Rule
    public ServerRule rule = new ServerRule();

    /** The user's own video page, opened as avatars open it, lists the videos the user published. */
    @Test
    public void ownVideoPageListsTheUsersVideos() {
        LoginEntity login = rule.login("13800000031");
        SessionManager.saveLoginInfo(login);
        Store store = rule.server().store();
        String title;
        synchronized (store) {
            // Making the first seed video the user's own gives the page a known title to look for.
            store.videos.get(0).author_uid = login.uid;
            title = store.videos.get(0).title;
        }
        // opened as an avatar of the user's own opens it: through its route, with no state check
        UserNavigator.navigateToUserIfAllowed(login.uid, "", login.nickname);
        Intent[] started = new Intent[1];
        // A one-element array holds the intent because the lambda cannot assign a local variable.
        ServerRule.await(() -> (started[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        MyVideoActivity page = Robolectric.buildActivity(MyVideoActivity.class, started[0]).setup().get();
        RecyclerView list = page.findViewById(R.id.video_list);
        // Each poll idles the looper and forces a measure and layout at 1080 by 2000, since
        // Robolectric gives the RecyclerView no layout pass of its own and rows are bound only
        // then.
        ServerRule.await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 2000);
            return hasText(list, title);
        });
    }

    /**
     * Depth-first search that returns true as soon as any TextView in the tree has exactly this
     * text.
     */
    private static boolean hasText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (hasText(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
