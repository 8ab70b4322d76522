/*
 * Parses a device-capability "detail" object with fastjson into nested beans and mirrors its
 * fields into the "badevice_sp_name" preferences file. The detail object is parsed whole, then
 * content and its list are parsed again on their own. Each value is saved only when its part is
 * present, so missing parts leave earlier stored values untouched. remindMsg is never set here.
 */
package com.gardenor.main.bean.baddevice;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.annotation.JSONField;
import com.gardenor.basiclib.common.utils.PrefsHelper;

import java.io.Serializable;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.gardenor.basiclib.network.resp.BizResult;

public class BadDeviceBean implements BizResult, Serializable {

    private static final long serialVersionUID = 6177059904958605117L;
    public DetailBean detail;
    public String remindMsg;

    @Override
    public void parseRes(JSONObject json) throws JSONException {
        // Without "detail" nothing is parsed, detail stays null and the preferences are not
        // changed.
        JSONObject detailObj = json.optJSONObject("detail");

        if(null != detailObj){
            // fastjson maps the JSON keys through the @JSONField names; absent int fields stay 0.
            detail = JSON.parseObject(detailObj.toString(), DetailBean.class);
            PrefsHelper.putInt("badevice_sp_name", "popTime", detail.popTime);
            PrefsHelper.putInt("badevice_sp_name", "popNum", detail.popNum);
            PrefsHelper.putInt("badevice_sp_name", "isBadDevice", detail.isBadDevice);
            PrefsHelper.putString("badevice_sp_name", "tips", detail.tips);
            PrefsHelper.putString("badevice_sp_name", "select_tool_tips", detail.selectToolTips);
            JSONObject contentObj = detailObj.optJSONObject("content");
            if(null != contentObj){
                // Reparsing replaces the content already filled in by the detail parse above.
                detail.content = JSON.parseObject(contentObj.toString(), ContentBean.class);
                JSONArray list = contentObj.optJSONArray("list");
                if(null != list && list.length() > 0){
                    detail.content.list = JSON.parseArray(list.toString(),ListBean.class);
                    // The raw JSON array is stored only when the list is non-empty; otherwise the
                    // previously stored list remains.
                    PrefsHelper.putString("badevice_sp_name", "list", list.toString());
                }
                // Title and subtitle are written whenever a content object exists, even if their
                // values are null.
                PrefsHelper.putString("badevice_sp_name", "title", detail.content.title);
                PrefsHelper.putString("badevice_sp_name", "sub_title", detail.content.subTitle);
            }
        }
    }


    /**
     * The annotations map the snake_case JSON keys to these fields; isBadDevice is read as an int
     * flag.
     */
    public static class DetailBean {
        @JSONField(name = "pop_time")
        public int popTime;
        @JSONField(name = "pop_num")
        public int popNum;
        @JSONField(name = "isBadDevice")
        public int isBadDevice;
        @JSONField(name = "content")
        public ContentBean content;
        @JSONField(name = "select_tool_tips")
        public String selectToolTips;
        @JSONField(name = "tips")
        public String tips;
    }

    public static class ContentBean {
        @JSONField(name = "list")
        public List<ListBean> list;
        @JSONField(name = "title")
        public String title;
        @JSONField(name = "sub_title")
        public String subTitle;
    }

    public static class ListBean implements Serializable{

        private static final long serialVersionUID = 2238159045461521520L;
        @JSONField(name = "teach_type")
        public String teachType;
        @JSONField(name = "icon")
        public String icon;
        @JSONField(name = "desc")
        public String desc;
        @JSONField(name = "recommend")
        public String recommend;
    }
}
