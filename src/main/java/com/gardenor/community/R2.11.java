package com.gardenor.community;

import annotation.ColorAnnotation;
import annotation.StringAnnotation;

/**
 * Every field here is a static final int set from a literal, so javac copies its value into each
 * class that reads it. A changed number reaches those callers only after they are recompiled too.
 * Being constants, the fields can also serve as switch case labels and as annotation element
 * values, which a computed or non-final int could not.
 */
public final class R2 {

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
    }

    /**
     * The style ids run without a gap from 5173 to 5399, so 5399 - 5173 + 1 = 227 fields. The
     * whole range sits above the last string id, so no int in one group equals an int in the
     * other. Reusing a number across the groups would make two names equal as ints, and a switch
     * naming both would fail to compile on duplicate case labels.
     */
    public static final class style {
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
}
