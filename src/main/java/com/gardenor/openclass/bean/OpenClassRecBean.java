/*
 * Parses a teacher's recommended-course response into teacher fields, a page count and a list of
 * Item rows. Each classList entry goes through Item.parse, which picks a field layout by
 * lessonType. OPEN_CLASS entries read the full open-class field set, and TESE_BANKE entries read a
 * short set with a fixed lessonType and classTypeId. Any other type yields null and is dropped.
 * Timestamps arrive in seconds and are multiplied by 1000 before being turned into display
 * strings.
 */
package com.gardenor.openclass.bean;

import com.gardenor.basiclib.common.utils.DateUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.gardenor.basiclib.network.resp.BizResult;

public class OpenClassRecBean implements BizResult {

    /**
     * These are the values of the incoming lessonType key that Item.parse recognises.
     */
    public static final int OPEN_CLASS = 0;
    // 特色班课
    public static final int TESE_BANKE = 1;

    public String teaId;

    public String teaName;

    public String teaPic;

    public String desc;

    public String remindMsg;

    public int totalPage;

    public List<Item> courseList;

    @Override
    public void parseRes(JSONObject json) throws JSONException {
        // getString throws JSONException if remindMsg is absent; the remaining keys use opt*
        // defaults.
        remindMsg = json.getString("remindMsg");
        totalPage = json.optInt("totalPage");
        JSONObject teaInfo = json.optJSONObject("teaInfo");
        if (teaInfo != null) {
            teaId = teaInfo.optString("teaId");
            teaName = teaInfo.optString("teaName");
            teaPic = teaInfo.optString("teaPic");
            desc = teaInfo.optString("desc");
        }

        JSONArray classList = json.optJSONArray("classList");
        int num = classList == null ? 0 : classList.length();
        for (int i = 0; i < num; i++) {
            // courseList stays null when classList is missing or empty. With at least one entry it
            // is created even if every entry is later skipped, and it is not cleared between
            // parses.
            if (courseList == null) {
                courseList = new ArrayList<>();
            }
            JSONObject object = classList.optJSONObject(i);
            if (object == null) {
                continue;
            }
            Item parse = Item.parse(object);
            if (parse != null) {
                courseList.add(parse);
            }
        }
    }

    /**
     * One display row; which fields are filled depends on the lessonType branch taken in parse.
     */
    public static class Item {

        public String pic;// 公开课封面
        public String title;// 公开课名称

        public long startTimeStamp;

        /*
         * 时间相关 ============= begin
         */
        /**
         * 开课日期 固定格式：6月28日(周五)
         */
        public String time;
        /**
         * 开课时间段：16:00-17:00
         */
        public String end_time;

        /*
         * 时间相关 ============ end
         */

        public String id;
        public int appointFlag;//是否预约了该课程
        public String origin_price;
        public String now_price;
        public String nowPriceNum;
        public String nowPriceUnit;
        public int is_charge;
        /**
         * 课程预约人数
         */
        public String appointNum;
        /**
         * 参与人数
         */
        public String partakeNum;
        //视频回顾状态 true:为有权限，false:为无权限
        public boolean bbsIsVideo;

        public int classType;
        public long classTypeId;

        public String pdf; //是否含有pdf

        public String tag;//标签

        public String shareUrl; //分享链接URL

        //公开课老师的id
        public String teaId;
        //公开课老师的姓名
        public String teaName;
        //公开课老师的头像
        public String teaPic;

        public int lessonType;
        public int hongbao;

        /**
         * Builds the date label as month-day text followed by the weekday in parentheses. If
         * formatting throws, the month-day part stays empty and only the parenthesised weekday
         * remains.
         */
        private static String getTextForFutureClass(long timeInMillis) {
            String mlPartText = "";
            try {
                mlPartText = DateUtils.formatMillis(timeInMillis, "MM月dd日");
            } catch (Exception ignored) {
            }

            String weekdayText = DateUtils.formatWeekday(timeInMillis);

            return String.format(Locale.getDefault(), "%s(%s)", mlPartText, weekdayText);
        }

        /**
         * Joins the two times as HH:mm-HH:mm. A failure keeps whatever was appended before it: an
         * error on the end time yields e.g. "16:00-", and an error on the start time yields an
         * empty string.
         */
        private static String getTimeForFutureClass(long start, long end) {
            String time = "";
            try {
                time += DateUtils.formatMillis(start, "HH:mm");
                time += "-";
                time += DateUtils.formatMillis(end, "HH:mm");
            } catch (Exception ignored) {
            }

            return time;
        }

        public static Item parse(JSONObject object) {
            Item item = null;
            // A missing lessonType counts as 0 here, so it takes the OPEN_CLASS branch.
            int lessonType = object.optInt("lessonType", 0);
            switch (lessonType) {
                case OPEN_CLASS:
                    item = new Item();
                    item.id = object.optString("id");
                    item.title = object.optString("title");
                    // Because the switch saw 0, this default applies only when the key is absent:
                    // no key gives 6, and an explicit 0 stays 0.
                    item.lessonType = object.optInt("lessonType", 6);
                    item.classType = object.optInt("classType");
                    item.pic = object.optString("pic");
                    item.pdf = object.optString("pdf");
                    item.tag = object.optString("tag");

                    // Converts seconds to milliseconds for formatting; e.g. time=1700000000 gives
                    // start=1700000000000, and startTimeStamp is divided back to 1700000000.
                    long start = object.optLong("time") * 1000;
                    item.startTimeStamp = start / 1000;
                    item.time = getTextForFutureClass(start);
                    item.end_time = getTimeForFutureClass(start, object.optLong("end_time") * 1000);
                    item.appointFlag = object.optInt("appointFlag", 0);
                    item.origin_price = object.optString("origin_price");
                    item.now_price = object.optString("now_price");
                    item.nowPriceNum = object.optString("nowPriceNum");
                    item.nowPriceUnit = object.optString("nowPriceUnit");
                    item.is_charge = object.optInt("is_charge", 1);
                    // Only the exact string "1" counts as true; a missing key gives "" and
                    // therefore false.
                    item.bbsIsVideo = object.optString("bbsIsVideo", "").equals("1");
                    // Read as an int with default 1, then widened to the long field.
                    item.classTypeId = object.optInt("classTypeId", 1);
                    item.appointNum = object.optString("appointNum");
                    item.partakeNum = object.optString("partakeNum", "0");
                    item.shareUrl = object.optString("shareUrl");
                    item.hongbao = object.optInt("hongbao", 0);
                    item.teaName = object.optString("teaName");
                    item.teaPic = object.optString("teaPic");
                    item.teaId = object.optString("teaId");
                    break;
                case TESE_BANKE:
                    item = new Item();
                    // This branch fixes lessonType and classTypeId instead of reading them, and
                    // leaves prices, flags and startTimeStamp at their Java defaults.
                    item.lessonType = 5;
                    item.classTypeId = 13;
                    item.id = object.optString("id");
                    item.title = object.optString("title");
                    item.pic = object.optString("pic");
                    item.teaName = object.optString("teaName");
                    item.teaId = object.optString("teaId");
                    // Uses the startTime/endTime keys rather than time/end_time, again converted
                    // from seconds.
                    long startTime = object.optLong("startTime") * 1000;
                    item.time = getTextForFutureClass(startTime);
                    item.end_time = getTimeForFutureClass(startTime, object.optLong("endTime") * 1000);
                    break;
                // Unknown types return null, which parseRes skips.
                default:
                    break;
            }
            return item;
        }

    }
}
