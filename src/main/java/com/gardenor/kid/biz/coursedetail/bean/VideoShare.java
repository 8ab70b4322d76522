/*
 * Carries share content, title, url and picture, read from a JSON object by parseRes, with each
 * missing key becoming an empty string.
 */
package com.gardenor.kid.biz.coursedetail.bean;

import com.gardenor.basiclib.network.resp.ResponseParser;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class VideoShare implements ResponseParser, Serializable {
	public String content;
	public String title;
	public String url;
	public String pic;

	@Override
	public void parseRes(JSONObject response) throws JSONException {
		content = response.optString("content", "");
		title = response.optString("title", "");
		url = response.optString("url", "");
		pic = response.optString("pic", "");
	}
}
