/*
 * Holds a year, a zero-based month and a day for birthday pickers, and builds the label arrays
 * each picker column shows. parse overwrites the fields from text. getYears, getMonths and getDays
 * produce zero-padded, suffixed labels whose indexes map back to values as year 1950 plus index
 * and month equal to index.
 */
package com.gardenor.basiclib.common.utils;

import java.util.Calendar;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 生日滚轮用的日期：年份从 1950 到今年，月份从 0 开始，日从 1 开始；未解析前为今天
 */
public class DateHelper {

    private static final int FIRST_YEAR = 1950;

    private int year;
    private int month;
    private int day;

    public DateHelper() {
        Calendar now = Calendar.getInstance();
        year = now.get(Calendar.YEAR);
        month = now.get(Calendar.MONTH);
        day = now.get(Calendar.DAY_OF_MONTH);
    }

    /**
     * 解析 "1990年05月01日"、"1990-05-01" 这类文字，解析不出时保持原值
     */
    public void parse(String date) {
        if (date == null) {
            return;
        }
        // The regex takes the first four-digit run followed by two number groups, with any
        // non-digit separators between them. The middle group minus one becomes month, so a
        // written 05 stores 4. Values are not range-checked.
        Matcher m = Pattern.compile("(\\d{4})\\D+(\\d{1,2})\\D+(\\d{1,2})").matcher(date);
        if (m.find()) {
            year = Integer.parseInt(m.group(1));
            month = Integer.parseInt(m.group(2)) - 1;
            day = Integer.parseInt(m.group(3));
        }
    }

    public int getYear() {
        return year;
    }

    public int getMonth() {
        return month;
    }

    public int getDay() {
        return day;
    }

    public String[] getYears() {
        int last = Calendar.getInstance().get(Calendar.YEAR);
        // One label per year, from 1950 through the current year inclusive.
        String[] years = new String[last - FIRST_YEAR + 1];
        for (int i = 0; i < years.length; i++) {
            years[i] = (FIRST_YEAR + i) + "年";
        }
        return years;
    }

    public String[] getMonths() {
        String[] months = new String[12];
        for (int i = 0; i < months.length; i++) {
            months[i] = formatNumber(i + 1) + "月";
        }
        return months;
    }

    /**
     * @param yearItem  年份滚轮的位置（年份减 1950）
     * @param monthItem 月份滚轮的位置（0 起）
     */
    public String[] getDays(int yearItem, int monthItem) {
        Calendar c = Calendar.getInstance();
        // clear() drops the current time fields, and day 1 keeps a lenient Calendar from rolling
        // into the next month; e.g. yearItem 0 with monthItem 1 is February 1950, which gives 28
        // labels.
        c.clear();
        c.set(FIRST_YEAR + yearItem, monthItem, 1);
        String[] days = new String[c.getActualMaximum(Calendar.DAY_OF_MONTH)];
        for (int i = 0; i < days.length; i++) {
            days[i] = formatNumber(i + 1) + "日";
        }
        return days;
    }

    public String formatNumber(int n) {
        // Pads to two digits; e.g. 5 becomes "05".
        return n < 10 ? "0" + n : String.valueOf(n);
    }
}
