package com.gardenor.basiclib.ushare;

import android.graphics.Bitmap;

/**
 * 分享内容
 */
public class ShareContent {
    /**
     * 0 网页，2 大图，10 微信小程序
     */
    public int type;
    /** 分享对象的 id（帖子等） */
    public String id;
    public String title;
    public String description;
    public String url;
    public String imageUrl;
    public Bitmap thumb;
    /**
     * 小程序原始 id 和页面路径
     */
    public String miniProgramId;
    public String miniProgramPath;
}
