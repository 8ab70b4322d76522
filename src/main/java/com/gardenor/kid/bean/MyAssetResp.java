/*
 * Models the JSON reply for the user's assets: res sorts asset entries into enable, disable and
 * expired lists by their JSON keys and adds a list of title-and-content explanations.
 */
package com.gardenor.kid.bean;

import com.alibaba.fastjson.annotation.JSONField;
import com.gardenor.kid.network.FastBaseResp;

import java.util.List;

/**
 * 我的资产
 */
public class MyAssetResp extends FastBaseResp {

    public AssetData res;

    public static class AssetData extends FastBaseResp.BaseRes {
        @JSONField(name = "enable")
        public List<MyAssetBean> enable;
        @JSONField(name = "disable")
        public List<MyAssetBean> disable;
        @JSONField(name = "expired")
        public List<MyAssetBean> expired;
        @JSONField(name = "list")
        public List<ExplainBean> list;
    }

    /**
     * Has no annotations, so each field, valid_end_msg included, binds to the JSON key of the same
     * name.
     */
    public static class MyAssetBean {
        public String status;
        public String type;
        public int groupStatus;
        public String text;
        public int id;
        public String valid_end_msg;
        public int content;
    }

    public static class ExplainBean {
        @JSONField(name = "title")
        public String title;
        @JSONField(name = "content")
        public String content;
    }
}
