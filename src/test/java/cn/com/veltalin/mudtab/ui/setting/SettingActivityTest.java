/*
 * Checks the settings screen's cache row and two of its navigation rows. A 4096-byte file in the
 * app cache directory shows as "4.00KB". After clear_cache is clicked and the main looper is idled
 * so posted work runs, the size reads "0M" and the file is gone. nextScreen idles the looper the
 * same way and returns the class name of the next activity started from the screen.
 */
package cn.com.veltalin.mudtab.ui.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.example.lib_common.base.BaseApplication;
import com.tencent.liteav.demo.superplayer.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;

import cn.com.veltalin.mudtab.databinding.ActivitySettingBinding;
import cn.com.veltalin.mudtab.ui.label.LabelActivity;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {
    @Rule
    public Screens screens = new Screens();

    @Test
    public void clearingTheCacheEmptiesItAndTheRowsOpenTheirScreens() throws Exception {
        // 4096 bytes is exactly 4 KB, which the screen formats with two decimals as "4.00KB".
        File cached = new File(BaseApplication.getInstance().getCacheDir(), "video.tmp");
        try (FileOutputStream out = new FileOutputStream(cached)) {
            out.write(new byte[4096]);
        }
        SettingActivity activity = screens.open(SettingActivity.class);
        // Fetches the data binding of the content view's first child so the title can be read
        // through the generated binding.
        ActivitySettingBinding page = DataBindingUtil.getBinding(((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));
        assertEquals(activity.getString(R.string.setting), page.titleBar.tvTitle.getText().toString());
        TextView size = activity.findViewById(R.id.cache_size);
        assertEquals("4.00KB", size.getText().toString());

        activity.findViewById(R.id.clear_cache).performClick();
        // Runs the work the click posted to the main looper before the size and the file are
        // checked.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("0M", size.getText().toString());
        assertEquals(false, cached.exists());

        activity.findViewById(R.id.about_us).performClick();
        assertEquals(AboutUsActivity.class.getName(), nextScreen(activity));
        activity.findViewById(R.id.label_setting).performClick();
        assertEquals(LabelActivity.class.getName(), nextScreen(activity));
    }

    /**
     * Fails the test if the click started no activity. Otherwise it returns that activity's class
     * name.
     */
    private static String nextScreen(SettingActivity activity) {
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertNotEquals(null, intent);
        return intent.getComponent().getClassName();
    }
}
