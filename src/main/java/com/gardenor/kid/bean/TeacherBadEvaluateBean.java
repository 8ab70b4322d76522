/*
 * Parses a teacher's bad-review summary through the static parse factory, which always returns a
 * bean. Fields are filled only when the response code is 1; otherwise code stays 0 and commentList
 * null. Each object element of the res array becomes one BadComment, with percentDesc read from
 * the commentPercent key.
 */
package com.gardenor.kid.bean;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class TeacherBadEvaluateBean {
    public int code;
    public String commentTip;
    public List<BadComment> commentList;

    public static class BadComment {
        public String percent;
        public String percentDesc;
        public String commentTag;
    }

    public static TeacherBadEvaluateBean parse(JSONObject resp) {
        TeacherBadEvaluateBean bean = new TeacherBadEvaluateBean();
        // Any exception, such as from a null resp, is printed, and the bean is returned with
        // whatever was filled so far.
        try {
            int code = resp.optInt("code");
            if (code == 1) {
                bean.commentTip = resp.optString("commentTip", "");
                bean.code = code;

                JSONArray res = resp.optJSONArray("res");
                int length = res == null ? 0 : res.length();
                List<BadComment> re = new ArrayList<BadComment>(length);
                for (int i = 0; i < length; i++) {
                    JSONObject temp = res.optJSONObject(i);
                    if (temp != null) {
                        BadComment bc = new BadComment();
                        bc.percent = temp.optString("percent", "");
                        bc.percentDesc = temp.optString("commentPercent", "");
                        bc.commentTag = temp.optString("commentTag", "");
                        re.add(bc);
                    }
                }
                bean.commentList = re;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bean;
    }
}
