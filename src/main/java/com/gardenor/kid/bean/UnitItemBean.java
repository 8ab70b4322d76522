/*
 * Parses a list of units, each holding media items, into UnitItemInfo objects with nested UnitItem
 * lists.
 */
package com.gardenor.kid.bean;

import com.gardenor.kid.bean.bean.UnitItem;
import com.gardenor.kid.bean.bean.UnitItemInfo;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class UnitItemBean extends BaseBean{
	
	public String remindMsg;
	
	public List<UnitItemInfo> items;
	

	@Override
	public void parseJson(JSONObject obj) {
		// The base class parses first, then this method adds the unit-specific fields.
		super.parseJson(obj);
		if (obj != null) {
			this.remindMsg = obj.optString("remindMsg", "");
			JSONArray array = obj.optJSONArray("list");
			// items stays null when "list" is missing or empty, and a unit's items stay null when
			// its "unitData" is missing or empty.
			if (array != null && array.length() > 0) {
				this.items = new ArrayList<UnitItemInfo>();

				for (int i = 0; i < array.length(); i++) {
					JSONObject itemObj = array.optJSONObject(i);
					if (itemObj != null) {
						UnitItemInfo info = new UnitItemInfo();
						info.id = itemObj.optString("id", "");
						info.name = itemObj.optString("unitName", "");
						JSONArray inArr = itemObj.optJSONArray("unitData");
						if (inArr != null && inArr.length() > 0) {
							info.items = new ArrayList<UnitItem>();
							for (int j = 0; j < inArr.length(); j++) {
								JSONObject inObj = inArr.optJSONObject(j);
								if (inObj != null) {
									UnitItem item = new UnitItem();
									// Each item takes its id from the parent unit, not from its
									// own object.
									item.id = info.id;
									item.name = inObj.optString("name", "");
									// type and videoType default to -1 when absent; the
									// "plvideohash" and "plvideouid" keys fill ccVideoId and
									// ccUserId.
									item.type = inObj.optInt("type", -1);
									item.value = inObj.optString("value", "");
									item.videoType = inObj.optInt("videoType", -1);
									item.ccVideoId = inObj.optString("plvideohash", "");
									item.ccUserId = inObj.optString("plvideouid", "");
									info.items.add(item);
								}
							}
						}
						this.items.add(info);

					}
				}
			}
		}
	}
}
