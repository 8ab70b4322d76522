package com.gardenor.coursedetail.bean;

import java.io.Serializable;

/**
 * 绘本页关闭时（closeHLLBook）带回的阅读信息
 */
public class HLLReadInfoBean implements Serializable {

    /** "N" 为未读完 */
    public String study_status;
    /** 阅读时长 */
    public long reading_time;
    /** 绘本编号 */
    public String book_number;
}
