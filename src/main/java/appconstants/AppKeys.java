/*
 * Collects shared int codes and string keys as interface constants, implicitly public, static and
 * final, together with two small nested holder classes. The nested classes are implicitly public
 * and static, so they are used without any instance of the interface.
 */
package appconstants;

import h5.AppResources;

/**
 * 常量配置 key or value
 */
public interface AppKeys {

    int CODE_5 = 5;
    int CODE_105 = 105;
    int CODE_106 = 106;
    int CODE_107 = 107;
    int CODE_108 = 108;


    int CODE_144 = 144;
    int CODE_145 = 145;

    int CODE_6 = 6;

    int CODE_2001 = 2001;
    int CODE_2002 = 2002;
    int CODE_2003 = 2003;
    int CODE_2004 = 2004;

    int CODE_300 = 300;
    int CODE_1 = 1;
    int CODE_2 = 2;


    int CODE_1303 = 1303;
    int CODE_1304 = 1304;
    int CODE_1305 = 1305;

    int CODE_1307 = 1307;

    int CODE_1308 = 1308;

    int CODE_1314 = 1314;

    String SHANGKE_TAG = "shangke";

    int CODE_1316 = 1316;

    int CODE_12 = 12;

    int CODE_1317 = 1317;

    int CODE_3000 = 3000;

    int CODE_1318 = 1318;

    int CODE_90001 = 90001;
    int CODE_1319 = 1319;
    int CODE_90002 = 90002;
    int CODE_1320 = 1320;

    String KEY_APPOINT_ID_CAMEL = "key_appointId";

    int CODE_1322 = 1322;

    String KEY_FROM = "key_from";


    class PlayMode {

        public final static int MODE_OFF = 0;
        public final static int MODE_ON = 1;
    }

    /**
     * 按序号 0～9 取图标资源，越界时取第 0 个
     */
    class IconResources {

        /**
         * Ten icon ids in order, so an index maps straight to its array slot.
         */
        private static final int[] ICON_RES_IDS = {
                AppResources.CourseImageDefaults.icon_last_0, AppResources.CourseImageDefaults.icon_last_1,
                AppResources.CourseImageDefaults.icon_last_2, AppResources.CourseImageDefaults.icon_last_3,
                AppResources.CourseImageDefaults.icon_last_4, AppResources.CourseImageDefaults.icon_last_5,
                AppResources.CourseImageDefaults.icon_last_6, AppResources.CourseImageDefaults.icon_last_7,
                AppResources.CourseImageDefaults.icon_last_8, AppResources.CourseImageDefaults.icon_last_9
        };

        /**
         * 按序号获取图标资源 id
         */
        public static int getIconResId(int index) {
            // Indexes outside 0..9 fall back to slot 0 instead of throwing; for example, both 10
            // and -1 return the same id as 0.
            if ( index < 0 || index > 9) {
                return IconResources.ICON_RES_IDS[0];
            }
            return IconResources.ICON_RES_IDS[index];
        }
    }

    /**
     * Holds the same value as CODE_6, so code that compares values cannot tell them apart.
     */
    int CODE_6B = 6;

    String LESSON_NAME = "lesson_name";
    int CODE_16 = 16;
    String VIDEO_GUIDE_SP_NAME = "video_guide_sp_name";
    /**
     * Equal to CODE_1320.
     */
    int CODE_1320B = 1320;
    String VIDEO_GUIDE_SP_KEY = "video_guide_sp_key";

    String KEY_APPOINT_ID = "key_appoint_id";

    String KEY_COURSE_ID = "key_course_id";

    String KEY_BOOK_ID = "key_book_id";

    /**
     * Equal to CODE_5.
     */
    int CODE_5B = 5;

    /**
     * Contains a newline between its two sentences, so it displays as two lines.
     */
    String TEACHER_HIGHLIGHT_HINT = "Hi teacher! Your student is using a mobile application, and the highlighting function is not available on their end. \n" +
            "However, it will display normally on the student's screen when you use the highlighting and writing function. Thanks.";

    /**
     * The constant is itself the empty string, not null.
     */
    String EMPTY_STRING = "";

    int CODE_30001 = 30001;

    int CODE_30002 = 30002;

    String KEY_IS_ATONCE = "key_is_atonce";

    String KEY_PDF_PAGE_LIST = "key_pdf_page_list";

    String KEY_CAN_SHOW_VIDEO =  "key_can_show_video";

    String KEY_CAN_SHOW_STU_VIDEO = "key_can_show_stu_video";

    String MATERIAL_TYPE = "material_type";

    int CODE_1234 = 1234;

    int CODE_1237 = 1237;

    int CODE_10 = 10;

    int CODE_4 = 4;

    int CODE_7 = 7;

    int CODE_8 = 8;
}
