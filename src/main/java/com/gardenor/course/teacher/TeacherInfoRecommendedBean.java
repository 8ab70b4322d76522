/*
 * Backs a recommended-teacher card: shouldSetTag and shouldShowRecommendTeacher pick the card's
 * state, shouldHide combines them, and size and get read the teacher list.
 */
package com.gardenor.course.teacher;

import com.gardenor.course.bean.AbsHomeRecommendedBaseBean;

import java.util.List;
import java.util.Map;

/**
 * 首页推荐老师卡片 (type 4)：未设置偏好标签时引导去设置，否则展示推荐的老师
 */
public class TeacherInfoRecommendedBean extends AbsHomeRecommendedBaseBean {

    public String title;
    public String message;
    /** 设置偏好标签的H5地址 */
    public String tagSettingUrl;
    /** 1: 需要先设置偏好标签 */
    public int needSetTag;
    /** 曝光打点参数 */
    public Map<String, String> exposeData;
    public List<Item> list;

    public String getTitle() {
        return title;
    }

    public String getMessage() {
        return message;
    }

    public String getTagSettingUrl() {
        return tagSettingUrl;
    }

    public Map<String, String> getExposeData() {
        return exposeData;
    }

    /**
     * Any value other than 1 means no tag setup is needed.
     */
    public boolean shouldSetTag() {
        return needSetTag == 1;
    }

    public boolean shouldShowRecommendTeacher() {
        // A null or empty list means there are no teachers to show.
        return size() > 0;
    }

    /** 既不需要设置标签也没有推荐老师时隐藏 */
    public boolean shouldHide() {
        // Example: needSetTag 0 with a null list hides the card; needSetTag 1 shows it even with
        // no teachers.
        return !shouldSetTag() && !shouldShowRecommendTeacher();
    }

    public int size() {
        return list == null ? 0 : list.size();
    }

    /**
     * Callers must keep index below size(), because a null list is not guarded here.
     */
    public Item get(int index) {
        return list.get(index);
    }

    public static class Item {
        public String id;
        public String name;
        public String description;
        public String avatarUrl;
        /** 点击打点参数 */
        public Map<String, String> backgroundExpand;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getDescription() {
            return description;
        }

        public String getAvatarUrl() {
            return avatarUrl;
        }

        public Map<String, String> getBackgroundExpand() {
            return backgroundExpand;
        }
    }
}
