/*
 * Shows a filter screen for teacher queries: it takes a QueryTeacherParams from the arguments,
 * asks BespokeViewModel for filter options, and builds tappable chips in three SequentialLayouts
 * for sex, good courses and teacher labels. loadData relies on the observer registered in
 * initParam, which hands each result to update; update builds the chips and preselects those
 * matching the incoming params. Chip taps change the shared selection fields mLastGood, mLastSex,
 * mTeaLabelArr and mTeaLabelTvArr. Reset restores those fields, and the confirm button copies them
 * back into the params before returning them to the hosting activity as a result.
 */
package com.gardenor.kid.biz.course.bespoke.frag

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import com.gardenor.basiclib.baseui.mvvm.lifecycle.AbsLifecycleFragment
import com.gardenor.basiclib.baseui.util.PromptManager
import com.gardenor.basiclib.common.util.DensityUtil
import com.gardenor.basiclib.widget.SequentialLayout
import com.gardenor.kid.R
import com.gardenor.kid.biz.course.bespoke.bean.FilterOptions
import com.gardenor.kid.biz.course.bespoke.bean.ItemBean
import com.gardenor.kid.biz.course.bespoke.bean.QueryTeacherParams
import com.gardenor.kid.biz.course.bespoke.viewmodel.BespokeViewModel
import com.gardenor.kid.view.MyTextView
import com.umeng.analytics.MobclickAgent

class BespokeFilterFragment : AbsLifecycleFragment() {

    @BindView(R.id.tv_filter_sex)
    lateinit var mTvFilterSex: TextView

    @BindView(R.id.sl_filter_goods)
    lateinit var mSlFilterGoods: SequentialLayout

    @BindView(R.id.tv_filter_good)
    lateinit var mTvFilterGood: TextView

    @BindView(R.id.sl_filter_sex)
    lateinit var mSlFilterSex: SequentialLayout

    @BindView(R.id.tv_filter_labels)
    lateinit var mTvFilterLabels: TextView

    @BindView(R.id.sl_filter_labels)
    lateinit var mSlFilterLabels: SequentialLayout

    @BindView(R.id.tv_reset)
    lateinit var mTvReset: TextView

    @BindView(R.id.btn_filter_ok)
    lateinit var mBtnFilterOk: Button

    /**
     * Parameters received in the arguments and sent back on confirm; they stay null when no bundle
     * was given, in which case reset and confirm write nothing into them.
     */
    private var mParam: QueryTeacherParams? = null

    private var mViewModel: BespokeViewModel? = null

    // reset 默认选项
    private var mDefaultGood: TextView? = null
    /**
     * mDefaultGood holds the sex chip whose code is "all", and this field holds the good-course
     * chip whose code is "all".
     */
    private var mDefaultSex: TextView? = null

    // 最后选中的
    private var mLastGood: TextView? = null
    /**
     * mLastGood is the selected chip of the sex list and this one belongs to the good-course list;
     * confirm reads their code tags into setSex and setGrade respectively.
     */
    private var mLastSex: TextView? = null

    /**
     * Gaps of 10dp between chips, applied to all three layouts in update.
     */
    private val marginLR = DensityUtil.dip2px(10f);
    private val marginTB = DensityUtil.dip2px(10f);

    // 最多选三个老师标签
    private val mTeaLabelArr = ArrayList<String>(3)
    /**
     * Parallel lists of the selected label codes and their chips, kept in the same order; the
     * label click handler caps them at three entries.
     */
    private val mTeaLabelTvArr = ArrayList<TextView>(3)

