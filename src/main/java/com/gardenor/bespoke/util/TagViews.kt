/*
 * Builds tag labels in code. Both factories return a wrap-content, centered view with the id
 * R.id.tv_tag_id and a fixed text size, background and text color. createTagView makes a 13sp
 * MyTextView that also sets R.drawable.bespoke_icon_selected through setDrawables.
 * createTagTextView makes a plain 12sp TextView with 4dp horizontal and 2dp vertical padding.
 */
package com.gardenor.bespoke.util

import android.content.Context
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup.LayoutParams
import android.widget.TextView
import androidx.core.content.ContextCompat
import bespoke.R
import com.gardenor.basiclib.common.utils.DensityUtil
import com.gardenor.basiclib.widget.MyTextView

/**
 * 标签构建工具
 *
 */
class TagViews {
    companion object {

        /**
         * 构建筛选项使用的标签View
         */
        @JvmStatic
        fun createTagView(c: Context, value: String): MyTextView {
            val tagView = MyTextView(c)
            tagView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f)
            tagView.layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
            tagView.text = value
            // Every tag gets this same id, so an id lookup inside a parent holding several tags
            // matches only one of them.
            tagView.id = R.id.tv_tag_id
            tagView.setUseDrawableSize(true)
            tagView.setDrawables(0, 0, 0, R.drawable.bespoke_icon_selected)
            tagView.gravity = Gravity.CENTER
            tagView.setBackgroundResource(R.drawable.tea_filter_bg_new)
            // 0xFF1E1E1E is an opaque ARGB color; toInt() is needed because the literal is a Long
            // beyond Int range.
            tagView.setTextColor(0xFF1E1E1E.toInt())
            return tagView
        }

        @JvmStatic
        fun createTagTextView(c: Context, value: String): TextView {
            val tagView = TextView(c)
            tagView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
            tagView.layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
            tagView.text = value
            tagView.id = R.id.tv_tag_id
            tagView.gravity = Gravity.CENTER
            tagView.setPadding(DensityUtil.dpToPx(4F),DensityUtil.dpToPx(2F),DensityUtil.dpToPx(4F),DensityUtil.dpToPx(2F))
            tagView.setBackgroundResource(R.drawable.book_calss_tag_bg)
            tagView.setTextColor(ContextCompat.getColor(c, R.color.color_26B7FF))
            return tagView
        }
    }
}
