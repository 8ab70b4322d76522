/*
 * Wraps a content view in a frame together with a loading view and an error view, and shows the
 * one that matches the current state while hiding the others. The Builder creates the PageLayout,
 * adds the content view first and then the error and loading views, inflating default ones from
 * layouts when none were set, and create() wires the retry click. showLoading, hide and
 * showMessage each re-post themselves to the main thread when called from another thread, then
 * switch visibility through applyState and start or cancel the Lottie animation. Only initPage or
 * setError add views, so without initPage a page gets no content or default views.
 */
package com.gardenor.baseui.ui

import android.content.Context
import android.os.Looper
import androidx.annotation.DrawableRes
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.airbnb.lottie.LottieAnimationView
import com.gardenor.baseui.R

class PageLayout : FrameLayout {

    /**
     * These view fields are set only by the nested Builder; until then they stay null, and
     * applyState and the public calls skip any that are null.
     */
    private var loadingView: View? = null
    private var ivIcon: ImageView? = null
    private var tvError: TextView? = null
    private var errorView: View? = null

    /**
     * 主体内容
     */
    private var contentView: View? = null

    /**
     * lottie 动画
     */
    private var lottieAnimView: LottieAnimationView? = null
    private var currentState = State.CONTENT_TYPE

    constructor(context: Context) : super(context) {}
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {}
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {}

    enum class State {
        LOADING_TYPE,
        ERROR_TYPE,
        CONTENT_TYPE
    }

