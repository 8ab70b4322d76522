package com.gardenor.ac.aiclass.model;

import com.gardenor.ac.aiclass.bean.VideoBounds;

/**
 * 要播放的视频：type 为 "teaVideo" 时是老师视频，其余是教具视频，放在 bounds 指定的位置
 */
public class VideoItem {
    public String type;
    public VideoBounds bounds;
}
