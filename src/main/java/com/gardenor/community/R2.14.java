package com.gardenor.community;

import androidx.annotation.IdRes;
import androidx.annotation.IntegerRes;

/**
 * Every field in this class is a static final int with a constant initializer, so each one is a
 * compile-time constant that javac copies into every class that reads it. Changing a number here
 * does not reach callers compiled against the old number until they are recompiled as well.
 * Because they are constants, these fields can be used as annotation arguments and as case labels
 * in a switch, which a non-final field could not.
 */
public final class R2 {
    /**
     * The 32 entries here take 3858 through 3889 in name order: 3889 - 3858 + 1 = 32. With values
     * handed out in that order, adding a name in the middle of the list moves every later value up
     * by one. Code should therefore refer to these by field name, never by the raw number.
     */
    public static final class integer {
        @IntegerRes
        public static final int abc_config_activityDefaultDur = 3858;

        @IntegerRes
        public static final int abc_config_activityShortDur = 3859;

        @IntegerRes
        public static final int abc_max_action_buttons = 3860;

        @IntegerRes
        public static final int app_bar_elevation_anim_duration = 3861;

        @IntegerRes
        public static final int bottom_sheet_slide_duration = 3862;

        @IntegerRes
        public static final int cancel_button_image_alpha = 3863;

        @IntegerRes
        public static final int config_tooltipAnimTime = 3864;

        @IntegerRes
        public static final int design_snackbar_text_max_lines = 3865;

        @IntegerRes
        public static final int design_tab_indicator_anim_duration_ms = 3866;

        @IntegerRes
        public static final int exo_media_button_opacity_percentage_disabled = 3867;

        @IntegerRes
        public static final int exo_media_button_opacity_percentage_enabled = 3868;

        @IntegerRes
        public static final int hide_password_duration = 3869;

        @IntegerRes
        public static final int material_motion_duration_long_1 = 3870;

        @IntegerRes
        public static final int material_motion_duration_long_2 = 3871;

        @IntegerRes
        public static final int material_motion_duration_medium_1 = 3872;

        @IntegerRes
        public static final int material_motion_duration_medium_2 = 3873;

        @IntegerRes
        public static final int material_motion_duration_short_1 = 3874;

        @IntegerRes
        public static final int material_motion_duration_short_2 = 3875;

        @IntegerRes
        public static final int material_motion_path = 3876;

        @IntegerRes
        public static final int mtrl_badge_max_character_count = 3877;

        @IntegerRes
        public static final int mtrl_btn_anim_delay_ms = 3878;

        @IntegerRes
        public static final int mtrl_btn_anim_duration_ms = 3879;

        @IntegerRes
        public static final int mtrl_calendar_header_orientation = 3880;

        @IntegerRes
        public static final int mtrl_calendar_selection_text_lines = 3881;

        @IntegerRes
        public static final int mtrl_calendar_year_selector_span = 3882;

        @IntegerRes
        public static final int mtrl_card_anim_delay_ms = 3883;

        @IntegerRes
        public static final int mtrl_card_anim_duration_ms = 3884;

        @IntegerRes
        public static final int mtrl_chip_anim_duration = 3885;

        @IntegerRes
        public static final int mtrl_tab_indicator_anim_duration_ms = 3886;

        @IntegerRes
        public static final int show_password_duration = 3887;

        @IntegerRes
        public static final int status_bar_notification_info_maxnum = 3888;

        @IntegerRes
        public static final int ucrop_progress_loading_anim_time = 3889;
    }

    /**
     * Identifiers run from 2954 for BLOCK to 3309 for iv_msg_close with no gaps, one value per
     * field in name order: 3309 - 2954 + 1 = 356 fields. This range does not overlap the integer
     * range 3858 to 3889, so no value in this class stands for two different resources.
     */
    public static final class id {
        /**
         * Every value appears only once across both nested classes. A switch over ids with two
         * case labels of equal value would fail to compile, so any new entry needs a number that
         * is not already used.
         */
        @IdRes
        public static final int BLOCK = 2954;

        @IdRes
        public static final int BOTH = 2955;

        /**
         * BOTTOM (2956) and bottom (3067) are distinct fields, like FILL and fill. Swapping them
         * compiles without complaint but points at a different id.
         */
        @IdRes
        public static final int BOTTOM = 2956;

        @IdRes
        public static final int BOTTOM_END = 2957;

        @IdRes
        public static final int BOTTOM_START = 2958;

