/*
 * Shows a bottom sheet with a horizontal row of playback speeds read from the window_video_speed
 * string array, highlighting each entry equal to the speed passed to the constructor. onCreate
 * builds the entity list first and then attaches SpeedAdapter, which binds each entry. On a tap,
 * the adapter reports the position to the listener and moves the highlight to that entry. The
 * listener receives the position in the array's order, not the speed string, and the dialog stays
 * open until cancel is tapped.
 */
package cn.com.veltalin.mudtab.widget.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lxj.xpopup.core.BottomPopupView;
import com.tencent.liteav.demo.superplayer.R;
import com.tencent.liteav.demo.superplayer.model.entity.VideoSpeedEntity;

import java.util.ArrayList;
import java.util.List;

import app.util.DensityUtils;

/**
 * 视频播放速度窗口
 */
public class VideoSpeedDialog extends BottomPopupView {

    // 取消按钮
    private TextView cancelView;
    //RecyclerView
    private RecyclerView speedList;

    /**
     * May be null; a tap still moves the highlight without it.
     */
    public OnSpeedClickListener speedListener;

    //倍数列表
    private List<VideoSpeedEntity> speeds;

    /**
     * Matched by exact string equality against the array entries; "" or a value with no match
     * leaves nothing highlighted.
     */
    private String selectedSpeed;

    /**
     * Kept because getItemCount reads its length, which equals the size of speeds after
     * loadSpeeds.
     */
    private String[] speedNames;

    public VideoSpeedDialog(@NonNull Context context,String speed) {
        super(context);
        this.selectedSpeed = speed;
    }

    /**
     * Rebuilds both lists from resources; example: if selectedSpeed equals the third entry, only
     * that entity gets isSelected true, while duplicate entries would all be marked.
     */
    private void loadSpeeds() {
        speeds = new ArrayList<>();
        speedNames = getContext().getResources().getStringArray(R.array.window_video_speed);
        for (int i = 0; i < speedNames.length; i++) {
            VideoSpeedEntity speedEntity = new VideoSpeedEntity();
            speedEntity.speed = speedNames[i];
            speeds.add(speedEntity);
        }
        if (!TextUtils.equals(selectedSpeed, "")){
            for (int i =0;i<speeds.size();i++){
                if (TextUtils.equals(selectedSpeed, speeds.get(i).speed)){
                    speeds.get(i).isSelected = true;
                }
            }
        }
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // Must run before the adapter is attached, since getItemCount and onBindViewHolder read
        // speeds and speedNames.
        loadSpeeds();
        cancelView = findViewById(R.id.tv_cancel);
        speedList = findViewById(com.tencent.liteav.demo.superplayer.R.id.list_speed);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        speedList.setLayoutManager(layoutManager);
        speedList.setAdapter(new SpeedAdapter());
        //点击取消按钮监听
        cancelView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }

    @Override
    protected int getImplLayoutId() {
        return com.tencent.liteav.demo.superplayer.R.layout.dialog_video_speed;
    }

    public void setOnSpeedClickListener(OnSpeedClickListener listener) {
        this.speedListener = listener;
    }

    public interface OnSpeedClickListener {

        void onSpeedSelected(int position);
    }

    /**
     * 倍数Adapter
     */
    class SpeedAdapter extends RecyclerView.Adapter<SpeedViewHolder> {

        @Override
        public void onBindViewHolder(@NonNull SpeedViewHolder holder, final int position) {
            // Each item is 45dp high and one sixth of the width returned by
            // DensityUtils.getScreenWidth, so six items fill that width and further entries
            // scroll.
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) holder.itemLayout.getLayoutParams();
            lp.height = DensityUtils.dpToPx(getContext(), 45.0);
            lp.width = DensityUtils.getScreenWidth(VideoSpeedDialog.this.getContext(), false) / 6;
            holder.itemLayout.setLayoutParams(lp);
            holder.speedText.setText(speeds.get(position).speed);
            if (speeds.get(position).isSelected){
                holder.speedText.setTextColor(ContextCompat.getColor(VideoSpeedDialog.this.getContext(),com.tencent.liteav.demo.superplayer.R.color.c_D58414));
            }else {
                holder.speedText.setTextColor(ContextCompat.getColor(VideoSpeedDialog.this.getContext(),R.color.c_333333));
            }
            holder.speedText.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The listener is told first; then every flag is cleared, only the tapped one
                    // is set, and notifyDataSetChanged rebinds all items so exactly that entry
                    // shows the highlight color.
                    if (speedListener != null){
                        speedListener.onSpeedSelected(position);
                    }
                    for (int i=0;i<speeds.size();i++){
                        speeds.get(i).isSelected = false;
                    }
                    speeds.get(position).isSelected = true;
                    notifyDataSetChanged();
                }
            });
        }

        @NonNull
        @Override
        public SpeedViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Inflated without a parent; onBindViewHolder then sets the item size explicitly.
            View view = View.inflate(parent.getContext(), com.tencent.liteav.demo.superplayer.R.layout.item_video_speed, null);
            SpeedViewHolder holder = new SpeedViewHolder(view);
            return holder;
        }

        @Override
        public int getItemCount() {
            return speedNames.length;
        }
    }

    /**
     * 倍数ViewHolder
     */
    class SpeedViewHolder extends RecyclerView.ViewHolder {
        // Item布局
        RelativeLayout itemLayout;
        // 倍数TextView
        TextView speedText;

        public SpeedViewHolder(@NonNull View view) {
            super(view);
            speedText = view.findViewById(com.tencent.liteav.demo.superplayer.R.id.tv_speed);
            itemLayout = view.findViewById(com.tencent.liteav.demo.superplayer.R.id.layout_item);
        }
    }
}
