/*
 * Lets the user pick a report reason for a target and submit it. initData reads "type" and "id"
 * from the intent, sets up the option list, asks the view model for options for that type, then
 * attaches listeners. initViewObservable pushes each loaded option list into the adapter. Picking
 * an option marks only that one selected, shows the free-text field only for rid 0 and enables
 * submit. Submit sends the id, type, chosen rid and typed text to reportVideo.
 */
package cn.com.veltalin.mudtab.ui.video.report;

import com.chad.library.adapter.base.listener.OnItemClickListener;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import cn.com.veltalin.mudtab.adapter.ReportOptionsAdapter;
import cn.com.veltalin.mudtab.databinding.ActivityReportBinding;
import cn.com.veltalin.mudtab.ui.video.VideoDetailVMFactory;
import cn.com.veltalin.mudtab.ui.video.VideoDetailViewModel;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.lib_common.base.BaseActivity;
import com.example.lib_common.http.entity.ReportOptionsEntity;
import com.tencent.liteav.demo.superplayer.R;

import java.util.List;

/**
 * ARouter can open this screen by this path string.
 */
@Route(path = "/app/ReportActivity")
public class ReportActivity extends BaseActivity<ActivityReportBinding, VideoDetailViewModel> {

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return com.tencent.liteav.demo.superplayer.R.layout.activity_report;
    }

    /**
     * Created in initData before initListener runs, which dereferences it.
     */
    private ReportOptionsAdapter adapter;

    private void initListener() {
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {

                // Clearing every flag first keeps a single selection, e.g. tapping position 2
                // after position 0 leaves only item 2 selected.
                for (int i = 0; i < ReportActivity.this.adapter.getData().size(); i++) {
                    ReportActivity.this.adapter.getData().get(i).isSelected = false;
                }

                ReportActivity.this.adapter.getData().get(position).isSelected = true;

                // A full refresh redraws both the old and the new selected rows.
                ReportActivity.this.adapter.notifyDataSetChanged();

                // Only the option with rid 0 asks for a typed reason.
                if (ReportActivity.this.adapter.getData().get(position).rid == 0) {
                    binding.reasonInput.setVisibility(View.VISIBLE);
                } else {
                    binding.reasonInput.setVisibility(View.GONE);
                }
                // Submit is usable only after a first pick, which guarantees selectedReason is
                // set.
                binding.submitText.setEnabled(true);
                // The numeric rid is stored as text, e.g. rid 5 becomes "5".
                selectedReason = "" + ReportActivity.this.adapter.getData().get(position).rid;
            }
        });

        binding.submitText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends whatever the reason field holds, even if it is hidden after switching to a
                // non-zero rid.
                viewModel.reportVideo(targetId, targetType, selectedReason, binding.reasonInput.getText().toString());
            }
        });
    }

    @Override
    public VideoDetailViewModel initViewModel() {
        VideoDetailVMFactory factory = VideoDetailVMFactory.getInstance(getApplication());
        return new ViewModelProvider(this, factory).get(VideoDetailViewModel.class);
    }

    /**
     * Null until an option is tapped.
     */
    private String selectedReason;

    private String targetType;
    private String targetId;

    @Override
    public void initData() {
        super.initData();
        targetType = getIntent().getStringExtra("type");
        targetId = getIntent().getStringExtra("id");

        viewModel.videoIdLive.setValue(getString(R.string.report));

        adapter = new ReportOptionsAdapter();
        binding.imageList.setLayoutManager(new LinearLayoutManager(this));
        binding.imageList.setAdapter(adapter);
        // The result does not return here; it arrives through reportOptionsEvent, which is
        // observed in initViewObservable.
        viewModel.loadReportOptions(targetType);

        initListener();
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();


        // Tied to this activity's lifecycle, so lists are delivered only while it is active.
        viewModel.liveEvents.reportOptionsEvent.observe(this, new Observer<List<ReportOptionsEntity.OptionsModel>>() {
            @Override
            public void onChanged(List<ReportOptionsEntity.OptionsModel> options) {
                // Replaces the whole list, and each row's selection state comes from its entity's
                // isSelected flag.
                adapter.setNewInstance(options);
            }
        });
    }
}
