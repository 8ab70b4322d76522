package com.gardenor.ac.bigclass.bean;

import com.gardenor.basiclib.bean.BigClassInfoBean;

/**
 * The big class a lesson belongs to (the detail's "1VMLC" object, read by fastjson): the sub-classroom
 * the classroom configuration takes, with the class's size.
 */
public class BigClassInfo extends BigClassInfoBean {
    public int classNum;
}
