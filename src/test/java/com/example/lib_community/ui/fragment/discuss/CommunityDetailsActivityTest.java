/*
 * Drives CommunityDetailsActivity under Robolectric against the per-test server from ServerRule.
 * It checks that the detail loads, that comments, replies and likes are stored and shown, that
 * votes change the tallies, and that deleting the post closes the screen. Each test starts logged
 * out, may log a seeded user in through the server, then opens the screen with the bundle the
 * lists send. It then idles the main looper with ServerRule.await until the replies have rendered.
 * Assertions read both the rendered window and the server's Store, so what is shown and what is
 * stored must agree.
 */
package com.example.lib_community.ui.fragment.discuss;

import static com.example.lib_community.CommunityViews.inRow;
import static com.example.lib_community.CommunityViews.popup;
import static com.example.lib_community.CommunityViews.shows;
import static com.example.lib_community.CommunityViews.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.example.lib_community.R;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.Store;
import session.SessionManager;
import testsupport.ServerRule;

/** A discussion or debate opened from the community lists: its detail, comments, replies, votes. */
@RunWith(RobolectricTestRunner.class)
public class CommunityDetailsActivityTest {
    /**
     * Texts of post 1 and of its first comment, both already held by the server. Tests wait for
     * COMMENT because its appearance shows the comment list has arrived.
     */
    private static final String KILN_POST = "My first bowl cracked in the kiln. Why?";
    private static final String COMMENT = "Probably dried too fast; cover it loosely.";

    /**
     * A fresh server for every test; rule.server().store() lets a test add rows before opening the
     * screen and read what the app sent.
     */
    @Rule
    public ServerRule rule = new ServerRule();

    /**
     * The activity from the latest open call, kept so deletingMyPostClosesItsScreen can check
     * isFinishing after the delete.
     */
    private CommunityDetailsActivity screen;

    @Before
    public void loggedOut() {
        // SessionManager is static and would otherwise carry a login into the next test. Tests
        // that need a user call saveLoginInfo after this and before open.
        SessionManager.clear();
    }

