/*
 * Static helpers that convert between epoch timestamps (seconds or milliseconds), "yyyy-MM-dd
 * HH:mm:ss" strings and Chinese display text such as weekday names, relative days, time ranges and
 * durations. Every method builds its own SimpleDateFormat or Calendar per call, so no formatter
 * state is shared between methods or threads. Formatters use the device default zone unless the
 * method pins GMT+08:00 (formatTimeGmt8, parseDateTimeGmt8, and formatTimeRange through
 * formatTimeGmt8). Bad input mostly yields "", null, 0 or a caller-supplied default;
 * getWeekdayNameOfDate and addDaysToDate instead throw ParseException. parseToMillis feeds
 * formatLessonTimeRange, and padTwoDigits serves formatClockDuration.
 */
package com.gardenor.basiclib.common.utils;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import java.sql.Timestamp;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.TimeZone;
import java.util.regex.PatternSyntaxException;

/**
 * Silences lint's warning about SimpleDateFormat constructors without a Locale; those formatters
 * use the device default locale.
 */
@SuppressLint("SimpleDateFormat")
public class DateUtils2 {

    /**
     * 格式化日期 yyyy-MM-dd
     */
    public static String getCurrentDate() {
        // Uses the device default zone and locale.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        return sdf.format(new Date());
    }

    /**
     * 获取中文格式化星期数
     */
    public static String getChineseWeekdayName(int dayOfWeek) {
        String weekday;
        // The default label shares the Sunday branch, so any value outside Calendar.SUNDAY (1) to
        // Calendar.SATURDAY (7) yields "周日".
        switch (dayOfWeek) {
            case Calendar.SATURDAY:
                weekday   = "周六";
                break;
            case Calendar.SUNDAY:
            default:
                weekday   = "周日";
                break;
            case Calendar.TUESDAY:
                weekday   = "周二";
                break;
            case Calendar.WEDNESDAY:
                weekday   = "周三";
                break;
            case Calendar.THURSDAY:
                weekday   = "周四";
                break;
            case Calendar.FRIDAY:
                weekday   = "周五";
                break;
            case Calendar.MONDAY:
                weekday   = "周一";
                break;
        }
        return weekday  ;
    }

    /**
     * 获取当前时间偏移指定量以后的星期数
     */
    public static String getWeekdayAfterOffset(int field, int amount) {
        String week_of_date;
        // In the Chinese locale EEEE gives the full name, such as "星期三", and the replace below
        // leaves only "三".
        SimpleDateFormat formatter = new SimpleDateFormat("EEEE", Locale.CHINESE);
        GregorianCalendar gc = new GregorianCalendar();
        // field is a Calendar field constant; for example Calendar.DAY_OF_MONTH with amount 1
        // shifts to the same time tomorrow.
        gc.add(field, amount);
        week_of_date = formatter.format(gc.getTime());
        week_of_date = week_of_date.replace("星期", "");
        return week_of_date;
    }

    /**
     * 是否是当前星期（给定时间的星期就是现在的星期）
     */
    public static boolean isSameWeekAsToday(long millis) {
        Calendar curCalendar = Calendar.getInstance();
        // Week number and millis are read before setTime below overwrites this same Calendar.
        int curWeek = curCalendar.get(Calendar.WEEK_OF_YEAR);
        long curMillis = curCalendar.getTimeInMillis();
        curCalendar.setTime(new Date(millis));
        int calendarWeek = curCalendar.get(Calendar.WEEK_OF_YEAR);
        // WEEK_OF_YEAR repeats every year, so the distance check under 8 days keeps a matching
        // week number from another year from counting; 8L keeps the product in long arithmetic.
        return calendarWeek == curWeek && Math.abs(millis - curMillis) < 8L * 24 * 60 * 60 * 1000;
    }

    /**
     * 根据时间戳得到时间
     *
     * @param timeMillis 毫秒时间戳，按GMT+08显示
     * @param fomat      时间格式
     */
    public static String formatTimeGmt8(long timeMillis, String fomat) {
        Date d = new Date(timeMillis);
        SimpleDateFormat df = new SimpleDateFormat(fomat, Locale.CHINESE);
        // Pinning the zone makes the text independent of the device zone; the Chinese locale
        // affects only month and weekday names.
        df.setTimeZone(TimeZone.getTimeZone("GMT+08:00"));

        return df.format(d);

    }

