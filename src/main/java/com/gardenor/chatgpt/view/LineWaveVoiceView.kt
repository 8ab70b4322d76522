/*
 * Draws a row of five vertical bars centred on the view's middle line, whose lengths follow a
 * 0–100 volume. setVolume clamps the value and requests a redraw, and onDraw scales each bar by
 * the volume and by its distance from the middle bar.
 */
package com.gardenor.chatgpt.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

/**
 * 声波：一排竖线，高度随音量（0-100）变化。
 */
class LineWaveVoiceView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs) {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.parseColor("#3FA9F5")
        strokeWidth = 4f
    }
    private var volume = 0

    fun setVolume(volume: Int) {
        this.volume = volume.coerceIn(0, 100)
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val lines = 5
        // Dividing the width by six spaces the five bars evenly, with one spare gap at each end.
        val step = width / (lines + 1f)
        val centerY = height / 2f
        for (i in 1..lines) {
            // 中间的线最高
            val scale = 1f - Math.abs(i - (lines + 1) / 2f) / lines
            // For i = 3 the scale is 1, and for i = 1 or 5 it is 1 − 2/5 = 0.6. With height 100
            // and volume 50, the middle bar's half-length is 50 × 0.5 × 1 = 25. The 2 px floor
            // keeps short dashes visible when the volume is 0.
            val half = Math.max(2f, height / 2f * volume / 100f * scale)
            canvas.drawLine(step * i, centerY - half, step * i, centerY + half, paint)
        }
    }
}
