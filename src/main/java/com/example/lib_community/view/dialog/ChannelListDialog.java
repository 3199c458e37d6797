/*
 * Shows a bottom sheet listing VideoListModel entries and lets the user pick one, in video or
 * channel mode depending on which constructor runs. The constructors keep the caller's list
 * without copying it and pre-flag the entry whose id matches the current id. onCreate binds the
 * inner adapter, which reads videoMode on every call to choose between videos and channels. A row
 * tap moves the single isSelected flag, reports the entry to selectListener and closes the sheet.
 */
package com.example.lib_community.view.dialog;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.lib_common.http.entity.CommunityVideoListEntity;
import com.example.lib_community.R;
import com.lxj.xpopup.core.BottomPopupView;

import java.util.List;

/**
 * Simple list selector dialog used by community flows.
 *
 * <p>The same dialog works in two modes: one selects channels, the other selects videos.</p>
 */
public class ChannelListDialog extends BottomPopupView implements View.OnClickListener {

    /**
     * Set by the list constructors and copied into the header in onCreate, so it must be set
     * before the popup is created.
     */
    private String title;
    private TextView titleView;
    private ImageView closeButton;
    private RecyclerView recyclerView;
    private ChannelAdapter adapter;
    /**
     * Backing list for channel mode; it is the caller's own list, so isSelected changes made here
     * stay visible to the caller.
     */
    private List<CommunityVideoListEntity.VideoListModel> channels;
    private String selectedChannelId;
    private String selectedVideoId;
    /**
     * Optional; with no listener, taps still move the selection and dismiss, but nothing is
     * reported.
     */
    public OnChannelSelectListener selectListener;
    /**
     * Tells the adapter which list to read; only the four-argument constructor can set it true.
     */
    private boolean videoMode;
    private List<CommunityVideoListEntity.VideoListModel> videos;

    public ChannelListDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.iv_close) {
            dismiss();
        }
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        titleView = findViewById(R.id.tv_title);
        titleView.setText(title);
        closeButton = findViewById(R.id.iv_close);
        recyclerView = findViewById(R.id.rv_list);

        adapter = new ChannelAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();

        closeButton.setOnClickListener(this);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_channel_list;
    }

    /**
     * Video-mode constructor: the title is always the add-video string, while isVideo decides
     * which list the adapter reads.
     */
    public ChannelListDialog(@NonNull Context context, List<CommunityVideoListEntity.VideoListModel> videoList, String currentVideoId, boolean isVideo) {
        super(context);
        title = context.getString(R.string.add_video);
        videos = videoList;
        videoMode = isVideo;
        selectedVideoId = currentVideoId;
        // Flags each entry whose id, turned into text, equals the current id; for example, id 42
        // matches "42". Other entries keep whatever flag they already carried.
        if (!selectedVideoId.equals("")) {
            for (int i = 0; i < videos.size(); i++) {
                if (selectedVideoId.equals(videos.get(i).id + ""))
                    videos.get(i).isSelected = true;
            }
        }
    }

    /**
     * Channel-mode constructor: videoMode stays false, so the adapter reads channels, and the
     * third argument is the current channel id.
     */
    public ChannelListDialog(@NonNull Context context, List<CommunityVideoListEntity.VideoListModel> videoList, String currentVideoId) {

        super(context);
        selectedChannelId = currentVideoId;
        channels = videoList;
        title = context.getString(R.string.add_channel);

        if (!selectedChannelId.equals("")) {
            for (int i = 0; i < channels.size(); i++) {
                if (selectedChannelId.equals(channels.get(i).id + ""))
                    channels.get(i).isSelected = true;
            }
        }
    }

    public void setSelectListener(OnChannelSelectListener listener) {
        selectListener = listener;
    }

    private class ChannelViewHolder extends RecyclerView.ViewHolder {
        TextView titleView;
        ImageView selectIcon;

        public ChannelViewHolder(@NonNull View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.tv_title);
            selectIcon = itemView.findViewById(R.id.iv_select);

        }
    }

    private class ChannelAdapter extends RecyclerView.Adapter<ChannelViewHolder> {
        @Override
        public void onBindViewHolder(@NonNull ChannelViewHolder holder, int position) {
            // Both icon states are set on every bind, VISIBLE for isSelected and GONE otherwise,
            // so a recycled row never keeps the previous row's check.
            holder.titleView.setText(videoMode ? videos.get(position).name : channels.get(position).name);
            if (videoMode) {
                if (videos.get(position).isSelected)
                    holder.selectIcon.setVisibility(View.VISIBLE);
                else
                    holder.selectIcon.setVisibility(View.GONE);
            } else {
                if (channels.get(position).isSelected)
                    holder.selectIcon.setVisibility(View.VISIBLE);
                else
                    holder.selectIcon.setVisibility(View.GONE);
            }
            // Only the name text is clickable; a new listener is set on each bind so that it
            // captures the current position.
            holder.titleView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (videoMode) {
                        // Clearing every flag before setting one keeps at most one entry selected
                        // in the list.
                        for (int i = 0; i < videos.size(); i++) {
                            videos.get(i).isSelected = false;
                        }
                        videos.get(position).isSelected = true;
                        // The listener runs before the refresh and dismiss, and it receives the
                        // same object whose flag was just set.
                        if (selectListener != null)
                            selectListener.onVideoSelected(videos.get(position));
                        notifyDataSetChanged();
                        dismiss();
                    } else {
                        for (int i = 0; i < channels.size(); i++) {
                            channels.get(i).isSelected = false;
                        }
                        channels.get(position).isSelected = true;
                        if (selectListener != null)
                            selectListener.onChannelSelected(channels.get(position));
                        notifyDataSetChanged();
                        dismiss();
                    }

                }
            });

        }

        @NonNull
        @Override
        public ChannelViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View itemView = View.inflate(parent.getContext(), R.layout.item_channel_list, null);
            return new ChannelViewHolder(itemView);
        }

        @Override
        public int getItemCount() {
            // The count follows the same videoMode switch as binding, so both read the same list.
            return videoMode ? videos.size() : channels.size();
        }
    }

    /**
     * Which of the two methods fires depends on the dialog's mode.
     */
    public interface OnChannelSelectListener {
        void onChannelSelected(CommunityVideoListEntity.VideoListModel videoListModel);

        void onVideoSelected(CommunityVideoListEntity.VideoListModel videoListModel);
    }
}
