/*
 * RecyclerView adapter for recommendation rows. It inflates item_video_recmond for each holder and
 * forwards row taps to one optional listener. The items list is package-private and read directly
 * by getItemCount and onBindViewHolder; a null list shows no rows. A tap passes the item's count
 * field, as a string, as the listener's url argument.
 */
package cn.com.veltalin.mudtab.ui.video.videotest;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.liteav.demo.superplayer.R;

import com.example.lib_common.base.mvp.bean.RecmondBean;

import java.util.List;

public class VideoIntroRecmondAdapter extends RecyclerView.Adapter<VideoIntroRecmondAdapter.VideoIntroRecmondHolder> {

    /**
     * No setter; it stays null until code in the same package assigns it.
     */
    List<RecmondBean.RecmondData.RecmondItem> items;

    @Override
    public void onBindViewHolder(@NonNull VideoIntroRecmondHolder holder, int position) {
        RecmondBean.RecmondData.RecmondItem item = items.get(position);
        // A new listener on every bind captures the item for that position, so a recycled view
        // reports its current row.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps made before setOnItemClickListener is called are ignored.
                if (itemClickListener != null) {
                    // Concatenating with "" turns the count into text, e.g. 42 becomes "42".
                    itemClickListener.onItemClick(item.count + "");
                }
            }
        });
    }

    @NonNull
    @Override
    public VideoIntroRecmondHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // With a null root, the item layout's root layout_ attributes are ignored and RecyclerView
        // supplies default layout params.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_video_recmond, null);
        return new VideoIntroRecmondHolder(view);
    }

    OnItemClickListener itemClickListener;

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the list can be attached before data arrives.
        return items == null ? 0 : items.size();
    }

    public interface OnItemClickListener {
        void onItemClick(String url);
    }

    /**
     * Holds only itemView, so binding needs no cached child views.
     */
    public class VideoIntroRecmondHolder extends RecyclerView.ViewHolder {

        public VideoIntroRecmondHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
