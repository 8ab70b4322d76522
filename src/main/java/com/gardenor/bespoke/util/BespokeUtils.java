/*
 * Collects static helpers for the appointment screens: rounding hours to half-hour steps, mapping
 * hours or levels to one of six bands, building a default start time, converting between half-hour
 * slot codes 1–48 and "HH:mm" labels, choosing a purchase page, launching result screens with
 * their extras, and turning a timestamp into relative Chinese date text. The two slot tables are
 * built lazily on first use and shared by all callers. Each table is filled in a local variable
 * and published in one volatile write, guarded by double-checked locking on the class.
 */
package com.gardenor.bespoke.util;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.text.format.DateFormat;

import app.classroom.AppState;
import app.http.HttpClientUtil;

import com.gardenor.appstub.PageRouterUtil;
import com.gardenor.basiclib.bean.H5Params;
import com.gardenor.basiclib.common.utils.ConfigHolder;
import com.gardenor.basiclib.common.utils.DateUtils;
import com.gardenor.basiclib.common.utils.DateUtils2;
import com.gardenor.basiclib.common.utils.ParseUtils;
import com.gardenor.basiclib.common.utils.SpUtils;
import com.gardenor.basiclib.common.utils.UserInfoHelper;
import com.gardenor.kid.biz.course.evaluate.EvaluateResultActivity;
import com.gardenor.bespoke.ui.testcourse.TestAppointSuccessActivity;
import com.gardenor.bespoke.ui.testcourse.TestCourseSelectTimeAct;

import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;

/**
 * 预约模块相关工具类
 */
public class BespokeUtils {
    /**
     * Slot labels indexed by code, with index 0 as a blank filler so code n reads entry n
     * directly; null until the first getTimeSlotLabel call.
     */
    private static volatile String[] timeSlotLabels;
    /**
     * Reverse of timeSlotLabels, mapping an "HH:mm" label to its code string; null until the first
     * getTimeSlotCode call.
     */
    private static volatile HashMap<String, String> timeSlotCodeMap;
    /**
     * A fraction of 0.8 or more rounds up to the next whole number.
     */
    private final static double LOWER_ROUND_OFFSET = 0.2;
    /**
     * A fraction below 0.3 rounds down to the whole number.
     */
    private final static double UPPER_ROUND_OFFSET = 0.3;
    private final static double ROUND_BOUNDARY_OFFSET = 0.5;

    static HttpClientUtil httpClient = ConfigHolder.config;

    /**
     * Snaps a value to a whole or half step: a fraction of 0.8 or more goes up, below 0.3 goes
     * down, and anything between becomes .5. Examples: 2.85→3, 2.1→2, 2.5→2.5, 2.75→2.5. Whole
     * numbers stay as they are because ceil equals the number.
     */
    public static double roundToHalfHour(double num) {
        if (num + LOWER_ROUND_OFFSET >= Math.ceil(num))
            num = Math.ceil(num);
        else if (num - UPPER_ROUND_OFFSET < Math.floor(num))
            num = Math.floor(num);
        else num = Math.floor(num) + ROUND_BOUNDARY_OFFSET;
        return num;
    }

    /**
     * 将时间转换成时间段索引 返回0表示 选择首节时间段;4到6时为第1个时间段。以此类推，分为6个段
     */
    public static int getTimePeriodIndex(String hour) {
        // Unparseable input becomes 0 and so lands in band 0; anything outside 0–15, negatives
        // included, falls through every check to 5.
        int hours = ParseUtils.parseIntOr(hour, 0);
        if (0 <= hours && hours <= 3)
            return 0;
        if (4 <= hours && hours <= 6)
            return 1;
        if (7 <= hours && hours <= 9)
            return 2;
        if (10 <= hours && hours <= 12)
            return 3;
        if (13 <= hours && hours <= 15)
            return 4;
        return 5;
    }

