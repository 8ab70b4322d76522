/*
 * Holds shared integer codes for states, results, events and errors, plus a fixed-point progress
 * scale where 1,000,000 means complete. ProgressMath converts between that scale, fractions,
 * millisecond positions and a caller's own progress range, clamping to full once the input reaches
 * the end. ParamValidator declares checks on tagged integer parameters with no behaviour here.
 */
package com.gardenor.basiclib.util;

/**
 * Description: 常量集合。
 * 暂用接口的方式作为常量类。
 *
 */
public interface MediaConstants {
    int STATE_0 = 0;
    int STATE_1 = 1;
    int STATE_2 = 2;
    /**
     * Shares the value 2 with STATE_2, so the two cannot appear as separate case labels in one
     * switch.
     */
    int STATE_2_ALIAS = 2;
    int STATE_3 = 3;
    int STATE_4 = 4;
    int STATE_5 = 5;
    int STATE_6 = 6;
    int STATE_7 = 7;
    int STATE_8 = 8;
    int STATE_9 = 9;
    int STATE_6_ALIAS= 6;

    int STATE_1000 = 1000;
    int RESULT_1 = 1;
    int RESULT_0 = 0;
    int RESULT_MINUS_1 = -1;
    int RESULT_MINUS_2 = -2;
    int RESULT_MINUS_3 = -3;
    int EVENT_100 = 100;
    int EVENT_101 = 101;
    int EVENT_102 = 102;
    int EVENT_103 = 103;
    int EVENT_104 = 104;
    int EVENT_105 = 105;
    int EVENT_1001 = 1001;
    int EVENT_1002 = 1002;
    int ERROR_10001 = -10001;
    int ERROR_10002 = -10002;
    int ERROR_10003 = -10003;
    // 进度的满值
    int PROGRESS_SCALE = 1000000;

    class ProgressMath{

        /**
         * 将按 PROGRESS_SCALE 计的进度值换算为 progress 范围内的值
         *
         * @param value
         * @param progress
         * @return
         */
        public static int scaleProgress(long value, int progress) {
            // The product is computed in long to avoid int overflow; e.g. value 500000 with
            // progress 100 gives 500000*100/1000000 = 50, and any value at or above the scale
            // returns progress itself.
            return value < PROGRESS_SCALE ? (int) (value * progress / PROGRESS_SCALE) : progress;
        }

        /**
         * 转化进度
         * @param progress
         * @return
         */
        public static int floatRateToScaled(float progress) {
            // e.g. 0.25 becomes 250000; 1.0 or more clamps to the full scale.
            return progress >= 1.0 ? PROGRESS_SCALE : (int) (progress * PROGRESS_SCALE);
        }

        public static int ratioToScaled(long curMillis, long totalMillis) {
            // e.g. 30000 of 120000 ms gives 30000*1000000/120000 = 250000; a position at or past
            // the total, including 0 of 0, returns the full scale without dividing.
            return curMillis < totalMillis ? (int) (curMillis * PROGRESS_SCALE / totalMillis) : PROGRESS_SCALE;
        }
    }

    interface ParamValidator {
        public boolean validateParam(String tag, int paramValue);

        public boolean validateRange(String tag, int paramValue, int start, int end);
    }
}
