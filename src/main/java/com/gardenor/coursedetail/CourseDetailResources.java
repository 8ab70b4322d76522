/*
 * Gathers the course detail module's resource ids into nested holder classes, one per resource
 * kind, so callers can reach them through one class. Every field copies the R entry of the same
 * name and kind, such as IdRes.tv_title from R.id.tv_title or LayoutRes.act_cnt from
 * R.layout.act_cnt. If those R fields are compile-time constants, the copies are too and can serve
 * as switch case labels; otherwise each nested class reads its values from R when it is first
 * initialized. Neither the outer class nor any nested class can be instantiated, so only the
 * static fields are used.
 */
package com.gardenor.coursedetail;

/**
 * The course detail module's resource ids, grouped by kind; each names the resource of the same name
 * in the module's R.
 */
public final class CourseDetailResources {
    /**
     * The private constructor leaves the class usable only through its nested classes; nothing
     * here creates an instance.
     */
    private CourseDetailResources() {}

    /** View ids. */
    public static final class IdRes {
        /**
         * Each field is named exactly like the R.id entry it reads, including case and spelling
         * such as ll_Letters, mBtnCom or bt_yuekeOk, so a new id should keep the same name.
         * Entries run in ASCII order of their names, so an addition belongs at its sorted place.
         */
        private IdRes() {}
        public static final int active_view = R.id.active_view;
        public static final int activity_course_downpdf = R.id.activity_course_downpdf;
        public static final int activity_detail_oc_top = R.id.activity_detail_oc_top;
        public static final int after_loading_anim = R.id.after_loading_anim;
        public static final int before_loading_anim = R.id.before_loading_anim;
        public static final int bottom_line = R.id.bottom_line;
        public static final int bottom_seek_progress = R.id.bottom_seek_progress;
        public static final int bt_yuekeOk = R.id.bt_yuekeOk;
        public static final int btn_after_class_submit = R.id.btn_after_class_submit;
        public static final int btn_cancel = R.id.btn_cancel;
        public static final int btn_card = R.id.btn_card;
        public static final int btn_change_time = R.id.btn_change_time;
        public static final int btn_do_follow = R.id.btn_do_follow;
        public static final int btn_read = R.id.btn_read;
        public static final int cancel = R.id.cancel;
        public static final int card_list = R.id.card_list;
        public static final int card_result_view = R.id.card_result_view;
        public static final int cb_change_AppAc = R.id.cb_change_AppAc;
        public static final int cb_change_ac = R.id.cb_change_ac;
        public static final int cb_change_phone = R.id.cb_change_phone;
        public static final int cb_change_qq = R.id.cb_change_qq;
        public static final int cb_change_skype = R.id.cb_change_skype;
        public static final int cell_chat_history = R.id.cell_chat_history;
        public static final int cell_companion_parent = R.id.cell_companion_parent;
        public static final int cell_course_record = R.id.cell_course_record;
        public static final int cell_course_wonderful = R.id.cell_course_wonderful;
        public static final int cell_download_pdf = R.id.cell_download_pdf;
        public static final int cell_download_workbook = R.id.cell_download_workbook;
        public static final int cell_enter_class = R.id.cell_enter_class;
        public static final int cell_feedback = R.id.cell_feedback;
        public static final int cell_foreign_comments = R.id.cell_foreign_comments;
        public static final int cell_homework = R.id.cell_homework;
        public static final int cell_look_evaluate = R.id.cell_look_evaluate;
        public static final int cell_preview = R.id.cell_preview;
        public static final int cell_review = R.id.cell_review;
        public static final int cell_update_class_tools = R.id.cell_update_class_tools;
        public static final int cell_update_material = R.id.cell_update_material;
        public static final int change_time_divider = R.id.change_time_divider;
        public static final int checkbox = R.id.checkbox;
        public static final int cl_image_answer = R.id.cl_image_answer;
        public static final int column_layout = R.id.column_layout;
        public static final int confirm = R.id.confirm;
        public static final int course_detail_item_view = R.id.course_detail_item_view;
        public static final int course_time = R.id.course_time;
        public static final int course_title = R.id.course_title;
        public static final int course_unit = R.id.course_unit;
        public static final int coursedetailcellview_divider = R.id.coursedetailcellview_divider;
        public static final int current = R.id.current;
        public static final int date = R.id.date;
        public static final int dialogplus_footer_container = R.id.dialogplus_footer_container;
        public static final int dialogplus_header_container = R.id.dialogplus_header_container;
        public static final int dialogplus_list = R.id.dialogplus_list;
        public static final int edit_content = R.id.edit_content;
        public static final int et_test_qq = R.id.et_test_qq;
        public static final int et_test_skype = R.id.et_test_skype;
        public static final int fl_bottom_bar = R.id.fl_bottom_bar;
        public static final int fl_content = R.id.fl_content;
        public static final int fl_course_detail_container = R.id.fl_course_detail_container;
        public static final int footer_ok_button = R.id.footer_ok_button;
        public static final int fullscreen = R.id.fullscreen;
        public static final int im_close = R.id.im_close;
        public static final int im_cloud_big = R.id.im_cloud_big;
        public static final int im_cloud_small1 = R.id.im_cloud_small1;
        public static final int im_cloud_small2 = R.id.im_cloud_small2;
        public static final int im_cover = R.id.im_cover;
        public static final int im_share = R.id.im_share;
        public static final int is_answer_right = R.id.is_answer_right;
        public static final int iur_detail_picturebr_view = R.id.iur_detail_picturebr_view;
        public static final int iur_detail_unittest_view = R.id.iur_detail_unittest_view;
        public static final int iur_detail_ut_course_name = R.id.iur_detail_ut_course_name;
        public static final int iur_detail_ut_test_tv = R.id.iur_detail_ut_test_tv;
        public static final int iur_detail_ut_title_tv = R.id.iur_detail_ut_title_tv;
        public static final int iv_back = R.id.iv_back;
        public static final int iv_baddevice_suggest_icon = R.id.iv_baddevice_suggest_icon;
        public static final int iv_bg = R.id.iv_bg;
        public static final int iv_bottom = R.id.iv_bottom;
        public static final int iv_card = R.id.iv_card;
        public static final int iv_card_bottom = R.id.iv_card_bottom;
        public static final int iv_card_calendar = R.id.iv_card_calendar;
        public static final int iv_card_finished = R.id.iv_card_finished;
        public static final int iv_card_white_light = R.id.iv_card_white_light;
        public static final int iv_center_bean1 = R.id.iv_center_bean1;
        public static final int iv_center_bean2 = R.id.iv_center_bean2;
        public static final int iv_center_bean3 = R.id.iv_center_bean3;
        public static final int iv_close = R.id.iv_close;
        public static final int iv_course_tea_pic = R.id.iv_course_tea_pic;
        public static final int iv_dismiss = R.id.iv_dismiss;
        public static final int iv_example_one = R.id.iv_example_one;
        public static final int iv_example_two = R.id.iv_example_two;
        public static final int iv_flower = R.id.iv_flower;
        public static final int iv_grass = R.id.iv_grass;
        public static final int iv_grass_top = R.id.iv_grass_top;
        public static final int iv_image = R.id.iv_image;
        public static final int iv_loading = R.id.iv_loading;
        public static final int iv_loading_anim = R.id.iv_loading_anim;
        public static final int iv_mather = R.id.iv_mather;
        public static final int iv_monkey = R.id.iv_monkey;
        public static final int iv_open_attend_intro = R.id.iv_open_attend_intro;
        public static final int iv_open_question = R.id.iv_open_question;
        public static final int iv_option = R.id.iv_option;
        public static final int iv_paly_audio = R.id.iv_paly_audio;
        public static final int iv_perfect = R.id.iv_perfect;
        public static final int iv_play = R.id.iv_play;
        public static final int iv_play_customer = R.id.iv_play_customer;
        public static final int iv_play_demo = R.id.iv_play_demo;
        public static final int iv_pre_video_img = R.id.iv_pre_video_img;
        public static final int iv_recorded = R.id.iv_recorded;
        public static final int iv_rt_anim_bean1 = R.id.iv_rt_anim_bean1;
        public static final int iv_rt_anim_bean2 = R.id.iv_rt_anim_bean2;
        public static final int iv_rt_anim_bean3 = R.id.iv_rt_anim_bean3;
        public static final int iv_rt_bean1 = R.id.iv_rt_bean1;
        public static final int iv_rt_bean2 = R.id.iv_rt_bean2;
        public static final int iv_rt_bean3 = R.id.iv_rt_bean3;
        public static final int iv_score_bean1 = R.id.iv_score_bean1;
        public static final int iv_share_top = R.id.iv_share_top;
        public static final int iv_sky = R.id.iv_sky;
        public static final int iv_student_avatar = R.id.iv_student_avatar;
        public static final int iv_style2_line = R.id.iv_style2_line;
        public static final int iv_tea_pic_course_detail = R.id.iv_tea_pic_course_detail;
        public static final int iv_video_left_back = R.id.iv_video_left_back;
        /**
         * IdRes.layout_bottom and IdRes.sc_content read the same R.id names that
         * ExpCourseFragment's binding looks up through R2, but this class reads the module's own
         * R.
         */
        public static final int layout_bottom = R.id.layout_bottom;
        public static final int layout_pre_course_detail = R.id.layout_pre_course_detail;
        public static final int layout_pre_video = R.id.layout_pre_video;
        public static final int list = R.id.list;
        public static final int list_item_root = R.id.list_item_root;
        /**
         * In ASCII order upper-case letters sort before lower-case, which is why ll_Letters comes
         * before ll_answer, cb_change_AppAc before cb_change_ac, and mTvLVolume before mTvLetters.
         */
        public static final int ll_Letters = R.id.ll_Letters;
        public static final int ll_answer = R.id.ll_answer;
        public static final int ll_bean1 = R.id.ll_bean1;
        public static final int ll_bottom_view = R.id.ll_bottom_view;
        public static final int ll_close = R.id.ll_close;
        public static final int ll_container = R.id.ll_container;
        public static final int ll_content = R.id.ll_content;
        public static final int ll_downacpdf_pop = R.id.ll_downacpdf_pop;
        public static final int ll_example = R.id.ll_example;
        public static final int ll_explain = R.id.ll_explain;
        public static final int ll_new_content = R.id.ll_new_content;
        public static final int ll_options = R.id.ll_options;
        public static final int ll_question = R.id.ll_question;
        public static final int ll_rt_bean = R.id.ll_rt_bean;
        public static final int ll_sentence = R.id.ll_sentence;
        public static final int ll_sentence_one = R.id.ll_sentence_one;
        public static final int ll_sentence_two = R.id.ll_sentence_two;
        public static final int ll_tab = R.id.ll_tab;
        public static final int ll_title = R.id.ll_title;
        public static final int ll_total = R.id.ll_total;
        public static final int ll_video_left = R.id.ll_video_left;
        public static final int ll_word = R.id.ll_word;
        public static final int ll_words = R.id.ll_words;
        /**
         * The camel-case ids from mBtnCom to mViewSpace form one block because their names all
         * start with a lower-case m followed by an upper-case letter.
         */
        public static final int mBtnCom = R.id.mBtnCom;
        public static final int mFlow = R.id.mFlow;
        public static final int mIvAnswer = R.id.mIvAnswer;
        public static final int mIvAnswerPic = R.id.mIvAnswerPic;
        public static final int mIvBkPlay = R.id.mIvBkPlay;
        public static final int mIvCheckAnswer = R.id.mIvCheckAnswer;
        public static final int mIvItem = R.id.mIvItem;
        public static final int mIvPhoto = R.id.mIvPhoto;
        public static final int mIvPic = R.id.mIvPic;
        public static final int mIvPlay = R.id.mIvPlay;
        public static final int mIvRec = R.id.mIvRec;
        public static final int mIvSenSec = R.id.mIvSenSec;
        public static final int mLlBtn = R.id.mLlBtn;
        public static final int mLv = R.id.mLv;
        public static final int mLvRecord = R.id.mLvRecord;
        public static final int mTvDesc = R.id.mTvDesc;
        public static final int mTvDown = R.id.mTvDown;
        public static final int mTvHint = R.id.mTvHint;
        public static final int mTvHintCount = R.id.mTvHintCount;
        public static final int mTvItem = R.id.mTvItem;
        public static final int mTvLVolume = R.id.mTvLVolume;
        public static final int mTvLetters = R.id.mTvLetters;
        public static final int mTvLettersNum = R.id.mTvLettersNum;
        public static final int mTvPicSec = R.id.mTvPicSec;
        public static final int mTvRVolume = R.id.mTvRVolume;
        public static final int mTvSenAnswer = R.id.mTvSenAnswer;
        public static final int mTvSenSec = R.id.mTvSenSec;
        public static final int mTvSentenceNum = R.id.mTvSentenceNum;
        public static final int mTvSentens = R.id.mTvSentens;
        public static final int mTvWordNum = R.id.mTvWordNum;
        public static final int mViewPicBg = R.id.mViewPicBg;
        public static final int mViewSpace = R.id.mViewSpace;
        public static final int oc_date_picker_bar = R.id.oc_date_picker_bar;
        public static final int oc_date_picker_view = R.id.oc_date_picker_view;
        public static final int oc_time_picker_view = R.id.oc_time_picker_view;
        public static final int pageNumber = R.id.pageNumber;
        public static final int pb_review_speed = R.id.pb_review_speed;
        public static final int pdf_root = R.id.pdf_root;
        public static final int picture_book_divider = R.id.picture_book_divider;
        public static final int play = R.id.play;
        public static final int progress_bar = R.id.progress_bar;
        public static final int right = R.id.right;
        public static final int riv_bg = R.id.riv_bg;
        public static final int riv_undefine = R.id.riv_undefine;
        public static final int rl_ac = R.id.rl_ac;
        public static final int rl_ai_knowledge_import = R.id.rl_ai_knowledge_import;
        public static final int rl_aireading = R.id.rl_aireading;
        public static final int rl_before_class_bottom = R.id.rl_before_class_bottom;
        public static final int rl_change_AppAc = R.id.rl_change_AppAc;
        public static final int rl_changemethod_no_ac = R.id.rl_changemethod_no_ac;
        public static final int rl_course_content = R.id.rl_course_content;
        public static final int rl_course_pre = R.id.rl_course_pre;
        public static final int rl_enterclass = R.id.rl_enterclass;
        public static final int rl_gray_anim = R.id.rl_gray_anim;
        public static final int rl_homework = R.id.rl_homework;
        public static final int rl_paly_audio = R.id.rl_paly_audio;
        public static final int rl_phone = R.id.rl_phone;
        public static final int rl_photo = R.id.rl_photo;
        public static final int rl_prepare_image = R.id.rl_prepare_image;
        public static final int rl_qq = R.id.rl_qq;
        public static final int rl_share_content = R.id.rl_share_content;
        public static final int rl_skype = R.id.rl_skype;
        public static final int rl_task = R.id.rl_task;
        public static final int rl_title = R.id.rl_title;
        public static final int rl_top = R.id.rl_top;
        public static final int rl_topic_layout = R.id.rl_topic_layout;
        public static final int sb_downacpdf_custom = R.id.sb_downacpdf_custom;
        public static final int sb_review_audio = R.id.sb_review_audio;
        public static final int sc_content = R.id.sc_content;
        public static final int sc_oc_date_picker_bar = R.id.sc_oc_date_picker_bar;
        public static final int sc_oc_date_picker_view = R.id.sc_oc_date_picker_view;
        public static final int sc_oc_top = R.id.sc_oc_top;
        public static final int sc_question = R.id.sc_question;
        public static final int sc_review_article = R.id.sc_review_article;
        public static final int scr_cnt = R.id.scr_cnt;
        public static final int scroll_content = R.id.scroll_content;
        public static final int tag_first = R.id.tag_first;
        public static final int tips_views = R.id.tips_views;
        public static final int tl_title = R.id.tl_title;
        public static final int total = R.id.total;
        public static final int triangle_view = R.id.triangle_view;
        public static final int tv_ac = R.id.tv_ac;
        public static final int tv_add_word = R.id.tv_add_word;
        public static final int tv_baddevice_best_recommended = R.id.tv_baddevice_best_recommended;
        public static final int tv_baddevice_suggest_desc = R.id.tv_baddevice_suggest_desc;
        public static final int tv_baddevice_suggest_name = R.id.tv_baddevice_suggest_name;
        public static final int tv_baddevice_suggest_subtitle = R.id.tv_baddevice_suggest_subtitle;
        public static final int tv_baddevice_suggest_title = R.id.tv_baddevice_suggest_title;
        public static final int tv_before_class_last = R.id.tv_before_class_last;
        public static final int tv_before_class_next = R.id.tv_before_class_next;
        public static final int tv_cancel = R.id.tv_cancel;
        public static final int tv_cancel_notice = R.id.tv_cancel_notice;
        public static final int tv_card_chat = R.id.tv_card_chat;
        public static final int tv_card_line = R.id.tv_card_line;
        public static final int tv_card_time = R.id.tv_card_time;
        public static final int tv_card_word = R.id.tv_card_word;
        public static final int tv_chinese = R.id.tv_chinese;
        public static final int tv_close = R.id.tv_close;
        public static final int tv_count_down_time = R.id.tv_count_down_time;
        public static final int tv_course_cost = R.id.tv_course_cost;
        public static final int tv_course_name = R.id.tv_course_name;
        public static final int tv_course_tea_name = R.id.tv_course_tea_name;
        public static final int tv_course_type_qq = R.id.tv_course_type_qq;
        public static final int tv_course_type_skape = R.id.tv_course_type_skape;
        public static final int tv_date_course_detail = R.id.tv_date_course_detail;
        public static final int tv_desc = R.id.tv_desc;
        public static final int tv_do_evaluate = R.id.tv_do_evaluate;
        public static final int tv_downacpdf_Pop = R.id.tv_downacpdf_Pop;
        public static final int tv_english_name = R.id.tv_english_name;
        public static final int tv_error = R.id.tv_error;
        public static final int tv_example_chinese_one = R.id.tv_example_chinese_one;
        public static final int tv_example_chinese_two = R.id.tv_example_chinese_two;
        public static final int tv_example_english_one = R.id.tv_example_english_one;
        public static final int tv_example_english_two = R.id.tv_example_english_two;
        public static final int tv_expand = R.id.tv_expand;
        public static final int tv_hide = R.id.tv_hide;
        public static final int tv_introduce = R.id.tv_introduce;
        public static final int tv_introduce_app = R.id.tv_introduce_app;
        public static final int tv_lesson_course_detail = R.id.tv_lesson_course_detail;
        public static final int tv_level_course_detail = R.id.tv_level_course_detail;
        public static final int tv_look = R.id.tv_look;
        public static final int tv_max_time = R.id.tv_max_time;
        public static final int tv_moments = R.id.tv_moments;
        public static final int tv_name = R.id.tv_name;
        /**
         * The order compares characters, not numbers, so tv_num10 falls between tv_num1 and
         * tv_num2, and tv_num_add follows tv_num9 because the underscore sorts after digits.
         */
        public static final int tv_num1 = R.id.tv_num1;
        public static final int tv_num10 = R.id.tv_num10;
        public static final int tv_num2 = R.id.tv_num2;
        public static final int tv_num3 = R.id.tv_num3;
        public static final int tv_num4 = R.id.tv_num4;
        public static final int tv_num5 = R.id.tv_num5;
        public static final int tv_num6 = R.id.tv_num6;
        public static final int tv_num7 = R.id.tv_num7;
        public static final int tv_num8 = R.id.tv_num8;
        public static final int tv_num9 = R.id.tv_num9;
        public static final int tv_num_add = R.id.tv_num_add;
        public static final int tv_num_result1 = R.id.tv_num_result1;
        public static final int tv_num_result2 = R.id.tv_num_result2;
        public static final int tv_oc_conntent = R.id.tv_oc_conntent;
        public static final int tv_oc_expand = R.id.tv_oc_expand;
        public static final int tv_ok = R.id.tv_ok;
        public static final int tv_option = R.id.tv_option;
        public static final int tv_option_content = R.id.tv_option_content;
        public static final int tv_progress_time = R.id.tv_progress_time;
        public static final int tv_question = R.id.tv_question;
        public static final int tv_quit = R.id.tv_quit;
        public static final int tv_qzone = R.id.tv_qzone;
        public static final int tv_review_len = R.id.tv_review_len;
        public static final int tv_score = R.id.tv_score;
        public static final int tv_sencences = R.id.tv_sencences;
        public static final int tv_sencences_title = R.id.tv_sencences_title;
        public static final int tv_sentence = R.id.tv_sentence;
        public static final int tv_share = R.id.tv_share;
        public static final int tv_skip = R.id.tv_skip;
        public static final int tv_status = R.id.tv_status;
        public static final int tv_study_grammar_content = R.id.tv_study_grammar_content;
        public static final int tv_study_grammar_title = R.id.tv_study_grammar_title;
        public static final int tv_study_score_content = R.id.tv_study_score_content;
        public static final int tv_study_score_title = R.id.tv_study_score_title;
        public static final int tv_study_video_title = R.id.tv_study_video_title;
        public static final int tv_study_words_title = R.id.tv_study_words_title;
        public static final int tv_subtitle = R.id.tv_subtitle;
        public static final int tv_symbol = R.id.tv_symbol;
        public static final int tv_task_title = R.id.tv_task_title;
        public static final int tv_tea_name_course_detail = R.id.tv_tea_name_course_detail;
        public static final int tv_time = R.id.tv_time;
        public static final int tv_tipsview = R.id.tv_tipsview;
        public static final int tv_title = R.id.tv_title;
        public static final int tv_tools_course_detail = R.id.tv_tools_course_detail;
        public static final int tv_topic_index = R.id.tv_topic_index;
        public static final int tv_total_chat = R.id.tv_total_chat;
        public static final int tv_total_course = R.id.tv_total_course;
        public static final int tv_total_sentence = R.id.tv_total_sentence;
        public static final int tv_total_word = R.id.tv_total_word;
        public static final int tv_unit_course_detail = R.id.tv_unit_course_detail;
        public static final int tv_video_left_back = R.id.tv_video_left_back;
        public static final int tv_wechat = R.id.tv_wechat;
        public static final int tv_word = R.id.tv_word;
        public static final int tv_word_title = R.id.tv_word_title;
        public static final int tv_word_type = R.id.tv_word_type;
        public static final int unitest_view_divider = R.id.unitest_view_divider;
        public static final int v_read = R.id.v_read;
        public static final int v_read_one = R.id.v_read_one;
        public static final int v_read_two = R.id.v_read_two;
        public static final int v_read_word = R.id.v_read_word;
        public static final int video_container = R.id.video_container;
        public static final int video_surfaceview = R.id.video_surfaceview;
        public static final int videoview = R.id.videoview;
        public static final int view_bottom_line = R.id.view_bottom_line;
        public static final int view_divider = R.id.view_divider;
        public static final int view_line = R.id.view_line;
        public static final int view_margin = R.id.view_margin;
        public static final int view_style1_line = R.id.view_style1_line;
        public static final int view_top_cancel = R.id.view_top_cancel;
        public static final int view_top_cancel_notice = R.id.view_top_cancel_notice;
        public static final int view_top_shade = R.id.view_top_shade;
        public static final int view_wonderful_share = R.id.view_wonderful_share;
        public static final int vp_items = R.id.vp_items;
        /**
         * IdRes.vstub_course_rewind reads R.id while LayoutRes.vstub_course_rewind reads R.layout.
         * The shared name does not make them the same resource, and the nested class prefix is
         * what tells them apart; activity_detail_oc_top is split the same way.
         */
        public static final int vstub_course_rewind = R.id.vstub_course_rewind;
        public static final int web_ac_guide = R.id.web_ac_guide;
        public static final int web_view_container = R.id.web_view_container;
        public static final int wonderful_share_divider = R.id.wonderful_share_divider;
    }

