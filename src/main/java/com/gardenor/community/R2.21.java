package com.gardenor.community;

import c.BoolAnnotation;
import c.IdAnnotation;
import c.IntegerAnnotation;

/**
 * Holds only static final int fields in three nested groups, and nothing here runs any logic. Each
 * field is set from an int literal, which makes it a compile-time constant that Java copies into
 * every class reading it. A changed value reaches already-compiled callers only when they are
 * recompiled. Until then they keep the old number, with no error at build or run time.
 */
public final class R2 {
    /**
     * The attr values run without gaps from 54 to 135, which gives 82 entries, one per name. They
     * rise with the names in plain character-code order. In that order uppercase letters (65–90)
     * come before '_' (95), which comes before lowercase letters (97–122).
     */
    public static final class attr {
        @IdAnnotation
        public static final int actionBarDivider = 54;
        @IdAnnotation
        public static final int actionBarItemBackground = 55;
        @IdAnnotation
        public static final int actionBarPopupTheme = 56;
        @IdAnnotation
        public static final int actionBarSize = 57;
        @IdAnnotation
        public static final int actionBarSplitStyle = 58;
        @IdAnnotation
        public static final int actionBarStyle = 59;
        @IdAnnotation
        public static final int actionBarTabBarStyle = 60;
        @IdAnnotation
        public static final int actionBarTabStyle = 61;
        @IdAnnotation
        public static final int actionBarTabTextStyle = 62;
        @IdAnnotation
        public static final int actionBarTheme = 63;
        @IdAnnotation
        public static final int actionBarWidgetTheme = 64;
        @IdAnnotation
        public static final int actionButtonStyle = 65;
        @IdAnnotation
        public static final int actionDropDownStyle = 66;
        @IdAnnotation
        public static final int actionLayout = 67;
        @IdAnnotation
        public static final int actionMenuTextAppearance = 68;
        @IdAnnotation
        public static final int actionMenuTextColor = 69;
        @IdAnnotation
        public static final int actionModeBackground = 70;
        @IdAnnotation
        public static final int actionModeCloseButtonStyle = 71;
        @IdAnnotation
        public static final int actionModeCloseContentDescription = 72;
        @IdAnnotation
        public static final int actionModeCloseDrawable = 73;
        @IdAnnotation
        public static final int actionModeCopyDrawable = 74;
        @IdAnnotation
        public static final int actionModeCutDrawable = 75;
        @IdAnnotation
        public static final int actionModeFindDrawable = 76;
        @IdAnnotation
        public static final int actionModePasteDrawable = 77;
        @IdAnnotation
        public static final int actionModePopupWindowStyle = 78;
        @IdAnnotation
        public static final int actionModeSelectAllDrawable = 79;
        @IdAnnotation
        public static final int actionModeShareDrawable = 80;
        @IdAnnotation
        public static final int actionModeSplitBackground = 81;
        @IdAnnotation
        public static final int actionModeStyle = 82;
        @IdAnnotation
        public static final int actionModeTheme = 83;
        @IdAnnotation
        public static final int actionModeWebSearchDrawable = 84;
        @IdAnnotation
        public static final int actionOverflowButtonStyle = 85;
        @IdAnnotation
        public static final int actionOverflowMenuStyle = 86;
        @IdAnnotation
        public static final int actionProviderClass = 87;
        @IdAnnotation
        public static final int actionTextColorAlpha = 88;
        @IdAnnotation
        public static final int actionViewClass = 89;
        @IdAnnotation
        public static final int activityChooserViewStyle = 90;
        /**
         * Names in this group mix camelCase and snake_case, for example ad_marker_color next to
         * activityChooserViewStyle. The name must be written exactly as it stands here.
         */
        @IdAnnotation
        public static final int ad_marker_color = 91;
        @IdAnnotation
        public static final int ad_marker_width = 92;
        @IdAnnotation
        public static final int alertDialogButtonGroupStyle = 93;
        @IdAnnotation
        public static final int alertDialogCenterButtons = 94;
        @IdAnnotation
        public static final int alertDialogStyle = 95;
        @IdAnnotation
        public static final int alertDialogTheme = 96;
        @IdAnnotation
        public static final int allowStacking = 97;
        @IdAnnotation
        public static final int alpha = 98;
        @IdAnnotation
        public static final int alphabeticModifiers = 99;
        @IdAnnotation
        public static final int altSrc = 100;
        @IdAnnotation
        public static final int animate_relativeTo = 101;
        @IdAnnotation
        public static final int animationMode = 102;
        @IdAnnotation
        public static final int animation_enabled = 103;
        @IdAnnotation
        public static final int appBarLayoutStyle = 104;
        @IdAnnotation
        public static final int applyMotionScene = 105;
        @IdAnnotation
        public static final int arcMode = 106;
        @IdAnnotation
        public static final int arrowHeadLength = 107;
        @IdAnnotation
        public static final int arrowShaftLength = 108;
        @IdAnnotation
        public static final int aspect_ratio = 109;
        @IdAnnotation
        public static final int attributeName = 110;
        @IdAnnotation
        public static final int autoCompleteTextViewStyle = 111;
        @IdAnnotation
        public static final int autoSizeMaxTextSize = 112;
        @IdAnnotation
        public static final int autoSizeMinTextSize = 113;
        @IdAnnotation
        public static final int autoSizePresetSizes = 114;
        @IdAnnotation
        public static final int autoSizeStepGranularity = 115;
        @IdAnnotation
        public static final int autoSizeTextType = 116;
        @IdAnnotation
        public static final int autoTransition = 117;
        @IdAnnotation
        public static final int auto_select_effect = 118;
        @IdAnnotation
        public static final int auto_show = 119;
        /**
         * background = 120, backgroundColor = 121 and backgroundcolor = 131 are three separate
         * constants. Java names are case-sensitive, so if a caller writes backgroundcolor where
         * backgroundColor was meant, it still compiles but gets 131 instead of 121.
         */
        @IdAnnotation
        public static final int background = 120;
        @IdAnnotation
        public static final int backgroundColor = 121;
        @IdAnnotation
        public static final int backgroundInsetBottom = 122;
        @IdAnnotation
        public static final int backgroundInsetEnd = 123;
        @IdAnnotation
        public static final int backgroundInsetStart = 124;
        @IdAnnotation
        public static final int backgroundInsetTop = 125;
        @IdAnnotation
        public static final int backgroundOverlayColorAlpha = 126;
        @IdAnnotation
        public static final int backgroundSplit = 127;
        @IdAnnotation
        public static final int backgroundStacked = 128;
        @IdAnnotation
        public static final int backgroundTint = 129;
        @IdAnnotation
        public static final int backgroundTintMode = 130;
        /**
         * This entry comes after backgroundTintMode = 130 and not next to backgroundColor = 121,
         * because lowercase 'c' (99) sorts after uppercase 'T' (84) in character-code order.
         */
        @IdAnnotation
        public static final int backgroundcolor = 131;
        @IdAnnotation
        public static final int badgeGravity = 132;
        @IdAnnotation
        public static final int badgeStyle = 133;
        @IdAnnotation
        public static final int badgeTextColor = 134;
        @IdAnnotation
        public static final int barLength = 135;
    }


