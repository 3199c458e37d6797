/*
 * Binds the home video feed. Each row carries an inline SuperPlayerView, a cover image, a label
 * strip, counts and action buttons, with paging through LoadMoreModule. convert fills the text and
 * labels. While playerEnabled is false it also sets up the embedded player: the cover, the index,
 * the mute state from volumeIsOpen, the hidden built-in controls and a size based on the screen
 * width. Clicks go through bindActions to private handlers. The more and play buttons call the
 * VideoActionListener, labels open HomeSearchActivity, and the player and comment count open the
 * detail or collection screen.
 */
package cn.com.veltalin.mudtab.adapter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import cn.com.veltalin.mudtab.databinding.ItemVideoListBinding;
import cn.com.veltalin.mudtab.ui.home.HomeViewModel;
import cn.com.veltalin.mudtab.ui.main.HomeSearchActivity;
import cn.com.veltalin.mudtab.ui.video.VideoDetailsActivity;
import cn.com.veltalin.mudtab.ui.video.collection.VideoCollectionActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.lib_common.http.entity.VideoItemEntity;
import com.tencent.liteav.demo.superplayer.R;
import com.tencent.liteav.demo.superplayer.SuperPlayerView;

import java.util.List;

import app.util.DensityUtils;
import app.util.DurationFormatter;
import app.util.ScreenUtils;
import app.util.StringUtils;

import router.ActivityRouter;

import image.ImageLoader;

public class VideoListAdapter extends BaseQuickAdapter<VideoItemEntity, BaseViewHolder> implements LoadMoreModule {

    HomeViewModel viewModel;

    /**
     * convert sets up the inline player only while this is false.
     */
    private boolean playerEnabled = false;

    Activity activity;

    /**
     * May be null, in which case play and more-menu clicks do nothing.
     */
    public VideoActionListener listener;

    public VideoListAdapter(List<VideoItemEntity> data, HomeViewModel viewModel, Activity activity) {
        super(R.layout.item_video_list);
        this.viewModel = viewModel;
        this.activity = activity;
    }

    /**
     * All four listeners are set again on each bind, so a recycled row's buttons act on the entity
     * now bound to it.
     */
    private void bindActions(VideoItemEntity entity, ImageView volumeButton, ImageView moreButton, SuperPlayerView playerView, TextView commentsText) {
        moreButton.setOnClickListener(v -> onMoreClicked(entity, v));
        volumeButton.setOnClickListener(v -> onVolumeClicked(entity, playerView, volumeButton, v));
        playerView.mWindowPlayer.rlWindow.setOnClickListener(v -> onPlayerClicked(entity, playerView, v));
        commentsText.setOnClickListener(v -> onCommentClicked(entity, playerView, v));
    }

    /**
     * position is the index within this video's label list, so it picks the tapped label. That
     * label's name and id go to the search screen as "mark" and "id".
     */
    private void onMarkClicked(VideoItemEntity item, BaseQuickAdapter adapter, View view, int position) {
        Bundle bundle = new Bundle();
        bundle.putString("mark", item.lables_lists.get(position).name);
        bundle.putString("id", item.lables_lists.get(position).id);
        ActivityRouter.getInstance().startActivity(activity, HomeSearchActivity.class, bundle);
    }


    /**
     * The holder's position is read at click time and handed to onPlayRequested.
     */
    private void onPlayClicked(BaseViewHolder helper, View view) {
        if (listener != null) {
            listener.onPlayRequested(helper.getPosition());
        }
    }

    private void onMoreClicked(VideoItemEntity entity, View v) {
        if (listener != null) {
            // The position is looked up in the data list when clicked, so it reflects rows added
            // or removed since binding.
            listener.showMoreDialog(entity, getItemPosition(entity));
        }
    }

    /**
     * Toggles mute for this row. The flag is written to the entity in the adapter's list so a
     * later rebind restores the same state, then the player is muted or unmuted and the icon flips
     * to match.
     */
    private void onVolumeClicked(VideoItemEntity item, SuperPlayerView playerView, ImageView volumeButton, View view) {
        if (item.volumeIsOpen) {
            getData().get(getItemPosition(item)).volumeIsOpen = false;
            playerView.mSuperPlayer.setMute(true);
            volumeButton.setImageResource(R.mipmap.icon_volume_off);
        } else {
            getData().get(getItemPosition(item)).volumeIsOpen = true;
            playerView.mSuperPlayer.setMute(false);
            volumeButton.setImageResource(R.mipmap.icon_volume_on);
        }
    }

    /**
     * Opens the detail screen with the video id and passes the inline player's current position as
     * currentDuration.
     */
    private void onPlayerClicked(VideoItemEntity entity, SuperPlayerView playerView, View v) {
        Intent intent = new Intent(getContext(), VideoDetailsActivity.class);
        intent.putExtra("vid", entity.vid + "");
        intent.putExtra("currentDuration", playerView.mWindowPlayer.currentDuration);
        getContext().startActivity(intent);
    }

    private void onCommentClicked(VideoItemEntity item, SuperPlayerView playerView, View v) {
        // Type 2 items open the collection screen with only the id. Every other type opens the
        // detail screen with the current position and comments set to true.
        if (item.type == 2) {
            Intent intent = new Intent(getContext(), VideoCollectionActivity.class);
            intent.putExtra("vid", item.vid + "");
            getContext().startActivity(intent);
        } else {
            Intent intent = new Intent(getContext(), VideoDetailsActivity.class);
            intent.putExtra("vid", item.vid + "");
            intent.putExtra("currentDuration", playerView.mWindowPlayer.currentDuration);
            intent.putExtra("comments", true);
            getContext().startActivity(intent);
        }
    }


