/*
 * Parses a list of units into UnitItemInfo objects, each holding its own list of UnitItem entries.
 * Each entry copies its unit's id, so it can be matched back to its unit.
 */
package com.gardenor.account.bean;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.gardenor.basiclib.network.resp.BizResult;
import com.gardenor.kid.bean.bean.UnitItem;
import com.gardenor.kid.bean.bean.UnitItemInfo;

public class UnitItemBean implements BizResult {

    public List<UnitItemInfo> items;

    @Override
    public void parseRes(JSONObject jso) throws JSONException {
        // A null object is accepted and leaves items null.
        if (jso == null) {
            return;
        }
        JSONArray jsonArray = jso.optJSONArray("list");
        // items stays null when "list" is missing or empty.
        if (jsonArray != null && jsonArray.length() > 0) {
            items = new ArrayList<>();
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.optJSONObject(i);
                if (jsonObject == null) {
                    // Elements that are not objects are skipped at both levels.
                    continue;
                }
                UnitItemInfo itemInfo = new UnitItemInfo();
                itemInfo.id = jsonObject.optString("id", "");
                itemInfo.name = jsonObject.optString("unitName", "");
                JSONArray unitDataArray = jsonObject.optJSONArray("unitData");
                // When unitData is missing or empty, itemInfo.items stays unset but the unit is
                // still added.
                if (unitDataArray != null && unitDataArray.length() > 0) {
                    itemInfo.items = new ArrayList<>();
                    for (int j = 0; j < unitDataArray.length(); j++) {
                        JSONObject obj = unitDataArray.optJSONObject(j);
                        if (obj == null) {
                            continue;
                        }
                        UnitItem unitItem = new UnitItem();
                        // The entry id comes from the parent unit, not from the entry's own JSON.
                        unitItem.id = itemInfo.id;
                        unitItem.name = obj.optString("name", "");
                        unitItem.value = obj.optString("value", "");
                        // type and videoType default to -1, so a missing key can be told apart
                        // from a real 0.
                        unitItem.type = obj.optInt("type", -1);
                        unitItem.videoType = obj.optInt("videoType", -1);
                        unitItem.videoUrl = obj.optString("video_url", "");
                        itemInfo.items.add(unitItem);
                    }
                }
                items.add(itemInfo);
            }
        }
    }

}
