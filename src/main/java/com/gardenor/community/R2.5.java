package com.gardenor.community;

import annotation.DimenAnnotation;

/**
 * R2 holds only constants and has no state or methods. Reading a constant variable does not
 * trigger class initialization in Java, so using these fields never runs any static setup in R2 or
 * styleable.
 */
public final class R2 {
    /**
     * Every field here is a static final int set from a literal, which makes it a compile-time
     * constant. javac copies the literal into each class that reads it, so a changed value only
     * reaches callers after they are recompiled. Because they are constant expressions, they can
     * also serve as switch case labels and annotation arguments.
     */
    public static final class styleable {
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
    }
}
