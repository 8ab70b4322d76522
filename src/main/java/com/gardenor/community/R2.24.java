package com.gardenor.community;

import annotation.AnimAnnotation;
import annotation.ArrayAnnotation;
import annotation.AttrAnnotation;

/**
 * Every field is a static final int set from a literal, so it is a compile-time constant that
 * javac copies into each class that reads it. A changed number here reaches other classes only
 * after they are recompiled too. Because they are constants, these fields can also be switch case
 * labels, where two equal values would stop the switch from compiling.
 */
public final class R2 {

    /**
     * The array values pick up at 49, one past the last anim value of 48, so together the two
     * classes cover 1 to 53 with no gap or overlap. Keeping that run unbroken means a new anim
     * entry shifts every array value up by one.
     */
    public static final class array {
        /**
         * Each field in this class carries ArrayAnnotation, matching the nested class it sits in.
         * The other two classes pair their fields the same way with AttrAnnotation and
         * AnimAnnotation, so a field moved between classes takes the matching annotation with it.
         */
        @ArrayAnnotation
        public static final int attend_intro_contents = 49;
        @ArrayAnnotation
        public static final int dlg_noti_enalbe_subtitles = 50;
        @ArrayAnnotation
        public static final int dlg_noti_enalbe_titles = 51;
        @ArrayAnnotation
        public static final int exo_playback_speeds = 52;
        /**
         * exo_speed_multiplied_by_100 takes 53, the highest array value and the last array name in
         * sorted order. A name sorting after it would take 54 without moving the existing array
         * fields.
         */
        @ArrayAnnotation
        public static final int exo_speed_multiplied_by_100 = 53;
    }