    /**
     * The color values run without gaps from 1448 to 1690, which gives 243 entries, ordered by the
     * character codes of the names like attr. This range does not overlap attr (54–135) or bool
     * (1190–1198). Among the values in this file, anything from 1448 up is a color entry.
     */
    public static final class color {
        @IntegerAnnotation
        public static final int design_dark_default_color_on_secondary = 1448;
        @IntegerAnnotation
        public static final int design_dark_default_color_on_surface = 1449;
        @IntegerAnnotation
        public static final int design_dark_default_color_primary = 1450;
        @IntegerAnnotation
        public static final int design_dark_default_color_primary_dark = 1451;
        @IntegerAnnotation
        public static final int design_dark_default_color_primary_variant = 1452;
        @IntegerAnnotation
        public static final int design_dark_default_color_secondary = 1453;
        @IntegerAnnotation
        public static final int design_dark_default_color_secondary_variant = 1454;
        @IntegerAnnotation
        public static final int design_dark_default_color_surface = 1455;
        @IntegerAnnotation
        public static final int design_default_color_background = 1456;
        @IntegerAnnotation
        public static final int design_default_color_error = 1457;
        @IntegerAnnotation
        public static final int design_default_color_on_background = 1458;
        @IntegerAnnotation
        public static final int design_default_color_on_error = 1459;
        @IntegerAnnotation
        public static final int design_default_color_on_primary = 1460;
        @IntegerAnnotation
        public static final int design_default_color_on_secondary = 1461;
        @IntegerAnnotation
        public static final int design_default_color_on_surface = 1462;
        @IntegerAnnotation
        public static final int design_default_color_primary = 1463;
        @IntegerAnnotation
        public static final int design_default_color_primary_dark = 1464;
        @IntegerAnnotation
        public static final int design_default_color_primary_variant = 1465;
        @IntegerAnnotation
        public static final int design_default_color_secondary = 1466;
        @IntegerAnnotation
        public static final int design_default_color_secondary_variant = 1467;
        @IntegerAnnotation
        public static final int design_default_color_surface = 1468;
        @IntegerAnnotation
        public static final int design_error = 1469;
        @IntegerAnnotation
        public static final int design_fab_shadow_end_color = 1470;
        @IntegerAnnotation
        public static final int design_fab_shadow_mid_color = 1471;
        @IntegerAnnotation
        public static final int design_fab_shadow_start_color = 1472;
        @IntegerAnnotation
        public static final int design_fab_stroke_end_inner_color = 1473;
        @IntegerAnnotation
        public static final int design_fab_stroke_end_outer_color = 1474;
        @IntegerAnnotation
        public static final int design_fab_stroke_top_inner_color = 1475;
        @IntegerAnnotation
        public static final int design_fab_stroke_top_outer_color = 1476;
        @IntegerAnnotation
        public static final int design_icon_tint = 1477;
        @IntegerAnnotation
        public static final int design_snackbar_background_color = 1478;
        @IntegerAnnotation
        public static final int design_tint_password_toggle = 1479;
        @IntegerAnnotation
        public static final int dialog_background = 1480;
        /**
         * dialog_background = 1480 comes before dialogself_black_overlay = 1481 because '_' (95)
         * sorts before 's' (115).
         */
        @IntegerAnnotation
        public static final int dialogself_black_overlay = 1481;
        @IntegerAnnotation
        public static final int dim_foreground_disabled_material_dark = 1482;
        @IntegerAnnotation
        public static final int dim_foreground_disabled_material_light = 1483;
        @IntegerAnnotation
        public static final int dim_foreground_material_dark = 1484;
        @IntegerAnnotation
        public static final int dim_foreground_material_light = 1485;
        @IntegerAnnotation
        public static final int emui_color_gray_1 = 1486;
        @IntegerAnnotation
        public static final int emui_color_gray_10 = 1487;
        @IntegerAnnotation
        public static final int emui_color_gray_7 = 1488;
        @IntegerAnnotation
        public static final int error_color_material = 1489;
        @IntegerAnnotation
        public static final int error_color_material_dark = 1490;
        @IntegerAnnotation
        public static final int error_color_material_light = 1491;
        @IntegerAnnotation
        public static final int exo_black_opacity_60 = 1492;
        @IntegerAnnotation
        public static final int exo_black_opacity_70 = 1493;
        @IntegerAnnotation
        public static final int exo_bottom_bar_background = 1494;
        @IntegerAnnotation
        public static final int exo_edit_mode_background_color = 1495;
        @IntegerAnnotation
        public static final int exo_error_message_background_color = 1496;
        @IntegerAnnotation
        public static final int exo_styled_error_message_background = 1497;
        @IntegerAnnotation
        public static final int exo_white = 1498;
        @IntegerAnnotation
        public static final int exo_white_opacity_70 = 1499;
        @IntegerAnnotation
        public static final int foreground_material_dark = 1500;
        @IntegerAnnotation
        public static final int foreground_material_light = 1501;
        @IntegerAnnotation
        public static final int gray_1e1e1e = 1502;
        @IntegerAnnotation
        public static final int gray_666666 = 1503;
        @IntegerAnnotation
        public static final int gray_777777 = 1504;
        @IntegerAnnotation
        public static final int gray_888888 = 1505;
        @IntegerAnnotation
        public static final int gray_999999 = 1506;
        /**
         * gray_F2F2F2 = 1507 sits before gray_b9a779 = 1508 because uppercase 'F' (70) is lower
         * than lowercase 'b' (98). An order that ignored case would put it after gray_e3e3e3, and
         * the numbers 1507–1511 would then belong to different names.
         */
        @IntegerAnnotation
        public static final int gray_F2F2F2 = 1507;
        @IntegerAnnotation
        public static final int gray_b9a779 = 1508;
        @IntegerAnnotation
        public static final int gray_c5c5c5 = 1509;
        @IntegerAnnotation
        public static final int gray_c9c9c9 = 1510;
        @IntegerAnnotation
        public static final int gray_e3e3e3 = 1511;
        @IntegerAnnotation
        public static final int halfTransparent = 1512;
        @IntegerAnnotation
        public static final int highlighted_text_material_dark = 1513;
        @IntegerAnnotation
        public static final int highlighted_text_material_light = 1514;
        @IntegerAnnotation
        public static final int hint_foreground_material_dark = 1515;
        @IntegerAnnotation
        public static final int hint_foreground_material_light = 1516;
        @IntegerAnnotation
        public static final int link_text_material_dark = 1517;
        @IntegerAnnotation
        public static final int link_text_material_light = 1518;
        @IntegerAnnotation
        public static final int login_btn_unable = 1519;
        @IntegerAnnotation
        public static final int login_color_btn_new_unable = 1520;
        @IntegerAnnotation
        public static final int login_color_btn_normal = 1521;
        @IntegerAnnotation
        public static final int login_color_btn_pressed = 1522;
        @IntegerAnnotation
        public static final int main_brown_color = 1523;
        @IntegerAnnotation
        public static final int main_graybg_color = 1524;
        @IntegerAnnotation
        public static final int main_line_color = 1525;
        @IntegerAnnotation
        public static final int main_word_color = 1526;
        /**
         * The main_word_* entries (1527–1529) come before main_wordgray_color = 1530 because '_'
         * (95) sorts before 'g' (103).
         */
        @IntegerAnnotation
        public static final int main_word_lightGray = 1527;
        @IntegerAnnotation
        public static final int main_word_lightRed = 1528;
        @IntegerAnnotation
        public static final int main_word_red = 1529;
        @IntegerAnnotation
        public static final int main_wordgray_color = 1530;
        @IntegerAnnotation
        public static final int main_wordyellow_color = 1531;
        @IntegerAnnotation
        public static final int main_yellow_color = 1532;
        @IntegerAnnotation
        public static final int material_blue_grey_800 = 1533;
        @IntegerAnnotation
        public static final int material_blue_grey_900 = 1534;
        @IntegerAnnotation
        public static final int material_blue_grey_950 = 1535;
        @IntegerAnnotation
        public static final int material_cursor_color = 1536;
        @IntegerAnnotation
        public static final int material_deep_teal_200 = 1537;
        @IntegerAnnotation
        public static final int material_deep_teal_500 = 1538;
        /**
         * The digits in these names are compared as text, not as numbers. That is why
         * material_grey_50 = 1541 follows material_grey_300 = 1540 and does not come before
         * material_grey_100 = 1539.
         */
        @IntegerAnnotation
        public static final int material_grey_100 = 1539;
        @IntegerAnnotation
        public static final int material_grey_300 = 1540;
        @IntegerAnnotation
        public static final int material_grey_50 = 1541;
        @IntegerAnnotation
        public static final int material_grey_600 = 1542;
        @IntegerAnnotation
        public static final int material_grey_800 = 1543;
        @IntegerAnnotation
        public static final int material_grey_850 = 1544;
        @IntegerAnnotation
        public static final int material_grey_900 = 1545;
        @IntegerAnnotation
        public static final int material_on_background_disabled = 1546;
        @IntegerAnnotation
        public static final int material_on_background_emphasis_high_type = 1547;
        @IntegerAnnotation
        public static final int material_on_background_emphasis_medium = 1548;
        @IntegerAnnotation
        public static final int material_on_primary_disabled = 1549;
        @IntegerAnnotation
        public static final int material_on_primary_emphasis_high_type = 1550;
        @IntegerAnnotation
        public static final int material_on_primary_emphasis_medium = 1551;
        @IntegerAnnotation
        public static final int material_on_surface_disabled = 1552;
        @IntegerAnnotation
        public static final int material_on_surface_emphasis_high_type = 1553;
        @IntegerAnnotation
        public static final int material_on_surface_emphasis_medium = 1554;
        @IntegerAnnotation
        public static final int material_on_surface_stroke = 1555;
        @IntegerAnnotation
        public static final int material_slider_active_tick_marks_color = 1556;
        @IntegerAnnotation
        public static final int material_slider_active_track_color = 1557;
        @IntegerAnnotation
        public static final int material_slider_halo_color = 1558;
        @IntegerAnnotation
        public static final int material_slider_inactive_tick_marks_color = 1559;
        @IntegerAnnotation
        public static final int material_slider_inactive_track_color = 1560;
        @IntegerAnnotation
        public static final int material_slider_thumb_color = 1561;
        @IntegerAnnotation
        public static final int material_timepicker_button_background = 1562;
        @IntegerAnnotation
        public static final int material_timepicker_button_stroke = 1563;
        @IntegerAnnotation
        public static final int material_timepicker_clock_text_color = 1564;
        @IntegerAnnotation
        public static final int material_timepicker_clockface = 1565;
        @IntegerAnnotation
        public static final int material_timepicker_modebutton_tint = 1566;
        @IntegerAnnotation
        public static final int mtrl_bottom_nav_colored_item_tint = 1567;
        @IntegerAnnotation
        public static final int mtrl_bottom_nav_colored_ripple_color = 1568;
        @IntegerAnnotation
        public static final int mtrl_bottom_nav_item_tint = 1569;
        @IntegerAnnotation
        public static final int mtrl_bottom_nav_ripple_color = 1570;
        @IntegerAnnotation
        public static final int mtrl_btn_bg_color_disabled = 1571;
        @IntegerAnnotation
        public static final int mtrl_btn_bg_color_selector = 1572;
        @IntegerAnnotation
        public static final int mtrl_btn_ripple_color = 1573;
        @IntegerAnnotation
        public static final int mtrl_btn_stroke_color_selector = 1574;
        @IntegerAnnotation
        public static final int mtrl_btn_text_btn_bg_color_selector = 1575;
        @IntegerAnnotation
        public static final int mtrl_btn_text_btn_ripple_color = 1576;
        @IntegerAnnotation
        public static final int mtrl_btn_text_color_disabled = 1577;
        @IntegerAnnotation
        public static final int mtrl_btn_text_color_selector = 1578;
        @IntegerAnnotation
        public static final int mtrl_btn_transparent_bg_color = 1579;
        @IntegerAnnotation
        public static final int mtrl_calendar_item_stroke_color = 1580;
        @IntegerAnnotation
        public static final int mtrl_calendar_selected_range = 1581;
        @IntegerAnnotation
        public static final int mtrl_card_view_foreground = 1582;
        @IntegerAnnotation
        public static final int mtrl_card_view_ripple = 1583;
        @IntegerAnnotation
        public static final int mtrl_chip_background_color = 1584;
        @IntegerAnnotation
        public static final int mtrl_chip_close_icon_tint = 1585;
        @IntegerAnnotation
        public static final int mtrl_chip_ripple_color = 1586;
        @IntegerAnnotation
        public static final int mtrl_chip_surface_color = 1587;
        @IntegerAnnotation
        public static final int mtrl_chip_text_color = 1588;
        @IntegerAnnotation
        public static final int mtrl_choice_chip_background_color = 1589;
        @IntegerAnnotation
        public static final int mtrl_choice_chip_ripple_color = 1590;
        @IntegerAnnotation
        public static final int mtrl_choice_chip_text_color = 1591;
        @IntegerAnnotation
        public static final int mtrl_error = 1592;
        @IntegerAnnotation
        public static final int mtrl_fab_bg_color_selector = 1593;
        @IntegerAnnotation
        public static final int mtrl_fab_icon_text_color_selector = 1594;
        @IntegerAnnotation
        public static final int mtrl_fab_ripple_color = 1595;
        @IntegerAnnotation
        public static final int mtrl_filled_background_color = 1596;
        @IntegerAnnotation
        public static final int mtrl_filled_icon_tint = 1597;
        @IntegerAnnotation
        public static final int mtrl_filled_stroke_color = 1598;
        @IntegerAnnotation
        public static final int mtrl_indicator_text_color = 1599;
        @IntegerAnnotation
        public static final int mtrl_navigation_bar_colored_item_tint = 1600;
        @IntegerAnnotation
        public static final int mtrl_navigation_bar_colored_ripple_color = 1601;
        @IntegerAnnotation
        public static final int mtrl_navigation_bar_item_tint = 1602;
        @IntegerAnnotation
        public static final int mtrl_navigation_bar_ripple_color = 1603;
        @IntegerAnnotation
        public static final int mtrl_navigation_item_background_color = 1604;
        @IntegerAnnotation
        public static final int mtrl_navigation_item_icon_tint = 1605;
        @IntegerAnnotation
        public static final int mtrl_navigation_item_text_color = 1606;
        @IntegerAnnotation
        public static final int mtrl_on_primary_text_btn_text_color_selector = 1607;
        @IntegerAnnotation
        public static final int mtrl_on_surface_ripple_color = 1608;
        @IntegerAnnotation
        public static final int mtrl_outlined_icon_tint = 1609;
        @IntegerAnnotation
        public static final int mtrl_outlined_stroke_color = 1610;
        @IntegerAnnotation
        public static final int mtrl_popupmenu_overlay_color = 1611;
        @IntegerAnnotation
        public static final int mtrl_scrim_color = 1612;
        @IntegerAnnotation
        public static final int mtrl_tabs_colored_ripple_color = 1613;
        @IntegerAnnotation
        public static final int mtrl_tabs_icon_color_selector = 1614;
        @IntegerAnnotation
        public static final int mtrl_tabs_icon_color_selector_colored = 1615;
        @IntegerAnnotation
        public static final int mtrl_tabs_legacy_text_color_selector = 1616;
        @IntegerAnnotation
        public static final int mtrl_tabs_ripple_color = 1617;
        @IntegerAnnotation
        public static final int mtrl_text_btn_text_color_selector = 1618;
        @IntegerAnnotation
        public static final int mtrl_textinput_default_box_stroke_color = 1619;
        @IntegerAnnotation
        public static final int mtrl_textinput_disabled_color = 1620;
        @IntegerAnnotation
        public static final int mtrl_textinput_filled_box_default_background_color = 1621;
        @IntegerAnnotation
        public static final int mtrl_textinput_focused_box_stroke_color = 1622;
        @IntegerAnnotation
        public static final int mtrl_textinput_hovered_box_stroke_color = 1623;
        @IntegerAnnotation
        public static final int notification_action_color_filter = 1624;
        @IntegerAnnotation
        public static final int notification_icon_bg_color = 1625;
        @IntegerAnnotation
        public static final int notification_material_background_media_default_color = 1626;
        @IntegerAnnotation
        public static final int primary_dark_material_dark = 1627;
        @IntegerAnnotation
        public static final int primary_dark_material_light = 1628;
        @IntegerAnnotation
        public static final int primary_material_dark = 1629;
        @IntegerAnnotation
        public static final int primary_material_light = 1630;
        @IntegerAnnotation
        public static final int primary_text_default_material_dark = 1631;
        @IntegerAnnotation
        public static final int primary_text_default_material_light = 1632;
        @IntegerAnnotation
        public static final int primary_text_disabled_material_dark = 1633;
        @IntegerAnnotation
        public static final int primary_text_disabled_material_light = 1634;
        @IntegerAnnotation
        public static final int question_answer_press = 1635;
        @IntegerAnnotation
        public static final int radiobutton_themeable_attribute_color = 1636;
        @IntegerAnnotation
        public static final int red_ff3900 = 1637;
        @IntegerAnnotation
        public static final int ripple_material_dark = 1638;
        @IntegerAnnotation
        public static final int ripple_material_light = 1639;
        @IntegerAnnotation
        public static final int secondary_text_default_material_dark = 1640;
        @IntegerAnnotation
        public static final int secondary_text_default_material_light = 1641;
        @IntegerAnnotation
        public static final int secondary_text_disabled_material_dark = 1642;
        @IntegerAnnotation
        public static final int secondary_text_disabled_material_light = 1643;
        @IntegerAnnotation
        public static final int selector_btn_new_text_color = 1644;
        @IntegerAnnotation
        public static final int selector_color_999_666 = 1645;
        @IntegerAnnotation
        public static final int selector_yellow_text_color = 1646;
        @IntegerAnnotation
        public static final int selector_yellow_text_color_new_plan = 1647;
        @IntegerAnnotation
        public static final int share_platform_text = 1648;
        @IntegerAnnotation
        public static final int skin_main_color = 1649;
        @IntegerAnnotation
        public static final int skin_main_text_color = 1650;
        @IntegerAnnotation
        public static final int switch_thumb_disabled_material_dark = 1651;
        @IntegerAnnotation
        public static final int switch_thumb_disabled_material_light = 1652;
        @IntegerAnnotation
        public static final int switch_thumb_material_dark = 1653;
        @IntegerAnnotation
        public static final int switch_thumb_material_light = 1654;
        @IntegerAnnotation
        public static final int switch_thumb_normal_material_dark = 1655;
        @IntegerAnnotation
        public static final int switch_thumb_normal_material_light = 1656;
        /**
         * The test_* names are ordinary constants in this group and take part in the numbering
         * like any other entry. Removing them would shift every later color value down by two.
         */
        @IntegerAnnotation
        public static final int test_mtrl_calendar_day = 1657;
        @IntegerAnnotation
        public static final int test_mtrl_calendar_day_selected = 1658;
        @IntegerAnnotation
        public static final int textcolor_allbtn = 1659;
        @IntegerAnnotation
        public static final int titleWordColor = 1660;
        @IntegerAnnotation
        public static final int tooltip_background_dark = 1661;
        @IntegerAnnotation
        public static final int tooltip_background_light = 1662;
        @IntegerAnnotation
        public static final int transparent = 1663;
        @IntegerAnnotation
        public static final int ucrop_color_active_controls_color = 1664;
        @IntegerAnnotation
        public static final int ucrop_color_crop_background = 1665;
        @IntegerAnnotation
        public static final int ucrop_color_default_crop_frame = 1666;
        @IntegerAnnotation
        public static final int ucrop_color_default_crop_grid = 1667;
        @IntegerAnnotation
        public static final int ucrop_color_default_dimmed = 1668;
        @IntegerAnnotation
        public static final int ucrop_color_default_logo = 1669;
        @IntegerAnnotation
        public static final int ucrop_color_progress_wheel_line = 1670;
        @IntegerAnnotation
        public static final int ucrop_color_statusbar = 1671;
        @IntegerAnnotation
        public static final int ucrop_color_toolbar = 1672;
        @IntegerAnnotation
        public static final int ucrop_color_toolbar_widget = 1673;
        @IntegerAnnotation
        public static final int ucrop_color_widget = 1674;
        @IntegerAnnotation
        public static final int ucrop_color_widget_active = 1675;
        @IntegerAnnotation
        public static final int ucrop_color_widget_background = 1676;
        @IntegerAnnotation
        public static final int ucrop_color_widget_rotate_mid_line = 1677;
        @IntegerAnnotation
        public static final int ucrop_color_widget_text = 1678;
        @IntegerAnnotation
        public static final int ucrop_scale_text_view_selector = 1679;
        @IntegerAnnotation
        public static final int upsdk_blue_text_007dff = 1680;
        @IntegerAnnotation
        public static final int upsdk_category_button_select_pressed = 1681;
        @IntegerAnnotation
        public static final int upsdk_color_gray_1 = 1682;
        @IntegerAnnotation
        public static final int upsdk_color_gray_10 = 1683;
        @IntegerAnnotation
        public static final int upsdk_color_gray_7 = 1684;
        @IntegerAnnotation
        public static final int upsdk_white = 1685;
        @IntegerAnnotation
        public static final int white = 1686;
        @IntegerAnnotation
        public static final int word_text = 1687;
        @IntegerAnnotation
        public static final int word_text_hide_delete = 1688;
        @IntegerAnnotation
        public static final int yellow_f6ff00 = 1689;
        /**
         * 1690 is the highest value in this file. A name that sorts after yellow_fff000 would take
         * 1691 and leave every existing value unchanged, so only there can an entry be added
         * without renumbering.
         */
        @IntegerAnnotation
        public static final int yellow_fff000 = 1690;
    }


