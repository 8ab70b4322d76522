/*
 * Parses a bad-device popup description from a response and mirrors its fields into the
 * shared-preferences group "badevice_sp_name", so the popup can be rebuilt later from local data.
 * The detail object and its nested content are mapped with fastjson through the @JSONField names,
 * and then each value is written with SpUtil.put.
 */
package com.gardenor.kid.bean.baddevice;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.annotation.JSONField;
import com.gardenor.basiclib.common.util.SpUtil;
import com.gardenor.basiclib.network.resp.JsonParsable;

import java.io.Serializable;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BadDeviceBean implements JsonParsable, Serializable {
	private static final long serialVersionUID = 6177059904958605117L;

	public DetailBean detail;
	public String remindMsg;

	// 解析json数据
	@Override
	public void parseRes(JSONObject resp) throws JSONException {
		JSONObject jsonObject = null;

		// 解析detail
		jsonObject = resp.optJSONObject("detail");
		// When detail is absent nothing is parsed or written, so values saved by an earlier
		// response stay in place.
		if (jsonObject != null) {
			detail = JSON.parseObject(jsonObject.toString(), DetailBean.class);
			// 保存该弹框的本地序列化
			SpUtil.put("badevice_sp_name", "popTime", detail.popTime);
			SpUtil.put("badevice_sp_name", "popNum", detail.popNum);
			SpUtil.put("badevice_sp_name", "isBadDevice", detail.isBadDevice);
			SpUtil.put("badevice_sp_name", "tips", detail.tips);
			SpUtil.put("badevice_sp_name", "select_tool_tips",
					detail.selectToolTips);
			// 解析content
			jsonObject = jsonObject.optJSONObject("content");
			if (jsonObject != null) {
				detail.content = JSON.parseObject(jsonObject.toString(),
						ContentBean.class);
				JSONArray tempArray = jsonObject.optJSONArray("list");

				// An empty or missing list writes nothing, so any "list" entry saved earlier stays
				// as it was.
				if (tempArray != null && tempArray.length() > 0) {
					detail.content.list = JSON.parseArray(tempArray.toString(),
							ListBean.class);
					// List集合无法使用传统方式保存在SP，直接保存将json数据
					SpUtil.put("badevice_sp_name", "list", tempArray.toString());
				}
				// Title and sub_title are saved whenever content exists, even when there is no
				// list.
				SpUtil.put("badevice_sp_name", "title", detail.content.title);
				SpUtil.put("badevice_sp_name", "sub_title", detail.content.subTitle);
			}
		}

	}

	public static class DetailBean {
		@JSONField(name = "pop_time")
		public int popTime;
		@JSONField(name = "pop_num")
		public int popNum;
		@JSONField(name = "isBadDevice")
		public int isBadDevice;
		@JSONField(name = "tips")
		public String tips;
		@JSONField(name = "select_tool_tips")
		public String selectToolTips;
		@JSONField(name = "content")
		public ContentBean content;

	}

	public static class ContentBean {
		@JSONField(name = "title")
		public String title;
		@JSONField(name = "sub_title")
		public String subTitle;
		@JSONField(name = "list")
		public List<ListBean> list;
	}

	public static class ListBean implements Serializable {
		private static final long serialVersionUID = 2238159045461521520L;
		@JSONField(name = "icon")
		public String icon;
		@JSONField(name = "recommend")
		public String recommend;
		@JSONField(name = "desc")
		public String desc;
		@JSONField(name = "teach_type")
		public String teachType;
	}
}
