/*
 * Base for home schedule modules. ModuleListParser picks the subclass from type.
 */
package com.gardenor.course.bean;

/**
 * 首页课表模块的公共部分：type 决定模块种类
 */
public class ModuleBase {

    public int type;

    public int getType() {
        return type;
    }
}
