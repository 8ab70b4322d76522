/*
 * Renders one course-detail card as a FrameLayout with sections for a preview video, preview
 * exercises, class entry and homework, plus an attendance sub-view. setData is the entry point. It
 * passes one Course1v1DetailBean through a fixed sequence of handlers, which set visibility,
 * texts, backgrounds and icons for their section by comparing the bean's integer codes with the
 * companion constants. The class-entry handler also stores in the entry layout's tag whether the
 * entry can be tapped, and may start a frame animation that reset stops. Once the sections are
 * drawn, at most one of them gets a short shake animation. Views are bound once in init, so an
 * instance can be filled again with new data, and any view a branch does not touch keeps what the
 * previous call left.
 */
package com.gardenor.kid.biz.coursedetail.view

import android.animation.Keyframe
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.content.Context
import android.graphics.drawable.AnimationDrawable
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import butterknife.BindView
import butterknife.ButterKnife

import com.gardenor.basiclib.base.config.AppConstants
import com.gardenor.basiclib.common.utils.ParseUtils
import com.gardenor.basiclib.common.utils.DensityUtil
import com.gardenor.kid.BuildConfig
import com.gardenor.kid.R
import com.gardenor.kid.biz.coursedetail.bean.Course1v1DetailBean
import com.gardenor.kid.biz.coursedetail.bean.PreviewWorkBean

/**
 * 课程详情  入教室状态
 */
class CourseDetailItemView(ctx: Context, attrs: AttributeSet?, defStyleAttr: Int) : FrameLayout(ctx, attrs, defStyleAttr) {

    @BindView(R.id.cl_course_detail_card)
    lateinit var mConstraintLayout: ConstraintLayout
    /**
     * Attendance sub-view; handleAttendCard passes the bean's attendDetailStatus to it unchanged.
     */
    @BindView(R.id.coursedetail_attend_view)
    lateinit var mViewAttendCard: CourseDetailAttendView
    @BindView(R.id.tv_course_enterclass)
    lateinit var mTvEnterClass: TextView
    @BindView(R.id.tv_course_enterclass_delay)
    lateinit var mTvEnterClassDelay: TextView
    @BindView(R.id.tv_enterclass_state_text)
    lateinit var mTvEnterClassStateText: TextView
    @BindView(R.id.iv_enterclass_state)
    lateinit var mIvEnterClasstate: ImageView
    @BindView(R.id.iv_having_class)
    lateinit var mIvHavingClass: ImageView
    /**
     * Class-entry section; handleEnterClass writes ENTER_TRUE or ENTER_FALSE into its tag, and
     * handleShowRatate may shake it.
     */
    @BindView(R.id.rl_enterclass)
    lateinit var mLayoutEnterClass: View
    @BindView(R.id.iv_course_pre_state)
    lateinit var mIvCoursePreState: ImageView
    @BindView(R.id.iv_course_pre_video)
    lateinit var mIvPreVideoState: ImageView
    @BindView(R.id.tv_course_pre)
    lateinit var mTvCoursePre: TextView
    @BindView(R.id.tv_pre_state_text)
    lateinit var mTvCoursePreStateText: TextView
    @BindView(R.id.rl_course_pre)
    lateinit var mLayoutCoursePre: View
    /**
     * Credit badge of the preview section, showing credit text such as "2/3"; it is hidden when
     * isOld equals KID_NEW_FUNCTION.
     */
    @BindView(R.id.tv_course_pre_xuedou_num)
    lateinit var mTvCoursePreXuedouNum: TextView
    @BindView(R.id.tv_no_pre_text)
    lateinit var mTvNoPreText: TextView
    @BindView(R.id.tv_homework)
    lateinit var mTvHomeWork: TextView
    @BindView(R.id.iv_homework_state)
    lateinit var mIvHomeworkState: ImageView
    /**
     * Homework section; handleShowRatate shakes it when the course is finished and the homework
     * can be done.
     */
    @BindView(R.id.rl_homework)
    lateinit var mlayoutHomework: View
    @BindView(R.id.tv_homework_num)
    lateinit var mTvCourseHomeworkNum: TextView
    @BindView(R.id.tv_homework_state_text)
    lateinit var mTvCourseHomeworkStateText: TextView
    @BindView(R.id.tv_homework_no_text)
    lateinit var mTvHomeWorkNoText: TextView
    @BindView(R.id.tv_pre_video_status)
    lateinit var mTvPreVideoStatus: TextView
    @BindView(R.id.tv_prevideo_watcher_num)
    lateinit var mTvPreVideoWatcherNum: TextView
    @BindView(R.id.fl_course_pre_video)
    lateinit var mLayoutPreVideo: View
    /**
     * Shown and hidden together with mLayoutPreVideo.
     */
    @BindView(R.id.prevideo_dashline_view)
    lateinit var mDashLineView: DashLineView
    /**
     * Assigned from View.inflate with this as the root, so it refers to this view itself rather
     * than to the inflated child.
     */
    var mRoot: View

