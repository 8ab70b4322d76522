/*
 * Mirrors a nested configuration JSON with two sections: device and system-version filters for the
 * picture-book feature, and app settings holding a guide text and a list of tips. Each nested type
 * is its own Serializable class, so the whole tree can be read and stored as one object.
 */
package com.gardenor.coursedetail.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 页面路由配置：绘本机型过滤与 App 配置
 */
public class HLLSupportPhone implements Serializable {

    /**
     * Null when the config omits this section, so callers must check it before reading the
     * filters.
     */
    public AndrKid andrKid;
    public AppConfig appConfig;

    public static class AndrKid implements Serializable {
        /** 绘本支持的机型 */
        public ArrayList<String> picbookMachineFilter;
        /** 最低系统版本 */
        public int gkidMinSysVersion;
        public List<String> gkidMachineFilter;
    }

    public static class AppConfig implements Serializable {
        public GkidCourse gkidCourse;
        public List<Tips> tips;

        public static class GkidCourse implements Serializable {
            public AppGuide appGuide;
        }

        public static class AppGuide implements Serializable {
            public String content;
        }

        public static class Tips implements Serializable {
            public String tipType;
            /**
             * A boxed Integer, so an absent value stays null rather than 0. Null-check it before
             * unboxing, or the unboxing throws NullPointerException.
             */
            public Integer isOpenCode;
        }
    }
}
