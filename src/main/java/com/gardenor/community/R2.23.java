package com.gardenor.community;
import annotation.IdAnnotation;

/**
 * Holder of compile-time int constants only; it is final and declares no methods or instance
 * state. Each field is a static final int with a literal initializer, so javac copies the number
 * into every class that reads it. Changing a number here has no effect on already-compiled callers
 * until they are recompiled too.
 */
public final class R2 {
    public static final class attr {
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
    }

}
