/*
 * Builds the classroom's lesson info from a course detail bean by copying the title and class id
 * and turning roomId into a long.
 */
package com.gardenor.ac.multiclass.bean;

import com.gardenor.basiclib.common.utils.ParseUtils;
import com.gardenor.kid.biz.coursedetail.bean.Course1v1DetailBean;

/**
 * 教室用的课节信息：标题、房间号和班课ID，由课节详情转换而来
 */
public class MultiClassInfo {
    public String title;
    public long roomId;
    public String classId;

    public static MultiClassInfo from(Course1v1DetailBean bean) {
        MultiClassInfo info = new MultiClassInfo();
        info.title = bean.title;
        // roomId arrives as text and is converted through parseLongOr with 0 as the fallback.
        info.roomId = ParseUtils.parseLongOr(bean.roomId, 0L);
        info.classId = bean.classId;
        return info;
    }
}
