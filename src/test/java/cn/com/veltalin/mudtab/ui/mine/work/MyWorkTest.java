/*
 * Tests for publishing a video. The first test goes from the preview screen to the publish screen,
 * picks a channel from the dialog and taps release twice. It waits until the server store holds
 * exactly one video with the title by this user. The second test taps the publish tab under the
 * German locale and answers the picker with a clip. It then checks that the preview opens with
 * that clip's path.
 */
package cn.com.veltalin.mudtab.ui.mine.work;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.example.lib_common.http.entity.LoginEntity;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.utils.DoubleUtils;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import cn.com.veltalin.mudtab.R;
import cn.com.veltalin.mudtab.ui.main.MainActivity;
import server.Store;
import session.SessionManager;
import testsupport.ServerRule;

@RunWith(RobolectricTestRunner.class)
public class MyWorkTest {
    @Rule
    public ServerRule rule = new ServerRule();

    /** A picked video goes from the preview to the publish screen, is uploaded with its cover and published in a channel. */
    @Test
    public void aPickedVideoIsUploadedAndPublished() throws Exception {
        LoginEntity login = rule.login("13800000032");
        SessionManager.saveLoginInfo(login);
        Application app = RuntimeEnvironment.getApplication();
        File clip = new File(app.getCacheDir(), "clip.mp4");
        Files.write(clip.toPath(), new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p', 1, 2, 3, 4});
        // Registers a 16 by 9 bitmap as the clip's frame at time 0 in the retriever shadow, so a
        // frame read for this path returns that bitmap.
        ShadowMediaMetadataRetriever.addFrame(clip.getPath(), 0, Bitmap.createBitmap(16, 9, Bitmap.Config.ARGB_8888));

        Intent preview = new Intent(app, MyWorkPreViewActivity.class).putExtra("videoPath", clip.getPath());
        MyWorkPreViewActivity previewPage = Robolectric.buildActivity(MyWorkPreViewActivity.class, preview).setup().get();
        // Tapping the title text is what moves on to the publish screen, as the asserted intent
        // shows.
        previewPage.findViewById(R.id.title_text).performClick();
        Intent publish = shadowOf(previewPage).getNextStartedActivity();
        assertEquals(MyWorkActivity.class.getName(), publish.getComponent().getClassName());
        MyWorkActivity work = Robolectric.buildActivity(MyWorkActivity.class, publish).setup().get();

        ((EditText) work.findViewById(R.id.input_title)).setText("Throwing a bowl");
        work.findViewById(R.id.tv_channel).performClick();
        // The channel dialog opens once the channels are ready, so the test waits until the latest
        // dialog is showing.
        ServerRule.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog channels = ShadowDialog.getLatestDialog();
        RecyclerView list = channels.findViewById(R.id.rv_list);
        // Forces layout on each poll until the channel list has bound at least one row.
        ServerRule.await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 2000);
            return list.getChildCount() > 0;
        });
        // Taps the title of the first channel row to choose that channel.
        list.getChildAt(0).findViewById(R.id.tv_title).performClick();

        work.findViewById(R.id.release_btn).performClick();
        // A second tap while the first upload runs starts nothing more.
        work.findViewById(R.id.release_btn).performClick();
        Store store = rule.server().store();
        // Waits for the uploaded video to appear in the store under this title and author.
        ServerRule.await(() -> {
            synchronized (store) {
                return store.videos.stream().anyMatch(v -> "Throwing a bowl".equals(v.title) && v.author_uid == login.uid);
            }
        });
        ServerRule.await(work::isFinishing);
        // Waits one more second so that a second upload started by the repeated tap would have
        // time to arrive before the count is checked.
        long settled = System.currentTimeMillis() + 1000;
        ServerRule.await(() -> System.currentTimeMillis() > settled);
        synchronized (store) {
            // Exactly one video with the title shows that the second tap published nothing more.
            assertEquals(1, store.videos.stream().filter(v -> "Throwing a bowl".equals(v.title)).count());
        }
    }

    /** A picked video's size is read under a comma-decimal locale too, and the preview opens. */
    @Test
    public void aVideoPickedUnderACommaDecimalLocaleOpensThePreview() throws Exception {
        // The default locale is saved and then restored in finally, so other tests in the same JVM
        // keep it.
        Locale before = Locale.getDefault();
        // German formats decimals with a comma, for example 1,5 and not 1.5.
        Locale.setDefault(Locale.GERMANY);
        try {
            SessionManager.saveLoginInfo(rule.login("13800000033"));
            MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            // The picker ignores taps within 600 ms of the last one, also one of an earlier test.
            while (DoubleUtils.isFastDoubleClick()) {
                // Moves the clock forward in 600 ms steps until the guard no longer reports a fast
                // tap.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
            }
            // Moves the clock past the guard window once more before the tap that opens the
            // picker.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
            ((BottomNavigationView) main.findViewById(R.id.nav_view)).setSelectedItemId(R.id.publish);
            Intent picker = shadowOf(main).getNextStartedActivityForResult().intent;
            File clip = new File(main.getCacheDir(), "picked.mp4");
            Files.write(clip.toPath(), new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p', 1, 2, 3, 4});
            LocalMedia media = new LocalMedia();
            media.setPath(clip.getPath());
            // Answers the picker with one media item whose path is the written clip.
            shadowOf(main).receiveResult(picker, Activity.RESULT_OK, PictureSelector.putIntentResult(new ArrayList<>(List.of(media))));
            Intent preview = shadowOf(main).getNextStartedActivity();
            assertEquals(MyWorkPreViewActivity.class.getName(), preview.getComponent().getClassName());
            assertEquals(clip.getPath(), preview.getStringExtra("videoPath"));
        } finally {
            Locale.setDefault(before);
        }
    }
}
