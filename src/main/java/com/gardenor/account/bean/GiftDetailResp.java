package com.gardenor.account.bean;

import com.alibaba.fastjson.JSON;

import java.util.List;

/**
 * One page of the resources of a gift package (/resources/Api/Gift_Resource/lists).
 */
public class GiftDetailResp {

    public List<GiftDetailBean> list;
    public int last_page_no;

    public static class GiftDetailBean {
        public String id;
        public String title;
        public String cover_img;
        /**
         * "video" for downloadable videos.
         */
        public String type;
        /**
         * "1" when the resource may be downloaded.
         */
        public String is_downloadable;
        /**
         * File size in bytes.
         */
        public String size;
        public Content content;
        /* 0、6 未下载 1 下载完成 2-5 下载中 */
        public int state;
        /**
         * Position of the item in the list while it downloads.
         */
        public int index;
        /**
         * Set when the download was started from a message.
         */
        public boolean downloadFromMessage;

        /**
         * The JSON kept with the download task.
         */
        public String toJson() {
            return JSON.toJSONString(this);
        }

        public static GiftDetailBean fromJson(String json) {
            return JSON.parseObject(json, GiftDetailBean.class);
        }
    }

    public static class Content {
        public String video_url;
    }
}
