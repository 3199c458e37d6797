/*
 * Stand-in for the Tencent LiteAV Player SDK (host SDK, not served): com.tencent.rtmp.TXVodPlayer.
 * It decodes and shows nothing. It keeps the URL, start time, position, duration, rate, mute and
 * playing flag that its caller sets, and reports them back.
 */
package com.tencent.rtmp;

import android.content.Context;

public class TXVodPlayer {
    /** Duration in seconds given to media started after it is set; 0 means unknown. */
    private static float mediaDurationForTest;

    private String url;
    private float startTime;
    private float position;
    private float duration;
    private float rate = 1f;
    private boolean mute;
    private boolean autoPlay = true;
    private boolean playing;

    public TXVodPlayer(Context context) {
    }

    /**
     * Test hook: no media is ever loaded, so its length is unknown (0) unless a test sets it
     * here. It applies to media started after the call.
     */
    public static void setMediaDurationForTest(float seconds) {
        mediaDurationForTest = seconds;
    }

    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
    }

    /** Start position, in seconds, of the next startVodPlay. */
    public void setStartTime(float startTime) {
        this.startTime = startTime;
    }

    public int startVodPlay(String url) {
        this.url = url;
        duration = mediaDurationForTest;
        position = 0;
        seek(startTime);
        startTime = 0;
        playing = autoPlay;
        return 0;
    }

    public void pause() {
        playing = false;
    }

    public void resume() {
        playing = url != null;
    }

    public int stopPlay(boolean clearLastFrame) {
        playing = false;
        return 0;
    }

    /** Positions are clamped to 0 and, once known, to the duration. */
    public void seek(float time) {
        position = Math.max(0, duration > 0 ? Math.min(time, duration) : time);
    }

    public void setRate(float rate) {
        this.rate = rate;
    }

    public void setMute(boolean mute) {
        this.mute = mute;
    }

    public float getCurrentPlaybackTime() {
        return position;
    }

    public float getDuration() {
        return duration;
    }

    public boolean isPlaying() {
        return playing;
    }
}
