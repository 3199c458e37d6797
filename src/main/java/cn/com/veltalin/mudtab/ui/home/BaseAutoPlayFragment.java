/*
 * Inflates a layout chosen by the subclass as the fragment's view. It then calls two empty hooks
 * in a fixed order, view setup before data loading. Subclasses look up children with findView.
 */
package cn.com.veltalin.mudtab.ui.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

/**
 * Base of the older autoplay list pages (RecyclerViewFragment): inflates getLayoutId(), then
 * calls initView() and initData().
 */
public abstract class BaseAutoPlayFragment extends Fragment {

    protected View rootView;

    protected abstract int getLayoutId();

    protected abstract boolean isAutoPlayEnabled();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Attach is false because the fragment manager adds the returned view to container itself.
        rootView = inflater.inflate(getLayoutId(), container, false);
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        initData();
    }

    protected void initView() {
    }

    protected void initData() {
    }

    protected View findView(int id) {
        // rootView is set only in onCreateView, so calling this earlier throws
        // NullPointerException.
        return rootView.findViewById(id);
    }
}
