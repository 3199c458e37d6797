/*
 * Lists report reasons, each with a name and an icon that reflects whether the option is selected.
 * The selected state lives on each OptionsModel's isSelected flag. Whatever code toggles that flag
 * must refresh the adapter for the icon to change.
 */
package cn.com.veltalin.mudtab.adapter;

import androidx.annotation.NonNull;

import com.tencent.liteav.demo.superplayer.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.lib_common.http.entity.ReportOptionsEntity;

public class ReportOptionsAdapter extends BaseQuickAdapter<ReportOptionsEntity.OptionsModel, BaseViewHolder> {

    public ReportOptionsAdapter() {
        super(R.layout.item_report);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, ReportOptionsEntity.OptionsModel item) {
        helper.setText(R.id.tvReason, item.name);

        if (item.isSelected) {
            helper.setImageResource(R.id.ivSelect, R.drawable.ic_round);
        } else {
            helper.setImageResource(R.id.ivSelect, R.drawable.ic_select);
        }
    }
}
