/*
 * Holds the state of a preview or after-class work sheet. It is built from a JSON object either in
 * place by parseRes or as a new instance by fromJson; both read the same keys with the same
 * defaults.
 */
package com.gardenor.kid.biz.coursedetail.bean;

import com.gardenor.basiclib.network.resp.ResponseParser;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class PreviewWorkBean implements ResponseParser, Serializable {
	public int show = 0;
	public int status = 0; // 0：未完成，1：已完成
	public String credit;
	public String desc;
	public int click = 0; // 0：不可点击，1：可点击
	public String homeWorkId;// 作品Id 用户可点击
	public String packageUrl;
	/**
	 * Starts at 1, but both parsers set it to 0 when the key is missing, so a parsed bean reads 0
	 * by default.
	 */
	public int isOld = 1;// 是否为老版本的卷子

	/**
	 * Neither parser reads previewUrl or h5PreviewSwitch; Course1v1DetailBean copies them in from
	 * top-level keys.
	 */
	public String previewUrl; //需要读取开关h5PreviewSwitch
	public int h5PreviewSwitch; //0开关关闭 1 开关开启

	@Override
	public void parseRes(JSONObject jsonObj) throws JSONException {
		// A null object leaves the field defaults, such as show 0 and isOld 1.
		if(jsonObj == null){
			return;
		}
		
		show = jsonObj.optInt("show");
		status = jsonObj.optInt("status");
		// credit falls back to the text "0/0".
		credit = jsonObj.optString("credit", "0/0");
		desc = jsonObj.optString("desc", "");
		homeWorkId = jsonObj.optString("homeWorkId", "");
		packageUrl = jsonObj.optString("packageUrl", "");
		click = jsonObj.optInt("click", 0);
		isOld = jsonObj.optInt("isOld", 0);
	}

	public static PreviewWorkBean fromJson(JSONObject response) {
		PreviewWorkBean bean = new PreviewWorkBean();
		// A null object still yields a new bean with the field defaults, so callers always get a
		// non-null result.
		if (response == null) return bean;
		bean.show = response.optInt("show");
		bean.status = response.optInt("status");
		bean.credit = response.optString("credit", "0/0");
		bean.desc = response.optString("desc", "");
		bean.homeWorkId = response.optString("homeWorkId", "");
		bean.packageUrl = response.optString("packageUrl", "");
		bean.click = response.optInt("click", 0);
		bean.isOld = response.optInt("isOld", 0);
		return bean;
	}
}
