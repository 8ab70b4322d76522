/*
 * Reads a page of vocabulary words from a JSON response into a list of Word objects, plus a
 * reminder message and the total page count. parse turns the raw response text into a JSONObject,
 * sets the code and then runs parseResponse, which copies each entry of the "res" array into a new
 * Word.
 */
package com.gardenor.kid.bean;

import com.gardenor.kid.bean.bean.Word;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class WordListBean extends BaseBean{

	public String remindMsg;
	public int totalPageNum;
	public List<Word> words;

	/**
	 * Calls the base parser first, then reads the word page fields; a null json leaves them
	 * unchanged.
	 */
	@Override
	public void parseResponse(JSONObject json) {
		super.parseResponse(json);
		if (json != null) { // words
			remindMsg = json.optString("remindMsg", "");
			totalPageNum = json.optInt("totalPageNum", 0);
			JSONArray array = json.optJSONArray("res");
			// words is only replaced when "res" has entries; otherwise it stays null on a new bean
			// or keeps an earlier list on a reused one.
			if (array != null && array.length() > 0) {
				words = new ArrayList<Word>();
				JSONObject object = null;
				for (int i = 0; i < array.length(); i++) {
					object = array.optJSONObject(i);
					// Entries that are not JSON objects are skipped, so words may hold fewer items
					// than the array length.
					if (object != null) {
						Word word = new Word();
						word.id = object.optString("id", "");
						word.eContent = object.optString("eContent", "");
						word.cContent = object.optString("cContent", "");
						word.pron = object.optString("pron", "");
						word.eSentence = object.optString("eSentence", "");
						word.cSentence = object.optString("cSentence", "");
						word.mp3Url = object.optString("mp3Url", "");
						word.preId = object.optString("preId", "");
						word.property = object.optString("property", "");
						words.add(word);
					}
				}
			}
		}
	}

	/**
	 * 解析接口返回的整个响应，不是 JSON 对象时返回 null
	 */
	public static WordListBean parse(String response) {
		try {
			JSONObject object = new JSONObject(response);
			WordListBean bean = new WordListBean();
			// Code falls back to "0" when the response has no "code" key.
			bean.setCode(object.optString("code", "0"));
			bean.parseResponse(object);
			return bean;
		} catch (Exception e) {
			return null;
		}
	}
}
