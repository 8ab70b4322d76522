/*
 * Parses a two-level category tree into items. The top-level types come from the complaint_type_0
 * array. For any type whose child count is positive, its children come from the array stored under
 * that type's id inside the complaint_type_1 object.
 */
package com.gardenor.kid.bean;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * <p> Title : 用于投诉回访、投诉建议回访、年检回访
 */
public class ComplainBean extends BaseBean {

    private static final long serialVersionUID = 1L;

    public String code;

    // 回访集合
    public List<ServiceCenterTypeBean> items;

    @Override
    public void parseJson(JSONObject dataObj) {
        if (dataObj == null) {
            return;
        }
        // When the array is missing, items keeps whatever it held before; otherwise it is replaced
        // with a new list.
        JSONArray array = dataObj.optJSONArray("complaint_type_0");
        if (array != null) {
            items = new ArrayList<ServiceCenterTypeBean>();
            for (int i = 0; i < array.length(); i++) {
                JSONObject obj = array.optJSONObject(i);
                if (obj == null)
                    continue;
                ServiceCenterTypeBean data = new ServiceCenterTypeBean();
                data.id = obj.optInt("id", 0);
                data.title = obj.optString("name", "");
                data.childCount = obj.optInt("child", 0);
                if (data.childCount > 0) {
                    JSONObject child = dataObj.optJSONObject("complaint_type_1");
                    // When complaint_type_1 is missing, every parent with children is skipped and
                    // never added to items, while parents with zero children are still added.
                    if (child == null)
                        continue;
                    // Children are looked up by the parent id as a string key: for example, id 3
                    // reads complaint_type_1["3"]. Only each child's count is kept; its own
                    // children are not read.
                    JSONArray childArray = child.optJSONArray("" + data.id);
                    if (childArray != null && childArray.length() > 0) {
                        data.childItems = new ArrayList<ServiceCenterTypeBean>();
                        for (int i1 = 0; i1 < childArray.length(); i1++) {
                            JSONObject childObj = childArray.optJSONObject(i1);
                            if (childObj == null)
                                continue;
                            ServiceCenterTypeBean chuildData = new ServiceCenterTypeBean();
                            chuildData.id = childObj.optInt("id", 0);
                            chuildData.title = childObj.optString("name", "");
                            chuildData.childCount = childObj.optInt("child", 0);
                            data.childItems.add(chuildData);
                        }
                    }
                }
                items.add(data);
            }
        }

    }
}
