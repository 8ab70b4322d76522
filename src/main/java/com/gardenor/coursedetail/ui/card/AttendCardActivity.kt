/*
 * Shows an attendance check-in card screen whose behaviour depends on the source code passed in
 * the intent. From the card list it plays the card reveal animation at once; from any other source
 * it fetches check-in details, fills the card and, when check-in is open, counts down on the
 * button while clouds drift and the button pulses. The countdown ticks and the repeated button
 * pulse run as WeakHandler messages that re-post themselves to handleMsg, and clearAnimation
 * cancels all of them together with every animator. A successful confirm call plays the card
 * animation and posts a CourseEvent on EventBus.
 */
package com.gardenor.coursedetail.ui.card

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.animation.ValueAnimator
import android.os.Message
import android.text.TextUtils
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import app.classroom.AppState

import butterknife.BindView
import butterknife.ButterKnife

import com.gardenor.basiclib.common.utils.LogUtil
import com.alibaba.android.arouter.facade.annotation.Route
import com.gardenor.basiclib.common.utils.ApiConfig
import com.gardenor.basiclib.common.utils.DateUtils2
import com.gardenor.basiclib.common.utils.WeakHandler
import com.gardenor.basiclib.common.utils.DensityUtils2
import com.gardenor.basiclib.baseui.oldui.AbsBaseActivity
import com.gardenor.basiclib.baseui.util.PromptManager
import com.gardenor.basiclib.logsdk.userevent.DataCollect
import com.gardenor.basiclib.network.callback.BizCallback2
import com.gardenor.basiclib.network.callback.StringCallback
import com.gardenor.basiclib.network.resp.BizResponse
import com.gardenor.basiclib.widget.image.WebImageView
import com.gardenor.course.bean.event.CourseEvent
import com.gardenor.coursedetail.R
import com.gardenor.coursedetail.bean.CardListBean
import com.gardenor.coursedetail.view.AttendCardIntroDialog
import com.gardenor.coursedetail.view.CardResultView
import com.umeng.analytics.MobclickAgent

import org.greenrobot.eventbus.EventBus
import org.json.JSONObject

@Route(path = "/coursedetail/AttendCard")
class AttendCardActivity : AbsBaseActivity(), WeakHandler.MessageCallback {

    @BindView(android.R.id.content)
    lateinit var mContentView: View
    @BindView(R.id.iv_card_white_light)
    lateinit var mIvCardWhiteLight: ImageView
    @BindView(R.id.iv_close)
    lateinit var mIvClose: ImageView
    @BindView(R.id.iv_student_avatar)
    lateinit var mIvAvatar: WebImageView
    @BindView(R.id.iv_card_bottom)
    lateinit var mIvCardBottom: ImageView
    @BindView(R.id.tv_total_course)
    lateinit var mTvTotalCourse: TextView
    @BindView(R.id.tv_course_name)
    lateinit var mTvCourseName: TextView
    @BindView(R.id.tv_card_word)
    lateinit var mTvTotalWord: TextView
    @BindView(R.id.tv_card_chat)
    lateinit var mTvTotalChat: TextView
    @BindView(R.id.card_result_view)
    lateinit var mCardResultView: CardResultView
    @BindView(R.id.btn_card)
    lateinit var mBtnCard: TextView
    @BindView(R.id.im_cloud_big)
    lateinit var mIvCloudBig: ImageView
    @BindView(R.id.im_cloud_small1)
    lateinit var mIvCloudSmall1: ImageView
    @BindView(R.id.im_cloud_small2)
    lateinit var mIvCloudSmall2: ImageView
    @BindView(R.id.iv_open_attend_intro)
    lateinit var mBtnOpenIntro: ImageView

