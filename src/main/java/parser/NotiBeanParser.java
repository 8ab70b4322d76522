/*
 * Turns a push payload string into a NotiBean. Top-level fields are read with org.json opt
 * getters, so a missing key yields a default instead of an error. Nested objects are handed to
 * fastjson through parseObject.
 */
package parser;

import com.alibaba.fastjson.JSON;
import com.gardenor.basiclib.bean.AdExtendBean;
import com.gardenor.course.bean.NotifyInfoItem;
import com.gardenor.course.bean.notfication.NotiBean;
import com.gardenor.course.bean.notfication.NotiCourseInfo;
import com.gardenor.course.bean.notfication.NotiTeaGradeInfo;
import com.gardenor.course.bean.notfication.NotificationAccountBindingWeChatInfo;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 解析推送透传的 payload：一个 JSON 对象，"type" 决定类型，其余键与 NotiBean 的字段同名；
 * 嵌套的课程、老师评分、提醒、广告对象各自按其字段解析。
 */
public class NotiBeanParser {

    /**
     * payload 不是 JSON 对象时抛出 JSONException
     */
    public static NotiBean parse(String payload) throws JSONException {
        JSONObject json = new JSONObject(payload);
        String type = json.optString("type");
        // Either nested object may be null when its key is absent.
        NotiBean bean = new NotiBean(type,
                parseObject(json, "notiTeaGradeInfo", NotiTeaGradeInfo.class),
                parseObject(json, "notiCourseInfo", NotiCourseInfo.class));
        // 下载提醒的弹窗内容
        if ("gift_bag_download".equals(type)) {
            // Only this type reads info; for every other type, info is left as the constructor set
            // it.
            bean.setInfo(parseObject(json, "info", NotificationAccountBindingWeChatInfo.class));
        }
        bean.appointId = json.optString("appointId");
        // optString returns "" for a missing key and turns a non-string value into text, so a
        // number 12 becomes "12".
        bean.atEventClassId = json.optLong("atEventClassId", 0);
        bean.title = json.optString("title");
        bean.roomId = json.optString("roomId");
        bean.classId = json.optString("classId");
        bean.postId = json.optString("postId");
        // optInt returns 0 when the key is missing or unparseable, and a numeric string such as
        // "2" becomes 2.
        bean.lessonType = json.optInt("lessonType");
        bean.isSale = json.optString("isSale");
        bean.isPreview = json.optString("isPreview");
        bean.notifyInfoItem = parseObject(json, "notifyInfoItem", NotifyInfoItem.class);
        bean.dataPoint = json.optString("dataPoint");
        bean.arg1 = json.optString("arg1");
        bean.usePoint = json.optString("usePoint");
        bean.endTime = json.optString("endTime");
        // optJSONObject passes null when the key is missing or not an object.
        bean.noticeAdBean = AdExtendBean.parse(json.optJSONObject("noticeAdBean"));
        bean.messageId = json.optString("messageId");
        bean.jumpUrl = json.optString("jumpUrl");
        bean.wxMiniAppId = json.optString("wxMiniAppId");
        bean.wxMiniPagePath = json.optString("wxMiniPagePath");
        bean.showTime = json.optInt("showTime");
        return bean;
    }

    /**
     * Returns null when the key is absent or holds a non-object, such as a string or an array.
     * Otherwise the object is serialised again and mapped onto the fields of clazz.
     */
    private static <T> T parseObject(JSONObject json, String key, Class<T> clazz) {
        JSONObject value = json.optJSONObject(key);
        return value == null ? null : JSON.parseObject(value.toString(), clazz);
    }
}
