/*
 * Immutable pair of a binding id and its start time, both set once in the constructor.
 */
package com.gardenor.bespoke.bean;

/**
 * 绑定的固定上课时间：绑定id和开始时间
 */
public class RegularInfoBean {
    private final String uniq_id;
    private final String start_time;

    public RegularInfoBean(String uniq_id, String start_time) {
        this.uniq_id = uniq_id;
        this.start_time = start_time;
    }

    public String getUniq_id() {
        return uniq_id;
    }

    public String getStart_time() {
        return start_time;
    }
}
