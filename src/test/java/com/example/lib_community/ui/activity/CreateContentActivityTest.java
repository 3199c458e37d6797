/*
 * Logs in as the fixture user for 13800000003, hosts the community tab, and waits for the kiln
 * post before each test. The publish helper taps Publish, checks that the started intent targets
 * the expected screen with channel id 1, and builds that screen from the intent. The tests check
 * that short discussion text leaves Release disabled and that a released discussion or debate is
 * stored with its channel and user and appears in the still-open tab. A debate with a short title
 * or short content is refused with a toast.
 */
package com.example.lib_community.ui.activity;

import static com.example.lib_community.CommunityViews.host;
import static com.example.lib_community.CommunityViews.shows;
import static com.example.lib_community.CommunityViews.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.example.lib_community.R;
import com.example.lib_community.ui.fragment.CommunityFragment;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import server.Store;
import session.SessionManager;
import testsupport.ServerRule;

/** Publishing from a channel page: a new discussion or debate, stored and shown in its list. */
@RunWith(RobolectricTestRunner.class)
public class CreateContentActivityTest {
    /**
     * Long enough to enable Release, unlike the shorter text typed first in the discussion test.
     */
    private static final String DISCUSSION = "Does anyone fire earthenware in a home kiln safely?";

    @Rule
    public ServerRule rule = new ServerRule();

    private FragmentActivity tab;
    private View tabRoot;

    @Before
    public void openTheCraftsChannelLoggedIn() {
        // Clearing first means only this test's login is in effect when the tab loads.
        SessionManager.clear();
        SessionManager.saveLoginInfo(rule.login("13800000003"));
        tab = host(new CommunityFragment());
        tabRoot = tab.getWindow().getDecorView();
        // The tab fills from the server later; waiting for a known post means the Publish and
        // Debate labels are shown before the tests look them up.
        ServerRule.await(() -> shows(tabRoot, "My first bowl cracked in the kiln. Why?"));
    }

    /** Taps publish on the channel page and opens the screen it asks for. */
    private <T extends Activity> T publish(Class<T> screen) {
        text(tabRoot, "Publish").performClick();
        Intent intent = shadowOf(tab).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        // Channel 1 is the one the tab opens on, matching the cid checks on the stored post and
        // debate.
        assertEquals("1", intent.getStringExtra("cid"));
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    @Test
    public void aNewDiscussionAppearsInTheChannelList() {
        CreateDiscussActivity screen = publish(CreateDiscussActivity.class);
        TextView release = text(screen.getWindow().getDecorView(), "Release");
        assertEquals("Release", release.getText().toString());

        type(screen, R.id.et_content, "Too short to post.");
        // Release follows the content as it is typed. The 18-character text keeps it disabled, and
        // the longer question enables it.
        assertFalse(release.isEnabled());
        type(screen, R.id.et_content, DISCUSSION);
        assertTrue(release.isEnabled());
        release.performClick();

        // The tab's list changes only after the post is stored, so this wait also covers the
        // server call. The post is then found in the store by its content.
        ServerRule.await(() -> shows(tabRoot, DISCUSSION));
        Store.Post post = rule.server().store().posts.stream().filter(p -> p.content.equals(DISCUSSION)).findFirst().get();
        assertEquals(1, post.cid);
        assertEquals(3, post.uid);
        // The create screen finishes after a successful release.
        assertTrue(screen.isFinishing());
    }

    @Test
    public void aNewDebateAppearsInTheDebateList() {
        // Switching the tab to Debate first makes Publish open the debate form instead of the
        // discussion form.
        text(tabRoot, "Debate").performClick();
        CreateDebateActivity screen = publish(CreateDebateActivity.class);
        type(screen, R.id.et_title, "Glaze");
        type(screen, R.id.et_content, "Which finish lasts longer on mugs?");
        type(screen, R.id.et_options_one, "Glossy");
        type(screen, R.id.et_options_two, "Matte");
        TextView release = text(screen.getWindow().getDecorView(), "Release");
        release.performClick();
        ServerRule.await(() -> shows(tabRoot, "Glaze"));
        Store.Debate debate = rule.server().store().debates.stream().filter(d -> d.title.equals("Glaze")).findFirst().get();
        assertEquals("Glossy", debate.option1);
        assertEquals(1, debate.cid);
    }

    @Test
    public void aDebateNeedsATitleOfFiveAndContentOfTenCharacters() {
        text(tabRoot, "Debate").performClick();
        CreateDebateActivity screen = publish(CreateDebateActivity.class);
        type(screen, R.id.et_options_one, "Glossy");
        type(screen, R.id.et_options_two, "Matte");
        TextView release = text(screen.getWindow().getDecorView(), "Release");

        // "Mugs" has 4 characters, one under the title minimum, while the content is long enough.
        // So only the title toast is expected.
        type(screen, R.id.et_title, "Mugs");
        type(screen, R.id.et_content, "Which finish lasts longer?");
        release.performClick();
        assertEquals("The title needs at least 5 characters", ShadowToast.getTextOfLatestToast());

        // The title now has 12 characters, but "Which?" has 6, so the content check fails next.
        type(screen, R.id.et_title, "Glaze finish");
        type(screen, R.id.et_content, "Which?");
        release.performClick();
        assertEquals("The content needs at least 10 characters", ShadowToast.getTextOfLatestToast());
        // An always-true condition lets ServerRule.await run once before the store is read. The
        // fixture already holds a debate, so a count still at 1 shows that neither refused release
        // stored one.
        ServerRule.await(() -> true);
        assertEquals(1, rule.server().store().debates.size());
    }
}
