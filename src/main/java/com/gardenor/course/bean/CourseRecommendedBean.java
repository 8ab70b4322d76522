/*
 * Recommended-course card on home: a name, a "more" link and items with cover, title, time and
 * tags.
 */
package com.gardenor.course.bean;

import java.util.List;

/**
 * 首页推荐课程
 */
public class CourseRecommendedBean extends AbsHomeRecommendedBaseBean {

    public String name;
    public String more;
    public List<Item> list;

    public static class Item {
        /** 1: 1v1课程 2: 公开课 */
        public int type;
        public String courseId;
        public String cover;
        public String title;
        public String time;
        public List<String> tags;

        public int getTagCount() {
            return tags == null ? 0 : tags.size();
        }

        /**
         * Throws when tags is null or the index is out of range. getTagCount gives the bound,
         * which is 0 for null tags.
         */
        public String getTag(int index) {
            return tags.get(index);
        }
    }
}