    /**
     * Appointment id from the intent; it is sent with both the detail and the confirm requests.
     */
    private var mAppointId: String? = null
    /**
     * Source code read from the intent (one of the companion constants) and sent as the "from"
     * request parameter.
     */
    private var mFrom = 0
    /**
     * Every message posted here is delivered to handleMsg, because this activity is the handler's
     * MessageCallback.
     */
    private val mHandler = WeakHandler(this)
    /**
     * Holds the current button pulse sequence, which is replaced on each pulse cycle so that it
     * can be cancelled.
     */
    private var mAnimSet: AnimatorSet? = null

    override fun setLayout() {
        super.setLayout()
        setTitleState(false)
        setContentView(initLayout(R.layout.activity_card_before))
        ButterKnife.bind(this)

        // All three views send their clicks to this activity's onClick.
        mBtnCard.setOnClickListener(this)
        mIvClose.setOnClickListener(this)
        mBtnOpenIntro.setOnClickListener(this)
    }

    override fun initData() {
        super.initData()
        mAppointId = intent.getStringExtra(APPOINT_ID)
        // CARD_LIST is the default, so an intent without a source extra takes the
        // instant-animation path.
        mFrom = intent.getIntExtra(FROM_SOURCE, CARD_LIST)

        // Passes the appointment id to the result view before any mode is chosen; it may still be
        // null here.
        mCardResultView.setMAppointId(mAppointId)

        if (mFrom == CARD_LIST) {
            // Posting defers the animation until layout has run, because startCardAnim reads view
            // heights and positions that are zero before then.
            mIvAvatar.post {
                startCardAnim(true)
            }
        } else {
            // Every source except CARD_LIST needs an appointment id to query details, so a null or
            // empty id closes the screen.
            if (TextUtils.isEmpty(mAppointId)) {
                finish()
                return
            }
            refresh()
        }

        DataCollect.onPvEvent(this, "PG_ACCOUNT_TIMER")
    }

    override fun refresh() {
        // The loading animation started here is stopped by each request callback.
        if (mAppointId != null) {
            startLoadingAnim()
            queryData(mAppointId!!)
        }
    }

    /**
     * 打卡详情
     */
    private fun queryData(appointId: String) {
        val params: MutableMap<String, String> = HashMap()
        params["userId"] = AppState.userId
        params["appointId"] = appointId
        params["from"] = mFrom.toString()
        // Sends userId, appointId and from; the response body is parsed into CardListBean.
        postRequest(ApiConfig.BASE_URL + "/Attend/check", params, object : BizCallback2<BizResponse<CardListBean>>() {
            override fun onSuccessBiz(response: BizResponse<CardListBean>) {
                handleResponse(response)
            }

            override fun onErrorBiz(code: Int, msg: String) {
                stopLoadingAnim()
                showDefaultErrorHint()
            }

            fun handleResponse(response: BizResponse<CardListBean>) {
                // A response that arrives after the screen started finishing is ignored, and the
                // loading animation is not touched.
                if (isFinishing) return
                stopLoadingAnim()
                if (response.isSuccess()) {
                    handleFillData(response.data)
                } else {
                    showDefaultErrorHint()
                }
            }
        })
    }

    /**
     * 确认打卡
     */
    private fun confirmAttendCard() {
        val params: MutableMap<String, String> = HashMap()
        params["userId"] = AppState.userId
        if (mAppointId != null) {
            params["appointId"] = mAppointId!!
            params["from"] = mFrom.toString()
            postRequest(ApiConfig.BASE_URL + "/Attend/confirm", params, object : StringCallback() {
                override fun onSuccessBiz(response: String) {
                    handleConfirmResponse(response)
                }

                override fun onErrorBiz(code: Int, msg: String) {
                    // Closes the progress dialog that onClick opened before the request.
                    if (isFinishing) return
                    PromptManager.closeProgressDialog()
                    PromptManager.showToast("打卡失败，请稍后再试")
                }

                fun handleConfirmResponse(response: String) {
                    if (isFinishing) return
                    PromptManager.closeProgressDialog()
                    val obj = JSONObject(response)
                    // Only code 1 counts as success; a missing code reads as 0 and falls to the
                    // failure branch.
                    if (obj.optInt("code", 0) == 1) {
                        startCardAnim(false)
                        EventBus.getDefault().post(CourseEvent(10002))
                    } else {
                        val data = obj.optJSONObject("res")
                        // When the "res" object is absent, no toast is shown, although the dialog
                        // has already been closed.
                        data?.let {
                            val msg = it.optString("remindMsg", "打卡失败，请稍后再试")
                            PromptManager.showToast(msg)
                        }
                    }
                }
            })
        }
    }

