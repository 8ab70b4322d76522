/*
 * Parses the level list into UnitInfo entries with a name, an id and a new flag.
 */
package com.gardenor.kid.bean;

import com.gardenor.kid.bean.bean.UnitInfo;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class UnitListBean extends BaseBean {
	
	public String remindMsg;
	
	public List<UnitInfo> levels;

	@Override
	public void parseJson(JSONObject obj) {
		super.parseJson(obj);
		if (obj != null) {
			this.remindMsg = obj.optString("remindMsg", "");
			JSONArray array = obj.optJSONArray("list");
			if (array != null && array.length() > 0) {
				this.levels = new ArrayList<UnitInfo>();

				for (int i = 0; i < array.length(); i++) {
					// An entry that is not an object is dropped, so levels can be shorter than the
					// array.
					UnitInfo info = new UnitInfo();
					JSONObject itemObj = array.optJSONObject(i);
					if (itemObj != null) {
						info.content = itemObj.optString("name", "");
						info.id = itemObj.optString("id", "");
						// Only the exact string "1" counts as new; then the label gets a suffix,
						// so a name "Level A" becomes "Level A(新)".
						info.showNewTag = itemObj.optString("isNew", "").equals("1");
						if (info.showNewTag) {
							info.content += "(新)";
						}
						this.levels.add(info);
					}
				}
			}
		}
	}

}