    @OnClick(R.id.tv_reset, R.id.btn_filter_ok)
    override fun onClick(view: View?) {
        // A null view returns without doing anything.
        when (view?.id ?: return) {
            R.id.tv_reset -> {
                // Selection is only swapped when a chip is selected; if the options never loaded,
                // both fields are null and only the params below are reset.
                if (mLastGood != null) {
                    mLastGood?.isSelected = false
                    mDefaultGood?.isSelected = true
                    mLastGood = mDefaultGood
                }

                if (mLastSex != null) {
                    mLastSex?.isSelected = false
                    mDefaultSex?.isSelected = true
                    mLastSex = mDefaultSex
                }

                mTeaLabelTvArr.apply {
                    forEach {
                        it.isSelected = false
                    }
                    clear()
                }
                mTeaLabelArr.clear()

                // Puts the params into the unfiltered state; a later confirm overwrites sex and
                // grade from the reselected default chips.
                mParam?.apply {
                    setLabelCode("")
                    setSex("all")
                    setGrade("all")
                    setSearchAll(false)
                }
            }
            R.id.btn_filter_ok -> {
                MobclickAgent.onEvent(context, "Screening")
                mParam?.apply {
                    // Falls back to the current value when no chip is selected or its code tag is
                    // not a String.
                    setSex(mLastGood?.getTag(R.id.tag_secend) as? String ?: getSex())
                    setGrade(mLastSex?.getTag(R.id.tag_secend) as? String ?: getGrade())
                    (mLastGood?.getTag(R.id.tag_third) as? String)?.let { MobclickAgent.onEvent(context, "Filter", it) }
                    (mLastSex?.getTag(R.id.tag_third) as? String)?.let { MobclickAgent.onEvent(context, "Filter", it) }

                    // Joins the selected label codes with commas in selection order, e.g. codes a
                    // then b give "a,b"; no labels give an empty string.
                    val labelCode = StringBuilder()
                    mTeaLabelArr.forEach {
                        if (labelCode.isEmpty()) {
                            labelCode.append(it)
                        } else {
                            labelCode.append(",").append(it)
                        }
                    }
                    setLabelCode(labelCode.toString())
                    submit()
                }

                // When the fragment has no activity, no result is set and the screen stays open.
                val activity = activity
                val intent = Intent()
                intent.putExtra("bespoke_filter_data", mParam)
                activity?.apply {
                    setResult(Activity.RESULT_OK, intent)
                    finish()
                }
            }
        }
    }

    override fun onRetry() {
        super.onRetry()
        loadData()
    }

    /**
     * Results arrive through the LiveData observed in initParam, which calls update.
     */
    override fun loadData() {
        showPageLoading()
        mViewModel?.loadFilterOptions()
    }

