/*
 * Home module of type 13: a schedule name and, for each entry, the month's consumed and minimum
 * class hours.
 */
package com.gardenor.course.bean;

import java.util.List;

/**
 * 首页最低消费模块 (type 13)
 */
public class MinimumChargeModule extends ModuleBase {

    public String scheduleName;
    public List<ChargeBean> minimumList;

    public static class ChargeBean {
        /** 当月已消耗课时 */
        public double consumeCost;
        /** 当月最低消耗课时 */
        public double minimumConsumption;
        public boolean leave;
    }
}