    /**
     * 将yyyy-MM-dd HH:mm:ss格式的时间字符串转换成指定格式
     */
    public static String formatDateString(String strTime, String format) {
        // TextUtils.isEmpty also catches null.
        if (TextUtils.isEmpty(strTime)) {
            return "";
        }
        try {
            // Parsing and reformatting both use the default zone, so the wall-clock fields carry
            // over unchanged.
            SimpleDateFormat myFormatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date date = myFormatter.parse(strTime);

            // An invalid target pattern throws IllegalArgumentException, which this catch does not
            // handle.
            myFormatter = new SimpleDateFormat(format, Locale.CHINESE);
            return myFormatter.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
            return "";
        }

    }

    /**
     * 将秒数转换成时:分:秒
     * 例,若为62秒,则返回值为00:01:02
     *
     * @param duration 秒数
     */
    public static String formatClockDuration(long duration) {
        // Example: 3725 s gives hour 1, 3725 % 3600 = 125, minute 2, second 5, so "01:02:05";
        // hours are not capped, so 90000 s gives "25:00:00".
        int hour = (int) (duration / 3600);
        int minute = (int) (duration % 3600) / 60;
        int second = (int) (duration % 3600) % 60;
        return padTwoDigits(hour) + ":" + padTwoDigits(minute) + ":"
                + padTwoDigits(second);

    }

