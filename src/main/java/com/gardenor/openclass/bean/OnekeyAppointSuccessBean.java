/*
 * Both fields are strings, so the booked count must be parsed before any arithmetic.
 */
package com.gardenor.openclass.bean;

import java.io.Serializable;

/**
 * 一键预约结果：成功预约的节数（"0" 为失败）
 */
public class OnekeyAppointSuccessBean implements Serializable {
    public String appointNum;
    public String remindMsg;
}
