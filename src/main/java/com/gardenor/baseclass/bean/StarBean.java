/*
 * Star counts for one lesson; toString prints all three fields on one line.
 */
package com.gardenor.baseclass.bean;

import java.io.Serializable;

/**
 * 课堂获得的星星（/User/getAppointStar 的 res）
 */
public class StarBean implements Serializable {
    // 已得星星数（大班、1v1 教室读取）
    public int starNum;
    // 当前已得星星数、本节课星星总数
    public int currentNum;
    public int maxNum;

    @Override
    public String toString() {
        return "StarBean{starNum=" + starNum + ", currentNum=" + currentNum + ", maxNum=" + maxNum + '}';
    }
}