    override fun handleMsg(msg: Message) {
        // Drops pending ticks and pulse triggers once the activity is finishing.
        if (isFinishing) return
        when (msg.what) {
            MSG_WHAT_TICK -> {
                // The value counts down by 1 per tick, one tick per 1000 ms, so it advances as a
                // whole-second count.
                val ms = msg.obj as Long
                // At zero or below the button is disabled and no new tick is posted, which ends
                // the countdown chain.
                if (ms <= 0) {
                    mBtnCard.isEnabled = false
                    mBtnCard.setBackgroundResource(R.drawable.bg_sign_in_btn_dis)
                    mBtnCard.text = ""
                } else {
                    val sb = StringBuilder("打卡 ")
                    sb.append(DateUtils2.formatClockDuration(ms))
                    mBtnCard.text = sb
                    val tick = mHandler.obtainMessage(MSG_WHAT_TICK)
                    tick.obj = ms - 1
                    mHandler.sendMessageDelayed(tick, 1000)
                }
            }
            MSG_WHAT_BTN_ANIMATOR -> startBtnAnimator()
        }
    }

    private fun handleFillData(episode: CardListBean) {
        mIvAvatar.loadImage(AppState.avatarUrl, R.drawable.share_grouth_tea_avatar)
        mTvTotalCourse.text = episode.totalCourse
        mTvCourseName.text = "课程主题：" + episode.courseName
        mTvTotalWord.text = episode.totalWord
        mTvTotalChat.text = episode.totalChat
        //from==CARD_LIST==0 是从打卡上课列表单独进入页面，不做课程校验
        if (mFrom != CARD_LIST && TextUtils.equals("1", episode.status)) {
            val tick = mHandler.obtainMessage(MSG_WHAT_TICK)
            // The first tick shows after one second, hence the minus one. For example, countDown 3
            // shows 2, then 1, then disables the button at 0 after three seconds.
            tick.obj = episode.countDown - 1
            mHandler.sendMessageDelayed(tick, 1000)
            // The first button pulse starts 2 s after the data is filled; each later pulse is
            // re-triggered from startBtnAnimator's end listener.
            mHandler.sendEmptyMessageDelayed(MSG_WHAT_BTN_ANIMATOR, 2000)
            startCloudAnimator()
            mBtnCard.isEnabled = true
            mCardResultView.setMMonth(episode.month)
        } else {
            mBtnCard.isEnabled = false
            mBtnCard.setBackgroundResource(R.drawable.bg_sign_in_btn_dis)
            mBtnCard.text = ""
        }
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.iv_close -> finish()
            R.id.iv_open_attend_intro -> AttendCardIntroDialog(this).show()
            R.id.btn_card -> {
                MobclickAgent.onEvent(this, "ClockIn", "打卡按钮点击")
                // The dialog is closed in confirmAttendCard's callbacks.
                PromptManager.showProgressDialog(this)
                confirmAttendCard()
            }
            else -> super.onClick(view)
        }
    }

    //往后飘
    private var mAnimator1: ObjectAnimator? = null
    //往前飘
    private var mAnimator2: ObjectAnimator? = null
    //往前飘的同时透明度变化
    private var mAnimator3: AnimatorSet? = null

    /**
     * 云朵动画
     */
    private fun startCloudAnimator() {
        // Each animator is cancelled before it is replaced, so repeated calls do not stack running
        // animators on the same view.
        mAnimator1?.cancel()
        // The cloud moves between -50 and 50 px of translation, with 2 s per leg, and reverses
        // forever.
        mAnimator1 = ObjectAnimator.ofFloat(mIvCloudBig, "translationX", -50f, 0f, 50f)
        mAnimator1?.repeatCount = ObjectAnimator.INFINITE
        mAnimator1?.repeatMode = ObjectAnimator.REVERSE
        mAnimator1?.interpolator = LinearInterpolator()
        mAnimator1?.duration = 2000
        mAnimator1?.start()

        mAnimator2?.cancel()
        mAnimator2 = ObjectAnimator.ofFloat(mIvCloudSmall2, "translationX", -60f, 0f, 60f)
        mAnimator2?.repeatCount = ObjectAnimator.INFINITE
        mAnimator2?.repeatMode = ObjectAnimator.REVERSE
        mAnimator2?.interpolator = LinearInterpolator()
        mAnimator2?.duration = 2000
        mAnimator2?.start()

        mAnimator3?.cancel()
        mAnimator3 = AnimatorSet()
        // Each child repeats on its own, so the set never ends. The set's duration and
        // interpolator are applied to both children.
        val animator1 = ObjectAnimator.ofFloat(mIvCloudSmall1, "translationX", -95f, 0f, 95f)
        animator1.repeatCount = ObjectAnimator.INFINITE
        // Fades in and out again on each pass, in step with the horizontal drift.
        val alphaAnimator = ObjectAnimator.ofFloat(mIvCloudSmall1, "alpha", 0f, 1f, 0f)
        alphaAnimator.repeatCount = ObjectAnimator.INFINITE
        mAnimator3?.interpolator = LinearInterpolator()
        mAnimator3?.duration = 2000
        mAnimator3?.playTogether(animator1, alphaAnimator)
        mAnimator3?.start()
    }

    /**
     * 按钮缩放的动画
     */
    private fun startBtnAnimator() {
        // A centred pivot makes the button shrink toward its middle.
        mBtnCard.pivotX = (mBtnCard.width / 2).toFloat()
        mBtnCard.pivotY = (mBtnCard.height / 2).toFloat()

        // Three pulses run in sequence: the first at once, the second 3200 ms after the first
        // ends, and the third 400 ms after the second. Each pulse is a 200 ms delay followed by
        // 600 ms of scaling, so one cycle lasts about 6 s.
        val animator1 = getAnimator()
        val animator2 = getAnimator()
        animator2.startDelay = 3200
        val animator3 = getAnimator()
        animator3.startDelay = 400

        // Cancelling fires the old set's end listener, which posts one more pulse trigger.
        mAnimSet?.cancel()
        mAnimSet = null
        mAnimSet = AnimatorSet()
        mAnimSet?.playSequentially(animator1, animator2, animator3)
        mAnimSet?.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animator: Animator) {
                // Re-arms the pulse loop 1 s after the sequence ends; clearAnimation removes this
                // listener before cancelling, which stops the loop.
                mHandler.sendEmptyMessageDelayed(MSG_WHAT_BTN_ANIMATOR, 1000)
            }
        })
        mAnimSet?.start()
    }

    private fun getAnimator(): Animator {
        val result = AnimatorSet()
        // Two dips to 95% inside 600 ms.
        val scaleX = PropertyValuesHolder.ofFloat("scaleX", 1.0f, 0.95f, 1.0f, 0.95f, 1.0f)
        val scaleY = PropertyValuesHolder.ofFloat("scaleY", 1.0f, 0.95f, 1.0f, 0.95f, 1.0f)
        val animator = ObjectAnimator.ofPropertyValuesHolder(mBtnCard, scaleX, scaleY)
        animator.duration = 600

        // The light sweeps from 25 dp to width - 25 dp - light width. For example, a 300 px
        // button, a 50 px inset and a 40 px light give 50 to 210 px.
        val endX = DensityUtils2.dp2px(25f).toFloat()
        val translationX = ObjectAnimator.ofFloat(mIvCardWhiteLight, "translationX", endX, mBtnCard.width - endX - mIvCardWhiteLight.width)
        translationX.duration = 300
        translationX.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationStart(animation: Animator) {
                // The light is visible only while it sweeps.
                mIvCardWhiteLight.visibility = View.VISIBLE
            }

            override fun onAnimationEnd(animation: Animator) {
                mIvCardWhiteLight.visibility = View.INVISIBLE
            }
        })
        // The scale and the light sweep both start after a 200 ms delay.
        result.play(animator).after(200L).with(translationX)
        return result
    }

    fun startCardAnim(isInstant: Boolean) {
        mIvAvatar.loadImage(AppState.avatarUrl, R.drawable.share_grouth_tea_avatar)
        // The result view takes the space below the avatar top minus the card bottom's height. For
        // example, 1800 - (300 + 200) gives 1300 px.
        val height = mContentView.height - (mIvAvatar.top + mIvCardBottom.height)
        mCardResultView.layoutParams.height = height
        mCardResultView.requestLayout()

        // Animating the vertical bias from 1 to 0 moves the card bottom from the lower end of its
        // constraints to the upper end.
        val animator = ValueAnimator.ofFloat(1f, 0f)
        animator.addUpdateListener {
            val layoutParams = mIvCardBottom.layoutParams as ConstraintLayout.LayoutParams
            layoutParams.verticalBias = it.animatedValue as Float
            mIvCardBottom.requestLayout()
        }
        animator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                // From here on, the result view keeps following changes in the content height.
                observerLayoutChange()
                // Stops the countdown, the clouds and the button pulse once the card has opened.
                clearAnimation()
                mCardResultView.startAnim()
                mBtnOpenIntro.visibility = View.VISIBLE
            }
        })
        animator.duration = 400
        animator.start()

        // end() jumps to the final value and runs onAnimationEnd at once, so the card list path
        // shows the opened card without motion.
        if (isInstant) animator.end()
    }

    //内容区底部变化时同步调整结果视图的高度
    private fun observerLayoutChange() {
        mContentView.addOnLayoutChangeListener { v, _, _, _, bottom, _, _, _, oldBottom ->
            LogUtil.d("observerLayoutChange", "bottom = $bottom  oldBottom = $oldBottom")
            if (bottom != oldBottom) {
                // Applies the change in the bottom edge to the result height. For example, a
                // bottom that moves from 1800 to 1700 removes 100 px.
                mCardResultView.layoutParams.height += bottom - oldBottom
                mCardResultView.requestLayout()
            }
        }
    }

    private fun clearAnimation() {
        // Listeners are removed before cancelling, so that the end callback cannot post another
        // pulse trigger.
        mAnimSet?.removeAllListeners()
        mAnimSet?.cancel()
        mAnimSet = null
        // A null token removes every pending tick and pulse message.
        mHandler.removeCallbacksAndMessages(null)
        mAnimator1?.cancel()
        mAnimator2?.cancel()
        mAnimator3?.cancel()
        mAnimator3 = null
    }

    override fun onDestroy() {
        super.onDestroy()
        clearAnimation()
    }


    companion object{

        const val APPOINT_ID = "_appoint_id"
        /**
         * Takes one of the source values below; in the code shown, only CARD_LIST changes
         * behaviour, and all the others fetch details.
         */
        const val FROM_SOURCE = "_from_source"

        //================ 页面来源 =======================
        const val CARD_LIST = 0 //打卡上课列表进打卡页面
        const val EXIT_ROOM = 1 //上课间退出房间跳转
        const val COURSE_DETAIL = 2 //课程详情跳转
        const val PUSH = 3 //消息通知跳转
        const val DEFAULT = 4 //通用

        //================== handle msg =====================
        const val MSG_WHAT_TICK = 1
        const val MSG_WHAT_BTN_ANIMATOR = 2
    }
}
