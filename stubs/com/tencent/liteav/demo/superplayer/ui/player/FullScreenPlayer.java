/*
 * Stand-in for the Tencent SuperPlayer module (com.tencent.liteav.demo.superplayer; the host
 * player SDK it wraps is not served): the full-screen controls of SuperPlayerView. Plain views
 * that keep what is set on them: tip and next-video labels, captions, screen lock, speed, the
 * episode and node data, and the end-of-play recommendation list.
 */
package com.tencent.liteav.demo.superplayer.ui.player;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.lib_common.http.entity.VideoCaptions;
import com.example.lib_common.http.entity.VideoDetailEntity;
import com.google.gson.Gson;
import com.tencent.liteav.demo.superplayer.SuperPlayerDef;
import com.tencent.liteav.demo.superplayer.SuperPlayerView;
import com.tencent.liteav.demo.superplayer.model.entity.RecommendEntity;
import com.tencent.liteav.demo.superplayer.model.entity.RecommendListEntity;

import java.util.ArrayList;
import java.util.List;

public class FullScreenPlayer extends FrameLayout {
    public TextView tvEncyclopedias;
    public TextView tvNextVideo;
    public LinearLayout layoutRecommend;
    public boolean mLockScreen;

    private final ImageView captionsButton;
    private final TextView captionsView;
    private final View viewBg;
    private OnFullViewClickListener onFullViewClickListener;
    private String videoSpeed = "1.0x";
    private int listSpeed;
    private List<VideoCaptions> captionsData = new ArrayList<>();
    private int captionsType;
    private String anthologyJson;
    private String videoId;
    private List<VideoDetailEntity.VideoNodesModel> nodes = new ArrayList<>();

    public FullScreenPlayer(SuperPlayerView playerView) {
        super(playerView.getContext());
        Context context = getContext();
        RelativeLayout content = new RelativeLayout(context);
        addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        viewBg = new View(context);
        viewBg.setBackgroundColor(0x99000000);
        viewBg.setVisibility(View.GONE);
        viewBg.setOnClickListener(v -> {
            showViewBg(false);
            if (onFullViewClickListener != null) {
                onFullViewClickListener.fullScreenHideLabel();
            }
        });
        content.addView(viewBg, new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        ImageView back = new ImageView(context);
        back.setImageResource(android.R.drawable.ic_menu_revert);
        back.setOnClickListener(v -> playerView.switchPlayMode(SuperPlayerDef.PlayerMode.WINDOW));
        content.addView(back, new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        ImageView lock = new ImageView(context);
        lock.setImageResource(android.R.drawable.ic_lock_lock);
        lock.setOnClickListener(v -> mLockScreen = !mLockScreen);
        RelativeLayout.LayoutParams lockParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lockParams.addRule(RelativeLayout.CENTER_VERTICAL);
        content.addView(lock, lockParams);

        captionsButton = new ImageView(context);
        captionsButton.setVisibility(View.GONE);
        captionsButton.setOnClickListener(v -> {
            if (onFullViewClickListener != null) {
                onFullViewClickListener.clickCaptions();
            }
        });
        RelativeLayout.LayoutParams captionsButtonParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        captionsButtonParams.addRule(RelativeLayout.ALIGN_PARENT_END);
        content.addView(captionsButton, captionsButtonParams);

        captionsView = new TextView(context);
        captionsView.setVisibility(View.GONE);
        RelativeLayout.LayoutParams captionsParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        captionsParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        captionsParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        content.addView(captionsView, captionsParams);

        tvEncyclopedias = new TextView(context);
        tvEncyclopedias.setVisibility(View.GONE);
        content.addView(tvEncyclopedias, new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        tvNextVideo = new TextView(context);
        tvNextVideo.setVisibility(View.GONE);
        RelativeLayout.LayoutParams nextParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        nextParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        content.addView(tvNextVideo, nextParams);

        layoutRecommend = new LinearLayout(context);
        layoutRecommend.setOrientation(LinearLayout.VERTICAL);
        layoutRecommend.setVisibility(View.GONE);
        RelativeLayout.LayoutParams recommendParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        recommendParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        content.addView(layoutRecommend, recommendParams);
    }

    public void setOnFullViewClickListener(OnFullViewClickListener listener) {
        this.onFullViewClickListener = listener;
    }

    public void cancelScreenLock() {
        mLockScreen = false;
    }

    public void showViewBg(boolean show) {
        viewBg.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /** Label of the current speed, e.g. "1.0x". */
    public void setVideoSpeed(String speed) {
        this.videoSpeed = speed;
    }

    /** Position of the current speed in the speed list. */
    public void setListSpeed(int position) {
        this.listSpeed = position;
    }

    /** Shows or hides the captions button. */
    public void setCaptionsShow(boolean show) {
        captionsButton.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /** Shows or hides the caption text. */
    public void setCaptionsShow1(boolean show) {
        captionsView.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public void setFullCaptions(String captions) {
        captionsView.setText(captions);
        captionsView.setVisibility(View.VISIBLE);
    }

    public void setCaptionsData(List<VideoCaptions> captions, int type) {
        this.captionsData = captions;
        this.captionsType = type;
    }

    /** Episodes of the series as JSON, and the vid now playing. */
    public void setAnthologyData(String anthologyJson, String videoId) {
        this.anthologyJson = anthologyJson;
        this.videoId = videoId;
    }

    public void setNodesData(List<VideoDetailEntity.VideoNodesModel> nodes) {
        this.nodes = nodes;
    }

    /**
     * Lists the recommended videos (JSON of an object with a "list" of videos); a tap on one asks
     * the listener to play it.
     */
    public void setPlayEndView(String recommendJson) {
        layoutRecommend.removeAllViews();
        RecommendEntity recommend = new Gson().fromJson(recommendJson, RecommendEntity.class);
        if (recommend == null || recommend.list == null) {
            return;
        }
        for (RecommendListEntity item : recommend.list) {
            TextView itemView = new TextView(getContext());
            itemView.setText(item.title);
            itemView.setOnClickListener(v -> {
                if (onFullViewClickListener != null) {
                    onFullViewClickListener.fullNowPlay(item.vid + "", item.type);
                }
            });
            layoutRecommend.addView(itemView);
        }
    }

    public interface OnFullViewClickListener {
        void fullNowPlay(String vid, int type);

        void fullScreenHideLabel();

        void speedSelected(int position, String speed);

        void clickCaptions();
    }
}
