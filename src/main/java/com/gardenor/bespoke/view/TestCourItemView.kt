/*
 * Shows one level of options as vertical text rows. setData swaps levels and passes the previous
 * level to callback; a row tap stores its index on the bean and notifies mListener.
 */
package com.gardenor.bespoke.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import com.gardenor.kid.bean.PurposeListBean
import com.gardenor.kid.biz.testcourse.callback.OnItemSelectorListener

/**
 * 体验课定制：当前这一级的可选项，每项一行；点一项记下选中位置并交给监听者
 */
class TestCourItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    var mListener: OnItemSelectorListener? = null
    private var mData: PurposeListBean? = null

    init {
        orientation = VERTICAL
    }

    /**
     * 换成 bean 这一级的选项，原来显示的一级交给 callback（第一次为 null）
     */
    fun setData(bean: PurposeListBean, callback: (PurposeListBean?) -> Unit) {
        val oldBean = mData
        mData = bean
        removeAllViews()
        // A null list shows no rows, but the level still becomes current.
        bean.list?.forEachIndexed { position, item ->
            val itemView = TextView(context)
            itemView.text = item.text
            itemView.setOnClickListener {
                // The index is stored on the bean itself, so anyone who later reads that bean sees
                // the choice.
                bean.selectPosition = position
                mListener?.onSelectItem(bean, position)
            }
            addView(itemView)
        }
        callback(oldBean)
    }
}
