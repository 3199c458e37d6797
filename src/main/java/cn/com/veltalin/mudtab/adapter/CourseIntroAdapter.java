/*
 * Shows a fixed list of five course intro rows and highlights the one the user last tapped. A tap
 * stores that row's position in selectedPosition, rebinds every row through notifyDataSetChanged,
 * and then tells the optional ItemSelectListener. onBindViewHolder compares each row's position
 * with selectedPosition to choose the highlight or the normal colour for both text views.
 */
package cn.com.veltalin.mudtab.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.veltalin.mudtab.databinding.CourseIntroItemBinding;

import com.tencent.liteav.demo.superplayer.R;

public class CourseIntroAdapter extends RecyclerView.Adapter<CourseIntroAdapter.CourseIntroViewHolder> {

    /**
     * -1 matches no row, so until the first tap every row binds with the normal colour.
     */
    private int selectedPosition  = -1;

    private void selectItem(int position, View view) {
        selectedPosition = position  ;
        // A full rebind is needed so the previously highlighted row is recoloured as well as the
        // tapped one.
        notifyDataSetChanged();
        if(listener != null){
            listener.onItemSelected();
        }
    }

    ItemSelectListener listener;


    @Override
    public void onBindViewHolder(@NonNull  CourseIntroViewHolder holder, int position) {

        // The shown number is one-based: position 0 displays as 1.
        holder.binding.contentText.setText((position + 1) +"Libra能成为强势货币吗");

        if(position == selectedPosition){
            holder.binding.contentText.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.c_007AFE));
            holder.binding.titleText.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.c_007AFE));
        }else{
            holder.binding.contentText.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.c_101010));
            holder.binding.titleText.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.c_101010));
        }

        // The lambda captures the position from this bind, and that is the value selectItem
        // stores.
        holder.itemView.setOnClickListener(v -> selectItem(position, v));
    }

    @NonNull
    @Override
    public CourseIntroViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        return new CourseIntroViewHolder(CourseIntroItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    public void setItemSelectListener(ItemSelectListener listener){
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // The count is a constant, so exactly five rows are always shown and no data list is
        // involved.
        return 5;
    }

    class CourseIntroViewHolder extends RecyclerView.ViewHolder {

        CourseIntroItemBinding binding;

        public CourseIntroViewHolder(@NonNull CourseIntroItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public interface ItemSelectListener{
        void onItemSelected();
    }
}
