/*
 * Builds image-loader display options in one call: the single default resource passed in is used
 * for the loading, empty-address and failed states, and cornerRadiusPx is in pixels.
 */
package com.gardenor.kid.biz.coursedetail.exercises.utils;

import com.gardenor.basiclib.imageloader.DisplayImageOptions;

/**
 * 头像等图片的显示选项：加载中、地址为空和加载失败都显示同一张默认图，并按给定半径切圆角
 */
public final class ImageOptionsFactory {
    /**
     * Private constructor, because the class holds only the static factory method.
     */
    private ImageOptionsFactory() {
    }

    public static DisplayImageOptions create(int defaultResId, int cornerRadiusPx) {
        return new DisplayImageOptions.Builder()
                .showImageOnLoading(defaultResId)
                .showImageForEmptyUri(defaultResId)
                .showImageOnFail(defaultResId)
                .showCornerRadius(cornerRadiusPx)
                .build();
    }
}
