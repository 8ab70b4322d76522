/*
 * Process-wide singleton that loads images with Picasso. The displayImage overloads funnel into
 * two workers, one for URL strings and one for drawable resource ids. Both size the image to the
 * view with fit() and pass DisplayImageOptions through initRequest, which maps placeholders, the
 * error image, corner rounding and the memory-cache switch onto the Picasso request. The loadImage
 * overloads deliver bitmaps to a Target instead of a view and apply no options.
 */
package com.gardenor.afast.imageloader;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.ImageView;

import com.squareup.picasso.Callback;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.squareup.picasso.Target;
import com.gardenor.afast.application.AfastApplication;

import java.io.File;

import z.frame.Frame;

public class ImageLoader {
    public static final String TAG = ImageLoader.class.getSimpleName();
    /**
     * volatile makes the double-checked locking in getInstance publish the instance only once it
     * is fully constructed.
     */
    private volatile static ImageLoader instance;

    public static ImageLoader getInstance() {
        if (instance == null) {
            synchronized (ImageLoader.class) {
                if (instance == null) {
                    instance = new ImageLoader();
                }
            }
        }
        return instance;
    }

    private ImageLoader() {

    }

    public void displayImage(final String url, final ImageView imageView, final DisplayImageOptions options, final ImageLoadingListener listener) {
        // A null view returns without touching anything. An empty url shows the empty-uri image
        // when one is set, and the listener is never called.
        if (imageView == null)
            return;
        if (TextUtils.isEmpty(url)) {
            if (options != null && options.shouldShowImageForEmptyUri()) {
                // Picasso takes a null path as no request: it cancels any earlier load into this
                // view and sets only the placeholder.
                Picasso.with(imageView.getContext()).load((String) null)
                        .placeholder(options.getImageForEmptyUri()).into(imageView);
            }
            return;
        }
        // fit() defers loading until the view has been measured and scales the image to its size.
        RequestCreator request = Picasso.with(imageView.getContext()).load(url).fit();
        initRequest(request, options);
        // With no listener, a null callback is passed, so Picasso reports nothing.
        request.into(imageView, listener != null ? new Callback() {
            @Override
            public void onSuccess() {
                listener.onLoadingComplete(url, imageView);
            }

            @Override
            public void onError() {
                listener.onLoadingFailed(url, imageView);
            }
        } : null);
    }

    public void displayImage(final String url, final ImageView imageView) {
        displayImage(url, imageView, null, null);
    }


    public void displayImage(final String url, final ImageView imageView, final DisplayImageOptions options) {
        displayImage(url, imageView, options, null);
    }

    public void displayImage(final String url, final ImageView imageView, ImageLoadingListener imageLoadingListener) {
        displayImage(url, imageView, null, imageLoadingListener);
    }

    public void loadImage(String url, ImageLoadListener target) {
        if (TextUtils.isEmpty(url))
            return;
        // Uses the static AfastApplication instance as context, which is set only when the app's
        // Application extends AfastApplication. Picasso holds Targets weakly, so callers must keep
        // a strong reference to the listener until it fires.
        Picasso.with(AfastApplication.getApplication())
                .load(url)
                .into(target);
    }

    public void loadImage(String url, Target target) {
        if (TextUtils.isEmpty(url))
            return;

        // Context comes from Frame.current.ctx rather than the static application.
        Picasso.with(Frame.current.ctx)
                .load(url)
                .into(target);
    }


    public void loadImage(File url, Target target) {
        if (url == null)
            return;

        Picasso.with(Frame.current.ctx)
                .load(url)
                .into(target);
    }

    public void displayImage(final int resId, final ImageView imageView, final DisplayImageOptions options) {
        // Non-positive ids are skipped; unlike the URL path, no empty image is shown.
        if (resId <= 0 || imageView == null)
            return;
        RequestCreator request = Picasso.with(imageView.getContext()).load(resId).fit();
        initRequest(request, options);
        request.into(imageView);
    }


    private void initRequest(RequestCreator request, DisplayImageOptions options) {
        if (options == null)
            return;
        if (options.shouldShowImageOnLoading()) {
            request.placeholder(options.getImageOnLoading());
        }
        if (options.shouldShowImageOnFail()) {
            request.error(options.getImageOnFail());
        }
        // Used as the placeholder only when no loading image is set.
        if (!options.shouldShowImageOnLoading() && options.shouldShowImageForEmptyUri()) {
            request.placeholder(options.getImageForEmptyUri());
        }
        if (options.shouldShowCorner()) {
            int corner = options.getCorner();
            // All four corners take the simple round transform; any other mask goes through
            // per-corner radii.
            if (corner == DisplayImageOptions.CORNER_ALL) {
                request.transform(new RoundTransformation(options.getImageRadius()));
            } else {
                int radius = options.getImageRadius();
                // Worked example: corner = CORNER_TOP_LEFT|CORNER_BOTTOM_RIGHT = 9 gives notCorner
                // = 9^15 = 6. Top-left (6&1=0) and bottom-right (6&8=0) get radius, while
                // top-right and bottom-left get 0. A corner of 0 gives 15 and no rounding.
                int notCorner = (corner ^ DisplayImageOptions.CORNER_ALL);
                int topLeft = (notCorner & DisplayImageOptions.CORNER_TOP_LEFT) == 0 ? radius : 0;
                int topRight = (notCorner & DisplayImageOptions.CORNER_TOP_RIGHT) == 0 ? radius : 0;
                int bottomLeft = (notCorner & DisplayImageOptions.CORNER_BOTTOM_LEFT) == 0 ? radius : 0;
                int bottomRight = (notCorner & DisplayImageOptions.CORNER_BOTTOM_RIGHT) == 0 ? radius : 0;
                request.transform(new CustomRoundTransformation(topLeft, topRight, bottomLeft, bottomRight));
            }
        }
        if (!options.isCacheInMemory()) {
            // NO_CACHE skips the memory-cache lookup, and NO_STORE keeps the result out of it.
            request.memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE);
        }
    }

    /**
     * Empty Target, so callers override only the callbacks they need.
     */
    public static class ImageLoadListener implements Target {

        @Override
        public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {

        }

        @Override
        public void onBitmapFailed(Drawable errorDrawable) {

        }

        @Override
        public void onPrepareLoad(Drawable placeHolderDrawable) {

        }
    }

}
