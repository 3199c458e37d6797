/*
 * Stand-in for the Tencent SuperPlayer module (com.tencent.liteav.demo.superplayer; the host
 * player SDK it wraps is not served): the player view. It plays nothing. It keeps the model, the
 * position, duration and speed (in its TXVodPlayer), the play state and the display mode as they
 * are set, and calls the listener and callback that follow from each call. Player events are
 * posted to the main thread, as the real player delivers them later than the call.
 */
package com.tencent.liteav.demo.superplayer;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.tencent.liteav.demo.superplayer.model.ISuperPlayerListener;
import com.tencent.liteav.demo.superplayer.model.SuperPlayer;
import com.tencent.liteav.demo.superplayer.ui.player.FullScreenPlayer;
import com.tencent.liteav.demo.superplayer.ui.player.WindowPlayer;
import com.tencent.rtmp.TXVodPlayer;

public class SuperPlayerView extends FrameLayout {
    // TXLiveConstants event codes
    private static final int PLAY_EVT_PLAY_BEGIN = 2004;
    private static final int PLAY_EVT_PLAY_PROGRESS = 2005;
    private static final int PLAY_EVT_PLAY_END = 2006;
    private static final int PLAY_ACTION_MANUAL_PLAY = 1;

    public SuperPlayer mSuperPlayer;
    public WindowPlayer mWindowPlayer;
    public FullScreenPlayer mFullScreenPlayer;
    /** Set when the user paused with the play button, cleared when the user resumes with it. */
    public boolean isClickPause;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private TXVodPlayer vodPlayer;
    private SuperPlayerModel model;
    private SuperPlayerDef.PlayerState playerState = SuperPlayerDef.PlayerState.END;
    private SuperPlayerDef.PlayerMode playerMode = SuperPlayerDef.PlayerMode.WINDOW;
    private ISuperPlayerListener superPlayerListener;
    private OnSuperPlayerViewCallback playerViewCallback;
    private double startTime;
    private int index;
    private boolean gestureDisabled;
    /** Bumped when the media changes or the player is let go; events posted before are dropped. */
    private int session;

    public SuperPlayerView(Context context) {
        super(context);
        init(context);
    }