    /**
     * The bool values run without gaps from 1190 to 1198, nine entries. The fields are int, not
     * boolean, so they hold identifying numbers and not true/false settings. Java does not allow
     * an int as a condition, so code cannot write if (bool.x) or anything like it.
     */
    public static final class bool {
        @BoolAnnotation
        public static final int abc_action_bar_embed_tabs = 1190;
        @BoolAnnotation
        public static final int abc_action_bar_embed_tabs_pre_jb = 1191;
        @BoolAnnotation
        public static final int abc_action_bar_expanded_action_views_exclusive = 1192;
        @BoolAnnotation
        public static final int abc_allow_stacked_button_bar = 1193;
        @BoolAnnotation
        public static final int abc_config_actionMenuItemAllCaps = 1194;
        @BoolAnnotation
        public static final int abc_config_allowActionMenuItemTextWithIcon = 1195;
        @BoolAnnotation
        public static final int abc_config_closeDialogWhenTouchOutside = 1196;
        @BoolAnnotation
        public static final int abc_config_showMenuShortcutsWhenKeyboardPresent = 1197;
        /**
         * mtrl_btn_textappearance_all_caps comes after the abc_* entries because 'm' sorts after
         * 'a'. A name that sorts between them would take 1198, and this entry would move to 1199.
         */
        @BoolAnnotation
        public static final int mtrl_btn_textappearance_all_caps = 1198;
    }

}
