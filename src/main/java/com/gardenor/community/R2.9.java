package com.gardenor.community;
import annotation.ColorAnnotation;

/**
 * Holds only compile-time int constants, grouped in nested classes. Each field is static final and
 * set from a literal, so javac copies its value into every class that reads it. Changing a number
 * here does not reach callers until they are recompiled as well.
 */
public final class R2 {

    /**
     * Every entry has a distinct value. They run up by one from 4703 to 4941, which is 239 entries
     * (4941 - 4703 + 1). Callers may rely on that uniqueness: these are constant expressions, so
     * they can serve as switch case labels, and two equal entries would then be rejected as
     * duplicate labels.
     */
    public static final class style {

        /**
         * The values follow the names in plain character-code order, case-sensitive, starting at
         * 4703 here. An entry's place in the list and its number therefore move together. Adding a
         * name in its sorted place shifts every value after it by one, and any gap or swap breaks
         * the one-step progression.
         */
        @ColorAnnotation
        public static final int Base_V21_Theme_AppCompat_Light_Dialog = 4703;
        @ColorAnnotation
        public static final int Base_V21_Theme_MaterialComponents = 4704;
        @ColorAnnotation
        public static final int Base_V21_Theme_MaterialComponents_Dialog = 4705;
        @ColorAnnotation
        public static final int Base_V21_Theme_MaterialComponents_Light = 4706;
        @ColorAnnotation
        public static final int Base_V21_Theme_MaterialComponents_Light_Dialog = 4707;
        @ColorAnnotation
        public static final int Base_V22_Theme_AppCompat = 4708;
        @ColorAnnotation
        public static final int Base_V22_Theme_AppCompat_Light = 4709;
        @ColorAnnotation
        public static final int Base_V23_Theme_AppCompat = 4710;
        @ColorAnnotation
        public static final int Base_V23_Theme_AppCompat_Light = 4711;
        @ColorAnnotation
        public static final int Base_V26_Theme_AppCompat = 4712;
        @ColorAnnotation
        public static final int Base_V26_Theme_AppCompat_Light = 4713;
        @ColorAnnotation
        public static final int Base_V26_Widget_AppCompat_Toolbar = 4714;
        @ColorAnnotation
        public static final int Base_V28_Theme_AppCompat = 4715;
        @ColorAnnotation
        public static final int Base_V28_Theme_AppCompat_Light = 4716;
        @ColorAnnotation
        public static final int Base_V7_ThemeOverlay_AppCompat_Dialog = 4717;
        /**
         * Names compare character by character, not as numbers. V7 sorts after V28 because '7' is
         * greater than '2', so the V7 entries get the higher numbers, 4717 to 4724.
         */
        @ColorAnnotation
        public static final int Base_V7_Theme_AppCompat = 4718;
        @ColorAnnotation
        public static final int Base_V7_Theme_AppCompat_Dialog = 4719;
        @ColorAnnotation
        public static final int Base_V7_Theme_AppCompat_Light = 4720;
        @ColorAnnotation
        public static final int Base_V7_Theme_AppCompat_Light_Dialog = 4721;
        @ColorAnnotation
        public static final int Base_V7_Widget_AppCompat_AutoCompleteTextView = 4722;
        @ColorAnnotation
        public static final int Base_V7_Widget_AppCompat_EditText = 4723;
        @ColorAnnotation
        public static final int Base_V7_Widget_AppCompat_Toolbar = 4724;
        @ColorAnnotation
        public static final int Base_Widget_AppCompat_ActionBar = 4725;
        @ColorAnnotation
        public static final int Base_Widget_AppCompat_ActionBar_Solid = 4726;
        @ColorAnnotation
        public static final int Base_Widget_AppCompat_ActionBar_TabBar = 4727;
        @ColorAnnotation
        public static final int Base_Widget_AppCompat_ActionBar_TabText = 4728;
        @ColorAnnotation
        public static final int Base_Widget_AppCompat_ActionBar_TabView = 4729;
        @ColorAnnotation
        public static final int Base_Widget_AppCompat_ActionButton = 4730;
        @ColorAnnotation
        public static final int Base_Widget_AppCompat_ActionButton_CloseMode = 4731;
        @ColorAnnotation
        public static final int Base_Widget_AppCompat_ActionButton_Overflow = 4732;
        @ColorAnnotation
        public static final int Base_Widget_AppCompat_ActionMode = 4733;
        @ColorAnnotation
        public static final int Base_Widget_AppCompat_ActivityChooserView = 4734;
        @ColorAnnotation
        public static final int Base_Widget_AppCompat_AutoCompleteTextView = 4735;
        @ColorAnnotation
        public static final int Base_Widget_AppCompat_Button = 4736;
        @ColorAnnotation
        public static final int Base_Widget_AppCompat_ButtonBar = 4737;
        @ColorAnnotation
        public static final int Base_Widget_AppCompat_ButtonBar_AlertDialog = 4738;
        /**
         * Capital letters sort before the underscore. ButtonBar and ButtonBar_AlertDialog (4737,
         * 4738) therefore come ahead of Button_Borderless at 4739.
         */
        @ColorAnnotation
        public static final int Base_Widget_AppCompat_Button_Borderless = 4739;
        @ColorAnnotation
        public static final int Base_Widget_AppCompat_Button_Borderless_Colored = 4740;
        @ColorAnnotation
        public static final int Base_Widget_AppCompat_Button_ButtonBar_AlertDialog = 4741;
        @ColorAnnotation
        public static final int Base_Widget_AppCompat_Button_Colored = 4742;
        @ColorAnnotation
        public static final int Base_Widget_AppCompat_Button_Small = 4743;
        @ColorAnnotation
        public static final int Base_Widget_AppCompat_CompoundButton_CheckBox = 4744;
        @ColorAnnotation
        public static final int Base_Widget_AppCompat_CompoundButton_RadioButton = 4745;
        @ColorAnnotation
        public static final int Base_Widget_AppCompat_CompoundButton_Switch = 4746;
        @ColorAnnotation
        public static final int Base_Widget_AppCompat_DrawerArrowToggle = 4747;
        @ColorAnnotation
        public static final int Base_Widget_AppCompat_DrawerArrowToggle_Common = 4748;
        @ColorAnnotation
        public static final int Base_Widget_AppCompat_DropDownItem_Spinner = 4749;
        @ColorAnnotation
        public static final int Base_Widget_AppCompat_EditText = 4750;
        @ColorAnnotation
        public static final int Base_Widget_AppCompat_ImageButton = 4751;
        @ColorAnnotation
        public static final int Base_Widget_AppCompat_Light_ActionBar = 4752;
        @ColorAnnotation
        public static final int Base_Widget_AppCompat_Light_ActionBar_Solid = 4753;
        @ColorAnnotation
        public static final int Base_Widget_AppCompat_Light_ActionBar_TabBar = 4754;
        @ColorAnnotation
        public static final int Base_Widget_AppCompat_Light_ActionBar_TabText = 4755;
        @ColorAnnotation
        public static final int Base_Widget_AppCompat_Light_ActionBar_TabText_Inverse = 4756;
        @ColorAnnotation
        public static final int Base_Widget_AppCompat_Light_ActionBar_TabView = 4757;
        @ColorAnnotation
        public static final int Base_Widget_AppCompat_Light_PopupMenu = 4758;
        @ColorAnnotation
        public static final int Base_Widget_AppCompat_Light_PopupMenu_Overflow = 4759;
        @ColorAnnotation
        public static final int Base_Widget_AppCompat_ListMenuView = 4760;
        @ColorAnnotation
        public static final int Base_Widget_AppCompat_ListPopupWindow = 4761;
        @ColorAnnotation
        public static final int Base_Widget_AppCompat_ListView = 4762;
        @ColorAnnotation
        public static final int Base_Widget_AppCompat_ListView_DropDown = 4763;
        @ColorAnnotation
        public static final int Base_Widget_AppCompat_ListView_Menu = 4764;
        @ColorAnnotation
        public static final int Base_Widget_AppCompat_PopupMenu = 4765;
        @ColorAnnotation
        public static final int Base_Widget_AppCompat_PopupMenu_Overflow = 4766;
        @ColorAnnotation
        public static final int Base_Widget_AppCompat_PopupWindow = 4767;
        @ColorAnnotation
        public static final int Base_Widget_AppCompat_ProgressBar = 4768;
        @ColorAnnotation
        public static final int Base_Widget_AppCompat_ProgressBar_Horizontal = 4769;
        @ColorAnnotation
        public static final int Base_Widget_AppCompat_RatingBar = 4770;
        @ColorAnnotation
        public static final int Base_Widget_AppCompat_RatingBar_Indicator = 4771;
        @ColorAnnotation
        public static final int Base_Widget_AppCompat_RatingBar_Small = 4772;
        @ColorAnnotation
        public static final int Base_Widget_AppCompat_SearchView = 4773;
        @ColorAnnotation
        public static final int Base_Widget_AppCompat_SearchView_ActionBar = 4774;
        @ColorAnnotation
        public static final int Base_Widget_AppCompat_SeekBar = 4775;
        @ColorAnnotation
        public static final int Base_Widget_AppCompat_SeekBar_Discrete = 4776;
        @ColorAnnotation
        public static final int Base_Widget_AppCompat_Spinner = 4777;
        @ColorAnnotation
        public static final int Base_Widget_AppCompat_Spinner_DropDown_ActionBar = 4778;
        @ColorAnnotation
        public static final int Base_Widget_AppCompat_Spinner_Underlined = 4779;
        @ColorAnnotation
        public static final int Base_Widget_AppCompat_TextView = 4780;
        @ColorAnnotation
        public static final int Base_Widget_AppCompat_TextView_SpinnerItem = 4781;
        @ColorAnnotation
        public static final int Base_Widget_AppCompat_Toolbar = 4782;
        @ColorAnnotation
        public static final int Base_Widget_AppCompat_Toolbar_Button_Navigation = 4783;
        @ColorAnnotation
        public static final int Base_Widget_Design_TabLayout = 4784;
        @ColorAnnotation
        public static final int Base_Widget_MaterialComponents_AutoCompleteTextView = 4785;
        @ColorAnnotation
        public static final int Base_Widget_MaterialComponents_CheckedTextView = 4786;
        @ColorAnnotation
        public static final int Base_Widget_MaterialComponents_Chip = 4787;
        @ColorAnnotation
        public static final int Base_Widget_MaterialComponents_MaterialCalendar_NavigationButton = 4788;
        @ColorAnnotation
        public static final int Base_Widget_MaterialComponents_PopupMenu = 4789;
        @ColorAnnotation
        public static final int Base_Widget_MaterialComponents_PopupMenu_ContextMenu = 4790;
        @ColorAnnotation
        public static final int Base_Widget_MaterialComponents_PopupMenu_ListPopupWindow = 4791;
        @ColorAnnotation
        public static final int Base_Widget_MaterialComponents_PopupMenu_Overflow = 4792;
        @ColorAnnotation
        public static final int Base_Widget_MaterialComponents_Slider = 4793;
        @ColorAnnotation
        public static final int Base_Widget_MaterialComponents_Snackbar = 4794;
        @ColorAnnotation
        public static final int Base_Widget_MaterialComponents_TextInputEditText = 4795;
        @ColorAnnotation
        public static final int Base_Widget_MaterialComponents_TextInputLayout = 4796;
        @ColorAnnotation
        public static final int Base_Widget_MaterialComponents_TextView = 4797;
        @ColorAnnotation
        public static final int BottomSubmitBtnStyle = 4798;
        @ColorAnnotation
        public static final int CardView = 4799;
        @ColorAnnotation
        public static final int CardView_Dark = 4800;
        @ColorAnnotation
        public static final int CardView_Light = 4801;
        @ColorAnnotation
        public static final int EmptyTheme = 4802;
        @ColorAnnotation
        public static final int ExoMediaButton = 4803;
        @ColorAnnotation
        public static final int ExoMediaButton_FastForward = 4804;
        @ColorAnnotation
        public static final int ExoMediaButton_Next = 4805;
        @ColorAnnotation
        public static final int ExoMediaButton_Pause = 4806;
        @ColorAnnotation
        public static final int ExoMediaButton_Play = 4807;
        @ColorAnnotation
        public static final int ExoMediaButton_Previous = 4808;
        @ColorAnnotation
        public static final int ExoMediaButton_Rewind = 4809;
        @ColorAnnotation
        public static final int ExoMediaButton_VR = 4810;
        @ColorAnnotation
        public static final int ExoStyledControls = 4811;
        @ColorAnnotation
        public static final int ExoStyledControls_Button = 4812;
        @ColorAnnotation
        public static final int ExoStyledControls_ButtonText = 4813;
        @ColorAnnotation
        public static final int ExoStyledControls_Button_Bottom = 4814;
        @ColorAnnotation
        public static final int ExoStyledControls_Button_Bottom_AudioTrack = 4815;
        @ColorAnnotation
        public static final int ExoStyledControls_Button_Bottom_CC = 4816;
        @ColorAnnotation
        public static final int ExoStyledControls_Button_Bottom_FullScreen = 4817;
        @ColorAnnotation
        public static final int ExoStyledControls_Button_Bottom_OverflowHide = 4818;
        @ColorAnnotation
        public static final int ExoStyledControls_Button_Bottom_OverflowShow = 4819;
        @ColorAnnotation
        public static final int ExoStyledControls_Button_Bottom_PlaybackSpeed = 4820;
        @ColorAnnotation
        public static final int ExoStyledControls_Button_Bottom_RepeatToggle = 4821;
        @ColorAnnotation
        public static final int ExoStyledControls_Button_Bottom_Settings = 4822;
        @ColorAnnotation
        public static final int ExoStyledControls_Button_Bottom_Shuffle = 4823;
        @ColorAnnotation
        public static final int ExoStyledControls_Button_Bottom_VR = 4824;
        @ColorAnnotation
        public static final int ExoStyledControls_Button_Center = 4825;
        @ColorAnnotation
        public static final int ExoStyledControls_Button_Center_FfwdWithAmount = 4826;
        @ColorAnnotation
        public static final int ExoStyledControls_Button_Center_Next = 4827;
        @ColorAnnotation
        public static final int ExoStyledControls_Button_Center_PlayPause = 4828;
        @ColorAnnotation
        public static final int ExoStyledControls_Button_Center_Previous = 4829;
        @ColorAnnotation
        public static final int ExoStyledControls_Button_Center_RewWithAmount = 4830;
        @ColorAnnotation
        public static final int ExoStyledControls_TimeBar = 4831;
        @ColorAnnotation
        public static final int ExoStyledControls_TimeText = 4832;
        @ColorAnnotation
        public static final int ExoStyledControls_TimeText_Duration = 4833;
        @ColorAnnotation
        public static final int ExoStyledControls_TimeText_Position = 4834;
        @ColorAnnotation
        public static final int ExoStyledControls_TimeText_Separator = 4835;
        @ColorAnnotation
        public static final int MaterialAlertDialog_MaterialComponents = 4836;
        @ColorAnnotation
        public static final int MaterialAlertDialog_MaterialComponents_Body_Text = 4837;
        @ColorAnnotation
        public static final int MaterialAlertDialog_MaterialComponents_Picker_Date_Calendar = 4838;
        @ColorAnnotation
        public static final int MaterialAlertDialog_MaterialComponents_Picker_Date_Spinner = 4839;
        @ColorAnnotation
        public static final int MaterialAlertDialog_MaterialComponents_Title_Icon = 4840;
        @ColorAnnotation
        public static final int MaterialAlertDialog_MaterialComponents_Title_Icon_CenterStacked = 4841;
        @ColorAnnotation
        public static final int MaterialAlertDialog_MaterialComponents_Title_Panel = 4842;
        @ColorAnnotation
        public static final int MaterialAlertDialog_MaterialComponents_Title_Panel_CenterStacked = 4843;
        @ColorAnnotation
        public static final int MaterialAlertDialog_MaterialComponents_Title_Text = 4844;
        @ColorAnnotation
        public static final int MaterialAlertDialog_MaterialComponents_Title_Text_CenterStacked = 4845;
        @ColorAnnotation
        public static final int MyBlackBgLoadingDialog = 4846;
        @ColorAnnotation
        public static final int MyDialog = 4847;
        @ColorAnnotation
        public static final int NormalDialog = 4848;
        @ColorAnnotation
        public static final int Platform_AppCompat = 4849;
        @ColorAnnotation
        public static final int Platform_AppCompat_Light = 4850;
        @ColorAnnotation
        public static final int Platform_MaterialComponents = 4851;
        @ColorAnnotation
        public static final int Platform_MaterialComponents_Dialog = 4852;
        @ColorAnnotation
        public static final int Platform_MaterialComponents_Light = 4853;
        @ColorAnnotation
        public static final int Platform_MaterialComponents_Light_Dialog = 4854;
        @ColorAnnotation
        public static final int Platform_ThemeOverlay_AppCompat = 4855;
        @ColorAnnotation
        public static final int Platform_ThemeOverlay_AppCompat_Dark = 4856;
        @ColorAnnotation
        public static final int Platform_ThemeOverlay_AppCompat_Light = 4857;
        /**
         * Platform_V11 follows Platform_ThemeOverlay because 'V' comes after 'T'. The versioned
         * Platform entries then run V11, V14, V21, V25, and for these two-digit versions string
         * order and numeric order agree.
         */
        @ColorAnnotation
        public static final int Platform_V11_AppCompat = 4858;
        @ColorAnnotation
        public static final int Platform_V11_AppCompat_Light = 4859;
        @ColorAnnotation
        public static final int Platform_V14_AppCompat = 4860;
        @ColorAnnotation
        public static final int Platform_V14_AppCompat_Light = 4861;
        @ColorAnnotation
        public static final int Platform_V21_AppCompat = 4862;
        @ColorAnnotation
        public static final int Platform_V21_AppCompat_Light = 4863;
        @ColorAnnotation
        public static final int Platform_V25_AppCompat = 4864;
        @ColorAnnotation
        public static final int Platform_V25_AppCompat_Light = 4865;
        @ColorAnnotation
        public static final int Platform_Widget_AppCompat_Spinner = 4866;
        @ColorAnnotation
        public static final int RtlOverlay_DialogWindowTitle_AppCompat = 4867;
        @ColorAnnotation
        public static final int RtlOverlay_Widget_AppCompat_ActionBar_TitleItem = 4868;
        @ColorAnnotation
        public static final int RtlOverlay_Widget_AppCompat_ActionButton_Overflow = 4869;
        @ColorAnnotation
        public static final int RtlOverlay_Widget_AppCompat_DialogTitle_Icon = 4870;
        @ColorAnnotation
        public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem = 4871;
        @ColorAnnotation
        public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_InternalGroup = 4872;
        @ColorAnnotation
        public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_Shortcut = 4873;
        @ColorAnnotation
        public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_SubmenuArrow = 4874;
        @ColorAnnotation
        public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_Text = 4875;
        @ColorAnnotation
        public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_Title = 4876;
        /**
         * SearchView_MagIcon (4877) comes before Search_DropDown (4878) because 'V' precedes '_'.
         */
        @ColorAnnotation
        public static final int RtlOverlay_Widget_AppCompat_SearchView_MagIcon = 4877;
        @ColorAnnotation
        public static final int RtlOverlay_Widget_AppCompat_Search_DropDown = 4878;
        @ColorAnnotation
        public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Icon1 = 4879;
        @ColorAnnotation
        public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Icon2 = 4880;
        @ColorAnnotation
        public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Query = 4881;
        @ColorAnnotation
        public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Text = 4882;
        @ColorAnnotation
        public static final int RtlOverlay_Widget_AppCompat_Toolbar_Button_Navigation = 4883;
        @ColorAnnotation
        public static final int RtlUnderlay_Widget_AppCompat_ActionButton = 4884;
        @ColorAnnotation
        public static final int RtlUnderlay_Widget_AppCompat_ActionButton_Overflow = 4885;
        @ColorAnnotation
        public static final int ShapeAppearanceOverlay = 4886;
        @ColorAnnotation
        public static final int ShapeAppearanceOverlay_BottomLeftDifferentCornerSize = 4887;
        @ColorAnnotation
        public static final int ShapeAppearanceOverlay_BottomRightCut = 4888;
        @ColorAnnotation
        public static final int ShapeAppearanceOverlay_Cut = 4889;
        @ColorAnnotation
        public static final int ShapeAppearanceOverlay_DifferentCornerSize = 4890;
        @ColorAnnotation
        public static final int ShapeAppearanceOverlay_MaterialComponents_BottomSheet = 4891;
        @ColorAnnotation
        public static final int ShapeAppearanceOverlay_MaterialComponents_Chip = 4892;
        @ColorAnnotation
        public static final int ShapeAppearanceOverlay_MaterialComponents_ExtendedFloatingActionButton = 4893;
        @ColorAnnotation
        public static final int ShapeAppearanceOverlay_MaterialComponents_FloatingActionButton = 4894;
        @ColorAnnotation
        public static final int ShapeAppearanceOverlay_MaterialComponents_MaterialCalendar_Day = 4895;
        @ColorAnnotation
        public static final int ShapeAppearanceOverlay_MaterialComponents_MaterialCalendar_Window_Fullscreen = 4896;
        @ColorAnnotation
        public static final int ShapeAppearanceOverlay_MaterialComponents_MaterialCalendar_Year = 4897;
        @ColorAnnotation
        public static final int ShapeAppearanceOverlay_MaterialComponents_TextInputLayout_FilledBox = 4898;
        @ColorAnnotation
        public static final int ShapeAppearanceOverlay_TopLeftCut = 4899;
        @ColorAnnotation
        public static final int ShapeAppearanceOverlay_TopRightDifferentCornerSize = 4900;
        /**
         * The ShapeAppearanceOverlay entries (4886 to 4900) come before the ShapeAppearance_
         * entries, which start here at 4901, because 'O' precedes '_'.
         */
        @ColorAnnotation
        public static final int ShapeAppearance_MaterialComponents = 4901;
        @ColorAnnotation
        public static final int ShapeAppearance_MaterialComponents_LargeComponent = 4902;
        @ColorAnnotation
        public static final int ShapeAppearance_MaterialComponents_MediumComponent = 4903;
        @ColorAnnotation
        public static final int ShapeAppearance_MaterialComponents_SmallComponent = 4904;
        @ColorAnnotation
        public static final int ShapeAppearance_MaterialComponents_Test = 4905;
        @ColorAnnotation
        public static final int ShapeAppearance_MaterialComponents_Tooltip = 4906;
        @ColorAnnotation
        public static final int TestStyleWithLineHeight = 4907;
        @ColorAnnotation
        public static final int TestStyleWithLineHeightAppearance = 4908;
        @ColorAnnotation
        public static final int TestStyleWithThemeLineHeightAttribute = 4909;
        @ColorAnnotation
        public static final int TestStyleWithoutLineHeight = 4910;
        @ColorAnnotation
        public static final int TestThemeWithLineHeight = 4911;
        @ColorAnnotation
        public static final int TestThemeWithLineHeightDisabled = 4912;
        /**
         * The same rule puts Test_ after every TestStyle and TestTheme entry, so it starts at
         * 4913, right after TestThemeWithLineHeightDisabled at 4912.
         */
        @ColorAnnotation
        public static final int Test_ShapeAppearanceOverlay_MaterialComponents_MaterialCalendar_Day = 4913;
        @ColorAnnotation
        public static final int Test_Theme_MaterialComponents_MaterialCalendar = 4914;
        @ColorAnnotation
        public static final int Test_Widget_MaterialComponents_MaterialCalendar = 4915;
        @ColorAnnotation
        public static final int Test_Widget_MaterialComponents_MaterialCalendar_Day = 4916;
        @ColorAnnotation
        public static final int Test_Widget_MaterialComponents_MaterialCalendar_Day_Selected = 4917;
        @ColorAnnotation
        public static final int TextAppearance_AppCompat = 4918;
        @ColorAnnotation
        public static final int TextAppearance_AppCompat_Body1 = 4919;
        @ColorAnnotation
        public static final int TextAppearance_AppCompat_Body2 = 4920;
        @ColorAnnotation
        public static final int TextAppearance_AppCompat_Button = 4921;
        @ColorAnnotation
        public static final int TextAppearance_AppCompat_Caption = 4922;
        /**
         * Display1 to Display4 take 4923 to 4926. With single digits, string order and numeric
         * order agree.
         */
        @ColorAnnotation
        public static final int TextAppearance_AppCompat_Display1 = 4923;
        @ColorAnnotation
        public static final int TextAppearance_AppCompat_Display2 = 4924;
        @ColorAnnotation
        public static final int TextAppearance_AppCompat_Display3 = 4925;
        @ColorAnnotation
        public static final int TextAppearance_AppCompat_Display4 = 4926;
        @ColorAnnotation
        public static final int TextAppearance_AppCompat_Headline = 4927;
        @ColorAnnotation
        public static final int TextAppearance_AppCompat_Inverse = 4928;
        @ColorAnnotation
        public static final int TextAppearance_AppCompat_Large = 4929;
        @ColorAnnotation
        public static final int TextAppearance_AppCompat_Large_Inverse = 4930;
        @ColorAnnotation
        public static final int TextAppearance_AppCompat_Light_SearchResult_Subtitle = 4931;
        @ColorAnnotation
        public static final int TextAppearance_AppCompat_Light_SearchResult_Title = 4932;
        @ColorAnnotation
        public static final int TextAppearance_AppCompat_Light_Widget_PopupMenu_Large = 4933;
        @ColorAnnotation
        public static final int TextAppearance_AppCompat_Light_Widget_PopupMenu_Small = 4934;
        @ColorAnnotation
        public static final int TextAppearance_AppCompat_Medium = 4935;
        @ColorAnnotation
        public static final int TextAppearance_AppCompat_Medium_Inverse = 4936;
        @ColorAnnotation
        public static final int TextAppearance_AppCompat_Menu = 4937;
        @ColorAnnotation
        public static final int TextAppearance_AppCompat_SearchResult_Subtitle = 4938;
        @ColorAnnotation
        public static final int TextAppearance_AppCompat_SearchResult_Title = 4939;
        @ColorAnnotation
        public static final int TextAppearance_AppCompat_Small = 4940;
        /**
         * This is the last entry of the block, at 4941. Under the one-step rule, a name sorted
         * after it would get 4942.
         */
        @ColorAnnotation
        public static final int TextAppearance_AppCompat_Small_Inverse = 4941;
    }
}
