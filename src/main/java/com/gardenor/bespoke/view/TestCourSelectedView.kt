/*
 * A tips line over a stack of chosen levels. addSelectItem pushes a level along with a row for its
 * chosen option; tapping a row pops that level and all later ones, then notifies mListener.
 * selectedParams maps each level's name to its chosen id.
 */
package com.gardenor.bespoke.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import com.gardenor.kid.bean.PurposeListBean
import com.gardenor.kid.biz.testcourse.callback.OnItemSelectorListener

/**
 * 体验课定制：提示文字和已选的各级（每级显示选中的项）；点已选的一级，它和之后的都退回，交给监听者重选
 */
class TestCourSelectedView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    var mListener: OnItemSelectorListener? = null
    private val mTipsView = TextView(context)
    private val mSelected = ArrayList<PurposeListBean>()

    /** 已选各级：name -> 选中项的 id */
    val selectedParams: HashMap<String, String>
        get() {
            val params = HashMap<String, String>()
            for (bean in mSelected) {
                // When levels share a name, only the last one's id is kept.
                params[bean.name] = bean.list[bean.selectPosition].id
            }
            return params
        }

    init {
        orientation = VERTICAL
        addView(mTipsView)
    }

    fun setTipsText(text: String?) {
        mTipsView.text = text
    }

    fun addSelectItem(bean: PurposeListBean?) {
        if (bean == null) {
            return
        }
        mSelected.add(bean)
        val itemView = TextView(context)
        itemView.text = bean.list[bean.selectPosition].text
        itemView.setOnClickListener { removeFrom(bean) }
        addView(itemView)
    }

    private fun removeFrom(bean: PurposeListBean) {
        val index = mSelected.indexOf(bean)
        // Each level owns one child after the tips view, so the list and the children shrink
        // together: of three levels, tapping the second removes the third and then the second.
        while (mSelected.size > index) {
            mSelected.removeAt(mSelected.size - 1)
            removeViewAt(childCount - 1)
        }
        mListener?.onRemoveSelect(bean)
    }
}
