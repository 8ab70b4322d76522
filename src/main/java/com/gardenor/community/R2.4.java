package com.gardenor.community;

import annotations.DimenAnnotation;

/**
 * Every field below is a static final int with a literal initializer, so it is a compile-time
 * constant. Java copies such values into each class that reads them when that class is compiled.
 * Changing a number here has no effect on callers that were already compiled until they are
 * rebuilt. Until then they keep using the old value.
 */
public final class R2 {
    /**
     * The numbers in this class run without gaps from 6178 to 6455, one per field: 6455 - 6178 + 1
     * = 278 fields. No two fields share a value. That uniqueness lets the constants serve as case
     * labels in one switch, because a repeated value there is a duplicate-label compile error.
     * Inserting a field mid-list and renumbering everything after it would shift every later value
     * by one. Any caller not rebuilt would then read its neighbour's entry.
     */
    public static final class styleable {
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
    }
}
