/*
 * Drives the community tab against the fixture server. It covers loading the channel strip and
 * post list, a channel picked up after a reload event, the debate tab, likes, deleting and
 * blocking from a row's menu, sharing, and the tab embedded in a video's detail screen. Each test
 * starts logged out and logs in by phone number only where it acts as a user. The uids checked
 * afterwards (1, 2 or 3) are the users those numbers sign in as. Detail screens are built from the
 * intent the list starts, and changes made there must reach the still-open tab, where the tests
 * read the row counts.
 */
package com.example.lib_community.ui.fragment;

import static com.example.lib_community.CommunityViews.host;
import static com.example.lib_community.CommunityViews.inRow;
import static com.example.lib_community.CommunityViews.popup;
import static com.example.lib_community.CommunityViews.shows;
import static com.example.lib_community.CommunityViews.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.example.lib_community.R;
import com.example.lib_community.ui.activity.CreateDiscussActivity;
import com.example.lib_community.ui.fragment.discuss.CommunityDetailsActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import event.EventMessage;
import server.Store;
import session.SessionManager;
import testsupport.ServerRule;

/** The community tab: channels, their discussions and debates, and what a reader does in the list. */
@RunWith(RobolectricTestRunner.class)
public class CommunityFragmentTest {
    /**
     * The fixture's kiln post in channel 1: pid 1, written by user 2, with one like and two
     * replies before any test acts on it.
     */
    private static final String KILN_POST = "My first bowl cracked in the kiln. Why?";
    /**
     * A fixture debate in channel 1 with two votes before any test votes.
     */
    private static final String WHEEL_DEBATE = "Wheel or hand-building for beginners?";

    @Rule
    public ServerRule rule = new ServerRule();

    @Before
    public void loggedOut() {
        // Clearing the session keeps a login from an earlier test from changing what the list
        // shows or allows.
        SessionManager.clear();
    }

    /** Taps the kiln post in the list and opens the detail screen the tap asks for. */
    private static Activity openKilnPost(View root) {
        ((View) text(root, KILN_POST).getParent()).performClick();
        // The tap goes to the row that holds the post's text, and Robolectric only records the
        // started intent. The detail activity is built from that intent, and waiting for a fixture
        // reply shows that its content has loaded.
        Activity detail = Robolectric.buildActivity(CommunityDetailsActivity.class,
                shadowOf((Activity) root.findViewById(android.R.id.content).getContext()).getNextStartedActivity()).setup().get();
        ServerRule.await(() -> shows(detail.getWindow().getDecorView(), "Probably dried too fast; cover it loosely."));
        return detail;
    }

    private View openCommunityTab() {
        FragmentActivity activity = host(new CommunityFragment());
        View root = activity.getWindow().getDecorView();
        // Waiting for the kiln post means the first channel's posts have arrived.
        ServerRule.await(() -> shows(root, KILN_POST));
        return root;
    }

    /** The community tab of video 101's detail screen, as VideoDetailsActivity makes it. */
    private static CommunityChildFragment inVideo() {
        CommunityChildFragment fragment = new CommunityChildFragment(true);
        Bundle args = new Bundle();
        args.putString("cid", "1");
        args.putString("cname", "Crafts");
        // Channel 1 and video 101 are what later assertions expect on a post published from inside
        // the video.
        args.putString("vid", "101");
        args.putString("videoTitle", "Throwing a bowl");
        fragment.setArguments(args);
        return fragment;
    }

    @Test
    public void channelsAndTheirPostsComeFromTheServer() {
        View root = openCommunityTab();
        // the channel strip holds the server's categories; the first channel's posts are listed
        assertTrue(shows(root, "Crafts"));
        assertTrue(shows(root, "Cooking"));
        assertTrue(shows(root, "Science"));
        assertTrue(shows(root, "Lin Wei"));
        // replies are not posts of the list
        assertFalse(shows(root, "Probably dried too fast; cover it loosely."));
    }

    @Test
    public void aChannelAddedOnReloadCanBeOpened() {
        View root = openCommunityTab();
        Store.Category pottery = new Store.Category();
        pottery.cid = "4";
        pottery.cname = "Pottery";
        pottery.layout = 1;
        // The channel is added to the store after the tab has loaded, so it can only appear once
        // the tab loads its categories again.
        rule.server().store().categories.add(pottery);

        // This test makes the tab reload by posting an EventMessage with code 40002 on the default
        // EventBus. The wait succeeds only once the reloaded strip shows Pottery.
        EventBus.getDefault().post(new EventMessage<>(40002));
        ServerRule.await(() -> shows(root, "Pottery"));
        text(root, "Pottery").performClick();
        // After the click, the chosen channel takes color c_111111, and the formerly selected
        // Crafts is drawn in c_5A676F.
        assertEquals(ContextCompat.getColor(root.getContext(), R.color.c_111111), text(root, "Pottery").getCurrentTextColor());
        assertEquals(ContextCompat.getColor(root.getContext(), R.color.c_5A676F), text(root, "Crafts").getCurrentTextColor());
    }