    constructor(context: Context, attrs: AttributeSet) : this(context, attrs, 0) {
    }

    constructor(context: Context) : this(context, null, 0) {
    }

    /**
     * Inflation must come before binding, because ButterKnife looks the ids up among this view's
     * children; without them the lateinit fields stay unassigned and binding of required views
     * fails.
     */
    init {
        mRoot = View.inflate(context, R.layout.item_view_detail_course, this)
        setupViews()
    }

    /**
     * Binds the inflated children to the fields; binding again finds the same views.
     */
    fun setupViews() {
        ButterKnife.bind(this)
    }

    /**
     * The sections are filled in a fixed order, and handleShowRatate runs after the section
     * handlers so its shake acts on layouts that are already set up. A null preview or work
     * sub-bean makes its handler return early, leaving that section as the previous call left it.
     */
    fun setData(bean: Course1v1DetailBean) {
        handlePreVideo(bean)
        handleYuxi(bean.preview)
        handleEnterClass(bean)
        handleHomeWork(bean)
        handleShowRatate(bean)
        handleAttendCard(bean.attendDetailStatus)
    }

    private fun handleAttendCard(status: Int) {
        mViewAttendCard.setAttendStatus(status)
    }

    /**
     * 处理预习视频
     *
     * @param bean
     */
    private fun handlePreVideo(bean: Course1v1DetailBean?) {
        // The block is hidden when previewVideo is null, when lessonType is anything other than 1,
        // or when AppConstants.isPreVideoDisabled() is true; that path also sets the card padding
        // to top 4dp, right 20dp and bottom 14dp, then returns.
        if (bean?.previewVideo == null ||
                bean.lessonType != 1 || AppConstants.isPreVideoDisabled()) { //渠道屏蔽预习视频功能
            mIvPreVideoState.visibility = View.GONE
            mLayoutPreVideo.visibility = View.GONE
            mDashLineView.visibility = View.GONE
            mConstraintLayout.setPadding(0, DensityUtil.dip2px(4f), DensityUtil.dip2px(20f), DensityUtil.dip2px(14f))
            return
        }
        mIvPreVideoState.visibility = View.VISIBLE
        mLayoutPreVideo.visibility = View.VISIBLE
        mDashLineView.visibility = View.VISIBLE
        // Status 0 shows the not-watched icon and a two-line prompt; status 1 shows the watched
        // icon with a finished drawable above the text. Any other value keeps the icon and text
        // the view already had.
        when (bean.previewVideo?.mPrevideoStatus) {
            0 -> {
                mIvPreVideoState.setImageResource(R.drawable.icon_prevideo_not_watch)
                mTvPreVideoStatus.text = "观看\n视频"
                mTvPreVideoStatus.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
            }
            1 -> {
                mIvPreVideoState.setImageResource(R.drawable.icon_prevideo_has_watched)
                mTvPreVideoStatus.text = "完成"
                mTvPreVideoStatus.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.icon_course_finished, 0, 0)
            }
            else -> {
            }
        }
        // A null view count falls back to the fixed string "5000"; any other value is shown as
        // given, so 120 produces 已有120人观看.
        val views = when (bean.previewVideo?.mViews) {
            null -> "5000"
            else -> bean.previewVideo?.mViews
        }
        val s = String.format("已有%s人观看", views)
        mTvPreVideoWatcherNum.text = s
    }

    /**
     * 处理预习
     *
     * @param bean
     */
    private fun handleYuxi(bean: PreviewWorkBean?) {
        // A null preview bean leaves the whole preview section unchanged.
        if (bean == null) {
            return
        }
        // 预习文字居中
        val layoutParams = mTvCoursePre.layoutParams as? FrameLayout.LayoutParams
        // When isOld equals KID_NEW_FUNCTION, the badge is hidden and the title is centered
        // vertically with no top margin. Any other value shows the badge and pushes the title down
        // 12dp; gravity -1 is FrameLayout's unspecified gravity, which removes the centering.
        if (bean.isOld == KID_NEW_FUNCTION) {
            mTvCoursePreXuedouNum.visibility = View.GONE
            layoutParams?.topMargin = 0
            layoutParams?.gravity = Gravity.CENTER_VERTICAL
        } else { // 显示右上角学豆
            mTvCoursePreXuedouNum.visibility = View.VISIBLE
            layoutParams?.topMargin = DensityUtil.dip2px(12f)
            layoutParams?.gravity = -1
        }
        // Assigning the params back makes the view request a layout with the new margin and
        // gravity.
        mTvCoursePre.layoutParams = layoutParams

        // When show equals NO_SHOW, the card is greyed and desc replaces the badge and action
        // label, and status is not consulted at all.
        if (bean.show == NO_SHOW) {//不显示预习
            mLayoutCoursePre.setBackgroundResource(R.drawable.bg_course_detail_non_clickable)
            mTvNoPreText.visibility = View.VISIBLE
            mTvNoPreText.text = bean.desc
            mTvCoursePreXuedouNum.visibility = View.GONE
            mIvCoursePreState.setImageResource(R.drawable.icon_no_finished)
            mTvCoursePreStateText.visibility = View.GONE
        } else {//显示预习
            mTvCoursePreStateText.visibility = View.VISIBLE
            mLayoutCoursePre.setBackgroundResource(R.drawable.bg_course_detail_pre)
            // Status codes are 0 for not yet available, 2 for available and 1 for finished. Other
            // values only get the visible label and preview background set just above.
            when (bean.status) {
                // Not yet available: the card keeps the preview background, desc takes the badge's
                // place, and the label still reads as an action.
                PRE_HW_NOT_DO -> {//不可以去做预习
                    mIvCoursePreState.setImageResource(R.drawable.icon_before_pre)
                    mTvNoPreText.visibility = View.VISIBLE
                    mTvNoPreText.text = bean.desc
                    mTvCoursePreXuedouNum.visibility = View.GONE
                    mTvCoursePreStateText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                    mTvCoursePreStateText.text = "去做\n习题"
                }
                PRE_HW_CAN_DO -> {
                    mIvCoursePreState.setImageResource(R.drawable.icon_before_pre)
                    mTvCoursePreXuedouNum.setBackgroundResource(R.drawable.has_no_finished_credit)
                    // An empty or null credit is shown as "0/0".
                    mTvCoursePreXuedouNum.text = if (TextUtils.isEmpty(bean.credit)) "0/0" else bean.credit
                    mTvNoPreText.visibility = View.GONE
                    mTvCoursePreStateText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                    mTvCoursePreStateText.text = "去做\n习题"
                }
                PRE_HW_FINISHED -> {
                    // The badge background follows the count before the slash: "0/3" gives 0 and
                    // the unfinished background, while "2/3" gives 2 and the finished one.
                    mTvCoursePreXuedouNum.setBackgroundResource(if (getXueDouNum(bean.credit) == 0) R.drawable.has_no_finished_credit else R.drawable.has_finished_credit)
                    mIvCoursePreState.setImageResource(R.drawable.icon_pre_has_finished)
                    mTvCoursePreXuedouNum.text = if (TextUtils.isEmpty(bean.credit)) "0/0" else bean.credit
                    mTvNoPreText.visibility = View.GONE
                    mTvCoursePreStateText.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.icon_course_finished, 0, 0)
                    mTvCoursePreStateText.text = "完成"
                }
                else -> {
                }
            }
        }
    }

    /**
     * 处理入教室
     *
     * @param bean
     */
    private fun handleEnterClass(bean: Course1v1DetailBean?) {
        // The running-class animation is stopped and its icon hidden first, so only the
        // in-progress branch below turns them back on; otherwise a card filled again would keep
        // animating.
        stopOnGoingAnim(mIvHavingClass)
        mIvHavingClass.visibility = View.GONE
        // 课程已结束
        if (bean?.isFinish == COURSE_FINISHED) {
            mLayoutEnterClass.tag = ENTER_FALSE
            mIvEnterClasstate.setImageResource(R.drawable.icon_enter_class_has_finished)
            mLayoutEnterClass.setBackgroundResource(R.drawable.bg_course_detail_enterclass)
            mTvEnterClassDelay.visibility = View.GONE
            mTvEnterClassStateText.visibility = View.VISIBLE
            mTvEnterClassStateText.text = "完成"
            mTvEnterClassStateText.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.icon_course_finished, 0, 0)
            mTvEnterClass.text = "课程已结束"
            val relativeParams = mTvEnterClass.layoutParams as? RelativeLayout.LayoutParams
            relativeParams?.topMargin = 0
            relativeParams?.addRule(RelativeLayout.CENTER_VERTICAL)
            mTvEnterClass.layoutParams = relativeParams
        } else {//课程未结束
            // Only blitz equal to COURSE_IMMEDIATELY gets a countdown; any other value, null
            // included, shows the entry as not tappable and with no delay text.
            when (bean?.blitz) {
                COURSE_IMMEDIATELY -> {
                    mTvEnterClassDelay.visibility = View.VISIBLE
                    // Milliseconds until start, measured against the server time carried in the
                    // bean rather than the device clock.
                    val intervalTime = (bean.startTimestamp - bean.serviceTime).toLong()
                    when {
                        // Within (0, 1h] the minutes are floored and then one is added, so 90,000
                        // ms shows 2 and exactly 3,600,000 ms shows 61. The entry is already
                        // tappable in this window.
                        intervalTime <= 3600 * 1000 && intervalTime > 0 -> {//1小时内开课
                            mLayoutEnterClass.tag = ENTER_TRUE
                            mTvEnterClassDelay.text = (intervalTime / (1000 * 60) + 1).toString() + "分钟后开课"
                            mIvEnterClasstate.setImageResource(R.drawable.icon_no_have_class)
                            mLayoutEnterClass.setBackgroundResource(R.drawable.bg_course_detail_enterclass)
                        }
                        // Between 1h and 24h the hours are floored, so 5,400,000 ms (1.5h) shows
                        // 1小时后开课; the entry is not tappable.
                        intervalTime > 3600 * 1000 && intervalTime < 24 * 3600 * 1000 -> {//一天内开课
                            mLayoutEnterClass.tag = ENTER_FALSE
                            mIvEnterClasstate.setImageResource(R.drawable.icon_no_finished)
                            mLayoutEnterClass.setBackgroundResource(R.drawable.bg_course_detail_non_clickable)
                            mTvEnterClassStateText.visibility = View.GONE
                            mTvEnterClassDelay.text = (intervalTime / (3600 * 1000)).toString() + "小时后开课"
                        }
                        // From exactly 24h the days are floored: 86,400,000 ms shows 1 and
                        // 216,000,000 ms (2.5 days) shows 2.
                        intervalTime >= 24 * 3600 * 1000 -> {
                            mLayoutEnterClass.tag = ENTER_FALSE
                            mIvEnterClasstate.setImageResource(R.drawable.icon_no_finished)
                            mLayoutEnterClass.setBackgroundResource(R.drawable.bg_course_detail_non_clickable)
                            mTvEnterClassStateText.visibility = View.GONE
                            mTvEnterClassDelay.text = (intervalTime / (3600 * 24 * 1000)).toString() + "天后开课"
                        }
                        else -> {//正在上课
                            // A zero or negative interval means the server time has reached the
                            // start. The entry becomes tappable and the frame animation on
                            // mIvHavingClass starts; the end of the class is handled only through
                            // isFinish above.
                            mLayoutEnterClass.tag = ENTER_TRUE
                            mIvEnterClasstate.setImageResource(R.drawable.icon_no_have_class)
                            mLayoutEnterClass.setBackgroundResource(R.drawable.bg_course_detail_enterclass)
                            mTvEnterClassDelay.text = "正在上课"
                            mIvHavingClass.visibility = View.VISIBLE
                            showOnGoingAnim(mIvHavingClass)
                        }
                    }
                    // Debug builds make the entry tappable whichever countdown branch ran.
                    if (BuildConfig.DEBUG) {//ToDebug
                        mLayoutEnterClass.tag = ENTER_TRUE
                    }
                }
                else -> {//其他类型的课程只有在课程开始业可以进入教室
                    // Non-immediate courses always get ENTER_FALSE here, whatever the timing.
                    mLayoutEnterClass.tag = ENTER_FALSE
                    mIvEnterClasstate.setImageResource(R.drawable.icon_no_finished)
                    mLayoutEnterClass.setBackgroundResource(R.drawable.bg_course_detail_non_clickable)
                    mTvEnterClassStateText.visibility = View.GONE
                    mTvEnterClassDelay.visibility = View.GONE
                    val relativeParams = mTvEnterClass.layoutParams as? RelativeLayout.LayoutParams
                    relativeParams?.topMargin = 0
                    relativeParams?.addRule(RelativeLayout.CENTER_VERTICAL)
                    mTvEnterClass.layoutParams = relativeParams
                }
            }
        }
    }

    /**
     * Starts the background only when it is an AnimationDrawable; any other background stays
     * static, and a drawable that is already running keeps running.
     */
    private fun showOnGoingAnim(view: View) {
        val drawable = view.background
        if (drawable is AnimationDrawable)
            drawable.start()
    }

    private fun stopOnGoingAnim(view: View) {
        val drawable = view.background
        if (drawable is AnimationDrawable)
            drawable.stop()
    }

    /**
     * Stops only the running-class frame animation and leaves all other state alone; setData also
     * stops it first through handleEnterClass.
     */
    fun reset() {
        stopOnGoingAnim(mIvHavingClass)
    }

    /**
     * 摇动提示当前可以操作的入口
     *
     * @param bean
     */
    private fun handleShowRatate(bean: Course1v1DetailBean?) {
        if (bean == null) return
        // For a finished course, homework is shaken only when it is shown and its status equals
        // HW_CAN_DO. A null work makes show compare unequal to NO_SHOW but status fail, so nothing
        // shakes.
        if (bean.isFinish == COURSE_FINISHED) { // 课程已结束
            if (bean.work?.show != NO_SHOW) {//显示作业
                if (bean.work?.status == HW_CAN_DO) {//可以去做作业
                    startRotate(mlayoutHomework)
                }
            }
        } else {//课程未结束
            val enterClassStartTime = bean.startTimestamp.toLong()
            val enterClassEndTime = bean.endTimestamp.toLong()
            val serverTime = bean.serviceTime
            // This tests for being outside the window from one hour before start to the end. If
            // start is 2h away, 7,200,000 > 3,600,000 and the preview is the candidate; if start
            // is 30 minutes away, the time falls inside the window and the entry shakes when blitz
            // is immediate.
            if (enterClassStartTime - serverTime > 1000 * 3600 || enterClassEndTime - serverTime < 0) {
                //不在开课前1小时到下课之间
                if (bean.preview?.show != NO_SHOW) {//显示预习
                    if (bean.preview?.status == PRE_HW_CAN_DO) {//可以去做预习
                        startRotate(mLayoutCoursePre)
                    }
                }
            } else {
                if (bean.blitz == COURSE_IMMEDIATELY) {//立即入教室
                    startRotate(mLayoutEnterClass)
                }
            }
        }
    }

    /**
     * 处理作业
     *
     * @param bean
     */
    private fun handleHomeWork(bean: Course1v1DetailBean?) {
        // Without a homework bean the section keeps its previous state.
        if (bean?.work == null) {
            return
        }
        // This badge visibility is provisional; the branches below may hide it again.
        if (bean.work?.isOld == KID_NEW_FUNCTION) {
            mTvCourseHomeworkNum.visibility = View.GONE
        } else {
            mTvCourseHomeworkNum.visibility = View.VISIBLE
        }
        if (bean.work?.show == NO_SHOW) {//不显示作业
            mlayoutHomework.setBackgroundResource(R.drawable.bg_course_detail_non_clickable)
            mIvHomeworkState.setImageResource(R.drawable.icon_no_finished)
            mTvHomeWorkNoText.visibility = View.VISIBLE
            mTvHomeWorkNoText.text = bean.work?.desc
            mTvCourseHomeworkNum.visibility = View.GONE
            mTvCourseHomeworkStateText.visibility = View.GONE
            return
        }
        // Before the course finishes, homework is greyed with desc whatever its status. Any
        // isFinish other than COURSE_NOT_FINISH goes on to the status switch.
        if (bean.isFinish == COURSE_NOT_FINISH) { //未结束之前作业 同预习逻辑
            mlayoutHomework.setBackgroundResource(R.drawable.bg_course_detail_non_clickable)
            mIvHomeworkState.setImageResource(R.drawable.icon_no_finished)
            mTvHomeWorkNoText.visibility = View.VISIBLE
            mTvHomeWorkNoText.text = bean.work?.desc
            mTvCourseHomeworkNum.visibility = View.GONE
            mTvCourseHomeworkStateText.visibility = View.GONE
            return
        }
        mTvCourseHomeworkStateText.visibility = View.VISIBLE
        when (bean.work?.status) {
            // Not available: this hides the state label that was made visible just above, so only
            // desc remains.
            HW_NOT_DO -> {
                mlayoutHomework.setBackgroundResource(R.drawable.bg_course_detail_non_clickable)
                mIvHomeworkState.setImageResource(R.drawable.icon_no_finished)
                mTvHomeWorkNoText.visibility = View.VISIBLE
                mTvHomeWorkNoText.text = bean.work?.desc
                mTvCourseHomeworkNum.visibility = View.GONE
                mTvCourseHomeworkStateText.visibility = View.GONE
                mTvCourseHomeworkStateText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
            }
            HW_CAN_DO -> {
                mlayoutHomework.setBackgroundResource(R.drawable.bg_course_detail_homework)
                mIvHomeworkState.setImageResource(R.drawable.icon_no_homework)
                mTvCourseHomeworkNum.text = if (TextUtils.isEmpty(bean.work?.credit)) "0/0" else bean.work?.credit
                mTvCourseHomeworkNum.setBackgroundResource(R.drawable.has_no_finished_credit)
                mTvHomeWorkNoText.visibility = View.GONE
                mTvCourseHomeworkStateText.visibility = View.VISIBLE
                mTvCourseHomeworkStateText.text = "去做\n作业"
                mTvCourseHomeworkStateText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
            }
            HW_FINISHED -> {
                mlayoutHomework.setBackgroundResource(R.drawable.bg_course_detail_homework)
                mIvHomeworkState.setImageResource(R.drawable.icon_has_finished_homework)
                mTvCourseHomeworkNum.text = if (TextUtils.isEmpty(bean.work?.credit)) "0/0" else bean.work?.credit
                // Same credit rule as the preview: the number before the slash picks the finished
                // or unfinished background.
                mTvCourseHomeworkNum.setBackgroundResource(if (getXueDouNum(bean.work?.credit) == 0) R.drawable.has_no_finished_credit else R.drawable.has_finished_credit)
                mTvHomeWorkNoText.visibility = View.GONE
                mTvCourseHomeworkStateText.visibility = View.VISIBLE
                mTvCourseHomeworkStateText.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.icon_course_finished, 0, 0)
                mTvCourseHomeworkStateText.text = "完成"
            }
            else -> {
            }
        }
        //如果没有显示学豆及文字
        if (mTvCourseHomeworkNum.visibility != View.VISIBLE) {
            // The title is centered only when neither the badge nor desc is visible; otherwise its
            // margin and gravity stay as they were.
            if (mTvHomeWorkNoText.visibility != View.VISIBLE) {
                // 作业文字居中
                val layoutParams = mTvHomeWork.layoutParams as? FrameLayout.LayoutParams
                layoutParams?.topMargin = 0
                layoutParams?.gravity = Gravity.CENTER_VERTICAL
                mTvHomeWork.layoutParams = layoutParams
            }
        }
    }

    /**
     * Returns the part before the slash as an Int, or 0 when the text is empty or does not split
     * into exactly two parts. dropLastWhile removes trailing empty pieces, so "3/5" gives 3, "3/"
     * leaves ["3"] and gives 0, and "1/2/3" gives 0. ParseUtils.parseIntOr parses the first part
     * with 0 as its fallback.
     */
    private fun getXueDouNum(creadit: String?): Int {
        return if (TextUtils.isEmpty(creadit)) {
            0
        } else {
            val split: Array<String> = creadit!!.split("/".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            if (split.size == 2) {
                ParseUtils.parseIntOr(split[0], 0)
            } else {
                0
            }
        }
    }

    /**
     * Builds a new one-degree wobble animator on every call and starts it.
     */
    private fun startRotate(view: View) {
        val animator: ObjectAnimator = rotate(view, 1f)
        animator.start()
    }

    /**
     * Rotation keyframes sit at fractions 0, .15, .29, .43, .57, .71, .85 and 1, with values 0,
     * +value, -value, +value, -value, +value, -value, 0 degrees. With value 1 the view swings back
     * and forth by one degree and ends level after 700 ms.
     */
    private fun rotate(view: View, value: Float): ObjectAnimator {
        val rotation = View.ROTATION
        val f0 = 1f
        val f1 = 0.15f
        val f2 = 0.29f
        val f3 = 0.43f
        val f4 = 0.57f
        val f5 = 0.71f
        val f6 = 0.85f
        val f7 = 1f

        val pvhRotation = PropertyValuesHolder.ofKeyframe(rotation, Keyframe.ofFloat(0f, 0f),
                Keyframe.ofFloat(f1, value * f0),
                Keyframe.ofFloat(f2, -1f * value), Keyframe.ofFloat(f3, value * f0),
                Keyframe.ofFloat(f4, -1f * value), Keyframe.ofFloat(f5, value * f0),
                Keyframe.ofFloat(f6, -1f * value), Keyframe.ofFloat(f7, value * 0f))

        return ObjectAnimator.ofPropertyValuesHolder(view, pvhRotation).setDuration(700)
    }

    /**
     * NO_SHOW, PRE_HW_NOT_DO and HW_NOT_DO all equal 0 but are compared with different bean
     * fields: show for the first, status for the other two.
     */
    companion object {
        /** 不显示预习/作业 */
        private const val NO_SHOW = 0
        /** 预习 */
        private const val PRE_HW_NOT_DO = 0
        // 0 预习不可以去做  1 预习完成  2 预习可以去做
        private const val PRE_HW_CAN_DO = 2
        private const val PRE_HW_FINISHED = 1
        /** 作业 */
        private const val HW_NOT_DO = 0
        // 0 作业不可以去做  1 作业完成  2 作业可以去做
        private const val HW_CAN_DO = 2
        private const val HW_FINISHED = 1
        /** 立即入教室 */
        private const val COURSE_IMMEDIATELY = 1

        // 入教室入口的 tag: 0 不能点击  1 可以点击进入教室
        const val ENTER_FALSE = 0
        const val ENTER_TRUE = 1
        const val ENTER_CARD = 2

        /**
         * 课程有没有结束: 0代表没有结束 1代表已经结束
         */
        private const val COURSE_NOT_FINISH = 0
        /**
         * Compared with the bean's isFinish.
         */
        private const val COURSE_FINISHED = 1

        /**
         * Compared with isOld on the preview and homework beans; when equal, the credit badge is
         * hidden.
         */
        private const val KID_NEW_FUNCTION = 1

    }
}
