/*
 * Converts between lists and primitive arrays and offers size, index and join helpers; every
 * method treats a null list or array as empty instead of throwing.
 */
package com.gardenor.basiclib.common.utils;

import java.util.ArrayList;
import java.util.List;

/**
 * 和List相关的工具类
 */

public class ListUtils {

    /**
     * A null element in the list throws NullPointerException when it is unboxed.
     */
    public static int[] toIntArray(List<Integer> list) {

        int size = list == null ? 0 : list.size();
        int[] integers = new int[size];
        for (int i = 0; i < size; i++) {
            integers[i] = list.get(i);
        }
        return integers;
    }

    public static byte[] toByteArray(List<Byte> byteList) {

        int size = byteList == null ? 0 : byteList.size();
        byte[] bytes = new byte[size];
        for (int i = 0; i < size; i++) {
            bytes[i] = byteList.get(i);
        }
        return bytes;
    }

    public static List<Byte> toByteList(byte[] bytes) {

        int size = bytes == null ? 0 : bytes.length;
        List<Byte> byteList = new ArrayList<>();
        for (int i = 0; i < size; i++) {
            byteList.add(bytes[i]);
        }
        return byteList;
    }

    public static boolean isNullOrEmpty(List<?> list) {
        return list == null || list.size() == 0;
    }

    /*
     * list的长度
     */
    public static int sizeOf(List<?> list) {
        return list == null ? 0 : list.size();
    }

    /**
     * list某项是否存在
     *
     * @param list  list对象
     * @param index 位置
     * @return true 有效的，否则无效的
     */
    public static boolean isValidIndex(List<?> list, int index) {
        // index <= size - 1 is the same as index < size; for an empty list size - 1 is -1, so
        // every index is rejected.
        return list != null && index >= 0 && index <= list.size() - 1;
    }

    /**
     * Uses each element's string form with no spaces, e.g. [1, 2, 3] gives "1,2,3"; a null element
     * appears as "null", and a null or empty list gives "".
     */
    public static String joinWithComma(List list) {

        StringBuilder result = new StringBuilder();
        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                if (i < list.size() - 1) {
                    result.append(list.get(i)).append(",");
                } else {
                    result.append(list.get(i));
                }
            }
        }

        return result.toString();
    }

}
