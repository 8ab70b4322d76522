/*
 * User level and reminder message after a trial lesson, both set once through the constructor.
 */
package com.gardenor.bespoke.bean;

/**
 * 体验课后的用户等级信息
 */
public class FreeTrailLevelRep {

    /** 当前级别，如 "L5" */
    public String currentLevel;
    public String remindMsg;

    public FreeTrailLevelRep(String currentLevel, String remindMsg) {
        this.currentLevel = currentLevel;
        this.remindMsg = remindMsg;
    }
}
