/*
 * Plain bean that fastjson fills from the pictureBook object of the course detail response, using
 * the JSONField names to map snake_case keys onto the m-prefixed fields.
 */
package com.gardenor.kid.biz.coursedetail.bean;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

// 课外阅读
public class IURPictureBookBean implements Serializable {
    @JSONField(name = "picture_book_id")
    public int mPictureBookId;
    @JSONField(name = "cover")
    public String mCoverUrl;
    @JSONField(name = "unit_id")
    public int mUnitId;  // 单元ID
    @JSONField(name = "courseName")
    public String mCourseName; // 课节名称
    @JSONField(name="video_status")
    public int mVideoStatus;
    @JSONField(name = "video_share")
    public VideoShare mVideoShare;
    @JSONField(name = "schedule_title")
    public String mScheduleTitle;
    @JSONField(name = "schedule_btn")
    public String mScheduleBtn;
    @JSONField(name = "jump_type")
    public int mJumpTpye; // 跳转类型   (1:原生H5  2:URL链接  3:c端阅读器链接)
    @JSONField(name = "jump_url")
    public String mJumpUrl;


    /**
     * Nested share data read from video_share. It is distinct from the top-level VideoShare class,
     * which is parsed by hand with org.json.
     */
    public static class VideoShare implements Serializable {
        @JSONField(name="url")
        public String mUrl;
        @JSONField(name="pic")
        public String mPic;
        @JSONField(name="title")
        public String mTitle;
        @JSONField(name="content")
        public String mContent;
    }
}
