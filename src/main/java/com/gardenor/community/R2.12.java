package com.gardenor.community;

import annotations.StringAnnotation;

/**
 * Holds only nested tables of int constants, so nothing here is computed at run time and every
 * value is fixed when this file compiles.
 */
public final class R2 {

    /**
     * Each field is one int, marked with StringAnnotation. Each one is a static final int set from
     * a literal, which makes it a compile-time constant: the Java compiler copies the number into
     * every class that reads it. A changed value therefore reaches those classes only after they
     * are rebuilt as well. Because they are constants, these fields can also serve as switch case
     * labels and as annotation arguments. If two fields shared a value, a switch using both would
     * fail to compile with a duplicate case label.
     */
    public static final class string {
        /**
         * The values form one unbroken run that starts here at 4166 and rises by exactly one per
         * field. The fields follow the order of their names sorted by character code. To add a
         * name and keep both rules, every later value has to move up by one. For example, a name
         * placed between abc_menu_delete_shortcut_label and abc_menu_enter_shortcut_label would
         * take 4167. That would push abc_menu_enter_shortcut_label to 4168 and the last field to
         * 4493.
         */
        @StringAnnotation
        public static final int abc_menu_delete_shortcut_label = 4166;
        @StringAnnotation
        public static final int abc_menu_enter_shortcut_label = 4167;
        @StringAnnotation
        public static final int abc_menu_function_shortcut_label = 4168;
        @StringAnnotation
        public static final int abc_menu_meta_shortcut_label = 4169;
        @StringAnnotation
        public static final int abc_menu_shift_shortcut_label = 4170;
        @StringAnnotation
        public static final int abc_menu_space_shortcut_label = 4171;
        @StringAnnotation
        public static final int abc_menu_sym_shortcut_label = 4172;
        @StringAnnotation
        public static final int abc_prepend_shortcut_label = 4173;
        @StringAnnotation
        public static final int abc_search_hint = 4174;
        @StringAnnotation
        public static final int abc_searchview_description_clear = 4175;
        @StringAnnotation
        public static final int abc_searchview_description_query = 4176;
        @StringAnnotation
        public static final int abc_searchview_description_search = 4177;
        @StringAnnotation
        public static final int abc_searchview_description_submit = 4178;
        @StringAnnotation
        public static final int abc_searchview_description_voice = 4179;
        @StringAnnotation
        public static final int abc_shareactionprovider_share_with = 4180;
        @StringAnnotation
        public static final int abc_shareactionprovider_share_with_application = 4181;
        @StringAnnotation
        public static final int abc_toolbar_collapse_description = 4182;
        @StringAnnotation
        public static final int about_shangshi = 4183;
        @StringAnnotation
        public static final int account_binding_wechat_uninstalled = 4184;
        @StringAnnotation
        public static final int agree_content = 4185;
        @StringAnnotation
        public static final int agree_content2 = 4186;
        @StringAnnotation
        public static final int agree_tips = 4187;
        /**
         * An underscore sorts before any lowercase letter. So agree_tips (4187) comes before
         * agreement_update_full_bottom01 (4188), because "agree_" is compared with "agreem" and
         * '_' precedes 'm'.
         */
        @StringAnnotation
        public static final int agreement_update_full_bottom01 = 4188;
        @StringAnnotation
        public static final int agreement_update_full_bottom02 = 4189;
        @StringAnnotation
        public static final int ai_storage_permission_dialog_content = 4190;
        @StringAnnotation
        public static final int all_permission_hint_msg = 4191;
        @StringAnnotation
        public static final int app_full_name = 4192;
        /**
         * For the same reason app_name (4193) sits before appbar_scrolling_view_behavior (4194).
         */
        @StringAnnotation
        public static final int app_name = 4193;

