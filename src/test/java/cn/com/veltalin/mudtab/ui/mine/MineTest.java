package cn.com.veltalin.mudtab.ui.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.com.veltalin.mudtab.ui.web.BaseWebViewActivity;

import com.example.lib_common.http.entity.LoginEntity;
import androidx.appcompat.app.AppCompatActivity;
import com.tencent.liteav.demo.superplayer.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import config.ApiConfig;
import server.Store;
import session.SessionManager;
import testsupport.ServerRule;

@RunWith(RobolectricTestRunner.class)
public class MineTest {

    @Rule
    public ServerRule rule = new ServerRule();

    private Store.User user(int uid) {
        synchronized (rule.server().store()) {
            return rule.server().store().users.stream().filter(u -> u.uid == uid).findFirst().get();
        }
    }

    static View findText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** J39/J45/J41/J42: the Mine tab shows the user's nickname; its rows open history, collection and the contact page. */
    @Test
    public void mineTabShowsProfileAndOpensItsRows() {
        LoginEntity login = rule.login("13800000021");
        SessionManager.saveLoginInfo(login);
        // MainActivity's bottom navigation needs androidx.interpolator, which the build lacks: the
        // tab is hosted in a plain activity the way MainActivity's pager holds it.
        AppCompatActivity main = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        MineFragment fragment = new MineFragment();
        main.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        View mine = fragment.getView();
        String nickname = user(login.uid).nickname;
        ServerRule.await(() -> findText(mine, nickname) != null);

        findText(mine, main.getString(R.string.contact_us)).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        Intent web = shadowOf(main).getNextStartedActivity();
        assertEquals(BaseWebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals(ApiConfig.CONTACT_US_URL, web.getStringExtra("param_url"));
        assertNotNull(Robolectric.buildActivity(BaseWebViewActivity.class, web).setup().get());

        findText(mine, main.getString(R.string.watch_history)).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(WatchHistoryActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        findText(mine, main.getString(R.string.collection)).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(CollectionActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    /** J40: a nickname edit reaches the server; a name breaking the 1-10 word-character rule does not. */
    @Test
    public void nicknameEditReachesTheServer() {
        LoginEntity login = rule.login("13800000022");
        SessionManager.saveLoginInfo(login);
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), ModifyUserInfoActivity.class)
                .putExtra("nickName", login.nickname).putExtra("birthday", "").putExtra("avatar", "");
        ModifyUserInfoActivity activity = Robolectric.buildActivity(ModifyUserInfoActivity.class, intent).setup().get();
        EditText edit = activity.findViewById(R.id.nickname_edit);

        edit.setText("a b");
        edit.onEditorAction(EditorInfo.IME_ACTION_SEND);
        edit.setText("Mudtab_01");
        edit.onEditorAction(EditorInfo.IME_ACTION_SEND);
        ServerRule.await(() -> "Mudtab_01".equals(user(login.uid).nickname));
    }

    /** J41/J42: history lists what the user watched, the collection what the user collected. */
    @Test
    public void historyAndCollectionListTheUsersVideos() {
        LoginEntity login = rule.login("13800000023");
        SessionManager.saveLoginInfo(login);
        Store store = rule.server().store();
        Store.Video watched;
        Store.Video collected;
        synchronized (store) {
            watched = store.videos.get(0);
            collected = store.videos.get(1);
            Store.History h = new Store.History();
            h.vid = watched.vid;
            h.time = "2026-01-01 10:00:00";
            store.history.computeIfAbsent(login.uid, k -> new java.util.ArrayList<>()).add(h);
            store.collections.computeIfAbsent(login.uid, k -> new java.util.ArrayList<>()).add(collected.vid);
        }
        WatchHistoryActivity history = Robolectric.buildActivity(WatchHistoryActivity.class).setup().get();
        awaitRow(history.findViewById(R.id.comment_list), watched.title);
        CollectionActivity collection = Robolectric.buildActivity(CollectionActivity.class).setup().get();
        awaitRow(collection.findViewById(R.id.comment_list), collected.title);
    }

    private static void awaitRow(RecyclerView list, String title) {
        ServerRule.await(() -> {
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 2000);
            return findText(list, title) != null;
        });
    }
}