    /**
     * 级别（如 "L5"）所在的级别段索引，分段同 getTimePeriodIndex：L0-L3 为 0，L4-L6 为 1，以此类推
     */
    public static int getLevelIndex(String level) {
        // Strips every non-digit, so "L5" becomes "5" → band 1 and "L12" becomes "12" → band 3.
        return getTimePeriodIndex(level == null ? null : level.replaceAll("\\D", ""));
    }


    /**
     * 获取默认的开始时间：当前时间一小时后的半点时段，当前不在5点到23点之间时为06:30
     */
    public static String getDefaultStartTime() {
        Calendar date = Calendar.getInstance();
        int hour = date.get(Calendar.HOUR_OF_DAY);
        int min = date.get(Calendar.MINUTE);
        String strTime = "06:30";
        // Only between 05:00 and 22:59 is the time moved one hour ahead and the minutes snapped to
        // :00 (before :30) or :30. For example 14:40 gives "15:30" and 08:10 gives "09:00", while
        // 23:15 or 03:00 keep "06:30".
        if (hour >= 5 && hour < 23) {
            hour += 1;
            // Hours 10–23 already have two digits; smaller ones get a leading 0 so the result
            // matches the "HH:mm" keys of the slot tables.
            if (hour > 9) {
                if (min < 30)
                    strTime = hour + ":" + "00";
                else
                    strTime = hour + ":" + "30";
            } else {
                if (min < 30)
                    strTime = "0" + hour + ":" + "00";
                else
                    strTime = "0" + hour + ":" + "30";
            }
        }
        return strTime;
    }

    /**
     * 根据时间段的下标获取标签字符串，时间段下标范围1-48
     */
    public static String getTimeSlotLabel(String index) {
        // Double-checked locking: the volatile read skips the lock once the table exists, and the
        // second check inside the lock keeps two racing threads from building it twice.
        if (timeSlotLabels == null) {
            synchronized (BespokeUtils.class) {
                if (timeSlotLabels == null)
                    initTimeSlotLabels();
            }
        }
        // A blank or unparseable index defaults to 1 and so yields "00:00". Codes outside 1–48
        // give null, which also keeps the blank entry 0 from ever being returned.
        if (ParseUtils.parseIntOr(index, 1) >= 1 && ParseUtils.parseIntOr(index, 1) <= 48)
            return timeSlotLabels[ParseUtils.parseIntOr(index, 1)];
        else
            return null;
    }

    /**
     * 根据时间段的标签字符串获取时间段下标，时间段下标范围1-48
     */
    public static String getTimeSlotCode(String name) {
        // Same lazy, locked initialisation as getTimeSlotLabel, applied to the reverse map.
        if (timeSlotCodeMap == null) {
            synchronized (BespokeUtils.class) {
                if (timeSlotCodeMap == null)
                    initTimeSlotCodes();
            }
        }
        // Unknown labels, or minutes other than :00 and :30, give null; "09:30", for example,
        // gives "20".
        return timeSlotCodeMap.get(name);
    }


    /**
     * 格式化当前日期
     */
    public static String formatNow(String format) {
        // Pattern letters are those of android.text.format.DateFormat, applied to the device's
        // current local time.
        Calendar now = Calendar.getInstance();
        return (String) DateFormat.format(format, now);
    }

