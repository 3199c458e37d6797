/*
 * Exercises the video detail screen against the test server. It covers the player URL, the intro,
 * AI and info tabs, a guest's watch position, likes and collections, comments and replies, a
 * commenter's video page, model download, the more sheet and an unknown id. open() builds the
 * activity with a "vid" extra and waits until the player has a model, so each test starts with the
 * server's video loaded. Its controller is kept so that close(), or a test reopening the screen,
 * can destroy it. Tests that need a user call login() first. Server state is read under the
 * store's lock, and two tests post EventBus messages that the screen reacts to.
 */
package cn.com.veltalin.mudtab.ui.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.tencent.liteav.demo.superplayer.SuperPlayerView;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.List;

import cn.com.veltalin.mudtab.R;
import cn.com.veltalin.mudtab.adapter.MyVideoAdapter;
import cn.com.veltalin.mudtab.ui.login.LoginActivity;
import cn.com.veltalin.mudtab.ui.mine.work.MyVideoActivity;
import cn.com.veltalin.mudtab.ui.video.report.ReportActivity;
import cn.com.veltalin.mudtab.ui.video.fragment.VideoAiFragment;
import cn.com.veltalin.mudtab.ui.video.fragment.VideoCommentFragment;
import cn.com.veltalin.mudtab.ui.video.fragment.VideoInformationFragment;
import cn.com.veltalin.mudtab.ui.video.fragment.VideoIntroFragment;
import com.syronia.greendao.gen.LocalWatchHistoryEntityDao;
import config.AppConfig;
import database.DbManager;
import database.LocalWatchHistoryEntity;
import event.EventMessage;
import org.greenrobot.eventbus.EventBus;
import server.Store;
import session.SessionManager;
import testsupport.ServerRule;

/** The video detail screen as the home list opens it (extra "vid"). */
@RunWith(RobolectricTestRunner.class)
public class VideoDetailsActivityTest {
    @Rule
    public ServerRule rule = new ServerRule();
    /**
     * The detail screen most recently built by open(). Each call replaces it.
     */
    private ActivityController<VideoDetailsActivity> controller;

    @After
    public void close() {
        // anUnknownVideoShowsTheFallback builds its activity without open(), so the field can
        // still be null here.
        if (controller != null) {
            controller.pause().stop().destroy();
        }
    }

