package com.gardenor.community;

import annotations.ColorAnnotation;

/**
 * Every field here is a static final int with a constant initializer, so Java treats it as a
 * compile-time constant and copies its value into each class that reads it. Changing a number has
 * no effect on those callers until they are recompiled too. The same property lets these names
 * appear as switch case labels and as annotation arguments, where a plain static field would not
 * compile.
 */
public final class R2 {
    /**
     * Each name holds exactly one value. The values run upward by one in declaration order with no
     * gaps or repeats, from 4942 to 5172, which is 231 entries. Two equal values would break any
     * switch that lists both names, since Java rejects duplicate case labels.
     */
    public static final class style {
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
    }
}
