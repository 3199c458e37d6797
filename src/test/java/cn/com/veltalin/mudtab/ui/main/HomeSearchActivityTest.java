/*
 * Checks HomeSearchActivity in keyword mode and in label mode, opened with the mark and id extras.
 * A search is made by filling the input and firing the IME search action. titles then reads the
 * visible rows of the result list, and the tests poll it until the server's results are shown.
 * Tapping a row must open video details for a single video and the album page for an album result.
 */
package cn.com.veltalin.mudtab.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;


import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import cn.com.veltalin.mudtab.R;
import cn.com.veltalin.mudtab.ui.video.VideoDetailsActivity;
import cn.com.veltalin.mudtab.ui.video.collection.VideoCollectionActivity;
import testsupport.ServerRule;

/** Search by keyword and the videos of one label, both on HomeSearchActivity. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp") // a tall screen shows every row
public class HomeSearchActivityTest {
    @Rule
    public ServerRule rule = new ServerRule();
    private ActivityController<HomeSearchActivity> controller;

    @After
    public void close() {
        // Every test calls open first, so the controller is set before teardown.
        controller.pause().stop().destroy();
    }

    @Test
    public void aKeywordSearchListsOnlyMatchingVideos() {
        HomeSearchActivity activity = open(new Intent(RuntimeEnvironment.getApplication(), HomeSearchActivity.class));
        search(activity, "bowl");
        ServerRule.await(() -> titles(activity).size() == 2);
        assertEquals(List.of("Trimming a bowl", "Throwing your first bowl"), titles(activity));

        list(activity).getChildAt(0).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(VideoDetailsActivity.class.getName(), started.getComponent().getClassName());
        // The first row is "Trimming a bowl", whose video id is 102.
        assertEquals("102", started.getStringExtra("vid"));
    }

    @Test
    public void aLabelListShowsTheLabelsVideosUnderItsName() {
        // as the label chip of a home list row opens it (VideoListAdapter.onMarkClicked)
        Bundle bundle = new Bundle();
        bundle.putString("mark", "Pottery");
        bundle.putString("id", "3");
        HomeSearchActivity activity = open(new Intent(RuntimeEnvironment.getApplication(), HomeSearchActivity.class).putExtras(bundle));
        ServerRule.await(() -> titles(activity).size() == 3);
        assertEquals(List.of("Glazing at home", "Trimming a bowl", "Throwing your first bowl"), titles(activity));
        assertEquals("Pottery", ((TextView) activity.findViewById(R.id.search_history_label)).getText().toString());
        // In label mode the search bar is hidden and the label name shows in the history label.
        assertEquals(View.GONE, activity.findViewById(R.id.search_bar).getVisibility());
    }

    @Test
    public void blankAndUnmatchedSearchesAndAlbumResults() {
        HomeSearchActivity activity = open(new Intent(RuntimeEnvironment.getApplication(), HomeSearchActivity.class));
        // a blank query asks for a word and sends nothing
        search(activity, "   ");
        // The blank query is rejected at once with a toast, so no wait is needed.
        assertEquals(activity.getString(R.string.search_empty), ShadowToast.getTextOfLatestToast());

        // a query without matches shows the empty view
        search(activity, "submarine");
        // The empty view's button becoming visible signals that the reply with no matches has been
        // handled.
        ServerRule.await(() -> activity.findViewById(R.id.search_button).getVisibility() == View.VISIBLE);
        assertEquals(0, titles(activity).size());

        // an album result opens the album page
        search(activity, "sourdough");
        ServerRule.await(() -> titles(activity).size() == 1);
        // Tapping no row so far has started nothing, so the next check sees only the album page
        // started by the tap below.
        assertNull(shadowOf(activity).getNextStartedActivity());
        list(activity).getChildAt(0).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(VideoCollectionActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("105", started.getStringExtra("vid"));
    }

    private HomeSearchActivity open(Intent intent) {
        controller = Robolectric.buildActivity(HomeSearchActivity.class, intent).setup();
        return controller.get();
    }

    private static void search(HomeSearchActivity activity, String text) {
        EditText input = activity.findViewById(R.id.search_input);
        input.setText(text);
        // Calling onEditorAction with the search action runs the input's editor-action handling,
        // as pressing search on the keyboard would.
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    private static RecyclerView list(HomeSearchActivity activity) {
        return activity.findViewById(R.id.search_result_list);
    }

    private static List<String> titles(HomeSearchActivity activity) {
        List<String> out = new ArrayList<>();
        RecyclerView list = list(activity);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView title = list.getChildAt(i).findViewById(R.id.title_text);
            // Rows without a title view are skipped, so only result rows are counted.
            if (title != null) {
                out.add(title.getText().toString());
            }
        }
        return out;
    }
}
