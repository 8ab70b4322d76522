package com.gardenor.coursedetail.bean;

import java.io.Serializable;

/**
 * 课后写作作业
 */
public class WritingHomeWorkBean implements Serializable {

    /** 作业页面地址 */
    public String homework_url;
}
