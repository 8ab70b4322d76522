package com.gardenor.community;

import c.ColorAnnotation;
import c.DimenAnnotation;

/**
 * Holds only int constants grouped by nested class, and is final so it cannot be subclassed. Every
 * field is a static final int set from a literal, which makes it a compile-time constant. javac
 * copies the number into each class that reads it, so a changed value takes effect only after
 * every reader is recompiled.
 */
public final class R2 {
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
    }
    /**
     * Values here run from 7292 to 7406 and rise by one per field in declaration order, apart from
     * one gap. There are 112 fields in all.
     */
    public static final class styleable {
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
}
