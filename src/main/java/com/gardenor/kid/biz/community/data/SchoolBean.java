/*
 * Parses the campus page response into modules, scrolling ads and an open-class list. The static
 * parse checks the envelope code and fills a ResourceModel by hand. ResourceModel.parseRes reads
 * the same three sections from a res object on its own. The two paths differ in their list types
 * and in how they handle module fields and existing lists.
 */
package com.gardenor.kid.biz.community.data;

import com.gardenor.basiclib.network.resp.ResponseParser;
import com.gardenor.basiclib.bean.AdExtendBean;
import com.gardenor.basiclib.bean.OpenClassBean;
import com.gardenor.baseclass.bean.OpenClassListItemBean;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 功能:校园页面数据bean
 */
public class SchoolBean {
	public String code;
	public ResourceModel res;

	public static class ResourceModel implements ResponseParser {
		public String remindMsg;
		public String lastTime;
		public List<ModuleInfoBean> modules;
		public List<AdExtendBean> ad;
		public OpenClassListItemBean openClass;

		@Override
		public void parseRes(JSONObject resources) throws JSONException {
			JSONArray tempArr = resources.optJSONArray("modules");// 模块
			int tSize = 0;
			if (tempArr != null) {
				tSize = tempArr.length();
			}
			// An existing modules list is kept and appended to, whereas ad and openClass are
			// replaced on every call.
			if (modules == null) {
				modules = new ArrayList<ModuleInfoBean>();
			}
			for (int i = 0; i < tSize; i++) {
				JSONObject contMap = tempArr.optJSONObject(i);
                ModuleInfoBean mod = new ModuleInfoBean();
				mod.id = contMap.optString("id");
				mod.title = contMap.optString("title");
				mod.number = contMap.optString("number");
				mod.pic = contMap.optString("pic");
                // Unlike the static parse, this path gives type and linkUrl the same defaults as
                // ModuleInfoBean.parse.
                mod.type = contMap.optString("type", ModuleInfoBean.TYPE_BBS);
                mod.linkUrl = contMap.optString("linkUrl", "");
				modules.add(mod);
			}

			// 滚动广告
			JSONArray array = resources.optJSONArray("ad");
			int size = 0;
			if (array != null) {
				size = array.length();
			}
			ad = new ArrayList<AdExtendBean>();
			for (int i = 0; i < size; i++) {
				JSONObject obj = array.optJSONObject(i);
				if (obj == null) {
					continue;
				}
				AdExtendBean bean = AdExtendBean.parse(obj);
				ad.add(bean);
			}

			// 公开课
			JSONObject openClassObj = resources.optJSONObject("openClass");
			JSONArray openClassArray = null;
			// openClass and its list are always created, so callers get an empty list, with
			// totalPage left at its default, when openClass is absent.
			openClass = new OpenClassListItemBean();
			if (openClassObj != null) {
				openClass.totalPage = openClassObj.optInt("totalPage");
				openClassArray = openClassObj.optJSONArray("list");
			}

			int openClassCount = 0;
			if (openClassArray != null) {
				openClassCount = openClassArray.length();
			}

			openClass.list = new LinkedList<OpenClassBean>();
			for (int i = 0; i < openClassCount; i++) {
				JSONObject obj = openClassArray.optJSONObject(i);
				if (obj == null) {
					continue;
				}
				OpenClassBean bean = new OpenClassBean();
				bean.parseOtherInfo(obj);
				openClass.list.add(bean);
			}
		}
	}

	public static SchoolBean parse(JSONObject json) throws JSONException {
		SchoolBean schoolBean = new SchoolBean();
		// A missing code counts as '4', and any code other than '1' returns null; for example,
		// {'code':'0'} gives null before res is looked at.
		schoolBean.code = json.optString("code", "4");
		if (!schoolBean.code.equals("1")) {
			return null;
		}

		if (schoolBean.res == null) {
			schoolBean.res = new ResourceModel();
		}
		JSONObject resources = json.optJSONObject("res");// 资源
		// A success code without a res object also gives null, even though res was already
		// created.
		if (resources == null) {
			return null;
		}
		JSONArray tempArr = resources.optJSONArray("modules");// 模块
		int tLen = 0;
		if (tempArr != null) {
			tLen = tempArr.length();
		}

		for (int i = 0; i < tLen; i++) {
			JSONObject j = tempArr.optJSONObject(i);
			if (j == null)
				continue;
			if (schoolBean.res == null) {
				schoolBean.res = new ResourceModel();
			}
			if (schoolBean.res.modules == null) {
				schoolBean.res.modules = new LinkedList<ModuleInfoBean>();
			}
            ModuleInfoBean mod = new ModuleInfoBean();
			mod.id = j.optString("id");
			mod.title = j.optString("title");
			mod.number = j.optString("number");
			mod.pic = j.optString("pic");
			// Only id, title, number and pic are copied here, so type and linkUrl stay null on
			// these modules.
			schoolBean.res.modules.add(mod);
		}

		tempArr = resources.optJSONArray("ad");
		int adLen = 0;
		if (tempArr != null) {
			adLen = tempArr.length();
		}

		for (int i = 0; i < adLen; i++) {
			JSONObject j = tempArr.optJSONObject(i);
			if (j == null)
				continue;
			if (schoolBean.res == null) {
				schoolBean.res = new ResourceModel();
			}
			if (schoolBean.res.ad == null) {
				// modules and ad become LinkedLists created on the first non-null entry, so each
				// stays null when its array has no such entry.
				schoolBean.res.ad = new LinkedList<AdExtendBean>();
			}
			schoolBean.res.ad.add(AdExtendBean.parse(j));
		}

		JSONObject j = resources.optJSONObject("openClass");
		tempArr = null;
		// As in parseRes, the open-class list exists even when openClass is missing; its entries
		// are filled through parseOtherInfo, not the parseHistoryInfo that OpenClassAppointRes
		// uses.
		schoolBean.res.openClass = new OpenClassListItemBean();
		if (j != null) {
			schoolBean.res.openClass.totalPage = j.optInt("totalPage");
			tempArr = j.optJSONArray("list");
		}
		schoolBean.res.openClass.list = new LinkedList<OpenClassBean>();
		tLen = 0;
		if (tempArr != null) {
			tLen = tempArr.length();
		}

		for (int i = 0; i < tLen; i++) {
			JSONObject oObj = tempArr.optJSONObject(i);
			if (oObj == null)
				continue;
			OpenClassBean bean = new OpenClassBean();
			bean.parseOtherInfo(oObj);
			schoolBean.res.openClass.list.add(bean);
		}
		return schoolBean;
	}
}
