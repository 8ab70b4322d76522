/*
 * Named integer course level codes, rising from none at zero to legend.
 */
package com.gardenor.coursedetail.util;

public interface CourseLevelCodes {
    int LEVEL_NONE = 0;
    int LEVEL_BASIC = 2;
    int LEVEL_STANDARD = 3;
    int LEVEL_ADVANCED = 4;
    int LEVEL_EXPERT = 5;
    int LEVEL_MASTER = 6;
    int LEVEL_LEGEND = 8;
}
