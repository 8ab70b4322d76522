/*
 * Builds a filter screen of selectable tag chips from two view-model streams, then returns the
 * edited query parameters to the calling activity. initParam reads the incoming parameters from
 * the arguments and subscribes to the filter-data and activity-type results. loadData then starts
 * both requests, and each observer fills its SequentialLayout with chips made by buildItem,
 * preselecting the chips that match the incoming parameters. Each chip carries its group flag and
 * key as view tags, and its click listener updates the shared selection fields. onClick either
 * resets those fields to their defaults or writes them into the parameters and finishes the
 * activity with RESULT_OK.
 */
package com.gardenor.bespoke.frag

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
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
import com.gardenor.basiclib.common.utils.UiTools
import com.gardenor.basiclib.common.utils.ListUtils
import com.gardenor.basiclib.widget.MyTextView
import com.gardenor.basiclib.widget.SequentialLayout
import com.gardenor.bespoke.bean.ItemBean
import com.gardenor.bespoke.bean.QueryTeacherParams
import com.gardenor.bespoke.viewmodel.BespokeFilterViewModel
import com.umeng.analytics.MobclickAgent
import app.res.R2

/**
 * @description:vip预约老师::筛选标签
 */
class BespokeFilterFragment : AbsLifecycleFragment() {

    // 筛选标签相关
    @BindView(3903)
    lateinit var  mSlFilterSex : SequentialLayout
    @BindView(3900)
    lateinit var mSlFilterGoods : SequentialLayout
    @BindView(3901)
    lateinit var mSlFilterLabels : SequentialLayout
    @BindView(3904)
    lateinit var mSlPersonalization : SequentialLayout
    @BindView(3137)
    lateinit var mBtnFilterOk: Button
    @BindView(4107)
    lateinit var mTvFilterSex : TextView
    @BindView(4105)
    lateinit var mTvFilterLabels : TextView
    @BindView(4104)
    lateinit var mTvFilterGood : TextView
    @BindView(4165)
    lateinit var mTvPersonalization : TextView
    @BindView(4170)
    lateinit var mTvReset : TextView
    @BindView(3902)
    lateinit var mSlFilterMaterial : SequentialLayout
    @BindView(4106)
    lateinit var mTvFilterMaterial : TextView

    /**
     * Horizontal and vertical gaps between chips, passed to every SequentialLayout through
     * setSpacing before its chips are added.
     */
    private val marginLR: Int = UiTools.dp2px(10f)
    private val marginTB: Int = UiTools.dp2px(10f)
    private var mBpvm: BespokeFilterViewModel? = null

    /**
     * Parameters received from the caller. They are edited in place by chip clicks and by onClick,
     * and the same object is sent back in the result intent.
     */
    private var mParam: QueryTeacherParams? = null
    /**
     * Passed to loadFilterData. Bundle.getInt yields 0 when the "h5_label" key is absent.
     */
    private var mSupportH5 = 0

    /**
     * Selected chip of the single-choice sex group. A click on another sex chip deselects this one
     * first, so at most one stays selected.
     */
    private var mLastSex: TextView? = null
    /**
     * Chip whose key is "all"; reset makes it the selected chip again.
     */
    private var mDefaultSex: TextView? = null

    private var mLastGood: TextView?= null
    private var mDefaultGood :TextView?  = null

    //已选中的项
    private val mPersonalizationArr = ArrayList<String>()
    /**
     * Chip views matching the keys in mPersonalizationArr, kept so that reset can deselect them
     * without walking the layout.
     */
    private val mPersonalizationTvArr = ArrayList<TextView>()

    /**
     * Selected teacher-label keys; the click handler caps this list at three entries.
     */
    private val mTeaLabelArr = ArrayList<String>(3)
    private val mTeaLabelTvArr = ArrayList<TextView>(3)

    override fun getLayoutId(): Int {
        return R2.layout.fragment_bespoke_filter_label
    }

