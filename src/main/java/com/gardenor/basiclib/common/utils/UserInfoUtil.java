/*
 * Formats birthdays and derives zodiac signs from them. Both go through parse, which first
 * requires a year-month-day shape and only then hands the string to DateHelper.
 */
package com.gardenor.basiclib.common.utils;

/**
 * 个人资料的显示：生日写成"2015年06月01日"，由生日算星座
 */
public class UserInfoUtil {

    /**
     * There are thirteen entries because index month+1 covers late December, which wraps back to
     * Capricorn.
     */
    private static final String[] CONSTELLATIONS = {"摩羯座", "水瓶座", "双鱼座", "白羊座", "金牛座", "双子座",
            "巨蟹座", "狮子座", "处女座", "天秤座", "天蝎座", "射手座", "摩羯座"};
    /** 每月里换到下一个星座的日子（1 月 20 日起为水瓶座……） */
    private static final int[] EDGE_DAYS = {20, 19, 21, 20, 21, 22, 23, 23, 23, 24, 23, 22};

    /**
     * "2015-06-01"、"2015/6/1" 这类写法转成"2015年06月01日"；认不出时原样返回
     */
    public static String formatBirthday(String birthday) {
        DateHelper date = parse(birthday);
        if (date == null) {
            return birthday;
        }
        return date.getYear() + "年" + date.formatNumber(date.getMonth() + 1) + "月" + date.formatNumber(date.getDay()) + "日";
    }

    /**
     * 生日所在的星座；认不出生日时为空串
     */
    public static String getConstellation(String birthday) {
        DateHelper date = parse(birthday);
        if (date == null || date.getMonth() < 0 || date.getMonth() > 11) {
            return "";
        }
        int month = date.getMonth();
        // The code treats the month as zero-based, matching the +1 in formatBirthday. For example,
        // June (index 5) day 1 is below EDGE_DAYS[5]=22 and gives 双子座, while December 25 uses
        // index 12 and gives 摩羯座.
        return date.getDay() < EDGE_DAYS[month] ? CONSTELLATIONS[month] : CONSTELLATIONS[month + 1];
    }

    private static DateHelper parse(String birthday) {
        // The regex needs four digits followed by two groups of one or two digits, each group
        // preceded by non-digits, anywhere in the text; "(?s)" lets it match across line breaks.
        if (birthday == null || !birthday.matches("(?s).*\\d{4}\\D+\\d{1,2}\\D+\\d{1,2}.*")) {
            return null;
        }
        DateHelper date = new DateHelper();
        date.parse(birthday);
        return date;
    }
}
