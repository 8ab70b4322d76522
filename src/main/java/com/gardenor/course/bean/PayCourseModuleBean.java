/*
 * One operation recommendation module on the paid home page. Its list helpers guard against a null
 * list and out-of-range positions.
 */
package com.gardenor.course.bean;

import com.gardenor.basiclib.bean.AdExtendBean;

import java.util.List;

/**
 * 付费首页运营推荐模块
 */
public class PayCourseModuleBean {

    public String name;
    public String more;
    public String url;
    /** 模板类型：23 为同步课程推荐（轮播），其他为通用推荐列表 */
    public String templateType;
    public List<Item> list;
    /** 同步课程推荐的轮播内容 */
    public List<AdExtendBean> sublist;

    /**
     * 通用推荐列表与同步课程推荐可以展示，其余模板不支持
     */
    public boolean supportType() {
        // Template 23 counts as supported even with an empty list. Any other template needs at
        // least one item; for example, templateType 5 with 0 items is unsupported.
        return "23".equals(templateType) || getItemCount() > 0;
    }

    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    public Item getItem(int position) {
        // An out-of-range position, or any position while list is null, gives null instead of
        // throwing.
        return position >= 0 && position < getItemCount() ? list.get(position) : null;
    }

    /**
     * 所有条目都没有副标题时不显示副标题
     */
    public boolean shouldHideSubtitle() {
        // A null item or an empty subtitle counts as missing. A single non-empty subtitle is
        // enough to keep subtitles shown.
        for (int i = 0; i < getItemCount(); i++) {
            Item item = list.get(i);
            if (item != null && item.subTitle != null && !item.subTitle.isEmpty()) {
                return false;
            }
        }
        return true;
    }

    /**
     * 只有视频条目 (type 2) 显示播放图标
     */
    public boolean shouldHidePlayVideoIcon(int position) {
        Item item = getItem(position);
        // A position with no item also hides the icon.
        return item == null || !"2".equals(item.type);
    }

    public static class Item {
        /** 1: 网页 2: 视频 */
        public String type;
        public String title;
        public String subTitle;
        public String thumbImageUrl;
        public String url;
        public String videoUrl;
    }
}