    public SuperPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public SuperPlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        vodPlayer = new TXVodPlayer(context);
        mSuperPlayer = new Player();
        mWindowPlayer = new WindowPlayer(this);
        mFullScreenPlayer = new FullScreenPlayer(this);
        addView(mWindowPlayer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(mFullScreenPlayer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mFullScreenPlayer.setVisibility(View.GONE);
    }

    public void playWithModel(SuperPlayerModel model) {
        session++;
        this.model = model;
        mWindowPlayer.setVideoCover(model.coverPictureUrl);
        boolean autoPlay = model.playAction != PLAY_ACTION_MANUAL_PLAY;
        vodPlayer.setAutoPlay(autoPlay);
        vodPlayer.setStartTime((float) startTime);
        vodPlayer.startVodPlay(model.url);
        if (autoPlay) {
            playerState = SuperPlayerDef.PlayerState.PLAYING;
            mWindowPlayer.toggleCoverView(false);
            postEvent(() -> {
                if (superPlayerListener != null) {
                    superPlayerListener.onVodPlayEvent(vodPlayer, PLAY_EVT_PLAY_BEGIN, new Bundle());
                }
                if (playerViewCallback != null) {
                    playerViewCallback.onPlaying();
                }
            });
            postProgress();
        } else {
            playerState = SuperPlayerDef.PlayerState.PAUSE;
        }
    }

    public void onPause() {
        if (playerState != SuperPlayerDef.PlayerState.PLAYING) {
            return;
        }
        vodPlayer.pause();
        playerState = SuperPlayerDef.PlayerState.PAUSE;
        postEvent(() -> {
            if (playerViewCallback != null) {
                playerViewCallback.onPlayPause();
            }
        });
    }

    public void onResume() {
        if (model == null || playerState != SuperPlayerDef.PlayerState.PAUSE) {
            return;
        }
        vodPlayer.resume();
        playerState = SuperPlayerDef.PlayerState.PLAYING;
        mWindowPlayer.toggleCoverView(false);
        postEvent(() -> {
            if (playerViewCallback != null) {
                playerViewCallback.onPlaying();
            }
        });
    }

    /** Drops player events not yet delivered; the view can play again afterwards. */
    public void release() {
        session++;
    }

    /** Stops and forgets the media; no callback follows. */
    public void resetPlayer() {
        session++;
        vodPlayer.stopPlay(true);
        playerState = SuperPlayerDef.PlayerState.END;
        model = null;
        startTime = 0;
    }

    /** Stops the media when the view is handed to another item; no callback follows. */
    public void switchStop() {
        session++;
        vodPlayer.stopPlay(true);
        playerState = SuperPlayerDef.PlayerState.END;
    }

    public SuperPlayerDef.PlayerState getPlayerState() {
        return playerState;
    }

    public SuperPlayerDef.PlayerMode getPlayerMode() {
        return playerMode;
    }

    public void switchPlayMode(SuperPlayerDef.PlayerMode mode) {
        handleSwitchPlayMode(mode);
    }

    /**
     * Shows the player for the mode and tells the callback when full screen or the float window
     * starts, or full screen ends.
     */
    public void handleSwitchPlayMode(SuperPlayerDef.PlayerMode mode) {
        if (mode == playerMode) {
            return;
        }
        SuperPlayerDef.PlayerMode oldMode = playerMode;
        playerMode = mode;
        mWindowPlayer.setVisibility(mode == SuperPlayerDef.PlayerMode.WINDOW ? View.VISIBLE : View.GONE);
        mFullScreenPlayer.setVisibility(mode == SuperPlayerDef.PlayerMode.FULLSCREEN ? View.VISIBLE : View.GONE);
        if (playerViewCallback == null) {
            return;
        }
        if (oldMode == SuperPlayerDef.PlayerMode.FULLSCREEN) {
            playerViewCallback.onStopFullScreenPlay();
        }
        if (mode == SuperPlayerDef.PlayerMode.FULLSCREEN) {
            playerViewCallback.onStartFullScreenPlay();
        } else if (mode == SuperPlayerDef.PlayerMode.FLOAT) {
            playerViewCallback.onStartFloatWindowPlay();
        }
    }

    public void setSuperPlayerListener(ISuperPlayerListener listener) {
        this.superPlayerListener = listener;
    }

    public void setPlayerViewCallback(OnSuperPlayerViewCallback callback) {
        this.playerViewCallback = callback;
    }

    /** Start position, in seconds, of the next playWithModel. */
    public void setStartTime(double startTime) {
        this.startTime = startTime;
    }

    public void setSpeed(float speed) {
        vodPlayer.setRate(speed);
    }

    /** Position of this player's item in its list. */
    public void setIndex(int index) {
        this.index = index;
    }

    public void disableGesture(boolean disable) {
        this.gestureDisabled = disable;
    }

    public void showBrokenNetworkCover(boolean isWindow, String coverUrl, boolean show) {
        if (isWindow) {
            mWindowPlayer.toggleBrokenCoverView(show, coverUrl);
        }
    }

    public SuperPlayerModel getModel() {
        return model;
    }

    private void postEvent(Runnable event) {
        final int postedSession = session;
        handler.post(() -> {
            if (postedSession == session) {
                event.run();
            }
        });
    }

    private void postProgress() {
        final float current = vodPlayer.getCurrentPlaybackTime();
        final float duration = vodPlayer.getDuration();
        postEvent(() -> {
            if (superPlayerListener != null) {
                superPlayerListener.onVodPlayEvent(vodPlayer, PLAY_EVT_PLAY_PROGRESS, new Bundle());
            }
            mWindowPlayer.updateProgress(current, duration);
        });
    }

    private void end(boolean mediaEnded) {
        vodPlayer.stopPlay(false);
        playerState = SuperPlayerDef.PlayerState.END;
        postEvent(() -> {
            if (mediaEnded && superPlayerListener != null) {
                superPlayerListener.onVodPlayEvent(vodPlayer, PLAY_EVT_PLAY_END, new Bundle());
            }
            if (playerViewCallback != null) {
                playerViewCallback.onPlayEnd();
            }
        });
    }

    private class Player implements SuperPlayer {
        @Override
        public void setMute(boolean mute) {
            vodPlayer.setMute(mute);
        }

        @Override
        public void stop() {
            if (playerState != SuperPlayerDef.PlayerState.END) {
                end(false);
            }
        }

        @Override
        public void setRate(float rate) {
            vodPlayer.setRate(rate);
        }

        /** A seek to the end of media of known length ends it. */
        @Override
        public void seek(int position) {
            if (model == null || playerState == SuperPlayerDef.PlayerState.END) {
                return;
            }
            vodPlayer.seek(position);
            postProgress();
            if (vodPlayer.getDuration() > 0 && vodPlayer.getCurrentPlaybackTime() >= vodPlayer.getDuration()) {
                end(true);
            }
        }
    }

    public interface OnSuperPlayerViewCallback {
        void onStartFullScreenPlay();

        void onStopFullScreenPlay();

        void onClickFloatCloseBtn();

        void onClickSmallReturnBtn();

        void onStartFloatWindowPlay();

        void onError(int code, String message);

        void onPlayPause();

        void onPlayEnd();

        void onPlaying();
    }
}