    /**
     * The attr values run from 894 to 1189 with no gap, giving 1189 - 894 + 1 = 296 fields, each
     * one higher than the field above it in name order.
     */
    public static final class attr {
        /**
         * showDelay holds the lowest attr value. A new name sorting before it would take 894, and
         * showDelay and every later field would each move up by one.
         */
        @AttrAnnotation
        public static final int showDelay = 894;
        @AttrAnnotation
        public static final int showDividers = 895;
        @AttrAnnotation
        public static final int showMotionSpec = 896;
        @AttrAnnotation
        public static final int showPaths = 897;
        @AttrAnnotation
        public static final int showText = 898;
        @AttrAnnotation
        public static final int showTitle = 899;
        /**
         * Names are sorted by character code, not alphabetically ignoring case. So show_buffering
         * comes after showTitle, because the uppercase T sorts before the underscore. Values rise
         * by one in that same order, so a new name put at its sorted spot moves every later value
         * in the class up by one.
         */
        @AttrAnnotation
        public static final int show_buffering = 900;
        @AttrAnnotation
        public static final int show_close = 901;
        @AttrAnnotation
        public static final int show_fastforward_button = 902;
        @AttrAnnotation
        public static final int show_next_button = 903;
        @AttrAnnotation
        public static final int show_open_camera = 904;
        @AttrAnnotation
        public static final int show_previous_button = 905;
        @AttrAnnotation
        public static final int show_progress_star = 906;
        @AttrAnnotation
        public static final int show_rewind_button = 907;
        @AttrAnnotation
        public static final int show_shuffle_button = 908;
        @AttrAnnotation
        public static final int show_star = 909;
        @AttrAnnotation
        public static final int show_subtitle_button = 910;
        @AttrAnnotation
        public static final int show_timeout = 911;
        @AttrAnnotation
        public static final int show_vr_button = 912;
        @AttrAnnotation
        public static final int shrinkMotionSpec = 913;
        @AttrAnnotation
        public static final int shutter_background_color = 914;
        @AttrAnnotation
        public static final int singleChoiceItemLayout = 915;
        @AttrAnnotation
        public static final int singleLine = 916;
        @AttrAnnotation
        public static final int singleSelection = 917;
        @AttrAnnotation
        public static final int sizePercent = 918;
        @AttrAnnotation
        public static final int sliderStyle = 919;
        @AttrAnnotation
        public static final int snackbarButtonStyle = 920;
        @AttrAnnotation
        public static final int snackbarStyle = 921;
        @AttrAnnotation
        public static final int snackbarTextViewStyle = 922;
        @AttrAnnotation
        public static final int spanCount = 923;
        @AttrAnnotation
        public static final int spinBars = 924;
        @AttrAnnotation
        public static final int spinnerDropDownItemStyle = 925;
        @AttrAnnotation
        public static final int spinnerMode = 926;
        @AttrAnnotation
        public static final int spinnerStyle = 927;
        @AttrAnnotation
        public static final int splitTrack = 928;
        @AttrAnnotation
        public static final int srcCompat = 929;
        @AttrAnnotation
        public static final int stackFromEnd = 930;
        @AttrAnnotation
        public static final int staggered = 931;
        @AttrAnnotation
        public static final int starDrawable = 932;
        @AttrAnnotation
        public static final int star_foreground = 933;
        @AttrAnnotation
        public static final int star_foreground_margin = 934;
        @AttrAnnotation
        public static final int star_max = 935;
        @AttrAnnotation
        public static final int star_progress = 936;
        @AttrAnnotation
        public static final int startIconCheckable = 937;
        @AttrAnnotation
        public static final int startIconContentDescription = 938;
        @AttrAnnotation
        public static final int startIconDrawable = 939;
        @AttrAnnotation
        public static final int startIconTint = 940;
        @AttrAnnotation
        public static final int startIconTintMode = 941;
        @AttrAnnotation
        public static final int state_above_anchor = 942;
        @AttrAnnotation
        public static final int state_collapsed = 943;
        @AttrAnnotation
        public static final int state_collapsible = 944;
        @AttrAnnotation
        public static final int state_dragged = 945;
        @AttrAnnotation
        public static final int state_liftable = 946;
        @AttrAnnotation
        public static final int state_lifted = 947;
        @AttrAnnotation
        public static final int statusBarBackground = 948;
        @AttrAnnotation
        public static final int statusBarForeground = 949;
        @AttrAnnotation
        public static final int statusBarScrim = 950;
        @AttrAnnotation
        public static final int strokeColor = 951;
        @AttrAnnotation
        public static final int strokeWidth = 952;
        @AttrAnnotation
        public static final int style = 953;
        @AttrAnnotation
        public static final int subMenuArrow = 954;
        @AttrAnnotation
        public static final int submitBackground = 955;
        @AttrAnnotation
        public static final int subtitle = 956;
        @AttrAnnotation
        public static final int subtitleCentered = 957;
        @AttrAnnotation
        public static final int subtitleTextAppearance = 958;
        @AttrAnnotation
        public static final int subtitleTextColor = 959;
        @AttrAnnotation
        public static final int subtitleTextStyle = 960;
        @AttrAnnotation
        public static final int suffixText = 961;
        @AttrAnnotation
        public static final int suffixTextAppearance = 962;
        @AttrAnnotation
        public static final int suffixTextColor = 963;
        @AttrAnnotation
        public static final int suggestionRowLayout = 964;
        @AttrAnnotation
        public static final int surface_type = 965;
        @AttrAnnotation
        public static final int switchMinWidth = 966;
        @AttrAnnotation
        public static final int switchPadding = 967;
        @AttrAnnotation
        public static final int switchStyle = 968;
        @AttrAnnotation
        public static final int switchTextAppearance = 969;
        @AttrAnnotation
        public static final int tabBackground = 970;
        @AttrAnnotation
        public static final int tabContentStart = 971;
        @AttrAnnotation
        public static final int tabGravity = 972;
        @AttrAnnotation
        public static final int tabIconTint = 973;
        @AttrAnnotation
        public static final int tabIconTintMode = 974;
        @AttrAnnotation
        public static final int tabIndicator = 975;
        @AttrAnnotation
        public static final int tabIndicatorAnimationDuration = 976;
        @AttrAnnotation
        public static final int tabIndicatorAnimationMode = 977;
        @AttrAnnotation
        public static final int tabIndicatorColor = 978;
        @AttrAnnotation
        public static final int tabIndicatorFullWidth = 979;
        @AttrAnnotation
        public static final int tabIndicatorGravity = 980;
        @AttrAnnotation
        public static final int tabIndicatorHeight = 981;
        @AttrAnnotation
        public static final int tabInlineLabel = 982;
        @AttrAnnotation
        public static final int tabMaxWidth = 983;
        @AttrAnnotation
        public static final int tabMinWidth = 984;
        @AttrAnnotation
        public static final int tabMode = 985;
        @AttrAnnotation
        public static final int tabPadding = 986;
        @AttrAnnotation
        public static final int tabPaddingBottom = 987;
        @AttrAnnotation
        public static final int tabPaddingEnd = 988;
        @AttrAnnotation
        public static final int tabPaddingStart = 989;
        @AttrAnnotation
        public static final int tabPaddingTop = 990;
        @AttrAnnotation
        public static final int tabRippleColor = 991;
        @AttrAnnotation
        public static final int tabSelectedTextColor = 992;
        @AttrAnnotation
        public static final int tabStyle = 993;
        @AttrAnnotation
        public static final int tabTextAppearance = 994;
        @AttrAnnotation
        public static final int tabTextColor = 995;
        @AttrAnnotation
        public static final int tabUnboundedRipple = 996;
        @AttrAnnotation
        public static final int targetId = 997;
        @AttrAnnotation
        public static final int telltales_tailColor = 998;
        @AttrAnnotation
        public static final int telltales_tailScale = 999;
        @AttrAnnotation
        public static final int telltales_velocityMode = 1000;
        @AttrAnnotation
        public static final int textAllCaps = 1001;
        @AttrAnnotation
        public static final int textAppearanceBody1 = 1002;
        @AttrAnnotation
        public static final int textAppearanceBody2 = 1003;
        @AttrAnnotation
        public static final int textAppearanceButton = 1004;
        @AttrAnnotation
        public static final int textAppearanceCaption = 1005;
        @AttrAnnotation
        public static final int textAppearanceHeadline1 = 1006;
        @AttrAnnotation
        public static final int textAppearanceHeadline2 = 1007;
        @AttrAnnotation
        public static final int textAppearanceHeadline3 = 1008;
        @AttrAnnotation
        public static final int textAppearanceHeadline4 = 1009;
        @AttrAnnotation
        public static final int textAppearanceHeadline5 = 1010;
        @AttrAnnotation
        public static final int textAppearanceHeadline6 = 1011;
        @AttrAnnotation
        public static final int textAppearanceLargePopupMenu = 1012;
        @AttrAnnotation
        public static final int textAppearanceLineHeightEnabled = 1013;
        @AttrAnnotation
        public static final int textAppearanceListItem = 1014;
        @AttrAnnotation
        public static final int textAppearanceListItemSecondary = 1015;
        @AttrAnnotation
        public static final int textAppearanceListItemSmall = 1016;
        @AttrAnnotation
        public static final int textAppearanceOverline = 1017;
        @AttrAnnotation
        public static final int textAppearancePopupMenuHeader = 1018;
        @AttrAnnotation
        public static final int textAppearanceSearchResultSubtitle = 1019;
        @AttrAnnotation
        public static final int textAppearanceSearchResultTitle = 1020;
        @AttrAnnotation
        public static final int textAppearanceSmallPopupMenu = 1021;
        @AttrAnnotation
        public static final int textAppearanceSubtitle1 = 1022;
        @AttrAnnotation
        public static final int textAppearanceSubtitle2 = 1023;
        @AttrAnnotation
        public static final int textColor = 1024;
        @AttrAnnotation
        public static final int textColorAlertDialogListItem = 1025;
        @AttrAnnotation
        public static final int textColorSearchUrl = 1026;
        @AttrAnnotation
        public static final int textEndPadding = 1027;
        @AttrAnnotation
        public static final int textInputLayoutFocusedRectEnabled = 1028;
        @AttrAnnotation
        public static final int textInputStyle = 1029;
        @AttrAnnotation
        public static final int textIsDisplayable = 1030;
        @AttrAnnotation
        public static final int textLocale = 1031;
        @AttrAnnotation
        public static final int textSize = 1032;
        @AttrAnnotation
        public static final int textStartPadding = 1033;
        @AttrAnnotation
        public static final int text_end_color = 1034;
        @AttrAnnotation
        public static final int text_over_color = 1035;
        @AttrAnnotation
        public static final int theme = 1036;
        @AttrAnnotation
        public static final int themeLineHeight = 1037;
        @AttrAnnotation
        public static final int thickness = 1038;
        @AttrAnnotation
        public static final int thumbColor = 1039;
        @AttrAnnotation
        public static final int thumbElevation = 1040;
        @AttrAnnotation
        public static final int thumbRadius = 1041;
        @AttrAnnotation
        public static final int thumbStrokeColor = 1042;
        @AttrAnnotation
        public static final int thumbStrokeWidth = 1043;
        @AttrAnnotation
        public static final int thumbTextPadding = 1044;
        @AttrAnnotation
        public static final int thumbTint = 1045;
        @AttrAnnotation
        public static final int thumbTintMode = 1046;
        @AttrAnnotation
        public static final int thumb_src = 1047;
        @AttrAnnotation
        public static final int tickColor = 1048;
        @AttrAnnotation
        public static final int tickColorActive = 1049;
        @AttrAnnotation
        public static final int tickColorInactive = 1050;
        @AttrAnnotation
        public static final int tickMark = 1051;
        @AttrAnnotation
        public static final int tickMarkTint = 1052;
        @AttrAnnotation
        public static final int tickMarkTintMode = 1053;
        @AttrAnnotation
        public static final int tickVisible = 1054;
        @AttrAnnotation
        public static final int time_bar_min_update_interval = 1055;
        @AttrAnnotation
        public static final int tint = 1056;
        @AttrAnnotation
        public static final int tintMode = 1057;
        @AttrAnnotation
        public static final int title = 1058;
        @AttrAnnotation
        public static final int titleCentered = 1059;
        @AttrAnnotation
        public static final int titleCollapseMode = 1060;
        @AttrAnnotation
        public static final int titleEnabled = 1061;
        @AttrAnnotation
        public static final int titleMargin = 1062;
        @AttrAnnotation
        public static final int titleMarginBottom = 1063;
        @AttrAnnotation
        public static final int titleMarginEnd = 1064;
        @AttrAnnotation
        public static final int titleMarginStart = 1065;
        @AttrAnnotation
        public static final int titleMarginTop = 1066;
        @AttrAnnotation
        public static final int titleMargins = 1067;
        @AttrAnnotation
        public static final int titleTextAppearance = 1068;
        @AttrAnnotation
        public static final int titleTextColor = 1069;
        @AttrAnnotation
        public static final int titleTextStyle = 1070;
        @AttrAnnotation
        public static final int title_text = 1071;
        @AttrAnnotation
        public static final int tl_bar_color = 1072;
        @AttrAnnotation
        public static final int tl_bar_stroke_color = 1073;
        @AttrAnnotation
        public static final int tl_bar_stroke_width = 1074;
        @AttrAnnotation
        public static final int tl_divider_color = 1075;
        @AttrAnnotation
        public static final int tl_divider_padding = 1076;
        @AttrAnnotation
        public static final int tl_divider_width = 1077;
        @AttrAnnotation
        public static final int tl_iconGravity = 1078;
        @AttrAnnotation
        public static final int tl_iconHeight = 1079;
        @AttrAnnotation
        public static final int tl_iconMargin = 1080;
        @AttrAnnotation
        public static final int tl_iconVisible = 1081;
        @AttrAnnotation
        public static final int tl_iconWidth = 1082;
        @AttrAnnotation
        public static final int tl_indicator_anim_duration = 1083;
        @AttrAnnotation
        public static final int tl_indicator_anim_enable = 1084;
        @AttrAnnotation
        public static final int tl_indicator_bounce_enable = 1085;
        @AttrAnnotation
        public static final int tl_indicator_color = 1086;
        @AttrAnnotation
        public static final int tl_indicator_corner_radius = 1087;
        @AttrAnnotation
        public static final int tl_indicator_gravity = 1088;
        @AttrAnnotation
        public static final int tl_indicator_height = 1089;
        @AttrAnnotation
        public static final int tl_indicator_margin_bottom = 1090;
        @AttrAnnotation
        public static final int tl_indicator_margin_left = 1091;
        @AttrAnnotation
        public static final int tl_indicator_margin_right = 1092;
        @AttrAnnotation
        public static final int tl_indicator_margin_top = 1093;
        @AttrAnnotation
        public static final int tl_indicator_style = 1094;
        @AttrAnnotation
        public static final int tl_indicator_width = 1095;
        @AttrAnnotation
        public static final int tl_indicator_width_equal_title = 1096;
        @AttrAnnotation
        public static final int tl_tab_padding = 1097;
        @AttrAnnotation
        public static final int tl_tab_space_equal = 1098;
        @AttrAnnotation
        public static final int tl_tab_width = 1099;
        @AttrAnnotation
        public static final int tl_textAllCaps = 1100;
        @AttrAnnotation
        public static final int tl_textBold = 1101;
        @AttrAnnotation
        public static final int tl_textSelectColor = 1102;
        @AttrAnnotation
        public static final int tl_textUnselectColor = 1103;
        @AttrAnnotation
        public static final int tl_textsize = 1104;
        @AttrAnnotation
        public static final int tl_underline_color = 1105;
        @AttrAnnotation
        public static final int tl_underline_gravity = 1106;
        @AttrAnnotation
        public static final int tl_underline_height = 1107;
        @AttrAnnotation
        public static final int toolbarId = 1108;
        @AttrAnnotation
        public static final int toolbarNavigationButtonStyle = 1109;
        @AttrAnnotation
        public static final int toolbarStyle = 1110;
        @AttrAnnotation
        public static final int tooltipForegroundColor = 1111;
        @AttrAnnotation
        public static final int tooltipFrameBackground = 1112;
        @AttrAnnotation
        public static final int tooltipStyle = 1113;
        @AttrAnnotation
        public static final int tooltipText = 1114;
        @AttrAnnotation
        public static final int topBottomBarArrowSize = 1115;
        @AttrAnnotation
        public static final int topCornerPadding = 1116;
        @AttrAnnotation
        public static final int topLeftCornerDrawable = 1117;
        @AttrAnnotation
        public static final int topLeftRadius = 1118;
        @AttrAnnotation
        public static final int topRightCornerDrawable = 1119;
        @AttrAnnotation
        public static final int topRightRadius = 1120;
        @AttrAnnotation
        public static final int touchAnchorId = 1121;
        @AttrAnnotation
        public static final int touchAnchorSide = 1122;
        @AttrAnnotation
        public static final int touchRegionId = 1123;
        @AttrAnnotation
        public static final int touch_target_height = 1124;
        @AttrAnnotation
        public static final int track = 1125;
        @AttrAnnotation
        public static final int trackColor = 1126;
        @AttrAnnotation
        public static final int trackColorActive = 1127;
        @AttrAnnotation
        public static final int trackColorInactive = 1128;
        @AttrAnnotation
        public static final int trackCornerRadius = 1129;
        @AttrAnnotation
        public static final int trackHeight = 1130;
        @AttrAnnotation
        public static final int trackThickness = 1131;
        @AttrAnnotation
        public static final int trackTint = 1132;
        @AttrAnnotation
        public static final int trackTintMode = 1133;
        @AttrAnnotation
        public static final int transitionDisable = 1134;
        @AttrAnnotation
        public static final int transitionEasing = 1135;
        @AttrAnnotation
        public static final int transitionFlags = 1136;
        @AttrAnnotation
        public static final int transitionPathRotate = 1137;
        @AttrAnnotation
        public static final int transitionShapeAppearance = 1138;
        @AttrAnnotation
        public static final int triggerId = 1139;
        @AttrAnnotation
        public static final int triggerReceiver = 1140;
        @AttrAnnotation
        public static final int triggerSlack = 1141;
        @AttrAnnotation
        public static final int ttcIndex = 1142;
        @AttrAnnotation
        public static final int ucrop_artv_ratio_title = 1143;
        @AttrAnnotation
        public static final int ucrop_artv_ratio_x = 1144;
        @AttrAnnotation
        public static final int ucrop_artv_ratio_y = 1145;
        @AttrAnnotation
        public static final int ucrop_aspect_ratio_x = 1146;
        @AttrAnnotation
        public static final int ucrop_aspect_ratio_y = 1147;
        @AttrAnnotation
        public static final int ucrop_circle_dimmed_layer = 1148;
        @AttrAnnotation
        public static final int ucrop_dimmed_color = 1149;
        @AttrAnnotation
        public static final int ucrop_frame_color = 1150;
        @AttrAnnotation
        public static final int ucrop_frame_stroke_size = 1151;
        @AttrAnnotation
        public static final int ucrop_grid_color = 1152;
        @AttrAnnotation
        public static final int ucrop_grid_column_count = 1153;
        @AttrAnnotation
        public static final int ucrop_grid_row_count = 1154;
        @AttrAnnotation
        public static final int ucrop_grid_stroke_size = 1155;
        @AttrAnnotation
        public static final int ucrop_show_frame = 1156;
        @AttrAnnotation
        public static final int ucrop_show_grid = 1157;
        @AttrAnnotation
        public static final int ucrop_show_oval_crop_frame = 1158;
        @AttrAnnotation
        public static final int unStarDrawable = 1159;
        @AttrAnnotation
        public static final int unplayed_color = 1160;
        @AttrAnnotation
        public static final int useCompatPadding = 1161;
        @AttrAnnotation
        public static final int useDrawableSize = 1162;
        @AttrAnnotation
        public static final int useMaterialThemeColors = 1163;
        @AttrAnnotation
        public static final int use_artwork = 1164;
        @AttrAnnotation
        public static final int use_controller = 1165;
        @AttrAnnotation
        public static final int values = 1166;
        @AttrAnnotation
        public static final int verticalOffset = 1167;
        @AttrAnnotation
        public static final int viewInflaterClass = 1168;
        @AttrAnnotation
        public static final int visibilityMode = 1169;
        @AttrAnnotation
        public static final int voiceIcon = 1170;
        @AttrAnnotation
        public static final int warmth = 1171;
        @AttrAnnotation
        public static final int waveDecay = 1172;
        @AttrAnnotation
        public static final int waveOffset = 1173;
        @AttrAnnotation
        public static final int wavePeriod = 1174;
        @AttrAnnotation
        public static final int waveShape = 1175;
        @AttrAnnotation
        public static final int waveVariesBy = 1176;
        @AttrAnnotation
        public static final int windowActionBar = 1177;
        @AttrAnnotation
        public static final int windowActionBarOverlay = 1178;
        @AttrAnnotation
        public static final int windowActionModeOverlay = 1179;
        @AttrAnnotation
        public static final int windowFixedHeightMajor = 1180;
        @AttrAnnotation
        public static final int windowFixedHeightMinor = 1181;
        @AttrAnnotation
        public static final int windowFixedWidthMajor = 1182;
        @AttrAnnotation
        public static final int windowFixedWidthMinor = 1183;
        @AttrAnnotation
        public static final int windowMinWidthMajor = 1184;
        @AttrAnnotation
        public static final int windowMinWidthMinor = 1185;
        @AttrAnnotation
        public static final int windowNoTitle = 1186;
        @AttrAnnotation
        public static final int yearSelectedStyle = 1187;
        @AttrAnnotation
        public static final int yearStyle = 1188;
        /**
         * yearTodayStyle holds the highest value in this file, 1189. A name sorting after it can
         * take 1190 without moving any existing field.
         */
        @AttrAnnotation
        public static final int yearTodayStyle = 1189;
    }

