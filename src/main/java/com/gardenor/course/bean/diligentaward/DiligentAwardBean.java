/*
 * Diligence award activity read as plain data. It holds identity, status, progress counts, the
 * cycle nodes with the last one flagged, and the current cycle's reminder, button and goal items.
 */
package com.gardenor.course.bean.diligentaward;

import java.util.ArrayList;

/**
 * 勤学奖活动
 */
public class DiligentAwardBean {

    public String id;
    public String name;
    public String title;
    /** 活动状态，取值见 ActiveStatus */
    public String status;
    public String statusText;
    /**
     * Progress counts stay 0 when the JSON leaves them out.
     */
    public int currentNum;
    public int currentStageNum;
    public int totalNum;
    public CycleDescBean cycleDesc;
    public ArrayList<CycleListBean> cycleList;
    public CurrentCycleBean currentCycle;

    /**
     * 周期说明弹窗，status 为 0 时不显示
     */
    public static class CycleDescBean {
        public int status;
        public String desc;
        public String buttonName;
    }

    /**
     * 周期节点
     */
    public static class CycleListBean {
        public String name;
        public int num;
        /** 1 最后一个节点 */
        public int isEnd;
    }

    /**
     * 当前周期
     */
    public static class CurrentCycleBean {
        public String reminder;
        public String buttonName;
        public String jump_type;
        public ArrayList<CurrentCycleItemBean> list;
    }

    /**
     * 当前周期的一项目标
     */
    public static class CurrentCycleItemBean {
        public String name;
        public String val;
    }
}