    /** Layouts. */
    public static final class LayoutRes {
        /**
         * Layout ids, also named after their R.layout entries and kept in ASCII order. Each value
         * is a layout resource id, for example the one passed to an inflate or setContentView
         * call.
         */
        private LayoutRes() {}
        public static final int act_cnt = R.layout.act_cnt;
        public static final int activity_card_before = R.layout.activity_card_before;
        public static final int activity_chat_history = R.layout.activity_chat_history;
        public static final int activity_course_detail = R.layout.activity_course_detail;
        public static final int activity_course_review = R.layout.activity_course_review;
        public static final int activity_course_review_audio = R.layout.activity_course_review_audio;
        public static final int activity_course_testcourse_mod_classtype = R.layout.activity_course_testcourse_mod_classtype;
        public static final int activity_detail_oc = R.layout.activity_detail_oc;
        public static final int activity_detail_oc_top = R.layout.activity_detail_oc_top;
        public static final int activity_mupdf = R.layout.activity_mupdf;
        public static final int activity_share_content = R.layout.activity_share_content;
        public static final int activity_video = R.layout.activity_video;
        public static final int activity_yuxi = R.layout.activity_yuxi;
        public static final int baddevice_selfdialog_footer_onebtn = R.layout.baddevice_selfdialog_footer_onebtn;
        public static final int baddevice_selfdialog_header = R.layout.baddevice_selfdialog_header;
        public static final int baddevice_selfdialog_listview_item = R.layout.baddevice_selfdialog_listview_item;
        public static final int banke_buke_layout = R.layout.banke_buke_layout;
        public static final int buke_list_item = R.layout.buke_list_item;
        public static final int course_review_image = R.layout.course_review_image;
        public static final int course_review_question = R.layout.course_review_question;
        public static final int course_review_text = R.layout.course_review_text;
        public static final int dialog_attend_intro = R.layout.dialog_attend_intro;
        public static final int dialog_keep_layout = R.layout.dialog_keep_layout;
        public static final int dialog_present_course_finish_layout = R.layout.dialog_present_course_finish_layout;
        public static final int dialog_present_course_no_finish_layout = R.layout.dialog_present_course_no_finish_layout;
        public static final int dialog_unlock_num_hll_layout = R.layout.dialog_unlock_num_hll_layout;
        public static final int dialog_wonderful_share = R.layout.dialog_wonderful_share;
        public static final int fragment_course_26_detail = R.layout.fragment_course_26_detail;
        public static final int fragment_course_cnpreview_detail = R.layout.fragment_course_cnpreview_detail;
        public static final int fragment_course_detail_big = R.layout.fragment_course_detail_big;
        public static final int fragment_course_detail_multivideo = R.layout.fragment_course_detail_multivideo;
        public static final int fragment_course_detail_new = R.layout.fragment_course_detail_new;
        public static final int fragment_course_detail_pre = R.layout.fragment_course_detail_pre;
        public static final int fragment_course_detail_sync = R.layout.fragment_course_detail_sync;
        public static final int fragment_prepare_grammar = R.layout.fragment_prepare_grammar;
        public static final int fragment_prepare_outline = R.layout.fragment_prepare_outline;
        public static final int fragment_prepare_words = R.layout.fragment_prepare_words;
        public static final int fragment_preview_web = R.layout.fragment_preview_web;
        public static final int fragment_task_after_class_result = R.layout.fragment_task_after_class_result;
        public static final int fragment_task_base = R.layout.fragment_task_base;
        public static final int fragment_task_before_class_result = R.layout.fragment_task_before_class_result;
        public static final int fragment_task_dialogue_repeat = R.layout.fragment_task_dialogue_repeat;
        public static final int fragment_task_flop_match = R.layout.fragment_task_flop_match;
        public static final int item_line_pic = R.layout.item_line_pic;
        public static final int item_line_word = R.layout.item_line_word;
        public static final int item_task_result = R.layout.item_task_result;
        public static final int item_task_result_head = R.layout.item_task_result_head;
        public static final int itemview_other_wonderlist = R.layout.itemview_other_wonderlist;
        public static final int itemview_wonderful_share = R.layout.itemview_wonderful_share;
        /**
         * The two groups of layout_hll_guide_ names, one for pad pages and one for phone pages,
         * sort by their full names, so the page words first, fourth and third follow the alphabet
         * rather than page order.
         */
        public static final int layout_hll_guide_pad_page_fourth = R.layout.layout_hll_guide_pad_page_fourth;
        public static final int layout_hll_guide_pad_page_third = R.layout.layout_hll_guide_pad_page_third;
        public static final int layout_hll_guide_phone_page_first = R.layout.layout_hll_guide_phone_page_first;
        public static final int layout_hll_guide_phone_page_third = R.layout.layout_hll_guide_phone_page_third;
        public static final int layout_pick_word_anwser = R.layout.layout_pick_word_anwser;
        public static final int layout_pick_word_anwser2 = R.layout.layout_pick_word_anwser2;
        public static final int layout_share_content = R.layout.layout_share_content;
        public static final int record_play_layout = R.layout.record_play_layout;
        public static final int selfdialog_listview_holder = R.layout.selfdialog_listview_holder;
        public static final int task_reading_comprehension = R.layout.task_reading_comprehension;
        public static final int task_undefine = R.layout.task_undefine;
        public static final int ui_prepare_dialog = R.layout.ui_prepare_dialog;
        public static final int ui_prepare_read_dialog = R.layout.ui_prepare_read_dialog;
        public static final int ui_prepare_word = R.layout.ui_prepare_word;
        public static final int videoview_talk51 = R.layout.videoview_talk51;
        public static final int view_card_animation = R.layout.view_card_animation;
        public static final int view_iur_detail_unit_test = R.layout.view_iur_detail_unit_test;
        public static final int view_qq_skype = R.layout.view_qq_skype;
        public static final int vstub_course_rewind = R.layout.vstub_course_rewind;
    }

