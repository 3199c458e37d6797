/*
 * Hosts AiFragment alone in a plain AppCompatActivity and checks that the first child of its root
 * view shows the AI tab title string.
 */
package cn.com.veltalin.mudtab.ui.ai;

import static org.junit.Assert.assertEquals;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import cn.com.veltalin.mudtab.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AiFragmentTest {

    /** The AI tab (MainActivity adds it only when hasAiTab) opens with its title; it loads nothing yet. */
    @Test
    public void aiTabShowsItsTitle() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        AiFragment fragment = new AiFragment();
        // commitNow adds the fragment synchronously, so its view already exists on the next line.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        // The casts assume that the root is a ViewGroup whose first child is a TextView.
        TextView title = (TextView) ((ViewGroup) fragment.getView()).getChildAt(0);
        assertEquals(host.getString(R.string.start_tab_ai), title.getText().toString());
    }
}
