/*
 * Lists balance entries from the items field, one binding-inflated row each, showing name, remark
 * and code. Whoever changes items has to notify the adapter for the rows to refresh.
 */
package cn.com.veltalin.mudtab.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.veltalin.mudtab.databinding.BalanceListItemBinding;

import app.util.StringUtils;

import com.example.lib_common.base.mvp.bean.course.BalanceListBean;

import java.util.List;

public class BalanceAdapter extends RecyclerView.Adapter<BalanceAdapter.BalanceViewHolder> {

    /**
     * May be null; getItemCount then reports 0 and no row is bound.
     */
    List<BalanceListBean.BalanceListItem> items;

    @Override
    public void onBindViewHolder(@NonNull BalanceViewHolder holder, int position) {
        BalanceListBean.BalanceListItem item = items.get(position);

        // nullToEmpty turns a missing field into empty text.
        holder.binding.firstText.setText(StringUtils.nullToEmpty(item.getName()));
        holder.binding.secondText.setText(StringUtils.nullToEmpty(item.getRemark()));
        holder.binding.thirdText.setText(StringUtils.nullToEmpty(item.getCode()));
    }

    @NonNull
    @Override
    public BalanceViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches each row itself.
        return new BalanceViewHolder(BalanceListItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    class BalanceViewHolder extends RecyclerView.ViewHolder {

        BalanceListItemBinding binding;

        public BalanceViewHolder(@NonNull BalanceListItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
