package com.gardenor.community;

import annotation.DimenAnnotation;

/**
 * Holds int constants only, grouped in one nested class. Every field is public static final with a
 * literal value, so each is a compile-time constant. Java copies such values into any class that
 * reads them when that class is compiled. A value changed here therefore reaches a caller only
 * after the caller is compiled again; an old build keeps the old number.
 */
public final class R2 {

    /**
     * The names follow the pattern Group_attribute, where Group is the part before the first
     * underscore (PlayerControlView, SearchView, Slider). Values rise by exactly one per field in
     * declaration order, from 6732 to 7011: 280 fields, no gaps, no repeats. Because they are
     * constants, they can stand wherever Java demands a constant expression, such as a switch case
     * label or an annotation element. Two equal values would then clash as duplicate case labels,
     * so any added field needs a number not used elsewhere in this class.
     */
    public static final class styleable {

        @DimenAnnotation
        public static final int PlayerControlView_played_color = 6732;

        @DimenAnnotation
        public static final int PlayerControlView_repeat_toggle_modes = 6733;

        @DimenAnnotation
        public static final int PlayerControlView_scrubber_color = 6734;

        @DimenAnnotation
        public static final int PlayerControlView_scrubber_disabled_size = 6735;

        @DimenAnnotation
        public static final int PlayerControlView_scrubber_dragged_size = 6736;

        @DimenAnnotation
        public static final int PlayerControlView_scrubber_drawable = 6737;

        @DimenAnnotation
        public static final int PlayerControlView_scrubber_enabled_size = 6738;

        @DimenAnnotation
        public static final int PlayerControlView_show_fastforward_button = 6739;

        @DimenAnnotation
        public static final int PlayerControlView_show_next_button = 6740;

        @DimenAnnotation
        public static final int PlayerControlView_show_previous_button = 6741;

        @DimenAnnotation
        public static final int PlayerControlView_show_rewind_button = 6742;

        @DimenAnnotation
        public static final int PlayerControlView_show_shuffle_button = 6743;

        @DimenAnnotation
        public static final int PlayerControlView_show_timeout = 6744;

        @DimenAnnotation
        public static final int PlayerControlView_time_bar_min_update_interval = 6745;

        @DimenAnnotation
        public static final int PlayerControlView_touch_target_height = 6746;

        @DimenAnnotation
        public static final int PlayerControlView_unplayed_color = 6747;

        /**
         * A new group begins directly after the last PlayerControlView field, so the numbering
         * runs on without a break. PlayerControlView has 16 fields, 6732 through 6747, so
         * PlayerView starts at 6732 + 16 = 6748. Inserting one field anywhere above would, if the
         * one-step pattern is kept, move this field to 6749 and the last field from 7011 to 7012.
         */
        @DimenAnnotation
        public static final int PlayerView_ad_marker_color = 6748;

        @DimenAnnotation
        public static final int PlayerView_ad_marker_width = 6749;

        @DimenAnnotation
        public static final int PlayerView_auto_show = 6750;

        @DimenAnnotation
        public static final int PlayerView_bar_height = 6751;

        @DimenAnnotation
        public static final int PlayerView_buffered_color = 6752;

        @DimenAnnotation
        public static final int PlayerView_controller_layout_id = 6753;

        @DimenAnnotation
        public static final int PlayerView_default_artwork = 6754;

        @DimenAnnotation
        public static final int PlayerView_hide_during_ads = 6755;

        @DimenAnnotation
        public static final int PlayerView_hide_on_touch = 6756;

        @DimenAnnotation
        public static final int PlayerView_keep_content_on_player_reset = 6757;

        @DimenAnnotation
        public static final int PlayerView_played_ad_marker_color = 6758;

        /**
         * The same attribute suffix appears under several groups with a different value each time.
         * played_color is 6732 under PlayerControlView, 6759 here, and 7003 under
         * StyledPlayerControlView. Code reading one group's attribute must use that group's
         * constant; a sibling's constant is a different number.
         */
        @DimenAnnotation
        public static final int PlayerView_played_color = 6759;

        @DimenAnnotation
        public static final int PlayerView_player_layout_id = 6760;

        @DimenAnnotation
        public static final int PlayerView_repeat_toggle_modes = 6761;

        @DimenAnnotation
        public static final int PlayerView_resize_mode = 6762;

