/*
 * Builds one page of the urgent trial-lesson screen from a JSON res by hand, copying fields key by
 * key into this object and three kinds of nested holders. With a null res only code is set and
 * every other field keeps its Java default, so the teacher list is null rather than empty.
 * freeClassInfo and courDesInfoBean are created only when their keys hold JSON objects and stay
 * null otherwise, so callers must null-check them.
 */
package com.gardenor.bespoke.bean;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * 急需试听老师列表的一页：老师 (freeTrailTea)、可试听次数和说明、有未完成的课时为那节课 (freeClassInfo)，
 * 可看体验报告时报告那节课 (courDesInfo)
 */
public class AtOnceHaveTestInfoBean {

    public int code;
    public int totalPage;
    public String remindMsg;
    public String freeTrailTimes;
    public String freeTrailText;
    /** 1 可以看体验报告 */
    public int freeTrailReport;
    public List<FreeTrailTeaBean> freeTrailTeaBeanList;
    public FreeClassInfoBean freeClassInfo;
    public CourDesInfoBean courDesInfoBean;

    /**
     * res 可能为 null（成功但没有 res）
     */
    public static AtOnceHaveTestInfoBean parse(JSONObject res, int code) {
        AtOnceHaveTestInfoBean bean = new AtOnceHaveTestInfoBean();
        bean.code = code;
        if (res != null) {
            // optInt and optString fall back to 0 and an empty string when a key is missing, so an
            // absent field cannot be told apart from a real zero or empty value.
            bean.totalPage = res.optInt("totalPage");
            bean.remindMsg = res.optString("remindMsg");
            bean.freeTrailTimes = res.optString("freeTrailTimes");
            bean.freeTrailText = res.optString("freeTrailText");
            bean.freeTrailReport = res.optInt("freeTrailReport");
            bean.freeTrailTeaBeanList = new ArrayList<>();
            JSONArray teas = res.optJSONArray("freeTrailTea");
            // The null test in the loop condition covers a missing freeTrailTea key, leaving an
            // empty list rather than null.
            for (int i = 0; teas != null && i < teas.length(); i++) {
                // Each array element must be a JSON object; otherwise optJSONObject gives null and
                // the next line throws a NullPointerException.
                JSONObject t = teas.optJSONObject(i);
                FreeTrailTeaBean tea = new FreeTrailTeaBean();
                // The JSON keys are short (teaId, teaName) while the fields carry a prefix, so
                // renaming either side means updating this key-to-field mapping; the same holds
                // for the two blocks below.
                tea.freeTrailteaId = t.optString("teaId");
                tea.freeTrailTeaName = t.optString("teaName");
                tea.freeTrailTeaPic = t.optString("teaPic");
                tea.freeTrailTeaStatus = t.optInt("teaStatus");
                tea.freeTrailTeachTime = t.optString("teachTime");
                bean.freeTrailTeaBeanList.add(tea);
            }
            JSONObject c = res.optJSONObject("freeClassInfo");
            if (c != null) {
                FreeClassInfoBean info = new FreeClassInfoBean();
                info.classAppointId = c.optString("appointId");
                info.classTeaId = c.optString("teaId");
                info.classTeaName = c.optString("teaName");
                info.classTeaPic = c.optString("teaPic");
                info.classCourseId = c.optString("courseId");
                info.classCourseName = c.optString("courseName");
                info.classCourseUrl = c.optString("courseUrl");
                info.classStartTime = c.optString("startTime");
                info.classAcJson = c.optString("acJson");
                // A missing teaReply reads as 0, which the field's own comment treats as needing a
                // call.
                info.classTeaReply = c.optInt("teaReply");
                bean.freeClassInfo = info;
            }
            JSONObject d = res.optJSONObject("courDesInfo");
            if (d != null) {
                CourDesInfoBean des = new CourDesInfoBean();
                des.courInfoAppointId = d.optString("appointId");
                des.courInfoTeaId = d.optString("teaId");
                des.courInfoCourseId = d.optString("courseId");
                des.courInfoIsEvaluate = d.optString("isEvaluate");
                bean.courDesInfoBean = des;
            }
        }
        return bean;
    }

    public static class FreeTrailTeaBean {
        public String freeTrailteaId;
        public String freeTrailTeaName;
        public String freeTrailTeaPic;
        /** 0 离线，1 空闲，2 上课中 */
        public int freeTrailTeaStatus;
        public String freeTrailTeachTime;
    }

    /** 未完成的那节课 */
    public static class FreeClassInfoBean {
        public String classAppointId;
        public String classTeaId;
        public String classTeaName;
        public String classTeaPic;
        public String classCourseId;
        public String classCourseName;
        public String classCourseUrl;
        public String classStartTime;
        public String classAcJson;
        /** 1 为老师已应答（直接进教室），0 为要呼叫 */
        public int classTeaReply;
    }

    /** 体验报告的那节课 */
    public static class CourDesInfoBean {
        public String courInfoAppointId;
        public String courInfoTeaId;
        public String courInfoCourseId;
        public String courInfoIsEvaluate;
    }
}
