/*
 * Plain holder: most ratings and flags are kept as text, and labels are split into the full list
 * and the selected subset.
 */
package com.gardenor.kid.bean;

import java.util.List;

/**
 * 非常规课的评价结果（/Classes/assess），各项评分是整数文本
 */
public class EvaluateBean {

    public boolean isCanModify;
    /** "1" 表示准时 */
    public String time;
    public String net;
    public String voice;
    public String know;
    public String patience;
    public String qifen;
    public String content;
    /** "1" 表示已投诉 */
    public String complaint;
    /** "n" 时不显示视频一行 */
    public String is_show_video;
    /** 可选的老师标签，isSelected 为 1 的是上次选的 */
    public List<TeacherLabelBean> mListLabelBean;
    public List<TeacherLabelBean> mSelectedLabelBean;
}