        @DimenAnnotation
        public static final int PlayerView_scrubber_color = 6763;

        @DimenAnnotation
        public static final int PlayerView_scrubber_disabled_size = 6764;

        @DimenAnnotation
        public static final int PlayerView_scrubber_dragged_size = 6765;

        @DimenAnnotation
        public static final int PlayerView_scrubber_drawable = 6766;

        @DimenAnnotation
        public static final int PlayerView_scrubber_enabled_size = 6767;

        @DimenAnnotation
        public static final int PlayerView_show_buffering = 6768;

        @DimenAnnotation
        public static final int PlayerView_show_shuffle_button = 6769;

        @DimenAnnotation
        public static final int PlayerView_show_timeout = 6770;

        @DimenAnnotation
        public static final int PlayerView_shutter_background_color = 6771;

        @DimenAnnotation
        public static final int PlayerView_surface_type = 6772;

        @DimenAnnotation
        public static final int PlayerView_time_bar_min_update_interval = 6773;

        @DimenAnnotation
        public static final int PlayerView_touch_target_height = 6774;

        @DimenAnnotation
        public static final int PlayerView_unplayed_color = 6775;

        @DimenAnnotation
        public static final int PlayerView_use_artwork = 6776;

        @DimenAnnotation
        public static final int PlayerView_use_controller = 6777;

        /**
         * Fields carrying android_ after the group name follow the platform naming for attributes
         * of the android namespace. They sort in with the rest by plain name, as
         * PopupWindow_android_popupBackground before PopupWindow_overlapAnchor shows.
         */
        @DimenAnnotation
        public static final int PopupWindow_android_popupAnimationStyle = 6778;

        @DimenAnnotation
        public static final int PopupWindow_android_popupBackground = 6779;

        @DimenAnnotation
        public static final int PopupWindow_overlapAnchor = 6780;

        /**
         * PopupWindowBackgroundState comes after every PopupWindow field. Names are ordered by the
         * whole string, so the longer name sharing the prefix sorts later; this sets where a new
         * group lands in the numbering.
         */
        @DimenAnnotation
        public static final int PopupWindowBackgroundState_state_above_anchor = 6781;

        @DimenAnnotation
        public static final int PropertySet_android_alpha = 6782;

        @DimenAnnotation
        public static final int PropertySet_android_visibility = 6783;

        @DimenAnnotation
        public static final int PropertySet_layout_constraintTag = 6784;

        @DimenAnnotation
        public static final int PropertySet_motionProgress = 6785;

        @DimenAnnotation
        public static final int PropertySet_visibilityMode = 6786;

        @DimenAnnotation
        public static final int PtrClassicHeader_ptr_rotate_ani_time = 6787;

        @DimenAnnotation
        public static final int PtrFrameLayout_ptr_content = 6788;

        @DimenAnnotation
        public static final int PtrFrameLayout_ptr_duration_to_close = 6789;

        @DimenAnnotation
        public static final int PtrFrameLayout_ptr_duration_to_close_header = 6790;

        @DimenAnnotation
        public static final int PtrFrameLayout_ptr_header = 6791;

        @DimenAnnotation
        public static final int PtrFrameLayout_ptr_keep_header_when_refresh = 6792;

        @DimenAnnotation
        public static final int PtrFrameLayout_ptr_pull_to_fresh = 6793;

        @DimenAnnotation
        public static final int PtrFrameLayout_ptr_ratio_of_header_height_to_refresh = 6794;

        @DimenAnnotation
        public static final int PtrFrameLayout_ptr_resistance = 6795;

        @DimenAnnotation
        public static final int RadialViewGroup_materialCircleRadius = 6796;

        @DimenAnnotation
        public static final int RangeSlider_minSeparation = 6797;

        @DimenAnnotation
        public static final int RangeSlider_values = 6798;

        /**
         * RecycleListView sorts before RecyclerView because the ordering compares character codes.
         * Uppercase L (76) comes before lowercase r (114), so 6799 to 6800 precede 6801.
         */
        @DimenAnnotation
        public static final int RecycleListView_paddingBottomNoButtons = 6799;

        @DimenAnnotation
        public static final int RecycleListView_paddingTopNoTitle = 6800;

        @DimenAnnotation
        public static final int RecyclerView_android_clipToPadding = 6801;

