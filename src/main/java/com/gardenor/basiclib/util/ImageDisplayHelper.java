package com.gardenor.basiclib.util;

import android.widget.ImageView;

import com.gardenor.basiclib.imageloader.DisplayImageOptions;
import com.gardenor.basiclib.imageloader.ImageLoader;

/**
 * Description: 图片加载（显示）工具方法
 *
 */
public class ImageDisplayHelper {

    /**
     * Fetched once when the class initialises and shared by every call; it is public and mutable,
     * so reassigning it changes all later displays.
     */
    public static ImageLoader imageLoader = ImageLoader.getInstance();

    public static void displayResImage(int imageId, ImageView into, DisplayImageOptions option) {
        imageLoader.displayImage("drawable://" + imageId, into, option);
    }

    /**
     * Uses placeHolder for the loading, empty-URI and failure states alike, with memory caching
     * on.
     */
    public static DisplayImageOptions buildLoadingOptions(int placeHolder) {
        return new DisplayImageOptions.Builder()
                .showImageOnLoading(placeHolder)
                //url 内容为空时加载的图片
                .showImageForEmptyUri(placeHolder)
                //加载图片失败时的图片
                .showImageOnFail(placeHolder)
                .cacheInMemory(true)
                .cacheInMemory(true)
                .build();
    }

    public static DisplayImageOptions buildOptions(int placeHolder) {
        return buildOptionsWithStates(placeHolder, placeHolder, placeHolder);
    }

    public static DisplayImageOptions buildOptionsWithStates(int loadingStateHolder,
                                                             int emptyStateHolder, int failStateHolder) {
        return new DisplayImageOptions.Builder()
                .showImageOnLoading(loadingStateHolder)
                .showImageForEmptyUri(emptyStateHolder)
                .showImageOnFail(failStateHolder)
                .cacheInMemory(true)
                .build();
    }

    public static DisplayImageOptions buildRoundedOptions(int placeHolder, int cornerRadius) {
        return buildRoundedOptionsWithStates(placeHolder, placeHolder, placeHolder, cornerRadius);
    }

    /**
     * cornerRadius goes to showCornerRadius, while emptyStateHolder and failStateHolder map to the
     * empty-URI and failure states.
     */
    public static DisplayImageOptions buildRoundedOptionsWithStates(int loadingStateHolder,
                                                                    int emptyStateHolder, int failStateHolder, int cornerRadius) {
        // loadingStateHolder 不使用
        return new DisplayImageOptions.Builder()
                .showImageForEmptyUri(emptyStateHolder)
                .showImageOnFail(failStateHolder)
                .cacheInMemory(true)
                .showCornerRadius(cornerRadius)
                .build();
    }

}
