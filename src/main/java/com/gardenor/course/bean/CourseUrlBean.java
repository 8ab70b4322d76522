/*
 * Holds a name and url pair parsed from JSON, and parsePdfUrls builds a list of such pairs from an
 * object's courseUrlList array.
 */
package com.gardenor.course.bean;

import com.gardenor.basiclib.network.resp.ResponseParser;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class CourseUrlBean implements ResponseParser, Serializable {

    public String name;
    public String url;

    /**
     * Returns null for null input or for a missing or empty array. Otherwise it returns a list
     * sized to the array in which non-object elements are skipped, so an array holding only such
     * elements gives an empty list.
     */
    public static List<CourseUrlBean> parsePdfUrls(JSONObject jsonObj) {
        if (jsonObj == null) {
            return null;
        }

        List<CourseUrlBean> pdfUrls = null;

        JSONArray urlResources = jsonObj.optJSONArray("courseUrlList");

        int start = 0;
        int end = urlResources == null ? 0 : urlResources.length();

        for (int i = start; i < end; i++) {
            if (pdfUrls == null) {
                pdfUrls = new ArrayList<CourseUrlBean>(end);
            }

            JSONObject itemObj = urlResources.optJSONObject(i);
            if (itemObj == null) {
                continue;
            }

            CourseUrlBean item = new CourseUrlBean();
            item.parseRes(itemObj);
            pdfUrls.add(item);
        }

        return pdfUrls;
    }

    @Override
    public void parseRes(JSONObject jobj) {
        if (jobj == null) {
            return;
        }
        // Without a fallback, optString gives an empty string for a missing key.
        name = jobj.optString("name");
        url = jobj.optString("url");
    }
}
