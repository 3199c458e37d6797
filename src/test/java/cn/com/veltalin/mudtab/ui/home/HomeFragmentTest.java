/*
 * Drives MainActivity's home tab against the test server and its editable store. Tab titles come
 * from the server's categories, each category has a page fragment with a refresh layout and a
 * list, and rows are read by adapter position. The store is changed between actions to cover
 * paging, pull-to-refresh, rebuilt tabs, autoplay with a history report, captions, label chips,
 * volume buttons and collecting. Helpers find pages by their "index" argument, gather TextView
 * texts depth first, and add videos that copy the first stored video's media fields.
 */
package cn.com.veltalin.mudtab.ui.home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.example.lib_common.http.entity.LoginEntity;
import com.tencent.liteav.demo.superplayer.SuperPlayerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import java.util.ArrayList;
import java.util.List;

import cn.com.veltalin.mudtab.R;
import cn.com.veltalin.mudtab.ui.login.LoginActivity;
import cn.com.veltalin.mudtab.ui.main.HomeSearchActivity;
import cn.com.veltalin.mudtab.ui.main.MainActivity;
import cn.com.veltalin.mudtab.ui.video.VideoDetailsActivity;
import prefs.UserPreferences;
import server.Store;
import session.SessionManager;
import testsupport.ServerRule;

