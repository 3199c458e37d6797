/*
 * Binds a list of video items to rows inflated from item_video_recyclerview. Each holder finds its
 * views once and stores itself as the row view's tag, so code holding only a row view can reach
 * the holder. onBindViewHolder fills the text and images, sets the row player's cover, duration
 * and mute state, and when showDetails is false switches between player and cover image by item
 * type. A row click reports its bound position to the listener set through setOnItemClickListener.
 */
package cn.com.veltalin.mudtab.ui.home;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.liteav.demo.superplayer.R;

import com.example.lib_common.http.entity.VideoItemEntity;
import com.tencent.liteav.demo.superplayer.SuperPlayerView;

import image.ImageLoader;

import java.util.List;

import listener.OnItemClickListener;

import app.util.DurationFormatter;
import app.util.StringUtils;

public class VideoRecyclerViewAdapter extends RecyclerView.Adapter<VideoRecyclerViewAdapter.VideoRecyclerHolder> {

    private OnItemClickListener itemClickListener;
    /**
     * Kept by reference, so items the owner appends show up after a notify call.
     */
    private List<VideoItemEntity> videoList;
    /**
     * When false, binding hides the card and duration and picks player or cover by item type; when
     * true, those views keep the visibility they were inflated with.
     */
    private boolean showDetails;

    public VideoRecyclerViewAdapter(List<VideoItemEntity> videoList, boolean showDetails) {
        this.videoList = videoList;
        this.showDetails = showDetails;
    }

    @NonNull
    @Override
    public VideoRecyclerHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to itself.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_video_recyclerview, parent, false);
        VideoRecyclerHolder videoRecyclerHolder = new VideoRecyclerHolder(itemView);
        return videoRecyclerHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull VideoRecyclerHolder holder, int position) {
        VideoItemEntity videoItemEntity = videoList.get(position);
        holder.playerView.mWindowPlayer.setVideoCover(videoItemEntity.cover_url);
        // Joining with an empty string makes the count text, so setText gets a string and not a
        // number.
        holder.commentCountView.setText("" + videoItemEntity.comments);
        holder.titleView.setText(videoItemEntity.title);

        ImageLoader.load(holder.itemView.getContext(), R.drawable.no_picture, holder.coverImage, videoItemEntity.cover_url);
        ImageLoader.load(holder.itemView.getContext(), R.drawable.no_picture, holder.thumbnailImage, videoItemEntity.cover_url);

        // Joined as author, a middle dot, the formatted play count and the play_num string, for
        // example author·count followed by that suffix.
        holder.authorView.setText(videoItemEntity.author + "·" + StringUtils.formatCount(videoItemEntity.playtimes) + holder.itemView.getContext().getString(com.tencent.liteav.demo.superplayer.R.string.play_num));
        holder.durationView.setText(DurationFormatter.format(videoItemEntity.vid_length));

        // Both branches set both the mute state and the icon, so a recycled row never keeps the
        // previous item's sound state.
        if (videoItemEntity.volumeIsOpen) {
            holder.playerView.mSuperPlayer.setMute(false);
            holder.volumeIcon.setImageResource(R.drawable.volume_icon);
        } else {
            holder.playerView.mSuperPlayer.setMute(true);
            holder.volumeIcon.setImageResource(R.drawable.no_volume_icon);
        }

        holder.playerView.mWindowPlayer.setDuration(videoItemEntity.vid_length);
        // 隐藏底部栏
        holder.playerView.mWindowPlayer.mLayoutBottom.setVisibility(View.GONE);

        if (!showDetails) {
            holder.cardView.setVisibility(View.GONE);
            holder.volumeIcon.setVisibility(View.VISIBLE);
            holder.playIcon.setVisibility(View.VISIBLE);
            holder.durationView.setVisibility(View.GONE);

            // Type 1 shows the row's player and hides the cover; INVISIBLE keeps the hidden view's
            // space, so the row height does not change between types.
            if (videoItemEntity.type == 1) {
                holder.playerView.setVisibility(View.VISIBLE);
                holder.coverImage.setVisibility(View.INVISIBLE);
                holder.volumeIcon.setVisibility(View.VISIBLE);
            } else {
                holder.volumeIcon.setVisibility(View.INVISIBLE);
                holder.playerView.setVisibility(View.INVISIBLE);
                holder.coverImage.setVisibility(View.VISIBLE);
            }

        }

        // The lambda captures the position from this bind, so a click reports the index the row
        // had when it was last bound.
        holder.itemView.setOnClickListener(v -> onItemClicked(position, v));
    }

    private void onItemClicked(int position, View v) {
        itemClickListener.onItemClick(position);
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows.
        return videoList == null ? 0 : videoList.size();
    }

    public class VideoRecyclerHolder extends RecyclerView.ViewHolder {
        SuperPlayerView playerView;
        FrameLayout container;
        TextView commentCountView;
        TextView titleView;
        ImageView coverImage;
        TextView authorView;
        TextView durationView;
        ImageView volumeIcon;
        ImageView playIcon;
        ImageView thumbnailImage;
        CardView cardView;

        public VideoRecyclerHolder(@NonNull View itemView) {
            super(itemView);
            playerView = itemView.findViewById(R.id.super_player_view);
            commentCountView = itemView.findViewById(R.id.tv_commentCount);
            titleView = itemView.findViewById(R.id.video_title);
            coverImage = itemView.findViewById(R.id.iv_cover_image);
            authorView = itemView.findViewById(R.id.tv_author);
            durationView = itemView.findViewById(R.id.tv_duration);
            volumeIcon = itemView.findViewById(R.id.iv_volume);
            playIcon = itemView.findViewById(R.id.iv_play_icon);
            cardView = itemView.findViewById(com.tencent.liteav.demo.superplayer.R.id.card_view);
            thumbnailImage = itemView.findViewById(R.id.iv_thumbnail_image);

            // Lets code holding only the row view get back to this holder, as playVideoAt does
            // through getTag.
            itemView.setTag(this);
        }
    }

    /**
     * Must be set before any row is clicked, because onItemClicked calls the listener directly.
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

}
