/*
 * Parses the pinned open-class data into navigation entries and banner ads. parseRes maps
 * navigation_list straight into Navigation objects through fastjson, while banner_list is read
 * field by field into AdExtendBean. Each banner that is read also sends a page-view event.
 */
package com.gardenor.kid.biz.community.data;

import android.util.Pair;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.annotation.JSONField;
import com.gardenor.basiclib.common.config.AppConstants;
import com.gardenor.basiclib.common.util.DisplayConfig;
import com.gardenor.basiclib.logsdk.userevent.DataCollect;
import com.gardenor.basiclib.network.resp.ResponseParser;
import com.gardenor.course.bean.AdExtendBean;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 公开课置顶相关数据
 */
public class OpenClassTopBean implements ResponseParser {

	public static class Navigation {

		@JSONField(name = "type")
		public String type;

		@JSONField(name = "thumb_img")
		public String thumbImg;

		@JSONField(name = "title")
		public String title;

		@JSONField(name = "sub_title")
		public String sub_title;

		@JSONField(name = "id")
		public String id;

		@JSONField(name = "url")
		public String url;

		@JSONField(name = "ipad_thumb_img")
		public String iPadThumbImg;

		@JSONField(name = "video_url")
		public String videoUrl;
	}

	public List<Navigation> navigationList;

	// 广告模板
	public List<AdExtendBean> banners;

	/**
	 * <b>function:</b> 解析服务器返回的json数据
	 */
	@Override
	public void parseRes(JSONObject object) throws JSONException {

		JSONArray navigation = object.optJSONArray("navigation_list");// 导航入口
		// An absent or empty array leaves navigationList untouched, so it stays null on a fresh
		// object.
		if (navigation != null && navigation.length() > 0) {
			navigationList = JSON.parseArray(navigation.toString(), Navigation.class);
		}

		JSONArray banner_list = object.optJSONArray("banner_list");// 滚动广告
		int bSize = 0;
		if (banner_list != null) {
			bSize = banner_list.length();
		}
		for (int i = 0; i < bSize; i++) {
			// Created on the first loop pass and never cleared, so it stays null when banner_list
			// is missing or empty, and a second parseRes call appends to it.
			if (banners == null) {
				banners = new ArrayList<AdExtendBean>();
			}

			JSONObject middle = banner_list.optJSONObject(i);
			if (middle == null) {
				continue;
			}
			AdExtendBean bean = new AdExtendBean();
			bean.id = middle.optString("id");
			bean.title = middle.optString("title");
			bean.link = middle.optString("link");
			bean.pic = middle.optString("pic");
			// snsTitle and snsPic become the share title and share picture.
			bean.shareTitle = middle.optString("snsTitle");
			bean.sharePic = middle.optString("snsPic");

			// Sends one PG_SQUARE_ADVERTISING event per banner, tagged with use_point set to 1 or
			// 0 from AppConstants.isUsePoint() and with the banner id.
			DataCollect.onPvEvent(DisplayConfig.getAppContext(), "PG_SQUARE_ADVERTISING",
					Pair.create("use_point", AppConstants.isUsePoint() ? "1" : "0"), Pair.create("banner_id", bean.id));
			banners.add(bean);
		}
	}
}
