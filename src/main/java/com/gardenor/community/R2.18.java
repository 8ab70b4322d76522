package com.gardenor.community;

import annotation.DimenAnnotation;
import annotation.DrawableAnnotation;

/**
 * Resource identifiers for drawables and dimensions.
 */
public final class R2
{

	/**
	 * Drawable identifiers run from 2809 to 2953 with no gaps, one per name, so this class holds
	 * 145 constants (2953 - 2809 + 1). The names are listed in character-code order, where an
	 * underscore sorts before any lowercase letter, and each value is one more than the value
	 * above it.
	 */
	public static final class drawable
	{
		/**
		 * Every field here is a static final int set from a literal, so it is a compile-time
		 * constant. Callers get the number copied into their own class files and may use it as a
		 * switch case label. A changed value therefore reaches code compiled against the old one
		 * only after that code is rebuilt.
		 */
		@DrawableAnnotation
		public static final int refresh_arrow_up = 2809;
		@DrawableAnnotation
		public static final int retry_btn_default = 2810;
		@DrawableAnnotation
		public static final int retry_btn_press = 2811;
		@DrawableAnnotation
		public static final int retry_btn_selector = 2812;
		@DrawableAnnotation
		public static final int rightbtn_dialog_selector = 2813;
		@DrawableAnnotation
		public static final int round_white_bg = 2814;
		@DrawableAnnotation
		public static final int sample_footer_loading = 2815;
		@DrawableAnnotation
		public static final int sample_footer_loading_progress = 2816;
		@DrawableAnnotation
		public static final int school_banner = 2817;
		@DrawableAnnotation
		public static final int seek_bar = 2818;
		@DrawableAnnotation
		public static final int seek_bar_bg = 2819;
		@DrawableAnnotation
		public static final int seek_control_bg = 2820;
		@DrawableAnnotation
		public static final int seekbar_style = 2821;
		@DrawableAnnotation
		public static final int sel_checkbox_small = 2822;
		@DrawableAnnotation
		public static final int selector_allbutton = 2823;
		@DrawableAnnotation
		public static final int selector_login_btn_50_bg = 2824;
		@DrawableAnnotation
		public static final int selector_login_btn_bg = 2825;
		@DrawableAnnotation
		public static final int selector_new_btn_bg = 2826;
		@DrawableAnnotation
		public static final int selector_rectange_allbtn = 2827;
		@DrawableAnnotation
		public static final int selector_yellow_btn = 2828;
		@DrawableAnnotation
		public static final int shape_baddevice_hint = 2829;
		@DrawableAnnotation
		public static final int shape_hotline_bg = 2830;
		@DrawableAnnotation
		public static final int shape_red_point = 2831;
		@DrawableAnnotation
		public static final int share_class = 2832;
		@DrawableAnnotation
		public static final int share_great_comment_share = 2833;
		@DrawableAnnotation
		public static final int share_grouth_tea_avatar = 2834;
		@DrawableAnnotation
		public static final int share_qq_img = 2835;
		@DrawableAnnotation
		public static final int share_timeline_img = 2836;
		@DrawableAnnotation
		public static final int share_wechat_img = 2837;
		@DrawableAnnotation
		public static final int share_weibo_img = 2838;
		@DrawableAnnotation
		public static final int show_achieve_share_bg = 2839;
		/**
		 * The showbyfull series is zero-padded to three digits, so its character-code order
		 * matches its numeric order. showbyfull_001 is 2840 and showbyfull_023 is 2862, one step
		 * per entry.
		 */
		@DrawableAnnotation
		public static final int showbyfull_001 = 2840;
		@DrawableAnnotation
		public static final int showbyfull_002 = 2841;
		@DrawableAnnotation
		public static final int showbyfull_003 = 2842;
		@DrawableAnnotation
		public static final int showbyfull_004 = 2843;
		@DrawableAnnotation
		public static final int showbyfull_005 = 2844;
		@DrawableAnnotation
		public static final int showbyfull_006 = 2845;
		@DrawableAnnotation
		public static final int showbyfull_007 = 2846;
		@DrawableAnnotation
		public static final int showbyfull_008 = 2847;
		@DrawableAnnotation
		public static final int showbyfull_009 = 2848;
		@DrawableAnnotation
		public static final int showbyfull_010 = 2849;
		@DrawableAnnotation
		public static final int showbyfull_011 = 2850;
		@DrawableAnnotation
		public static final int showbyfull_012 = 2851;
		@DrawableAnnotation
		public static final int showbyfull_013 = 2852;
		@DrawableAnnotation
		public static final int showbyfull_014 = 2853;
		@DrawableAnnotation
		public static final int showbyfull_015 = 2854;
		@DrawableAnnotation
		public static final int showbyfull_016 = 2855;
		@DrawableAnnotation
		public static final int showbyfull_017 = 2856;
		@DrawableAnnotation
		public static final int showbyfull_018 = 2857;
		@DrawableAnnotation
		public static final int showbyfull_019 = 2858;
		@DrawableAnnotation
		public static final int showbyfull_020 = 2859;
		@DrawableAnnotation
		public static final int showbyfull_021 = 2860;
		@DrawableAnnotation
		public static final int showbyfull_022 = 2861;
		@DrawableAnnotation
		public static final int showbyfull_023 = 2862;
		/**
		 * speak follows showbyfull_023 because "sp" sorts after "sh". Inserting a name anywhere
		 * above would push this value and every later one up by one.
		 */
		@DrawableAnnotation
		public static final int speak = 2863;
		@DrawableAnnotation
		public static final int splash_bottom = 2864;
		@DrawableAnnotation
		public static final int switch_btn_bg_green = 2865;
		@DrawableAnnotation
		public static final int switch_btn_bg_white = 2866;
		@DrawableAnnotation
		public static final int switch_btn_normal = 2867;
		@DrawableAnnotation
		public static final int switch_btn_pressed = 2868;
		@DrawableAnnotation
		public static final int tab_account_arrow = 2869;
		@DrawableAnnotation
		public static final int tag_shape = 2870;
		@DrawableAnnotation
		public static final int tea = 2871;
		@DrawableAnnotation
		public static final int tea_filter_bg_new = 2872;
		@DrawableAnnotation
		public static final int tea_filter_bg_normal_new = 2873;
		@DrawableAnnotation
		public static final int tea_filter_bg_select_new = 2874;
		@DrawableAnnotation
		public static final int test_checkbox_style = 2875;
		@DrawableAnnotation
		public static final int test_custom_background = 2876;
		@DrawableAnnotation
		public static final int textview_round_shape = 2877;
		@DrawableAnnotation
		public static final int time_item_selector = 2878;
		@DrawableAnnotation
		public static final int time_item_text_color = 2879;
		@DrawableAnnotation
		public static final int toast_cika = 2880;
		@DrawableAnnotation
		public static final int toast_hongbao = 2881;
		@DrawableAnnotation
		public static final int toast_xuedou = 2882;
		@DrawableAnnotation
		public static final int tooltip_frame_dark = 2883;
		@DrawableAnnotation
		public static final int tooltip_frame_light = 2884;
		@DrawableAnnotation
		public static final int topic_def_bg = 2885;
		@DrawableAnnotation
		public static final int topic_no_checked = 2886;
		@DrawableAnnotation
		public static final int ucrop_crop = 2887;
		@DrawableAnnotation
		public static final int ucrop_ic_angle = 2888;
		@DrawableAnnotation
		public static final int ucrop_ic_crop = 2889;
		@DrawableAnnotation
		public static final int ucrop_ic_crop_unselected = 2890;
		@DrawableAnnotation
		public static final int ucrop_ic_cross = 2891;
		@DrawableAnnotation
		public static final int ucrop_ic_done = 2892;
		@DrawableAnnotation
		public static final int ucrop_ic_next = 2893;
		@DrawableAnnotation
		public static final int ucrop_ic_reset = 2894;
		@DrawableAnnotation
		public static final int ucrop_ic_rotate = 2895;
		@DrawableAnnotation
		public static final int ucrop_ic_rotate_unselected = 2896;
		@DrawableAnnotation
		public static final int ucrop_ic_scale = 2897;
		@DrawableAnnotation
		public static final int ucrop_ic_scale_unselected = 2898;
		@DrawableAnnotation
		public static final int ucrop_rotate = 2899;
		@DrawableAnnotation
		public static final int ucrop_scale = 2900;
		@DrawableAnnotation
		public static final int ucrop_shadow_upside = 2901;
		@DrawableAnnotation
		public static final int ucrop_vector_ic_crop = 2902;
		@DrawableAnnotation
		public static final int ucrop_vector_loader = 2903;
		@DrawableAnnotation
		public static final int ucrop_vector_loader_animated = 2904;
		@DrawableAnnotation
		public static final int ucrop_wrapper_controls_shape = 2905;
		@DrawableAnnotation
		public static final int umcsdk_login_btn_bg = 2906;
		@DrawableAnnotation
		public static final int umcsdk_return_bg = 2907;
		@DrawableAnnotation
		public static final int umcsdk_uncheck_image = 2908;
		@DrawableAnnotation
		public static final int umeng_socialize_back_icon = 2909;
		@DrawableAnnotation
		public static final int umeng_socialize_btn_bg = 2910;
		@DrawableAnnotation
		public static final int umeng_socialize_copy = 2911;
		@DrawableAnnotation
		public static final int umeng_socialize_copyurl = 2912;
		@DrawableAnnotation
		public static final int umeng_socialize_delete = 2913;
		@DrawableAnnotation
		public static final int umeng_socialize_edit_bg = 2914;
		@DrawableAnnotation
		public static final int umeng_socialize_fav = 2915;
		@DrawableAnnotation
		public static final int umeng_socialize_menu_default = 2916;
		@DrawableAnnotation
		public static final int umeng_socialize_more = 2917;
		@DrawableAnnotation
		public static final int umeng_socialize_qq = 2918;
		@DrawableAnnotation
		public static final int umeng_socialize_qzone = 2919;
		@DrawableAnnotation
		public static final int umeng_socialize_share_music = 2920;
		@DrawableAnnotation
		public static final int umeng_socialize_share_video = 2921;
		@DrawableAnnotation
		public static final int umeng_socialize_share_web = 2922;
		@DrawableAnnotation
		public static final int umeng_socialize_sina = 2923;
		@DrawableAnnotation
		public static final int umeng_socialize_wechat = 2924;
		@DrawableAnnotation
		public static final int umeng_socialize_wxcircle = 2925;
		@DrawableAnnotation
		public static final int upload_homework = 2926;
		@DrawableAnnotation
		public static final int upsdk_btn_emphasis_normal_layer = 2927;
		@DrawableAnnotation
		public static final int upsdk_cancel_bg = 2928;
		@DrawableAnnotation
		public static final int upsdk_cancel_normal = 2929;
		@DrawableAnnotation
		public static final int upsdk_cancel_pressed_bg = 2930;
		@DrawableAnnotation
		public static final int upsdk_third_download_bg = 2931;
		@DrawableAnnotation
		public static final int upsdk_update_all_button = 2932;
		@DrawableAnnotation
		public static final int video_bg_bar = 2933;
		@DrawableAnnotation
		public static final int video_close = 2934;
		@DrawableAnnotation
		public static final int video_icon = 2935;
		@DrawableAnnotation
		public static final int video_loading_bg = 2936;
		@DrawableAnnotation
		public static final int video_pause = 2937;
		@DrawableAnnotation
		public static final int video_play = 2938;
		@DrawableAnnotation
		public static final int view_mytoast_rectangle_bg = 2939;
		@DrawableAnnotation
		public static final int weibosdk_common_shadow_top = 2940;
		@DrawableAnnotation
		public static final int weibosdk_empty_failed = 2941;
		@DrawableAnnotation
		public static final int wheel_bg = 2942;
		@DrawableAnnotation
		public static final int wheel_center_drawable = 2943;
		@DrawableAnnotation
		public static final int wheel_val = 2944;
		@DrawableAnnotation
		public static final int white_round_shadow = 2945;
		/**
		 * white_round_shadow comes before white_round_shape because 'd' sorts before 'p'.
		 * white_round_shape_corner_8 then follows white_round_shape, because a name that is a
		 * prefix of another sorts first.
		 */
		@DrawableAnnotation
		public static final int white_round_shape = 2946;
		@DrawableAnnotation
		public static final int white_round_shape_corner_8 = 2947;
		@DrawableAnnotation
		public static final int yellow_bottom_round_shape = 2948;
		@DrawableAnnotation
		public static final int yellow_round_shape = 2949;
		@DrawableAnnotation
		public static final int youth_msg_enit_bg = 2950;
		@DrawableAnnotation
		public static final int youth_star = 2951;
		/**
		 * youth_star precedes youth_star1 by the same prefix rule. youth_star1 precedes
		 * youth_un_star because 's' sorts before 'u', which leaves youth_un_star with 2953, the
		 * highest drawable value.
		 */
		@DrawableAnnotation
		public static final int youth_star1 = 2952;
		@DrawableAnnotation
		public static final int youth_un_star = 2953;
	}

