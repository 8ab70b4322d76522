package com.gardenor.community;

import c.LayoutAnnotation;
import c.MenuAnnotation;
import c.PluralsAnnotation;
import c.StringAnnotation;

/**
 * Every field below is a public static final int with a constant initializer, so javac copies the
 * value into each class that reads it; after renumbering, recompile every user, or old numbers
 * stay in their compiled code. The same rule lets these fields serve as switch case labels and
 * annotation values.
 */
public final class R2 {
	/**
	 * String ids run 4493 to 4563 with a step of one in the order listed, 71 entries in all. They
	 * sit above every id in plurals, menu and layout, so no string id equals one of those.
	 */
	public static final class string {
		@StringAnnotation
        public final static int share_weibo=4493;
		@StringAnnotation
        public final static int speak_english_out_share=4494;
		@StringAnnotation
        public final static int splash_thanks_to_51talk=4495;
		@StringAnnotation
        public final static int status_bar_notification_info_overflow=4496;
		@StringAnnotation
        public final static int storage_permission_dialog_content=4497;
		@StringAnnotation
        public final static int support_h5=4498;
		@StringAnnotation
        public final static int system_default_channel=4499;
		@StringAnnotation
        public final static int tab_account_class_setting=4500;
		@StringAnnotation
        public final static int tab_account_class_setting_camera_switch=4501;
		@StringAnnotation
        public final static int tab_account_class_setting_h5_audio_switch=4502;
		@StringAnnotation
        public final static int tab_account_setting_msg_new=4503;
		@StringAnnotation
        public final static int tab_account_setting_system_permission_album=4504;
		@StringAnnotation
        public final static int tab_account_setting_system_permission_already_not_allowed=4505;
		@StringAnnotation
        public final static int tab_account_setting_system_permission_apply=4506;
		@StringAnnotation
        public final static int tab_account_setting_system_permission_bluetooth=4507;
		@StringAnnotation
        public final static int tab_account_setting_system_permission_camera=4508;
		@StringAnnotation
        public final static int tab_account_setting_system_permission_device_info=4509;
		@StringAnnotation
        public final static int tab_account_setting_system_permission_good=4510;
		@StringAnnotation
        public final static int tab_account_setting_system_permission_mic=4511;
		@StringAnnotation
        public final static int tab_account_setting_system_permission_phone_state=4512;
		@StringAnnotation
        public final static int tab_account_setting_system_permission_storage=4513;
		@StringAnnotation
        public final static int tab_account_setting_system_permission_tto_set=4514;
		@StringAnnotation
        public final static int tab_square_empty=4515;
		/**
		 * The camel-case name stands as given. Renaming it changes every reference to
		 * R2.string.terabyteShort, and the value 4516 still has to stay one above 4515 and one
		 * below 4517.
		 */
		@StringAnnotation
        public final static int terabyteShort=4516;
		@StringAnnotation
        public final static int thanks_to=4517;
		@StringAnnotation
        public final static int thanks_to_stu=4518;
		@StringAnnotation
        public final static int three_cls_one_day_share=4519;
		@StringAnnotation
        public final static int ucrop_crop=4520;
		@StringAnnotation
        public final static int ucrop_error_input_data_is_absent=4521;
		@StringAnnotation
        public final static int ucrop_label_edit_photo=4522;
		@StringAnnotation
        public final static int ucrop_label_original=4523;
		@StringAnnotation
        public final static int ucrop_menu_crop=4524;
		@StringAnnotation
        public final static int ucrop_mutate_exception_hint=4525;
		@StringAnnotation
        public final static int ucrop_rotate=4526;
		@StringAnnotation
        public final static int ucrop_scale=4527;
		@StringAnnotation
        public final static int umeng_socialize_sharetodouban=4528;
		@StringAnnotation
        public final static int umeng_socialize_sharetolinkin=4529;
		@StringAnnotation
        public final static int umeng_socialize_sharetorenren=4530;
		@StringAnnotation
        public final static int umeng_socialize_sharetosina=4531;
		@StringAnnotation
        public final static int umeng_socialize_sharetotencent=4532;
		@StringAnnotation
        public final static int umeng_socialize_sharetotwitter=4533;
		@StringAnnotation
        public final static int upsdk_app_dl_installing=4534;
		@StringAnnotation
        public final static int upsdk_app_download_info_new=4535;
		@StringAnnotation
        public final static int upsdk_app_download_installing=4536;
		@StringAnnotation
        public final static int upsdk_app_size=4537;
		@StringAnnotation
        public final static int upsdk_app_version=4538;
		@StringAnnotation
        public final static int upsdk_appstore_install=4539;
		@StringAnnotation
        public final static int upsdk_cancel=4540;
		@StringAnnotation
        public final static int upsdk_checking_update_prompt=4541;
		@StringAnnotation
        public final static int upsdk_choice_update=4542;
		@StringAnnotation
        public final static int upsdk_connect_server_fail_prompt_toast=4543;
		@StringAnnotation
        public final static int upsdk_detail=4544;
		@StringAnnotation
        public final static int upsdk_getting_message_fail_prompt_toast=4545;
		@StringAnnotation
        public final static int upsdk_install=4546;
		@StringAnnotation
        public final static int upsdk_mobile_dld_warn=4547;
		@StringAnnotation
        public final static int upsdk_no_available_network_prompt_toast=4548;
		@StringAnnotation
        public final static int upsdk_ota_app_name=4549;
		@StringAnnotation
        public final static int upsdk_ota_cancel=4550;
		@StringAnnotation
        public final static int upsdk_ota_force_cancel_new=4551;
		@StringAnnotation
        public final static int upsdk_ota_notify_updatebtn=4552;
		@StringAnnotation
        public final static int upsdk_ota_title=4553;
		@StringAnnotation
        public final static int upsdk_storage_utils=4554;
		@StringAnnotation
        public final static int upsdk_store_url=4555;
		@StringAnnotation
        public final static int upsdk_third_app_dl_cancel_download_prompt_ex=4556;
		@StringAnnotation
        public final static int upsdk_third_app_dl_install_failed=4557;
		@StringAnnotation
        public final static int upsdk_third_app_dl_sure_cancel_download=4558;
		@StringAnnotation
        public final static int upsdk_update_check_no_new_version=4559;
		@StringAnnotation
        public final static int upsdk_updating=4560;
		@StringAnnotation
        public final static int wechat_follow=4561;
		@StringAnnotation
        public final static int weibo_follow=4562;
		/**
		 * This is the highest id in the file. A new string appended after it would take 4564 to
		 * keep the run unbroken.
		 */
		@StringAnnotation
        public final static int welcome_bespoke_first_course=4563;
	}
	/**
	 * Plural ids are 4139, 4140 and 4141, just above the single menu id 4138. Inserting one here
	 * pushes the next free number into the string range's neighbourhood only if it reaches 4493,
	 * which three entries do not.
	 */
	public static final class plurals {
		@PluralsAnnotation
        public final static int exo_controls_fastforward_by_amount_description=4139;
		@PluralsAnnotation
        public final static int exo_controls_rewind_by_amount_description=4140;
		@PluralsAnnotation
        public final static int mtrl_badge_content_description=4141;
	}
	/**
	 * One entry, 4138, sits between the last layout id 4137 and the first plural id 4139. Adding a
	 * second menu id without moving the neighbours would collide with 4139.
	 */
	public static final class menu {
		/**
		 * The name matches the ucrop_* strings and layouts elsewhere in this file, but the id is
		 * separate. The menu, the layout ucrop_activity_photobox (4120) and the string
		 * ucrop_menu_crop (4524) each hold their own number.
		 */
		@MenuAnnotation
        public final static int ucrop_menu_activity=4138;
	}
	/**
	 * Layout ids are the lowest block, 3890 to 4137, which is 4137 - 3890 + 1 = 248 entries with
	 * no gaps. Names go in ascending alphabetical order, so the value of any entry is 3890 plus
	 * its position from zero. For example, layout_tab is position 118 and gets 4008.
	 */
	public static final class layout {
		@LayoutAnnotation
        public final static int abc_action_bar_title_item=3890;
		@LayoutAnnotation
        public final static int abc_action_bar_up_container=3891;
		@LayoutAnnotation
        public final static int abc_action_bar_view_list_nav_layout=3892;
		@LayoutAnnotation
        public final static int abc_action_menu_item_layout=3893;
		@LayoutAnnotation
        public final static int abc_action_menu_layout=3894;
		@LayoutAnnotation
        public final static int abc_action_mode_bar=3895;
		@LayoutAnnotation
        public final static int abc_action_mode_close_item_material=3896;
		@LayoutAnnotation
        public final static int abc_activity_chooser_view=3897;
		@LayoutAnnotation
        public final static int abc_activity_chooser_view_list_item=3898;
		@LayoutAnnotation
        public final static int abc_alert_dialog_button_bar_material=3899;
		@LayoutAnnotation
        public final static int abc_alert_dialog_material=3900;
		@LayoutAnnotation
        public final static int abc_alert_dialog_title_material=3901;
		@LayoutAnnotation
        public final static int abc_cascading_menu_item_layout=3902;
		@LayoutAnnotation
        public final static int abc_dialog_title_material=3903;
		@LayoutAnnotation
        public final static int abc_expanded_menu_layout=3904;
		@LayoutAnnotation
        public final static int abc_list_menu_item_checkbox=3905;
		@LayoutAnnotation
        public final static int abc_list_menu_item_icon=3906;
		@LayoutAnnotation
        public final static int abc_list_menu_item_layout=3907;
		@LayoutAnnotation
        public final static int abc_list_menu_item_radio=3908;
		@LayoutAnnotation
        public final static int abc_popup_menu_header_item_layout=3909;
		@LayoutAnnotation
        public final static int abc_popup_menu_item_layout=3910;
		@LayoutAnnotation
        public final static int abc_screen_content_include=3911;
		@LayoutAnnotation
        public final static int abc_screen_simple=3912;
		@LayoutAnnotation
        public final static int abc_screen_simple_overlay_action_mode=3913;
		@LayoutAnnotation
        public final static int abc_screen_toolbar=3914;
		@LayoutAnnotation
        public final static int abc_search_dropdown_item_icons_2line=3915;
		@LayoutAnnotation
        public final static int abc_search_view=3916;
		@LayoutAnnotation
        public final static int abc_select_dialog_material=3917;
		@LayoutAnnotation
        public final static int abc_simple_dropdown_hint=3918;
		@LayoutAnnotation
        public final static int abc_tooltip=3919;
		/**
		 * The entries move from the abc_* run to app-level names here without a break in
		 * numbering. 3919 is followed by 3920, so an insert anywhere shifts every later value by
		 * one.
		 */
		@LayoutAnnotation
        public final static int activity_ac_guide=3920;
		@LayoutAnnotation
        public final static int activity_base=3921;
		@LayoutAnnotation
        public final static int activity_base_no_title=3922;
		@LayoutAnnotation
        public final static int activity_class_big_qmach=3923;
		@LayoutAnnotation
        public final static int activity_class_full_qmach=3924;
		@LayoutAnnotation
        public final static int activity_debug_config=3925;
		@LayoutAnnotation
        public final static int activity_endisable_service=3926;
		@LayoutAnnotation
        public final static int activity_inner_message=3927;
		@LayoutAnnotation
        public final static int activity_message_new=3928;
		@LayoutAnnotation
        public final static int activity_mupdf=3929;
		@LayoutAnnotation
        public final static int activity_pdf_layout=3930;
		@LayoutAnnotation
        public final static int activity_pdf_show=3931;
		@LayoutAnnotation
        public final static int activity_pdf_youth_ratingbar=3932;
		@LayoutAnnotation
        public final static int activity_post_detail=3933;
		@LayoutAnnotation
        public final static int activity_webview=3934;
		@LayoutAnnotation
        public final static int activity_xhs_share=3935;
		@LayoutAnnotation
        public final static int adapter_event_list=3936;
		@LayoutAnnotation
        public final static int appoint_course_dialog_layout=3937;
		@LayoutAnnotation
        public final static int audio_play_view=3938;
		@LayoutAnnotation
        public final static int baddevice_hint=3939;
		@LayoutAnnotation
        public final static int baddevice_hint_v2=3940;
		@LayoutAnnotation
        public final static int banner_text_img_layout=3941;
		@LayoutAnnotation
        public final static int btn_play_audio=3942;
		@LayoutAnnotation
        public final static int call_back_item=3943;
		@LayoutAnnotation
        public final static int cnpre_appoint_entry=3944;
		@LayoutAnnotation
        public final static int cube_ptr_classic_default_header=3945;
		@LayoutAnnotation
        public final static int custom_dialog=3946;
		@LayoutAnnotation
        public final static int design_bottom_navigation_item=3947;
		@LayoutAnnotation
        public final static int design_bottom_sheet_dialog=3948;
		@LayoutAnnotation
        public final static int design_layout_snackbar=3949;
		@LayoutAnnotation
        public final static int design_layout_snackbar_include=3950;
		@LayoutAnnotation
        public final static int design_layout_tab_icon=3951;
		@LayoutAnnotation
        public final static int design_layout_tab_text=3952;
		@LayoutAnnotation
        public final static int design_menu_item_action_area=3953;
		@LayoutAnnotation
        public final static int design_navigation_item=3954;
		@LayoutAnnotation
        public final static int design_navigation_item_header=3955;
		@LayoutAnnotation
        public final static int design_navigation_item_separator=3956;
		@LayoutAnnotation
        public final static int design_navigation_item_subheader=3957;
		@LayoutAnnotation
        public final static int design_navigation_menu=3958;
		@LayoutAnnotation
        public final static int design_navigation_menu_item=3959;
		@LayoutAnnotation
        public final static int design_text_input_end_icon=3960;
		@LayoutAnnotation
        public final static int design_text_input_password_icon=3961;
		@LayoutAnnotation
        public final static int design_text_input_start_icon=3962;
		@LayoutAnnotation
        public final static int dialog_call_back_view=3963;
		@LayoutAnnotation
        public final static int dialog_class_input=3964;
		@LayoutAnnotation
        public final static int dialog_double_btn_layout=3965;
		@LayoutAnnotation
        public final static int dialog_hongbao=3966;
		@LayoutAnnotation
        public final static int dialog_layout=3967;
		@LayoutAnnotation
        public final static int dialog_notification_enable=3968;
		@LayoutAnnotation
        public final static int dialog_tmk_wechat_guide=3969;
		@LayoutAnnotation
        public final static int dialog_upload_issue=3970;
		@LayoutAnnotation
        public final static int dialog_upload_issue_h5=3971;
		@LayoutAnnotation
        public final static int dialog_upload_pro_result=3972;
		@LayoutAnnotation
        public final static int dialog_upload_success=3973;
		@LayoutAnnotation
        public final static int dialog_yellow_btn=3974;
		@LayoutAnnotation
        public final static int dialog_youth_input=3975;
		@LayoutAnnotation
        public final static int dlg_notification_enable_item=3976;
		@LayoutAnnotation
        public final static int download_pdf_progress=3977;
		@LayoutAnnotation
        public final static int exo_list_divider=3978;
		@LayoutAnnotation
        public final static int exo_player_control_view=3979;
		@LayoutAnnotation
        public final static int exo_player_view=3980;
		@LayoutAnnotation
        public final static int exo_styled_player_control_ffwd_button=3981;
		@LayoutAnnotation
        public final static int exo_styled_player_control_rewind_button=3982;
		@LayoutAnnotation
        public final static int exo_styled_player_control_view=3983;
		@LayoutAnnotation
        public final static int exo_styled_player_view=3984;
		@LayoutAnnotation
        public final static int exo_styled_settings_list=3985;
		@LayoutAnnotation
        public final static int exo_styled_settings_list_item=3986;
		@LayoutAnnotation
        public final static int exo_styled_sub_settings_list_item=3987;
		@LayoutAnnotation
        public final static int exo_track_selection_dialog=3988;
		@LayoutAnnotation
        public final static int fragment_h5_layout=3989;
		@LayoutAnnotation
        public final static int fragment_h5_question_machine=3990;
		@LayoutAnnotation
        public final static int fragment_list_event=3991;
		@LayoutAnnotation
        public final static int fragment_webview=3992;
		@LayoutAnnotation
        public final static int hms_download_progress=3993;
		@LayoutAnnotation
        public final static int hwpush_layout2=3994;
		@LayoutAnnotation
        public final static int hwpush_trans_activity=3995;
		@LayoutAnnotation
        public final static int item_inner_message=3996;
		@LayoutAnnotation
        public final static int item_open_class_talk_left=3997;
		@LayoutAnnotation
        public final static int item_open_class_talk_right=3998;
		@LayoutAnnotation
        public final static int junior_dialog_layout=3999;
		@LayoutAnnotation
        public final static int layout_ai_detail_cover=4000;
		@LayoutAnnotation
        public final static int layout_class_layer=4001;
		@LayoutAnnotation
        public final static int layout_class_layer_bottom=4002;
		@LayoutAnnotation
        public final static int layout_error=4003;
		@LayoutAnnotation
        public final static int layout_exoplayer_custom=4004;
		@LayoutAnnotation
        public final static int layout_loading=4005;
		@LayoutAnnotation
        public final static int layout_multi_class_member_group=4006;
		@LayoutAnnotation
        public final static int layout_star_progress=4007;
		@LayoutAnnotation
        public final static int layout_tab=4008;
		@LayoutAnnotation
        public final static int layout_tab_bottom=4009;
		@LayoutAnnotation
        public final static int layout_tab_left=4010;
		@LayoutAnnotation
        public final static int layout_tab_right=4011;
		@LayoutAnnotation
        public final static int layout_tab_segment=4012;
		@LayoutAnnotation
        public final static int layout_tab_top=4013;
		@LayoutAnnotation
        public final static int loading_blackdialog_round=4014;
		@LayoutAnnotation
        public final static int loading_dialog=4015;
		@LayoutAnnotation
        public final static int loading_view_final_footer_default=4016;
		@LayoutAnnotation
        public final static int material_chip_input_combo=4017;
		@LayoutAnnotation
        public final static int material_clock_display=4018;
		@LayoutAnnotation
        public final static int material_clock_display_divider=4019;
		@LayoutAnnotation
        public final static int material_clock_period_toggle=4020;
		@LayoutAnnotation
        public final static int material_clock_period_toggle_land=4021;
		@LayoutAnnotation
        public final static int material_clockface_textview=4022;
		@LayoutAnnotation
        public final static int material_clockface_view=4023;
		@LayoutAnnotation
        public final static int material_radial_view_group=4024;
		@LayoutAnnotation
        public final static int material_textinput_timepicker=4025;
		@LayoutAnnotation
        public final static int material_time_chip=4026;
		@LayoutAnnotation
        public final static int material_time_input=4027;
		@LayoutAnnotation
        public final static int material_timepicker=4028;
		@LayoutAnnotation
        public final static int material_timepicker_dialog=4029;
		@LayoutAnnotation
        public final static int material_timepicker_textinput_display=4030;
		@LayoutAnnotation
        public final static int mtrl_alert_dialog=4031;
		@LayoutAnnotation
        public final static int mtrl_alert_dialog_actions=4032;
		@LayoutAnnotation
        public final static int mtrl_alert_dialog_title=4033;
		@LayoutAnnotation
        public final static int mtrl_alert_select_dialog_item=4034;
		@LayoutAnnotation
        public final static int mtrl_alert_select_dialog_multichoice=4035;
		@LayoutAnnotation
        public final static int mtrl_alert_select_dialog_singlechoice=4036;
		@LayoutAnnotation
        public final static int mtrl_calendar_day=4037;
		@LayoutAnnotation
        public final static int mtrl_calendar_day_of_week=4038;
		@LayoutAnnotation
        public final static int mtrl_calendar_days_of_week=4039;
		@LayoutAnnotation
        public final static int mtrl_calendar_horizontal=4040;
		@LayoutAnnotation
        public final static int mtrl_calendar_month=4041;
		@LayoutAnnotation
        public final static int mtrl_calendar_month_labeled=4042;
		@LayoutAnnotation
        public final static int mtrl_calendar_month_navigation=4043;
		@LayoutAnnotation
        public final static int mtrl_calendar_months=4044;
		@LayoutAnnotation
        public final static int mtrl_calendar_vertical=4045;
		@LayoutAnnotation
        public final static int mtrl_calendar_year=4046;
		@LayoutAnnotation
        public final static int mtrl_layout_snackbar=4047;
		@LayoutAnnotation
        public final static int mtrl_layout_snackbar_include=4048;
		@LayoutAnnotation
        public final static int mtrl_navigation_rail_item=4049;
		@LayoutAnnotation
        public final static int mtrl_picker_actions=4050;
		@LayoutAnnotation
        public final static int mtrl_picker_dialog=4051;
		@LayoutAnnotation
        public final static int mtrl_picker_fullscreen=4052;
		@LayoutAnnotation
        public final static int mtrl_picker_header_dialog=4053;
		@LayoutAnnotation
        public final static int mtrl_picker_header_fullscreen=4054;
		@LayoutAnnotation
        public final static int mtrl_picker_header_selection_text=4055;
		@LayoutAnnotation
        public final static int mtrl_picker_header_title_text=4056;
		@LayoutAnnotation
        public final static int mtrl_picker_header_toggle=4057;
		@LayoutAnnotation
        public final static int mtrl_picker_text_input_date=4058;
		@LayoutAnnotation
        public final static int mtrl_picker_text_input_date_range=4059;
		@LayoutAnnotation
        public final static int my_pull_refresh_head=4060;
		@LayoutAnnotation
        public final static int my_pull_refresh_load_more=4061;
		@LayoutAnnotation
        public final static int my_toast=4062;
		@LayoutAnnotation
        public final static int notification_action=4063;
		@LayoutAnnotation
        public final static int notification_action_tombstone=4064;
		@LayoutAnnotation
        public final static int notification_media_action=4065;
		@LayoutAnnotation
        public final static int notification_media_cancel_action=4066;
		@LayoutAnnotation
        public final static int notification_template_big_media=4067;
		@LayoutAnnotation
        public final static int notification_template_big_media_custom=4068;
		@LayoutAnnotation
        public final static int notification_template_big_media_narrow=4069;
		@LayoutAnnotation
        public final static int notification_template_big_media_narrow_custom=4070;
		@LayoutAnnotation
        public final static int notification_template_custom_big=4071;
		@LayoutAnnotation
        public final static int notification_template_icon_group=4072;
		@LayoutAnnotation
        public final static int notification_template_lines=4073;
		@LayoutAnnotation
        public final static int notification_template_lines_media=4074;
		@LayoutAnnotation
        public final static int notification_template_media=4075;
		@LayoutAnnotation
        public final static int notification_template_media_custom=4076;
		@LayoutAnnotation
        public final static int notification_template_part_chronometer=4077;
		@LayoutAnnotation
        public final static int notification_template_part_time=4078;
		@LayoutAnnotation
        public final static int open_class_msg_layout=4079;
		@LayoutAnnotation
        public final static int pdf_pager_layout=4080;
		@LayoutAnnotation
        public final static int person_popup_menu=4081;
		@LayoutAnnotation
        public final static int popup_push_bottom=4082;
		@LayoutAnnotation
        public final static int popup_push_down_bottom=4083;
		@LayoutAnnotation
        public final static int popup_push_middel=4084;
		@LayoutAnnotation
        public final static int popup_push_top=4085;
		@LayoutAnnotation
        public final static int post_content_text_layout=4086;
		@LayoutAnnotation
        public final static int post_detail_header_view=4087;
		@LayoutAnnotation
        public final static int question_dlg_layout=4088;
		@LayoutAnnotation
        public final static int quick_view_load_more=4089;
		@LayoutAnnotation
        public final static int record_layout=4090;
		@LayoutAnnotation
        public final static int report_issue_success=4091;
		@LayoutAnnotation
        public final static int select_dialog_item_material=4092;
		@LayoutAnnotation
        public final static int select_dialog_multichoice_material=4093;
		@LayoutAnnotation
        public final static int select_dialog_singlechoice_material=4094;
		@LayoutAnnotation
        public final static int selfdialog_base_container=4095;
		@LayoutAnnotation
        public final static int selfdialog_default_list=4096;
		@LayoutAnnotation
        public final static int selfdialog_evaluation_content=4097;
		@LayoutAnnotation
        public final static int selfdialog_evaluation_footer=4098;
		@LayoutAnnotation
        public final static int selfdialog_evaluation_header=4099;
		@LayoutAnnotation
        public final static int share_dialog=4100;
		@LayoutAnnotation
        public final static int socialize_share_menu_item=4101;
		@LayoutAnnotation
        public final static int support_simple_spinner_dropdown_item=4102;
		@LayoutAnnotation
        public final static int surface_media_layout=4103;
		/**
		 * The test_* layouts are numbered in the same sequence as the rest. Removing them would
		 * renumber everything from 4104 upward unless the remaining values are kept as they are.
		 */
		@LayoutAnnotation
        public final static int test_action_chip=4104;
		@LayoutAnnotation
        public final static int test_chip_zero_corner_radius=4105;
		@LayoutAnnotation
        public final static int test_design_checkbox=4106;
		@LayoutAnnotation
        public final static int test_design_radiobutton=4107;
		@LayoutAnnotation
        public final static int test_navigation_bar_item_layout=4108;
		@LayoutAnnotation
        public final static int test_reflow_chipgroup=4109;
		@LayoutAnnotation
        public final static int test_toolbar=4110;
		@LayoutAnnotation
        public final static int test_toolbar_custom_background=4111;
		@LayoutAnnotation
        public final static int test_toolbar_elevation=4112;
		@LayoutAnnotation
        public final static int test_toolbar_surface=4113;
		@LayoutAnnotation
        public final static int text_view_with_line_height_from_appearance=4114;
		@LayoutAnnotation
        public final static int text_view_with_line_height_from_layout=4115;
		@LayoutAnnotation
        public final static int text_view_with_line_height_from_style=4116;
		@LayoutAnnotation
        public final static int text_view_with_theme_line_height=4117;
		@LayoutAnnotation
        public final static int text_view_without_line_height=4118;
		@LayoutAnnotation
        public final static int title_base=4119;
		@LayoutAnnotation
        public final static int ucrop_activity_photobox=4120;
		@LayoutAnnotation
        public final static int ucrop_aspect_ratio=4121;
		@LayoutAnnotation
        public final static int ucrop_controls=4122;
		@LayoutAnnotation
        public final static int ucrop_fragment_photobox=4123;
		@LayoutAnnotation
        public final static int ucrop_layout_rotate_wheel=4124;
		@LayoutAnnotation
        public final static int ucrop_layout_scale_wheel=4125;
		@LayoutAnnotation
        public final static int ucrop_view=4126;
		@LayoutAnnotation
        public final static int umeng_socialize_oauth_dialog=4127;
		@LayoutAnnotation
        public final static int umeng_socialize_share=4128;
		@LayoutAnnotation
        public final static int upsdk_app_dl_progress_dialog=4129;
		@LayoutAnnotation
        public final static int upsdk_ota_update_view=4130;
		@LayoutAnnotation
        public final static int view_expandable=4131;
		@LayoutAnnotation
        public final static int view_my_toast=4132;
		@LayoutAnnotation
        public final static int view_page_indicator=4133;
		@LayoutAnnotation
        public final static int view_prepare_pop_loop=4134;
		@LayoutAnnotation
        public final static int view_video_multi_class=4135;
		@LayoutAnnotation
        public final static int view_youth_msg_toast=4136;
		/**
		 * This is the last layout id, 4137. The next number, 4138, is already used by
		 * R2.menu.ucrop_menu_activity, so a new layout cannot simply take it.
		 */
		@LayoutAnnotation
        public final static int youth_class_msg_layout=4137;
	}
}