    /**
     * 购买页面(预约申请入口)
     */
    public static void openPurchasePage(Context context) {
        // There are three outcomes. With the ext flag off, the custom test-course page opens. With
        // it on, a purchase page opens only when AppState.isAllowBuy is "y"; otherwise nothing
        // happens.
        boolean isEurope = UserInfoHelper.isExtEnabled();
        if (!isEurope) {
            PageRouterUtil.openTestCourseCustom(context, true, "");
        } else {
            boolean isUS = TextUtils.equals(AppState.isAllowBuy, "y");
            // A junior user or a set flag bit counts as a kid and gets the native purchase page;
            // everyone else gets the stored product URL in a web page.
            boolean isKid = UserInfoHelper.isJuniorUser() || AppState.hasFlagBitOne();
            if (isUS) {
                if (isKid) {
                    PageRouterUtil.openPurchaseBeimei();
                } else {
                    String url = SpUtils.getString("UserInfo", "productUrl");
                    // With no stored product URL there is nowhere to send the user, so the call
                    // returns without opening anything.
                    if (TextUtils.isEmpty(url)) return;
                    H5Params params = new H5Params();
                    params.url = url;
                    params.eventName = "购买";
                    PageRouterUtil.openWebPage(context, params);
                }
            }
        }
    }

    /**
     * 初始化所有的时间段选项字符串 作为缓存
     */
    private static void initTimeSlotLabels() {
        // The table is filled in a local array and assigned to the field only at the end, so a
        // thread that sees a non-null field sees all 49 entries.
        String[] timeSlotLabels = new String[49];
        // Slot codes start at 1, so entry 0 is only padding.
        timeSlotLabels[0] = "";
        timeSlotLabels[1] = "00:00";
        timeSlotLabels[2] = "00:30";
        timeSlotLabels[3] = "01:00";
        timeSlotLabels[4] = "01:30";
        timeSlotLabels[5] = "02:00";
        timeSlotLabels[6] = "02:30";
        timeSlotLabels[7] = "03:00";
        timeSlotLabels[8] = "03:30";
        timeSlotLabels[9] = "04:00";
        timeSlotLabels[10] = "04:30";
        timeSlotLabels[11] = "05:00";
        timeSlotLabels[12] = "05:30";
        timeSlotLabels[13] = "06:00";
        timeSlotLabels[14] = "06:30";
        timeSlotLabels[15] = "07:00";
        timeSlotLabels[16] = "07:30";
        timeSlotLabels[17] = "08:00";
        timeSlotLabels[18] = "08:30";
        timeSlotLabels[19] = "09:00";
        timeSlotLabels[20] = "09:30";
        timeSlotLabels[21] = "10:00";
        timeSlotLabels[22] = "10:30";
        timeSlotLabels[23] = "11:00";
        timeSlotLabels[24] = "11:30";
        timeSlotLabels[25] = "12:00";
        timeSlotLabels[26] = "12:30";
        timeSlotLabels[27] = "13:00";
        timeSlotLabels[28] = "13:30";
        timeSlotLabels[29] = "14:00";
        timeSlotLabels[30] = "14:30";
        timeSlotLabels[31] = "15:00";
        timeSlotLabels[32] = "15:30";
        timeSlotLabels[33] = "16:00";
        timeSlotLabels[34] = "16:30";
        timeSlotLabels[35] = "17:00";
        timeSlotLabels[36] = "17:30";
        timeSlotLabels[37] = "18:00";
        timeSlotLabels[38] = "18:30";
        timeSlotLabels[39] = "19:00";
        timeSlotLabels[40] = "19:30";
        timeSlotLabels[41] = "20:00";
        timeSlotLabels[42] = "20:30";
        timeSlotLabels[43] = "21:00";
        timeSlotLabels[44] = "21:30";
        timeSlotLabels[45] = "22:00";
        timeSlotLabels[46] = "22:30";
        timeSlotLabels[47] = "23:00";
        timeSlotLabels[48] = "23:30";
        BespokeUtils.timeSlotLabels = timeSlotLabels;
    }

