/*
 * Tells the data binding library which binding class belongs to each of four shop-module layouts.
 * A layout's root view carries a tag such as "layout/activity_my_order_0". getLayoutId turns that
 * tag into the layout id, and getDataBinder turns it into a new binding for the view. Unlisted
 * tags get 0 or null. collectDependencies names the library's base adapters mapper, so its
 * bindings are looked up as well.
 */
package com.syronia.goods;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps the shop module layouts and root-view tags to their binding classes.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(0);
    /**
     * Only variable id 0, "_all", is known; convertBrIdToString returns null for any other id.
     */
    private static final SparseArray<String> BR_KEYS = new SparseArray<>(1);
    /**
     * Keys are root-view tags; values are the layout resource ids that getLayoutId returns.
     */
    private static final HashMap<String, Integer> TAGS = new HashMap<>(0);

    static {
        BR_KEYS.put(0, "_all");
        TAGS.put("layout/activity_add_receiving_address_0", com.syronia.goods.R.layout.activity_add_receiving_address);
        TAGS.put("layout/activity_my_order_0", com.syronia.goods.R.layout.activity_my_order);
        TAGS.put("layout/activity_receiving_address_0", com.syronia.goods.R.layout.activity_receiving_address);
        TAGS.put("layout/fragment_order_list_0", com.syronia.goods.R.layout.fragment_order_list);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        final Object tag = view.getTag();
        if ("layout/activity_add_receiving_address_0".equals(tag)) {
            return new com.syronia.goods.databinding.ActivityAddReceivingAddressBindingImpl(bindingComponent, view);
        }
        if ("layout/activity_my_order_0".equals(tag)) {
            return new com.syronia.goods.databinding.ActivityMyOrderBindingImpl(bindingComponent, view);
        }
        if ("layout/activity_receiving_address_0".equals(tag)) {
            return new com.syronia.goods.databinding.ActivityReceivingAddressBindingImpl(bindingComponent, view);
        }
        if ("layout/fragment_order_list_0".equals(tag)) {
            return new com.syronia.goods.databinding.FragmentOrderListBindingImpl(bindingComponent, view);
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // Example: "layout/fragment_order_list_0" gives R.layout.fragment_order_list, while a null
        // or unlisted tag gives 0.
        Integer id = tag == null ? null : TAGS.get(tag);
        return id == null ? 0 : id;
    }

    @Override
    public String convertBrIdToString(int localId) {
        return BR_KEYS.get(localId);
    }
}
