/*
 * Builds a tag from a JSON object by copying tagId and name; missing keys become empty strings.
 */
package com.gardenor.kid.biz.community.data;

import org.json.JSONObject;

public class TagBean {
	public String tagId;// 标签id
	public String name;// 名字

	public static TagBean parse(JSONObject obj) {
		TagBean bean = new TagBean();
		bean.tagId = obj.optString("tagId");
		bean.name = obj.optString("name");
		return bean;
	}
}
