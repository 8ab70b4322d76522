package com.gardenor.course.bean;

/**
 * 抽红包提示框数据
 */
public class HongBaoToastBean {

    /**
     * code值
     */
    public int code;
    
    /**
     * 提示内容
     */
    public String toastContent;
    
    /**
     * 跳转url
     */
    public String url;
    
    /**
     * 类型
     */
    public int type;
}