    override fun initView(view: View?) {
        if (null == view) return
        ButterKnife.bind(this, view)

        val labels = SpannableString("外教特点(最多可选择三个标签)")
        // Characters from index 4 on, the bracketed hint after the four-character heading, are
        // drawn gray at 75% size.
        labels.setSpan(ForegroundColorSpan(Color.parseColor("#999999")), 4, labels.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        labels.setSpan(RelativeSizeSpan(0.75f), 4, labels.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        mTvFilterLabels.text = labels
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_bespoke_filter_label
    }

    override fun initParam(bundle: Bundle?) {
        if (null == bundle) return
        this.mParam = bundle.getSerializable("bespoke_filter_data") as QueryTeacherParams

        mViewModel = createStateful<BespokeViewModel>(BespokeViewModel::class.java)
        // The observer follows this fragment's lifecycle, and each emission goes to update; a null
        // value shows the error page.
        mViewModel?.getFilterOptions()?.observe(this, { update(it) })
    }

    private fun update(data: FilterOptions?) {
        hidePageLoading()

        if (null == data) {
            showPageErrorDefault()
            return
        }

        mSlFilterSex.apply {
            setItemMargin(marginLR, marginTB)
        }

        // Sex chips use type 0. The chip whose code equals the current sex, or "all" when none is
        // set, is preselected. The "all" chip becomes the reset default and gets a fixed analytics
        // label, while the others use their name.
        data.sexList?.forEach {
            val item = buildItem(0, it)
            if (TextUtils.equals(it.code, mParam?.getSex() ?: "all")) {
                item.isSelected = true
                mLastGood = item
            }

            if (TextUtils.equals(it.code, "all")) {
                mDefaultGood = item
                item.setTag(R.id.tag_third, "性别不限")
            } else {
                item.setTag(R.id.tag_third, it.name)
            }
            mSlFilterSex.addView(item)
        }

        // Previously chosen label codes, split on commas, are used to preselect matching chips in
        // the label list.
        val labels = mParam?.getLabelCode()?.split(",")

        mSlFilterGoods.apply {
            setItemMargin(marginLR, marginTB)
        }
        // Good-course chips use type 1 and are matched against the grade parameter rather than
        // sex.
        data.goodList?.forEach {
            val item = buildItem(1, it)
            if (TextUtils.equals(it.code, "all")) {
                mDefaultSex = item
                item.setTag(R.id.tag_third, "擅长课程不限")
            } else {
                item.setTag(R.id.tag_third, it.name)
            }

            if (TextUtils.equals(it.code, mParam?.getGrade() ?: "all")) {
                item.isSelected = true
                mLastSex = item
            }
            mSlFilterGoods.addView(item)
        }

        mSlFilterLabels.apply {
            setItemMargin(marginLR, marginTB)
        }
        // Preselected labels are added to both tracking lists so the three-label limit counts
        // them.
        data.labelList?.forEach {
            val item = buildItem(2, it)
            if (null != labels && labels.contains(it.code)) {
                item.isSelected = true
                mTeaLabelArr.add(it.code ?: "")
                mTeaLabelTvArr.add(item)
            }
            mSlFilterLabels.addView(item)
        }
    }

    /**
     * Builds one chip. tag_first stores the list type (0 sex, 1 good course, 2 label), tag_secend
     * stores the option code that confirm sends, and tag_third, set later by update, stores the
     * analytics label.
     */
    private fun buildItem(tag: Int, data: ItemBean): MyTextView {
        val item = MyTextView(context)
        item.apply {
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f)
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            text = data.name
            id = R.id.tv_tag_id

            this.setUseDrawableSize(true)
            setDrawables(0, 0, 0, R.drawable.bespoke_icon_selected)

            gravity = Gravity.CENTER
            setBackgroundResource(R.drawable.tea_filter_bg_new)
            setTextColor(0xff1e1e1e.toInt())
            setTag(R.id.tag_first, tag)
            setTag(R.id.tag_secend, data.code)

            val paddingTB = DensityUtil.dip2px(11f)
            val paddingLR = DensityUtil.dip2px(27f)
            val minWidth = DensityUtil.dip2px(67f)
            setPadding(paddingLR, paddingTB, paddingLR, paddingTB)
            setMinWidth(minWidth)

            // Types 0 and 1 are single-choice: the previous chip is deselected and its text color
            // restored before the tapped chip is selected. Tapping the already selected chip keeps
            // it selected.
            setOnClickListener {
                val type = it.getTag(R.id.tag_first) as Int
                val value = it.getTag(R.id.tag_secend) as String
                when (type) {
                    0 -> {
                        mLastGood?.isSelected = false
                        mLastGood?.setTextColor(0xff1e1e1e.toInt())
                        val tv = it as TextView
                        mLastGood = tv
                        tv.isSelected = true
                    }

                    1 -> {
                        mLastSex?.isSelected = false
                        mLastSex?.setTextColor(0xff1e1e1e.toInt())

                        val tv = it as TextView
                        mLastSex = tv
                        tv.isSelected = true
                    }

                    2 -> {
                        val tv = it as TextView
                        // Below three labels a tap toggles the chip. At three, only deselecting is
                        // allowed; e.g. with three chosen, tapping a fourth shows a toast and
                        // changes nothing.
                        if (mTeaLabelArr.size < 3) {
                            if (mTeaLabelArr.contains(value)) {
                                mTeaLabelArr.remove(value)
                                mTeaLabelTvArr.remove(tv)
                                tv.isSelected = false
                            } else {
                                mTeaLabelArr.add(value)
                                mTeaLabelTvArr.add(tv)
                                tv.isSelected = true
                            }
                        } else {
                            if (mTeaLabelArr.contains(value)) {
                                mTeaLabelTvArr.remove(tv)
                                mTeaLabelArr.remove(value)
                                tv.isSelected = false
                            } else {
                                PromptManager.showToast("最多选择三个标签哦")
                            }
                        }
                    }
                }
            }
        }
        return item
    }

}