	/**
	 * Dimension identifiers run from 1691 to 1882 with no gaps, 192 constants in all, in the same
	 * character-code name order as the drawables. This whole range lies below the drawable range
	 * of 2809 to 2953, so no dimension value equals a drawable value.
	 */
	public static final class dimen
	{
		/**
		 * Apart from the enclosing class and the annotation, nothing separates these values from
		 * the drawable ones. Both are plain int, so the Java type system accepts a dimension
		 * identifier wherever a drawable identifier is expected.
		 */
		@DimenAnnotation
		public static final int abc_action_bar_content_inset_material = 1691;
		@DimenAnnotation
		public static final int abc_action_bar_content_inset_with_nav = 1692;
		@DimenAnnotation
		public static final int abc_action_bar_default_height_material = 1693;
		@DimenAnnotation
		public static final int abc_action_bar_default_padding_end_material = 1694;
		@DimenAnnotation
		public static final int abc_action_bar_default_padding_material = 1695;
		@DimenAnnotation
		public static final int abc_action_bar_default_padding_start_material = 1696;
		@DimenAnnotation
		public static final int abc_action_bar_elevation_material = 1697;
		@DimenAnnotation
		public static final int abc_action_bar_icon_vertical_padding_material = 1698;
		@DimenAnnotation
		public static final int abc_action_bar_navigation_padding_start_material = 1699;
		@DimenAnnotation
		public static final int abc_action_bar_overflow_padding_end_material = 1700;
		@DimenAnnotation
		public static final int abc_action_bar_overflow_padding_start_material = 1701;
		@DimenAnnotation
		public static final int abc_action_bar_progress_bar_size = 1702;
		@DimenAnnotation
		public static final int abc_action_bar_stacked_max_height = 1703;
		@DimenAnnotation
		public static final int abc_action_bar_stacked_tab_max_width = 1704;
		@DimenAnnotation
		public static final int abc_action_bar_subtitle_bottom_margin_material = 1705;
		@DimenAnnotation
		public static final int abc_action_bar_subtitle_top_margin_material = 1706;
		@DimenAnnotation
		public static final int abc_action_button_min_height_material = 1707;
		@DimenAnnotation
		public static final int abc_action_button_min_width_material = 1708;
		@DimenAnnotation
		public static final int abc_action_button_min_width_overflow_material = 1709;
		@DimenAnnotation
		public static final int abc_alert_dialog_button_bar_height = 1710;
		@DimenAnnotation
		public static final int abc_alert_dialog_button_dimen = 1711;
		@DimenAnnotation
		public static final int abc_button_inset_horizontal_material = 1712;
		@DimenAnnotation
		public static final int abc_button_inset_vertical_material = 1713;
		@DimenAnnotation
		public static final int abc_button_padding_horizontal_material = 1714;
		@DimenAnnotation
		public static final int abc_button_padding_vertical_material = 1715;
		@DimenAnnotation
		public static final int abc_cascading_menus_min_smallest_width = 1716;
		@DimenAnnotation
		public static final int abc_config_prefDialogWidth = 1717;
		@DimenAnnotation
		public static final int abc_control_corner_material = 1718;
		@DimenAnnotation
		public static final int abc_control_inset_material = 1719;
		@DimenAnnotation
		public static final int abc_control_padding_material = 1720;
		@DimenAnnotation
		public static final int abc_dialog_corner_radius_material = 1721;
		@DimenAnnotation
		public static final int abc_dialog_fixed_height_major = 1722;
		@DimenAnnotation
		public static final int abc_dialog_fixed_height_minor = 1723;
		@DimenAnnotation
		public static final int abc_dialog_fixed_width_major = 1724;
		@DimenAnnotation
		public static final int abc_dialog_fixed_width_minor = 1725;
		@DimenAnnotation
		public static final int abc_dialog_list_padding_bottom_no_buttons = 1726;
		@DimenAnnotation
		public static final int abc_dialog_list_padding_top_no_title = 1727;
		@DimenAnnotation
		public static final int abc_dialog_list_padding_vertical_material = 1728;
		@DimenAnnotation
		public static final int abc_dialog_min_width_major = 1729;
		@DimenAnnotation
		public static final int abc_dialog_min_width_minor = 1730;
		@DimenAnnotation
		public static final int abc_dialog_padding_material = 1731;
		@DimenAnnotation
		public static final int abc_dialog_padding_top_material = 1732;
		@DimenAnnotation
		public static final int abc_dialog_title_divider_material = 1733;
		@DimenAnnotation
		public static final int abc_disabled_alpha_material_dark = 1734;
		@DimenAnnotation
		public static final int abc_disabled_alpha_material_light = 1735;
		@DimenAnnotation
		public static final int abc_dropdownitem_icon_width = 1736;
		@DimenAnnotation
		public static final int abc_dropdownitem_text_padding_left = 1737;
		@DimenAnnotation
		public static final int abc_dropdownitem_text_padding_right = 1738;
		@DimenAnnotation
		public static final int abc_edit_text_inset_bottom_material = 1739;
		@DimenAnnotation
		public static final int abc_edit_text_inset_horizontal_material = 1740;
		@DimenAnnotation
		public static final int abc_edit_text_inset_top_material = 1741;
		@DimenAnnotation
		public static final int abc_floating_window_z = 1742;
		@DimenAnnotation
		public static final int abc_list_item_height_large_material = 1743;
		@DimenAnnotation
		public static final int abc_list_item_height_material = 1744;
		@DimenAnnotation
		public static final int abc_list_item_height_small_material = 1745;
		@DimenAnnotation
		public static final int abc_list_item_padding_horizontal_material = 1746;
		@DimenAnnotation
		public static final int abc_panel_menu_list_width = 1747;
		@DimenAnnotation
		public static final int abc_progress_bar_height_material = 1748;
		@DimenAnnotation
		public static final int abc_search_view_preferred_height = 1749;
		@DimenAnnotation
		public static final int abc_search_view_preferred_width = 1750;
		@DimenAnnotation
		public static final int abc_search_view_text_min_width = 1751;
		@DimenAnnotation
		public static final int abc_seekbar_track_background_height_material = 1752;
		@DimenAnnotation
		public static final int abc_seekbar_track_progress_height_material = 1753;
		@DimenAnnotation
		public static final int abc_select_dialog_padding_start_material = 1754;
		@DimenAnnotation
		public static final int abc_star_big = 1755;
		@DimenAnnotation
		public static final int abc_star_medium = 1756;
		@DimenAnnotation
		public static final int abc_star_small = 1757;
		@DimenAnnotation
		public static final int abc_switch_padding = 1758;
		@DimenAnnotation
		public static final int abc_text_size_body_1_material = 1759;
		@DimenAnnotation
		public static final int abc_text_size_body_2_material = 1760;
		@DimenAnnotation
		public static final int abc_text_size_button_material = 1761;
		@DimenAnnotation
		public static final int abc_text_size_caption_material = 1762;
		@DimenAnnotation
		public static final int abc_text_size_display_1_material = 1763;
		@DimenAnnotation
		public static final int abc_text_size_display_2_material = 1764;
		@DimenAnnotation
		public static final int abc_text_size_display_3_material = 1765;
		@DimenAnnotation
		public static final int abc_text_size_display_4_material = 1766;
		@DimenAnnotation
		public static final int abc_text_size_headline_material = 1767;
		@DimenAnnotation
		public static final int abc_text_size_large_material = 1768;
		@DimenAnnotation
		public static final int abc_text_size_medium_material = 1769;
		@DimenAnnotation
		public static final int abc_text_size_menu_header_material = 1770;
		@DimenAnnotation
		public static final int abc_text_size_menu_material = 1771;
		@DimenAnnotation
		public static final int abc_text_size_small_material = 1772;
		@DimenAnnotation
		public static final int abc_text_size_subhead_material = 1773;
		@DimenAnnotation
		public static final int abc_text_size_subtitle_material_toolbar = 1774;
		@DimenAnnotation
		public static final int abc_text_size_title_material = 1775;
		@DimenAnnotation
		public static final int abc_text_size_title_material_toolbar = 1776;
		/**
		 * action_bar_size comes after every abc_ name because "abc" sorts before "act" ('b' <
		 * 'c').
		 */
		@DimenAnnotation
		public static final int action_bar_size = 1777;
		@DimenAnnotation
		public static final int activity_horizontal_margin = 1778;
		@DimenAnnotation
		public static final int activity_margin_big = 1779;
		@DimenAnnotation
		public static final int activity_margin_middle = 1780;
		@DimenAnnotation
		public static final int activity_margin_small = 1781;
		@DimenAnnotation
		public static final int activity_vertical_margin = 1782;
		@DimenAnnotation
		public static final int appcompat_dialog_background_inset = 1783;
		@DimenAnnotation
		public static final int appoint_history_tab_txt_width = 1784;
		@DimenAnnotation
		public static final int appoint_history_tab_width = 1785;
		@DimenAnnotation
		public static final int cardview_compat_inset_shadow = 1786;
		@DimenAnnotation
		public static final int cardview_default_elevation = 1787;
		@DimenAnnotation
		public static final int cardview_default_radius = 1788;
		@DimenAnnotation
		public static final int clock_face_margin_start = 1789;
		@DimenAnnotation
		public static final int compat_button_inset_horizontal_material = 1790;
		@DimenAnnotation
		public static final int compat_button_inset_vertical_material = 1791;
		@DimenAnnotation
		public static final int compat_button_padding_horizontal_material = 1792;
		@DimenAnnotation
		public static final int compat_button_padding_vertical_material = 1793;
		@DimenAnnotation
		public static final int compat_control_corner_material = 1794;
		@DimenAnnotation
		public static final int compat_notification_large_icon_max_height = 1795;
		@DimenAnnotation
		public static final int compat_notification_large_icon_max_width = 1796;
		@DimenAnnotation
		public static final int def_height = 1797;
		@DimenAnnotation
		public static final int default_dimension = 1798;
		@DimenAnnotation
		public static final int design_appbar_elevation = 1799;
		@DimenAnnotation
		public static final int design_bottom_navigation_active_item_max_width = 1800;
		@DimenAnnotation
		public static final int design_bottom_navigation_active_item_min_width = 1801;
		@DimenAnnotation
		public static final int design_bottom_navigation_active_text_size = 1802;
		@DimenAnnotation
		public static final int design_bottom_navigation_elevation = 1803;
		@DimenAnnotation
		public static final int design_bottom_navigation_height = 1804;
		@DimenAnnotation
		public static final int design_bottom_navigation_icon_size = 1805;
		@DimenAnnotation
		public static final int design_bottom_navigation_item_max_width = 1806;
		@DimenAnnotation
		public static final int design_bottom_navigation_item_min_width = 1807;
		@DimenAnnotation
		public static final int design_bottom_navigation_label_padding = 1808;
		@DimenAnnotation
		public static final int design_bottom_navigation_margin = 1809;
		@DimenAnnotation
		public static final int design_bottom_navigation_shadow_height = 1810;
		@DimenAnnotation
		public static final int design_bottom_navigation_text_size = 1811;
		@DimenAnnotation
		public static final int design_bottom_sheet_elevation = 1812;
		@DimenAnnotation
		public static final int design_bottom_sheet_modal_elevation = 1813;
		@DimenAnnotation
		public static final int design_bottom_sheet_peek_height_min = 1814;
		@DimenAnnotation
		public static final int design_fab_border_width = 1815;
		@DimenAnnotation
		public static final int design_fab_elevation = 1816;
		@DimenAnnotation
		public static final int design_fab_image_size = 1817;
		@DimenAnnotation
		public static final int design_fab_size_mini = 1818;
		@DimenAnnotation
		public static final int design_fab_size_normal = 1819;
		@DimenAnnotation
		public static final int design_fab_translation_z_hovered_focused = 1820;
		@DimenAnnotation
		public static final int design_fab_translation_z_pressed = 1821;
		@DimenAnnotation
		public static final int design_navigation_elevation = 1822;
		@DimenAnnotation
		public static final int design_navigation_icon_padding = 1823;
		@DimenAnnotation
		public static final int design_navigation_icon_size = 1824;
		@DimenAnnotation
		public static final int design_navigation_item_horizontal_padding = 1825;
		@DimenAnnotation
		public static final int design_navigation_item_icon_padding = 1826;
		@DimenAnnotation
		public static final int design_navigation_max_width = 1827;
		@DimenAnnotation
		public static final int design_navigation_padding_bottom = 1828;
		@DimenAnnotation
		public static final int design_navigation_separator_vertical_padding = 1829;
		@DimenAnnotation
		public static final int design_snackbar_action_inline_max_width = 1830;
		@DimenAnnotation
		public static final int design_snackbar_action_text_color_alpha = 1831;
		@DimenAnnotation
		public static final int design_snackbar_background_corner_radius = 1832;
		@DimenAnnotation
		public static final int design_snackbar_elevation = 1833;
		@DimenAnnotation
		public static final int design_snackbar_extra_spacing_horizontal = 1834;
		@DimenAnnotation
		public static final int design_snackbar_max_width = 1835;
		@DimenAnnotation
		public static final int design_snackbar_min_width = 1836;
		@DimenAnnotation
		public static final int design_snackbar_padding_horizontal = 1837;
		@DimenAnnotation
		public static final int design_snackbar_padding_vertical = 1838;
		@DimenAnnotation
		public static final int design_snackbar_padding_vertical_2lines = 1839;
		@DimenAnnotation
		public static final int design_snackbar_text_size = 1840;
		@DimenAnnotation
		public static final int design_tab_max_width = 1841;
		@DimenAnnotation
		public static final int design_tab_scrollable_min_width = 1842;
		@DimenAnnotation
		public static final int design_tab_text_size = 1843;
		@DimenAnnotation
		public static final int design_tab_text_size_2line = 1844;
		@DimenAnnotation
		public static final int design_textinput_caption_translate_y = 1845;
		@DimenAnnotation
		public static final int dialog_fixed_height_major = 1846;
		@DimenAnnotation
		public static final int dialog_fixed_height_minor = 1847;
		@DimenAnnotation
		public static final int dialog_fixed_width_major = 1848;
		@DimenAnnotation
		public static final int dialog_fixed_width_minor = 1849;
		@DimenAnnotation
		public static final int dialogself_default_center_margin = 1850;
		@DimenAnnotation
		public static final int disabled_alpha_material_dark = 1851;
		@DimenAnnotation
		public static final int disabled_alpha_material_light = 1852;
		/**
		 * The dp_ names sort as text, not as numbers. dp_1 (1853) is followed by dp_10, dp_12 and
		 * dp_128 before dp_13 appears, and dp_2 only comes after dp_18. The number in a name says
		 * nothing about its position or value.
		 */
		@DimenAnnotation
		public static final int dp_1 = 1853;
		@DimenAnnotation
		public static final int dp_10 = 1854;
		@DimenAnnotation
		public static final int dp_12 = 1855;
		@DimenAnnotation
		public static final int dp_128 = 1856;
		@DimenAnnotation
		public static final int dp_13 = 1857;
		@DimenAnnotation
		public static final int dp_130 = 1858;
		@DimenAnnotation
		public static final int dp_136 = 1859;
		@DimenAnnotation
		public static final int dp_14 = 1860;
		@DimenAnnotation
		public static final int dp_15 = 1861;
		@DimenAnnotation
		public static final int dp_150 = 1862;
		@DimenAnnotation
		public static final int dp_158 = 1863;
		@DimenAnnotation
		public static final int dp_16 = 1864;
		@DimenAnnotation
		public static final int dp_17 = 1865;
		@DimenAnnotation
		public static final int dp_18 = 1866;
		/**
		 * dp_2 is 1853 + 14 = 1867, because the fourteen names from dp_1 through dp_18 sort ahead
		 * of it.
		 */
		@DimenAnnotation
		public static final int dp_2 = 1867;
		@DimenAnnotation
		public static final int dp_20 = 1868;
		@DimenAnnotation
		public static final int dp_22 = 1869;
		@DimenAnnotation
		public static final int dp_24 = 1870;
		@DimenAnnotation
		public static final int dp_26 = 1871;
		@DimenAnnotation
		public static final int dp_28 = 1872;
		@DimenAnnotation
		public static final int dp_3 = 1873;
		@DimenAnnotation
		public static final int dp_30 = 1874;
		@DimenAnnotation
		public static final int dp_32 = 1875;
		@DimenAnnotation
		public static final int dp_36 = 1876;
		@DimenAnnotation
		public static final int dp_39 = 1877;
		@DimenAnnotation
		public static final int dp_4 = 1878;
		@DimenAnnotation
		public static final int dp_40 = 1879;
		@DimenAnnotation
		public static final int dp_41 = 1880;
		@DimenAnnotation
		public static final int dp_44 = 1881;
		/**
		 * dp_5 closes the list at 1882, the highest dimension value. To keep the run gapless, a
		 * name sorting after dp_5 would take 1883. A name sorting anywhere earlier would move
		 * every later value up by one.
		 */
		@DimenAnnotation
		public static final int dp_5 = 1882;
	}
}