    /** Sounds. */
    public static final class StringIds {
        /**
         * Despite the class name, both fields read R.raw entries, matching the class's doc
         * comment, so they are raw resource ids and not string ids.
         */
        private StringIds() {}
        public static final int ai_class_time_limit = R.raw.ai_class_time_limit;
        public static final int complete = R.raw.complete;
    }

    /** Drawables. */
    public static final class DrawableRes {
        /**
         * Drawable ids named after their R.drawable entries and kept in ASCII order, so ic_ names
         * come before icon_ names because the underscore sorts before o.
         */
        private DrawableRes() {}
        public static final int animation_play_hear_list = R.drawable.animation_play_hear_list;
        public static final int animation_play_horn_list = R.drawable.animation_play_horn_list;
        /**
         * Colour-like text in a drawable name, as in f7f0cb or fff8d2, is only part of the name;
         * the value held here is the resource id.
         */
        public static final int bg_rectangle_f7f0cb_stroke_white = R.drawable.bg_rectangle_f7f0cb_stroke_white;
        public static final int bg_rectangle_fff8d2 = R.drawable.bg_rectangle_fff8d2;
        public static final int bg_rectangle_fff8d2_blr_10dp = R.drawable.bg_rectangle_fff8d2_blr_10dp;
        public static final int bg_rectangle_white_10dp = R.drawable.bg_rectangle_white_10dp;
        public static final int bg_talk_grade_yellow = R.drawable.bg_talk_grade_yellow;
        public static final int bg_task_base = R.drawable.bg_task_base;
        public static final int bg_task_review = R.drawable.bg_task_review;
        public static final int frame_play_anim = R.drawable.frame_play_anim;
        public static final int ic_back_black = R.drawable.ic_back_black;
        public static final int ic_book_success = R.drawable.ic_book_success;
        public static final int ic_oval_yellow = R.drawable.ic_oval_yellow;
        public static final int ic_pause_yellow = R.drawable.ic_pause_yellow;
        public static final int ic_play_customer = R.drawable.ic_play_customer;
        public static final int ic_play_demo = R.drawable.ic_play_demo;
        public static final int ic_recorded = R.drawable.ic_recorded;
        public static final int ic_recorded_yellow = R.drawable.ic_recorded_yellow;
        public static final int ic_score_cry = R.drawable.ic_score_cry;
        public static final int ic_score_green = R.drawable.ic_score_green;
        public static final int icon_item_attend_intro = R.drawable.icon_item_attend_intro;
        public static final int icon_moments = R.drawable.icon_moments;
        public static final int icon_no_internet = R.drawable.icon_no_internet;
        public static final int icon_paly_hear_yellow = R.drawable.icon_paly_hear_yellow;
        public static final int icon_play_hear_gray = R.drawable.icon_play_hear_gray;
        public static final int icon_play_horn_3 = R.drawable.icon_play_horn_3;
        public static final int icon_prep_btn_accomplish = R.drawable.icon_prep_btn_accomplish;
        public static final int icon_prep_btn_voice = R.drawable.icon_prep_btn_voice;
        public static final int icon_selected_radius = R.drawable.icon_selected_radius;
        public static final int icon_share_qq = R.drawable.icon_share_qq;
        public static final int icon_task_default_photo = R.drawable.icon_task_default_photo;
        public static final int icon_weibo = R.drawable.icon_weibo;
        public static final int icon_weixin = R.drawable.icon_weixin;
        public static final int icon_work_book_down = R.drawable.icon_work_book_down;
        public static final int play_excellent = R.drawable.play_excellent;
        public static final int play_perfect = R.drawable.play_perfect;
        public static final int tea = R.drawable.tea;
    }

