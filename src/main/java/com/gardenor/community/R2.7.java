package com.gardenor.community;

import annotation.DimenAnnotation;

/**
 * R2 holds only static final int fields set from literals, so each is a compile-time constant.
 * javac copies the value into every class that reads it, so a changed value here reaches
 * already-compiled callers only after they are rebuilt. Being constants, they can also serve as
 * switch case labels and annotation element values.
 */
public final class R2 {

    /**
     * This nested class has 283 constants spanning 0x1b64 through 0x1c83. That span covers 288
     * values, and the five it skips are the jump before the ThemeEnforcement entries. Every value
     * here is distinct, which keeps them usable together in one switch, since two equal case
     * labels do not compile.
     */
    public static final class styleable {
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
    }

}
