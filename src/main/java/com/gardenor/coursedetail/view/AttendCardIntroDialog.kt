/*
 * Builds a dialog that lists the attend-card rules as title and content rows. The rows come from
 * two string arrays read through the application context. The titles array sets the row count, and
 * each title gets an icon on its left. A content entry is paired with its title by index and left
 * blank when the contents array is shorter. The dialog closes through its cancel button, the back
 * key or a touch outside.
 */
package com.gardenor.coursedetail.view

import android.app.Dialog
import android.content.Context
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.gardenor.basiclib.common.utils.AppInfoUtils
import com.gardenor.basiclib.common.utils.DensityUtils2
import com.gardenor.coursedetail.CourseDetailResources
import screen.ScreenHelper

/**
 * 签到卡的介绍弹框
 */
class AttendCardIntroDialog(context: Context) : Dialog(context, CourseDetailResources.StyleIds.share_dialog) {

    init {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setCancelable(true)
        setCanceledOnTouchOutside(true)
        setContentView(CourseDetailResources.LayoutRes.dialog_attend_intro)
        ScreenHelper.applyImmersive(window)

        // Rows are appended to this container; the !! throws if the layout lacks it.
        val llContent = findViewById<ViewGroup>(CourseDetailResources.IdRes.scroll_content)!!
        val titles: Array<String> = AppInfoUtils.getAppContext()!!.resources.getStringArray(CourseDetailResources.ArrayRes.attend_intro_titles)
        val contents: Array<String> = AppInfoUtils.getAppContext()!!.resources.getStringArray(CourseDetailResources.ArrayRes.attend_intro_contents)
        val iconRes = CourseDetailResources.DrawableRes.icon_item_attend_intro
        for (i in titles.indices) {
            val container = LinearLayout(context)
            container.orientation = LinearLayout.VERTICAL
            val title = TextView(context)
            title.text = titles[i]
            title.compoundDrawablePadding = DensityUtils2.dp2px(7f)
            title.setCompoundDrawablesWithIntrinsicBounds(iconRes, 0, 0, 0)
            title.setTextColor(ContextCompat.getColor(context, CourseDetailResources.ColorRes.color_1E1E1E))
            title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f)
            val content = TextView(context)
            // Guards against a contents array shorter than titles; surplus contents entries are
            // never shown.
            content.text = if (i > contents.size - 1) "" else contents[i]
            content.setTextColor(ContextCompat.getColor(context,
                CourseDetailResources.ColorRes.color_999999
            ))
            content.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
            // A 12 dp indent sets the text under its title, and 20 dp of bottom padding separates
            // one entry from the next.
            content.setPadding(DensityUtils2.dp2px(12f), DensityUtils2.dp2px(5f), 0, DensityUtils2.dp2px(20f))
            content.setLineSpacing(0F, 1.2f)
            container.addView(title)
            container.addView(content)

            // Each row spans the container's width and wraps its height.
            llContent.addView(container, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        }

        findViewById<View>(CourseDetailResources.IdRes.cancel)!!.setOnClickListener { view -> dismissOnCancel(view) }

    }

    /**
     * Dismisses no matter which view was clicked.
     */
    private fun dismissOnCancel(view: View) {
        dismiss()
    }
}