        /**
         * Names are ordered by character code, and every uppercase letter sorts before every
         * lowercase one. That is why BaseQuickAdapter_databinding_support comes after BOTTOM_START
         * ('O' sorts before 'a'), and why all the uppercase names come before accelerate.
         */
        @IdRes
        public static final int BaseQuickAdapter_databinding_support = 2959;

        @IdRes
        public static final int BaseQuickAdapter_dragging_support = 2960;

        @IdRes
        public static final int BaseQuickAdapter_swiping_support = 2961;

        @IdRes
        public static final int BaseQuickAdapter_viewholder_support = 2962;

        /**
         * FILL here and fill at 3239 are two separate fields with different values, because Java
         * names are case-sensitive. Using one in place of the other still compiles, so the letter
         * case is the only thing that tells the intended id from the wrong one.
         */
        @IdRes
        public static final int FILL = 2963;

        @IdRes
        public static final int LEFT = 2964;

        @IdRes
        public static final int NONE = 2965;

        @IdRes
        public static final int NORMAL = 2966;

        @IdRes
        public static final int NO_DEBUG = 2967;

        @IdRes
        public static final int RIGHT = 2968;

        @IdRes
        public static final int SELECT = 2969;

        @IdRes
        public static final int SHOW_ALL = 2970;

        @IdRes
        public static final int SHOW_PATH = 2971;

        @IdRes
        public static final int SHOW_PROGRESS = 2972;

        @IdRes
        public static final int STROKE = 2973;

        @IdRes
        public static final int TOP = 2974;

        @IdRes
        public static final int TOP_END = 2975;

        @IdRes
        public static final int TOP_START = 2976;

        @IdRes
        public static final int TRIANGLE = 2977;

        @IdRes
        public static final int accelerate = 2978;

        @IdRes
        public static final int accessibility_action_clickable_span = 2979;

        /**
         * The numeric suffixes are sorted as text, not as numbers: _0, _1, _10 through _19, then
         * _2, _20 and so on. The value therefore cannot be computed as 2980 plus the suffix. For
         * example, 2980 + 2 gives 2982, which belongs to _10, while _2 is 2992. The 32 suffixes 0
         * to 31 together take 2980 through 3011.
         */
        @IdRes
        public static final int accessibility_custom_action_0 = 2980;

        @IdRes
        public static final int accessibility_custom_action_1 = 2981;

        @IdRes
        public static final int accessibility_custom_action_10 = 2982;

        @IdRes
        public static final int accessibility_custom_action_11 = 2983;

        @IdRes
        public static final int accessibility_custom_action_12 = 2984;

        @IdRes
        public static final int accessibility_custom_action_13 = 2985;

        @IdRes
        public static final int accessibility_custom_action_14 = 2986;

        @IdRes
        public static final int accessibility_custom_action_15 = 2987;

        @IdRes
        public static final int accessibility_custom_action_16 = 2988;

        @IdRes
        public static final int accessibility_custom_action_17 = 2989;

        @IdRes
        public static final int accessibility_custom_action_18 = 2990;

        @IdRes
        public static final int accessibility_custom_action_19 = 2991;

        @IdRes
        public static final int accessibility_custom_action_2 = 2992;

        @IdRes
        public static final int accessibility_custom_action_20 = 2993;

        @IdRes
        public static final int accessibility_custom_action_21 = 2994;

        @IdRes
        public static final int accessibility_custom_action_22 = 2995;

        @IdRes
        public static final int accessibility_custom_action_23 = 2996;

        @IdRes
        public static final int accessibility_custom_action_24 = 2997;

        @IdRes
        public static final int accessibility_custom_action_25 = 2998;

        @IdRes
        public static final int accessibility_custom_action_26 = 2999;

        @IdRes
        public static final int accessibility_custom_action_27 = 3000;

        @IdRes
        public static final int accessibility_custom_action_28 = 3001;

        @IdRes
        public static final int accessibility_custom_action_29 = 3002;

        @IdRes
        public static final int accessibility_custom_action_3 = 3003;

        @IdRes
        public static final int accessibility_custom_action_30 = 3004;

        @IdRes
        public static final int accessibility_custom_action_31 = 3005;

        @IdRes
        public static final int accessibility_custom_action_4 = 3006;

        @IdRes
        public static final int accessibility_custom_action_5 = 3007;

        @IdRes
        public static final int accessibility_custom_action_6 = 3008;

        @IdRes
        public static final int accessibility_custom_action_7 = 3009;

