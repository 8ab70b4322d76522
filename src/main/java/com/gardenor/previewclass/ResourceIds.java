/*
 * Holds the resource ids used by the preview-class screens as constants read from this package's
 * R, grouped into nested classes by kind of resource. Each constant takes its value from R when
 * its nested class is first loaded, so it matches R at run time. Two sets of groups cover views
 * and layouts: ViewIds and LayoutIds, and the lower-case id and layout. Some names appear in both
 * ViewIds and id, such as btn_submit, content_view_container and the three holder ids; both copies
 * read the same R field, so either one can be used.
 */
package com.gardenor.previewclass;

/**
 * 试听课界面用到的资源 id（即本包 R 中的同名资源）
 */
public final class ResourceIds {
    /**
     * The private constructor means ResourceIds is only a holder for its nested classes and is
     * never instantiated.
     */
    private ResourceIds() {}

    /**
     * View ids for the class screen and its dialogs, including the video areas, title bar, timer
     * and the evaluation and exit-class controls.
     */
    public static final class ViewIds {
        public static final int ani_no = R.id.ani_no;
        public static final int ani_yes = R.id.ani_yes;
        public static final int btn_close = R.id.btn_close;
        public static final int btn_submit = R.id.btn_submit;
        public static final int class_members = R.id.class_members;
        public static final int content_view_container = R.id.content_view_container;
        public static final int dail_kefu = R.id.dail_kefu;
        public static final int evaluate_edittext = R.id.evaluate_edittext;
        public static final int exit_class_btn = R.id.exit_class_btn;
        public static final int exitclass_header_layout = R.id.exitclass_header_layout;
        public static final int h5_area = R.id.h5_area;
        public static final int holder_footer_container = R.id.holder_footer_container;
        public static final int holder_header_container = R.id.holder_header_container;
        public static final int holder_root_container = R.id.holder_root_container;
        public static final int preview_class_timer = R.id.preview_class_timer;
        public static final int root = R.id.root;
        public static final int stu_video_view = R.id.stu_video_view;
        public static final int tag_first = R.id.tag_first;
        public static final int tea_video_view = R.id.tea_video_view;
        public static final int title_tv = R.id.title_tv;
        public static final int tv_student_num = R.id.tv_student_num;
        public static final int tv_tips = R.id.tv_tips;
        public static final int video_area = R.id.video_area;
        public static final int youth_class_title_bar = R.id.youth_class_title_bar;
    }

    /**
     * Layout ids for the content parts of the evaluation, exit-class, report-issue and
     * report-result dialogs.
     */
    public static final class LayoutIds {
        public static final int selfdialog_evaluation_content = R.layout.selfdialog_evaluation_content;
        public static final int selfdialog_evaluation_holder = R.layout.selfdialog_evaluation_holder;
        public static final int selfdialog_exitclass_content = R.layout.selfdialog_exitclass_content;
        public static final int selfdialog_exitclass_holder = R.layout.selfdialog_exitclass_holder;
        public static final int selfdialog_reportissue_content = R.layout.selfdialog_reportissue_content;
        public static final int selfdialog_reportissueresult_content = R.layout.selfdialog_reportissueresult_content;
    }

    /**
     * More view ids, named like R.id; the report-issue ids issue_tag_layout, tag_third and tv_hint
     * appear only here.
     */
    public static final class id {
        public static final int btn_submit = R.id.btn_submit;
        public static final int content_view_container = R.id.content_view_container;
        public static final int holder_footer_container = R.id.holder_footer_container;
        public static final int holder_header_container = R.id.holder_header_container;
        public static final int holder_root_container = R.id.holder_root_container;
        public static final int issue_tag_layout = R.id.issue_tag_layout;
        public static final int tag_third = R.id.tag_third;
        public static final int tv_hint = R.id.tv_hint;
    }

    /**
     * Holder, header and footer layouts of the report-issue and report-result dialogs; with
     * LayoutIds, these make up the full set of selfdialog layouts listed here.
     */
    public static final class layout {
        public static final int selfdialog_reportissue_holder = R.layout.selfdialog_reportissue_holder;
        public static final int selfdialog_reportissueresult_footer = R.layout.selfdialog_reportissueresult_footer;
        public static final int selfdialog_reportissueresult_header = R.layout.selfdialog_reportissueresult_header;
        public static final int selfdialog_reportissueresult_holder = R.layout.selfdialog_reportissueresult_holder;
    }

    /**
     * Drawable ids for a loading image, a selected-state background, a star animation and a filter
     * background.
     */
    public static final class drawable {
        public static final int abcloading_drawable = R.drawable.abcloading_drawable;
        public static final int icon_selected_radius = R.drawable.icon_selected_radius;
        public static final int icon_youth_star_anim = R.drawable.icon_youth_star_anim;
        public static final int tea_filter_bg_new = R.drawable.tea_filter_bg_new;
    }

    /**
     * The only animation resource here.
     */
    public static final class anim {
        public static final int bg_star_big_class = R.anim.bg_star_big_class;
    }
}
