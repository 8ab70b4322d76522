/*
 * Extends ModuleBase with a schedule name, a more-link text and the award entries shown in the
 * module.
 */
package com.gardenor.course.bean.diligentaward;

import com.gardenor.course.bean.ModuleBase;

import java.util.List;

/**
 * 首页勤学奖模块
 */
public class DiligentAwardModule extends ModuleBase {

    public String scheduleName;
    public String scheduleMore;
    public List<DiligentAwardBean> diligentBeanList;
}
