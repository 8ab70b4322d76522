package com.gardenor.kid;

/**
 * The styleable arrays the views read their attributes from, by view name.
 */
public final class AppStyleables {

    public static final class ViewStyleables {
        public static final int[] BaseTalkTopBar = R.styleable.BaseTalkTopBar;
        public static final int[] ColumnLayout = R.styleable.ColumnLayout;
        public static final int[] FlowLabelLayout = R.styleable.FlowLabelLayout;
        public static final int[] StarProgressView = R.styleable.StarProgressView;
        public static final int[] PdfViewSlider = R.styleable.PdfViewSlider;
    }
}
