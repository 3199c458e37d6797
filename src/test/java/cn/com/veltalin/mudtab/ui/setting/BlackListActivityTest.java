/*
 * Checks that the blacklist screen lists users blocked through the server, and that each remove
 * tap unblocks one of them there. The test blocks two seed users by calling the server's block
 * endpoint directly, then opens the screen. It waits until both rows are bound, removes the first
 * row and then the remaining one. After each removal it checks the server's block list for the
 * user and the visibility of the empty-state view.
 */
package cn.com.veltalin.mudtab.ui.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.com.veltalin.mudtab.adapter.BlackListAdapter;

import com.example.lib_common.http.entity.LoginEntity;
import com.tencent.liteav.demo.superplayer.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.util.List;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import session.SessionManager;
import testsupport.ServerRule;

@RunWith(RobolectricTestRunner.class)
public class BlackListActivityTest {

    @Rule
    public ServerRule rule = new ServerRule();
    @Rule
    public Screens screens = new Screens();

    @Test
    public void unblockingRemovesTheUserFromTheBlacklist() throws IOException {
        LoginEntity login = rule.login("13900000051");
        SessionManager.saveLoginInfo(login);
        block(login.token, 2); // seed users 2 and 3, blocked from the community screens
        block(login.token, 3);

        BlackListActivity activity = screens.open(BlackListActivity.class);
        RecyclerView list = activity.findViewById(R.id.rv_data);
        BlackListAdapter adapter = (BlackListAdapter) list.getAdapter();
        // Waits for the data and also for the second row's view holder, because rows can only be
        // found once they have been laid out.
        ServerRule.await(() -> adapter.getData().size() == 2 && list.findViewHolderForAdapterPosition(1) != null);
        assertEquals(activity.getString(R.string.black_list), ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
        TextView first = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_nickname);
        assertEquals("Chen Yu", first.getText().toString()); // blocked last, listed first

        // Position 0 holds uid 3, the user blocked last, so removing it must leave only uid 2 on
        // the server.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_remove).performClick();
        ServerRule.await(() -> adapter.getData().size() == 1);
        synchronized (rule.server().store()) {
            // The block list is read under the store lock that the server's handlers also take.
            assertEquals(List.of(2), rule.server().store().blocks.get(login.uid));
        }
        // With one row left, the empty-state view stays hidden.
        assertEquals(View.GONE, activity.findViewById(R.id.rl_no_data).getVisibility());

        // The list rebinds after a removal, so position 0 must be awaited again before it is
        // clicked.
        ServerRule.await(() -> list.findViewHolderForAdapterPosition(0) != null);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_remove).performClick();
        ServerRule.await(() -> adapter.getData().isEmpty());
        assertTrue(rule.server().store().blocks.get(login.uid).isEmpty());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.rl_no_data).getVisibility());
        // Emptying the list shows the empty-state view but does not close the screen.
        assertFalse(activity.isFinishing());
    }

    /**
     * Posts touid and type "1" to the block endpoint with the user's token. It asserts that the
     * reply contains "code":0, so a failed block stops the test before the screen opens.
     * try-with-resources closes the response.
     */
    private void block(String token, int uid) throws IOException {
        Request request = new Request.Builder().url(rule.server().getBaseUrl() + "community/discuss/block.php")
                .header("token", token)
                .post(new FormBody.Builder().add("touid", String.valueOf(uid)).add("type", "1").build()).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            assertTrue(response.body().string().contains("\"code\":0"));
        }
    }
}
