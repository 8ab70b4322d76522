/*
 * Builds a filter panel from two inflated layouts, a label area pinned to the top and a button bar
 * pinned to the bottom, then fills three SequentialLayout groups with clickable tag views from a
 * BespokeFilterListBean. Every constructor runs initViews, which inflates both layouts, binds the
 * annotated fields through ButterKnife and styles the labels heading. setData must come after that
 * binding because it writes into the bound groups. Each tag view carries its group number and item
 * key as view tags, so both can be read back from the view.
 */
package com.gardenor.bespoke.view

import android.content.Context
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.RelativeLayout
import android.widget.TextView

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick

import app.res.R2

import com.gardenor.basiclib.common.utils.DensityUtils2
import com.gardenor.basiclib.widget.MyTextView
import com.gardenor.basiclib.widget.SequentialLayout
import com.gardenor.bespoke.bean.BespokeFilterListBean
import com.gardenor.bespoke.bean.ItemBean

class BespokeLabelView : RelativeLayout, View.OnClickListener {
    /**
     * Horizontal gap between tags, passed together with verticalMargin to each group's setSpacing
     * in setData.
     */
    private val horizontalMargin = DensityUtils2.dp2px(10f)

    private val verticalMargin = DensityUtils2.dp2px(10f)

    @BindView(3900)
    lateinit var mSlFilterGoods: SequentialLayout

    @BindView(3903)
    lateinit var mSlFilterSex: SequentialLayout

    @BindView(3901)
    lateinit var mSlFilterLabels: SequentialLayout

    @BindView(4107)
    lateinit var mTvFilterSex: TextView

    @BindView(4104)
    lateinit var mTvFilterGood: TextView

    @BindView(4105)
    lateinit var mTvFilterLabels: TextView

    @BindView(4170)
    lateinit var mTvReset: TextView

    @BindView(3137)
    lateinit var mBtnFilterOk: Button

    constructor(context: Context) : super(context) {
        initViews(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initViews(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initViews(context)
    }

    /**
     * Builds one tag view. The type is the group number that setData passes (0 for sex, 1 for
     * good-at, 2 for labels) and is stored under tag_first, with the item key under tag_secend.
     * Every tag gets the same view id, R2.id.tv_tag_id.
     */
    private fun createTagView(type: Int, tagItem: ItemBean): MyTextView {
        val textView = MyTextView(context)
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f)
        val layoutParams =
            ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        textView.layoutParams = layoutParams
        textView.text = tagItem.value
        textView.id = R2.id.tv_tag_id
        textView.setUseDrawableSize(true)
        textView.setCompoundDrawablesRes(
            0,
            0,
            0,
            R2.drawable.bespoke_icon_selected
        )
        textView.gravity = Gravity.CENTER
        textView.setBackgroundResource(R2.drawable.tea_filter_bg_new)
        textView.setTextColor(0xFF1E1E1E.toInt())
        textView.setTag(R2.id.tag_first, type)
        textView.setTag(R2.id.tag_secend, tagItem.key)
        textView.setOnClickListener { v ->
            onTagClick(v)
        }
        // Padding is 27dp on the left and right and 11dp on the top and bottom, and the 67dp
        // minimum width keeps short values from shrinking the tag below that size.
        val v = DensityUtils2.dp2px(11f)
        val h = DensityUtils2.dp2px(27f)
        val minW = DensityUtils2.dp2px(67f)
        textView.setPadding(h, v, h, v)
        textView.minWidth = minW
        return textView
    }

    private fun onTagClick(v: View?) {
    }

    fun initViews(context: Context) {
        // Inflated with a null parent, so its layout params are set by hand before addView.
        val info = View.inflate(context, R2.layout.v_bespoke_filter_label, null)
        val layoutParams =
            RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        layoutParams.addRule(ALIGN_PARENT_TOP)
        // The header sits above the button bar. The id tag_first is only given to the button view
        // further down, which works because RelativeLayout resolves the ABOVE rule at layout time,
        // not when the rule is added.
        layoutParams.addRule(ABOVE, R2.id.tag_first)
        info.layoutParams = layoutParams
        addView(info)
        val btnView = View.inflate(context, R2.layout.v_bespoke_filter_btn, null)
        btnView.id = R2.id.tag_first
        val btnLayoutParams =
            RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        btnLayoutParams.addRule(ALIGN_PARENT_BOTTOM)
        btnView.layoutParams = btnLayoutParams
        addView(btnView)
        // Binding must follow both addView calls so the annotated ids are found inside the
        // inflated children; mTvFilterLabels is first read just below.
        ButterKnife.bind(this)

        val textTips = "老师特点(最多可选择三个标签)"
        val spanString = SpannableString(textTips)
        val orangeColor = Color.parseColor("#999999")
        var colorSpan = ForegroundColorSpan(orangeColor)
        // Range 4 to the end covers the parenthesized hint after the four-character heading. That
        // part gets the color parsed above and, on the next span, 0.75 times the text size, while
        // the heading keeps the view's own style.
        spanString.setSpan(colorSpan, 4, spanString.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
        //设置文字大小
        spanString.setSpan(RelativeSizeSpan(0.75f), 4, spanString.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
        mTvFilterLabels.text = spanString
    }

    @OnClick(4170, 3137)
    override fun onClick(v: View?) {
        when (v?.id) {
            R2.id.tv_reset -> {
            }
        }
    }


    /**
     * Appends tags to the three groups without removing earlier ones, so each call adds another
     * full set. A null list leaves its group untouched.
     */
    fun setData(initDatas: BespokeFilterListBean) {
        //性别
        mSlFilterSex.setSpacing(horizontalMargin, verticalMargin)
        val initSexList = initDatas.sexList
        if (initSexList != null) {
            for (itemBean in initSexList) {
                val tagView = createTagView(0, itemBean)
                //全部设置为选中状态
                tagView.isSelected = TextUtils.equals(itemBean.key, "all")
                mSlFilterSex.addView(tagView)
            }
        }
        val initGoodAtList = initDatas.goodAtList
        var goodAtList = initGoodAtList
        //擅长内容
        mSlFilterGoods.setSpacing(horizontalMargin, verticalMargin)
        if (goodAtList != null) {
            for (itemBean in goodAtList) {
                val goodTagView = createTagView(1, itemBean)
                //全部设置为选中状态
                goodTagView.isSelected = TextUtils.equals(itemBean.key, "all")
                mSlFilterGoods.addView(goodTagView)
            }
        }
        val initLabelList = initDatas.teaLabel
        var labelList = initLabelList
        //老师特点(标签)
        mSlFilterLabels.setSpacing(horizontalMargin, verticalMargin)
        if (labelList != null) {
            for (itemBean in labelList) {
                // Label tags are added with no preselection, unlike the sex and good-at groups.
                val labelTagView = createTagView(2, itemBean)
                mSlFilterLabels.addView(labelTagView)
            }
        }
    }
}
