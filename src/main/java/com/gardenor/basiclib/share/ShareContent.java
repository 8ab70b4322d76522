package com.gardenor.basiclib.share;

import java.io.Serializable;

/**
 * 分享内容（公开课直播间分享）
 */
public class ShareContent implements Serializable {
    public String id;
    public String title;
    public String content;
    public String imageUrl;
    public String url;
}
