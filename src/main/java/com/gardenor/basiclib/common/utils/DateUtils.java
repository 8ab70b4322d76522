/*
 * Formats, parses and compares dates and times, mostly as Chinese labels. formatDate, parseDate
 * and every helper built on them pin the zone to GMT+08:00, so their strings do not depend on the
 * device zone. isToday, the relative-date helpers, formatMillisCn and parseMillisLocal use the
 * device default zone. The relative helpers shift a calendar for the current moment by one
 * Calendar field and format it. Every call creates its own SimpleDateFormat, so no formatter is
 * shared between threads.
 */
package com.gardenor.basiclib.common.utils;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.TimeZone;

/**
 * date一些计算方法
 */
public class DateUtils {
    public static final String DEFAULT_DATE_PATTERN = "yyyy-MM-dd HH:mm:ss";//默认日期格式
    /**
     * 24*60*60*1000 = 86,400,000, which fits in int and is then widened to long; addDays adds
     * exact multiples of it, so the wall-clock time can shift across a daylight-saving change.
     */
    public static final long ONE_DAY_MILLIS = 24 * 60 * 60 * 1000;//默认一天的毫秒

    /**
     * The zone is fixed to GMT+08:00 whatever the device zone is; for example 0 millis with
     * "HH:mm" gives "08:00".
     */
    public static String formatDate(Date date, String pattern) {
        SimpleDateFormat dateFormat = new SimpleDateFormat(pattern, Locale.getDefault());
        dateFormat.setTimeZone(TimeZone.getTimeZone("GMT+08:00"));
        return dateFormat.format(date);
    }

    /**
     * formatMillis under the name some callers use
     */
    public static String formatDate(long timeMillis, String pattern) {
        return formatMillis(timeMillis, pattern);
    }

    /**
     * 星期几（周一、周二...）
     */
    public static String getWeekDay(long timeMillis) {
        return getWeekdayLabel(timeMillis, false);
    }

    /**
     * duration is in seconds and hours are not wrapped at 24: 3725 gives 01:02:05 (3725/3600 = 1,
     * 3725%3600/60 = 2, 3725%60 = 5), and 90000 gives 25:00:00.
     */
    public static String formatDuration(long duration) {
        long h;
        long min;
        long sec;
        h = duration / 3600;
        min = (duration % 3600 / 60);
        sec = (duration % 60);
        return String.format(Locale.getDefault(),"%02d", h) + ":" + String.format(Locale.getDefault(),"%02d", min) + ":" +
                String.format(Locale.getDefault(),"%02d", sec);
    }

    /**
     * 获取当月
     *
     * @return
     */
    public static int getCurrentMonth() {
        // 通过Calendar.getInstance()方法创建的日历对象
        Calendar now = Calendar.getInstance();
        // 注意，这里一定一定要记得+1，因为返回的月是java.util.Calendar规定的月份表示方法
        return now.get(Calendar.MONTH) + 1;
    }

    /**
     * 获取下个半点的时间
     *
     * @return
     */
    public static String getNextHalfHourTime() {
        // Reads the current minute in the device zone and rounds up to the next half hour: 10:17
        // gives "10:30" and 10:45 gives "11:00"; at 23:45 adding an hour wraps to "00:00".
        String time = formatRelativeDate(Calendar.HOUR_OF_DAY, 0, "m");
        if (Integer.parseInt(time) >= 0 && Integer.parseInt(time) < 30) {
            time = formatRelativeDate(Calendar.HOUR_OF_DAY, 0, "HH") + ":30";

        } else { // 30-60
            time = formatRelativeDate(Calendar.HOUR_OF_DAY, 1, "HH") + ":00";//+1小时
        }
        System.out.println("time=" + time);
        return time;
    }


    /**
     * 获取当前是一年中的第几周
     */
    public static int getCurrentWeekOfYear() {
        // WEEK_OF_YEAR depends on the default locale's first day of the week and minimal days of
        // the first week.
        Calendar now = Calendar.getInstance();
        return now.get(Calendar.WEEK_OF_YEAR);
    }

    /**
     * 获取相对于今天的偏移日期
     *
     * @param field      创建日历对象字段，见类型参考{@linkplain Calendar}
     * @param amount     在对应field改变的数值
     * @param partnerN   日期显示格式
     * @return
     */
    public static String formatOffsetDate(int field, int amount, String partnerN) {
        // Shifts the current moment by amount units of field in the device zone; for example
        // (Calendar.DAY_OF_MONTH, -7, "yyyy-MM-dd") gives the date one week ago.
        DateFormat dateFormat = new SimpleDateFormat(partnerN, Locale.CHINESE);
        GregorianCalendar calendar = new GregorianCalendar();
        calendar.add(field, amount);
        Date weekAgoDate = calendar.getTime();
        return dateFormat.format(weekAgoDate);
    }


