/*
 * Parses the recommendation carousel under the booking success page into banner items. parseRes
 * appends one OCGuideBannerItem per JSON object in the list array. Each item then serves its
 * fields through the BannerItem interface.
 */
package com.gardenor.bespoke.bean;

import com.gardenor.basiclib.network.resp.BizResult;
import com.gardenor.basiclib.widget.AutoScrollViewBanner;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * 约课成功页下方的推荐轮播
 */
public class OCGuideListResp implements BizResult {
    /**
     * Initialised at declaration, so it is never null. parseRes appends rather than replaces, so
     * calling it twice on the same object doubles the items.
     */
    public List<OCGuideBannerItem> mAdList = new ArrayList<>();

    @Override
    public void parseRes(JSONObject res) {
        // A null response leaves the list unchanged.
        if (res == null) {
            return;
        }
        JSONArray list = res.optJSONArray("list");
        for (int i = 0; list != null && i < list.length(); i++) {
            JSONObject o = list.optJSONObject(i);
            // Entries that are not JSON objects are skipped.
            if (o == null) {
                continue;
            }
            OCGuideBannerItem item = new OCGuideBannerItem();
            // Missing ints read as 0 and missing strings as empty strings.
            item.type = o.optInt("type");
            item.business_type = o.optInt("business_type");
            item.title = o.optString("title", "");
            item.content = o.optString("content", "");
            item.icon = o.optString("icon", "");
            item.url = o.optString("url", "");
            item.clickEventKey = o.optString("clickEventKey", "");
            item.clickEventValue = o.optString("clickEventValue", "");
            mAdList.add(item);
        }
    }

    public static class OCGuideBannerItem implements AutoScrollViewBanner.BannerItem {
        /** 2 打开网页，1 业务页面（business_type 1 公开课） */
        public int type;
        /** 1 公开课，2 单元复习 */
        public int business_type;
        public String title;
        public String content;
        public String icon;
        public String url;
        public String clickEventKey;
        public String clickEventValue;

        /**
         * True only for business_type 2; 1, 0 or any other value gives false.
         */
        public boolean isUnitReviewBusinessType() {
            return business_type == 2;
        }

        @Override
        public String getContent() {
            return content;
        }

        @Override
        public String getTitle() {
            return title;
        }

        @Override
        public String getIcon() {
            return icon;
        }

        @Override
        public String getUrl() {
            return url;
        }

        @Override
        public String getJumpUri() {
            // getUrl and getJumpUri both return url; there is no separate jump field.
            return url;
        }

        @Override
        public int getBannerType() {
            // Returns type, not business_type.
            return type;
        }
    }
}