        @IdRes
        public static final int accessibility_custom_action_8 = 3010;

        @IdRes
        public static final int accessibility_custom_action_9 = 3011;

        @IdRes
        public static final int action = 3012;

        @IdRes
        public static final int action0 = 3013;

        @IdRes
        public static final int action_bar = 3014;

        @IdRes
        public static final int action_bar_activity_content = 3015;

        @IdRes
        public static final int action_bar_container = 3016;

        @IdRes
        public static final int action_bar_root = 3017;

        @IdRes
        public static final int action_bar_spinner = 3018;

        @IdRes
        public static final int action_bar_subtitle = 3019;

        @IdRes
        public static final int action_bar_title = 3020;

        @IdRes
        public static final int action_container = 3021;

        @IdRes
        public static final int action_context_bar = 3022;

        @IdRes
        public static final int action_divider = 3023;

        @IdRes
        public static final int action_image = 3024;

        @IdRes
        public static final int action_menu_divider = 3025;

        @IdRes
        public static final int action_menu_presenter = 3026;

        @IdRes
        public static final int action_mode_bar = 3027;

        @IdRes
        public static final int action_mode_bar_stub = 3028;

        @IdRes
        public static final int action_mode_close_button = 3029;

        @IdRes
        public static final int action_text = 3030;

        @IdRes
        public static final int actions = 3031;

        @IdRes
        public static final int activity_chooser_view_content = 3032;

        @IdRes
        public static final int activity_course_downpdf = 3033;

        @IdRes
        public static final int add = 3034;

        @IdRes
        public static final int alertTitle = 3035;

        @IdRes
        public static final int aligned = 3036;

        @IdRes
        public static final int allsize_textview = 3037;

        @IdRes
        public static final int always = 3038;

        @IdRes
        public static final int ani_no = 3039;

        @IdRes
        public static final int ani_yes = 3040;

        @IdRes
        public static final int animateToEnd = 3041;

        @IdRes
        public static final int animateToStart = 3042;

        @IdRes
        public static final int animation = 3043;

        @IdRes
        public static final int answerA = 3044;

        @IdRes
        public static final int answerB = 3045;

        @IdRes
        public static final int answerC = 3046;

        @IdRes
        public static final int appsize_textview = 3047;

        @IdRes
        public static final int arc = 3048;

        @IdRes
        public static final int asConfigured = 3049;

        @IdRes
        public static final int async = 3050;

        @IdRes
        public static final int audioTime = 3051;

        @IdRes
        public static final int authorAvatar = 3052;

        @IdRes
        public static final int authorName = 3053;

        @IdRes
        public static final int auto = 3054;

        @IdRes
        public static final int autoComplete = 3055;

        @IdRes
        public static final int autoCompleteToEnd = 3056;

        @IdRes
        public static final int autoCompleteToStart = 3057;

        @IdRes
        public static final int background = 3058;

        @IdRes
        public static final int baddevice_qustion_mask = 3059;

        @IdRes
        public static final int banner_indicator = 3060;

        @IdRes
        public static final int barrier = 3061;

        @IdRes
        public static final int base_ui_content_id = 3062;

        @IdRes
        public static final int baseline = 3063;

        @IdRes
        public static final int beginning = 3064;

        @IdRes
        public static final int blitz_mSwitchDebug = 3065;

        @IdRes
        public static final int blocking = 3066;

        @IdRes
        public static final int bottom = 3067;

        @IdRes
        public static final int bounce = 3068;

        @IdRes
        public static final int bt_person_cancle = 3069;

        @IdRes
        public static final int btn_close = 3070;

        @IdRes
        public static final int btn_comm = 3071;

        @IdRes
        public static final int btn_config_strategy = 3072;

        @IdRes
        public static final int btn_dialog_ok = 3073;

        @IdRes
        public static final int btn_open_test = 3074;

        @IdRes
        public static final int btn_open_url = 3075;

        @IdRes
        public static final int btn_reset = 3076;

        @IdRes
        public static final int btn_save = 3077;

        @IdRes
        public static final int btn_send = 3078;

        @IdRes
        public static final int btn_submit = 3079;

        @IdRes
        public static final int button = 3080;

        @IdRes
        public static final int button1 = 3081;

        @IdRes
        public static final int button2 = 3082;

        @IdRes
        public static final int buttonPanel = 3083;

        @IdRes
        public static final int cancel_action = 3084;

        @IdRes
        public static final int cancel_bg = 3085;

