/*
 * Kotlin properties over fields inherited from BespokeTeaAdapter. date maps to slotPrefix, time to
 * timeZoneId, tagInfo to tipMessage and labelInfo to showTipFlag, and each getter and setter reads
 * or writes that field directly. This adapter keeps no copy of its own, so the parent always sees
 * the latest value.
 */
package com.gardenor.kid.biz.course.bespoke.adapter

import android.app.Activity
import android.view.View
import com.gardenor.bespoke.adapter.BespokeTeaAdapter
import com.gardenor.bespoke.bean.BespokeTeaItemBean

/**
 * 约课页老师列表：每行一位老师和“预约”按钮（BespokeTeaAdapter），带上本页的查询时间和预约前提示
 */
class BookTeaListAdapter(activity: Activity?, data: List<BespokeTeaItemBean>) : BespokeTeaAdapter(activity, data) {

    /** 查询的日期，预约时段埋点的前缀 */
    var date: String?
        get() = slotPrefix
        set(value) {
            slotPrefix = value
        }

    /** 查询的时间 */
    var time: String?
        get() = timeZoneId
        set(value) {
            timeZoneId = value
        }

    /** 预约前的提示语 */
    var tagInfo: String?
        get() = tipMessage
        set(value) {
            tipMessage = value
        }

    /** "1" 预约前先提示 */
    var labelInfo: String?
        get() = showTipFlag
        set(value) {
            showTipFlag = value
        }

    /** 欧美外教提示行的点击 */
    fun setOnHintClickListener(listener: View.OnClickListener) {
        // Forwards to the parent's setItemClickListener, which stores the listener.
        setItemClickListener(listener)
    }
}