    /**
     * Returns the calendar-day difference bdate minus smdate, ignoring time of day; it is negative
     * when bdate is earlier, and a null argument gives 0.
     */
    public static int daysBetween(Date smdate, Date bdate) {
        int days = 0;
        if (smdate == null || bdate == null) {
            return 0;
        }
        Calendar cal1 = Calendar.getInstance();
        cal1.setTime(smdate);
        Calendar cal2 = Calendar.getInstance();
        cal2.setTime(bdate);
        int day1 = cal1.get(Calendar.DAY_OF_YEAR);
        int day2 = cal2.get(Calendar.DAY_OF_YEAR);
        int year1 = cal1.get(Calendar.YEAR);
        int year2 = cal2.get(Calendar.YEAR);
        // At most one loop runs: the first adds whole years when bdate is in a later year, and the
        // second subtracts them when smdate is. From day 365 of a common year to day 1 of the
        // next: 365 + (1 - 365) = 1.
        if (year1 != year2) {
            // 累加相隔各年的天数，闰年366天
            for (; year1 < year2; year1++) {
                // Gregorian leap rule: divisible by 4 but not by 100, or divisible by 400.
                if (year1 % 4 == 0 && year1 % 100 != 0 || year1 % 400 == 0) {
                    days += 366;
                } else {
                    days += 365;
                }
            }
            for (; year2 < year1; year2++) {
                if (year2 % 4 == 0 && year2 % 100 != 0 || year2 % 400 == 0) {
                    days -= 366;
                } else {
                    days -= 365;
                }
            }
            return days + (day2 - day1);
        }
        return day2 - day1;
    }

    /**
     * 对日期进行加减天数
     *
     * @param date
     * @return
     */
    public static Date addDays(Date date, int betweenDay) {
        // A negative betweenDay moves the date back; a null date returns null.
        if (date == null) return null;
        long millis1 = date.getTime();
        long millis2 = millis1 + betweenDay * ONE_DAY_MILLIS;
        return new Date(millis2);
    }


