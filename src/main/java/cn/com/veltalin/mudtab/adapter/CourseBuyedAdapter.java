/*
 * Lists purchased courses from the items field: each binding-inflated row shows the name, the
 * price as text and a cover loaded from the course URL.
 */
package cn.com.veltalin.mudtab.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.veltalin.mudtab.databinding.CourseBuyedItemBinding;

import app.util.StringUtils;

import com.example.lib_common.base.mvp.bean.course.CourseInfo;

import java.util.List;

import image.ImageLoader;

public class CourseBuyedAdapter extends RecyclerView.Adapter<CourseBuyedAdapter.CourseViewHolder> {

    /**
     * May be null, in which case the list is empty.
     */
    List<CourseInfo> items;

    @Override
    public void onBindViewHolder(@NonNull CourseViewHolder holder, int position) {
        CourseInfo item = items.get(position);

        holder.binding.titleText.setText(StringUtils.nullToEmpty(item.getName()));
        // Adding "" makes a String, so a numeric price is shown as digits, not looked up as a
        // resource id.
        holder.binding.priceText.setText(item.getPrice() + "");
        ImageLoader.load(holder.itemView.getContext(), holder.binding.coverImage, item.getUrl());
    }

    @NonNull
    @Override
    public CourseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches rows itself.
        return new CourseViewHolder(CourseBuyedItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    class CourseViewHolder extends RecyclerView.ViewHolder {

        CourseBuyedItemBinding binding;

        public CourseViewHolder(@NonNull CourseBuyedItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
