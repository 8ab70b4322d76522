package com.gardenor.community;
import annotation.DrawableResource;
import annotation.IdResource;

/**
 * Holds only int constants, grouped by resource kind in nested classes, with no state or
 * behaviour. Each field is public static final with a literal initializer, which makes it a
 * compile-time constant. Java copies that number into every class that refers to it. After a value
 * changes, recompile every user, or it keeps the old number.
 */
public final class R2 {
	
    /**
     * View id constants. The values run from 3703 to 3857 with no gaps, rising by one per entry in
     * listing order, so there are 3857 - 3703 + 1 = 155 entries. This range does not overlap the
     * drawable range below, so within this file a given number belongs to only one nested class.
     */
    public static final class id {
		/**
		 * Every entry here carries the id annotation and every drawable entry carries the drawable
		 * one. An entry moved between the nested classes needs its annotation swapped as well, or
		 * the pairing breaks.
		 */
		@IdResource
		public static final int third_app_dl_progress_text = 3703;
		@IdResource
		public static final int third_app_dl_progressbar = 3704;
		@IdResource
		public static final int third_app_warn_text = 3705;
		/**
		 * Values must stay distinct within a class. Being constant expressions, they can serve as
		 * switch case labels or annotation element values, and two equal values used as labels in
		 * one switch fail to compile.
		 */
		@IdResource
		public static final int time = 3706;
		@IdResource
		public static final int title = 3707;
		@IdResource
		public static final int titleDivider = 3708;
		@IdResource
		public static final int titleDividerNoCustom = 3709;
		@IdResource
		public static final int title_template = 3710;
		@IdResource
		public static final int title_tv = 3711;
		@IdResource
		public static final int toolbar = 3712;
		@IdResource
		public static final int toolbar_title = 3713;
		@IdResource
		public static final int top = 3714;
		@IdResource
		public static final int topPanel = 3715;
		@IdResource
		public static final int tot_time = 3716;
		@IdResource
		public static final int touch_outside = 3717;
		@IdResource
		public static final int transition_current_scene = 3718;
		@IdResource
		public static final int transition_layout_save = 3719;
		@IdResource
		public static final int transition_position = 3720;
		@IdResource
		public static final int transition_scene_layoutid_cache = 3721;
		@IdResource
		public static final int transition_transform = 3722;
		@IdResource
		public static final int translucent_view = 3723;
		@IdResource
		public static final int triangle = 3724;
		@IdResource
		public static final int tv_acguide_back = 3725;
		@IdResource
		public static final int tv_baddevice_tips = 3726;
		@IdResource
		public static final int tv_call_pdf_back = 3727;
		@IdResource
		public static final int tv_call_pdfname = 3728;
		@IdResource
		public static final int tv_camera_status = 3729;
		@IdResource
		public static final int tv_close_wv = 3730;
		@IdResource
		public static final int tv_content = 3731;
		@IdResource
		public static final int tv_content_how = 3732;
		@IdResource
		public static final int tv_content_meaning = 3733;
		@IdResource
		public static final int tv_content_purpose = 3734;
		@IdResource
		public static final int tv_content_support = 3735;
		@IdResource
		public static final int tv_course_name = 3736;
		@IdResource
		public static final int tv_course_time = 3737;
		@IdResource
		public static final int tv_detail = 3738;
		@IdResource
		public static final int tv_dialog_msg = 3739;
		@IdResource
		public static final int tv_dialog_title = 3740;
		@IdResource
		public static final int tv_downacpdf_Pop = 3741;
		@IdResource
		public static final int tv_group_name = 3742;
		@IdResource
		public static final int tv_group_star = 3743;
		@IdResource
		public static final int tv_hint = 3744;
		@IdResource
		public static final int tv_hongbao_no = 3745;
		@IdResource
		public static final int tv_hongbao_ok = 3746;
		@IdResource
		public static final int tv_left = 3747;
		@IdResource
		public static final int tv_level_teacher = 3748;
		@IdResource
		public static final int tv_loading_msg = 3749;
		@IdResource
		public static final int tv_loading_txt = 3750;
		@IdResource
		public static final int tv_loding = 3751;
		@IdResource
		public static final int tv_mic_status = 3752;
		@IdResource
		public static final int tv_msg_content = 3753;
		@IdResource
		public static final int tv_msg_tea_flag = 3754;
		@IdResource
		public static final int tv_msg_title = 3755;
		@IdResource
		public static final int tv_network_status = 3756;
		@IdResource
		public static final int tv_new_activity = 3757;
		@IdResource
		public static final int tv_no = 3758;
		@IdResource
		public static final int tv_no_remind = 3759;
		@IdResource
		public static final int tv_noti_tips = 3760;
		@IdResource
		public static final int tv_now_call_back = 3761;
		@IdResource
		public static final int tv_ok = 3762;
		@IdResource
		public static final int tv_pageNumber = 3763;
		@IdResource
		public static final int tv_post_back = 3764;
		@IdResource
		public static final int tv_prompt = 3765;
		@IdResource
		public static final int tv_right = 3766;
		@IdResource
		public static final int tv_sender = 3767;
		@IdResource
		public static final int tv_status = 3768;
		@IdResource
		public static final int tv_subtitle = 3769;
		@IdResource
		public static final int tv_success_text = 3770;
		@IdResource
		public static final int tv_tab_title = 3771;
		@IdResource
		public static final int tv_text = 3772;
		@IdResource
		public static final int tv_time = 3773;
		@IdResource
		public static final int tv_tip = 3774;
		@IdResource
		public static final int tv_tip_text = 3775;
		@IdResource
		public static final int tv_tips = 3776;
		@IdResource
		public static final int tv_title = 3777;
		@IdResource
		public static final int tv_title_how = 3778;
		@IdResource
		public static final int tv_title_meaning = 3779;
		@IdResource
		public static final int tv_title_purpose = 3780;
		@IdResource
		public static final int tv_title_support = 3781;
		@IdResource
		public static final int tv_toast = 3782;
		@IdResource
		public static final int tv_upload_action_tip = 3783;
		@IdResource
		public static final int tv_upload_result_tip = 3784;
		@IdResource
		public static final int tv_video_title = 3785;
		@IdResource
		public static final int tv_voice_title = 3786;
		@IdResource
		public static final int tv_will_call_back = 3787;
		@IdResource
		public static final int tv_yes = 3788;
		@IdResource
		public static final int tv_yiyue_cancelCourse = 3789;
		@IdResource
		public static final int tv_yiyue_changeLesType = 3790;
		@IdResource
		public static final int txt = 3791;
		@IdResource
		public static final int ucrop = 3792;
		@IdResource
		public static final int ucrop_frame = 3793;
		@IdResource
		public static final int ucrop_photobox = 3794;
		@IdResource
		public static final int umeng_back = 3795;
		@IdResource
		public static final int umeng_del = 3796;
		@IdResource
		public static final int umeng_image_edge = 3797;
		@IdResource
		public static final int umeng_share_btn = 3798;
		@IdResource
		public static final int umeng_share_icon = 3799;
		@IdResource
		public static final int umeng_socialize_follow = 3800;
		@IdResource
		public static final int umeng_socialize_follow_check = 3801;
		@IdResource
		public static final int umeng_socialize_share_bottom_area = 3802;
		@IdResource
		public static final int umeng_socialize_share_edittext = 3803;
		@IdResource
		public static final int umeng_socialize_share_titlebar = 3804;
		@IdResource
		public static final int umeng_socialize_share_word_num = 3805;
		@IdResource
		public static final int umeng_socialize_titlebar = 3806;
		@IdResource
		public static final int umeng_title = 3807;
		@IdResource
		public static final int umeng_web_title = 3808;
		@IdResource
		public static final int unchecked = 3809;
		@IdResource
		public static final int uniform = 3810;
		@IdResource
		public static final int unlabeled = 3811;
		@IdResource
		public static final int up = 3812;
		@IdResource
		public static final int useLogo = 3813;
		@IdResource
		public static final int v_audio_play = 3814;
		@IdResource
		public static final int v_bg = 3815;
		@IdResource
		public static final int v_call_back = 3816;
		@IdResource
		public static final int v_upload_result = 3817;
		@IdResource
		public static final int version_layout = 3818;
		@IdResource
		public static final int version_textview = 3819;
		@IdResource
		public static final int vertical = 3820;
		@IdResource
		public static final int video_decoder_gl_surface_view = 3821;
		@IdResource
		public static final int video_full = 3822;
		@IdResource
		public static final int view_center = 3823;
		@IdResource
		public static final int view_dialog_line = 3824;
		@IdResource
		public static final int view_expandable_contentLayout = 3825;
		@IdResource
		public static final int view_expandable_headerlayout = 3826;
		@IdResource
		public static final int view_offset_helper = 3827;
		@IdResource
		public static final int view_overlay = 3828;
		@IdResource
		public static final int view_star = 3829;
		@IdResource
		public static final int view_tree_lifecycle_owner = 3830;
		@IdResource
		public static final int view_tree_saved_state_registry_owner = 3831;
		@IdResource
		public static final int view_tree_view_model_store_owner = 3832;
		@IdResource
		public static final int view_youth_msg_line = 3833;
		@IdResource
		public static final int visible = 3834;
		@IdResource
		public static final int visible_removing_fragment_view_tag = 3835;
		@IdResource
		public static final int vp_message_new = 3836;
		@IdResource
		public static final int vs_upload_success = 3837;
		@IdResource
		public static final int weak = 3838;
		@IdResource
		public static final int webView = 3839;
		@IdResource
		public static final int web_ac_guide = 3840;
		@IdResource
		public static final int web_container = 3841;
		@IdResource
		public static final int web_view_container = 3842;
		@IdResource
		public static final int when_playing = 3843;
		@IdResource
		public static final int withText = 3844;
		@IdResource
		public static final int withinBounds = 3845;
		@IdResource
		public static final int worm = 3846;
		@IdResource
		public static final int wrap = 3847;
		@IdResource
		public static final int wrap_content = 3848;
		@IdResource
		public static final int wrapper_controls = 3849;
		@IdResource
		public static final int wrapper_reset_rotate = 3850;
		@IdResource
		public static final int wrapper_rotate_by_angle = 3851;
		@IdResource
		public static final int wrapper_states = 3852;
		@IdResource
		public static final int wv_content = 3853;
		@IdResource
		public static final int youth_ratingbar_stub = 3854;
		@IdResource
		public static final int yy_tea_video = 3855;
		@IdResource
		public static final int zero_corner_chip = 3856;
		/**
		 * Highest id value. The next free number is 3858, which lies above the drawable range, so
		 * entries appended after this one cannot collide with drawable values.
		 */
		@IdResource
		public static final int zoom = 3857;
	}

