/*
 * Turns dates and times into display strings, such as today, tomorrow and weekday labels,
 * clock-time ranges and next slot times. It also sorts a "yyyy-MM-dd HH:mm:ss" time by its
 * distance from now into small integer codes. Relative-day labels come from formatRelativeDay,
 * which relies on compareWeekOfDates. That method calls compareWeeks, which counts whole weeks
 * between the week-start days that weekStartDay computes. formatTimeRange and
 * formatTimeRangeWithNoteOption reuse formatRelativeDay for their day prefix. All methods are
 * static and keep no state; those that need the present read the device clock, default time zone
 * and locale on each call.
 */
package com.gardenor.baseclass.util;

import android.text.TextUtils;
import android.text.format.DateFormat;

import com.gardenor.basiclib.common.utils.DateUtils;
import com.gardenor.basiclib.common.utils.ParseUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateUtil {
    private static final String TAG = "MyDateUtil";
    /**
     * Returned by compareWeeks and compareWeekOfDates when the two dates are neither in the same
     * week nor in adjacent weeks; it has the same value 0 as WEEK_SAME.
     */
    public static final int RELATION_SAME = 0;
    // 同一周
    public static final int RELATION_NEXT = 1;
    /**
     * compareWeeks matches the raw week difference against WEEK_SAME, WEEK_NEXT and WEEK_PREVIOUS,
     * while WEEK_AFTER_NEXT and WEEK_PREVIOUS also serve as its return codes.
     */
    public static final int WEEK_SAME = 0;
    // 后一周
    public static final int WEEK_NEXT = 1;
    // 隔一周
    public static final int WEEK_AFTER_NEXT = 2;
    // 前一周
    public static final int WEEK_PREVIOUS = -1;

    /**
     * 将日期格式化为今天、明天、周几或MM/dd
     * 
     * @param date
     * @return
     */
    public static String formatRelativeDay(Date date) throws Exception {
        // Because compareWeeks maps a difference of 0 to RELATION_NEXT and +1 to WEEK_AFTER_NEXT,
        // dis is 1 for now's week, 2 for the next week, -1 for the previous week and 0 for
        // anything further away or in non-adjacent years.
        int dis = compareWeekOfDates(new Date(), date);// 1同一周，2后一周，-1前一周
        Calendar cl = Calendar.getInstance();
        long time = cl.getTimeInMillis();
        cl.setTimeInMillis(time);

        // The weekday names of today and tomorrow are compared as plain strings with the target's
        // weekday name, so today and tomorrow are recognised only inside the same week.
        String today = (String) DateFormat.format("E", cl);// 今天是星期几
        cl.add(Calendar.DAY_OF_YEAR, -1); // 指定时间减一天
        String smOthers = (String) DateFormat.format("E", cl);
        // Adding 2 after subtracting 1 leaves cl on tomorrow, so bigOthers holds tomorrow's
        // weekday name.
        cl.add(Calendar.DAY_OF_YEAR, 2); // 得到明天
        String bigOthers = (String) DateFormat.format("E", cl);

        String display;
        // 当前周
        if (dis == RELATION_NEXT) {
            display = DateUtils.formatDate(date, "E");

            // When today is Sunday in either Chinese form, a same-week date that is neither today
            // nor tomorrow gets MM/dd. On other days such a date keeps its weekday name; for
            // example, on a Tuesday, a Friday of that week shows its weekday name, later rewritten
            // to the 周 form.
            if ("周日".equals(today) || "星期日".equals(today)) {
                if (!today.equals(display)) {
                    if (display.equals(bigOthers)) {
                        display = "明天";
                    } else {
                        display = DateUtils.formatDate(date, "MM/dd");
                    }
                } else {
                    display = "今天";
                }
            } else {
                if (!today.equals(display)) {
                    if (display.equals(bigOthers)) {
                        display = "明天";
                    }
                } else {
                    display = "今天";
                }
            }
        } else if (dis == WEEK_AFTER_NEXT) {
            String day = DateUtils.formatDate(date, "E");
            if ("周日".equals(day) || "星期日".equals(day)) {
                display = day;
            } else {
                display = DateUtils.formatDate(date, "MM/dd");
            }
        } else if (dis == WEEK_PREVIOUS) {
            display = DateUtils.formatDate(date, "E"); // 当前周中的星期几
            // Previous week: the weekday name stays only when today is Sunday and the target is
            // not a Sunday; every other case shows MM/dd.
            if (!("周日".equals(today)) && !("星期日".equals(today))) {
                display = DateUtils.formatDate(date, "MM/dd");
            } else if ("周日".equals(display) || "星期日".equals(display)) {
                display = DateUtils.formatDate(date, "MM/dd");
            }
        } else {
            display = DateUtils.formatDate(date, "MM/dd");
        }

        // Both Chinese weekday forms end up with the short 周 prefix, so callers see one style.
        if (display.contains("星期")) {
            display = display.replace("星期", "周");
        }
        return display;
    }

    /**
     * 判断给定时间相对当前时间所处的区间
     * 
     * @param time
     * @return
     */
    public static int classifyHourRange(String time) {
        String currentMillis;
        String nextHourMillis;
        long nowTime;
        // If time does not parse in the yyyy-MM-dd HH:mm:ss pattern, the method returns 3 at once;
        // the parsed millis go through a string and back via Long.parseLong below.
        try {
            currentMillis = time;
            nextHourMillis = DateUtils.parseMillis(currentMillis, "yyyy-MM-dd HH:mm:ss") + "";
            nowTime = System.currentTimeMillis();
        } catch (Exception e) {
            return 3; // 无图标
        }
        // interval is positive when the time lies ahead. Codes are 1 for up to an hour ahead, 2
        // for now up to 30 minutes past, 3 for over an hour ahead and 4 for over 30 minutes past.
        // For example, 45 minutes ahead gives 2,700,000 and code 1, while 40 minutes past gives
        // -2,400,000 and code 4.
        long interval = Long.parseLong(nextHourMillis) - nowTime;
        if (interval <= 1000 * 60 * 60 && interval > 0) {// 当前时间是否在一小时内
            return 1;
        } else if (interval <= 0 && interval > -1000 * 60 * 30) { // 过期30分钟之后图标消失
            return 2;
        } else if (interval > 1000 * 60 * 60) {// 大于一小时
            return 3;
        }
        return 4;
    }

    /**
     * Returns -1, 0 or 1 as d1 is before, equal to or after d2; a null on either side counts as
     * equal.
     */
    public static int compareDates(java.util.Date d1, java.util.Date d2) {
        if (d1 == null || d2 == null) {
            return 0;
        }

        if (d1.before(d2)) {
            return -1;
        } else if (d1.after(d2)) {
            return 1;
        }
        return 0;
    }

    /**
     * 6天之后的日期
     */
    public static String formatAfterSixDays(Date date, String dateFormat) {
        Calendar cl = Calendar.getInstance();
        cl.setTime(date);
        // Calendar.add carries day overflow into month and year, so six days past late December
        // lands in the next January.
        cl.add(Calendar.DAY_OF_YEAR, 6); // 指定时间加六天
        return (String) DateFormat.format(dateFormat, cl);// 将实际日期转换为format格式
    }

    /**
     * 获取当前时间的小时数
     */
    public static int getCurrentHour() {
        Calendar cl = Calendar.getInstance();
        // HOUR_OF_DAY runs from 0 to 23 in the default time zone.
        return cl.get(Calendar.HOUR_OF_DAY);
    }

    /**
     * 获取当前时间的分钟数
     * 
     * @return
     */
    public static int getCurrentMinute() {
        Calendar cl = Calendar.getInstance();
        return cl.get(Calendar.MINUTE);
    }

    /**
     * 相对给定日期之后或之前几天
     * 
     * @param i 天数
     * @param dateFormat
     */
    public static String formatDateOffset(Date date, String dateFormat, int i) {
        Calendar cl = Calendar.getInstance();
        cl.setTime(date);
        // A negative i moves back in time, and the carry across month and year works the same way.
        cl.add(Calendar.DAY_OF_YEAR, i); // 指定时间加减几天
        return (String) DateFormat.format(dateFormat, cl);// 将实际日期转换为format格式
    }

    /**
     * mode == 1 表示明天 08:00~09:00
     * mode == 0 表示 08:00~09:00
     * 其他 mode 返回空串
     * 
     * @param startTime 开始时间
     * @param endTime 结束时间
     */
    public static String formatTimeRange(String startTime, String endTime, int mode) {
        // startTime doubles as the result and is overwritten only after both times parse and
        // formatRelativeDay succeeds, so any exception returns the caller's string unchanged.
        try {
            Date startDt = DateUtils.parseDate(startTime, "yyyy-MM-dd HH:mm:ss");
            String DateString = formatRelativeDay(startDt);
            startDt = DateUtils.parseDate(startTime, "yyyy-MM-dd HH:mm:ss");
            Date endDt = DateUtils.parseDate(endTime, "yyyy-MM-dd HH:mm:ss");

            String startHm = DateUtils.formatDate(startDt, "HH:mm");
            String endHm = DateUtils.formatDate(endDt, "HH:mm");
            // For a 09:00 start and 10:00 end that formatRelativeDay labels 明天, mode 1 gives "明天
            // 09:00~10:00" and mode 0 gives "09:00~10:00".
            if (mode == 1) {
                startTime = DateString + " " + startHm + "~" + endHm;
            } else if (mode == 0) {
                startTime = startHm + "~" + endHm;
            } else {
                startTime = "";
            }
        } catch (Exception e) {
            // 解析失败时返回原开始时间
        }
        return startTime;
    }

    /**
     * 带日期显示的时间范围
     */
    public static String formatTimeRangeWithNote(String startTime, String endTime, String note) {
        // Always passes showDay 1, so the relative-day label is always prefixed.
        return formatTimeRangeWithNoteOption(startTime, endTime, note, 1);
    }

    /**
     * Builds "start~end" when note is empty, or "start note" otherwise, which leaves the end out.
     * The relative-day label is prefixed only when showDay is 1. A null note throws inside the
     * try, so like a parse failure it returns startTime unchanged.
     */
    public static String formatTimeRangeWithNoteOption(String startTime, String endTime, String note,
            int showDay) {
        try {
            Date startDt = DateUtils.parseDate(startTime, "yyyy-MM-dd HH:mm:ss");
            String DateString = formatRelativeDay(startDt);
            startDt = DateUtils.parseDate(startTime, "yyyy-MM-dd HH:mm:ss");
            Date endDt = DateUtils.parseDate(endTime, "yyyy-MM-dd HH:mm:ss");

            String startHm = DateUtils.formatDate(startDt, "HH:mm");
            String endHm = DateUtils.formatDate(endDt, "HH:mm");

            String rtn;
            if (note.length() == 0) {
                rtn = startHm + "~" + endHm;
            } else {
                rtn = startHm + " " + note;
            }
            if (showDay == 1) {
                startTime = DateString + " " + rtn;
            } else {
                startTime = rtn;
            }
        } catch (Exception e) {
            // 解析失败时返回原开始时间
        }
        return startTime;
    }

    /**
     * 一小时后的时间点
     */
    public static String nextHalfHourSlot(String time) {
        // time must contain a colon, or times[1] throws; each part goes through
        // ParseUtils.parseIntOr with fallback 0. Hours before 5 or from 23 on give "06:30".
        // Otherwise the hour moves on by one and the minutes become :00 below 30 or :30 from 30;
        // for example, "08:45" gives "09:30" and "22:10" gives "23:00".
        String[] times = time.split(":");
        int hour = ParseUtils.parseIntOr(times[0], 0);
        int min = ParseUtils.parseIntOr(times[1], 0);
        if (hour < 5 || hour >= 23) {
            return "06:30";
        }
        hour = hour + 1;
        // Hours up to 9 get a leading zero so the result stays HH:mm.
        if (hour > 9) {
            if (min < 30) {
                return hour + ":00";
            } else {
                return hour + ":30";
            }
        } else {
            if (min < 30) {
                return "0" + hour + ":00";
            } else {
                return "0" + hour + ":30";
            }
        }
    }

    /**
     * 下一个整点或半点时间
     */
    public static String nextSlotTime() {
        // Before 06:00 the result is "06:00". Otherwise minutes up to 30 go to the same hour's :30
        // and later minutes to the next hour's :00, with hour 23 wrapping to 06. For example,
        // 14:20 gives "14:30", 14:31 gives "15:00" and 23:40 gives "06:00".
        String result = "06:00"; // 默认凌晨开始时间
        int hour = getCurrentHour();// 获取当前时间的小时数
        int min = getCurrentMinute();// 获取当前时间的分钟数

        if (hour <= 5 || hour > 23) {
            return result;
        }
        if (min <= 30) {
            return (hour > 9 ? String.valueOf(hour) : "0" + hour) + ":30";
        } else {
            hour = hour >= 23 ? 6 : hour + 1;
            return (hour > 9 ? String.valueOf(hour) : "0" + hour) + ":00";
        }
    }

    /**
     * 格式化日的显示
     * 
     * @param mills 秒
     * @return
     */
    public static String formatDayLabel(String mills) {
        // The seconds value is scaled to millis, and an unparsable string falls back to 0.
        long clm = ParseUtils.parseLongOr(mills, 0L) * 1000l;
        String nextDayStr;// 后续日期

        Date showDate = new Date();// 显示的日期
        showDate.setTime(clm);
        SimpleDateFormat dayFmt = new SimpleDateFormat();
        // 天
        dayFmt.applyPattern("yyyy-MM-dd");
        // Days are compared as yyyy-MM-dd strings in the default time zone, so only the calendar
        // day counts. The target keeps its "MM月dd日 (EEEE)" label unless it matches today or
        // tomorrow, which take the 今天 or 明天 labels with the weekday in parentheses.
        String showDateDay = dayFmt.format(showDate);
        dayFmt.applyPattern("MM月dd日 (EEEE)");
        String dayOfWeek = dayFmt.format(showDate);

        Calendar cl = Calendar.getInstance();
        String display = (String) DateFormat.format("yyyy-MM-dd", cl);// 今天的时间
        String dayToday = (String) DateFormat.format("今天 (EEEE)", cl);

        cl.add(Calendar.DAY_OF_YEAR, 1); // 指定时间加一天
        nextDayStr = (String) DateFormat.format("yyyy-MM-dd", cl);// 将实际日期转换为format格式
        String dayTomo = (String) DateFormat.format("明天 (EEEE)", cl);

        if (showDateDay.equals(display)) {
            dayOfWeek = dayToday;
        } else if (showDateDay.equals(nextDayStr)) {
            dayOfWeek = dayTomo;
        }
        return dayOfWeek;
    }

    /**
     * 获取当前的日期
     * 
     * @return
     */
    public static String getTodayLabel() {
        Calendar cl = Calendar.getInstance();
        return (String) DateFormat.format("今天 (EEEE)", cl);
    }

    /**
     * 格式化明天的日期
     * 
     * @param format 日期格式
     * @return
     */
    public static String formatTomorrow(String format) {
        Calendar cl = Calendar.getInstance();
        long time = cl.getTimeInMillis(); // 毫秒数
        // Writing back the millis just read leaves cl at now, and the one-day add that follows
        // gives tomorrow in the caller's pattern.
        cl.setTimeInMillis(time);
        cl.add(Calendar.DAY_OF_YEAR, 1); // 指定时间加一天
        return (String) DateFormat.format(format, cl); // 将实际日期转换为format格式
    }

    /**
     * 获取明天的日期
     * 
     * @return
     */
    public static String getTomorrowLabel() {
        Calendar cl = Calendar.getInstance();
        long time = cl.getTimeInMillis(); // 毫秒数
        cl.setTimeInMillis(time);
        cl.add(Calendar.DAY_OF_YEAR, 1); // 指定时间加一天
        return (String) DateFormat.format("明天 (EEEE)", cl); // 将实际日期转换为format格式
    }

    /**
     * 对当前时间前后30分钟进行判断
     * 
     * @param time
     * @return
     */
    public static int classifyHalfHourWindow(String time) {
        try {
            long nextHourMillis = DateUtils.parseMillis(time, "yyyy-MM-dd HH:mm:ss");
            long nowTime = System.currentTimeMillis();// 当前的系统时间戳
            long interval = nextHourMillis - nowTime;
            // Codes are 1 for up to 30 minutes ahead, 2 for now up to 30 minutes past, and 3 for
            // everything else, including a parse failure. For example, 10 minutes ahead gives 1
            // and 50 minutes ahead gives 3.
            if (interval <= 1000 * 60 * 30 && interval > 0) {// 当前时间是否在半小时内
                return 1; // 进入教室图标
            } else if (interval <= 0 && interval > -1000 * 60 * 30) { // 过期30分钟之后图标消失
                return 2; // 等待老师图标
            }
        } catch (Exception e) {

        }
        return 3; // 无图标
    }

    /**
     * 判断给定时间相对当前时间所处的区间
     * 
     * @param time
     * @return
     */
    public static int classifyHourWindow(String time) {
        long nextHourMillis;
        long nowTime;
        try {
            nextHourMillis = DateUtils.parseMillis(time, "yyyy-MM-dd HH:mm:ss");
            nowTime = System.currentTimeMillis();
        } catch (Exception e) {
            return 3; // 无图标
        }
        // The hour before the time is split into two bands: 1 for 30 to 60 minutes ahead and 5 for
        // up to 30 minutes ahead. Code 2 covers now to 30 minutes past, 3 covers over an hour
        // ahead or a parse failure, and 4 covers over 30 minutes past. For example, 45 minutes
        // ahead gives 1 and 20 minutes ahead gives 5.
        long interval = nextHourMillis - nowTime;
        if (interval <= 1000 * 60 * 60 && interval > 1000 * 60 * 30) {// 当前时间是否在一小时内
            return 1; // 进入教室图标
        }
        if (interval <= 1000 * 60 * 30 && interval > 0) {// 当前时间是否在30分钟内
            return 5; // 倒计时样式
        }
        if (interval <= 0 && interval > -1000 * 60 * 30) { // 过期30分钟之后图标消失
            return 2; // 等待老师图标
        }
        if (interval > 1000 * 60 * 60) {// 大于一小时
            return 3; // 无图标
        }
        return 4;
    }

    /**
     * 比较两个日期所在的周
     * RELATION_NEXT 同一周
     * WEEK_PREVIOUS 前一周
     * WEEK_AFTER_NEXT 后一周
     * RELATION_SAME 其他
     * 
     * @return
     */
    public static int compareWeeks(Calendar c1, Calendar c2) {
        // Both week starts are local day numbers, so their difference is a multiple of 7 and
        // dividing gives whole weeks, positive when c2 is later. A difference of 0 returns 1, +1
        // returns 2, -1 returns -1, and any other count returns 0.
        int week = (int) ((weekStartDay(c2) - weekStartDay(c1)) / 7); // 相差的周数
        if (week == WEEK_SAME) { // 同一周
            return RELATION_NEXT;
        } else if (week == WEEK_NEXT) { // 后一周
            return WEEK_AFTER_NEXT;
        } else if (week == WEEK_PREVIOUS) { // 前一周
            return WEEK_PREVIOUS;
        }
        return RELATION_SAME;
    }

    private static long weekStartDay(Calendar c) {
        // The method works on a clone so the caller's Calendar stays put. Noon leaves half a day
        // of margin, so the later division by a day's millis lands on the intended local day.
        Calendar s = (Calendar) c.clone();
        s.set(Calendar.HOUR_OF_DAY, 12);
        // offset is the number of days back to the locale's first day of the week. With Sunday
        // first and a Wednesday date it is (4-1+7)%7 = 3; with Monday first and a Sunday date it
        // is (1-2+7)%7 = 6.
        int offset = (s.get(Calendar.DAY_OF_WEEK) - s.getFirstDayOfWeek() + 7) % 7;
        s.add(Calendar.DAY_OF_YEAR, -offset);
        // Adding the zone and DST offsets turns UTC millis into local wall-clock millis, so the
        // division gives the local day number since the epoch.
        long local = s.getTimeInMillis() + s.get(Calendar.ZONE_OFFSET) + s.get(Calendar.DST_OFFSET);
        return local / (1000L * 60 * 60 * 24);
    }

    /**
     * 比较两个日期所在的周，仅处理同年或相邻年份跨年的情况
     * RELATION_NEXT 同一周
     * WEEK_PREVIOUS 前一周
     * WEEK_AFTER_NEXT 后一周
     * RELATION_SAME 其他
     * 
     * @param d1 第一个日期
     * @param d2 第二个日期
     * @return
     */
    public static int compareWeekOfDates(Date d1, Date d2) {
        Calendar c1 = Calendar.getInstance();
        Calendar c2 = Calendar.getInstance();
        c1.setTime(d1);
        c2.setTime(d2);

        // Weeks are compared only for the same year, or for adjacent years with the earlier date
        // in December; everything else returns 0. For example, d1 in January and d2 in the
        // previous December are compared, but d2 in the previous November returns 0.
        int year = c1.get(Calendar.YEAR) - c2.get(Calendar.YEAR);
        if (year == 0) { // 同年
            return compareWeeks(c1, c2);
        } else if (1 == year && 11 == c2.get(Calendar.MONTH)) { // 第二个日期在上一年的12月
            return compareWeeks(c1, c2);
        } else if (-1 == year && 11 == c1.get(Calendar.MONTH)) { // 第一个日期在上一年的12月
            return compareWeeks(c1, c2);
        }
        return RELATION_SAME;
    }

    /**
     * 课程已开始且不超过30分钟
     * 
     * @param time
     * @return
     */
    public static boolean isWithinHalfHourPast(String time) {
        boolean isWithin = false;
        try {
            long lessonTime = DateUtils.parseMillis(time, "yyyy-MM-dd HH:mm:ss");
            long nowTime = System.currentTimeMillis();// 当前的系统时间戳
            // The result is true only when the time is now or up to 30 minutes past; a parse
            // failure leaves it false.
            long interval = lessonTime - nowTime;
            if (interval <= 0 && interval > -1000 * 60 * 30) {
                isWithin = true;
            }
        } catch (Exception e) {
        }
        return isWithin;
    }

    /**
     * 给定时间加30分钟后距当前时间不足5分钟
     * 
     * @param endTime
     * @return
     */
    public static boolean isExpiringSoon(String endTime) {
        boolean needUpdate = false;
        try {
            long temp;
            long time = DateUtils.parseMillis(endTime, "yyyy-MM-dd HH:mm:ss");
            // The result is true when time plus 30 minutes is at most 5 minutes away, that is,
            // when time was 25 or more minutes ago. For example, 26 minutes ago leaves 4 minutes
            // and gives true, while 20 minutes ago leaves 10 and gives false; a parse failure
            // leaves false.
            long rtnTime = 1000 * 60 * 30 + time;
            long nowTime = System.currentTimeMillis(); // 系统时间
            temp = rtnTime - nowTime;
            if (temp <= (1000 * 60 * 5)) {
                needUpdate = true;
            }
        } catch (Exception e) {
        }
        return needUpdate;
    }

    /**
     * 将字符串转换为日期
     */
    public static Date parseDate(String source) {
        // Null or empty input returns null. Otherwise the text is parsed with the default-locale
        // medium date style, and a failure prints the stack trace and also returns null.
        if (TextUtils.isEmpty(source)) {
            return null;
        }

        Date d = null;
        try {
            java.text.DateFormat df = java.text.DateFormat.getDateInstance();
            d = df.parse(source);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return d;
    }

    /**
     * 将日期转换为字符串
     */
    public static String formatDateTime(Date date) {
        // Null gives an empty string; getInstance formats both date and time in the short style of
        // the default locale.
        if (date == null) {
            return "";
        }
        String formatString = "";

        try {
            java.text.DateFormat df = java.text.DateFormat.getInstance();
            formatString = df.format(date);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return formatString;
    }

    /**
     * 将秒级时间戳字符串按给定格式转换
     */
    public static String formatTimestamp(String timestampString, String format) {
        String formatString = "";
        // The input holds seconds; an unparsable value falls back to the current time, so the
        // present moment is formatted. An invalid pattern makes SimpleDateFormat throw, which is
        // caught and yields an empty string.
        long timestamp = ParseUtils.parseLongOr(timestampString, System.currentTimeMillis() / 1000) * 1000;
        try {
            Date date = new Date(timestamp);
            SimpleDateFormat df = new SimpleDateFormat(format, Locale.getDefault());
            formatString = df.format(date);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return formatString;
    }
}