    /**
     * On the main thread the state is applied at once; otherwise it is posted to this view's
     * message queue. The three public callers re-post themselves first, so in their calls this
     * always takes the first branch.
     */
    private fun setStateSafely(state: State) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            applyState(state)
        } else {
            post(object : Runnable {
                override fun run() {
                    applyState(state)
                }
            })
        }
    }

    /**
     * Each non-null view is VISIBLE only when the state matches its own type and GONE otherwise;
     * for example, ERROR_TYPE shows errorView and hides both the loading and content views.
     */
    private fun applyState(state: State) { // 状态设计
        currentState = state
        loadingView?.let {
            if (state == State.LOADING_TYPE) {
                it.visibility = View.VISIBLE
            } else {
                it.visibility = View.GONE
            }
        }
        contentView?.let {
            if (state == State.CONTENT_TYPE) {
                contentView!!.visibility = View.VISIBLE
            } else {
                contentView!!.visibility = View.GONE
            }
        }
        errorView?.let {
            if (state != State.ERROR_TYPE) {
                errorView!!.visibility = View.GONE
            } else {
                errorView!!.visibility = View.VISIBLE
            }
        }
    }

    fun showLoading() {
        // Off the main thread the whole call is posted: the loading animation runs on the main
        // thread only.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            post { showLoading() }
            return
        }
        // The loading view is made visible first, then the animation is started on it.
        setStateSafely(State.LOADING_TYPE)
        if (null != lottieAnimView) {
            lottieAnimView!!.playAnimation()
        }
    }

    fun hide() {
        // Off the main thread the whole call is posted: the loading animation can only be
        // cancelled on the main thread.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            post { hide() }
            return
        }
        // Hiding the loading view means going back to the content state, which also hides any
        // error view.
        setStateSafely(State.CONTENT_TYPE)
        if (null != lottieAnimView) {
            lottieAnimView!!.cancelAnimation()
        }
    }

    /**
     * 提示内容
     */
    fun showMessage(@DrawableRes drawableRes: Int, message: String, clickable: Boolean) {
        // Off the main thread the whole call is posted, as setStateSafely posts the state: the
        // icon and text views may only be changed on the main thread.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            post { showMessage(drawableRes, message, clickable) }
            return
        }
        // clickable sets isEnabled on the error view, and a disabled view does not run the retry
        // click listener that create() attached; for example, showMessage(icon, "No network",
        // true) shows a tappable error.
        setStateSafely(State.ERROR_TYPE)
        errorView?.isEnabled = clickable
        tvError?.text = message
        ivIcon?.setImageResource(drawableRes)
    }

    /**
     * 建造者设置布局
     */
    class Builder(context: Context) {

        /**
         * Built in init with the Builder's context and filled in by the Builder's methods.
         */
        private val pageLayout: PageLayout
        private lateinit var tvError: TextView
        private lateinit var ivIcon: ImageView
        private var onRetryClickListener: OnRetryClickListener? = null //页面错误标志, 重试按钮点击
        private val inflater: LayoutInflater
        private val mContext: Context
        private lateinit var lottieAnimView: LottieAnimationView

        init {
            mContext = context
            pageLayout = PageLayout(context)
            inflater = LayoutInflater.from(context)
        }

        /**
         * Only slots that are still null get defaults, so an error view passed to setError earlier
         * is kept.
         */
        private fun initDefault() {
            if (pageLayout.errorView == null) { //初始化默认错误视图
                // 默认的错误View
                setDefaultError()
            }
            if (pageLayout.loadingView == null) { //初始化默认加载视图
                setDefaultLoading()
            }
        }

        private fun setDefaultError() {
            // Inflated without attaching, then added by hand; it starts GONE so only the content
            // shows until a state call.
            val errorView = inflater.inflate(R.layout.layout_error, pageLayout, false)
            ivIcon = errorView.findViewById<ImageView>(R.id.error_hint_img)!!
            tvError = errorView.findViewById<TextView>(R.id.error_hint)!!
            // showMessage reads the page's own icon and text views.
            pageLayout.ivIcon = ivIcon
            pageLayout.tvError = tvError
            pageLayout.errorView = errorView
            pageLayout.errorView?.visibility = View.GONE
            pageLayout.addView(pageLayout.errorView)
        }

        private fun setDefaultLoading() {
            val loadingView = inflater.inflate(R.layout.layout_loading, pageLayout, false)
            lottieAnimView = loadingView.findViewById<LottieAnimationView>(R.id.iv_loading_anim)!!
            pageLayout.lottieAnimView = lottieAnimView
            pageLayout.loadingView = loadingView
            pageLayout.loadingView?.visibility = View.GONE
            pageLayout.addView(pageLayout.loadingView)
        }

        /**
         * A custom error view is added as it is; ivIcon and tvError stay null for it, so
         * showMessage only changes its visibility and enabled state.
         */
        fun setError(errorView: View): Builder {
            pageLayout.errorView = errorView
            pageLayout.addView(pageLayout.errorView)
            return this
        }


        /**
         * 内容视图按给定的宽高加进来
         */
        fun initPage(contentView: View, width: Int, height: Int): Builder {
            initPage(contentView)
            // Replaces the content view's params after it was added, for example MATCH_PARENT by
            // WRAP_CONTENT.
            contentView.layoutParams = FrameLayout.LayoutParams(width, height)
            return this
        }

        fun initPage(contentView: View): Builder {
            // 设置View
            pageLayout.contentView = contentView
            // Clears everything added so far, so this rebuilds the page with the content view
            // first; error and loading views already set are added back after it.
            pageLayout.removeAllViews()
            // In a FrameLayout, later children draw on top, so the order is content, then error,
            // then loading.
            pageLayout.addView(contentView)
            pageLayout.errorView?.let { pageLayout.addView(it) }
            pageLayout.loadingView?.let { pageLayout.addView(it) }
            //初始化页面的一些属性
            initDefault()
            return this
        }

        /**
         * 设置重试数据监听
         */
        fun setOnRetryListener(onRetryClickListener: OnRetryClickListener): Builder {
            // Only stored here; create() attaches a click listener that reads this field when
            // clicked, so it can also be set after create.
            this.onRetryClickListener = onRetryClickListener
            return this
        }

        /**
         * 返回构建好的 PageLayout
         */
        fun create(): PageLayout {
            // 点击可点的错误视图时重试
            pageLayout.errorView?.setOnClickListener { onRetryClickListener?.onRetry() }
            return pageLayout
        }
    }

    /**
     * 数据重试接口
     */
    interface OnRetryClickListener { //重试
        /**
         * Called on each click of the error view while that view is enabled.
         */
        fun onRetry()
    }
}
