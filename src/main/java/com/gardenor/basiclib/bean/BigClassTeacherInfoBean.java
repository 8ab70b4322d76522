/*
 * Serializable bean that carries only the teacher's picture field.
 */
package com.gardenor.basiclib.bean;

import java.io.Serializable;

/**
 * 大班课子教室老师（助教）信息
 */
public class BigClassTeacherInfoBean implements Serializable {
    public String teaPic;
}
