package com.gardenor.community;

import annotation.IdAnnotation;

/**
 * Holds only compile-time int constants and no behaviour. Because each field is static final with
 * a literal initializer, javac copies the value into every class that reads it. Changing a number
 * here does not reach already-compiled callers until they are rebuilt too.
 */
public final class R2 {
    /**
     * One field per name, numbered without gaps from 136 up to 520, which is 385 entries. Within
     * this list the names run in ASCII order, with upper case and '_' sorting before lower-case
     * letters, and each value is one more than the value before it. Adding a name in its sorted
     * place while keeping the numbers consecutive means renumbering every field after it.
     */
    public static final class attr {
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
    }
}
