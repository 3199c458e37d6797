/*
 * Lists transaction records, showing the amount, the creation time plus remark, and the order
 * number. Each field is wrapped in nullToEmpty so a missing value shows as blank. getItemCount and
 * onBindViewHolder read the items list directly, and this class never assigns it, so it must be
 * set from outside and the adapter notified.
 */
package cn.com.veltalin.mudtab.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.veltalin.mudtab.databinding.TransactionItemBinding;

import app.util.StringUtils;

import com.example.lib_common.base.mvp.bean.TransactionBean;

import java.util.List;

public class TransactionAdapter extends RecyclerView.Adapter<TransactionAdapter.TransactionViewHolder> {

    List<TransactionBean.TransactionData.TransactionRecord> items;

    @Override
    public void onBindViewHolder(@NonNull TransactionViewHolder holder, int position) {
        TransactionBean.TransactionData.TransactionRecord item = items.get(position);

        holder.binding.thirdText.setText(StringUtils.nullToEmpty(item.getOrderNo()));
        // Time and remark are joined with no separator between them.
        holder.binding.secondText.setText(StringUtils.nullToEmpty(item.getCreateTime()) + "" + StringUtils.nullToEmpty(item.getRemark()));
        holder.binding.firstText.setText(StringUtils.nullToEmpty(item.getAmount()));
    }

    @NonNull
    @Override
    public TransactionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        return new TransactionViewHolder(TransactionItemBinding.inflate(LayoutInflater.from(parent.getContext()),  parent, false));
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no rows show until items is set.
        return items == null ? 0 : items.size();
    }

    class TransactionViewHolder extends RecyclerView.ViewHolder{

        TransactionItemBinding binding;

        public TransactionViewHolder(@NonNull TransactionItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
