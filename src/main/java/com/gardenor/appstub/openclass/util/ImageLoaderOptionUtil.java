package com.gardenor.appstub.openclass.util;

import android.content.Context;

import com.gardenor.basiclib.imageloader.DisplayImageOptions;

import res.R;

/**
 * 公开课图片的加载选项
 */
public class ImageLoaderOptionUtil {

    /** Load-fail placeholder while loading, for an empty url and on failure; kept in memory. */
    public static DisplayImageOptions getCommonOption(Context context) {
        return new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.openclass_loadfail)
                .showImageForEmptyUri(R.drawable.openclass_loadfail)
                .showImageOnFail(R.drawable.openclass_loadfail)
                .cacheInMemory(true)
                .build();
    }
}
