package com.gardenor.baseclass.bean;

import com.alibaba.fastjson.annotation.JSONField;
import com.gardenor.basiclib.talkcore.bean.Student;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 试听课教室信息：同班学生、回放脚本、老师视频分块和上课时间（单位：毫秒）
 */
public class PreviewClassInfoBean {
    /** 同班学生（含自己），以 userId 为键 */
    public HashMap<String, Student> students = new HashMap<>();
    /** 自己 */
    @JSONField(name = "self")
    public Student mSelf;
    /** 显示的上课人数 */
    public int studentSize;
    /** 回放脚本地址 */
    public String scriptUrl;
    public String courseName;
    public long serverTimeStamp;
    public long startTimestamp;
    public long endTimestamp;
    /** 脚本里老师进入教室的时间，老师视频从这里开始 */
    public long realStartTimestamp;
    /** 老师进入后脚本事件整体推迟的时长 */
    public long offsetDuration;
    /** 老师视频分块 */
    public List<PreviewVideoItemBean> teaVideos = new ArrayList<>();
    /** 问题反馈的选项 */
    public List<QuestionBean> questionBeans = new ArrayList<>();

    public static class QuestionBean {
        public int id;
        public String tagText;
        /** 选项所属分组：voice、video、chat */
        public String type;
    }

    /**
     * 记录老师真正进入教室的时间
     */
    public void updateRealTime(long enterTime) {
        realStartTimestamp = enterTime;
    }

    /**
     * 找到某一时刻正在播放的分块，并把 seek 设为该时刻在分块中的位置；
     * 还没开始或已播完时返回 null
     */
    public PreviewVideoItemBean findCurrentPosition(long timestamp) {
        long begin = realStartTimestamp > 0 ? realStartTimestamp : startTimestamp;
        long offset = timestamp - begin;
        if (offset < 0 || teaVideos == null) {
            return null;
        }
        for (int i = 0; i < teaVideos.size(); i++) {
            PreviewVideoItemBean item = teaVideos.get(i);
            if (item == null) {
                continue;
            }
            item.position = i;
            if (offset < item.sliceDuration) {
                item.seek = offset;
                return item;
            }
            offset -= item.sliceDuration;
        }
        return null;
    }
}
