/*
 * Base for home recommendation cards, with the type field as the only shared data.
 */
package com.gardenor.course.bean;

/**
 * 首页推荐卡片数据的公共部分：type 决定卡片种类
 */
public class AbsHomeRecommendedBaseBean {

    public int type;

    public int getType() {
        return type;
    }
}
