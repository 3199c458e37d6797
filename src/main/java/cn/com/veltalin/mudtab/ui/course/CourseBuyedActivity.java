/*
 * Screen with a titled top bar and a vertical list backed by CourseBuyedAdapter. initView creates
 * the presenter, sets the title from a string resource, attaches the layout manager and adapter,
 * and makes the back button close the activity. No data is requested here: initData only defers to
 * the base class and onClick does nothing.
 */
package cn.com.veltalin.mudtab.ui.course;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import contract.CourseBuyedView;
import presenter.CourseBuyedPresenter;

import cn.com.veltalin.mudtab.adapter.CourseBuyedAdapter;
import cn.com.veltalin.mudtab.databinding.ActivityCourseBuyedBinding;

import com.example.lib_common.base.mvp.base.BaseMvpActivity;
import com.tencent.liteav.demo.superplayer.R;

public class CourseBuyedActivity extends BaseMvpActivity<ActivityCourseBuyedBinding, CourseBuyedView, CourseBuyedPresenter>
        implements CourseBuyedView {



    @Override
    protected void initView() {
        super.initView();
        presenter = new CourseBuyedPresenter(this);
        binding.topBar.titleText.setText(getString(R.string.buyed_course));
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.recyclerView.setLayoutManager(linearLayoutManager);
        // A new adapter gets no data from this activity, and no field keeps a reference to it.
        binding.recyclerView.setAdapter(new CourseBuyedAdapter());
        setBackListener();
    }

    /**
     * The back button has its own listener calling finish(), so it does not go through the
     * activity-wide onClick.
     */
    private void setBackListener() {
        binding.topBar.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_course_buyed;
    }

    @Override
    protected boolean useViewBinding() {
        return true;
    }

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    public void onClick(View view) {

    }


}
