/*
 * Merges pages of the schedule list response into one list for display. A call with currentPage 1
 * clears the merged items and reads the header blocks. Any other page only appends its items.
 * totalPage and list always hold the latest page that parsed, while mListDatas holds every page
 * seen since the last page 1. The header fields are read by hand from org.json and are marked so
 * that fastjson does not deserialize them.
 */
package com.gardenor.course.bean;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.annotation.JSONField;
import com.gardenor.basiclib.bean.AdExtendBean;
import com.gardenor.basiclib.bean.ScheduleCourListBean;
import com.gardenor.basiclib.network.resp.BizResponse;
import com.gardenor.basiclib.widget.AutoScrollViewBanner;
import com.gardenor.kid.bean.OperationImgBean;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 我的课表（分页）：与历史课程列表同样的 totalPage 和 list
 */
public class CourseListBean extends CourseHistoryListBean {

    /**
     * 直接显示在列表中的数据：从第一页起逐页累加
     */
    public List<ScheduleCourListBean.ScheduleCourBean> mListDatas = new ArrayList<>();

    /** 第一页带的轮播图、体验课分类、运营图，是否有未点评的课（"1" 为有） */
    @JSONField(deserialize = false)
    public List<AutoScrollViewBanner.BannerItem> banners;
    @JSONField(deserialize = false)
    public List<AdExtendBean> categorys;
    @JSONField(deserialize = false)
    public OperationImgBean events;
    public String Noevaluation;

    /**
     * 这一页有课且没有 lessonType 9 的课时为 true
     */
    public boolean isHasNotStartCourse() {
        // A missing or empty page counts as having no unstarted course.
        if (list == null || list.isEmpty()) {
            return false;
        }
        for (ScheduleCourListBean.ScheduleCourBean bean : list) {
            if (bean.lessonType == 9) {
                return false;
            }
        }
        return true;
    }

    /**
     * 第 currentPage 页的响应并入：第一页重新开始，之后的页接在后面
     */
    public void parse(JSONObject res, int currentPage) {
        // The whole response is parsed again into a fresh CourseListBean. Only its data is used,
        // and that data is null-checked below.
        CourseListBean page = BizResponse.parse(res.toString(), CourseListBean.class).data;
        if (currentPage == 1) {
            mListDatas.clear();
            // Headers come from the "data" object, or from "res" when "data" is absent.
            parseHeaders(res.optJSONObject("data") != null ? res.optJSONObject("data") : res.optJSONObject("res"));
        }
        // Without the page data, totalPage and the list keep the previous page's values.
        if (page != null) {
            totalPage = page.totalPage;
            // list is replaced, not merged. For example, two pages of 10 items each leave list at
            // 10 items and mListDatas at 20.
            list = page.list;
            if (list != null) {
                mListDatas.addAll(list);
            }
        }
    }

    /** 第一页的轮播图（图取 newPic）、分类（name、image、url）、运营图和未点评标记；没有的项为 null */
    private void parseHeaders(JSONObject page) {
        // Each header is reset first, so a first page without a block leaves that block null
        // instead of keeping the value from an earlier load.
        banners = null;
        categorys = null;
        events = null;
        Noevaluation = null;
        if (page == null) {
            return;
        }
        JSONArray bannerArr = page.optJSONArray("banners");
        for (int i = 0; bannerArr != null && i < bannerArr.length(); i++) {
            JSONObject obj = bannerArr.optJSONObject(i);
            if (obj != null) {
                AdExtendBean banner = AdExtendBean.parse(obj);
                // pic from AdExtendBean.parse is overwritten with newPic. A banner with no newPic
                // gets an empty string from optString.
                banner.pic = obj.optString("newPic");
                // The list is created only when needed, so banners stays null if no entry is a
                // JSON object.
                if (banners == null) {
                    banners = new ArrayList<>();
                }
                banners.add(banner);
            }
        }
        JSONArray ads = page.optJSONArray("categorys");
        for (int i = 0; ads != null && i < ads.length(); i++) {
            JSONObject obj = ads.optJSONObject(i);
            if (obj != null) {
                AdExtendBean category = new AdExtendBean();
                category.title = obj.optString("name");
                category.pic = obj.optString("image");
                category.link = obj.optString("url");
                if (categorys == null) {
                    categorys = new ArrayList<>();
                }
                categorys.add(category);
            }
        }
        // A missing key gives an empty string here, not null.
        Noevaluation = page.optString("Noevaluation");
        JSONObject eventsObj = page.optJSONObject("events");
        if (eventsObj != null) {
            // events is converted by turning the org.json object into a string and parsing that
            // string with fastjson.
            events = JSON.parseObject(eventsObj.toString(), OperationImgBean.class);
        }
    }
}