    private VideoDetailsActivity open(String vid) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoDetailsActivity.class).putExtra("vid", vid);
        controller = Robolectric.buildActivity(VideoDetailsActivity.class, intent).setup();
        VideoDetailsActivity activity = controller.get();
        SuperPlayerView player = activity.findViewById(R.id.super_player_view);
        // The player gets its model only once the video's details have loaded, so later assertions
        // can rely on the loaded video.
        ServerRule.await(() -> player.getModel() != null);
        return activity;
    }

    /**
     * Returns the first attached fragment of the given type, or throws AssertionError. Callers
     * idle the main looper after changing pages so that the tab's fragment exists first.
     */
    private static <T extends Fragment> T fragment(VideoDetailsActivity activity, Class<T> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * The server's in-memory state. Its object is also the lock that awaitStore and the
     * synchronized blocks use.
     */
    private Store store() {
        return rule.server().store();
    }

    /** Waits for a condition on the server's state, read under the lock its handlers hold. */
    private void awaitStore(java.util.function.BooleanSupplier condition) {
        ServerRule.await(() -> {
            synchronized (store()) {
                return condition.getAsBoolean();
            }
        });
    }

    /**
     * Saves a session for the seed phone and returns 2, the uid the assertions expect for that
     * user; for example, the block check uses 2 as the key.
     */
    private int login() {
        SessionManager.saveLoginInfo(rule.login("13800000002"));
        return 2;
    }

    @Test
    public void detailScreenShowsTheServersVideoAndHandsItsUrlToThePlayer() {
        VideoDetailsActivity activity = open("101");

        SuperPlayerView player = activity.findViewById(R.id.super_player_view);
        // The player's URL is the server base URL followed by the seed file's path.
        assertEquals(rule.server().getBaseUrl() + "files/seed/video-101-h264.mp4", player.getModel().url);
        View intro = fragment(activity, VideoIntroFragment.class).getView();
        assertEquals("Throwing your first bowl", text(intro, R.id.tv_title));
        // The video has an AI analysis, so its tab is there and types the analysis out
        ViewPager pager = activity.findViewById(R.id.view_pager);
        // When a video has an AI analysis its tab is the last page, so the index is count - 1.
        pager.setCurrentItem(pager.getAdapter().getCount() - 1);
        shadowOf(Looper.getMainLooper()).idle();
        TextView printer = fragment(activity, VideoAiFragment.class).getView().findViewById(R.id.printer_text);
        // The text is typed out over time, so the test waits for the full sentence.
        ServerRule.await(() -> printer.getText().toString().equals("Steps: wedge, centre, open, pull, trim."));
    }

    @Test
    public void aGuestsPlaceIsKeptOnTheDeviceAndPlaybackResumesThere() {
        VideoDetailsActivity activity = open("102");
        // a tap on a progress node seeks the player
        EventBus.getDefault().post(new EventMessage<>(20015, 42));
        shadowOf(Looper.getMainLooper()).idle();
        // The guest's position is saved in the local history table under vid "102", as the string
        // "42".
        LocalWatchHistoryEntity row = DbManager.getInstance().getHistoryBox()
                .query(LocalWatchHistoryEntityDao.Properties.Vid.eq("102")).get(0);
        assertEquals("42", row.duration);

        // The first screen is destroyed before reopening, so only one detail screen is alive.
        controller.pause().stop().destroy();
        SuperPlayerView player = open("102").findViewById(R.id.super_player_view);
        // The new screen reads the local row and resumes the player at 42.
        ServerRule.await(() -> player.mWindowPlayer.currentDuration == 42);
    }

    @Test
    public void likeAndCollectChangeTheServersStateAndTheScreen() {
        int uid = login();
        VideoDetailsActivity activity = open("101");
        TextView likes = activity.findViewById(R.id.tv_endorse_num);
        // Keeps the label text from before the tap so a change can be detected without knowing the
        // count.
        String before = likes.getText().toString();

        activity.findViewById(R.id.iv_follow).performClick();
        // Likes are keyed "v:" plus the vid for videos, and "c:" plus the cmtid for comments.
        awaitStore(() -> store().likes.getOrDefault("v:101", java.util.Set.of()).contains(uid));
        ServerRule.await(() -> !likes.getText().toString().equals(before));

        activity.findViewById(R.id.iv_collect).performClick();
        // The first collect tap adds 101 to the user's collections, and the second tap removes it
        // again.
        awaitStore(() -> store().collections.getOrDefault(uid, List.of()).contains(101));
        TextView collectLabel = fragment(activity, VideoIntroFragment.class).getView().findViewById(R.id.tv_collection);
        activity.findViewById(R.id.iv_collect).performClick();
        awaitStore(() -> !store().collections.getOrDefault(uid, List.of()).contains(101));
        assertNotNull(collectLabel);
    }

    private VideoCommentFragment commentsTab(VideoDetailsActivity activity) {
        ViewPager pager = activity.findViewById(R.id.view_pager);
        // The comment list is on page 1. Idling creates the fragment before it is looked up.
        pager.setCurrentItem(1);
        shadowOf(Looper.getMainLooper()).idle();
        return fragment(activity, VideoCommentFragment.class);
    }

    /**
     * Types into the latest dialog's comment box and taps send, so the input dialog must already
     * be showing.
     */
    private static void send(String content) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_comment)).setText(content);
        dialog.findViewById(R.id.tv_send).performClick();
    }

    private static RecyclerView.ViewHolder row(RecyclerView list, int position) {
        // Measures and lays out the list at 1080 by 4000 pixels so its rows get view holders.
        // Without a layout, findViewHolderForAdapterPosition returns null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list.findViewHolderForAdapterPosition(position);
    }

    @Test
    public void postedCommentAndReplyAppearAndMyCommentCanBeLikedAndDeleted() {
        int uid = login();
        VideoDetailsActivity activity = open("101");
        View tab = commentsTab(activity).getView();
        RecyclerView list = tab.findViewById(R.id.comment_list);
        // Video 101's seed data has two top-level comments.
        ServerRule.await(() -> list.getAdapter().getItemCount() == 2);

        tab.findViewById(R.id.comment_push).performClick();
        // Whitespace-only text is refused with a toast. The same dialog is then used for the real
        // comment.
        send("   ");
        assertEquals(activity.getString(R.string.send_commnet_tips), ShadowToast.getTextOfLatestToast());
        Dialog input = ShadowDialog.getLatestDialog();
        send("Lovely glaze");
        // the sent text leaves the box and the button keeps its label
        assertEquals("", ((EditText) input.findViewById(R.id.et_comment)).getText().toString());
        assertEquals(activity.getString(R.string.video_comment_send), ((TextView) input.findViewById(R.id.tv_send)).getText().toString());
        ServerRule.await(() -> list.getAdapter().getItemCount() == 3);
        // The new comment is listed first.
        assertEquals("Lovely glaze", text(row(list, 0).itemView, R.id.tv_content));
        Store.Comment mine = store().comments.stream().filter(c -> "Lovely glaze".equals(c.content)).findFirst().get();
        assertEquals(uid, mine.uid);

        // reply: tap a comment, write the reply
        row(list, 1).itemView.performClick();
        send("Thanks!");
        // The reply is stored with a non-zero parent_cmtid.
        awaitStore(() -> store().comments.stream().anyMatch(c -> "Thanks!".equals(c.content) && c.parent_cmtid != 0));
        // Replies are not top-level rows, so the count stays 3 and "Lovely glaze" stays first.
        ServerRule.await(() -> list.getAdapter().getItemCount() == 3 && text(row(list, 0).itemView, R.id.tv_content).equals("Lovely glaze"));

        // like my comment
        row(list, 0).itemView.findViewById(R.id.iv_like).performClick();
        awaitStore(() -> store().likes.getOrDefault("c:" + mine.cmtid, java.util.Set.of()).contains(uid));

        // delete it: more, delete, confirm
        row(list, 0).itemView.findViewById(R.id.iv_more).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_Top).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_right).performClick();
        awaitStore(() -> store().comments.stream().noneMatch(c -> c.cmtid == mine.cmtid));
        // Deleting the comment leaves the two seed comments.
        ServerRule.await(() -> list.getAdapter().getItemCount() == 2);
    }

    @Test
    public void tappingAReplyOpensAllRepliesOfThatComment() {
        login();
        VideoDetailsActivity activity = open("101");
        View tab = commentsTab(activity).getView();
        RecyclerView list = tab.findViewById(R.id.comment_list);
        ServerRule.await(() -> list.getAdapter().getItemCount() == 2);
        // Each comment row nests its replies in rv_sub_comments. Clicking the first reply of the
        // first comment opens the dialog that lists all replies.
        RecyclerView replies = row(list, 0).itemView.findViewById(R.id.rv_sub_comments);
        row(replies, 0).itemView.performClick();

        Dialog dialog = ShadowDialog.getLatestDialog();
        RecyclerView all = dialog.findViewById(R.id.recycler_view);
        // The dialog's adapter may be attached after it shows, hence the null check.
        ServerRule.await(() -> all.getAdapter() != null && all.getAdapter().getItemCount() == 1);

        // every post from the dialog's box stays in that thread
        dialog.findViewById(R.id.et_comment).performClick();
        send("Red earthenware");
        ServerRule.await(() -> all.getAdapter().getItemCount() == 2);
        dialog.findViewById(R.id.et_comment).performClick();
        send("Fired at cone 6");
        ServerRule.await(() -> all.getAdapter().getItemCount() == 3);
        // the thread's top comment is "Which clay do you use?" (cmtid 2)
        synchronized (store()) {
            // Checked under the store lock. The reply typed in the dialog belongs to comment 2,
            // not to the reply that was tapped.
            assertEquals(2, store().comments.stream().filter(c -> "Fired at cone 6".equals(c.content)).findFirst().get().parent_cmtid);
        }
    }

    /** From a comment: another author's avatar, after the block-status check, opens their video page through its route. */
    @Test
    public void aCommentAuthorsAvatarOpensTheirVideoPage() {
        login();
        VideoDetailsActivity activity = open("101");
        RecyclerView list = commentsTab(activity).getView().findViewById(R.id.comment_list);
        ServerRule.await(() -> list.getAdapter().getItemCount() == 2);
        // Opens the first comment's reply dialog through its first reply, then taps the avatar
        // there.
        row(row(list, 0).itemView.findViewById(R.id.rv_sub_comments), 0).itemView.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.iv_avatar).performClick();

        Intent[] started = new Intent[1];
        // The one-element array lets the lambda keep the intent it polled. Polling is needed
        // because the page only starts after a server check.
        ServerRule.await(() -> (started[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        assertEquals(MyVideoActivity.class.getName(), started[0].getComponent().getClassName());
        // The author, uid 3, is passed as a string extra.
        assertEquals("3", started[0].getStringExtra("userId"));
        MyVideoActivity page = Robolectric.buildActivity(MyVideoActivity.class, started[0]).setup().get();
        RecyclerView videos = page.findViewById(R.id.video_list);
        ServerRule.await(() -> videos.getAdapter().getItemCount() == 2);
        // The author's second listed video.
        assertEquals("Crusty bread", ((MyVideoAdapter) videos.getAdapter()).getData().get(1).title);

        // The page's title bar icon opens the report menu; blocking stores the block and closes the page
        ViewGroup bar = page.findViewById(R.id.title_bar);
        // Child 1 of the title bar shows the nickname from the intent plus the video string, and
        // child 2 is the menu icon.
        assertEquals(started[0].getStringExtra("nickName") + " " + page.getString(R.string.video), ((TextView) bar.getChildAt(1)).getText().toString());
        assertEquals(View.VISIBLE, bar.getChildAt(2).getVisibility());
        bar.getChildAt(2).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_midden).performClick();
        // The block is stored under the viewer's uid 2 and lists the author 3.
        awaitStore(() -> store().blocks.getOrDefault(2, List.of()).contains(3));
        ServerRule.await(page::isFinishing);
    }

    @Test
    public void infoPageLoadsTheVideosPageAndOpensItsImagesAndSeriesLinks() throws Exception {
        VideoDetailsActivity activity = open("101");
        ViewPager pager = activity.findViewById(R.id.view_pager);
        pager.setCurrentItem(2);
        shadowOf(Looper.getMainLooper()).idle();
        WebView web = fragment(activity, VideoInformationFragment.class).getView().findViewById(R.id.web_view);
        // The info tab loads the server's info page for video 101.
        assertEquals(rule.server().getBaseUrl() + "files/seed/info-101.html", shadowOf(web).getLastLoadedUrl());

        Object bridge = shadowOf(web).getJavascriptInterface("app");
        // openImage is called through reflection on the object registered for the page as "app",
        // with access forced open.
        java.lang.reflect.Method open = bridge.getClass().getDeclaredMethod("openImage", String.class);
        open.setAccessible(true);
        open.invoke(bridge, "http://127.0.0.1/files/seed/cover-101.png");
        Intent image = shadowOf(activity).getNextStartedActivity();
        assertEquals(PicturePreviewActivity.class.getName(), image.getComponent().getClassName());
        assertEquals("http://127.0.0.1/files/seed/cover-101.png", image.getStringExtra("imgUrl"));

        // A link with type=vid, no=V105 and is_series=1 is intercepted and opens a screen with
        // videoNo "V105".
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "https://x/?type=vid&no=V105&is_series=1");
        Intent series = shadowOf(activity).getNextStartedActivity();
        assertEquals("V105", series.getStringExtra("videoNo"));
    }

    @Test
    public void switchingFromAVideoWithAnInfoPageToOneWithAnAiAnalysisShowsItsAiTab() {
        // The store is changed under its lock before the screen opens: video 102 gets an info page
        // and video 103 gets an AI analysis.
        synchronized (store()) {
            store().videos.stream().filter(v -> v.vid == 102).findFirst().get().info_url = "files/seed/info-101.html";
            store().videos.stream().filter(v -> v.vid == 103).findFirst().get().ai_analy = "Dip, wipe, fire.";
        }
        VideoDetailsActivity activity = open("102");
        ViewPager pager = activity.findViewById(R.id.view_pager);
        // With its info page, video 102's pager has four pages.
        assertEquals(4, pager.getAdapter().getCount());

        // a recommended video is tapped
        EventBus.getDefault().post(new EventMessage<>(20002, "103"));
        // Switching videos rebuilds the tabs, so the test waits until an AI fragment exists.
        ServerRule.await(() -> activity.getSupportFragmentManager().getFragments().stream().anyMatch(VideoAiFragment.class::isInstance));
        // Video 103's AI tab is page 3.
        pager.setCurrentItem(3);
        shadowOf(Looper.getMainLooper()).idle();
        TextView printer = fragment(activity, VideoAiFragment.class).getView().findViewById(R.id.printer_text);
        ServerRule.await(() -> printer.getText().toString().equals("Dip, wipe, fire."));
    }

    @Test
    public void anUnpaidModelOffersNoDownloadAndAPaidOneDownloads() {
        int uid = login();
        VideoDetailsActivity activity = open("101");
        TextView download = fragment(activity, VideoIntroFragment.class).getView().findViewById(R.id.tv_download);
        // Without a paid order, the download label is hidden.
        assertEquals(View.GONE, download.getVisibility());

        // the test pays for the model; opened again, the screen offers its download
        Store.Order order = new Store.Order();
        order.uid = uid;
        order.vid = 101;
        order.order_no = "MTEST0001";
        order.subject = "Model: bowl.stl";
        order.price = "12.50";
        // The order goes straight into the store, and markOrderPaid must report that it marked it.
        store().orders.add(order);
        assertTrue(rule.server().markOrderPaid("MTEST0001"));
        // The screen is reopened because the paid state is read when the video loads.
        controller.pause().stop().destroy();
        VideoDetailsActivity reopened = open("101");
        TextView reloaded = fragment(reopened, VideoIntroFragment.class).getView().findViewById(R.id.tv_download);
        assertEquals(View.VISIBLE, reloaded.getVisibility());

        reloaded.performClick();
        // The downloaded model is expected at MODEL_PATH/bowl.stl.
        File model = new File(AppConfig.MODEL_PATH, "bowl.stl");
        // The label turns to the downloaded text, after which the file must be non-empty.
        ServerRule.await(() -> reloaded.getText().toString().equals(reopened.getString(R.string.downloaded)));
        assertTrue(model.length() > 0);
    }

    @Test
    public void moreSheetReportSendsAGuestToLoginAndAUserToTheReportScreen() {
        VideoDetailsActivity activity = open("101");
        activity.findViewById(R.id.iv_more).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_report).performClick();
        // A guest's report tap starts the login screen, which is read from the application's
        // started intents.
        Intent login = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());

        login();
        activity.findViewById(R.id.iv_more).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_report).performClick();
        Intent report = shadowOf(activity).getNextStartedActivity();
        assertEquals(ReportActivity.class.getName(), report.getComponent().getClassName());
        // The report screen gets the vid as "id" and "20" as its type.
        assertEquals("101", report.getStringExtra("id"));
        assertEquals("20", report.getStringExtra("type"));
    }

    @Test
    public void aChoiceInTheSpeedSheetSetsThePlayersSpeed() throws Exception {
        VideoDetailsActivity activity = open("101");
        activity.findViewById(R.id.iv_more).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_speed).performClick();
        RecyclerView speeds = ShadowDialog.getLatestDialog().findViewById(R.id.list_speed);
        // The fifth speed row is expected to set the rate to 1.5.
        row(speeds, 4).itemView.findViewById(R.id.tv_speed).performClick();

        // The player's private vodPlayer and that player's rate field are read through reflection.
        java.lang.reflect.Field vod = SuperPlayerView.class.getDeclaredField("vodPlayer");
        java.lang.reflect.Field rate = com.tencent.rtmp.TXVodPlayer.class.getDeclaredField("rate");
        vod.setAccessible(true);
        rate.setAccessible(true);
        assertEquals(1.5f, rate.getFloat(vod.get(activity.findViewById(R.id.super_player_view))), 0f);
    }

    @Test
    public void anUnknownVideoShowsTheFallback() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoDetailsActivity.class).putExtra("vid", "999");
        // Built without open(), whose wait for a player model would not end for an unknown id.
        VideoDetailsActivity missing = Robolectric.buildActivity(VideoDetailsActivity.class, intent).setup().get();
        View tabs = missing.findViewById(R.id.view_pager);
        // The fallback hides the pager, and the screen stays open.
        ServerRule.await(() -> tabs.getVisibility() == View.GONE);
        assertFalse(missing.isFinishing());
    }
}
