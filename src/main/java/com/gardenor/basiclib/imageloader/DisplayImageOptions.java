/*
 * Immutable set of display settings read by ImageLoader. The builder collects values and the
 * private constructor copies them into final fields, so changing the builder afterwards does not
 * affect options already built. A resource id of 0 means that no image of that kind is set.
 */
package com.gardenor.basiclib.imageloader;

/**
 * 图片显示参数：加载中/空地址/失败时的占位图、圆角、圆形、内存缓存
 */
public class DisplayImageOptions {

    public final int imageOnLoading;
    public final int imageForEmptyUri;
    public final int imageOnFail;
    /**
     * Corner radius in pixels; ImageLoader applies it only when it is above 0 and circle is false.
     */
    public final int cornerRadius;
    public final boolean circle;
    public final boolean cacheInMemory;

    private DisplayImageOptions(Builder b) {
        imageOnLoading = b.imageOnLoading;
        imageForEmptyUri = b.imageForEmptyUri;
        imageOnFail = b.imageOnFail;
        cornerRadius = b.cornerRadius;
        circle = b.circle;
        cacheInMemory = b.cacheInMemory;
    }

    public static class Builder {
        private int imageOnLoading;
        private int imageForEmptyUri;
        private int imageOnFail;
        private int cornerRadius;
        private boolean circle;
        /**
         * Memory caching is on unless turned off; the other fields start at 0 or false, which
         * ImageLoader reads as unset.
         */
        private boolean cacheInMemory = true;

        public Builder showImageOnLoading(int resId) {
            imageOnLoading = resId;
            return this;
        }

        public Builder showImageForEmptyUri(int resId) {
            imageForEmptyUri = resId;
            return this;
        }

        public Builder showImageOnFail(int resId) {
            imageOnFail = resId;
            return this;
        }

        public Builder showCornerRadius(int radiusPx) {
            cornerRadius = radiusPx;
            return this;
        }

        public Builder circle(boolean circle) {
            this.circle = circle;
            return this;
        }

        public Builder cacheInMemory(boolean cache) {
            cacheInMemory = cache;
            return this;
        }

        public DisplayImageOptions build() {
            return new DisplayImageOptions(this);
        }
    }
}
