/*
 * Serializable holder pairing a sub-classroom id with its teacher bean.
 */
package com.gardenor.basiclib.bean;

import java.io.Serializable;

/**
 * 大班课所在的子教室：子教室id与带班老师
 */
public class BigClassInfoBean implements Serializable {
    public long subClassId;
    public BigClassTeacherInfoBean teaInfoBean;
}
