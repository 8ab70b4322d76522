/*
 * A horizontal bar with two tappable labels: a wide date-time label that shows a formatted
 * timestamp, and a filter label whose color and icon can mark an active filter. Both labels share
 * one click handler, which logs analytics events and then reports DATE_TIME or FILTER through one
 * optional Callback. Until setCallback is called, taps only log events.
 */
package com.gardenor.bespoke.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.gardenor.basiclib.common.utils.DensityUtil
import app.res.R
import com.umeng.analytics.MobclickAgent
import java.text.SimpleDateFormat
import java.util.Date
import java.util.GregorianCalendar
import java.util.Locale

class BespokeCheckView : LinearLayout, View.OnClickListener {
    lateinit var tvDateTimeView: TextView
    private lateinit var mTvFilter: TextView
    private var mCallback: Callback? = null

    constructor(context: Context) : super(context) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init(context)
    }

    /**
     * All three constructors call this, so both labels exist before any public method touches the
     * lateinit fields.
     */
    private fun init(context: Context) {
        orientation = HORIZONTAL
        setPadding(DensityUtil.dip2px(15f), DensityUtil.dip2px(7f), DensityUtil.dip2px(15f), DensityUtil.dip2px(7f))

        tvDateTimeView = TextView(context)
        // This text shows until setDateTime is called.
        tvDateTimeView.text = "今天（星期一）16:30"
        val pad = DensityUtil.dip2px(8f)
        tvDateTimeView.setPadding(pad, pad, 0, pad)
        tvDateTimeView.setBackgroundResource(R.drawable.bg_time_btn_rectangle_gray)
        tvDateTimeView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_clock, 0, 0, 0)
        tvDateTimeView.compoundDrawablePadding = DensityUtil.dip2px(3f)
        tvDateTimeView.setTextColor(-0xe1e1e2)
        tvDateTimeView.textSize = 14f
        // Width 0 with weight 1 makes this label take all the width left after the filter label
        // and its 10dp left margin.
        val lp1 = LayoutParams(0, LayoutParams.WRAP_CONTENT)
        lp1.weight = 1f
        tvDateTimeView.layoutParams = lp1
        tvDateTimeView.gravity = Gravity.CENTER_VERTICAL
        addView(tvDateTimeView)
        tvDateTimeView.setOnClickListener(this)

        mTvFilter = TextView(context)
        mTvFilter.text = "筛选"
        mTvFilter.setPadding(0, pad, 0, pad)
        mTvFilter.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_screen, 0, 0, 0)
        mTvFilter.compoundDrawablePadding = DensityUtil.dip2px(3f)
        mTvFilter.setTextColor(-0xcccccd)
        mTvFilter.textSize = 14f
        mTvFilter.gravity = Gravity.CENTER_VERTICAL
        val lp = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
        lp.leftMargin = DensityUtil.dip2px(10f)
        mTvFilter.layoutParams = lp
        addView(mTvFilter)
        mTvFilter.setOnClickListener(this)
    }

    /**
     * timeStamp is in epoch milliseconds and is shown in the device's default time zone. The
     * pattern gives month, day, the full weekday name in Chinese, and 24-hour time.
     */
    fun setDateTime(timeStamp: Long) {
        val df = SimpleDateFormat("MM月dd日(EEEE) HH:mm", Locale.CHINESE)
        // The calendar only turns the timestamp back into the same Date; df formats it with its
        // own calendar.
        val calendar = GregorianCalendar(Locale.CHINESE)
        calendar.time = Date(timeStamp)
        val strDate = df.format(calendar.time)
        tvDateTimeView.text = strDate
    }

    fun changeFilterColor(needDiffColor: Boolean) {
        // With true, the label gets -0x5d00 text and the screened icon. With false, it gets
        // -0xe1e1e2 text, which differs from the -0xcccccd color set in init.
        mTvFilter.setTextColor(if (needDiffColor) -0x5d00 else -0xe1e1e2)
        mTvFilter
            .setCompoundDrawablesWithIntrinsicBounds(if (needDiffColor) R.drawable.icon_screened else R.drawable.icon_screen, 0, 0, 0)
    }

    interface Callback {
        fun callback(call: Int)
    }

    override fun onClick(v: View) {
        // Views are compared by identity, so clicks from any other view are ignored.
        if (v === tvDateTimeView) {
            MobclickAgent.onEvent(context, "Beforeaboutclass", "选择时间")
            MobclickAgent.onEvent(context, "filterclasstime", "列表页点击修改推荐的时间进行筛选时间")
            // If no callback is set, the tap only logs the two events.
            mCallback?.callback(DATE_TIME)
        } else if (v === mTvFilter) {
            MobclickAgent.onEvent(context, "Beforeaboutclass", "筛选")
            mCallback?.callback(FILTER)
        }
    }

    fun setCallback(callback: Callback) {
        mCallback = callback
    }

    companion object {
        /**
         * These codes go to Callback.callback to tell which label was tapped.
         */
        const val DATE_TIME = 0
        const val FILTER = 1
    }
}
