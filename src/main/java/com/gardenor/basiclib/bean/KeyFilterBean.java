/*
 * Parses a word filter response into its text, a word count, an order-keeping set of unique words,
 * and one quoted, comma-separated string of those words.
 */
package com.gardenor.basiclib.bean;

import java.io.Serializable;
import java.util.LinkedHashSet;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.gardenor.basiclib.network.resp.BizResult;

public class KeyFilterBean implements Serializable, BizResult {

    public String text;
    public int wordCount;
    public Set<String> wordList;
    public String words = "";

    @Override
    public void parseRes(JSONObject resObj) throws JSONException {
        if (resObj == null) {
            return;
        }

        text = resObj.optString("text");
        wordCount = resObj.optInt("word_count");

        JSONArray array = resObj.optJSONArray("word_list");
        // A missing or empty list returns early, leaving wordList null and words unchanged.
        if (array == null || array.length() == 0) {
            return;
        }
        int length = array.length();
        wordList = new LinkedHashSet<>();
        for (int i = 0; i < length; i++) {
            String s = array.optString(i);
            // add returns false for a repeat, so each distinct word is appended once.
            if (wordList.add(s)) {
                words += (", \"" + s + "\"");
            }
        }
        // Each word was prefixed with a comma, so removing the first one leaves a leading space:
        // words a and b give " \"a\", \"b\"".
        words = words.replaceFirst(",", "");
    }

}
