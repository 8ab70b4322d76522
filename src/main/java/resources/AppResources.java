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
}