    /**
     * This map must stay the exact inverse of initTimeSlotLabels, with the label at index n
     * mapping to the string of n; otherwise a label-to-code round trip breaks.
     */
    private static void initTimeSlotCodes() {
        HashMap<String, String> timeSlotCodeMap = new HashMap<String, String>(48);
        timeSlotCodeMap.put("00:00", "1");
        timeSlotCodeMap.put("00:30", "2");
        timeSlotCodeMap.put("01:00", "3");
        timeSlotCodeMap.put("01:30", "4");
        timeSlotCodeMap.put("02:00", "5");
        timeSlotCodeMap.put("02:30", "6");
        timeSlotCodeMap.put("03:00", "7");
        timeSlotCodeMap.put("03:30", "8");
        timeSlotCodeMap.put("04:00", "9");
        timeSlotCodeMap.put("04:30", "10");
        timeSlotCodeMap.put("05:00", "11");
        timeSlotCodeMap.put("05:30", "12");
        timeSlotCodeMap.put("06:00", "13");
        timeSlotCodeMap.put("06:30", "14");
        timeSlotCodeMap.put("07:00", "15");
        timeSlotCodeMap.put("07:30", "16");
        timeSlotCodeMap.put("08:00", "17");
        timeSlotCodeMap.put("08:30", "18");
        timeSlotCodeMap.put("09:00", "19");
        timeSlotCodeMap.put("09:30", "20");
        timeSlotCodeMap.put("10:00", "21");
        timeSlotCodeMap.put("10:30", "22");
        timeSlotCodeMap.put("11:00", "23");
        timeSlotCodeMap.put("11:30", "24");
        timeSlotCodeMap.put("12:00", "25");
        timeSlotCodeMap.put("12:30", "26");
        timeSlotCodeMap.put("13:00", "27");
        timeSlotCodeMap.put("13:30", "28");
        timeSlotCodeMap.put("14:00", "29");
        timeSlotCodeMap.put("14:30", "30");
        timeSlotCodeMap.put("15:00", "31");
        timeSlotCodeMap.put("15:30", "32");
        timeSlotCodeMap.put("16:00", "33");
        timeSlotCodeMap.put("16:30", "34");
        timeSlotCodeMap.put("17:00", "35");
        timeSlotCodeMap.put("17:30", "36");
        timeSlotCodeMap.put("18:00", "37");
        timeSlotCodeMap.put("18:30", "38");
        timeSlotCodeMap.put("19:00", "39");
        timeSlotCodeMap.put("19:30", "40");
        timeSlotCodeMap.put("20:00", "41");
        timeSlotCodeMap.put("20:30", "42");
        timeSlotCodeMap.put("21:00", "43");
        timeSlotCodeMap.put("21:30", "44");
        timeSlotCodeMap.put("22:00", "45");
        timeSlotCodeMap.put("22:30", "46");
        timeSlotCodeMap.put("23:00", "47");
        timeSlotCodeMap.put("23:30", "48");
        BespokeUtils.timeSlotCodeMap = timeSlotCodeMap;
    }

    /**
     * 跳转到课后评界面
     */
    public static void openEvaluateResult(Context context, String mTeacherId, String from, String appointId,
                                          HashMap<String, String> selectedParams, String selectedKey,
                                          String courseId, String isCollected, String fiveHistory, String selectedInfoParams) {
        // The extra keys form the contract with EvaluateResultActivity; selectedParams travels as
        // a Serializable HashMap.
        Intent intent = new Intent(context, EvaluateResultActivity.class);
        intent.putExtra("AC_EvaToEvaShare_courseId", courseId);
        intent.putExtra("AC_EvaToEvaShare_teacherId", mTeacherId);
        intent.putExtra("evaluate_appointId", appointId);
        intent.putExtra("evaluate_params", selectedParams);
        intent.putExtra("evaluate_selected_key", selectedKey);
        intent.putExtra("AC_EvaToEvaShare_is_colleacted", isCollected);
        intent.putExtra("AC_EvaToEvaShare_five_history", fiveHistory);
        intent.putExtra("AC_EvaToEvaShare_type", from);
        intent.putExtra("evaluate_selected_info_params", selectedInfoParams);
        context.startActivity(intent);
    }

