package com.gardenor.community;

import annotation.DimenAnnotation;

/**
 * The class only holds int constants. They are compile-time constants, so javac copies each value
 * into every class that reads it. Changing a value here has no effect on already-compiled callers
 * until those callers are rebuilt too.
 */
public final class R2 {
/**
 * Each field is a constant expression, so it can appear wherever Java requires one, such as
 * annotation arguments and switch case labels. The values run without gaps from 0x1518 to 0x161e,
 * one per field, 263 in all. Because no two fields share a value, a switch over several of these
 * never has clashing case labels. Reusing a value in a new field would break that rule.
 */
public static final class styleable {
  /**
   * Fields are declared in plain character order of the whole name, but values are handed out by
   * the group before the first underscore, then by the rest of the name. These two orders differ.
   * Here 'L' (0x4C) sorts before '_' (0x5F), so ActionBarLayout_ is declared ahead of ActionBar_.
   * Its value, 0x1535, comes only after the last ActionBar_ field, ActionBar_titleTextStyle at
   * 0x1534. Do not renumber fields by their position in the file.
   */
  @DimenAnnotation
  public static final int ActionBarLayout_android_layout_gravity = 0x1535;
  /**
   * The ActionBar group takes the 29 values 0x1518 through 0x1534, in the same order as its fields
   * are declared.
   */
  @DimenAnnotation
  public static final int ActionBar_background = 0x1518;
  @DimenAnnotation
  public static final int ActionBar_backgroundSplit = 0x1519;
  @DimenAnnotation
  public static final int ActionBar_backgroundStacked = 0x151a;
  @DimenAnnotation
  public static final int ActionBar_contentInsetEnd = 0x151b;
  @DimenAnnotation
  public static final int ActionBar_contentInsetEndWithActions = 0x151c;
  @DimenAnnotation
  public static final int ActionBar_contentInsetLeft = 0x151d;
  @DimenAnnotation
  public static final int ActionBar_contentInsetRight = 0x151e;
  @DimenAnnotation
  public static final int ActionBar_contentInsetStart = 0x151f;
  @DimenAnnotation
  public static final int ActionBar_contentInsetStartWithNavigation = 0x1520;
  @DimenAnnotation
  public static final int ActionBar_customNavigationLayout = 0x1521;
  @DimenAnnotation
  public static final int ActionBar_displayOptions = 0x1522;
  @DimenAnnotation
  public static final int ActionBar_divider = 0x1523;
  @DimenAnnotation
  public static final int ActionBar_elevation = 0x1524;
  @DimenAnnotation
  public static final int ActionBar_height = 0x1525;
  @DimenAnnotation
  public static final int ActionBar_hideOnContentScroll = 0x1526;
  @DimenAnnotation
  public static final int ActionBar_homeAsUpIndicator = 0x1527;
  @DimenAnnotation
  public static final int ActionBar_homeLayout = 0x1528;
  @DimenAnnotation
  public static final int ActionBar_icon = 0x1529;
  @DimenAnnotation
  public static final int ActionBar_indeterminateProgressStyle = 0x152a;
  @DimenAnnotation
  public static final int ActionBar_itemPadding = 0x152b;
  @DimenAnnotation
  public static final int ActionBar_logo = 0x152c;
  @DimenAnnotation
  public static final int ActionBar_navigationMode = 0x152d;
  @DimenAnnotation
  public static final int ActionBar_popupTheme = 0x152e;
  @DimenAnnotation
  public static final int ActionBar_progressBarPadding = 0x152f;
  @DimenAnnotation
  public static final int ActionBar_progressBarStyle = 0x1530;
  @DimenAnnotation
  public static final int ActionBar_subtitle = 0x1531;
  @DimenAnnotation
  public static final int ActionBar_subtitleTextStyle = 0x1532;
  @DimenAnnotation
  public static final int ActionBar_title = 0x1533;
  @DimenAnnotation
  public static final int ActionBar_titleTextStyle = 0x1534;
  /**
   * From here on, each group's values follow on directly from the previous group's last value.
   * ActionBarLayout ends at 0x1535, so this group starts at 0x1536.
   */
  @DimenAnnotation
  public static final int ActionMenuItemView_android_minWidth = 0x1536;
  @DimenAnnotation
  public static final int ActionMode_background = 0x1537;
  @DimenAnnotation
  public static final int ActionMode_backgroundSplit = 0x1538;
  @DimenAnnotation
  public static final int ActionMode_closeItemLayout = 0x1539;
  @DimenAnnotation
  public static final int ActionMode_height = 0x153a;
  @DimenAnnotation
  public static final int ActionMode_subtitleTextStyle = 0x153b;
  @DimenAnnotation
  public static final int ActionMode_titleTextStyle = 0x153c;
  @DimenAnnotation
  public static final int ActivityChooserView_expandActivityOverflowButtonDrawable = 0x153d;
  @DimenAnnotation
  public static final int ActivityChooserView_initialActivityCount = 0x153e;
  @DimenAnnotation
  public static final int AlertDialog_android_layout = 0x153f;
  @DimenAnnotation
  public static final int AlertDialog_buttonIconDimen = 0x1540;
  @DimenAnnotation
  public static final int AlertDialog_buttonPanelSideLayout = 0x1541;
  @DimenAnnotation
  public static final int AlertDialog_listItemLayout = 0x1542;
  @DimenAnnotation
  public static final int AlertDialog_listLayout = 0x1543;
  @DimenAnnotation
  public static final int AlertDialog_multiChoiceItemLayout = 0x1544;
  @DimenAnnotation
  public static final int AlertDialog_showTitle = 0x1545;
  @DimenAnnotation
  public static final int AlertDialog_singleChoiceItemLayout = 0x1546;
  @DimenAnnotation
  public static final int AnimatedStateListDrawableCompat_android_constantSize = 0x1547;
  @DimenAnnotation
  public static final int AnimatedStateListDrawableCompat_android_dither = 0x1548;
  @DimenAnnotation
  public static final int AnimatedStateListDrawableCompat_android_enterFadeDuration = 0x1549;
  @DimenAnnotation
  public static final int AnimatedStateListDrawableCompat_android_exitFadeDuration = 0x154a;
  @DimenAnnotation
  public static final int AnimatedStateListDrawableCompat_android_variablePadding = 0x154b;
  @DimenAnnotation
  public static final int AnimatedStateListDrawableCompat_android_visible = 0x154c;
  @DimenAnnotation
  public static final int AnimatedStateListDrawableItem_android_drawable = 0x154d;
  @DimenAnnotation
  public static final int AnimatedStateListDrawableItem_android_id = 0x154e;
  @DimenAnnotation
  public static final int AnimatedStateListDrawableTransition_android_drawable = 0x154f;
  @DimenAnnotation
  public static final int AnimatedStateListDrawableTransition_android_fromId = 0x1550;
  @DimenAnnotation
  public static final int AnimatedStateListDrawableTransition_android_reversible = 0x1551;
  @DimenAnnotation
  public static final int AnimatedStateListDrawableTransition_android_toId = 0x1552;
  /**
   * These four fields sit at 0x155b to 0x155e, yet they come before
   * AppBarLayout_android_background at 0x1553. By whole name, "AppBarLayoutStates_" sorts before
   * "AppBarLayout_" because 'S' (0x53) is lower than '_' (0x5F). By group name, "AppBarLayout" is
   * a prefix of "AppBarLayoutStates", so it is numbered first.
   */
  @DimenAnnotation
  public static final int AppBarLayoutStates_state_collapsed = 0x155b;
  @DimenAnnotation
  public static final int AppBarLayoutStates_state_collapsible = 0x155c;
  @DimenAnnotation
  public static final int AppBarLayoutStates_state_liftable = 0x155d;
  @DimenAnnotation
  public static final int AppBarLayoutStates_state_lifted = 0x155e;
  /**
   * This group is numbered last of the three AppBarLayout groups, at 0x155f and 0x1560, since '_'
   * sorts after 'S'. It is still declared before the AppBarLayout_android_ fields because 'L'
   * (0x4C) sorts before 'a' (0x61).
   */
  @DimenAnnotation
  public static final int AppBarLayout_Layout_layout_scrollFlags = 0x155f;
  @DimenAnnotation
  public static final int AppBarLayout_Layout_layout_scrollInterpolator = 0x1560;
  /**
   * The AppBarLayout group owns 0x1553 to 0x155a, eight values. This group's first field holds the
   * lowest value of the three AppBarLayout groups, even though it is declared after the other two.
   */
  @DimenAnnotation
  public static final int AppBarLayout_android_background = 0x1553;
  @DimenAnnotation
  public static final int AppBarLayout_android_keyboardNavigationCluster = 0x1554;
  @DimenAnnotation
  public static final int AppBarLayout_android_touchscreenBlocksFocus = 0x1555;
  @DimenAnnotation
  public static final int AppBarLayout_elevation = 0x1556;
  @DimenAnnotation
  public static final int AppBarLayout_expanded = 0x1557;
  @DimenAnnotation
  public static final int AppBarLayout_liftOnScroll = 0x1558;
  @DimenAnnotation
  public static final int AppBarLayout_liftOnScrollTargetViewId = 0x1559;
  @DimenAnnotation
  public static final int AppBarLayout_statusBarForeground = 0x155a;
  /**
   * Value order and declaration order agree again from here until the AspectRatio pair below.
   */
  @DimenAnnotation
  public static final int AppCompatImageView_android_src = 0x1561;
  @DimenAnnotation
  public static final int AppCompatImageView_srcCompat = 0x1562;
  @DimenAnnotation
  public static final int AppCompatImageView_tint = 0x1563;
  @DimenAnnotation
  public static final int AppCompatImageView_tintMode = 0x1564;
  @DimenAnnotation
  public static final int AppCompatSeekBar_android_thumb = 0x1565;
  @DimenAnnotation
  public static final int AppCompatSeekBar_tickMark = 0x1566;
  @DimenAnnotation
  public static final int AppCompatSeekBar_tickMarkTint = 0x1567;
  @DimenAnnotation
  public static final int AppCompatSeekBar_tickMarkTintMode = 0x1568;
  @DimenAnnotation
  public static final int AppCompatTextHelper_android_drawableBottom = 0x1569;
  @DimenAnnotation
  public static final int AppCompatTextHelper_android_drawableEnd = 0x156a;
  @DimenAnnotation
  public static final int AppCompatTextHelper_android_drawableLeft = 0x156b;
  @DimenAnnotation
  public static final int AppCompatTextHelper_android_drawableRight = 0x156c;
  @DimenAnnotation
  public static final int AppCompatTextHelper_android_drawableStart = 0x156d;
  @DimenAnnotation
  public static final int AppCompatTextHelper_android_drawableTop = 0x156e;
  @DimenAnnotation
  public static final int AppCompatTextHelper_android_textAppearance = 0x156f;
  @DimenAnnotation
  public static final int AppCompatTextView_android_textAppearance = 0x1570;
  @DimenAnnotation
  public static final int AppCompatTextView_autoSizeMaxTextSize = 0x1571;
  @DimenAnnotation
  public static final int AppCompatTextView_autoSizeMinTextSize = 0x1572;
  @DimenAnnotation
  public static final int AppCompatTextView_autoSizePresetSizes = 0x1573;
  @DimenAnnotation
  public static final int AppCompatTextView_autoSizeStepGranularity = 0x1574;
  @DimenAnnotation
  public static final int AppCompatTextView_autoSizeTextType = 0x1575;
  @DimenAnnotation
  public static final int AppCompatTextView_drawableBottomCompat = 0x1576;
  @DimenAnnotation
  public static final int AppCompatTextView_drawableEndCompat = 0x1577;
  @DimenAnnotation
  public static final int AppCompatTextView_drawableLeftCompat = 0x1578;
  @DimenAnnotation
  public static final int AppCompatTextView_drawableRightCompat = 0x1579;
  @DimenAnnotation
  public static final int AppCompatTextView_drawableStartCompat = 0x157a;
  @DimenAnnotation
  public static final int AppCompatTextView_drawableTint = 0x157b;
  @DimenAnnotation
  public static final int AppCompatTextView_drawableTintMode = 0x157c;
  @DimenAnnotation
  public static final int AppCompatTextView_drawableTopCompat = 0x157d;
  @DimenAnnotation
  public static final int AppCompatTextView_firstBaselineToTopHeight = 0x157e;
  @DimenAnnotation
  public static final int AppCompatTextView_fontFamily = 0x157f;
  @DimenAnnotation
  public static final int AppCompatTextView_fontVariationSettings = 0x1580;
  @DimenAnnotation
  public static final int AppCompatTextView_lastBaselineToBottomHeight = 0x1581;
  @DimenAnnotation
  public static final int AppCompatTextView_lineHeight = 0x1582;
  @DimenAnnotation
  public static final int AppCompatTextView_textAllCaps = 0x1583;
  @DimenAnnotation
  public static final int AppCompatTextView_textLocale = 0x1584;
  /**
   * AppCompatTheme is the largest group, at 0x1585 through 0x1603. That is 0x7e + 1 = 127 fields.
   * Its android_ fields sit between alertDialog and autoComplete, where 'an' falls alphabetically.
   * They are numbered in that same place.
   */
  @DimenAnnotation
  public static final int AppCompatTheme_actionBarDivider = 0x1585;
  @DimenAnnotation
  public static final int AppCompatTheme_actionBarItemBackground = 0x1586;
  @DimenAnnotation
  public static final int AppCompatTheme_actionBarPopupTheme = 0x1587;
  @DimenAnnotation
  public static final int AppCompatTheme_actionBarSize = 0x1588;
  @DimenAnnotation
  public static final int AppCompatTheme_actionBarSplitStyle = 0x1589;
  @DimenAnnotation
  public static final int AppCompatTheme_actionBarStyle = 0x158a;
  @DimenAnnotation
  public static final int AppCompatTheme_actionBarTabBarStyle = 0x158b;
  @DimenAnnotation
  public static final int AppCompatTheme_actionBarTabStyle = 0x158c;
  @DimenAnnotation
  public static final int AppCompatTheme_actionBarTabTextStyle = 0x158d;
  @DimenAnnotation
  public static final int AppCompatTheme_actionBarTheme = 0x158e;
  @DimenAnnotation
  public static final int AppCompatTheme_actionBarWidgetTheme = 0x158f;
  @DimenAnnotation
  public static final int AppCompatTheme_actionButtonStyle = 0x1590;
  @DimenAnnotation
  public static final int AppCompatTheme_actionDropDownStyle = 0x1591;
  @DimenAnnotation
  public static final int AppCompatTheme_actionMenuTextAppearance = 0x1592;
  @DimenAnnotation
  public static final int AppCompatTheme_actionMenuTextColor = 0x1593;
  @DimenAnnotation
  public static final int AppCompatTheme_actionModeBackground = 0x1594;
  @DimenAnnotation
  public static final int AppCompatTheme_actionModeCloseButtonStyle = 0x1595;
  @DimenAnnotation
  public static final int AppCompatTheme_actionModeCloseContentDescription = 0x1596;
  @DimenAnnotation
  public static final int AppCompatTheme_actionModeCloseDrawable = 0x1597;
  @DimenAnnotation
  public static final int AppCompatTheme_actionModeCopyDrawable = 0x1598;
  @DimenAnnotation
  public static final int AppCompatTheme_actionModeCutDrawable = 0x1599;
  @DimenAnnotation
  public static final int AppCompatTheme_actionModeFindDrawable = 0x159a;
  @DimenAnnotation
  public static final int AppCompatTheme_actionModePasteDrawable = 0x159b;
  @DimenAnnotation
  public static final int AppCompatTheme_actionModePopupWindowStyle = 0x159c;
  @DimenAnnotation
  public static final int AppCompatTheme_actionModeSelectAllDrawable = 0x159d;
  @DimenAnnotation
  public static final int AppCompatTheme_actionModeShareDrawable = 0x159e;
  @DimenAnnotation
  public static final int AppCompatTheme_actionModeSplitBackground = 0x159f;
  @DimenAnnotation
  public static final int AppCompatTheme_actionModeStyle = 0x15a0;
  @DimenAnnotation
  public static final int AppCompatTheme_actionModeTheme = 0x15a1;
  @DimenAnnotation
  public static final int AppCompatTheme_actionModeWebSearchDrawable = 0x15a2;
  @DimenAnnotation
  public static final int AppCompatTheme_actionOverflowButtonStyle = 0x15a3;
  @DimenAnnotation
  public static final int AppCompatTheme_actionOverflowMenuStyle = 0x15a4;
  @DimenAnnotation
  public static final int AppCompatTheme_activityChooserViewStyle = 0x15a5;
  @DimenAnnotation
  public static final int AppCompatTheme_alertDialogButtonGroupStyle = 0x15a6;
  @DimenAnnotation
  public static final int AppCompatTheme_alertDialogCenterButtons = 0x15a7;
  @DimenAnnotation
  public static final int AppCompatTheme_alertDialogStyle = 0x15a8;
  @DimenAnnotation
  public static final int AppCompatTheme_alertDialogTheme = 0x15a9;
  @DimenAnnotation
  public static final int AppCompatTheme_android_windowAnimationStyle = 0x15aa;
  @DimenAnnotation
  public static final int AppCompatTheme_android_windowIsFloating = 0x15ab;
  @DimenAnnotation
  public static final int AppCompatTheme_autoCompleteTextViewStyle = 0x15ac;
  @DimenAnnotation
  public static final int AppCompatTheme_borderlessButtonStyle = 0x15ad;
  @DimenAnnotation
  public static final int AppCompatTheme_buttonBarButtonStyle = 0x15ae;
  @DimenAnnotation
  public static final int AppCompatTheme_buttonBarNegativeButtonStyle = 0x15af;
  @DimenAnnotation
  public static final int AppCompatTheme_buttonBarNeutralButtonStyle = 0x15b0;
  @DimenAnnotation
  public static final int AppCompatTheme_buttonBarPositiveButtonStyle = 0x15b1;
  @DimenAnnotation
  public static final int AppCompatTheme_buttonBarStyle = 0x15b2;
  @DimenAnnotation
  public static final int AppCompatTheme_buttonStyle = 0x15b3;
  @DimenAnnotation
  public static final int AppCompatTheme_buttonStyleSmall = 0x15b4;
  @DimenAnnotation
  public static final int AppCompatTheme_checkboxStyle = 0x15b5;
  @DimenAnnotation
  public static final int AppCompatTheme_checkedTextViewStyle = 0x15b6;
  @DimenAnnotation
  public static final int AppCompatTheme_colorAccent = 0x15b7;
  @DimenAnnotation
  public static final int AppCompatTheme_colorBackgroundFloating = 0x15b8;
  @DimenAnnotation
  public static final int AppCompatTheme_colorButtonNormal = 0x15b9;
  @DimenAnnotation
  public static final int AppCompatTheme_colorControlActivated = 0x15ba;
  @DimenAnnotation
  public static final int AppCompatTheme_colorControlHighlight = 0x15bb;
  @DimenAnnotation
  public static final int AppCompatTheme_colorControlNormal = 0x15bc;
  @DimenAnnotation
  public static final int AppCompatTheme_colorError = 0x15bd;
  @DimenAnnotation
  public static final int AppCompatTheme_colorPrimary = 0x15be;
  @DimenAnnotation
  public static final int AppCompatTheme_colorPrimaryDark = 0x15bf;
  @DimenAnnotation
  public static final int AppCompatTheme_colorSwitchThumbNormal = 0x15c0;
  @DimenAnnotation
  public static final int AppCompatTheme_controlBackground = 0x15c1;
  @DimenAnnotation
  public static final int AppCompatTheme_dialogCornerRadius = 0x15c2;
  @DimenAnnotation
  public static final int AppCompatTheme_dialogPreferredPadding = 0x15c3;
  @DimenAnnotation
  public static final int AppCompatTheme_dialogTheme = 0x15c4;
  @DimenAnnotation
  public static final int AppCompatTheme_dividerHorizontal = 0x15c5;
  @DimenAnnotation
  public static final int AppCompatTheme_dividerVertical = 0x15c6;
  @DimenAnnotation
  public static final int AppCompatTheme_dropDownListViewStyle = 0x15c7;
  @DimenAnnotation
  public static final int AppCompatTheme_dropdownListPreferredItemHeight = 0x15c8;
  @DimenAnnotation
  public static final int AppCompatTheme_editTextBackground = 0x15c9;
  @DimenAnnotation
  public static final int AppCompatTheme_editTextColor = 0x15ca;
  @DimenAnnotation
  public static final int AppCompatTheme_editTextStyle = 0x15cb;
  @DimenAnnotation
  public static final int AppCompatTheme_homeAsUpIndicator = 0x15cc;
  @DimenAnnotation
  public static final int AppCompatTheme_imageButtonStyle = 0x15cd;
  @DimenAnnotation
  public static final int AppCompatTheme_listChoiceBackgroundIndicator = 0x15ce;
  @DimenAnnotation
  public static final int AppCompatTheme_listChoiceIndicatorMultipleAnimated = 0x15cf;
  @DimenAnnotation
  public static final int AppCompatTheme_listChoiceIndicatorSingleAnimated = 0x15d0;
  @DimenAnnotation
  public static final int AppCompatTheme_listDividerAlertDialog = 0x15d1;
  @DimenAnnotation
  public static final int AppCompatTheme_listMenuViewStyle = 0x15d2;
  @DimenAnnotation
  public static final int AppCompatTheme_listPopupWindowStyle = 0x15d3;
  @DimenAnnotation
  public static final int AppCompatTheme_listPreferredItemHeight = 0x15d4;
  @DimenAnnotation
  public static final int AppCompatTheme_listPreferredItemHeightLarge = 0x15d5;
  @DimenAnnotation
  public static final int AppCompatTheme_listPreferredItemHeightSmall = 0x15d6;
  @DimenAnnotation
  public static final int AppCompatTheme_listPreferredItemPaddingEnd = 0x15d7;
  @DimenAnnotation
  public static final int AppCompatTheme_listPreferredItemPaddingLeft = 0x15d8;
  @DimenAnnotation
  public static final int AppCompatTheme_listPreferredItemPaddingRight = 0x15d9;
  @DimenAnnotation
  public static final int AppCompatTheme_listPreferredItemPaddingStart = 0x15da;
  @DimenAnnotation
  public static final int AppCompatTheme_panelBackground = 0x15db;
  @DimenAnnotation
  public static final int AppCompatTheme_panelMenuListTheme = 0x15dc;
  @DimenAnnotation
  public static final int AppCompatTheme_panelMenuListWidth = 0x15dd;
  @DimenAnnotation
  public static final int AppCompatTheme_popupMenuStyle = 0x15de;
  @DimenAnnotation
  public static final int AppCompatTheme_popupWindowStyle = 0x15df;
  @DimenAnnotation
  public static final int AppCompatTheme_radioButtonStyle = 0x15e0;
  @DimenAnnotation
  public static final int AppCompatTheme_ratingBarStyle = 0x15e1;
  @DimenAnnotation
  public static final int AppCompatTheme_ratingBarStyleIndicator = 0x15e2;
  @DimenAnnotation
  public static final int AppCompatTheme_ratingBarStyleSmall = 0x15e3;
  @DimenAnnotation
  public static final int AppCompatTheme_searchViewStyle = 0x15e4;
  @DimenAnnotation
  public static final int AppCompatTheme_seekBarStyle = 0x15e5;
  @DimenAnnotation
  public static final int AppCompatTheme_selectableItemBackground = 0x15e6;
  @DimenAnnotation
  public static final int AppCompatTheme_selectableItemBackgroundBorderless = 0x15e7;
  @DimenAnnotation
  public static final int AppCompatTheme_spinnerDropDownItemStyle = 0x15e8;
  @DimenAnnotation
  public static final int AppCompatTheme_spinnerStyle = 0x15e9;
  @DimenAnnotation
  public static final int AppCompatTheme_switchStyle = 0x15ea;
  @DimenAnnotation
  public static final int AppCompatTheme_textAppearanceLargePopupMenu = 0x15eb;
  @DimenAnnotation
  public static final int AppCompatTheme_textAppearanceListItem = 0x15ec;
  @DimenAnnotation
  public static final int AppCompatTheme_textAppearanceListItemSecondary = 0x15ed;
  @DimenAnnotation
  public static final int AppCompatTheme_textAppearanceListItemSmall = 0x15ee;
  @DimenAnnotation
  public static final int AppCompatTheme_textAppearancePopupMenuHeader = 0x15ef;
  @DimenAnnotation
  public static final int AppCompatTheme_textAppearanceSearchResultSubtitle = 0x15f0;
  @DimenAnnotation
  public static final int AppCompatTheme_textAppearanceSearchResultTitle = 0x15f1;
  @DimenAnnotation
  public static final int AppCompatTheme_textAppearanceSmallPopupMenu = 0x15f2;
  @DimenAnnotation
  public static final int AppCompatTheme_textColorAlertDialogListItem = 0x15f3;
  @DimenAnnotation
  public static final int AppCompatTheme_textColorSearchUrl = 0x15f4;
  @DimenAnnotation
  public static final int AppCompatTheme_toolbarNavigationButtonStyle = 0x15f5;
  @DimenAnnotation
  public static final int AppCompatTheme_toolbarStyle = 0x15f6;
  @DimenAnnotation
  public static final int AppCompatTheme_tooltipForegroundColor = 0x15f7;
  @DimenAnnotation
  public static final int AppCompatTheme_tooltipFrameBackground = 0x15f8;
  @DimenAnnotation
  public static final int AppCompatTheme_viewInflaterClass = 0x15f9;
  @DimenAnnotation
  public static final int AppCompatTheme_windowActionBar = 0x15fa;
  @DimenAnnotation
  public static final int AppCompatTheme_windowActionBarOverlay = 0x15fb;
  @DimenAnnotation
  public static final int AppCompatTheme_windowActionModeOverlay = 0x15fc;
  @DimenAnnotation
  public static final int AppCompatTheme_windowFixedHeightMajor = 0x15fd;
  @DimenAnnotation
  public static final int AppCompatTheme_windowFixedHeightMinor = 0x15fe;
  @DimenAnnotation
  public static final int AppCompatTheme_windowFixedWidthMajor = 0x15ff;
  @DimenAnnotation
  public static final int AppCompatTheme_windowFixedWidthMinor = 0x1600;
  @DimenAnnotation
  public static final int AppCompatTheme_windowMinWidthMajor = 0x1601;
  @DimenAnnotation
  public static final int AppCompatTheme_windowMinWidthMinor = 0x1602;
  @DimenAnnotation
  public static final int AppCompatTheme_windowNoTitle = 0x1603;
  /**
   * Declared before AspectRatio_aspect_ratio but holding the higher value, 0x1605 against 0x1604.
   * The whole name "AspectRatioFrameLayout_" sorts before "AspectRatio_" because 'F' is lower than
   * '_'. The group "AspectRatio" is numbered first because it is a prefix of
   * "AspectRatioFrameLayout".
   */
  @DimenAnnotation
  public static final int AspectRatioFrameLayout_resize_mode = 0x1605;
  @DimenAnnotation
  public static final int AspectRatio_aspect_ratio = 0x1604;
  /**
   * Numbering continues at 0x1606, right after the higher of the two AspectRatio values.
   */
  @DimenAnnotation
  public static final int Badge_backgroundColor = 0x1606;
  @DimenAnnotation
  public static final int Badge_badgeGravity = 0x1607;
  @DimenAnnotation
  public static final int Badge_badgeTextColor = 0x1608;
  @DimenAnnotation
  public static final int Badge_horizontalOffset = 0x1609;
  @DimenAnnotation
  public static final int Badge_maxCharacterCount = 0x160a;
  @DimenAnnotation
  public static final int Badge_number = 0x160b;
  @DimenAnnotation
  public static final int Badge_verticalOffset = 0x160c;
  @DimenAnnotation
  public static final int BaseProgressIndicator_android_indeterminate = 0x160d;
  @DimenAnnotation
  public static final int BaseProgressIndicator_hideAnimationBehavior = 0x160e;
  @DimenAnnotation
  public static final int BaseProgressIndicator_indicatorColor = 0x160f;
  @DimenAnnotation
  public static final int BaseProgressIndicator_minHideDelay = 0x1610;
  @DimenAnnotation
  public static final int BaseProgressIndicator_showAnimationBehavior = 0x1611;
  @DimenAnnotation
  public static final int BaseProgressIndicator_showDelay = 0x1612;
  @DimenAnnotation
  public static final int BaseProgressIndicator_trackColor = 0x1613;
  @DimenAnnotation
  public static final int BaseProgressIndicator_trackCornerRadius = 0x1614;
  @DimenAnnotation
  public static final int BaseProgressIndicator_trackThickness = 0x1615;
  /**
   * BaseTalkTopBar and BaseTitleBar take 0x1616 to 0x161c. 'a' sorts before 'i', so BaseTalkTopBar
   * is both declared and numbered first.
   */
  @DimenAnnotation
  public static final int BaseTalkTopBar_bottom_line_alpha = 0x1616;
  @DimenAnnotation
  public static final int BaseTalkTopBar_hasBottomLine = 0x1617;
  @DimenAnnotation
  public static final int BaseTitleBar_bottom_line = 0x1618;
  @DimenAnnotation
  public static final int BaseTitleBar_immersion_bar = 0x1619;
  @DimenAnnotation
  public static final int BaseTitleBar_left_res = 0x161a;
  @DimenAnnotation
  public static final int BaseTitleBar_right_res = 0x161b;
  @DimenAnnotation
  public static final int BaseTitleBar_title_text = 0x161c;
  @DimenAnnotation
  public static final int BottomAppBar_backgroundTint = 0x161d;
  /**
   * This is the highest value in the class, 0x161e. A new field whose name sorts into the middle
   * of the list would not simply take the next value without moving the ones after it. Fields read
   * elsewhere as inlined numbers would then silently point at the wrong name.
   */
  @DimenAnnotation
  public static final int BottomAppBar_elevation = 0x161e;
}
}
