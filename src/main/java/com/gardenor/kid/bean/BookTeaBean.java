package com.gardenor.kid.bean;

import java.util.List;

/**
 * <p> Title : 老师信息实体
 */
public class BookTeaBean {

    /**
     * isCollected is compared against this string, not a boolean.
     */
    public static final String HAS_COLLEACTED = "1";// 已经被学员收藏

    public static final int VIEW_TYPE_NORMAL = 0;      // 非欧美老师列表
    public static final int VIEW_TYPE_OUMEI_HINT = 1;  // 欧美老师列表

    /**
     * Must equal the number of VIEW_TYPE_ constants (0 and 1). Adding a view type means raising
     * this count.
     */
    public static final int VIEW_TYPE_COUNT = 2; // 类型总数

    /**
     * abTesting 的类型区分
     */
    public static final String A = "A";
    public static final String B = "B";

    /**
     * 标签类
     */
    public static class TeacherLabel {

        public static final String TRUE = "true";
        public static final String FALSE = "false";

        public String label;

        public String name;

        /**
         * Holds the TRUE or FALSE string, not a boolean, and starts as FALSE.
         */
        public String isLight = FALSE; // 是否高亮显示

    }

    /**
     * 老师精彩描述 音频url
     */
    public String teaDescMp3;

    /**
     * 是否推荐
     */
    public boolean isRecommended;
    /**
     * 老师精彩描述 文本section
     */
    public String teaDescCn;

    public static final String ADULT = "1";
    public static final String YOUTH = "2";
    public static final String AMERICA = "3";

    /**
     * 20分钟可以预约,40分钟可以预约(用户上课卡)
     */
    public String skill_list;
    public String teaAge;

    public String teaFit;// 课程类型

    public String star;// 老师 评价

    public String realName;// 老师姓名

    public String teaId;// 老师id

    public String pic; // 老师头像URL

    public String teaExper;// 老师介绍

    public String teaScore;// 老师预约评价

    public String type;

    public String userType; // 客户类型(欧美老师页面使用),取值如下：1-国内用户，2-国外用户，3-其他

    public String oumeiHintText = "没有找到喜欢的外教？快来预约欧美外教吧！";// 默认欧美外教提示语

    public String isCollected;

    public String abTest = "A";// 默认AB区
    public String isAc;// 老师是否可约 1可约， 0不可约 (增值功能, 在abTest B区使用)

    public List<TeacherLabel> labels = null; // 标签列表(增值功能, 在abTest B区使用)

    /**
     * Rows are normal unless set to VIEW_TYPE_OUMEI_HINT.
     */
    public int viewType = VIEW_TYPE_NORMAL;

}
