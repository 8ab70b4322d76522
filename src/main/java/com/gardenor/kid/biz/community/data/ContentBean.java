/*
 * Holds one content piece of a post; parse fills the first five fields, with missing keys becoming
 * empty strings or 0, while pause (initially true), currentProgress, localPath and
 * isAudioDownloading are left for playback state.
 */
package com.gardenor.kid.biz.community.data;

import org.json.JSONObject;

public class ContentBean {
	public String type;
	public String content;
	public int timeLen;
	public int weight;
	public int height;

	public boolean pause = true;
	public int currentProgress;
	public String localPath;// 音频的本地路径
	public boolean isAudioDownloading;

	public static ContentBean parse(JSONObject object) {
		ContentBean bean = new ContentBean();
		bean.type = object.optString("type");
		bean.content = object.optString("content");
		bean.timeLen = object.optInt("timeLen");
		bean.weight = object.optInt("weight");
		bean.height = object.optInt("height");

		return bean;
	}
}
