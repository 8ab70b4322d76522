/*
 * Holds a single integer overall score, which a getter exposes.
 */
package com.gardenor.coursedetail.bean;

/**
 * 跟读评测结果：总分
 */
public class BackInfoBeanRep {
    public int overall;

    public int getOverall() {
        return overall;
    }
}
