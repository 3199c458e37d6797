/*
 * Robolectric checks of the goods module's order and address screens, run without a server. Each
 * test builds an activity and finds views by a depth-first search of its window (findText,
 * findList). It then checks titles, the first order page's type text, a four-level region picker,
 * and the order pages after the activity is recreated.
 */
package com.syronia.goods.goods.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Dialog;
import android.widget.ListView;
import android.widget.TextView;

import com.syronia.goods.R;
import com.syronia.goods.goods.address.AddReceivingAddressActivity;
import com.syronia.goods.goods.address.ReceivingAddressActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ShopTest {

    /** My orders has a page per order type; a page's region picker walks four levels and shows the area. */
    @Test
    public void orderPagesAndRegionPicker() {
        MyOrderActivity activity = Robolectric.buildActivity(MyOrderActivity.class).setup().get();
        assertNotNull(findText(activity.getWindow().getDecorView(), activity.getString(R.string.my_order)));
        // The first fragment is the first order page; its R.id.text shows the page's type, "0"
        // here.
        TextView page = activity.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.text);
        assertEquals("0", page.getText().toString());

        page.performClick();
        // Clicking the page's text opens the region picker, which is taken as the latest dialog.
        Dialog picker = ShadowDialog.getLatestDialog();
        for (int level = 0; level < 4; level++) {
            // The list is searched again on each round, so the loop works whether a level replaces
            // the list or refills it.
            ListView list = findList(picker.getWindow().getDecorView());
            // Picks the first entry at each of the four levels; the last pick writes the chosen
            // area to the page.
            list.performItemClick(list.getChildAt(0), 0, 0);
        }
        // The name of the first entry at the fourth level, as the picker writes it to the page.
        assertEquals("乐从镇", page.getText().toString());
    }

    /** Turning the screen rebuilds the order pages with their types. */
    @Test
    public void orderPagesSurviveARotation() {
        ActivityController<MyOrderActivity> controller = Robolectric.buildActivity(MyOrderActivity.class).setup();
        // recreate() destroys and rebuilds the activity as on a configuration change, so the page
        // is read from the new instance.
        controller.recreate();
        TextView page = controller.get().getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.text);
        assertEquals("0", page.getText().toString());
    }

    /** The address screens open with their titles. */
    @Test
    public void addressScreensShowTheirTitles() {
        ReceivingAddressActivity list = Robolectric.buildActivity(ReceivingAddressActivity.class).setup().get();
        assertNotNull(findText(list.getWindow().getDecorView(), list.getString(R.string.receving_address)));
        AddReceivingAddressActivity add = Robolectric.buildActivity(AddReceivingAddressActivity.class).setup().get();
        assertNotNull(findText(add.getWindow().getDecorView(), add.getString(R.string.add_receving_address)));
    }

    /**
     * Depth-first, in child order: returns the first TextView whose whole text equals text, or
     * null if none does.
     */
    private static android.view.View findText(android.view.View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                android.view.View found = findText(((android.view.ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Depth-first, in child order: returns the first ListView in the tree, or null if there is
     * none.
     */
    private static ListView findList(android.view.View view) {
        if (view instanceof ListView) {
            return (ListView) view;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                ListView found = findList(((android.view.ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
