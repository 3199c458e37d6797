/*
 * Opens the collection screen for video 105 through its "vid" extra and waits for the
 * server-backed list to hold two episodes. It then checks the screen title, lays the list out, and
 * taps the second row to check that it starts the detail screen for video 106. The titles and ids
 * expected here are those the ServerRule fixture serves.
 */
package cn.com.veltalin.mudtab.ui.video.collection;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cn.com.veltalin.mudtab.R;
import cn.com.veltalin.mudtab.ui.video.VideoDetailsActivity;
import testsupport.ServerRule;

/** A series, as the home list opens an album (extra "vid"). */
@RunWith(RobolectricTestRunner.class)
public class VideoCollectionActivityTest {
    @Rule
    public ServerRule rule = new ServerRule();

    @Test
    public void aSeriesListsItsEpisodesAndOpensOne() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoCollectionActivity.class).putExtra("vid", "105");
        VideoCollectionActivity activity = Robolectric.buildActivity(VideoCollectionActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.collection_list);
        // The adapter fills only after the fixture server answers. Reading rows or the title
        // before this wait would see an empty list.
        ServerRule.await(() -> list.getAdapter().getItemCount() == 2);
        assertEquals("Sourdough starter", ((TextView) activity.findViewById(R.id.title_text)).getText().toString());

        // An explicit 1080 by 2000 measure and layout make the RecyclerView bind its rows. Without
        // it, position 1 has no view holder to look up.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 2000);
        View second = list.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("Crusty bread", ((TextView) second.findViewById(R.id.time_text)).getText().toString());
        second.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(VideoDetailsActivity.class.getName(), next.getComponent().getClassName());
        // The row at adapter position 1 stands for video 106, so its click must pass that id on as
        // the "vid" extra.
        assertEquals("106", next.getStringExtra("vid"));
    }
}