    /** Status and hint strings. */
    public static final class StatusRes {
        /**
         * String resource ids from R.string, listed alphabetically.
         */
        private StatusRes() {}
        public static final int app_name = R.string.app_name;
        public static final int not_evaluate = R.string.not_evaluate;
        public static final int not_finished = R.string.not_finished;
        public static final int not_read = R.string.not_read;
        public static final int operation_failed = R.string.operation_failed;
    }

    /** Colours. */
    public static final class ColorRes {
        /**
         * Colour resource ids from R.color. The value is the resource id, not the colour itself,
         * so it must be resolved through resources before it can be drawn.
         */
        private ColorRes() {}
        public static final int color_1E1E1E = R.color.color_1E1E1E;
        public static final int color_999999 = R.color.color_999999;
        public static final int color_f6f6f6 = R.color.color_f6f6f6;
    }

    /** String arrays. */
    public static final class ArrayRes {
        /**
         * Ids of the two R.array string arrays. Each field holds the array's resource id; the
         * strings are loaded from resources at run time.
         */
        private ArrayRes() {}
        public static final int attend_intro_titles = R.array.attend_intro_titles;
        public static final int attend_intro_contents = R.array.attend_intro_contents;
    }

    /** Dialog styles. */
    public static final class StyleIds {
        /**
         * Style resource ids from R.style, in ASCII order.
         */
        private StyleIds() {}
        public static final int dialog_share_anim = R.style.dialog_share_anim;
        public static final int dialog_untran = R.style.dialog_untran;
        public static final int share_dialog = R.style.share_dialog;
    }

    /** Styleable attributes. */
    public static final class Styleable {
        /**
         * Follows the Android styleable layout. talk_process_view is the int array of attribute
         * ids passed when obtaining styled attributes, and the two int fields are index positions
         * into the returned TypedArray.
         */
        private Styleable() {}
        /**
         * The field holds the same array object as R.styleable.talk_process_view, since Java
         * assignment copies only the reference. final fixes the reference but not the array's
         * contents.
         */
        public static final int[] talk_process_view = R.styleable.talk_process_view;
        /**
         * An index into the talk_process_view array, used to read the process_border_color
         * attribute from the TypedArray.
         */
        public static final int talk_process_view_process_border_color = R.styleable.talk_process_view_process_border_color;
        /**
         * The index used to read the process_border_size attribute, read the same way as the
         * border colour.
         */
        public static final int talk_process_view_process_border_size = R.styleable.talk_process_view_process_border_size;
    }
}