        @StringAnnotation
        public static final int appbar_scrolling_view_behavior = 4194;
        @StringAnnotation
        public static final int appoint_success = 4195;
        @StringAnnotation
        public static final int appoint_success_tips = 4196;
        @StringAnnotation
        public static final int audio_and_storage_permission_des = 4197;
        @StringAnnotation
        public static final int audio_and_storage_permission_title = 4198;
        @StringAnnotation
        public static final int audio_bluetooth_permission_explain_msg = 4199;
        @StringAnnotation
        public static final int audio_bluetooth_permission_explain_title = 4200;
        @StringAnnotation
        public static final int audio_bluetooth_permission_hint_msg = 4201;
        @StringAnnotation
        public static final int audio_permission_des = 4202;
        @StringAnnotation
        public static final int audio_permission_explain_msg = 4203;
        @StringAnnotation
        public static final int audio_permission_explain_msg3 = 4204;
        @StringAnnotation
        public static final int audio_permission_explain_title = 4205;
        @StringAnnotation
        public static final int audio_permission_hint_msg = 4206;
        @StringAnnotation
        public static final int audio_permission_title = 4207;
        @StringAnnotation
        public static final int book_first_class_tips = 4208;
        @StringAnnotation
        public static final int bottom_sheet_behavior = 4209;
        @StringAnnotation
        public static final int bottomsheet_action_expand_halfway = 4210;
        /**
         * The order is by raw character code, not by word. byteShort follows
         * bottomsheet_action_expand_halfway because 'y' comes after 'o'. camelCase names are
         * placed among the underscore names by that same rule.
         */
        @StringAnnotation
        public static final int byteShort = 4211;
        @StringAnnotation
        public static final int camera_audio_bluetooth_permission_hint_msg = 4212;
        @StringAnnotation
        public static final int camera_audio_permission_hint_msg = 4213;
        @StringAnnotation
        public static final int camera_audio_storage_bluetooth_phone_permission_hint_msg = 4214;
        @StringAnnotation
        public static final int camera_permission_explain_msg = 4215;
        @StringAnnotation
        public static final int camera_permission_explain_msg2 = 4216;
        @StringAnnotation
        public static final int camera_permission_explain_msg3 = 4217;
        @StringAnnotation
        public static final int camera_permission_explain_title = 4218;
        @StringAnnotation
        public static final int camera_permission_hint_msg = 4219;
        @StringAnnotation
        public static final int cancellation_tips = 4220;
        @StringAnnotation
        public static final int character_counter_content_description = 4221;
        @StringAnnotation
        public static final int character_counter_overflowed_content_description = 4222;
        @StringAnnotation
        public static final int character_counter_pattern = 4223;
        @StringAnnotation
        public static final int chip_text = 4224;

        @StringAnnotation
        public static final int classes_dex_crc = 4225;
        @StringAnnotation
        public static final int classroom_not_permission_tips = 4226;
        @StringAnnotation
        public static final int classroom_not_permission_tips2 = 4227;
        @StringAnnotation
        public static final int classroom_open_permission_btn = 4228;
        @StringAnnotation
        public static final int clear_text_end_icon_content_description = 4229;
        @StringAnnotation
        public static final int comment_strongness_share = 4230;
        @StringAnnotation
        public static final int common_btn_ignore = 4231;
        @StringAnnotation
        public static final int common_dialog_cancel_btn = 4232;
        @StringAnnotation
        public static final int common_title_reminder = 4233;
        @StringAnnotation
        public static final int course_type_ac = 4234;
        @StringAnnotation
        public static final int course_type_desktop_ac = 4235;
        @StringAnnotation
        public static final int cube_ptr_hours_ago = 4236;
        @StringAnnotation
        public static final int cube_ptr_last_update = 4237;
        @StringAnnotation
        public static final int cube_ptr_minutes_ago = 4238;
        @StringAnnotation
        public static final int cube_ptr_pull_down = 4239;
        @StringAnnotation
        public static final int cube_ptr_pull_down_to_refresh = 4240;
        @StringAnnotation
        public static final int cube_ptr_refresh_complete = 4241;
        @StringAnnotation
        public static final int cube_ptr_refreshing = 4242;
        @StringAnnotation
        public static final int cube_ptr_release_to_refresh = 4243;
        @StringAnnotation
        public static final int cube_ptr_seconds_ago = 4244;
        @StringAnnotation
        public static final int desc = 4245;
        @StringAnnotation
        public static final int dlg_content_calendar_permission = 4246;
        @StringAnnotation
        public static final int dlg_content_set_calendar_permission = 4247;
        @StringAnnotation
        public static final int dlg_noti_enable_btn_title = 4248;
        @StringAnnotation
        public static final int dlg_noti_enable_subtitle = 4249;
        @StringAnnotation
        public static final int dlg_noti_enable_title = 4250;
        @StringAnnotation
        public static final int dlg_title_calendar_permission = 4251;
        @StringAnnotation
        public static final int dlg_title_set_calendar_permission = 4252;
        @StringAnnotation
        public static final int download_apk_notification_title = 4253;
        @StringAnnotation
        public static final int download_file_fail = 4254;
        @StringAnnotation
        public static final int download_file_loading = 4255;
        @StringAnnotation
        public static final int download_file_success = 4256;
        @StringAnnotation
        public static final int enable_noti_msg = 4257;
        @StringAnnotation
        public static final int enable_noti_title = 4258;
        @StringAnnotation
        public static final int english_good_share = 4259;

