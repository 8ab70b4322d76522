/*
 * Read-only set of display settings used by ImageLoader. It holds placeholder resources for
 * loading, an empty address and failure, an in-memory cache switch, and a corner radius with a
 * bitmask of which corners to round. Values are collected on Builder and copied by the private
 * constructor, so changing a builder later leaves built options alone.
 */
package com.gardenor.afast.imageloader;

public final class DisplayImageOptions {

    //圆角的位置
    public static final int CORNER_TOP_LEFT = 1;
    public static final int CORNER_TOP_RIGHT = 2;
    public static final int CORNER_BOTTOM_LEFT = 4;
    public static final int CORNER_BOTTOM_RIGHT = 8;
    /**
     * The union 1|2|4|8 of the four flags. Combine the others with OR: for example,
     * CORNER_TOP_LEFT|CORNER_TOP_RIGHT = 3 rounds only the top edge.
     */
    public static final int CORNER_ALL = 15;

    /**
     * 0 means no resource; each shouldShow method tests for non-zero.
     */
    private final int imageResOnLoading;
    private final int imageResForEmptyUri;
    private final int imageResOnFail;
    private final boolean cacheInMemory;
    /**
     * 0 turns rounding off regardless of corner.
     */
    private int radius;
    private int corner = CORNER_ALL;


    public boolean shouldShowCorner() {
        return radius != 0;
    }

    public boolean shouldShowImageOnLoading() {
        return imageResOnLoading != 0;
    }

    public boolean shouldShowImageForEmptyUri() {
        return imageResForEmptyUri != 0;
    }

    public boolean shouldShowImageOnFail() {
        return imageResOnFail != 0;
    }

    public int getImageOnLoading() {
        return imageResOnLoading;
    }

    public int getImageForEmptyUri() {
        return imageResForEmptyUri;
    }

    public int getImageOnFail() {
        return imageResOnFail;
    }

    public boolean isCacheInMemory() {
        return cacheInMemory;
    }

    public int getImageRadius() {
        return radius;
    }

    public int getCorner() {
        return corner;
    }

    /**
     * Copies every builder field, so one builder can produce several independent instances.
     */
    private DisplayImageOptions(Builder builder) {
        imageResOnLoading = builder.imageResOnLoading;
        imageResForEmptyUri = builder.imageResForEmptyUri;
        imageResOnFail = builder.imageResOnFail;
        cacheInMemory = builder.cacheInMemory;
        radius = builder.radius;
        corner = builder.corner;
    }

    /**
     * Defaults: no placeholders, memory cache on, and radius 0, so no rounding.
     */
    public static DisplayImageOptions createSimple() {
        return new Builder().build();
    }

    public static class Builder {
        private int imageResOnLoading = 0;
        private int imageResForEmptyUri = 0;
        private int imageResOnFail = 0;
        private boolean cacheInMemory = true;
        private int radius;
        /**
         * All corners unless corner() narrows them. Only the low four bits affect which corners
         * ImageLoader rounds.
         */
        private int corner = CORNER_ALL;

        public Builder showCornerRadius(int radius) {
            this.radius = radius;
            return this;
        }

        public Builder showImageOnLoading(int imageRes) {
            imageResOnLoading = imageRes;
            return this;
        }

        public Builder showImageForEmptyUri(int imageRes) {
            imageResForEmptyUri = imageRes;
            return this;
        }

        public Builder showImageOnFail(int imageRes) {
            imageResOnFail = imageRes;
            return this;
        }

        public Builder cacheInMemory(boolean cacheInMemory) {
            this.cacheInMemory = cacheInMemory;
            return this;
        }


        public Builder corner(int corner) {
            this.corner = corner;
            return this;
        }

        public DisplayImageOptions build() {
            return new DisplayImageOptions(this);
        }
    }

}
