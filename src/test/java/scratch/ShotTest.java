package scratch;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.view.View;

import com.example.lib_common.base.BaseApplication;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

import cn.com.veltalin.mudtab.ui.label.LabelActivity;
import session.SessionManager;
import testsupport.AppModuleBindings;
import testsupport.ServerRule;

@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class, qualifiers = "w360dp-h640dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ShotTest {
    @Rule
    public ServerRule rule = new ServerRule();

    public static void shot(android.app.Activity a, String name) throws Exception {
        View v = a.getWindow().getDecorView();
        v.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 720, 1280);
        Bitmap b = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888);
        v.draw(new Canvas(b));
        try (FileOutputStream out = new FileOutputStream("/tmp/" + name + ".png")) {
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    @Test
    public void label() throws Exception {
        AppModuleBindings.install();
        SessionManager.saveLoginInfo(rule.login("13911110001"));
        Bundle extras = new Bundle();
        extras.putBoolean("jumpFlag", true);
        LabelActivity a = Robolectric.buildActivity(LabelActivity.class, new Intent(RuntimeEnvironment.getApplication(), LabelActivity.class).putExtras(extras)).setup().get();
        com.donkingliang.labels.LabelsView l = a.findViewById(cn.com.veltalin.mudtab.R.id.labels_view);
        ServerRule.await(() -> l.getChildCount() == 5);
        l.getChildAt(1).performClick();
        shot(a, "label");
    }
}
