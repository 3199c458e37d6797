/*
 * Inflates the no-network layout through its generated data binding and checks that both text
 * views show their strings. One is compared with the network_error resource and the other with a
 * literal.
 */
package com.example.lib_common;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.view.LayoutInflater;

import androidx.databinding.DataBindingUtil;

import com.example.lib_common.databinding.LayoutNoNetworkBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The resource pipeline end to end: a first-commit binding inflates its layout with its strings. */
@RunWith(RobolectricTestRunner.class)
public class NoNetworkLayoutTest {
    @Test
    public void noNetworkLayoutShowsItsStrings() {
        Application app = RuntimeEnvironment.getApplication();
        // A null parent with attachToParent false yields a detached view. That is enough to read
        // its texts without hosting it in an activity.
        LayoutNoNetworkBinding binding = DataBindingUtil.inflate(LayoutInflater.from(app),
                R.layout.layout_no_network, null, false);
        assertEquals(app.getString(R.string.network_error), binding.tvError.getText().toString());
        assertEquals("Tap to refresh", binding.tvRefresh.getText().toString());
    }
}