    /**
     * Drawable constants, running from 2279 to 2460 with no gaps, so there are 2460 - 2279 + 1 =
     * 182 entries. They sit below the id range, which leaves 2461 through 3702 free, that is 3702
     * - 2461 + 1 = 1242 numbers. Appending more drawables than that would reach 3703, the first id
     * value.
     */
    public static final class drawable {
		@DrawableResource
		public static final int abc_ab_share_pack_mtrl_alpha = 2279;
		@DrawableResource
		public static final int abc_action_bar_item_background_material = 2280;
		@DrawableResource
		public static final int abc_btn_borderless_material = 2281;
		@DrawableResource
		public static final int abc_btn_check_material = 2282;
		@DrawableResource
		public static final int abc_btn_check_material_anim = 2283;
		@DrawableResource
		public static final int abc_btn_check_to_on_mtrl_000 = 2284;
		@DrawableResource
		public static final int abc_btn_check_to_on_mtrl_015 = 2285;
		@DrawableResource
		public static final int abc_btn_colored_material = 2286;
		@DrawableResource
		public static final int abc_btn_default_mtrl_shape = 2287;
		@DrawableResource
		public static final int abc_btn_radio_material = 2288;
		@DrawableResource
		public static final int abc_btn_radio_material_anim = 2289;
		@DrawableResource
		public static final int abc_btn_radio_to_on_mtrl_000 = 2290;
		@DrawableResource
		public static final int abc_btn_radio_to_on_mtrl_015 = 2291;
		@DrawableResource
		public static final int abc_btn_rating_star_off_mtrl_alpha = 2292;
		@DrawableResource
		public static final int abc_btn_rating_star_on_mtrl_alpha = 2293;
		@DrawableResource
		public static final int abc_btn_switch_to_on_mtrl_00001 = 2294;
		@DrawableResource
		public static final int abc_btn_switch_to_on_mtrl_00012 = 2295;
		@DrawableResource
		public static final int abc_cab_background_internal_bg = 2296;
		@DrawableResource
		public static final int abc_cab_background_top_material = 2297;
		@DrawableResource
		public static final int abc_cab_background_top_mtrl_alpha = 2298;
		@DrawableResource
		public static final int abc_control_background_material = 2299;
		@DrawableResource
		public static final int abc_dialog_material_background = 2300;
		@DrawableResource
		public static final int abc_dialog_material_background_dark = 2301;
		@DrawableResource
		public static final int abc_dialog_material_background_light = 2302;
		@DrawableResource
		public static final int abc_edit_text_material = 2303;
		@DrawableResource
		public static final int abc_ic_ab_back_material = 2304;
		@DrawableResource
		public static final int abc_ic_ab_back_mtrl_am_alpha = 2305;
		@DrawableResource
		public static final int abc_ic_arrow_drop_right_black_24dp = 2306;
		@DrawableResource
		public static final int abc_ic_clear_material = 2307;
		@DrawableResource
		public static final int abc_ic_clear_mtrl_alpha = 2308;
		@DrawableResource
		public static final int abc_ic_commit_search_api_mtrl_alpha = 2309;
		@DrawableResource
		public static final int abc_ic_go_search_api_material = 2310;
		@DrawableResource
		public static final int abc_ic_go_search_api_mtrl_alpha = 2311;
		@DrawableResource
		public static final int abc_ic_menu_copy_mtrl_am_alpha = 2312;
		@DrawableResource
		public static final int abc_ic_menu_cut_mtrl_alpha = 2313;
		@DrawableResource
		public static final int abc_ic_menu_moreoverflow_mtrl_alpha = 2314;
		@DrawableResource
		public static final int abc_ic_menu_overflow_material = 2315;
		@DrawableResource
		public static final int abc_ic_menu_paste_mtrl_am_alpha = 2316;
		@DrawableResource
		public static final int abc_ic_menu_selectall_mtrl_alpha = 2317;
		@DrawableResource
		public static final int abc_ic_menu_share_mtrl_alpha = 2318;
		@DrawableResource
		public static final int abc_ic_search_api_material = 2319;
		@DrawableResource
		public static final int abc_ic_search_api_mtrl_alpha = 2320;
		@DrawableResource
		public static final int abc_ic_star_black_16dp = 2321;
		@DrawableResource
		public static final int abc_ic_star_black_36dp = 2322;
		@DrawableResource
		public static final int abc_ic_star_black_48dp = 2323;
		@DrawableResource
		public static final int abc_ic_star_half_black_16dp = 2324;
		@DrawableResource
		public static final int abc_ic_star_half_black_36dp = 2325;
		@DrawableResource
		public static final int abc_ic_star_half_black_48dp = 2326;
		@DrawableResource
		public static final int abc_ic_voice_search_api_material = 2327;
		@DrawableResource
		public static final int abc_ic_voice_search_api_mtrl_alpha = 2328;
		@DrawableResource
		public static final int abc_item_background_holo_dark = 2329;
		@DrawableResource
		public static final int abc_item_background_holo_light = 2330;
		@DrawableResource
		public static final int abc_list_divider_material = 2331;
		@DrawableResource
		public static final int abc_list_divider_mtrl_alpha = 2332;
		@DrawableResource
		public static final int abc_list_focused_holo = 2333;
		@DrawableResource
		public static final int abc_list_longpressed_holo = 2334;
		@DrawableResource
		public static final int abc_list_pressed_holo_dark = 2335;
		@DrawableResource
		public static final int abc_list_pressed_holo_light = 2336;
		@DrawableResource
		public static final int abc_list_selector_background_transition_holo_dark = 2337;
		@DrawableResource
		public static final int abc_list_selector_background_transition_holo_light = 2338;
		@DrawableResource
		public static final int abc_list_selector_disabled_holo_dark = 2339;
		@DrawableResource
		public static final int abc_list_selector_disabled_holo_light = 2340;
		@DrawableResource
		public static final int abc_list_selector_holo_dark = 2341;
		@DrawableResource
		public static final int abc_list_selector_holo_light = 2342;
		@DrawableResource
		public static final int abc_menu_hardkey_panel_mtrl_mult = 2343;
		@DrawableResource
		public static final int abc_popup_background_mtrl_mult = 2344;
		@DrawableResource
		public static final int abc_ratingbar_full_material = 2345;
		@DrawableResource
		public static final int abc_ratingbar_indicator_material = 2346;
		@DrawableResource
		public static final int abc_ratingbar_material = 2347;
		@DrawableResource
		public static final int abc_ratingbar_small_material = 2348;
		@DrawableResource
		public static final int abc_scrubber_control_off_mtrl_alpha = 2349;
		@DrawableResource
		public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2350;
		@DrawableResource
		public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2351;
		@DrawableResource
		public static final int abc_scrubber_primary_mtrl_alpha = 2352;
		@DrawableResource
		public static final int abc_scrubber_track_mtrl_alpha = 2353;
		@DrawableResource
		public static final int abc_seekbar_thumb_material = 2354;
		@DrawableResource
		public static final int abc_seekbar_tick_mark_material = 2355;
		@DrawableResource
		public static final int abc_seekbar_track_material = 2356;
		@DrawableResource
		public static final int abc_spinner_mtrl_am_alpha = 2357;
		@DrawableResource
		public static final int abc_spinner_textfield_background_material = 2358;
		@DrawableResource
		public static final int abc_star_black_48dp = 2359;
		@DrawableResource
		public static final int abc_star_half_black_48dp = 2360;
		@DrawableResource
		public static final int abc_switch_thumb_material = 2361;
		@DrawableResource
		public static final int abc_switch_track_mtrl_alpha = 2362;
		@DrawableResource
		public static final int abc_tab_indicator_material = 2363;
		@DrawableResource
		public static final int abc_tab_indicator_mtrl_alpha = 2364;
		@DrawableResource
		public static final int abc_text_cursor_material = 2365;
		@DrawableResource
		public static final int abc_text_cursor_mtrl_alpha = 2366;
		@DrawableResource
		public static final int abc_text_select_handle_left_mtrl = 2367;
		@DrawableResource
		public static final int abc_text_select_handle_left_mtrl_dark = 2368;
		@DrawableResource
		public static final int abc_text_select_handle_left_mtrl_light = 2369;
		@DrawableResource
		public static final int abc_text_select_handle_middle_mtrl = 2370;
		@DrawableResource
		public static final int abc_text_select_handle_middle_mtrl_dark = 2371;
		@DrawableResource
		public static final int abc_text_select_handle_middle_mtrl_light = 2372;
		@DrawableResource
		public static final int abc_text_select_handle_right_mtrl = 2373;
		@DrawableResource
		public static final int abc_text_select_handle_right_mtrl_dark = 2374;
		@DrawableResource
		public static final int abc_text_select_handle_right_mtrl_light = 2375;
		@DrawableResource
		public static final int abc_textfield_activated_mtrl_alpha = 2376;
		@DrawableResource
		public static final int abc_textfield_default_mtrl_alpha = 2377;
		@DrawableResource
		public static final int abc_textfield_search_activated_mtrl_alpha = 2378;
		@DrawableResource
		public static final int abc_textfield_search_default_mtrl_alpha = 2379;
		@DrawableResource
		public static final int abc_textfield_search_material = 2380;
		@DrawableResource
		public static final int abc_vector_test = 2381;
		@DrawableResource
		public static final int ac_btn_white_corner = 2382;
		@DrawableResource
		public static final int acp_close = 2383;
		@DrawableResource
		public static final int acp_pause = 2384;
		@DrawableResource
		public static final int acp_play = 2385;
		@DrawableResource
		public static final int ai_entrance_show = 2386;
		@DrawableResource
		public static final int all_btn_selector = 2387;
		@DrawableResource
		public static final int allbtn_rectangle_disable = 2388;
		@DrawableResource
		public static final int allbtn_rectangle_yellow = 2389;
		@DrawableResource
		public static final int allbtn_rectangle_yellow_deep = 2390;
		@DrawableResource
		public static final int anim_youthclass_voice = 2391;
		@DrawableResource
		public static final int answer_right = 2392;
		@DrawableResource
		public static final int arrow_down = 2393;
		@DrawableResource
		public static final int arrow_right = 2394;
		@DrawableResource
		public static final int audio_download_circle = 2395;
		@DrawableResource
		public static final int audio_recorded_edit_bg = 2396;
		@DrawableResource
		public static final int audio_recorded_send_bg2 = 2397;
		@DrawableResource
		public static final int avd_hide_password = 2398;
		@DrawableResource
		public static final int avd_show_password = 2399;
		@DrawableResource
		public static final int baddevice_button_normal_rectangle = 2400;
		@DrawableResource
		public static final int baddevice_button_selected_rectangle = 2401;
		@DrawableResource
		public static final int baddevice_question_mask = 2402;
		@DrawableResource
		public static final int banner_default = 2403;
		@DrawableResource
		public static final int banner_right_arrow = 2404;
		@DrawableResource
		public static final int bg_account_edittext = 2405;
		@DrawableResource
		public static final int bg_bar = 2406;
		@DrawableResource
		public static final int bg_black_loading_dialog = 2407;
		@DrawableResource
		public static final int bg_btn_cancel = 2408;
		@DrawableResource
		public static final int bg_btn_download = 2409;
		@DrawableResource
		public static final int bg_btn_ffffe83c = 2410;
		@DrawableResource
		public static final int bg_btn_teacher_detail_appoint = 2411;
		@DrawableResource
		public static final int bg_callback_select = 2412;
		@DrawableResource
		public static final int bg_callback_unselect = 2413;
		@DrawableResource
		public static final int bg_cb_unselect = 2414;
		@DrawableResource
		public static final int bg_circle_greed = 2415;
		@DrawableResource
		public static final int bg_circle_greed2 = 2416;
		@DrawableResource
		public static final int bg_class_btn = 2417;
		@DrawableResource
		public static final int bg_class_type = 2418;
		@DrawableResource
		public static final int bg_class_type_26b7ff = 2419;
		@DrawableResource
		public static final int bg_class_type_979797 = 2420;
		@DrawableResource
		public static final int bg_class_type_name = 2421;
		@DrawableResource
		public static final int bg_corner_white = 2422;
		@DrawableResource
		public static final int bg_explain_header = 2423;
		@DrawableResource
		public static final int bg_filter_tea = 2424;
		@DrawableResource
		public static final int bg_interaction = 2425;
		@DrawableResource
		public static final int bg_junior_dialog_title = 2426;
		@DrawableResource
		public static final int bg_learn_more_header = 2427;
		@DrawableResource
		public static final int bg_openclass_status_yuyue = 2428;
		@DrawableResource
		public static final int bg_pagenum = 2429;
		@DrawableResource
		public static final int bg_pdf_slider = 2430;
		@DrawableResource
		public static final int bg_push_view_bottom_default = 2431;
		@DrawableResource
		public static final int bg_push_view_middle_default = 2432;
		@DrawableResource
		public static final int bg_push_view_top_default = 2433;
		@DrawableResource
		public static final int bg_rectangle_gray_999999 = 2434;
		@DrawableResource
		public static final int bg_rectangle_oval = 2435;
		@DrawableResource
		public static final int bg_rectangle_red_ff7171_5dp = 2436;
		@DrawableResource
		public static final int bg_rectangle_red_ff827a_10dp = 2437;
		@DrawableResource
		public static final int bg_rectangle_red_ff827a_5dp = 2438;
		@DrawableResource
		public static final int bg_rectangle_red_ffe8e8_5dp = 2439;
		@DrawableResource
		public static final int bg_rectangle_red_fff9eb = 2440;
		@DrawableResource
		public static final int bg_rectangle_stroke_gray_999999 = 2441;
		@DrawableResource
		public static final int bg_rectangle_stroke_gray_999999_05 = 2442;
		@DrawableResource
		public static final int bg_rectangle_tea = 2443;
		@DrawableResource
		public static final int bg_rectangle_white = 2444;
		@DrawableResource
		public static final int bg_rectangle_white2 = 2445;
		@DrawableResource
		public static final int bg_rectangle_white_10dp = 2446;
		@DrawableResource
		public static final int bg_rectangle_white_blr_10dp = 2447;
		@DrawableResource
		public static final int bg_rectangle_white_blr_16dp = 2448;
		@DrawableResource
		public static final int bg_rectangle_white_blr_shadow_16dp = 2449;
		@DrawableResource
		public static final int bg_rectangle_white_bottom_lr = 2450;
		@DrawableResource
		public static final int bg_rectangle_yellow_fde700 = 2451;
		@DrawableResource
		public static final int bg_rectangle_yellow_ffe83c = 2452;
		@DrawableResource
		public static final int bg_show_pdf = 2453;
		@DrawableResource
		public static final int bg_titlebar_title = 2454;
		@DrawableResource
		public static final int bg_titlebar_title_logo = 2455;
		@DrawableResource
		public static final int bg_white_with_topline = 2456;
		@DrawableResource
		public static final int book_calss_tag_bg = 2457;
		@DrawableResource
		public static final int book_calss_tag_bg_gray = 2458;
		@DrawableResource
		public static final int bottom_corner_btn = 2459;
		/**
		 * Highest drawable value. A new drawable appended after it takes 2461, keeping the
		 * sequence unbroken and the values distinct from every id above.
		 */
		@DrawableResource
		public static final int btn_bg_gray_1e_20_radius = 2460;
	}
}
