package com.gardenor.community;

import androidx.annotation.IdRes;
import androidx.annotation.IntegerRes;
import annotation.AnimAnnotation;
import annotation.ArrayAnnotation;
import annotation.AttrAnnotation;
import annotation.BoolAnnotation;
import annotation.ColorAnnotation;
import annotation.ColorResource;
import annotation.DimenAnnotation;
import annotation.DimenResource;
import annotation.DrawableAnnotation;
import annotation.DrawableResource;
import annotation.IdAnnotation;
import annotation.IdResource;
import annotation.IntegerAnnotation;
import annotation.LayoutAnnotation;
import annotation.MenuAnnotation;
import annotation.PluralsAnnotation;
import annotation.StringAnnotation;
import annotation.StyleAnnotation;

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
        // Styleable attribute index constants.
        /**
         * First value in the class. BottomAppBar has 9 names, numbered 5663 to 5671 in name order.
         */
        @DimenAnnotation
        public static final int BottomAppBar_fabAlignmentMode = 5663;
        @DimenAnnotation
        public static final int BottomAppBar_fabAnimationMode = 5664;
        @DimenAnnotation
        public static final int BottomAppBar_fabCradleMargin = 5665;
        @DimenAnnotation
        public static final int BottomAppBar_fabCradleRoundedCornerRadius = 5666;
        @DimenAnnotation
        public static final int BottomAppBar_fabCradleVerticalOffset = 5667;
        @DimenAnnotation
        public static final int BottomAppBar_hideOnScroll = 5668;
        @DimenAnnotation
        public static final int BottomAppBar_paddingBottomSystemWindowInsets = 5669;
        @DimenAnnotation
        public static final int BottomAppBar_paddingLeftSystemWindowInsets = 5670;
        @DimenAnnotation
        public static final int BottomAppBar_paddingRightSystemWindowInsets = 5671;
        /**
         * BottomNavigationView has 12 names, 5672 to 5683. It follows BottomAppBar's last value
         * with no gap. itemTextAppearanceActive comes before itemTextAppearanceInactive because
         * 'A' sorts before 'I'.
         */
        @DimenAnnotation
        public static final int BottomNavigationView_backgroundTint = 5672;
        @DimenAnnotation
        public static final int BottomNavigationView_elevation = 5673;
        @DimenAnnotation
        public static final int BottomNavigationView_itemBackground = 5674;
        @DimenAnnotation
        public static final int BottomNavigationView_itemHorizontalTranslationEnabled = 5675;
        @DimenAnnotation
        public static final int BottomNavigationView_itemIconSize = 5676;
        @DimenAnnotation
        public static final int BottomNavigationView_itemIconTint = 5677;
        @DimenAnnotation
        public static final int BottomNavigationView_itemRippleColor = 5678;
        @DimenAnnotation
        public static final int BottomNavigationView_itemTextAppearanceActive = 5679;
        @DimenAnnotation
        public static final int BottomNavigationView_itemTextAppearanceInactive = 5680;
        @DimenAnnotation
        public static final int BottomNavigationView_itemTextColor = 5681;
        @DimenAnnotation
        public static final int BottomNavigationView_labelVisibilityMode = 5682;
        @DimenAnnotation
        public static final int BottomNavigationView_menu = 5683;
        /**
         * BottomSheetBehavior_Layout has 18 names, 5684 to 5701. The android_ names come first
         * here only because "android_" sorts before the other attribute names in this group.
         */
        @DimenAnnotation
        public static final int BottomSheetBehavior_Layout_android_elevation = 5684;
        @DimenAnnotation
        public static final int BottomSheetBehavior_Layout_android_maxWidth = 5685;
        @DimenAnnotation
        public static final int BottomSheetBehavior_Layout_backgroundTint = 5686;
        @DimenAnnotation
        public static final int BottomSheetBehavior_Layout_behavior_draggable = 5687;
        @DimenAnnotation
        public static final int BottomSheetBehavior_Layout_behavior_expandedOffset = 5688;
        @DimenAnnotation
        public static final int BottomSheetBehavior_Layout_behavior_fitToContents = 5689;
        @DimenAnnotation
        public static final int BottomSheetBehavior_Layout_behavior_halfExpandedRatio = 5690;
        @DimenAnnotation
        public static final int BottomSheetBehavior_Layout_behavior_hideable = 5691;
        @DimenAnnotation
        public static final int BottomSheetBehavior_Layout_behavior_peekHeight = 5692;
        @DimenAnnotation
        public static final int BottomSheetBehavior_Layout_behavior_saveFlags = 5693;
        @DimenAnnotation
        public static final int BottomSheetBehavior_Layout_behavior_skipCollapsed = 5694;
        @DimenAnnotation
        public static final int BottomSheetBehavior_Layout_gestureInsetBottomIgnored = 5695;
        @DimenAnnotation
        public static final int BottomSheetBehavior_Layout_paddingBottomSystemWindowInsets = 5696;
        @DimenAnnotation
        public static final int BottomSheetBehavior_Layout_paddingLeftSystemWindowInsets = 5697;
        @DimenAnnotation
        public static final int BottomSheetBehavior_Layout_paddingRightSystemWindowInsets = 5698;
        @DimenAnnotation
        public static final int BottomSheetBehavior_Layout_paddingTopSystemWindowInsets = 5699;
        @DimenAnnotation
        public static final int BottomSheetBehavior_Layout_shapeAppearance = 5700;
        @DimenAnnotation
        public static final int BottomSheetBehavior_Layout_shapeAppearanceOverlay = 5701;
        /**
         * ButtonBarLayout has a single name, 5702, which sits between two groups. A new name for
         * this group would need a number that no other field already uses.
         */
        @DimenAnnotation
        public static final int ButtonBarLayout_allowStacking = 5702;
        /**
         * CardView has 13 names, 5703 to 5715. The next value, 5716, belongs to Chip, which
         * appears later in the file after ChipGroup.
         */
        @DimenAnnotation
        public static final int CardView_android_minHeight = 5703;
        @DimenAnnotation
        public static final int CardView_android_minWidth = 5704;
        @DimenAnnotation
        public static final int CardView_cardBackgroundColor = 5705;
        @DimenAnnotation
        public static final int CardView_cardCornerRadius = 5706;
        @DimenAnnotation
        public static final int CardView_cardElevation = 5707;
        @DimenAnnotation
        public static final int CardView_cardMaxElevation = 5708;
        @DimenAnnotation
        public static final int CardView_cardPreventCornerOverlap = 5709;
        @DimenAnnotation
        public static final int CardView_cardUseCompatPadding = 5710;
        @DimenAnnotation
        public static final int CardView_contentPadding = 5711;
        @DimenAnnotation
        public static final int CardView_contentPaddingBottom = 5712;
        @DimenAnnotation
        public static final int CardView_contentPaddingLeft = 5713;
        @DimenAnnotation
        public static final int CardView_contentPaddingRight = 5714;
        @DimenAnnotation
        public static final int CardView_contentPaddingTop = 5715;
        /**
         * ChipGroup comes before Chip in the file, but its values (5758 to 5764) are higher than
         * all of Chip's (5716 to 5757). Source order therefore does not match numeric order. Look
         * values up by name, and when looking for a free number, scan by value.
         */
        @DimenAnnotation
        public static final int ChipGroup_checkedChip = 5758;
        @DimenAnnotation
        public static final int ChipGroup_chipSpacing = 5759;
        @DimenAnnotation
        public static final int ChipGroup_chipSpacingHorizontal = 5760;
        @DimenAnnotation
        public static final int ChipGroup_chipSpacingVertical = 5761;
        @DimenAnnotation
        public static final int ChipGroup_selectionRequired = 5762;
        @DimenAnnotation
        public static final int ChipGroup_singleLine = 5763;
        @DimenAnnotation
        public static final int ChipGroup_singleSelection = 5764;
        /**
         * Chip has 42 names, 5716 to 5757, the largest run before the jump. checkedIcon (5723)
         * comes before checkedIconEnabled (5724) because a name sorts ahead of any longer name it
         * is a prefix of.
         */
        @DimenAnnotation
        public static final int Chip_android_checkable = 5716;
        @DimenAnnotation
        public static final int Chip_android_ellipsize = 5717;
        @DimenAnnotation
        public static final int Chip_android_maxWidth = 5718;
        @DimenAnnotation
        public static final int Chip_android_text = 5719;
        @DimenAnnotation
        public static final int Chip_android_textAppearance = 5720;
        @DimenAnnotation
        public static final int Chip_android_textColor = 5721;
        @DimenAnnotation
        public static final int Chip_android_textSize = 5722;
        @DimenAnnotation
        public static final int Chip_checkedIcon = 5723;
        @DimenAnnotation
        public static final int Chip_checkedIconEnabled = 5724;
        @DimenAnnotation
        public static final int Chip_checkedIconTint = 5725;
        @DimenAnnotation
        public static final int Chip_checkedIconVisible = 5726;
        @DimenAnnotation
        public static final int Chip_chipBackgroundColor = 5727;
        @DimenAnnotation
        public static final int Chip_chipCornerRadius = 5728;
        @DimenAnnotation
        public static final int Chip_chipEndPadding = 5729;
        @DimenAnnotation
        public static final int Chip_chipIcon = 5730;
        @DimenAnnotation
        public static final int Chip_chipIconEnabled = 5731;
        @DimenAnnotation
        public static final int Chip_chipIconSize = 5732;
        @DimenAnnotation
        public static final int Chip_chipIconTint = 5733;
        @DimenAnnotation
        public static final int Chip_chipIconVisible = 5734;
        @DimenAnnotation
        public static final int Chip_chipMinHeight = 5735;
        @DimenAnnotation
        public static final int Chip_chipMinTouchTargetSize = 5736;
        @DimenAnnotation
        public static final int Chip_chipStartPadding = 5737;
        @DimenAnnotation
        public static final int Chip_chipStrokeColor = 5738;
        @DimenAnnotation
        public static final int Chip_chipStrokeWidth = 5739;
        @DimenAnnotation
        public static final int Chip_chipSurfaceColor = 5740;
        @DimenAnnotation
        public static final int Chip_closeIcon = 5741;
        @DimenAnnotation
        public static final int Chip_closeIconEnabled = 5742;
        @DimenAnnotation
        public static final int Chip_closeIconEndPadding = 5743;
        @DimenAnnotation
        public static final int Chip_closeIconSize = 5744;
        @DimenAnnotation
        public static final int Chip_closeIconStartPadding = 5745;
        @DimenAnnotation
        public static final int Chip_closeIconTint = 5746;
        @DimenAnnotation
        public static final int Chip_closeIconVisible = 5747;
        @DimenAnnotation
        public static final int Chip_ensureMinTouchTargetSize = 5748;
        @DimenAnnotation
        public static final int Chip_hideMotionSpec = 5749;
        @DimenAnnotation
        public static final int Chip_iconEndPadding = 5750;
        @DimenAnnotation
        public static final int Chip_iconStartPadding = 5751;
        @DimenAnnotation
        public static final int Chip_rippleColor = 5752;
        @DimenAnnotation
        public static final int Chip_shapeAppearance = 5753;
        @DimenAnnotation
        public static final int Chip_shapeAppearanceOverlay = 5754;
        @DimenAnnotation
        public static final int Chip_showMotionSpec = 5755;
        @DimenAnnotation
        public static final int Chip_textEndPadding = 5756;
        @DimenAnnotation
        public static final int Chip_textStartPadding = 5757;
        /**
         * CircularProgressIndicator has 3 names, 5765 to 5767. They follow straight after
         * ChipGroup's last value, 5764.
         */
        @DimenAnnotation
        public static final int CircularProgressIndicator_indicatorDirectionCircular = 5765;
        @DimenAnnotation
        public static final int CircularProgressIndicator_indicatorInset = 5766;
        @DimenAnnotation
        public static final int CircularProgressIndicator_indicatorSize = 5767;
        /**
         * ClockFaceView takes 5768 and 5769, and ClockHandView continues from 5770. The two groups
         * share no values even though both names start with "Clock".
         */
        @DimenAnnotation
        public static final int ClockFaceView_clockFaceBackgroundColor = 5768;
        @DimenAnnotation
        public static final int ClockFaceView_clockNumberTextColor = 5769;
        @DimenAnnotation
        public static final int ClockHandView_clockHandColor = 5770;
        @DimenAnnotation
        public static final int ClockHandView_materialCircleRadius = 5771;
        @DimenAnnotation
        public static final int ClockHandView_selectorSize = 5772;
        /**
         * CollapsingToolbarLayout has 20 names, 5773 to 5792. Its _Layout group comes after it by
         * value.
         */
        @DimenAnnotation
        public static final int CollapsingToolbarLayout_collapsedTitleGravity = 5773;
        @DimenAnnotation
        public static final int CollapsingToolbarLayout_collapsedTitleTextAppearance = 5774;
        @DimenAnnotation
        public static final int CollapsingToolbarLayout_contentScrim = 5775;
        @DimenAnnotation
        public static final int CollapsingToolbarLayout_expandedTitleGravity = 5776;
        @DimenAnnotation
        public static final int CollapsingToolbarLayout_expandedTitleMargin = 5777;
        @DimenAnnotation
        public static final int CollapsingToolbarLayout_expandedTitleMarginBottom = 5778;
        @DimenAnnotation
        public static final int CollapsingToolbarLayout_expandedTitleMarginEnd = 5779;
        @DimenAnnotation
        public static final int CollapsingToolbarLayout_expandedTitleMarginStart = 5780;
        @DimenAnnotation
        public static final int CollapsingToolbarLayout_expandedTitleMarginTop = 5781;
        @DimenAnnotation
        public static final int CollapsingToolbarLayout_expandedTitleTextAppearance = 5782;
        @DimenAnnotation
        public static final int CollapsingToolbarLayout_extraMultilineHeightEnabled = 5783;
        @DimenAnnotation
        public static final int CollapsingToolbarLayout_forceApplySystemWindowInsetTop = 5784;
        @DimenAnnotation
        public static final int CollapsingToolbarLayout_maxLines = 5785;
        @DimenAnnotation
        public static final int CollapsingToolbarLayout_scrimAnimationDuration = 5786;
        @DimenAnnotation
        public static final int CollapsingToolbarLayout_scrimVisibleHeightTrigger = 5787;
        @DimenAnnotation
        public static final int CollapsingToolbarLayout_statusBarScrim = 5788;
        @DimenAnnotation
        public static final int CollapsingToolbarLayout_title = 5789;
        @DimenAnnotation
        public static final int CollapsingToolbarLayout_titleCollapseMode = 5790;
        @DimenAnnotation
        public static final int CollapsingToolbarLayout_titleEnabled = 5791;
        @DimenAnnotation
        public static final int CollapsingToolbarLayout_toolbarId = 5792;
        /**
         * These two names take 5793 and 5794, after the whole CollapsingToolbarLayout group (5773
         * to 5792). By name alone, uppercase 'L' would sort before 'c'. The numbering is done by
         * group first, with the shorter group name ahead, and then by attribute.
         */
        @DimenAnnotation
        public static final int CollapsingToolbarLayout_Layout_layout_collapseMode = 5793;
        @DimenAnnotation
        public static final int CollapsingToolbarLayout_Layout_layout_collapseParallaxMultiplier = 5794;
        /**
         * alpha is 5795 and android_alpha is 5796. A bare attribute name and an android_ name sort
         * by plain character order, with no special place for the android_ prefix.
         */
        @DimenAnnotation
        public static final int ColorStateListItem_alpha = 5795;
        @DimenAnnotation
        public static final int ColorStateListItem_android_alpha = 5796;
        @DimenAnnotation
        public static final int ColorStateListItem_android_color = 5797;
        /**
         * ColumnLayout has one name, 5798, between ColorStateListItem (ending at 5797) and
         * CommonTabLayout (starting at 5799).
         */
        @DimenAnnotation
        public static final int ColumnLayout_numColumn = 5798;
        /**
         * CommonTabLayout has 32 names, 5799 to 5830, all starting with tl_. The prefix is part of
         * the name and takes part in the ordering: tl_iconWidth (5806) comes before
         * tl_indicator_anim_duration (5807) because "ic" sorts before "in".
         */
        @DimenAnnotation
        public static final int CommonTabLayout_tl_divider_color = 5799;
        @DimenAnnotation
        public static final int CommonTabLayout_tl_divider_padding = 5800;
        @DimenAnnotation
        public static final int CommonTabLayout_tl_divider_width = 5801;
        @DimenAnnotation
        public static final int CommonTabLayout_tl_iconGravity = 5802;
        @DimenAnnotation
        public static final int CommonTabLayout_tl_iconHeight = 5803;
        @DimenAnnotation
        public static final int CommonTabLayout_tl_iconMargin = 5804;
        @DimenAnnotation
        public static final int CommonTabLayout_tl_iconVisible = 5805;
        @DimenAnnotation
        public static final int CommonTabLayout_tl_iconWidth = 5806;
        @DimenAnnotation
        public static final int CommonTabLayout_tl_indicator_anim_duration = 5807;
        @DimenAnnotation
        public static final int CommonTabLayout_tl_indicator_anim_enable = 5808;
        @DimenAnnotation
        public static final int CommonTabLayout_tl_indicator_bounce_enable = 5809;
        @DimenAnnotation
        public static final int CommonTabLayout_tl_indicator_color = 5810;
        @DimenAnnotation
        public static final int CommonTabLayout_tl_indicator_corner_radius = 5811;
        @DimenAnnotation
        public static final int CommonTabLayout_tl_indicator_gravity = 5812;
        @DimenAnnotation
        public static final int CommonTabLayout_tl_indicator_height = 5813;
        @DimenAnnotation
        public static final int CommonTabLayout_tl_indicator_margin_bottom = 5814;
        @DimenAnnotation
        public static final int CommonTabLayout_tl_indicator_margin_left = 5815;
        @DimenAnnotation
        public static final int CommonTabLayout_tl_indicator_margin_right = 5816;
        @DimenAnnotation
        public static final int CommonTabLayout_tl_indicator_margin_top = 5817;
        @DimenAnnotation
        public static final int CommonTabLayout_tl_indicator_style = 5818;
        @DimenAnnotation
        public static final int CommonTabLayout_tl_indicator_width = 5819;
        @DimenAnnotation
        public static final int CommonTabLayout_tl_tab_padding = 5820;
        @DimenAnnotation
        public static final int CommonTabLayout_tl_tab_space_equal = 5821;
        @DimenAnnotation
        public static final int CommonTabLayout_tl_tab_width = 5822;
        @DimenAnnotation
        public static final int CommonTabLayout_tl_textAllCaps = 5823;
        @DimenAnnotation
        public static final int CommonTabLayout_tl_textBold = 5824;
        @DimenAnnotation
        public static final int CommonTabLayout_tl_textSelectColor = 5825;
        @DimenAnnotation
        public static final int CommonTabLayout_tl_textUnselectColor = 5826;
        /**
         * tl_textsize is 5827, after tl_textUnselectColor at 5826. Uppercase letters sort before
         * lowercase, so 'U' (85) comes ahead of 's' (115). Going by case-insensitive order would
         * put this name in the wrong slot.
         */
        @DimenAnnotation
        public static final int CommonTabLayout_tl_textsize = 5827;
        @DimenAnnotation
        public static final int CommonTabLayout_tl_underline_color = 5828;
        @DimenAnnotation
        public static final int CommonTabLayout_tl_underline_gravity = 5829;
        @DimenAnnotation
        public static final int CommonTabLayout_tl_underline_height = 5830;
        /**
         * CompoundButton has 4 names, 5831 to 5834. 5834 is the last value before the numbering
         * jumps to 5945.
         */
        @DimenAnnotation
        public static final int CompoundButton_android_button = 5831;
        @DimenAnnotation
        public static final int CompoundButton_buttonCompat = 5832;
        @DimenAnnotation
        public static final int CompoundButton_buttonTint = 5833;
        @DimenAnnotation
        public static final int CompoundButton_buttonTintMode = 5834;
        /**
         * The values jump here from 5834 to 5945, so the numbering is not continuous across the
         * class. Never work out a name's value from its position in the file, or count names to
         * get a value. This group has 78 names running one by one from 5945 to 6022.
         */
        @DimenAnnotation
        public static final int ConstraintLayout_Layout_android_elevation = 5945;
        @DimenAnnotation
        public static final int ConstraintLayout_Layout_android_maxHeight = 5946;
        @DimenAnnotation
        public static final int ConstraintLayout_Layout_android_maxWidth = 5947;
        @DimenAnnotation
        public static final int ConstraintLayout_Layout_android_minHeight = 5948;
        @DimenAnnotation
        public static final int ConstraintLayout_Layout_android_minWidth = 5949;
        @DimenAnnotation
        public static final int ConstraintLayout_Layout_android_orientation = 5950;
        @DimenAnnotation
        public static final int ConstraintLayout_Layout_android_padding = 5951;
        @DimenAnnotation
        public static final int ConstraintLayout_Layout_android_paddingBottom = 5952;
        @DimenAnnotation
        public static final int ConstraintLayout_Layout_android_paddingEnd = 5953;
        @DimenAnnotation
        public static final int ConstraintLayout_Layout_android_paddingLeft = 5954;
        @DimenAnnotation
        public static final int ConstraintLayout_Layout_android_paddingRight = 5955;
        @DimenAnnotation
        public static final int ConstraintLayout_Layout_android_paddingStart = 5956;
        @DimenAnnotation
        public static final int ConstraintLayout_Layout_android_paddingTop = 5957;
        @DimenAnnotation
        public static final int ConstraintLayout_Layout_android_visibility = 5958;
        @DimenAnnotation
        public static final int ConstraintLayout_Layout_barrierAllowsGoneWidgets = 5959;
        @DimenAnnotation
        public static final int ConstraintLayout_Layout_barrierDirection = 5960;
        @DimenAnnotation
        public static final int ConstraintLayout_Layout_barrierMargin = 5961;
        @DimenAnnotation
        public static final int ConstraintLayout_Layout_chainUseRtl = 5962;
        @DimenAnnotation
        public static final int ConstraintLayout_Layout_constraintSet = 5963;
        @DimenAnnotation
        public static final int ConstraintLayout_Layout_constraint_referenced_ids = 5964;
        @DimenAnnotation
        public static final int ConstraintLayout_Layout_constraint_referenced_tags = 5965;
        @DimenAnnotation
        public static final int ConstraintLayout_Layout_flow_firstHorizontalBias = 5966;
        @DimenAnnotation
        public static final int ConstraintLayout_Layout_flow_firstHorizontalStyle = 5967;
        @DimenAnnotation
        public static final int ConstraintLayout_Layout_flow_firstVerticalBias = 5968;
        @DimenAnnotation
        public static final int ConstraintLayout_Layout_flow_firstVerticalStyle = 5969;
        @DimenAnnotation
        public static final int ConstraintLayout_Layout_flow_horizontalAlign = 5970;
        @DimenAnnotation
        public static final int ConstraintLayout_Layout_flow_horizontalBias = 5971;
        @DimenAnnotation
        public static final int ConstraintLayout_Layout_flow_horizontalGap = 5972;
        @DimenAnnotation
        public static final int ConstraintLayout_Layout_flow_horizontalStyle = 5973;
        @DimenAnnotation
        public static final int ConstraintLayout_Layout_flow_lastHorizontalBias = 5974;
        @DimenAnnotation
        public static final int ConstraintLayout_Layout_flow_lastHorizontalStyle = 5975;
        @DimenAnnotation
        public static final int ConstraintLayout_Layout_flow_lastVerticalBias = 5976;
        @DimenAnnotation
        public static final int ConstraintLayout_Layout_flow_lastVerticalStyle = 5977;
        @DimenAnnotation
        public static final int ConstraintLayout_Layout_flow_maxElementsWrap = 5978;
        @DimenAnnotation
        public static final int ConstraintLayout_Layout_flow_verticalAlign = 5979;
        @DimenAnnotation
        public static final int ConstraintLayout_Layout_flow_verticalBias = 5980;
        @DimenAnnotation
        public static final int ConstraintLayout_Layout_flow_verticalGap = 5981;
        @DimenAnnotation
        public static final int ConstraintLayout_Layout_flow_verticalStyle = 5982;
        @DimenAnnotation
        public static final int ConstraintLayout_Layout_flow_wrapMode = 5983;
        /**
         * This name gets 5984, one below layout_constrainedHeight at 5985. In ASCII 'D' (68) sorts
         * before '_' (95), and the values inside a group rise in that byte order of the attribute
         * name.
         */
        @DimenAnnotation
        public static final int ConstraintLayout_Layout_layoutDescription = 5984;
        @DimenAnnotation
        public static final int ConstraintLayout_Layout_layout_constrainedHeight = 5985;
        @DimenAnnotation
        public static final int ConstraintLayout_Layout_layout_constrainedWidth = 5986;
        @DimenAnnotation
        public static final int ConstraintLayout_Layout_layout_constraintBaseline_creator = 5987;
        @DimenAnnotation
        public static final int ConstraintLayout_Layout_layout_constraintBaseline_toBaselineOf = 5988;
        @DimenAnnotation
        public static final int ConstraintLayout_Layout_layout_constraintBottom_creator = 5989;
        @DimenAnnotation
        public static final int ConstraintLayout_Layout_layout_constraintBottom_toBottomOf = 5990;
        @DimenAnnotation
        public static final int ConstraintLayout_Layout_layout_constraintBottom_toTopOf = 5991;
        /**
         * layout_constraintCircle (5992) comes before CircleAngle (5993) and CircleRadius (5994).
         * Here too the shorter prefix sorts first.
         */
        @DimenAnnotation
        public static final int ConstraintLayout_Layout_layout_constraintCircle = 5992;
        @DimenAnnotation
        public static final int ConstraintLayout_Layout_layout_constraintCircleAngle = 5993;
        @DimenAnnotation
        public static final int ConstraintLayout_Layout_layout_constraintCircleRadius = 5994;
        @DimenAnnotation
        public static final int ConstraintLayout_Layout_layout_constraintDimensionRatio = 5995;
        @DimenAnnotation
        public static final int ConstraintLayout_Layout_layout_constraintEnd_toEndOf = 5996;
        @DimenAnnotation
        public static final int ConstraintLayout_Layout_layout_constraintEnd_toStartOf = 5997;
        @DimenAnnotation
        public static final int ConstraintLayout_Layout_layout_constraintGuide_begin = 5998;
        @DimenAnnotation
        public static final int ConstraintLayout_Layout_layout_constraintGuide_end = 5999;
        @DimenAnnotation
        public static final int ConstraintLayout_Layout_layout_constraintGuide_percent = 6000;
        @DimenAnnotation
        public static final int ConstraintLayout_Layout_layout_constraintHeight_default = 6001;
        @DimenAnnotation
        public static final int ConstraintLayout_Layout_layout_constraintHeight_max = 6002;
        @DimenAnnotation
        public static final int ConstraintLayout_Layout_layout_constraintHeight_min = 6003;
        @DimenAnnotation
        public static final int ConstraintLayout_Layout_layout_constraintHeight_percent = 6004;
        @DimenAnnotation
        public static final int ConstraintLayout_Layout_layout_constraintHorizontal_bias = 6005;
        @DimenAnnotation
        public static final int ConstraintLayout_Layout_layout_constraintHorizontal_chainStyle = 6006;
        @DimenAnnotation
        public static final int ConstraintLayout_Layout_layout_constraintHorizontal_weight = 6007;
        @DimenAnnotation
        public static final int ConstraintLayout_Layout_layout_constraintLeft_creator = 6008;
        @DimenAnnotation
        public static final int ConstraintLayout_Layout_layout_constraintLeft_toLeftOf = 6009;
        @DimenAnnotation
        public static final int ConstraintLayout_Layout_layout_constraintLeft_toRightOf = 6010;
        @DimenAnnotation
        public static final int ConstraintLayout_Layout_layout_constraintRight_creator = 6011;
        @DimenAnnotation
        public static final int ConstraintLayout_Layout_layout_constraintRight_toLeftOf = 6012;
        @DimenAnnotation
        public static final int ConstraintLayout_Layout_layout_constraintRight_toRightOf = 6013;
        @DimenAnnotation
        public static final int ConstraintLayout_Layout_layout_constraintStart_toEndOf = 6014;
        @DimenAnnotation
        public static final int ConstraintLayout_Layout_layout_constraintStart_toStartOf = 6015;
        /**
         * layout_constraintTag is 6016, between the Start and Top names, because "Start" < "Tag" <
         * "Top" in character order.
         */
        @DimenAnnotation
        public static final int ConstraintLayout_Layout_layout_constraintTag = 6016;
        @DimenAnnotation
        public static final int ConstraintLayout_Layout_layout_constraintTop_creator = 6017;
        @DimenAnnotation
        public static final int ConstraintLayout_Layout_layout_constraintTop_toBottomOf = 6018;
        @DimenAnnotation
        public static final int ConstraintLayout_Layout_layout_constraintTop_toTopOf = 6019;
        @DimenAnnotation
        public static final int ConstraintLayout_Layout_layout_constraintVertical_bias = 6020;
        @DimenAnnotation
        public static final int ConstraintLayout_Layout_layout_constraintVertical_chainStyle = 6021;
        /**
         * 6022 is the highest value in this class. A value added above it must also stay clear of
         * every number already used below it.
         */
        @DimenAnnotation
        public static final int ConstraintLayout_Layout_layout_constraintVertical_weight = 6022;
        /**
         * R2 holds nothing but nested tables of constants. It is final, and none of its fields can change
         * at run time.
         */
        /**
         * Each prefix owns one unbroken ascending run of values, and within a run the values
         * follow the alphabetical order of the names. This ConstraintLayout_Layout_ run reaches
         * 6035 at optimizationLevel, which sorts after the goneMargin names. Every field carries
         * the same annotation from package c. In Java an annotation does not change a constant's
         * value, so the numbering rules here hold regardless of it.
         */
        @DimenAnnotation
        public static final int ConstraintLayout_Layout_layout_constraintWidth_default = 6023;
        @DimenAnnotation
        public static final int ConstraintLayout_Layout_layout_constraintWidth_max = 6024;
        @DimenAnnotation
        public static final int ConstraintLayout_Layout_layout_constraintWidth_min = 6025;
        @DimenAnnotation
        public static final int ConstraintLayout_Layout_layout_constraintWidth_percent = 6026;
        @DimenAnnotation
        public static final int ConstraintLayout_Layout_layout_editor_absoluteX = 6027;
        @DimenAnnotation
        public static final int ConstraintLayout_Layout_layout_editor_absoluteY = 6028;
        @DimenAnnotation
        public static final int ConstraintLayout_Layout_layout_goneMarginBottom = 6029;
        @DimenAnnotation
        public static final int ConstraintLayout_Layout_layout_goneMarginEnd = 6030;
        @DimenAnnotation
        public static final int ConstraintLayout_Layout_layout_goneMarginLeft = 6031;
        @DimenAnnotation
        public static final int ConstraintLayout_Layout_layout_goneMarginRight = 6032;
        @DimenAnnotation
        public static final int ConstraintLayout_Layout_layout_goneMarginStart = 6033;
        @DimenAnnotation
        public static final int ConstraintLayout_Layout_layout_goneMarginTop = 6034;
        @DimenAnnotation
        public static final int ConstraintLayout_Layout_layout_optimizationLevel = 6035;
        /**
         * The two placeholder entries, 6036 and 6037, sit directly between the
         * ConstraintLayout_Layout_ run ending at 6035 and ConstraintSet_ starting at 6038. The
         * blocks touch with no spare numbers between them, so no free value is left in this range
         * for a new entry.
         */
        @DimenAnnotation
        public static final int ConstraintLayout_placeholder_content = 6036;
        @DimenAnnotation
        public static final int ConstraintLayout_placeholder_placeholder_emptyVisibility = 6037;
        /**
         * ConstraintSet_ spans 6038 to 6149, which is 112 names, two more than the 110 in
         * Constraint_. It adds android_pivotX, android_pivotY and deriveConstraintsFrom, and it
         * has no visibilityMode. A name that exists in both groups has a different value in each:
         * android_alpha is 6038 here and 5835 in Constraint_. The two sets of constants are not
         * interchangeable, and passing one where the other is expected fails without any warning.
         */
        @DimenAnnotation
        public static final int ConstraintSet_android_alpha = 6038;
        @DimenAnnotation
        public static final int ConstraintSet_android_elevation = 6039;
        @DimenAnnotation
        public static final int ConstraintSet_android_id = 6040;
        @DimenAnnotation
        public static final int ConstraintSet_android_layout_height = 6041;
        @DimenAnnotation
        public static final int ConstraintSet_android_layout_marginBottom = 6042;
        @DimenAnnotation
        public static final int ConstraintSet_android_layout_marginEnd = 6043;
        @DimenAnnotation
        public static final int ConstraintSet_android_layout_marginLeft = 6044;
        @DimenAnnotation
        public static final int ConstraintSet_android_layout_marginRight = 6045;
        @DimenAnnotation
        public static final int ConstraintSet_android_layout_marginStart = 6046;
        @DimenAnnotation
        public static final int ConstraintSet_android_layout_marginTop = 6047;
        @DimenAnnotation
        public static final int ConstraintSet_android_layout_width = 6048;
        @DimenAnnotation
        public static final int ConstraintSet_android_maxHeight = 6049;
        @DimenAnnotation
        public static final int ConstraintSet_android_maxWidth = 6050;
        @DimenAnnotation
        public static final int ConstraintSet_android_minHeight = 6051;
        @DimenAnnotation
        public static final int ConstraintSet_android_minWidth = 6052;
        @DimenAnnotation
        public static final int ConstraintSet_android_orientation = 6053;
        /**
         * ConstraintSet_ has android_pivotX and android_pivotY, which Constraint_ lacks, so the
         * gap between matching names grows here. Orientation is 5850 there and 6053 here, a
         * difference of 203, while rotation is 5851 against 6056, a difference of 205. One group's
         * value can never be derived from the other's by a fixed offset.
         */
        @DimenAnnotation
        public static final int ConstraintSet_android_pivotX = 6054;
        @DimenAnnotation
        public static final int ConstraintSet_android_pivotY = 6055;
        @DimenAnnotation
        public static final int ConstraintSet_android_rotation = 6056;
        @DimenAnnotation
        public static final int ConstraintSet_android_rotationX = 6057;
        @DimenAnnotation
        public static final int ConstraintSet_android_rotationY = 6058;
        @DimenAnnotation
        public static final int ConstraintSet_android_scaleX = 6059;
        @DimenAnnotation
        public static final int ConstraintSet_android_scaleY = 6060;
        @DimenAnnotation
        public static final int ConstraintSet_android_transformPivotX = 6061;
        @DimenAnnotation
        public static final int ConstraintSet_android_transformPivotY = 6062;
        @DimenAnnotation
        public static final int ConstraintSet_android_translationX = 6063;
        @DimenAnnotation
        public static final int ConstraintSet_android_translationY = 6064;
        @DimenAnnotation
        public static final int ConstraintSet_android_translationZ = 6065;
        @DimenAnnotation
        public static final int ConstraintSet_android_visibility = 6066;
        @DimenAnnotation
        public static final int ConstraintSet_animate_relativeTo = 6067;
        @DimenAnnotation
        public static final int ConstraintSet_barrierAllowsGoneWidgets = 6068;
        @DimenAnnotation
        public static final int ConstraintSet_barrierDirection = 6069;
        @DimenAnnotation
        public static final int ConstraintSet_barrierMargin = 6070;
        @DimenAnnotation
        public static final int ConstraintSet_chainUseRtl = 6071;
        @DimenAnnotation
        public static final int ConstraintSet_constraint_referenced_ids = 6072;
        @DimenAnnotation
        public static final int ConstraintSet_constraint_referenced_tags = 6073;
        /**
         * deriveConstraintsFrom also exists only in ConstraintSet_, which pushes the difference to
         * 206 from here on. For example, drawPath is 5869 in Constraint_ and 6075 here, and
         * transitionPathRotate is 5943 against 6149.
         */
        @DimenAnnotation
        public static final int ConstraintSet_deriveConstraintsFrom = 6074;
        @DimenAnnotation
        public static final int ConstraintSet_drawPath = 6075;
        @DimenAnnotation
        public static final int ConstraintSet_flow_firstHorizontalBias = 6076;
        @DimenAnnotation
        public static final int ConstraintSet_flow_firstHorizontalStyle = 6077;
        @DimenAnnotation
        public static final int ConstraintSet_flow_firstVerticalBias = 6078;
        @DimenAnnotation
        public static final int ConstraintSet_flow_firstVerticalStyle = 6079;
        @DimenAnnotation
        public static final int ConstraintSet_flow_horizontalAlign = 6080;
        @DimenAnnotation
        public static final int ConstraintSet_flow_horizontalBias = 6081;
        @DimenAnnotation
        public static final int ConstraintSet_flow_horizontalGap = 6082;
        @DimenAnnotation
        public static final int ConstraintSet_flow_horizontalStyle = 6083;
        @DimenAnnotation
        public static final int ConstraintSet_flow_lastHorizontalBias = 6084;
        @DimenAnnotation
        public static final int ConstraintSet_flow_lastHorizontalStyle = 6085;
        @DimenAnnotation
        public static final int ConstraintSet_flow_lastVerticalBias = 6086;
        @DimenAnnotation
        public static final int ConstraintSet_flow_lastVerticalStyle = 6087;
        @DimenAnnotation
        public static final int ConstraintSet_flow_maxElementsWrap = 6088;
        @DimenAnnotation
        public static final int ConstraintSet_flow_verticalAlign = 6089;
        @DimenAnnotation
        public static final int ConstraintSet_flow_verticalBias = 6090;
        @DimenAnnotation
        public static final int ConstraintSet_flow_verticalGap = 6091;
        @DimenAnnotation
        public static final int ConstraintSet_flow_verticalStyle = 6092;
        @DimenAnnotation
        public static final int ConstraintSet_flow_wrapMode = 6093;
        @DimenAnnotation
        public static final int ConstraintSet_layout_constrainedHeight = 6094;
        @DimenAnnotation
        public static final int ConstraintSet_layout_constrainedWidth = 6095;
        @DimenAnnotation
        public static final int ConstraintSet_layout_constraintBaseline_creator = 6096;
        @DimenAnnotation
        public static final int ConstraintSet_layout_constraintBaseline_toBaselineOf = 6097;
        @DimenAnnotation
        public static final int ConstraintSet_layout_constraintBottom_creator = 6098;
        @DimenAnnotation
        public static final int ConstraintSet_layout_constraintBottom_toBottomOf = 6099;
        @DimenAnnotation
        public static final int ConstraintSet_layout_constraintBottom_toTopOf = 6100;
        @DimenAnnotation
        public static final int ConstraintSet_layout_constraintCircle = 6101;
        @DimenAnnotation
        public static final int ConstraintSet_layout_constraintCircleAngle = 6102;
        @DimenAnnotation
        public static final int ConstraintSet_layout_constraintCircleRadius = 6103;
        @DimenAnnotation
        public static final int ConstraintSet_layout_constraintDimensionRatio = 6104;
        @DimenAnnotation
        public static final int ConstraintSet_layout_constraintEnd_toEndOf = 6105;
        @DimenAnnotation
        public static final int ConstraintSet_layout_constraintEnd_toStartOf = 6106;
        @DimenAnnotation
        public static final int ConstraintSet_layout_constraintGuide_begin = 6107;
        @DimenAnnotation
        public static final int ConstraintSet_layout_constraintGuide_end = 6108;
        @DimenAnnotation
        public static final int ConstraintSet_layout_constraintGuide_percent = 6109;
        @DimenAnnotation
        public static final int ConstraintSet_layout_constraintHeight_default = 6110;
        @DimenAnnotation
        public static final int ConstraintSet_layout_constraintHeight_max = 6111;
        @DimenAnnotation
        public static final int ConstraintSet_layout_constraintHeight_min = 6112;
        @DimenAnnotation
        public static final int ConstraintSet_layout_constraintHeight_percent = 6113;
        @DimenAnnotation
        public static final int ConstraintSet_layout_constraintHorizontal_bias = 6114;
        @DimenAnnotation
        public static final int ConstraintSet_layout_constraintHorizontal_chainStyle = 6115;
        @DimenAnnotation
        public static final int ConstraintSet_layout_constraintHorizontal_weight = 6116;
        @DimenAnnotation
        public static final int ConstraintSet_layout_constraintLeft_creator = 6117;
        @DimenAnnotation
        public static final int ConstraintSet_layout_constraintLeft_toLeftOf = 6118;
        @DimenAnnotation
        public static final int ConstraintSet_layout_constraintLeft_toRightOf = 6119;
        @DimenAnnotation
        public static final int ConstraintSet_layout_constraintRight_creator = 6120;
        @DimenAnnotation
        public static final int ConstraintSet_layout_constraintRight_toLeftOf = 6121;
        @DimenAnnotation
        public static final int ConstraintSet_layout_constraintRight_toRightOf = 6122;
        @DimenAnnotation
        public static final int ConstraintSet_layout_constraintStart_toEndOf = 6123;
        @DimenAnnotation
        public static final int ConstraintSet_layout_constraintStart_toStartOf = 6124;
        @DimenAnnotation
        public static final int ConstraintSet_layout_constraintTag = 6125;
        @DimenAnnotation
        public static final int ConstraintSet_layout_constraintTop_creator = 6126;
        @DimenAnnotation
        public static final int ConstraintSet_layout_constraintTop_toBottomOf = 6127;
        @DimenAnnotation
        public static final int ConstraintSet_layout_constraintTop_toTopOf = 6128;
        @DimenAnnotation
        public static final int ConstraintSet_layout_constraintVertical_bias = 6129;
        @DimenAnnotation
        public static final int ConstraintSet_layout_constraintVertical_chainStyle = 6130;
        @DimenAnnotation
        public static final int ConstraintSet_layout_constraintVertical_weight = 6131;
        @DimenAnnotation
        public static final int ConstraintSet_layout_constraintWidth_default = 6132;
        @DimenAnnotation
        public static final int ConstraintSet_layout_constraintWidth_max = 6133;
        @DimenAnnotation
        public static final int ConstraintSet_layout_constraintWidth_min = 6134;
        @DimenAnnotation
        public static final int ConstraintSet_layout_constraintWidth_percent = 6135;
        @DimenAnnotation
        public static final int ConstraintSet_layout_editor_absoluteX = 6136;
        @DimenAnnotation
        public static final int ConstraintSet_layout_editor_absoluteY = 6137;
        @DimenAnnotation
        public static final int ConstraintSet_layout_goneMarginBottom = 6138;
        @DimenAnnotation
        public static final int ConstraintSet_layout_goneMarginEnd = 6139;
        @DimenAnnotation
        public static final int ConstraintSet_layout_goneMarginLeft = 6140;
        @DimenAnnotation
        public static final int ConstraintSet_layout_goneMarginRight = 6141;
        @DimenAnnotation
        public static final int ConstraintSet_layout_goneMarginStart = 6142;
        @DimenAnnotation
        public static final int ConstraintSet_layout_goneMarginTop = 6143;
        @DimenAnnotation
        public static final int ConstraintSet_motionProgress = 6144;
        @DimenAnnotation
        public static final int ConstraintSet_motionStagger = 6145;
        @DimenAnnotation
        public static final int ConstraintSet_pathMotionArc = 6146;
        @DimenAnnotation
        public static final int ConstraintSet_pivotAnchor = 6147;
        @DimenAnnotation
        public static final int ConstraintSet_transitionEasing = 6148;
        @DimenAnnotation
        public static final int ConstraintSet_transitionPathRotate = 6149;
        /**
         * The Constraint_ group is declared after ConstraintSet_ yet holds lower values, 5835 to
         * 5944, 110 names in all. Fields are sorted by name, and "S" sorts before "_" in ASCII,
         * while each group gets its own block of values. Position in this file therefore says
         * nothing about numeric order, so look a value up by its full name, never by its
         * neighbours.
         */
        @DimenAnnotation
        public static final int Constraint_android_alpha = 5835;
        @DimenAnnotation
        public static final int Constraint_android_elevation = 5836;
        @DimenAnnotation
        public static final int Constraint_android_id = 5837;
        @DimenAnnotation
        public static final int Constraint_android_layout_height = 5838;
        @DimenAnnotation
        public static final int Constraint_android_layout_marginBottom = 5839;
        @DimenAnnotation
        public static final int Constraint_android_layout_marginEnd = 5840;
        @DimenAnnotation
        public static final int Constraint_android_layout_marginLeft = 5841;
        @DimenAnnotation
        public static final int Constraint_android_layout_marginRight = 5842;
        @DimenAnnotation
        public static final int Constraint_android_layout_marginStart = 5843;
        @DimenAnnotation
        public static final int Constraint_android_layout_marginTop = 5844;
        @DimenAnnotation
        public static final int Constraint_android_layout_width = 5845;
        @DimenAnnotation
        public static final int Constraint_android_maxHeight = 5846;
        @DimenAnnotation
        public static final int Constraint_android_maxWidth = 5847;
        @DimenAnnotation
        public static final int Constraint_android_minHeight = 5848;
        @DimenAnnotation
        public static final int Constraint_android_minWidth = 5849;
        @DimenAnnotation
        public static final int Constraint_android_orientation = 5850;
        @DimenAnnotation
        public static final int Constraint_android_rotation = 5851;
        @DimenAnnotation
        public static final int Constraint_android_rotationX = 5852;
        @DimenAnnotation
        public static final int Constraint_android_rotationY = 5853;
        @DimenAnnotation
        public static final int Constraint_android_scaleX = 5854;
        @DimenAnnotation
        public static final int Constraint_android_scaleY = 5855;
        @DimenAnnotation
        public static final int Constraint_android_transformPivotX = 5856;
        @DimenAnnotation
        public static final int Constraint_android_transformPivotY = 5857;
        @DimenAnnotation
        public static final int Constraint_android_translationX = 5858;
        @DimenAnnotation
        public static final int Constraint_android_translationY = 5859;
        @DimenAnnotation
        public static final int Constraint_android_translationZ = 5860;
        @DimenAnnotation
        public static final int Constraint_android_visibility = 5861;
        @DimenAnnotation
        public static final int Constraint_animate_relativeTo = 5862;
        @DimenAnnotation
        public static final int Constraint_barrierAllowsGoneWidgets = 5863;
        @DimenAnnotation
        public static final int Constraint_barrierDirection = 5864;
        @DimenAnnotation
        public static final int Constraint_barrierMargin = 5865;
        @DimenAnnotation
        public static final int Constraint_chainUseRtl = 5866;
        @DimenAnnotation
        public static final int Constraint_constraint_referenced_ids = 5867;
        @DimenAnnotation
        public static final int Constraint_constraint_referenced_tags = 5868;
        @DimenAnnotation
        public static final int Constraint_drawPath = 5869;
        @DimenAnnotation
        public static final int Constraint_flow_firstHorizontalBias = 5870;
        @DimenAnnotation
        public static final int Constraint_flow_firstHorizontalStyle = 5871;
        @DimenAnnotation
        public static final int Constraint_flow_firstVerticalBias = 5872;
        @DimenAnnotation
        public static final int Constraint_flow_firstVerticalStyle = 5873;
        @DimenAnnotation
        public static final int Constraint_flow_horizontalAlign = 5874;
        @DimenAnnotation
        public static final int Constraint_flow_horizontalBias = 5875;
        @DimenAnnotation
        public static final int Constraint_flow_horizontalGap = 5876;
        @DimenAnnotation
        public static final int Constraint_flow_horizontalStyle = 5877;
        @DimenAnnotation
        public static final int Constraint_flow_lastHorizontalBias = 5878;
        @DimenAnnotation
        public static final int Constraint_flow_lastHorizontalStyle = 5879;
        @DimenAnnotation
        public static final int Constraint_flow_lastVerticalBias = 5880;
        @DimenAnnotation
        public static final int Constraint_flow_lastVerticalStyle = 5881;
        @DimenAnnotation
        public static final int Constraint_flow_maxElementsWrap = 5882;
        @DimenAnnotation
        public static final int Constraint_flow_verticalAlign = 5883;
        @DimenAnnotation
        public static final int Constraint_flow_verticalBias = 5884;
        @DimenAnnotation
        public static final int Constraint_flow_verticalGap = 5885;
        @DimenAnnotation
        public static final int Constraint_flow_verticalStyle = 5886;
        @DimenAnnotation
        public static final int Constraint_flow_wrapMode = 5887;
        @DimenAnnotation
        public static final int Constraint_layout_constrainedHeight = 5888;
        @DimenAnnotation
        public static final int Constraint_layout_constrainedWidth = 5889;
        @DimenAnnotation
        public static final int Constraint_layout_constraintBaseline_creator = 5890;
        @DimenAnnotation
        public static final int Constraint_layout_constraintBaseline_toBaselineOf = 5891;
        @DimenAnnotation
        public static final int Constraint_layout_constraintBottom_creator = 5892;
        @DimenAnnotation
        public static final int Constraint_layout_constraintBottom_toBottomOf = 5893;
        @DimenAnnotation
        public static final int Constraint_layout_constraintBottom_toTopOf = 5894;
        @DimenAnnotation
        public static final int Constraint_layout_constraintCircle = 5895;
        @DimenAnnotation
        public static final int Constraint_layout_constraintCircleAngle = 5896;
        @DimenAnnotation
        public static final int Constraint_layout_constraintCircleRadius = 5897;
        @DimenAnnotation
        public static final int Constraint_layout_constraintDimensionRatio = 5898;
        @DimenAnnotation
        public static final int Constraint_layout_constraintEnd_toEndOf = 5899;
        @DimenAnnotation
        public static final int Constraint_layout_constraintEnd_toStartOf = 5900;
        @DimenAnnotation
        public static final int Constraint_layout_constraintGuide_begin = 5901;
        @DimenAnnotation
        public static final int Constraint_layout_constraintGuide_end = 5902;
        @DimenAnnotation
        public static final int Constraint_layout_constraintGuide_percent = 5903;
        @DimenAnnotation
        public static final int Constraint_layout_constraintHeight_default = 5904;
        @DimenAnnotation
        public static final int Constraint_layout_constraintHeight_max = 5905;
        @DimenAnnotation
        public static final int Constraint_layout_constraintHeight_min = 5906;
        @DimenAnnotation
        public static final int Constraint_layout_constraintHeight_percent = 5907;
        @DimenAnnotation
        public static final int Constraint_layout_constraintHorizontal_bias = 5908;
        @DimenAnnotation
        public static final int Constraint_layout_constraintHorizontal_chainStyle = 5909;
        @DimenAnnotation
        public static final int Constraint_layout_constraintHorizontal_weight = 5910;
        @DimenAnnotation
        public static final int Constraint_layout_constraintLeft_creator = 5911;
        @DimenAnnotation
        public static final int Constraint_layout_constraintLeft_toLeftOf = 5912;
        @DimenAnnotation
        public static final int Constraint_layout_constraintLeft_toRightOf = 5913;
        @DimenAnnotation
        public static final int Constraint_layout_constraintRight_creator = 5914;
        @DimenAnnotation
        public static final int Constraint_layout_constraintRight_toLeftOf = 5915;
        @DimenAnnotation
        public static final int Constraint_layout_constraintRight_toRightOf = 5916;
        @DimenAnnotation
        public static final int Constraint_layout_constraintStart_toEndOf = 5917;
        @DimenAnnotation
        public static final int Constraint_layout_constraintStart_toStartOf = 5918;
        @DimenAnnotation
        public static final int Constraint_layout_constraintTag = 5919;
        @DimenAnnotation
        public static final int Constraint_layout_constraintTop_creator = 5920;
        @DimenAnnotation
        public static final int Constraint_layout_constraintTop_toBottomOf = 5921;
        @DimenAnnotation
        public static final int Constraint_layout_constraintTop_toTopOf = 5922;
        @DimenAnnotation
        public static final int Constraint_layout_constraintVertical_bias = 5923;
        @DimenAnnotation
        public static final int Constraint_layout_constraintVertical_chainStyle = 5924;
        @DimenAnnotation
        public static final int Constraint_layout_constraintVertical_weight = 5925;
        @DimenAnnotation
        public static final int Constraint_layout_constraintWidth_default = 5926;
        @DimenAnnotation
        public static final int Constraint_layout_constraintWidth_max = 5927;
        @DimenAnnotation
        public static final int Constraint_layout_constraintWidth_min = 5928;
        @DimenAnnotation
        public static final int Constraint_layout_constraintWidth_percent = 5929;
        @DimenAnnotation
        public static final int Constraint_layout_editor_absoluteX = 5930;
        @DimenAnnotation
        public static final int Constraint_layout_editor_absoluteY = 5931;
        @DimenAnnotation
        public static final int Constraint_layout_goneMarginBottom = 5932;
        @DimenAnnotation
        public static final int Constraint_layout_goneMarginEnd = 5933;
        @DimenAnnotation
        public static final int Constraint_layout_goneMarginLeft = 5934;
        @DimenAnnotation
        public static final int Constraint_layout_goneMarginRight = 5935;
        @DimenAnnotation
        public static final int Constraint_layout_goneMarginStart = 5936;
        @DimenAnnotation
        public static final int Constraint_layout_goneMarginTop = 5937;
        @DimenAnnotation
        public static final int Constraint_motionProgress = 5938;
        @DimenAnnotation
        public static final int Constraint_motionStagger = 5939;
        @DimenAnnotation
        public static final int Constraint_pathMotionArc = 5940;
        @DimenAnnotation
        public static final int Constraint_pivotAnchor = 5941;
        @DimenAnnotation
        public static final int Constraint_transitionEasing = 5942;
        @DimenAnnotation
        public static final int Constraint_transitionPathRotate = 5943;
        /**
         * visibilityMode exists only in the Constraint_ group. It closes that run at 5944, one
         * past transitionPathRotate, and has no ConstraintSet_ counterpart to map to.
         */
        @DimenAnnotation
        public static final int Constraint_visibilityMode = 5944;
        /**
         * layout_gravity takes 6152, the first value after keylines and statusBarBackground. Its
         * attribute group then runs alphabetically through anchor, anchorGravity, behavior,
         * dodgeInsetEdges and insetEdge to keyline at 6158.
         */
        @DimenAnnotation
        public static final int CoordinatorLayout_Layout_android_layout_gravity = 6152;
        @DimenAnnotation
        public static final int CoordinatorLayout_Layout_layout_anchor = 6153;
        @DimenAnnotation
        public static final int CoordinatorLayout_Layout_layout_anchorGravity = 6154;
        @DimenAnnotation
        public static final int CoordinatorLayout_Layout_layout_behavior = 6155;
        @DimenAnnotation
        public static final int CoordinatorLayout_Layout_layout_dodgeInsetEdges = 6156;
        @DimenAnnotation
        public static final int CoordinatorLayout_Layout_layout_insetEdge = 6157;
        @DimenAnnotation
        public static final int CoordinatorLayout_Layout_layout_keyline = 6158;
        /**
         * keylines (6150) and statusBarBackground (6151) come after the CoordinatorLayout_Layout_
         * fields in the source, because uppercase "L" sorts before lowercase "k". Even so, they
         * hold the two lowest values of the CoordinatorLayout block, which spans 6150 to 6158.
         * This is the clearest case where source order and value order disagree inside one prefix.
         */
        @DimenAnnotation
        public static final int CoordinatorLayout_keylines = 6150;
        @DimenAnnotation
        public static final int CoordinatorLayout_statusBarBackground = 6151;
        /**
         * CustomAttribute_ takes 6159 to 6167, continuing straight on from the last
         * CoordinatorLayout value of 6158. Its nine entries run alphabetically from attributeName
         * to customStringValue.
         */
        @DimenAnnotation
        public static final int CustomAttribute_attributeName = 6159;
        @DimenAnnotation
        public static final int CustomAttribute_customBoolean = 6160;
        @DimenAnnotation
        public static final int CustomAttribute_customColorDrawableValue = 6161;
        @DimenAnnotation
        public static final int CustomAttribute_customColorValue = 6162;
        @DimenAnnotation
        public static final int CustomAttribute_customDimension = 6163;
        @DimenAnnotation
        public static final int CustomAttribute_customFloatValue = 6164;
        @DimenAnnotation
        public static final int CustomAttribute_customIntegerValue = 6165;
        @DimenAnnotation
        public static final int CustomAttribute_customPixelDimension = 6166;
        @DimenAnnotation
        public static final int CustomAttribute_customStringValue = 6167;
        /**
         * CustomViewPager_ has a single entry, 6168, which is the only value between the
         * CustomAttribute_ and DefaultTimeBar_ blocks.
         */
        @DimenAnnotation
        public static final int CustomViewPager_pagingEnabled = 6168;
        /**
         * DefaultTimeBar_ runs from 6169 here to 6177 at scrubber_disabled_size, nine names in
         * alphabetical order. Colour names and size names share the one int type, so only the
         * name, not the type, tells a colour entry from a size entry.
         */
        @DimenAnnotation
        public static final int DefaultTimeBar_ad_marker_color = 6169;
        @DimenAnnotation
        public static final int DefaultTimeBar_ad_marker_width = 6170;
        @DimenAnnotation
        public static final int DefaultTimeBar_bar_gravity = 6171;
        @DimenAnnotation
        public static final int DefaultTimeBar_bar_height = 6172;
        @DimenAnnotation
        public static final int DefaultTimeBar_buffered_color = 6173;
        @DimenAnnotation
        public static final int DefaultTimeBar_played_ad_marker_color = 6174;
        @DimenAnnotation
        public static final int DefaultTimeBar_played_color = 6175;
        @DimenAnnotation
        public static final int DefaultTimeBar_scrubber_color = 6176;
        /**
         * 6177 is the highest value in this class, and the lowest is Constraint_android_alpha at
         * 5835.
         */
        @DimenAnnotation
        public static final int DefaultTimeBar_scrubber_disabled_size = 6177;
        /**
         * Every field below is a static final int with a literal initializer, so it is a compile-time
         * constant. Java copies such values into each class that reads them when that class is compiled.
         * Changing a number here has no effect on callers that were already compiled until they are
         * rebuilt. Until then they keep using the old value.
         */
        /**
         * Every field carries the same annotation, and nothing else marks one field apart from
         * another. A new field should get it too so that it is handled like the rest. Keep the
         * initializer a plain literal, without a method call or a non-constant expression.
         * Otherwise the field stops being a constant expression and can no longer appear in a
         * switch case or an annotation argument.
         */
        @DimenAnnotation
        public static final int DefaultTimeBar_scrubber_dragged_size = 6178;
        @DimenAnnotation
        public static final int DefaultTimeBar_scrubber_drawable = 6179;
        @DimenAnnotation
        public static final int DefaultTimeBar_scrubber_enabled_size = 6180;
        @DimenAnnotation
        public static final int DefaultTimeBar_touch_target_height = 6181;
        @DimenAnnotation
        public static final int DefaultTimeBar_unplayed_color = 6182;
        /**
         * Names follow the form Group_attribute, and within a group the attribute parts are listed
         * in order. The group part can itself contain underscores, as the
         * ExtendedFloatingActionButton_Behavior_Layout entries below show. Code that recovers a
         * group by cutting at the first underscore therefore gets the wrong answer for those
         * names.
         */
        @DimenAnnotation
        public static final int DesignTheme_bottomSheetDialogTheme = 6183;
        @DimenAnnotation
        public static final int DesignTheme_bottomSheetStyle = 6184;
        @DimenAnnotation
        public static final int DrawerArrowToggle_arrowHeadLength = 6185;
        @DimenAnnotation
        public static final int DrawerArrowToggle_arrowShaftLength = 6186;
        @DimenAnnotation
        public static final int DrawerArrowToggle_barLength = 6187;
        @DimenAnnotation
        public static final int DrawerArrowToggle_barSize = 6188;
        @DimenAnnotation
        public static final int DrawerArrowToggle_color = 6189;
        @DimenAnnotation
        public static final int DrawerArrowToggle_drawableSize = 6190;
        @DimenAnnotation
        public static final int DrawerArrowToggle_gapBetweenBars = 6191;
        @DimenAnnotation
        public static final int DrawerArrowToggle_middleBarArrowSize = 6192;
        @DimenAnnotation
        public static final int DrawerArrowToggle_spinBars = 6193;
        @DimenAnnotation
        public static final int DrawerArrowToggle_thickness = 6194;
        @DimenAnnotation
        public static final int DrawerArrowToggle_topBottomBarArrowSize = 6195;
        @DimenAnnotation
        public static final int ExpandableLayout_el_contentLayout = 6196;
        @DimenAnnotation
        public static final int ExpandableLayout_el_duration = 6197;
        @DimenAnnotation
        public static final int ExpandableLayout_el_headerLayout = 6198;
        /**
         * This prefix begins with the whole FloatingActionButton name used further down. A search
         * for names starting with "FloatingActionButton" alone does not match these fields. A
         * search for names containing it does match them.
         */
        @DimenAnnotation
        public static final int ExtendedFloatingActionButton_collapsedSize = 6199;
        @DimenAnnotation
        public static final int ExtendedFloatingActionButton_elevation = 6200;
        @DimenAnnotation
        public static final int ExtendedFloatingActionButton_extendMotionSpec = 6201;
        @DimenAnnotation
        public static final int ExtendedFloatingActionButton_hideMotionSpec = 6202;
        @DimenAnnotation
        public static final int ExtendedFloatingActionButton_showMotionSpec = 6203;
        @DimenAnnotation
        public static final int ExtendedFloatingActionButton_shrinkMotionSpec = 6204;
        /**
         * These two belong to the longer prefix ExtendedFloatingActionButton_Behavior_Layout, not
         * to the group just above. They still start with "ExtendedFloatingActionButton_", so a
         * prefix match on that string returns them alongside the six plain entries.
         */
        @DimenAnnotation
        public static final int ExtendedFloatingActionButton_Behavior_Layout_behavior_autoHide = 6205;
        @DimenAnnotation
        public static final int ExtendedFloatingActionButton_Behavior_Layout_behavior_autoShrink = 6206;
        @DimenAnnotation
        public static final int FloatingActionButton_android_enabled = 6207;
        @DimenAnnotation
        public static final int FloatingActionButton_backgroundTint = 6208;
        @DimenAnnotation
        public static final int FloatingActionButton_backgroundTintMode = 6209;
        @DimenAnnotation
        public static final int FloatingActionButton_borderWidth = 6210;
        @DimenAnnotation
        public static final int FloatingActionButton_elevation = 6211;
        @DimenAnnotation
        public static final int FloatingActionButton_ensureMinTouchTargetSize = 6212;
        @DimenAnnotation
        public static final int FloatingActionButton_fabCustomSize = 6213;
        @DimenAnnotation
        public static final int FloatingActionButton_fabSize = 6214;
        @DimenAnnotation
        public static final int FloatingActionButton_hideMotionSpec = 6215;
        @DimenAnnotation
        public static final int FloatingActionButton_hoveredFocusedTranslationZ = 6216;
        @DimenAnnotation
        public static final int FloatingActionButton_maxImageSize = 6217;
        @DimenAnnotation
        public static final int FloatingActionButton_pressedTranslationZ = 6218;
        @DimenAnnotation
        public static final int FloatingActionButton_rippleColor = 6219;
        @DimenAnnotation
        public static final int FloatingActionButton_shapeAppearance = 6220;
        @DimenAnnotation
        public static final int FloatingActionButton_shapeAppearanceOverlay = 6221;
        @DimenAnnotation
        public static final int FloatingActionButton_showMotionSpec = 6222;
        @DimenAnnotation
        public static final int FloatingActionButton_useCompatPadding = 6223;
        /**
         * This single entry shares its leading "FloatingActionButton_" with the seventeen fields
         * above. A startsWith test on that string returns 18 names, not 17.
         */
        @DimenAnnotation
        public static final int FloatingActionButton_Behavior_Layout_behavior_autoHide = 6224;
        @DimenAnnotation
        public static final int FlowLayout_itemSpacing = 6225;
        @DimenAnnotation
        public static final int FlowLayout_lineSpacing = 6226;
        /**
         * FontFamily and the FontFamilyFont group after it share their first ten letters. Matching
         * on "FontFamily" without the following underscore picks up both groups: 7 + 10 = 17
         * fields instead of 7.
         */
        @DimenAnnotation
        public static final int FontFamily_fontProviderAuthority = 6227;
        @DimenAnnotation
        public static final int FontFamily_fontProviderCerts = 6228;
        @DimenAnnotation
        public static final int FontFamily_fontProviderFetchStrategy = 6229;
        @DimenAnnotation
        public static final int FontFamily_fontProviderFetchTimeout = 6230;
        @DimenAnnotation
        public static final int FontFamily_fontProviderPackage = 6231;
        @DimenAnnotation
        public static final int FontFamily_fontProviderQuery = 6232;
        @DimenAnnotation
        public static final int FontFamily_fontProviderSystemFontFamily = 6233;
        /**
         * This group holds each attribute twice, once with an android_ part and once without, such
         * as android_fontWeight and fontWeight. Each has its own value (6237 and 6242), so the two
         * spellings are not interchangeable.
         */
        @DimenAnnotation
        public static final int FontFamilyFont_android_font = 6234;
        @DimenAnnotation
        public static final int FontFamilyFont_android_fontStyle = 6235;
        @DimenAnnotation
        public static final int FontFamilyFont_android_fontVariationSettings = 6236;
        @DimenAnnotation
        public static final int FontFamilyFont_android_fontWeight = 6237;
        @DimenAnnotation
        public static final int FontFamilyFont_android_ttcIndex = 6238;
        @DimenAnnotation
        public static final int FontFamilyFont_font = 6239;
        @DimenAnnotation
        public static final int FontFamilyFont_fontStyle = 6240;
        @DimenAnnotation
        public static final int FontFamilyFont_fontVariationSettings = 6241;
        @DimenAnnotation
        public static final int FontFamilyFont_fontWeight = 6242;
        @DimenAnnotation
        public static final int FontFamilyFont_ttcIndex = 6243;
        @DimenAnnotation
        public static final int ForegroundLinearLayout_android_foreground = 6244;
        @DimenAnnotation
        public static final int ForegroundLinearLayout_android_foregroundGravity = 6245;
        @DimenAnnotation
        public static final int ForegroundLinearLayout_foregroundInsidePadding = 6246;
        /**
         * Fragment is also the start of FragmentContainerView below. Its android_name and
         * android_tag entries (6248, 6249) are different constants from the container's (6250,
         * 6251). Which one to use depends on the group, not on the attribute name.
         */
        @DimenAnnotation
        public static final int Fragment_android_id = 6247;
        @DimenAnnotation
        public static final int Fragment_android_name = 6248;
        @DimenAnnotation
        public static final int Fragment_android_tag = 6249;
        @DimenAnnotation
        public static final int FragmentContainerView_android_name = 6250;
        @DimenAnnotation
        public static final int FragmentContainerView_android_tag = 6251;
        @DimenAnnotation
        public static final int GradientColor_android_centerColor = 6252;
        @DimenAnnotation
        public static final int GradientColor_android_centerX = 6253;
        @DimenAnnotation
        public static final int GradientColor_android_centerY = 6254;
        @DimenAnnotation
        public static final int GradientColor_android_endColor = 6255;
        @DimenAnnotation
        public static final int GradientColor_android_endX = 6256;
        @DimenAnnotation
        public static final int GradientColor_android_endY = 6257;
        @DimenAnnotation
        public static final int GradientColor_android_gradientRadius = 6258;
        @DimenAnnotation
        public static final int GradientColor_android_startColor = 6259;
        @DimenAnnotation
        public static final int GradientColor_android_startX = 6260;
        @DimenAnnotation
        public static final int GradientColor_android_startY = 6261;
        @DimenAnnotation
        public static final int GradientColor_android_tileMode = 6262;
        @DimenAnnotation
        public static final int GradientColor_android_type = 6263;
        @DimenAnnotation
        public static final int GradientColorItem_android_color = 6264;
        @DimenAnnotation
        public static final int GradientColorItem_android_offset = 6265;
        @DimenAnnotation
        public static final int ImageFilterView_altSrc = 6266;
        @DimenAnnotation
        public static final int ImageFilterView_brightness = 6267;
        @DimenAnnotation
        public static final int ImageFilterView_contrast = 6268;
        @DimenAnnotation
        public static final int ImageFilterView_crossfade = 6269;
        @DimenAnnotation
        public static final int ImageFilterView_overlay = 6270;
        @DimenAnnotation
        public static final int ImageFilterView_round = 6271;
        @DimenAnnotation
        public static final int ImageFilterView_roundPercent = 6272;
        @DimenAnnotation
        public static final int ImageFilterView_saturation = 6273;
        @DimenAnnotation
        public static final int ImageFilterView_warmth = 6274;
        @DimenAnnotation
        public static final int Insets_paddingBottomSystemWindowInsets = 6275;
        @DimenAnnotation
        public static final int Insets_paddingLeftSystemWindowInsets = 6276;
        @DimenAnnotation
        public static final int Insets_paddingRightSystemWindowInsets = 6277;
        @DimenAnnotation
        public static final int Insets_paddingTopSystemWindowInsets = 6278;
        /**
         * The KeyAttribute, KeyCycle and KeyTimeCycle groups repeat many of the same attribute
         * names with different numbers. For example, android_alpha is 6279 here, 6297 in KeyCycle
         * and 6329 in KeyTimeCycle. Substituting a field from one group for another still
         * compiles, because all of them are plain ints. Nothing in the type catches the mix-up.
         */
        @DimenAnnotation
        public static final int KeyAttribute_android_alpha = 6279;
        @DimenAnnotation
        public static final int KeyAttribute_android_elevation = 6280;
        @DimenAnnotation
        public static final int KeyAttribute_android_rotation = 6281;
        @DimenAnnotation
        public static final int KeyAttribute_android_rotationX = 6282;
        @DimenAnnotation
        public static final int KeyAttribute_android_rotationY = 6283;
        @DimenAnnotation
        public static final int KeyAttribute_android_scaleX = 6284;
        @DimenAnnotation
        public static final int KeyAttribute_android_scaleY = 6285;
        @DimenAnnotation
        public static final int KeyAttribute_android_transformPivotX = 6286;
        @DimenAnnotation
        public static final int KeyAttribute_android_transformPivotY = 6287;
        @DimenAnnotation
        public static final int KeyAttribute_android_translationX = 6288;
        @DimenAnnotation
        public static final int KeyAttribute_android_translationY = 6289;
        @DimenAnnotation
        public static final int KeyAttribute_android_translationZ = 6290;
        @DimenAnnotation
        public static final int KeyAttribute_curveFit = 6291;
        @DimenAnnotation
        public static final int KeyAttribute_framePosition = 6292;
        @DimenAnnotation
        public static final int KeyAttribute_motionProgress = 6293;
        @DimenAnnotation
        public static final int KeyAttribute_motionTarget = 6294;
        @DimenAnnotation
        public static final int KeyAttribute_transitionEasing = 6295;
        @DimenAnnotation
        public static final int KeyAttribute_transitionPathRotate = 6296;
        @DimenAnnotation
        public static final int KeyCycle_android_alpha = 6297;
        @DimenAnnotation
        public static final int KeyCycle_android_elevation = 6298;
        @DimenAnnotation
        public static final int KeyCycle_android_rotation = 6299;
        @DimenAnnotation
        public static final int KeyCycle_android_rotationX = 6300;
        @DimenAnnotation
        public static final int KeyCycle_android_rotationY = 6301;
        @DimenAnnotation
        public static final int KeyCycle_android_scaleX = 6302;
        @DimenAnnotation
        public static final int KeyCycle_android_scaleY = 6303;
        @DimenAnnotation
        public static final int KeyCycle_android_translationX = 6304;
        @DimenAnnotation
        public static final int KeyCycle_android_translationY = 6305;
        @DimenAnnotation
        public static final int KeyCycle_android_translationZ = 6306;
        @DimenAnnotation
        public static final int KeyCycle_curveFit = 6307;
        @DimenAnnotation
        public static final int KeyCycle_framePosition = 6308;
        @DimenAnnotation
        public static final int KeyCycle_motionProgress = 6309;
        @DimenAnnotation
        public static final int KeyCycle_motionTarget = 6310;
        @DimenAnnotation
        public static final int KeyCycle_transitionEasing = 6311;
        @DimenAnnotation
        public static final int KeyCycle_transitionPathRotate = 6312;
        @DimenAnnotation
        public static final int KeyCycle_waveOffset = 6313;
        @DimenAnnotation
        public static final int KeyCycle_wavePeriod = 6314;
        @DimenAnnotation
        public static final int KeyCycle_waveShape = 6315;
        @DimenAnnotation
        public static final int KeyCycle_waveVariesBy = 6316;
        /**
         * KeyPosition lists no android_ entries, unlike the three sibling groups around it. Code
         * that walks these groups expecting the same set of attributes must allow for different
         * members in each.
         */
        @DimenAnnotation
        public static final int KeyPosition_curveFit = 6317;
        @DimenAnnotation
        public static final int KeyPosition_drawPath = 6318;
        @DimenAnnotation
        public static final int KeyPosition_framePosition = 6319;
        @DimenAnnotation
        public static final int KeyPosition_keyPositionType = 6320;
        @DimenAnnotation
        public static final int KeyPosition_motionTarget = 6321;
        @DimenAnnotation
        public static final int KeyPosition_pathMotionArc = 6322;
        @DimenAnnotation
        public static final int KeyPosition_percentHeight = 6323;
        @DimenAnnotation
        public static final int KeyPosition_percentWidth = 6324;
        @DimenAnnotation
        public static final int KeyPosition_percentX = 6325;
        @DimenAnnotation
        public static final int KeyPosition_percentY = 6326;
        @DimenAnnotation
        public static final int KeyPosition_sizePercent = 6327;
        @DimenAnnotation
        public static final int KeyPosition_transitionEasing = 6328;
        @DimenAnnotation
        public static final int KeyTimeCycle_android_alpha = 6329;
        @DimenAnnotation
        public static final int KeyTimeCycle_android_elevation = 6330;
        @DimenAnnotation
        public static final int KeyTimeCycle_android_rotation = 6331;
        @DimenAnnotation
        public static final int KeyTimeCycle_android_rotationX = 6332;
        @DimenAnnotation
        public static final int KeyTimeCycle_android_rotationY = 6333;
        @DimenAnnotation
        public static final int KeyTimeCycle_android_scaleX = 6334;
        @DimenAnnotation
        public static final int KeyTimeCycle_android_scaleY = 6335;
        @DimenAnnotation
        public static final int KeyTimeCycle_android_translationX = 6336;
        @DimenAnnotation
        public static final int KeyTimeCycle_android_translationY = 6337;
        @DimenAnnotation
        public static final int KeyTimeCycle_android_translationZ = 6338;
        @DimenAnnotation
        public static final int KeyTimeCycle_curveFit = 6339;
        @DimenAnnotation
        public static final int KeyTimeCycle_framePosition = 6340;
        @DimenAnnotation
        public static final int KeyTimeCycle_motionProgress = 6341;
        @DimenAnnotation
        public static final int KeyTimeCycle_motionTarget = 6342;
        @DimenAnnotation
        public static final int KeyTimeCycle_transitionEasing = 6343;
        @DimenAnnotation
        public static final int KeyTimeCycle_transitionPathRotate = 6344;
        @DimenAnnotation
        public static final int KeyTimeCycle_waveDecay = 6345;
        @DimenAnnotation
        public static final int KeyTimeCycle_waveOffset = 6346;
        @DimenAnnotation
        public static final int KeyTimeCycle_wavePeriod = 6347;
        @DimenAnnotation
        public static final int KeyTimeCycle_waveShape = 6348;
        /**
         * Here the group prefix is a single word, but some attribute parts contain underscores of
         * their own, such as motion_postLayoutCollision. Splitting at the last underscore gives
         * the wrong attribute name for these.
         */
        @DimenAnnotation
        public static final int KeyTrigger_framePosition = 6349;
        @DimenAnnotation
        public static final int KeyTrigger_motionTarget = 6350;
        @DimenAnnotation
        public static final int KeyTrigger_motion_postLayoutCollision = 6351;
        @DimenAnnotation
        public static final int KeyTrigger_motion_triggerOnCollision = 6352;
        @DimenAnnotation
        public static final int KeyTrigger_onCross = 6353;
        @DimenAnnotation
        public static final int KeyTrigger_onNegativeCross = 6354;
        @DimenAnnotation
        public static final int KeyTrigger_onPositiveCross = 6355;
        @DimenAnnotation
        public static final int KeyTrigger_triggerId = 6356;
        @DimenAnnotation
        public static final int KeyTrigger_triggerReceiver = 6357;
        @DimenAnnotation
        public static final int KeyTrigger_triggerSlack = 6358;
        /**
         * This is the largest group, running from 6359 to 6426, which is 68 fields. Several of its
         * attribute parts begin with layout_, so these names contain "_layout_" in the middle. The
         * LinearLayoutCompat_Layout_ entries further down also contain "_Layout_", with a capital
         * L. A case-insensitive search for "layout_" matches both sets.
         */
        @DimenAnnotation
        public static final int Layout_android_layout_height = 6359;
        @DimenAnnotation
        public static final int Layout_android_layout_marginBottom = 6360;
        @DimenAnnotation
        public static final int Layout_android_layout_marginEnd = 6361;
        @DimenAnnotation
        public static final int Layout_android_layout_marginLeft = 6362;
        @DimenAnnotation
        public static final int Layout_android_layout_marginRight = 6363;
        @DimenAnnotation
        public static final int Layout_android_layout_marginStart = 6364;
        @DimenAnnotation
        public static final int Layout_android_layout_marginTop = 6365;
        @DimenAnnotation
        public static final int Layout_android_layout_width = 6366;
        @DimenAnnotation
        public static final int Layout_android_orientation = 6367;
        @DimenAnnotation
        public static final int Layout_barrierAllowsGoneWidgets = 6368;
        @DimenAnnotation
        public static final int Layout_barrierDirection = 6369;
        @DimenAnnotation
        public static final int Layout_barrierMargin = 6370;
        @DimenAnnotation
        public static final int Layout_chainUseRtl = 6371;
        @DimenAnnotation
        public static final int Layout_constraint_referenced_ids = 6372;
        @DimenAnnotation
        public static final int Layout_constraint_referenced_tags = 6373;
        @DimenAnnotation
        public static final int Layout_layout_constrainedHeight = 6374;
        @DimenAnnotation
        public static final int Layout_layout_constrainedWidth = 6375;
        @DimenAnnotation
        public static final int Layout_layout_constraintBaseline_creator = 6376;
        @DimenAnnotation
        public static final int Layout_layout_constraintBaseline_toBaselineOf = 6377;
        @DimenAnnotation
        public static final int Layout_layout_constraintBottom_creator = 6378;
        @DimenAnnotation
        public static final int Layout_layout_constraintBottom_toBottomOf = 6379;
        @DimenAnnotation
        public static final int Layout_layout_constraintBottom_toTopOf = 6380;
        @DimenAnnotation
        public static final int Layout_layout_constraintCircle = 6381;
        @DimenAnnotation
        public static final int Layout_layout_constraintCircleAngle = 6382;
        @DimenAnnotation
        public static final int Layout_layout_constraintCircleRadius = 6383;
        @DimenAnnotation
        public static final int Layout_layout_constraintDimensionRatio = 6384;
        @DimenAnnotation
        public static final int Layout_layout_constraintEnd_toEndOf = 6385;
        @DimenAnnotation
        public static final int Layout_layout_constraintEnd_toStartOf = 6386;
        @DimenAnnotation
        public static final int Layout_layout_constraintGuide_begin = 6387;
        @DimenAnnotation
        public static final int Layout_layout_constraintGuide_end = 6388;
        @DimenAnnotation
        public static final int Layout_layout_constraintGuide_percent = 6389;
        @DimenAnnotation
        public static final int Layout_layout_constraintHeight_default = 6390;
        @DimenAnnotation
        public static final int Layout_layout_constraintHeight_max = 6391;
        @DimenAnnotation
        public static final int Layout_layout_constraintHeight_min = 6392;
        @DimenAnnotation
        public static final int Layout_layout_constraintHeight_percent = 6393;
        @DimenAnnotation
        public static final int Layout_layout_constraintHorizontal_bias = 6394;
        @DimenAnnotation
        public static final int Layout_layout_constraintHorizontal_chainStyle = 6395;
        @DimenAnnotation
        public static final int Layout_layout_constraintHorizontal_weight = 6396;
        @DimenAnnotation
        public static final int Layout_layout_constraintLeft_creator = 6397;
        @DimenAnnotation
        public static final int Layout_layout_constraintLeft_toLeftOf = 6398;
        @DimenAnnotation
        public static final int Layout_layout_constraintLeft_toRightOf = 6399;
        @DimenAnnotation
        public static final int Layout_layout_constraintRight_creator = 6400;
        @DimenAnnotation
        public static final int Layout_layout_constraintRight_toLeftOf = 6401;
        @DimenAnnotation
        public static final int Layout_layout_constraintRight_toRightOf = 6402;
        @DimenAnnotation
        public static final int Layout_layout_constraintStart_toEndOf = 6403;
        @DimenAnnotation
        public static final int Layout_layout_constraintStart_toStartOf = 6404;
        @DimenAnnotation
        public static final int Layout_layout_constraintTop_creator = 6405;
        @DimenAnnotation
        public static final int Layout_layout_constraintTop_toBottomOf = 6406;
        @DimenAnnotation
        public static final int Layout_layout_constraintTop_toTopOf = 6407;
        @DimenAnnotation
        public static final int Layout_layout_constraintVertical_bias = 6408;
        @DimenAnnotation
        public static final int Layout_layout_constraintVertical_chainStyle = 6409;
        @DimenAnnotation
        public static final int Layout_layout_constraintVertical_weight = 6410;
        @DimenAnnotation
        public static final int Layout_layout_constraintWidth_default = 6411;
        @DimenAnnotation
        public static final int Layout_layout_constraintWidth_max = 6412;
        @DimenAnnotation
        public static final int Layout_layout_constraintWidth_min = 6413;
        @DimenAnnotation
        public static final int Layout_layout_constraintWidth_percent = 6414;
        @DimenAnnotation
        public static final int Layout_layout_editor_absoluteX = 6415;
        @DimenAnnotation
        public static final int Layout_layout_editor_absoluteY = 6416;
        @DimenAnnotation
        public static final int Layout_layout_goneMarginBottom = 6417;
        @DimenAnnotation
        public static final int Layout_layout_goneMarginEnd = 6418;
        @DimenAnnotation
        public static final int Layout_layout_goneMarginLeft = 6419;
        @DimenAnnotation
        public static final int Layout_layout_goneMarginRight = 6420;
        @DimenAnnotation
        public static final int Layout_layout_goneMarginStart = 6421;
        @DimenAnnotation
        public static final int Layout_layout_goneMarginTop = 6422;
        @DimenAnnotation
        public static final int Layout_maxHeight = 6423;
        @DimenAnnotation
        public static final int Layout_maxWidth = 6424;
        @DimenAnnotation
        public static final int Layout_minHeight = 6425;
        @DimenAnnotation
        public static final int Layout_minWidth = 6426;
        /**
         * LinearLayoutCompat and LinearLayoutCompat_Layout are separate groups that share a
         * prefix. android_orientation is 6430 here, while Layout_android_orientation above is
         * 6367. The height and width entries in the _Layout group below are likewise distinct from
         * Layout_android_layout_height and Layout_android_layout_width.
         */
        @DimenAnnotation
        public static final int LinearLayoutCompat_android_baselineAligned = 6427;
        @DimenAnnotation
        public static final int LinearLayoutCompat_android_baselineAlignedChildIndex = 6428;
        @DimenAnnotation
        public static final int LinearLayoutCompat_android_gravity = 6429;
        @DimenAnnotation
        public static final int LinearLayoutCompat_android_orientation = 6430;
        @DimenAnnotation
        public static final int LinearLayoutCompat_android_weightSum = 6431;
        @DimenAnnotation
        public static final int LinearLayoutCompat_divider = 6432;
        @DimenAnnotation
        public static final int LinearLayoutCompat_dividerPadding = 6433;
        @DimenAnnotation
        public static final int LinearLayoutCompat_measureWithLargestChild = 6434;
        @DimenAnnotation
        public static final int LinearLayoutCompat_showDividers = 6435;
        /**
         * These four belong to the nested LinearLayoutCompat_Layout prefix. A match on
         * "LinearLayoutCompat_" alone returns them together with the nine entries above, 13 in
         * all.
         */
        @DimenAnnotation
        public static final int LinearLayoutCompat_Layout_android_layout_gravity = 6436;
        @DimenAnnotation
        public static final int LinearLayoutCompat_Layout_android_layout_height = 6437;
        @DimenAnnotation
        public static final int LinearLayoutCompat_Layout_android_layout_weight = 6438;
        @DimenAnnotation
        public static final int LinearLayoutCompat_Layout_android_layout_width = 6439;
        @DimenAnnotation
        public static final int LinearProgressIndicator_indeterminateAnimationType = 6440;
        @DimenAnnotation
        public static final int LinearProgressIndicator_indicatorDirectionLinear = 6441;
        @DimenAnnotation
        public static final int ListPopupWindow_android_dropDownHorizontalOffset = 6442;
        @DimenAnnotation
        public static final int ListPopupWindow_android_dropDownVerticalOffset = 6443;
        @DimenAnnotation
        public static final int LoadingViewFinal_loadMoreMode = 6444;
        @DimenAnnotation
        public static final int LoadingViewFinal_loadMoreView = 6445;
        @DimenAnnotation
        public static final int LoadingViewFinal_noLoadMoreHideView = 6446;
        /**
         * These are the last entries, each prefixed LottieAnimationView_lottie_. The group part
         * and the attribute part both carry a form of the library name, so the name repeats within
         * each field name.
         */
        @DimenAnnotation
        public static final int LottieAnimationView_lottie_autoPlay = 6447;
        @DimenAnnotation
        public static final int LottieAnimationView_lottie_cacheStrategy = 6448;
        @DimenAnnotation
        public static final int LottieAnimationView_lottie_colorFilter = 6449;
        @DimenAnnotation
        public static final int LottieAnimationView_lottie_enableMergePathsForKitKatAndAbove = 6450;
        @DimenAnnotation
        public static final int LottieAnimationView_lottie_fileName = 6451;
        @DimenAnnotation
        public static final int LottieAnimationView_lottie_imageAssetsFolder = 6452;
        @DimenAnnotation
        public static final int LottieAnimationView_lottie_loop = 6453;
        @DimenAnnotation
        public static final int LottieAnimationView_lottie_progress = 6454;
        /**
         * 6455 is the highest value in use. A field appended after this one should take 6456 to
         * keep the range free of gaps and duplicates, so that no existing value is reused and no
         * caller's copy changes meaning.
         */
        @DimenAnnotation
        public static final int LottieAnimationView_lottie_rawRes = 6455;
        /**
         * R2 holds only constants and has no state or methods. Reading a constant variable does not
         * trigger class initialization in Java, so using these fields never runs any static setup in R2 or
         * styleable.
         */
        @DimenAnnotation
        public static final int LottieAnimationView_lottie_repeatCount = 6456;
        @DimenAnnotation
        public static final int LottieAnimationView_lottie_repeatMode = 6457;
        @DimenAnnotation
        public static final int LottieAnimationView_lottie_scale = 6458;
        @DimenAnnotation
        public static final int LottieAnimationView_lottie_url = 6459;
        /**
         * Fields that share a prefix before the first underscore sit together, and the prefix
         * groups run in name order. MaterialAlertDialog_ covers 6460 to 6463, and
         * MaterialAlertDialogTheme_ follows at 6464.
         */
        @DimenAnnotation
        public static final int MaterialAlertDialog_backgroundInsetBottom = 6460;
        @DimenAnnotation
        public static final int MaterialAlertDialog_backgroundInsetEnd = 6461;
        @DimenAnnotation
        public static final int MaterialAlertDialog_backgroundInsetStart = 6462;
        @DimenAnnotation
        public static final int MaterialAlertDialog_backgroundInsetTop = 6463;
        @DimenAnnotation
        public static final int MaterialAlertDialogTheme_materialAlertDialogBodyTextStyle = 6464;
        @DimenAnnotation
        public static final int MaterialAlertDialogTheme_materialAlertDialogTheme = 6465;
        @DimenAnnotation
        public static final int MaterialAlertDialogTheme_materialAlertDialogTitleIconStyle = 6466;
        @DimenAnnotation
        public static final int MaterialAlertDialogTheme_materialAlertDialogTitlePanelStyle = 6467;
        @DimenAnnotation
        public static final int MaterialAlertDialogTheme_materialAlertDialogTitleTextStyle = 6468;
        @DimenAnnotation
        public static final int MaterialAutoCompleteTextView_android_inputType = 6469;
        /**
         * The MaterialButton_ group covers 6470 to 6490, which is 21 fields. Its android_ names
         * come before the unprefixed ones, and MaterialButtonToggleGroup_ continues at 6491.
         */
        @DimenAnnotation
        public static final int MaterialButton_android_background = 6470;
        @DimenAnnotation
        public static final int MaterialButton_android_checkable = 6471;
        @DimenAnnotation
        public static final int MaterialButton_android_insetBottom = 6472;
        @DimenAnnotation
        public static final int MaterialButton_android_insetLeft = 6473;
        @DimenAnnotation
        public static final int MaterialButton_android_insetRight = 6474;
        @DimenAnnotation
        public static final int MaterialButton_android_insetTop = 6475;
        @DimenAnnotation
        public static final int MaterialButton_backgroundTint = 6476;
        @DimenAnnotation
        public static final int MaterialButton_backgroundTintMode = 6477;
        @DimenAnnotation
        public static final int MaterialButton_cornerRadius = 6478;
        @DimenAnnotation
        public static final int MaterialButton_elevation = 6479;
        @DimenAnnotation
        public static final int MaterialButton_icon = 6480;
        @DimenAnnotation
        public static final int MaterialButton_iconGravity = 6481;
        @DimenAnnotation
        public static final int MaterialButton_iconPadding = 6482;
        @DimenAnnotation
        public static final int MaterialButton_iconSize = 6483;
        @DimenAnnotation
        public static final int MaterialButton_iconTint = 6484;
        @DimenAnnotation
        public static final int MaterialButton_iconTintMode = 6485;
        @DimenAnnotation
        public static final int MaterialButton_rippleColor = 6486;
        @DimenAnnotation
        public static final int MaterialButton_shapeAppearance = 6487;
        @DimenAnnotation
        public static final int MaterialButton_shapeAppearanceOverlay = 6488;
        @DimenAnnotation
        public static final int MaterialButton_strokeColor = 6489;
        @DimenAnnotation
        public static final int MaterialButton_strokeWidth = 6490;
        @DimenAnnotation
        public static final int MaterialButtonToggleGroup_checkedButton = 6491;
        @DimenAnnotation
        public static final int MaterialButtonToggleGroup_selectionRequired = 6492;
        @DimenAnnotation
        public static final int MaterialButtonToggleGroup_singleSelection = 6493;
        @DimenAnnotation
        public static final int MaterialCalendar_android_windowFullscreen = 6494;
        @DimenAnnotation
        public static final int MaterialCalendar_dayInvalidStyle = 6495;
        @DimenAnnotation
        public static final int MaterialCalendar_daySelectedStyle = 6496;
        @DimenAnnotation
        public static final int MaterialCalendar_dayStyle = 6497;
        @DimenAnnotation
        public static final int MaterialCalendar_dayTodayStyle = 6498;
        @DimenAnnotation
        public static final int MaterialCalendar_nestedScrollable = 6499;
        @DimenAnnotation
        public static final int MaterialCalendar_rangeFillColor = 6500;
        @DimenAnnotation
        public static final int MaterialCalendar_yearSelectedStyle = 6501;
        @DimenAnnotation
        public static final int MaterialCalendar_yearStyle = 6502;
        @DimenAnnotation
        public static final int MaterialCalendar_yearTodayStyle = 6503;
        @DimenAnnotation
        public static final int MaterialCalendarItem_android_insetBottom = 6504;
        @DimenAnnotation
        public static final int MaterialCalendarItem_android_insetLeft = 6505;
        @DimenAnnotation
        public static final int MaterialCalendarItem_android_insetRight = 6506;
        @DimenAnnotation
        public static final int MaterialCalendarItem_android_insetTop = 6507;
        @DimenAnnotation
        public static final int MaterialCalendarItem_itemFillColor = 6508;
        @DimenAnnotation
        public static final int MaterialCalendarItem_itemShapeAppearance = 6509;
        @DimenAnnotation
        public static final int MaterialCalendarItem_itemShapeAppearanceOverlay = 6510;
        @DimenAnnotation
        public static final int MaterialCalendarItem_itemStrokeColor = 6511;
        @DimenAnnotation
        public static final int MaterialCalendarItem_itemStrokeWidth = 6512;
        @DimenAnnotation
        public static final int MaterialCalendarItem_itemTextColor = 6513;
        @DimenAnnotation
        public static final int MaterialCardView_android_checkable = 6514;
        @DimenAnnotation
        public static final int MaterialCardView_cardForegroundColor = 6515;
        @DimenAnnotation
        public static final int MaterialCardView_checkedIcon = 6516;
        @DimenAnnotation
        public static final int MaterialCardView_checkedIconMargin = 6517;
        @DimenAnnotation
        public static final int MaterialCardView_checkedIconSize = 6518;
        @DimenAnnotation
        public static final int MaterialCardView_checkedIconTint = 6519;
        @DimenAnnotation
        public static final int MaterialCardView_rippleColor = 6520;
        @DimenAnnotation
        public static final int MaterialCardView_shapeAppearance = 6521;
        @DimenAnnotation
        public static final int MaterialCardView_shapeAppearanceOverlay = 6522;
        @DimenAnnotation
        public static final int MaterialCardView_state_dragged = 6523;
        @DimenAnnotation
        public static final int MaterialCardView_strokeColor = 6524;
        @DimenAnnotation
        public static final int MaterialCardView_strokeWidth = 6525;
        @DimenAnnotation
        public static final int MaterialCheckBox_buttonTint = 6526;
        @DimenAnnotation
        public static final int MaterialCheckBox_useMaterialThemeColors = 6527;
        @DimenAnnotation
        public static final int MaterialComponentsTheme_bottomSheetDialogTheme = 6528;
        @DimenAnnotation
        public static final int MaterialComponentsTheme_bottomSheetStyle = 6529;
        @DimenAnnotation
        public static final int MaterialComponentsTheme_chipGroupStyle = 6530;
        @DimenAnnotation
        public static final int MaterialComponentsTheme_chipStandaloneStyle = 6531;
        @DimenAnnotation
        public static final int MaterialComponentsTheme_chipStyle = 6532;
        @DimenAnnotation
        public static final int MaterialComponentsTheme_colorAccent = 6533;
        @DimenAnnotation
        public static final int MaterialComponentsTheme_colorBackgroundFloating = 6534;
        @DimenAnnotation
        public static final int MaterialComponentsTheme_colorPrimary = 6535;
        @DimenAnnotation
        public static final int MaterialComponentsTheme_colorPrimaryDark = 6536;
        @DimenAnnotation
        public static final int MaterialComponentsTheme_colorSecondary = 6537;
        @DimenAnnotation
        public static final int MaterialComponentsTheme_editTextStyle = 6538;
        @DimenAnnotation
        public static final int MaterialComponentsTheme_floatingActionButtonStyle = 6539;
        @DimenAnnotation
        public static final int MaterialComponentsTheme_materialButtonStyle = 6540;
        @DimenAnnotation
        public static final int MaterialComponentsTheme_materialCardViewStyle = 6541;
        @DimenAnnotation
        public static final int MaterialComponentsTheme_navigationViewStyle = 6542;
        @DimenAnnotation
        public static final int MaterialComponentsTheme_scrimBackground = 6543;
        @DimenAnnotation
        public static final int MaterialComponentsTheme_snackbarButtonStyle = 6544;
        @DimenAnnotation
        public static final int MaterialComponentsTheme_tabStyle = 6545;
        @DimenAnnotation
        public static final int MaterialComponentsTheme_textAppearanceBody1 = 6546;
        @DimenAnnotation
        public static final int MaterialComponentsTheme_textAppearanceBody2 = 6547;
        @DimenAnnotation
        public static final int MaterialComponentsTheme_textAppearanceButton = 6548;
        @DimenAnnotation
        public static final int MaterialComponentsTheme_textAppearanceCaption = 6549;
        @DimenAnnotation
        public static final int MaterialComponentsTheme_textAppearanceHeadline1 = 6550;
        @DimenAnnotation
        public static final int MaterialComponentsTheme_textAppearanceHeadline2 = 6551;
        @DimenAnnotation
        public static final int MaterialComponentsTheme_textAppearanceHeadline3 = 6552;
        @DimenAnnotation
        public static final int MaterialComponentsTheme_textAppearanceHeadline4 = 6553;
        @DimenAnnotation
        public static final int MaterialComponentsTheme_textAppearanceHeadline5 = 6554;
        @DimenAnnotation
        public static final int MaterialComponentsTheme_textAppearanceHeadline6 = 6555;
        @DimenAnnotation
        public static final int MaterialComponentsTheme_textAppearanceOverline = 6556;
        @DimenAnnotation
        public static final int MaterialComponentsTheme_textAppearanceSubtitle1 = 6557;
        @DimenAnnotation
        public static final int MaterialComponentsTheme_textAppearanceSubtitle2 = 6558;
        @DimenAnnotation
        public static final int MaterialComponentsTheme_textInputStyle = 6559;
        @DimenAnnotation
        public static final int MaterialRadioButton_buttonTint = 6560;
        @DimenAnnotation
        public static final int MaterialRadioButton_useMaterialThemeColors = 6561;
        @DimenAnnotation
        public static final int MaterialShape_shapeAppearance = 6562;
        @DimenAnnotation
        public static final int MaterialShape_shapeAppearanceOverlay = 6563;
        @DimenAnnotation
        public static final int MaterialTextAppearance_android_letterSpacing = 6564;
        @DimenAnnotation
        public static final int MaterialTextAppearance_android_lineHeight = 6565;
        @DimenAnnotation
        public static final int MaterialTextAppearance_lineHeight = 6566;
        @DimenAnnotation
        public static final int MaterialTextView_android_lineHeight = 6567;
        @DimenAnnotation
        public static final int MaterialTextView_android_textAppearance = 6568;
        @DimenAnnotation
        public static final int MaterialTextView_lineHeight = 6569;
        @DimenAnnotation
        public static final int MaterialTimePicker_clockIcon = 6570;
        @DimenAnnotation
        public static final int MaterialTimePicker_keyboardIcon = 6571;
        @DimenAnnotation
        public static final int MaterialToolbar_navigationIconTint = 6572;
        @DimenAnnotation
        public static final int MaterialToolbar_subtitleCentered = 6573;
        @DimenAnnotation
        public static final int MaterialToolbar_titleCentered = 6574;
        @DimenAnnotation
        public static final int MenuGroup_android_checkableBehavior = 6575;
        @DimenAnnotation
        public static final int MenuGroup_android_enabled = 6576;
        @DimenAnnotation
        public static final int MenuGroup_android_id = 6577;
        @DimenAnnotation
        public static final int MenuGroup_android_menuCategory = 6578;
        @DimenAnnotation
        public static final int MenuGroup_android_orderInCategory = 6579;
        @DimenAnnotation
        public static final int MenuGroup_android_visible = 6580;
        /**
         * The MenuItem_ group covers 6581 to 6603, which is 23 fields, the longest group in this
         * class.
         */
        @DimenAnnotation
        public static final int MenuItem_actionLayout = 6581;
        @DimenAnnotation
        public static final int MenuItem_actionProviderClass = 6582;
        @DimenAnnotation
        public static final int MenuItem_actionViewClass = 6583;
        @DimenAnnotation
        public static final int MenuItem_alphabeticModifiers = 6584;
        @DimenAnnotation
        public static final int MenuItem_android_alphabeticShortcut = 6585;
        @DimenAnnotation
        public static final int MenuItem_android_checkable = 6586;
        @DimenAnnotation
        public static final int MenuItem_android_checked = 6587;
        @DimenAnnotation
        public static final int MenuItem_android_enabled = 6588;
        @DimenAnnotation
        public static final int MenuItem_android_icon = 6589;
        @DimenAnnotation
        public static final int MenuItem_android_id = 6590;
        @DimenAnnotation
        public static final int MenuItem_android_menuCategory = 6591;
        @DimenAnnotation
        public static final int MenuItem_android_numericShortcut = 6592;
        @DimenAnnotation
        public static final int MenuItem_android_onClick = 6593;
        @DimenAnnotation
        public static final int MenuItem_android_orderInCategory = 6594;
        @DimenAnnotation
        public static final int MenuItem_android_title = 6595;
        @DimenAnnotation
        public static final int MenuItem_android_titleCondensed = 6596;
        @DimenAnnotation
        public static final int MenuItem_android_visible = 6597;
        @DimenAnnotation
        public static final int MenuItem_contentDescription = 6598;
        @DimenAnnotation
        public static final int MenuItem_iconTint = 6599;
        @DimenAnnotation
        public static final int MenuItem_iconTintMode = 6600;
        @DimenAnnotation
        public static final int MenuItem_numericModifiers = 6601;
        @DimenAnnotation
        public static final int MenuItem_showAsAction = 6602;
        @DimenAnnotation
        public static final int MenuItem_tooltipText = 6603;
        @DimenAnnotation
        public static final int MenuView_android_headerBackground = 6604;
        @DimenAnnotation
        public static final int MenuView_android_horizontalDivider = 6605;
        @DimenAnnotation
        public static final int MenuView_android_itemBackground = 6606;
        @DimenAnnotation
        public static final int MenuView_android_itemIconDisabledAlpha = 6607;
        @DimenAnnotation
        public static final int MenuView_android_itemTextAppearance = 6608;
        @DimenAnnotation
        public static final int MenuView_android_verticalDivider = 6609;
        @DimenAnnotation
        public static final int MenuView_android_windowAnimationStyle = 6610;
        @DimenAnnotation
        public static final int MenuView_preserveIconSpacing = 6611;
        @DimenAnnotation
        public static final int MenuView_subMenuArrow = 6612;
        @DimenAnnotation
        public static final int MockView_mock_diagonalsColor = 6613;
        @DimenAnnotation
        public static final int MockView_mock_label = 6614;
        @DimenAnnotation
        public static final int MockView_mock_labelBackgroundColor = 6615;
        @DimenAnnotation
        public static final int MockView_mock_labelColor = 6616;
        @DimenAnnotation
        public static final int MockView_mock_showDiagonals = 6617;
        @DimenAnnotation
        public static final int MockView_mock_showLabel = 6618;
        @DimenAnnotation
        public static final int Motion_animate_relativeTo = 6619;
        @DimenAnnotation
        public static final int Motion_drawPath = 6620;
        @DimenAnnotation
        public static final int Motion_motionPathRotate = 6621;
        @DimenAnnotation
        public static final int Motion_motionStagger = 6622;
        @DimenAnnotation
        public static final int Motion_pathMotionArc = 6623;
        @DimenAnnotation
        public static final int Motion_transitionEasing = 6624;
        @DimenAnnotation
        public static final int MotionHelper_onHide = 6625;
        @DimenAnnotation
        public static final int MotionHelper_onShow = 6626;
        @DimenAnnotation
        public static final int MotionLayout_applyMotionScene = 6627;
        @DimenAnnotation
        public static final int MotionLayout_currentState = 6628;
        @DimenAnnotation
        public static final int MotionLayout_layoutDescription = 6629;
        @DimenAnnotation
        public static final int MotionLayout_motionDebug = 6630;
        @DimenAnnotation
        public static final int MotionLayout_motionProgress = 6631;
        @DimenAnnotation
        public static final int MotionLayout_showPaths = 6632;
        @DimenAnnotation
        public static final int MotionScene_defaultDuration = 6633;
        @DimenAnnotation
        public static final int MotionScene_layoutDuringTransition = 6634;
        @DimenAnnotation
        public static final int MotionTelltales_telltales_tailColor = 6635;
        @DimenAnnotation
        public static final int MotionTelltales_telltales_tailScale = 6636;
        @DimenAnnotation
        public static final int MotionTelltales_telltales_velocityMode = 6637;
        @DimenAnnotation
        public static final int MsgView_mv_backgroundColor = 6638;
        @DimenAnnotation
        public static final int MsgView_mv_cornerRadius = 6639;
        @DimenAnnotation
        public static final int MsgView_mv_isRadiusHalfHeight = 6640;
        @DimenAnnotation
        public static final int MsgView_mv_isWidthHeightEqual = 6641;
        @DimenAnnotation
        public static final int MsgView_mv_strokeColor = 6642;
        @DimenAnnotation
        public static final int MsgView_mv_strokeWidth = 6643;
        @DimenAnnotation
        public static final int MultiClassVideoView_show_close = 6644;
        @DimenAnnotation
        public static final int MultiClassVideoView_show_open_camera = 6645;
        @DimenAnnotation
        public static final int MultiClassVideoView_show_star = 6646;
        @DimenAnnotation
        public static final int MyTextView_bottomCornerPadding = 6647;
        @DimenAnnotation
        public static final int MyTextView_bottomLeftCornerDrawable = 6648;
        @DimenAnnotation
        public static final int MyTextView_bottomRightCornerDrawable = 6649;
        @DimenAnnotation
        public static final int MyTextView_cornerHeight = 6650;
        @DimenAnnotation
        public static final int MyTextView_cornerWidth = 6651;
        @DimenAnnotation
        public static final int MyTextView_leftCornerPadding = 6652;
        @DimenAnnotation
        public static final int MyTextView_rightCornerPadding = 6653;
        @DimenAnnotation
        public static final int MyTextView_topCornerPadding = 6654;
        @DimenAnnotation
        public static final int MyTextView_topLeftCornerDrawable = 6655;
        @DimenAnnotation
        public static final int MyTextView_topRightCornerDrawable = 6656;
        @DimenAnnotation
        public static final int MyTextView_useDrawableSize = 6657;
        @DimenAnnotation
        public static final int NavigationBarView_backgroundTint = 6658;
        @DimenAnnotation
        public static final int NavigationBarView_elevation = 6659;
        @DimenAnnotation
        public static final int NavigationBarView_itemBackground = 6660;
        @DimenAnnotation
        public static final int NavigationBarView_itemIconSize = 6661;
        @DimenAnnotation
        public static final int NavigationBarView_itemIconTint = 6662;
        @DimenAnnotation
        public static final int NavigationBarView_itemRippleColor = 6663;
        @DimenAnnotation
        public static final int NavigationBarView_itemTextAppearanceActive = 6664;
        @DimenAnnotation
        public static final int NavigationBarView_itemTextAppearanceInactive = 6665;
        @DimenAnnotation
        public static final int NavigationBarView_itemTextColor = 6666;
        @DimenAnnotation
        public static final int NavigationBarView_labelVisibilityMode = 6667;
        @DimenAnnotation
        public static final int NavigationBarView_menu = 6668;
        @DimenAnnotation
        public static final int NavigationRailView_headerLayout = 6669;
        @DimenAnnotation
        public static final int NavigationRailView_menuGravity = 6670;
        @DimenAnnotation
        public static final int NavigationView_android_background = 6671;
        @DimenAnnotation
        public static final int NavigationView_android_fitsSystemWindows = 6672;
        @DimenAnnotation
        public static final int NavigationView_android_maxWidth = 6673;
        @DimenAnnotation
        public static final int NavigationView_elevation = 6674;
        @DimenAnnotation
        public static final int NavigationView_headerLayout = 6675;
        @DimenAnnotation
        public static final int NavigationView_itemBackground = 6676;
        @DimenAnnotation
        public static final int NavigationView_itemHorizontalPadding = 6677;
        @DimenAnnotation
        public static final int NavigationView_itemIconPadding = 6678;
        @DimenAnnotation
        public static final int NavigationView_itemIconSize = 6679;
        @DimenAnnotation
        public static final int NavigationView_itemIconTint = 6680;
        @DimenAnnotation
        public static final int NavigationView_itemMaxLines = 6681;
        @DimenAnnotation
        public static final int NavigationView_itemShapeAppearance = 6682;
        @DimenAnnotation
        public static final int NavigationView_itemShapeAppearanceOverlay = 6683;
        @DimenAnnotation
        public static final int NavigationView_itemShapeFillColor = 6684;
        @DimenAnnotation
        public static final int NavigationView_itemShapeInsetBottom = 6685;
        @DimenAnnotation
        public static final int NavigationView_itemShapeInsetEnd = 6686;
        @DimenAnnotation
        public static final int NavigationView_itemShapeInsetStart = 6687;
        @DimenAnnotation
        public static final int NavigationView_itemShapeInsetTop = 6688;
        @DimenAnnotation
        public static final int NavigationView_itemTextAppearance = 6689;
        @DimenAnnotation
        public static final int NavigationView_itemTextColor = 6690;
        @DimenAnnotation
        public static final int NavigationView_menu = 6691;
        @DimenAnnotation
        public static final int NavigationView_shapeAppearance = 6692;
        @DimenAnnotation
        public static final int NavigationView_shapeAppearanceOverlay = 6693;
        @DimenAnnotation
        public static final int OnClick_clickAction = 6694;
        @DimenAnnotation
        public static final int OnClick_targetId = 6695;
        @DimenAnnotation
        public static final int OnSwipe_dragDirection = 6696;
        @DimenAnnotation
        public static final int OnSwipe_dragScale = 6697;
        @DimenAnnotation
        public static final int OnSwipe_dragThreshold = 6698;
        @DimenAnnotation
        public static final int OnSwipe_limitBoundsTo = 6699;
        @DimenAnnotation
        public static final int OnSwipe_maxAcceleration = 6700;
        @DimenAnnotation
        public static final int OnSwipe_maxVelocity = 6701;
        @DimenAnnotation
        public static final int OnSwipe_moveWhenScrollAtTop = 6702;
        @DimenAnnotation
        public static final int OnSwipe_nestedScrollFlags = 6703;
        @DimenAnnotation
        public static final int OnSwipe_onTouchUp = 6704;
        @DimenAnnotation
        public static final int OnSwipe_touchAnchorId = 6705;
        @DimenAnnotation
        public static final int OnSwipe_touchAnchorSide = 6706;
        @DimenAnnotation
        public static final int OnSwipe_touchRegionId = 6707;
        @DimenAnnotation
        public static final int PageIndicatorView_piv_animationDuration = 6708;
        @DimenAnnotation
        public static final int PageIndicatorView_piv_animationType = 6709;
        @DimenAnnotation
        public static final int PageIndicatorView_piv_autoVisibility = 6710;
        @DimenAnnotation
        public static final int PageIndicatorView_piv_count = 6711;
        @DimenAnnotation
        public static final int PageIndicatorView_piv_dynamicCount = 6712;
        @DimenAnnotation
        public static final int PageIndicatorView_piv_interactiveAnimation = 6713;
        @DimenAnnotation
        public static final int PageIndicatorView_piv_orientation = 6714;
        @DimenAnnotation
        public static final int PageIndicatorView_piv_padding = 6715;
        @DimenAnnotation
        public static final int PageIndicatorView_piv_radius = 6716;
        @DimenAnnotation
        public static final int PageIndicatorView_piv_rtl_mode = 6717;
        @DimenAnnotation
        public static final int PageIndicatorView_piv_scaleFactor = 6718;
        @DimenAnnotation
        public static final int PageIndicatorView_piv_select = 6719;
        @DimenAnnotation
        public static final int PageIndicatorView_piv_selectedColor = 6720;
        @DimenAnnotation
        public static final int PageIndicatorView_piv_strokeWidth = 6721;
        @DimenAnnotation
        public static final int PageIndicatorView_piv_unselectedColor = 6722;
        @DimenAnnotation
        public static final int PageIndicatorView_piv_viewPager = 6723;
        @DimenAnnotation
        public static final int PdfViewSlider_thumb_src = 6724;
        @DimenAnnotation
        public static final int PlayerControlView_ad_marker_color = 6725;
        @DimenAnnotation
        public static final int PlayerControlView_ad_marker_width = 6726;
        @DimenAnnotation
        public static final int PlayerControlView_bar_gravity = 6727;
        @DimenAnnotation
        public static final int PlayerControlView_bar_height = 6728;
        @DimenAnnotation
        public static final int PlayerControlView_buffered_color = 6729;
        @DimenAnnotation
        public static final int PlayerControlView_controller_layout_id = 6730;
        /**
         * This field holds the highest value in the class, 6731. Any field added after it takes a
         * new literal that is not computed from this one.
         */
        @DimenAnnotation
        public static final int PlayerControlView_played_ad_marker_color = 6731;

        /**
         * Holds int constants only, grouped in one nested class. Every field is public static final with a
         * literal value, so each is a compile-time constant. Java copies such values into any class that
         * reads them when that class is compiled. A value changed here therefore reaches a caller only
         * after the caller is compiled again; an old build keeps the old number.
         */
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
        /**
         * R2 holds only static final int fields set from literals, so each is a compile-time constant.
         * javac copies the value into every class that reads it, so a changed value here reaches
         * already-compiled callers only after they are rebuilt. Being constants, they can also serve as
         * switch case labels and annotation element values.
         */
        @DimenAnnotation
        public static final int StyledPlayerControlView_show_previous_button = 0x1b64;
        @DimenAnnotation
        public static final int StyledPlayerControlView_show_rewind_button = 0x1b65;
        @DimenAnnotation
        public static final int StyledPlayerControlView_show_shuffle_button = 0x1b66;
        @DimenAnnotation
        public static final int StyledPlayerControlView_show_subtitle_button = 0x1b67;
        @DimenAnnotation
        public static final int StyledPlayerControlView_show_timeout = 0x1b68;
        @DimenAnnotation
        public static final int StyledPlayerControlView_show_vr_button = 0x1b69;
        @DimenAnnotation
        public static final int StyledPlayerControlView_time_bar_min_update_interval = 0x1b6a;
        @DimenAnnotation
        public static final int StyledPlayerControlView_touch_target_height = 0x1b6b;
        @DimenAnnotation
        public static final int StyledPlayerControlView_unplayed_color = 0x1b6c;
        /**
         * The StyledPlayerView entries reuse suffixes from StyledPlayerControlView but get
         * different values. For example, show_timeout is 0x1b68 in the first group and 0x1b86
         * here. Swapping one for the other still compiles yet yields a different number.
         */
        @DimenAnnotation
        public static final int StyledPlayerView_ad_marker_color = 0x1b6d;
        @DimenAnnotation
        public static final int StyledPlayerView_ad_marker_width = 0x1b6e;
        @DimenAnnotation
        public static final int StyledPlayerView_animation_enabled = 0x1b6f;
        @DimenAnnotation
        public static final int StyledPlayerView_auto_show = 0x1b70;
        @DimenAnnotation
        public static final int StyledPlayerView_bar_gravity = 0x1b71;
        @DimenAnnotation
        public static final int StyledPlayerView_bar_height = 0x1b72;
        @DimenAnnotation
        public static final int StyledPlayerView_buffered_color = 0x1b73;
        @DimenAnnotation
        public static final int StyledPlayerView_controller_layout_id = 0x1b74;
        @DimenAnnotation
        public static final int StyledPlayerView_default_artwork = 0x1b75;
        @DimenAnnotation
        public static final int StyledPlayerView_hide_during_ads = 0x1b76;
        @DimenAnnotation
        public static final int StyledPlayerView_hide_on_touch = 0x1b77;
        @DimenAnnotation
        public static final int StyledPlayerView_keep_content_on_player_reset = 0x1b78;
        @DimenAnnotation
        public static final int StyledPlayerView_played_ad_marker_color = 0x1b79;
        @DimenAnnotation
        public static final int StyledPlayerView_played_color = 0x1b7a;
        @DimenAnnotation
        public static final int StyledPlayerView_player_layout_id = 0x1b7b;
        @DimenAnnotation
        public static final int StyledPlayerView_repeat_toggle_modes = 0x1b7c;
        @DimenAnnotation
        public static final int StyledPlayerView_resize_mode = 0x1b7d;
        @DimenAnnotation
        public static final int StyledPlayerView_scrubber_color = 0x1b7e;
        @DimenAnnotation
        public static final int StyledPlayerView_scrubber_disabled_size = 0x1b7f;
        @DimenAnnotation
        public static final int StyledPlayerView_scrubber_dragged_size = 0x1b80;
        @DimenAnnotation
        public static final int StyledPlayerView_scrubber_drawable = 0x1b81;
        @DimenAnnotation
        public static final int StyledPlayerView_scrubber_enabled_size = 0x1b82;
        @DimenAnnotation
        public static final int StyledPlayerView_show_buffering = 0x1b83;
        @DimenAnnotation
        public static final int StyledPlayerView_show_shuffle_button = 0x1b84;
        @DimenAnnotation
        public static final int StyledPlayerView_show_subtitle_button = 0x1b85;
        @DimenAnnotation
        public static final int StyledPlayerView_show_timeout = 0x1b86;
        @DimenAnnotation
        public static final int StyledPlayerView_show_vr_button = 0x1b87;
        @DimenAnnotation
        public static final int StyledPlayerView_shutter_background_color = 0x1b88;
        @DimenAnnotation
        public static final int StyledPlayerView_surface_type = 0x1b89;
        @DimenAnnotation
        public static final int StyledPlayerView_time_bar_min_update_interval = 0x1b8a;
        @DimenAnnotation
        public static final int StyledPlayerView_touch_target_height = 0x1b8b;
        @DimenAnnotation
        public static final int StyledPlayerView_unplayed_color = 0x1b8c;
        @DimenAnnotation
        public static final int StyledPlayerView_use_artwork = 0x1b8d;
        @DimenAnnotation
        public static final int StyledPlayerView_use_controller = 0x1b8e;
        /**
         * SwitchButton has only two entries, 0x1b8f and 0x1b90.
         */
        @DimenAnnotation
        public static final int SwitchButton_bmHeight = 0x1b8f;
        @DimenAnnotation
        public static final int SwitchButton_bmWidth = 0x1b90;
        /**
         * SwitchCompat starts at 0x1b91, one past SwitchButton_bmWidth at 0x1b90, so the boundary
         * between the two groups leaves no unused value.
         */
        @DimenAnnotation
        public static final int SwitchCompat_android_textOff = 0x1b91;
        @DimenAnnotation
        public static final int SwitchCompat_android_textOn = 0x1b92;
        @DimenAnnotation
        public static final int SwitchCompat_android_thumb = 0x1b93;
        @DimenAnnotation
        public static final int SwitchCompat_showText = 0x1b94;
        @DimenAnnotation
        public static final int SwitchCompat_splitTrack = 0x1b95;
        @DimenAnnotation
        public static final int SwitchCompat_switchMinWidth = 0x1b96;
        @DimenAnnotation
        public static final int SwitchCompat_switchPadding = 0x1b97;
        @DimenAnnotation
        public static final int SwitchCompat_switchTextAppearance = 0x1b98;
        @DimenAnnotation
        public static final int SwitchCompat_thumbTextPadding = 0x1b99;
        @DimenAnnotation
        public static final int SwitchCompat_thumbTint = 0x1b9a;
        @DimenAnnotation
        public static final int SwitchCompat_thumbTintMode = 0x1b9b;
        @DimenAnnotation
        public static final int SwitchCompat_track = 0x1b9c;
        @DimenAnnotation
        public static final int SwitchCompat_trackTint = 0x1b9d;
        @DimenAnnotation
        public static final int SwitchCompat_trackTintMode = 0x1b9e;
        /**
         * SwitchMaterial has a single entry, 0x1b9f, sitting between SwitchCompat (ending at
         * 0x1b9e) and SwitchView (starting at 0x1ba0).
         */
        @DimenAnnotation
        public static final int SwitchMaterial_useMaterialThemeColors = 0x1b9f;
        /**
         * The four SwitchView entries run from 0x1ba0 to 0x1ba3. They are separate from the
         * SwitchCompat and SwitchButton entries even where the concepts look alike.
         */
        @DimenAnnotation
        public static final int SwitchView_hasShadow = 0x1ba0;
        @DimenAnnotation
        public static final int SwitchView_isOpened = 0x1ba1;
        @DimenAnnotation
        public static final int SwitchView_primaryColor = 0x1ba2;
        @DimenAnnotation
        public static final int SwitchView_primaryColorDark = 0x1ba3;
        /**
         * The three TabItem entries, 0x1ba4 to 0x1ba6, are all android_-prefixed and come just
         * before the TabLayout range.
         */
        @DimenAnnotation
        public static final int TabItem_android_icon = 0x1ba4;
        @DimenAnnotation
        public static final int TabItem_android_layout = 0x1ba5;
        @DimenAnnotation
        public static final int TabItem_android_text = 0x1ba6;
        /**
         * TabLayout runs from 0x1ba7 through 0x1bc0, giving 26 constants with no gap.
         */
        @DimenAnnotation
        public static final int TabLayout_tabBackground = 0x1ba7;
        @DimenAnnotation
        public static final int TabLayout_tabContentStart = 0x1ba8;
        @DimenAnnotation
        public static final int TabLayout_tabGravity = 0x1ba9;
        @DimenAnnotation
        public static final int TabLayout_tabIconTint = 0x1baa;
        @DimenAnnotation
        public static final int TabLayout_tabIconTintMode = 0x1bab;
        @DimenAnnotation
        public static final int TabLayout_tabIndicator = 0x1bac;
        @DimenAnnotation
        public static final int TabLayout_tabIndicatorAnimationDuration = 0x1bad;
        @DimenAnnotation
        public static final int TabLayout_tabIndicatorAnimationMode = 0x1bae;
        @DimenAnnotation
        public static final int TabLayout_tabIndicatorColor = 0x1baf;
        @DimenAnnotation
        public static final int TabLayout_tabIndicatorFullWidth = 0x1bb0;
        @DimenAnnotation
        public static final int TabLayout_tabIndicatorGravity = 0x1bb1;
        @DimenAnnotation
        public static final int TabLayout_tabIndicatorHeight = 0x1bb2;
        @DimenAnnotation
        public static final int TabLayout_tabInlineLabel = 0x1bb3;
        @DimenAnnotation
        public static final int TabLayout_tabMaxWidth = 0x1bb4;
        @DimenAnnotation
        public static final int TabLayout_tabMinWidth = 0x1bb5;
        @DimenAnnotation
        public static final int TabLayout_tabMode = 0x1bb6;
        @DimenAnnotation
        public static final int TabLayout_tabPadding = 0x1bb7;
        @DimenAnnotation
        public static final int TabLayout_tabPaddingBottom = 0x1bb8;
        @DimenAnnotation
        public static final int TabLayout_tabPaddingEnd = 0x1bb9;
        @DimenAnnotation
        public static final int TabLayout_tabPaddingStart = 0x1bba;
        @DimenAnnotation
        public static final int TabLayout_tabPaddingTop = 0x1bbb;
        @DimenAnnotation
        public static final int TabLayout_tabRippleColor = 0x1bbc;
        @DimenAnnotation
        public static final int TabLayout_tabSelectedTextColor = 0x1bbd;
        @DimenAnnotation
        public static final int TabLayout_tabTextAppearance = 0x1bbe;
        @DimenAnnotation
        public static final int TabLayout_tabTextColor = 0x1bbf;
        @DimenAnnotation
        public static final int TabLayout_tabUnboundedRipple = 0x1bc0;
        /**
         * TagFlowLayout has three entries, 0x1bc1 through 0x1bc3, and its gravity entry is
         * distinct from StyledPlayerView_bar_gravity (0x1b71) despite the shared word.
         */
        @DimenAnnotation
        public static final int TagFlowLayout_auto_select_effect = 0x1bc1;
        @DimenAnnotation
        public static final int TagFlowLayout_gravity = 0x1bc2;
        @DimenAnnotation
        public static final int TagFlowLayout_max_select = 0x1bc3;
        @DimenAnnotation
        public static final int TextAppearance_android_fontFamily = 0x1bc4;
        @DimenAnnotation
        public static final int TextAppearance_android_shadowColor = 0x1bc5;
        @DimenAnnotation
        public static final int TextAppearance_android_shadowDx = 0x1bc6;
        @DimenAnnotation
        public static final int TextAppearance_android_shadowDy = 0x1bc7;
        @DimenAnnotation
        public static final int TextAppearance_android_shadowRadius = 0x1bc8;
        @DimenAnnotation
        public static final int TextAppearance_android_textColor = 0x1bc9;
        @DimenAnnotation
        public static final int TextAppearance_android_textColorHint = 0x1bca;
        @DimenAnnotation
        public static final int TextAppearance_android_textColorLink = 0x1bcb;
        @DimenAnnotation
        public static final int TextAppearance_android_textFontWeight = 0x1bcc;
        @DimenAnnotation
        public static final int TextAppearance_android_textSize = 0x1bcd;
        @DimenAnnotation
        public static final int TextAppearance_android_textStyle = 0x1bce;
        @DimenAnnotation
        public static final int TextAppearance_android_typeface = 0x1bcf;
        /**
         * TextAppearance_fontFamily (0x1bd0) and TextAppearance_android_fontFamily (0x1bc4) are
         * separate constants with different values. The android_ part belongs to the name, so the
         * two are not interchangeable.
         */
        @DimenAnnotation
        public static final int TextAppearance_fontFamily = 0x1bd0;
        @DimenAnnotation
        public static final int TextAppearance_fontVariationSettings = 0x1bd1;
        @DimenAnnotation
        public static final int TextAppearance_textAllCaps = 0x1bd2;
        @DimenAnnotation
        public static final int TextAppearance_textLocale = 0x1bd3;
        /**
         * TextInputEditText has a single entry, 0x1bd4, which sits between the last TextAppearance
         * value (0x1bd3) and the first TextInputLayout value (0x1bd5).
         */
        @DimenAnnotation
        public static final int TextInputEditText_textInputLayoutFocusedRectEnabled = 0x1bd4;
        /**
         * TextInputLayout is the second-largest group here, running from 0x1bd5 through 0x1c15.
         * Since 0x1c15 - 0x1bd5 = 0x40 = 64, that gives 65 constants.
         */
        @DimenAnnotation
        public static final int TextInputLayout_android_enabled = 0x1bd5;
        @DimenAnnotation
        public static final int TextInputLayout_android_hint = 0x1bd6;
        @DimenAnnotation
        public static final int TextInputLayout_android_maxWidth = 0x1bd7;
        @DimenAnnotation
        public static final int TextInputLayout_android_minWidth = 0x1bd8;
        @DimenAnnotation
        public static final int TextInputLayout_android_textColorHint = 0x1bd9;
        @DimenAnnotation
        public static final int TextInputLayout_boxBackgroundColor = 0x1bda;
        @DimenAnnotation
        public static final int TextInputLayout_boxBackgroundMode = 0x1bdb;
        @DimenAnnotation
        public static final int TextInputLayout_boxCollapsedPaddingTop = 0x1bdc;
        @DimenAnnotation
        public static final int TextInputLayout_boxCornerRadiusBottomEnd = 0x1bdd;
        @DimenAnnotation
        public static final int TextInputLayout_boxCornerRadiusBottomStart = 0x1bde;
        @DimenAnnotation
        public static final int TextInputLayout_boxCornerRadiusTopEnd = 0x1bdf;
        @DimenAnnotation
        public static final int TextInputLayout_boxCornerRadiusTopStart = 0x1be0;
        @DimenAnnotation
        public static final int TextInputLayout_boxStrokeColor = 0x1be1;
        @DimenAnnotation
        public static final int TextInputLayout_boxStrokeErrorColor = 0x1be2;
        @DimenAnnotation
        public static final int TextInputLayout_boxStrokeWidth = 0x1be3;
        @DimenAnnotation
        public static final int TextInputLayout_boxStrokeWidthFocused = 0x1be4;
        @DimenAnnotation
        public static final int TextInputLayout_counterEnabled = 0x1be5;
        @DimenAnnotation
        public static final int TextInputLayout_counterMaxLength = 0x1be6;
        @DimenAnnotation
        public static final int TextInputLayout_counterOverflowTextAppearance = 0x1be7;
        @DimenAnnotation
        public static final int TextInputLayout_counterOverflowTextColor = 0x1be8;
        @DimenAnnotation
        public static final int TextInputLayout_counterTextAppearance = 0x1be9;
        @DimenAnnotation
        public static final int TextInputLayout_counterTextColor = 0x1bea;
        @DimenAnnotation
        public static final int TextInputLayout_endIconCheckable = 0x1beb;
        @DimenAnnotation
        public static final int TextInputLayout_endIconContentDescription = 0x1bec;
        @DimenAnnotation
        public static final int TextInputLayout_endIconDrawable = 0x1bed;
        @DimenAnnotation
        public static final int TextInputLayout_endIconMode = 0x1bee;
        @DimenAnnotation
        public static final int TextInputLayout_endIconTint = 0x1bef;
        @DimenAnnotation
        public static final int TextInputLayout_endIconTintMode = 0x1bf0;
        @DimenAnnotation
        public static final int TextInputLayout_errorContentDescription = 0x1bf1;
        @DimenAnnotation
        public static final int TextInputLayout_errorEnabled = 0x1bf2;
        @DimenAnnotation
        public static final int TextInputLayout_errorIconDrawable = 0x1bf3;
        @DimenAnnotation
        public static final int TextInputLayout_errorIconTint = 0x1bf4;
        @DimenAnnotation
        public static final int TextInputLayout_errorIconTintMode = 0x1bf5;
        @DimenAnnotation
        public static final int TextInputLayout_errorTextAppearance = 0x1bf6;
        @DimenAnnotation
        public static final int TextInputLayout_errorTextColor = 0x1bf7;
        @DimenAnnotation
        public static final int TextInputLayout_expandedHintEnabled = 0x1bf8;
        @DimenAnnotation
        public static final int TextInputLayout_helperText = 0x1bf9;
        @DimenAnnotation
        public static final int TextInputLayout_helperTextEnabled = 0x1bfa;
        @DimenAnnotation
        public static final int TextInputLayout_helperTextTextAppearance = 0x1bfb;
        @DimenAnnotation
        public static final int TextInputLayout_helperTextTextColor = 0x1bfc;
        @DimenAnnotation
        public static final int TextInputLayout_hintAnimationEnabled = 0x1bfd;
        @DimenAnnotation
        public static final int TextInputLayout_hintEnabled = 0x1bfe;
        @DimenAnnotation
        public static final int TextInputLayout_hintTextAppearance = 0x1bff;
        /**
         * The sequence continues across the hex carry: 0x1bff + 1 = 0x1c00, so this entry directly
         * follows TextInputLayout_hintTextAppearance.
         */
        @DimenAnnotation
        public static final int TextInputLayout_hintTextColor = 0x1c00;
        @DimenAnnotation
        public static final int TextInputLayout_passwordToggleContentDescription = 0x1c01;
        @DimenAnnotation
        public static final int TextInputLayout_passwordToggleDrawable = 0x1c02;
        @DimenAnnotation
        public static final int TextInputLayout_passwordToggleEnabled = 0x1c03;
        @DimenAnnotation
        public static final int TextInputLayout_passwordToggleTint = 0x1c04;
        @DimenAnnotation
        public static final int TextInputLayout_passwordToggleTintMode = 0x1c05;
        @DimenAnnotation
        public static final int TextInputLayout_placeholderText = 0x1c06;
        @DimenAnnotation
        public static final int TextInputLayout_placeholderTextAppearance = 0x1c07;
        @DimenAnnotation
        public static final int TextInputLayout_placeholderTextColor = 0x1c08;
        @DimenAnnotation
        public static final int TextInputLayout_prefixText = 0x1c09;
        @DimenAnnotation
        public static final int TextInputLayout_prefixTextAppearance = 0x1c0a;
        @DimenAnnotation
        public static final int TextInputLayout_prefixTextColor = 0x1c0b;
        @DimenAnnotation
        public static final int TextInputLayout_shapeAppearance = 0x1c0c;
        @DimenAnnotation
        public static final int TextInputLayout_shapeAppearanceOverlay = 0x1c0d;
        @DimenAnnotation
        public static final int TextInputLayout_startIconCheckable = 0x1c0e;
        @DimenAnnotation
        public static final int TextInputLayout_startIconContentDescription = 0x1c0f;
        @DimenAnnotation
        public static final int TextInputLayout_startIconDrawable = 0x1c10;
        @DimenAnnotation
        public static final int TextInputLayout_startIconTint = 0x1c11;
        @DimenAnnotation
        public static final int TextInputLayout_startIconTintMode = 0x1c12;
        @DimenAnnotation
        public static final int TextInputLayout_suffixText = 0x1c13;
        @DimenAnnotation
        public static final int TextInputLayout_suffixTextAppearance = 0x1c14;
        @DimenAnnotation
        public static final int TextInputLayout_suffixTextColor = 0x1c15;
        /**
         * Theme is the largest group, running from 0x1c16 through 0x1c7b. Since 0x1c7b - 0x1c16 =
         * 0x65 = 101, that gives 102 constants. Unlike some other groups, the android_-prefixed
         * names here sit among the rest rather than at the start.
         */
        @DimenAnnotation
        public static final int Theme_actionBarDivider = 0x1c16;
        @DimenAnnotation
        public static final int Theme_actionBarItemBackground = 0x1c17;
        @DimenAnnotation
        public static final int Theme_actionBarPopupTheme = 0x1c18;
        @DimenAnnotation
        public static final int Theme_actionBarSize = 0x1c19;
        @DimenAnnotation
        public static final int Theme_actionBarSplitStyle = 0x1c1a;
        @DimenAnnotation
        public static final int Theme_actionBarStyle = 0x1c1b;
        @DimenAnnotation
        public static final int Theme_actionBarTabBarStyle = 0x1c1c;
        @DimenAnnotation
        public static final int Theme_actionBarTabStyle = 0x1c1d;
        @DimenAnnotation
        public static final int Theme_actionBarTabTextStyle = 0x1c1e;
        @DimenAnnotation
        public static final int Theme_actionBarTheme = 0x1c1f;
        @DimenAnnotation
        public static final int Theme_actionBarWidgetTheme = 0x1c20;
        @DimenAnnotation
        public static final int Theme_actionButtonStyle = 0x1c21;
        @DimenAnnotation
        public static final int Theme_actionDropDownStyle = 0x1c22;
        @DimenAnnotation
        public static final int Theme_actionMenuTextAppearance = 0x1c23;
        @DimenAnnotation
        public static final int Theme_actionMenuTextColor = 0x1c24;
        @DimenAnnotation
        public static final int Theme_actionModeBackground = 0x1c25;
        @DimenAnnotation
        public static final int Theme_actionModeCloseButtonStyle = 0x1c26;
        @DimenAnnotation
        public static final int Theme_actionModeCloseDrawable = 0x1c27;
        @DimenAnnotation
        public static final int Theme_actionModeCopyDrawable = 0x1c28;
        @DimenAnnotation
        public static final int Theme_actionModeCutDrawable = 0x1c29;
        @DimenAnnotation
        public static final int Theme_actionModeFindDrawable = 0x1c2a;
        @DimenAnnotation
        public static final int Theme_actionModePasteDrawable = 0x1c2b;
        @DimenAnnotation
        public static final int Theme_actionModePopupWindowStyle = 0x1c2c;
        @DimenAnnotation
        public static final int Theme_actionModeSelectAllDrawable = 0x1c2d;
        @DimenAnnotation
        public static final int Theme_actionModeShareDrawable = 0x1c2e;
        @DimenAnnotation
        public static final int Theme_actionModeSplitBackground = 0x1c2f;
        @DimenAnnotation
        public static final int Theme_actionModeStyle = 0x1c30;
        @DimenAnnotation
        public static final int Theme_actionModeWebSearchDrawable = 0x1c31;
        @DimenAnnotation
        public static final int Theme_actionOverflowButtonStyle = 0x1c32;
        @DimenAnnotation
        public static final int Theme_actionOverflowMenuStyle = 0x1c33;
        @DimenAnnotation
        public static final int Theme_activityChooserViewStyle = 0x1c34;
        @DimenAnnotation
        public static final int Theme_alertDialogButtonGroupStyle = 0x1c35;
        @DimenAnnotation
        public static final int Theme_alertDialogCenterButtons = 0x1c36;
        @DimenAnnotation
        public static final int Theme_alertDialogStyle = 0x1c37;
        @DimenAnnotation
        public static final int Theme_alertDialogTheme = 0x1c38;
        @DimenAnnotation
        public static final int Theme_android_windowAnimationStyle = 0x1c39;
        @DimenAnnotation
        public static final int Theme_android_windowIsFloating = 0x1c3a;
        @DimenAnnotation
        public static final int Theme_autoCompleteTextViewStyle = 0x1c3b;
        @DimenAnnotation
        public static final int Theme_borderlessButtonStyle = 0x1c3c;
        @DimenAnnotation
        public static final int Theme_buttonBarButtonStyle = 0x1c3d;
        @DimenAnnotation
        public static final int Theme_buttonBarNegativeButtonStyle = 0x1c3e;
        @DimenAnnotation
        public static final int Theme_buttonBarNeutralButtonStyle = 0x1c3f;
        @DimenAnnotation
        public static final int Theme_buttonBarPositiveButtonStyle = 0x1c40;
        @DimenAnnotation
        public static final int Theme_buttonBarStyle = 0x1c41;
        @DimenAnnotation
        public static final int Theme_buttonStyle = 0x1c42;
        @DimenAnnotation
        public static final int Theme_buttonStyleSmall = 0x1c43;
        @DimenAnnotation
        public static final int Theme_checkboxStyle = 0x1c44;
        @DimenAnnotation
        public static final int Theme_checkedTextViewStyle = 0x1c45;
        @DimenAnnotation
        public static final int Theme_colorAccent = 0x1c46;
        @DimenAnnotation
        public static final int Theme_colorButtonNormal = 0x1c47;
        @DimenAnnotation
        public static final int Theme_colorControlActivated = 0x1c48;
        @DimenAnnotation
        public static final int Theme_colorControlHighlight = 0x1c49;
        @DimenAnnotation
        public static final int Theme_colorControlNormal = 0x1c4a;
        @DimenAnnotation
        public static final int Theme_colorPrimary = 0x1c4b;
        @DimenAnnotation
        public static final int Theme_colorPrimaryDark = 0x1c4c;
        @DimenAnnotation
        public static final int Theme_colorSwitchThumbNormal = 0x1c4d;
        @DimenAnnotation
        public static final int Theme_dialogPreferredPadding = 0x1c4e;
        @DimenAnnotation
        public static final int Theme_dialogTheme = 0x1c4f;
        @DimenAnnotation
        public static final int Theme_dividerHorizontal = 0x1c50;
        @DimenAnnotation
        public static final int Theme_dividerVertical = 0x1c51;
        @DimenAnnotation
        public static final int Theme_dropDownListViewStyle = 0x1c52;
        @DimenAnnotation
        public static final int Theme_dropdownListPreferredItemHeight = 0x1c53;
        @DimenAnnotation
        public static final int Theme_editTextBackground = 0x1c54;
        @DimenAnnotation
        public static final int Theme_editTextColor = 0x1c55;
        @DimenAnnotation
        public static final int Theme_editTextStyle = 0x1c56;
        @DimenAnnotation
        public static final int Theme_homeAsUpIndicator = 0x1c57;
        @DimenAnnotation
        public static final int Theme_listChoiceBackgroundIndicator = 0x1c58;
        @DimenAnnotation
        public static final int Theme_listDividerAlertDialog = 0x1c59;
        @DimenAnnotation
        public static final int Theme_listPopupWindowStyle = 0x1c5a;
        @DimenAnnotation
        public static final int Theme_listPreferredItemHeight = 0x1c5b;
        @DimenAnnotation
        public static final int Theme_listPreferredItemHeightLarge = 0x1c5c;
        @DimenAnnotation
        public static final int Theme_listPreferredItemHeightSmall = 0x1c5d;
        @DimenAnnotation
        public static final int Theme_listPreferredItemPaddingLeft = 0x1c5e;
        @DimenAnnotation
        public static final int Theme_listPreferredItemPaddingRight = 0x1c5f;
        @DimenAnnotation
        public static final int Theme_panelBackground = 0x1c60;
        @DimenAnnotation
        public static final int Theme_panelMenuListTheme = 0x1c61;
        @DimenAnnotation
        public static final int Theme_panelMenuListWidth = 0x1c62;
        @DimenAnnotation
        public static final int Theme_popupMenuStyle = 0x1c63;
        @DimenAnnotation
        public static final int Theme_popupWindowStyle = 0x1c64;
        @DimenAnnotation
        public static final int Theme_radioButtonStyle = 0x1c65;
        @DimenAnnotation
        public static final int Theme_ratingBarStyle = 0x1c66;
        @DimenAnnotation
        public static final int Theme_searchViewStyle = 0x1c67;
        @DimenAnnotation
        public static final int Theme_selectableItemBackground = 0x1c68;
        @DimenAnnotation
        public static final int Theme_selectableItemBackgroundBorderless = 0x1c69;
        @DimenAnnotation
        public static final int Theme_spinnerDropDownItemStyle = 0x1c6a;
        @DimenAnnotation
        public static final int Theme_spinnerStyle = 0x1c6b;
        @DimenAnnotation
        public static final int Theme_switchStyle = 0x1c6c;
        @DimenAnnotation
        public static final int Theme_textAppearanceLargePopupMenu = 0x1c6d;
        @DimenAnnotation
        public static final int Theme_textAppearanceListItem = 0x1c6e;
        @DimenAnnotation
        public static final int Theme_textAppearanceListItemSmall = 0x1c6f;
        @DimenAnnotation
        public static final int Theme_textAppearanceSearchResultSubtitle = 0x1c70;
        @DimenAnnotation
        public static final int Theme_textAppearanceSearchResultTitle = 0x1c71;
        @DimenAnnotation
        public static final int Theme_textAppearanceSmallPopupMenu = 0x1c72;
        @DimenAnnotation
        public static final int Theme_textColorAlertDialogListItem = 0x1c73;
        @DimenAnnotation
        public static final int Theme_textColorSearchUrl = 0x1c74;
        @DimenAnnotation
        public static final int Theme_toolbarNavigationButtonStyle = 0x1c75;
        @DimenAnnotation
        public static final int Theme_toolbarStyle = 0x1c76;
        @DimenAnnotation
        public static final int Theme_windowActionBar = 0x1c77;
        @DimenAnnotation
        public static final int Theme_windowActionBarOverlay = 0x1c78;
        @DimenAnnotation
        public static final int Theme_windowActionModeOverlay = 0x1c79;
        @DimenAnnotation
        public static final int Theme_windowFixedHeightMajor = 0x1c7a;
        @DimenAnnotation
        public static final int Theme_windowFixedHeightMinor = 0x1c7b;
        /**
         * The numbering jumps here from 0x1c7b to 0x1c81, and no constant in this class holds
         * 0x1c7c through 0x1c80. Values are therefore not contiguous across groups, and a new
         * entry cannot take "previous value plus one" as its number without checking.
         */
        @DimenAnnotation
        public static final int ThemeEnforcement_android_textAppearance = 0x1c81;
        /**
         * ThemeEnforcement_enforceMaterialTheme (0x1c82) and
         * ThemeEnforcement_enforceTextAppearance (0x1c83) close the class. 0x1c83 is the highest
         * value defined here.
         */
        @DimenAnnotation
        public static final int ThemeEnforcement_enforceMaterialTheme = 0x1c82;
        @DimenAnnotation
        public static final int ThemeEnforcement_enforceTextAppearance = 0x1c83;
        @DimenAnnotation
        public static final int Theme_windowFixedWidthMajor = 7292;
        @DimenAnnotation
        public static final int Theme_windowFixedWidthMinor = 7293;
        @DimenAnnotation
        public static final int Theme_windowMinWidthMajor = 7294;
        @DimenAnnotation
        public static final int Theme_windowMinWidthMinor = 7295;
        /**
         * After 7296 the numbering jumps to 7300, so 7297, 7298 and 7299 belong to no field in
         * this class. Code that treats these values as one dense sequence, for example by indexing
         * an array with value − 7292, would meet three unused slots.
         */
        @DimenAnnotation
        public static final int Theme_windowNoTitle = 7296;
        /**
         * From here the values are contiguous again up to 7406: 7406 − 7300 + 1 = 107 fields, plus
         * the 5 fields above, gives 112.
         */
        @DimenAnnotation
        public static final int Toolbar_android_gravity = 7300;
        @DimenAnnotation
        public static final int Toolbar_android_minHeight = 7301;
        @DimenAnnotation
        public static final int Toolbar_buttonGravity = 7302;
        @DimenAnnotation
        public static final int Toolbar_collapseContentDescription = 7303;
        @DimenAnnotation
        public static final int Toolbar_collapseIcon = 7304;
        @DimenAnnotation
        public static final int Toolbar_contentInsetEnd = 7305;
        @DimenAnnotation
        public static final int Toolbar_contentInsetEndWithActions = 7306;
        @DimenAnnotation
        public static final int Toolbar_contentInsetLeft = 7307;
        @DimenAnnotation
        public static final int Toolbar_contentInsetRight = 7308;
        @DimenAnnotation
        public static final int Toolbar_contentInsetStart = 7309;
        @DimenAnnotation
        public static final int Toolbar_contentInsetStartWithNavigation = 7310;
        @DimenAnnotation
        public static final int Toolbar_logo = 7311;
        @DimenAnnotation
        public static final int Toolbar_logoDescription = 7312;
        @DimenAnnotation
        public static final int Toolbar_maxButtonHeight = 7313;
        @DimenAnnotation
        public static final int Toolbar_menu = 7314;
        @DimenAnnotation
        public static final int Toolbar_navigationContentDescription = 7315;
        @DimenAnnotation
        public static final int Toolbar_navigationIcon = 7316;
        @DimenAnnotation
        public static final int Toolbar_popupTheme = 7317;
        @DimenAnnotation
        public static final int Toolbar_subtitle = 7318;
        @DimenAnnotation
        public static final int Toolbar_subtitleTextAppearance = 7319;
        @DimenAnnotation
        public static final int Toolbar_subtitleTextColor = 7320;
        @DimenAnnotation
        public static final int Toolbar_title = 7321;
        @DimenAnnotation
        public static final int Toolbar_titleMargin = 7322;
        @DimenAnnotation
        public static final int Toolbar_titleMarginBottom = 7323;
        @DimenAnnotation
        public static final int Toolbar_titleMarginEnd = 7324;
        @DimenAnnotation
        public static final int Toolbar_titleMarginStart = 7325;
        @DimenAnnotation
        public static final int Toolbar_titleMarginTop = 7326;
        @DimenAnnotation
        public static final int Toolbar_titleMargins = 7327;
        @DimenAnnotation
        public static final int Toolbar_titleTextAppearance = 7328;
        @DimenAnnotation
        public static final int Toolbar_titleTextColor = 7329;
        @DimenAnnotation
        public static final int Tooltip_android_layout_margin = 7330;
        @DimenAnnotation
        public static final int Tooltip_android_minHeight = 7331;
        @DimenAnnotation
        public static final int Tooltip_android_minWidth = 7332;
        @DimenAnnotation
        public static final int Tooltip_android_padding = 7333;
        @DimenAnnotation
        public static final int Tooltip_android_text = 7334;
        @DimenAnnotation
        public static final int Tooltip_android_textAppearance = 7335;
        @DimenAnnotation
        public static final int Tooltip_backgroundTint = 7336;
        @DimenAnnotation
        public static final int Transform_android_elevation = 7337;
        @DimenAnnotation
        public static final int Transform_android_rotation = 7338;
        @DimenAnnotation
        public static final int Transform_android_rotationX = 7339;
        @DimenAnnotation
        public static final int Transform_android_rotationY = 7340;
        @DimenAnnotation
        public static final int Transform_android_scaleX = 7341;
        @DimenAnnotation
        public static final int Transform_android_scaleY = 7342;
        @DimenAnnotation
        public static final int Transform_android_transformPivotX = 7343;
        @DimenAnnotation
        public static final int Transform_android_transformPivotY = 7344;
        @DimenAnnotation
        public static final int Transform_android_translationX = 7345;
        @DimenAnnotation
        public static final int Transform_android_translationY = 7346;
        @DimenAnnotation
        public static final int Transform_android_translationZ = 7347;
        @DimenAnnotation
        public static final int Transition_android_id = 7348;
        @DimenAnnotation
        public static final int Transition_autoTransition = 7349;
        @DimenAnnotation
        public static final int Transition_constraintSetEnd = 7350;
        @DimenAnnotation
        public static final int Transition_constraintSetStart = 7351;
        @DimenAnnotation
        public static final int Transition_duration = 7352;
        @DimenAnnotation
        public static final int Transition_layoutDuringTransition = 7353;
        @DimenAnnotation
        public static final int Transition_motionInterpolator = 7354;
        @DimenAnnotation
        public static final int Transition_pathMotionArc = 7355;
        @DimenAnnotation
        public static final int Transition_staggered = 7356;
        @DimenAnnotation
        public static final int Transition_transitionDisable = 7357;
        @DimenAnnotation
        public static final int Transition_transitionFlags = 7358;
        @DimenAnnotation
        public static final int TriangleView_backgroundcolor = 7359;
        @DimenAnnotation
        public static final int TriangleView_direction = 7360;
        @DimenAnnotation
        public static final int Variant_constraints = 7361;
        @DimenAnnotation
        public static final int Variant_region_heightLessThan = 7362;
        @DimenAnnotation
        public static final int Variant_region_heightMoreThan = 7363;
        @DimenAnnotation
        public static final int Variant_region_widthLessThan = 7364;
        @DimenAnnotation
        public static final int Variant_region_widthMoreThan = 7365;
        @DimenAnnotation
        public static final int View_android_focusable = 7366;
        @DimenAnnotation
        public static final int View_android_theme = 7367;
        @DimenAnnotation
        public static final int View_backgroundTint = 7368;
        @DimenAnnotation
        public static final int View_backgroundTintMode = 7369;
        @DimenAnnotation
        public static final int View_paddingEnd = 7370;
        @DimenAnnotation
        public static final int View_paddingStart = 7371;
        @DimenAnnotation
        public static final int View_theme = 7372;
        @DimenAnnotation
        public static final int ViewBackgroundHelper_android_background = 7373;
        @DimenAnnotation
        public static final int ViewBackgroundHelper_backgroundTint = 7374;
        @DimenAnnotation
        public static final int ViewBackgroundHelper_backgroundTintMode = 7375;
        @DimenAnnotation
        public static final int ViewPager2_android_orientation = 7376;
        @DimenAnnotation
        public static final int ViewStubCompat_android_id = 7377;
        @DimenAnnotation
        public static final int ViewStubCompat_android_inflatedId = 7378;
        @DimenAnnotation
        public static final int ViewStubCompat_android_layout = 7379;
        @DimenAnnotation
        public static final int WebImageView_image_border_color = 7380;
        @DimenAnnotation
        public static final int WebImageView_image_border_width = 7381;
        @DimenAnnotation
        public static final int WebImageView_image_radius = 7382;
        @DimenAnnotation
        public static final int WebImageView_image_shape_type = 7383;
        @DimenAnnotation
        public static final int YouthClassVideoView_icon_tea = 7384;
        @DimenAnnotation
        public static final int YouthClassVideoView_loading_text_color = 7385;
        @DimenAnnotation
        public static final int YouthClassVideoView_need_close = 7386;
        @DimenAnnotation
        public static final int YouthClassVideoView_need_mic = 7387;
        @DimenAnnotation
        public static final int YouthClassVideoView_open_camera = 7388;
        @DimenAnnotation
        public static final int YouthClassVideoView_rotate_camera = 7389;
        @DimenAnnotation
        public static final int YouthTitleBarView_show_progress_star = 7390;
        /**
         * Names in this block begin with a lowercase prefix, unlike the rest of the class. Java
         * field names are case-sensitive, so references must spell them exactly as declared.
         */
        @DimenAnnotation
        public static final int ucrop_AspectRatioTextView_ucrop_artv_ratio_title = 7391;
        @DimenAnnotation
        public static final int ucrop_AspectRatioTextView_ucrop_artv_ratio_x = 7392;
        @DimenAnnotation
        public static final int ucrop_AspectRatioTextView_ucrop_artv_ratio_y = 7393;
        @DimenAnnotation
        public static final int ucrop_UCropView_ucrop_aspect_ratio_x = 7394;
        @DimenAnnotation
        public static final int ucrop_UCropView_ucrop_aspect_ratio_y = 7395;
        @DimenAnnotation
        public static final int ucrop_UCropView_ucrop_circle_dimmed_layer = 7396;
        @DimenAnnotation
        public static final int ucrop_UCropView_ucrop_dimmed_color = 7397;
        @DimenAnnotation
        public static final int ucrop_UCropView_ucrop_frame_color = 7398;
        @DimenAnnotation
        public static final int ucrop_UCropView_ucrop_frame_stroke_size = 7399;
        @DimenAnnotation
        public static final int ucrop_UCropView_ucrop_grid_color = 7400;
        @DimenAnnotation
        public static final int ucrop_UCropView_ucrop_grid_column_count = 7401;
        @DimenAnnotation
        public static final int ucrop_UCropView_ucrop_grid_row_count = 7402;
        @DimenAnnotation
        public static final int ucrop_UCropView_ucrop_grid_stroke_size = 7403;
        @DimenAnnotation
        public static final int ucrop_UCropView_ucrop_show_frame = 7404;
        @DimenAnnotation
        public static final int ucrop_UCropView_ucrop_show_grid = 7405;
        /**
         * This is the highest value in the group. 7407 is the next number after it that no field
         * in this file uses.
         */
        @DimenAnnotation
        public static final int ucrop_UCropView_ucrop_show_oval_crop_frame = 7406;
}
    /**
     * Holds only int constants grouped by nested class, and is final so it cannot be subclassed. Every
     * field is a static final int set from a literal, which makes it a compile-time constant. javac
     * copies the number into each class that reads it, so a changed value takes effect only after
     * every reader is recompiled.
     */
    /**
     * Values in this class run from 4564 to 4702 with no gaps, rising by one per field in
     * declaration order: 4702 − 4564 + 1 = 139 fields. This range does not overlap the styleable
     * range of 7292 to 7406. A value added here inside 7292 to 7406 would equal a styleable
     * constant.
     */
    public static final class style {
        /**
         * This is the lowest value in the group. These fields are constant expressions, so they
         * can serve as switch case labels. Two fields with the same value would fail to compile if
         * both were used as labels in one switch.
         */
        @ColorAnnotation
        public static final int AlertDialog_AppCompat = 4564;
        @ColorAnnotation
        public static final int AlertDialog_AppCompat_Light = 4565;
        @ColorAnnotation
        public static final int AndroidThemeColorAccentYellow = 4566;
        @ColorAnnotation
        public static final int Animation_AppCompat_Dialog = 4567;
        @ColorAnnotation
        public static final int Animation_AppCompat_DropDownUp = 4568;
        @ColorAnnotation
        public static final int Animation_AppCompat_Tooltip = 4569;
        @ColorAnnotation
        public static final int Animation_Design_BottomSheetDialog = 4570;
        @ColorAnnotation
        public static final int Animation_MaterialComponents_BottomSheetDialog = 4571;
        @ColorAnnotation
        public static final int Base_AlertDialog_AppCompat = 4572;
        @ColorAnnotation
        public static final int Base_AlertDialog_AppCompat_Light = 4573;
        @ColorAnnotation
        public static final int Base_Animation_AppCompat_Dialog = 4574;
        @ColorAnnotation
        public static final int Base_Animation_AppCompat_DropDownUp = 4575;
        @ColorAnnotation
        public static final int Base_Animation_AppCompat_Tooltip = 4576;
        @ColorAnnotation
        public static final int Base_CardView = 4577;
        @ColorAnnotation
        public static final int Base_DialogWindowTitleBackground_AppCompat = 4578;
        @ColorAnnotation
        public static final int Base_DialogWindowTitle_AppCompat = 4579;
        @ColorAnnotation
        public static final int Base_MaterialAlertDialog_MaterialComponents_Title_Icon = 4580;
        @ColorAnnotation
        public static final int Base_MaterialAlertDialog_MaterialComponents_Title_Panel = 4581;
        @ColorAnnotation
        public static final int Base_MaterialAlertDialog_MaterialComponents_Title_Text = 4582;
        @ColorAnnotation
        public static final int Base_TextAppearance_AppCompat = 4583;
        @ColorAnnotation
        public static final int Base_TextAppearance_AppCompat_Body1 = 4584;
        @ColorAnnotation
        public static final int Base_TextAppearance_AppCompat_Body2 = 4585;
        @ColorAnnotation
        public static final int Base_TextAppearance_AppCompat_Button = 4586;
        @ColorAnnotation
        public static final int Base_TextAppearance_AppCompat_Caption = 4587;
        @ColorAnnotation
        public static final int Base_TextAppearance_AppCompat_Display1 = 4588;
        @ColorAnnotation
        public static final int Base_TextAppearance_AppCompat_Display2 = 4589;
        @ColorAnnotation
        public static final int Base_TextAppearance_AppCompat_Display3 = 4590;
        @ColorAnnotation
        public static final int Base_TextAppearance_AppCompat_Display4 = 4591;
        @ColorAnnotation
        public static final int Base_TextAppearance_AppCompat_Headline = 4592;
        @ColorAnnotation
        public static final int Base_TextAppearance_AppCompat_Inverse = 4593;
        @ColorAnnotation
        public static final int Base_TextAppearance_AppCompat_Large = 4594;
        @ColorAnnotation
        public static final int Base_TextAppearance_AppCompat_Large_Inverse = 4595;
        @ColorAnnotation
        public static final int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Large = 4596;
        @ColorAnnotation
        public static final int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Small = 4597;
        @ColorAnnotation
        public static final int Base_TextAppearance_AppCompat_Medium = 4598;
        @ColorAnnotation
        public static final int Base_TextAppearance_AppCompat_Medium_Inverse = 4599;
        @ColorAnnotation
        public static final int Base_TextAppearance_AppCompat_Menu = 4600;
        @ColorAnnotation
        public static final int Base_TextAppearance_AppCompat_SearchResult = 4601;
        @ColorAnnotation
        public static final int Base_TextAppearance_AppCompat_SearchResult_Subtitle = 4602;
        @ColorAnnotation
        public static final int Base_TextAppearance_AppCompat_SearchResult_Title = 4603;
        @ColorAnnotation
        public static final int Base_TextAppearance_AppCompat_Small = 4604;
        @ColorAnnotation
        public static final int Base_TextAppearance_AppCompat_Small_Inverse = 4605;
        @ColorAnnotation
        public static final int Base_TextAppearance_AppCompat_Subhead = 4606;
        @ColorAnnotation
        public static final int Base_TextAppearance_AppCompat_Subhead_Inverse = 4607;
        @ColorAnnotation
        public static final int Base_TextAppearance_AppCompat_Title = 4608;
        @ColorAnnotation
        public static final int Base_TextAppearance_AppCompat_Title_Inverse = 4609;
        @ColorAnnotation
        public static final int Base_TextAppearance_AppCompat_Tooltip = 4610;
        @ColorAnnotation
        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Menu = 4611;
        @ColorAnnotation
        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle = 4612;
        @ColorAnnotation
        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse = 4613;
        @ColorAnnotation
        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Title = 4614;
        @ColorAnnotation
        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse = 4615;
        @ColorAnnotation
        public static final int Base_TextAppearance_AppCompat_Widget_ActionMode_Subtitle = 4616;
        @ColorAnnotation
        public static final int Base_TextAppearance_AppCompat_Widget_ActionMode_Title = 4617;
        @ColorAnnotation
        public static final int Base_TextAppearance_AppCompat_Widget_Button = 4618;
        @ColorAnnotation
        public static final int Base_TextAppearance_AppCompat_Widget_Button_Borderless_Colored = 4619;
        @ColorAnnotation
        public static final int Base_TextAppearance_AppCompat_Widget_Button_Colored = 4620;
        @ColorAnnotation
        public static final int Base_TextAppearance_AppCompat_Widget_Button_Inverse = 4621;
        @ColorAnnotation
        public static final int Base_TextAppearance_AppCompat_Widget_DropDownItem = 4622;
        @ColorAnnotation
        public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Header = 4623;
        @ColorAnnotation
        public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Large = 4624;
        @ColorAnnotation
        public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Small = 4625;
        @ColorAnnotation
        public static final int Base_TextAppearance_AppCompat_Widget_Switch = 4626;
        @ColorAnnotation
        public static final int Base_TextAppearance_AppCompat_Widget_TextView_SpinnerItem = 4627;
        @ColorAnnotation
        public static final int Base_TextAppearance_MaterialComponents_Badge = 4628;
        @ColorAnnotation
        public static final int Base_TextAppearance_MaterialComponents_Button = 4629;
        @ColorAnnotation
        public static final int Base_TextAppearance_MaterialComponents_Headline6 = 4630;
        @ColorAnnotation
        public static final int Base_TextAppearance_MaterialComponents_Subtitle2 = 4631;
        @ColorAnnotation
        public static final int Base_TextAppearance_Widget_AppCompat_ExpandedMenu_Item = 4632;
        @ColorAnnotation
        public static final int Base_TextAppearance_Widget_AppCompat_Toolbar_Subtitle = 4633;
        @ColorAnnotation
        public static final int Base_TextAppearance_Widget_AppCompat_Toolbar_Title = 4634;
        @ColorAnnotation
        public static final int Base_ThemeOverlay_AppCompat = 4635;
        @ColorAnnotation
        public static final int Base_ThemeOverlay_AppCompat_ActionBar = 4636;
        @ColorAnnotation
        public static final int Base_ThemeOverlay_AppCompat_Dark = 4637;
        @ColorAnnotation
        public static final int Base_ThemeOverlay_AppCompat_Dark_ActionBar = 4638;
        @ColorAnnotation
        public static final int Base_ThemeOverlay_AppCompat_Dialog = 4639;
        @ColorAnnotation
        public static final int Base_ThemeOverlay_AppCompat_Dialog_Alert = 4640;
        @ColorAnnotation
        public static final int Base_ThemeOverlay_AppCompat_Light = 4641;
        @ColorAnnotation
        public static final int Base_ThemeOverlay_MaterialComponents_Dialog = 4642;
        @ColorAnnotation
        public static final int Base_ThemeOverlay_MaterialComponents_Dialog_Alert = 4643;
        @ColorAnnotation
        public static final int Base_ThemeOverlay_MaterialComponents_Dialog_Alert_Framework = 4644;
        @ColorAnnotation
        public static final int Base_ThemeOverlay_MaterialComponents_Light_Dialog_Alert_Framework = 4645;
        @ColorAnnotation
        public static final int Base_ThemeOverlay_MaterialComponents_MaterialAlertDialog = 4646;
        @ColorAnnotation
        public static final int Base_Theme_AppCompat = 4647;
        @ColorAnnotation
        public static final int Base_Theme_AppCompat_CompactMenu = 4648;
        @ColorAnnotation
        public static final int Base_Theme_AppCompat_Dialog = 4649;
        @ColorAnnotation
        public static final int Base_Theme_AppCompat_DialogWhenLarge = 4650;
        @ColorAnnotation
        public static final int Base_Theme_AppCompat_Dialog_Alert = 4651;
        @ColorAnnotation
        public static final int Base_Theme_AppCompat_Dialog_FixedSize = 4652;
        @ColorAnnotation
        public static final int Base_Theme_AppCompat_Dialog_MinWidth = 4653;
        @ColorAnnotation
        public static final int Base_Theme_AppCompat_Light = 4654;
        @ColorAnnotation
        public static final int Base_Theme_AppCompat_Light_DarkActionBar = 4655;
        @ColorAnnotation
        public static final int Base_Theme_AppCompat_Light_Dialog = 4656;
        @ColorAnnotation
        public static final int Base_Theme_AppCompat_Light_DialogWhenLarge = 4657;
        @ColorAnnotation
        public static final int Base_Theme_AppCompat_Light_Dialog_Alert = 4658;
        @ColorAnnotation
        public static final int Base_Theme_AppCompat_Light_Dialog_FixedSize = 4659;
        @ColorAnnotation
        public static final int Base_Theme_AppCompat_Light_Dialog_MinWidth = 4660;
        @ColorAnnotation
        public static final int Base_Theme_MaterialComponents = 4661;
        @ColorAnnotation
        public static final int Base_Theme_MaterialComponents_Bridge = 4662;
        @ColorAnnotation
        public static final int Base_Theme_MaterialComponents_CompactMenu = 4663;
        @ColorAnnotation
        public static final int Base_Theme_MaterialComponents_Dialog = 4664;
        @ColorAnnotation
        public static final int Base_Theme_MaterialComponents_DialogWhenLarge = 4665;
        @ColorAnnotation
        public static final int Base_Theme_MaterialComponents_Dialog_Alert = 4666;
        @ColorAnnotation
        public static final int Base_Theme_MaterialComponents_Dialog_Bridge = 4667;
        @ColorAnnotation
        public static final int Base_Theme_MaterialComponents_Dialog_FixedSize = 4668;
        @ColorAnnotation
        public static final int Base_Theme_MaterialComponents_Dialog_MinWidth = 4669;
        @ColorAnnotation
        public static final int Base_Theme_MaterialComponents_Light = 4670;
        @ColorAnnotation
        public static final int Base_Theme_MaterialComponents_Light_Bridge = 4671;
        @ColorAnnotation
        public static final int Base_Theme_MaterialComponents_Light_DarkActionBar = 4672;
        @ColorAnnotation
        public static final int Base_Theme_MaterialComponents_Light_DarkActionBar_Bridge = 4673;
        @ColorAnnotation
        public static final int Base_Theme_MaterialComponents_Light_Dialog = 4674;
        @ColorAnnotation
        public static final int Base_Theme_MaterialComponents_Light_DialogWhenLarge = 4675;
        @ColorAnnotation
        public static final int Base_Theme_MaterialComponents_Light_Dialog_Alert = 4676;
        @ColorAnnotation
        public static final int Base_Theme_MaterialComponents_Light_Dialog_Bridge = 4677;
        @ColorAnnotation
        public static final int Base_Theme_MaterialComponents_Light_Dialog_FixedSize = 4678;
        @ColorAnnotation
        public static final int Base_Theme_MaterialComponents_Light_Dialog_MinWidth = 4679;
        @ColorAnnotation
        public static final int Base_Translucent = 4680;
        @ColorAnnotation
        public static final int Base_V11_Theme_AppCompat_Dialog = 4681;
        @ColorAnnotation
        public static final int Base_V11_Theme_AppCompat_Light_Dialog = 4682;
        @ColorAnnotation
        public static final int Base_V12_Widget_AppCompat_AutoCompleteTextView = 4683;
        @ColorAnnotation
        public static final int Base_V12_Widget_AppCompat_EditText = 4684;
        @ColorAnnotation
        public static final int Base_V14_ThemeOverlay_MaterialComponents_BottomSheetDialog = 4685;
        @ColorAnnotation
        public static final int Base_V14_ThemeOverlay_MaterialComponents_Dialog = 4686;
        @ColorAnnotation
        public static final int Base_V14_ThemeOverlay_MaterialComponents_Dialog_Alert = 4687;
        @ColorAnnotation
        public static final int Base_V14_ThemeOverlay_MaterialComponents_MaterialAlertDialog = 4688;
        @ColorAnnotation
        public static final int Base_V14_Theme_MaterialComponents = 4689;
        @ColorAnnotation
        public static final int Base_V14_Theme_MaterialComponents_Bridge = 4690;
        @ColorAnnotation
        public static final int Base_V14_Theme_MaterialComponents_Dialog = 4691;
        @ColorAnnotation
        public static final int Base_V14_Theme_MaterialComponents_Dialog_Bridge = 4692;
        @ColorAnnotation
        public static final int Base_V14_Theme_MaterialComponents_Light = 4693;
        @ColorAnnotation
        public static final int Base_V14_Theme_MaterialComponents_Light_Bridge = 4694;
        @ColorAnnotation
        public static final int Base_V14_Theme_MaterialComponents_Light_DarkActionBar_Bridge = 4695;
        @ColorAnnotation
        public static final int Base_V14_Theme_MaterialComponents_Light_Dialog = 4696;
        @ColorAnnotation
        public static final int Base_V14_Theme_MaterialComponents_Light_Dialog_Bridge = 4697;
        @ColorAnnotation
        public static final int Base_V21_ThemeOverlay_AppCompat_Dialog = 4698;
        @ColorAnnotation
        public static final int Base_V21_ThemeOverlay_MaterialComponents_BottomSheetDialog = 4699;
        @ColorAnnotation
        public static final int Base_V21_Theme_AppCompat = 4700;
        @ColorAnnotation
        public static final int Base_V21_Theme_AppCompat_Dialog = 4701;
        /**
         * This is the highest value in the group. 4703 is the next number after it that no field
         * in this file uses.
         */
        @ColorAnnotation
        public static final int Base_V21_Theme_AppCompat_Light = 4702;

        /**
         * Holds only compile-time int constants, grouped in nested classes. Each field is static final and
         * set from a literal, so javac copies its value into every class that reads it. Changing a number
         * here does not reach callers until they are recompiled as well.
         */
        /**
         * The values follow the names in plain character-code order, case-sensitive, starting at
         * 4703 here. An entry's place in the list and its number therefore move together. Adding a
         * name in its sorted place shifts every value after it by one, and any gap or swap breaks
         * the one-step progression.
         */
        @ColorAnnotation
        public static final int Base_V21_Theme_AppCompat_Light_Dialog = 4703;
        @ColorAnnotation
        public static final int Base_V21_Theme_MaterialComponents = 4704;
        @ColorAnnotation
        public static final int Base_V21_Theme_MaterialComponents_Dialog = 4705;
        @ColorAnnotation
        public static final int Base_V21_Theme_MaterialComponents_Light = 4706;
        @ColorAnnotation
        public static final int Base_V21_Theme_MaterialComponents_Light_Dialog = 4707;
        @ColorAnnotation
        public static final int Base_V22_Theme_AppCompat = 4708;
        @ColorAnnotation
        public static final int Base_V22_Theme_AppCompat_Light = 4709;
        @ColorAnnotation
        public static final int Base_V23_Theme_AppCompat = 4710;
        @ColorAnnotation
        public static final int Base_V23_Theme_AppCompat_Light = 4711;
        @ColorAnnotation
        public static final int Base_V26_Theme_AppCompat = 4712;
        @ColorAnnotation
        public static final int Base_V26_Theme_AppCompat_Light = 4713;
        @ColorAnnotation
        public static final int Base_V26_Widget_AppCompat_Toolbar = 4714;
        @ColorAnnotation
        public static final int Base_V28_Theme_AppCompat = 4715;
        @ColorAnnotation
        public static final int Base_V28_Theme_AppCompat_Light = 4716;
        @ColorAnnotation
        public static final int Base_V7_ThemeOverlay_AppCompat_Dialog = 4717;
        /**
         * Names compare character by character, not as numbers. V7 sorts after V28 because '7' is
         * greater than '2', so the V7 entries get the higher numbers, 4717 to 4724.
         */
        @ColorAnnotation
        public static final int Base_V7_Theme_AppCompat = 4718;
        @ColorAnnotation
        public static final int Base_V7_Theme_AppCompat_Dialog = 4719;
        @ColorAnnotation
        public static final int Base_V7_Theme_AppCompat_Light = 4720;
        @ColorAnnotation
        public static final int Base_V7_Theme_AppCompat_Light_Dialog = 4721;
        @ColorAnnotation
        public static final int Base_V7_Widget_AppCompat_AutoCompleteTextView = 4722;
        @ColorAnnotation
        public static final int Base_V7_Widget_AppCompat_EditText = 4723;
        @ColorAnnotation
        public static final int Base_V7_Widget_AppCompat_Toolbar = 4724;
        @ColorAnnotation
        public static final int Base_Widget_AppCompat_ActionBar = 4725;
        @ColorAnnotation
        public static final int Base_Widget_AppCompat_ActionBar_Solid = 4726;
        @ColorAnnotation
        public static final int Base_Widget_AppCompat_ActionBar_TabBar = 4727;
        @ColorAnnotation
        public static final int Base_Widget_AppCompat_ActionBar_TabText = 4728;
        @ColorAnnotation
        public static final int Base_Widget_AppCompat_ActionBar_TabView = 4729;
        @ColorAnnotation
        public static final int Base_Widget_AppCompat_ActionButton = 4730;
        @ColorAnnotation
        public static final int Base_Widget_AppCompat_ActionButton_CloseMode = 4731;
        @ColorAnnotation
        public static final int Base_Widget_AppCompat_ActionButton_Overflow = 4732;
        @ColorAnnotation
        public static final int Base_Widget_AppCompat_ActionMode = 4733;
        @ColorAnnotation
        public static final int Base_Widget_AppCompat_ActivityChooserView = 4734;
        @ColorAnnotation
        public static final int Base_Widget_AppCompat_AutoCompleteTextView = 4735;
        @ColorAnnotation
        public static final int Base_Widget_AppCompat_Button = 4736;
        @ColorAnnotation
        public static final int Base_Widget_AppCompat_ButtonBar = 4737;
        @ColorAnnotation
        public static final int Base_Widget_AppCompat_ButtonBar_AlertDialog = 4738;
        /**
         * Capital letters sort before the underscore. ButtonBar and ButtonBar_AlertDialog (4737,
         * 4738) therefore come ahead of Button_Borderless at 4739.
         */
        @ColorAnnotation
        public static final int Base_Widget_AppCompat_Button_Borderless = 4739;
        @ColorAnnotation
        public static final int Base_Widget_AppCompat_Button_Borderless_Colored = 4740;
        @ColorAnnotation
        public static final int Base_Widget_AppCompat_Button_ButtonBar_AlertDialog = 4741;
        @ColorAnnotation
        public static final int Base_Widget_AppCompat_Button_Colored = 4742;
        @ColorAnnotation
        public static final int Base_Widget_AppCompat_Button_Small = 4743;
        @ColorAnnotation
        public static final int Base_Widget_AppCompat_CompoundButton_CheckBox = 4744;
        @ColorAnnotation
        public static final int Base_Widget_AppCompat_CompoundButton_RadioButton = 4745;
        @ColorAnnotation
        public static final int Base_Widget_AppCompat_CompoundButton_Switch = 4746;
        @ColorAnnotation
        public static final int Base_Widget_AppCompat_DrawerArrowToggle = 4747;
        @ColorAnnotation
        public static final int Base_Widget_AppCompat_DrawerArrowToggle_Common = 4748;
        @ColorAnnotation
        public static final int Base_Widget_AppCompat_DropDownItem_Spinner = 4749;
        @ColorAnnotation
        public static final int Base_Widget_AppCompat_EditText = 4750;
        @ColorAnnotation
        public static final int Base_Widget_AppCompat_ImageButton = 4751;
        @ColorAnnotation
        public static final int Base_Widget_AppCompat_Light_ActionBar = 4752;
        @ColorAnnotation
        public static final int Base_Widget_AppCompat_Light_ActionBar_Solid = 4753;
        @ColorAnnotation
        public static final int Base_Widget_AppCompat_Light_ActionBar_TabBar = 4754;
        @ColorAnnotation
        public static final int Base_Widget_AppCompat_Light_ActionBar_TabText = 4755;
        @ColorAnnotation
        public static final int Base_Widget_AppCompat_Light_ActionBar_TabText_Inverse = 4756;
        @ColorAnnotation
        public static final int Base_Widget_AppCompat_Light_ActionBar_TabView = 4757;
        @ColorAnnotation
        public static final int Base_Widget_AppCompat_Light_PopupMenu = 4758;
        @ColorAnnotation
        public static final int Base_Widget_AppCompat_Light_PopupMenu_Overflow = 4759;
        @ColorAnnotation
        public static final int Base_Widget_AppCompat_ListMenuView = 4760;
        @ColorAnnotation
        public static final int Base_Widget_AppCompat_ListPopupWindow = 4761;
        @ColorAnnotation
        public static final int Base_Widget_AppCompat_ListView = 4762;
        @ColorAnnotation
        public static final int Base_Widget_AppCompat_ListView_DropDown = 4763;
        @ColorAnnotation
        public static final int Base_Widget_AppCompat_ListView_Menu = 4764;
        @ColorAnnotation
        public static final int Base_Widget_AppCompat_PopupMenu = 4765;
        @ColorAnnotation
        public static final int Base_Widget_AppCompat_PopupMenu_Overflow = 4766;
        @ColorAnnotation
        public static final int Base_Widget_AppCompat_PopupWindow = 4767;
        @ColorAnnotation
        public static final int Base_Widget_AppCompat_ProgressBar = 4768;
        @ColorAnnotation
        public static final int Base_Widget_AppCompat_ProgressBar_Horizontal = 4769;
        @ColorAnnotation
        public static final int Base_Widget_AppCompat_RatingBar = 4770;
        @ColorAnnotation
        public static final int Base_Widget_AppCompat_RatingBar_Indicator = 4771;
        @ColorAnnotation
        public static final int Base_Widget_AppCompat_RatingBar_Small = 4772;
        @ColorAnnotation
        public static final int Base_Widget_AppCompat_SearchView = 4773;
        @ColorAnnotation
        public static final int Base_Widget_AppCompat_SearchView_ActionBar = 4774;
        @ColorAnnotation
        public static final int Base_Widget_AppCompat_SeekBar = 4775;
        @ColorAnnotation
        public static final int Base_Widget_AppCompat_SeekBar_Discrete = 4776;
        @ColorAnnotation
        public static final int Base_Widget_AppCompat_Spinner = 4777;
        @ColorAnnotation
        public static final int Base_Widget_AppCompat_Spinner_DropDown_ActionBar = 4778;
        @ColorAnnotation
        public static final int Base_Widget_AppCompat_Spinner_Underlined = 4779;
        @ColorAnnotation
        public static final int Base_Widget_AppCompat_TextView = 4780;
        @ColorAnnotation
        public static final int Base_Widget_AppCompat_TextView_SpinnerItem = 4781;
        @ColorAnnotation
        public static final int Base_Widget_AppCompat_Toolbar = 4782;
        @ColorAnnotation
        public static final int Base_Widget_AppCompat_Toolbar_Button_Navigation = 4783;
        @ColorAnnotation
        public static final int Base_Widget_Design_TabLayout = 4784;
        @ColorAnnotation
        public static final int Base_Widget_MaterialComponents_AutoCompleteTextView = 4785;
        @ColorAnnotation
        public static final int Base_Widget_MaterialComponents_CheckedTextView = 4786;
        @ColorAnnotation
        public static final int Base_Widget_MaterialComponents_Chip = 4787;
        @ColorAnnotation
        public static final int Base_Widget_MaterialComponents_MaterialCalendar_NavigationButton = 4788;
        @ColorAnnotation
        public static final int Base_Widget_MaterialComponents_PopupMenu = 4789;
        @ColorAnnotation
        public static final int Base_Widget_MaterialComponents_PopupMenu_ContextMenu = 4790;
        @ColorAnnotation
        public static final int Base_Widget_MaterialComponents_PopupMenu_ListPopupWindow = 4791;
        @ColorAnnotation
        public static final int Base_Widget_MaterialComponents_PopupMenu_Overflow = 4792;
        @ColorAnnotation
        public static final int Base_Widget_MaterialComponents_Slider = 4793;
        @ColorAnnotation
        public static final int Base_Widget_MaterialComponents_Snackbar = 4794;
        @ColorAnnotation
        public static final int Base_Widget_MaterialComponents_TextInputEditText = 4795;
        @ColorAnnotation
        public static final int Base_Widget_MaterialComponents_TextInputLayout = 4796;
        @ColorAnnotation
        public static final int Base_Widget_MaterialComponents_TextView = 4797;
        @ColorAnnotation
        public static final int BottomSubmitBtnStyle = 4798;
        @ColorAnnotation
        public static final int CardView = 4799;
        @ColorAnnotation
        public static final int CardView_Dark = 4800;
        @ColorAnnotation
        public static final int CardView_Light = 4801;
        @ColorAnnotation
        public static final int EmptyTheme = 4802;
        @ColorAnnotation
        public static final int ExoMediaButton = 4803;
        @ColorAnnotation
        public static final int ExoMediaButton_FastForward = 4804;
        @ColorAnnotation
        public static final int ExoMediaButton_Next = 4805;
        @ColorAnnotation
        public static final int ExoMediaButton_Pause = 4806;
        @ColorAnnotation
        public static final int ExoMediaButton_Play = 4807;
        @ColorAnnotation
        public static final int ExoMediaButton_Previous = 4808;
        @ColorAnnotation
        public static final int ExoMediaButton_Rewind = 4809;
        @ColorAnnotation
        public static final int ExoMediaButton_VR = 4810;
        @ColorAnnotation
        public static final int ExoStyledControls = 4811;
        @ColorAnnotation
        public static final int ExoStyledControls_Button = 4812;
        @ColorAnnotation
        public static final int ExoStyledControls_ButtonText = 4813;
        @ColorAnnotation
        public static final int ExoStyledControls_Button_Bottom = 4814;
        @ColorAnnotation
        public static final int ExoStyledControls_Button_Bottom_AudioTrack = 4815;
        @ColorAnnotation
        public static final int ExoStyledControls_Button_Bottom_CC = 4816;
        @ColorAnnotation
        public static final int ExoStyledControls_Button_Bottom_FullScreen = 4817;
        @ColorAnnotation
        public static final int ExoStyledControls_Button_Bottom_OverflowHide = 4818;
        @ColorAnnotation
        public static final int ExoStyledControls_Button_Bottom_OverflowShow = 4819;
        @ColorAnnotation
        public static final int ExoStyledControls_Button_Bottom_PlaybackSpeed = 4820;
        @ColorAnnotation
        public static final int ExoStyledControls_Button_Bottom_RepeatToggle = 4821;
        @ColorAnnotation
        public static final int ExoStyledControls_Button_Bottom_Settings = 4822;
        @ColorAnnotation
        public static final int ExoStyledControls_Button_Bottom_Shuffle = 4823;
        @ColorAnnotation
        public static final int ExoStyledControls_Button_Bottom_VR = 4824;
        @ColorAnnotation
        public static final int ExoStyledControls_Button_Center = 4825;
        @ColorAnnotation
        public static final int ExoStyledControls_Button_Center_FfwdWithAmount = 4826;
        @ColorAnnotation
        public static final int ExoStyledControls_Button_Center_Next = 4827;
        @ColorAnnotation
        public static final int ExoStyledControls_Button_Center_PlayPause = 4828;
        @ColorAnnotation
        public static final int ExoStyledControls_Button_Center_Previous = 4829;
        @ColorAnnotation
        public static final int ExoStyledControls_Button_Center_RewWithAmount = 4830;
        @ColorAnnotation
        public static final int ExoStyledControls_TimeBar = 4831;
        @ColorAnnotation
        public static final int ExoStyledControls_TimeText = 4832;
        @ColorAnnotation
        public static final int ExoStyledControls_TimeText_Duration = 4833;
        @ColorAnnotation
        public static final int ExoStyledControls_TimeText_Position = 4834;
        @ColorAnnotation
        public static final int ExoStyledControls_TimeText_Separator = 4835;
        @ColorAnnotation
        public static final int MaterialAlertDialog_MaterialComponents = 4836;
        @ColorAnnotation
        public static final int MaterialAlertDialog_MaterialComponents_Body_Text = 4837;
        @ColorAnnotation
        public static final int MaterialAlertDialog_MaterialComponents_Picker_Date_Calendar = 4838;
        @ColorAnnotation
        public static final int MaterialAlertDialog_MaterialComponents_Picker_Date_Spinner = 4839;
        @ColorAnnotation
        public static final int MaterialAlertDialog_MaterialComponents_Title_Icon = 4840;
        @ColorAnnotation
        public static final int MaterialAlertDialog_MaterialComponents_Title_Icon_CenterStacked = 4841;
        @ColorAnnotation
        public static final int MaterialAlertDialog_MaterialComponents_Title_Panel = 4842;
        @ColorAnnotation
        public static final int MaterialAlertDialog_MaterialComponents_Title_Panel_CenterStacked = 4843;
        @ColorAnnotation
        public static final int MaterialAlertDialog_MaterialComponents_Title_Text = 4844;
        @ColorAnnotation
        public static final int MaterialAlertDialog_MaterialComponents_Title_Text_CenterStacked = 4845;
        @ColorAnnotation
        public static final int MyBlackBgLoadingDialog = 4846;
        @ColorAnnotation
        public static final int MyDialog = 4847;
        @ColorAnnotation
        public static final int NormalDialog = 4848;
        @ColorAnnotation
        public static final int Platform_AppCompat = 4849;
        @ColorAnnotation
        public static final int Platform_AppCompat_Light = 4850;
        @ColorAnnotation
        public static final int Platform_MaterialComponents = 4851;
        @ColorAnnotation
        public static final int Platform_MaterialComponents_Dialog = 4852;
        @ColorAnnotation
        public static final int Platform_MaterialComponents_Light = 4853;
        @ColorAnnotation
        public static final int Platform_MaterialComponents_Light_Dialog = 4854;
        @ColorAnnotation
        public static final int Platform_ThemeOverlay_AppCompat = 4855;
        @ColorAnnotation
        public static final int Platform_ThemeOverlay_AppCompat_Dark = 4856;
        @ColorAnnotation
        public static final int Platform_ThemeOverlay_AppCompat_Light = 4857;
        /**
         * Platform_V11 follows Platform_ThemeOverlay because 'V' comes after 'T'. The versioned
         * Platform entries then run V11, V14, V21, V25, and for these two-digit versions string
         * order and numeric order agree.
         */
        @ColorAnnotation
        public static final int Platform_V11_AppCompat = 4858;
        @ColorAnnotation
        public static final int Platform_V11_AppCompat_Light = 4859;
        @ColorAnnotation
        public static final int Platform_V14_AppCompat = 4860;
        @ColorAnnotation
        public static final int Platform_V14_AppCompat_Light = 4861;
        @ColorAnnotation
        public static final int Platform_V21_AppCompat = 4862;
        @ColorAnnotation
        public static final int Platform_V21_AppCompat_Light = 4863;
        @ColorAnnotation
        public static final int Platform_V25_AppCompat = 4864;
        @ColorAnnotation
        public static final int Platform_V25_AppCompat_Light = 4865;
        @ColorAnnotation
        public static final int Platform_Widget_AppCompat_Spinner = 4866;
        @ColorAnnotation
        public static final int RtlOverlay_DialogWindowTitle_AppCompat = 4867;
        @ColorAnnotation
        public static final int RtlOverlay_Widget_AppCompat_ActionBar_TitleItem = 4868;
        @ColorAnnotation
        public static final int RtlOverlay_Widget_AppCompat_ActionButton_Overflow = 4869;
        @ColorAnnotation
        public static final int RtlOverlay_Widget_AppCompat_DialogTitle_Icon = 4870;
        @ColorAnnotation
        public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem = 4871;
        @ColorAnnotation
        public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_InternalGroup = 4872;
        @ColorAnnotation
        public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_Shortcut = 4873;
        @ColorAnnotation
        public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_SubmenuArrow = 4874;
        @ColorAnnotation
        public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_Text = 4875;
        @ColorAnnotation
        public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_Title = 4876;
        /**
         * SearchView_MagIcon (4877) comes before Search_DropDown (4878) because 'V' precedes '_'.
         */
        @ColorAnnotation
        public static final int RtlOverlay_Widget_AppCompat_SearchView_MagIcon = 4877;
        @ColorAnnotation
        public static final int RtlOverlay_Widget_AppCompat_Search_DropDown = 4878;
        @ColorAnnotation
        public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Icon1 = 4879;
        @ColorAnnotation
        public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Icon2 = 4880;
        @ColorAnnotation
        public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Query = 4881;
        @ColorAnnotation
        public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Text = 4882;
        @ColorAnnotation
        public static final int RtlOverlay_Widget_AppCompat_Toolbar_Button_Navigation = 4883;
        @ColorAnnotation
        public static final int RtlUnderlay_Widget_AppCompat_ActionButton = 4884;
        @ColorAnnotation
        public static final int RtlUnderlay_Widget_AppCompat_ActionButton_Overflow = 4885;
        @ColorAnnotation
        public static final int ShapeAppearanceOverlay = 4886;
        @ColorAnnotation
        public static final int ShapeAppearanceOverlay_BottomLeftDifferentCornerSize = 4887;
        @ColorAnnotation
        public static final int ShapeAppearanceOverlay_BottomRightCut = 4888;
        @ColorAnnotation
        public static final int ShapeAppearanceOverlay_Cut = 4889;
        @ColorAnnotation
        public static final int ShapeAppearanceOverlay_DifferentCornerSize = 4890;
        @ColorAnnotation
        public static final int ShapeAppearanceOverlay_MaterialComponents_BottomSheet = 4891;
        @ColorAnnotation
        public static final int ShapeAppearanceOverlay_MaterialComponents_Chip = 4892;
        @ColorAnnotation
        public static final int ShapeAppearanceOverlay_MaterialComponents_ExtendedFloatingActionButton = 4893;
        @ColorAnnotation
        public static final int ShapeAppearanceOverlay_MaterialComponents_FloatingActionButton = 4894;
        @ColorAnnotation
        public static final int ShapeAppearanceOverlay_MaterialComponents_MaterialCalendar_Day = 4895;
        @ColorAnnotation
        public static final int ShapeAppearanceOverlay_MaterialComponents_MaterialCalendar_Window_Fullscreen = 4896;
        @ColorAnnotation
        public static final int ShapeAppearanceOverlay_MaterialComponents_MaterialCalendar_Year = 4897;
        @ColorAnnotation
        public static final int ShapeAppearanceOverlay_MaterialComponents_TextInputLayout_FilledBox = 4898;
        @ColorAnnotation
        public static final int ShapeAppearanceOverlay_TopLeftCut = 4899;
        @ColorAnnotation
        public static final int ShapeAppearanceOverlay_TopRightDifferentCornerSize = 4900;
        /**
         * The ShapeAppearanceOverlay entries (4886 to 4900) come before the ShapeAppearance_
         * entries, which start here at 4901, because 'O' precedes '_'.
         */
        @ColorAnnotation
        public static final int ShapeAppearance_MaterialComponents = 4901;
        @ColorAnnotation
        public static final int ShapeAppearance_MaterialComponents_LargeComponent = 4902;
        @ColorAnnotation
        public static final int ShapeAppearance_MaterialComponents_MediumComponent = 4903;
        @ColorAnnotation
        public static final int ShapeAppearance_MaterialComponents_SmallComponent = 4904;
        @ColorAnnotation
        public static final int ShapeAppearance_MaterialComponents_Test = 4905;
        @ColorAnnotation
        public static final int ShapeAppearance_MaterialComponents_Tooltip = 4906;
        @ColorAnnotation
        public static final int TestStyleWithLineHeight = 4907;
        @ColorAnnotation
        public static final int TestStyleWithLineHeightAppearance = 4908;
        @ColorAnnotation
        public static final int TestStyleWithThemeLineHeightAttribute = 4909;
        @ColorAnnotation
        public static final int TestStyleWithoutLineHeight = 4910;
        @ColorAnnotation
        public static final int TestThemeWithLineHeight = 4911;
        @ColorAnnotation
        public static final int TestThemeWithLineHeightDisabled = 4912;
        /**
         * The same rule puts Test_ after every TestStyle and TestTheme entry, so it starts at
         * 4913, right after TestThemeWithLineHeightDisabled at 4912.
         */
        @ColorAnnotation
        public static final int Test_ShapeAppearanceOverlay_MaterialComponents_MaterialCalendar_Day = 4913;
        @ColorAnnotation
        public static final int Test_Theme_MaterialComponents_MaterialCalendar = 4914;
        @ColorAnnotation
        public static final int Test_Widget_MaterialComponents_MaterialCalendar = 4915;
        @ColorAnnotation
        public static final int Test_Widget_MaterialComponents_MaterialCalendar_Day = 4916;
        @ColorAnnotation
        public static final int Test_Widget_MaterialComponents_MaterialCalendar_Day_Selected = 4917;
        @ColorAnnotation
        public static final int TextAppearance_AppCompat = 4918;
        @ColorAnnotation
        public static final int TextAppearance_AppCompat_Body1 = 4919;
        @ColorAnnotation
        public static final int TextAppearance_AppCompat_Body2 = 4920;
        @ColorAnnotation
        public static final int TextAppearance_AppCompat_Button = 4921;
        @ColorAnnotation
        public static final int TextAppearance_AppCompat_Caption = 4922;
        /**
         * Display1 to Display4 take 4923 to 4926. With single digits, string order and numeric
         * order agree.
         */
        @ColorAnnotation
        public static final int TextAppearance_AppCompat_Display1 = 4923;
        @ColorAnnotation
        public static final int TextAppearance_AppCompat_Display2 = 4924;
        @ColorAnnotation
        public static final int TextAppearance_AppCompat_Display3 = 4925;
        @ColorAnnotation
        public static final int TextAppearance_AppCompat_Display4 = 4926;
        @ColorAnnotation
        public static final int TextAppearance_AppCompat_Headline = 4927;
        @ColorAnnotation
        public static final int TextAppearance_AppCompat_Inverse = 4928;
        @ColorAnnotation
        public static final int TextAppearance_AppCompat_Large = 4929;
        @ColorAnnotation
        public static final int TextAppearance_AppCompat_Large_Inverse = 4930;
        @ColorAnnotation
        public static final int TextAppearance_AppCompat_Light_SearchResult_Subtitle = 4931;
        @ColorAnnotation
        public static final int TextAppearance_AppCompat_Light_SearchResult_Title = 4932;
        @ColorAnnotation
        public static final int TextAppearance_AppCompat_Light_Widget_PopupMenu_Large = 4933;
        @ColorAnnotation
        public static final int TextAppearance_AppCompat_Light_Widget_PopupMenu_Small = 4934;
        @ColorAnnotation
        public static final int TextAppearance_AppCompat_Medium = 4935;
        @ColorAnnotation
        public static final int TextAppearance_AppCompat_Medium_Inverse = 4936;
        @ColorAnnotation
        public static final int TextAppearance_AppCompat_Menu = 4937;
        @ColorAnnotation
        public static final int TextAppearance_AppCompat_SearchResult_Subtitle = 4938;
        @ColorAnnotation
        public static final int TextAppearance_AppCompat_SearchResult_Title = 4939;
        @ColorAnnotation
        public static final int TextAppearance_AppCompat_Small = 4940;
        /**
         * This is the last entry of the block, at 4941. Under the one-step rule, a name sorted
         * after it would get 4942.
         */
        @ColorAnnotation
        public static final int TextAppearance_AppCompat_Small_Inverse = 4941;
		/**
		 * Every field here is a static final int with a constant initializer, so Java treats it as a
		 * compile-time constant and copies its value into each class that reads it. Changing a number has
		 * no effect on those callers until they are recompiled too. The same property lets these names
		 * appear as switch case labels and as annotation arguments, where a plain static field would not
		 * compile.
		 */
		/**
		 * This is the lowest value in this class. The entry before it, if there is one, is
		 * expected to hold 4941.
		 */
		@ColorAnnotation
        public static final int TextAppearance_AppCompat_Subhead = 4942;
		@ColorAnnotation
        public static final int TextAppearance_AppCompat_Subhead_Inverse = 4943;
		@ColorAnnotation
        public static final int TextAppearance_AppCompat_Title = 4944;
		@ColorAnnotation
        public static final int TextAppearance_AppCompat_Title_Inverse = 4945;
		@ColorAnnotation
        public static final int TextAppearance_AppCompat_Tooltip = 4946;
		@ColorAnnotation
        public static final int TextAppearance_AppCompat_Widget_ActionBar_Menu = 4947;
		
		@ColorAnnotation
		public static final int TextAppearance_AppCompat_Widget_ActionBar_Subtitle = 4948;
		@ColorAnnotation
		public static final int TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse = 4949;
		@ColorAnnotation
		public static final int TextAppearance_AppCompat_Widget_ActionBar_Title = 4950;
		@ColorAnnotation
		public static final int TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse = 4951;
		@ColorAnnotation
		public static final int TextAppearance_AppCompat_Widget_ActionMode_Subtitle = 4952;
		@ColorAnnotation
		public static final int TextAppearance_AppCompat_Widget_ActionMode_Subtitle_Inverse = 4953;
		@ColorAnnotation
		public static final int TextAppearance_AppCompat_Widget_ActionMode_Title = 4954;
		@ColorAnnotation
		public static final int TextAppearance_AppCompat_Widget_ActionMode_Title_Inverse = 4955;
		@ColorAnnotation
		public static final int TextAppearance_AppCompat_Widget_Button = 4956;
		@ColorAnnotation
		public static final int TextAppearance_AppCompat_Widget_Button_Borderless_Colored = 4957;
		@ColorAnnotation
		public static final int TextAppearance_AppCompat_Widget_Button_Colored = 4958;
		@ColorAnnotation
		public static final int TextAppearance_AppCompat_Widget_Button_Inverse = 4959;
		@ColorAnnotation
		public static final int TextAppearance_AppCompat_Widget_DropDownItem = 4960;
		@ColorAnnotation
		public static final int TextAppearance_AppCompat_Widget_PopupMenu_Header = 4961;
		@ColorAnnotation
		public static final int TextAppearance_AppCompat_Widget_PopupMenu_Large = 4962;
		@ColorAnnotation
		public static final int TextAppearance_AppCompat_Widget_PopupMenu_Small = 4963;
		@ColorAnnotation
		public static final int TextAppearance_AppCompat_Widget_Switch = 4964;
		@ColorAnnotation
		public static final int TextAppearance_AppCompat_Widget_TextView_SpinnerItem = 4965;
		@ColorAnnotation
		public static final int TextAppearance_Compat_Notification = 4966;
		@ColorAnnotation
		public static final int TextAppearance_Compat_Notification_Info = 4967;
		@ColorAnnotation
		public static final int TextAppearance_Compat_Notification_Info_Media = 4968;
		@ColorAnnotation
		public static final int TextAppearance_Compat_Notification_Line2 = 4969;
		@ColorAnnotation
		public static final int TextAppearance_Compat_Notification_Line2_Media = 4970;
		@ColorAnnotation
		public static final int TextAppearance_Compat_Notification_Media = 4971;
		@ColorAnnotation
		public static final int TextAppearance_Compat_Notification_Time = 4972;
		@ColorAnnotation
		public static final int TextAppearance_Compat_Notification_Time_Media = 4973;
		@ColorAnnotation
		public static final int TextAppearance_Compat_Notification_Title = 4974;
		@ColorAnnotation
		public static final int TextAppearance_Compat_Notification_Title_Media = 4975;
		@ColorAnnotation
		public static final int TextAppearance_Design_CollapsingToolbar_Expanded = 4976;
		@ColorAnnotation
		public static final int TextAppearance_Design_Counter = 4977;
		@ColorAnnotation
		public static final int TextAppearance_Design_Counter_Overflow = 4978;
		@ColorAnnotation
		public static final int TextAppearance_Design_Error = 4979;
		@ColorAnnotation
		public static final int TextAppearance_Design_HelperText = 4980;
		@ColorAnnotation
		public static final int TextAppearance_Design_Hint = 4981;
		@ColorAnnotation
		public static final int TextAppearance_Design_Placeholder = 4982;
		@ColorAnnotation
		public static final int TextAppearance_Design_Prefix = 4983;
		@ColorAnnotation
		public static final int TextAppearance_Design_Snackbar_Message = 4984;
		@ColorAnnotation
		public static final int TextAppearance_Design_Suffix = 4985;
		@ColorAnnotation
		public static final int TextAppearance_Design_Tab = 4986;
		@ColorAnnotation
		public static final int TextAppearance_MaterialComponents_Badge = 4987;
		@ColorAnnotation
		public static final int TextAppearance_MaterialComponents_Body1 = 4988;
		@ColorAnnotation
		public static final int TextAppearance_MaterialComponents_Body2 = 4989;
		@ColorAnnotation
		public static final int TextAppearance_MaterialComponents_Button = 4990;
		@ColorAnnotation
		public static final int TextAppearance_MaterialComponents_Caption = 4991;
		@ColorAnnotation
		public static final int TextAppearance_MaterialComponents_Chip = 4992;
		@ColorAnnotation
		public static final int TextAppearance_MaterialComponents_Headline1 = 4993;
		@ColorAnnotation
		public static final int TextAppearance_MaterialComponents_Headline2 = 4994;
		@ColorAnnotation
		public static final int TextAppearance_MaterialComponents_Headline3 = 4995;
		@ColorAnnotation
		public static final int TextAppearance_MaterialComponents_Headline4 = 4996;
		@ColorAnnotation
		public static final int TextAppearance_MaterialComponents_Headline5 = 4997;
		@ColorAnnotation
		public static final int TextAppearance_MaterialComponents_Headline6 = 4998;
		@ColorAnnotation
		public static final int TextAppearance_MaterialComponents_Overline = 4999;
		@ColorAnnotation
		public static final int TextAppearance_MaterialComponents_Subtitle1 = 5000;
		@ColorAnnotation
		public static final int TextAppearance_MaterialComponents_Subtitle2 = 5001;
		@ColorAnnotation
		public static final int TextAppearance_MaterialComponents_Tab = 5002;
		@ColorAnnotation
		public static final int TextAppearance_MaterialComponents_TimePicker_Title = 5003;
		@ColorAnnotation
		public static final int TextAppearance_MaterialComponents_Tooltip = 5004;
		@ColorAnnotation
		public static final int TextAppearance_StatusBar_EventContent = 5005;
		@ColorAnnotation
		public static final int TextAppearance_StatusBar_EventContent_Info = 5006;
		@ColorAnnotation
		public static final int TextAppearance_StatusBar_EventContent_Line2 = 5007;
		@ColorAnnotation
		public static final int TextAppearance_StatusBar_EventContent_Time = 5008;
		@ColorAnnotation
		public static final int TextAppearance_StatusBar_EventContent_Title = 5009;
		@ColorAnnotation
		public static final int TextAppearance_Widget_AppCompat_ExpandedMenu_Item = 5010;
		@ColorAnnotation
		public static final int TextAppearance_Widget_AppCompat_Toolbar_Subtitle = 5011;
		@ColorAnnotation        
		public static final int TextAppearance_Widget_AppCompat_Toolbar_Title = 5012;
		/**
		 * The names are sorted by plain character code, not by word. Upper-case C (67) sorts
		 * before underscore (95), so ThemeOverlayColorAccentRed comes before every ThemeOverlay_
		 * entry and takes 5013.
		 */
		@ColorAnnotation        
		public static final int ThemeOverlayColorAccentRed = 5013;
		/**
		 * To keep both the sort order and the gap-free numbering, a name inserted here pushes
		 * every later value up by one. For example, this entry would become 5015 and the last
		 * would become 5173. Every class that reads a shifted constant then needs recompiling.
		 */
		@ColorAnnotation
		public static final int ThemeOverlay_AppCompat = 5014;
		@ColorAnnotation        
		public static final int ThemeOverlay_AppCompat_ActionBar = 5015;
		@ColorAnnotation
		public static final int ThemeOverlay_AppCompat_Dark = 5016;
		@ColorAnnotation
		public static final int ThemeOverlay_AppCompat_Dark_ActionBar = 5017;
		@ColorAnnotation
		public static final int ThemeOverlay_AppCompat_DayNight = 5018;
		@ColorAnnotation
		public static final int ThemeOverlay_AppCompat_DayNight_ActionBar = 5019;
		@ColorAnnotation
		public static final int ThemeOverlay_AppCompat_Dialog = 5020;
		@ColorAnnotation
		public static final int ThemeOverlay_AppCompat_Dialog_Alert = 5021;
		@ColorAnnotation
		public static final int ThemeOverlay_AppCompat_Light = 5022;
		@ColorAnnotation
		public static final int ThemeOverlay_Design_TextInputEditText = 5023;
		@ColorAnnotation
		public static final int ThemeOverlay_MaterialComponents = 5024;
		@ColorAnnotation
		public static final int ThemeOverlay_MaterialComponents_ActionBar = 5025;
		@ColorAnnotation
		public static final int ThemeOverlay_MaterialComponents_ActionBar_Primary = 5026;
		@ColorAnnotation
		public static final int ThemeOverlay_MaterialComponents_ActionBar_Surface = 5027;
		@ColorAnnotation
		public static final int ThemeOverlay_MaterialComponents_AutoCompleteTextView = 5028;
		@ColorAnnotation
		public static final int ThemeOverlay_MaterialComponents_AutoCompleteTextView_FilledBox = 5029;
		@ColorAnnotation
		public static final int ThemeOverlay_MaterialComponents_AutoCompleteTextView_FilledBox_Dense = 5030;
		@ColorAnnotation
		public static final int ThemeOverlay_MaterialComponents_AutoCompleteTextView_OutlinedBox = 5031;
		@ColorAnnotation
		public static final int ThemeOverlay_MaterialComponents_AutoCompleteTextView_OutlinedBox_Dense = 5032;
		@ColorAnnotation
		public static final int ThemeOverlay_MaterialComponents_BottomAppBar_Primary = 5033;
		@ColorAnnotation
		public static final int ThemeOverlay_MaterialComponents_BottomAppBar_Surface = 5034;
		@ColorAnnotation
		public static final int ThemeOverlay_MaterialComponents_BottomSheetDialog = 5035;
		@ColorAnnotation
		public static final int ThemeOverlay_MaterialComponents_Dark = 5036;
		@ColorAnnotation
		public static final int ThemeOverlay_MaterialComponents_Dark_ActionBar = 5037;
		@ColorAnnotation
		public static final int ThemeOverlay_MaterialComponents_DayNight_BottomSheetDialog = 5038;
		@ColorAnnotation
		public static final int ThemeOverlay_MaterialComponents_Dialog = 5039;
		@ColorAnnotation
		public static final int ThemeOverlay_MaterialComponents_Dialog_Alert = 5040;
		@ColorAnnotation
		public static final int ThemeOverlay_MaterialComponents_Dialog_Alert_Framework = 5041;
		@ColorAnnotation
		public static final int ThemeOverlay_MaterialComponents_Light = 5042;
		@ColorAnnotation
		public static final int ThemeOverlay_MaterialComponents_Light_BottomSheetDialog = 5043;
		@ColorAnnotation
		public static final int ThemeOverlay_MaterialComponents_Light_Dialog_Alert_Framework = 5044;
		@ColorAnnotation
		public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog = 5045;
		@ColorAnnotation
		public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Centered = 5046;
		@ColorAnnotation
		public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Picker_Date = 5047;
		@ColorAnnotation
		public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Picker_Date_Calendar = 5048;
		@ColorAnnotation
		public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Picker_Date_Header_Text = 5049;
		@ColorAnnotation
		public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Picker_Date_Header_Text_Day = 5050;
		@ColorAnnotation
		public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Picker_Date_Spinner = 5051;
		@ColorAnnotation
		public static final int ThemeOverlay_MaterialComponents_MaterialCalendar = 5052;
		@ColorAnnotation
		public static final int ThemeOverlay_MaterialComponents_MaterialCalendar_Fullscreen = 5053;
		@ColorAnnotation
		public static final int ThemeOverlay_MaterialComponents_TextInputEditText = 5054;
		@ColorAnnotation
		public static final int ThemeOverlay_MaterialComponents_TextInputEditText_FilledBox = 5055;
		@ColorAnnotation
		public static final int ThemeOverlay_MaterialComponents_TextInputEditText_FilledBox_Dense = 5056;
		@ColorAnnotation
		public static final int ThemeOverlay_MaterialComponents_TextInputEditText_OutlinedBox = 5057;
		@ColorAnnotation
		public static final int ThemeOverlay_MaterialComponents_TextInputEditText_OutlinedBox_Dense = 5058;
		@ColorAnnotation
		public static final int ThemeOverlay_MaterialComponents_TimePicker = 5059;
		@ColorAnnotation
		public static final int ThemeOverlay_MaterialComponents_TimePicker_Display = 5060;
		@ColorAnnotation
		public static final int ThemeOverlay_MaterialComponents_Toolbar_Primary = 5061;
		@ColorAnnotation
		public static final int ThemeOverlay_MaterialComponents_Toolbar_Surface = 5062;
		/**
		 * Theme_ follows all ThemeOverlay entries because O (79) sorts before underscore (95).
		 * That ordering is why the Theme_ block starts at 5063 rather than directly after the
		 * TextAppearance entries.
		 */
		@ColorAnnotation
		public static final int Theme_AppCompat = 5063;
		@ColorAnnotation
		public static final int Theme_AppCompat_CompactMenu = 5064;
		@ColorAnnotation
		public static final int Theme_AppCompat_DayNight = 5065;
		@ColorAnnotation
		public static final int Theme_AppCompat_DayNight_DarkActionBar = 5066;
		@ColorAnnotation
		public static final int Theme_AppCompat_DayNight_Dialog = 5067;
		/**
		 * DialogWhenLarge sorts ahead of Dialog_Alert and Dialog_MinWidth because W (87) is lower
		 * than underscore. That puts it at 5068, between Dialog at 5067 and Dialog_Alert at 5069.
		 */
		@ColorAnnotation
		public static final int Theme_AppCompat_DayNight_DialogWhenLarge = 5068;
		@ColorAnnotation
		public static final int Theme_AppCompat_DayNight_Dialog_Alert = 5069;
		@ColorAnnotation
		public static final int Theme_AppCompat_DayNight_Dialog_MinWidth = 5070;
		@ColorAnnotation
		public static final int Theme_AppCompat_DayNight_NoActionBar = 5071;
		@ColorAnnotation
		public static final int Theme_AppCompat_Dialog = 5072;
		@ColorAnnotation
		public static final int Theme_AppCompat_DialogWhenLarge = 5073;
		@ColorAnnotation
		public static final int Theme_AppCompat_Dialog_Alert = 5074;
		@ColorAnnotation
		public static final int Theme_AppCompat_Dialog_MinWidth = 5075;
		@ColorAnnotation
		public static final int Theme_AppCompat_Empty = 5076;
		@ColorAnnotation
		public static final int Theme_AppCompat_Light = 5077;
		@ColorAnnotation
		public static final int Theme_AppCompat_Light_DarkActionBar = 5078;
		@ColorAnnotation
		public static final int Theme_AppCompat_Light_Dialog = 5079;
		@ColorAnnotation
		public static final int Theme_AppCompat_Light_DialogWhenLarge = 5080;
		@ColorAnnotation
		public static final int Theme_AppCompat_Light_Dialog_Alert = 5081;
		@ColorAnnotation
		public static final int Theme_AppCompat_Light_Dialog_MinWidth = 5082;
		@ColorAnnotation
		public static final int Theme_AppCompat_Light_NoActionBar = 5083;
		@ColorAnnotation
		public static final int Theme_AppCompat_NoActionBar = 5084;
		@ColorAnnotation
		public static final int Theme_Design = 5085;
		@ColorAnnotation
		public static final int Theme_Design_BottomSheetDialog = 5086;
		@ColorAnnotation
		public static final int Theme_Design_Light = 5087;
		@ColorAnnotation
		public static final int Theme_Design_Light_BottomSheetDialog = 5088;
		@ColorAnnotation
		public static final int Theme_Design_Light_NoActionBar = 5089;
		@ColorAnnotation
		public static final int Theme_Design_NoActionBar = 5090;
		@ColorAnnotation
		public static final int Theme_MaterialComponents = 5091;
		@ColorAnnotation
		public static final int Theme_MaterialComponents_BottomSheetDialog = 5092;
		@ColorAnnotation
		public static final int Theme_MaterialComponents_Bridge = 5093;
		@ColorAnnotation
		public static final int Theme_MaterialComponents_CompactMenu = 5094;
		@ColorAnnotation
		public static final int Theme_MaterialComponents_DayNight = 5095;
		@ColorAnnotation
		public static final int Theme_MaterialComponents_DayNight_BottomSheetDialog = 5096;
		@ColorAnnotation
		public static final int Theme_MaterialComponents_DayNight_Bridge = 5097;
		@ColorAnnotation
		public static final int Theme_MaterialComponents_DayNight_DarkActionBar = 5098;
		@ColorAnnotation
		public static final int Theme_MaterialComponents_DayNight_DarkActionBar_Bridge = 5099;
		@ColorAnnotation
		public static final int Theme_MaterialComponents_DayNight_Dialog = 5100;
		@ColorAnnotation
		public static final int Theme_MaterialComponents_DayNight_DialogWhenLarge = 5101;
		@ColorAnnotation
		public static final int Theme_MaterialComponents_DayNight_Dialog_Alert = 5102;
		@ColorAnnotation
		public static final int Theme_MaterialComponents_DayNight_Dialog_Alert_Bridge = 5103;
		@ColorAnnotation
		public static final int Theme_MaterialComponents_DayNight_Dialog_Bridge = 5104;
		@ColorAnnotation
		public static final int Theme_MaterialComponents_DayNight_Dialog_FixedSize = 5105;
		@ColorAnnotation
		public static final int Theme_MaterialComponents_DayNight_Dialog_FixedSize_Bridge = 5106;
		@ColorAnnotation
		public static final int Theme_MaterialComponents_DayNight_Dialog_MinWidth = 5107;
		@ColorAnnotation
		public static final int Theme_MaterialComponents_DayNight_Dialog_MinWidth_Bridge = 5108;
		@ColorAnnotation
		public static final int Theme_MaterialComponents_DayNight_NoActionBar = 5109;
		@ColorAnnotation
		public static final int Theme_MaterialComponents_DayNight_NoActionBar_Bridge = 5110;
		@ColorAnnotation
		public static final int Theme_MaterialComponents_Dialog = 5111;
		@ColorAnnotation
		public static final int Theme_MaterialComponents_DialogWhenLarge = 5112;
		@ColorAnnotation
		public static final int Theme_MaterialComponents_Dialog_Alert = 5113;
		@ColorAnnotation
		public static final int Theme_MaterialComponents_Dialog_Alert_Bridge = 5114;
		@ColorAnnotation
		public static final int Theme_MaterialComponents_Dialog_Bridge = 5115;
		@ColorAnnotation
		public static final int Theme_MaterialComponents_Dialog_FixedSize = 5116;
		@ColorAnnotation
		public static final int Theme_MaterialComponents_Dialog_FixedSize_Bridge = 5117;
		@ColorAnnotation
		public static final int Theme_MaterialComponents_Dialog_MinWidth = 5118;
		@ColorAnnotation
		public static final int Theme_MaterialComponents_Dialog_MinWidth_Bridge = 5119;
		@ColorAnnotation
		public static final int Theme_MaterialComponents_Light = 5120;
		@ColorAnnotation
		public static final int Theme_MaterialComponents_Light_BarSize = 5121;
		@ColorAnnotation
		public static final int Theme_MaterialComponents_Light_BottomSheetDialog = 5122;
		@ColorAnnotation
		public static final int Theme_MaterialComponents_Light_Bridge = 5123;
		@ColorAnnotation
		public static final int Theme_MaterialComponents_Light_DarkActionBar = 5124;
		@ColorAnnotation
		public static final int Theme_MaterialComponents_Light_DarkActionBar_Bridge = 5125;
		@ColorAnnotation
		public static final int Theme_MaterialComponents_Light_Dialog = 5126;
		@ColorAnnotation
		public static final int Theme_MaterialComponents_Light_DialogWhenLarge = 5127;
		@ColorAnnotation
		public static final int Theme_MaterialComponents_Light_Dialog_Alert = 5128;
		@ColorAnnotation
		public static final int Theme_MaterialComponents_Light_Dialog_Alert_Bridge = 5129;
		@ColorAnnotation
		public static final int Theme_MaterialComponents_Light_Dialog_Bridge = 5130;
		@ColorAnnotation
		public static final int Theme_MaterialComponents_Light_Dialog_FixedSize = 5131;
		@ColorAnnotation
		public static final int Theme_MaterialComponents_Light_Dialog_FixedSize_Bridge = 5132;
		@ColorAnnotation
		public static final int Theme_MaterialComponents_Light_Dialog_MinWidth = 5133;
		@ColorAnnotation
		public static final int Theme_MaterialComponents_Light_Dialog_MinWidth_Bridge = 5134;
		@ColorAnnotation
		public static final int Theme_MaterialComponents_Light_LargeTouch = 5135;
		@ColorAnnotation
		public static final int Theme_MaterialComponents_Light_NoActionBar = 5136;
		@ColorAnnotation
		public static final int Theme_MaterialComponents_Light_NoActionBar_Bridge = 5137;
		@ColorAnnotation
		public static final int Theme_MaterialComponents_NoActionBar = 5138;
		@ColorAnnotation
		public static final int Theme_MaterialComponents_NoActionBar_Bridge = 5139;
		@ColorAnnotation
		public static final int Theme_UMDefault = 5140;
		/**
		 * The Widget_ entries begin here, one past the last Theme_ value of 5140. The whole block
		 * keeps the same single-step numbering.
		 */
		@ColorAnnotation
		public static final int Widget_AppCompat_ActionBar = 5141;
		@ColorAnnotation
		public static final int Widget_AppCompat_ActionBar_Solid = 5142;
		@ColorAnnotation
		public static final int Widget_AppCompat_ActionBar_TabBar = 5143;
		@ColorAnnotation
		public static final int Widget_AppCompat_ActionBar_TabText = 5144;
		@ColorAnnotation
		public static final int Widget_AppCompat_ActionBar_TabView = 5145;
		@ColorAnnotation
		public static final int Widget_AppCompat_ActionButton = 5146;
		@ColorAnnotation
		public static final int Widget_AppCompat_ActionButton_CloseMode = 5147;
		@ColorAnnotation
		public static final int Widget_AppCompat_ActionButton_Overflow = 5148;
		@ColorAnnotation
		public static final int Widget_AppCompat_ActionMode = 5149;
		@ColorAnnotation
		public static final int Widget_AppCompat_ActivityChooserView = 5150;
		@ColorAnnotation
		public static final int Widget_AppCompat_AutoCompleteTextView = 5151;
		@ColorAnnotation
		public static final int Widget_AppCompat_Button = 5152;
		@ColorAnnotation
		public static final int Widget_AppCompat_ButtonBar = 5153;
		@ColorAnnotation
		public static final int Widget_AppCompat_ButtonBar_AlertDialog = 5154;
		@ColorAnnotation
		public static final int Widget_AppCompat_Button_Borderless = 5155;
		@ColorAnnotation
		public static final int Widget_AppCompat_Button_Borderless_Colored = 5156;
		@ColorAnnotation
		public static final int Widget_AppCompat_Button_ButtonBar_AlertDialog = 5157;
		@ColorAnnotation
		public static final int Widget_AppCompat_Button_Colored = 5158;
		@ColorAnnotation
		public static final int Widget_AppCompat_Button_Small = 5159;
		@ColorAnnotation
		public static final int Widget_AppCompat_CompoundButton_CheckBox = 5160;
		@ColorAnnotation
		public static final int Widget_AppCompat_CompoundButton_RadioButton = 5161;
		@ColorAnnotation
		public static final int Widget_AppCompat_CompoundButton_Switch = 5162;
		@ColorAnnotation
		public static final int Widget_AppCompat_DrawerArrowToggle = 5163;
		@ColorAnnotation
		public static final int Widget_AppCompat_DropDownItem_Spinner = 5164;
		@ColorAnnotation
		public static final int Widget_AppCompat_EditText = 5165;
		@ColorAnnotation
		public static final int Widget_AppCompat_ImageButton = 5166;
		@ColorAnnotation
		public static final int Widget_AppCompat_Light_ActionBar = 5167;
		@ColorAnnotation
		public static final int Widget_AppCompat_Light_ActionBar_Solid = 5168;
		@ColorAnnotation
		public static final int Widget_AppCompat_Light_ActionBar_Solid_Inverse = 5169;
		@ColorAnnotation
		public static final int Widget_AppCompat_Light_ActionBar_TabBar = 5170;
		@ColorAnnotation
		public static final int Widget_AppCompat_Light_ActionBar_TabBar_Inverse = 5171;
		/**
		 * This is the highest value in this class. A name added after it in sort order would take
		 * 5173, with no change to any earlier entry.
		 */
		@ColorAnnotation
		public static final int Widget_AppCompat_Light_ActionBar_TabText = 5172;
        /**
         * Every field in style carries ColorAnnotation, as written. An added field uses the same
         * annotation as its neighbours.
         */
        @ColorAnnotation
        public static final int Widget_AppCompat_Light_ActionBar_TabText_Inverse = 5173;
        @ColorAnnotation
        public static final int Widget_AppCompat_Light_ActionBar_TabView = 5174;
        @ColorAnnotation
        public static final int Widget_AppCompat_Light_ActionBar_TabView_Inverse = 5175;
        @ColorAnnotation
        public static final int Widget_AppCompat_Light_ActionButton = 5176;
        @ColorAnnotation
        public static final int Widget_AppCompat_Light_ActionButton_CloseMode = 5177;
        @ColorAnnotation
        public static final int Widget_AppCompat_Light_ActionButton_Overflow = 5178;
        @ColorAnnotation
        public static final int Widget_AppCompat_Light_ActionMode_Inverse = 5179;
        @ColorAnnotation
        public static final int Widget_AppCompat_Light_ActivityChooserView = 5180;
        @ColorAnnotation
        public static final int Widget_AppCompat_Light_AutoCompleteTextView = 5181;
        @ColorAnnotation
        public static final int Widget_AppCompat_Light_DropDownItem_Spinner = 5182;
        @ColorAnnotation
        public static final int Widget_AppCompat_Light_ListPopupWindow = 5183;
        @ColorAnnotation
        public static final int Widget_AppCompat_Light_ListView_DropDown = 5184;
        @ColorAnnotation
        public static final int Widget_AppCompat_Light_PopupMenu = 5185;
        @ColorAnnotation
        public static final int Widget_AppCompat_Light_PopupMenu_Overflow = 5186;
        @ColorAnnotation
        public static final int Widget_AppCompat_Light_SearchView = 5187;
        @ColorAnnotation
        public static final int Widget_AppCompat_Light_Spinner_DropDown_ActionBar = 5188;
        @ColorAnnotation
        public static final int Widget_AppCompat_ListMenuView = 5189;
        @ColorAnnotation
        public static final int Widget_AppCompat_ListPopupWindow = 5190;
        @ColorAnnotation
        public static final int Widget_AppCompat_ListView = 5191;
        @ColorAnnotation
        public static final int Widget_AppCompat_ListView_DropDown = 5192;
        @ColorAnnotation
        public static final int Widget_AppCompat_ListView_Menu = 5193;
        @ColorAnnotation
        public static final int Widget_AppCompat_PopupMenu = 5194;
        @ColorAnnotation
        public static final int Widget_AppCompat_PopupMenu_Overflow = 5195;
        @ColorAnnotation
        public static final int Widget_AppCompat_PopupWindow = 5196;
        @ColorAnnotation
        public static final int Widget_AppCompat_ProgressBar = 5197;
        @ColorAnnotation
        public static final int Widget_AppCompat_ProgressBar_Horizontal = 5198;
        @ColorAnnotation
        public static final int Widget_AppCompat_RatingBar = 5199;
        @ColorAnnotation
        public static final int Widget_AppCompat_RatingBar_Indicator = 5200;
        @ColorAnnotation
        public static final int Widget_AppCompat_RatingBar_Small = 5201;
        @ColorAnnotation
        public static final int Widget_AppCompat_SearchView = 5202;
        @ColorAnnotation
        public static final int Widget_AppCompat_SearchView_ActionBar = 5203;
        @ColorAnnotation
        public static final int Widget_AppCompat_SeekBar = 5204;
        @ColorAnnotation
        public static final int Widget_AppCompat_SeekBar_Discrete = 5205;
        @ColorAnnotation
        public static final int Widget_AppCompat_Spinner = 5206;
        @ColorAnnotation
        public static final int Widget_AppCompat_Spinner_DropDown = 5207;
        @ColorAnnotation
        public static final int Widget_AppCompat_Spinner_DropDown_ActionBar = 5208;
        @ColorAnnotation
        public static final int Widget_AppCompat_Spinner_Underlined = 5209;
        @ColorAnnotation
        public static final int Widget_AppCompat_TextView = 5210;
        @ColorAnnotation
        public static final int Widget_AppCompat_TextView_SpinnerItem = 5211;
        @ColorAnnotation
        public static final int Widget_AppCompat_Toolbar = 5212;
        @ColorAnnotation
        public static final int Widget_AppCompat_Toolbar_Button_Navigation = 5213;
        @ColorAnnotation
        public static final int Widget_Compat_NotificationActionContainer = 5214;
        @ColorAnnotation
        public static final int Widget_Compat_NotificationActionText = 5215;
        @ColorAnnotation
        public static final int Widget_Design_AppBarLayout = 5216;
        @ColorAnnotation
        public static final int Widget_Design_BottomNavigationView = 5217;
        @ColorAnnotation
        public static final int Widget_Design_BottomSheet_Modal = 5218;
        @ColorAnnotation
        public static final int Widget_Design_CollapsingToolbar = 5219;
        @ColorAnnotation
        public static final int Widget_Design_FloatingActionButton = 5220;
        @ColorAnnotation
        public static final int Widget_Design_NavigationView = 5221;
        @ColorAnnotation
        public static final int Widget_Design_ScrimInsetsFrameLayout = 5222;
        @ColorAnnotation
        public static final int Widget_Design_Snackbar = 5223;
        @ColorAnnotation
        public static final int Widget_Design_TabLayout = 5224;
        @ColorAnnotation
        public static final int Widget_Design_TextInputEditText = 5225;
        @ColorAnnotation
        public static final int Widget_Design_TextInputLayout = 5226;
        @ColorAnnotation
        public static final int Widget_MaterialComponents_ActionBar_Primary = 5227;
        @ColorAnnotation
        public static final int Widget_MaterialComponents_ActionBar_PrimarySurface = 5228;
        @ColorAnnotation
        public static final int Widget_MaterialComponents_ActionBar_Solid = 5229;
        @ColorAnnotation
        public static final int Widget_MaterialComponents_ActionBar_Surface = 5230;
        @ColorAnnotation
        public static final int Widget_MaterialComponents_AppBarLayout_Primary = 5231;
        @ColorAnnotation
        public static final int Widget_MaterialComponents_AppBarLayout_PrimarySurface = 5232;
        @ColorAnnotation
        public static final int Widget_MaterialComponents_AppBarLayout_Surface = 5233;
        @ColorAnnotation
        public static final int Widget_MaterialComponents_AutoCompleteTextView_FilledBox = 5234;
        @ColorAnnotation
        public static final int Widget_MaterialComponents_AutoCompleteTextView_FilledBox_Dense = 5235;
        @ColorAnnotation
        public static final int Widget_MaterialComponents_AutoCompleteTextView_OutlinedBox = 5236;
        @ColorAnnotation
        public static final int Widget_MaterialComponents_AutoCompleteTextView_OutlinedBox_Dense = 5237;
        @ColorAnnotation
        public static final int Widget_MaterialComponents_Badge = 5238;
        @ColorAnnotation
        public static final int Widget_MaterialComponents_BottomAppBar = 5239;
        @ColorAnnotation
        public static final int Widget_MaterialComponents_BottomAppBar_Colored = 5240;
        @ColorAnnotation
        public static final int Widget_MaterialComponents_BottomAppBar_PrimarySurface = 5241;
        @ColorAnnotation
        public static final int Widget_MaterialComponents_BottomNavigationView = 5242;
        @ColorAnnotation
        public static final int Widget_MaterialComponents_BottomNavigationView_Colored = 5243;
        @ColorAnnotation
        public static final int Widget_MaterialComponents_BottomNavigationView_PrimarySurface = 5244;
        @ColorAnnotation
        public static final int Widget_MaterialComponents_BottomSheet = 5245;
        @ColorAnnotation
        public static final int Widget_MaterialComponents_BottomSheet_Modal = 5246;
        @ColorAnnotation
        public static final int Widget_MaterialComponents_Button = 5247;
        @ColorAnnotation
        public static final int Widget_MaterialComponents_Button_Icon = 5248;
        @ColorAnnotation
        public static final int Widget_MaterialComponents_Button_OutlinedButton = 5249;
        @ColorAnnotation
        public static final int Widget_MaterialComponents_Button_OutlinedButton_Icon = 5250;
        @ColorAnnotation
        public static final int Widget_MaterialComponents_Button_TextButton = 5251;
        @ColorAnnotation
        public static final int Widget_MaterialComponents_Button_TextButton_Dialog = 5252;
        @ColorAnnotation
        public static final int Widget_MaterialComponents_Button_TextButton_Dialog_Flush = 5253;
        @ColorAnnotation
        public static final int Widget_MaterialComponents_Button_TextButton_Dialog_Icon = 5254;
        @ColorAnnotation
        public static final int Widget_MaterialComponents_Button_TextButton_Icon = 5255;
        @ColorAnnotation
        public static final int Widget_MaterialComponents_Button_TextButton_Snackbar = 5256;
        @ColorAnnotation
        public static final int Widget_MaterialComponents_Button_UnelevatedButton = 5257;
        @ColorAnnotation
        public static final int Widget_MaterialComponents_Button_UnelevatedButton_Icon = 5258;
        @ColorAnnotation
        public static final int Widget_MaterialComponents_CardView = 5259;
        @ColorAnnotation
        public static final int Widget_MaterialComponents_CheckedTextView = 5260;
        @ColorAnnotation
        public static final int Widget_MaterialComponents_ChipGroup = 5261;
        @ColorAnnotation
        public static final int Widget_MaterialComponents_Chip_Action = 5262;
        @ColorAnnotation
        public static final int Widget_MaterialComponents_Chip_Choice = 5263;
        @ColorAnnotation
        public static final int Widget_MaterialComponents_Chip_Entry = 5264;
        @ColorAnnotation
        public static final int Widget_MaterialComponents_Chip_Filter = 5265;
        /**
         * Names that share a prefix are ordered by the character that follows it.
         * CircularProgressIndicator (5266) comes first because it is a prefix of the rest.
         * ExtraSmall (5267), Medium (5268) and Small (5269) then follow in letter order.
         */
        @ColorAnnotation
        public static final int Widget_MaterialComponents_CircularProgressIndicator = 5266;
        @ColorAnnotation
        public static final int Widget_MaterialComponents_CircularProgressIndicator_ExtraSmall = 5267;
        @ColorAnnotation
        public static final int Widget_MaterialComponents_CircularProgressIndicator_Medium = 5268;
        @ColorAnnotation
        public static final int Widget_MaterialComponents_CircularProgressIndicator_Small = 5269;
        @ColorAnnotation
        public static final int Widget_MaterialComponents_CollapsingToolbar = 5270;
        @ColorAnnotation
        public static final int Widget_MaterialComponents_CompoundButton_CheckBox = 5271;
        @ColorAnnotation
        public static final int Widget_MaterialComponents_CompoundButton_RadioButton = 5272;
        @ColorAnnotation
        public static final int Widget_MaterialComponents_CompoundButton_Switch = 5273;
        @ColorAnnotation
        public static final int Widget_MaterialComponents_ExtendedFloatingActionButton = 5274;
        @ColorAnnotation
        public static final int Widget_MaterialComponents_ExtendedFloatingActionButton_Icon = 5275;
        @ColorAnnotation
        public static final int Widget_MaterialComponents_FloatingActionButton = 5276;
        /**
         * Light_ActionBar_Solid sorts after FloatingActionButton and before
         * LinearProgressIndicator only by its own name, not by which family it belongs to. Its
         * number, 5277, comes from that position alone.
         */
        @ColorAnnotation
        public static final int Widget_MaterialComponents_Light_ActionBar_Solid = 5277;
        @ColorAnnotation
        public static final int Widget_MaterialComponents_LinearProgressIndicator = 5278;
        @ColorAnnotation
        public static final int Widget_MaterialComponents_MaterialButtonToggleGroup = 5279;
        @ColorAnnotation
        public static final int Widget_MaterialComponents_MaterialCalendar = 5280;
        @ColorAnnotation
        public static final int Widget_MaterialComponents_MaterialCalendar_Day = 5281;
        /**
         * Order is by character code, so the uppercase 'T' in DayTextView (5282) places it before
         * Day_Invalid (5283). Here '_' (95) sorts after every uppercase letter but before every
         * lowercase one.
         */
        @ColorAnnotation
        public static final int Widget_MaterialComponents_MaterialCalendar_DayTextView = 5282;
        @ColorAnnotation
        public static final int Widget_MaterialComponents_MaterialCalendar_Day_Invalid = 5283;
        @ColorAnnotation
        public static final int Widget_MaterialComponents_MaterialCalendar_Day_Selected = 5284;
        @ColorAnnotation
        public static final int Widget_MaterialComponents_MaterialCalendar_Day_Today = 5285;
        @ColorAnnotation
        public static final int Widget_MaterialComponents_MaterialCalendar_Fullscreen = 5286;
        @ColorAnnotation
        public static final int Widget_MaterialComponents_MaterialCalendar_HeaderCancelButton = 5287;
        @ColorAnnotation
        public static final int Widget_MaterialComponents_MaterialCalendar_HeaderConfirmButton = 5288;
        @ColorAnnotation
        public static final int Widget_MaterialComponents_MaterialCalendar_HeaderDivider = 5289;
        @ColorAnnotation
        public static final int Widget_MaterialComponents_MaterialCalendar_HeaderLayout = 5290;
        @ColorAnnotation
        public static final int Widget_MaterialComponents_MaterialCalendar_HeaderSelection = 5291;
        @ColorAnnotation
        public static final int Widget_MaterialComponents_MaterialCalendar_HeaderSelection_Fullscreen = 5292;
        @ColorAnnotation
        public static final int Widget_MaterialComponents_MaterialCalendar_HeaderTitle = 5293;
        @ColorAnnotation
        public static final int Widget_MaterialComponents_MaterialCalendar_HeaderToggleButton = 5294;
        @ColorAnnotation
        public static final int Widget_MaterialComponents_MaterialCalendar_Item = 5295;
        @ColorAnnotation
        public static final int Widget_MaterialComponents_MaterialCalendar_MonthNavigationButton = 5296;
        @ColorAnnotation
        public static final int Widget_MaterialComponents_MaterialCalendar_MonthTextView = 5297;
        @ColorAnnotation
        public static final int Widget_MaterialComponents_MaterialCalendar_Year = 5298;
        @ColorAnnotation
        public static final int Widget_MaterialComponents_MaterialCalendar_YearNavigationButton = 5299;
        @ColorAnnotation
        public static final int Widget_MaterialComponents_MaterialCalendar_Year_Selected = 5300;
        @ColorAnnotation
        public static final int Widget_MaterialComponents_MaterialCalendar_Year_Today = 5301;
        @ColorAnnotation
        public static final int Widget_MaterialComponents_NavigationRailView = 5302;
        @ColorAnnotation
        public static final int Widget_MaterialComponents_NavigationRailView_Colored = 5303;
        @ColorAnnotation
        public static final int Widget_MaterialComponents_NavigationRailView_Colored_Compact = 5304;
        @ColorAnnotation
        public static final int Widget_MaterialComponents_NavigationRailView_Compact = 5305;
        @ColorAnnotation
        public static final int Widget_MaterialComponents_NavigationRailView_PrimarySurface = 5306;
        @ColorAnnotation
        public static final int Widget_MaterialComponents_NavigationView = 5307;
        @ColorAnnotation
        public static final int Widget_MaterialComponents_PopupMenu = 5308;
        @ColorAnnotation
        public static final int Widget_MaterialComponents_PopupMenu_ContextMenu = 5309;
        @ColorAnnotation
        public static final int Widget_MaterialComponents_PopupMenu_ListPopupWindow = 5310;
        @ColorAnnotation
        public static final int Widget_MaterialComponents_PopupMenu_Overflow = 5311;
        @ColorAnnotation
        public static final int Widget_MaterialComponents_ProgressIndicator = 5312;
        @ColorAnnotation
        public static final int Widget_MaterialComponents_ShapeableImageView = 5313;
        @ColorAnnotation
        public static final int Widget_MaterialComponents_Slider = 5314;
        @ColorAnnotation
        public static final int Widget_MaterialComponents_Snackbar = 5315;
        @ColorAnnotation
        public static final int Widget_MaterialComponents_Snackbar_FullWidth = 5316;
        @ColorAnnotation
        public static final int Widget_MaterialComponents_Snackbar_TextView = 5317;
        @ColorAnnotation
        public static final int Widget_MaterialComponents_TabLayout = 5318;
        @ColorAnnotation
        public static final int Widget_MaterialComponents_TabLayout_Colored = 5319;
        @ColorAnnotation
        public static final int Widget_MaterialComponents_TabLayout_PrimarySurface = 5320;
        @ColorAnnotation
        public static final int Widget_MaterialComponents_TextInputEditText_FilledBox = 5321;
        @ColorAnnotation
        public static final int Widget_MaterialComponents_TextInputEditText_FilledBox_Dense = 5322;
        @ColorAnnotation
        public static final int Widget_MaterialComponents_TextInputEditText_OutlinedBox = 5323;
        @ColorAnnotation
        public static final int Widget_MaterialComponents_TextInputEditText_OutlinedBox_Dense = 5324;
        @ColorAnnotation
        public static final int Widget_MaterialComponents_TextInputLayout_FilledBox = 5325;
        @ColorAnnotation
        public static final int Widget_MaterialComponents_TextInputLayout_FilledBox_Dense = 5326;
        @ColorAnnotation
        public static final int Widget_MaterialComponents_TextInputLayout_FilledBox_Dense_ExposedDropdownMenu = 5327;
        @ColorAnnotation
        public static final int Widget_MaterialComponents_TextInputLayout_FilledBox_ExposedDropdownMenu = 5328;
        @ColorAnnotation
        public static final int Widget_MaterialComponents_TextInputLayout_OutlinedBox = 5329;
        @ColorAnnotation
        public static final int Widget_MaterialComponents_TextInputLayout_OutlinedBox_Dense = 5330;
        @ColorAnnotation
        public static final int Widget_MaterialComponents_TextInputLayout_OutlinedBox_Dense_ExposedDropdownMenu = 5331;
        @ColorAnnotation
        public static final int Widget_MaterialComponents_TextInputLayout_OutlinedBox_ExposedDropdownMenu = 5332;
        @ColorAnnotation
        public static final int Widget_MaterialComponents_TextView = 5333;
        @ColorAnnotation
        public static final int Widget_MaterialComponents_TimePicker = 5334;
        @ColorAnnotation
        public static final int Widget_MaterialComponents_TimePicker_Button = 5335;
        @ColorAnnotation
        public static final int Widget_MaterialComponents_TimePicker_Clock = 5336;
        @ColorAnnotation
        public static final int Widget_MaterialComponents_TimePicker_Display = 5337;
        @ColorAnnotation
        public static final int Widget_MaterialComponents_TimePicker_Display_TextInputEditText = 5338;
        @ColorAnnotation
        public static final int Widget_MaterialComponents_TimePicker_ImageButton = 5339;
        @ColorAnnotation
        public static final int Widget_MaterialComponents_TimePicker_ImageButton_ShapeAppearance = 5340;
        @ColorAnnotation
        public static final int Widget_MaterialComponents_Toolbar = 5341;
        @ColorAnnotation
        public static final int Widget_MaterialComponents_Toolbar_Primary = 5342;
        @ColorAnnotation
        public static final int Widget_MaterialComponents_Toolbar_PrimarySurface = 5343;
        @ColorAnnotation
        public static final int Widget_MaterialComponents_Toolbar_Surface = 5344;
        @ColorAnnotation
        public static final int Widget_MaterialComponents_Tooltip = 5345;
        @ColorAnnotation
        public static final int Widget_Support_CoordinatorLayout = 5346;
        /**
         * From here the names drop the Widget_ prefix and mix lowercase, camel case and
         * underscores. The numbers still climb by one in character-code order, because uppercase
         * letters sort before lowercase ones. For example, btnNewBottom (5348) precedes
         * btn_bg_yellow_secondary_text (5349) because 'N' (78) sorts before '_' (95).
         */
        @ColorAnnotation
        public static final int ai_detail_dialog = 5347;
        @ColorAnnotation
        public static final int btnNewBottom = 5348;
        @ColorAnnotation
        public static final int btn_bg_yellow_secondary_text = 5349;
        /**
         * dialogWindowAnim (5350) precedes dialog_style (5351) for the same reason: 'W' sorts
         * before '_'.
         */
        @ColorAnnotation
        public static final int dialogWindowAnim = 5350;
        @ColorAnnotation
        public static final int dialog_style = 5351;
        @ColorAnnotation
        public static final int dialog_tran = 5352;
        @ColorAnnotation
        public static final int dialog_untran = 5353;
        @ColorAnnotation
        public static final int divided_line = 5354;
        @ColorAnnotation
        public static final int form_line_long = 5355;
        @ColorAnnotation
        public static final int form_line_short = 5356;
        @ColorAnnotation
        public static final int hint_dialog = 5357;
        @ColorAnnotation
        public static final int primary_text = 5358;
        @ColorAnnotation
        public static final int secondary_text = 5359;
        @ColorAnnotation
        public static final int share_dialog = 5360;
        @ColorAnnotation
        public static final int testListCheckBox = 5361;
        @ColorAnnotation
        public static final int title_middle_word = 5362;
        @ColorAnnotation
        public static final int title_right_word = 5363;
        /**
         * Names under the ucrop_ prefix keep their mixed-case spelling as they stand. Within the
         * prefix, TextViewWidget (5366) precedes TextViewWidgetText (5367) because a name that is
         * a prefix of another sorts first.
         */
        @ColorAnnotation
        public static final int ucrop_ImageViewWidgetIcon = 5364;
        @ColorAnnotation
        public static final int ucrop_TextViewCropAspectRatio = 5365;
        @ColorAnnotation
        public static final int ucrop_TextViewWidget = 5366;
        @ColorAnnotation
        public static final int ucrop_TextViewWidgetText = 5367;
        @ColorAnnotation
        public static final int ucrop_WrapperIconState = 5368;
        @ColorAnnotation
        public static final int ucrop_WrapperRotateButton = 5369;
        @ColorAnnotation
        public static final int ui_divider_line = 5370;
        @ColorAnnotation
        public static final int ui_divider_view = 5371;
        /**
         * The size-suffixed variants sort after their unsuffixed base name. ui_divider_view is
         * 5371 and ui_divider_view_12dp is 5372, since the shorter name is a prefix of the longer
         * one.
         */
        @ColorAnnotation
        public static final int ui_divider_view_12dp = 5372;
        @ColorAnnotation
        public static final int ui_text_black = 5373;
        /**
         * Within each ui_text_ colour group the numeric suffixes compare character by character,
         * not as numbers. A suffix such as 9sp would land after 17sp, not before 10sp, and
         * everything after it would move up by one.
         */
        @ColorAnnotation
        public static final int ui_text_black_10sp = 5374;
        @ColorAnnotation
        public static final int ui_text_black_12sp = 5375;
        @ColorAnnotation
        public static final int ui_text_black_13sp = 5376;
        @ColorAnnotation
        public static final int ui_text_black_14sp = 5377;
        @ColorAnnotation
        public static final int ui_text_black_15sp = 5378;
        @ColorAnnotation
        public static final int ui_text_black_16sp = 5379;
        @ColorAnnotation
        public static final int ui_text_black_17sp = 5380;
        @ColorAnnotation
        public static final int ui_text_gray = 5381;
        @ColorAnnotation
        public static final int ui_text_gray_10sp = 5382;
        @ColorAnnotation
        public static final int ui_text_gray_12sp = 5383;
        @ColorAnnotation
        public static final int ui_text_gray_13sp = 5384;
        @ColorAnnotation
        public static final int ui_text_gray_14sp = 5385;
        @ColorAnnotation
        public static final int ui_text_gray_15sp = 5386;
        @ColorAnnotation
        public static final int ui_text_gray_16sp = 5387;
        @ColorAnnotation
        public static final int ui_text_gray_17sp = 5388;
        /**
         * ui_text_light_gray follows every ui_text_gray_ field because 'l' sorts after 'g'. Its
         * block, 5389 to 5396, has the same eight entries as the gray block, 5381 to 5388.
         */
        @ColorAnnotation
        public static final int ui_text_light_gray = 5389;
        @ColorAnnotation
        public static final int ui_text_light_gray_10sp = 5390;
        @ColorAnnotation
        public static final int ui_text_light_gray_12sp = 5391;
        @ColorAnnotation
        public static final int ui_text_light_gray_13sp = 5392;
        @ColorAnnotation
        public static final int ui_text_light_gray_14sp = 5393;
        @ColorAnnotation
        public static final int ui_text_light_gray_15sp = 5394;
        @ColorAnnotation
        public static final int ui_text_light_gray_16sp = 5395;
        @ColorAnnotation
        public static final int ui_text_light_gray_17sp = 5396;
        @ColorAnnotation
        public static final int ui_text_red_12sp = 5397;
        @ColorAnnotation
        public static final int umeng_socialize_popup_dialog = 5398;
        /**
         * This is the highest style id. A new name that sorts after upsdkDlDialog would take 5400.
         * Any other new name shifts every later field up by one, and because each value is copied
         * into its callers at compile time, all of them must be recompiled.
         */
        @ColorAnnotation
        public static final int upsdkDlDialog = 5399;
    }

    /**
     * Every field here is a static final int set from a literal, so javac copies its value into each
     * class that reads it. A changed number reaches those callers only after they are recompiled too.
     * Being constants, the fields can also serve as switch case labels and as annotation element
     * values, which a computed or non-final int could not.
     */
    /**
     * The string ids run without a gap from 4142 to 4165, so 4165 - 4142 + 1 = 24 fields. Names
     * are in ascending character-code order, and each number is one more than the field above it.
     * For example, abc_activity_chooser_view_see_all (4148) comes before
     * abc_activitychooserview_choose_application (4149) because '_' sorts before 'c'.
     */
    public static final class string {
        /**
         * Each field in this group carries StringAnnotation and a literal value. A new field
         * follows the same pattern so the group stays uniform.
         */
        @StringAnnotation
        public static final int abc_action_bar_home_description = 4142;
        @StringAnnotation
        public static final int abc_action_bar_home_description_format = 4143;
        @StringAnnotation
        public static final int abc_action_bar_home_subtitle_description_format = 4144;
        @StringAnnotation
        public static final int abc_action_bar_up_description = 4145;
        @StringAnnotation
        public static final int abc_action_menu_overflow_description = 4146;
        @StringAnnotation
        public static final int abc_action_mode_done = 4147;
        @StringAnnotation
        public static final int abc_activity_chooser_view_see_all = 4148;
        @StringAnnotation
        public static final int abc_activitychooserview_choose_application = 4149;
        @StringAnnotation
        public static final int abc_capital_off = 4150;
        @StringAnnotation
        public static final int abc_capital_on = 4151;
        @StringAnnotation
        public static final int abc_font_family_body_1_material = 4152;
        @StringAnnotation
        public static final int abc_font_family_body_2_material = 4153;
        @StringAnnotation
        public static final int abc_font_family_button_material = 4154;
        @StringAnnotation
        public static final int abc_font_family_caption_material = 4155;
        @StringAnnotation
        public static final int abc_font_family_display_1_material = 4156;
        @StringAnnotation
        public static final int abc_font_family_display_2_material = 4157;
        @StringAnnotation
        public static final int abc_font_family_display_3_material = 4158;
        @StringAnnotation
        public static final int abc_font_family_display_4_material = 4159;
        @StringAnnotation
        public static final int abc_font_family_headline_material = 4160;
        @StringAnnotation
        public static final int abc_font_family_menu_material = 4161;
        @StringAnnotation
        public static final int abc_font_family_subhead_material = 4162;
        @StringAnnotation
        public static final int abc_font_family_title_material = 4163;
        @StringAnnotation
        public static final int abc_menu_alt_shortcut_label = 4164;
        /**
         * This is the highest string id, and it stays below the first style id, 5173. A field
         * added here with a name that sorts last would take 4166. A name that sorts earlier shifts
         * every later number up by one.
         */
        @StringAnnotation
        public static final int abc_menu_ctrl_shortcut_label = 4165;
        /**
         * Holds only nested tables of int constants, so nothing here is computed at run time and every
         * value is fixed when this file compiles.
         */
        /**
         * The values form one unbroken run that starts here at 4166 and rises by exactly one per
         * field. The fields follow the order of their names sorted by character code. To add a
         * name and keep both rules, every later value has to move up by one. For example, a name
         * placed between abc_menu_delete_shortcut_label and abc_menu_enter_shortcut_label would
         * take 4167. That would push abc_menu_enter_shortcut_label to 4168 and the last field to
         * 4493.
         */
        @StringAnnotation
        public static final int abc_menu_delete_shortcut_label = 4166;
        @StringAnnotation
        public static final int abc_menu_enter_shortcut_label = 4167;
        @StringAnnotation
        public static final int abc_menu_function_shortcut_label = 4168;
        @StringAnnotation
        public static final int abc_menu_meta_shortcut_label = 4169;
        @StringAnnotation
        public static final int abc_menu_shift_shortcut_label = 4170;
        @StringAnnotation
        public static final int abc_menu_space_shortcut_label = 4171;
        @StringAnnotation
        public static final int abc_menu_sym_shortcut_label = 4172;
        @StringAnnotation
        public static final int abc_prepend_shortcut_label = 4173;
        @StringAnnotation
        public static final int abc_search_hint = 4174;
        @StringAnnotation
        public static final int abc_searchview_description_clear = 4175;
        @StringAnnotation
        public static final int abc_searchview_description_query = 4176;
        @StringAnnotation
        public static final int abc_searchview_description_search = 4177;
        @StringAnnotation
        public static final int abc_searchview_description_submit = 4178;
        @StringAnnotation
        public static final int abc_searchview_description_voice = 4179;
        @StringAnnotation
        public static final int abc_shareactionprovider_share_with = 4180;
        @StringAnnotation
        public static final int abc_shareactionprovider_share_with_application = 4181;
        @StringAnnotation
        public static final int abc_toolbar_collapse_description = 4182;
        @StringAnnotation
        public static final int about_shangshi = 4183;
        @StringAnnotation
        public static final int account_binding_wechat_uninstalled = 4184;
        @StringAnnotation
        public static final int agree_content = 4185;
        @StringAnnotation
        public static final int agree_content2 = 4186;
        @StringAnnotation
        public static final int agree_tips = 4187;
        /**
         * An underscore sorts before any lowercase letter. So agree_tips (4187) comes before
         * agreement_update_full_bottom01 (4188), because "agree_" is compared with "agreem" and
         * '_' precedes 'm'.
         */
        @StringAnnotation
        public static final int agreement_update_full_bottom01 = 4188;
        @StringAnnotation
        public static final int agreement_update_full_bottom02 = 4189;
        @StringAnnotation
        public static final int ai_storage_permission_dialog_content = 4190;
        @StringAnnotation
        public static final int all_permission_hint_msg = 4191;
        @StringAnnotation
        public static final int app_full_name = 4192;
        /**
         * For the same reason app_name (4193) sits before appbar_scrolling_view_behavior (4194).
         */
        @StringAnnotation
        public static final int app_name = 4193;

        @StringAnnotation
        public static final int appbar_scrolling_view_behavior = 4194;
        @StringAnnotation
        public static final int appoint_success = 4195;
        @StringAnnotation
        public static final int appoint_success_tips = 4196;
        @StringAnnotation
        public static final int audio_and_storage_permission_des = 4197;
        @StringAnnotation
        public static final int audio_and_storage_permission_title = 4198;
        @StringAnnotation
        public static final int audio_bluetooth_permission_explain_msg = 4199;
        @StringAnnotation
        public static final int audio_bluetooth_permission_explain_title = 4200;
        @StringAnnotation
        public static final int audio_bluetooth_permission_hint_msg = 4201;
        @StringAnnotation
        public static final int audio_permission_des = 4202;
        @StringAnnotation
        public static final int audio_permission_explain_msg = 4203;
        @StringAnnotation
        public static final int audio_permission_explain_msg3 = 4204;
        @StringAnnotation
        public static final int audio_permission_explain_title = 4205;
        @StringAnnotation
        public static final int audio_permission_hint_msg = 4206;
        @StringAnnotation
        public static final int audio_permission_title = 4207;
        @StringAnnotation
        public static final int book_first_class_tips = 4208;
        @StringAnnotation
        public static final int bottom_sheet_behavior = 4209;
        @StringAnnotation
        public static final int bottomsheet_action_expand_halfway = 4210;
        /**
         * The order is by raw character code, not by word. byteShort follows
         * bottomsheet_action_expand_halfway because 'y' comes after 'o'. camelCase names are
         * placed among the underscore names by that same rule.
         */
        @StringAnnotation
        public static final int byteShort = 4211;
        @StringAnnotation
        public static final int camera_audio_bluetooth_permission_hint_msg = 4212;
        @StringAnnotation
        public static final int camera_audio_permission_hint_msg = 4213;
        @StringAnnotation
        public static final int camera_audio_storage_bluetooth_phone_permission_hint_msg = 4214;
        @StringAnnotation
        public static final int camera_permission_explain_msg = 4215;
        @StringAnnotation
        public static final int camera_permission_explain_msg2 = 4216;
        @StringAnnotation
        public static final int camera_permission_explain_msg3 = 4217;
        @StringAnnotation
        public static final int camera_permission_explain_title = 4218;
        @StringAnnotation
        public static final int camera_permission_hint_msg = 4219;
        @StringAnnotation
        public static final int cancellation_tips = 4220;
        @StringAnnotation
        public static final int character_counter_content_description = 4221;
        @StringAnnotation
        public static final int character_counter_overflowed_content_description = 4222;
        @StringAnnotation
        public static final int character_counter_pattern = 4223;
        @StringAnnotation
        public static final int chip_text = 4224;

        @StringAnnotation
        public static final int classes_dex_crc = 4225;
        @StringAnnotation
        public static final int classroom_not_permission_tips = 4226;
        @StringAnnotation
        public static final int classroom_not_permission_tips2 = 4227;
        @StringAnnotation
        public static final int classroom_open_permission_btn = 4228;
        @StringAnnotation
        public static final int clear_text_end_icon_content_description = 4229;
        @StringAnnotation
        public static final int comment_strongness_share = 4230;
        @StringAnnotation
        public static final int common_btn_ignore = 4231;
        @StringAnnotation
        public static final int common_dialog_cancel_btn = 4232;
        @StringAnnotation
        public static final int common_title_reminder = 4233;
        @StringAnnotation
        public static final int course_type_ac = 4234;
        @StringAnnotation
        public static final int course_type_desktop_ac = 4235;
        @StringAnnotation
        public static final int cube_ptr_hours_ago = 4236;
        @StringAnnotation
        public static final int cube_ptr_last_update = 4237;
        @StringAnnotation
        public static final int cube_ptr_minutes_ago = 4238;
        @StringAnnotation
        public static final int cube_ptr_pull_down = 4239;
        @StringAnnotation
        public static final int cube_ptr_pull_down_to_refresh = 4240;
        @StringAnnotation
        public static final int cube_ptr_refresh_complete = 4241;
        @StringAnnotation
        public static final int cube_ptr_refreshing = 4242;
        @StringAnnotation
        public static final int cube_ptr_release_to_refresh = 4243;
        @StringAnnotation
        public static final int cube_ptr_seconds_ago = 4244;
        @StringAnnotation
        public static final int desc = 4245;
        @StringAnnotation
        public static final int dlg_content_calendar_permission = 4246;
        @StringAnnotation
        public static final int dlg_content_set_calendar_permission = 4247;
        @StringAnnotation
        public static final int dlg_noti_enable_btn_title = 4248;
        @StringAnnotation
        public static final int dlg_noti_enable_subtitle = 4249;
        @StringAnnotation
        public static final int dlg_noti_enable_title = 4250;
        @StringAnnotation
        public static final int dlg_title_calendar_permission = 4251;
        @StringAnnotation
        public static final int dlg_title_set_calendar_permission = 4252;
        @StringAnnotation
        public static final int download_apk_notification_title = 4253;
        @StringAnnotation
        public static final int download_file_fail = 4254;
        @StringAnnotation
        public static final int download_file_loading = 4255;
        @StringAnnotation
        public static final int download_file_success = 4256;
        @StringAnnotation
        public static final int enable_noti_msg = 4257;
        @StringAnnotation
        public static final int enable_noti_title = 4258;
        @StringAnnotation
        public static final int english_good_share = 4259;

        @StringAnnotation
        public static final int error_icon_content_description = 4260;
        @StringAnnotation
        public static final int error_net = 4261;
        @StringAnnotation
        public static final int exo_controls_cc_disabled_description = 4262;
        @StringAnnotation
        public static final int exo_controls_cc_enabled_description = 4263;
        @StringAnnotation
        public static final int exo_controls_custom_playback_speed = 4264;
        @StringAnnotation
        public static final int exo_controls_fastforward_description = 4265;
        @StringAnnotation
        public static final int exo_controls_fullscreen_enter_description = 4266;
        @StringAnnotation
        public static final int exo_controls_fullscreen_exit_description = 4267;
        @StringAnnotation
        public static final int exo_controls_hide = 4268;
        @StringAnnotation
        public static final int exo_controls_next_description = 4269;
        @StringAnnotation
        public static final int exo_controls_overflow_hide_description = 4270;
        @StringAnnotation
        public static final int exo_controls_overflow_show_description = 4271;
        @StringAnnotation
        public static final int exo_controls_pause_description = 4272;
        @StringAnnotation
        public static final int exo_controls_play_description = 4273;
        @StringAnnotation
        public static final int exo_controls_playback_speed = 4274;
        @StringAnnotation
        public static final int exo_controls_playback_speed_normal = 4275;
        @StringAnnotation
        public static final int exo_controls_previous_description = 4276;
        @StringAnnotation
        public static final int exo_controls_repeat_all_description = 4277;
        @StringAnnotation
        public static final int exo_controls_repeat_off_description = 4278;
        @StringAnnotation
        public static final int exo_controls_repeat_one_description = 4279;
        @StringAnnotation
        public static final int exo_controls_rewind_description = 4280;
        @StringAnnotation
        public static final int exo_controls_seek_bar_description = 4281;
        @StringAnnotation
        public static final int exo_controls_settings_description = 4282;
        @StringAnnotation
        public static final int exo_controls_show = 4283;
        @StringAnnotation
        public static final int exo_controls_shuffle_off_description = 4284;
        @StringAnnotation
        public static final int exo_controls_shuffle_on_description = 4285;
        @StringAnnotation
        public static final int exo_controls_stop_description = 4286;
        @StringAnnotation
        public static final int exo_controls_time_placeholder = 4287;
        @StringAnnotation
        public static final int exo_controls_vr_description = 4288;
        @StringAnnotation
        public static final int exo_download_completed = 4289;
        @StringAnnotation
        public static final int exo_download_description = 4290;
        @StringAnnotation
        public static final int exo_download_downloading = 4291;
        @StringAnnotation
        public static final int exo_download_failed = 4292;
        @StringAnnotation
        public static final int exo_download_notification_channel_name = 4293;
        @StringAnnotation
        public static final int exo_download_removing = 4294;
        @StringAnnotation
        public static final int exo_item_list = 4295;
        @StringAnnotation
        public static final int exo_track_bitrate = 4296;
        @StringAnnotation
        public static final int exo_track_mono = 4297;
        @StringAnnotation
        public static final int exo_track_resolution = 4298;
        @StringAnnotation
        public static final int exo_track_role_alternate = 4299;
        @StringAnnotation
        public static final int exo_track_role_closed_captions = 4300;
        @StringAnnotation
        public static final int exo_track_role_commentary = 4301;
        @StringAnnotation
        public static final int exo_track_role_supplementary = 4302;
        @StringAnnotation
        public static final int exo_track_selection_auto = 4303;
        @StringAnnotation
        public static final int exo_track_selection_none = 4304;
        @StringAnnotation
        public static final int exo_track_selection_title_audio = 4305;
        @StringAnnotation
        public static final int exo_track_selection_title_text = 4306;
        @StringAnnotation
        public static final int exo_track_selection_title_video = 4307;
        @StringAnnotation
        public static final int exo_track_stereo = 4308;
        @StringAnnotation
        public static final int exo_track_surround = 4309;
        /**
         * A name that extends another name sorts directly after it. exo_track_surround has 4309,
         * exo_track_surround_5_point_1 has 4310, and exo_track_surround_7_point_1 has 4311.
         */
        @StringAnnotation
        public static final int exo_track_surround_5_point_1 = 4310;
        @StringAnnotation
        public static final int exo_track_surround_7_point_1 = 4311;
        @StringAnnotation
        public static final int exo_track_unknown = 4312;
        /**
         * exposed_dropdown_menu_content_description follows every exo_ name: "exo_" is compared
         * with "expo", and '_' precedes 'p'.
         */
        @StringAnnotation
        public static final int exposed_dropdown_menu_content_description = 4313;
        @StringAnnotation
        public static final int fab_transformation_scrim_behavior = 4314;
        @StringAnnotation
        public static final int fab_transformation_sheet_behavior = 4315;
        @StringAnnotation
        public static final int feedback_hint = 4316;
        @StringAnnotation
        public static final int fileSizeSuffix = 4317;
        @StringAnnotation
        public static final int gigabyteShort = 4318;
        @StringAnnotation
        public static final int good_learner_share = 4319;
        @StringAnnotation
        public static final int google_play_uninstall_tips = 4320;
        @StringAnnotation
        public static final int gravity_center = 4321;
        @StringAnnotation
        public static final int gravity_left = 4322;
        @StringAnnotation
        public static final int gravity_right = 4323;
        @StringAnnotation
        public static final int h5_name = 4324;
        @StringAnnotation
        public static final int h5_play_file_tips = 4325;
        @StringAnnotation
        public static final int hide_bottom_view_on_scroll_behavior = 4326;
        @StringAnnotation
        public static final int hms_abort = 4327;
        @StringAnnotation
        public static final int hms_abort_message = 4328;
        @StringAnnotation
        public static final int hms_apk_not_installed_hints = 4329;
        @StringAnnotation
        public static final int hms_bindfaildlg_message = 4330;
        @StringAnnotation
        public static final int hms_bindfaildlg_title = 4331;
        @StringAnnotation
        public static final int hms_cancel = 4332;
        @StringAnnotation
        public static final int hms_check_failure = 4333;
        @StringAnnotation
        public static final int hms_check_no_update = 4334;
        @StringAnnotation
        public static final int hms_checking = 4335;
        @StringAnnotation
        public static final int hms_confirm = 4336;
        @StringAnnotation
        public static final int hms_download_failure = 4337;
        @StringAnnotation
        public static final int hms_download_no_space = 4338;
        @StringAnnotation
        public static final int hms_download_retry = 4339;
        @StringAnnotation
        public static final int hms_downloading = 4340;
        @StringAnnotation
        public static final int hms_downloading_loading = 4341;
        @StringAnnotation
        public static final int hms_downloading_new = 4342;
        @StringAnnotation
        public static final int hms_gamebox_name = 4343;
        @StringAnnotation
        public static final int hms_install = 4344;
        @StringAnnotation
        public static final int hms_install_message = 4345;
        @StringAnnotation
        public static final int hms_is_spoof = 4346;
        @StringAnnotation
        public static final int hms_push_channel = 4347;
        @StringAnnotation
        public static final int hms_push_google = 4348;
        @StringAnnotation
        public static final int hms_push_vmall = 4349;
        @StringAnnotation
        public static final int hms_retry = 4350;
        @StringAnnotation
        public static final int hms_spoof_hints = 4351;
        @StringAnnotation
        public static final int hms_update = 4352;
        @StringAnnotation
        public static final int hms_update_continue = 4353;
        @StringAnnotation
        public static final int hms_update_message = 4354;
        @StringAnnotation
        public static final int hms_update_message_new = 4355;
        @StringAnnotation
        public static final int hms_update_nettype = 4356;
        @StringAnnotation
        public static final int hms_update_title = 4357;
        @StringAnnotation
        public static final int icon_content_description = 4358;
        @StringAnnotation
        public static final int ijkplayer_dummy = 4359;
        @StringAnnotation
        public static final int input_mobile_phone = 4360;
        @StringAnnotation
        public static final int item_view_role_description = 4361;
        @StringAnnotation
        public static final int kilobyteShort = 4362;
        /**
         * load_end (4363) and load_failed (4364) come before loading (4365) because the underscore
         * after "load" sorts ahead of 'i'.
         */
        @StringAnnotation
        public static final int load_end = 4363;
        @StringAnnotation
        public static final int load_failed = 4364;
        @StringAnnotation
        public static final int loading = 4365;
        @StringAnnotation
        public static final int loading_view_all_lessons_done = 4366;
        @StringAnnotation
        public static final int loading_view_click_loading_more = 4367;
        @StringAnnotation
        public static final int loading_view_free_user_limit = 4368;
        @StringAnnotation
        public static final int loading_view_loading = 4369;
        @StringAnnotation
        public static final int loading_view_net_error = 4370;
        @StringAnnotation
        public static final int loading_view_no_more = 4371;
        @StringAnnotation
        public static final int loading_view_scroll_loading_more = 4372;
        @StringAnnotation
        public static final int login_right_country_code = 4373;
        @StringAnnotation
        public static final int magic_task_tip_double_tea = 4374;
        @StringAnnotation
        public static final int magic_task_tip_normal = 4375;
        @StringAnnotation
        public static final int material_clock_display_divider = 4376;
        @StringAnnotation
        public static final int material_clock_toggle_content_description = 4377;
        @StringAnnotation
        public static final int material_hour_selection = 4378;
        @StringAnnotation
        public static final int material_hour_suffix = 4379;
        @StringAnnotation
        public static final int material_minute_selection = 4380;
        @StringAnnotation
        public static final int material_minute_suffix = 4381;
        @StringAnnotation
        public static final int material_motion_easing_accelerated = 4382;
        @StringAnnotation
        public static final int material_motion_easing_decelerated = 4383;
        @StringAnnotation
        public static final int material_motion_easing_emphasized = 4384;
        @StringAnnotation
        public static final int material_motion_easing_linear = 4385;
        @StringAnnotation
        public static final int material_motion_easing_standard = 4386;
        @StringAnnotation
        public static final int material_slider_range_end = 4387;
        @StringAnnotation
        public static final int material_slider_range_start = 4388;
        @StringAnnotation
        public static final int material_timepicker_am = 4389;
        @StringAnnotation
        public static final int material_timepicker_clock_mode_description = 4390;
        @StringAnnotation
        public static final int material_timepicker_hour = 4391;
        @StringAnnotation
        public static final int material_timepicker_minute = 4392;
        @StringAnnotation
        public static final int material_timepicker_pm = 4393;
        @StringAnnotation
        public static final int material_timepicker_select_time = 4394;
        @StringAnnotation
        public static final int material_timepicker_text_input_mode_description = 4395;
        @StringAnnotation
        public static final int megabyteShort = 4396;
        @StringAnnotation
        public static final int mic_permission_tips = 4397;
        @StringAnnotation
        public static final int monitor_app_name = 4398;
        @StringAnnotation
        public static final int msg_tip_unknown = 4399;
        @StringAnnotation
        public static final int mtrl_badge_numberless_content_description = 4400;
        @StringAnnotation
        public static final int mtrl_chip_close_icon_content_description = 4401;
        @StringAnnotation
        public static final int mtrl_exceed_max_badge_number_content_description = 4402;
        @StringAnnotation
        public static final int mtrl_exceed_max_badge_number_suffix = 4403;
        @StringAnnotation
        public static final int mtrl_picker_a11y_next_month = 4404;
        @StringAnnotation
        public static final int mtrl_picker_a11y_prev_month = 4405;
        @StringAnnotation
        public static final int mtrl_picker_announce_current_selection = 4406;
        @StringAnnotation
        public static final int mtrl_picker_cancel = 4407;
        @StringAnnotation
        public static final int mtrl_picker_confirm = 4408;
        @StringAnnotation
        public static final int mtrl_picker_date_header_selected = 4409;
        @StringAnnotation
        public static final int mtrl_picker_date_header_title = 4410;
        @StringAnnotation
        public static final int mtrl_picker_date_header_unselected = 4411;
        @StringAnnotation
        public static final int mtrl_picker_day_of_week_column_header = 4412;
        @StringAnnotation
        public static final int mtrl_picker_invalid_format = 4413;
        @StringAnnotation
        public static final int mtrl_picker_invalid_format_example = 4414;
        @StringAnnotation
        public static final int mtrl_picker_invalid_format_use = 4415;
        @StringAnnotation
        public static final int mtrl_picker_invalid_range = 4416;
        @StringAnnotation
        public static final int mtrl_picker_navigate_to_year_description = 4417;
        @StringAnnotation
        public static final int mtrl_picker_out_of_range = 4418;
        @StringAnnotation
        public static final int mtrl_picker_range_header_only_end_selected = 4419;
        @StringAnnotation
        public static final int mtrl_picker_range_header_only_start_selected = 4420;
        @StringAnnotation
        public static final int mtrl_picker_range_header_selected = 4421;
        @StringAnnotation
        public static final int mtrl_picker_range_header_title = 4422;
        @StringAnnotation
        public static final int mtrl_picker_range_header_unselected = 4423;
        @StringAnnotation
        public static final int mtrl_picker_save = 4424;
        @StringAnnotation
        public static final int mtrl_picker_text_input_date_hint = 4425;
        @StringAnnotation
        public static final int mtrl_picker_text_input_date_range_end_hint = 4426;
        @StringAnnotation
        public static final int mtrl_picker_text_input_date_range_start_hint = 4427;
        @StringAnnotation
        public static final int mtrl_picker_text_input_day_abbr = 4428;
        @StringAnnotation
        public static final int mtrl_picker_text_input_month_abbr = 4429;
        @StringAnnotation
        public static final int mtrl_picker_text_input_year_abbr = 4430;
        @StringAnnotation
        public static final int mtrl_picker_toggle_to_calendar_input_mode = 4431;
        @StringAnnotation
        public static final int mtrl_picker_toggle_to_day_selection = 4432;
        @StringAnnotation
        public static final int mtrl_picker_toggle_to_text_input_mode = 4433;
        @StringAnnotation
        public static final int mtrl_picker_toggle_to_year_selection = 4434;
        @StringAnnotation
        public static final int noti_popup_open_subtitle = 4435;
        @StringAnnotation
        public static final int noti_setting_close_tip = 4436;
        @StringAnnotation
        public static final int noti_setting_hint_mode = 4437;
        @StringAnnotation
        public static final int noti_setting_hint_type = 4438;
        @StringAnnotation
        public static final int noti_setting_not_open_btn = 4439;
        @StringAnnotation
        public static final int noti_setting_not_open_dialogue_content = 4440;
        @StringAnnotation
        public static final int noti_setting_ring = 4441;
        @StringAnnotation
        public static final int noti_setting_shake = 4442;
        @StringAnnotation
        public static final int noti_setting_to_open_btn = 4443;

        @StringAnnotation
        public static final int oral_king_share = 4444;
        @StringAnnotation
        public static final int password_toggle_content_description = 4445;
        @StringAnnotation
        public static final int path_password_eye = 4446;
        @StringAnnotation
        public static final int path_password_eye_mask_strike_through = 4447;
        @StringAnnotation
        public static final int path_password_eye_mask_visible = 4448;
        @StringAnnotation
        public static final int path_password_strike_through = 4449;
        @StringAnnotation
        public static final int permission_calendar_open_tips = 4450;

        @StringAnnotation
        public static final int permission_dialog_content = 4451;
        @StringAnnotation
        public static final int permission_mic_camera = 4452;
        @StringAnnotation
        public static final int permission_mic_camera_bluetooth = 4453;
        @StringAnnotation
        public static final int permission_request_bluetooth = 4454;
        @StringAnnotation
        public static final int permission_request_camera = 4455;
        @StringAnnotation
        public static final int permission_request_location = 4456;
        @StringAnnotation
        public static final int permission_request_mic = 4457;
        @StringAnnotation
        public static final int permission_request_photo = 4458;
        @StringAnnotation
        public static final int permission_tips_common_head = 4459;
        @StringAnnotation
        public static final int permission_tips_common_tail = 4460;
        @StringAnnotation
        public static final int permission_tips_notification = 4461;
        @StringAnnotation
        public static final int petabyteShort = 4462;

        @StringAnnotation
        public static final int plan_tips = 4463;
        @StringAnnotation
        public static final int please_install_qq = 4464;
        @StringAnnotation
        public static final int please_install_wechat = 4465;
        @StringAnnotation
        public static final int push_cat_body = 4466;
        @StringAnnotation
        public static final int push_cat_head = 4467;
        @StringAnnotation
        public static final int rank_title = 4468;
        @StringAnnotation
        public static final int record_number = 4469;
        @StringAnnotation
        public static final int recording_permission_hint_msg = 4470;
        @StringAnnotation
        public static final int remark_title = 4471;
        @StringAnnotation
        public static final int request_permission_content = 4472;
        @StringAnnotation
        public static final int request_permission_hint_text = 4473;
        @StringAnnotation
        public static final int sdcard_and_storage_permission_hint_msg = 4474;
        @StringAnnotation
        public static final int sdcard_permission_file_desc = 4475;
        @StringAnnotation
        public static final int sdcard_permission_hint_msg = 4476;
        @StringAnnotation
        public static final int sdcard_permission_pic_desc = 4477;
        @StringAnnotation
        public static final int sdcard_permission_tips = 4478;
        @StringAnnotation
        public static final int sdcard_permission_title = 4479;
        @StringAnnotation
        public static final int search_menu_title = 4480;
        @StringAnnotation
        public static final int setting_mic_permission_dialog_content = 4481;
        @StringAnnotation
        public static final int setting_permission_dialog_content = 4482;
        @StringAnnotation
        public static final int share_cancel = 4483;
        @StringAnnotation
        public static final int share_class = 4484;
        @StringAnnotation
        public static final int share_copy = 4485;
        @StringAnnotation
        public static final int share_def_content = 4486;
        @StringAnnotation
        public static final int share_dialog_title = 4487;
        /**
         * Uppercase letters sort before lowercase ones, so share_qZone (4488) comes before
         * share_qq (4489). Written with a lowercase 'z', it would sort after share_qq instead,
         * because 'z' follows 'q'.
         */
        @StringAnnotation
        public static final int share_qZone = 4488;
        @StringAnnotation
        public static final int share_qq = 4489;
        @StringAnnotation
        public static final int share_timeline = 4490;
        @StringAnnotation
        public static final int share_title = 4491;
        /**
         * The run ends here at 4492. 4492 − 4166 + 1 gives 327 fields, and no value is repeated or
         * skipped between the two ends.
         */
        @StringAnnotation
        public static final int share_wechat = 4492;
		/**
		 * Every field below is a public static final int with a constant initializer, so javac copies the
		 * value into each class that reads it; after renumbering, recompile every user, or old numbers
		 * stay in their compiled code. The same rule lets these fields serve as switch case labels and
		 * annotation values.
		 */
		@StringAnnotation
        public final static int share_weibo=4493;
		@StringAnnotation
        public final static int speak_english_out_share=4494;
		@StringAnnotation
        public final static int splash_thanks_to_51talk=4495;
		@StringAnnotation
        public final static int status_bar_notification_info_overflow=4496;
		@StringAnnotation
        public final static int storage_permission_dialog_content=4497;
		@StringAnnotation
        public final static int support_h5=4498;
		@StringAnnotation
        public final static int system_default_channel=4499;
		@StringAnnotation
        public final static int tab_account_class_setting=4500;
		@StringAnnotation
        public final static int tab_account_class_setting_camera_switch=4501;
		@StringAnnotation
        public final static int tab_account_class_setting_h5_audio_switch=4502;
		@StringAnnotation
        public final static int tab_account_setting_msg_new=4503;
		@StringAnnotation
        public final static int tab_account_setting_system_permission_album=4504;
		@StringAnnotation
        public final static int tab_account_setting_system_permission_already_not_allowed=4505;
		@StringAnnotation
        public final static int tab_account_setting_system_permission_apply=4506;
		@StringAnnotation
        public final static int tab_account_setting_system_permission_bluetooth=4507;
		@StringAnnotation
        public final static int tab_account_setting_system_permission_camera=4508;
		@StringAnnotation
        public final static int tab_account_setting_system_permission_device_info=4509;
		@StringAnnotation
        public final static int tab_account_setting_system_permission_good=4510;
		@StringAnnotation
        public final static int tab_account_setting_system_permission_mic=4511;
		@StringAnnotation
        public final static int tab_account_setting_system_permission_phone_state=4512;
		@StringAnnotation
        public final static int tab_account_setting_system_permission_storage=4513;
		@StringAnnotation
        public final static int tab_account_setting_system_permission_tto_set=4514;
		@StringAnnotation
        public final static int tab_square_empty=4515;
		/**
		 * The camel-case name stands as given. Renaming it changes every reference to
		 * R2.string.terabyteShort, and the value 4516 still has to stay one above 4515 and one
		 * below 4517.
		 */
		@StringAnnotation
        public final static int terabyteShort=4516;
		@StringAnnotation
        public final static int thanks_to=4517;
		@StringAnnotation
        public final static int thanks_to_stu=4518;
		@StringAnnotation
        public final static int three_cls_one_day_share=4519;
		@StringAnnotation
        public final static int ucrop_crop=4520;
		@StringAnnotation
        public final static int ucrop_error_input_data_is_absent=4521;
		@StringAnnotation
        public final static int ucrop_label_edit_photo=4522;
		@StringAnnotation
        public final static int ucrop_label_original=4523;
		@StringAnnotation
        public final static int ucrop_menu_crop=4524;
		@StringAnnotation
        public final static int ucrop_mutate_exception_hint=4525;
		@StringAnnotation
        public final static int ucrop_rotate=4526;
		@StringAnnotation
        public final static int ucrop_scale=4527;
		@StringAnnotation
        public final static int umeng_socialize_sharetodouban=4528;
		@StringAnnotation
        public final static int umeng_socialize_sharetolinkin=4529;
		@StringAnnotation
        public final static int umeng_socialize_sharetorenren=4530;
		@StringAnnotation
        public final static int umeng_socialize_sharetosina=4531;
		@StringAnnotation
        public final static int umeng_socialize_sharetotencent=4532;
		@StringAnnotation
        public final static int umeng_socialize_sharetotwitter=4533;
		@StringAnnotation
        public final static int upsdk_app_dl_installing=4534;
		@StringAnnotation
        public final static int upsdk_app_download_info_new=4535;
		@StringAnnotation
        public final static int upsdk_app_download_installing=4536;
		@StringAnnotation
        public final static int upsdk_app_size=4537;
		@StringAnnotation
        public final static int upsdk_app_version=4538;
		@StringAnnotation
        public final static int upsdk_appstore_install=4539;
		@StringAnnotation
        public final static int upsdk_cancel=4540;
		@StringAnnotation
        public final static int upsdk_checking_update_prompt=4541;
		@StringAnnotation
        public final static int upsdk_choice_update=4542;
		@StringAnnotation
        public final static int upsdk_connect_server_fail_prompt_toast=4543;
		@StringAnnotation
        public final static int upsdk_detail=4544;
		@StringAnnotation
        public final static int upsdk_getting_message_fail_prompt_toast=4545;
		@StringAnnotation
        public final static int upsdk_install=4546;
		@StringAnnotation
        public final static int upsdk_mobile_dld_warn=4547;
		@StringAnnotation
        public final static int upsdk_no_available_network_prompt_toast=4548;
		@StringAnnotation
        public final static int upsdk_ota_app_name=4549;
		@StringAnnotation
        public final static int upsdk_ota_cancel=4550;
		@StringAnnotation
        public final static int upsdk_ota_force_cancel_new=4551;
		@StringAnnotation
        public final static int upsdk_ota_notify_updatebtn=4552;
		@StringAnnotation
        public final static int upsdk_ota_title=4553;
		@StringAnnotation
        public final static int upsdk_storage_utils=4554;
		@StringAnnotation
        public final static int upsdk_store_url=4555;
		@StringAnnotation
        public final static int upsdk_third_app_dl_cancel_download_prompt_ex=4556;
		@StringAnnotation
        public final static int upsdk_third_app_dl_install_failed=4557;
		@StringAnnotation
        public final static int upsdk_third_app_dl_sure_cancel_download=4558;
		@StringAnnotation
        public final static int upsdk_update_check_no_new_version=4559;
		@StringAnnotation
        public final static int upsdk_updating=4560;
		@StringAnnotation
        public final static int wechat_follow=4561;
		@StringAnnotation
        public final static int weibo_follow=4562;
		/**
		 * This is the highest id in the file. A new string appended after it would take 4564 to
		 * keep the run unbroken.
		 */
		@StringAnnotation
        public final static int welcome_bespoke_first_course=4563;
    }
	/**
	 * Plural ids are 4139, 4140 and 4141, just above the single menu id 4138. Inserting one here
	 * pushes the next free number into the string range's neighbourhood only if it reaches 4493,
	 * which three entries do not.
	 */
	public static final class plurals {
		@PluralsAnnotation
        public final static int exo_controls_fastforward_by_amount_description=4139;
		@PluralsAnnotation
        public final static int exo_controls_rewind_by_amount_description=4140;
		@PluralsAnnotation
        public final static int mtrl_badge_content_description=4141;
	}
	/**
	 * One entry, 4138, sits between the last layout id 4137 and the first plural id 4139. Adding a
	 * second menu id without moving the neighbours would collide with 4139.
	 */
	public static final class menu {
		/**
		 * The name matches the ucrop_* strings and layouts elsewhere in this file, but the id is
		 * separate. The menu, the layout ucrop_activity_photobox (4120) and the string
		 * ucrop_menu_crop (4524) each hold their own number.
		 */
		@MenuAnnotation
        public final static int ucrop_menu_activity=4138;
	}
	/**
	 * Layout ids are the lowest block, 3890 to 4137, which is 4137 - 3890 + 1 = 248 entries with
	 * no gaps. Names go in ascending alphabetical order, so the value of any entry is 3890 plus
	 * its position from zero. For example, layout_tab is position 118 and gets 4008.
	 */
	public static final class layout {
		@LayoutAnnotation
        public final static int abc_action_bar_title_item=3890;
		@LayoutAnnotation
        public final static int abc_action_bar_up_container=3891;
		@LayoutAnnotation
        public final static int abc_action_bar_view_list_nav_layout=3892;
		@LayoutAnnotation
        public final static int abc_action_menu_item_layout=3893;
		@LayoutAnnotation
        public final static int abc_action_menu_layout=3894;
		@LayoutAnnotation
        public final static int abc_action_mode_bar=3895;
		@LayoutAnnotation
        public final static int abc_action_mode_close_item_material=3896;
		@LayoutAnnotation
        public final static int abc_activity_chooser_view=3897;
		@LayoutAnnotation
        public final static int abc_activity_chooser_view_list_item=3898;
		@LayoutAnnotation
        public final static int abc_alert_dialog_button_bar_material=3899;
		@LayoutAnnotation
        public final static int abc_alert_dialog_material=3900;
		@LayoutAnnotation
        public final static int abc_alert_dialog_title_material=3901;
		@LayoutAnnotation
        public final static int abc_cascading_menu_item_layout=3902;
		@LayoutAnnotation
        public final static int abc_dialog_title_material=3903;
		@LayoutAnnotation
        public final static int abc_expanded_menu_layout=3904;
		@LayoutAnnotation
        public final static int abc_list_menu_item_checkbox=3905;
		@LayoutAnnotation
        public final static int abc_list_menu_item_icon=3906;
		@LayoutAnnotation
        public final static int abc_list_menu_item_layout=3907;
		@LayoutAnnotation
        public final static int abc_list_menu_item_radio=3908;
		@LayoutAnnotation
        public final static int abc_popup_menu_header_item_layout=3909;
		@LayoutAnnotation
        public final static int abc_popup_menu_item_layout=3910;
		@LayoutAnnotation
        public final static int abc_screen_content_include=3911;
		@LayoutAnnotation
        public final static int abc_screen_simple=3912;
		@LayoutAnnotation
        public final static int abc_screen_simple_overlay_action_mode=3913;
		@LayoutAnnotation
        public final static int abc_screen_toolbar=3914;
		@LayoutAnnotation
        public final static int abc_search_dropdown_item_icons_2line=3915;
		@LayoutAnnotation
        public final static int abc_search_view=3916;
		@LayoutAnnotation
        public final static int abc_select_dialog_material=3917;
		@LayoutAnnotation
        public final static int abc_simple_dropdown_hint=3918;
		@LayoutAnnotation
        public final static int abc_tooltip=3919;
		/**
		 * The entries move from the abc_* run to app-level names here without a break in
		 * numbering. 3919 is followed by 3920, so an insert anywhere shifts every later value by
		 * one.
		 */
		@LayoutAnnotation
        public final static int activity_ac_guide=3920;
		@LayoutAnnotation
        public final static int activity_base=3921;
		@LayoutAnnotation
        public final static int activity_base_no_title=3922;
		@LayoutAnnotation
        public final static int activity_class_big_qmach=3923;
		@LayoutAnnotation
        public final static int activity_class_full_qmach=3924;
		@LayoutAnnotation
        public final static int activity_debug_config=3925;
		@LayoutAnnotation
        public final static int activity_endisable_service=3926;
		@LayoutAnnotation
        public final static int activity_inner_message=3927;
		@LayoutAnnotation
        public final static int activity_message_new=3928;
		@LayoutAnnotation
        public final static int activity_mupdf=3929;
		@LayoutAnnotation
        public final static int activity_pdf_layout=3930;
		@LayoutAnnotation
        public final static int activity_pdf_show=3931;
		@LayoutAnnotation
        public final static int activity_pdf_youth_ratingbar=3932;
		@LayoutAnnotation
        public final static int activity_post_detail=3933;
		@LayoutAnnotation
        public final static int activity_webview=3934;
		@LayoutAnnotation
        public final static int activity_xhs_share=3935;
		@LayoutAnnotation
        public final static int adapter_event_list=3936;
		@LayoutAnnotation
        public final static int appoint_course_dialog_layout=3937;
		@LayoutAnnotation
        public final static int audio_play_view=3938;
		@LayoutAnnotation
        public final static int baddevice_hint=3939;
		@LayoutAnnotation
        public final static int baddevice_hint_v2=3940;
		@LayoutAnnotation
        public final static int banner_text_img_layout=3941;
		@LayoutAnnotation
        public final static int btn_play_audio=3942;
		@LayoutAnnotation
        public final static int call_back_item=3943;
		@LayoutAnnotation
        public final static int cnpre_appoint_entry=3944;
		@LayoutAnnotation
        public final static int cube_ptr_classic_default_header=3945;
		@LayoutAnnotation
        public final static int custom_dialog=3946;
		@LayoutAnnotation
        public final static int design_bottom_navigation_item=3947;
		@LayoutAnnotation
        public final static int design_bottom_sheet_dialog=3948;
		@LayoutAnnotation
        public final static int design_layout_snackbar=3949;
		@LayoutAnnotation
        public final static int design_layout_snackbar_include=3950;
		@LayoutAnnotation
        public final static int design_layout_tab_icon=3951;
		@LayoutAnnotation
        public final static int design_layout_tab_text=3952;
		@LayoutAnnotation
        public final static int design_menu_item_action_area=3953;
		@LayoutAnnotation
        public final static int design_navigation_item=3954;
		@LayoutAnnotation
        public final static int design_navigation_item_header=3955;
		@LayoutAnnotation
        public final static int design_navigation_item_separator=3956;
		@LayoutAnnotation
        public final static int design_navigation_item_subheader=3957;
		@LayoutAnnotation
        public final static int design_navigation_menu=3958;
		@LayoutAnnotation
        public final static int design_navigation_menu_item=3959;
		@LayoutAnnotation
        public final static int design_text_input_end_icon=3960;
		@LayoutAnnotation
        public final static int design_text_input_password_icon=3961;
		@LayoutAnnotation
        public final static int design_text_input_start_icon=3962;
		@LayoutAnnotation
        public final static int dialog_call_back_view=3963;
		@LayoutAnnotation
        public final static int dialog_class_input=3964;
		@LayoutAnnotation
        public final static int dialog_double_btn_layout=3965;
		@LayoutAnnotation
        public final static int dialog_hongbao=3966;
		@LayoutAnnotation
        public final static int dialog_layout=3967;
		@LayoutAnnotation
        public final static int dialog_notification_enable=3968;
		@LayoutAnnotation
        public final static int dialog_tmk_wechat_guide=3969;
		@LayoutAnnotation
        public final static int dialog_upload_issue=3970;
		@LayoutAnnotation
        public final static int dialog_upload_issue_h5=3971;
		@LayoutAnnotation
        public final static int dialog_upload_pro_result=3972;
		@LayoutAnnotation
        public final static int dialog_upload_success=3973;
		@LayoutAnnotation
        public final static int dialog_yellow_btn=3974;
		@LayoutAnnotation
        public final static int dialog_youth_input=3975;
		@LayoutAnnotation
        public final static int dlg_notification_enable_item=3976;
		@LayoutAnnotation
        public final static int download_pdf_progress=3977;
		@LayoutAnnotation
        public final static int exo_list_divider=3978;
		@LayoutAnnotation
        public final static int exo_player_control_view=3979;
		@LayoutAnnotation
        public final static int exo_player_view=3980;
		@LayoutAnnotation
        public final static int exo_styled_player_control_ffwd_button=3981;
		@LayoutAnnotation
        public final static int exo_styled_player_control_rewind_button=3982;
		@LayoutAnnotation
        public final static int exo_styled_player_control_view=3983;
		@LayoutAnnotation
        public final static int exo_styled_player_view=3984;
		@LayoutAnnotation
        public final static int exo_styled_settings_list=3985;
		@LayoutAnnotation
        public final static int exo_styled_settings_list_item=3986;
		@LayoutAnnotation
        public final static int exo_styled_sub_settings_list_item=3987;
		@LayoutAnnotation
        public final static int exo_track_selection_dialog=3988;
		@LayoutAnnotation
        public final static int fragment_h5_layout=3989;
		@LayoutAnnotation
        public final static int fragment_h5_question_machine=3990;
		@LayoutAnnotation
        public final static int fragment_list_event=3991;
		@LayoutAnnotation
        public final static int fragment_webview=3992;
		@LayoutAnnotation
        public final static int hms_download_progress=3993;
		@LayoutAnnotation
        public final static int hwpush_layout2=3994;
		@LayoutAnnotation
        public final static int hwpush_trans_activity=3995;
		@LayoutAnnotation
        public final static int item_inner_message=3996;
		@LayoutAnnotation
        public final static int item_open_class_talk_left=3997;
		@LayoutAnnotation
        public final static int item_open_class_talk_right=3998;
		@LayoutAnnotation
        public final static int junior_dialog_layout=3999;
		@LayoutAnnotation
        public final static int layout_ai_detail_cover=4000;
		@LayoutAnnotation
        public final static int layout_class_layer=4001;
		@LayoutAnnotation
        public final static int layout_class_layer_bottom=4002;
		@LayoutAnnotation
        public final static int layout_error=4003;
		@LayoutAnnotation
        public final static int layout_exoplayer_custom=4004;
		@LayoutAnnotation
        public final static int layout_loading=4005;
		@LayoutAnnotation
        public final static int layout_multi_class_member_group=4006;
		@LayoutAnnotation
        public final static int layout_star_progress=4007;
		@LayoutAnnotation
        public final static int layout_tab=4008;
		@LayoutAnnotation
        public final static int layout_tab_bottom=4009;
		@LayoutAnnotation
        public final static int layout_tab_left=4010;
		@LayoutAnnotation
        public final static int layout_tab_right=4011;
		@LayoutAnnotation
        public final static int layout_tab_segment=4012;
		@LayoutAnnotation
        public final static int layout_tab_top=4013;
		@LayoutAnnotation
        public final static int loading_blackdialog_round=4014;
		@LayoutAnnotation
        public final static int loading_dialog=4015;
		@LayoutAnnotation
        public final static int loading_view_final_footer_default=4016;
		@LayoutAnnotation
        public final static int material_chip_input_combo=4017;
		@LayoutAnnotation
        public final static int material_clock_display=4018;
		@LayoutAnnotation
        public final static int material_clock_display_divider=4019;
		@LayoutAnnotation
        public final static int material_clock_period_toggle=4020;
		@LayoutAnnotation
        public final static int material_clock_period_toggle_land=4021;
		@LayoutAnnotation
        public final static int material_clockface_textview=4022;
		@LayoutAnnotation
        public final static int material_clockface_view=4023;
		@LayoutAnnotation
        public final static int material_radial_view_group=4024;
		@LayoutAnnotation
        public final static int material_textinput_timepicker=4025;
		@LayoutAnnotation
        public final static int material_time_chip=4026;
		@LayoutAnnotation
        public final static int material_time_input=4027;
		@LayoutAnnotation
        public final static int material_timepicker=4028;
		@LayoutAnnotation
        public final static int material_timepicker_dialog=4029;
		@LayoutAnnotation
        public final static int material_timepicker_textinput_display=4030;
		@LayoutAnnotation
        public final static int mtrl_alert_dialog=4031;
		@LayoutAnnotation
        public final static int mtrl_alert_dialog_actions=4032;
		@LayoutAnnotation
        public final static int mtrl_alert_dialog_title=4033;
		@LayoutAnnotation
        public final static int mtrl_alert_select_dialog_item=4034;
		@LayoutAnnotation
        public final static int mtrl_alert_select_dialog_multichoice=4035;
		@LayoutAnnotation
        public final static int mtrl_alert_select_dialog_singlechoice=4036;
		@LayoutAnnotation
        public final static int mtrl_calendar_day=4037;
		@LayoutAnnotation
        public final static int mtrl_calendar_day_of_week=4038;
		@LayoutAnnotation
        public final static int mtrl_calendar_days_of_week=4039;
		@LayoutAnnotation
        public final static int mtrl_calendar_horizontal=4040;
		@LayoutAnnotation
        public final static int mtrl_calendar_month=4041;
		@LayoutAnnotation
        public final static int mtrl_calendar_month_labeled=4042;
		@LayoutAnnotation
        public final static int mtrl_calendar_month_navigation=4043;
		@LayoutAnnotation
        public final static int mtrl_calendar_months=4044;
		@LayoutAnnotation
        public final static int mtrl_calendar_vertical=4045;
		@LayoutAnnotation
        public final static int mtrl_calendar_year=4046;
		@LayoutAnnotation
        public final static int mtrl_layout_snackbar=4047;
		@LayoutAnnotation
        public final static int mtrl_layout_snackbar_include=4048;
		@LayoutAnnotation
        public final static int mtrl_navigation_rail_item=4049;
		@LayoutAnnotation
        public final static int mtrl_picker_actions=4050;
		@LayoutAnnotation
        public final static int mtrl_picker_dialog=4051;
		@LayoutAnnotation
        public final static int mtrl_picker_fullscreen=4052;
		@LayoutAnnotation
        public final static int mtrl_picker_header_dialog=4053;
		@LayoutAnnotation
        public final static int mtrl_picker_header_fullscreen=4054;
		@LayoutAnnotation
        public final static int mtrl_picker_header_selection_text=4055;
		@LayoutAnnotation
        public final static int mtrl_picker_header_title_text=4056;
		@LayoutAnnotation
        public final static int mtrl_picker_header_toggle=4057;
		@LayoutAnnotation
        public final static int mtrl_picker_text_input_date=4058;
		@LayoutAnnotation
        public final static int mtrl_picker_text_input_date_range=4059;
		@LayoutAnnotation
        public final static int my_pull_refresh_head=4060;
		@LayoutAnnotation
        public final static int my_pull_refresh_load_more=4061;
		@LayoutAnnotation
        public final static int my_toast=4062;
		@LayoutAnnotation
        public final static int notification_action=4063;
		@LayoutAnnotation
        public final static int notification_action_tombstone=4064;
		@LayoutAnnotation
        public final static int notification_media_action=4065;
		@LayoutAnnotation
        public final static int notification_media_cancel_action=4066;
		@LayoutAnnotation
        public final static int notification_template_big_media=4067;
		@LayoutAnnotation
        public final static int notification_template_big_media_custom=4068;
		@LayoutAnnotation
        public final static int notification_template_big_media_narrow=4069;
		@LayoutAnnotation
        public final static int notification_template_big_media_narrow_custom=4070;
		@LayoutAnnotation
        public final static int notification_template_custom_big=4071;
		@LayoutAnnotation
        public final static int notification_template_icon_group=4072;
		@LayoutAnnotation
        public final static int notification_template_lines=4073;
		@LayoutAnnotation
        public final static int notification_template_lines_media=4074;
		@LayoutAnnotation
        public final static int notification_template_media=4075;
		@LayoutAnnotation
        public final static int notification_template_media_custom=4076;
		@LayoutAnnotation
        public final static int notification_template_part_chronometer=4077;
		@LayoutAnnotation
        public final static int notification_template_part_time=4078;
		@LayoutAnnotation
        public final static int open_class_msg_layout=4079;
		@LayoutAnnotation
        public final static int pdf_pager_layout=4080;
		@LayoutAnnotation
        public final static int person_popup_menu=4081;
		@LayoutAnnotation
        public final static int popup_push_bottom=4082;
		@LayoutAnnotation
        public final static int popup_push_down_bottom=4083;
		@LayoutAnnotation
        public final static int popup_push_middel=4084;
		@LayoutAnnotation
        public final static int popup_push_top=4085;
		@LayoutAnnotation
        public final static int post_content_text_layout=4086;
		@LayoutAnnotation
        public final static int post_detail_header_view=4087;
		@LayoutAnnotation
        public final static int question_dlg_layout=4088;
		@LayoutAnnotation
        public final static int quick_view_load_more=4089;
		@LayoutAnnotation
        public final static int record_layout=4090;
		@LayoutAnnotation
        public final static int report_issue_success=4091;
		@LayoutAnnotation
        public final static int select_dialog_item_material=4092;
		@LayoutAnnotation
        public final static int select_dialog_multichoice_material=4093;
		@LayoutAnnotation
        public final static int select_dialog_singlechoice_material=4094;
		@LayoutAnnotation
        public final static int selfdialog_base_container=4095;
		@LayoutAnnotation
        public final static int selfdialog_default_list=4096;
		@LayoutAnnotation
        public final static int selfdialog_evaluation_content=4097;
		@LayoutAnnotation
        public final static int selfdialog_evaluation_footer=4098;
		@LayoutAnnotation
        public final static int selfdialog_evaluation_header=4099;
		@LayoutAnnotation
        public final static int share_dialog=4100;
		@LayoutAnnotation
        public final static int socialize_share_menu_item=4101;
		@LayoutAnnotation
        public final static int support_simple_spinner_dropdown_item=4102;
		@LayoutAnnotation
        public final static int surface_media_layout=4103;
		/**
		 * The test_* layouts are numbered in the same sequence as the rest. Removing them would
		 * renumber everything from 4104 upward unless the remaining values are kept as they are.
		 */
		@LayoutAnnotation
        public final static int test_action_chip=4104;
		@LayoutAnnotation
        public final static int test_chip_zero_corner_radius=4105;
		@LayoutAnnotation
        public final static int test_design_checkbox=4106;
		@LayoutAnnotation
        public final static int test_design_radiobutton=4107;
		@LayoutAnnotation
        public final static int test_navigation_bar_item_layout=4108;
		@LayoutAnnotation
        public final static int test_reflow_chipgroup=4109;
		@LayoutAnnotation
        public final static int test_toolbar=4110;
		@LayoutAnnotation
        public final static int test_toolbar_custom_background=4111;
		@LayoutAnnotation
        public final static int test_toolbar_elevation=4112;
		@LayoutAnnotation
        public final static int test_toolbar_surface=4113;
		@LayoutAnnotation
        public final static int text_view_with_line_height_from_appearance=4114;
		@LayoutAnnotation
        public final static int text_view_with_line_height_from_layout=4115;
		@LayoutAnnotation
        public final static int text_view_with_line_height_from_style=4116;
		@LayoutAnnotation
        public final static int text_view_with_theme_line_height=4117;
		@LayoutAnnotation
        public final static int text_view_without_line_height=4118;
		@LayoutAnnotation
        public final static int title_base=4119;
		@LayoutAnnotation
        public final static int ucrop_activity_photobox=4120;
		@LayoutAnnotation
        public final static int ucrop_aspect_ratio=4121;
		@LayoutAnnotation
        public final static int ucrop_controls=4122;
		@LayoutAnnotation
        public final static int ucrop_fragment_photobox=4123;
		@LayoutAnnotation
        public final static int ucrop_layout_rotate_wheel=4124;
		@LayoutAnnotation
        public final static int ucrop_layout_scale_wheel=4125;
		@LayoutAnnotation
        public final static int ucrop_view=4126;
		@LayoutAnnotation
        public final static int umeng_socialize_oauth_dialog=4127;
		@LayoutAnnotation
        public final static int umeng_socialize_share=4128;
		@LayoutAnnotation
        public final static int upsdk_app_dl_progress_dialog=4129;
		@LayoutAnnotation
        public final static int upsdk_ota_update_view=4130;
		@LayoutAnnotation
        public final static int view_expandable=4131;
		@LayoutAnnotation
        public final static int view_my_toast=4132;
		@LayoutAnnotation
        public final static int view_page_indicator=4133;
		@LayoutAnnotation
        public final static int view_prepare_pop_loop=4134;
		@LayoutAnnotation
        public final static int view_video_multi_class=4135;
		@LayoutAnnotation
        public final static int view_youth_msg_toast=4136;
		/**
		 * This is the last layout id, 4137. The next number, 4138, is already used by
		 * R2.menu.ucrop_menu_activity, so a new layout cannot simply take it.
		 */
		@LayoutAnnotation
        public final static int youth_class_msg_layout=4137;
	}
    /**
     * Every field in this class is a static final int with a constant initializer, so each one is a
     * compile-time constant that javac copies into every class that reads it. Changing a number here
     * does not reach callers compiled against the old number until they are recompiled as well.
     * Because they are constants, these fields can be used as annotation arguments and as case labels
     * in a switch, which a non-final field could not.
     */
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
        public static final int msg_recyclerview = R.id.msg_recyclerview;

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
        /*
         * Resource id constants for the community module.
         */
        /**
         * This is the lowest value in the block, and every later entry is this value plus its
         * distance in lines. Keep it unique across all constants here. Two equal values used as
         * case labels in one switch stop that switch from compiling, and a lookup by value could
         * no longer tell the two names apart.
         */
        @StyleAnnotation public static final int iv_open_mic                                     = 0xcee;
        @StyleAnnotation public static final int iv_open_msg                                     = 0xcef;
        @StyleAnnotation public static final int iv_open_video                                   = 0xcf0;
        @StyleAnnotation public static final int iv_pic                                          = 0xcf1;
        @StyleAnnotation public static final int iv_point_how                                    = 0xcf2;
        @StyleAnnotation public static final int iv_point_meaning                                = 0xcf3;
        @StyleAnnotation public static final int iv_point_purpose                                = 0xcf4;
        @StyleAnnotation public static final int iv_point_support                                = 0xcf5;
        @StyleAnnotation public static final int iv_right                                        = 0xcf6;
        @StyleAnnotation public static final int iv_tab_icon                                     = 0xcf7;
        @StyleAnnotation public static final int iv_tea_avatar                                   = 0xcf8;
        @StyleAnnotation public static final int iv_tip_icon                                     = 0xcf9;
        @StyleAnnotation public static final int iv_toast_bg                                     = 0xcfa;
        @StyleAnnotation public static final int iv_upload_issue                                 = 0xcfb;
        /**
         * jumpToEnd comes before jumpToStart because 'E' has a lower character code than 'S'. The
         * order, and so each value, follows the spelling and says nothing about meaning.
         */
        @StyleAnnotation public static final int jumpToEnd                                       = 0xcfc;
        @StyleAnnotation public static final int jumpToStart                                     = 0xcfd;
        /**
         * labelGroup is placed before labeled because an uppercase letter sorts ahead of any
         * lowercase one. Adding a name between them means picking between a value that breaks the
         * one-step run and renumbering every entry after it.
         */
        @StyleAnnotation public static final int labelGroup                                      = 0xcfe;
        @StyleAnnotation public static final int labeled                                         = 0xcff;
        /**
         * The step from 0xcff to 0xd00 is the same single increment as everywhere else.
         */
        @StyleAnnotation public static final int largeLabel                                      = 0xd00;
        @StyleAnnotation public static final int layout                                          = 0xd01;
        @StyleAnnotation public static final int layout_aspect_ratio                             = 0xd02;
        @StyleAnnotation public static final int layout_rotate_wheel                             = 0xd03;
        @StyleAnnotation public static final int layout_scale_wheel                              = 0xd04;
        /**
         * left and right are plain ints like every other entry, about 0xb9 apart. Nothing in the
         * type stops one being passed where the other, or any unrelated int, is expected.
         */
        @StyleAnnotation public static final int left                                            = 0xd05;
        @StyleAnnotation public static final int leftToRight                                     = 0xd06;
        @StyleAnnotation public static final int line                                            = 0xd07;
        /**
         * line1 and line3 are adjacent values, 0xd08 and 0xd09. A numeral in a name gives no
         * offset, so never derive one constant from another by adding the digit difference.
         */
        @StyleAnnotation public static final int line1                                           = 0xd08;
        @StyleAnnotation public static final int line3                                           = 0xd09;
        @StyleAnnotation public static final int linear                                          = 0xd0a;
        @StyleAnnotation public static final int link_error                                      = 0xd0b;
        @StyleAnnotation public static final int link_error_stub                                 = 0xd0c;
        /**
         * listMode and list_item come before ll_base and the other ll_ names. They share the
         * prefix "li", and 'i' sorts before 'l'. listMode also precedes list_item because 'M' (77)
         * is below '_' (95).
         */
        @StyleAnnotation public static final int listMode                                        = 0xd0d;
        @StyleAnnotation public static final int list_item                                       = 0xd0e;
        @StyleAnnotation public static final int ll_ani_yes                                      = 0xd0f;
        @StyleAnnotation public static final int ll_baddevice_tip                                = 0xd10;
        @StyleAnnotation public static final int ll_base                                         = 0xd11;
        @StyleAnnotation public static final int ll_bottom                                       = 0xd12;
        @StyleAnnotation public static final int ll_cb_remind                                    = 0xd13;
        @StyleAnnotation public static final int ll_content                                      = 0xd14;
        @StyleAnnotation public static final int ll_detail                                       = 0xd15;
        @StyleAnnotation public static final int ll_downacpdf_pop                                = 0xd16;
        @StyleAnnotation public static final int ll_popup                                        = 0xd17;
        @StyleAnnotation public static final int ll_tap                                          = 0xd18;
        @StyleAnnotation public static final int ll_title                                        = 0xd19;
        @StyleAnnotation public static final int ll_title_normal                                 = 0xd1a;
        @StyleAnnotation public static final int ll_toast                                        = 0xd1b;
        @StyleAnnotation public static final int load_more_load_end_view                         = 0xd1c;
        @StyleAnnotation public static final int load_more_load_fail_view                        = 0xd1d;
        @StyleAnnotation public static final int load_more_loading_view                          = 0xd1e;
        @StyleAnnotation public static final int loading_animation_stub                          = 0xd1f;
        @StyleAnnotation public static final int loading_progress                                = 0xd20;
        @StyleAnnotation public static final int loading_text                                    = 0xd21;
        @StyleAnnotation public static final int lookNumber                                      = 0xd22;
        @StyleAnnotation public static final int lottie_layer_name                               = 0xd23;
        @StyleAnnotation public static final int lv_msg                                          = 0xd24;
        /**
         * The mFlRoot through mWebview names all sort before masked, because each has an uppercase
         * letter after the leading 'm'. That puts fifteen entries between mEdit-style names and
         * the lowercase "ma" names, which affects where any new entry has to go.
         */
        @StyleAnnotation public static final int mFlRoot                                         = 0xd25;
        @StyleAnnotation public static final int mIBtnClose                                      = 0xd26;
        @StyleAnnotation public static final int mIvArrow                                        = 0xd27;
        @StyleAnnotation public static final int mIvClose                                        = 0xd28;
        @StyleAnnotation public static final int mIvFinish                                       = 0xd29;
        @StyleAnnotation public static final int mIvPic                                          = 0xd2a;
        @StyleAnnotation public static final int mLlTopRoot                                      = 0xd2b;
        @StyleAnnotation public static final int mPb                                             = 0xd2c;
        @StyleAnnotation public static final int mRlLayout                                       = 0xd2d;
        @StyleAnnotation public static final int mRlTopRoot                                      = 0xd2e;
        @StyleAnnotation public static final int mSwitchDebug                                    = 0xd2f;
        @StyleAnnotation public static final int mSwitchEnterclass                               = 0xd30;
        @StyleAnnotation public static final int mTvCancel                                       = 0xd31;
        @StyleAnnotation public static final int mTvTitle                                        = 0xd32;
        @StyleAnnotation public static final int mWebview                                        = 0xd33;
        @StyleAnnotation public static final int masked                                          = 0xd34;
        /**
         * The material_ entries are contiguous, from 0xd35 through 0xd47, only because no other
         * name falls between them alphabetically. A new name sorting inside the run would split
         * it. Code must not treat the first and last of a prefix group as bounds of a range.
         */
        @StyleAnnotation public static final int material_clock_display                          = 0xd35;
        @StyleAnnotation public static final int material_clock_face                             = 0xd36;
        @StyleAnnotation public static final int material_clock_hand                             = 0xd37;
        @StyleAnnotation public static final int material_clock_period_am_button                 = 0xd38;
        @StyleAnnotation public static final int material_clock_period_pm_button                 = 0xd39;
        @StyleAnnotation public static final int material_clock_period_toggle                    = 0xd3a;
        @StyleAnnotation public static final int material_hour_text_input                        = 0xd3b;
        @StyleAnnotation public static final int material_hour_tv                                = 0xd3c;
        @StyleAnnotation public static final int material_label                                  = 0xd3d;
        @StyleAnnotation public static final int material_minute_text_input                      = 0xd3e;
        @StyleAnnotation public static final int material_minute_tv                              = 0xd3f;
        @StyleAnnotation public static final int material_textinput_timepicker                   = 0xd40;
        @StyleAnnotation public static final int material_timepicker_cancel_button               = 0xd41;
        @StyleAnnotation public static final int material_timepicker_container                   = 0xd42;
        @StyleAnnotation public static final int material_timepicker_edit_text                   = 0xd43;
        @StyleAnnotation public static final int material_timepicker_mode_button                 = 0xd44;
        @StyleAnnotation public static final int material_timepicker_ok_button                   = 0xd45;
        @StyleAnnotation public static final int material_timepicker_view                        = 0xd46;
        @StyleAnnotation public static final int material_value_index                            = 0xd47;
        @StyleAnnotation public static final int media_actions                                   = 0xd48;
        @StyleAnnotation public static final int media_controller_compat_view_tag                = 0xd49;
        @StyleAnnotation public static final int menu_crop                                       = 0xd4a;
        @StyleAnnotation public static final int menu_loader                                     = 0xd4b;
        @StyleAnnotation public static final int message                                         = 0xd4c;
        @StyleAnnotation public static final int middle                                          = 0xd4d;
        @StyleAnnotation public static final int mini                                            = 0xd4e;
        @StyleAnnotation public static final int month_grid                                      = 0xd4f;
        @StyleAnnotation public static final int month_navigation_bar                            = 0xd50;
        @StyleAnnotation public static final int month_navigation_fragment_toggle                = 0xd51;
        @StyleAnnotation public static final int month_navigation_next                           = 0xd52;
        @StyleAnnotation public static final int month_navigation_previous                       = 0xd53;
        @StyleAnnotation public static final int month_title                                     = 0xd54;
        @StyleAnnotation public static final int motion_base                                     = 0xd55;
        /**
         * The mtrl_ block runs from 0xd56 to 0xd6c. The mtrl_calendar_ and mtrl_picker_ sub-runs
         * are each contiguous here. That adjacency is a result of sorting and is not a rule any
         * caller can rely on.
         */
        @StyleAnnotation public static final int mtrl_anchor_parent                              = 0xd56;
        @StyleAnnotation public static final int mtrl_calendar_day_selector_frame                = 0xd57;
        @StyleAnnotation public static final int mtrl_calendar_days_of_week                      = 0xd58;
        @StyleAnnotation public static final int mtrl_calendar_frame                             = 0xd59;
        @StyleAnnotation public static final int mtrl_calendar_main_pane                         = 0xd5a;
        @StyleAnnotation public static final int mtrl_calendar_months                            = 0xd5b;
        @StyleAnnotation public static final int mtrl_calendar_selection_frame                   = 0xd5c;
        @StyleAnnotation public static final int mtrl_calendar_text_input_frame                  = 0xd5d;
        @StyleAnnotation public static final int mtrl_calendar_year_selector_frame               = 0xd5e;
        @StyleAnnotation public static final int mtrl_card_checked_layer_id                      = 0xd5f;
        @StyleAnnotation public static final int mtrl_child_content_container                    = 0xd60;
        @StyleAnnotation public static final int mtrl_internal_children_alpha_tag                = 0xd61;
        @StyleAnnotation public static final int mtrl_motion_snapshot_view                       = 0xd62;
        @StyleAnnotation public static final int mtrl_picker_fullscreen                          = 0xd63;
        @StyleAnnotation public static final int mtrl_picker_header                              = 0xd64;
        @StyleAnnotation public static final int mtrl_picker_header_selection_text               = 0xd65;
        @StyleAnnotation public static final int mtrl_picker_header_title_and_selection          = 0xd66;
        @StyleAnnotation public static final int mtrl_picker_header_toggle                       = 0xd67;
        @StyleAnnotation public static final int mtrl_picker_text_input_date                     = 0xd68;
        @StyleAnnotation public static final int mtrl_picker_text_input_range_end                = 0xd69;
        @StyleAnnotation public static final int mtrl_picker_text_input_range_start              = 0xd6a;
        @StyleAnnotation public static final int mtrl_picker_title_text                          = 0xd6b;
        @StyleAnnotation public static final int mtrl_view_tag_bottom_padding                    = 0xd6c;
        @StyleAnnotation public static final int multiply                                        = 0xd6d;
        /**
         * The my_head_ entries take five consecutive values, 0xd6e to 0xd72, followed by
         * my_progressBar and my_prompt_textView. The shared prefix does not reserve any values
         * beyond those shown.
         */
        @StyleAnnotation public static final int my_head_arrowImageView                          = 0xd6e;
        @StyleAnnotation public static final int my_head_contentLayout                           = 0xd6f;
        @StyleAnnotation public static final int my_head_lastUpdatedTextView                     = 0xd70;
        @StyleAnnotation public static final int my_head_progressBar                             = 0xd71;
        @StyleAnnotation public static final int my_head_tipsTextView                            = 0xd72;
        @StyleAnnotation public static final int my_progressBar                                  = 0xd73;
        @StyleAnnotation public static final int my_prompt_textView                              = 0xd74;
        @StyleAnnotation public static final int name_layout                                     = 0xd75;
        @StyleAnnotation public static final int name_textview                                   = 0xd76;
        @StyleAnnotation public static final int navigation_bar_item_icon_view                   = 0xd77;
        @StyleAnnotation public static final int navigation_bar_item_labels_group                = 0xd78;
        @StyleAnnotation public static final int navigation_bar_item_large_label_view            = 0xd79;
        @StyleAnnotation public static final int navigation_bar_item_small_label_view            = 0xd7a;
        @StyleAnnotation public static final int navigation_header_container                     = 0xd7b;
        /**
         * never, none and normal are adjacent by spelling alone. Their values say nothing about
         * any ordering or relation between the words.
         */
        @StyleAnnotation public static final int never                                           = 0xd7c;
        @StyleAnnotation public static final int none                                            = 0xd7d;
        @StyleAnnotation public static final int normal                                          = 0xd7e;
        @StyleAnnotation public static final int noti_setting_entrance                           = 0xd7f;
        @StyleAnnotation public static final int notification_background                         = 0xd80;
        @StyleAnnotation public static final int notification_main_column                        = 0xd81;
        @StyleAnnotation public static final int notification_main_column_container              = 0xd82;
        /**
         * off sorts before on, so off is 0xd83 and on is 0xd84. Code must not compare these two
         * values to mean a state.
         */
        @StyleAnnotation public static final int off                                             = 0xd83;
        @StyleAnnotation public static final int on                                              = 0xd84;
        @StyleAnnotation public static final int openNotiSetting                                 = 0xd85;
        @StyleAnnotation public static final int outline                                         = 0xd86;
        @StyleAnnotation public static final int outward                                         = 0xd87;
        @StyleAnnotation public static final int packed                                          = 0xd88;
        @StyleAnnotation public static final int page                                            = 0xd89;
        @StyleAnnotation public static final int pageNumber                                      = 0xd8a;
        @StyleAnnotation public static final int parallax                                        = 0xd8b;
        @StyleAnnotation public static final int parent                                          = 0xd8c;
        @StyleAnnotation public static final int parentPanel                                     = 0xd8d;
        @StyleAnnotation public static final int parentRelative                                  = 0xd8e;
        @StyleAnnotation public static final int parent_matrix                                   = 0xd8f;
        @StyleAnnotation public static final int password_toggle                                 = 0xd90;
        @StyleAnnotation public static final int path                                            = 0xd91;
        @StyleAnnotation public static final int pathRelative                                    = 0xd92;
        @StyleAnnotation public static final int pb_loading                                      = 0xd93;
        @StyleAnnotation public static final int pdfPager                                        = 0xd94;
        @StyleAnnotation public static final int pdf_root                                        = 0xd95;
        @StyleAnnotation public static final int pdf_slider                                      = 0xd96;
        @StyleAnnotation public static final int percent                                         = 0xd97;
        @StyleAnnotation public static final int pin                                             = 0xd98;
        @StyleAnnotation public static final int play                                            = 0xd99;
        @StyleAnnotation public static final int playPause                                       = 0xd9a;
        @StyleAnnotation public static final int position                                        = 0xd9b;
        @StyleAnnotation public static final int postContentView                                 = 0xd9c;
        @StyleAnnotation public static final int postLayout                                      = 0xd9d;
        @StyleAnnotation public static final int postTime                                        = 0xd9e;
        /**
         * postTitle and post_title are separate constants with different values, 0xd9f and 0xda2.
         * They are not aliases, and swapping one for the other points at a different id.
         */
        @StyleAnnotation public static final int postTitle                                       = 0xd9f;
        @StyleAnnotation public static final int post_right_rl                                   = 0xda0;
        @StyleAnnotation public static final int post_share                                      = 0xda1;
        @StyleAnnotation public static final int post_title                                      = 0xda2;
        /**
         * progress, progressBar, progress_bar and progressbar are four distinct values: 0xda3,
         * 0xda4, 0xda5 and 0xda9. Names that differ only in case or an underscore are still
         * separate constants. Merging or renaming any of them changes which id every reader gets.
         */
        @StyleAnnotation public static final int progress                                        = 0xda3;
        @StyleAnnotation public static final int progressBar                                     = 0xda4;
        @StyleAnnotation public static final int progress_bar                                    = 0xda5;
        @StyleAnnotation public static final int progress_bar_parent                             = 0xda6;
        @StyleAnnotation public static final int progress_circular                               = 0xda7;
        @StyleAnnotation public static final int progress_horizontal                             = 0xda8;
        @StyleAnnotation public static final int progressbar                                     = 0xda9;
        @StyleAnnotation public static final int progressbar_pdf                                 = 0xdaa;
        /**
         * The ptr_classic_header_rotate_view_ entries run contiguously from 0xdab to 0xdaf. The
         * longest name pushes its "=" out of the column. The alignment is spacing only and has no
         * effect on the value.
         */
        @StyleAnnotation public static final int ptr_classic_header_rotate_view                  = 0xdab;
        @StyleAnnotation public static final int ptr_classic_header_rotate_view_header_last_update = 0xdac;
        @StyleAnnotation public static final int ptr_classic_header_rotate_view_header_text      = 0xdad;
        @StyleAnnotation public static final int ptr_classic_header_rotate_view_header_title     = 0xdae;
        @StyleAnnotation public static final int ptr_classic_header_rotate_view_progressbar      = 0xdaf;
        @StyleAnnotation public static final int ptr_rv_layout                                   = 0xdb0;
        /**
         * The three qmach_h5_ names are kept exactly as spelled. Any reference elsewhere must
         * match this spelling character for character.
         */
        @StyleAnnotation public static final int qmach_h5_area                                   = 0xdb1;
        @StyleAnnotation public static final int qmach_h5_container                              = 0xdb2;
        @StyleAnnotation public static final int qmach_h5_full_area                              = 0xdb3;
        @StyleAnnotation public static final int radio                                           = 0xdb4;
        @StyleAnnotation public static final int record_layout                                   = 0xdb5;
        @StyleAnnotation public static final int rectangle                                       = 0xdb6;
        @StyleAnnotation public static final int rectangle_progressbar                           = 0xdb7;
        @StyleAnnotation public static final int rectangles                                      = 0xdb8;
        @StyleAnnotation public static final int recycler_view                                   = 0xdb9;
        @StyleAnnotation public static final int red_point                                       = 0xdba;
        @StyleAnnotation public static final int restart                                         = 0xdbb;
        @StyleAnnotation public static final int reverse                                         = 0xdbc;
        @StyleAnnotation public static final int reverseSawtooth                                 = 0xdbd;
        @StyleAnnotation public static final int right                                           = 0xdbe;
        @StyleAnnotation public static final int rightAnngle                                     = 0xdbf;
        @StyleAnnotation public static final int rightToLeft                                     = 0xdc0;
        @StyleAnnotation public static final int right_btn                                       = 0xdc1;
        @StyleAnnotation public static final int right_icon                                      = 0xdc2;
        @StyleAnnotation public static final int right_side                                      = 0xdc3;
        @StyleAnnotation public static final int right_tv                                        = 0xdc4;
        /**
         * The rl_ entries run from 0xdc5 to 0xdd4. Their order is again purely by spelling, so
         * rl_pserson_album sits after rl_play_root and before rl_select.
         */
        @StyleAnnotation public static final int rl_ac_guide                                     = 0xdc5;
        @StyleAnnotation public static final int rl_bottom                                       = 0xdc6;
        @StyleAnnotation public static final int rl_classing_cover                               = 0xdc7;
        @StyleAnnotation public static final int rl_cnpre                                        = 0xdc8;
        @StyleAnnotation public static final int rl_content                                      = 0xdc9;
        @StyleAnnotation public static final int rl_left                                         = 0xdca;
        @StyleAnnotation public static final int rl_loading                                      = 0xdcb;
        @StyleAnnotation public static final int rl_main                                         = 0xdcc;
        @StyleAnnotation public static final int rl_open_mic                                     = 0xdcd;
        @StyleAnnotation public static final int rl_person_camera                                = 0xdce;
        @StyleAnnotation public static final int rl_play                                         = 0xdcf;
        @StyleAnnotation public static final int rl_play_root                                    = 0xdd0;
        @StyleAnnotation public static final int rl_pserson_album                                = 0xdd1;
        @StyleAnnotation public static final int rl_select                                       = 0xdd2;
        @StyleAnnotation public static final int rl_webview_root                                 = 0xdd3;
        @StyleAnnotation public static final int rl_whole                                        = 0xdd4;
        @StyleAnnotation public static final int root                                            = 0xdd5;
        @StyleAnnotation public static final int root_content                                    = 0xdd6;
        @StyleAnnotation public static final int rotate_scroll_wheel                             = 0xdd7;
        @StyleAnnotation public static final int rounded                                         = 0xdd8;
        /**
         * row_index_key sits among view names and receives a value from the same run. Nothing here
         * separates tag-style keys from view ids, so all of them share one value space and must
         * stay distinct from each other.
         */
        @StyleAnnotation public static final int row_index_key                                   = 0xdd9;
        @StyleAnnotation public static final int rtv_msg_tip                                     = 0xdda;
        @StyleAnnotation public static final int rv_event_list                                   = 0xddb;
        /**
         * The four save_ entries take 0xddc to 0xddf in a row. Any two of them differ only by
         * their spelled order.
         */
        @StyleAnnotation public static final int save_image_matrix                               = 0xddc;
        @StyleAnnotation public static final int save_non_transition_alpha                       = 0xddd;
        @StyleAnnotation public static final int save_overlay_view                               = 0xdde;
        @StyleAnnotation public static final int save_scale_type                                 = 0xddf;
        @StyleAnnotation public static final int sawtooth                                        = 0xde0;
        @StyleAnnotation public static final int sb_downacpdf_custom                             = 0xde1;
        @StyleAnnotation public static final int sb_item                                         = 0xde2;
        @StyleAnnotation public static final int scale                                           = 0xde3;
        @StyleAnnotation public static final int scale_down                                      = 0xde4;
        @StyleAnnotation public static final int scale_scroll_wheel                              = 0xde5;
        @StyleAnnotation public static final int screen                                          = 0xde6;
        @StyleAnnotation public static final int scroll                                          = 0xde7;
        @StyleAnnotation public static final int scrollIndicatorDown                             = 0xde8;
        @StyleAnnotation public static final int scrollIndicatorUp                               = 0xde9;
        @StyleAnnotation public static final int scrollView                                      = 0xdea;
        @StyleAnnotation public static final int scroll_content                                  = 0xdeb;
        @StyleAnnotation public static final int scroll_layout                                   = 0xdec;
        @StyleAnnotation public static final int scrollable                                      = 0xded;
        /**
         * The search_ entries occupy 0xdee through 0xdf7, ten consecutive values in name order.
         * search_src_text and search_voice_btn end the run only because 's' and 'v' sort last.
         */
        @StyleAnnotation public static final int search_badge                                    = 0xdee;
        @StyleAnnotation public static final int search_bar                                      = 0xdef;
        @StyleAnnotation public static final int search_button                                   = 0xdf0;
        @StyleAnnotation public static final int search_close_btn                                = 0xdf1;
        @StyleAnnotation public static final int search_edit_frame                               = 0xdf2;
        @StyleAnnotation public static final int search_go_btn                                   = 0xdf3;
        @StyleAnnotation public static final int search_mag_icon                                 = 0xdf4;
        @StyleAnnotation public static final int search_plate                                    = 0xdf5;
        @StyleAnnotation public static final int search_src_text                                 = 0xdf6;
        @StyleAnnotation public static final int search_voice_btn                                = 0xdf7;
        /**
         * seekBar (0xdf8) and seek_bar (0xdf9) are separate constants one apart, not two spellings
         * of one id.
         */
        @StyleAnnotation public static final int seekBar                                         = 0xdf8;
        @StyleAnnotation public static final int seek_bar                                        = 0xdf9;
        @StyleAnnotation public static final int select_dialog_listview                          = 0xdfa;
        @StyleAnnotation public static final int selected                                        = 0xdfb;
        @StyleAnnotation public static final int selection_type                                  = 0xdfc;
        @StyleAnnotation public static final int selfdialog_footer_container                     = 0xdfd;
        @StyleAnnotation public static final int selfdialog_header_container                     = 0xdfe;
        @StyleAnnotation public static final int selfdialog_list                                 = 0xdff;
        @StyleAnnotation public static final int selfdialog_outmost_container                    = 0xe00;
        @StyleAnnotation public static final int server_layout                                   = 0xe01;
        /**
         * Each share_ target appears three times in a row: the bare name, then _img, then _layout,
         * in that order. For example, share_qq is 0xe0b, share_qq_img is 0xe0c and share_qq_layout
         * is 0xe0d. The pattern holds only because "_i" sorts before "_l" and no other name falls
         * between them. It is not a rule callers may compute with.
         */
        @StyleAnnotation public static final int share                                           = 0xe02;
        @StyleAnnotation public static final int share_class                                     = 0xe03;
        @StyleAnnotation public static final int share_class_img                                 = 0xe04;
        @StyleAnnotation public static final int share_class_layout                              = 0xe05;
        @StyleAnnotation public static final int share_copy                                      = 0xe06;
        @StyleAnnotation public static final int share_copy_img                                  = 0xe07;
        @StyleAnnotation public static final int share_copy_layout                               = 0xe08;
        @StyleAnnotation public static final int share_dialog_title                              = 0xe09;
        /**
         * share_layout sorts between share_dialog_title and share_qq, so it interrupts the
         * three-entry pattern. It belongs to none of the groups around it.
         */
        @StyleAnnotation public static final int share_layout                                    = 0xe0a;
        @StyleAnnotation public static final int share_qq                                        = 0xe0b;
        @StyleAnnotation public static final int share_qq_img                                    = 0xe0c;
        @StyleAnnotation public static final int share_qq_layout                                 = 0xe0d;
        @StyleAnnotation public static final int share_timeline                                  = 0xe0e;
        @StyleAnnotation public static final int share_timeline_img                              = 0xe0f;
        @StyleAnnotation public static final int share_timeline_layout                           = 0xe10;
        @StyleAnnotation public static final int share_wechat                                    = 0xe11;
        @StyleAnnotation public static final int share_wechat_img                                = 0xe12;
        @StyleAnnotation public static final int share_wechat_layout                             = 0xe13;
        @StyleAnnotation public static final int share_weibo                                     = 0xe14;
        @StyleAnnotation public static final int share_weibo_img                                 = 0xe15;
        @StyleAnnotation public static final int share_weibo_layout                              = 0xe16;
        /**
         * shortcut and showCustom sort after share_weibo_layout because "sho" comes after "sha".
         * The showCustom, showHome and showTitle group follows in uppercase-letter order.
         */
        @StyleAnnotation public static final int shortcut                                        = 0xe17;
        @StyleAnnotation public static final int showCustom                                      = 0xe18;
        @StyleAnnotation public static final int showHome                                        = 0xe19;
        @StyleAnnotation public static final int showTitle                                       = 0xe1a;
        @StyleAnnotation public static final int sin                                             = 0xe1b;
        @StyleAnnotation public static final int size_layout                                     = 0xe1c;
        @StyleAnnotation public static final int slide                                           = 0xe1d;
        @StyleAnnotation public static final int smallLabel                                      = 0xe1e;
        @StyleAnnotation public static final int snackbar_action                                 = 0xe1f;
        @StyleAnnotation public static final int snackbar_text                                   = 0xe20;
        @StyleAnnotation public static final int socialize_image_view                            = 0xe21;
        @StyleAnnotation public static final int socialize_text_view                             = 0xe22;
        @StyleAnnotation public static final int spacer                                          = 0xe23;
        @StyleAnnotation public static final int special_effects_controller_view_tag             = 0xe24;
        @StyleAnnotation public static final int spherical_gl_surface_view                        = 0xe25;
        @StyleAnnotation public static final int spline                                          = 0xe26;
        @StyleAnnotation public static final int split_action_bar                                = 0xe27;
        @StyleAnnotation public static final int spread                                          = 0xe28;
        @StyleAnnotation public static final int spread_inside                                   = 0xe29;
        @StyleAnnotation public static final int square                                          = 0xe2a;
        /**
         * src_atop, src_in and src_over are adjacent values in alphabetical order. The order does
         * not rank them in any way.
         */
        @StyleAnnotation public static final int src_atop                                        = 0xe2b;
        @StyleAnnotation public static final int src_in                                          = 0xe2c;
        @StyleAnnotation public static final int src_over                                        = 0xe2d;
        @StyleAnnotation public static final int standard                                        = 0xe2e;
        @StyleAnnotation public static final int star_progress_view                              = 0xe2f;
        @StyleAnnotation public static final int start                                           = 0xe30;
        @StyleAnnotation public static final int startHorizontal                                 = 0xe31;
        @StyleAnnotation public static final int startToEnd                                      = 0xe32;
        @StyleAnnotation public static final int startVertical                                   = 0xe33;
        /**
         * state_aspect_ratio, state_rotate and state_scale sort after startVertical because "sta"
         * plus 't' comes after "sta" plus 'r'. They take 0xe34 to 0xe36.
         */
        @StyleAnnotation public static final int state_aspect_ratio                              = 0xe34;
        @StyleAnnotation public static final int state_rotate                                    = 0xe35;
        @StyleAnnotation public static final int state_scale                                     = 0xe36;
        @StyleAnnotation public static final int staticLayout                                    = 0xe37;
        @StyleAnnotation public static final int staticPostLayout                                = 0xe38;
        @StyleAnnotation public static final int status_bar_latest_event_content                 = 0xe39;
        @StyleAnnotation public static final int statusbar_view                                  = 0xe3a;
        @StyleAnnotation public static final int stop                                            = 0xe3b;
        @StyleAnnotation public static final int stretch                                         = 0xe3c;
        @StyleAnnotation public static final int strong                                          = 0xe3d;
        @StyleAnnotation public static final int submenuarrow                                    = 0xe3e;
        @StyleAnnotation public static final int submit_area                                     = 0xe3f;
        @StyleAnnotation public static final int subtitle                                        = 0xe40;
        @StyleAnnotation public static final int surface_fl                                      = 0xe41;
        @StyleAnnotation public static final int surface_view                                    = 0xe42;
        @StyleAnnotation public static final int sv_content                                      = 0xe43;
        @StyleAnnotation public static final int svc_layout                                      = 0xe44;
        @StyleAnnotation public static final int swap                                            = 0xe45;
        @StyleAnnotation public static final int tabMode                                         = 0xe46;
        @StyleAnnotation public static final int tagLL                                           = 0xe47;
        /**
         * The tag_ entries run from 0xe48 to 0xe5b in spelling order, with no reserved space
         * between sub-groups.
         */
        @StyleAnnotation public static final int tag_accessibility_actions                       = 0xe48;
        @StyleAnnotation public static final int tag_accessibility_clickable_spans               = 0xe49;
        @StyleAnnotation public static final int tag_accessibility_heading                       = 0xe4a;
        @StyleAnnotation public static final int tag_accessibility_pane_title                    = 0xe4b;
        /**
         * tag_fifth, tag_first, tag_fourth, tag_secend, tag_seventh, tag_sixth and tag_third are
         * numbered by spelling, not by the ordinal they name. tag_fifth is 0xe4c, tag_first is
         * 0xe4d and tag_third is 0xe57. Never compute one of them from another or loop over them
         * as a counted range.
         */
        @StyleAnnotation public static final int tag_fifth                                       = 0xe4c;
        @StyleAnnotation public static final int tag_first                                       = 0xe4d;
        @StyleAnnotation public static final int tag_fourth                                      = 0xe4e;
        @StyleAnnotation public static final int tag_on_apply_window_listener                    = 0xe4f;
        @StyleAnnotation public static final int tag_on_receive_content_listener                 = 0xe50;
        @StyleAnnotation public static final int tag_on_receive_content_mime_types               = 0xe51;
        @StyleAnnotation public static final int tag_screen_reader_focusable                      = 0xe52;
        @StyleAnnotation public static final int tag_secend                                      = 0xe53;
        @StyleAnnotation public static final int tag_seventh                                     = 0xe54;
        @StyleAnnotation public static final int tag_sixth                                       = 0xe55;
        @StyleAnnotation public static final int tag_state_description                           = 0xe56;
        @StyleAnnotation public static final int tag_third                                       = 0xe57;
        @StyleAnnotation public static final int tag_transition_group                            = 0xe58;
        @StyleAnnotation public static final int tag_unhandled_key_event_manager                 = 0xe59;
        @StyleAnnotation public static final int tag_unhandled_key_listeners                     = 0xe5a;
        @StyleAnnotation public static final int tag_window_insets_animation_callback            = 0xe5b;
        @StyleAnnotation public static final int tb_items                                        = 0xe5c;
        /**
         * The four test_ entries are ordinary constants in the same run. Each has its own value,
         * which must stay distinct from every other entry.
         */
        @StyleAnnotation public static final int test_checkbox_android_button_tint               = 0xe5d;
        @StyleAnnotation public static final int test_checkbox_app_button_tint                   = 0xe5e;
        @StyleAnnotation public static final int test_radiobutton_android_button_tint            = 0xe5f;
        @StyleAnnotation public static final int test_radiobutton_app_button_tint                = 0xe60;
        /**
         * text and text2 are adjacent, 0xe61 and 0xe62. textSpacerNoButtons and textSpacerNoTitle
         * follow before textView, because 'S' sorts before 'V' and both sort before '_'.
         */
        @StyleAnnotation public static final int text                                            = 0xe61;
        @StyleAnnotation public static final int text2                                           = 0xe62;
        @StyleAnnotation public static final int textSpacerNoButtons                             = 0xe63;
        @StyleAnnotation public static final int textSpacerNoTitle                               = 0xe64;
        @StyleAnnotation public static final int textView                                        = 0xe65;
        @StyleAnnotation public static final int text_input_end_icon                             = 0xe66;
        @StyleAnnotation public static final int text_input_error_icon                           = 0xe67;
        @StyleAnnotation public static final int text_input_password_toggle                      = 0xe68;
        @StyleAnnotation public static final int text_input_start_icon                           = 0xe69;
        @StyleAnnotation public static final int text_view_crop                                  = 0xe6a;
        @StyleAnnotation public static final int text_view_rotate                                = 0xe6b;
        @StyleAnnotation public static final int text_view_scale                                 = 0xe6c;
        /**
         * The textinput_ entries, 0xe6d to 0xe72, are a separate group from text_input_ at 0xe66
         * to 0xe69, because '_' sorts before 'i'. They differ only by the underscore, so take care
         * to pick the right one.
         */
        @StyleAnnotation public static final int textinput_counter                               = 0xe6d;
        @StyleAnnotation public static final int textinput_error                                 = 0xe6e;
        @StyleAnnotation public static final int textinput_helper_text                           = 0xe6f;
        @StyleAnnotation public static final int textinput_placeholder                           = 0xe70;
        @StyleAnnotation public static final int textinput_prefix_text                           = 0xe71;
        @StyleAnnotation public static final int textinput_suffix_text                           = 0xe72;
        @StyleAnnotation public static final int texture_view                                    = 0xe73;
        @StyleAnnotation public static final int tfl_day                                         = 0xe74;
        @StyleAnnotation public static final int tfl_time                                        = 0xe75;
        /**
         * This is the highest value in the block, 0xe76. Appending after it keeps the one-step
         * run, while inserting anywhere above it in name order does not.
         */
        @StyleAnnotation public static final int thinWorm                                        = 0xe76;
		/**
		 * Holds only int constants, grouped by resource kind in nested classes, with no state or
		 * behaviour. Each field is public static final with a literal initializer, which makes it a
		 * compile-time constant. Java copies that number into every class that refers to it. After a value
		 * changes, recompile every user, or it keeps the old number.
		 */
		/**
		 * Every entry here carries the id annotation and every drawable entry carries the drawable
		 * one. An entry moved between the nested classes needs its annotation swapped as well, or
		 * the pairing breaks.
		 */
		@IdResource
		public static final int third_app_dl_progress_text = 3703;
		@IdResource
		public static final int third_app_dl_progressbar = 3704;
		@IdResource
		public static final int third_app_warn_text = 3705;
		/**
		 * Values must stay distinct within a class. Being constant expressions, they can serve as
		 * switch case labels or annotation element values, and two equal values used as labels in
		 * one switch fail to compile.
		 */
		@IdResource
		public static final int time = 3706;
		@IdResource
		public static final int title = 3707;
		@IdResource
		public static final int titleDivider = 3708;
		@IdResource
		public static final int titleDividerNoCustom = 3709;
		@IdResource
		public static final int title_template = 3710;
		@IdResource
		public static final int title_tv = 3711;
		@IdResource
		public static final int toolbar = 3712;
		@IdResource
		public static final int toolbar_title = 3713;
		@IdResource
		public static final int top = 3714;
		@IdResource
		public static final int topPanel = 3715;
		@IdResource
		public static final int tot_time = 3716;
		@IdResource
		public static final int touch_outside = 3717;
		@IdResource
		public static final int transition_current_scene = 3718;
		@IdResource
		public static final int transition_layout_save = 3719;
		@IdResource
		public static final int transition_position = 3720;
		@IdResource
		public static final int transition_scene_layoutid_cache = 3721;
		@IdResource
		public static final int transition_transform = 3722;
		@IdResource
		public static final int translucent_view = 3723;
		@IdResource
		public static final int triangle = 3724;
		@IdResource
		public static final int tv_acguide_back = 3725;
		@IdResource
		public static final int tv_baddevice_tips = 3726;
		@IdResource
		public static final int tv_call_pdf_back = 3727;
		@IdResource
		public static final int tv_call_pdfname = 3728;
		@IdResource
		public static final int tv_camera_status = 3729;
		@IdResource
		public static final int tv_close_wv = 3730;
		@IdResource
		public static final int tv_content = 3731;
		@IdResource
		public static final int tv_content_how = 3732;
		@IdResource
		public static final int tv_content_meaning = 3733;
		@IdResource
		public static final int tv_content_purpose = 3734;
		@IdResource
		public static final int tv_content_support = 3735;
		@IdResource
		public static final int tv_course_name = 3736;
		@IdResource
		public static final int tv_course_time = 3737;
		@IdResource
		public static final int tv_detail = 3738;
		@IdResource
		public static final int tv_dialog_msg = 3739;
		@IdResource
		public static final int tv_dialog_title = 3740;
		@IdResource
		public static final int tv_downacpdf_Pop = 3741;
		@IdResource
		public static final int tv_group_name = 3742;
		@IdResource
		public static final int tv_group_star = 3743;
		@IdResource
		public static final int tv_hint = 3744;
		@IdResource
		public static final int tv_hongbao_no = 3745;
		@IdResource
		public static final int tv_hongbao_ok = 3746;
		@IdResource
		public static final int tv_left = 3747;
		@IdResource
		public static final int tv_level_teacher = 3748;
		@IdResource
		public static final int tv_loading_msg = 3749;
		@IdResource
		public static final int tv_loading_txt = 3750;
		@IdResource
		public static final int tv_loding = 3751;
		@IdResource
		public static final int tv_mic_status = 3752;
		@IdResource
		public static final int tv_msg_content = 3753;
		@IdResource
		public static final int tv_msg_tea_flag = 3754;
		@IdResource
		public static final int tv_msg_title = 3755;
		@IdResource
		public static final int tv_network_status = 3756;
		@IdResource
		public static final int tv_new_activity = 3757;
		@IdResource
		public static final int tv_no = 3758;
		@IdResource
		public static final int tv_no_remind = 3759;
		@IdResource
		public static final int tv_noti_tips = 3760;
		@IdResource
		public static final int tv_now_call_back = 3761;
		@IdResource
		public static final int tv_ok = 3762;
		@IdResource
		public static final int tv_pageNumber = 3763;
		@IdResource
		public static final int tv_post_back = 3764;
		@IdResource
		public static final int tv_prompt = 3765;
		@IdResource
		public static final int tv_right = 3766;
		@IdResource
		public static final int tv_sender = 3767;
		@IdResource
		public static final int tv_status = 3768;
		@IdResource
		public static final int tv_subtitle = 3769;
		@IdResource
		public static final int tv_success_text = 3770;
		@IdResource
		public static final int tv_tab_title = 3771;
		@IdResource
		public static final int tv_text = 3772;
		@IdResource
		public static final int tv_time = 3773;
		@IdResource
		public static final int tv_tip = 3774;
		@IdResource
		public static final int tv_tip_text = 3775;
		@IdResource
		public static final int tv_tips = 3776;
		@IdResource
		public static final int tv_title = 3777;
		@IdResource
		public static final int tv_title_how = 3778;
		@IdResource
		public static final int tv_title_meaning = 3779;
		@IdResource
		public static final int tv_title_purpose = 3780;
		@IdResource
		public static final int tv_title_support = 3781;
		@IdResource
		public static final int tv_toast = 3782;
		@IdResource
		public static final int tv_upload_action_tip = 3783;
		@IdResource
		public static final int tv_upload_result_tip = 3784;
		@IdResource
		public static final int tv_video_title = 3785;
		@IdResource
		public static final int tv_voice_title = 3786;
		@IdResource
		public static final int tv_will_call_back = 3787;
		@IdResource
		public static final int tv_yes = 3788;
		@IdResource
		public static final int tv_yiyue_cancelCourse = 3789;
		@IdResource
		public static final int tv_yiyue_changeLesType = 3790;
		@IdResource
		public static final int txt = 3791;
		@IdResource
		public static final int ucrop = 3792;
		@IdResource
		public static final int ucrop_frame = 3793;
		@IdResource
		public static final int ucrop_photobox = 3794;
		@IdResource
		public static final int umeng_back = 3795;
		@IdResource
		public static final int umeng_del = 3796;
		@IdResource
		public static final int umeng_image_edge = 3797;
		@IdResource
		public static final int umeng_share_btn = 3798;
		@IdResource
		public static final int umeng_share_icon = 3799;
		@IdResource
		public static final int umeng_socialize_follow = 3800;
		@IdResource
		public static final int umeng_socialize_follow_check = 3801;
		@IdResource
		public static final int umeng_socialize_share_bottom_area = 3802;
		@IdResource
		public static final int umeng_socialize_share_edittext = 3803;
		@IdResource
		public static final int umeng_socialize_share_titlebar = 3804;
		@IdResource
		public static final int umeng_socialize_share_word_num = 3805;
		@IdResource
		public static final int umeng_socialize_titlebar = 3806;
		@IdResource
		public static final int umeng_title = 3807;
		@IdResource
		public static final int umeng_web_title = 3808;
		@IdResource
		public static final int unchecked = 3809;
		@IdResource
		public static final int uniform = 3810;
		@IdResource
		public static final int unlabeled = 3811;
		@IdResource
		public static final int up = 3812;
		@IdResource
		public static final int useLogo = 3813;
		@IdResource
		public static final int v_audio_play = 3814;
		@IdResource
		public static final int v_bg = 3815;
		@IdResource
		public static final int v_call_back = 3816;
		@IdResource
		public static final int v_upload_result = 3817;
		@IdResource
		public static final int version_layout = 3818;
		@IdResource
		public static final int version_textview = 3819;
		@IdResource
		public static final int vertical = 3820;
		@IdResource
		public static final int video_decoder_gl_surface_view = 3821;
		@IdResource
		public static final int video_full = 3822;
		@IdResource
		public static final int view_center = 3823;
		@IdResource
		public static final int view_dialog_line = 3824;
		@IdResource
		public static final int view_expandable_contentLayout = 3825;
		@IdResource
		public static final int view_expandable_headerlayout = 3826;
		@IdResource
		public static final int view_offset_helper = 3827;
		@IdResource
		public static final int view_overlay = 3828;
		@IdResource
		public static final int view_star = 3829;
		@IdResource
		public static final int view_tree_lifecycle_owner = 3830;
		@IdResource
		public static final int view_tree_saved_state_registry_owner = 3831;
		@IdResource
		public static final int view_tree_view_model_store_owner = 3832;
		@IdResource
		public static final int view_youth_msg_line = 3833;
		@IdResource
		public static final int visible = 3834;
		@IdResource
		public static final int visible_removing_fragment_view_tag = 3835;
		@IdResource
		public static final int vp_message_new = 3836;
		@IdResource
		public static final int vs_upload_success = 3837;
		@IdResource
		public static final int weak = 3838;
		@IdResource
		public static final int webView = 3839;
		@IdResource
		public static final int web_ac_guide = 3840;
		@IdResource
		public static final int web_container = 3841;
		@IdResource
		public static final int web_view_container = 3842;
		@IdResource
		public static final int when_playing = 3843;
		@IdResource
		public static final int withText = 3844;
		@IdResource
		public static final int withinBounds = 3845;
		@IdResource
		public static final int worm = 3846;
		@IdResource
		public static final int wrap = 3847;
		@IdResource
		public static final int wrap_content = 3848;
		@IdResource
		public static final int wrapper_controls = 3849;
		@IdResource
		public static final int wrapper_reset_rotate = 3850;
		@IdResource
		public static final int wrapper_rotate_by_angle = 3851;
		@IdResource
		public static final int wrapper_states = 3852;
		@IdResource
		public static final int wv_content = 3853;
		@IdResource
		public static final int youth_ratingbar_stub = 3854;
		@IdResource
		public static final int yy_tea_video = 3855;
		@IdResource
		public static final int zero_corner_chip = 3856;
		/**
		 * Highest id value. The next free number is 3858, which lies above the drawable range, so
		 * entries appended after this one cannot collide with drawable values.
		 */
		@IdResource
		public static final int zoom = 3857;
    }

    /**
     * Drawable constants, running from 2279 to 2460 with no gaps, so there are 2460 - 2279 + 1 =
     * 182 entries. They sit below the id range, which leaves 2461 through 3702 free, that is 3702
     * - 2461 + 1 = 1242 numbers. Appending more drawables than that would reach 3703, the first id
     * value.
     */
    public static final class drawable {
		@DrawableResource
		public static final int abc_ab_share_pack_mtrl_alpha = 2279;
		@DrawableResource
		public static final int abc_action_bar_item_background_material = 2280;
		@DrawableResource
		public static final int abc_btn_borderless_material = 2281;
		@DrawableResource
		public static final int abc_btn_check_material = 2282;
		@DrawableResource
		public static final int abc_btn_check_material_anim = 2283;
		@DrawableResource
		public static final int abc_btn_check_to_on_mtrl_000 = 2284;
		@DrawableResource
		public static final int abc_btn_check_to_on_mtrl_015 = 2285;
		@DrawableResource
		public static final int abc_btn_colored_material = 2286;
		@DrawableResource
		public static final int abc_btn_default_mtrl_shape = 2287;
		@DrawableResource
		public static final int abc_btn_radio_material = 2288;
		@DrawableResource
		public static final int abc_btn_radio_material_anim = 2289;
		@DrawableResource
		public static final int abc_btn_radio_to_on_mtrl_000 = 2290;
		@DrawableResource
		public static final int abc_btn_radio_to_on_mtrl_015 = 2291;
		@DrawableResource
		public static final int abc_btn_rating_star_off_mtrl_alpha = 2292;
		@DrawableResource
		public static final int abc_btn_rating_star_on_mtrl_alpha = 2293;
		@DrawableResource
		public static final int abc_btn_switch_to_on_mtrl_00001 = 2294;
		@DrawableResource
		public static final int abc_btn_switch_to_on_mtrl_00012 = 2295;
		@DrawableResource
		public static final int abc_cab_background_internal_bg = 2296;
		@DrawableResource
		public static final int abc_cab_background_top_material = 2297;
		@DrawableResource
		public static final int abc_cab_background_top_mtrl_alpha = 2298;
		@DrawableResource
		public static final int abc_control_background_material = 2299;
		@DrawableResource
		public static final int abc_dialog_material_background = 2300;
		@DrawableResource
		public static final int abc_dialog_material_background_dark = 2301;
		@DrawableResource
		public static final int abc_dialog_material_background_light = 2302;
		@DrawableResource
		public static final int abc_edit_text_material = 2303;
		@DrawableResource
		public static final int abc_ic_ab_back_material = 2304;
		@DrawableResource
		public static final int abc_ic_ab_back_mtrl_am_alpha = 2305;
		@DrawableResource
		public static final int abc_ic_arrow_drop_right_black_24dp = 2306;
		@DrawableResource
		public static final int abc_ic_clear_material = 2307;
		@DrawableResource
		public static final int abc_ic_clear_mtrl_alpha = 2308;
		@DrawableResource
		public static final int abc_ic_commit_search_api_mtrl_alpha = 2309;
		@DrawableResource
		public static final int abc_ic_go_search_api_material = 2310;
		@DrawableResource
		public static final int abc_ic_go_search_api_mtrl_alpha = 2311;
		@DrawableResource
		public static final int abc_ic_menu_copy_mtrl_am_alpha = 2312;
		@DrawableResource
		public static final int abc_ic_menu_cut_mtrl_alpha = 2313;
		@DrawableResource
		public static final int abc_ic_menu_moreoverflow_mtrl_alpha = 2314;
		@DrawableResource
		public static final int abc_ic_menu_overflow_material = 2315;
		@DrawableResource
		public static final int abc_ic_menu_paste_mtrl_am_alpha = 2316;
		@DrawableResource
		public static final int abc_ic_menu_selectall_mtrl_alpha = 2317;
		@DrawableResource
		public static final int abc_ic_menu_share_mtrl_alpha = 2318;
		@DrawableResource
		public static final int abc_ic_search_api_material = 2319;
		@DrawableResource
		public static final int abc_ic_search_api_mtrl_alpha = 2320;
		@DrawableResource
		public static final int abc_ic_star_black_16dp = 2321;
		@DrawableResource
		public static final int abc_ic_star_black_36dp = 2322;
		@DrawableResource
		public static final int abc_ic_star_black_48dp = 2323;
		@DrawableResource
		public static final int abc_ic_star_half_black_16dp = 2324;
		@DrawableResource
		public static final int abc_ic_star_half_black_36dp = 2325;
		@DrawableResource
		public static final int abc_ic_star_half_black_48dp = 2326;
		@DrawableResource
		public static final int abc_ic_voice_search_api_material = 2327;
		@DrawableResource
		public static final int abc_ic_voice_search_api_mtrl_alpha = 2328;
		@DrawableResource
		public static final int abc_item_background_holo_dark = 2329;
		@DrawableResource
		public static final int abc_item_background_holo_light = 2330;
		@DrawableResource
		public static final int abc_list_divider_material = 2331;
		@DrawableResource
		public static final int abc_list_divider_mtrl_alpha = 2332;
		@DrawableResource
		public static final int abc_list_focused_holo = 2333;
		@DrawableResource
		public static final int abc_list_longpressed_holo = 2334;
		@DrawableResource
		public static final int abc_list_pressed_holo_dark = 2335;
		@DrawableResource
		public static final int abc_list_pressed_holo_light = 2336;
		@DrawableResource
		public static final int abc_list_selector_background_transition_holo_dark = 2337;
		@DrawableResource
		public static final int abc_list_selector_background_transition_holo_light = 2338;
		@DrawableResource
		public static final int abc_list_selector_disabled_holo_dark = 2339;
		@DrawableResource
		public static final int abc_list_selector_disabled_holo_light = 2340;
		@DrawableResource
		public static final int abc_list_selector_holo_dark = 2341;
		@DrawableResource
		public static final int abc_list_selector_holo_light = 2342;
		@DrawableResource
		public static final int abc_menu_hardkey_panel_mtrl_mult = 2343;
		@DrawableResource
		public static final int abc_popup_background_mtrl_mult = 2344;
		@DrawableResource
		public static final int abc_ratingbar_full_material = 2345;
		@DrawableResource
		public static final int abc_ratingbar_indicator_material = 2346;
		@DrawableResource
		public static final int abc_ratingbar_material = 2347;
		@DrawableResource
		public static final int abc_ratingbar_small_material = 2348;
		@DrawableResource
		public static final int abc_scrubber_control_off_mtrl_alpha = 2349;
		@DrawableResource
		public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2350;
		@DrawableResource
		public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2351;
		@DrawableResource
		public static final int abc_scrubber_primary_mtrl_alpha = 2352;
		@DrawableResource
		public static final int abc_scrubber_track_mtrl_alpha = 2353;
		@DrawableResource
		public static final int abc_seekbar_thumb_material = 2354;
		@DrawableResource
		public static final int abc_seekbar_tick_mark_material = 2355;
		@DrawableResource
		public static final int abc_seekbar_track_material = 2356;
		@DrawableResource
		public static final int abc_spinner_mtrl_am_alpha = 2357;
		@DrawableResource
		public static final int abc_spinner_textfield_background_material = 2358;
		@DrawableResource
		public static final int abc_star_black_48dp = 2359;
		@DrawableResource
		public static final int abc_star_half_black_48dp = 2360;
		@DrawableResource
		public static final int abc_switch_thumb_material = 2361;
		@DrawableResource
		public static final int abc_switch_track_mtrl_alpha = 2362;
		@DrawableResource
		public static final int abc_tab_indicator_material = 2363;
		@DrawableResource
		public static final int abc_tab_indicator_mtrl_alpha = 2364;
		@DrawableResource
		public static final int abc_text_cursor_material = 2365;
		@DrawableResource
		public static final int abc_text_cursor_mtrl_alpha = 2366;
		@DrawableResource
		public static final int abc_text_select_handle_left_mtrl = 2367;
		@DrawableResource
		public static final int abc_text_select_handle_left_mtrl_dark = 2368;
		@DrawableResource
		public static final int abc_text_select_handle_left_mtrl_light = 2369;
		@DrawableResource
		public static final int abc_text_select_handle_middle_mtrl = 2370;
		@DrawableResource
		public static final int abc_text_select_handle_middle_mtrl_dark = 2371;
		@DrawableResource
		public static final int abc_text_select_handle_middle_mtrl_light = 2372;
		@DrawableResource
		public static final int abc_text_select_handle_right_mtrl = 2373;
		@DrawableResource
		public static final int abc_text_select_handle_right_mtrl_dark = 2374;
		@DrawableResource
		public static final int abc_text_select_handle_right_mtrl_light = 2375;
		@DrawableResource
		public static final int abc_textfield_activated_mtrl_alpha = 2376;
		@DrawableResource
		public static final int abc_textfield_default_mtrl_alpha = 2377;
		@DrawableResource
		public static final int abc_textfield_search_activated_mtrl_alpha = 2378;
		@DrawableResource
		public static final int abc_textfield_search_default_mtrl_alpha = 2379;
		@DrawableResource
		public static final int abc_textfield_search_material = 2380;
		@DrawableResource
		public static final int abc_vector_test = 2381;
		@DrawableResource
		public static final int ac_btn_white_corner = 2382;
		@DrawableResource
		public static final int acp_close = 2383;
		@DrawableResource
		public static final int acp_pause = 2384;
		@DrawableResource
		public static final int acp_play = 2385;
		@DrawableResource
		public static final int ai_entrance_show = 2386;
		@DrawableResource
		public static final int all_btn_selector = 2387;
		@DrawableResource
		public static final int allbtn_rectangle_disable = 2388;
		@DrawableResource
		public static final int allbtn_rectangle_yellow = 2389;
		@DrawableResource
		public static final int allbtn_rectangle_yellow_deep = 2390;
		@DrawableResource
		public static final int anim_youthclass_voice = 2391;
		@DrawableResource
		public static final int answer_right = 2392;
		@DrawableResource
		public static final int arrow_down = 2393;
		@DrawableResource
		public static final int arrow_right = 2394;
		@DrawableResource
		public static final int audio_download_circle = 2395;
		@DrawableResource
		public static final int audio_recorded_edit_bg = 2396;
		@DrawableResource
		public static final int audio_recorded_send_bg2 = 2397;
		@DrawableResource
		public static final int avd_hide_password = 2398;
		@DrawableResource
		public static final int avd_show_password = 2399;
		@DrawableResource
		public static final int baddevice_button_normal_rectangle = 2400;
		@DrawableResource
		public static final int baddevice_button_selected_rectangle = 2401;
		@DrawableResource
		public static final int baddevice_question_mask = 2402;
		@DrawableResource
		public static final int banner_default = 2403;
		@DrawableResource
		public static final int banner_right_arrow = 2404;
		@DrawableResource
		public static final int bg_account_edittext = 2405;
		@DrawableResource
		public static final int bg_bar = 2406;
		@DrawableResource
		public static final int bg_black_loading_dialog = 2407;
		@DrawableResource
		public static final int bg_btn_cancel = 2408;
		@DrawableResource
		public static final int bg_btn_download = 2409;
		@DrawableResource
		public static final int bg_btn_ffffe83c = 2410;
		@DrawableResource
		public static final int bg_btn_teacher_detail_appoint = 2411;
		@DrawableResource
		public static final int bg_callback_select = 2412;
		@DrawableResource
		public static final int bg_callback_unselect = 2413;
		@DrawableResource
		public static final int bg_cb_unselect = 2414;
		@DrawableResource
		public static final int bg_circle_greed = 2415;
		@DrawableResource
		public static final int bg_circle_greed2 = 2416;
		@DrawableResource
		public static final int bg_class_btn = 2417;
		@DrawableResource
		public static final int bg_class_type = 2418;
		@DrawableResource
		public static final int bg_class_type_26b7ff = 2419;
		@DrawableResource
		public static final int bg_class_type_979797 = 2420;
		@DrawableResource
		public static final int bg_class_type_name = 2421;
		@DrawableResource
		public static final int bg_corner_white = 2422;
		@DrawableResource
		public static final int bg_explain_header = 2423;
		@DrawableResource
		public static final int bg_filter_tea = 2424;
		@DrawableResource
		public static final int bg_interaction = 2425;
		@DrawableResource
		public static final int bg_junior_dialog_title = 2426;
		@DrawableResource
		public static final int bg_learn_more_header = 2427;
		@DrawableResource
		public static final int bg_openclass_status_yuyue = 2428;
		@DrawableResource
		public static final int bg_pagenum = 2429;
		@DrawableResource
		public static final int bg_pdf_slider = 2430;
		@DrawableResource
		public static final int bg_push_view_bottom_default = 2431;
		@DrawableResource
		public static final int bg_push_view_middle_default = 2432;
		@DrawableResource
		public static final int bg_push_view_top_default = 2433;
		@DrawableResource
		public static final int bg_rectangle_gray_999999 = 2434;
		@DrawableResource
		public static final int bg_rectangle_oval = 2435;
		@DrawableResource
		public static final int bg_rectangle_red_ff7171_5dp = 2436;
		@DrawableResource
		public static final int bg_rectangle_red_ff827a_10dp = 2437;
		@DrawableResource
		public static final int bg_rectangle_red_ff827a_5dp = 2438;
		@DrawableResource
		public static final int bg_rectangle_red_ffe8e8_5dp = 2439;
		@DrawableResource
		public static final int bg_rectangle_red_fff9eb = 2440;
		@DrawableResource
		public static final int bg_rectangle_stroke_gray_999999 = 2441;
		@DrawableResource
		public static final int bg_rectangle_stroke_gray_999999_05 = 2442;
		@DrawableResource
		public static final int bg_rectangle_tea = 2443;
		@DrawableResource
		public static final int bg_rectangle_white = 2444;
		@DrawableResource
		public static final int bg_rectangle_white2 = 2445;
		@DrawableResource
		public static final int bg_rectangle_white_10dp = 2446;
		@DrawableResource
		public static final int bg_rectangle_white_blr_10dp = 2447;
		@DrawableResource
		public static final int bg_rectangle_white_blr_16dp = 2448;
		@DrawableResource
		public static final int bg_rectangle_white_blr_shadow_16dp = 2449;
		@DrawableResource
		public static final int bg_rectangle_white_bottom_lr = 2450;
		@DrawableResource
		public static final int bg_rectangle_yellow_fde700 = 2451;
		@DrawableResource
		public static final int bg_rectangle_yellow_ffe83c = 2452;
		@DrawableResource
		public static final int bg_show_pdf = 2453;
		@DrawableResource
		public static final int bg_titlebar_title = 2454;
		@DrawableResource
		public static final int bg_titlebar_title_logo = 2455;
		@DrawableResource
		public static final int bg_white_with_topline = 2456;
		@DrawableResource
		public static final int book_calss_tag_bg = 2457;
		@DrawableResource
		public static final int book_calss_tag_bg_gray = 2458;
		@DrawableResource
		public static final int bottom_corner_btn = 2459;
		/**
		 * Highest drawable value. A new drawable appended after it takes 2461, keeping the
		 * sequence unbroken and the values distinct from every id above.
		 */
		@DrawableResource
		public static final int btn_bg_gray_1e_20_radius = 2460;
        /**
         * The class is final and holds nothing but a nested class of int constants, so it carries no state
         * and no behaviour of its own. Code reaches the values through the nested class, as
         * R2.drawable.<name>.
         */
        /**
         * Every field in this class carries this same annotation with no arguments. A new field
         * added here should follow the same pattern so it matches the rest of the class.
         */
        @AttrAnnotation
        public static final int btn_bg_yellow_20_radius=2461;
        @AttrAnnotation
        public static final int btn_call=2462;
        @AttrAnnotation
        public static final int btn_checkbox_checked_mtrl=2463;
        /**
         * A name that ends in _animation is still just an int constant here, typed the same as
         * every other field in this class. Nothing in this file tells an animated entry apart from
         * a still one except the name.
         */
        @AttrAnnotation
        public static final int btn_checkbox_checked_to_unchecked_mtrl_animation=2464;
        @AttrAnnotation
        public static final int btn_checkbox_unchecked_mtrl=2465;
        @AttrAnnotation
        public static final int btn_checkbox_unchecked_to_checked_mtrl_animation=2466;
        @AttrAnnotation
        public static final int btn_login_22_normal=2467;
        @AttrAnnotation
        public static final int btn_login_22_pressed=2468;
        @AttrAnnotation
        public static final int btn_login_22_unable=2469;
        @AttrAnnotation
        public static final int btn_login_50_normal=2470;
        @AttrAnnotation
        public static final int btn_login_50_pressed=2471;
        @AttrAnnotation
        public static final int btn_login_50_unable=2472;
        @AttrAnnotation
        public static final int btn_new_normal=2473;
        @AttrAnnotation
        public static final int btn_new_pressed=2474;
        @AttrAnnotation
        public static final int btn_new_unable=2475;
        @AttrAnnotation
        public static final int btn_radio_off_mtrl=2476;
        @AttrAnnotation
        public static final int btn_radio_off_to_on_mtrl_animation=2477;
        @AttrAnnotation
        public static final int btn_radio_on_mtrl=2478;
        @AttrAnnotation
        public static final int btn_radio_on_to_off_mtrl_animation=2479;
        @AttrAnnotation
        public static final int btn_rectangle_gray=2480;
        @AttrAnnotation
        public static final int btn_red_ff7171=2481;
        @AttrAnnotation
        public static final int btn_white_stroke=2482;
        @AttrAnnotation
        public static final int cb_bg_disable=2483;
        @AttrAnnotation
        public static final int cb_bg_selected=2484;
        @AttrAnnotation
        public static final int cb_bg_selector=2485;
        @AttrAnnotation
        public static final int cb_selected=2486;
        @AttrAnnotation
        public static final int cb_unselected=2487;
        @AttrAnnotation
        public static final int chat_teacher_name_bg2=2488;
        @AttrAnnotation
        public static final int check_box_close=2489;
        @AttrAnnotation
        public static final int check_box_normal=2490;
        @AttrAnnotation
        public static final int check_box_selted=2491;
        @AttrAnnotation
        public static final int check_class_mothod_selector=2492;
        @AttrAnnotation
        public static final int circle_apha_cover=2493;
        @AttrAnnotation
        public static final int circle_red=2494;
        @AttrAnnotation
        public static final int common_arrowdown2_default=2495;
        @AttrAnnotation
        public static final int common_close=2496;
        @AttrAnnotation
        public static final int common_pack_up_default=2497;
        @AttrAnnotation
        public static final int conversation_play_whole_start=2498;
        @AttrAnnotation
        public static final int conversation_play_whole_stop=2499;
        @AttrAnnotation
        public static final int corner_btn_un_clickable=2500;
        @AttrAnnotation
        public static final int corner_btn_un_selected=2501;
        @AttrAnnotation
        public static final int corner_btn_un_selected_gray=2502;
        @AttrAnnotation
        public static final int course1v1_img_load_fail=2503;
        @AttrAnnotation
        public static final int course_intro_default=2504;
        @AttrAnnotation
        public static final int course_review_thumb=2505;
        @AttrAnnotation
        public static final int design_bottom_navigation_item_background=2506;
        @AttrAnnotation
        public static final int design_fab_background=2507;
        @AttrAnnotation
        public static final int design_ic_visibility=2508;
        @AttrAnnotation
        public static final int design_ic_visibility_off=2509;
        @AttrAnnotation
        public static final int design_password_eye=2510;
        @AttrAnnotation
        public static final int design_snackbar_background=2511;
        @AttrAnnotation
        public static final int dialog_background=2512;
        @AttrAnnotation
        public static final int dialog_btn1_selector=2513;
        @AttrAnnotation
        public static final int dialog_btn2_selector=2514;
        @AttrAnnotation
        public static final int dialog_btntext_selector=2515;
        @AttrAnnotation
        public static final int dialog_close_black_icon=2516;
        @AttrAnnotation
        public static final int divider_activity_list=2517;
        @AttrAnnotation
        public static final int dlg_notifi_enable_top_img=2518;
        @AttrAnnotation
        public static final int double_btn_leftbtn_bg=2519;
        @AttrAnnotation
        public static final int down_pdf_progres=2520;
        @AttrAnnotation
        public static final int download_loading=2521;
        @AttrAnnotation
        public static final int empty_photo=2522;
        @AttrAnnotation
        public static final int et_upload_issue_bg=2523;
        /**
         * The exo_controls_ entries take 2524 through 2537, which is 14 values. The exo_icon_,
         * exo_notification_ and exo_styled_controls_ groups that follow each take their own
         * contiguous stretch. Within a prefix, the order is alphabetical by the rest of the name,
         * not grouped by meaning.
         */
        @AttrAnnotation
        public static final int exo_controls_fastforward=2524;
        @AttrAnnotation
        public static final int exo_controls_fullscreen_enter=2525;
        @AttrAnnotation
        public static final int exo_controls_fullscreen_exit=2526;
        @AttrAnnotation
        public static final int exo_controls_next=2527;
        @AttrAnnotation
        public static final int exo_controls_pause=2528;
        @AttrAnnotation
        public static final int exo_controls_play=2529;
        @AttrAnnotation
        public static final int exo_controls_previous=2530;
        @AttrAnnotation
        public static final int exo_controls_repeat_all=2531;
        @AttrAnnotation
        public static final int exo_controls_repeat_off=2532;
        @AttrAnnotation
        public static final int exo_controls_repeat_one=2533;
        @AttrAnnotation
        public static final int exo_controls_rewind=2534;
        @AttrAnnotation
        public static final int exo_controls_shuffle_off=2535;
        @AttrAnnotation
        public static final int exo_controls_shuffle_on=2536;
        @AttrAnnotation
        public static final int exo_controls_vr=2537;
        @AttrAnnotation
        public static final int exo_edit_mode_logo=2538;
        @AttrAnnotation
        public static final int exo_ic_audiotrack=2539;
        @AttrAnnotation
        public static final int exo_ic_check=2540;
        @AttrAnnotation
        public static final int exo_ic_chevron_left=2541;
        @AttrAnnotation
        public static final int exo_ic_chevron_right=2542;
        @AttrAnnotation
        public static final int exo_ic_default_album_image=2543;
        @AttrAnnotation
        public static final int exo_ic_forward=2544;
        @AttrAnnotation
        public static final int exo_ic_fullscreen_enter=2545;
        @AttrAnnotation
        public static final int exo_ic_fullscreen_exit=2546;
        @AttrAnnotation
        public static final int exo_ic_pause_circle_filled=2547;
        @AttrAnnotation
        public static final int exo_ic_play_circle_filled=2548;
        @AttrAnnotation
        public static final int exo_ic_rewind=2549;
        @AttrAnnotation
        public static final int exo_ic_settings=2550;
        @AttrAnnotation
        public static final int exo_ic_skip_next=2551;
        @AttrAnnotation
        public static final int exo_ic_skip_previous=2552;
        @AttrAnnotation
        public static final int exo_ic_speed=2553;
        @AttrAnnotation
        public static final int exo_ic_subtitle_off=2554;
        @AttrAnnotation
        public static final int exo_ic_subtitle_on=2555;
        @AttrAnnotation
        public static final int exo_icon_circular_play=2556;
        @AttrAnnotation
        public static final int exo_icon_fastforward=2557;
        @AttrAnnotation
        public static final int exo_icon_fullscreen_enter=2558;
        @AttrAnnotation
        public static final int exo_icon_fullscreen_exit=2559;
        @AttrAnnotation
        public static final int exo_icon_next=2560;
        @AttrAnnotation
        public static final int exo_icon_pause=2561;
        @AttrAnnotation
        public static final int exo_icon_play=2562;
        @AttrAnnotation
        public static final int exo_icon_previous=2563;
        @AttrAnnotation
        public static final int exo_icon_repeat_all=2564;
        @AttrAnnotation
        public static final int exo_icon_repeat_off=2565;
        @AttrAnnotation
        public static final int exo_icon_repeat_one=2566;
        @AttrAnnotation
        public static final int exo_icon_rewind=2567;
        @AttrAnnotation
        public static final int exo_icon_shuffle_off=2568;
        @AttrAnnotation
        public static final int exo_icon_shuffle_on=2569;
        @AttrAnnotation
        public static final int exo_icon_stop=2570;
        @AttrAnnotation
        public static final int exo_icon_vr=2571;
        @AttrAnnotation
        public static final int exo_notification_fastforward=2572;
        @AttrAnnotation
        public static final int exo_notification_next=2573;
        @AttrAnnotation
        public static final int exo_notification_pause=2574;
        @AttrAnnotation
        public static final int exo_notification_play=2575;
        @AttrAnnotation
        public static final int exo_notification_previous=2576;
        @AttrAnnotation
        public static final int exo_notification_rewind=2577;
        @AttrAnnotation
        public static final int exo_notification_small_icon=2578;
        @AttrAnnotation
        public static final int exo_notification_stop=2579;
        @AttrAnnotation
        public static final int exo_rounded_rectangle=2580;
        @AttrAnnotation
        public static final int exo_styled_controls_audiotrack=2581;
        @AttrAnnotation
        public static final int exo_styled_controls_check=2582;
        @AttrAnnotation
        public static final int exo_styled_controls_fastforward=2583;
        @AttrAnnotation
        public static final int exo_styled_controls_fullscreen_enter=2584;
        @AttrAnnotation
        public static final int exo_styled_controls_fullscreen_exit=2585;
        @AttrAnnotation
        public static final int exo_styled_controls_next=2586;
        @AttrAnnotation
        public static final int exo_styled_controls_overflow_hide=2587;
        @AttrAnnotation
        public static final int exo_styled_controls_overflow_show=2588;
        @AttrAnnotation
        public static final int exo_styled_controls_pause=2589;
        @AttrAnnotation
        public static final int exo_styled_controls_play=2590;
        @AttrAnnotation
        public static final int exo_styled_controls_previous=2591;
        @AttrAnnotation
        public static final int exo_styled_controls_repeat_all=2592;
        @AttrAnnotation
        public static final int exo_styled_controls_repeat_off=2593;
        @AttrAnnotation
        public static final int exo_styled_controls_repeat_one=2594;
        @AttrAnnotation
        public static final int exo_styled_controls_rewind=2595;
        @AttrAnnotation
        public static final int exo_styled_controls_settings=2596;
        @AttrAnnotation
        public static final int exo_styled_controls_shuffle_off=2597;
        @AttrAnnotation
        public static final int exo_styled_controls_shuffle_on=2598;
        @AttrAnnotation
        public static final int exo_styled_controls_speed=2599;
        @AttrAnnotation
        public static final int exo_styled_controls_subtitle_off=2600;
        @AttrAnnotation
        public static final int exo_styled_controls_subtitle_on=2601;
        @AttrAnnotation
        public static final int exo_styled_controls_vr=2602;
        /**
         * After the exo_ groups, the numbering simply continues at 2603 with no jump. The whole
         * class is one unbroken run, not separate ranges per prefix.
         */
        @AttrAnnotation
        public static final int fav_content_bg=2603;
        @AttrAnnotation
        public static final int fav_down=2604;
        @AttrAnnotation
        public static final int float_scale=2605;
        @AttrAnnotation
        public static final int frame_play_anim=2606;
        @AttrAnnotation
        public static final int gif_down_task=2607;
        @AttrAnnotation
        public static final int gray_circle=2608;
        @AttrAnnotation
        public static final int gray_round_shape=2609;
        @AttrAnnotation
        public static final int gray_stroken_trans_bg_shape=2610;
        @AttrAnnotation
        public static final int guide_login_selector=2611;
        @AttrAnnotation
        public static final int guide_register_selector=2612;
        @AttrAnnotation
        public static final int hongbao_dialog_bg=2613;
        @AttrAnnotation
        public static final int hongbao_dialog_bg_bottom=2614;
        @AttrAnnotation
        public static final int ic_arrow_down=2615;
        @AttrAnnotation
        public static final int ic_back_black=2616;
        @AttrAnnotation
        public static final int ic_back_class=2617;
        @AttrAnnotation
        public static final int ic_chat_class=2618;
        @AttrAnnotation
        public static final int ic_class_dialog_close=2619;
        @AttrAnnotation
        public static final int ic_clock_black_24dp=2620;
        @AttrAnnotation
        public static final int ic_download_finish=2621;
        @AttrAnnotation
        public static final int ic_help_class=2622;
        @AttrAnnotation
        public static final int ic_keyboard_black_24dp=2623;
        @AttrAnnotation
        public static final int ic_loading_white=2624;
        @AttrAnnotation
        public static final int ic_msg_deprecated=2625;
        @AttrAnnotation
        public static final int ic_msg_new=2626;
        @AttrAnnotation
        public static final int ic_mtrl_checked_circle=2627;
        @AttrAnnotation
        public static final int ic_mtrl_chip_checked_black=2628;
        @AttrAnnotation
        public static final int ic_mtrl_chip_checked_circle=2629;
        @AttrAnnotation
        public static final int ic_mtrl_chip_close_circle=2630;
        @AttrAnnotation
        public static final int ic_oval_yellow=2631;
        @AttrAnnotation
        public static final int ic_play_customer=2632;
        /**
         * ic_play_demo_yellow_0, _1 and _2 are 2633, 2634 and 2635, so the suffix k maps to 2633 +
         * k. Like the other numbered runs, this holds only while no field is placed between them.
         */
        @AttrAnnotation
        public static final int ic_play_demo_yellow_0=2633;
        @AttrAnnotation
        public static final int ic_play_demo_yellow_1=2634;
        @AttrAnnotation
        public static final int ic_play_demo_yellow_2=2635;
        @AttrAnnotation
        public static final int ic_right_gray=2636;
        @AttrAnnotation
        public static final int ic_rotate=2637;
        @AttrAnnotation
        public static final int ic_sel=2638;
        @AttrAnnotation
        public static final int ic_star_class=2639;
        @AttrAnnotation
        public static final int ic_un_sel=2640;
        /**
         * icon sits at 2641, between ic_un_sel and icon_about_logo. The order is plain character
         * order on the full name, so the underscore and the following letters decide where a name
         * falls. In this file, '_' sorts before the letters but after the digits.
         */
        @AttrAnnotation
        public static final int icon=2641;
        @AttrAnnotation
        public static final int icon_about_logo=2642;
        @AttrAnnotation
        public static final int icon_again_arraw_right=2643;
        @AttrAnnotation
        public static final int icon_ai_appointed_success=2644;
        @AttrAnnotation
        public static final int icon_ai_right_trangle=2645;
        @AttrAnnotation
        public static final int icon_arrow_down=2646;
        @AttrAnnotation
        public static final int icon_arrow_right=2647;
        @AttrAnnotation
        public static final int icon_arrow_up=2648;
        @AttrAnnotation
        public static final int icon_arrow_up_black=2649;
        @AttrAnnotation
        public static final int icon_audio_pause=2650;
        @AttrAnnotation
        public static final int icon_audio_play=2651;
        @AttrAnnotation
        public static final int icon_back_white=2652;
        @AttrAnnotation
        public static final int icon_big_class_video=2653;
        @AttrAnnotation
        public static final int icon_blue_annular=2654;
        @AttrAnnotation
        public static final int icon_book_list_avatar=2655;
        @AttrAnnotation
        public static final int icon_bottom_logo=2656;
        @AttrAnnotation
        public static final int icon_call_tel=2657;
        @AttrAnnotation
        public static final int icon_camera_status=2658;
        @AttrAnnotation
        public static final int icon_card_close=2659;
        @AttrAnnotation
        public static final int icon_cb_selected=2660;
        @AttrAnnotation
        public static final int icon_checked=2661;
        @AttrAnnotation
        public static final int icon_classroom_star_yellow_normal=2662;
        @AttrAnnotation
        public static final int icon_close_bespoke_time=2663;
        @AttrAnnotation
        public static final int icon_close_black_without_circle=2664;
        @AttrAnnotation
        public static final int icon_close_white=2665;
        @AttrAnnotation
        public static final int icon_collect_no_teacher=2666;
        @AttrAnnotation
        public static final int icon_copy=2667;
        @AttrAnnotation
        public static final int icon_dialog_close=2668;
        @AttrAnnotation
        public static final int icon_editable=2669;
        @AttrAnnotation
        public static final int icon_elf_system=2670;
        @AttrAnnotation
        public static final int icon_empty_content=2671;
        @AttrAnnotation
        public static final int icon_fail=2672;
        @AttrAnnotation
        public static final int icon_float_frame_close=2673;
        @AttrAnnotation
        public static final int icon_for_share=2674;
        /**
         * icon_last_0 through icon_last_9 are 2675 through 2684, so the field for digit n holds
         * 2675 + n. For example, icon_last_7 is 2675 + 7 = 2682. Arithmetic on that offset only
         * holds while these ten stay consecutive and in digit order.
         */
        @AttrAnnotation
        public static final int icon_last_0=2675;
        @AttrAnnotation
        public static final int icon_last_1=2676;
        @AttrAnnotation
        public static final int icon_last_2=2677;
        @AttrAnnotation
        public static final int icon_last_3=2678;
        @AttrAnnotation
        public static final int icon_last_4=2679;
        @AttrAnnotation
        public static final int icon_last_5=2680;
        @AttrAnnotation
        public static final int icon_last_6=2681;
        @AttrAnnotation
        public static final int icon_last_7=2682;
        @AttrAnnotation
        public static final int icon_last_8=2683;
        @AttrAnnotation
        public static final int icon_last_9=2684;
        @AttrAnnotation
        public static final int icon_mic_status=2685;
        @AttrAnnotation
        public static final int icon_moments=2686;
        @AttrAnnotation
        public static final int icon_network_4gstatus=2687;
        @AttrAnnotation
        public static final int icon_network_wifistatus=2688;
        @AttrAnnotation
        public static final int icon_new_eventlist=2689;
        @AttrAnnotation
        public static final int icon_no_internet=2690;
        @AttrAnnotation
        public static final int icon_pdf_slider=2691;
        @AttrAnnotation
        public static final int icon_post_look=2692;
        @AttrAnnotation
        public static final int icon_push_arrow=2693;
        @AttrAnnotation
        public static final int icon_push_close=2694;
        @AttrAnnotation
        public static final int icon_qzone=2695;
        @AttrAnnotation
        public static final int icon_rb_checked=2696;
        @AttrAnnotation
        public static final int icon_rb_nocheck=2697;
        @AttrAnnotation
        public static final int icon_right_arrow_grey=2698;
        @AttrAnnotation
        public static final int icon_screen=2699;
        @AttrAnnotation
        public static final int icon_screened=2700;
        @AttrAnnotation
        public static final int icon_selected_radius=2701;
        @AttrAnnotation
        public static final int icon_semiellipse_left=2702;
        @AttrAnnotation
        public static final int icon_semiellipse_right=2703;
        @AttrAnnotation
        public static final int icon_share_black=2704;
        @AttrAnnotation
        public static final int icon_share_qq=2705;
        @AttrAnnotation
        public static final int icon_share_white=2706;
        @AttrAnnotation
        public static final int icon_star_other_tree=2707;
        @AttrAnnotation
        public static final int icon_star_receive_myself=2708;
        @AttrAnnotation
        public static final int icon_succ=2709;
        @AttrAnnotation
        public static final int icon_upload_fail=2710;
        @AttrAnnotation
        public static final int icon_upload_fault=2711;
        @AttrAnnotation
        public static final int icon_upload_issue=2712;
        @AttrAnnotation
        public static final int icon_upload_result_phone=2713;
        @AttrAnnotation
        public static final int icon_upload_succ=2714;
        @AttrAnnotation
        public static final int icon_upload_succeed=2715;
        @AttrAnnotation
        public static final int icon_upload_time=2716;
        @AttrAnnotation
        public static final int icon_video_start=2717;
        @AttrAnnotation
        public static final int icon_wechat=2718;
        @AttrAnnotation
        public static final int icon_weibo=2719;
        @AttrAnnotation
        public static final int icon_weixin=2720;
        @AttrAnnotation
        public static final int icon_youth_msg_close=2721;
        @AttrAnnotation
        public static final int icon_youth_no_teacher=2722;
        @AttrAnnotation
        public static final int icon_youth_star_anim=2723;
        /**
         * icon_youth_voice_volume_1 to _3 are 2724 to 2726, so level k is 2723 + k. For example,
         * level 3 is 2723 + 3 = 2726. The suffix starts at 1 here, not 0, so the base differs from
         * the icon_last run.
         */
        @AttrAnnotation
        public static final int icon_youth_voice_volume_1=2724;
        @AttrAnnotation
        public static final int icon_youth_voice_volume_2=2725;
        @AttrAnnotation
        public static final int icon_youth_voice_volume_3=2726;
        /**
         * img_default and img_stu_default are 2727 and 2728. They are separate fields with
         * separate values, even though both names end in _default.
         */
        @AttrAnnotation
        public static final int img_default=2727;
        @AttrAnnotation
        public static final int img_stu_default=2728;
        @AttrAnnotation
        public static final int layer_list_progress_drawable=2729;
        @AttrAnnotation
        public static final int layer_list_progress_drawable_transparent=2730;
        @AttrAnnotation
        public static final int leftbtn_dialog_selector=2731;
        @AttrAnnotation
        public static final int material_cursor_drawable=2732;
        @AttrAnnotation
        public static final int material_ic_calendar_black_24dp=2733;
        @AttrAnnotation
        public static final int material_ic_clear_black_24dp=2734;
        @AttrAnnotation
        public static final int material_ic_edit_black_24dp=2735;
        @AttrAnnotation
        public static final int material_ic_keyboard_arrow_left_black_24dp=2736;
        @AttrAnnotation
        public static final int material_ic_keyboard_arrow_next_black_24dp=2737;
        @AttrAnnotation
        public static final int material_ic_keyboard_arrow_previous_black_24dp=2738;
        @AttrAnnotation
        public static final int material_ic_keyboard_arrow_right_black_24dp=2739;
        @AttrAnnotation
        public static final int material_ic_menu_arrow_down_black_24dp=2740;
        @AttrAnnotation
        public static final int material_ic_menu_arrow_up_black_24dp=2741;
        @AttrAnnotation
        public static final int msg_image_failure=2742;
        @AttrAnnotation
        public static final int mtrl_dialog_background=2743;
        @AttrAnnotation
        public static final int mtrl_dropdown_arrow=2744;
        @AttrAnnotation
        public static final int mtrl_ic_arrow_drop_down=2745;
        @AttrAnnotation
        public static final int mtrl_ic_arrow_drop_up=2746;
        @AttrAnnotation
        public static final int mtrl_ic_cancel=2747;
        @AttrAnnotation
        public static final int mtrl_ic_error=2748;
        @AttrAnnotation
        public static final int mtrl_navigation_bar_item_background=2749;
        @AttrAnnotation
        public static final int mtrl_popupmenu_background=2750;
        @AttrAnnotation
        public static final int mtrl_popupmenu_background_dark=2751;
        @AttrAnnotation
        public static final int mtrl_snackbar_background=2752;
        @AttrAnnotation
        public static final int mtrl_tabs_default_indicator=2753;
        /**
         * my_default_avatar is 2754. Every field here is a distinct int, so a caller that compares
         * values can tell any two entries apart by number alone.
         */
        @AttrAnnotation
        public static final int my_default_avatar=2754;
        @AttrAnnotation
        public static final int my_progress_horizontal=2755;
        @AttrAnnotation
        public static final int navigation_empty_icon=2756;
        @AttrAnnotation
        public static final int new_class_rooms_msg_top=2757;
        @AttrAnnotation
        public static final int new_classroom_chat_item_bg_left=2758;
        @AttrAnnotation
        public static final int new_classroom_chat_item_bg_right=2759;
        @AttrAnnotation
        public static final int new_message=2760;
        @AttrAnnotation
        public static final int nologin_person_bg=2761;
        @AttrAnnotation
        public static final int notification_action_background=2762;
        @AttrAnnotation
        public static final int notification_bg=2763;
        @AttrAnnotation
        public static final int notification_bg_low=2764;
        @AttrAnnotation
        public static final int notification_bg_low_normal=2765;
        @AttrAnnotation
        public static final int notification_bg_low_pressed=2766;
        @AttrAnnotation
        public static final int notification_bg_normal=2767;
        @AttrAnnotation
        public static final int notification_bg_normal_pressed=2768;
        @AttrAnnotation
        public static final int notification_icon_background=2769;
        @AttrAnnotation
        public static final int notification_template_icon_bg=2770;
        @AttrAnnotation
        public static final int notification_template_icon_low_bg=2771;
        @AttrAnnotation
        public static final int notification_tile_bg=2772;
        @AttrAnnotation
        public static final int notify_panel_notification_icon_bg=2773;
        @AttrAnnotation
        public static final int oc_banner_default=2774;
        @AttrAnnotation
        public static final int open_class_back=2775;
        @AttrAnnotation
        public static final int openclass_camera_close_default=2776;
        @AttrAnnotation
        public static final int openclass_camera_default=2777;
        @AttrAnnotation
        public static final int openclass_hand_default_white=2778;
        @AttrAnnotation
        public static final int openclass_left_arrow_white=2779;
        @AttrAnnotation
        public static final int openclass_loadfail=2780;
        @AttrAnnotation
        public static final int openclass_location_default=2781;
        @AttrAnnotation
        public static final int openclass_news_default_white=2782;
        @AttrAnnotation
        public static final int openclass_right_arrow_white=2783;
        @AttrAnnotation
        public static final int pdf_bg_darkdenim=2784;
        @AttrAnnotation
        public static final int pdf_busy=2785;
        @AttrAnnotation
        public static final int pdf_page_num=2786;
        @AttrAnnotation
        public static final int pdf_tiled_background=2787;
        @AttrAnnotation
        public static final int plan_book_close=2788;
        @AttrAnnotation
        public static final int ptr_rotate_arrow=2789;
        /**
         * public_class_anim1 to public_class_anim5 run 2790 to 2794, so frame k is 2789 + k.
         * public_class_ongoing_anim follows at 2795 and is not part of that arithmetic sequence.
         */
        @AttrAnnotation
        public static final int public_class_anim1=2790;
        @AttrAnnotation
        public static final int public_class_anim2=2791;
        @AttrAnnotation
        public static final int public_class_anim3=2792;
        @AttrAnnotation
        public static final int public_class_anim4=2793;
        @AttrAnnotation
        public static final int public_class_anim5=2794;
        @AttrAnnotation
        public static final int public_class_ongoing_anim=2795;
        @AttrAnnotation
        public static final int purchase_close=2796;
        @AttrAnnotation
        public static final int push_collect_teacher=2797;
        @AttrAnnotation
        public static final int push_gift=2798;
        @AttrAnnotation
        public static final int push_good_class=2799;
        @AttrAnnotation
        public static final int push_round=2800;
        @AttrAnnotation
        public static final int question_close=2801;
        @AttrAnnotation
        public static final int question_item_bg=2802;
        @AttrAnnotation
        public static final int question_item_selected=2803;
        @AttrAnnotation
        public static final int rec_border=2804;
        @AttrAnnotation
        public static final int rectangle_gray_c6c6c6_12=2805;
        @AttrAnnotation
        public static final int rectangle_yellow_fffbde_12=2806;
        @AttrAnnotation
        public static final int red_cb_selector=2807;
        /**
         * This is the last entry, so the block covers 2461 through 2808. That is 2808 - 2461 + 1 =
         * 348 fields, one value each, with no gaps and no repeats. Values must stay unique: if two
         * fields shared a number and both appeared as case labels in one switch, compilation would
         * fail with a duplicate case label. A new field added at the end would take 2809.
         * Inserting one in alphabetical position instead would shift every value after it by one,
         * and every class compiled against the old numbers would then need recompiling.
         */
        @AttrAnnotation
        public static final int red_point=2808;
		/**
		 * Resource identifiers for drawables and dimensions.
		 */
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
        /**
         * Holds only int constants grouped in static nested classes. Nothing here runs beyond defining the
         * values, so the whole class is a lookup table read by other code.
         */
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
  /**
   * Every id here is a static final int, so it is a compile-time constant. That makes it legal as an
   * annotation element value or a switch case label. Callers copy the number into their own class
   * files when they compile. If any value changes, every class that reads it must be recompiled, or
   * it keeps the old number.
   */
  /**
   * This is the lowest dimension id. Each following name takes the next integer, in character-code
   * order of the names.
   */
  @DimenResource
  public static final int mtrl_toolbar_default_height=2174;
  @DimenResource
  public static final int mtrl_tooltip_arrowSize=2175;
  @DimenResource
  public static final int mtrl_tooltip_cornerSize=2176;
  @DimenResource
  public static final int mtrl_tooltip_minHeight=2177;
  @DimenResource
  public static final int mtrl_tooltip_minWidth=2178;
  @DimenResource
  public static final int mtrl_tooltip_padding=2179;
  @DimenResource
  public static final int mtrl_transition_shared_axis_slide_distance=2180;
  @DimenResource
  public static final int notification_action_icon_size=2181;
  @DimenResource
  public static final int notification_action_text_size=2182;
  @DimenResource
  public static final int notification_big_circle_margin=2183;
  @DimenResource
  public static final int notification_content_margin_start=2184;
  @DimenResource
  public static final int notification_large_icon_height=2185;
  @DimenResource
  public static final int notification_large_icon_width=2186;
  @DimenResource
  public static final int notification_main_column_padding_top=2187;
  @DimenResource
  public static final int notification_media_narrow_margin=2188;
  @DimenResource
  public static final int notification_right_icon_size=2189;
  @DimenResource
  public static final int notification_right_side_padding_top=2190;
  @DimenResource
  public static final int notification_small_icon_background_padding=2191;
  @DimenResource
  public static final int notification_small_icon_size_as_large=2192;
  @DimenResource
  public static final int notification_subtext_size=2193;
  @DimenResource
  public static final int notification_top_pad=2194;
  @DimenResource
  public static final int notification_top_pad_large_text=2195;
  @DimenResource
  public static final int open_class_img_corner=2196;
  @DimenResource
  public static final int radius_submitButton=2197;
  @DimenResource
  public static final int sp_12=2198;
  @DimenResource
  public static final int sp_14=2199;
  @DimenResource
  public static final int sp_16=2200;
  @DimenResource
  public static final int subtitle_corner_radius=2201;
  @DimenResource
  public static final int subtitle_outline_width=2202;
  @DimenResource
  public static final int subtitle_shadow_offset=2203;
  @DimenResource
  public static final int subtitle_shadow_radius=2204;
  @DimenResource
  public static final int teacher_icon_size=2205;
  @DimenResource
  public static final int test_appoint_suc_bell_size=2206;
  @DimenResource
  public static final int test_course_choose_type_margin_left=2207;
  @DimenResource
  public static final int test_mtrl_calendar_day_cornerSize=2208;
  @DimenResource
  public static final int test_navigation_bar_active_item_max_width=2209;
  @DimenResource
  public static final int test_navigation_bar_active_item_min_width=2210;
  @DimenResource
  public static final int test_navigation_bar_active_text_size=2211;
  @DimenResource
  public static final int test_navigation_bar_elevation=2212;
  @DimenResource
  public static final int test_navigation_bar_height=2213;
  @DimenResource
  public static final int test_navigation_bar_icon_size=2214;
  @DimenResource
  public static final int test_navigation_bar_item_max_width=2215;
  @DimenResource
  public static final int test_navigation_bar_item_min_width=2216;
  @DimenResource
  public static final int test_navigation_bar_label_padding=2217;
  @DimenResource
  public static final int test_navigation_bar_shadow_height=2218;
  @DimenResource
  public static final int test_navigation_bar_text_size=2219;
  @DimenResource
  public static final int tooltip_corner_radius=2220;
  @DimenResource
  public static final int tooltip_horizontal_padding=2221;
  @DimenResource
  public static final int tooltip_margin=2222;
  @DimenResource
  public static final int tooltip_precise_anchor_extra_offset=2223;
  @DimenResource
  public static final int tooltip_precise_anchor_threshold=2224;
  @DimenResource
  public static final int tooltip_vertical_padding=2225;
  @DimenResource
  public static final int tooltip_y_offset_non_touch=2226;
  @DimenResource
  public static final int tooltip_y_offset_touch=2227;
  @DimenResource
  public static final int ucrop_default_crop_frame_stoke_width=2228;
  @DimenResource
  public static final int ucrop_default_crop_grid_stoke_width=2229;
  @DimenResource
  public static final int ucrop_default_crop_logo_size=2230;
  @DimenResource
  public static final int ucrop_default_crop_rect_corner_touch_area_line_length=2231;
  @DimenResource
  public static final int ucrop_default_crop_rect_corner_touch_threshold=2232;
  @DimenResource
  public static final int ucrop_default_crop_rect_min_size=2233;
  @DimenResource
  public static final int ucrop_height_crop_aspect_ratio_text=2234;
  @DimenResource
  public static final int ucrop_height_divider_shadow=2235;
  @DimenResource
  public static final int ucrop_height_horizontal_wheel_progress_line=2236;
  @DimenResource
  public static final int ucrop_height_wrapper_controls=2237;
  @DimenResource
  public static final int ucrop_height_wrapper_states=2238;
  @DimenResource
  public static final int ucrop_margin_horizontal_wheel_progress_line=2239;
  @DimenResource
  public static final int ucrop_margit_top_widget_text=2240;
  @DimenResource
  public static final int ucrop_padding_crop_frame=2241;
  @DimenResource
  public static final int ucrop_progress_size=2242;
  @DimenResource
  public static final int ucrop_size_dot_scale_text_view=2243;
  @DimenResource
  public static final int ucrop_size_wrapper_rotate_button=2244;
  @DimenResource
  public static final int ucrop_text_size_widget_text=2245;
  @DimenResource
  public static final int ucrop_width_horizontal_wheel_progress_line=2246;
  @DimenResource
  public static final int ucrop_width_middle_wheel_progress_line=2247;
  @DimenResource
  public static final int upsdk_margin_l=2248;
  @DimenResource
  public static final int upsdk_margin_m=2249;
  @DimenResource
  public static final int upsdk_margin_xs=2250;
  @DimenResource
  public static final int upsdk_master_body_2=2251;
  @DimenResource
  public static final int upsdk_master_subtitle=2252;
  @DimenResource
  public static final int video_double_height_size=2253;
  @DimenResource
  public static final int video_height_size=2254;
  @DimenResource
  public static final int video_width_size=2255;
  @DimenResource
  public static final int wordSize_12=2256;
  @DimenResource
  public static final int wordSize_13=2257;
  @DimenResource
  public static final int wordSize_14=2258;
  @DimenResource
  public static final int wordSize_15=2259;
  @DimenResource
  public static final int wordSize_16=2260;
  @DimenResource
  public static final int wordSize_17=2261;
  @DimenResource
  public static final int wordSize_18=2262;
  @DimenResource
  public static final int wordSize_20=2263;
  @DimenResource
  public static final int wordSize_22=2264;
  @DimenResource
  public static final int wordSize_25=2265;
  @DimenResource
  public static final int wordSize_30=2266;
  @DimenResource
  public static final int wordSize_39=2267;
  @DimenResource
  public static final int wordSize_60=2268;
  /**
   * Digits sort before letters here, so wordSize_60 (2268) comes before wordSize_big (2269). A new
   * name in this group must take its place by that rule, and every id after it moves.
   */
  @DimenResource
  public static final int wordSize_big=2269;
  @DimenResource
  public static final int wordSize_big2=2270;
  @DimenResource
  public static final int wordSize_big3=2271;
  @DimenResource
  public static final int wordSize_btn=2272;
  @DimenResource
  public static final int wordSize_middle=2273;
  @DimenResource
  public static final int wordSize_nomal=2274;
  /**
   * This name and wordSize_nomal above are two separate constants with different ids, 2275 and
   * 2274. Using one where the other was meant resolves to a different resource, and nothing here
   * flags it.
   */
  @DimenResource
  public static final int wordSize_normal=2275;
  @DimenResource
  public static final int wordSize_prepare_grammer_section=2276;
  @DimenResource
  public static final int wordSize_small=2277;
  /**
   * This is the highest dimension id. A name sorting after this one would take 2279.
   */
  @DimenResource
  public static final int wordSize_small3=2278;
	}
 
/**
 * Color ids run from 1199 to 1447 with no gaps, which is 249 entries. The numbers follow name
 * order, so adding a name in the middle shifts every later color id up by one.
 */
public static final class color {
  /**
   * This is the lowest color id. All the color constants count up from 1199, one per name, in the
   * order listed.
   */
  @ColorResource
  public static final int abc_background_cache_hint_selector_material_dark=1199;
  @ColorResource
  public static final int abc_background_cache_hint_selector_material_light=1200;
  @ColorResource
  public static final int abc_btn_colored_borderless_text_material=1201;
  @ColorResource
  public static final int abc_btn_colored_text_material=1202;
  @ColorResource
  public static final int abc_color_highlight_material=1203;
  @ColorResource
  public static final int abc_decor_view_status_guard=1204;
  @ColorResource
  public static final int abc_decor_view_status_guard_light=1205;
  @ColorResource
  public static final int abc_hint_foreground_material_dark=1206;
  @ColorResource
  public static final int abc_hint_foreground_material_light=1207;
  @ColorResource
  public static final int abc_input_method_navigation_guard=1208;
  @ColorResource
  public static final int abc_primary_text_disable_only_material_dark=1209;
  @ColorResource
  public static final int abc_primary_text_disable_only_material_light=1210;
  @ColorResource
  public static final int abc_primary_text_material_dark=1211;
  @ColorResource
  public static final int abc_primary_text_material_light=1212;
  @ColorResource
  public static final int abc_search_url_text=1213;
  @ColorResource
  public static final int abc_search_url_text_normal=1214;
  @ColorResource
  public static final int abc_search_url_text_pressed=1215;
  @ColorResource
  public static final int abc_search_url_text_selected=1216;
  @ColorResource
  public static final int abc_secondary_text_material_dark=1217;
  @ColorResource
  public static final int abc_secondary_text_material_light=1218;
  @ColorResource
  public static final int abc_tint_btn_checkable=1219;
  @ColorResource
  public static final int abc_tint_default=1220;
  @ColorResource
  public static final int abc_tint_edittext=1221;
  @ColorResource
  public static final int abc_tint_seek_thumb=1222;
  @ColorResource
  public static final int abc_tint_spinner=1223;
  @ColorResource
  public static final int abc_tint_switch_track=1224;
  @ColorResource
  public static final int accent_material_dark=1225;
  @ColorResource
  public static final int accent_material_light=1226;
  @ColorResource
  public static final int androidx_core_ripple_material_light=1227;
  @ColorResource
  public static final int androidx_core_secondary_text_default_material_light=1228;
  @ColorResource
  public static final int background_floating_material_dark=1229;
  @ColorResource
  public static final int background_floating_material_light=1230;
  @ColorResource
  public static final int background_material_dark=1231;
  @ColorResource
  public static final int background_material_light=1232;
  @ColorResource
  public static final int bar=1233;
  @ColorResource
  public static final int black=1234;
  @ColorResource
  public static final int black_333333=1235;
  @ColorResource
  public static final int black_344758=1236;
  @ColorResource
  public static final int black_80000000=1237;
  @ColorResource
  public static final int black_CC000000=1238;
  @ColorResource
  public static final int black_E5000000=1239;
  @ColorResource
  public static final int blue_07a2ee=1240;
  @ColorResource
  public static final int bright_foreground_disabled_material_dark=1241;
  @ColorResource
  public static final int bright_foreground_disabled_material_light=1242;
  @ColorResource
  public static final int bright_foreground_inverse_material_dark=1243;
  @ColorResource
  public static final int bright_foreground_inverse_material_light=1244;
  @ColorResource
  public static final int bright_foreground_material_dark=1245;
  @ColorResource
  public static final int bright_foreground_material_light=1246;
  @ColorResource
  public static final int btn_yellow_down=1247;
  @ColorResource
  public static final int btn_yellow_up=1248;
  @ColorResource
  public static final int button_material_dark=1249;
  @ColorResource
  public static final int button_material_light=1250;
  @ColorResource
  public static final int cardview_dark_background=1251;
  @ColorResource
  public static final int cardview_light_background=1252;
  @ColorResource
  public static final int cardview_shadow_end_color=1253;
  @ColorResource
  public static final int cardview_shadow_start_color=1254;
  @ColorResource
  public static final int checkbox_themeable_attribute_color=1255;
  @ColorResource
  public static final int color_001B00=1256;
  @ColorResource
  public static final int color_0090C8=1257;
  @ColorResource
  public static final int color_0097FF=1258;
  @ColorResource
  public static final int color_00B4EE=1259;
  @ColorResource
  public static final int color_02A0E8=1260;
  @ColorResource
  public static final int color_04BB86=1261;
  @ColorResource
  public static final int color_07CD1B=1262;
  @ColorResource
  public static final int color_1E1E1E=1263;
  @ColorResource
  public static final int color_242424=1264;
  @ColorResource
  public static final int color_26B7FF=1265;
  /**
   * Names are case-sensitive. color_26b7ff (1266) and color_26B7FF (1265) are distinct entries
   * with distinct ids, not one value written twice.
   */
  @ColorResource
  public static final int color_26b7ff=1266;
  @ColorResource
  public static final int color_28E09A=1267;
  @ColorResource
  public static final int color_2B2B2B=1268;
  @ColorResource
  public static final int color_2DBBFF=1269;
  @ColorResource
  public static final int color_2F759C=1270;
  @ColorResource
  public static final int color_32302B=1271;
  @ColorResource
  public static final int color_333333=1272;
  @ColorResource
  public static final int color_36BCFF=1273;
  @ColorResource
  public static final int color_3E4041=1274;
  @ColorResource
  public static final int color_3ECEE6=1275;
  @ColorResource
  public static final int color_412C02=1276;
  @ColorResource
  public static final int color_424242=1277;
  @ColorResource
  public static final int color_44320d=1278;
  @ColorResource
  public static final int color_44D46A=1279;
  @ColorResource
  public static final int color_44DB5E=1280;
  @ColorResource
  public static final int color_4581F8=1281;
  @ColorResource
  public static final int color_45ffffff=1282;
  @ColorResource
  public static final int color_469aff=1283;
  @ColorResource
  public static final int color_4B545B=1284;
  @ColorResource
  public static final int color_4CB9FD=1285;
  @ColorResource
  public static final int color_4CCE47=1286;
  @ColorResource
  public static final int color_4FC6FF=1287;
  @ColorResource
  public static final int color_4fcf37=1288;
  @ColorResource
  public static final int color_533700=1289;
  @ColorResource
  public static final int color_534440=1290;
  @ColorResource
  public static final int color_5990FF=1291;
  @ColorResource
  public static final int color_5ADAF0=1292;
  @ColorResource
  public static final int color_5BDB56=1293;
  @ColorResource
  public static final int color_5CD2FF=1294;
  @ColorResource
  public static final int color_5c5c5c=1295;
  @ColorResource
  public static final int color_636363=1296;
  @ColorResource
  public static final int color_666666=1297;
  @ColorResource
  public static final int color_6AD5FF=1298;
  @ColorResource
  public static final int color_717171=1299;
  @ColorResource
  public static final int color_733A07=1300;
  @ColorResource
  public static final int color_787878=1301;
  @ColorResource
  public static final int color_78ff00=1302;
  @ColorResource
  public static final int color_7DB8FF=1303;
  @ColorResource
  public static final int color_7ED321=1304;
  @ColorResource
  public static final int color_80000000=1305;
  @ColorResource
  public static final int color_803F19=1306;
  @ColorResource
  public static final int color_808080=1307;
  @ColorResource
  public static final int color_82640D=1308;
  @ColorResource
  public static final int color_828282=1309;
  @ColorResource
  public static final int color_888888=1310;
  @ColorResource
  public static final int color_8DDC00=1311;
  @ColorResource
  public static final int color_8DE3FF=1312;
  @ColorResource
  public static final int color_8EDA2C=1313;
  @ColorResource
  public static final int color_929292=1314;
  @ColorResource
  public static final int color_939393=1315;
  @ColorResource
  public static final int color_96E4FF=1316;
  @ColorResource
  public static final int color_979797=1317;
  @ColorResource
  public static final int color_99424242=1318;
  @ColorResource
  public static final int color_999999=1319;
  @ColorResource
  public static final int color_9B9B9B=1320;
  @ColorResource
  public static final int color_9FD808=1321;
  @ColorResource
  public static final int color_9FD809=1322;
  @ColorResource
  public static final int color_A6A6A6=1323;
  @ColorResource
  public static final int color_AA6519=1324;
  @ColorResource
  public static final int color_AE532A=1325;
  @ColorResource
  public static final int color_AFAFAF=1326;
  @ColorResource
  public static final int color_BBBBBB=1327;
  @ColorResource
  public static final int color_BDBDBD=1328;
  @ColorResource
  public static final int color_BEBEBE=1329;
  @ColorResource
  public static final int color_C18600=1330;
  @ColorResource
  public static final int color_C1C1C1=1331;
  @ColorResource
  public static final int color_C3C3C3=1332;
  @ColorResource
  public static final int color_C5C5C5=1333;
  @ColorResource
  public static final int color_C6C6C6=1334;
  @ColorResource
  public static final int color_C77224=1335;
  @ColorResource
  public static final int color_C8ECFF=1336;
  @ColorResource
  public static final int color_CCCCCC=1337;
  @ColorResource
  public static final int color_D2D2D2=1338;
  @ColorResource
  public static final int color_D5D5D5=1339;
  @ColorResource
  public static final int color_D8D8D8=1340;
  @ColorResource
  public static final int color_DDDDDD=1341;
  @ColorResource
  public static final int color_DEDEDE=1342;
  @ColorResource
  public static final int color_E08F44=1343;
  @ColorResource
  public static final int color_E0E0E0=1344;
  @ColorResource
  public static final int color_E2E2E2=1345;
  @ColorResource
  public static final int color_E3E3E3=1346;
  @ColorResource
  public static final int color_E7E7E7=1347;
  @ColorResource
  public static final int color_E8E8E8=1348;
  @ColorResource
  public static final int color_EAF0FF=1349;
  @ColorResource
  public static final int color_EBEBEB=1350;
  @ColorResource
  public static final int color_EC5731=1351;
  @ColorResource
  public static final int color_EDEDED=1352;
  @ColorResource
  public static final int color_EDFCF3=1353;
  @ColorResource
  public static final int color_EE6051=1354;
  @ColorResource
  public static final int color_F09636=1355;
  @ColorResource
  public static final int color_F0F0F0=1356;
  @ColorResource
  public static final int color_F2F2F2=1357;
  @ColorResource
  public static final int color_F4F4F4=1358;
  @ColorResource
  public static final int color_F57864=1359;
  @ColorResource
  public static final int color_F5A623=1360;
  @ColorResource
  public static final int color_F5F5F5=1361;
  @ColorResource
  public static final int color_F64E4E=1362;
  @ColorResource
  public static final int color_F7F0CB=1363;
  @ColorResource
  public static final int color_F9D55E=1364;
  @ColorResource
  public static final int color_FCC800=1365;
  @ColorResource
  public static final int color_FD3C1D=1366;
  @ColorResource
  public static final int color_FD4100=1367;
  @ColorResource
  public static final int color_FD5956=1368;
  @ColorResource
  public static final int color_FD9209=1369;
  @ColorResource
  public static final int color_FDE700=1370;
  @ColorResource
  public static final int color_FDF9E9=1371;
  @ColorResource
  public static final int color_FEE230=1372;
  @ColorResource
  public static final int color_FF3900=1373;
  @ColorResource
  public static final int color_FF3D05=1374;
  @ColorResource
  public static final int color_FF4545=1375;
  @ColorResource
  public static final int color_FF4743=1376;
  @ColorResource
  public static final int color_FF4758=1377;
  @ColorResource
  public static final int color_FF4E18=1378;
  @ColorResource
  public static final int color_FF5D5D=1379;
  @ColorResource
  public static final int color_FF6000=1380;
  @ColorResource
  public static final int color_FF6400=1381;
  @ColorResource
  public static final int color_FF7171=1382;
  @ColorResource
  public static final int color_FF7E00=1383;
  @ColorResource
  public static final int color_FF827A=1384;
  @ColorResource
  public static final int color_FF8300=1385;
  @ColorResource
  public static final int color_FF8B26=1386;
  @ColorResource
  public static final int color_FF9903=1387;
  @ColorResource
  public static final int color_FF9C29=1388;
  @ColorResource
  public static final int color_FF9E17=1389;
  @ColorResource
  public static final int color_FFA300=1390;
  @ColorResource
  public static final int color_FFA800=1391;
  @ColorResource
  public static final int color_FFAA16=1392;
  @ColorResource
  public static final int color_FFB503=1393;
  @ColorResource
  public static final int color_FFC800=1394;
  @ColorResource
  public static final int color_FFD665=1395;
  @ColorResource
  public static final int color_FFD9D3=1396;
  @ColorResource
  public static final int color_FFDA3E=1397;
  @ColorResource
  public static final int color_FFDD23=1398;
  @ColorResource
  public static final int color_FFE4DC=1399;
  @ColorResource
  public static final int color_FFE800=1400;
  @ColorResource
  public static final int color_FFE83C=1401;
  @ColorResource
  public static final int color_FFE8E8=1402;
  @ColorResource
  public static final int color_FFEE33=1403;
  @ColorResource
  public static final int color_FFEE9E=1404;
  @ColorResource
  public static final int color_FFF0F0=1405;
  @ColorResource
  public static final int color_FFF2ED=1406;
  /**
   * Names compare one character at a time, so color_FFF3E (1407) precedes color_FFF4F4F4 (1408),
   * because '3' comes before '4'. Length does not matter.
   */
  @ColorResource
  public static final int color_FFF3E=1407;
  @ColorResource
  public static final int color_FFF4F4F4=1408;
  @ColorResource
  public static final int color_FFF5D7=1409;
  @ColorResource
  public static final int color_FFF6D6=1410;
  @ColorResource
  public static final int color_FFF6DF=1411;
  @ColorResource
  public static final int color_FFF7DE=1412;
  @ColorResource
  public static final int color_FFF7EB=1413;
  @ColorResource
  public static final int color_FFF8CC=1414;
  @ColorResource
  public static final int color_FFF8D2=1415;
  @ColorResource
  public static final int color_FFF8EC=1416;
  @ColorResource
  public static final int color_FFFBDE=1417;
  @ColorResource
  public static final int color_FFFCC200=1418;
  @ColorResource
  public static final int color_FFFEFF=1419;
  /**
   * Lowercase names sort after all uppercase ones by character code. That is why color_b3000000
   * (1420) follows color_FFFEFF (1419) rather than sitting near the digit-led names.
   */
  @ColorResource
  public static final int color_b3000000=1420;
  @ColorResource
  public static final int color_baddevice_recommend=1421;
  @ColorResource
  public static final int color_bbbbbb=1422;
  @ColorResource
  public static final int color_btn_normal=1423;
  @ColorResource
  public static final int color_btn_pressed=1424;
  @ColorResource
  public static final int color_btn_text_normal=1425;
  @ColorResource
  public static final int color_btn_text_pressed=1426;
  @ColorResource
  public static final int color_btn_text_unable=1427;
  @ColorResource
  public static final int color_btn_unable=1428;
  @ColorResource
  public static final int color_ececec=1429;
  @ColorResource
  public static final int color_eeeeee=1430;
  @ColorResource
  public static final int color_f0f0f0=1431;
  @ColorResource
  public static final int color_f6f6f6=1432;
  /**
   * This is a separate entry from color_FF3900 (1373). Its lowercase spelling sorts it into the
   * lowercase block, so the two ids are 60 apart.
   */
  @ColorResource
  public static final int color_ff3900=1433;
  @ColorResource
  public static final int color_grading_test=1434;
  @ColorResource
  public static final int color_grading_test_status=1435;
  @ColorResource
  public static final int color_pre_video=1436;
  @ColorResource
  public static final int color_pre_video_status=1437;
  @ColorResource
  public static final int color_primary=1438;
  @ColorResource
  public static final int color_primary_dark=1439;
  @ColorResource
  public static final int color_unsel_btn_text=1440;
  @ColorResource
  public static final int design_bottom_navigation_shadow_color=1441;
  @ColorResource
  public static final int design_box_stroke_color=1442;
  @ColorResource
  public static final int design_dark_default_color_background=1443;
  @ColorResource
  public static final int design_dark_default_color_error=1444;
  @ColorResource
  public static final int design_dark_default_color_on_background=1445;
  @ColorResource
  public static final int design_dark_default_color_on_error=1446;
  @ColorResource
  public static final int design_dark_default_color_on_primary=1447;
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
     * Holds only static final int fields in three nested groups, and nothing here runs any logic. Each
     * field is set from an int literal, which makes it a compile-time constant that Java copies into
     * every class reading it. A changed value reaches already-compiled callers only when they are
     * recompiled. Until then they keep the old number, with no error at build or run time.
     */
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
        /**
         * Holds only compile-time int constants and no behaviour. Because each field is static final with
         * a literal initializer, javac copies the value into every class that reads it. Changing a number
         * here does not reach already-compiled callers until they are rebuilt too.
         */
        /**
         * Every field in this class carries the same annotation. A field added without it would be
         * the only one that differs.
         */
        @IdAnnotation
        public static final int barSize = 136;
        @IdAnnotation
        public static final int bar_gravity = 137;
        @IdAnnotation
        public static final int bar_height = 138;
        /**
         * 'r' sorts after '_', so this name follows bar_height even though both start with "bar".
         * The value 139 continues the run.
         */
        @IdAnnotation
        public static final int barrierAllowsGoneWidgets = 139;
        @IdAnnotation
        public static final int barrierDirection = 140;
        @IdAnnotation
        public static final int barrierMargin = 141;
        @IdAnnotation
        public static final int behavior_autoHide = 142;
        @IdAnnotation
        public static final int behavior_autoShrink = 143;
        @IdAnnotation
        public static final int behavior_draggable = 144;
        @IdAnnotation
        public static final int behavior_expandedOffset = 145;
        @IdAnnotation
        public static final int behavior_fitToContents = 146;
        @IdAnnotation
        public static final int behavior_halfExpandedRatio = 147;
        @IdAnnotation
        public static final int behavior_hideable = 148;
        @IdAnnotation
        public static final int behavior_overlapTop = 149;
        @IdAnnotation
        public static final int behavior_peekHeight = 150;
        @IdAnnotation
        public static final int behavior_saveFlags = 151;
        @IdAnnotation
        public static final int behavior_skipCollapsed = 152;
        @IdAnnotation
        public static final int bmHeight = 153;
        @IdAnnotation
        public static final int bmWidth = 154;
        @IdAnnotation
        public static final int borderWidth = 155;
        /**
         * ASCII order puts "borderWidth" before "borderlessButtonStyle", because 'W' is below 'l'.
         * That is why 155 comes before 156 here.
         */
        @IdAnnotation
        public static final int borderlessButtonStyle = 156;
        @IdAnnotation
        public static final int bottomAppBarStyle = 157;
        @IdAnnotation
        public static final int bottomCornerPadding = 158;
        @IdAnnotation
        public static final int bottomLeftCornerDrawable = 159;
        @IdAnnotation
        public static final int bottomLeftRadius = 160;
        @IdAnnotation
        public static final int bottomNavigationStyle = 161;
        @IdAnnotation
        public static final int bottomRightCornerDrawable = 162;
        @IdAnnotation
        public static final int bottomRightRadius = 163;
        @IdAnnotation
        public static final int bottomSheetDialogTheme = 164;
        @IdAnnotation
        public static final int bottomSheetStyle = 165;
        @IdAnnotation
        public static final int bottom_line = 166;
        @IdAnnotation
        public static final int bottom_line_alpha = 167;
        @IdAnnotation
        public static final int boxBackgroundColor = 168;
        @IdAnnotation
        public static final int boxBackgroundMode = 169;
        @IdAnnotation
        public static final int boxCollapsedPaddingTop = 170;
        @IdAnnotation
        public static final int boxCornerRadiusBottomEnd = 171;
        @IdAnnotation
        public static final int boxCornerRadiusBottomStart = 172;
        @IdAnnotation
        public static final int boxCornerRadiusTopEnd = 173;
        @IdAnnotation
        public static final int boxCornerRadiusTopStart = 174;
        @IdAnnotation
        public static final int boxStrokeColor = 175;
        @IdAnnotation
        public static final int boxStrokeErrorColor = 176;
        @IdAnnotation
        public static final int boxStrokeWidth = 177;
        @IdAnnotation
        public static final int boxStrokeWidthFocused = 178;
        @IdAnnotation
        public static final int brightness = 179;
        @IdAnnotation
        public static final int buffered_color = 180;
        @IdAnnotation
        public static final int buttonBarButtonStyle = 181;
        @IdAnnotation
        public static final int buttonBarNegativeButtonStyle = 182;
        @IdAnnotation
        public static final int buttonBarNeutralButtonStyle = 183;
        @IdAnnotation
        public static final int buttonBarPositiveButtonStyle = 184;
        @IdAnnotation
        public static final int buttonBarStyle = 185;
        @IdAnnotation
        public static final int buttonCompat = 186;
        @IdAnnotation
        public static final int buttonGravity = 187;
        @IdAnnotation
        public static final int buttonIconDimen = 188;
        @IdAnnotation
        public static final int buttonPanelSideLayout = 189;
        @IdAnnotation
        public static final int buttonStyle = 190;
        @IdAnnotation
        public static final int buttonStyleSmall = 191;
        @IdAnnotation
        public static final int buttonTint = 192;
        @IdAnnotation
        public static final int buttonTintMode = 193;
        @IdAnnotation
        public static final int cardBackgroundColor = 194;
        @IdAnnotation
        public static final int cardCornerRadius = 195;
        @IdAnnotation
        public static final int cardElevation = 196;
        @IdAnnotation
        public static final int cardForegroundColor = 197;
        @IdAnnotation
        public static final int cardMaxElevation = 198;
        @IdAnnotation
        public static final int cardPreventCornerOverlap = 199;
        @IdAnnotation
        public static final int cardUseCompatPadding = 200;
        @IdAnnotation
        public static final int cardViewStyle = 201;
        @IdAnnotation
        public static final int chainUseRtl = 202;
        @IdAnnotation
        public static final int checkboxStyle = 203;
        @IdAnnotation
        public static final int checkedButton = 204;
        @IdAnnotation
        public static final int checkedChip = 205;
        @IdAnnotation
        public static final int checkedIcon = 206;
        @IdAnnotation
        public static final int checkedIconEnabled = 207;
        @IdAnnotation
        public static final int checkedIconMargin = 208;
        @IdAnnotation
        public static final int checkedIconSize = 209;
        @IdAnnotation
        public static final int checkedIconTint = 210;
        @IdAnnotation
        public static final int checkedIconVisible = 211;
        @IdAnnotation
        public static final int checkedTextViewStyle = 212;
        @IdAnnotation
        public static final int chipBackgroundColor = 213;
        @IdAnnotation
        public static final int chipCornerRadius = 214;
        @IdAnnotation
        public static final int chipEndPadding = 215;
        @IdAnnotation
        public static final int chipGroupStyle = 216;
        @IdAnnotation
        public static final int chipIcon = 217;
        @IdAnnotation
        public static final int chipIconEnabled = 218;
        @IdAnnotation
        public static final int chipIconSize = 219;
        @IdAnnotation
        public static final int chipIconTint = 220;
        @IdAnnotation
        public static final int chipIconVisible = 221;
        @IdAnnotation
        public static final int chipMinHeight = 222;
        @IdAnnotation
        public static final int chipMinTouchTargetSize = 223;
        @IdAnnotation
        public static final int chipSpacing = 224;
        @IdAnnotation
        public static final int chipSpacingHorizontal = 225;
        @IdAnnotation
        public static final int chipSpacingVertical = 226;
        @IdAnnotation
        public static final int chipStandaloneStyle = 227;
        @IdAnnotation
        public static final int chipStartPadding = 228;
        @IdAnnotation
        public static final int chipStrokeColor = 229;
        @IdAnnotation
        public static final int chipStrokeWidth = 230;
        @IdAnnotation
        public static final int chipStyle = 231;
        @IdAnnotation
        public static final int chipSurfaceColor = 232;
        @IdAnnotation
        public static final int circleRadius = 233;
        @IdAnnotation
        public static final int circularProgressIndicatorStyle = 234;
        @IdAnnotation
        public static final int clickAction = 235;
        @IdAnnotation
        public static final int clockFaceBackgroundColor = 236;
        @IdAnnotation
        public static final int clockHandColor = 237;
        @IdAnnotation
        public static final int clockIcon = 238;
        @IdAnnotation
        public static final int clockNumberTextColor = 239;
        @IdAnnotation
        public static final int closeIcon = 240;
        @IdAnnotation
        public static final int closeIconEnabled = 241;
        @IdAnnotation
        public static final int closeIconEndPadding = 242;
        @IdAnnotation
        public static final int closeIconSize = 243;
        @IdAnnotation
        public static final int closeIconStartPadding = 244;
        @IdAnnotation
        public static final int closeIconTint = 245;
        @IdAnnotation
        public static final int closeIconVisible = 246;
        @IdAnnotation
        public static final int closeItemLayout = 247;
        @IdAnnotation
        public static final int collapseContentDescription = 248;
        @IdAnnotation
        public static final int collapseIcon = 249;
        @IdAnnotation
        public static final int collapsedSize = 250;
        @IdAnnotation
        public static final int collapsedTitleGravity = 251;
        @IdAnnotation
        public static final int collapsedTitleTextAppearance = 252;
        @IdAnnotation
        public static final int collapsingToolbarLayoutStyle = 253;
        /**
         * A name that is a prefix of others sorts first. "color" takes 254, and every "color…"
         * name that follows takes the next value up.
         */
        @IdAnnotation
        public static final int color = 254;
        @IdAnnotation
        public static final int colorAccent = 255;
        @IdAnnotation
        public static final int colorBackgroundFloating = 256;
        @IdAnnotation
        public static final int colorButtonNormal = 257;
        @IdAnnotation
        public static final int colorControlActivated = 258;
        @IdAnnotation
        public static final int colorControlHighlight = 259;
        @IdAnnotation
        public static final int colorControlNormal = 260;
        @IdAnnotation
        public static final int colorError = 261;
        @IdAnnotation
        public static final int colorOnBackground = 262;
        @IdAnnotation
        public static final int colorOnError = 263;
        @IdAnnotation
        public static final int colorOnPrimary = 264;
        @IdAnnotation
        public static final int colorOnPrimarySurface = 265;
        @IdAnnotation
        public static final int colorOnSecondary = 266;
        @IdAnnotation
        public static final int colorOnSurface = 267;
        @IdAnnotation
        public static final int colorPrimary = 268;
        @IdAnnotation
        public static final int colorPrimaryDark = 269;
        @IdAnnotation
        public static final int colorPrimarySurface = 270;
        @IdAnnotation
        public static final int colorPrimaryVariant = 271;
        @IdAnnotation
        public static final int colorSecondary = 272;
        @IdAnnotation
        public static final int colorSecondaryVariant = 273;
        @IdAnnotation
        public static final int colorSurface = 274;
        @IdAnnotation
        public static final int colorSwitchThumbNormal = 275;
        @IdAnnotation
        public static final int commitIcon = 276;
        /**
         * "constraintSet", "constraintSetEnd" and "constraintSetStart" come before
         * "constraint_referenced_ids" because 'S' sorts below '_'. Plain "constraints" comes after
         * both groups, since '_' sorts below 's'.
         */
        @IdAnnotation
        public static final int constraintSet = 277;
        @IdAnnotation
        public static final int constraintSetEnd = 278;
        @IdAnnotation
        public static final int constraintSetStart = 279;
        @IdAnnotation
        public static final int constraint_referenced_ids = 280;
        @IdAnnotation
        public static final int constraint_referenced_tags = 281;
        @IdAnnotation
        public static final int constraints = 282;
        @IdAnnotation
        public static final int content = 283;
        @IdAnnotation
        public static final int contentDescription = 284;
        @IdAnnotation
        public static final int contentInsetEnd = 285;
        @IdAnnotation
        public static final int contentInsetEndWithActions = 286;
        @IdAnnotation
        public static final int contentInsetLeft = 287;
        @IdAnnotation
        public static final int contentInsetRight = 288;
        @IdAnnotation
        public static final int contentInsetStart = 289;
        @IdAnnotation
        public static final int contentInsetStartWithNavigation = 290;
        @IdAnnotation
        public static final int contentPadding = 291;
        @IdAnnotation
        public static final int contentPaddingBottom = 292;
        @IdAnnotation
        public static final int contentPaddingEnd = 293;
        @IdAnnotation
        public static final int contentPaddingLeft = 294;
        @IdAnnotation
        public static final int contentPaddingRight = 295;
        @IdAnnotation
        public static final int contentPaddingStart = 296;
        @IdAnnotation
        public static final int contentPaddingTop = 297;
        @IdAnnotation
        public static final int contentScrim = 298;
        @IdAnnotation
        public static final int contrast = 299;
        @IdAnnotation
        public static final int controlBackground = 300;
        @IdAnnotation
        public static final int controller_layout_id = 301;
        @IdAnnotation
        public static final int coordinatorLayoutStyle = 302;
        @IdAnnotation
        public static final int cornerFamily = 303;
        @IdAnnotation
        public static final int cornerFamilyBottomLeft = 304;
        @IdAnnotation
        public static final int cornerFamilyBottomRight = 305;
        @IdAnnotation
        public static final int cornerFamilyTopLeft = 306;
        @IdAnnotation
        public static final int cornerFamilyTopRight = 307;
        @IdAnnotation
        public static final int cornerHeight = 308;
        @IdAnnotation
        public static final int cornerRadius = 309;
        @IdAnnotation
        public static final int cornerSize = 310;
        @IdAnnotation
        public static final int cornerSizeBottomLeft = 311;
        @IdAnnotation
        public static final int cornerSizeBottomRight = 312;
        @IdAnnotation
        public static final int cornerSizeTopLeft = 313;
        @IdAnnotation
        public static final int cornerSizeTopRight = 314;
        @IdAnnotation
        public static final int cornerWidth = 315;
        @IdAnnotation
        public static final int counterEnabled = 316;
        @IdAnnotation
        public static final int counterMaxLength = 317;
        @IdAnnotation
        public static final int counterOverflowTextAppearance = 318;
        @IdAnnotation
        public static final int counterOverflowTextColor = 319;
        @IdAnnotation
        public static final int counterTextAppearance = 320;
        @IdAnnotation
        public static final int counterTextColor = 321;
        @IdAnnotation
        public static final int coverview_radius_color = 322;
        @IdAnnotation
        public static final int crossfade = 323;
        @IdAnnotation
        public static final int currentState = 324;
        @IdAnnotation
        public static final int curveFit = 325;
        @IdAnnotation
        public static final int customBoolean = 326;
        @IdAnnotation
        public static final int customColorDrawableValue = 327;
        @IdAnnotation
        public static final int customColorValue = 328;
        @IdAnnotation
        public static final int customDimension = 329;
        @IdAnnotation
        public static final int customFloatValue = 330;
        @IdAnnotation
        public static final int customIntegerValue = 331;
        @IdAnnotation
        public static final int customNavigationLayout = 332;
        @IdAnnotation
        public static final int customPixelDimension = 333;
        @IdAnnotation
        public static final int customStringValue = 334;
        /**
         * The numbers are plain int constants, so they can serve as case labels. No value appears
         * twice in this class. A repeated number would break any switch that lists both names,
         * with a duplicate-label compile error.
         */
        @IdAnnotation
        public static final int dayInvalidStyle = 335;
        @IdAnnotation
        public static final int daySelectedStyle = 336;
        @IdAnnotation
        public static final int dayStyle = 337;
        @IdAnnotation
        public static final int dayTodayStyle = 338;
        @IdAnnotation
        public static final int defaultDuration = 339;
        @IdAnnotation
        public static final int defaultQueryHint = 340;
        @IdAnnotation
        public static final int defaultState = 341;
        @IdAnnotation
        public static final int default_artwork = 342;
        @IdAnnotation
        public static final int deltaPolarAngle = 343;
        @IdAnnotation
        public static final int deltaPolarRadius = 344;
        @IdAnnotation
        public static final int deriveConstraintsFrom = 345;
        @IdAnnotation
        public static final int dialogCornerRadius = 346;
        @IdAnnotation
        public static final int dialogPreferredPadding = 347;
        @IdAnnotation
        public static final int dialogTheme = 348;
        @IdAnnotation
        public static final int direction = 349;
        @IdAnnotation
        public static final int disableChildrenWhenDisabled = 350;
        @IdAnnotation
        public static final int displayOptions = 351;
        @IdAnnotation
        public static final int divider = 352;
        @IdAnnotation
        public static final int dividerHorizontal = 353;
        @IdAnnotation
        public static final int dividerPadding = 354;
        @IdAnnotation
        public static final int dividerVertical = 355;
        @IdAnnotation
        public static final int dragDirection = 356;
        @IdAnnotation
        public static final int dragScale = 357;
        @IdAnnotation
        public static final int dragThreshold = 358;
        @IdAnnotation
        public static final int drawPath = 359;
        @IdAnnotation
        public static final int drawableBottomCompat = 360;
        @IdAnnotation
        public static final int drawableEndCompat = 361;
        @IdAnnotation
        public static final int drawableLeftCompat = 362;
        @IdAnnotation
        public static final int drawableRightCompat = 363;
        @IdAnnotation
        public static final int drawableSize = 364;
        @IdAnnotation
        public static final int drawableSpace = 365;
        @IdAnnotation
        public static final int drawableStartCompat = 366;
        @IdAnnotation
        public static final int drawableTint = 367;
        @IdAnnotation
        public static final int drawableTintMode = 368;
        @IdAnnotation
        public static final int drawableTopCompat = 369;
        /**
         * The suffixes "_start", "_start_anim", "_start_height" and "_start_width" follow the
         * camel-case drawable names, because 'T' and the other upper-case letters sort below '_'.
         */
        @IdAnnotation
        public static final int drawable_start = 370;
        @IdAnnotation
        public static final int drawable_start_anim = 371;
        @IdAnnotation
        public static final int drawable_start_height = 372;
        @IdAnnotation
        public static final int drawable_start_width = 373;
        @IdAnnotation
        public static final int drawerArrowStyle = 374;
        @IdAnnotation
        public static final int dropDownListViewStyle = 375;
        @IdAnnotation
        public static final int dropdownListPreferredItemHeight = 376;
        @IdAnnotation
        public static final int duration = 377;
        @IdAnnotation
        public static final int editTextBackground = 378;
        @IdAnnotation
        public static final int editTextColor = 379;
        @IdAnnotation
        public static final int editTextStyle = 380;
        /**
         * The "el_" names come after "editTextStyle" ('d' is below 'l') and before "elevation"
         * ('_' is below 'e'). Inserting between them would shift 381 and everything after it.
         */
        @IdAnnotation
        public static final int el_contentLayout = 381;
        @IdAnnotation
        public static final int el_duration = 382;
        @IdAnnotation
        public static final int el_headerLayout = 383;
        @IdAnnotation
        public static final int elevation = 384;
        @IdAnnotation
        public static final int elevationOverlayColor = 385;
        @IdAnnotation
        public static final int elevationOverlayEnabled = 386;
        @IdAnnotation
        public static final int enableEdgeToEdge = 387;
        @IdAnnotation
        public static final int endIconCheckable = 388;
        @IdAnnotation
        public static final int endIconContentDescription = 389;
        @IdAnnotation
        public static final int endIconDrawable = 390;
        @IdAnnotation
        public static final int endIconMode = 391;
        @IdAnnotation
        public static final int endIconTint = 392;
        @IdAnnotation
        public static final int endIconTintMode = 393;
        @IdAnnotation
        public static final int enforceMaterialTheme = 394;
        @IdAnnotation
        public static final int enforceTextAppearance = 395;
        @IdAnnotation
        public static final int ensureMinTouchTargetSize = 396;
        @IdAnnotation
        public static final int errorContentDescription = 397;
        @IdAnnotation
        public static final int errorEnabled = 398;
        @IdAnnotation
        public static final int errorIconDrawable = 399;
        @IdAnnotation
        public static final int errorIconTint = 400;
        @IdAnnotation
        public static final int errorIconTintMode = 401;
        @IdAnnotation
        public static final int errorTextAppearance = 402;
        @IdAnnotation
        public static final int errorTextColor = 403;
        @IdAnnotation
        public static final int expandActivityOverflowButtonDrawable = 404;
        @IdAnnotation
        public static final int expanded = 405;
        @IdAnnotation
        public static final int expandedHintEnabled = 406;
        @IdAnnotation
        public static final int expandedTitleGravity = 407;
        @IdAnnotation
        public static final int expandedTitleMargin = 408;
        @IdAnnotation
        public static final int expandedTitleMarginBottom = 409;
        @IdAnnotation
        public static final int expandedTitleMarginEnd = 410;
        @IdAnnotation
        public static final int expandedTitleMarginStart = 411;
        @IdAnnotation
        public static final int expandedTitleMarginTop = 412;
        @IdAnnotation
        public static final int expandedTitleTextAppearance = 413;
        @IdAnnotation
        public static final int extendMotionSpec = 414;
        @IdAnnotation
        public static final int extendedFloatingActionButtonStyle = 415;
        @IdAnnotation
        public static final int extraMultilineHeightEnabled = 416;
        @IdAnnotation
        public static final int fabAlignmentMode = 417;
        @IdAnnotation
        public static final int fabAnimationMode = 418;
        @IdAnnotation
        public static final int fabCradleMargin = 419;
        @IdAnnotation
        public static final int fabCradleRoundedCornerRadius = 420;
        @IdAnnotation
        public static final int fabCradleVerticalOffset = 421;
        @IdAnnotation
        public static final int fabCustomSize = 422;
        @IdAnnotation
        public static final int fabSize = 423;
        @IdAnnotation
        public static final int fastScrollEnabled = 424;
        @IdAnnotation
        public static final int fastScrollHorizontalThumbDrawable = 425;
        @IdAnnotation
        public static final int fastScrollHorizontalTrackDrawable = 426;
        @IdAnnotation
        public static final int fastScrollVerticalThumbDrawable = 427;
        @IdAnnotation
        public static final int fastScrollVerticalTrackDrawable = 428;
        @IdAnnotation
        public static final int firstBaselineToTopHeight = 429;
        @IdAnnotation
        public static final int floatingActionButtonStyle = 430;
        @IdAnnotation
        public static final int flow_firstHorizontalBias = 431;
        @IdAnnotation
        public static final int flow_firstHorizontalStyle = 432;
        @IdAnnotation
        public static final int flow_firstVerticalBias = 433;
        @IdAnnotation
        public static final int flow_firstVerticalStyle = 434;
        @IdAnnotation
        public static final int flow_horizontalAlign = 435;
        @IdAnnotation
        public static final int flow_horizontalBias = 436;
        @IdAnnotation
        public static final int flow_horizontalGap = 437;
        @IdAnnotation
        public static final int flow_horizontalStyle = 438;
        @IdAnnotation
        public static final int flow_lastHorizontalBias = 439;
        @IdAnnotation
        public static final int flow_lastHorizontalStyle = 440;
        @IdAnnotation
        public static final int flow_lastVerticalBias = 441;
        @IdAnnotation
        public static final int flow_lastVerticalStyle = 442;
        @IdAnnotation
        public static final int flow_maxElementsWrap = 443;
        @IdAnnotation
        public static final int flow_padding = 444;
        @IdAnnotation
        public static final int flow_verticalAlign = 445;
        @IdAnnotation
        public static final int flow_verticalBias = 446;
        @IdAnnotation
        public static final int flow_verticalGap = 447;
        @IdAnnotation
        public static final int flow_verticalStyle = 448;
        @IdAnnotation
        public static final int flow_wrapMode = 449;
        @IdAnnotation
        public static final int font = 450;
        @IdAnnotation
        public static final int fontFamily = 451;
        @IdAnnotation
        public static final int fontProviderAuthority = 452;
        @IdAnnotation
        public static final int fontProviderCerts = 453;
        @IdAnnotation
        public static final int fontProviderFetchStrategy = 454;
        @IdAnnotation
        public static final int fontProviderFetchTimeout = 455;
        @IdAnnotation
        public static final int fontProviderPackage = 456;
        @IdAnnotation
        public static final int fontProviderQuery = 457;
        @IdAnnotation
        public static final int fontProviderSystemFontFamily = 458;
        @IdAnnotation
        public static final int fontStyle = 459;
        @IdAnnotation
        public static final int fontVariationSettings = 460;
        @IdAnnotation
        public static final int fontWeight = 461;
        @IdAnnotation
        public static final int forceApplySystemWindowInsetTop = 462;
        @IdAnnotation
        public static final int foregroundInsidePadding = 463;
        @IdAnnotation
        public static final int framePosition = 464;
        @IdAnnotation
        public static final int gapBetweenBars = 465;
        @IdAnnotation
        public static final int gestureInsetBottomIgnored = 466;
        @IdAnnotation
        public static final int goIcon = 467;
        @IdAnnotation
        public static final int gravity = 468;
        @IdAnnotation
        public static final int haloColor = 469;
        @IdAnnotation
        public static final int haloRadius = 470;
        @IdAnnotation
        public static final int hasBottomLine = 471;
        @IdAnnotation
        public static final int hasShadow = 472;
        @IdAnnotation
        public static final int headerLayout = 473;
        @IdAnnotation
        public static final int height = 474;
        @IdAnnotation
        public static final int helperText = 475;
        @IdAnnotation
        public static final int helperTextEnabled = 476;
        @IdAnnotation
        public static final int helperTextTextAppearance = 477;
        @IdAnnotation
        public static final int helperTextTextColor = 478;
        @IdAnnotation
        public static final int hideAnimationBehavior = 479;
        @IdAnnotation
        public static final int hideMotionSpec = 480;
        @IdAnnotation
        public static final int hideOnContentScroll = 481;
        @IdAnnotation
        public static final int hideOnScroll = 482;
        @IdAnnotation
        public static final int hide_during_ads = 483;
        @IdAnnotation
        public static final int hide_on_touch = 484;
        @IdAnnotation
        public static final int hintAnimationEnabled = 485;
        @IdAnnotation
        public static final int hintEnabled = 486;
        @IdAnnotation
        public static final int hintTextAppearance = 487;
        @IdAnnotation
        public static final int hintTextColor = 488;
        @IdAnnotation
        public static final int homeAsUpIndicator = 489;
        @IdAnnotation
        public static final int homeLayout = 490;
        @IdAnnotation
        public static final int horizontalOffset = 491;
        @IdAnnotation
        public static final int hoveredFocusedTranslationZ = 492;
        @IdAnnotation
        public static final int icon = 493;
        @IdAnnotation
        public static final int iconEndPadding = 494;
        @IdAnnotation
        public static final int iconGravity = 495;
        @IdAnnotation
        public static final int iconPadding = 496;
        @IdAnnotation
        public static final int iconSize = 497;
        @IdAnnotation
        public static final int iconStartPadding = 498;
        @IdAnnotation
        public static final int iconTint = 499;
        @IdAnnotation
        public static final int iconTintMode = 500;
        /**
         * '_' sorts between upper-case and lower-case letters. So "icon_tea" comes after
         * "iconTintMode" and before "iconifiedByDefault", taking 501 between them.
         */
        @IdAnnotation
        public static final int icon_tea = 501;
        @IdAnnotation
        public static final int iconifiedByDefault = 502;
        @IdAnnotation
        public static final int imageButtonStyle = 503;
        /**
         * "imageButtonStyle" (503) comes before "image_border_color" (504), because 'B' sorts
         * below '_'.
         */
        @IdAnnotation
        public static final int image_border_color = 504;
        @IdAnnotation
        public static final int image_border_width = 505;
        @IdAnnotation
        public static final int image_radius = 506;
        @IdAnnotation
        public static final int image_shape_type = 507;
        @IdAnnotation
        public static final int immersion_bar = 508;
        @IdAnnotation
        public static final int indeterminateAnimationType = 509;
        @IdAnnotation
        public static final int indeterminateProgressStyle = 510;
        @IdAnnotation
        public static final int indicatorColor = 511;
        @IdAnnotation
        public static final int indicatorDirectionCircular = 512;
        @IdAnnotation
        public static final int indicatorDirectionLinear = 513;
        @IdAnnotation
        public static final int indicatorInset = 514;
        @IdAnnotation
        public static final int indicatorSize = 515;
        @IdAnnotation
        public static final int initialActivityCount = 516;
        @IdAnnotation
        public static final int insetForeground = 517;
        @IdAnnotation
        public static final int isLightTheme = 518;
        @IdAnnotation
        public static final int isMaterialTheme = 519;
        /**
         * The highest value in this class. A name that sorts after "isOpened" would take 521 and
         * keep the run unbroken. Any value used twice would also have to stay clear of the switch
         * rule noted above.
         */
        @IdAnnotation
        public static final int isOpened = 520;
        /**
         * Holder of compile-time int constants only; it is final and declares no methods or instance
         * state. Each field is a static final int with a literal initializer, so javac copies the number
         * into every class that reads it. Changing a number here has no effect on already-compiled callers
         * until they are recompiled too.
         */
        /**
         * First value of the run; position 0 maps to 521. A constant placed above this one would
         * need a number below 521 or would break the ascending order the rest of the list keeps.
         */
        @IdAnnotation
        public static final int itemBackground = 521;
        @IdAnnotation
        public static final int itemFillColor = 522;
        @IdAnnotation
        public static final int itemHorizontalPadding = 523;
        @IdAnnotation
        public static final int itemHorizontalTranslationEnabled = 524;
        @IdAnnotation
        public static final int itemIconPadding = 525;
        @IdAnnotation
        public static final int itemIconSize = 526;
        @IdAnnotation
        public static final int itemIconTint = 527;
        @IdAnnotation
        public static final int itemMaxLines = 528;
        @IdAnnotation
        public static final int itemPadding = 529;
        @IdAnnotation
        public static final int itemRippleColor = 530;
        @IdAnnotation
        public static final int itemShapeAppearance = 531;
        @IdAnnotation
        public static final int itemShapeAppearanceOverlay = 532;
        @IdAnnotation
        public static final int itemShapeFillColor = 533;
        @IdAnnotation
        public static final int itemShapeInsetBottom = 534;
        @IdAnnotation
        public static final int itemShapeInsetEnd = 535;
        @IdAnnotation
        public static final int itemShapeInsetStart = 536;
        @IdAnnotation
        public static final int itemShapeInsetTop = 537;
        @IdAnnotation
        public static final int itemSpacing = 538;
        @IdAnnotation
        public static final int itemStrokeColor = 539;
        @IdAnnotation
        public static final int itemStrokeWidth = 540;
        @IdAnnotation
        public static final int itemTextAppearance = 541;
        @IdAnnotation
        public static final int itemTextAppearanceActive = 542;
        @IdAnnotation
        public static final int itemTextAppearanceInactive = 543;
        @IdAnnotation
        public static final int itemTextColor = 544;
        /**
         * Character-code order puts "kee" before "key", so this underscore-named field sits ahead
         * of keyPositionType. It is not grouped with the other underscore names.
         */
        @IdAnnotation
        public static final int keep_content_on_player_reset = 545;
        @IdAnnotation
        public static final int keyPositionType = 546;
        @IdAnnotation
        public static final int keyboardIcon = 547;
        @IdAnnotation
        public static final int keylines = 548;
        @IdAnnotation
        public static final int labelBehavior = 549;
        @IdAnnotation
        public static final int labelStyle = 550;
        @IdAnnotation
        public static final int labelVisibilityMode = 551;
        @IdAnnotation
        public static final int lastBaselineToBottomHeight = 552;
        /**
         * Worked example of the position rule: layout is the 33rd field, index 32, and 521 + 32 =
         * 553.
         */
        @IdAnnotation
        public static final int layout = 553;
        @IdAnnotation
        public static final int layoutDescription = 554;
        @IdAnnotation
        public static final int layoutDuringTransition = 555;
        @IdAnnotation
        public static final int layoutManager = 556;
        /**
         * The first name continuing "layout" with '_' follows layoutManager because '_' has a
         * higher character code than any capital letter. All layout_* fields from here through
         * layout_scrollInterpolator form one contiguous block, 557 to 617.
         */
        @IdAnnotation
        public static final int layout_anchor = 557;
        @IdAnnotation
        public static final int layout_anchorGravity = 558;
        @IdAnnotation
        public static final int layout_behavior = 559;
        @IdAnnotation
        public static final int layout_collapseMode = 560;
        @IdAnnotation
        public static final int layout_collapseParallaxMultiplier = 561;
        @IdAnnotation
        public static final int layout_constrainedHeight = 562;
        @IdAnnotation
        public static final int layout_constrainedWidth = 563;
        @IdAnnotation
        public static final int layout_constraintBaseline_creator = 564;
        @IdAnnotation
        public static final int layout_constraintBaseline_toBaselineOf = 565;
        @IdAnnotation
        public static final int layout_constraintBottom_creator = 566;
        @IdAnnotation
        public static final int layout_constraintBottom_toBottomOf = 567;
        @IdAnnotation
        public static final int layout_constraintBottom_toTopOf = 568;
        @IdAnnotation
        public static final int layout_constraintCircle = 569;
        @IdAnnotation
        public static final int layout_constraintCircleAngle = 570;
        @IdAnnotation
        public static final int layout_constraintCircleRadius = 571;
        @IdAnnotation
        public static final int layout_constraintDimensionRatio = 572;
        @IdAnnotation
        public static final int layout_constraintEnd_toEndOf = 573;
        @IdAnnotation
        public static final int layout_constraintEnd_toStartOf = 574;
        @IdAnnotation
        public static final int layout_constraintGuide_begin = 575;
        @IdAnnotation
        public static final int layout_constraintGuide_end = 576;
        @IdAnnotation
        public static final int layout_constraintGuide_percent = 577;
        @IdAnnotation
        public static final int layout_constraintHeight_default = 578;
        @IdAnnotation
        public static final int layout_constraintHeight_max = 579;
        @IdAnnotation
        public static final int layout_constraintHeight_min = 580;
        @IdAnnotation
        public static final int layout_constraintHeight_percent = 581;
        @IdAnnotation
        public static final int layout_constraintHorizontal_bias = 582;
        @IdAnnotation
        public static final int layout_constraintHorizontal_chainStyle = 583;
        @IdAnnotation
        public static final int layout_constraintHorizontal_weight = 584;
        @IdAnnotation
        public static final int layout_constraintLeft_creator = 585;
        @IdAnnotation
        public static final int layout_constraintLeft_toLeftOf = 586;
        @IdAnnotation
        public static final int layout_constraintLeft_toRightOf = 587;
        @IdAnnotation
        public static final int layout_constraintRight_creator = 588;
        @IdAnnotation
        public static final int layout_constraintRight_toLeftOf = 589;
        @IdAnnotation
        public static final int layout_constraintRight_toRightOf = 590;
        @IdAnnotation
        public static final int layout_constraintStart_toEndOf = 591;
        @IdAnnotation
        public static final int layout_constraintStart_toStartOf = 592;
        @IdAnnotation
        public static final int layout_constraintTag = 593;
        @IdAnnotation
        public static final int layout_constraintTop_creator = 594;
        @IdAnnotation
        public static final int layout_constraintTop_toBottomOf = 595;
        @IdAnnotation
        public static final int layout_constraintTop_toTopOf = 596;
        @IdAnnotation
        public static final int layout_constraintVertical_bias = 597;
        @IdAnnotation
        public static final int layout_constraintVertical_chainStyle = 598;
        @IdAnnotation
        public static final int layout_constraintVertical_weight = 599;
        @IdAnnotation
        public static final int layout_constraintWidth_default = 600;
        @IdAnnotation
        public static final int layout_constraintWidth_max = 601;
        @IdAnnotation
        public static final int layout_constraintWidth_min = 602;
        @IdAnnotation
        public static final int layout_constraintWidth_percent = 603;
        @IdAnnotation
        public static final int layout_dodgeInsetEdges = 604;
        @IdAnnotation
        public static final int layout_editor_absoluteX = 605;
        @IdAnnotation
        public static final int layout_editor_absoluteY = 606;
        @IdAnnotation
        public static final int layout_goneMarginBottom = 607;
        @IdAnnotation
        public static final int layout_goneMarginEnd = 608;
        @IdAnnotation
        public static final int layout_goneMarginLeft = 609;
        @IdAnnotation
        public static final int layout_goneMarginRight = 610;
        @IdAnnotation
        public static final int layout_goneMarginStart = 611;
        @IdAnnotation
        public static final int layout_goneMarginTop = 612;
        @IdAnnotation
        public static final int layout_insetEdge = 613;
        @IdAnnotation
        public static final int layout_keyline = 614;
        @IdAnnotation
        public static final int layout_optimizationLevel = 615;
        @IdAnnotation
        public static final int layout_scrollFlags = 616;
        @IdAnnotation
        public static final int layout_scrollInterpolator = 617;
        /**
         * leftCornerPadding precedes left_res for the same reason: 'C' sorts before '_'.
         */
        @IdAnnotation
        public static final int leftCornerPadding = 618;
        @IdAnnotation
        public static final int left_res = 619;
        @IdAnnotation
        public static final int liftOnScroll = 620;
        @IdAnnotation
        public static final int liftOnScrollTargetViewId = 621;
        @IdAnnotation
        public static final int limitBoundsTo = 622;
        @IdAnnotation
        public static final int lineHeight = 623;
        @IdAnnotation
        public static final int lineSpacing = 624;
        @IdAnnotation
        public static final int linearProgressIndicatorStyle = 625;
        @IdAnnotation
        public static final int listChoiceBackgroundIndicator = 626;
        @IdAnnotation
        public static final int listChoiceIndicatorMultipleAnimated = 627;
        @IdAnnotation
        public static final int listChoiceIndicatorSingleAnimated = 628;
        @IdAnnotation
        public static final int listDividerAlertDialog = 629;
        @IdAnnotation
        public static final int listItemLayout = 630;
        @IdAnnotation
        public static final int listLayout = 631;
        @IdAnnotation
        public static final int listMenuViewStyle = 632;
        @IdAnnotation
        public static final int listPopupWindowStyle = 633;
        @IdAnnotation
        public static final int listPreferredItemHeight = 634;
        @IdAnnotation
        public static final int listPreferredItemHeightLarge = 635;
        @IdAnnotation
        public static final int listPreferredItemHeightSmall = 636;
        @IdAnnotation
        public static final int listPreferredItemPaddingEnd = 637;
        @IdAnnotation
        public static final int listPreferredItemPaddingLeft = 638;
        @IdAnnotation
        public static final int listPreferredItemPaddingRight = 639;
        @IdAnnotation
        public static final int listPreferredItemPaddingStart = 640;
        @IdAnnotation
        public static final int loadMoreMode = 641;
        @IdAnnotation
        public static final int loadMoreView = 642;
        @IdAnnotation
        public static final int loading_text_color = 643;
        @IdAnnotation
        public static final int logo = 644;
        @IdAnnotation
        public static final int logoDescription = 645;
        @IdAnnotation
        public static final int lottie_autoPlay = 646;
        @IdAnnotation
        public static final int lottie_cacheStrategy = 647;
        @IdAnnotation
        public static final int lottie_colorFilter = 648;
        @IdAnnotation
        public static final int lottie_enableMergePathsForKitKatAndAbove = 649;
        @IdAnnotation
        public static final int lottie_fileName = 650;
        @IdAnnotation
        public static final int lottie_imageAssetsFolder = 651;
        @IdAnnotation
        public static final int lottie_loop = 652;
        @IdAnnotation
        public static final int lottie_progress = 653;
        @IdAnnotation
        public static final int lottie_rawRes = 654;
        @IdAnnotation
        public static final int lottie_repeatCount = 655;
        @IdAnnotation
        public static final int lottie_repeatMode = 656;
        @IdAnnotation
        public static final int lottie_scale = 657;
        @IdAnnotation
        public static final int lottie_url = 658;
        @IdAnnotation
        public static final int materialAlertDialogBodyTextStyle = 659;
        @IdAnnotation
        public static final int materialAlertDialogTheme = 660;
        @IdAnnotation
        public static final int materialAlertDialogTitleIconStyle = 661;
        @IdAnnotation
        public static final int materialAlertDialogTitlePanelStyle = 662;
        @IdAnnotation
        public static final int materialAlertDialogTitleTextStyle = 663;
        @IdAnnotation
        public static final int materialButtonOutlinedStyle = 664;
        @IdAnnotation
        public static final int materialButtonStyle = 665;
        @IdAnnotation
        public static final int materialButtonToggleGroupStyle = 666;
        @IdAnnotation
        public static final int materialCalendarDay = 667;
        @IdAnnotation
        public static final int materialCalendarFullscreenTheme = 668;
        @IdAnnotation
        public static final int materialCalendarHeaderCancelButton = 669;
        @IdAnnotation
        public static final int materialCalendarHeaderConfirmButton = 670;
        @IdAnnotation
        public static final int materialCalendarHeaderDivider = 671;
        @IdAnnotation
        public static final int materialCalendarHeaderLayout = 672;
        @IdAnnotation
        public static final int materialCalendarHeaderSelection = 673;
        @IdAnnotation
        public static final int materialCalendarHeaderTitle = 674;
        @IdAnnotation
        public static final int materialCalendarHeaderToggleButton = 675;
        @IdAnnotation
        public static final int materialCalendarMonth = 676;
        @IdAnnotation
        public static final int materialCalendarMonthNavigationButton = 677;
        @IdAnnotation
        public static final int materialCalendarStyle = 678;
        @IdAnnotation
        public static final int materialCalendarTheme = 679;
        @IdAnnotation
        public static final int materialCalendarYearNavigationButton = 680;
        @IdAnnotation
        public static final int materialCardViewStyle = 681;
        @IdAnnotation
        public static final int materialCircleRadius = 682;
        @IdAnnotation
        public static final int materialClockStyle = 683;
        @IdAnnotation
        public static final int materialThemeOverlay = 684;
        @IdAnnotation
        public static final int materialTimePickerStyle = 685;
        @IdAnnotation
        public static final int materialTimePickerTheme = 686;
        /**
         * The bare name max sorts ahead of every longer name that starts with it. The '_' forms
         * such as max_h come only after the capitalised forms such as maxWidth.
         */
        @IdAnnotation
        public static final int max = 687;
        @IdAnnotation
        public static final int maxAcceleration = 688;
        @IdAnnotation
        public static final int maxActionInlineWidth = 689;
        @IdAnnotation
        public static final int maxButtonHeight = 690;
        @IdAnnotation
        public static final int maxCharacterCount = 691;
        @IdAnnotation
        public static final int maxHeight = 692;
        @IdAnnotation
        public static final int maxImageSize = 693;
        @IdAnnotation
        public static final int maxLines = 694;
        @IdAnnotation
        public static final int maxVelocity = 695;
        @IdAnnotation
        public static final int maxWidth = 696;
        @IdAnnotation
        public static final int max_h = 697;
        @IdAnnotation
        public static final int max_select = 698;
        @IdAnnotation
        public static final int max_text_size = 699;
        @IdAnnotation
        public static final int measureWithLargestChild = 700;
        @IdAnnotation
        public static final int menu = 701;
        @IdAnnotation
        public static final int menuGravity = 702;
        @IdAnnotation
        public static final int middleBarArrowSize = 703;
        @IdAnnotation
        public static final int minHeight = 704;
        @IdAnnotation
        public static final int minHideDelay = 705;
        @IdAnnotation
        public static final int minSeparation = 706;
        @IdAnnotation
        public static final int minTouchTargetSize = 707;
        @IdAnnotation
        public static final int minWidth = 708;
        @IdAnnotation
        public static final int min_text_size = 709;
        @IdAnnotation
        public static final int mock_diagonalsColor = 710;
        @IdAnnotation
        public static final int mock_label = 711;
        @IdAnnotation
        public static final int mock_labelBackgroundColor = 712;
        @IdAnnotation
        public static final int mock_labelColor = 713;
        @IdAnnotation
        public static final int mock_showDiagonals = 714;
        @IdAnnotation
        public static final int mock_showLabel = 715;
        @IdAnnotation
        public static final int motionDebug = 716;
        @IdAnnotation
        public static final int motionDurationLong1 = 717;
        @IdAnnotation
        public static final int motionDurationLong2 = 718;
        @IdAnnotation
        public static final int motionDurationMedium1 = 719;
        @IdAnnotation
        public static final int motionDurationMedium2 = 720;
        @IdAnnotation
        public static final int motionDurationShort1 = 721;
        @IdAnnotation
        public static final int motionDurationShort2 = 722;
        @IdAnnotation
        public static final int motionEasingAccelerated = 723;
        @IdAnnotation
        public static final int motionEasingDecelerated = 724;
        @IdAnnotation
        public static final int motionEasingEmphasized = 725;
        @IdAnnotation
        public static final int motionEasingLinear = 726;
        @IdAnnotation
        public static final int motionEasingStandard = 727;
        @IdAnnotation
        public static final int motionInterpolator = 728;
        @IdAnnotation
        public static final int motionPath = 729;
        @IdAnnotation
        public static final int motionPathRotate = 730;
        @IdAnnotation
        public static final int motionProgress = 731;
        @IdAnnotation
        public static final int motionStagger = 732;
        @IdAnnotation
        public static final int motionTarget = 733;
        /**
         * motion_postLayoutCollision comes after motionTarget, because every capitalised motion*
         * name sorts before the underscore form. It also comes before moveWhenScrollAtTop, since
         * "mot" sorts before "mov".
         */
        @IdAnnotation
        public static final int motion_postLayoutCollision = 734;
        @IdAnnotation
        public static final int motion_triggerOnCollision = 735;
        @IdAnnotation
        public static final int moveWhenScrollAtTop = 736;
        @IdAnnotation
        public static final int multiChoiceItemLayout = 737;
        @IdAnnotation
        public static final int mv_backgroundColor = 738;
        @IdAnnotation
        public static final int mv_cornerRadius = 739;
        @IdAnnotation
        public static final int mv_isRadiusHalfHeight = 740;
        @IdAnnotation
        public static final int mv_isWidthHeightEqual = 741;
        @IdAnnotation
        public static final int mv_strokeColor = 742;
        @IdAnnotation
        public static final int mv_strokeWidth = 743;
        @IdAnnotation
        public static final int navigationContentDescription = 744;
        @IdAnnotation
        public static final int navigationIcon = 745;
        @IdAnnotation
        public static final int navigationIconTint = 746;
        @IdAnnotation
        public static final int navigationMode = 747;
        @IdAnnotation
        public static final int navigationRailStyle = 748;
        @IdAnnotation
        public static final int navigationViewStyle = 749;
        @IdAnnotation
        public static final int need_close = 750;
        @IdAnnotation
        public static final int need_mic = 751;
        @IdAnnotation
        public static final int nestedScrollFlags = 752;
        @IdAnnotation
        public static final int nestedScrollable = 753;
        @IdAnnotation
        public static final int noLoadMoreHideView = 754;
        @IdAnnotation
        public static final int numColumn = 755;
        @IdAnnotation
        public static final int numStars = 756;
        @IdAnnotation
        public static final int number = 757;
        @IdAnnotation
        public static final int numericModifiers = 758;
        @IdAnnotation
        public static final int onCross = 759;
        @IdAnnotation
        public static final int onHide = 760;
        @IdAnnotation
        public static final int onNegativeCross = 761;
        @IdAnnotation
        public static final int onPositiveCross = 762;
        @IdAnnotation
        public static final int onShow = 763;
        @IdAnnotation
        public static final int onTouchUp = 764;
        @IdAnnotation
        public static final int open_camera = 765;
        @IdAnnotation
        public static final int overlapAnchor = 766;
        @IdAnnotation
        public static final int overlay = 767;
        @IdAnnotation
        public static final int paddingBottomNoButtons = 768;
        @IdAnnotation
        public static final int paddingBottomSystemWindowInsets = 769;
        @IdAnnotation
        public static final int paddingEnd = 770;
        @IdAnnotation
        public static final int paddingLeftSystemWindowInsets = 771;
        @IdAnnotation
        public static final int paddingRightSystemWindowInsets = 772;
        @IdAnnotation
        public static final int paddingStart = 773;
        @IdAnnotation
        public static final int paddingTopNoTitle = 774;
        @IdAnnotation
        public static final int paddingTopSystemWindowInsets = 775;
        @IdAnnotation
        public static final int pagingEnabled = 776;
        @IdAnnotation
        public static final int panelBackground = 777;
        @IdAnnotation
        public static final int panelMenuListTheme = 778;
        @IdAnnotation
        public static final int panelMenuListWidth = 779;
        @IdAnnotation
        public static final int passwordToggleContentDescription = 780;
        @IdAnnotation
        public static final int passwordToggleDrawable = 781;
        @IdAnnotation
        public static final int passwordToggleEnabled = 782;
        @IdAnnotation
        public static final int passwordToggleTint = 783;
        @IdAnnotation
        public static final int passwordToggleTintMode = 784;
        @IdAnnotation
        public static final int pathMotionArc = 785;
        @IdAnnotation
        public static final int path_percent = 786;
        @IdAnnotation
        public static final int percentHeight = 787;
        @IdAnnotation
        public static final int percentWidth = 788;
        @IdAnnotation
        public static final int percentX = 789;
        @IdAnnotation
        public static final int percentY = 790;
        @IdAnnotation
        public static final int perpendicularPath_percent = 791;
        @IdAnnotation
        public static final int piv_animationDuration = 792;
        @IdAnnotation
        public static final int piv_animationType = 793;
        @IdAnnotation
        public static final int piv_autoVisibility = 794;
        @IdAnnotation
        public static final int piv_count = 795;
        @IdAnnotation
        public static final int piv_dynamicCount = 796;
        @IdAnnotation
        public static final int piv_interactiveAnimation = 797;
        @IdAnnotation
        public static final int piv_orientation = 798;
        @IdAnnotation
        public static final int piv_padding = 799;
        @IdAnnotation
        public static final int piv_radius = 800;
        @IdAnnotation
        public static final int piv_rtl_mode = 801;
        @IdAnnotation
        public static final int piv_scaleFactor = 802;
        @IdAnnotation
        public static final int piv_select = 803;
        @IdAnnotation
        public static final int piv_selectedColor = 804;
        @IdAnnotation
        public static final int piv_strokeWidth = 805;
        @IdAnnotation
        public static final int piv_unselectedColor = 806;
        @IdAnnotation
        public static final int piv_viewPager = 807;
        @IdAnnotation
        public static final int pivotAnchor = 808;
        @IdAnnotation
        public static final int placeholderText = 809;
        @IdAnnotation
        public static final int placeholderTextAppearance = 810;
        @IdAnnotation
        public static final int placeholderTextColor = 811;
        /**
         * placeholder_emptyVisibility ends the placeholder block, after the three placeholderText
         * fields, because '_' sorts after 'T'.
         */
        @IdAnnotation
        public static final int placeholder_emptyVisibility = 812;
        /**
         * "played" sorts before "player" ('d' before 'r'), so both played_* fields take 813 and
         * 814 ahead of player_layout_id at 815.
         */
        @IdAnnotation
        public static final int played_ad_marker_color = 813;
        @IdAnnotation
        public static final int played_color = 814;
        @IdAnnotation
        public static final int player_layout_id = 815;
        @IdAnnotation
        public static final int popupMenuBackground = 816;
        @IdAnnotation
        public static final int popupMenuStyle = 817;
        @IdAnnotation
        public static final int popupPromptView = 818;
        @IdAnnotation
        public static final int popupTheme = 819;
        @IdAnnotation
        public static final int popupWindowStyle = 820;
        @IdAnnotation
        public static final int prefixText = 821;
        @IdAnnotation
        public static final int prefixTextAppearance = 822;
        @IdAnnotation
        public static final int prefixTextColor = 823;
        @IdAnnotation
        public static final int preserveIconSpacing = 824;
        @IdAnnotation
        public static final int pressedTranslationZ = 825;
        @IdAnnotation
        public static final int primaryColor = 826;
        @IdAnnotation
        public static final int primaryColorDark = 827;
        @IdAnnotation
        public static final int progressBarPadding = 828;
        @IdAnnotation
        public static final int progressBarStyle = 829;
        @IdAnnotation
        public static final int progress_background = 830;
        @IdAnnotation
        public static final int progress_drawable = 831;
        @IdAnnotation
        public static final int progress_height = 832;
        @IdAnnotation
        public static final int progress_width = 833;
        @IdAnnotation
        public static final int prompt = 834;
        @IdAnnotation
        public static final int ptr_content = 835;
        @IdAnnotation
        public static final int ptr_duration_to_close = 836;
        @IdAnnotation
        public static final int ptr_duration_to_close_header = 837;
        @IdAnnotation
        public static final int ptr_header = 838;
        @IdAnnotation
        public static final int ptr_keep_header_when_refresh = 839;
        @IdAnnotation
        public static final int ptr_pull_to_fresh = 840;
        @IdAnnotation
        public static final int ptr_ratio_of_header_height_to_refresh = 841;
        @IdAnnotation
        public static final int ptr_resistance = 842;
        @IdAnnotation
        public static final int ptr_rotate_ani_time = 843;
        @IdAnnotation
        public static final int queryBackground = 844;
        @IdAnnotation
        public static final int queryHint = 845;
        @IdAnnotation
        public static final int radioButtonStyle = 846;
        @IdAnnotation
        public static final int rangeFillColor = 847;
        @IdAnnotation
        public static final int rating = 848;
        @IdAnnotation
        public static final int ratingBarStyle = 849;
        @IdAnnotation
        public static final int ratingBarStyleIndicator = 850;
        @IdAnnotation
        public static final int ratingBarStyleSmall = 851;
        @IdAnnotation
        public static final int recyclerViewStyle = 852;
        @IdAnnotation
        public static final int region_heightLessThan = 853;
        @IdAnnotation
        public static final int region_heightMoreThan = 854;
        @IdAnnotation
        public static final int region_widthLessThan = 855;
        @IdAnnotation
        public static final int region_widthMoreThan = 856;
        @IdAnnotation
        public static final int repeat_toggle_modes = 857;
        @IdAnnotation
        public static final int resize_mode = 858;
        @IdAnnotation
        public static final int reverseLayout = 859;
        @IdAnnotation
        public static final int rightCornerPadding = 860;
        @IdAnnotation
        public static final int right_res = 861;
        @IdAnnotation
        public static final int rippleColor = 862;
        @IdAnnotation
        public static final int rotate_camera = 863;
        @IdAnnotation
        public static final int round = 864;
        @IdAnnotation
        public static final int roundColor = 865;
        @IdAnnotation
        public static final int roundPercent = 866;
        @IdAnnotation
        public static final int roundProgressColor = 867;
        @IdAnnotation
        public static final int roundWidth = 868;
        /**
         * roundradius follows roundWidth, not roundColor, because a lowercase 'r' sorts after
         * every capital letter.
         */
        @IdAnnotation
        public static final int roundradius = 869;
        @IdAnnotation
        public static final int saturation = 870;
        @IdAnnotation
        public static final int scrimAnimationDuration = 871;
        @IdAnnotation
        public static final int scrimBackground = 872;
        @IdAnnotation
        public static final int scrimVisibleHeightTrigger = 873;
        @IdAnnotation
        public static final int scrubber_color = 874;
        @IdAnnotation
        public static final int scrubber_disabled_size = 875;
        @IdAnnotation
        public static final int scrubber_dragged_size = 876;
        @IdAnnotation
        public static final int scrubber_drawable = 877;
        @IdAnnotation
        public static final int scrubber_enabled_size = 878;
        @IdAnnotation
        public static final int searchHintIcon = 879;
        @IdAnnotation
        public static final int searchIcon = 880;
        @IdAnnotation
        public static final int searchViewStyle = 881;
        @IdAnnotation
        public static final int seekBarStyle = 882;
        @IdAnnotation
        public static final int selectableItemBackground = 883;
        @IdAnnotation
        public static final int selectableItemBackgroundBorderless = 884;
        @IdAnnotation
        public static final int selectionRequired = 885;
        @IdAnnotation
        public static final int selectorSize = 886;
        @IdAnnotation
        public static final int shapeAppearance = 887;
        @IdAnnotation
        public static final int shapeAppearanceLargeComponent = 888;
        @IdAnnotation
        public static final int shapeAppearanceMediumComponent = 889;
        @IdAnnotation
        public static final int shapeAppearanceOverlay = 890;
        @IdAnnotation
        public static final int shapeAppearanceSmallComponent = 891;
        @IdAnnotation
        public static final int showAnimationBehavior = 892;
        /**
         * Last value of the run: index 372, and 521 + 372 = 893. A field appended after it in name
         * order would take 894 to keep the sequence dense.
         */
        @IdAnnotation
        public static final int showAsAction = 893;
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

    /**
     * Every field is a static final int set from a literal, so it is a compile-time constant that
     * javac copies into each class that reads it. A changed number here reaches other classes only
     * after they are recompiled too. Because they are constants, these fields can also be switch case
     * labels, where two equal values would stop the switch from compiling.
     */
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
