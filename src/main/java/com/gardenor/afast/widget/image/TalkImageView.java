/*
 * A WebImageView under another name for older screens. setImageUri only forwards to setImageUrl
 * with the same arguments, so both names load images the same way.
 */
package com.gardenor.afast.widget.image;

import android.content.Context;
import android.util.AttributeSet;

import com.gardenor.basiclib.widget.image.WebImageView;

/**
 * 旧版页面里的网络图片控件，就是 WebImageView。
 */
public class TalkImageView extends WebImageView {

    public TalkImageView(Context context) {
        super(context);
    }

    public TalkImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** 加载 uri 指向的图片，加载中和失败时显示 defaultRes */
    public void setImageUri(String uri, int defaultRes) {
        setImageUrl(uri, defaultRes);
    }
}