    @Override
    protected void convert(@NonNull BaseViewHolder baseViewHolder, VideoItemEntity videoItemEntity) {
        ItemVideoListBinding binding = DataBindingUtil.bind(baseViewHolder.itemView);
        binding.commentsText.setText(videoItemEntity.comments + "");
        binding.titleText.setText(videoItemEntity.title);
        ImageLoader.load(getContext(), R.drawable.ps_image_placeholder, binding.coverImage, videoItemEntity.cover_url);
        binding.playInfoText.setText(videoItemEntity.author + "" + StringUtils.formatCount(videoItemEntity.playtimes) + " " + getContext().getString(R.string.play_num));
        binding.durationText.setText(DurationFormatter.format(videoItemEntity.vid_length));
        binding.publishTimeText.setText(videoItemEntity.publish_time);

        // A new HomeMarkAdapter and layout manager are created on every bind. A null or empty
        // label list hides the strip with GONE.
        if (videoItemEntity.lables_lists != null && videoItemEntity.lables_lists.size() > 0) {
            binding.markRecycler.setVisibility(View.VISIBLE);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(baseViewHolder.itemView.getContext());
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            binding.markRecycler.setLayoutManager(linearLayoutManager);
            BaseQuickAdapter markAdapter = new HomeMarkAdapter();
            binding.markRecycler.setAdapter(markAdapter);
            markAdapter.setNewData(videoItemEntity.lables_lists);
            markAdapter.setOnItemClickListener((adapter, view, position) -> onMarkClicked(videoItemEntity, adapter, view, position));
        } else {
            binding.markRecycler.setVisibility(View.GONE);
        }

        if (!playerEnabled) {
            binding.playerView.setVisibility(View.VISIBLE);
            binding.playerView.mWindowPlayer.setVideoCover(videoItemEntity.cover_url);
            // The index is the entity's position in the data list, found by lookup.
            binding.playerView.setIndex(getItemPosition(videoItemEntity));

            // The mute state comes from the entity, so the player and the volume icon agree after
            // the row is recycled.
            if (videoItemEntity.volumeIsOpen) {
                binding.playerView.mSuperPlayer.setMute(false);
                binding.volumeButton.setImageResource(R.mipmap.icon_volume_on);
            } else {
                binding.playerView.mSuperPlayer.setMute(true);
                binding.volumeButton.setImageResource(R.mipmap.icon_volume_off);
            }

            // Hides the player's own duration, bottom bar and full-screen button, leaving only the
            // feed row's own controls.
            binding.playerView.mWindowPlayer.mTvDuration.setVisibility(View.GONE);
            binding.playerView.mWindowPlayer.mLayoutBottom.setVisibility(View.GONE);
            binding.playerView.mWindowPlayer.mIvFullScreen.setVisibility(View.GONE);
            binding.playIconView.setVisibility(View.GONE);
            binding.moreButton.setVisibility(View.VISIBLE);
            binding.durationText.setVisibility(View.GONE);
            binding.overlayText.setTextColor(
                    ContextCompat.getColor(baseViewHolder.itemView.getContext(), R.color.white)
            );
            binding.overlayText.setShadowLayer(1f, 1f, 1f, ContextCompat.getColor(baseViewHolder.itemView.getContext(), R.color.black));
            binding.overlayText.setPadding(0, 0, 0, DensityUtils.dpToPx(baseViewHolder.itemView.getContext(), 25));
            // Type 1 shows the player and volume button and makes the cover INVISIBLE, so it still
            // takes its space. Other types show the cover and make the player INVISIBLE rather
            // than GONE.
            if (videoItemEntity.type == 1) {
                binding.volumeButton.setVisibility(View.VISIBLE);
                binding.playerView.setVisibility(View.VISIBLE);
                binding.coverImage.setVisibility(View.INVISIBLE);
            } else {
                binding.volumeButton.setVisibility(View.GONE);
                binding.playerView.setVisibility(View.INVISIBLE);
                binding.coverImage.setVisibility(View.VISIBLE);
            }
            binding.playerView.disableGesture(true);
            bindActions(videoItemEntity, binding.volumeButton, binding.moreButton, binding.playerView, binding.commentsText);
            // The player's start/resume image is routed to onPlayClicked, so play requests reach
            // the listener.
            binding.playerView.mWindowPlayer.mImageStartAndResume.setOnClickListener(view -> onPlayClicked(baseViewHolder, view));

            //处理视频比例
            int screenWidth = ScreenUtils.getScreenWidth(activity);
            ViewGroup.LayoutParams layoutParams = binding.playerView.getLayoutParams();
            layoutParams.width = screenWidth;
            // The player height is 0.56 of the width cast to int, while the cover uses integer
            // 9/16. On a 1080 px screen that makes the player 604 px high and the cover 607 px.
            layoutParams.height = (int) (screenWidth * 0.56);
            binding.playerView.setLayoutParams(layoutParams);
            ViewGroup.LayoutParams layoutParams2 = binding.coverImage.getLayoutParams();
            layoutParams2.width = screenWidth;
            layoutParams2.height = screenWidth * 9 / 16;
            binding.coverImage.setLayoutParams(layoutParams2);
        }

        // The avatar loads whether or not the player block ran.
        ImageLoader.load(getContext(), binding.authorAvatar, videoItemEntity.author_avatar);
    }

    /**
     * 视频操作监听接口
     */
    public interface VideoActionListener {
        /**
         * position is the holder's position at the time of the click.
         */
        void onPlayRequested(int position);
        /**
         * position is the entity's index in the data list.
         */
        void showMoreDialog(VideoItemEntity item, int position);
    }

// 设置监听器方法
    public void setOnViewClickListener(VideoActionListener listener) {
        // Passing null turns off the play and more-menu callbacks.
        this.listener = listener;
    }
}
