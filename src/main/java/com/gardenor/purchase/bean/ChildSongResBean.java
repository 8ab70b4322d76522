/*
 * A plain data holder for one children's-song unit; the slice times are strings, so callers must
 * parse them before using them as numbers.
 */
package com.gardenor.purchase.bean;

import java.util.List;

/**
 * 儿歌跟读一个单元的资源 (/User/getChildrenSongs)：资源域名、背景音乐与无声视频的路径、各题的录音时段
 */
public class ChildSongResBean {
    public String ossDomain;
    public String homepageBgAudio;
    public String homepageSilentMp4Url;
    public List<QuestionContent> questionContentsList;

    public static class QuestionContent {
        /** 这题录音在视频里的起止时间（毫秒） */
        public String sliceStartTime;
        public String sliceEndTime;
    }
}
