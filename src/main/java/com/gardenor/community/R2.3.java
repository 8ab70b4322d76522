package com.gardenor.community;

import c.DimenAnnotation;

/**
 * R2 holds nothing but nested tables of constants. It is final, and none of its fields can change
 * at run time.
 */
public final class R2 {

    /**
     * Every field here is a public static final int set from a literal, so each is a compile-time
     * constant. Java copies such values into every class that reads them. That is also why they
     * can appear as annotation arguments and switch case labels. The flip side is that after a
     * number changes here, every class using it must be recompiled, or it silently keeps the old
     * value. No two fields in this class share a value, so one switch may mix names from different
     * groups without a duplicate-label error. New entries must keep values distinct for that to
     * stay true.
     */
    public static final class styleable {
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
    }
}
