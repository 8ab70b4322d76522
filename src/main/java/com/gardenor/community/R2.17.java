package com.gardenor.community;

import annotation.AttrAnnotation;

/**
 * The class is final and holds nothing but a nested class of int constants, so it carries no state
 * and no behaviour of its own. Code reaches the values through the nested class, as
 * R2.drawable.<name>.
 */
public final class R2 {

    /**
     * Each field is a static final int set from a literal, so it is a compile-time constant. javac
     * copies the number into every class that reads it instead of reading this field at run time.
     * If a value here changes, any class compiled against the old value keeps the old number until
     * it is recompiled too. Because these are constant expressions, they can also be used as
     * switch case labels and as annotation arguments. A non-literal initialiser would break both
     * uses.
     */
    public static final class drawable {
        /**
         * Every field in this class carries this same annotation with no arguments. A new field
         * added here should follow the same pattern so it matches the rest of the class.
         */
        @AttrAnnotation
        public static final int btn_bg_yellow_20_radius=2461;
        @AttrAnnotation
        public static final int btn_call=2462;
        @AttrAnnotation
        public static final int btn_checkbox_checked_mtrl=2463;
        /**
         * A name that ends in _animation is still just an int constant here, typed the same as
         * every other field in this class. Nothing in this file tells an animated entry apart from
         * a still one except the name.
         */
        @AttrAnnotation
        public static final int btn_checkbox_checked_to_unchecked_mtrl_animation=2464;
        @AttrAnnotation
        public static final int btn_checkbox_unchecked_mtrl=2465;
        @AttrAnnotation
        public static final int btn_checkbox_unchecked_to_checked_mtrl_animation=2466;
        @AttrAnnotation
        public static final int btn_login_22_normal=2467;
        @AttrAnnotation
        public static final int btn_login_22_pressed=2468;
        @AttrAnnotation
        public static final int btn_login_22_unable=2469;
        @AttrAnnotation
        public static final int btn_login_50_normal=2470;
        @AttrAnnotation
        public static final int btn_login_50_pressed=2471;
        @AttrAnnotation
        public static final int btn_login_50_unable=2472;
        @AttrAnnotation
        public static final int btn_new_normal=2473;
        @AttrAnnotation
        public static final int btn_new_pressed=2474;
        @AttrAnnotation
        public static final int btn_new_unable=2475;
        @AttrAnnotation
        public static final int btn_radio_off_mtrl=2476;
        @AttrAnnotation
        public static final int btn_radio_off_to_on_mtrl_animation=2477;
        @AttrAnnotation
        public static final int btn_radio_on_mtrl=2478;
        @AttrAnnotation
        public static final int btn_radio_on_to_off_mtrl_animation=2479;
        @AttrAnnotation
        public static final int btn_rectangle_gray=2480;
        @AttrAnnotation
        public static final int btn_red_ff7171=2481;
        @AttrAnnotation
        public static final int btn_white_stroke=2482;
        @AttrAnnotation
        public static final int cb_bg_disable=2483;
        @AttrAnnotation
        public static final int cb_bg_selected=2484;
        @AttrAnnotation
        public static final int cb_bg_selector=2485;
        @AttrAnnotation
        public static final int cb_selected=2486;
        @AttrAnnotation
        public static final int cb_unselected=2487;
        @AttrAnnotation
        public static final int chat_teacher_name_bg2=2488;
        @AttrAnnotation
        public static final int check_box_close=2489;
        @AttrAnnotation
        public static final int check_box_normal=2490;
        @AttrAnnotation
        public static final int check_box_selted=2491;
        @AttrAnnotation
        public static final int check_class_mothod_selector=2492;
        @AttrAnnotation
        public static final int circle_apha_cover=2493;
        @AttrAnnotation
        public static final int circle_red=2494;
        @AttrAnnotation
        public static final int common_arrowdown2_default=2495;
        @AttrAnnotation
        public static final int common_close=2496;
        @AttrAnnotation
        public static final int common_pack_up_default=2497;
        @AttrAnnotation
        public static final int conversation_play_whole_start=2498;
        @AttrAnnotation
        public static final int conversation_play_whole_stop=2499;
        @AttrAnnotation
        public static final int corner_btn_un_clickable=2500;
        @AttrAnnotation
        public static final int corner_btn_un_selected=2501;
        @AttrAnnotation
        public static final int corner_btn_un_selected_gray=2502;
        @AttrAnnotation
        public static final int course1v1_img_load_fail=2503;
        @AttrAnnotation
        public static final int course_intro_default=2504;
        @AttrAnnotation
        public static final int course_review_thumb=2505;
        @AttrAnnotation
        public static final int design_bottom_navigation_item_background=2506;
        @AttrAnnotation
        public static final int design_fab_background=2507;
        @AttrAnnotation
        public static final int design_ic_visibility=2508;
        @AttrAnnotation
        public static final int design_ic_visibility_off=2509;
        @AttrAnnotation
        public static final int design_password_eye=2510;
        @AttrAnnotation
        public static final int design_snackbar_background=2511;
        @AttrAnnotation
        public static final int dialog_background=2512;
        @AttrAnnotation
        public static final int dialog_btn1_selector=2513;
        @AttrAnnotation
        public static final int dialog_btn2_selector=2514;
        @AttrAnnotation
        public static final int dialog_btntext_selector=2515;
        @AttrAnnotation
        public static final int dialog_close_black_icon=2516;
        @AttrAnnotation
        public static final int divider_activity_list=2517;
        @AttrAnnotation
        public static final int dlg_notifi_enable_top_img=2518;
        @AttrAnnotation
        public static final int double_btn_leftbtn_bg=2519;
        @AttrAnnotation
        public static final int down_pdf_progres=2520;
        @AttrAnnotation
        public static final int download_loading=2521;
        @AttrAnnotation
        public static final int empty_photo=2522;
        @AttrAnnotation
        public static final int et_upload_issue_bg=2523;
        /**
         * The exo_controls_ entries take 2524 through 2537, which is 14 values. The exo_icon_,
         * exo_notification_ and exo_styled_controls_ groups that follow each take their own
         * contiguous stretch. Within a prefix, the order is alphabetical by the rest of the name,
         * not grouped by meaning.
         */
        @AttrAnnotation
        public static final int exo_controls_fastforward=2524;
        @AttrAnnotation
        public static final int exo_controls_fullscreen_enter=2525;
        @AttrAnnotation
        public static final int exo_controls_fullscreen_exit=2526;
        @AttrAnnotation
        public static final int exo_controls_next=2527;
        @AttrAnnotation
        public static final int exo_controls_pause=2528;
        @AttrAnnotation
        public static final int exo_controls_play=2529;
        @AttrAnnotation
        public static final int exo_controls_previous=2530;
        @AttrAnnotation
        public static final int exo_controls_repeat_all=2531;
        @AttrAnnotation
        public static final int exo_controls_repeat_off=2532;
        @AttrAnnotation
        public static final int exo_controls_repeat_one=2533;
        @AttrAnnotation
        public static final int exo_controls_rewind=2534;
        @AttrAnnotation
        public static final int exo_controls_shuffle_off=2535;
        @AttrAnnotation
        public static final int exo_controls_shuffle_on=2536;
        @AttrAnnotation
        public static final int exo_controls_vr=2537;
        @AttrAnnotation
        public static final int exo_edit_mode_logo=2538;
        @AttrAnnotation
        public static final int exo_ic_audiotrack=2539;
        @AttrAnnotation
        public static final int exo_ic_check=2540;
        @AttrAnnotation
        public static final int exo_ic_chevron_left=2541;
        @AttrAnnotation
        public static final int exo_ic_chevron_right=2542;
        @AttrAnnotation
        public static final int exo_ic_default_album_image=2543;
        @AttrAnnotation
        public static final int exo_ic_forward=2544;
        @AttrAnnotation
        public static final int exo_ic_fullscreen_enter=2545;
        @AttrAnnotation
        public static final int exo_ic_fullscreen_exit=2546;
        @AttrAnnotation
        public static final int exo_ic_pause_circle_filled=2547;
        @AttrAnnotation
        public static final int exo_ic_play_circle_filled=2548;
        @AttrAnnotation
        public static final int exo_ic_rewind=2549;
        @AttrAnnotation
        public static final int exo_ic_settings=2550;
        @AttrAnnotation
        public static final int exo_ic_skip_next=2551;
        @AttrAnnotation
        public static final int exo_ic_skip_previous=2552;
        @AttrAnnotation
        public static final int exo_ic_speed=2553;
        @AttrAnnotation
        public static final int exo_ic_subtitle_off=2554;
        @AttrAnnotation
        public static final int exo_ic_subtitle_on=2555;
        @AttrAnnotation
        public static final int exo_icon_circular_play=2556;
        @AttrAnnotation
        public static final int exo_icon_fastforward=2557;
        @AttrAnnotation
        public static final int exo_icon_fullscreen_enter=2558;
        @AttrAnnotation
        public static final int exo_icon_fullscreen_exit=2559;
        @AttrAnnotation
        public static final int exo_icon_next=2560;
        @AttrAnnotation
        public static final int exo_icon_pause=2561;
        @AttrAnnotation
        public static final int exo_icon_play=2562;
        @AttrAnnotation
        public static final int exo_icon_previous=2563;
        @AttrAnnotation
        public static final int exo_icon_repeat_all=2564;
        @AttrAnnotation
        public static final int exo_icon_repeat_off=2565;
        @AttrAnnotation
        public static final int exo_icon_repeat_one=2566;
        @AttrAnnotation
        public static final int exo_icon_rewind=2567;
        @AttrAnnotation
        public static final int exo_icon_shuffle_off=2568;
        @AttrAnnotation
        public static final int exo_icon_shuffle_on=2569;
        @AttrAnnotation
        public static final int exo_icon_stop=2570;
        @AttrAnnotation
        public static final int exo_icon_vr=2571;
        @AttrAnnotation
        public static final int exo_notification_fastforward=2572;
        @AttrAnnotation
        public static final int exo_notification_next=2573;
        @AttrAnnotation
        public static final int exo_notification_pause=2574;
        @AttrAnnotation
        public static final int exo_notification_play=2575;
        @AttrAnnotation
        public static final int exo_notification_previous=2576;
        @AttrAnnotation
        public static final int exo_notification_rewind=2577;
        @AttrAnnotation
        public static final int exo_notification_small_icon=2578;
        @AttrAnnotation
        public static final int exo_notification_stop=2579;
        @AttrAnnotation
        public static final int exo_rounded_rectangle=2580;
        @AttrAnnotation
        public static final int exo_styled_controls_audiotrack=2581;
        @AttrAnnotation
        public static final int exo_styled_controls_check=2582;
        @AttrAnnotation
        public static final int exo_styled_controls_fastforward=2583;
        @AttrAnnotation
        public static final int exo_styled_controls_fullscreen_enter=2584;
        @AttrAnnotation
        public static final int exo_styled_controls_fullscreen_exit=2585;
        @AttrAnnotation
        public static final int exo_styled_controls_next=2586;
        @AttrAnnotation
        public static final int exo_styled_controls_overflow_hide=2587;
        @AttrAnnotation
        public static final int exo_styled_controls_overflow_show=2588;
        @AttrAnnotation
        public static final int exo_styled_controls_pause=2589;
        @AttrAnnotation
        public static final int exo_styled_controls_play=2590;
        @AttrAnnotation
        public static final int exo_styled_controls_previous=2591;
        @AttrAnnotation
        public static final int exo_styled_controls_repeat_all=2592;
        @AttrAnnotation
        public static final int exo_styled_controls_repeat_off=2593;
        @AttrAnnotation
        public static final int exo_styled_controls_repeat_one=2594;
        @AttrAnnotation
        public static final int exo_styled_controls_rewind=2595;
        @AttrAnnotation
        public static final int exo_styled_controls_settings=2596;
        @AttrAnnotation
        public static final int exo_styled_controls_shuffle_off=2597;
        @AttrAnnotation
        public static final int exo_styled_controls_shuffle_on=2598;
        @AttrAnnotation
        public static final int exo_styled_controls_speed=2599;
        @AttrAnnotation
        public static final int exo_styled_controls_subtitle_off=2600;
        @AttrAnnotation
        public static final int exo_styled_controls_subtitle_on=2601;
        @AttrAnnotation
        public static final int exo_styled_controls_vr=2602;
        /**
         * After the exo_ groups, the numbering simply continues at 2603 with no jump. The whole
         * class is one unbroken run, not separate ranges per prefix.
         */
        @AttrAnnotation
        public static final int fav_content_bg=2603;
        @AttrAnnotation
        public static final int fav_down=2604;
        @AttrAnnotation
        public static final int float_scale=2605;
        @AttrAnnotation
        public static final int frame_play_anim=2606;
        @AttrAnnotation
        public static final int gif_down_task=2607;
        @AttrAnnotation
        public static final int gray_circle=2608;
        @AttrAnnotation
        public static final int gray_round_shape=2609;
        @AttrAnnotation
        public static final int gray_stroken_trans_bg_shape=2610;
        @AttrAnnotation
        public static final int guide_login_selector=2611;
        @AttrAnnotation
        public static final int guide_register_selector=2612;
        @AttrAnnotation
        public static final int hongbao_dialog_bg=2613;
        @AttrAnnotation
        public static final int hongbao_dialog_bg_bottom=2614;
        @AttrAnnotation
        public static final int ic_arrow_down=2615;
        @AttrAnnotation
        public static final int ic_back_black=2616;
        @AttrAnnotation
        public static final int ic_back_class=2617;
        @AttrAnnotation
        public static final int ic_chat_class=2618;
        @AttrAnnotation
        public static final int ic_class_dialog_close=2619;
        @AttrAnnotation
        public static final int ic_clock_black_24dp=2620;
        @AttrAnnotation
        public static final int ic_download_finish=2621;
        @AttrAnnotation
        public static final int ic_help_class=2622;
        @AttrAnnotation
        public static final int ic_keyboard_black_24dp=2623;
        @AttrAnnotation
        public static final int ic_loading_white=2624;
        @AttrAnnotation
        public static final int ic_msg_deprecated=2625;
        @AttrAnnotation
        public static final int ic_msg_new=2626;
        @AttrAnnotation
        public static final int ic_mtrl_checked_circle=2627;
        @AttrAnnotation
        public static final int ic_mtrl_chip_checked_black=2628;
        @AttrAnnotation
        public static final int ic_mtrl_chip_checked_circle=2629;
        @AttrAnnotation
        public static final int ic_mtrl_chip_close_circle=2630;
        @AttrAnnotation
        public static final int ic_oval_yellow=2631;
        @AttrAnnotation
        public static final int ic_play_customer=2632;
        /**
         * ic_play_demo_yellow_0, _1 and _2 are 2633, 2634 and 2635, so the suffix k maps to 2633 +
         * k. Like the other numbered runs, this holds only while no field is placed between them.
         */
        @AttrAnnotation
        public static final int ic_play_demo_yellow_0=2633;
        @AttrAnnotation
        public static final int ic_play_demo_yellow_1=2634;
        @AttrAnnotation
        public static final int ic_play_demo_yellow_2=2635;
        @AttrAnnotation
        public static final int ic_right_gray=2636;
        @AttrAnnotation
        public static final int ic_rotate=2637;
        @AttrAnnotation
        public static final int ic_sel=2638;
        @AttrAnnotation
        public static final int ic_star_class=2639;
        @AttrAnnotation
        public static final int ic_un_sel=2640;
        /**
         * icon sits at 2641, between ic_un_sel and icon_about_logo. The order is plain character
         * order on the full name, so the underscore and the following letters decide where a name
         * falls. In this file, '_' sorts before the letters but after the digits.
         */
        @AttrAnnotation
        public static final int icon=2641;
        @AttrAnnotation
        public static final int icon_about_logo=2642;
        @AttrAnnotation
        public static final int icon_again_arraw_right=2643;
        @AttrAnnotation
        public static final int icon_ai_appointed_success=2644;
        @AttrAnnotation
        public static final int icon_ai_right_trangle=2645;
        @AttrAnnotation
        public static final int icon_arrow_down=2646;
        @AttrAnnotation
        public static final int icon_arrow_right=2647;
        @AttrAnnotation
        public static final int icon_arrow_up=2648;
        @AttrAnnotation
        public static final int icon_arrow_up_black=2649;
        @AttrAnnotation
        public static final int icon_audio_pause=2650;
        @AttrAnnotation
        public static final int icon_audio_play=2651;
        @AttrAnnotation
        public static final int icon_back_white=2652;
        @AttrAnnotation
        public static final int icon_big_class_video=2653;
        @AttrAnnotation
        public static final int icon_blue_annular=2654;
        @AttrAnnotation
        public static final int icon_book_list_avatar=2655;
        @AttrAnnotation
        public static final int icon_bottom_logo=2656;
        @AttrAnnotation
        public static final int icon_call_tel=2657;
        @AttrAnnotation
        public static final int icon_camera_status=2658;
        @AttrAnnotation
        public static final int icon_card_close=2659;
        @AttrAnnotation
        public static final int icon_cb_selected=2660;
        @AttrAnnotation
        public static final int icon_checked=2661;
        @AttrAnnotation
        public static final int icon_classroom_star_yellow_normal=2662;
        @AttrAnnotation
        public static final int icon_close_bespoke_time=2663;
        @AttrAnnotation
        public static final int icon_close_black_without_circle=2664;
        @AttrAnnotation
        public static final int icon_close_white=2665;
        @AttrAnnotation
        public static final int icon_collect_no_teacher=2666;
        @AttrAnnotation
        public static final int icon_copy=2667;
        @AttrAnnotation
        public static final int icon_dialog_close=2668;
        @AttrAnnotation
        public static final int icon_editable=2669;
        @AttrAnnotation
        public static final int icon_elf_system=2670;
        @AttrAnnotation
        public static final int icon_empty_content=2671;
        @AttrAnnotation
        public static final int icon_fail=2672;
        @AttrAnnotation
        public static final int icon_float_frame_close=2673;
        @AttrAnnotation
        public static final int icon_for_share=2674;
        /**
         * icon_last_0 through icon_last_9 are 2675 through 2684, so the field for digit n holds
         * 2675 + n. For example, icon_last_7 is 2675 + 7 = 2682. Arithmetic on that offset only
         * holds while these ten stay consecutive and in digit order.
         */
        @AttrAnnotation
        public static final int icon_last_0=2675;
        @AttrAnnotation
        public static final int icon_last_1=2676;
        @AttrAnnotation
        public static final int icon_last_2=2677;
        @AttrAnnotation
        public static final int icon_last_3=2678;
        @AttrAnnotation
        public static final int icon_last_4=2679;
        @AttrAnnotation
        public static final int icon_last_5=2680;
        @AttrAnnotation
        public static final int icon_last_6=2681;
        @AttrAnnotation
        public static final int icon_last_7=2682;
        @AttrAnnotation
        public static final int icon_last_8=2683;
        @AttrAnnotation
        public static final int icon_last_9=2684;
        @AttrAnnotation
        public static final int icon_mic_status=2685;
        @AttrAnnotation
        public static final int icon_moments=2686;
        @AttrAnnotation
        public static final int icon_network_4gstatus=2687;
        @AttrAnnotation
        public static final int icon_network_wifistatus=2688;
        @AttrAnnotation
        public static final int icon_new_eventlist=2689;
        @AttrAnnotation
        public static final int icon_no_internet=2690;
        @AttrAnnotation
        public static final int icon_pdf_slider=2691;
        @AttrAnnotation
        public static final int icon_post_look=2692;
        @AttrAnnotation
        public static final int icon_push_arrow=2693;
        @AttrAnnotation
        public static final int icon_push_close=2694;
        @AttrAnnotation
        public static final int icon_qzone=2695;
        @AttrAnnotation
        public static final int icon_rb_checked=2696;
        @AttrAnnotation
        public static final int icon_rb_nocheck=2697;
        @AttrAnnotation
        public static final int icon_right_arrow_grey=2698;
        @AttrAnnotation
        public static final int icon_screen=2699;
        @AttrAnnotation
        public static final int icon_screened=2700;
        @AttrAnnotation
        public static final int icon_selected_radius=2701;
        @AttrAnnotation
        public static final int icon_semiellipse_left=2702;
        @AttrAnnotation
        public static final int icon_semiellipse_right=2703;
        @AttrAnnotation
        public static final int icon_share_black=2704;
        @AttrAnnotation
        public static final int icon_share_qq=2705;
        @AttrAnnotation
        public static final int icon_share_white=2706;
        @AttrAnnotation
        public static final int icon_star_other_tree=2707;
        @AttrAnnotation
        public static final int icon_star_receive_myself=2708;
        @AttrAnnotation
        public static final int icon_succ=2709;
        @AttrAnnotation
        public static final int icon_upload_fail=2710;
        @AttrAnnotation
        public static final int icon_upload_fault=2711;
        @AttrAnnotation
        public static final int icon_upload_issue=2712;
        @AttrAnnotation
        public static final int icon_upload_result_phone=2713;
        @AttrAnnotation
        public static final int icon_upload_succ=2714;
        @AttrAnnotation
        public static final int icon_upload_succeed=2715;
        @AttrAnnotation
        public static final int icon_upload_time=2716;
        @AttrAnnotation
        public static final int icon_video_start=2717;
        @AttrAnnotation
        public static final int icon_wechat=2718;
        @AttrAnnotation
        public static final int icon_weibo=2719;
        @AttrAnnotation
        public static final int icon_weixin=2720;
        @AttrAnnotation
        public static final int icon_youth_msg_close=2721;
        @AttrAnnotation
        public static final int icon_youth_no_teacher=2722;
        @AttrAnnotation
        public static final int icon_youth_star_anim=2723;
        /**
         * icon_youth_voice_volume_1 to _3 are 2724 to 2726, so level k is 2723 + k. For example,
         * level 3 is 2723 + 3 = 2726. The suffix starts at 1 here, not 0, so the base differs from
         * the icon_last run.
         */
        @AttrAnnotation
        public static final int icon_youth_voice_volume_1=2724;
        @AttrAnnotation
        public static final int icon_youth_voice_volume_2=2725;
        @AttrAnnotation
        public static final int icon_youth_voice_volume_3=2726;
        /**
         * img_default and img_stu_default are 2727 and 2728. They are separate fields with
         * separate values, even though both names end in _default.
         */
        @AttrAnnotation
        public static final int img_default=2727;
        @AttrAnnotation
        public static final int img_stu_default=2728;
        @AttrAnnotation
        public static final int layer_list_progress_drawable=2729;
        @AttrAnnotation
        public static final int layer_list_progress_drawable_transparent=2730;
        @AttrAnnotation
        public static final int leftbtn_dialog_selector=2731;
        @AttrAnnotation
        public static final int material_cursor_drawable=2732;
        @AttrAnnotation
        public static final int material_ic_calendar_black_24dp=2733;
        @AttrAnnotation
        public static final int material_ic_clear_black_24dp=2734;
        @AttrAnnotation
        public static final int material_ic_edit_black_24dp=2735;
        @AttrAnnotation
        public static final int material_ic_keyboard_arrow_left_black_24dp=2736;
        @AttrAnnotation
        public static final int material_ic_keyboard_arrow_next_black_24dp=2737;
        @AttrAnnotation
        public static final int material_ic_keyboard_arrow_previous_black_24dp=2738;
        @AttrAnnotation
        public static final int material_ic_keyboard_arrow_right_black_24dp=2739;
        @AttrAnnotation
        public static final int material_ic_menu_arrow_down_black_24dp=2740;
        @AttrAnnotation
        public static final int material_ic_menu_arrow_up_black_24dp=2741;
        @AttrAnnotation
        public static final int msg_image_failure=2742;
        @AttrAnnotation
        public static final int mtrl_dialog_background=2743;
        @AttrAnnotation
        public static final int mtrl_dropdown_arrow=2744;
        @AttrAnnotation
        public static final int mtrl_ic_arrow_drop_down=2745;
        @AttrAnnotation
        public static final int mtrl_ic_arrow_drop_up=2746;
        @AttrAnnotation
        public static final int mtrl_ic_cancel=2747;
        @AttrAnnotation
        public static final int mtrl_ic_error=2748;
        @AttrAnnotation
        public static final int mtrl_navigation_bar_item_background=2749;
        @AttrAnnotation
        public static final int mtrl_popupmenu_background=2750;
        @AttrAnnotation
        public static final int mtrl_popupmenu_background_dark=2751;
        @AttrAnnotation
        public static final int mtrl_snackbar_background=2752;
        @AttrAnnotation
        public static final int mtrl_tabs_default_indicator=2753;
        /**
         * my_default_avatar is 2754. Every field here is a distinct int, so a caller that compares
         * values can tell any two entries apart by number alone.
         */
        @AttrAnnotation
        public static final int my_default_avatar=2754;
        @AttrAnnotation
        public static final int my_progress_horizontal=2755;
        @AttrAnnotation
        public static final int navigation_empty_icon=2756;
        @AttrAnnotation
        public static final int new_class_rooms_msg_top=2757;
        @AttrAnnotation
        public static final int new_classroom_chat_item_bg_left=2758;
        @AttrAnnotation
        public static final int new_classroom_chat_item_bg_right=2759;
        @AttrAnnotation
        public static final int new_message=2760;
        @AttrAnnotation
        public static final int nologin_person_bg=2761;
        @AttrAnnotation
        public static final int notification_action_background=2762;
        @AttrAnnotation
        public static final int notification_bg=2763;
        @AttrAnnotation
        public static final int notification_bg_low=2764;
        @AttrAnnotation
        public static final int notification_bg_low_normal=2765;
        @AttrAnnotation
        public static final int notification_bg_low_pressed=2766;
        @AttrAnnotation
        public static final int notification_bg_normal=2767;
        @AttrAnnotation
        public static final int notification_bg_normal_pressed=2768;
        @AttrAnnotation
        public static final int notification_icon_background=2769;
        @AttrAnnotation
        public static final int notification_template_icon_bg=2770;
        @AttrAnnotation
        public static final int notification_template_icon_low_bg=2771;
        @AttrAnnotation
        public static final int notification_tile_bg=2772;
        @AttrAnnotation
        public static final int notify_panel_notification_icon_bg=2773;
        @AttrAnnotation
        public static final int oc_banner_default=2774;
        @AttrAnnotation
        public static final int open_class_back=2775;
        @AttrAnnotation
        public static final int openclass_camera_close_default=2776;
        @AttrAnnotation
        public static final int openclass_camera_default=2777;
        @AttrAnnotation
        public static final int openclass_hand_default_white=2778;
        @AttrAnnotation
        public static final int openclass_left_arrow_white=2779;
        @AttrAnnotation
        public static final int openclass_loadfail=2780;
        @AttrAnnotation
        public static final int openclass_location_default=2781;
        @AttrAnnotation
        public static final int openclass_news_default_white=2782;
        @AttrAnnotation
        public static final int openclass_right_arrow_white=2783;
        @AttrAnnotation
        public static final int pdf_bg_darkdenim=2784;
        @AttrAnnotation
        public static final int pdf_busy=2785;
        @AttrAnnotation
        public static final int pdf_page_num=2786;
        @AttrAnnotation
        public static final int pdf_tiled_background=2787;
        @AttrAnnotation
        public static final int plan_book_close=2788;
        @AttrAnnotation
        public static final int ptr_rotate_arrow=2789;
        /**
         * public_class_anim1 to public_class_anim5 run 2790 to 2794, so frame k is 2789 + k.
         * public_class_ongoing_anim follows at 2795 and is not part of that arithmetic sequence.
         */
        @AttrAnnotation
        public static final int public_class_anim1=2790;
        @AttrAnnotation
        public static final int public_class_anim2=2791;
        @AttrAnnotation
        public static final int public_class_anim3=2792;
        @AttrAnnotation
        public static final int public_class_anim4=2793;
        @AttrAnnotation
        public static final int public_class_anim5=2794;
        @AttrAnnotation
        public static final int public_class_ongoing_anim=2795;
        @AttrAnnotation
        public static final int purchase_close=2796;
        @AttrAnnotation
        public static final int push_collect_teacher=2797;
        @AttrAnnotation
        public static final int push_gift=2798;
        @AttrAnnotation
        public static final int push_good_class=2799;
        @AttrAnnotation
        public static final int push_round=2800;
        @AttrAnnotation
        public static final int question_close=2801;
        @AttrAnnotation
        public static final int question_item_bg=2802;
        @AttrAnnotation
        public static final int question_item_selected=2803;
        @AttrAnnotation
        public static final int rec_border=2804;
        @AttrAnnotation
        public static final int rectangle_gray_c6c6c6_12=2805;
        @AttrAnnotation
        public static final int rectangle_yellow_fffbde_12=2806;
        @AttrAnnotation
        public static final int red_cb_selector=2807;
        /**
         * This is the last entry, so the block covers 2461 through 2808. That is 2808 - 2461 + 1 =
         * 348 fields, one value each, with no gaps and no repeats. Values must stay unique: if two
         * fields shared a number and both appeared as case labels in one switch, compilation would
         * fail with a duplicate case label. A new field added at the end would take 2809.
         * Inserting one in alphabetical position instead would shift every value after it by one,
         * and every class compiled against the old numbers would then need recompiling.
         */
        @AttrAnnotation
        public static final int red_point=2808;
    }
}
