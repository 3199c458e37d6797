/*
 * Fragment showing course intro rows in a list that cannot scroll vertically on its own, since its
 * layout manager overrides canScrollVertically. A selection listener is registered on the adapter,
 * but it takes no action.
 */
package cn.com.veltalin.mudtab.ui.course;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.tencent.liteav.demo.superplayer.R;
import cn.com.veltalin.mudtab.adapter.CourseIntroAdapter;
import cn.com.veltalin.mudtab.databinding.CourseIntroFragmentBinding;

import com.example.lib_common.base.mvp.base.BaseMvpFragment;

public class CourseIntroFragment extends BaseMvpFragment<CourseIntroFragmentBinding, Object, Object> {

    private CourseIntroAdapter adapter;

    @Override
    protected void initView() {
        super.initView();

        // Returning false stops the RecyclerView from scrolling vertically even when its rows
        // overflow, so any scrolling must come from a parent view.
        LinearLayoutManager manager = new LinearLayoutManager(getContext()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.introList.setLayoutManager(manager);

        adapter = new CourseIntroAdapter();
        // Selection has no effect on this screen; the listener body is empty.
        adapter.setItemSelectListener(new CourseIntroAdapter.ItemSelectListener() {
            @Override
            public void onItemSelected() {

            }
        });
        binding.introList.setAdapter(adapter);


    }

    @Override
    public void onClick(View view) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.course_intro_fragment;
    }

    @Override
    protected boolean useViewBinding() {
        return true;
    }
}