/** The home tab of MainActivity, its categories and the list of each. */
@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {
    @Rule
    public ServerRule rule = new ServerRule();
    /**
     * Set by openHome, which every test must call, since close tears it down without a null check.
     */
    private ActivityController<MainActivity> controller;

    @After
    public void close() {
        controller.pause().stop().destroy();
    }

    @Test
    public void homeListsTheServersCategoriesAndPagesAndRefreshesTheFirst() {
        Store store = rule.server().store();
        // Seven videos, vids 201 to 207, all in category 1; the last one added, "Craft lesson 7",
        // is expected at the top of the list.
        for (int i = 1; i <= 7; i++) {
            addVideo(store, 200 + i, 1, "Craft lesson " + i); // Crafts now holds 11 videos
        }
        MainActivity activity = openHome();
        // Waits until all three tabs exist and the Crafts list holds more than one row.
        ServerRule.await(() -> texts(activity.findViewById(R.id.tab_indicator)).size() == 3 && list(0).getAdapter().getItemCount() > 1);
        assertEquals(List.of("Crafts", "Cooking", "Science"), texts(activity.findViewById(R.id.tab_indicator)));
        RecyclerView list = list(0);
        assertEquals("Craft lesson 7", rowTitle(list, 0));

        // scrolling to the end loads the second page of Crafts
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        // Row 10 is the eleventh Crafts video and appears only after the next page loads; rowTitle
        // stays null until the row is bound.
        ServerRule.await(() -> rowTitle(list, 10) != null);
        assertEquals("Throwing your first bowl", rowTitle(list, 10));

        // pull-to-refresh starts again from the first page, with what the server has now
        addVideo(store, 300, 1, "Fresh glaze");
        // Refreshing page 0 reloads from the first page, so the newly added vid 300 must become
        // row 0.
        refreshLayout(0).autoRefresh();
        // Scrolling back to the top keeps row 0 bound, since rowTitle returns null for a row
        // without a view holder.
        list.scrollToPosition(0);
        ServerRule.await(() -> "Fresh glaze".equals(rowTitle(list, 0)));

        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(VideoDetailsActivity.class.getName(), started.getComponent().getClassName());
        // The row passes its vid as the string "300", not as a number.
        assertEquals("300", started.getStringExtra("vid"));
    }

    @Test
    public void changedCategoriesRebuildTheTabsAndTheEntriesOpenSearchAndLogin() {
        MainActivity activity = openHome();
        ServerRule.await(() -> texts(activity.findViewById(R.id.tab_indicator)).size() == 3);
        Store.Category music = new Store.Category();
        music.cid = "4";
        music.cname = "Music";
        // Adds a fourth category straight to the store, with no request from the app.
        rule.server().store().categories.add(music);

        // a pull-to-refresh that finds other categories than the saved ones reloads the tabs
        refreshLayout(0).autoRefresh();
        // Tabs follow the server's order, so the new category becomes the fourth tab, at index 3.
        ServerRule.await(() -> texts(activity.findViewById(R.id.tab_indicator)).size() == 4);
        assertEquals("Music", texts(activity.findViewById(R.id.tab_indicator)).get(3));

        activity.findViewById(R.id.search_entry).performClick();
        // The start may happen asynchronously, so peek polls without consuming, and get then takes
        // the intent.
        ServerRule.await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(HomeSearchActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // the message entry asks a guest to log in first
        activity.findViewById(R.id.message_entry).performClick();
        ServerRule.await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        // The search intent was already consumed, so the next recorded start is this tap's.
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aVideoListTabPlaysItsFirstRowReportsTheStartAndOffersCaptionsAndLabels() {
        LoginEntity login = rule.login("13911110003");
        SessionManager.saveLoginInfo(login);
        Store store = rule.server().store();
        // Category 3 is Science, the third tab, whose page has index 2.
        addVideo(store, 300, 3, "Tuning forks");
        // Copies the first stored video's subtitles, so that vid 300 offers captions too.
        store.videos.get(store.videos.size() - 1).subtitles = store.videos.get(0).subtitles; // zh-cn and en-us
        store.videos.get(store.videos.size() - 1).labels = List.of(5); // Physics
        MainActivity activity = openHome();
        ServerRule.await(() -> texts(activity.findViewById(R.id.tab_indicator)).size() == 3);

        // the Science tab lists its videos with the player (layout 0) once it is selected
        tabTitle(activity, "Science").performClick();
        ServerRule.await(() -> "Tuning forks".equals(rowTitle(list(2), 0)));
        // the first row starts playing shortly after, and the start is reported to the history
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700));
        // History is kept per logged-in uid; getOrDefault with an empty list keeps the check false
        // until the first entry arrives.
        ServerRule.await(() -> store.history.getOrDefault(login.uid, List.of()).stream().anyMatch(h -> h.vid == 300));

        SuperPlayerView player = list(2).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.player_view);
        player.mWindowPlayer.mIvCaptions.performClick();
        Dialog captions = ShadowDialog.getLatestDialog();
        RecyclerView languages = captions.findViewById(R.id.captions_list);
        // The language list fills once the captions request answers, so its child count is polled.
        ServerRule.await(() -> languages.getChildCount() == 2);
        assertEquals(List.of("zh-cn", "en-us"), texts(languages));
        languages.getChildAt(1).performClick();
        // Choosing the second language, en-us, is kept in UserPreferences.
        assertEquals("en-us", UserPreferences.getCaptionLanguage());
        captions.dismiss();

        // the row's label chip opens that label's list
        RecyclerView marks = list(2).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.mark_recycler);
        // The single label 5 becomes one chip.
        ServerRule.await(() -> marks.getChildCount() == 1);
        marks.getChildAt(0).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(HomeSearchActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("Physics", started.getStringExtra("mark"));
        // The chip passes the label's name and its id, the id as the string "5".
        assertEquals("5", started.getStringExtra("id"));
    }

    @Test
    public void aVideoThatTakesAPictureRowsPlaceOnRefreshShowsItsVolumeButton() {
        MainActivity activity = openHome();
        ServerRule.await(() -> texts(activity.findViewById(R.id.tab_indicator)).size() == 3);
        tabTitle(activity, "Science").performClick();
        ServerRule.await(() -> rowTitle(list(2), 0) != null);
        // the newest Science entry (108) is not a video, so its row has no volume button
        assertEquals(View.GONE, volumeButton(0).getVisibility());

        // Adding vid 300 to Science and refreshing page 2 puts a video at row 0, whose row must
        // now show the volume button.
        addVideo(rule.server().store(), 300, 3, "Tuning forks");
        refreshLayout(2).autoRefresh();
        ServerRule.await(() -> "Tuning forks".equals(rowTitle(list(2), 0)));
        assertEquals(View.VISIBLE, volumeButton(0).getVisibility());
    }

    private View volumeButton(int position) {
        // Reads only the Science page's list, index 2.
        return list(2).findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.volume_button);
    }

    @Test
    public void collectingFromARowsMoreSheetIsStoredOnTheServer() {
        LoginEntity login = rule.login("13911110004");
        SessionManager.saveLoginInfo(login);
        MainActivity activity = openHome();
        // Row 0 of Crafts starts as "Carving a spoon", the stored entry with vid 104 that the
        // later check expects among the collections.
        ServerRule.await(() -> "Carving a spoon".equals(rowTitle(list(0), 0)));

        list(0).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.more_button).performClick();
        Dialog more = ShadowDialog.getLatestDialog();
        TextView collect = more.findViewById(R.id.tv_collect);
        assertEquals(activity.getString(R.string.collection), collect.getText().toString());
        collect.performClick();
        // Collections are kept per uid; the row's vid, 104, must be added for the logged-in user.
        ServerRule.await(() -> rule.server().store().collections.getOrDefault(login.uid, List.of()).contains(104));
        // The label switches to the collected string only after the server answers, hence a second
        // wait; contentEquals compares against the CharSequence directly.
        ServerRule.await(() -> activity.getString(R.string.collectioned).contentEquals(collect.getText()));
    }

    private View tabTitle(MainActivity activity, String name) {
        return findText(activity.findViewById(R.id.tab_indicator), name);
    }

    /**
     * Searches depth first, children in order, and returns the first TextView whose text equals
     * the given string, or null when none does.
     */
    private static View findText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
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

    private MainActivity openHome() {
        // as SplashActivity opens it
        controller = Robolectric.buildActivity(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)).setup();
        return controller.get();
    }

    /** The list of category {@code index}. */
    private RecyclerView list(int index) {
        return page(index).findViewById(R.id.recycler_view);
    }

    private SmartRefreshLayout refreshLayout(int index) {
        return page(index).findViewById(R.id.refresh_layout);
    }

    /**
     * Throws NoSuchElementException when MainActivity holds no HomeFragment. Throws AssertionError
     * when no child page has this index. requireView throws when the page has no view yet.
     */
    private View page(int index) {
        Fragment home = controller.get().getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof HomeFragment).findFirst().get();
        for (Fragment page : home.getChildFragmentManager().getFragments()) {
            if (page.getArguments().getInt("index") == index) {
                return page.requireView();
            }
        }
        throw new AssertionError("no page " + index);
    }

    private static String rowTitle(RecyclerView list, int position) {
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(position);
        // Null means that the row is not bound yet or has no title view, which the waits treat as
        // not loaded.
        return row == null || row.itemView.findViewById(R.id.title_text) == null ? null
                : ((TextView) row.itemView.findViewById(R.id.title_text)).getText().toString();
    }

    /**
     * Collects every TextView's text depth first in child order; the tab assertions rely on that
     * order.
     */
    private static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (view instanceof TextView) {
            out.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out;
    }

    /**
     * Requires at least one stored video, whose author, cover, URLs and publish time are copied so
     * that only vid, cid and title differ; vid_no is "V" plus the vid, so 300 gives "V300".
     */
    static void addVideo(Store store, int vid, int cid, String title) {
        Store.Video v = new Store.Video();
        v.vid = vid;
        v.cid = cid;
        v.vid_no = "V" + vid;
        v.title = title;
        v.author_uid = store.videos.get(0).author_uid;
        v.cover_url = store.videos.get(0).cover_url;
        v.vid_url = store.videos.get(0).vid_url;
        v.vid_url_h264 = store.videos.get(0).vid_url_h264;
        v.publish_time = store.videos.get(0).publish_time;
        store.videos.add(v);
    }
}