    /**
     * Midnight at the start of the current day in the device zone.
     */
    private static long getTodayStartMillis() {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    /**
     * 获取日期及星期
     * <p>格式为:"MM月dd日（周X）"</p>
     *
     * @param startTime 时间
     * @return
     */
    public static String formatDateWithWeekday(long startTime) {
        String timeStr = "";
        try {
            timeStr = formatMillis(startTime, "MM月dd日");
        } catch (Exception e) {
            //nothing
        }
        // The date part and the weekday are both computed in GMT+08:00, so they refer to the same
        // day; if formatting fails the date part is left empty.
        return String.format(Locale.getDefault(), "%s(%s)", timeStr, getWeekdayLabel(startTime, false));
    }

    /**
     * @param partner1    创建日历对象字段，见类型参考{@linkplain Calendar}
     * @param amount      在对应field改变的数值
     * @param partnerNew 日期显示格式
     * @return
     */
    public static String formatRelativeDate(int partner1, int amount, String partnerNew) {
        // Same as formatOffsetDate except that the calendar takes its week rules from the Chinese
        // locale, which only matters when shifting week-based fields.
        DateFormat dateFormat = new SimpleDateFormat(partnerNew, Locale.CHINESE);
        GregorianCalendar calendar = new GregorianCalendar(Locale.CHINESE);
        calendar.add(partner1, amount);
        Date weekAgoDate = calendar.getTime();
        return dateFormat.format(weekAgoDate);
    }

    /**
     * 时间段，不包含日期
     * <p>格式为："9:30-10:00"</p>
     *
     * @param startTime
     * @param endTime
     * @return
     */
    public static String formatTimeRange(long startTime, long endTime) {
        // Both ends are formatted in GMT+08:00, giving for example "09:30-10:00"; a failure part
        // way returns whatever was built so far.
        String timeStr = "";
        try {
            timeStr += formatMillis(startTime, "HH:mm");
            timeStr += "-";
            timeStr += formatMillis(endTime, "HH:mm");
        } catch (Exception e) {
            //nothing
        }
        return timeStr;
    }

    /**
     * 获取相对于今天的星期
     *
     * @param field 创建日历对象字段，见类型参考{@linkplain Calendar}
     * @param value 在对应field改变的数值
     * @return
     */
    public static String getWeekdayName(int field, int value) {
        DateFormat dateFormat = new SimpleDateFormat("EEEE", Locale.CHINESE);
        GregorianCalendar calendar = new GregorianCalendar(Locale.CHINESE);
        calendar.add(field, value);
        Date weekAgoDate = calendar.getTime();
        // The Chinese full weekday name starts with 星期, so stripping it leaves only the day
        // character, such as 一.
        return dateFormat.format(weekAgoDate).replace("星期", "");
    }

    /**
     * 获取星期
     *
     * @param pTime 时间
     * @return 星期一，星期二
     */
    public static String formatWeekday(long pTime) {
        return getWeekdayLabel(pTime, true);
    }

    /**
     * 获取星期
     *
     * @param pTime 时间
     * @return 星期一，周一
     */
    public static String getWeekdayLabel(long pTime, boolean isWeek) {
        Calendar instance = Calendar.getInstance();
        // The zone is set before the millis so that DAY_OF_WEEK is computed in GMT+08:00.
        instance.setTimeZone(TimeZone.getTimeZone("GMT+08:00"));
        instance.setTimeInMillis(pTime);
        String[] str = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};
        if (isWeek) {
            str = new String[]{"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};
        }
        // Calendar numbers Sunday as 1 and Saturday as 7, so index DAY_OF_WEEK - 1 of either table
        // gives the label.
        if (instance.get(Calendar.DAY_OF_WEEK) == 1) {

            return str[0];
        } else if (instance.get(Calendar.DAY_OF_WEEK) == 2) {

            return str[1];
        } else if (instance.get(Calendar.DAY_OF_WEEK) == 3) {

            return str[2];
        } else if (instance.get(Calendar.DAY_OF_WEEK) == 4) {

            return str[3];
        } else if (instance.get(Calendar.DAY_OF_WEEK) == 5) {

            return str[4];
        } else if (instance.get(Calendar.DAY_OF_WEEK) == 6) {

            return str[5];
        } else if (instance.get(Calendar.DAY_OF_WEEK) == 7) {

            return str[6];
        } else {
            return "";
        }

    }

    /**
     * 判断是否为今天
     *
     * @param timeMillis
     * @return
     */
    public static boolean isToday(long timeMillis) {
        Date date = new Date(timeMillis);
        // Compares calendar days in the device zone, so 23:59 and 00:01 of the next day give false
        // even though they are two minutes apart.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        String nowTime = sdf.format(date);
        String offTime = sdf.format(new Date());
        if (nowTime.equals(offTime)) {
            return true;
        }
        return false;
    }

    /**
     * 毫秒转成时间字符串
     *
     * @param currentTime
     * @param pattern
     * @return
     */
    public static String formatMillis(long currentTime, String pattern) {
        // Goes through formatDate, so the result is in GMT+08:00 rather than the device zone.
        return formatDate(new Date(currentTime), pattern);
    }

    /**
     * 毫秒转时间
     *
     * @param currentTime
     * @param pattern
     * @return
     */
    public static String formatMillisCn(long currentTime, String pattern) {
        // Uses the device zone and the China locale, unlike formatMillis.
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(currentTime));
    }

    /**
     * 时间字符串转成date类型
     *
     * @param date
     * @param pattern
     * @return
     * @throws Exception
     */
    public static Date parseDate(String date, String pattern) throws Exception {
        SimpleDateFormat dateFormat = new SimpleDateFormat(pattern, Locale.getDefault());
        // The text is read as GMT+08:00 time, so "08:00" with "HH:mm" parses to 0 millis.
        dateFormat.setTimeZone(TimeZone.getTimeZone("GMT+08:00"));
        return dateFormat.parse(date);
    }

    /**
     * 时间字符串转成毫秒
     *
     * @param date
     * @param pattern
     * @return
     */
    public static long parseMillis(String date, String pattern) {
        try {
            return parseDate(date, pattern).getTime();
        } catch (Exception e) {
            e.printStackTrace();
            // Any parse failure returns 0, which cannot be told apart from a string that really
            // parses to 0, such as "08:00" with "HH:mm".
            return 0;
        }
    }

    public static long parseMillisLocal(String date, String pattern) {
        try {
            SimpleDateFormat dateFormat = new SimpleDateFormat(pattern, Locale.CHINA);
            // Reads the text in the device zone, so the same string gives different millis on
            // devices in different zones.
            dateFormat.setTimeZone(TimeZone.getDefault());
            return dateFormat.parse(date).getTime();
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * 转换时间字符串的格式
     *
     * @param date
     * @param formatParam 需要格式化的格式说明
     * @param targetFormat 目标格式的格式说明
     * @return
     */
    public static String reformatDate(String date, String formatParam, String targetFormat) {
        // Both the parse and the format use GMT+08:00, so the time of day is kept; for example
        // ("09:30", "HH:mm", "H点mm分") gives "9点30分", and on failure the input is returned
        // unchanged.
        String formatedDate = date;
        try {
            formatedDate = formatDate(parseDate(date, formatParam), targetFormat);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return formatedDate;
    }

}