        @DimenAnnotation
        public static final int RecyclerView_android_descendantFocusability = 6802;

        @DimenAnnotation
        public static final int RecyclerView_android_orientation = 6803;

        @DimenAnnotation
        public static final int RecyclerView_fastScrollEnabled = 6804;

        @DimenAnnotation
        public static final int RecyclerView_fastScrollHorizontalThumbDrawable = 6805;

        @DimenAnnotation
        public static final int RecyclerView_fastScrollHorizontalTrackDrawable = 6806;

        @DimenAnnotation
        public static final int RecyclerView_fastScrollVerticalThumbDrawable = 6807;

        @DimenAnnotation
        public static final int RecyclerView_fastScrollVerticalTrackDrawable = 6808;

        @DimenAnnotation
        public static final int RecyclerView_layoutManager = 6809;

        @DimenAnnotation
        public static final int RecyclerView_reverseLayout = 6810;

        @DimenAnnotation
        public static final int RecyclerView_spanCount = 6811;

        @DimenAnnotation
        public static final int RecyclerView_stackFromEnd = 6812;

        @DimenAnnotation
        public static final int RoundCoverView_coverview_radius_color = 6813;

        @DimenAnnotation
        public static final int RoundLayout_bottomLeftRadius = 6814;

        @DimenAnnotation
        public static final int RoundLayout_bottomRightRadius = 6815;

        @DimenAnnotation
        public static final int RoundLayout_roundradius = 6816;

        @DimenAnnotation
        public static final int RoundLayout_topLeftRadius = 6817;

        @DimenAnnotation
        public static final int RoundLayout_topRightRadius = 6818;

        @DimenAnnotation
        public static final int RoundProgressBar_max = 6819;

        @DimenAnnotation
        public static final int RoundProgressBar_roundColor = 6820;

        @DimenAnnotation
        public static final int RoundProgressBar_roundProgressColor = 6821;

        @DimenAnnotation
        public static final int RoundProgressBar_roundWidth = 6822;

        @DimenAnnotation
        public static final int RoundProgressBar_style = 6823;

        @DimenAnnotation
        public static final int RoundProgressBar_textColor = 6824;

        @DimenAnnotation
        public static final int RoundProgressBar_textIsDisplayable = 6825;

        @DimenAnnotation
        public static final int RoundProgressBar_textSize = 6826;

        @DimenAnnotation
        public static final int ScrimInsetsFrameLayout_insetForeground = 6827;

        @DimenAnnotation
        public static final int ScrollViewWithMaxH_max_h = 6828;

        @DimenAnnotation
        public static final int ScrollingViewBehavior_Layout_behavior_overlapTop = 6829;

        @DimenAnnotation
        public static final int SearchView_android_focusable = 6830;

        @DimenAnnotation
        public static final int SearchView_android_imeOptions = 6831;

        @DimenAnnotation
        public static final int SearchView_android_inputType = 6832;

        @DimenAnnotation
        public static final int SearchView_android_maxWidth = 6833;

        @DimenAnnotation
        public static final int SearchView_closeIcon = 6834;

        @DimenAnnotation
        public static final int SearchView_commitIcon = 6835;

        @DimenAnnotation
        public static final int SearchView_defaultQueryHint = 6836;

        @DimenAnnotation
        public static final int SearchView_goIcon = 6837;

        @DimenAnnotation
        public static final int SearchView_iconifiedByDefault = 6838;

        @DimenAnnotation
        public static final int SearchView_layout = 6839;

        @DimenAnnotation
        public static final int SearchView_queryBackground = 6840;

        @DimenAnnotation
        public static final int SearchView_queryHint = 6841;

        @DimenAnnotation
        public static final int SearchView_searchHintIcon = 6842;

        @DimenAnnotation
        public static final int SearchView_searchIcon = 6843;

        @DimenAnnotation
        public static final int SearchView_submitBackground = 6844;

        @DimenAnnotation
        public static final int SearchView_suggestionRowLayout = 6845;

        @DimenAnnotation
        public static final int SearchView_voiceIcon = 6846;

        @DimenAnnotation
        public static final int SegmentTabLayout_tl_bar_color = 6847;

        @DimenAnnotation
        public static final int SegmentTabLayout_tl_bar_stroke_color = 6848;

        @DimenAnnotation
        public static final int SegmentTabLayout_tl_bar_stroke_width = 6849;