    /**
     * 测评课预约申请成功页面
     */
    public static void openTestAppointSuccess(Context context, String method, String courseTitle, String courseContent, String buttonName, String jumpUrl, String orderId){
        // The order id is passed under the "appoint_id" key.
        Intent intent = new Intent(context, TestAppointSuccessActivity.class);
        intent.putExtra("test_method" , method);
        intent.putExtra("test_course_title" , courseTitle);
        intent.putExtra("test_course_content" , courseContent);
        intent.putExtra("button_name" , buttonName);
        intent.putExtra("jump_url" , jumpUrl);
        intent.putExtra("appoint_id" , orderId);
        context.startActivity(intent);
    }

    /**
     * 跳转到测评课选择时间页面
     * @param url 为空时跳转到原来的选时间页面 否则跳转到h5
     */
    public static void openTestCourseSelectTime(Context context,String url){
        // A non-empty url takes priority and opens as a web page; the native time-picker screen
        // opens only when url is null or empty.
        if(!TextUtils.isEmpty(url)){
            PageRouterUtil.openWebPage(context,url,null);
            return;
        }
        context.startActivity(new Intent(context, TestCourseSelectTimeAct.class));
    }

    /**
     * 根据日期获取展示的日期文字 格式:刚刚,x分钟前,x小时前,昨天,MM月dd日,yyyy年MM月dd日
     */
    public static String getRelativeDateText(String strDate) {
        String dateText = "";
        // Today's day, month, year and millis are read before the same Calendar is reset to the
        // parsed date below, so the order of these reads matters.
        Calendar calendar = Calendar.getInstance();
        int currentDay = calendar.get(Calendar.DAY_OF_MONTH);
        int currentMonth = calendar.get(Calendar.MONTH);
        int currentYear = calendar.get(Calendar.YEAR);
        long currentTime = calendar.getTimeInMillis();
        // strDate is converted through DateUtils2 to a full "yyyy-MM-dd HH:mm:ss" string and
        // parsed back to a Date. If parsing fails, the empty string is returned.
        String time = DateUtils2.formatTimestampWithFormat(strDate, "yyyy-MM-dd HH:mm:ss");
        Date date = null;
        try {
            date = DateUtils.parseDate(time, "yyyy-MM-dd HH:mm:ss");
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (date == null) return dateText;
        calendar.setTime(date);
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        int month = calendar.get(Calendar.MONTH);
        int year = calendar.get(Calendar.YEAR);
        long dateTime = calendar.getTimeInMillis();

        // Only dates in the current month and year get the short forms. Anything else, including
        // yesterday when it falls in the previous month, shows "yyyy年MM月dd日".
        if (currentYear == year && currentMonth == month) {
            // A gap of exactly 2 days, or a date later this month, reaches the final else and also
            // shows "MM月dd日".
            if (currentDay - day > 2) {
                dateText = DateUtils2.formatTimestampWithFormat(strDate, "MM月dd日");
            } else if (currentDay - day == 1) {
                dateText = "昨天";
            } else if (currentDay - day == 0) {
                // Whole minutes since the date; a negative value means a later time today. For
                // example, 08:15 seen at 10:00 is 105 minutes, shown as "1小时前" because 105/60
                // truncates to 1.
                long minute = (currentTime - dateTime) / (1000 * 60);
                if (minute < 0) {
                    dateText = DateUtils2.formatTimestampWithFormat(strDate, "MM月dd日");
                } else if (minute >= 0 && minute < 1) {
                    dateText = "刚刚";
                } else if (minute >= 1 && minute < 60) {
                    dateText = minute + "分钟前";
                } else {
                    int hour = (int) (minute / 60);
                    dateText = hour + "小时前";
                }
            } else {
                dateText = DateUtils2.formatTimestampWithFormat(strDate, "MM月dd日");
            }

        } else {
            dateText = DateUtils2.formatTimestampWithFormat(strDate, "yyyy年MM月dd日");
        }

        return dateText;
    }

}