        @IdRes
        public static final int cancel_button = 3086;

        @IdRes
        public static final int cancel_imageview = 3087;

        @IdRes
        public static final int cb_no_remind = 3088;

        @IdRes
        public static final int center = 3089;

        @IdRes
        public static final int center_txt = 3090;

        @IdRes
        public static final int chain = 3091;

        @IdRes
        public static final int checkbox = 3092;

        @IdRes
        public static final int checked = 3093;

        @IdRes
        public static final int chip = 3094;

        @IdRes
        public static final int chip1 = 3095;

        @IdRes
        public static final int chip2 = 3096;

        @IdRes
        public static final int chip3 = 3097;

        @IdRes
        public static final int chip_group = 3098;

        @IdRes
        public static final int chronometer = 3099;

        @IdRes
        public static final int circle = 3100;

        @IdRes
        public static final int circle_center = 3101;

        @IdRes
        public static final int cl_sentence = 3102;

        @IdRes
        public static final int clear_text = 3103;

        @IdRes
        public static final int clockwise = 3104;

        @IdRes
        public static final int close = 3105;

        @IdRes
        public static final int close_entrance = 3106;

        @IdRes
        public static final int collapseActionView = 3107;

        @IdRes
        public static final int color = 3108;

        @IdRes
        public static final int confirm_button = 3109;

        @IdRes
        public static final int connect_kefu = 3110;

        @IdRes
        public static final int container = 3111;

        @IdRes
        public static final int content = 3112;

        @IdRes
        public static final int contentPanel = 3113;

        @IdRes
        public static final int content_layout = 3114;

        @IdRes
        public static final int content_textview = 3115;

        @IdRes
        public static final int contiguous = 3116;

        @IdRes
        public static final int control = 3117;

        @IdRes
        public static final int control_ll = 3118;

        @IdRes
        public static final int controls_shadow = 3119;

        @IdRes
        public static final int controls_wrapper = 3120;

        @IdRes
        public static final int coordinator = 3121;

        @IdRes
        public static final int cos = 3122;

        @IdRes
        public static final int counterclockwise = 3123;

        @IdRes
        public static final int custom = 3124;

        @IdRes
        public static final int customPanel = 3125;

        @IdRes
        public static final int cut = 3126;

        @IdRes
        public static final int date_picker_actions = 3127;

        @IdRes
        public static final int decelerate = 3128;

        @IdRes
        public static final int decelerateAndComplete = 3129;

        @IdRes
        public static final int decor_content_parent = 3130;

        @IdRes
        public static final int def_title = 3131;

        @IdRes
        public static final int default_activity_button = 3132;

        @IdRes
        public static final int deltaRelative = 3133;

        @IdRes
        public static final int design_bottom_sheet = 3134;

        @IdRes
        public static final int design_menu_item_action_area = 3135;

        @IdRes
        public static final int design_menu_item_action_area_stub = 3136;

        @IdRes
        public static final int design_menu_item_text = 3137;

        @IdRes
        public static final int design_navigation_view = 3138;

        @IdRes
        public static final int dialog = 3139;

        @IdRes
        public static final int dialog_button = 3140;

        @IdRes
        public static final int dialogplus_content_container = 3141;

        @IdRes
        public static final int dialogplus_outmost_container = 3142;

        @IdRes
        public static final int disableHome = 3143;

        @IdRes
        public static final int disjoint = 3144;

        @IdRes
        public static final int divider = 3145;

        @IdRes
        public static final int down = 3146;

        @IdRes
        public static final int downLoadingView = 3147;

        @IdRes
        public static final int download_info_progress = 3148;

        @IdRes
        public static final int download_views = 3149;

        @IdRes
        public static final int download_views_stub = 3150;

        @IdRes
        public static final int dragDown = 3151;

        @IdRes
        public static final int dragEnd = 3152;

        @IdRes
        public static final int dragLeft = 3153;

        @IdRes
        public static final int dragRight = 3154;

        @IdRes
        public static final int dragStart = 3155;

        @IdRes
        public static final int dragUp = 3156;

        @IdRes
        public static final int drop = 3157;

        @IdRes
        public static final int dropdown = 3158;

        @IdRes
        public static final int dropdown_menu = 3159;

        @IdRes
        public static final int easeIn = 3160;

        @IdRes
        public static final int easeInOut = 3161;

        @IdRes
        public static final int easeOut = 3162;

        @IdRes
        public static final int edit_query = 3163;

