/*
 * Re-exports resource ids from com.gardenor.kid.R through nested holder classes grouped by
 * resource kind. Callers read, for example, AppResources.Id.error_hint, and each constant takes
 * its value from the R field of the same name.
 */
package h5;

import com.gardenor.kid.R;

/**
 * The base library's resource ids, grouped by kind; each names the resource of the same name in the app's R.
 */
public final class AppResources {
    /**
     * Private constructors, here and in each nested class, keep every class a namespace of
     * constants only.
     */
    private AppResources() {}

    /** View ids. */
    public static final class Id {
        private Id() {}
        /**
         * An id missing from R stops this class from compiling, so each entry must stay matched to
         * a resource.
         */
        public static final int base_ui_content_id = R.id.base_ui_content_id;
        public static final int error_hint = R.id.error_hint;
        public static final int error_hint_img = R.id.error_hint_img;
        public static final int link_error = R.id.link_error;
        public static final int link_error_stub = R.id.link_error_stub;
        public static final int loading_animation_stub = R.id.loading_animation_stub;
        public static final int tv_right = R.id.tv_right;
    }

    /** Layouts. */
    public static final class Layout2 {
        private Layout2() {}
        public static final int activity_base_no_title = R.layout.activity_base_no_title;
        public static final int view_prepare_pop_loop = R.layout.view_prepare_pop_loop;
    }

    /** Dialog themes. */
    public static final class DialogLayouts {
        private DialogLayouts() {}
        /**
         * This group holds a style resource, so its value is a theme id and not a layout id.
         */
        public static final int dialog_untran = R.style.dialog_untran;
    }

    /** Strings. */
    public static final class AppStringResources {
        private AppStringResources() {}
        /**
         * These come in three title and description pairs: audio with storage, audio alone, and
         * calendar.
         */
        public static final int audio_and_storage_permission_des = R.string.audio_and_storage_permission_des;
        public static final int audio_and_storage_permission_title = R.string.audio_and_storage_permission_title;
        public static final int audio_permission_des = R.string.audio_permission_des;
        public static final int audio_permission_title = R.string.audio_permission_title;
        public static final int dlg_content_calendar_permission = R.string.dlg_content_calendar_permission;
        public static final int dlg_title_calendar_permission = R.string.dlg_title_calendar_permission;
    }

    /** Strings. */
    public static final class StringIds {
        private StringIds() {}
        public static final int account_binding_wechat_uninstalled = R.string.account_binding_wechat_uninstalled;
    }

    /** Colours. */
    public static final class ColorRes {
        private ColorRes() {}
        /**
         * This is a colour resource id, not an ARGB value; it must be resolved through Resources
         * before it is used as a colour.
         */
        public static final int color_0097FF = R.color.color_0097FF;
    }

    /** Default images: back arrow, empty page, no network. */
    public static final class CourseImageDefaults {
        private CourseImageDefaults() {}
        public static final int ic_back_black = R.drawable.ic_back_black;
        public static final int icon_empty_content = R.drawable.icon_empty_content;
        public static final int icon_no_internet = R.drawable.icon_no_internet;
        /**
         * icon_last_0 to icon_last_9 are ten separate drawables. Their ids need not be
         * consecutive, so choose one by digit with an array or a switch, not by adding an offset
         * to icon_last_0.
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
    }
}
