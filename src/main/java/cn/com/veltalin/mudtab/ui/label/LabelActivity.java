/*
 * Shows a selectable set of video labels and keeps the checked labels in step with LabelViewModel.
 * Two loads feed it: searchLabels("") fills the full label list, and loadLabels fills the saved
 * selection unless the screen was opened with the jumpFlag extra. The label list is drawn only
 * once selections can be restored onto it, and each pass through restoreSelections maps the
 * selected ids onto positions in the full list. The user's picks are posted back into
 * selectedLabels, so that LiveData always holds the current choice.
 */
package cn.com.veltalin.mudtab.ui.label;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import cn.com.veltalin.mudtab.databinding.ActivityLabelBinding;

import com.donkingliang.labels.LabelsView;
import com.example.lib_common.base.BaseActivity;
import com.example.lib_common.http.entity.VideoLabelResult;
import com.tencent.liteav.demo.superplayer.R;

import java.util.ArrayList;
import java.util.List;

public class LabelActivity extends BaseActivity<ActivityLabelBinding, LabelViewModel> {
    /**
     * True when the jumpFlag extra is set. In that mode no saved selection is loaded, so labels
     * are drawn as soon as they arrive.
     */
    private boolean jumpFlag = false;
    /**
     * Set when the first selectedLabels value arrives. Until then, in normal mode, incoming labels
     * are held back so selections can be restored against them.
     */
    private boolean selectsReady;

    @Override
    public LabelViewModel initViewModel() {
        // Calls the factory directly, so each call builds a new LabelViewModel.
        return LabelVMFactory.getInstance(getApplication()).create(LabelViewModel.class);
    }

    @Override
    public void initData() {
        super.initData();

        if (getIntent().getExtras() != null) {
            jumpFlag = getIntent().getExtras().getBoolean("jumpFlag", false);
        }
        viewModel.jumpFlagLiveData.setValue(jumpFlag);
        // With jumpFlag the guide texts show and the title bar hides; normal mode does the
        // reverse.
        binding.tvGuideTitle.setVisibility(jumpFlag ? View.VISIBLE : View.GONE);
        binding.tvGuideDesc.setVisibility(jumpFlag ? View.VISIBLE : View.GONE);
        binding.tvTitle.setText(R.string.preference_setting);
        binding.titleBar.setVisibility(jumpFlag ? View.GONE : View.VISIBLE);

        binding.ivBack.setOnClickListener(v -> finish());
        binding.tvSave.setText(jumpFlag ? R.string.complete : R.string.save);

        binding.labelsView.setOnLabelSelectChangeListener((label, data, isSelect, position) -> {
                    List<Object> list = binding.labelsView.getSelectLabelDatas();
                    // Save or complete stays disabled until at least one label is picked; a null
                    // or empty selection disables it.
                    binding.tvSave.setEnabled(list != null && list.size() > 0);
                    // Posting here re-runs the selectedLabels observer below. By then the view
                    // already holds labels, so that observer only calls restoreSelections.
                    viewModel.selectedLabels.postValue(binding.labelsView.getSelectLabelDatas());
                }
        );

        viewModel.labels.observe(this, res -> {
            // In normal mode the list waits for the saved selection. If labels arrive first, the
            // selectedLabels observer draws them later from labels.getValue().
            if (jumpFlag || selectsReady) {
                binding.labelsView.setLabels(res, new LabelsView.LabelTextProvider<VideoLabelResult.VideoLabel>() {
                    @Override
                    public CharSequence getLabelText(TextView label, int position, VideoLabelResult.VideoLabel data) {
                        return data.getName();
                    }
                });
                restoreSelections();
            }

        });
        viewModel.selectedLabels.observe(this, res -> {
            selectsReady = true;

            List<?> list = binding.labelsView.getLabels();
            List<VideoLabelResult.VideoLabel> labels = viewModel.labels.getValue();
            // Draws the labels here only if they arrived before the selection and the view is
            // still empty, which covers the case where labels came first.
            if ((list == null || list.size() == 0) && labels != null && labels.size() > 0) {
                binding.labelsView.setLabels(labels, new LabelsView.LabelTextProvider<VideoLabelResult.VideoLabel>() {
                    @Override
                    public CharSequence getLabelText(TextView label, int position, VideoLabelResult.VideoLabel data) {
                        return data.getName();
                    }
                });
            }
            restoreSelections();
        });
        viewModel.searchLabels("");
        // Only normal mode fetches the saved selection from the server.
        if (!jumpFlag)
            viewModel.loadLabels();
    }

    // 按id在全部标签中找到已选标签的位置并设为选中
    private void restoreSelections() {
        // Does nothing unless both lists are non-empty. Ids are compared with TextUtils.equals,
        // the first matching position wins, and selected ids with no match are dropped. Example:
        // labels with ids a, b, c and selected ids c, x, a give positions [2, 0].
        List<VideoLabelResult.VideoLabel> labels = viewModel.labels.getValue();
        List<VideoLabelResult.VideoLabel> selectedLabels = viewModel.selectedLabels.getValue();
        if (selectedLabels != null && selectedLabels.size() > 0 && labels != null && labels.size() > 0) {
            List<Integer> selectedPositions = new ArrayList<>();
            for (int i = 0; i < selectedLabels.size(); i++) {
                for (int j = 0; j < labels.size(); j++) {
                    if (TextUtils.equals(selectedLabels.get(i).getId(), labels.get(j).getId())) {
                        selectedPositions.add(j);
                        break;
                    }
                }
            }
            binding.labelsView.setSelects(selectedPositions);
        }
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_label;
    }
}
