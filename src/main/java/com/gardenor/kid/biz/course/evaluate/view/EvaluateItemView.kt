/*
 * Inflates a layout into this frame and shows one evaluation entry, setting its title and content
 * text and picking the title's left icon from the entry's id.
 */
package com.gardenor.kid.biz.course.evaluate.view

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import butterknife.BindView
import butterknife.ButterKnife
import com.gardenor.kid.R
import com.gardenor.kid.bean.evaluate.ContentItem

/**
 * 课评课程视图
 */
class EvaluateItemView(context: Context) : FrameLayout(context) {

    var mContext: Context = context
    var mRoot: View

    @BindView(R.id.tv_title)
    lateinit var mTvTitle: TextView
    @BindView(R.id.tv_content)
    lateinit var mTvContent: TextView

    init {
        val v = View.inflate(context, R.layout.item_evaluate, this)
        // Binding must follow inflation, because the bound views exist only once the layout is
        // attached to this frame.
        ButterKnife.bind(this)
        mRoot = v
    }


    fun setData(item: ContentItem?) {
        // A null item or any other id gets the third icon.
        val pic = when (item?.id) {
            ContentItem.FIRST -> R.drawable.icon_collection_first
            ContentItem.SECOND -> R.drawable.icon_collection_second
            ContentItem.THIRD -> R.drawable.icon_collection_third
            else -> R.drawable.icon_collection_third
        }
        mTvTitle.setCompoundDrawablesWithIntrinsicBounds(pic, 0, 0, 0)
        // A null item leaves both texts empty.
        mTvTitle.text = item?.title
        mTvContent.text = item?.content
    }

}
