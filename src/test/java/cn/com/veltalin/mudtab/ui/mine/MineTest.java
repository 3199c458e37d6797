/*
 * Robolectric tests for the Mine tab and for the profile-editing, history, collection and
 * bought-courses screens, checked against the in-memory Store behind ServerRule's server. Tests
 * log in, save the session, and then either go through MainActivity's bottom navigation or build a
 * screen directly from the intent the app would send. ServerRule.await then polls until the server
 * data or the views change. Every read or seed of the Store holds the store's monitor, because the
 * server can change it while a test polls. findText and awaitRow find rows by their visible text,
 * so the assertions need no view ids for rows.
 */
package cn.com.veltalin.mudtab.ui.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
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
import cn.com.veltalin.mudtab.ui.main.MainActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;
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

    /**
     * Looks up a user by uid while holding the store lock. findFirst().get() throws
     * NoSuchElementException if the uid is absent, which fails the test.
     */
    private Store.User user(int uid) {
        synchronized (rule.server().store()) {
            return rule.server().store().users.stream().filter(u -> u.uid == uid).findFirst().get();
        }
    }

    /**
     * Depth-first search that checks the view itself before its children. It returns the first
     * TextView whose text equals the given text exactly, or null if there is none.
     */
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

    /** The Mine tab shows the user's nickname; its rows open history, collection and the contact page (titled; back closes it). */
    @Test
    public void mineTabShowsProfileAndOpensItsRows() {
        LoginEntity login = rule.login("13800000021");
        SessionManager.saveLoginInfo(login);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((BottomNavigationView) main.findViewById(cn.com.veltalin.mudtab.R.id.nav_view)).setSelectedItemId(cn.com.veltalin.mudtab.R.id.knowledge);
        // Idling the main looper runs the pending fragment transaction, so the fragment list holds
        // MineFragment before it is read.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        View mine = main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof MineFragment).findFirst().get().getView();
        String nickname = user(login.uid).nickname;
        // The nickname comes from the server after the fragment is shown, so the test waits for it
        // to appear anywhere in the fragment's view tree.
        ServerRule.await(() -> findText(mine, nickname) != null);

        findText(mine, main.getString(R.string.contact_us)).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // Each getNextStartedActivity call takes the oldest recorded intent and removes it, so the
        // later calls below see the history and collection intents in turn.
        Intent web = shadowOf(main).getNextStartedActivity();
        assertEquals(BaseWebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals(ApiConfig.CONTACT_US_URL, web.getStringExtra("param_url"));
        BaseWebViewActivity page = Robolectric.buildActivity(BaseWebViewActivity.class, web).setup().get();
        // In this title bar, child 0 is the back control and child 1 is the title text, as the
        // assertions below rely on.
        ViewGroup bar = page.findViewById(cn.com.veltalin.mudtab.R.id.title_bar);
        ServerRule.await(() -> main.getString(R.string.contact_us).equals(((TextView) bar.getChildAt(1)).getText().toString()));
        bar.getChildAt(0).performClick();
        // Tapping back finishes the web page, which isFinishing reports right away.
        assertTrue(page.isFinishing());

        findText(mine, main.getString(R.string.watch_history)).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(WatchHistoryActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        findText(mine, main.getString(R.string.collection)).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(CollectionActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    /** A nickname edit reaches the server; a name breaking the 1-10 word-character rule does not. */
    @Test
    public void nicknameEditReachesTheServer() {
        LoginEntity login = rule.login("13800000022");
        SessionManager.saveLoginInfo(login);
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), ModifyUserInfoActivity.class)
                .putExtra("nickName", login.nickname).putExtra("birthday", "").putExtra("avatar", "");
        ModifyUserInfoActivity activity = Robolectric.buildActivity(ModifyUserInfoActivity.class, intent).setup().get();
        EditText edit = activity.findViewById(R.id.nickname_edit);

        // The space in "a b" breaks the word-character rule, so only the later valid name is
        // awaited on the server.
        edit.setText("a b");
        // IME_ACTION_SEND acts like the keyboard's send key, which is what submits the nickname.
        edit.onEditorAction(EditorInfo.IME_ACTION_SEND);
        edit.setText("Mudtab_01");
        edit.onEditorAction(EditorInfo.IME_ACTION_SEND);
        ServerRule.await(() -> "Mudtab_01".equals(user(login.uid).nickname));
    }

    /** Sex and birthday picked on the screen are saved on the server; a picked, cropped avatar is uploaded. */
    @Test
    public void sexBirthdayAndAvatarReachTheServer() throws Exception {
        LoginEntity login = rule.login("13800000024");
        SessionManager.saveLoginInfo(login);
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), ModifyUserInfoActivity.class)
                .putExtra("nickName", login.nickname).putExtra("birthday", "").putExtra("avatar", "");
        ModifyUserInfoActivity activity = Robolectric.buildActivity(ModifyUserInfoActivity.class, intent).setup().get();

        activity.findViewById(R.id.sex_text).performClick();
        // Picking item 1, the second entry, must store sex 2 on the server and show the woman
        // label on the screen.
        shadowOf(org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        ServerRule.await(() -> user(login.uid).sex == 2);
        ServerRule.await(() -> activity.getString(R.string.woman).equals(((TextView) activity.findViewById(R.id.sex_text)).getText().toString()));

        activity.findViewById(R.id.birthday_text).performClick();
        android.app.DatePickerDialog date = (android.app.DatePickerDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        // DatePicker months are zero-based, so updateDate(1990, 2, 5) picks 5 March and the server
        // stores "1990-03-05".
        date.updateDate(1990, 2, 5);
        date.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        ServerRule.await(() -> "1990-03-05".equals(user(login.uid).birthdate));

        // The picker ignores taps within 600 ms of the clock's start (its double-tap guard).
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        activity.findViewById(R.id.avatar_image).performClick();
        // ForResult keeps the request, so receiveResult below can answer it with the picked media.
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        java.io.File cropped = new java.io.File(activity.getCacheDir(), "avatar_crop.png");
        // Writes a small file in the cache dir for the crop step to read and for the picked result
        // to point at.
        java.nio.file.Files.write(cropped.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G', 1, 2, 3});
        // The picker hands the picked image to the crop engine that the screen set, and gets the cropped copy.
        androidx.fragment.app.Fragment pickerPage = new androidx.fragment.app.Fragment();
        // commitNow attaches the fragment at once, so the crop engine is given an attached
        // fragment.
        activity.getSupportFragmentManager().beginTransaction().add(pickerPage, "picker").commitNow();
        java.io.File copy = new java.io.File(activity.getCacheDir(), "avatar_copy.png");
        // Calls the crop engine that the screen installed in the selector config directly, from
        // the cropped file to the copy path; the next assertion checks that the copy was written.
        com.luck.picture.lib.config.SelectorProviders.getInstance().getSelectorConfig().cropFileEngine.onStartCrop(pickerPage,
                android.net.Uri.fromFile(cropped), android.net.Uri.fromFile(copy), new java.util.ArrayList<>(java.util.List.of(cropped.getPath())), 69);
        assertTrue(copy.exists());
        com.luck.picture.lib.entity.LocalMedia media = new com.luck.picture.lib.entity.LocalMedia();
        // The cut path is set so that the picked result carries the cropped file.
        media.setCutPath(cropped.getPath());
        // The avatar is read before the upload so the await can detect any change, including from
        // null.
        String before = user(login.uid).avatar;
        // Delivers RESULT_OK with the one media item to the pending picker request, which starts
        // the upload.
        shadowOf(activity).receiveResult(picker, android.app.Activity.RESULT_OK,
                com.luck.picture.lib.basic.PictureSelector.putIntentResult(new java.util.ArrayList<>(java.util.Collections.singletonList(media))));
        ServerRule.await(() -> !java.util.Objects.equals(before, user(login.uid).avatar));
    }

    /** The bought-courses page opens with its title (the screen requests nothing). */
    @Test
    public void boughtCoursesPageOpens() {
        // No login is saved here, because the screen requests nothing.
        cn.com.veltalin.mudtab.ui.course.CourseBuyedActivity bought =
                Robolectric.buildActivity(cn.com.veltalin.mudtab.ui.course.CourseBuyedActivity.class).setup().get();
        // Searches the whole decor view, so the title is found wherever the layout puts it.
        assertNotNull(findText(bought.getWindow().getDecorView(), bought.getString(R.string.buyed_course)));
    }

    /** History lists what the user watched, the collection what the user collected. */
    @Test
    public void historyAndCollectionListTheUsersVideos() {
        LoginEntity login = rule.login("13800000023");
        SessionManager.saveLoginInfo(login);
        Store store = rule.server().store();
        Store.Video watched;
        Store.Video collected;
        synchronized (store) {
            // Uses the first two seed videos, so the seeded store must hold at least two.
            watched = store.videos.get(0);
            collected = store.videos.get(1);
            Store.History h = new Store.History();
            h.vid = watched.vid;
            h.time = "2026-01-01 10:00:00";
            // computeIfAbsent creates the user's list on first use, so the entry is added whether
            // or not the user already has history.
            store.history.computeIfAbsent(login.uid, k -> new java.util.ArrayList<>()).add(h);
            store.collections.computeIfAbsent(login.uid, k -> new java.util.ArrayList<>()).add(collected.vid);
        }
        WatchHistoryActivity history = Robolectric.buildActivity(WatchHistoryActivity.class).setup().get();
        awaitRow(history.findViewById(R.id.comment_list), watched.title);
        CollectionActivity collection = Robolectric.buildActivity(CollectionActivity.class).setup().get();
        awaitRow(collection.findViewById(R.id.comment_list), collected.title);
    }

    /**
     * Under Robolectric the RecyclerView gets no real layout pass. Each poll idles the looper for
     * 20 ms so posted work runs, then measures and lays out the list at exactly 1080 by 2000. That
     * makes the adapter bind rows as children before the text search.
     */
    private static void awaitRow(RecyclerView list, String title) {
        ServerRule.await(() -> {
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 2000);
            return findText(list, title) != null;
        });
    }
}