    /**
     * Without arguments this returns before the view model is created, so mBpvm stays null and the
     * null-safe calls in loadData do nothing.
     */
    override fun initParam(bundle: Bundle?) {
        val bundle = bundle ?: return
        mParam = bundle.getSerializable("bespoke_filter_data") as QueryTeacherParams
        mSupportH5 = bundle.getInt("h5_label")
        mBpvm = createStateful<BespokeFilterViewModel>(BespokeFilterViewModel::class.java)
        // Receives the filter data. It always hides the loading state first, and null data
        // switches the page to the error view instead of building chips.
        mBpvm?.filterListData()?.observe(this){filterData->
            hidePageLoading()
            if (filterData == null) {
                showPageErrorDefault()
                return@observe
            }
             val biupport = filterData.supportMaterialList
            // The material section is hidden when its list is null or empty; otherwise one chip is
            // built per entry with flag 3.
            if (ListUtils.isNullOrEmpty(biupport)) {
                mTvFilterMaterial.visibility = View.GONE
                mSlFilterMaterial.visibility = View.GONE
            } else {
                mSlFilterMaterial.setSpacing(marginLR, marginTB)
                biupport?.forEach { bean ->
                    val tvTemp = buildItem(3, bean)
                    mParam?.apply {
                        // Material chips start selected from the parameter flags: the "levelK"
                        // chip when isLevelK() is 1 and the "h5" chip when supportH5Teacher is 1.
                        if (isLevelK() == 1 && TextUtils.equals(bean.key, "levelK")) {
                            tvTemp.isSelected = true
                        }
                        if (supportH5Teacher == 1 && TextUtils.equals(bean.key, "h5")) {
                            tvTemp.isSelected = true
                        }
                    }
                    mSlFilterMaterial.addView(tvTemp)
                }
            }

            //性别
             mSlFilterSex.setSpacing(marginLR, marginTB)
            // A sex chip starts selected when its key equals params.sex, or equals "all" when sex
            // is null. The "all" chip becomes the reset default, and tag_third holds the text
            // later sent as an analytics event.
            filterData.sexList?.forEach { bean ->
                val tvTemp = buildItem(0, bean)

                //默认性别
                if (TextUtils.equals(bean.key, mParam?.sex ?: "all")) {
                    tvTemp.isSelected = true
                    mLastSex = tvTemp
                }
                if (TextUtils.equals(bean.key, "all")) {//性别不限
                    mDefaultSex = tvTemp//默认性别
                    tvTemp.setTag(R2.id.tag_third, "性别不限")
                } else {
                    tvTemp.setTag(R2.id.tag_third, bean.value)
                }
                mSlFilterSex.addView(tvTemp)
            }
            //专长
            val goodList = filterData.goodAtList
             mSlFilterGoods.setSpacing(marginLR, marginTB)
            goodList?.forEach { bean ->
                val tvTemp = buildItem(1, bean)
                if (TextUtils.equals(bean.key, "all")) {//专长不限
                    mDefaultGood = tvTemp
                    tvTemp.setTag(R2.id.tag_third, "擅长课程不限")
                } else {
                    tvTemp.setTag(R2.id.tag_third, bean.value)
                }
                // Same preselection as sex, matched against goodClass, with "all" as the fallback
                // key.
                if (TextUtils.equals(bean.key, mParam?.goodClass ?: "all")) {
                    tvTemp.isSelected = true
                    mLastGood = tvTemp
                }
                mSlFilterGoods.addView(tvTemp)
            }
            //老师特点
            val teaLabels = mParam?.labels?.split(",")
            // The labels string is split on commas, so "a,b" becomes [a, b]. Matching chips are
            // added to both lists, which means the three-label cap in the click handler counts
            // them.
            val teaLabelList = filterData.teaLabel
            if (ListUtils.isNullOrEmpty(teaLabelList)) {
                mTvFilterLabels.visibility = View.GONE
                mSlFilterLabels.visibility = View.GONE
            } else {
                mTvFilterLabels.visibility = View.VISIBLE
                mSlFilterLabels.visibility = View.VISIBLE
                mSlFilterLabels.setSpacing(marginLR, marginTB)
                teaLabelList?.forEach { bean ->
                    val tvTemp = buildItem(2, bean)
                    if (teaLabels != null && teaLabels.contains(bean.key)) {
                        tvTemp.isSelected = true
                        mTeaLabelArr.add(bean.key ?: "")
                        mTeaLabelTvArr.add(tvTemp)
                    }
                    mSlFilterLabels.addView(tvTemp)
                }
            }
        }
        // Receives the activity types. The layout and both selection lists are cleared first, so a
        // repeated emission replaces the chips instead of adding a second copy.
        mBpvm?.activityTypeData()?.observe(this){typeList->
            if (typeList == null) {
                return@observe
            }
            mSlPersonalization.removeAllViews()
            mPersonalizationArr.clear()
            mPersonalizationTvArr.clear()
            val list = typeList.personalizationList

            //个性需求
            val privateList = ArrayList<ItemBean>()
            val personalizeList = mParam?.personalizationActs?.split(",")//已选活动
            if (ListUtils.isNullOrEmpty(list)) {
                mTvPersonalization.visibility = View.GONE
                mSlPersonalization.visibility = View.GONE
            } else {
                mTvPersonalization.visibility = View.VISIBLE
                mSlPersonalization.visibility = View.VISIBLE
                mSlPersonalization.setSpacing(marginLR, marginTB)
                // Copies each personalization entry into an ItemBean, with activityCode as the key
                // and activityName as the label, so that buildItem can build these chips as well.
                list?.forEach {
                    val bean = ItemBean()
                    bean.key = it?.activityCode
                    bean.value = it?.activityName
                    privateList.add(bean)
                }
                privateList.forEach { bean ->
                    val tvTemp = buildItem(4, bean)
                    // Preselection works as for teacher labels, against the comma-split
                    // personalizationActs.
                    if (personalizeList != null && personalizeList.contains(bean.key)) {
                        tvTemp.isSelected = true
                        mPersonalizationArr.add(bean.key ?: "")
                        mPersonalizationTvArr.add(tvTemp)
                    }
                    mSlPersonalization.addView(tvTemp)
                }
            }
        }
    }