    @Test
    public void theDebateTabListsTheChannelsDebates() {
        View root = openCommunityTab();
        text(root, "Debate").performClick();
        // Debate switches the list to the channel's debates, which arrive from the server. The two
        // options and the vote count below come from this same fixture debate.
        ServerRule.await(() -> shows(root, WHEEL_DEBATE));
        assertTrue(shows(root, "Wheel"));
        assertTrue(shows(root, "Hand-building"));
        assertTrue(shows(root, "2 people voted"));
    }

    @Test
    public void aLikeIsStoredAndCounted() {
        SessionManager.saveLoginInfo(rule.login("13800000001"));
        View root = openCommunityTab();
        // inRow climbs from the post's text to its list row, so the count found belongs to the
        // kiln post and not to another row.
        View likes = inRow(root, KILN_POST, R.id.like_count);
        assertEquals("1", ((android.widget.TextView) likes).getText().toString());
        likes.performClick();
        ServerRule.await(() -> "2".equals(((android.widget.TextView) inRow(root, KILN_POST, R.id.like_count)).getText().toString()));
        // The like set under key "p:1" belongs to post 1 and must now hold user 1, the logged-in
        // reader.
        assertTrue(rule.server().store().likes.get("p:1").contains(1));
    }

    @Test
    public void theAuthorDeletesTheirPost() {
        SessionManager.saveLoginInfo(rule.login("13800000002"));
        View root = openCommunityTab();
        // The row menu shows in a dialog. Each popup() call reads the dialog shown last, which
        // after Delete is the confirmation holding OK.
        inRow(root, KILN_POST, R.id.more_button).performClick();
        text(popup(), "Delete").performClick();
        text(popup(), "OK").performClick();
        ServerRule.await(() -> !shows(root, KILN_POST));
        // The post must first leave the list; then no stored post may keep pid 1.
        assertTrue(rule.server().store().posts.stream().noneMatch(p -> p.pid == 1));
    }

    @Test
    public void blockingAUserHidesTheirPosts() {
        SessionManager.saveLoginInfo(rule.login("13800000003"));
        View root = openCommunityTab();
        inRow(root, KILN_POST, R.id.more_button).performClick();
        // In the row menu, tv_midden is the view tapped to block the post's author.
        popup().findViewById(R.id.tv_midden).performClick();
        ServerRule.await(() -> !shows(root, KILN_POST));
        // Per the assertion, blocks maps the blocking user, 3, to the users they blocked, here
        // only 2.
        assertEquals(List.of(2), rule.server().store().blocks.get(3));
    }

    @Test
    @Config(qualifiers = "w360dp-h780dp") // a phone's screen: the popup leaves room for the comments
    public void insideAVideoOnlyItsPostsAreListedAndOpenInAPopup() {
        // This post is in channel 1 but has no vid set. The list inside video 101 must show the
        // kiln post and leave this one out.
        Store.Post other = new Store.Post();
        other.pid = 50;
        other.post_no = "P0050";
        other.uid = 3;
        other.cid = 1;
        other.content = "Glaze recipes without lead, anyone?";
        other.time = "2024-03-07 10:00:00";
        rule.server().store().posts.add(other);
        View root = host(inVideo()).getWindow().getDecorView();
        ServerRule.await(() -> shows(root, KILN_POST));
        assertFalse(shows(root, other.content));

        ((View) text(root, KILN_POST).getParent()).performClick();
        // Inside a video, a row tap shows the post's detail in a popup rather than starting a
        // screen, so the reply is looked for in the latest dialog.
        View details = popup();
        ServerRule.await(() -> shows(details, "Probably dried too fast; cover it loosely."));
        assertTrue(shows(details, "Content details"));
    }

    @Test
    public void sharingToWeChatNeedsWeChat() {
        View root = openCommunityTab();
        // The share button opens a popup offering Moments and WeChat.
        inRow(root, KILN_POST, R.id.share_button).performClick();
        View share = popup();
        assertTrue(shows(share, "Moments"));
        text(share, "WeChat").performClick();
        // With WeChat absent in the test environment, the tap only shows this toast and leaves the
        // share popup showing.
        assertEquals("WeChat is not installed", ShadowToast.getTextOfLatestToast());
        assertTrue(popup().isShown());
    }