        @DimenAnnotation
        public static final int SegmentTabLayout_tl_divider_color = 6850;

        @DimenAnnotation
        public static final int SegmentTabLayout_tl_divider_padding = 6851;

        @DimenAnnotation
        public static final int SegmentTabLayout_tl_divider_width = 6852;

        @DimenAnnotation
        public static final int SegmentTabLayout_tl_indicator_anim_duration = 6853;

        @DimenAnnotation
        public static final int SegmentTabLayout_tl_indicator_anim_enable = 6854;

        @DimenAnnotation
        public static final int SegmentTabLayout_tl_indicator_bounce_enable = 6855;

        @DimenAnnotation
        public static final int SegmentTabLayout_tl_indicator_color = 6856;

        @DimenAnnotation
        public static final int SegmentTabLayout_tl_indicator_corner_radius = 6857;

        @DimenAnnotation
        public static final int SegmentTabLayout_tl_indicator_height = 6858;

        @DimenAnnotation
        public static final int SegmentTabLayout_tl_indicator_margin_bottom = 6859;

        @DimenAnnotation
        public static final int SegmentTabLayout_tl_indicator_margin_left = 6860;

        @DimenAnnotation
        public static final int SegmentTabLayout_tl_indicator_margin_right = 6861;

        @DimenAnnotation
        public static final int SegmentTabLayout_tl_indicator_margin_top = 6862;

        @DimenAnnotation
        public static final int SegmentTabLayout_tl_tab_padding = 6863;

        @DimenAnnotation
        public static final int SegmentTabLayout_tl_tab_space_equal = 6864;

        @DimenAnnotation
        public static final int SegmentTabLayout_tl_tab_width = 6865;

        /**
         * Within a group the order is case-sensitive. tl_textAllCaps, tl_textBold,
         * tl_textSelectColor and tl_textUnselectColor all come before tl_textsize, because
         * uppercase letters have lower codes than lowercase ones. A case-insensitive sort would
         * put tl_textsize before tl_textUnselectColor and swap 6869 and 6870.
         */
        @DimenAnnotation
        public static final int SegmentTabLayout_tl_textAllCaps = 6866;

        @DimenAnnotation
        public static final int SegmentTabLayout_tl_textBold = 6867;

        @DimenAnnotation
        public static final int SegmentTabLayout_tl_textSelectColor = 6868;

        @DimenAnnotation
        public static final int SegmentTabLayout_tl_textUnselectColor = 6869;

        @DimenAnnotation
        public static final int SegmentTabLayout_tl_textsize = 6870;

        /**
         * ShapeAppearance (6871 to 6880) precedes ShapeableImageView (6881 onward) for the same
         * reason: uppercase A sorts before lowercase a.
         */
        @DimenAnnotation
        public static final int ShapeAppearance_cornerFamily = 6871;

        @DimenAnnotation
        public static final int ShapeAppearance_cornerFamilyBottomLeft = 6872;

        @DimenAnnotation
        public static final int ShapeAppearance_cornerFamilyBottomRight = 6873;

        @DimenAnnotation
        public static final int ShapeAppearance_cornerFamilyTopLeft = 6874;

        @DimenAnnotation
        public static final int ShapeAppearance_cornerFamilyTopRight = 6875;

        @DimenAnnotation
        public static final int ShapeAppearance_cornerSize = 6876;

        @DimenAnnotation
        public static final int ShapeAppearance_cornerSizeBottomLeft = 6877;

        @DimenAnnotation
        public static final int ShapeAppearance_cornerSizeBottomRight = 6878;

        @DimenAnnotation
        public static final int ShapeAppearance_cornerSizeTopLeft = 6879;

        @DimenAnnotation
        public static final int ShapeAppearance_cornerSizeTopRight = 6880;

        /**
         * ShapeableImageView has eleven fields, 6881 through 6891, so Slider begins at 6881 + 11 =
         * 6892.
         */
        @DimenAnnotation
        public static final int ShapeableImageView_contentPadding = 6881;

        @DimenAnnotation
        public static final int ShapeableImageView_contentPaddingBottom = 6882;

        @DimenAnnotation
        public static final int ShapeableImageView_contentPaddingEnd = 6883;

        @DimenAnnotation
        public static final int ShapeableImageView_contentPaddingLeft = 6884;

