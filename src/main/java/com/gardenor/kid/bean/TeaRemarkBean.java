/*
 * Parses a teacher's remark on a lesson from a JSON response into string fields and the grammars,
 * words and pronounces lists. Scalar fields default to empty strings when their keys are absent.
 * Each of the three arrays maps its entries onto RemarkInfoBean's title, desc and content slots in
 * its own way. Each list is created only when its array is present and non-empty, and otherwise
 * stays null.
 */
package com.gardenor.kid.bean;

import com.gardenor.account.bean.RemarkInfoBean;
import com.gardenor.basiclib.network.resp.BizResult;
import com.gardenor.basiclib.network.resp.ResponseParser;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class TeaRemarkBean implements ResponseParser, BizResult {

    public String endTime; // 课程结束时间
    public String startTime; // 课程开始时间
    public String teacherImg; // 老师头像
    public String teacherName; // 老师姓名
    public String score; // 老师得分
    public String star; // 老师星级
    public String performance; // 老师综合表现
    public List<RemarkInfoBean> remarkInfoList; // 改进建议
    public List<RemarkInfoBean> grammars; // 语法改善
    public List<RemarkInfoBean> words; // 单词练习
    public List<RemarkInfoBean> pronounces; // 发音练习
    public String isEvaluate; // 是否评论老师 0 是未评价 1 是已评价
    public String isNewGrading; // 是否新版点评  0 是老版 1 是新版


    /**
     * Returns early on a null response, leaving every field as it was (null on a fresh instance).
     */
    @Override
    public void parseRes(JSONObject resp) {
        if (resp == null) {
            return;
        }

        teacherName = resp.optString("teaName", "");
        teacherImg = resp.optString("teaPic", "");
        // Response keys differ from field names: grade feeds score, and appointStartTime and
        // appointEndTime feed the time fields.
        score = resp.optString("grade", "");
        star = resp.optString("star", "");
        startTime = resp.optString("appointStartTime", "");
        endTime = resp.optString("appointEndTime", "");
        isEvaluate = resp.optString("isEvaluate", ""); // 是否评论老师 0 是未评价 1 是已评价
        isNewGrading = resp.optString("isNewGrading", "");/* 是否是新版点评  0 否  1是*/

        // performance stays null, not empty, when the expression object is missing.
        JSONObject performanceObj = resp.optJSONObject("expression");
        if (performanceObj != null) {
            performance = performanceObj.optString("desc", "");
        }

        // For grammar entries, title holds errorWord and desc holds trueWord, and content is left
        // unset. Elements that are not JSON objects are skipped, so the list can be shorter than
        // the array.
        JSONArray grammarArr = resp.optJSONArray("grammar");
        if (grammarArr != null && grammarArr.length() > 0) {
            grammars = new ArrayList<RemarkInfoBean>();
            for (int i = 0; i < grammarArr.length(); i++) {
                JSONObject obj = grammarArr.optJSONObject(i);
                if (obj != null) {
                    RemarkInfoBean bean = new RemarkInfoBean();
                    bean.title = obj.optString("errorWord", "");
                    bean.desc = obj.optString("trueWord", "");
                    grammars.add(bean);
                }
            }
        }

        JSONArray wordArr = resp.optJSONArray("words");
        if (wordArr != null && wordArr.length() > 0) {
            words = new ArrayList<RemarkInfoBean>();
            for (int i = 0; i < wordArr.length(); i++) {
                JSONObject obj = wordArr.optJSONObject(i);
                if (obj != null) {
                    RemarkInfoBean bean = new RemarkInfoBean();
                    // For word entries, title is the word, content is the explanation (释义) and desc
                    // an example sentence (例句), as the remark page shows them.
                    bean.title = obj.optString("word", "");
                    bean.content = obj.optString("explain", "");
                    bean.desc = obj.optString("sentence", "");
                    words.add(bean);
                }
            }
        }

        // Pronunciation entries carry only the word, stored in title; desc and content stay unset.
        JSONArray pronounceArr = resp.optJSONArray("pronounce");
        if (pronounceArr != null && pronounceArr.length() > 0) {
            pronounces = new ArrayList<RemarkInfoBean>();
            for (int i = 0; i < pronounceArr.length(); i++) {
                JSONObject obj = pronounceArr.optJSONObject(i);
                if (obj != null) {
                    RemarkInfoBean bean = new RemarkInfoBean();
                    bean.title = obj.optString("word", "");
                    pronounces.add(bean);
                }
            }
        }
    }
}
