package com.gardenor.chatgpt.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.viewpager.widget.ViewPager

/**
 * ViewPager 的页码圆点，当前页为深色。
 */
class ViewPagerIndicator @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs), ViewPager.OnPageChangeListener {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var count = 0
    private var current = 0

    fun setViewPager(pager: ViewPager) {
        pager.removeOnPageChangeListener(this)
        pager.addOnPageChangeListener(this)
        count = pager.adapter?.count ?: 0
        current = pager.currentItem
        invalidate()
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
    }

    override fun onPageSelected(position: Int) {
        current = position
        invalidate()
    }

    override fun onPageScrollStateChanged(state: Int) {
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (count <= 1) {
            return
        }
        val radius = height / 3f
        val step = radius * 3
        val startX = (width - step * (count - 1)) / 2
        for (i in 0 until count) {
            paint.color = if (i == current) Color.parseColor("#333333") else Color.parseColor("#CCCCCC")
            canvas.drawCircle(startX + step * i, height / 2f, radius, paint)
        }
    }
}