        @IdRes
        public static final int elastic = 3164;

        @IdRes
        public static final int enable_service_text = 3165;

        @IdRes
        public static final int end = 3166;

        @IdRes
        public static final int endToStart = 3167;

        @IdRes
        public static final int end_padder = 3168;

        @IdRes
        public static final int error_hint = 3169;

        @IdRes
        public static final int error_hint_img = 3170;

        @IdRes
        public static final int et_ac_loadbalance_url = 3171;

        @IdRes
        public static final int et_ac_url = 3172;

        @IdRes
        public static final int et_content = 3173;

        @IdRes
        public static final int et_h5_controller = 3174;

        @IdRes
        public static final int et_h5_source = 3175;

        @IdRes
        public static final int et_h5_url = 3176;

        @IdRes
        public static final int et_input_content = 3177;

        @IdRes
        public static final int et_open_test = 3178;

        @IdRes
        public static final int et_openclass_id = 3179;

        @IdRes
        public static final int et_phone = 3180;

        @IdRes
        public static final int et_sdk = 3181;

        @IdRes
        public static final int et_server_url = 3182;

        @IdRes
        public static final int evaluate_edittext = 3183;

        @IdRes
        public static final int event_adapter_root = 3184;

        @IdRes
        public static final int exo_ad_overlay = 3185;

        @IdRes
        public static final int exo_artwork = 3186;

        @IdRes
        public static final int exo_audio_track = 3187;

        @IdRes
        public static final int exo_basic_controls = 3188;

        @IdRes
        public static final int exo_bottom_bar = 3189;

        @IdRes
        public static final int exo_buffering = 3190;

        @IdRes
        public static final int exo_center_controls = 3191;

        @IdRes
        public static final int exo_check = 3192;

        @IdRes
        public static final int exo_content_frame = 3193;

        @IdRes
        public static final int exo_controller = 3194;

        @IdRes
        public static final int exo_controller_placeholder = 3195;

        @IdRes
        public static final int exo_controls_background = 3196;

        @IdRes
        public static final int exo_duration = 3197;

        @IdRes
        public static final int exo_error_message = 3198;

        @IdRes
        public static final int exo_extra_controls = 3199;

        @IdRes
        public static final int exo_extra_controls_scroll_view = 3200;

        @IdRes
        public static final int exo_ffwd = 3201;

        @IdRes
        public static final int exo_ffwd_with_amount = 3202;

        @IdRes
        public static final int exo_fullscreen = 3203;

        @IdRes
        public static final int exo_icon = 3204;

        @IdRes
        public static final int exo_main_text = 3205;

        @IdRes
        public static final int exo_minimal_controls = 3206;

        @IdRes
        public static final int exo_minimal_fullscreen = 3207;

        @IdRes
        public static final int exo_next = 3208;

        @IdRes
        public static final int exo_overflow_hide = 3209;

        @IdRes
        public static final int exo_overflow_show = 3210;

        @IdRes
        public static final int exo_overlay = 3211;

        @IdRes
        public static final int exo_pause = 3212;

        @IdRes
        public static final int exo_play = 3213;

        @IdRes
        public static final int exo_play_pause = 3214;

        @IdRes
        public static final int exo_playback_speed = 3215;

        @IdRes
        public static final int exo_position = 3216;

        @IdRes
        public static final int exo_prev = 3217;

        @IdRes
        public static final int exo_progress = 3218;

        @IdRes
        public static final int exo_progress_placeholder = 3219;

        @IdRes
        public static final int exo_repeat_toggle = 3220;

        @IdRes
        public static final int exo_rew = 3221;

        @IdRes
        public static final int exo_rew_with_amount = 3222;

        @IdRes
        public static final int exo_settings = 3223;

        @IdRes
        public static final int exo_settings_listview = 3224;

        @IdRes
        public static final int exo_shuffle = 3225;

        @IdRes
        public static final int exo_shutter = 3226;

        @IdRes
        public static final int exo_sub_text = 3227;

        @IdRes
        public static final int exo_subtitle = 3228;

        @IdRes
        public static final int exo_subtitles = 3229;

        @IdRes
        public static final int exo_text = 3230;

        @IdRes
        public static final int exo_time = 3231;

        @IdRes
        public static final int exo_track_selection_view = 3232;

        @IdRes
        public static final int exo_vr = 3233;

        @IdRes
        public static final int expand_activities_button = 3234;

        @IdRes
        public static final int expanded_menu = 3235;

        @IdRes
        public static final int fade = 3236;

