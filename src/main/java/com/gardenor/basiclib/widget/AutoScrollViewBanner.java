package com.gardenor.basiclib.widget;

import android.content.Context;
import android.widget.RelativeLayout;

/**
 * 自动轮播的广告位
 */
public class AutoScrollViewBanner extends RelativeLayout {

    public AutoScrollViewBanner(Context context) {
        super(context);
    }

    /**
     * 轮播的一项：标题、内容、图标、图片地址、跳转地址和类型
     */
    public interface BannerItem {
        String getContent();

        String getTitle();

        String getIcon();

        String getUrl();

        String getJumpUri();

        int getBannerType();
    }
}