        @DimenAnnotation
        public static final int ShapeableImageView_contentPaddingRight = 6885;

        @DimenAnnotation
        public static final int ShapeableImageView_contentPaddingStart = 6886;

        @DimenAnnotation
        public static final int ShapeableImageView_contentPaddingTop = 6887;

        @DimenAnnotation
        public static final int ShapeableImageView_shapeAppearance = 6888;

        @DimenAnnotation
        public static final int ShapeableImageView_shapeAppearanceOverlay = 6889;

        @DimenAnnotation
        public static final int ShapeableImageView_strokeColor = 6890;

        @DimenAnnotation
        public static final int ShapeableImageView_strokeWidth = 6891;

        /**
         * Slider comes before SlidingTabLayout because the fifth letters differ, e comes before i.
         * The two groups share no values, and the tab layout fields resume at 6914, just past
         * Slider_trackHeight at 6913.
         */
        @DimenAnnotation
        public static final int Slider_android_enabled = 6892;

        @DimenAnnotation
        public static final int Slider_android_stepSize = 6893;

        @DimenAnnotation
        public static final int Slider_android_value = 6894;

        @DimenAnnotation
        public static final int Slider_android_valueFrom = 6895;

        @DimenAnnotation
        public static final int Slider_android_valueTo = 6896;

        @DimenAnnotation
        public static final int Slider_haloColor = 6897;

        @DimenAnnotation
        public static final int Slider_haloRadius = 6898;

        @DimenAnnotation
        public static final int Slider_labelBehavior = 6899;

        @DimenAnnotation
        public static final int Slider_labelStyle = 6900;

        @DimenAnnotation
        public static final int Slider_thumbColor = 6901;

        @DimenAnnotation
        public static final int Slider_thumbElevation = 6902;

        @DimenAnnotation
        public static final int Slider_thumbRadius = 6903;

        @DimenAnnotation
        public static final int Slider_thumbStrokeColor = 6904;

        @DimenAnnotation
        public static final int Slider_thumbStrokeWidth = 6905;

        @DimenAnnotation
        public static final int Slider_tickColor = 6906;

        @DimenAnnotation
        public static final int Slider_tickColorActive = 6907;

        @DimenAnnotation
        public static final int Slider_tickColorInactive = 6908;

        @DimenAnnotation
        public static final int Slider_tickVisible = 6909;

        @DimenAnnotation
        public static final int Slider_trackColor = 6910;

        @DimenAnnotation
        public static final int Slider_trackColorActive = 6911;

        @DimenAnnotation
        public static final int Slider_trackColorInactive = 6912;

        @DimenAnnotation
        public static final int Slider_trackHeight = 6913;

        @DimenAnnotation
        public static final int SlidingTabLayout_tl_divider_color = 6914;

        @DimenAnnotation
        public static final int SlidingTabLayout_tl_divider_padding = 6915;

        @DimenAnnotation
        public static final int SlidingTabLayout_tl_divider_width = 6916;

        @DimenAnnotation
        public static final int SlidingTabLayout_tl_indicator_color = 6917;

        @DimenAnnotation
        public static final int SlidingTabLayout_tl_indicator_corner_radius = 6918;

        @DimenAnnotation
        public static final int SlidingTabLayout_tl_indicator_gravity = 6919;

        @DimenAnnotation
        public static final int SlidingTabLayout_tl_indicator_height = 6920;

        @DimenAnnotation
        public static final int SlidingTabLayout_tl_indicator_margin_bottom = 6921;

        @DimenAnnotation
        public static final int SlidingTabLayout_tl_indicator_margin_left = 6922;

        @DimenAnnotation
        public static final int SlidingTabLayout_tl_indicator_margin_right = 6923;

        @DimenAnnotation
        public static final int SlidingTabLayout_tl_indicator_margin_top = 6924;

        @DimenAnnotation
        public static final int SlidingTabLayout_tl_indicator_style = 6925;

        @DimenAnnotation
        public static final int SlidingTabLayout_tl_indicator_width = 6926;

        @DimenAnnotation
        public static final int SlidingTabLayout_tl_indicator_width_equal_title = 6927;

        @DimenAnnotation
        public static final int SlidingTabLayout_tl_tab_padding = 6928;

        @DimenAnnotation
        public static final int SlidingTabLayout_tl_tab_space_equal = 6929;

