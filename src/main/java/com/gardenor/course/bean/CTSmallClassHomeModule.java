/*
 * Home module of type 10 that lists small-class cards under a schedule name.
 */
package com.gardenor.course.bean;

import java.util.List;

/**
 * 首页小班课模块 (type 10)
 */
public class CTSmallClassHomeModule extends ModuleBase {

    public String scheduleName;
    public List<CTSmallClassHomeBean> list;
}
