/*
 * Stand-in for the Tencent SuperPlayer module (com.tencent.liteav.demo.superplayer; the host
 * player SDK it wraps is not served): what SuperPlayerView.playWithModel plays.
 */
package com.tencent.liteav.demo.superplayer;

public class SuperPlayerModel {
    public String url = "";
    public String title = "";
    public String coverPictureUrl = "";
    /** 0 starts playing at once; 1 waits for the play button (or onResume). */
    public int playAction;
}