        @IdRes
        public static final int fav_content = 3237;

        @IdRes
        public static final int fav_top = 3238;

        /**
         * This lowercase fill (3239) is not FILL (2963). Both exist, and the compiler accepts
         * either one wherever an id is expected.
         */
        @IdRes
        public static final int fill = 3239;

        @IdRes
        public static final int filled = 3240;

        @IdRes
        public static final int fit = 3241;

        @IdRes
        public static final int fixed = 3242;

        @IdRes
        public static final int fixed_height = 3243;

        @IdRes
        public static final int fixed_width = 3244;

        @IdRes
        public static final int fl_connect_kefu = 3245;

        @IdRes
        public static final int fl_icon = 3246;

        @IdRes
        public static final int fl_iv_container = 3247;

        @IdRes
        public static final int flip = 3248;

        @IdRes
        public static final int floating = 3249;

        @IdRes
        public static final int footer_close_button = 3250;

        @IdRes
        public static final int forever = 3251;

        @IdRes
        public static final int fragment_container_view_tag = 3252;

        @IdRes
        public static final int ghost_view = 3253;

        @IdRes
        public static final int ghost_view_holder = 3254;

        @IdRes
        public static final int gif_view = 3255;

        @IdRes
        public static final int giveup = 3256;

        @IdRes
        public static final int glide_custom_view_target_tag = 3257;

        @IdRes
        public static final int gone = 3258;

        @IdRes
        public static final int group_divider = 3259;

        @IdRes
        public static final int guideline = 3260;

        @IdRes
        public static final int gv_msg = 3261;

        @IdRes
        public static final int gv_video = 3262;

        @IdRes
        public static final int gv_voice = 3263;

        @IdRes
        public static final int h5_container = 3264;

        @IdRes
        public static final int h5_controller_layout = 3265;

        @IdRes
        public static final int header_title = 3266;

        @IdRes
        public static final int hms_message_text = 3267;

        @IdRes
        public static final int hms_progress_bar = 3268;

        @IdRes
        public static final int hms_progress_text = 3269;

        @IdRes
        public static final int home = 3270;

        @IdRes
        public static final int homeAsUp = 3271;

        @IdRes
        public static final int hongbao_bg = 3272;

        @IdRes
        public static final int honorRequest = 3273;

        @IdRes
        public static final int horizontal = 3274;

        @IdRes
        public static final int icon = 3275;

        @IdRes
        public static final int icon_group = 3276;

        @IdRes
        public static final int icon_play = 3277;

        @IdRes
        public static final int ifRoom = 3278;

        @IdRes
        public static final int ignore = 3279;

        @IdRes
        public static final int ignoreRequest = 3280;

        @IdRes
        public static final int im_upload_status = 3281;

        @IdRes
        public static final int image = 3282;

        @IdRes
        public static final int imageView = 3283;

        @IdRes
        public static final int image_view_crop = 3284;

        @IdRes
        public static final int image_view_logo = 3285;

        @IdRes
        public static final int image_view_state_aspect_ratio = 3286;

        @IdRes
        public static final int image_view_state_rotate = 3287;

        @IdRes
        public static final int image_view_state_scale = 3288;

        @IdRes
        public static final int img = 3289;

        @IdRes
        public static final int img_list = 3290;

        @IdRes
        public static final int info = 3291;

        @IdRes
        public static final int invisible = 3292;

        @IdRes
        public static final int inward = 3293;

        @IdRes
        public static final int italic = 3294;

        @IdRes
        public static final int item_touch_helper_previous_elevation = 3295;

        @IdRes
        public static final int iv_back = 3296;

        @IdRes
        public static final int iv_bg = 3297;

        @IdRes
        public static final int iv_close_cover = 3298;

        @IdRes
        public static final int iv_entrance_show = 3299;

        @IdRes
        public static final int iv_goto_page = 3300;

        @IdRes
        public static final int iv_group_arrow = 3301;

        @IdRes
        public static final int iv_icon = 3302;

        @IdRes
        public static final int iv_img = 3303;

        @IdRes
        public static final int iv_left = 3304;

        @IdRes
        public static final int iv_loading_anim = 3305;

        @IdRes
        public static final int iv_mic_avatar = 3306;

        @IdRes
        public static final int iv_mic_inner_anim = 3307;

        @IdRes
        public static final int iv_mic_outer_anim = 3308;

        @IdRes
        public static final int iv_msg_close = 3309;
    }
}