        @StringAnnotation
        public static final int error_icon_content_description = 4260;
        @StringAnnotation
        public static final int error_net = 4261;
        @StringAnnotation
        public static final int exo_controls_cc_disabled_description = 4262;
        @StringAnnotation
        public static final int exo_controls_cc_enabled_description = 4263;
        @StringAnnotation
        public static final int exo_controls_custom_playback_speed = 4264;
        @StringAnnotation
        public static final int exo_controls_fastforward_description = 4265;
        @StringAnnotation
        public static final int exo_controls_fullscreen_enter_description = 4266;
        @StringAnnotation
        public static final int exo_controls_fullscreen_exit_description = 4267;
        @StringAnnotation
        public static final int exo_controls_hide = 4268;
        @StringAnnotation
        public static final int exo_controls_next_description = 4269;
        @StringAnnotation
        public static final int exo_controls_overflow_hide_description = 4270;
        @StringAnnotation
        public static final int exo_controls_overflow_show_description = 4271;
        @StringAnnotation
        public static final int exo_controls_pause_description = 4272;
        @StringAnnotation
        public static final int exo_controls_play_description = 4273;
        @StringAnnotation
        public static final int exo_controls_playback_speed = 4274;
        @StringAnnotation
        public static final int exo_controls_playback_speed_normal = 4275;
        @StringAnnotation
        public static final int exo_controls_previous_description = 4276;
        @StringAnnotation
        public static final int exo_controls_repeat_all_description = 4277;
        @StringAnnotation
        public static final int exo_controls_repeat_off_description = 4278;
        @StringAnnotation
        public static final int exo_controls_repeat_one_description = 4279;
        @StringAnnotation
        public static final int exo_controls_rewind_description = 4280;
        @StringAnnotation
        public static final int exo_controls_seek_bar_description = 4281;
        @StringAnnotation
        public static final int exo_controls_settings_description = 4282;
        @StringAnnotation
        public static final int exo_controls_show = 4283;
        @StringAnnotation
        public static final int exo_controls_shuffle_off_description = 4284;
        @StringAnnotation
        public static final int exo_controls_shuffle_on_description = 4285;
        @StringAnnotation
        public static final int exo_controls_stop_description = 4286;
        @StringAnnotation
        public static final int exo_controls_time_placeholder = 4287;
        @StringAnnotation
        public static final int exo_controls_vr_description = 4288;
        @StringAnnotation
        public static final int exo_download_completed = 4289;
        @StringAnnotation
        public static final int exo_download_description = 4290;
        @StringAnnotation
        public static final int exo_download_downloading = 4291;
        @StringAnnotation
        public static final int exo_download_failed = 4292;
        @StringAnnotation
        public static final int exo_download_notification_channel_name = 4293;
        @StringAnnotation
        public static final int exo_download_removing = 4294;
        @StringAnnotation
        public static final int exo_item_list = 4295;
        @StringAnnotation
        public static final int exo_track_bitrate = 4296;
        @StringAnnotation
        public static final int exo_track_mono = 4297;
        @StringAnnotation
        public static final int exo_track_resolution = 4298;
        @StringAnnotation
        public static final int exo_track_role_alternate = 4299;
        @StringAnnotation
        public static final int exo_track_role_closed_captions = 4300;
        @StringAnnotation
        public static final int exo_track_role_commentary = 4301;
        @StringAnnotation
        public static final int exo_track_role_supplementary = 4302;
        @StringAnnotation
        public static final int exo_track_selection_auto = 4303;
        @StringAnnotation
        public static final int exo_track_selection_none = 4304;
        @StringAnnotation
        public static final int exo_track_selection_title_audio = 4305;
        @StringAnnotation
        public static final int exo_track_selection_title_text = 4306;
        @StringAnnotation
        public static final int exo_track_selection_title_video = 4307;
        @StringAnnotation
        public static final int exo_track_stereo = 4308;
        @StringAnnotation
        public static final int exo_track_surround = 4309;
        /**
         * A name that extends another name sorts directly after it. exo_track_surround has 4309,
         * exo_track_surround_5_point_1 has 4310, and exo_track_surround_7_point_1 has 4311.
         */
        @StringAnnotation
        public static final int exo_track_surround_5_point_1 = 4310;
        @StringAnnotation
        public static final int exo_track_surround_7_point_1 = 4311;
        @StringAnnotation
        public static final int exo_track_unknown = 4312;
        /**
         * exposed_dropdown_menu_content_description follows every exo_ name: "exo_" is compared
         * with "expo", and '_' precedes 'p'.
         */
        @StringAnnotation
        public static final int exposed_dropdown_menu_content_description = 4313;
        @StringAnnotation
        public static final int fab_transformation_scrim_behavior = 4314;
        @StringAnnotation
        public static final int fab_transformation_sheet_behavior = 4315;
        @StringAnnotation
        public static final int feedback_hint = 4316;
        @StringAnnotation
        public static final int fileSizeSuffix = 4317;
        @StringAnnotation
        public static final int gigabyteShort = 4318;
        @StringAnnotation
        public static final int good_learner_share = 4319;
        @StringAnnotation
        public static final int google_play_uninstall_tips = 4320;
        @StringAnnotation
        public static final int gravity_center = 4321;
        @StringAnnotation
        public static final int gravity_left = 4322;
        @StringAnnotation
        public static final int gravity_right = 4323;
        @StringAnnotation
        public static final int h5_name = 4324;
        @StringAnnotation
        public static final int h5_play_file_tips = 4325;
        @StringAnnotation
        public static final int hide_bottom_view_on_scroll_behavior = 4326;
        @StringAnnotation
        public static final int hms_abort = 4327;
        @StringAnnotation
        public static final int hms_abort_message = 4328;
        @StringAnnotation
        public static final int hms_apk_not_installed_hints = 4329;
        @StringAnnotation
        public static final int hms_bindfaildlg_message = 4330;
        @StringAnnotation
        public static final int hms_bindfaildlg_title = 4331;
        @StringAnnotation
        public static final int hms_cancel = 4332;
        @StringAnnotation
        public static final int hms_check_failure = 4333;
        @StringAnnotation
        public static final int hms_check_no_update = 4334;
        @StringAnnotation
        public static final int hms_checking = 4335;
        @StringAnnotation
        public static final int hms_confirm = 4336;
        @StringAnnotation
        public static final int hms_download_failure = 4337;
        @StringAnnotation
        public static final int hms_download_no_space = 4338;
        @StringAnnotation
        public static final int hms_download_retry = 4339;
        @StringAnnotation
        public static final int hms_downloading = 4340;
        @StringAnnotation
        public static final int hms_downloading_loading = 4341;
        @StringAnnotation
        public static final int hms_downloading_new = 4342;
        @StringAnnotation
        public static final int hms_gamebox_name = 4343;
        @StringAnnotation
        public static final int hms_install = 4344;
        @StringAnnotation
        public static final int hms_install_message = 4345;
        @StringAnnotation
        public static final int hms_is_spoof = 4346;
        @StringAnnotation
        public static final int hms_push_channel = 4347;
        @StringAnnotation
        public static final int hms_push_google = 4348;
        @StringAnnotation
        public static final int hms_push_vmall = 4349;
        @StringAnnotation
        public static final int hms_retry = 4350;
        @StringAnnotation
        public static final int hms_spoof_hints = 4351;
        @StringAnnotation
        public static final int hms_update = 4352;
        @StringAnnotation
        public static final int hms_update_continue = 4353;
        @StringAnnotation
        public static final int hms_update_message = 4354;
        @StringAnnotation
        public static final int hms_update_message_new = 4355;
        @StringAnnotation
        public static final int hms_update_nettype = 4356;
        @StringAnnotation
        public static final int hms_update_title = 4357;
        @StringAnnotation
        public static final int icon_content_description = 4358;
        @StringAnnotation
        public static final int ijkplayer_dummy = 4359;
        @StringAnnotation
        public static final int input_mobile_phone = 4360;
        @StringAnnotation
        public static final int item_view_role_description = 4361;
        @StringAnnotation
        public static final int kilobyteShort = 4362;
        /**
         * load_end (4363) and load_failed (4364) come before loading (4365) because the underscore
         * after "load" sorts ahead of 'i'.
         */
        @StringAnnotation
        public static final int load_end = 4363;
        @StringAnnotation
        public static final int load_failed = 4364;
        @StringAnnotation
        public static final int loading = 4365;
        @StringAnnotation
        public static final int loading_view_all_lessons_done = 4366;
        @StringAnnotation
        public static final int loading_view_click_loading_more = 4367;
        @StringAnnotation
        public static final int loading_view_free_user_limit = 4368;
        @StringAnnotation
        public static final int loading_view_loading = 4369;
        @StringAnnotation
        public static final int loading_view_net_error = 4370;
        @StringAnnotation
        public static final int loading_view_no_more = 4371;
        @StringAnnotation
        public static final int loading_view_scroll_loading_more = 4372;
        @StringAnnotation
        public static final int login_right_country_code = 4373;
        @StringAnnotation
        public static final int magic_task_tip_double_tea = 4374;
        @StringAnnotation
        public static final int magic_task_tip_normal = 4375;
        @StringAnnotation
        public static final int material_clock_display_divider = 4376;
        @StringAnnotation
        public static final int material_clock_toggle_content_description = 4377;
        @StringAnnotation
        public static final int material_hour_selection = 4378;
        @StringAnnotation
        public static final int material_hour_suffix = 4379;
        @StringAnnotation
        public static final int material_minute_selection = 4380;
        @StringAnnotation
        public static final int material_minute_suffix = 4381;
        @StringAnnotation
        public static final int material_motion_easing_accelerated = 4382;
        @StringAnnotation
        public static final int material_motion_easing_decelerated = 4383;
        @StringAnnotation
        public static final int material_motion_easing_emphasized = 4384;
        @StringAnnotation
        public static final int material_motion_easing_linear = 4385;
        @StringAnnotation
        public static final int material_motion_easing_standard = 4386;
        @StringAnnotation
        public static final int material_slider_range_end = 4387;
        @StringAnnotation
        public static final int material_slider_range_start = 4388;
        @StringAnnotation
        public static final int material_timepicker_am = 4389;
        @StringAnnotation
        public static final int material_timepicker_clock_mode_description = 4390;
        @StringAnnotation
        public static final int material_timepicker_hour = 4391;
        @StringAnnotation
        public static final int material_timepicker_minute = 4392;
        @StringAnnotation
        public static final int material_timepicker_pm = 4393;
        @StringAnnotation
        public static final int material_timepicker_select_time = 4394;
        @StringAnnotation
        public static final int material_timepicker_text_input_mode_description = 4395;
        @StringAnnotation
        public static final int megabyteShort = 4396;
        @StringAnnotation
        public static final int mic_permission_tips = 4397;
        @StringAnnotation
        public static final int monitor_app_name = 4398;
        @StringAnnotation
        public static final int msg_tip_unknown = 4399;
        @StringAnnotation
        public static final int mtrl_badge_numberless_content_description = 4400;
        @StringAnnotation
        public static final int mtrl_chip_close_icon_content_description = 4401;
        @StringAnnotation
        public static final int mtrl_exceed_max_badge_number_content_description = 4402;
        @StringAnnotation
        public static final int mtrl_exceed_max_badge_number_suffix = 4403;
        @StringAnnotation
        public static final int mtrl_picker_a11y_next_month = 4404;
        @StringAnnotation
        public static final int mtrl_picker_a11y_prev_month = 4405;
        @StringAnnotation
        public static final int mtrl_picker_announce_current_selection = 4406;
        @StringAnnotation
        public static final int mtrl_picker_cancel = 4407;
        @StringAnnotation
        public static final int mtrl_picker_confirm = 4408;
        @StringAnnotation
        public static final int mtrl_picker_date_header_selected = 4409;
        @StringAnnotation
        public static final int mtrl_picker_date_header_title = 4410;
        @StringAnnotation
        public static final int mtrl_picker_date_header_unselected = 4411;
        @StringAnnotation
        public static final int mtrl_picker_day_of_week_column_header = 4412;
        @StringAnnotation
        public static final int mtrl_picker_invalid_format = 4413;
        @StringAnnotation
        public static final int mtrl_picker_invalid_format_example = 4414;
        @StringAnnotation
        public static final int mtrl_picker_invalid_format_use = 4415;
        @StringAnnotation
        public static final int mtrl_picker_invalid_range = 4416;
        @StringAnnotation
        public static final int mtrl_picker_navigate_to_year_description = 4417;
        @StringAnnotation
        public static final int mtrl_picker_out_of_range = 4418;
        @StringAnnotation
        public static final int mtrl_picker_range_header_only_end_selected = 4419;
        @StringAnnotation
        public static final int mtrl_picker_range_header_only_start_selected = 4420;
        @StringAnnotation
        public static final int mtrl_picker_range_header_selected = 4421;
        @StringAnnotation
        public static final int mtrl_picker_range_header_title = 4422;
        @StringAnnotation
        public static final int mtrl_picker_range_header_unselected = 4423;
        @StringAnnotation
        public static final int mtrl_picker_save = 4424;
        @StringAnnotation
        public static final int mtrl_picker_text_input_date_hint = 4425;
        @StringAnnotation
        public static final int mtrl_picker_text_input_date_range_end_hint = 4426;
        @StringAnnotation
        public static final int mtrl_picker_text_input_date_range_start_hint = 4427;
        @StringAnnotation
        public static final int mtrl_picker_text_input_day_abbr = 4428;
        @StringAnnotation
        public static final int mtrl_picker_text_input_month_abbr = 4429;
        @StringAnnotation
        public static final int mtrl_picker_text_input_year_abbr = 4430;
        @StringAnnotation
        public static final int mtrl_picker_toggle_to_calendar_input_mode = 4431;
        @StringAnnotation
        public static final int mtrl_picker_toggle_to_day_selection = 4432;
        @StringAnnotation
        public static final int mtrl_picker_toggle_to_text_input_mode = 4433;
        @StringAnnotation
        public static final int mtrl_picker_toggle_to_year_selection = 4434;
        @StringAnnotation
        public static final int noti_popup_open_subtitle = 4435;
        @StringAnnotation
        public static final int noti_setting_close_tip = 4436;
        @StringAnnotation
        public static final int noti_setting_hint_mode = 4437;
        @StringAnnotation
        public static final int noti_setting_hint_type = 4438;
        @StringAnnotation
        public static final int noti_setting_not_open_btn = 4439;
        @StringAnnotation
        public static final int noti_setting_not_open_dialogue_content = 4440;
        @StringAnnotation
        public static final int noti_setting_ring = 4441;
        @StringAnnotation
        public static final int noti_setting_shake = 4442;
        @StringAnnotation
        public static final int noti_setting_to_open_btn = 4443;

