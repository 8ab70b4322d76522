/*
 * A list of downloadable videos, each given by a download address and the MD5 of its file.
 */
package com.gardenor.baseclass.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * acp H5题板视频列表（/classRoom/getAcpVideo）
 */
public class VideoListBean implements Serializable {
    public ArrayList<VideoBean> list;

    public static class VideoBean implements Serializable {
        public String origin_url; // 视频下载地址
        public String origin_md5; // 视频文件md5
    }
}
