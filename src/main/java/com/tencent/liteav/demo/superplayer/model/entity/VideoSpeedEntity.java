package com.tencent.liteav.demo.superplayer.model.entity;

/**
 * Pairs a speed label string with a flag for whether that entry is currently selected.
 */
public class VideoSpeedEntity {
    public String speed;
    public boolean isSelected;
}