    /** The screen as the lists open it (DiscussFragment / DebateFragment item click). */
    private View open(String id, boolean isDiscuss) {
        Bundle bundle = new Bundle();
        bundle.putString("vid", "");
        bundle.putString("cid", "1");
        // With isDiscuss true, id "1" loads the kiln discussion; with false it loads the
        // wheel-or-hand-building debate.
        bundle.putString("id", id);
        bundle.putInt("position", 0);
        bundle.putBoolean("isDiscuss", isDiscuss);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommunityDetailsActivity.class).putExtras(bundle);
        // setup() takes the activity through create, start and resume, so views exist; server
        // replies still arrive later on the main looper, which is why every test awaits.
        screen = Robolectric.buildActivity(CommunityDetailsActivity.class, intent).setup().get();
        // The decor view covers the whole window, so searches also reach the title bar, for
        // example "Discussion details".
        return screen.getWindow().getDecorView();
    }

    /**
     * Callers first click an input or a row, so that the composer is the popup this fills; the
     * push button then sends whatever text it holds.
     */
    private static void send(String content) {
        View composer = popup();
        ((EditText) composer.findViewById(R.id.et_comment)).setText(content);
        composer.findViewById(R.id.community_comment_push).performClick();
    }

    @Test
    public void aPostShowsWithItsCommentsAndReplies() {
        View root = open("1", true);
        // Only the comment is awaited. The checks that follow run at once, so they rely on the
        // post, its author and the reply having rendered by then.
        ServerRule.await(() -> shows(root, COMMENT));
        assertTrue(shows(root, KILN_POST));
        assertTrue(shows(root, "Lin Wei"));
        assertTrue(shows(root, "Discussion details"));
        // Replies render as author, a full-width colon, then content; later tests match that exact
        // form.
        assertTrue(shows(root, "Lin Wei：Thanks, I will try plastic wrap."));
    }

    @Test
    public void aCommentAndAReplyAreStoredAndShown() {
        // This phone logs in uid 3, whose name shows as "Chen Yu".
        SessionManager.saveLoginInfo(rule.login("13800000003"));
        View root = open("1", true);
        ServerRule.await(() -> shows(root, COMMENT));

        // Tapping the screen's input opens the composer popup rather than typing in place.
        root.findViewById(R.id.et_comment).performClick();
        send("Try a slower cooling cycle.");
        ServerRule.await(() -> shows(root, "Try a slower cooling cycle."));
        Store.Post comment = rule.server().store().posts.stream()
                .filter(p -> p.content.equals("Try a slower cooling cycle.")).findFirst().get();
        // A comment on the post gets the post's pid (1) as parent_pid.
        assertEquals(1, comment.parent_pid);
        assertEquals(3, comment.uid);

        ((View) text(root, "Try a slower cooling cycle.").getParent()).performClick();
        // Before this send, the comment's row (the parent of its text) was clicked, so the
        // composer answers that comment. The reply's parent_pid is therefore the comment's pid,
        // not 1.
        send("And keep it away from drafts.");
        ServerRule.await(() -> shows(root, "Chen Yu：And keep it away from drafts."));
        Store.Post reply = rule.server().store().posts.stream()
                .filter(p -> p.content.equals("And keep it away from drafts.")).findFirst().get();
        assertEquals(comment.pid, reply.parent_pid);
    }

    /** Replies by Chen Yu under the seeded comment of the kiln post. */
    private void addReplies(int first, int last) {
        // Adds posts pid first..last inclusive. parent_pid and branch_pid 3 place them under the
        // seeded comment, and master_pid 1 places them under the kiln post.
        for (int pid = first; pid <= last; pid++) {
            Store.Post reply = new Store.Post();
            reply.pid = pid;
            // pid 60 gives post_no "P0060".
            reply.post_no = "P00" + pid;
            reply.uid = 3;
            reply.cid = 1;
            reply.vid = 101;
            reply.parent_pid = 3;
            reply.master_pid = 1;
            reply.branch_pid = 3;
            reply.content = "Reply number " + pid;
            // The hour is "0" plus (pid - 60): pid 60 gives "00:00:00" and pid 62 gives
            // "02:00:00". A pid of 70 would give a three-digit hour "010".
            reply.time = "2024-03-06 0" + (pid - 60) + ":00:00";
            rule.server().store().posts.add(reply);
        }
    }

    @Test
    public void aReplyUnderACommentWithThreeRepliesIsShown() {
        // Two added replies plus the seeded one make three under the comment.
        addReplies(60, 61);
        SessionManager.saveLoginInfo(rule.login("13800000003"));
        View root = open("1", true);
        // The last added reply shows inline, so all three replies are listed before the new one is
        // sent.
        ServerRule.await(() -> shows(root, "Chen Yu：Reply number 61"));

        ((View) text(root, COMMENT).getParent()).performClick();
        send("Dry it under a box.");
        // A fourth reply still appears in the screen's list.
        ServerRule.await(() -> shows(root, "Chen Yu：Dry it under a box."));
    }

    @Test
    @Config(qualifiers = "w360dp-h780dp")
    public void aCommentsRepliesPastTheFirstFewShowInAllReplies() {
        // Three added plus the seeded reply make four, which is more than the comment shows
        // inline.
        addReplies(60, 62);
        View root = open("1", true);
        ServerRule.await(() -> shows(root, "View all replies"));
        // Reply 62, the last, stays hidden until "View all replies" is opened.
        assertFalse(shows(root, "Reply number 62"));

        text(root, "View all replies").performClick();
        View replies = popup();
        ServerRule.await(() -> shows(replies, "Reply number 62"));
        // The popup also lists the seeded reply, so it holds every reply of the comment.
        assertTrue(shows(replies, "Thanks, I will try plastic wrap."));
    }

    @Test
    @Config(qualifiers = "w360dp-h780dp")
    public void repliesSentFromTheAllRepliesInputGoUnderItsComment() {
        addReplies(60, 62);
        SessionManager.saveLoginInfo(rule.login("13800000003"));
        View root = open("1", true);
        ServerRule.await(() -> shows(root, "View all replies"));
        text(root, "View all replies").performClick();
        View replies = popup();
        ServerRule.await(() -> shows(replies, "Reply number 62"));

        // Both replies go through the popup's own input; each is awaited in the store and in the
        // popup before the next composer is opened.
        for (String content : new String[] {"Cover it with plastic.", "And dry it slowly."}) {
            replies.findViewById(R.id.et_comment).performClick();
            send(content);
            ServerRule.await(() -> rule.server().store().posts.stream().anyMatch(p -> p.content.equals(content)));
            // the dialog has taken the answer (and closed the composer) before the next one opens
            ServerRule.await(() -> shows(replies, content));
        }
        Store.Post second = rule.server().store().posts.stream()
                .filter(p -> p.content.equals("And dry it slowly.")).findFirst().get();
        // The second reply hangs under comment 3, the comment the popup belongs to, not under the
        // first reply sent from the popup.
        assertEquals(3, second.parent_pid);
    }

    @Test
    public void aBlankCommentIsRefusedAndAnUnsentOneKeptAsADraft() {
        SessionManager.saveLoginInfo(rule.login("13800000003"));
        View root = open("1", true);
        ServerRule.await(() -> shows(root, COMMENT));
        int posts = rule.server().store().posts.size();

        root.findViewById(R.id.et_comment).performClick();
        // Whitespace-only text is refused with a toast and the composer stays open, so popup()
        // still finds it below.
        send("   ");
        assertEquals("Write something first", ShadowToast.getTextOfLatestToast());
        ((EditText) popup().findViewById(R.id.et_comment)).setText("Half a thought");
        // The back key on the dialog closes the composer without sending. await(() -> true) then
        // idles the looper once so the dismissal callbacks run.
        ShadowDialog.getLatestDialog().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        ServerRule.await(() -> true);
        // The unsent text moves to the screen's own input, and its send button stays enabled.
        assertEquals("Half a thought", ((TextView) root.findViewById(R.id.et_comment)).getText().toString());
        assertTrue(root.findViewById(R.id.discuss_comment_push).isEnabled());
        // Neither the blank send nor the dismissal stored a post.
        assertEquals(posts, rule.server().store().posts.size());
    }

    @Test
    public void aVoteChangesTheTallies() {
        SessionManager.saveLoginInfo(rule.login("13800000001"));
        // isDiscuss false opens debate 1, whose two stored voters split one and one (50% each, see
        // onlyAVoterSeesTheResult).
        View root = open("1", false);
        ServerRule.await(() -> shows(root, "Wheel or hand-building for beginners?"));
        TextView people = root.findViewById(R.id.tv_people_num);
        assertEquals("2 people voted", people.getText().toString());

        // The left box is the "Wheel" side.
        root.findViewById(R.id.iv_left_box).performClick();
        ServerRule.await(() -> "3 people voted".equals(people.getText().toString()));
        // Uid 1's vote makes 2 of 3 voters on the left: 2/3 is 66.7%, shown as 67%.
        assertTrue(shows(root, "67%"));
        assertTrue(shows(root, "Wheel (your side)"));
        // Votes are stored per debate and then per uid: debate 1, uid 1, side 1.
        assertEquals(Integer.valueOf(1), rule.server().store().votes.get(1).get(1));
    }

    @Test
    public void votingAgainAfterVotingElsewhereShowsTheServersAnswer() {
        SessionManager.saveLoginInfo(rule.login("13800000001"));
        View root = open("1", false);
        ServerRule.await(() -> shows(root, "Vote to see how others chose"));
        // Records uid 1 on side 2 directly in the store after the screen has loaded, so the screen
        // still offers voting.
        rule.server().store().votes.get(1).put(1, 2); // voted on another device meanwhile

        root.findViewById(R.id.iv_left_box).performClick();
        ServerRule.await(() -> "you have already voted".equals(ShadowToast.getTextOfLatestToast()));
        // The server refuses the vote: the tally shown stays 2 and the stored side stays 2.
        assertEquals("2 people voted", ((TextView) root.findViewById(R.id.tv_people_num)).getText().toString());
        assertEquals(Integer.valueOf(2), rule.server().store().votes.get(1).get(1));
    }

    @Test
    public void onlyAVoterSeesTheResult() {
        // Logged out, the screen offers the vote boxes and hides the percentages.
        View reader = open("1", false);
        ServerRule.await(() -> shows(reader, "Vote to see how others chose"));
        assertTrue(reader.findViewById(R.id.iv_left_box).isShown());
        assertFalse(shows(reader, "50%"));

        SessionManager.saveLoginInfo(rule.login("13800000003"));
        // Uid 3 already has a stored vote in debate 1, so a fresh screen shows the result and
        // hides the boxes.
        View voter = open("1", false);
        ServerRule.await(() -> shows(voter, "Wheel (your side)"));
        assertTrue(shows(voter, "50%"));
        assertFalse(voter.findViewById(R.id.iv_left_box).isShown());
        assertFalse(shows(voter, "Vote to see how others chose"));
    }

    @Test
    public void aDebateCommentIsLikedAndANewOneStoredAndShown() {
        SessionManager.saveLoginInfo(rule.login("13800000003"));
        View root = open("1", false);
        ServerRule.await(() -> shows(root, "Hand-building teaches you the clay first."));
        // inRow finds, by id, the view inside the row that contains the given text.
        inRow(root, "Hand-building teaches you the clay first.", R.id.iv_like).performClick();
        ServerRule.await(() -> "1".equals(((TextView) inRow(root, "Hand-building teaches you the clay first.", R.id.tv_comment_like_num)).getText().toString()));
        // Comment likes are stored under the key "c:" plus the comment id, here comment 5, with
        // uid 3 in its set.
        assertTrue(rule.server().store().likes.get("c:5").contains(3));

        root.findViewById(R.id.et_comment).performClick();
        send("Start with pinch pots.");
        ServerRule.await(() -> shows(root, "Start with pinch pots."));
        // Debate comments go to store.comments, keyed by debate id did, not to posts.
        Store.Comment comment = rule.server().store().comments.stream()
                .filter(c -> c.content.equals("Start with pinch pots.")).findFirst().get();
        assertEquals(1, comment.did);
        assertEquals(3, comment.uid);
    }

    @Test
    public void aCommentsMoreSheetOffersNoBlocking() {
        SessionManager.saveLoginInfo(rule.login("13800000003"));
        View root = open("1", true);
        ServerRule.await(() -> shows(root, COMMENT));
        inRow(root, COMMENT, R.id.iv_more).performClick();
        View sheet = popup();
        assertTrue(shows(sheet, "Report"));
        // The sheet's middle entry, which the test name ties to blocking, is gone while "Report"
        // stays.
        assertEquals(View.GONE, sheet.findViewById(R.id.tv_midden).getVisibility());
    }

    @Test
    public void deletingMyPostClosesItsScreen() {
        // Uid 2 is the author of post 1, so the screen's own more button offers "Delete".
        SessionManager.saveLoginInfo(rule.login("13800000002"));
        View root = open("1", true);
        ServerRule.await(() -> shows(root, COMMENT));
        root.findViewById(R.id.iv_more).performClick();
        text(popup(), "Delete").performClick();
        // "Delete" opens a second popup, and only its "OK" sends the delete.
        text(popup(), "OK").performClick();
        ServerRule.await(() -> screen.isFinishing());
        assertTrue(rule.server().store().posts.stream().noneMatch(p -> p.pid == 1));
    }
}