    /**
     * 将指定格式的字符串转化为日期时间
     *
     * @param dateTimeStr 待转换的字符串,如:2013-09-25 12:12:12
     */
    public static Date parseDateTimeGmt8(String dateTimeStr) {
        Date date;
        try {
            DateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINESE);
            // The input is read as GMT+08 wall-clock time regardless of the device zone; on
            // failure null is returned.
            format.setTimeZone(TimeZone.getTimeZone("GMT+08:00"));
            date = format.parse(dateTimeStr);
        } catch (ParseException e) {
            e.printStackTrace();
            date = null;
        }
        return date;
    }

    /**
     * 解析当前的时间戳yyyy-MM-dd hh:mm
     *
     * @param data 当前时间yyyy-MM-dd hh:mm
     */
    public static long parseMinuteTimeMillis(String data) {
        // Any exception here, including unparseable text, returns 0L.
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd hh:mm");
            return sdf.parse(data).getTime();
        } catch (Exception e) {
            e.printStackTrace();
            return 0L;
        }
    }

    // 用于格式化小时、分钟、秒数：当数值小于10时，前面补0；否则直接显示
    private static String padTwoDigits(int i) {
        // Only single digits get padded: 7 gives "07", 42 gives "42", 123 stays "123".
        if (i > 9) {
            return "" + i;
        } else {
            return "0" + i;
        }
    }

    /**
     * 根据日期获取中文的星期数字
     */
    public static String getChineseDayOfWeek(Timestamp timestamp) {
        String d = null;

        // getDay counts 0 for Sunday to 6 for Saturday in the default zone, so case 0 is the
        // Sunday match.
        switch (timestamp.getDay()) {
            case 1:
                d = "一";
                break;
            case 2:
                d = "二";
                break;
            case 3:
                d = "三";
                break;
            case 4:
                d = "四";
                break;
            case 5:
                d = "五";
                break;
            case 6:
                d = "六";
                break;
            case 0:
            case 7:
                d = "日";
                break;
        }

        return d;
    }

    /**
     * 根据日期返回当天周几
     *
     * @throws ParseException
     */
    public static String getWeekdayNameOfDate(String date) throws ParseException {
        SimpleDateFormat format1 = new SimpleDateFormat("yyyy-MM-dd");
        Date dt = format1.parse(date);
        // Uses the default locale's full weekday name and keeps the character at index 2; under a
        // Chinese locale "星期三" gives "三".
        SimpleDateFormat format2 = new SimpleDateFormat("EEEE");
        String dd = format2.format(dt);
        char ch = dd.charAt(2);
        return String.valueOf(ch);
    }

    /**
     * 日期加指定天数
     *
     * @throws ParseException
     */
    public static String addDaysToDate(String date, int numDays) throws ParseException {

        SimpleDateFormat format1 = new SimpleDateFormat("yyyy-MM-dd");
        Date dt = format1.parse(date);
        Calendar c = Calendar.getInstance();
        c.setTime(dt);
        // Adding to DAY_OF_YEAR rolls across month and year boundaries, and a negative numDays
        // moves backward.
        c.add(Calendar.DAY_OF_YEAR, numDays);
        dt = c.getTime();

        // The same formatter parses and formats, so output stays yyyy-MM-dd; a ParseException
        // above propagates to the caller.
        return format1.format(dt);
    }

    /**
     * 根据appoint的上课时间组装appoint的上传和本地的存储路径 path/2014-05-05/appointid.jpg
     */
    public static String buildHomeworkImagePath(String sappoint, String sappointid) {
        DateFormat format1 = new SimpleDateFormat("yyyy-MM-dd");
        Calendar calendar = Calendar.getInstance();
        try {
            // A parse failure is only logged; the calendar keeps the current time, so the path
            // then uses today's date.
            calendar.setTime(format1.parse(sappoint));
        } catch (ParseException e1) {
            e1.printStackTrace();
        }
        int year = calendar.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, hence the +1.
        int month = calendar.get(Calendar.MONTH) + 1;
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        String dd = "";
        if (month < 10) {
            dd += "0" + month;
        } else {
            dd += month;
        }
        dd += "-";

        if (day < 10) {
            dd += "0" + day;
        } else {
            dd += day;
        }
        dd += "/";

        StringBuilder sb = new StringBuilder();
        // Result shape: fixed prefix + year + "-" + MM-dd + "/" + id + ".jpg".
        sb.append("51talkAndroid/homework/").append(year + "-").append(dd).append(sappointid + ".jpg");
        return sb.toString();
    }

    public static String formatTimeRange(long start, long end) {
        // Both ends are formatted in GMT+08 through formatTimeGmt8, and the end shows only HH:mm,
        // so a range past midnight shows no second date.
        String time = formatTimeGmt8(start, "MM月dd日 周EEEEE HH:mm") + " - "
                + formatTimeGmt8(end, "HH:mm");

        // Strips a leading zero from the month, so "05月…" becomes "5月…".
        if (!TextUtils.isEmpty(time) && time.startsWith("0")) {
            return time.substring(1);
        } else {
            return time;
        }
    }

    /**
     * 截取日期字符串中的年月日，如 2014-05-05 12:00:00 转成 2014-05-05
     */
    public static String normalizeDateString(String date) {
        // Takes fixed offsets and joins them with "-", so any single-character separators at
        // indexes 4 and 7 are normalized; input shorter than 10 characters throws
        // StringIndexOutOfBoundsException.
        return date.substring(0, 4) + "-" + date.substring(5, 7) + "-"
                + date.substring(8, 10);
    }

    /**
     * 日期转化中文显示
     */
    public static String formatDateInChinese(String date) {
        if (date == null) {
            return "";
        }
        // Fewer than three parts returns ""; parts past the third are dropped, and each part is
        // used as-is, so leading zeros stay.
        String vlaus[] = date.split("-");
        if (vlaus.length < 3) {
            return "";
        }
        return vlaus[0] + "年" + vlaus[1] + "月" + vlaus[2] + "日";
    }

    /**
     * 解析时间
     */
    public static String formatAudioDuration(long timeLong) {
        // Anything under one second is shown as one second.
        if (timeLong < 1000) {
            timeLong = 1000;
        }

        timeLong = timeLong / 1000;
        // Example: 125000 ms gives 125 s, minutes 2, seconds 5, so "2'05''"; minutes wrap at 60,
        // so hours do not appear.
        long minutes = (timeLong / 60) % 60;
        long seconds = timeLong % 60;
        StringBuffer sb = new StringBuffer();
        sb.append(minutes + "'");
        sb.append(seconds < 10 ? ("0" + seconds) : seconds);
        sb.append("''");

        return sb.toString();
    }

    /**
     * 时间毫秒数转化为00:00类型的
     */
    public static String formatElapsedClock(long duration) {

        // Example: 3725000 ms gives 3725 s, minute 2, seconds 5, so "02:05"; minutes wrap at 60,
        // so the output holds only minutes and seconds.
        duration = duration / 1000;
        long hour = duration / 3600;
        long minute = (duration / 60) % 60;
        long seconds = duration % 60;
        StringBuffer sb = new StringBuffer();
        sb.append(minute < 10 ? "0" + minute : minute).append(":");
        sb.append(seconds < 10 ? "0" + seconds : seconds);

        return sb.toString();
    }

    /**
     * 转换成月日
     *
     * @param msgTimeLong 毫秒时间戳
     */
    public static String formatMonthDay(long msgTimeLong) {
        String msgTime = "";
        Date date = new Date();
        date.setTime(msgTimeLong);
        SimpleDateFormat sfd = new SimpleDateFormat();
        // Default zone; the input is milliseconds.
        sfd.applyPattern("MM月dd日");
        msgTime = sfd.format(date);
        return msgTime;
    }

    /**
     * 格式化时间
     *
     * @param timeStamp 服务器返回时间
     */
    public static String formatRelativeDay(String timeStamp) {
        String retTime = "";
        // Input is in seconds, with 0 as the parse fallback; the long literal keeps the
        // multiplication in long.
        long msgTimeLong = ParseUtils.parseLongOr(timeStamp, 0) * 1000l;

        Date date = new Date();
        date.setTime(msgTimeLong);
        SimpleDateFormat sfd = new SimpleDateFormat();
        sfd.applyPattern("yyyy-MM-dd");
        String dateStr = sfd.format(date);

        Calendar cal = Calendar.getInstance();
        String today = (String) android.text.format.DateFormat.format("yyyy-MM-dd", cal);
        // Subtracting from DAY_OF_YEAR crosses month and year boundaries, so yesterday is right on
        // the first of a month.
        cal.add(Calendar.DAY_OF_YEAR, -1);
        String yesterday = (String) android.text.format.DateFormat.format("yyyy-MM-dd", cal);

        sfd.applyPattern("HH:mm");
        String hourMinStr = sfd.format(date);
        sfd.applyPattern("MM/dd HH:mm");
        String monthDayHourMinStr = sfd.format(date);
        // Dates are compared as yyyy-MM-dd strings in the default zone; anything neither today nor
        // yesterday, future dates included, gets MM/dd HH:mm.
        if (dateStr.equals(yesterday)) {
            retTime = "昨天" + hourMinStr;
        } else if (dateStr.equals(today)) {
            retTime = hourMinStr;
        } else {
            retTime = monthDayHourMinStr;
        }
        return retTime;
    }

    /**
     * 判断传入的时区和本地默认时区的短格式显示名是否相同
     *
     * @param zone 时区显示名
     */
    public static boolean isDefaultTimeZone(String zone) {
        // Uses the short standard-time name, ignoring daylight saving; a null zone compares
        // unequal.
        String localTimeZoneId = TimeZone.getDefault().getDisplayName(false, TimeZone.SHORT);
        return TextUtils.equals(zone, localTimeZoneId);
    }

    /**
     * 转换成15:20:48类型的时间
     *
     * @param timeStamp 秒级时间戳
     */
    public static String formatTimeOfDay(long timeStamp) {
        Date date = new Date();
        // Seconds are converted to milliseconds; output uses the default zone.
        date.setTime(timeStamp * 1000);
        SimpleDateFormat sfd = new SimpleDateFormat();
        sfd.applyPattern("HH:mm:ss");
        return sfd.format(date);
    }

    /**
     * 计算两个时间戳的差值，返回的是分钟数
     */
    public static long getMinutesBetween(String startTime, String endTime) {
        long s = ParseUtils.parseLongOr(startTime, 0);
        long e = ParseUtils.parseLongOr(endTime, 0);
        // Inputs are seconds, with 0 as the parse fallback; integer division truncates toward
        // zero, so 150 s gives 2 and -150 s gives -2.
        return (e - s) / 60;
    }

    /**
     * 计算两个时间戳的差值，返回的是秒数
     */
    public static long getSecondsBetween(String startTime, String endTime) {
        long s = ParseUtils.parseLongOr(startTime, 0);
        long e = ParseUtils.parseLongOr(endTime, 0);
        return (e - s);
    }

    /**
     * @return 用于显示的时间段： 11月23日 17：15－17：35
     */
    public static String formatTimeSpan(String start, String end) {
        SimpleDateFormat format = new SimpleDateFormat("MM月dd日 HH:mm");

        // Both inputs are seconds, with 0 as the parse fallback.
        String startTime = format.format(new Date(ParseUtils.parseLongOr(start, 0) * 1000));
        String endTime = format.format(new Date(ParseUtils.parseLongOr(end, 0) * 1000));
        String[] startStrings = startTime.split(" ");
        String[] endStrings = endTime.split(" ");
        if (startStrings == null || startStrings.length <= 0 || TextUtils.isEmpty(startStrings[0])
                || endStrings == null || endStrings.length <= 0 || TextUtils.isEmpty(endStrings[0])) {
            return "";

        }
        // Each side splits on the space into date and time; the same date yields
        // "MM月dd日HH:mm-HH:mm" without a space, and different dates yield "".
        if (startStrings[0].equals(endStrings[0])) {
            return startStrings[0] + startStrings[1] + "-" + endStrings[1];
        } else {
            return "";
        }

    }

    /**
     * 获取当前时间偏移指定量后的日(dd)
     */
    public static String formatDayOfMonthOffset(int field, int amount) {
        // Two-digit day of month of the shifted current time, in the default zone.
        SimpleDateFormat formatter = new SimpleDateFormat("dd");
        GregorianCalendar gc = new GregorianCalendar();
        gc.add(field, amount);
        return formatter.format(gc.getTime());
    }

    /**
     * 获取当前日期yyyy-MM-dd HH:mm:ss格式形式
     */
    public static String getCurrentDateTime() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return sdf.format(new Date());
    }

    /**
     * 格式化时间
     *
     * @param msgTimeLong 毫秒时间戳
     * @param format      转换格式
     */
    public static String formatTimestampWithPattern(String msgTimeLong, String format) {
        String msgTime;
        Date date = new Date();
        // Unlike most methods here, this input is taken as milliseconds, not seconds.
        date.setTime(ParseUtils.parseLongOr(msgTimeLong, 0));
        SimpleDateFormat sfd = new SimpleDateFormat();
        sfd.applyPattern(format);
        msgTime = sfd.format(date);
        return msgTime;
    }

    /**
     * 显示短格式时间
     *
     * @param time 秒级时间戳
     */
    public static String formatShortTime(String time) {
        SimpleDateFormat format = new SimpleDateFormat("MM/dd HH:mm");
        Date date = new Date(ParseUtils.parseLongOr(time, 0) * 1000);
        String formatDate = format.format(date);// 转换时间
        Date now = new Date(System.currentTimeMillis());
        String nowFormatDate = format.format(now);
        // The first five characters are "MM/dd"; when they match, the text from index 5 is "
        // HH:mm", giving "今天 HH:mm". The same month and day in another year also matches.
        if (formatDate.substring(0, 5).equals(nowFormatDate.substring(0, 5))) {// 是今天
            return "今天" + formatDate.substring(5, 11);
        } else {
            return formatDate;
        }
    }

    /**
     * 时间戳 有选择性的输出日期
     */
    public static String formatTimestampOptionalDate(String timeStamp, boolean isNeedDate) {
        String retTime;
        // Seconds become milliseconds, with 0 as the parse fallback.
        long msgTimeLong = ParseUtils.parseLongOr(timeStamp, 0) * 1000l;// 本地需要毫秒值
        Date date = new Date();
        date.setTime(msgTimeLong);
        SimpleDateFormat sfd = new SimpleDateFormat();
        if (isNeedDate) {
            sfd.applyPattern("yyyy-MM-dd HH:mm");
        } else {
            sfd.applyPattern("HH:mm");
        }

        retTime = sfd.format(date);
        return retTime;
    }

    /**
     * 课程日期格式化
     *
     * @param timeStampStart 开始时间 yyyy-MM-dd HH:mm:ss
     * @param timeStampEnd   结束时间 yyyy-MM-dd HH:mm:ss
     * @return just like 今天显示为：10月17日(周一) 14:25 - 14:45
     * @throws PatternSyntaxException
     */
    public static String formatLessonTimeRange(String timeStampStart, String timeStampEnd) throws PatternSyntaxException {

        StringBuffer sb = new StringBuffer();

        // Unparseable text falls back to the current time through parseToMillis.
        long msgTimeLongStart = parseToMillis(timeStampStart);
        long msgTimeLongEnd = parseToMillis(timeStampEnd);
        Date date = new Date();
        date.setTime(msgTimeLongStart);
        String[] weekDays = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        // DAY_OF_WEEK runs 1 (Sunday) to 7, so subtracting 1 indexes weekDays from 0.
        int w = cal.get(Calendar.DAY_OF_WEEK) - 1;
        if (w < 0) {
            w = 0;
        }
        String week = weekDays[w];
        SimpleDateFormat sfd = new SimpleDateFormat();
        sfd.applyPattern("MM月dd日 HH:mm");
        String start = sfd.format(date);

        date.setTime(msgTimeLongEnd);
        String end = sfd.format(date);
        String[] startTimeFormat = start.split(" ");
        String endString[] = end.split(" ");

        // Result shape: "MM月dd日(周X)  HH:mm - HH:mm", with two spaces before the start time.
        if (startTimeFormat.length <= 1 || endString.length <= 1) {
            return sb.toString();
        }
        sb.append(startTimeFormat[0]);
        sb.append("(");
        sb.append(week);
        sb.append(")");
        sb.append("  ");
        sb.append(startTimeFormat[1]);
        sb.append(" - ");
        sb.append(endString[1]);

        return sb.toString();
    }

    public static String formatTimestampWithFormat(String strTime, String fomat) {
        SimpleDateFormat format = new SimpleDateFormat(fomat);
        // Input is seconds; unparseable text falls back to the current time in seconds.
        long l = ParseUtils.parseLongOr(strTime, System.currentTimeMillis() / 1000);
        return format.format(new Date(l * 1000));
    }

    /**
     * 将yyyy年MM月dd日HH时mm分ss秒的中文时间转换为秒
     * 如：2011年12月25日12时30分59秒 转换为 1324787459
     *
     * @param strTime 2011年12月25日12时30分59秒
     */

    public static String chineseDateToSeconds(String strTime) {
        String secondTime = null;
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy年MM月dd日HH时mm分ss秒");
        Date date;
        try {
            date = formatter.parse(strTime);
            long secondsTime = date.getTime();
            String sTime = String.valueOf(secondsTime);
            // Taking the first 10 characters of the millisecond value equals dividing by 1000 only
            // while that value has exactly 13 digits; a parse failure returns null.
            secondTime = sTime.substring(0, 10);

        } catch (ParseException e) {
            e.printStackTrace();
        }

        return secondTime;
    }

    /**
     * 多久之前的时间，如:4天前，1分钟前，1小时前
     */
    public static String formatTimeAgo(long time) {

        StringBuilder timeStrBuilder = new StringBuilder();
        // time is in seconds. The absolute value makes a future time read the same as a past one.
        long dur = System.currentTimeMillis() - time * 1000;
        if (dur < 0)
            dur = -dur;//当设备的当前时间与服务器时间不同步时。
        // Each bucket truncates: 119 minutes gives "1小时前", and anything under a minute shows
        // "1分钟前".
        if (dur < 60 * 1000) {//小于一分钟
            timeStrBuilder.append("1分钟前");
        } else if (dur < 60 * 60 * 1000) {
            timeStrBuilder.append(dur / (60 * 1000)).append("分钟前");
        } else if (dur < 24 * 60 * 60 * 1000) {
            timeStrBuilder.append(dur / (60 * 60 * 1000)).append("小时前");
        } else {
            timeStrBuilder.append(dur / (24 * 60 * 60 * 1000)).append("天前");
        }
        return timeStrBuilder.toString();

    }


    /**
     * @param dateTime String
     * @return 转化时间 服务器以秒为单位
     */
    public static long parseToMillis(String dateTime) {
        // The current-time fallback is whole seconds, so the result always ends in three zero
        // digits.
        return (DateUtils2.parseSecondsOrDefault(dateTime, System.currentTimeMillis() / 1000) * 1000);
    }


    /**
     * @param dateTime String
     * @return 转化时间 服务器以秒为单位
     */
    public static long parseSecondsOrDefault(String dateTime, long def) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            // Parsed in the default zone; on ParseException the caller's def is returned instead.
            return format.parse(dateTime).getTime() / 1000;
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return def;
    }


}