        @DimenAnnotation
        public static final int SlidingTabLayout_tl_tab_width = 6930;

        @DimenAnnotation
        public static final int SlidingTabLayout_tl_textAllCaps = 6931;

        @DimenAnnotation
        public static final int SlidingTabLayout_tl_textBold = 6932;

        @DimenAnnotation
        public static final int SlidingTabLayout_tl_textSelectColor = 6933;

        @DimenAnnotation
        public static final int SlidingTabLayout_tl_textUnselectColor = 6934;

        @DimenAnnotation
        public static final int SlidingTabLayout_tl_textsize = 6935;

        @DimenAnnotation
        public static final int SlidingTabLayout_tl_underline_color = 6936;

        @DimenAnnotation
        public static final int SlidingTabLayout_tl_underline_gravity = 6937;

        @DimenAnnotation
        public static final int SlidingTabLayout_tl_underline_height = 6938;

        /**
         * Snackbar (6939 to 6941) and SnackbarLayout (6942 to 6949) are separate groups even
         * though one name is a prefix of the other. Only the text before the first underscore
         * picks the group.
         */
        @DimenAnnotation
        public static final int Snackbar_snackbarButtonStyle = 6939;

        @DimenAnnotation
        public static final int Snackbar_snackbarStyle = 6940;

        @DimenAnnotation
        public static final int Snackbar_snackbarTextViewStyle = 6941;

        @DimenAnnotation
        public static final int SnackbarLayout_actionTextColorAlpha = 6942;

        @DimenAnnotation
        public static final int SnackbarLayout_android_maxWidth = 6943;

        @DimenAnnotation
        public static final int SnackbarLayout_animationMode = 6944;

        @DimenAnnotation
        public static final int SnackbarLayout_backgroundOverlayColorAlpha = 6945;

        @DimenAnnotation
        public static final int SnackbarLayout_backgroundTint = 6946;

        @DimenAnnotation
        public static final int SnackbarLayout_backgroundTintMode = 6947;

        @DimenAnnotation
        public static final int SnackbarLayout_elevation = 6948;

        @DimenAnnotation
        public static final int SnackbarLayout_maxActionInlineWidth = 6949;

        @DimenAnnotation
        public static final int Spinner_android_background = 6950;

        @DimenAnnotation
        public static final int Spinner_android_dropDownHorizontalOffset = 6951;

        @DimenAnnotation
        public static final int Spinner_android_dropDownSelector = 6952;

        @DimenAnnotation
        public static final int Spinner_android_dropDownVerticalOffset = 6953;

        @DimenAnnotation
        public static final int Spinner_android_dropDownWidth = 6954;

        @DimenAnnotation
        public static final int Spinner_android_entries = 6955;

        @DimenAnnotation
        public static final int Spinner_android_gravity = 6956;

        @DimenAnnotation
        public static final int Spinner_android_popupBackground = 6957;

        @DimenAnnotation
        public static final int Spinner_android_prompt = 6958;

        @DimenAnnotation
        public static final int Spinner_disableChildrenWhenDisabled = 6959;

        @DimenAnnotation
        public static final int Spinner_popupPromptView = 6960;

        @DimenAnnotation
        public static final int Spinner_popupTheme = 6961;

        @DimenAnnotation
        public static final int Spinner_prompt = 6962;

        @DimenAnnotation
        public static final int Spinner_spinnerMode = 6963;

        /**
         * StarProgressView precedes StarView, and both precede State, because r sorts before t at
         * the fourth letter. The StarView fields end at 6984, and State_android_id follows at
         * 6985.
         */
        @DimenAnnotation
        public static final int StarProgressView_drawable_start = 6964;

        @DimenAnnotation
        public static final int StarProgressView_drawable_start_anim = 6965;

        @DimenAnnotation
        public static final int StarProgressView_drawable_start_height = 6966;

        @DimenAnnotation
        public static final int StarProgressView_drawable_start_width = 6967;

        @DimenAnnotation
        public static final int StarProgressView_max_text_size = 6968;

        @DimenAnnotation
        public static final int StarProgressView_min_text_size = 6969;

        @DimenAnnotation
        public static final int StarProgressView_progress_background = 6970;

        @DimenAnnotation
        public static final int StarProgressView_progress_drawable = 6971;

        @DimenAnnotation
        public static final int StarProgressView_progress_height = 6972;

