package com.gardenor.kid;

/**
 * The app's styleable attribute arrays, named like the views that read them; each is the array of
 * the same name in R.
 */
public final class AppConstants {
    private AppConstants() {}

    /** Styleable attributes. */
    public static final class Styleable {
        private Styleable() {}
        public static final int[] DashLineView = R.styleable.DashLineView;
        public static final int[] MultiClassVideoView = R.styleable.MultiClassVideoView;
    }
}
