/*
 * Bean filled by fastjson from the previewVideo object; JSONField names bind the snake_case keys,
 * and mViews is kept as text.
 */
package com.gardenor.kid.biz.coursedetail.bean;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

public class PreviewVideoBean implements Serializable {
    @JSONField(name = "video_url")
    public String mVideoUrl;
    @JSONField(name = "url")
    public String mUrl;
    @JSONField(name = "cover")
    public String mCover;
    @JSONField(name = "views")
    public String mViews;
    @JSONField(name = "preview_video_status")
    public int mPrevideoStatus;
}
