/*
 * Lists the weekly times a teacher can be bound to for regular lessons, each as an id with week
 * and time text.
 */
package com.gardenor.bespoke.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 老师可以绑定为固定上课的时间（每周几、几点）
 */
public class TeacherBindTimeBean implements Serializable {
    /**
     * Starts empty, and setDatas swaps null for a new empty list, so getDatas never returns null.
     */
    private ArrayList<RegularBean> datas = new ArrayList<>();

    public List<RegularBean> getDatas() {
        // Returns the held list itself, so changes made by a caller show up in this bean.
        return datas;
    }

    public void setDatas(ArrayList<RegularBean> datas) {
        this.datas = datas == null ? new ArrayList<>() : datas;
    }

    public static class RegularBean implements Serializable {
        /** 绑定用的id（uniq_id） */
        private String id;
        /** 如“每周三” */
        private String week;
        /** 如“19:00” */
        private String time;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getWeek() {
            return week;
        }

        public void setWeek(String week) {
            this.week = week;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }
    }
}