    @Test
    public void blockingFromAPostsDetailHidesOnlyItsAuthor() {
        SessionManager.saveLoginInfo(rule.login("13800000001"));
        View root = openCommunityTab();
        Activity detail = openKilnPost(root);
        View details = detail.getWindow().getDecorView();
        // The detail's more menu also offers blocking through tv_midden. Blocking there finishes
        // the detail and must remove the author's post from the still-open tab.
        details.findViewById(R.id.iv_more).performClick();
        popup().findViewById(R.id.tv_midden).performClick();
        assertTrue(detail.isFinishing());
        ServerRule.await(() -> !shows(root, KILN_POST));
        // User 1 ends up blocking only user 2, the kiln post's author.
        assertEquals(List.of(2), rule.server().store().blocks.get(1));
    }

    @Test
    public void publishingInsideAVideoKeepsItsChannelAndVideo() {
        SessionManager.saveLoginInfo(rule.login("13800000003"));
        FragmentActivity video = host(inVideo());
        View root = video.getWindow().getDecorView();
        ServerRule.await(() -> shows(root, KILN_POST));
        // Publish in the embedded tab starts the discussion form with the tab's channel and video.
        // The form shows these as the Crafts label and a disabled "Throwing a bowl" entry.
        text(root, "Publish").performClick();
        CreateDiscussActivity screen = Robolectric.buildActivity(CreateDiscussActivity.class,
                shadowOf(video).getNextStartedActivity()).setup().get();
        View form = screen.getWindow().getDecorView();
        assertTrue(shows(form, "Crafts"));
        assertFalse(text(form, "Throwing a bowl").isEnabled());

        String content = "Trimming the foot ring took me three tries.";
        ((android.widget.EditText) screen.findViewById(R.id.et_content)).setText(content);
        text(form, "Release").performClick();
        ServerRule.await(() -> shows(root, content));
        Store.Post post = rule.server().store().posts.stream().filter(p -> p.content.equals(content)).findFirst().get();
        // The stored post keeps both video 101 and channel 1 from the fragment's arguments.
        assertEquals(101, post.vid);
        assertEquals(1, post.cid);
    }

    @Test
    public void aCommentInTheDetailCountsInTheList() {
        SessionManager.saveLoginInfo(rule.login("13800000003"));
        View root = openCommunityTab();
        // The kiln post starts with two replies, so one new comment must raise the row's count to
        // 3.
        assertEquals("2", ((TextView) inRow(root, KILN_POST, R.id.reply_count)).getText().toString());
        Activity detail = openKilnPost(root);
        // Tapping the comment field opens a composer popup. Its own et_comment takes the text, and
        // its push button sends it.
        detail.findViewById(R.id.et_comment).performClick();
        View composer = popup();
        ((android.widget.EditText) composer.findViewById(R.id.et_comment)).setText("Dry it slower next time.");
        composer.findViewById(R.id.community_comment_push).performClick();
        ServerRule.await(() -> "3".equals(((TextView) inRow(root, KILN_POST, R.id.reply_count)).getText().toString()));
    }

    @Test
    public void aVoteInTheDetailCountsInTheDebateList() {
        SessionManager.saveLoginInfo(rule.login("13800000001"));
        View root = openCommunityTab();
        text(root, "Debate").performClick();
        ServerRule.await(() -> shows(root, WHEEL_DEBATE));
        ((View) text(root, WHEEL_DEBATE).getParent()).performClick();
        // The same detail screen, built from the intent the debate row started, shows the vote
        // prompt once the debate has loaded.
        Activity detail = Robolectric.buildActivity(CommunityDetailsActivity.class,
                shadowOf((Activity) root.findViewById(android.R.id.content).getContext()).getNextStartedActivity()).setup().get();
        ServerRule.await(() -> shows(detail.getWindow().getDecorView(), "Vote to see how others chose"));
        // Tapping iv_left_box casts the vote. The list going from 2 to 3 people voted shows that
        // it reached the tab.
        detail.findViewById(R.id.iv_left_box).performClick();
        ServerRule.await(() -> shows(root, "3 people voted"));
    }

    @Test
    public void aLikeInTheDetailCountsInItsListOnly() {
        SessionManager.saveLoginInfo(rule.login("13800000001"));
        View root = openCommunityTab();
        Activity detail = openKilnPost(root);
        // A like from the detail raises the kiln row from 1 to 2, while the other post's row must
        // stay at 0.
        detail.findViewById(R.id.tv_like_num).performClick();
        ServerRule.await(() -> "2".equals(((TextView) inRow(root, KILN_POST, R.id.like_count)).getText().toString()));
        assertEquals("0", ((TextView) inRow(root, "Best flour for a beginner?", R.id.like_count)).getText().toString());
    }
}
