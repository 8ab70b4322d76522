package resources;

import com.gardenor.kid.R;

/**
 * The base library's resource ids, grouped by kind; each names the resource of the same name in the app's R.
 */
public final class AppResources {
    private AppResources() {}

    /** The title bar's attributes. */
    public static final class styleable {
        private styleable() {}
        public static final int[] BaseTitleBar = R.styleable.BaseTitleBar;
        public static final int BaseTitleBar_bottom_line = R.styleable.BaseTitleBar_bottom_line;
        public static final int BaseTitleBar_immersion_bar = R.styleable.BaseTitleBar_immersion_bar;
        public static final int BaseTitleBar_left_res = R.styleable.BaseTitleBar_left_res;
        public static final int BaseTitleBar_right_res = R.styleable.BaseTitleBar_right_res;
        public static final int BaseTitleBar_title_text = R.styleable.BaseTitleBar_title_text;
    }

    /** File size units. */
    public static final class AppStringResources {
        private AppStringResources() {}
        public static final int byteShort = R.string.byteShort;
        public static final int kilobyteShort = R.string.kilobyteShort;
        public static final int megabyteShort = R.string.megabyteShort;
        public static final int gigabyteShort = R.string.gigabyteShort;
        public static final int terabyteShort = R.string.terabyteShort;
        public static final int petabyteShort = R.string.petabyteShort;
        public static final int fileSizeSuffix = R.string.fileSizeSuffix;
    }
}
