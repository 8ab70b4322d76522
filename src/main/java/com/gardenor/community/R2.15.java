package com.gardenor.community;

import annotation.StyleAnnotation;

/*
 * Resource id constants for the community module.
 */
public final class R2 {

    /**
     * Each constant is a static final int initialised with a literal, so it is a compile-time
     * constant. The compiler copies the value into every class that reads it. Changing a value
     * here does not reach classes that were already compiled against the old one until they are
     * compiled again. Within this block the values rise by exactly one per line, from iv_open_mic
     * at 0xcee to thinWorm at 0xe76. That is 393 entries with no gap and no repeat. The names are
     * in plain character-code order, so capitals and underscores sort before lowercase letters.
     */
    public static final class id {
        /**
         * This is the lowest value in the block, and every later entry is this value plus its
         * distance in lines. Keep it unique across all constants here. Two equal values used as
         * case labels in one switch stop that switch from compiling, and a lookup by value could
         * no longer tell the two names apart.
         */
        @StyleAnnotation public static final int iv_open_mic                                     = 0xcee;
        @StyleAnnotation public static final int iv_open_msg                                     = 0xcef;
        @StyleAnnotation public static final int iv_open_video                                   = 0xcf0;
        @StyleAnnotation public static final int iv_pic                                          = 0xcf1;
        @StyleAnnotation public static final int iv_point_how                                    = 0xcf2;
        @StyleAnnotation public static final int iv_point_meaning                                = 0xcf3;
        @StyleAnnotation public static final int iv_point_purpose                                = 0xcf4;
        @StyleAnnotation public static final int iv_point_support                                = 0xcf5;
        @StyleAnnotation public static final int iv_right                                        = 0xcf6;
        @StyleAnnotation public static final int iv_tab_icon                                     = 0xcf7;
        @StyleAnnotation public static final int iv_tea_avatar                                   = 0xcf8;
        @StyleAnnotation public static final int iv_tip_icon                                     = 0xcf9;
        @StyleAnnotation public static final int iv_toast_bg                                     = 0xcfa;
        @StyleAnnotation public static final int iv_upload_issue                                 = 0xcfb;
        /**
         * jumpToEnd comes before jumpToStart because 'E' has a lower character code than 'S'. The
         * order, and so each value, follows the spelling and says nothing about meaning.
         */
        @StyleAnnotation public static final int jumpToEnd                                       = 0xcfc;
        @StyleAnnotation public static final int jumpToStart                                     = 0xcfd;
        /**
         * labelGroup is placed before labeled because an uppercase letter sorts ahead of any
         * lowercase one. Adding a name between them means picking between a value that breaks the
         * one-step run and renumbering every entry after it.
         */
        @StyleAnnotation public static final int labelGroup                                      = 0xcfe;
        @StyleAnnotation public static final int labeled                                         = 0xcff;
        /**
         * The step from 0xcff to 0xd00 is the same single increment as everywhere else.
         */
        @StyleAnnotation public static final int largeLabel                                      = 0xd00;
        @StyleAnnotation public static final int layout                                          = 0xd01;
        @StyleAnnotation public static final int layout_aspect_ratio                             = 0xd02;
        @StyleAnnotation public static final int layout_rotate_wheel                             = 0xd03;
        @StyleAnnotation public static final int layout_scale_wheel                              = 0xd04;
        /**
         * left and right are plain ints like every other entry, about 0xb9 apart. Nothing in the
         * type stops one being passed where the other, or any unrelated int, is expected.
         */
        @StyleAnnotation public static final int left                                            = 0xd05;
        @StyleAnnotation public static final int leftToRight                                     = 0xd06;
        @StyleAnnotation public static final int line                                            = 0xd07;
        /**
         * line1 and line3 are adjacent values, 0xd08 and 0xd09. A numeral in a name gives no
         * offset, so never derive one constant from another by adding the digit difference.
         */
        @StyleAnnotation public static final int line1                                           = 0xd08;
        @StyleAnnotation public static final int line3                                           = 0xd09;
        @StyleAnnotation public static final int linear                                          = 0xd0a;
        @StyleAnnotation public static final int link_error                                      = 0xd0b;
        @StyleAnnotation public static final int link_error_stub                                 = 0xd0c;
        /**
         * listMode and list_item come before ll_base and the other ll_ names. They share the
         * prefix "li", and 'i' sorts before 'l'. listMode also precedes list_item because 'M' (77)
         * is below '_' (95).
         */
        @StyleAnnotation public static final int listMode                                        = 0xd0d;
        @StyleAnnotation public static final int list_item                                       = 0xd0e;
        @StyleAnnotation public static final int ll_ani_yes                                      = 0xd0f;
        @StyleAnnotation public static final int ll_baddevice_tip                                = 0xd10;
        @StyleAnnotation public static final int ll_base                                         = 0xd11;
        @StyleAnnotation public static final int ll_bottom                                       = 0xd12;
        @StyleAnnotation public static final int ll_cb_remind                                    = 0xd13;
        @StyleAnnotation public static final int ll_content                                      = 0xd14;
        @StyleAnnotation public static final int ll_detail                                       = 0xd15;
        @StyleAnnotation public static final int ll_downacpdf_pop                                = 0xd16;
        @StyleAnnotation public static final int ll_popup                                        = 0xd17;
        @StyleAnnotation public static final int ll_tap                                          = 0xd18;
        @StyleAnnotation public static final int ll_title                                        = 0xd19;
        @StyleAnnotation public static final int ll_title_normal                                 = 0xd1a;
        @StyleAnnotation public static final int ll_toast                                        = 0xd1b;
        @StyleAnnotation public static final int load_more_load_end_view                         = 0xd1c;
        @StyleAnnotation public static final int load_more_load_fail_view                        = 0xd1d;
        @StyleAnnotation public static final int load_more_loading_view                          = 0xd1e;
        @StyleAnnotation public static final int loading_animation_stub                          = 0xd1f;
        @StyleAnnotation public static final int loading_progress                                = 0xd20;
        @StyleAnnotation public static final int loading_text                                    = 0xd21;
        @StyleAnnotation public static final int lookNumber                                      = 0xd22;
        @StyleAnnotation public static final int lottie_layer_name                               = 0xd23;
        @StyleAnnotation public static final int lv_msg                                          = 0xd24;
        /**
         * The mFlRoot through mWebview names all sort before masked, because each has an uppercase
         * letter after the leading 'm'. That puts fifteen entries between mEdit-style names and
         * the lowercase "ma" names, which affects where any new entry has to go.
         */
        @StyleAnnotation public static final int mFlRoot                                         = 0xd25;
        @StyleAnnotation public static final int mIBtnClose                                      = 0xd26;
        @StyleAnnotation public static final int mIvArrow                                        = 0xd27;
        @StyleAnnotation public static final int mIvClose                                        = 0xd28;
        @StyleAnnotation public static final int mIvFinish                                       = 0xd29;
        @StyleAnnotation public static final int mIvPic                                          = 0xd2a;
        @StyleAnnotation public static final int mLlTopRoot                                      = 0xd2b;
        @StyleAnnotation public static final int mPb                                             = 0xd2c;
        @StyleAnnotation public static final int mRlLayout                                       = 0xd2d;
        @StyleAnnotation public static final int mRlTopRoot                                      = 0xd2e;
        @StyleAnnotation public static final int mSwitchDebug                                    = 0xd2f;
        @StyleAnnotation public static final int mSwitchEnterclass                               = 0xd30;
        @StyleAnnotation public static final int mTvCancel                                       = 0xd31;
        @StyleAnnotation public static final int mTvTitle                                        = 0xd32;
        @StyleAnnotation public static final int mWebview                                        = 0xd33;
        @StyleAnnotation public static final int masked                                          = 0xd34;
        /**
         * The material_ entries are contiguous, from 0xd35 through 0xd47, only because no other
         * name falls between them alphabetically. A new name sorting inside the run would split
         * it. Code must not treat the first and last of a prefix group as bounds of a range.
         */
        @StyleAnnotation public static final int material_clock_display                          = 0xd35;
        @StyleAnnotation public static final int material_clock_face                             = 0xd36;
        @StyleAnnotation public static final int material_clock_hand                             = 0xd37;
        @StyleAnnotation public static final int material_clock_period_am_button                 = 0xd38;
        @StyleAnnotation public static final int material_clock_period_pm_button                 = 0xd39;
        @StyleAnnotation public static final int material_clock_period_toggle                    = 0xd3a;
        @StyleAnnotation public static final int material_hour_text_input                        = 0xd3b;
        @StyleAnnotation public static final int material_hour_tv                                = 0xd3c;
        @StyleAnnotation public static final int material_label                                  = 0xd3d;
        @StyleAnnotation public static final int material_minute_text_input                      = 0xd3e;
        @StyleAnnotation public static final int material_minute_tv                              = 0xd3f;
        @StyleAnnotation public static final int material_textinput_timepicker                   = 0xd40;
        @StyleAnnotation public static final int material_timepicker_cancel_button               = 0xd41;
        @StyleAnnotation public static final int material_timepicker_container                   = 0xd42;
        @StyleAnnotation public static final int material_timepicker_edit_text                   = 0xd43;
        @StyleAnnotation public static final int material_timepicker_mode_button                 = 0xd44;
        @StyleAnnotation public static final int material_timepicker_ok_button                   = 0xd45;
        @StyleAnnotation public static final int material_timepicker_view                        = 0xd46;
        @StyleAnnotation public static final int material_value_index                            = 0xd47;
        @StyleAnnotation public static final int media_actions                                   = 0xd48;
        @StyleAnnotation public static final int media_controller_compat_view_tag                = 0xd49;
        @StyleAnnotation public static final int menu_crop                                       = 0xd4a;
        @StyleAnnotation public static final int menu_loader                                     = 0xd4b;
        @StyleAnnotation public static final int message                                         = 0xd4c;
        @StyleAnnotation public static final int middle                                          = 0xd4d;
        @StyleAnnotation public static final int mini                                            = 0xd4e;
        @StyleAnnotation public static final int month_grid                                      = 0xd4f;
        @StyleAnnotation public static final int month_navigation_bar                            = 0xd50;
        @StyleAnnotation public static final int month_navigation_fragment_toggle                = 0xd51;
        @StyleAnnotation public static final int month_navigation_next                           = 0xd52;
        @StyleAnnotation public static final int month_navigation_previous                       = 0xd53;
        @StyleAnnotation public static final int month_title                                     = 0xd54;
        @StyleAnnotation public static final int motion_base                                     = 0xd55;
        /**
         * The mtrl_ block runs from 0xd56 to 0xd6c. The mtrl_calendar_ and mtrl_picker_ sub-runs
         * are each contiguous here. That adjacency is a result of sorting and is not a rule any
         * caller can rely on.
         */
        @StyleAnnotation public static final int mtrl_anchor_parent                              = 0xd56;
        @StyleAnnotation public static final int mtrl_calendar_day_selector_frame                = 0xd57;
        @StyleAnnotation public static final int mtrl_calendar_days_of_week                      = 0xd58;
        @StyleAnnotation public static final int mtrl_calendar_frame                             = 0xd59;
        @StyleAnnotation public static final int mtrl_calendar_main_pane                         = 0xd5a;
        @StyleAnnotation public static final int mtrl_calendar_months                            = 0xd5b;
        @StyleAnnotation public static final int mtrl_calendar_selection_frame                   = 0xd5c;
        @StyleAnnotation public static final int mtrl_calendar_text_input_frame                  = 0xd5d;
        @StyleAnnotation public static final int mtrl_calendar_year_selector_frame               = 0xd5e;
        @StyleAnnotation public static final int mtrl_card_checked_layer_id                      = 0xd5f;
        @StyleAnnotation public static final int mtrl_child_content_container                    = 0xd60;
        @StyleAnnotation public static final int mtrl_internal_children_alpha_tag                = 0xd61;
        @StyleAnnotation public static final int mtrl_motion_snapshot_view                       = 0xd62;
        @StyleAnnotation public static final int mtrl_picker_fullscreen                          = 0xd63;
        @StyleAnnotation public static final int mtrl_picker_header                              = 0xd64;
        @StyleAnnotation public static final int mtrl_picker_header_selection_text               = 0xd65;
        @StyleAnnotation public static final int mtrl_picker_header_title_and_selection          = 0xd66;
        @StyleAnnotation public static final int mtrl_picker_header_toggle                       = 0xd67;
        @StyleAnnotation public static final int mtrl_picker_text_input_date                     = 0xd68;
        @StyleAnnotation public static final int mtrl_picker_text_input_range_end                = 0xd69;
        @StyleAnnotation public static final int mtrl_picker_text_input_range_start              = 0xd6a;
        @StyleAnnotation public static final int mtrl_picker_title_text                          = 0xd6b;
        @StyleAnnotation public static final int mtrl_view_tag_bottom_padding                    = 0xd6c;
        @StyleAnnotation public static final int multiply                                        = 0xd6d;
        /**
         * The my_head_ entries take five consecutive values, 0xd6e to 0xd72, followed by
         * my_progressBar and my_prompt_textView. The shared prefix does not reserve any values
         * beyond those shown.
         */
        @StyleAnnotation public static final int my_head_arrowImageView                          = 0xd6e;
        @StyleAnnotation public static final int my_head_contentLayout                           = 0xd6f;
        @StyleAnnotation public static final int my_head_lastUpdatedTextView                     = 0xd70;
        @StyleAnnotation public static final int my_head_progressBar                             = 0xd71;
        @StyleAnnotation public static final int my_head_tipsTextView                            = 0xd72;
        @StyleAnnotation public static final int my_progressBar                                  = 0xd73;
        @StyleAnnotation public static final int my_prompt_textView                              = 0xd74;
        @StyleAnnotation public static final int name_layout                                     = 0xd75;
        @StyleAnnotation public static final int name_textview                                   = 0xd76;
        @StyleAnnotation public static final int navigation_bar_item_icon_view                   = 0xd77;
        @StyleAnnotation public static final int navigation_bar_item_labels_group                = 0xd78;
        @StyleAnnotation public static final int navigation_bar_item_large_label_view            = 0xd79;
        @StyleAnnotation public static final int navigation_bar_item_small_label_view            = 0xd7a;
        @StyleAnnotation public static final int navigation_header_container                     = 0xd7b;
        /**
         * never, none and normal are adjacent by spelling alone. Their values say nothing about
         * any ordering or relation between the words.
         */
        @StyleAnnotation public static final int never                                           = 0xd7c;
        @StyleAnnotation public static final int none                                            = 0xd7d;
        @StyleAnnotation public static final int normal                                          = 0xd7e;
        @StyleAnnotation public static final int noti_setting_entrance                           = 0xd7f;
        @StyleAnnotation public static final int notification_background                         = 0xd80;
        @StyleAnnotation public static final int notification_main_column                        = 0xd81;
        @StyleAnnotation public static final int notification_main_column_container              = 0xd82;
        /**
         * off sorts before on, so off is 0xd83 and on is 0xd84. Code must not compare these two
         * values to mean a state.
         */
        @StyleAnnotation public static final int off                                             = 0xd83;
        @StyleAnnotation public static final int on                                              = 0xd84;
        @StyleAnnotation public static final int openNotiSetting                                 = 0xd85;
        @StyleAnnotation public static final int outline                                         = 0xd86;
        @StyleAnnotation public static final int outward                                         = 0xd87;
        @StyleAnnotation public static final int packed                                          = 0xd88;
        @StyleAnnotation public static final int page                                            = 0xd89;
        @StyleAnnotation public static final int pageNumber                                      = 0xd8a;
        @StyleAnnotation public static final int parallax                                        = 0xd8b;
        @StyleAnnotation public static final int parent                                          = 0xd8c;
        @StyleAnnotation public static final int parentPanel                                     = 0xd8d;
        @StyleAnnotation public static final int parentRelative                                  = 0xd8e;
        @StyleAnnotation public static final int parent_matrix                                   = 0xd8f;
        @StyleAnnotation public static final int password_toggle                                 = 0xd90;
        @StyleAnnotation public static final int path                                            = 0xd91;
        @StyleAnnotation public static final int pathRelative                                    = 0xd92;
        @StyleAnnotation public static final int pb_loading                                      = 0xd93;
        @StyleAnnotation public static final int pdfPager                                        = 0xd94;
        @StyleAnnotation public static final int pdf_root                                        = 0xd95;
        @StyleAnnotation public static final int pdf_slider                                      = 0xd96;
        @StyleAnnotation public static final int percent                                         = 0xd97;
        @StyleAnnotation public static final int pin                                             = 0xd98;
        @StyleAnnotation public static final int play                                            = 0xd99;
        @StyleAnnotation public static final int playPause                                       = 0xd9a;
        @StyleAnnotation public static final int position                                        = 0xd9b;
        @StyleAnnotation public static final int postContentView                                 = 0xd9c;
        @StyleAnnotation public static final int postLayout                                      = 0xd9d;
        @StyleAnnotation public static final int postTime                                        = 0xd9e;
        /**
         * postTitle and post_title are separate constants with different values, 0xd9f and 0xda2.
         * They are not aliases, and swapping one for the other points at a different id.
         */
        @StyleAnnotation public static final int postTitle                                       = 0xd9f;
        @StyleAnnotation public static final int post_right_rl                                   = 0xda0;
        @StyleAnnotation public static final int post_share                                      = 0xda1;
        @StyleAnnotation public static final int post_title                                      = 0xda2;
        /**
         * progress, progressBar, progress_bar and progressbar are four distinct values: 0xda3,
         * 0xda4, 0xda5 and 0xda9. Names that differ only in case or an underscore are still
         * separate constants. Merging or renaming any of them changes which id every reader gets.
         */
        @StyleAnnotation public static final int progress                                        = 0xda3;
        @StyleAnnotation public static final int progressBar                                     = 0xda4;
        @StyleAnnotation public static final int progress_bar                                    = 0xda5;
        @StyleAnnotation public static final int progress_bar_parent                             = 0xda6;
        @StyleAnnotation public static final int progress_circular                               = 0xda7;
        @StyleAnnotation public static final int progress_horizontal                             = 0xda8;
        @StyleAnnotation public static final int progressbar                                     = 0xda9;
        @StyleAnnotation public static final int progressbar_pdf                                 = 0xdaa;
        /**
         * The ptr_classic_header_rotate_view_ entries run contiguously from 0xdab to 0xdaf. The
         * longest name pushes its "=" out of the column. The alignment is spacing only and has no
         * effect on the value.
         */
        @StyleAnnotation public static final int ptr_classic_header_rotate_view                  = 0xdab;
        @StyleAnnotation public static final int ptr_classic_header_rotate_view_header_last_update = 0xdac;
        @StyleAnnotation public static final int ptr_classic_header_rotate_view_header_text      = 0xdad;
        @StyleAnnotation public static final int ptr_classic_header_rotate_view_header_title     = 0xdae;
        @StyleAnnotation public static final int ptr_classic_header_rotate_view_progressbar      = 0xdaf;
        @StyleAnnotation public static final int ptr_rv_layout                                   = 0xdb0;
        /**
         * The three qmach_h5_ names are kept exactly as spelled. Any reference elsewhere must
         * match this spelling character for character.
         */
        @StyleAnnotation public static final int qmach_h5_area                                   = 0xdb1;
        @StyleAnnotation public static final int qmach_h5_container                              = 0xdb2;
        @StyleAnnotation public static final int qmach_h5_full_area                              = 0xdb3;
        @StyleAnnotation public static final int radio                                           = 0xdb4;
        @StyleAnnotation public static final int record_layout                                   = 0xdb5;
        @StyleAnnotation public static final int rectangle                                       = 0xdb6;
        @StyleAnnotation public static final int rectangle_progressbar                           = 0xdb7;
        @StyleAnnotation public static final int rectangles                                      = 0xdb8;
        @StyleAnnotation public static final int recycler_view                                   = 0xdb9;
        @StyleAnnotation public static final int red_point                                       = 0xdba;
        @StyleAnnotation public static final int restart                                         = 0xdbb;
        @StyleAnnotation public static final int reverse                                         = 0xdbc;
        @StyleAnnotation public static final int reverseSawtooth                                 = 0xdbd;
        @StyleAnnotation public static final int right                                           = 0xdbe;
        @StyleAnnotation public static final int rightAnngle                                     = 0xdbf;
        @StyleAnnotation public static final int rightToLeft                                     = 0xdc0;
        @StyleAnnotation public static final int right_btn                                       = 0xdc1;
        @StyleAnnotation public static final int right_icon                                      = 0xdc2;
        @StyleAnnotation public static final int right_side                                      = 0xdc3;
        @StyleAnnotation public static final int right_tv                                        = 0xdc4;
        /**
         * The rl_ entries run from 0xdc5 to 0xdd4. Their order is again purely by spelling, so
         * rl_pserson_album sits after rl_play_root and before rl_select.
         */
        @StyleAnnotation public static final int rl_ac_guide                                     = 0xdc5;
        @StyleAnnotation public static final int rl_bottom                                       = 0xdc6;
        @StyleAnnotation public static final int rl_classing_cover                               = 0xdc7;
        @StyleAnnotation public static final int rl_cnpre                                        = 0xdc8;
        @StyleAnnotation public static final int rl_content                                      = 0xdc9;
        @StyleAnnotation public static final int rl_left                                         = 0xdca;
        @StyleAnnotation public static final int rl_loading                                      = 0xdcb;
        @StyleAnnotation public static final int rl_main                                         = 0xdcc;
        @StyleAnnotation public static final int rl_open_mic                                     = 0xdcd;
        @StyleAnnotation public static final int rl_person_camera                                = 0xdce;
        @StyleAnnotation public static final int rl_play                                         = 0xdcf;
        @StyleAnnotation public static final int rl_play_root                                    = 0xdd0;
        @StyleAnnotation public static final int rl_pserson_album                                = 0xdd1;
        @StyleAnnotation public static final int rl_select                                       = 0xdd2;
        @StyleAnnotation public static final int rl_webview_root                                 = 0xdd3;
        @StyleAnnotation public static final int rl_whole                                        = 0xdd4;
        @StyleAnnotation public static final int root                                            = 0xdd5;
        @StyleAnnotation public static final int root_content                                    = 0xdd6;
        @StyleAnnotation public static final int rotate_scroll_wheel                             = 0xdd7;
        @StyleAnnotation public static final int rounded                                         = 0xdd8;
        /**
         * row_index_key sits among view names and receives a value from the same run. Nothing here
         * separates tag-style keys from view ids, so all of them share one value space and must
         * stay distinct from each other.
         */
        @StyleAnnotation public static final int row_index_key                                   = 0xdd9;
        @StyleAnnotation public static final int rtv_msg_tip                                     = 0xdda;
        @StyleAnnotation public static final int rv_event_list                                   = 0xddb;
        /**
         * The four save_ entries take 0xddc to 0xddf in a row. Any two of them differ only by
         * their spelled order.
         */
        @StyleAnnotation public static final int save_image_matrix                               = 0xddc;
        @StyleAnnotation public static final int save_non_transition_alpha                       = 0xddd;
        @StyleAnnotation public static final int save_overlay_view                               = 0xdde;
        @StyleAnnotation public static final int save_scale_type                                 = 0xddf;
        @StyleAnnotation public static final int sawtooth                                        = 0xde0;
        @StyleAnnotation public static final int sb_downacpdf_custom                             = 0xde1;
        @StyleAnnotation public static final int sb_item                                         = 0xde2;
        @StyleAnnotation public static final int scale                                           = 0xde3;
        @StyleAnnotation public static final int scale_down                                      = 0xde4;
        @StyleAnnotation public static final int scale_scroll_wheel                              = 0xde5;
        @StyleAnnotation public static final int screen                                          = 0xde6;
        @StyleAnnotation public static final int scroll                                          = 0xde7;
        @StyleAnnotation public static final int scrollIndicatorDown                             = 0xde8;
        @StyleAnnotation public static final int scrollIndicatorUp                               = 0xde9;
        @StyleAnnotation public static final int scrollView                                      = 0xdea;
        @StyleAnnotation public static final int scroll_content                                  = 0xdeb;
        @StyleAnnotation public static final int scroll_layout                                   = 0xdec;
        @StyleAnnotation public static final int scrollable                                      = 0xded;
        /**
         * The search_ entries occupy 0xdee through 0xdf7, ten consecutive values in name order.
         * search_src_text and search_voice_btn end the run only because 's' and 'v' sort last.
         */
        @StyleAnnotation public static final int search_badge                                    = 0xdee;
        @StyleAnnotation public static final int search_bar                                      = 0xdef;
        @StyleAnnotation public static final int search_button                                   = 0xdf0;
        @StyleAnnotation public static final int search_close_btn                                = 0xdf1;
        @StyleAnnotation public static final int search_edit_frame                               = 0xdf2;
        @StyleAnnotation public static final int search_go_btn                                   = 0xdf3;
        @StyleAnnotation public static final int search_mag_icon                                 = 0xdf4;
        @StyleAnnotation public static final int search_plate                                    = 0xdf5;
        @StyleAnnotation public static final int search_src_text                                 = 0xdf6;
        @StyleAnnotation public static final int search_voice_btn                                = 0xdf7;
        /**
         * seekBar (0xdf8) and seek_bar (0xdf9) are separate constants one apart, not two spellings
         * of one id.
         */
        @StyleAnnotation public static final int seekBar                                         = 0xdf8;
        @StyleAnnotation public static final int seek_bar                                        = 0xdf9;
        @StyleAnnotation public static final int select_dialog_listview                          = 0xdfa;
        @StyleAnnotation public static final int selected                                        = 0xdfb;
        @StyleAnnotation public static final int selection_type                                  = 0xdfc;
        @StyleAnnotation public static final int selfdialog_footer_container                     = 0xdfd;
        @StyleAnnotation public static final int selfdialog_header_container                     = 0xdfe;
        @StyleAnnotation public static final int selfdialog_list                                 = 0xdff;
        @StyleAnnotation public static final int selfdialog_outmost_container                    = 0xe00;
        @StyleAnnotation public static final int server_layout                                   = 0xe01;
        /**
         * Each share_ target appears three times in a row: the bare name, then _img, then _layout,
         * in that order. For example, share_qq is 0xe0b, share_qq_img is 0xe0c and share_qq_layout
         * is 0xe0d. The pattern holds only because "_i" sorts before "_l" and no other name falls
         * between them. It is not a rule callers may compute with.
         */
        @StyleAnnotation public static final int share                                           = 0xe02;
        @StyleAnnotation public static final int share_class                                     = 0xe03;
        @StyleAnnotation public static final int share_class_img                                 = 0xe04;
        @StyleAnnotation public static final int share_class_layout                              = 0xe05;
        @StyleAnnotation public static final int share_copy                                      = 0xe06;
        @StyleAnnotation public static final int share_copy_img                                  = 0xe07;
        @StyleAnnotation public static final int share_copy_layout                               = 0xe08;
        @StyleAnnotation public static final int share_dialog_title                              = 0xe09;
        /**
         * share_layout sorts between share_dialog_title and share_qq, so it interrupts the
         * three-entry pattern. It belongs to none of the groups around it.
         */
        @StyleAnnotation public static final int share_layout                                    = 0xe0a;
        @StyleAnnotation public static final int share_qq                                        = 0xe0b;
        @StyleAnnotation public static final int share_qq_img                                    = 0xe0c;
        @StyleAnnotation public static final int share_qq_layout                                 = 0xe0d;
        @StyleAnnotation public static final int share_timeline                                  = 0xe0e;
        @StyleAnnotation public static final int share_timeline_img                              = 0xe0f;
        @StyleAnnotation public static final int share_timeline_layout                           = 0xe10;
        @StyleAnnotation public static final int share_wechat                                    = 0xe11;
        @StyleAnnotation public static final int share_wechat_img                                = 0xe12;
        @StyleAnnotation public static final int share_wechat_layout                             = 0xe13;
        @StyleAnnotation public static final int share_weibo                                     = 0xe14;
        @StyleAnnotation public static final int share_weibo_img                                 = 0xe15;
        @StyleAnnotation public static final int share_weibo_layout                              = 0xe16;
        /**
         * shortcut and showCustom sort after share_weibo_layout because "sho" comes after "sha".
         * The showCustom, showHome and showTitle group follows in uppercase-letter order.
         */
        @StyleAnnotation public static final int shortcut                                        = 0xe17;
        @StyleAnnotation public static final int showCustom                                      = 0xe18;
        @StyleAnnotation public static final int showHome                                        = 0xe19;
        @StyleAnnotation public static final int showTitle                                       = 0xe1a;
        @StyleAnnotation public static final int sin                                             = 0xe1b;
        @StyleAnnotation public static final int size_layout                                     = 0xe1c;
        @StyleAnnotation public static final int slide                                           = 0xe1d;
        @StyleAnnotation public static final int smallLabel                                      = 0xe1e;
        @StyleAnnotation public static final int snackbar_action                                 = 0xe1f;
        @StyleAnnotation public static final int snackbar_text                                   = 0xe20;
        @StyleAnnotation public static final int socialize_image_view                            = 0xe21;
        @StyleAnnotation public static final int socialize_text_view                             = 0xe22;
        @StyleAnnotation public static final int spacer                                          = 0xe23;
        @StyleAnnotation public static final int special_effects_controller_view_tag             = 0xe24;
        @StyleAnnotation public static final int spherical_gl_surface_view                        = 0xe25;
        @StyleAnnotation public static final int spline                                          = 0xe26;
        @StyleAnnotation public static final int split_action_bar                                = 0xe27;
        @StyleAnnotation public static final int spread                                          = 0xe28;
        @StyleAnnotation public static final int spread_inside                                   = 0xe29;
        @StyleAnnotation public static final int square                                          = 0xe2a;
        /**
         * src_atop, src_in and src_over are adjacent values in alphabetical order. The order does
         * not rank them in any way.
         */
        @StyleAnnotation public static final int src_atop                                        = 0xe2b;
        @StyleAnnotation public static final int src_in                                          = 0xe2c;
        @StyleAnnotation public static final int src_over                                        = 0xe2d;
        @StyleAnnotation public static final int standard                                        = 0xe2e;
        @StyleAnnotation public static final int star_progress_view                              = 0xe2f;
        @StyleAnnotation public static final int start                                           = 0xe30;
        @StyleAnnotation public static final int startHorizontal                                 = 0xe31;
        @StyleAnnotation public static final int startToEnd                                      = 0xe32;
        @StyleAnnotation public static final int startVertical                                   = 0xe33;
        /**
         * state_aspect_ratio, state_rotate and state_scale sort after startVertical because "sta"
         * plus 't' comes after "sta" plus 'r'. They take 0xe34 to 0xe36.
         */
        @StyleAnnotation public static final int state_aspect_ratio                              = 0xe34;
        @StyleAnnotation public static final int state_rotate                                    = 0xe35;
        @StyleAnnotation public static final int state_scale                                     = 0xe36;
        @StyleAnnotation public static final int staticLayout                                    = 0xe37;
        @StyleAnnotation public static final int staticPostLayout                                = 0xe38;
        @StyleAnnotation public static final int status_bar_latest_event_content                 = 0xe39;
        @StyleAnnotation public static final int statusbar_view                                  = 0xe3a;
        @StyleAnnotation public static final int stop                                            = 0xe3b;
        @StyleAnnotation public static final int stretch                                         = 0xe3c;
        @StyleAnnotation public static final int strong                                          = 0xe3d;
        @StyleAnnotation public static final int submenuarrow                                    = 0xe3e;
        @StyleAnnotation public static final int submit_area                                     = 0xe3f;
        @StyleAnnotation public static final int subtitle                                        = 0xe40;
        @StyleAnnotation public static final int surface_fl                                      = 0xe41;
        @StyleAnnotation public static final int surface_view                                    = 0xe42;
        @StyleAnnotation public static final int sv_content                                      = 0xe43;
        @StyleAnnotation public static final int svc_layout                                      = 0xe44;
        @StyleAnnotation public static final int swap                                            = 0xe45;
        @StyleAnnotation public static final int tabMode                                         = 0xe46;
        @StyleAnnotation public static final int tagLL                                           = 0xe47;
        /**
         * The tag_ entries run from 0xe48 to 0xe5b in spelling order, with no reserved space
         * between sub-groups.
         */
        @StyleAnnotation public static final int tag_accessibility_actions                       = 0xe48;
        @StyleAnnotation public static final int tag_accessibility_clickable_spans               = 0xe49;
        @StyleAnnotation public static final int tag_accessibility_heading                       = 0xe4a;
        @StyleAnnotation public static final int tag_accessibility_pane_title                    = 0xe4b;
        /**
         * tag_fifth, tag_first, tag_fourth, tag_secend, tag_seventh, tag_sixth and tag_third are
         * numbered by spelling, not by the ordinal they name. tag_fifth is 0xe4c, tag_first is
         * 0xe4d and tag_third is 0xe57. Never compute one of them from another or loop over them
         * as a counted range.
         */
        @StyleAnnotation public static final int tag_fifth                                       = 0xe4c;
        @StyleAnnotation public static final int tag_first                                       = 0xe4d;
        @StyleAnnotation public static final int tag_fourth                                      = 0xe4e;
        @StyleAnnotation public static final int tag_on_apply_window_listener                    = 0xe4f;
        @StyleAnnotation public static final int tag_on_receive_content_listener                 = 0xe50;
        @StyleAnnotation public static final int tag_on_receive_content_mime_types               = 0xe51;
        @StyleAnnotation public static final int tag_screen_reader_focusable                      = 0xe52;
        @StyleAnnotation public static final int tag_secend                                      = 0xe53;
        @StyleAnnotation public static final int tag_seventh                                     = 0xe54;
        @StyleAnnotation public static final int tag_sixth                                       = 0xe55;
        @StyleAnnotation public static final int tag_state_description                           = 0xe56;
        @StyleAnnotation public static final int tag_third                                       = 0xe57;
        @StyleAnnotation public static final int tag_transition_group                            = 0xe58;
        @StyleAnnotation public static final int tag_unhandled_key_event_manager                 = 0xe59;
        @StyleAnnotation public static final int tag_unhandled_key_listeners                     = 0xe5a;
        @StyleAnnotation public static final int tag_window_insets_animation_callback            = 0xe5b;
        @StyleAnnotation public static final int tb_items                                        = 0xe5c;
        /**
         * The four test_ entries are ordinary constants in the same run. Each has its own value,
         * which must stay distinct from every other entry.
         */
        @StyleAnnotation public static final int test_checkbox_android_button_tint               = 0xe5d;
        @StyleAnnotation public static final int test_checkbox_app_button_tint                   = 0xe5e;
        @StyleAnnotation public static final int test_radiobutton_android_button_tint            = 0xe5f;
        @StyleAnnotation public static final int test_radiobutton_app_button_tint                = 0xe60;
        /**
         * text and text2 are adjacent, 0xe61 and 0xe62. textSpacerNoButtons and textSpacerNoTitle
         * follow before textView, because 'S' sorts before 'V' and both sort before '_'.
         */
        @StyleAnnotation public static final int text                                            = 0xe61;
        @StyleAnnotation public static final int text2                                           = 0xe62;
        @StyleAnnotation public static final int textSpacerNoButtons                             = 0xe63;
        @StyleAnnotation public static final int textSpacerNoTitle                               = 0xe64;
        @StyleAnnotation public static final int textView                                        = 0xe65;
        @StyleAnnotation public static final int text_input_end_icon                             = 0xe66;
        @StyleAnnotation public static final int text_input_error_icon                           = 0xe67;
        @StyleAnnotation public static final int text_input_password_toggle                      = 0xe68;
        @StyleAnnotation public static final int text_input_start_icon                           = 0xe69;
        @StyleAnnotation public static final int text_view_crop                                  = 0xe6a;
        @StyleAnnotation public static final int text_view_rotate                                = 0xe6b;
        @StyleAnnotation public static final int text_view_scale                                 = 0xe6c;
        /**
         * The textinput_ entries, 0xe6d to 0xe72, are a separate group from text_input_ at 0xe66
         * to 0xe69, because '_' sorts before 'i'. They differ only by the underscore, so take care
         * to pick the right one.
         */
        @StyleAnnotation public static final int textinput_counter                               = 0xe6d;
        @StyleAnnotation public static final int textinput_error                                 = 0xe6e;
        @StyleAnnotation public static final int textinput_helper_text                           = 0xe6f;
        @StyleAnnotation public static final int textinput_placeholder                           = 0xe70;
        @StyleAnnotation public static final int textinput_prefix_text                           = 0xe71;
        @StyleAnnotation public static final int textinput_suffix_text                           = 0xe72;
        @StyleAnnotation public static final int texture_view                                    = 0xe73;
        @StyleAnnotation public static final int tfl_day                                         = 0xe74;
        @StyleAnnotation public static final int tfl_time                                        = 0xe75;
        /**
         * This is the highest value in the block, 0xe76. Appending after it keeps the one-step
         * run, while inserting anywhere above it in name order does not.
         */
        @StyleAnnotation public static final int thinWorm                                        = 0xe76;
    }
}