        @StringAnnotation
        public static final int oral_king_share = 4444;
        @StringAnnotation
        public static final int password_toggle_content_description = 4445;
        @StringAnnotation
        public static final int path_password_eye = 4446;
        @StringAnnotation
        public static final int path_password_eye_mask_strike_through = 4447;
        @StringAnnotation
        public static final int path_password_eye_mask_visible = 4448;
        @StringAnnotation
        public static final int path_password_strike_through = 4449;
        @StringAnnotation
        public static final int permission_calendar_open_tips = 4450;

        @StringAnnotation
        public static final int permission_dialog_content = 4451;
        @StringAnnotation
        public static final int permission_mic_camera = 4452;
        @StringAnnotation
        public static final int permission_mic_camera_bluetooth = 4453;
        @StringAnnotation
        public static final int permission_request_bluetooth = 4454;
        @StringAnnotation
        public static final int permission_request_camera = 4455;
        @StringAnnotation
        public static final int permission_request_location = 4456;
        @StringAnnotation
        public static final int permission_request_mic = 4457;
        @StringAnnotation
        public static final int permission_request_photo = 4458;
        @StringAnnotation
        public static final int permission_tips_common_head = 4459;
        @StringAnnotation
        public static final int permission_tips_common_tail = 4460;
        @StringAnnotation
        public static final int permission_tips_notification = 4461;
        @StringAnnotation
        public static final int petabyteShort = 4462;

