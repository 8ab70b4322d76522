package com.gardenor.kid.community.data;

import com.rtmap.dbutil.db.annotation.Transient;

import org.json.JSONObject;

/**
 * 帖子内容
 * 
 */
public class ContentBean {

	public String type;
	public String content;
	public int timeLen;
	public int weight;
	public int height;

    @Transient
    public boolean pause = true;
    @Transient
    public int currentProgress;
    @Transient
    public boolean isAudioDownloading;
    @Transient
    public String localPath;


	/**
	 * Missing keys give empty strings and 0.
	 */
	public static ContentBean parse(JSONObject praseObject) {
		ContentBean bean = new ContentBean();
		bean.type = praseObject.optString("type");
		bean.content = praseObject.optString("content");
		bean.timeLen = praseObject.optInt("timeLen");
		bean.weight = praseObject.optInt("weight");
		bean.height = praseObject.optInt("height");
		return bean;
	}

}
