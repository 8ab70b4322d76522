/*
 * Draws a progress ring as a stroked arc for a 0–100 value. setProgress clamps the value and
 * requests a redraw, and onDraw turns it into a sweep angle that starts at the top and runs
 * clockwise.
 */
package com.gardenor.chatgpt.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

/**
 * 圆环进度（0-100），从顶部顺时针画。
 */
class HDCircleProgressView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs) {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.parseColor("#FF8A00")
        style = Paint.Style.STROKE
        strokeWidth = 6f
    }
    private val oval = RectF()
    var progress = 0
        private set

    fun setProgress(progress: Int) {
        this.progress = progress.coerceIn(0, 100)
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Insetting the oval by half the stroke width keeps the whole stroke inside the view; with
        // width 6 the arc's centre line runs 3 px in from each edge.
        val inset = paint.strokeWidth / 2
        oval.set(inset, inset, width - inset, height - inset)
        // -90 degrees is the top of the oval. The sweep is 360 × progress / 100 in float
        // arithmetic, so a progress of 25 sweeps 90 degrees.
        canvas.drawArc(oval, -90f, 360f * progress / 100, false, paint)
    }
}
