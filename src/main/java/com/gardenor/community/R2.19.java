package com.gardenor.community;

import annotation.DrawableAnnotation;

/**
 * Holds only int constants grouped in static nested classes. Nothing here runs beyond defining the
 * values, so the whole class is a lookup table read by other code.
 */
public final class R2 {

    /**
     * Every field is public static final int set from a literal, which makes it a compile-time
     * constant. The compiler copies the number into each class that reads it, so changing a value
     * here does not reach callers already compiled until they are rebuilt. Being constant also
     * lets these fields serve as annotation element values and switch case labels, which a
     * non-final field could not.
     */
    public static final class dimen {
        /**
         * Values run one per field with no gaps or repeats, starting at 1883 here and ending at
         * 2173 on the last field: 2173 - 1883 + 1 = 291 fields. The order follows the names sorted
         * character by character. Inserting a name in the middle shifts every later value by one,
         * which changes numbers that callers have copied in. Every field here carries the same
         * annotation, so a new field should too, to keep the block uniform.
         */
        @DrawableAnnotation
        public static final int dp_52 = 1883;
        @DrawableAnnotation
        public static final int dp_53 = 1884;
        @DrawableAnnotation
        public static final int dp_6 = 1885;
        @DrawableAnnotation
        public static final int dp_63 = 1886;
        @DrawableAnnotation
        public static final int dp_7 = 1887;
        @DrawableAnnotation
        public static final int dp_70 = 1888;
        @DrawableAnnotation
        public static final int dp_72 = 1889;
        @DrawableAnnotation
        public static final int dp_8 = 1890;
        @DrawableAnnotation
        public static final int dp_9 = 1891;
        @DrawableAnnotation
        public static final int emui_master_body_2 = 1892;
        @DrawableAnnotation
        public static final int emui_master_subtitle = 1893;
        @DrawableAnnotation
        public static final int evaluate_succ_margin_top = 1894;
        /**
         * The exo_ names take the continuous range 1895 through 1929. Any group can be located by
         * its first and last value, as long as the ordering rule holds.
         */
        @DrawableAnnotation
        public static final int exo_error_message_height = 1895;
        @DrawableAnnotation
        public static final int exo_error_message_margin_bottom = 1896;
        @DrawableAnnotation
        public static final int exo_error_message_text_padding_horizontal = 1897;
        @DrawableAnnotation
        public static final int exo_error_message_text_padding_vertical = 1898;
        @DrawableAnnotation
        public static final int exo_error_message_text_size = 1899;
        @DrawableAnnotation
        public static final int exo_icon_horizontal_margin = 1900;
        @DrawableAnnotation
        public static final int exo_icon_padding = 1901;
        @DrawableAnnotation
        public static final int exo_icon_padding_bottom = 1902;
        @DrawableAnnotation
        public static final int exo_icon_size = 1903;
        @DrawableAnnotation
        public static final int exo_icon_text_size = 1904;
        @DrawableAnnotation
        public static final int exo_media_button_height = 1905;
        @DrawableAnnotation
        public static final int exo_media_button_width = 1906;
        @DrawableAnnotation
        public static final int exo_setting_width = 1907;
        @DrawableAnnotation
        public static final int exo_settings_height = 1908;
        @DrawableAnnotation
        public static final int exo_settings_icon_size = 1909;
        @DrawableAnnotation
        public static final int exo_settings_main_text_size = 1910;
        @DrawableAnnotation
        public static final int exo_settings_offset = 1911;
        @DrawableAnnotation
        public static final int exo_settings_sub_text_size = 1912;
        @DrawableAnnotation
        public static final int exo_settings_text_height = 1913;
        @DrawableAnnotation
        public static final int exo_small_icon_height = 1914;
        @DrawableAnnotation
        public static final int exo_small_icon_horizontal_margin = 1915;
        @DrawableAnnotation
        public static final int exo_small_icon_padding_horizontal = 1916;
        @DrawableAnnotation
        public static final int exo_small_icon_padding_vertical = 1917;
        @DrawableAnnotation
        public static final int exo_small_icon_width = 1918;
        @DrawableAnnotation
        public static final int exo_styled_bottom_bar_height = 1919;
        @DrawableAnnotation
        public static final int exo_styled_bottom_bar_margin_top = 1920;
        @DrawableAnnotation
        public static final int exo_styled_bottom_bar_time_padding = 1921;
        @DrawableAnnotation
        public static final int exo_styled_controls_padding = 1922;
        @DrawableAnnotation
        public static final int exo_styled_minimal_controls_margin_bottom = 1923;
        @DrawableAnnotation
        public static final int exo_styled_progress_bar_height = 1924;
        @DrawableAnnotation
        public static final int exo_styled_progress_dragged_thumb_size = 1925;
        @DrawableAnnotation
        public static final int exo_styled_progress_enabled_thumb_size = 1926;
        @DrawableAnnotation
        public static final int exo_styled_progress_layout_height = 1927;
        @DrawableAnnotation
        public static final int exo_styled_progress_margin_bottom = 1928;
        @DrawableAnnotation
        public static final int exo_styled_progress_touch_target_height = 1929;
        @DrawableAnnotation
        public static final int fastscroll_default_thickness = 1930;
        @DrawableAnnotation
        public static final int fastscroll_margin = 1931;
        @DrawableAnnotation
        public static final int fastscroll_minimum_range = 1932;
        @DrawableAnnotation
        public static final int formhigh_high = 1933;
        @DrawableAnnotation
        public static final int formhigh_nomal = 1934;
        @DrawableAnnotation
        public static final int formhigh_small = 1935;
        /**
         * Names mentioning alpha are still plain int identifiers like the rest. 1936 is the
         * field's own number, not an alpha amount.
         */
        @DrawableAnnotation
        public static final int highlight_alpha_material_colored = 1936;
        @DrawableAnnotation
        public static final int highlight_alpha_material_dark = 1937;
        @DrawableAnnotation
        public static final int highlight_alpha_material_light = 1938;
        @DrawableAnnotation
        public static final int hint_alpha_material_dark = 1939;
        @DrawableAnnotation
        public static final int hint_alpha_material_light = 1940;
        @DrawableAnnotation
        public static final int hint_pressed_alpha_material_dark = 1941;
        @DrawableAnnotation
        public static final int hint_pressed_alpha_material_light = 1942;
        @DrawableAnnotation
        public static final int item_touch_helper_max_drag_scroll_per_frame = 1943;
        @DrawableAnnotation
        public static final int item_touch_helper_swipe_escape_max_velocity = 1944;
        @DrawableAnnotation
        public static final int item_touch_helper_swipe_escape_velocity = 1945;
        @DrawableAnnotation
        public static final int margin_l = 1946;
        @DrawableAnnotation
        public static final int margin_m = 1947;
        @DrawableAnnotation
        public static final int margin_xs = 1948;
        @DrawableAnnotation
        public static final int material_bottom_sheet_max_width = 1949;
        @DrawableAnnotation
        public static final int material_clock_display_padding = 1950;
        @DrawableAnnotation
        public static final int material_clock_face_margin_top = 1951;
        @DrawableAnnotation
        public static final int material_clock_hand_center_dot_radius = 1952;
        @DrawableAnnotation
        public static final int material_clock_hand_padding = 1953;
        @DrawableAnnotation
        public static final int material_clock_hand_stroke_width = 1954;
        @DrawableAnnotation
        public static final int material_clock_number_text_size = 1955;
        @DrawableAnnotation
        public static final int material_clock_period_toggle_height = 1956;
        @DrawableAnnotation
        public static final int material_clock_period_toggle_margin_left = 1957;
        @DrawableAnnotation
        public static final int material_clock_period_toggle_width = 1958;
        @DrawableAnnotation
        public static final int material_clock_size = 1959;
        @DrawableAnnotation
        public static final int material_cursor_inset_bottom = 1960;
        @DrawableAnnotation
        public static final int material_cursor_inset_top = 1961;
        @DrawableAnnotation
        public static final int material_cursor_width = 1962;
        @DrawableAnnotation
        public static final int material_emphasis_disabled = 1963;
        @DrawableAnnotation
        public static final int material_emphasis_high_type = 1964;
        @DrawableAnnotation
        public static final int material_emphasis_medium = 1965;
        /**
         * Pairs that differ only by font_1_3 and font_2_0 sort 1 before 2 at the first differing
         * character. So each _1_3_ entry takes a lower value than its _2_0_ partner: 1966 and 1967
         * against 1968 and 1969.
         */
        @DrawableAnnotation
        public static final int material_filled_edittext_font_1_3_padding_bottom = 1966;
        @DrawableAnnotation
        public static final int material_filled_edittext_font_1_3_padding_top = 1967;
        @DrawableAnnotation
        public static final int material_filled_edittext_font_2_0_padding_bottom = 1968;
        @DrawableAnnotation
        public static final int material_filled_edittext_font_2_0_padding_top = 1969;
        @DrawableAnnotation
        public static final int material_font_1_3_box_collapsed_padding_top = 1970;
        @DrawableAnnotation
        public static final int material_font_2_0_box_collapsed_padding_top = 1971;
        @DrawableAnnotation
        public static final int material_helper_text_default_padding_top = 1972;
        @DrawableAnnotation
        public static final int material_helper_text_font_1_3_padding_horizontal = 1973;
        @DrawableAnnotation
        public static final int material_helper_text_font_1_3_padding_top = 1974;
        @DrawableAnnotation
        public static final int material_input_text_to_prefix_suffix_padding = 1975;
        @DrawableAnnotation
        public static final int material_text_view_test_line_height = 1976;
        @DrawableAnnotation
        public static final int material_text_view_test_line_height_override = 1977;
        @DrawableAnnotation
        public static final int material_textinput_default_width = 1978;
        @DrawableAnnotation
        public static final int material_textinput_max_width = 1979;
        @DrawableAnnotation
        public static final int material_textinput_min_width = 1980;
        @DrawableAnnotation
        public static final int material_time_picker_minimum_screen_height = 1981;
        @DrawableAnnotation
        public static final int material_time_picker_minimum_screen_width = 1982;
        @DrawableAnnotation
        public static final int material_timepicker_dialog_buttons_margin_top = 1983;
        @DrawableAnnotation
        public static final int mtrl_alert_dialog_background_inset_bottom = 1984;
        @DrawableAnnotation
        public static final int mtrl_alert_dialog_background_inset_end = 1985;
        @DrawableAnnotation
        public static final int mtrl_alert_dialog_background_inset_start = 1986;
        @DrawableAnnotation
        public static final int mtrl_alert_dialog_background_inset_top = 1987;
        @DrawableAnnotation
        public static final int mtrl_alert_dialog_picker_background_inset = 1988;
        @DrawableAnnotation
        public static final int mtrl_badge_horizontal_edge_offset = 1989;
        @DrawableAnnotation
        public static final int mtrl_badge_long_text_horizontal_padding = 1990;
        @DrawableAnnotation
        public static final int mtrl_badge_radius = 1991;
        @DrawableAnnotation
        public static final int mtrl_badge_text_horizontal_edge_offset = 1992;
        @DrawableAnnotation
        public static final int mtrl_badge_text_size = 1993;
        @DrawableAnnotation
        public static final int mtrl_badge_toolbar_action_menu_item_horizontal_offset = 1994;
        @DrawableAnnotation
        public static final int mtrl_badge_toolbar_action_menu_item_vertical_offset = 1995;
        @DrawableAnnotation
        public static final int mtrl_badge_with_text_radius = 1996;
        /**
         * This is the only mixed-case name in the block. An uppercase letter sorts before an
         * underscore, so fabOffsetEndMode gets 1997, ahead of fab_bottom_margin at 1998. Renaming
         * it to all lowercase with underscores would move its place in the order and shift the
         * numbers around it.
         */
        @DrawableAnnotation
        public static final int mtrl_bottomappbar_fabOffsetEndMode = 1997;
        @DrawableAnnotation
        public static final int mtrl_bottomappbar_fab_bottom_margin = 1998;
        @DrawableAnnotation
        public static final int mtrl_bottomappbar_fab_cradle_margin = 1999;
        @DrawableAnnotation
        public static final int mtrl_bottomappbar_fab_cradle_rounded_corner_radius = 2000;
        @DrawableAnnotation
        public static final int mtrl_bottomappbar_fab_cradle_vertical_offset = 2001;
        @DrawableAnnotation
        public static final int mtrl_bottomappbar_height = 2002;
        @DrawableAnnotation
        public static final int mtrl_btn_corner_radius = 2003;
        @DrawableAnnotation
        public static final int mtrl_btn_dialog_btn_min_width = 2004;
        @DrawableAnnotation
        public static final int mtrl_btn_disabled_elevation = 2005;
        @DrawableAnnotation
        public static final int mtrl_btn_disabled_z = 2006;
        @DrawableAnnotation
        public static final int mtrl_btn_elevation = 2007;
        @DrawableAnnotation
        public static final int mtrl_btn_focused_z = 2008;
        @DrawableAnnotation
        public static final int mtrl_btn_hovered_z = 2009;
        @DrawableAnnotation
        public static final int mtrl_btn_icon_btn_padding_left = 2010;
        @DrawableAnnotation
        public static final int mtrl_btn_icon_padding = 2011;
        @DrawableAnnotation
        public static final int mtrl_btn_inset = 2012;
        /**
         * Despite the name, this field is a plain int identifier like its neighbours. 2013 is its
         * position in the sequence, not a spacing amount.
         */
        @DrawableAnnotation
        public static final int mtrl_btn_letter_spacing = 2013;
        @DrawableAnnotation
        public static final int mtrl_btn_max_width = 2014;
        @DrawableAnnotation
        public static final int mtrl_btn_padding_bottom = 2015;
        @DrawableAnnotation
        public static final int mtrl_btn_padding_left = 2016;
        @DrawableAnnotation
        public static final int mtrl_btn_padding_right = 2017;
        @DrawableAnnotation
        public static final int mtrl_btn_padding_top = 2018;
        @DrawableAnnotation
        public static final int mtrl_btn_pressed_z = 2019;
        @DrawableAnnotation
        public static final int mtrl_btn_snackbar_margin_horizontal = 2020;
        @DrawableAnnotation
        public static final int mtrl_btn_stroke_size = 2021;
        @DrawableAnnotation
        public static final int mtrl_btn_text_btn_icon_padding = 2022;
        @DrawableAnnotation
        public static final int mtrl_btn_text_btn_padding_left = 2023;
        @DrawableAnnotation
        public static final int mtrl_btn_text_btn_padding_right = 2024;
        @DrawableAnnotation
        public static final int mtrl_btn_text_size = 2025;
        @DrawableAnnotation
        public static final int mtrl_btn_z = 2026;
        /**
         * The mtrl_calendar_ group spans 2027 through 2068, 42 fields. Because the group sits in
         * the middle of the sequence, adding or removing one of its names moves every value from
         * mtrl_card_ onward.
         */
        @DrawableAnnotation
        public static final int mtrl_calendar_action_confirm_button_min_width = 2027;
        @DrawableAnnotation
        public static final int mtrl_calendar_action_height = 2028;
        @DrawableAnnotation
        public static final int mtrl_calendar_action_padding = 2029;
        @DrawableAnnotation
        public static final int mtrl_calendar_bottom_padding = 2030;
        @DrawableAnnotation
        public static final int mtrl_calendar_content_padding = 2031;
        @DrawableAnnotation
        public static final int mtrl_calendar_day_corner = 2032;
        @DrawableAnnotation
        public static final int mtrl_calendar_day_height = 2033;
        @DrawableAnnotation
        public static final int mtrl_calendar_day_horizontal_padding = 2034;
        @DrawableAnnotation
        public static final int mtrl_calendar_day_today_stroke = 2035;
        @DrawableAnnotation
        public static final int mtrl_calendar_day_vertical_padding = 2036;
        @DrawableAnnotation
        public static final int mtrl_calendar_day_width = 2037;
        @DrawableAnnotation
        public static final int mtrl_calendar_days_of_week_height = 2038;
        @DrawableAnnotation
        public static final int mtrl_calendar_dialog_background_inset = 2039;
        @DrawableAnnotation
        public static final int mtrl_calendar_header_content_padding = 2040;
        @DrawableAnnotation
        public static final int mtrl_calendar_header_content_padding_fullscreen = 2041;
        @DrawableAnnotation
        public static final int mtrl_calendar_header_divider_thickness = 2042;
        @DrawableAnnotation
        public static final int mtrl_calendar_header_height = 2043;
        @DrawableAnnotation
        public static final int mtrl_calendar_header_height_fullscreen = 2044;
        @DrawableAnnotation
        public static final int mtrl_calendar_header_selection_line_height = 2045;
        @DrawableAnnotation
        public static final int mtrl_calendar_header_text_padding = 2046;
        @DrawableAnnotation
        public static final int mtrl_calendar_header_toggle_margin_bottom = 2047;
        @DrawableAnnotation
        public static final int mtrl_calendar_header_toggle_margin_top = 2048;
        @DrawableAnnotation
        public static final int mtrl_calendar_landscape_header_width = 2049;
        /**
         * The longest shared prefixes are sorted by their first differing character. Here
         * "maximum" precedes "month" because 'a' is less than 'o' at the second letter.
         */
        @DrawableAnnotation
        public static final int mtrl_calendar_maximum_default_fullscreen_minor_axis = 2050;
        @DrawableAnnotation
        public static final int mtrl_calendar_month_horizontal_padding = 2051;
        @DrawableAnnotation
        public static final int mtrl_calendar_month_vertical_padding = 2052;
        @DrawableAnnotation
        public static final int mtrl_calendar_navigation_bottom_padding = 2053;
        @DrawableAnnotation
        public static final int mtrl_calendar_navigation_height = 2054;
        @DrawableAnnotation
        public static final int mtrl_calendar_navigation_top_padding = 2055;
        @DrawableAnnotation
        public static final int mtrl_calendar_pre_l_text_clip_padding = 2056;
        @DrawableAnnotation
        public static final int mtrl_calendar_selection_baseline_to_top_fullscreen = 2057;
        @DrawableAnnotation
        public static final int mtrl_calendar_selection_text_baseline_to_bottom = 2058;
        @DrawableAnnotation
        public static final int mtrl_calendar_selection_text_baseline_to_bottom_fullscreen = 2059;
        @DrawableAnnotation
        public static final int mtrl_calendar_selection_text_baseline_to_top = 2060;
        @DrawableAnnotation
        public static final int mtrl_calendar_text_input_padding_top = 2061;
        @DrawableAnnotation
        public static final int mtrl_calendar_title_baseline_to_top = 2062;
        @DrawableAnnotation
        public static final int mtrl_calendar_title_baseline_to_top_fullscreen = 2063;
        @DrawableAnnotation
        public static final int mtrl_calendar_year_corner = 2064;
        @DrawableAnnotation
        public static final int mtrl_calendar_year_height = 2065;
        @DrawableAnnotation
        public static final int mtrl_calendar_year_horizontal_padding = 2066;
        @DrawableAnnotation
        public static final int mtrl_calendar_year_vertical_padding = 2067;
        @DrawableAnnotation
        public static final int mtrl_calendar_year_width = 2068;
        @DrawableAnnotation
        public static final int mtrl_card_checked_icon_margin = 2069;
        @DrawableAnnotation
        public static final int mtrl_card_checked_icon_size = 2070;
        @DrawableAnnotation
        public static final int mtrl_card_corner_radius = 2071;
        @DrawableAnnotation
        public static final int mtrl_card_dragged_z = 2072;
        @DrawableAnnotation
        public static final int mtrl_card_elevation = 2073;
        @DrawableAnnotation
        public static final int mtrl_card_spacing = 2074;
        @DrawableAnnotation
        public static final int mtrl_chip_pressed_translation_z = 2075;
        @DrawableAnnotation
        public static final int mtrl_chip_text_size = 2076;
        @DrawableAnnotation
        public static final int mtrl_edittext_rectangle_top_offset = 2077;
        @DrawableAnnotation
        public static final int mtrl_exposed_dropdown_menu_popup_elevation = 2078;
        @DrawableAnnotation
        public static final int mtrl_exposed_dropdown_menu_popup_vertical_offset = 2079;
        @DrawableAnnotation
        public static final int mtrl_exposed_dropdown_menu_popup_vertical_padding = 2080;
        @DrawableAnnotation
        public static final int mtrl_extended_fab_bottom_padding = 2081;
        @DrawableAnnotation
        public static final int mtrl_extended_fab_corner_radius = 2082;
        @DrawableAnnotation
        public static final int mtrl_extended_fab_disabled_elevation = 2083;
        @DrawableAnnotation
        public static final int mtrl_extended_fab_disabled_translation_z = 2084;
        @DrawableAnnotation
        public static final int mtrl_extended_fab_elevation = 2085;
        @DrawableAnnotation
        public static final int mtrl_extended_fab_end_padding = 2086;
        @DrawableAnnotation
        public static final int mtrl_extended_fab_end_padding_icon = 2087;
        @DrawableAnnotation
        public static final int mtrl_extended_fab_icon_size = 2088;
        @DrawableAnnotation
        public static final int mtrl_extended_fab_icon_text_spacing = 2089;
        @DrawableAnnotation
        public static final int mtrl_extended_fab_min_height = 2090;
        @DrawableAnnotation
        public static final int mtrl_extended_fab_min_width = 2091;
        @DrawableAnnotation
        public static final int mtrl_extended_fab_start_padding = 2092;
        @DrawableAnnotation
        public static final int mtrl_extended_fab_start_padding_icon = 2093;
        @DrawableAnnotation
        public static final int mtrl_extended_fab_top_padding = 2094;
        @DrawableAnnotation
        public static final int mtrl_extended_fab_translation_z_base = 2095;
        @DrawableAnnotation
        public static final int mtrl_extended_fab_translation_z_hovered_focused = 2096;
        @DrawableAnnotation
        public static final int mtrl_extended_fab_translation_z_pressed = 2097;
        @DrawableAnnotation
        public static final int mtrl_fab_elevation = 2098;
        @DrawableAnnotation
        public static final int mtrl_fab_min_touch_target = 2099;
        @DrawableAnnotation
        public static final int mtrl_fab_translation_z_hovered_focused = 2100;
        @DrawableAnnotation
        public static final int mtrl_fab_translation_z_pressed = 2101;
        /**
         * The high_ripple and low_ripple groups are split by mtrl_large_touch_target at 2106.
         * Alphabetic order puts "large" between "high" and "low", so related names are not
         * guaranteed to be adjacent.
         */
        @DrawableAnnotation
        public static final int mtrl_high_ripple_default_alpha = 2102;
        @DrawableAnnotation
        public static final int mtrl_high_ripple_focused_alpha = 2103;
        @DrawableAnnotation
        public static final int mtrl_high_ripple_hovered_alpha = 2104;
        @DrawableAnnotation
        public static final int mtrl_high_ripple_pressed_alpha = 2105;
        @DrawableAnnotation
        public static final int mtrl_large_touch_target = 2106;
        @DrawableAnnotation
        public static final int mtrl_low_ripple_default_alpha = 2107;
        @DrawableAnnotation
        public static final int mtrl_low_ripple_focused_alpha = 2108;
        @DrawableAnnotation
        public static final int mtrl_low_ripple_hovered_alpha = 2109;
        @DrawableAnnotation
        public static final int mtrl_low_ripple_pressed_alpha = 2110;
        @DrawableAnnotation
        public static final int mtrl_min_touch_target_size = 2111;
        @DrawableAnnotation
        public static final int mtrl_navigation_bar_item_default_icon_size = 2112;
        @DrawableAnnotation
        public static final int mtrl_navigation_bar_item_default_margin = 2113;
        @DrawableAnnotation
        public static final int mtrl_navigation_elevation = 2114;
        @DrawableAnnotation
        public static final int mtrl_navigation_item_horizontal_padding = 2115;
        @DrawableAnnotation
        public static final int mtrl_navigation_item_icon_padding = 2116;
        @DrawableAnnotation
        public static final int mtrl_navigation_item_icon_size = 2117;
        @DrawableAnnotation
        public static final int mtrl_navigation_item_shape_horizontal_margin = 2118;
        @DrawableAnnotation
        public static final int mtrl_navigation_item_shape_vertical_margin = 2119;
        @DrawableAnnotation
        public static final int mtrl_navigation_rail_active_text_size = 2120;
        @DrawableAnnotation
        public static final int mtrl_navigation_rail_compact_width = 2121;
        @DrawableAnnotation
        public static final int mtrl_navigation_rail_default_width = 2122;
        @DrawableAnnotation
        public static final int mtrl_navigation_rail_elevation = 2123;
        @DrawableAnnotation
        public static final int mtrl_navigation_rail_icon_margin = 2124;
        @DrawableAnnotation
        public static final int mtrl_navigation_rail_icon_size = 2125;
        @DrawableAnnotation
        public static final int mtrl_navigation_rail_margin = 2126;
        @DrawableAnnotation
        public static final int mtrl_navigation_rail_text_bottom_margin = 2127;
        @DrawableAnnotation
        public static final int mtrl_navigation_rail_text_size = 2128;
        /**
         * The progress_circular_ entries are ordered by suffix text, not by size: inset (2129)
         * precedes inset_extra_small (2130) because a shorter name that is a prefix of a longer
         * one sorts first.
         */
        @DrawableAnnotation
        public static final int mtrl_progress_circular_inset = 2129;
        @DrawableAnnotation
        public static final int mtrl_progress_circular_inset_extra_small = 2130;
        @DrawableAnnotation
        public static final int mtrl_progress_circular_inset_medium = 2131;
        @DrawableAnnotation
        public static final int mtrl_progress_circular_inset_small = 2132;
        @DrawableAnnotation
        public static final int mtrl_progress_circular_radius = 2133;
        @DrawableAnnotation
        public static final int mtrl_progress_circular_size = 2134;
        @DrawableAnnotation
        public static final int mtrl_progress_circular_size_extra_small = 2135;
        @DrawableAnnotation
        public static final int mtrl_progress_circular_size_medium = 2136;
        @DrawableAnnotation
        public static final int mtrl_progress_circular_size_small = 2137;
        @DrawableAnnotation
        public static final int mtrl_progress_circular_track_thickness_extra_small = 2138;
        @DrawableAnnotation
        public static final int mtrl_progress_circular_track_thickness_medium = 2139;
        @DrawableAnnotation
        public static final int mtrl_progress_circular_track_thickness_small = 2140;
        @DrawableAnnotation
        public static final int mtrl_progress_indicator_full_rounded_corner_radius = 2141;
        @DrawableAnnotation
        public static final int mtrl_progress_track_thickness = 2142;
        @DrawableAnnotation
        public static final int mtrl_shape_corner_size_large_component = 2143;
        @DrawableAnnotation
        public static final int mtrl_shape_corner_size_medium_component = 2144;
        @DrawableAnnotation
        public static final int mtrl_shape_corner_size_small_component = 2145;
        @DrawableAnnotation
        public static final int mtrl_slider_halo_radius = 2146;
        @DrawableAnnotation
        public static final int mtrl_slider_label_padding = 2147;
        @DrawableAnnotation
        public static final int mtrl_slider_label_radius = 2148;
        @DrawableAnnotation
        public static final int mtrl_slider_label_square_side = 2149;
        @DrawableAnnotation
        public static final int mtrl_slider_thumb_elevation = 2150;
        @DrawableAnnotation
        public static final int mtrl_slider_thumb_radius = 2151;
        @DrawableAnnotation
        public static final int mtrl_slider_track_height = 2152;
        @DrawableAnnotation
        public static final int mtrl_slider_track_side_padding = 2153;
        @DrawableAnnotation
        public static final int mtrl_slider_track_top = 2154;
        @DrawableAnnotation
        public static final int mtrl_slider_widget_height = 2155;
        @DrawableAnnotation
        public static final int mtrl_snackbar_action_text_color_alpha = 2156;
        @DrawableAnnotation
        public static final int mtrl_snackbar_background_corner_radius = 2157;
        @DrawableAnnotation
        public static final int mtrl_snackbar_background_overlay_color_alpha = 2158;
        @DrawableAnnotation
        public static final int mtrl_snackbar_margin = 2159;
        @DrawableAnnotation
        public static final int mtrl_snackbar_message_margin_horizontal = 2160;
        @DrawableAnnotation
        public static final int mtrl_snackbar_padding_horizontal = 2161;
        @DrawableAnnotation
        public static final int mtrl_switch_thumb_elevation = 2162;
        @DrawableAnnotation
        public static final int mtrl_textinput_box_bottom_offset = 2163;
        @DrawableAnnotation
        public static final int mtrl_textinput_box_corner_radius_medium = 2164;
        @DrawableAnnotation
        public static final int mtrl_textinput_box_corner_radius_small = 2165;
        @DrawableAnnotation
        public static final int mtrl_textinput_box_label_cutout_padding = 2166;
        @DrawableAnnotation
        public static final int mtrl_textinput_box_padding_end = 2167;
        @DrawableAnnotation
        public static final int mtrl_textinput_box_stroke_width_default = 2168;
        @DrawableAnnotation
        public static final int mtrl_textinput_box_stroke_width_focused = 2169;
        @DrawableAnnotation
        public static final int mtrl_textinput_counter_margin_start = 2170;
        @DrawableAnnotation
        public static final int mtrl_textinput_end_icon_margin_start = 2171;
        @DrawableAnnotation
        public static final int mtrl_textinput_outline_box_expanded_padding = 2172;
        /**
         * Last field of the block, holding 2173. A name added after it must also sort after
         * "mtrl_textinput_start_icon_margin_end" for the ordering to hold, and would then take
         * 2174.
         */
        @DrawableAnnotation
        public static final int mtrl_textinput_start_icon_margin_end = 2173;
    }
}
