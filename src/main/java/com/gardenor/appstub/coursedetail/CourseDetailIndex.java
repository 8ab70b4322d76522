/*
 * Route path constants for the course detail module. Each route is built from GROUP, so each one
 * starts with "/coursedetail/". The routes cover pages such as course detail, preview, video and
 * PDF playback, homework upload and class time changes, and the two service paths.
 */
package com.gardenor.appstub.coursedetail;

/**
 * Interface fields are implicitly public static final, and each concatenation with GROUP is a
 * compile-time constant.
 */
public interface CourseDetailIndex {

    /**
     * 分组
     */
    String GROUP = "/coursedetail";

    /**
     * 课程详情页面
     */
    String ROUTE_COURSE_DETAIL = GROUP + "/CourseDetail";
    /**
     * 预习页面
     */
    String ROUTE_YuXi = GROUP + "/YuXi";
    /**
     * 玩转详情页面
     */
    String ROUTE_WONDERFUL_DETAIL = GROUP + "/WonderfulDetail";
    /**
     * 播放视频detail
     */
    String ROUTE_EXOPLAYER_VIDEO = GROUP + "/ExoPlayerVideo";
    /**
     * 文字上课的PDF 播放
     */
    String ROUTE_MUPDF = GROUP + "/OpenPdf";
    /**
     * OC 课程信息
     */
    String ROUTE_OC_DETAIL = GROUP + "/OcDetail";
    /**
     * 课后作业上传页面
     */
    String ROUTE_UPLOAD_HOMEWORK = GROUP + "/CapImgActivity";
    /**
     * 修改上课时间
     */
    String ROUTE_MODIFY_CLASS_TIME = GROUP + "/ModifyClass";
    /**
     * 分享成长记录
     */
    String ROUTE_SHARE_GROWTH_RECORD = GROUP + "/ShareGrowthRecord";
    /**
     * 外教点评看视频跳转启蒙阅读
     */
    String ROUTE_PLAY_VIDEO = GROUP + "/PlayVideo";
    /**
     * 加载HTML游戏
     */
    String ROUTE_HYBIRD_WEB_GAMES = GROUP + "/WebGames";
    /**
     * 课程提醒
     */
    String ROUTE_ATTEND_CARD = GROUP + "/AttendCard";

    /**
     * HLL课程详情
     */
    String HLL_DETAIL = GROUP + "/HLLDetailService";

    /**
     * 课程作业提交
     */
    String COURSE_DETAIL_SERVICE = GROUP + "/CourseDetailService";

}
