/*
 * Loads images into ImageView through Glide, using one shared instance. The public overloads all
 * funnel into a private method that picks a disk cache strategy, handles null views, destroyed
 * activities and empty addresses, and turns DisplayImageOptions into Glide RequestOptions.
 * Placeholder, error image and shape are applied only for the options that are set.
 */
package com.gardenor.basiclib.imageloader;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

/**
 * 图片加载（Glide 实现）。空地址直接显示 showImageForEmptyUri 的图。
 */
public class ImageLoader {

    private static final ImageLoader INSTANCE = new ImageLoader();

    public static ImageLoader getInstance() {
        return INSTANCE;
    }

    public void displayImage(String url, ImageView imageView) {
        // With no options the load uses only the automatic disk cache and Glide's own defaults.
        displayImage(url, imageView, null);
    }

    public void displayImage(String url, ImageView imageView, DisplayImageOptions options, boolean cacheOnDisk) {
        // cacheOnDisk false maps to DiskCacheStrategy.NONE, so the image is neither read from nor
        // written to the disk cache.
        displayImage(url, imageView, options, cacheOnDisk ? DiskCacheStrategy.AUTOMATIC : DiskCacheStrategy.NONE);
    }

    public void displayImage(String url, ImageView imageView, DisplayImageOptions options) {
        displayImage(url, imageView, options, DiskCacheStrategy.AUTOMATIC);
    }

    /**
     * 显示应用自己的图片资源（同样可以圆角、圆形）
     */
    public void displayImage(int resId, ImageView imageView, DisplayImageOptions options) {
        if (imageView == null) {
            return;
        }
        displayImage("android.resource://" + imageView.getContext().getPackageName() + "/" + resId, imageView, options);
    }

    private void displayImage(String url, ImageView imageView, DisplayImageOptions options, DiskCacheStrategy disk) {
        if (imageView == null) {
            return;
        }
        Context context = imageView.getContext();
        // Glide rejects loads for a destroyed activity, so the call returns here without touching
        // the view.
        if (context instanceof Activity && ((Activity) context).isDestroyed()) {
            return;
        }
        if (TextUtils.isEmpty(url)) {
            // Cancels any earlier request on this view first, so a load still running cannot later
            // replace the empty-address image.
            Glide.with(imageView).clear(imageView);
            if (options != null && options.imageForEmptyUri != 0) {
                imageView.setImageResource(options.imageForEmptyUri);
            } else {
                imageView.setImageDrawable(null);
            }
            return;
        }
        RequestOptions ro = new RequestOptions().diskCacheStrategy(disk);
        if (options != null) {
            if (options.imageOnLoading != 0) {
                ro = ro.placeholder(options.imageOnLoading);
            }
            if (options.imageOnFail != 0) {
                ro = ro.error(options.imageOnFail);
            }
            if (options.circle) {
                // Circle cropping wins over cornerRadius when both are set.
                ro = ro.transform(new CircleCrop());
            } else if (options.cornerRadius > 0) {
                ro = ro.transform(new RoundedCorners(options.cornerRadius));
            }
            // Inverted because Glide's flag says to skip the cache, while the option says to use
            // it.
            ro = ro.skipMemoryCache(!options.cacheInMemory);
        }
        RequestBuilder<android.graphics.drawable.Drawable> rb = Glide.with(imageView).load(url).apply(ro);
        rb.into(imageView);
    }
}
