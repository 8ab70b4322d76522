/*
 * Parses a two-level tree of service-center categories into ServiceCenterTypeBean objects. Each
 * top-level entry gets its id, title and lesson label, and its "children" array becomes
 * childItems.
 */
package com.gardenor.account.bean;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.gardenor.basiclib.network.resp.BizResult;
import com.gardenor.kid.bean.ServiceCenterTypeBean;

public class ServiceCenterBean implements BizResult {
    public List<ServiceCenterTypeBean> list;

    @Override
    public void parseRes(JSONObject jso) throws JSONException {
        JSONArray jslist = jso.optJSONArray("list");
        // A missing array leaves list null. An empty array gives an empty list.
        if (jslist == null) {
            return;
        }
        int len = jslist.length();
        list = new ArrayList<ServiceCenterTypeBean>();
        for (int i = 0; i < len; i++) {

            JSONObject item = jslist.optJSONObject(i);
            // Entries that are not objects are skipped.
            if (item == null) {
                continue;
            }
            ServiceCenterTypeBean bean = new ServiceCenterTypeBean();
            bean.id = item.optInt("id", 0);
            // optString without a default gives "" for a missing title.
            bean.title = item.optString("title");
            bean.lessonLabel = item.optInt("label_lesson", 0);
            JSONArray children = item.optJSONArray("children");
            // childItems stays unset when "children" is missing or empty.
            if (children != null && children.length() > 0) {
                bean.childItems = new ArrayList<ServiceCenterTypeBean>();
                for (int j = 0; j < children.length(); j++) {
                    JSONObject newsobj = children.optJSONObject(j);
                    if (newsobj != null) {
                        ServiceCenterTypeBean childBean = new ServiceCenterTypeBean();
                        childBean.title = newsobj.optString("title", "");
                        childBean.id = newsobj.optInt("id", 0);
                        // Reads label_lesson from the parent object item, not from the child's own
                        // JSON, so every child gets its parent's label.
                        childBean.lessonLabel = item.optInt("label_lesson", 0);
                        bean.childItems.add(childBean);
                    }
                }
            }
            // The parent is added after its children are filled, whether or not it has any.
            list.add(bean);
        }
    }
}
