/*
 * Stand-in for the Tencent SuperPlayer module (com.tencent.liteav.demo.superplayer; the host
 * player SDK it wraps is not served): the player event listener of SuperPlayerView.
 */
package com.tencent.liteav.demo.superplayer.model;

import android.os.Bundle;

import com.tencent.rtmp.TXVodPlayer;

public interface ISuperPlayerListener {
    void onVodPlayEvent(TXVodPlayer player, int event, Bundle param);

    void onVodNetStatus(TXVodPlayer player, Bundle status);

    void onLivePlayEvent(int event, Bundle param);

    void onLiveNetStatus(Bundle status);
}
