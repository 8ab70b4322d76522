/*
 * Parses an appointment-list response: remindMsg comes from the top level, while totalPage and the
 * class entries come from the nested openClass object, and each entry becomes an OpenClassBean
 * filled by parseHistoryInfo.
 */
package com.gardenor.openclass.bean;

import com.gardenor.basiclib.bean.OpenClassBean;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.gardenor.basiclib.network.resp.BizResult;

public class OpenClassAppointRes implements BizResult {

    public int totalPage;

    public String remindMsg;

    public List<OpenClassBean> list;

    @Override
    public void parseRes(JSONObject json) throws JSONException {
        remindMsg = json.optString("remindMsg");
        // The list is replaced on every parse, so it is empty rather than null when openClass is
        // absent, and totalPage then keeps its earlier value.
        list = new ArrayList<>();
        JSONObject openClass = json.optJSONObject("openClass");
        if (openClass == null) {
            return;
        }
        totalPage = openClass.optInt("totalPage");
        JSONArray array = openClass.optJSONArray("list");
        int len = array != null ? array.length() : 0;
        for (int i = 0; i < len; i++) {
            JSONObject object = array.optJSONObject(i);
            if (object == null) {
                continue;
            }
            OpenClassBean bean = new OpenClassBean();
            bean.parseHistoryInfo(object);
            list.add(bean);
        }
    }
}
