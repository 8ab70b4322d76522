/*
 * Re-exports ids from com.gardenor.kid.R for the title bar's attributes, file size strings and
 * default pictures. Each constant mirrors the R field of the same name, and private constructors
 * keep every class a constants-only namespace.
 */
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
        /**
         * The array holds the attribute ids passed to obtainStyledAttributes. It is the same
         * object as R's array, not a copy, so writing into it changes R.styleable.BaseTitleBar
         * too.
         */
        public static final int[] BaseTitleBar = R.styleable.BaseTitleBar;
        /**
         * The BaseTitleBar_ ints are indexes into the TypedArray returned for that array, not
         * attribute ids themselves.
         */
        public static final int BaseTitleBar_bottom_line = R.styleable.BaseTitleBar_bottom_line;
        public static final int BaseTitleBar_immersion_bar = R.styleable.BaseTitleBar_immersion_bar;
        public static final int BaseTitleBar_left_res = R.styleable.BaseTitleBar_left_res;
        public static final int BaseTitleBar_right_res = R.styleable.BaseTitleBar_right_res;
        public static final int BaseTitleBar_title_text = R.styleable.BaseTitleBar_title_text;
    }

    /** File size units. */
    public static final class AppStringResources {
        private AppStringResources() {}
        /**
         * String ids for byte-unit abbreviations from byte to petabyte, plus a suffix format. Each
         * must be resolved through Resources before it becomes text.
         */
        public static final int byteShort = R.string.byteShort;
        public static final int kilobyteShort = R.string.kilobyteShort;
        public static final int megabyteShort = R.string.megabyteShort;
        public static final int gigabyteShort = R.string.gigabyteShort;
        public static final int terabyteShort = R.string.terabyteShort;
        public static final int petabyteShort = R.string.petabyteShort;
        public static final int fileSizeSuffix = R.string.fileSizeSuffix;
    }

    /** Default pictures: chat avatars by the last digit of the user id, empty and no-network pages. */
    public static final class CourseImageDefaults {
        private CourseImageDefaults() {}
        /**
         * Ten separate drawables, one per digit. Their ids need not be consecutive, so map a digit
         * to one through an array or a switch, not through arithmetic on icon_last_0.
         */
        public static final int icon_last_0 = R.drawable.icon_last_0;
        public static final int icon_last_1 = R.drawable.icon_last_1;
        public static final int icon_last_2 = R.drawable.icon_last_2;
        public static final int icon_last_3 = R.drawable.icon_last_3;
        public static final int icon_last_4 = R.drawable.icon_last_4;
        public static final int icon_last_5 = R.drawable.icon_last_5;
        public static final int icon_last_6 = R.drawable.icon_last_6;
        public static final int icon_last_7 = R.drawable.icon_last_7;
        public static final int icon_last_8 = R.drawable.icon_last_8;
        public static final int icon_last_9 = R.drawable.icon_last_9;
        /**
         * Fallback pictures for an empty page and for a page with no network.
         */
        public static final int icon_empty_content = R.drawable.icon_empty_content;
        public static final int icon_no_internet = R.drawable.icon_no_internet;
    }
}
