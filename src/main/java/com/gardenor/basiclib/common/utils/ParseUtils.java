/*
 * Parses strings into numbers, returning the caller's default when parsing fails, and checks
 * whether an int is odd.
 */
package com.gardenor.basiclib.common.utils;

public class ParseUtils {

    /**
     * 判断一个数是偶数还是奇数
     *
     * @return
     */
    public static Boolean isOdd(int str) {
        boolean flag = true;
        try {
            // Negative odd numbers also return true, since -3 % 2 is -1, not 0.
            if (str % 2 == 0){
                flag = false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return flag;
    }


    /**
     * parseInt(String)的安全方法
     *
     * @return
     */
    public static int parseIntOr(String str, int retVal) {

        try {
            // Null, blank, "12a" and values out of int range such as "3000000000" all throw
            // NumberFormatException, so retVal is returned unchanged; leading or trailing spaces
            // are rejected too.
            retVal = Integer.parseInt(str);
        } catch (NumberFormatException ex) {
        }

        return retVal;

    }

    public static float parseFloatOr(String str, float retVal) {

        try {
            // Float.parseFloat trims surrounding whitespace and accepts "NaN" and "Infinity", so
            // those return a parsed value rather than retVal.
            retVal = Float.parseFloat(str);
        } catch (NumberFormatException ex) {
        }

        return retVal;

    }

    public static double parseDoubleOr(String str, double retVal) {
        try {
            // Like parseFloatOr, surrounding whitespace is trimmed and "NaN" parses to NaN instead
            // of returning retVal.
            retVal = Double.parseDouble(str);
        } catch (NumberFormatException ex) {
        }

        return retVal;
    }

    /**
     * parseLong(String)的安全方法
     *
     * @param str
     * @param retVal
     * @return
     */
    public static long parseLongOr(String str, long retVal) {

        try {
            // Values beyond the long range throw NumberFormatException and return retVal.
            retVal = Long.parseLong(str);
        } catch (NumberFormatException ex) {
        }

        return retVal;

    }

}