    /**
     * This class is declared last but holds the lowest values, 1 to 48. The order of the nested
     * classes in the source has no effect on the numbers, which come only from the literals.
     */
    public static final class anim {
        /**
         * Numbering starts at 1 rather than 0, so none of these equals the 0 an int field holds
         * before it is assigned.
         */
        @AnimAnnotation
        public static final int abc_fade_in = 1;
        @AnimAnnotation
        public static final int abc_fade_out = 2;
        @AnimAnnotation
        public static final int abc_grow_fade_in_from_bottom = 3;
        @AnimAnnotation
        public static final int abc_popup_enter = 4;
        @AnimAnnotation
        public static final int abc_popup_exit = 5;
        @AnimAnnotation
        public static final int abc_shrink_fade_out_from_bottom = 6;
        @AnimAnnotation
        public static final int abc_slide_in_bottom = 7;
        @AnimAnnotation
        public static final int abc_slide_in_top = 8;
        @AnimAnnotation
        public static final int abc_slide_out_bottom = 9;
        @AnimAnnotation
        public static final int abc_slide_out_top = 10;
        @AnimAnnotation
        public static final int abc_tooltip_enter = 11;
        @AnimAnnotation
        public static final int abc_tooltip_exit = 12;
        @AnimAnnotation
        public static final int audio_download_anim = 13;
        @AnimAnnotation
        public static final int bg_star_big_class = 14;
        @AnimAnnotation
        public static final int btn_checkbox_to_checked_box_inner_merged_animation = 15;
        @AnimAnnotation
        public static final int btn_checkbox_to_checked_box_outer_merged_animation = 16;
        @AnimAnnotation
        public static final int btn_checkbox_to_checked_icon_null_animation = 17;
        @AnimAnnotation
        public static final int btn_checkbox_to_unchecked_box_inner_merged_animation = 18;
        @AnimAnnotation
        public static final int btn_checkbox_to_unchecked_check_path_merged_animation = 19;
        @AnimAnnotation
        public static final int btn_checkbox_to_unchecked_icon_null_animation = 20;
        @AnimAnnotation
        public static final int btn_radio_to_off_mtrl_dot_group_animation = 21;
        @AnimAnnotation
        public static final int btn_radio_to_off_mtrl_ring_outer_animation = 22;
        @AnimAnnotation
        public static final int btn_radio_to_off_mtrl_ring_outer_path_animation = 23;
        @AnimAnnotation
        public static final int btn_radio_to_on_mtrl_dot_group_animation = 24;
        @AnimAnnotation
        public static final int btn_radio_to_on_mtrl_ring_outer_animation = 25;
        @AnimAnnotation
        public static final int btn_radio_to_on_mtrl_ring_outer_path_animation = 26;
        @AnimAnnotation
        public static final int design_bottom_sheet_slide_in = 27;
        @AnimAnnotation
        public static final int design_bottom_sheet_slide_out = 28;
        @AnimAnnotation
        public static final int design_snackbar_in = 29;
        @AnimAnnotation
        public static final int design_snackbar_out = 30;
        @AnimAnnotation
        public static final int dialog_bottom_in = 31;
        @AnimAnnotation
        public static final int dialog_bottom_out = 32;
        @AnimAnnotation
        public static final int fade_in_yiyue = 33;
        @AnimAnnotation
        public static final int fragment_fast_out_extra_slow_in = 34;
        @AnimAnnotation
        public static final int mtrl_bottom_sheet_slide_in = 35;
        @AnimAnnotation
        public static final int mtrl_bottom_sheet_slide_out = 36;
        @AnimAnnotation
        public static final int mtrl_card_lowers_interpolator = 37;
        @AnimAnnotation
        public static final int open_class_buttons_alpha = 38;
        @AnimAnnotation
        public static final int open_class_tea_fade_out_inner = 39;
        @AnimAnnotation
        public static final int open_class_tea_fade_outter = 40;
        @AnimAnnotation
        public static final int pop_enter_anim = 41;
        @AnimAnnotation
        public static final int pop_out_anim = 42;
        @AnimAnnotation
        public static final int push_bottom_in_yiyue = 43;
        @AnimAnnotation
        public static final int slide_in_from_bottom = 44;
        @AnimAnnotation
        public static final int slide_out_to_bottom = 45;
        @AnimAnnotation
        public static final int slide_out_to_top = 46;
        @AnimAnnotation
        public static final int ucrop_loader_circle_path = 47;
        /**
         * ucrop_loader_circle_scale ends the anim run at 48, and attend_intro_contents in array
         * already holds 49. An anim entry appended here with the next number would repeat 49
         * unless the array values move up as well.
         */
        @AnimAnnotation
        public static final int ucrop_loader_circle_scale = 48;
    }
}
