/*
 * Converts a recognized sentence into dictionary indexes.
 */
package org.velmevan.asr;

import java.util.HashMap;

public class IdxBuilder {

    private int[] resIdxs;

    /**
     * Splits on single spaces, commas, periods or tabs and skips the empty pieces that repeated
     * separators leave, so "call  bob" yields two entries. Any token missing from the map is
     * stored as -1.
     */
    private void searchIdx(String str, HashMap<String, Integer> map) {
        String[] strs = str.split("[ ,.\t]");
        int v = 0;
        for (int i = 0; i < strs.length; i++) {
            if (strs[i].length() > 0)
                v++;
        }
        resIdxs = new int[v];
        for (int i = 0, j = 0; i < strs.length; i++) {
            String str0 = strs[i];
            if (str0.length() > 0) {
                Integer idx = map.get(str0);
                resIdxs[j++] = idx != null ? idx : -1;
            }
        }
    }

    public void calc(HashMap<String, Integer> map, String saying) {
        searchIdx(saying, map);
    }

    public int[] getResIdxs() {
        return resIdxs;
    }
}
