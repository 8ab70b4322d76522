/*
 * The outer type only namespaces two beans: an open-class category (display name and value) and a
 * resource model with lastTime, a category list that starts empty, and one open-class page.
 */
package com.gardenor.baseclass.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 校园页（/Bbs/schoolIndex）数据
 */
public class SchoolBean implements Serializable {

    /** 公开课大类别 */
    public static class CateBean implements Serializable {
        public String showName;
        public String value;
    }

    public static class ResourceModel implements Serializable {
        public String lastTime;
        public List<CateBean> cateList = new ArrayList<>();
        public OpenClassListItemBean openClass;
    }
}