    /**
     * Creates one chip. flag identifies the group (0 sex, 1 specialty, 2 teacher label, 3
     * material, 4 personalization) and is stored in tag_first; the bean key is stored in
     * tag_secend. The click listener reads both tags back to decide how the chip behaves.
     */
    private fun buildItem(flag: Int, bean: ItemBean): MyTextView {
        val partLabel = MyTextView(context)
        partLabel.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f)
        val params = ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        partLabel.layoutParams = params
        partLabel.text = bean.value
        partLabel.id = R2.id.tv_tag_id
        partLabel.setUseDrawableSize(true)
        partLabel.setCompoundDrawablesRes(0, 0, 0, R2.drawable.bespoke_icon_selected)
        partLabel.gravity = Gravity.CENTER
        partLabel.setBackgroundResource(R2.drawable.tea_filter_bg_new)
        partLabel.setTextColor(0xff1e1e1e.toInt())
        partLabel.setTag(R2.id.tag_first, flag)
        partLabel.setTag(R2.id.tag_secend, bean.key)
        val paddingLR = UiTools.dp2px(27f)
        val paddingTB = UiTools.dp2px(11f)
        partLabel.setPadding(paddingLR, paddingTB, paddingLR, paddingTB)
        partLabel.minWidth = UiTools.dp2px(67f)
        // All chips share this listener, which branches on the group flag stored on the clicked
        // view.
        partLabel.setOnClickListener { v ->
            val index = v.getTag(R2.id.tag_first) as Int
            val data = v.getTag(R2.id.tag_secend) as String
            when (index) {
                0 -> {
                    // Single choice: the previous chip is deselected and its text colour reset
                    // before the clicked chip becomes the current one.
                    mLastSex?.apply {
                        isSelected = false
                        setTextColor(0xff1e1e1e.toInt())
                    }
                    mLastSex = v as TextView
                    v.isSelected = true
                }
                1 -> {
                    mLastGood?.apply {
                        isSelected = false
                        setTextColor(0xff1e1e1e.toInt())
                    }
                    mLastGood = v as TextView
                    v.isSelected = true
                }

                2 -> {//老师特点
                    v as TextView
                    // Below three selections a tap toggles the label. At three selections only
                    // deselecting is allowed. For example, with a, b and c selected, tapping d
                    // shows a toast, while tapping b removes it and leaves two.
                    if (mTeaLabelArr.size < 3) {//可以选择
                        if (mTeaLabelArr.contains(data)) {//已选上，再点就是撤销勾选
                            mTeaLabelArr.remove(data)
                            mTeaLabelTvArr.remove(v)
                            v.isSelected = false
                        } else {
                            mTeaLabelArr.add(data)
                            mTeaLabelTvArr.add(v)
                            v.isSelected = true
                        }
                    } else {
                        if (mTeaLabelArr.contains(data)) {//已选上，再点就是撤销勾选
                            mTeaLabelArr.remove(data)
                            mTeaLabelTvArr.remove(v)
                            v.isSelected = false
                        } else {
                            PromptManager.showToast("最多选择三个标签哦")
                        }
                    }
                }
                3 -> {
                    // Material chips toggle on their own. The "h5" and "levelK" keys write their
                    // flag straight into mParam, so the change is applied at the tap, before any
                    // confirm.
                    v.isSelected = !v.isSelected
                    if (TextUtils.equals(data, "h5")) {
                        if (v.isSelected) {//选中
                            mParam?.apply {
                                supportH5Teacher = 1
                            }
                        } else {
                            mParam?.apply {
                                supportH5Teacher = 0
                            }
                        }
                    } else if (TextUtils.equals(data, "levelK")) {
                        if (v.isSelected) {//选中
                            mParam?.apply {
                                setLevelK(1)
                            }
                        } else {
                            mParam?.apply {
                                setLevelK(0)
                            }
                        }
                    }
                }
                4 -> {//个性需求
                    v as TextView
                    // Personalization chips toggle freely, with no limit on how many are selected.
                    if (mPersonalizationArr.contains(data)) {//已选上，再点就是撤销勾选
                        mPersonalizationArr.remove(data)
                        mPersonalizationTvArr.remove(v)
                        v.isSelected = false
                    } else {
                        mPersonalizationArr.add(data)
                        mPersonalizationTvArr.add(v)
                        v.isSelected = true
                    }
                }
            }
        }
        return partLabel
    }

    /**
     * Binds the annotated views, then styles the teacher-label header. From index 4 to the end,
     * the text is grey at 0.75 relative size, so only the bracketed hint after the four-character
     * title is affected.
     */
    override fun initView(contentView: View?) {
            val contentView = contentView ?:return
            ButterKnife.bind(this, contentView)
            val sexLabel = "老师特点(最多可选择三个标签)"
            val ss = SpannableString(sexLabel)
            val colorSpan = ForegroundColorSpan(Color.parseColor("#999999"))
            ss.setSpan(colorSpan, 4, ss.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
            val sizeSpan = RelativeSizeSpan(0.75f)
            ss.setSpan(sizeSpan, 4, ss.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
            mTvFilterLabels.text = ss
    }

    /**
     * Only the filter-data observer hides the loading state, so the page leaves loading once that
     * response arrives.
     */
    override fun loadData() {
        showPageLoading()
        mBpvm?.loadFilterData(mSupportH5)
        mBpvm?.loadActivityTypes()
    }

    /**
     * Handles the reset and confirm views bound by the annotation.
     */
    @OnClick(4170, 3137)
    override fun onClick(v: View?) {
        val vi = v?.id
        // Reset clears every selection, restores the "all" sex and specialty chips, and writes the
        // default values into mParam. The screen stays open.
        if (vi?.equals(R2.id.tv_reset) == true) {//重置
            mPersonalizationTvArr.forEach {
                it.isSelected = false
            }
            mPersonalizationTvArr.clear()
            mPersonalizationArr.clear()

            val childCount = mSlFilterMaterial.childCount
            for (i in 0 until childCount) {
                val child = mSlFilterMaterial.getChildAt(i)
                child?.isSelected = false
            }

            mParam?.setLevelK(0)
            mParam?.supportH5Teacher = 0

            // The default chip is restored only when a sex chip was selected; if mLastSex is null
            // this step is skipped.
            mLastSex?.apply {
                isSelected = false
                mDefaultSex?.isSelected = true
                mLastSex = mDefaultSex
            }

            mLastGood?.apply {
                isSelected = false
                mDefaultGood?.isSelected = true
                mLastGood = mDefaultGood
            }

            mTeaLabelTvArr.forEach {
                it.isSelected = false
            }
            mTeaLabelTvArr.clear()
            mTeaLabelArr.clear()

            mParam?.apply {
                labels = ""
                personalizationActs = ""
                sex = "all"
                goodClass = "all"
                isNeedDiffColor = false
                supportH5Teacher = 0
            }

        } else if (vi?.equals(R2.id.btn_filter_ok) == true) {//确定
            // Confirm joins the personalization keys with commas, for example [x, y] into "x,y".
            // An empty selection produces "".
            MobclickAgent.onEvent(context, "Screening")
             mParam?.apply {
                val strB = StringBuilder()
                mPersonalizationArr.forEach {
                    if (strB.isEmpty()) {
                        strB.append(it);
                    } else {
                        strB.append(",");
                        strB.append(it);
                    }
                }
                personalizationActs = strB.toString()


                // Sex and specialty take the key of the selected chip and keep their earlier value
                // when no chip is selected. The tag_third text of each chip is then logged as a
                // "Filter" event.
                sex = mLastSex?.getTag(R2.id.tag_secend) as? String ?: sex
                goodClass = mLastGood?.getTag(R2.id.tag_secend) as? String ?: goodClass
                (mLastSex?.getTag(R2.id.tag_third) as? String)?.let { MobclickAgent.onEvent(context, "Filter", it) }
                (mLastGood?.getTag(R2.id.tag_third) as? String)?.let { MobclickAgent.onEvent(context, "Filter", it) }

                // The builder is reused for the teacher labels, so it is cleared before the second
                // join.
                strB.clear()
                for (temp in mTeaLabelArr) {
                    if (strB.isEmpty()) {
                        strB.append(temp)
                    } else {
                        strB.append(",")
                        strB.append(temp)
                    }
                }
                labels = strB.toString()
                checkNeedDiffColor()
            }
            // The result uses the same key that initParam reads. It is set and the activity
            // finished only while the fragment is attached.
            val intent: Intent = Intent()
            intent.putExtra("bespoke_filter_data", mParam)
            val currentActivity = activity
            currentActivity?.let {
                it.setResult(Activity.RESULT_OK, intent)
                it.finish()
            }
        }

    }

    /**
     * Retrying reloads both the filter data and the activity types.
     */
    override fun onRetry() {
        super.onRetry()
        loadData()
    }
}
