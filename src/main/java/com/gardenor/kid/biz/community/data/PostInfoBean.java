/*
 * Parses a post-detail response: the envelope code, then from res the remind message, the post
 * itself through PostsInfo.parse and the module list through ModuleInfoBean.parse. PostsInfo in
 * turn builds its content pieces with ContentBean.parse and its tags with TagBean.parse.
 */
package com.gardenor.kid.biz.community.data;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PostInfoBean {
	public String code;// 返回码
	public String remindMsg;
	public PostsInfo postsInfo;
	public List<ModuleInfoBean> moduleInfo;

	public static PostInfoBean parse(JSONObject obj) throws JSONException {
		if (obj == null)
			return null;
		PostInfoBean bean = new PostInfoBean();
		// getString and getJSONObject throw JSONException when code or res is missing, unlike the
		// opt calls below, which fall back without error.
		bean.code = obj.getString("code");

		JSONObject res = obj.getJSONObject("res");
		bean.remindMsg = res.optString("remindMsg");
		bean.postsInfo = PostsInfo.parse(res.optJSONObject("postsInfo"));

		JSONArray array = res.optJSONArray("moduleInfo");
		int count = 0;
		if (array != null) {
			count = array.length();
		}
		for (int i = 0; i < count; i++) {
			JSONObject map = array.optJSONObject(i);
			// The list is created before the null check, so an array holding only null entries
			// gives an empty list, while a missing or empty array leaves moduleInfo null.
			if (bean.moduleInfo == null) {
				bean.moduleInfo = new ArrayList<ModuleInfoBean>();
			}
			if (map == null) {
				continue;
			}
			bean.moduleInfo.add(ModuleInfoBean.parse(map));// 模块信息
		}

		return bean;
	}

	public static class PostsInfo {
		public String id;
		public String title;
		public String pic;
		public String userId;
		public String userName;
		public String avatar;
		public String webUrl;
		public String addTime;
		public String isSupport;
		public String supportNum;
		public String pageViews;
		public List<ContentBean> content;
		public List<TagBean> tags;

		public static PostsInfo parse(JSONObject json) {
			// A missing postsInfo object yields null rather than an empty post.
			if (json == null)
				return null;
			PostsInfo info = new PostsInfo();
			info.id = json.optString("id");
			info.title = json.optString("title");
			info.pic = json.optString("pic");
			info.userId = json.optString("userId");
			info.userName = json.optString("userName");
			info.avatar = json.optString("avatar");
			info.webUrl = json.optString("webUrl");
			info.addTime = json.optString("addTime");
			info.isSupport = json.optString("isSupport");
			info.supportNum = json.optString("supportNum");
			// All counters and flags, such as isSupport and supportNum, are kept as strings, and a
			// missing key gives an empty string.
			info.pageViews = json.optString("pageViews");

			JSONArray cArray = json.optJSONArray("content");

			int cArrayLen = 0;
			if (cArray != null) {
				cArrayLen = cArray.length();
			}
			for (int i = 0; i < cArrayLen; i++) {
				JSONObject part = cArray.optJSONObject(i);
				// content and tags are created lazily, so each stays null when its array is
				// missing or empty.
				if (info.content == null) {
					info.content = new ArrayList<ContentBean>();
				}
				info.content.add(ContentBean.parse(part));
			}

			JSONArray tArray = json.optJSONArray("tags");
			int tArrayLen = 0;
			if (tArray != null) {
				tArrayLen = tArray.length();
			}
			for (int i = 0; i < tArrayLen; i++) {
				JSONObject part = tArray.optJSONObject(i);
				if (info.tags == null) {
					info.tags = new ArrayList<TagBean>();
				}
				info.tags.add(TagBean.parse(part));
			}
			return info;
		}
	}
}