        @DimenAnnotation
        public static final int StarProgressView_progress_width = 6973;

        @DimenAnnotation
        public static final int StarProgressView_star_foreground = 6974;

        @DimenAnnotation
        public static final int StarProgressView_star_foreground_margin = 6975;

        @DimenAnnotation
        public static final int StarProgressView_star_max = 6976;

        @DimenAnnotation
        public static final int StarProgressView_star_progress = 6977;

        @DimenAnnotation
        public static final int StarProgressView_text_end_color = 6978;

        @DimenAnnotation
        public static final int StarProgressView_text_over_color = 6979;

        @DimenAnnotation
        public static final int StarView_drawableSpace = 6980;

        @DimenAnnotation
        public static final int StarView_numStars = 6981;

        @DimenAnnotation
        public static final int StarView_rating = 6982;

        @DimenAnnotation
        public static final int StarView_starDrawable = 6983;

        @DimenAnnotation
        public static final int StarView_unStarDrawable = 6984;

        @DimenAnnotation
        public static final int State_android_id = 6985;

        @DimenAnnotation
        public static final int State_constraints = 6986;

        /**
         * StateListDrawable, StateListDrawableItem and StateSet follow State in that order.
         * StateListDrawableItem sorts after StateListDrawable because it is longer with the same
         * prefix. StateSet sorts last because L comes before S.
         */
        @DimenAnnotation
        public static final int StateListDrawable_android_constantSize = 6987;

        @DimenAnnotation
        public static final int StateListDrawable_android_dither = 6988;

        @DimenAnnotation
        public static final int StateListDrawable_android_enterFadeDuration = 6989;

        @DimenAnnotation
        public static final int StateListDrawable_android_exitFadeDuration = 6990;

        @DimenAnnotation
        public static final int StateListDrawable_android_variablePadding = 6991;

        @DimenAnnotation
        public static final int StateListDrawable_android_visible = 6992;

        @DimenAnnotation
        public static final int StateListDrawableItem_android_drawable = 6993;

        @DimenAnnotation
        public static final int StateSet_defaultState = 6994;

        /**
         * StyledPlayerControlView reuses many suffixes from PlayerControlView and PlayerView, such
         * as scrubber_color and show_next_button. Its values start at 6995, so none of them equals
         * the matching field in those groups.
         */
        @DimenAnnotation
        public static final int StyledPlayerControlView_ad_marker_color = 6995;

        @DimenAnnotation
        public static final int StyledPlayerControlView_ad_marker_width = 6996;

        @DimenAnnotation
        public static final int StyledPlayerControlView_animation_enabled = 6997;

        @DimenAnnotation
        public static final int StyledPlayerControlView_bar_gravity = 6998;

        @DimenAnnotation
        public static final int StyledPlayerControlView_bar_height = 6999;

        /**
         * The values cross 7000 here with no change in the pattern; 6999 is followed directly by
         * 7000.
         */
        @DimenAnnotation
        public static final int StyledPlayerControlView_buffered_color = 7000;

        @DimenAnnotation
        public static final int StyledPlayerControlView_controller_layout_id = 7001;

        @DimenAnnotation
        public static final int StyledPlayerControlView_played_ad_marker_color = 7002;

        @DimenAnnotation
        public static final int StyledPlayerControlView_played_color = 7003;

        @DimenAnnotation
        public static final int StyledPlayerControlView_repeat_toggle_modes = 7004;

        @DimenAnnotation
        public static final int StyledPlayerControlView_scrubber_color = 7005;

        @DimenAnnotation
        public static final int StyledPlayerControlView_scrubber_disabled_size = 7006;

        @DimenAnnotation
        public static final int StyledPlayerControlView_scrubber_dragged_size = 7007;

        @DimenAnnotation
        public static final int StyledPlayerControlView_scrubber_drawable = 7008;

        @DimenAnnotation
        public static final int StyledPlayerControlView_scrubber_enabled_size = 7009;

        @DimenAnnotation
        public static final int StyledPlayerControlView_show_fastforward_button = 7010;

        /**
         * Last field, and so the highest value, 7011. A field added after it in the same pattern
         * would take 7012. A field placed earlier would push this one up by one instead.
         */
        @DimenAnnotation
        public static final int StyledPlayerControlView_show_next_button = 7011;
    }
}
