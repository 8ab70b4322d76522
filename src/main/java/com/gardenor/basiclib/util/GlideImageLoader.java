/*
 * Loads images into ImageViews with Glide, first passing URLs through WebViewLoader.processUrl.
 * URLs ending in .gif after processing are requested as animated GIFs; others load as ordinary
 * images, where an errorResId of -1 means no placeholder or error drawable. loadImage supplies a
 * default course drawable as the fallback, and loadRoundedImage adds centre-cropping with rounded
 * corners or falls back to the plain path when the radius is not positive.
 */
package com.gardenor.basiclib.util;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

import resources.R;

/***
 * Description: 图片加载类
 *
 */
public class GlideImageLoader {

    public static void loadResImage(Context context, int resId, ImageView imageView) {
        try {
            // Decodes the resource as a GIF; an exception thrown while building the request is
            // printed and swallowed.
            Glide.with(context).asGif().load(resId).into(imageView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 从网络图片Cdn处理并且加载
     *
     * @param context
     * @param imgUrl
     * @param imageView
     */
    public static void loadImage(Context context, String imgUrl, ImageView imageView) {
        loadImageWithError(context, imgUrl, imageView, R.drawable.course_intro_default);
    }

    /**
     * 图片CDN处理方式  错误的占位图
     *
     * @param context
     * @param imgUrl
     * @param imageView
     */
    public static void loadImageWithError(Context context, String imgUrl, ImageView imageView, int errorResId) {
        // Only null is rejected here; an empty string still goes on to processUrl.
        if (imgUrl == null) {
            return;
        }
        String imgCdnUr = WebViewLoader.processUrl(imgUrl);
        //如果是gif这一块必须要单独出来单独算
        if (imgCdnUr.endsWith(".gif")) {
            // The GIF branch ignores errorResId, so GIFs get no placeholder or error image.
            Glide.with(context)
                    .asGif()
                    .load(imgCdnUr)
                    .into(imageView);
        } else {
            // -1 is the sentinel for no fallback drawable; any other id serves as both placeholder
            // and error image.
            if (errorResId == -1) {
                Glide.with(context)
                        .load(imgCdnUr)
                        .into(imageView);
            } else {
                Glide.with(context).load(imgCdnUr).placeholder(errorResId).error(errorResId).into(imageView);
            }
        }
    }

    /**
     * 加载圆角图片
     *
     * @param context
     * @param imgUrl
     * @param imageView
     * @param errorResId
     */
    public static void loadRoundedImage(Context context, String imgUrl, ImageView imageView, int errorResId, int roundingRadiu) {
        // Unlike loadImageWithError, empty strings are rejected as well as null.
        if (TextUtils.isEmpty(imgUrl)) {
            return;
        }
        // A radius of zero or less skips the transform and delegates to the plain loader with the
        // same error drawable.
        if (roundingRadiu <= 0) {
            loadImageWithError(context, imgUrl, imageView, errorResId);
            return;
        }
        String imgCdnUr = WebViewLoader.processUrl(imgUrl);
        RequestOptions requestOptions = new RequestOptions().centerCrop()
                .transform(new RoundedCorners(roundingRadiu));
        if (imgCdnUr.endsWith(".gif")) {
            Glide.with(context)
                    .asGif()
                    .load(imgCdnUr)
                    .apply(requestOptions)
                    .into(imageView);
        } else {
            if (errorResId == -1) {
                Glide.with(context)
                        .load(imgCdnUr)
                        .apply(requestOptions)
                        .into(imageView);
            } else {
                // Here errorResId is only the error drawable; no placeholder is set, unlike the
                // non-rounded path.
                Glide.with(context)
                        .load(imgCdnUr)
                        .apply(requestOptions)
                        .error(errorResId)
                        .into(imageView);
            }
        }
    }

}
