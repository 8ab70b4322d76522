package com.gardenor.baseclass.bean;

import java.io.Serializable;

/**
 * 课堂获得的星星（/User/getAppointStar 的 res）
 */
public class StarBean implements Serializable {
    public int starNum;

    @Override
    public String toString() {
        return "StarBean{starNum=" + starNum + '}';
    }
}
