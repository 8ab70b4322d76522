/*
 * Serializable share payload for a page; bitmap is transient, so a deserialized copy has a null
 * bitmap and it must be set again.
 */
package com.gardenor.basiclib.share;

import android.graphics.Bitmap;

import java.io.Serializable;

/**
 * 分享内容（公开课直播间分享）
 */
public class ShareContent implements Serializable {
    public String id;
    public String title;
    public String momentsTitle; // 分享到朋友圈用的标题
    public String content;
    public String imageUrl;
    public String url;
    public int type; // 0 网页
    public transient Bitmap bitmap; // 分享图标（不随对象序列化）
}
