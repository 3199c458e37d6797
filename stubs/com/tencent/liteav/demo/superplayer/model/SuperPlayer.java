/*
 * Stand-in for the Tencent SuperPlayer module (com.tencent.liteav.demo.superplayer; the host
 * player SDK it wraps is not served): the player behind SuperPlayerView.mSuperPlayer.
 */
package com.tencent.liteav.demo.superplayer.model;

public interface SuperPlayer {
    void setMute(boolean mute);

    /** Stops playback; the state becomes END. */
    void stop();

    void setRate(float rate);

    /** Moves to position, in seconds. */
    void seek(int position);
}
