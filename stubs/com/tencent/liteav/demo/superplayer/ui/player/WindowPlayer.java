/*
 * Stand-in for the Tencent SuperPlayer module (com.tencent.liteav.demo.superplayer; the host
 * player SDK it wraps is not served): the window-mode controls of SuperPlayerView. Plain views
 * that keep what is set on them: cover, play button, bottom bar with progress and duration,
 * captions, more and full-screen buttons, and the end card that offers the next video.
 */
package com.tencent.liteav.demo.superplayer.ui.player;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.example.lib_common.http.entity.VideoDetailEntity;
import com.tencent.liteav.demo.superplayer.SuperPlayerDef;
import com.tencent.liteav.demo.superplayer.SuperPlayerView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class WindowPlayer extends FrameLayout {
    public RelativeLayout rlWindow;
    public ImageView mImageCover;
    public ImageView mImageStartAndResume;
    public LinearLayout mLayoutBottom;
    public TextView mTvDuration;
    public ImageView mIvCaptions;
    public ImageView mIvFullScreen;
    public ImageView ivMore;
    public LinearLayout recommendLayout;
    /** Last reported playback position, in seconds. */
    public long currentDuration;

    private final SuperPlayerView playerView;
    private final SeekBar seekBar;
    private final TextView captionsView;
    private final View brokenCoverView;
    private final View viewBg;
    private final TextView recommendTitle;
    private OnViewClickListener onViewClickListener;
    private String coverUrl;
    private int type;
    private List<VideoDetailEntity.VideoNodesModel> nodes = new ArrayList<>();
    private String endVid;
    private int endType;

    public WindowPlayer(SuperPlayerView playerView) {
        super(playerView.getContext());
        this.playerView = playerView;
        Context context = getContext();

        rlWindow = new RelativeLayout(context);
        addView(rlWindow, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        mImageCover = new ImageView(context);
        mImageCover.setScaleType(ImageView.ScaleType.CENTER_CROP);
        rlWindow.addView(mImageCover, new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        brokenCoverView = new View(context);
        brokenCoverView.setVisibility(View.GONE);
        rlWindow.addView(brokenCoverView, new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        captionsView = new TextView(context);
        captionsView.setVisibility(View.GONE);
        RelativeLayout.LayoutParams captionsParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        captionsParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        captionsParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        rlWindow.addView(captionsView, captionsParams);

        mImageStartAndResume = new ImageView(context);
        mImageStartAndResume.setImageResource(android.R.drawable.ic_media_play);
        mImageStartAndResume.setOnClickListener(v -> togglePlayState());
        RelativeLayout.LayoutParams startParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        startParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        rlWindow.addView(mImageStartAndResume, startParams);

        ivMore = new ImageView(context);
        ivMore.setImageResource(android.R.drawable.ic_menu_more);
        ivMore.setOnClickListener(v -> {
            if (onViewClickListener != null) {
                onViewClickListener.more();
            }
        });
        RelativeLayout.LayoutParams moreParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        moreParams.addRule(RelativeLayout.ALIGN_PARENT_END);
        rlWindow.addView(ivMore, moreParams);

        mLayoutBottom = new LinearLayout(context);
        mLayoutBottom.setGravity(Gravity.CENTER_VERTICAL);
        seekBar = new SeekBar(context);
        mLayoutBottom.addView(seekBar, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        mTvDuration = new TextView(context);
        mLayoutBottom.addView(mTvDuration);
        mIvCaptions = new ImageView(context);
        mIvCaptions.setVisibility(View.GONE);
        mLayoutBottom.addView(mIvCaptions);
        mIvFullScreen = new ImageView(context);
        mIvFullScreen.setImageResource(android.R.drawable.ic_menu_crop);
        mIvFullScreen.setOnClickListener(v -> playerView.switchPlayMode(SuperPlayerDef.PlayerMode.FULLSCREEN));
        mLayoutBottom.addView(mIvFullScreen);
        RelativeLayout.LayoutParams bottomParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        bottomParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        rlWindow.addView(mLayoutBottom, bottomParams);

        viewBg = new View(context);
        viewBg.setBackgroundColor(0x99000000);
        viewBg.setVisibility(View.GONE);
        viewBg.setOnClickListener(v -> {
            showViewBg(false);
            if (onViewClickListener != null) {
                onViewClickListener.hideLabel();
            }
        });
        rlWindow.addView(viewBg, new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        recommendLayout = new LinearLayout(context);
        recommendLayout.setGravity(Gravity.CENTER);
        recommendLayout.setVisibility(View.GONE);
        recommendTitle = new TextView(context);
        recommendLayout.addView(recommendTitle);
        recommendLayout.setOnClickListener(v -> {
            if (onViewClickListener != null && endVid != null) {
                onViewClickListener.nowPlay(endVid, endType);
            }
        });
        rlWindow.addView(recommendLayout, new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setOnViewClickListener(OnViewClickListener listener) {
        this.onViewClickListener = listener;
    }

    /** The play button: pauses playing media, otherwise resumes it (or plays ended media again). */
    public void togglePlayState() {
        SuperPlayerDef.PlayerState state = playerView.getPlayerState();
        if (state == SuperPlayerDef.PlayerState.PLAYING) {
            playerView.onPause();
            playerView.isClickPause = true;
            mImageStartAndResume.setImageResource(android.R.drawable.ic_media_play);
            return;
        }
        playerView.isClickPause = false;
        if (state == SuperPlayerDef.PlayerState.PAUSE) {
            playerView.onResume();
        } else if (playerView.getModel() != null) {
            playerView.setStartTime(0);
            playerView.playWithModel(playerView.getModel());
        }
        mImageStartAndResume.setImageResource(android.R.drawable.ic_media_pause);
    }

    public void setVideoCover(String coverUrl) {
        this.coverUrl = coverUrl;
        toggleCoverView(true);
    }

    public void toggleCoverView(boolean show) {
        mImageCover.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public void toggleBrokenCoverView(boolean show, String coverUrl) {
        this.coverUrl = coverUrl;
        brokenCoverView.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public void showViewBg(boolean show) {
        viewBg.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /** Display type of this player; 1 is the inline list player. */
    public void setType(int type) {
        this.type = type;
    }

    /** Total length, in seconds, shown as mm:ss. */
    public void setDuration(int seconds) {
        mTvDuration.setText(String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60));
    }

    public void setSeekBar(float current, float duration) {
        seekBar.setMax((int) duration);
        seekBar.setProgress((int) current);
    }

    public void setWindowCaptions(String captions) {
        captionsView.setText(captions);
        captionsView.setVisibility(View.VISIBLE);
    }

    public void setWindowCaptionsShowState(boolean show) {
        captionsView.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public void setNodesData(List<VideoDetailEntity.VideoNodesModel> nodes) {
        this.nodes = nodes;
    }

    /** Fills the end card; a tap on it asks the listener to play vid. */
    public void setPlayEndView(String title, String coverUrl, String vid, int type) {
        recommendTitle.setText(title);
        this.endVid = vid;
        this.endType = type;
    }

    /** Called by SuperPlayerView for each progress report of the player. */
    public void updateProgress(float current, float duration) {
        currentDuration = (long) current;
        setSeekBar(current, duration);
        if (onViewClickListener != null) {
            onViewClickListener.showLabel(currentDuration);
            onViewClickListener.recordVideoPlayTime(currentDuration);
        }
    }

    public interface OnViewClickListener {
        void more();

        void nowPlay(String vid, int type);

        void hideLabel();

        /** Playback reached currentDuration seconds. */
        void showLabel(long currentDuration);

        void recordVideoPlayTime(long currentDuration);
    }
}
