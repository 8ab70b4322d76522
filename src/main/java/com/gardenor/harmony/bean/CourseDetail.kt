/*
 * Holds one course record whose properties are filled from snake_case JSON keys through fastjson's
 * @JSONField names; it is Serializable, so every property type must also be serializable, which is
 * why menuList is a concrete ArrayList.
 */
package com.gardenor.harmony.bean

import com.alibaba.fastjson.annotation.JSONField
import java.io.Serializable

class CourseDetail : Serializable {
    /**
     * Unlike the other string fields, this one starts as "0" rather than empty, so a record
     * without the key still carries a numeric-looking id.
     */
    @JSONField(name = "appoint_id")
    var appointId = "0"

    @JSONField(name = "schedule_id")
    var scheduleId = ""

    @JSONField(name = "ai_course_id")
    var aiCourseId = ""

    /**
     * The book id is numeric, while the other ids are strings.
     */
    @JSONField(name = "book_id")
    var bookId = 0

    @JSONField(name = "title")
    var title = ""

    @JSONField(name = "sub_title")
    var subTitle = ""

    @JSONField(name = "course_type_label")
    var courseTypeLabel = ""

    @JSONField(name = "cover")
    var cover = ""

    @JSONField(name = "start_time")
    var startTime = ""

    @JSONField(name = "end_time")
    var endTime = ""

    @JSONField(name = "btn_status_label")
    var btnStatusLabel = ""

    @JSONField(name = "appoint_status_label")
    var appointStatusLabel = ""

    @JSONField(name = "btn_disabled_tips")
    var btnDisabledTips = ""

    @JSONField(name = "time_label")
    var timeLabel = ""

    @JSONField(name = "rest")
    var rest = 0

    @JSONField(name = "done")
    var done = 0

    /**
     * Starts as an empty list, so a record without the key has no items instead of null.
     */
    @JSONField(name = "menu_list")
    var menuList = ArrayList<HarmonyMenuListBean>()

    @JSONField(name = "btn_status")
    var btnStatus = 0

    @JSONField(name = "appoint_status")
    var appointStatus = 0

    @JSONField(name = "sort")
    var sort = 0

    @JSONField(name = "course_code")
    var courseCode = ""

    @JSONField(name = "course_type")
    var courseType = 0

    @JSONField(name = "item_type")
    var itemType = 0

    @JSONField(name = "appoint_course_type")
    var appointCourseType = 0

    @JSONField(name = "ac_class_type")
    var acClassType = 0
}
