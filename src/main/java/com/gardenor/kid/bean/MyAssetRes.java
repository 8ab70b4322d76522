/*
 * Maps an asset response with fastjson: three lists of asset items under disable, enable and
 * expired, plus explanation entries under list.
 */
package com.gardenor.kid.bean;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class MyAssetRes {

    @JSONField(name="disable")
    public List<MyAssetBean> disable;
    @JSONField(name="enable")
    public List<MyAssetBean> enable;
    @JSONField(name="list")
    public List<ExplainBean> list;
    @JSONField(name="expired")
    public List<MyAssetBean> expired;
    /**
     * One asset item. Its fields have no JSONField names, so fastjson binds them by field name,
     * such as valid_end_msg.
     */
    public static class MyAssetBean {
        public String text;
        public int content;
        public String id;
        public String status;
        public String valid_end_msg;
        public String type;
        public int isShowDeal;
        public String pdfUrl;
        public int groupStatus;//是否是集赞礼品 1 是 0 否
    }

    public static class ExplainBean {
        /**
         * content : 1
         * title : 121212
         */
        @JSONField(name="content")
        public String content;
        @JSONField(name="title")
        public String title;
    }
}
