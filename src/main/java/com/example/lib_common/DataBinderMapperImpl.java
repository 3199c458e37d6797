/*
 * Resolves lib_common's four data-bound layouts. A layout resource id is mapped to a small local
 * number, the root view's tag is checked against the expected tag, and the matching binding class
 * is built. The mapper also maps layout tags back to resource ids and binding variable ids to
 * names. It names the base adapters' mapper as a dependency so the runtime consults that one too.
 */
package com.example.lib_common;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.example.lib_common.databinding.ActivityContainerBindingImpl;
import com.example.lib_common.databinding.ActivityPayResultBindingImpl;
import com.example.lib_common.databinding.LayoutNoNetworkBindingImpl;
import com.example.lib_common.databinding.LayoutTitleBarBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps the lib_common layouts and root-view tags to their binding classes.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Local numbers start at 1 because SparseIntArray.get returns 0 for a missing key, and here 0
     * means a layout from another module.
     */
    private static final int LAYOUT_ACTIVITYCONTAINER = 1;
    private static final int LAYOUT_ACTIVITYPAYRESULT = 2;
    private static final int LAYOUT_LAYOUTNONETWORK = 3;
    private static final int LAYOUT_LAYOUTTITLEBAR = 4;

    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(4);
    /**
     * Holds only the names this module uses. The ids are not contiguous; for example, 4 is
     * onBackClick and 11 is title.
     */
    private static final SparseArray<String> BR_KEYS = new SparseArray<>(10);
    private static final HashMap<String, Integer> TAGS = new HashMap<>(4);

    static {
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.example.lib_common.R.layout.activity_container, LAYOUT_ACTIVITYCONTAINER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.example.lib_common.R.layout.activity_pay_result, LAYOUT_ACTIVITYPAYRESULT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.example.lib_common.R.layout.layout_no_network, LAYOUT_LAYOUTNONETWORK);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.example.lib_common.R.layout.layout_title_bar, LAYOUT_LAYOUTTITLEBAR);
        BR_KEYS.put(0, "_all");
        BR_KEYS.put(15, "backVisible");
        BR_KEYS.put(16, "enabled");
        BR_KEYS.put(4, "onBackClick");
        BR_KEYS.put(5, "onRightClick");
        BR_KEYS.put(6, "onRightTitleClick");
        BR_KEYS.put(7, "rightTitle");
        BR_KEYS.put(17, "rightVisible");
        BR_KEYS.put(11, "title");
        BR_KEYS.put(14, "viewModel");
        // The same strings are matched again in getDataBinder, so a tag changed in one place must
        // change in the other.
        TAGS.put("layout/activity_container_0", com.example.lib_common.R.layout.activity_container);
        TAGS.put("layout/activity_pay_result_0", com.example.lib_common.R.layout.activity_pay_result);
        TAGS.put("layout/layout_no_network_0", com.example.lib_common.R.layout.layout_no_network);
        TAGS.put("layout/layout_title_bar_0", com.example.lib_common.R.layout.layout_title_bar);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        // The runtime also asks this dependency for layouts and ids that this mapper does not
        // know.
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        // A layout from another module gives 0 here. Returning null tells the runtime to try
        // another mapper.
        if (localizedLayoutId <= 0) {
            return null;
        }
        final Object tag = view.getTag();
        // A root without a tag cannot be checked against its layout, so this fails hard instead of
        // returning null.
        if (tag == null) {
            throw new RuntimeException("view must have a tag");
        }
        switch (localizedLayoutId) {
            case LAYOUT_ACTIVITYCONTAINER:
                if ("layout/activity_container_0".equals(tag)) {
                    return new ActivityContainerBindingImpl(bindingComponent, view);
                }
                // A tag naming a different layout means the view does not match the requested
                // layout id.
                throw new IllegalArgumentException("The tag for activity_container is invalid. Received: " + tag);
            case LAYOUT_ACTIVITYPAYRESULT:
                if ("layout/activity_pay_result_0".equals(tag)) {
                    return new ActivityPayResultBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_pay_result is invalid. Received: " + tag);
            case LAYOUT_LAYOUTNONETWORK:
                if ("layout/layout_no_network_0".equals(tag)) {
                    return new LayoutNoNetworkBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for layout_no_network is invalid. Received: " + tag);
            case LAYOUT_LAYOUTTITLEBAR:
                if ("layout/layout_title_bar_0".equals(tag)) {
                    return new LayoutTitleBarBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for layout_title_bar is invalid. Received: " + tag);
        }
        // Reached only for a local number with no case, which the four lookups above never
        // produce.
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // Builds no binding from several root views; the runtime gets null for any layout id.
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        Integer id = tag == null ? null : TAGS.get(tag);
        // A null or unknown tag gives 0, the runtime's value for "no layout".
        return id == null ? 0 : id;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // Returns null for an id not put above, such as 1.
        return BR_KEYS.get(localId);
    }
}
