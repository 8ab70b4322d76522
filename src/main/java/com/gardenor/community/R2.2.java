package com.gardenor.community;

import annotation.DimenAnnotation;

// Styleable attribute index constants.
public final class R2 {
    /**
     * Each field here is a compile-time constant, so Java copies its value into every class that
     * reads it. If a value changes, every user must be recompiled, or it keeps the old number.
     * Because these are constants they can be used as switch case labels and annotation values.
     * Every value in this class is distinct. Two equal values used as labels in one switch would
     * fail to compile as duplicate case labels, so a new entry must take an unused number.
     */
    public static final class styleable {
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
    }
}
