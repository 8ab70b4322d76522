package com.gardenor.coursedetail.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** The course detail's time rules: the time range text, the one-week limit and the timeout check. */
public class CourseTimeUtilTest {

    @Test
    public void rangeShowsTheStartDayAndBothTimes() {
        assertEquals("05月09日 10:00 ~ 12:00", CourseTimeUtil.formatTimeRange("2025-05-09 10:00:00", "2025-05-09 12:00:00"));
        // an end without seconds gives an empty end time
        assertEquals("05月09日 10:00 ~ ", CourseTimeUtil.formatTimeRange("2025-05-09 10:00:00", "2025-05-09 12:00"));
    }

    @Test
    public void unreadableStartFallsBackToTheRawTexts() {
        assertEquals("tomorrow2025-05-09 12:00:00", CourseTimeUtil.formatTimeRange("tomorrow", "2025-05-09 12:00:00"));
    }

    @Test
    public void oneWeekAndTimeoutLimits() {
        assertTrue(CourseTimeUtil.isOverOneWeek("2020-01-01 00:00:00"));
        assertFalse(CourseTimeUtil.isOverOneWeek("2999-01-01 00:00:00"));
        // the difference must be strictly greater than the timeout
        assertFalse(CourseTimeUtil.isOverdue(2000, 1000, 1000));
        assertTrue(CourseTimeUtil.isOverdue(2001, 1000, 1000));
    }
}
