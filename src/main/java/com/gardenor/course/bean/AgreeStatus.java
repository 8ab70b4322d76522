/*
 * Holds an agreement status, with a toString that prints the status value.
 */
package com.gardenor.course.bean;

/**
 * 用户协议同意结果
 */
public class AgreeStatus {

    public int status;

    @Override
    public String toString() {
        return "AgreeStatus{status=" + status + "}";
    }
}
