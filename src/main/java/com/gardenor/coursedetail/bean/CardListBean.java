package com.gardenor.coursedetail.bean;

import java.io.Serializable;

/**
 * 签到状态
 */
public class CardListBean implements Serializable {

    /** "1" 为已签到 */
    public String status;
}