        @StringAnnotation
        public static final int plan_tips = 4463;
        @StringAnnotation
        public static final int please_install_qq = 4464;
        @StringAnnotation
        public static final int please_install_wechat = 4465;
        @StringAnnotation
        public static final int push_cat_body = 4466;
        @StringAnnotation
        public static final int push_cat_head = 4467;
        @StringAnnotation
        public static final int rank_title = 4468;
        @StringAnnotation
        public static final int record_number = 4469;
        @StringAnnotation
        public static final int recording_permission_hint_msg = 4470;
        @StringAnnotation
        public static final int remark_title = 4471;
        @StringAnnotation
        public static final int request_permission_content = 4472;
        @StringAnnotation
        public static final int request_permission_hint_text = 4473;
        @StringAnnotation
        public static final int sdcard_and_storage_permission_hint_msg = 4474;
        @StringAnnotation
        public static final int sdcard_permission_file_desc = 4475;
        @StringAnnotation
        public static final int sdcard_permission_hint_msg = 4476;
        @StringAnnotation
        public static final int sdcard_permission_pic_desc = 4477;
        @StringAnnotation
        public static final int sdcard_permission_tips = 4478;
        @StringAnnotation
        public static final int sdcard_permission_title = 4479;
        @StringAnnotation
        public static final int search_menu_title = 4480;
        @StringAnnotation
        public static final int setting_mic_permission_dialog_content = 4481;
        @StringAnnotation
        public static final int setting_permission_dialog_content = 4482;
        @StringAnnotation
        public static final int share_cancel = 4483;
        @StringAnnotation
        public static final int share_class = 4484;
        @StringAnnotation
        public static final int share_copy = 4485;
        @StringAnnotation
        public static final int share_def_content = 4486;
        @StringAnnotation
        public static final int share_dialog_title = 4487;
        /**
         * Uppercase letters sort before lowercase ones, so share_qZone (4488) comes before
         * share_qq (4489). Written with a lowercase 'z', it would sort after share_qq instead,
         * because 'z' follows 'q'.
         */
        @StringAnnotation
        public static final int share_qZone = 4488;
        @StringAnnotation
        public static final int share_qq = 4489;
        @StringAnnotation
        public static final int share_timeline = 4490;
        @StringAnnotation
        public static final int share_title = 4491;
        /**
         * The run ends here at 4492. 4492 − 4166 + 1 gives 327 fields, and no value is repeated or
         * skipped between the two ends.
         */
        @StringAnnotation
        public static final int share_wechat = 4492;
    }


}
