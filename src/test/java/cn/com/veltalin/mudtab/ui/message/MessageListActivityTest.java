/*
 * Robolectric tests for the message list and the message detail screen, run against the test
 * server that ServerRule supplies. Each test logs a user in through the rule and saves the session
 * before it builds any screen. It then seeds messages on the server and polls with
 * ServerRule.await until the asynchronous loads reach the views. The first test follows a row tap
 * into the detail screen by building the intent the tap started. The second checks that a refresh
 * reloads the first page from the server.
 */
package cn.com.veltalin.mudtab.ui.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.lib_common.http.entity.LoginEntity;
import com.tencent.liteav.demo.superplayer.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import cn.com.veltalin.mudtab.ui.message.message_details.MessageDetailsActivity;
import session.SessionManager;
import testsupport.ServerRule;

@RunWith(RobolectricTestRunner.class)
public class MessageListActivityTest {
    @Rule
    public ServerRule rule = new ServerRule();

    @Test
    public void listShowsTheUsersMessagesAndTheDetailOpensWithItsText() {
        LoginEntity login = rule.login("13800001001");
        SessionManager.saveLoginInfo(login);
        // The returned id is kept so the detail intent's msgId extra can be checked against it.
        int id = rule.server().sendMessage(login.uid, "Order shipped", "Your glaze kit is on its way.");
        // This message goes to a different uid, so an item count of 2 below shows that the list
        // leaves out other users' messages.
        rule.server().sendMessage(login.uid + 1, "Not yours", "A message to another user.");

        MessageListActivity list = Robolectric.buildActivity(MessageListActivity.class).setup().get();
        RecyclerView messages = list.findViewById(R.id.comment_list);
        // The list loads asynchronously, so any assertion made before a row is bound would see an
        // empty list.
        ServerRule.await(() -> messages.getChildCount() > 0);
        // newest first: the message just sent, then the welcome message to everyone
        assertEquals(2, messages.getAdapter().getItemCount());
        View first = messages.getChildAt(0);
        assertEquals("Your glaze kit is on its way.", text(first, R.id.tv_content));
        assertEquals(View.GONE, list.findViewById(R.id.count_text).getVisibility());

        first.performClick();
        // Robolectric only records the intent the click started and does not launch it, so the
        // detail screen is built from that intent further down.
        Intent opened = shadowOf(list).getNextStartedActivity();
        assertEquals(MessageDetailsActivity.class.getName(), opened.getComponent().getClassName());
        // The extra carries the int id as a string, for example id 7 is sent as "7".
        assertEquals(String.valueOf(id), opened.getStringExtra("msgId"));

        MessageDetailsActivity details = Robolectric.buildActivity(MessageDetailsActivity.class, opened).setup().get();
        TextView content = details.findViewById(R.id.content_text);
        // The detail text is fetched after setup, so the test waits until the TextView is no
        // longer empty.
        ServerRule.await(() -> content.getText().length() > 0);
        assertEquals("Your glaze kit is on its way.", content.getText().toString());
    }

    @Test
    public void pullToRefreshReplacesTheListWithTheServersNewFirstPage() {
        LoginEntity login = rule.login("13800001002");
        SessionManager.saveLoginInfo(login);

        MessageListActivity list = Robolectric.buildActivity(MessageListActivity.class).setup().get();
        RecyclerView messages = list.findViewById(R.id.comment_list);
        // Waiting for exactly one row, the welcome message, before sending the reply means only
        // the refresh can bring the reply into the list.
        ServerRule.await(() -> messages.getChildCount() == 1);
        rule.server().sendMessage(login.uid, "Reply", "Someone answered your question.");

        ((com.scwang.smartrefresh.layout.SmartRefreshLayout) list.findViewById(R.id.refresh_layout)).autoRefresh();
        // Both counts are checked because the adapter can hold two items before the RecyclerView
        // has laid out the second row.
        ServerRule.await(() -> messages.getAdapter().getItemCount() == 2 && messages.getChildCount() == 2);
        assertEquals("Someone answered your question.", text(messages.getChildAt(0), R.id.tv_content));
        // Null here means the refresh opened no other screen.
        assertNull(shadowOf(list).getNextStartedActivity());
    }

    /**
     * Looks up a row's child by id and asserts it exists, so a wrong id fails as an assertion and
     * not as a NullPointerException.
     */
    private static String text(View item, int id) {
        TextView view = item.findViewById(id);
        assertNotNull(view);
        return view.getText().toString();
    }
}
