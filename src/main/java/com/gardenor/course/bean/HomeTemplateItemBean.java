/*
 * Holds one home-page template that fastjson fills from JSON through the JSONField key names,
 * along with a list of sub-items. Display code asks it about each position. getItemCount and
 * getItem read the sub-item list with null and range guards. The two shouldHide checks combine the
 * template type with each item's type to decide whether a subtitle or a play-video icon appears.
 * Item equality and hashing compare an item's text and link fields, so lists of items can be
 * compared or used as keys.
 */
package com.gardenor.course.bean;

import android.text.TextUtils;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.ArrayList;
import java.util.List;

public class HomeTemplateItemBean {

    /**
     * Compared against Item.type, not against the template's own type field, in
     * shouldHidePlayVideoIcon.
     */
    public static final String JUMP_H5 = "1"; //点击跳转到对应H5
    public static final String JUMP_VIDEO = "2"; //点击全屏播放视频

    @JSONField(name = "template_type")
    public String templateType; //模板类型
    @JSONField(name = "name")
    public String name; // string 名称
    @JSONField(name = "type")
    public String type; // string 类型 1=>直接跳转H5 2=>查看视频
    @JSONField(name = "url")
    public String url = ""; // 跳转url
    @JSONField(name = "more")
    public String more; // 更多
    /**
     * The accessors below treat a null list as having no items.
     */
    public List<Item> sublist = new ArrayList<>(2);

    /**
     * 判断是否需要隐藏subtitle
     */
    public boolean shouldHideSubtitle() {
        // True for every template type except "20", including a null type.
        return !TextUtils.equals(templateType, "20");
    }

    public int getItemCount() {
        return sublist == null ? 0 : sublist.size();
    }

    public Item getItem(int position) {
        // Returns null when the list is null or the position is at or past its end; for example,
        // position 2 on a two-item list gives null.
        if (sublist == null || sublist.size() <= position) {
            return null;
        }
        return sublist.get(position);
    }

    /**
     * 判断是否需要隐藏播放视频的图标
     */
    public boolean shouldHidePlayVideoIcon(int position) {
        // Only template types "11" and "12" can show the icon. For them, it shows only when the
        // item at position exists and its type equals JUMP_VIDEO.
        if (!TextUtils.equals(templateType, "11")
                && !TextUtils.equals(templateType, "12")) {
            return true;
        }

        Item item = getItem(position);
        if (item == null) {
            return true;
        }
        return !TextUtils.equals(item.type, JUMP_VIDEO);
    }

    public static class Item {
        @JSONField(name = "id")
        public String id = "";
        @JSONField(name = "type")
        public String type;
        @JSONField(name = "title")
        public String title;
        @JSONField(name = "sub_title")
        public String subTitle;
        @JSONField(name = "thumb_img")
        public String thumbImageUrl;
        @JSONField(name = "video_url")
        public String videoUrl;
        @JSONField(name = "url")
        public String url = "";

        @Override
        public boolean equals(Object obj) {
            if (this == obj) return true;
            if (obj instanceof Item) {
                Item other = (Item) obj;
                // Compares every field except videoUrl with TextUtils.equals, which treats two
                // nulls as equal but a null and an empty string as different.
                return TextUtils.equals(id, other.id)
                        && TextUtils.equals(type, other.type)
                        && TextUtils.equals(title, other.title)
                        && TextUtils.equals(subTitle, other.subTitle)
                        && TextUtils.equals(thumbImageUrl, other.thumbImageUrl)
                        && TextUtils.equals(url, other.url);
            }
            return false;
        }

        @Override
        public int hashCode() {
            // Sums the hashes of the same fields that equals compares; null and empty strings both
            // add nothing. Because addition ignores order, swapping the values of title and
            // subTitle gives the same hash.
            int hashCode = 0;
            if (!TextUtils.isEmpty(id)) {
                hashCode += id.hashCode();
            }
            if (!TextUtils.isEmpty(type)) {
                hashCode += type.hashCode();
            }
            if (!TextUtils.isEmpty(title)) {
                hashCode += title.hashCode();
            }
            if (!TextUtils.isEmpty(subTitle)) {
                hashCode += subTitle.hashCode();
            }
            if (!TextUtils.isEmpty(thumbImageUrl)) {
                hashCode += thumbImageUrl.hashCode();
            }
            if (!TextUtils.isEmpty(url)) {
                hashCode += url.hashCode();
            }
            return hashCode;
        }
    }
}
