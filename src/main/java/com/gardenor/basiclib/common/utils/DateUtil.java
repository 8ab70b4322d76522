package com.gardenor.basiclib.common.utils;

import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * 日期字符串格式转换
 */
public class DateUtil {

    /**
     * 把 fromPattern 格式的日期串转成 toPattern 格式，转换失败时返回空串
     */
    public static String convertFormat(String date, String fromPattern, String toPattern) {
        if (date == null || date.length() == 0) {
            return "";
        }
        try {
            SimpleDateFormat from = new SimpleDateFormat(fromPattern, Locale.getDefault());
            return new SimpleDateFormat(toPattern, Locale.getDefault()).format(from.parse(date));
        } catch (Exception e) {
            return "";
        }
    }
}
