package com.gardenor.kid.community.data;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 帖子详情
 * 
 */
public class PostInfoBean {

	public PostsInfo postsInfo;

	public List<ModuleInfoBean> moduleInfo;

	public String code;

	public String remindMsg;

	/**
	 * Returns null for null input. "code" and "res" are required and throw JSONException when
	 * absent.
	 */
	public static PostInfoBean parse(JSONObject jsonObject) throws JSONException {
		if (jsonObject == null) {
			return null;
		}
		PostInfoBean postInfoBean = new PostInfoBean();
		postInfoBean.code = jsonObject.getString("code");
		JSONObject res = jsonObject.getJSONObject("res");
		postInfoBean.remindMsg = res.optString("remindMsg");
		JSONObject postsInfoObj = res.optJSONObject("postsInfo");
		// postsInfo is null when the key is absent. Sharing then reports a data error.
		postInfoBean.postsInfo = PostsInfo.parse(postsInfoObj);

		final JSONArray moduleInfosArray = res.optJSONArray("moduleInfo");
		final int count2 = moduleInfosArray == null ? 0: moduleInfosArray.length();
		for (int i = 0; i < count2; i++) {
			JSONObject packValueObject = moduleInfosArray
					.optJSONObject(i);
			// Created on the first iteration. An absent or empty array leaves moduleInfo null,
			// while an array holding only non-objects gives an empty list.
			if (postInfoBean.moduleInfo == null) {
				postInfoBean.moduleInfo = new ArrayList<>();
			}
			if (packValueObject != null)
				postInfoBean.moduleInfo.add(ModuleInfoBean
						.parse(packValueObject));
		}
		return postInfoBean;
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

		/**
		 * Returns null for null input. Missing string keys become empty strings.
		 */
		public static PostsInfo parse(JSONObject praseObject) {
			if (praseObject == null) {
				return null;
			}
			PostsInfo bean = new PostsInfo();
			bean.id = praseObject.optString("id");
			bean.title = praseObject.optString("title");
			bean.pic = praseObject.optString("pic");

			bean.userId = praseObject.optString("userId");
			bean.userName = praseObject.optString("userName");
			bean.avatar = praseObject.optString("avatar");
			bean.webUrl = praseObject.optString("webUrl");
			bean.addTime = praseObject.optString("addTime");
			bean.isSupport = praseObject.optString("isSupport");
			bean.supportNum = praseObject.optString("supportNum");
			bean.pageViews = praseObject.optString("pageViews");

			final JSONArray contentArray = praseObject.optJSONArray("content");
			final int contentCount = contentArray == null ? 0
					: contentArray.length();
			for (int i = 0; i < contentCount; i++) {
				JSONObject contentObject = contentArray.optJSONObject(i);
				// Created lazily, so content and tags stay null when their arrays are absent or
				// empty.
				if (bean.content == null) {
					bean.content = new ArrayList<>();
				}
				bean.content.add(ContentBean.parse(contentObject));
			}

			final JSONArray tagArray = praseObject.optJSONArray("tags");
			final int tagCount = tagArray == null ? 0 : tagArray.length();
			for (int i = 0; i < tagCount; i++) {
				JSONObject tagObject = tagArray.optJSONObject(i);
				if (bean.tags == null) {
					bean.tags = new ArrayList<>();
				}
				bean.tags.add(TagBean.parse(tagObject));
			}

			return bean;
		}
	}
}
