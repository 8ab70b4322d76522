/*
 * One booking-filter option whose key and value are public fields.
 */
package com.gardenor.bespoke.bean;

import java.io.Serializable;

/**
 * 约课筛选的一项：key 上传给服务器，value 显示
 */
public class ItemBean implements Serializable {
    public String key;
    public String value;
}
