/*
 * Parses a word-list response into the reminder message, page count and Word entries. parse()
 * builds the bean from a raw string.
 */
package com.gardenor.kid.bean;

import com.gardenor.kid.bean.bean.Word;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * @category 记单词实体bean
 * @ClassName: RememberWordsBean
 */
public class RememberWordsBean extends BaseBean {
	public String remindMsg;             //提示信息
	public int totalPageNum;          //总页数
	public List<Word> words;        //返回单词

	@Override
	public void parseResponse(JSONObject response) {
		super.parseResponse(response);
		// This overwrites the code that parse() set, using "" as the default instead of "0", so a
		// missing code ends as "".
		setCode(response.optString("code", ""));
		remindMsg = response.optString("remindMsg", "");
		// The key is read with a lowercase "n" ("totalPagenum"), and 0 is used when it is absent.
		totalPageNum = response.optInt("totalPagenum", 0);
		JSONArray words_res = response.optJSONArray("res");
		// words stays null when res is missing, not an array or empty, so callers must check for
		// null.
		if (words_res != null && words_res.length() > 0) {
			words = new ArrayList<Word>();
			for (int i = 0; i < words_res.length(); i++) {
				JSONObject ob = words_res.optJSONObject(i);
				if (ob != null) {
					Word word = new Word();
					word.id = ob.optString("id", "");
					word.eContent = ob.optString("eContent", "");
					word.cContent = ob.optString("cContent", "");
					word.property = ob.optString("property", "");
					words.add(word);
				}
			}
		}
	}

	/**
	 * 解析接口返回的整个响应，不是 JSON 对象时返回 null
	 */
	public static RememberWordsBean parse(String response) {
		// Any exception, including text that is not a JSON object, results in null.
		try {
			JSONObject object = new JSONObject(response);
			RememberWordsBean bean = new RememberWordsBean();
			bean.setCode(object.optString("code", "0"));
			bean.parseResponse(object);
			return bean;
		} catch (Exception e) {
			return null;
		}
	}
}
