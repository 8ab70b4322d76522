/*
 * Builds a white title bar as a vertical LinearLayout. It holds an optional spacer as tall as the
 * status bar, then a 44dp RelativeLayout row with a left slot, a center slot and a right slot,
 * plus an optional 1px bottom line. The constructor reads XML attributes first, because the spacer
 * and the line are only created from those flags when the root is built. Each setter removes the
 * old slot view from the row, updates the stored resource id or text, then re-runs the slot's init
 * method to rebuild the view and add it again. Left and right clicks go to mListener.
 */
package com.gardenor.basiclib.baseui.ui

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ImageView.ScaleType
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.annotation.DrawableRes as IconRes
import com.gardenor.basiclib.common.utils.DensityUtils2
import resources.AppResources
import screen.ScreenHelper

/**
 * The setters return this, so calls can be chained, for example
 * setLeftRes(icon).setTitleText(title).
 */
class BaseTitleBar : LinearLayout {
    private var mLeftRes: Int = 0
    private var mRightRes: Int = 0
    private var mTitleText: String? = null
    private var mImmersionBar: Boolean = true
    private var bottomLine: Boolean = true

    /**
     * This is the 44dp row that all slot views and the bottom line are added to. It is assigned in
     * initRootView, so every init method must run after that call.
     */
    private lateinit var mContentView: RelativeLayout

    /**
     * The listener is read when a click happens, not when the view is built, so it can be set or
     * replaced after the slot views exist.
     */
    var mListener: TitleBarListener? = null

    /** 左边的View  */
    private var mLeftView: View? = null

    /** 中间的View  */
    private var mCenterView: View? = null
    /**
     * This stays null when bottom_line was false at construction.
     */
    private var mBottomLine: View? = null

    /** 右边的View  */
    private var mRightView: View? = null

    fun getLeftView(): View? = mLeftView

    /**
     * Setting mLeftRes to 0 means that passing null clears the left slot, because initLeft then
     * has neither a view nor a resource to build from.
     */
    fun setLeftView(view: View?): BaseTitleBar {
        if (null != mLeftView) {
            mContentView.removeView(mLeftView)
        }
        mLeftRes = 0
        setMLeftView(view)
        initLeft()
        return this
    }

    /**
     * This clears any custom view so initLeft builds from res instead. A res of 0 leaves the slot
     * empty.
     */
    fun setLeftRes(@IconRes res: Int): BaseTitleBar {
        mLeftRes = res
        mLeftView?.let { mContentView.removeView(it) }
        setMLeftView(null)
        initLeft()
        return this
    }

    fun getRightView(): View? = mRightView

    fun setRightView(view: View?): BaseTitleBar {
        if (null != mRightView) {
            mContentView.removeView(mRightView)
        }
        mRightRes = 0
        setMRightView(view)
        initRight()
        return this
    }

    fun setRightRes(@IconRes res: Int): BaseTitleBar {
        mRightRes = res
        mRightView?.let { mContentView.removeView(it) }
        setMRightView(null)
        initRight()
        return this
    }

    fun getCenterView(): View? = mCenterView

    /**
     * Passing null does not empty the slot. The title text is also cleared, so initCenter creates
     * a blank TextView.
     */
    fun setCenterView(view: View?): BaseTitleBar {
        if (null != mCenterView) {
            mContentView.removeView(mCenterView)
        }
        mTitleText = null
        mCenterView = view
        initCenter()
        return this
    }

    constructor(context: Context?) : this(context, null) {}
    constructor(context: Context?, attrs: AttributeSet?) : this(context, attrs, 0) {}
    constructor(
        context: Context?,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr) {
        // initValueType must run before initRootView, because mImmersionBar and bottomLine decide
        // whether the spacer and the line are created. The bottom line goes into the row first, so
        // views added later are drawn above it.
        orientation = VERTICAL
        setBackgroundColor(-0x1)
        initValueType(context, attrs, defStyleAttr)
        initRootView()
        initLeft()
        initCenter()
        initRight()
    }

    /**
     * Custom views passed in here have their existing click listener replaced by one that forwards
     * to mListener.
     */
    private fun setMLeftView(view: View?) {
        if (null != view) {
            view.setOnClickListener {
                mListener?.onClickLeft()
            }
        }
        mLeftView = view
    }

    private fun setMRightView(view: View?) {
        if (null != view) {
            view.setOnClickListener {
                mListener?.onClickRight()
            }
        }
        mRightView = view
    }

    private fun initCenter() {
        if (null != mCenterView) {
            // 如果传进来的View有父类，需要先移除其父类，方便不断添加到TitleBar里
            val parentView = mCenterView!!.parent
            if (parentView is ViewGroup) {
                parentView.removeView(mCenterView)
            }
        } else {
            val textView = TextView(context)
            textView.text = mTitleText
            textView.gravity = Gravity.CENTER
            textView.maxLines = 1
            textView.ellipsize = TextUtils.TruncateAt.END
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f)
            textView.setTextColor(-0xe1e1e2)
            mCenterView = textView
        }
        if (null != mCenterView) {
            val layoutParams = RelativeLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.MATCH_PARENT
            )
            layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT)
            // The width is fixed at half the screen, for example 540px on a 1080px-wide display.
            // It is centered whatever the label length, and it can overlap wide side views.
            layoutParams.width = resources.displayMetrics.widthPixels / 2
            mContentView.addView(mCenterView, layoutParams)
        }
    }

    private fun initLeft() {
        if (null != mLeftView) {
            // 如果传进来的View有父类，需要先移除其父类，方便不断添加到TitleBar里
            val parentView = mLeftView!!.parent
            if (parentView is ViewGroup) {
                parentView.removeView(mLeftView)
            }
        } else {
            if (mLeftRes != 0) {
                // Only the "drawable" and "string" resource types produce a view. Any other type
                // leaves the left slot empty. An id that does not resolve makes
                // getResourceTypeName throw.
                val name = resources.getResourceTypeName(mLeftRes)
                if ("drawable" == name) {
                    val imageView = ImageView(context)
                    imageView.scaleType = ScaleType.CENTER_INSIDE
                    imageView.setImageResource(mLeftRes)
                    setMLeftView(imageView)
                } else if ("string" == name) {
                    val textView = TextView(context)
                    textView.setText(mLeftRes)
                    textView.gravity = Gravity.CENTER
                    setMLeftView(textView)
                }
            }
        }
        if (null != mLeftView) {
            // The left view fills the row's height, while the right view wraps its content. Both
            // sit 10dp in from their edge.
            val layoutParams = RelativeLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.MATCH_PARENT
            )
            layoutParams.leftMargin = DensityUtils2.dp2px(context, 10f)
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT)
            layoutParams.addRule(RelativeLayout.CENTER_VERTICAL)
            mContentView.addView(mLeftView, layoutParams)
        }
    }

    private fun initRight() {
        if (null != mRightView) {
            // 如果传进来的View有父类，需要先移除其父类，方便不断添加到TitleBar里
            val parentView = mRightView!!.parent
            if (parentView is ViewGroup) {
                parentView.removeView(mRightView)
            }
        } else {
            // This mirrors initLeft: a drawable gives a centered-inside ImageView, a string gives
            // a centered TextView, and other types add nothing.
            if (mRightRes != 0) {
                val name = resources.getResourceTypeName(mRightRes)
                if ("drawable" == name) {
                    val imageView = ImageView(context)
                    imageView.scaleType = ScaleType.CENTER_INSIDE
                    imageView.setImageResource(mRightRes)
                    setMRightView(imageView)
                } else if ("string" == name) {
                    val textView = TextView(context)
                    textView.gravity = Gravity.CENTER
                    textView.setText(mRightRes)
                    setMRightView(textView)
                }
            }
        }
        if (null != mRightView) {
            val layoutParams = RelativeLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT
            )
            layoutParams.rightMargin = DensityUtils2.dp2px(context, 10f)
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
            layoutParams.addRule(RelativeLayout.CENTER_VERTICAL)
            mContentView.addView(mRightView, layoutParams)
        }
    }

    private fun initRootView() {
        if (mImmersionBar) {
            val tmp_view = View(context)
            val statusBarH = ScreenHelper.getStatusBarHeight(context)
            // addView is called before touching layoutParams because LinearLayout assigns default
            // params only on add, so they are null before this call.
            addView(tmp_view)
            tmp_view.layoutParams.height = statusBarH
            tmp_view.layoutParams.width = LayoutParams.MATCH_PARENT
        }
        mContentView = RelativeLayout(context)
        val relativeLayout = mContentView
        addView(relativeLayout)
        relativeLayout.layoutParams.width = LayoutParams.MATCH_PARENT
        relativeLayout.layoutParams.height = DensityUtils2.dp2px(context, 44f)
        if (bottomLine) {
            val TMP = View(context)
            TMP.setBackgroundColor(-0x1c1c1d)
            mBottomLine = TMP
            val layoutParams = RelativeLayout.LayoutParams(
                LayoutParams.MATCH_PARENT,
                1
            )
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
            mContentView.addView(TMP, layoutParams)
        }
    }

    private fun initValueType(
        context: Context?,
        attributeSet: AttributeSet?,
        i: Int
    ) {
        if (null != attributeSet && null != context) {
            // The attribute values are read into fields that are used later: mLeftRes, mRightRes
            // and mTitleText are used by the init methods, and the two flags are used by
            // initRootView. The array is recycled once they are copied.
            val typedArray = context.obtainStyledAttributes(
                attributeSet,
                AppResources.styleable.BaseTitleBar,
                i, 0
            )
            mLeftRes = typedArray.getResourceId(AppResources.styleable.BaseTitleBar_left_res, 0)
            mRightRes = typedArray.getResourceId(AppResources.styleable.BaseTitleBar_right_res, 0)
            mTitleText = typedArray.getString(AppResources.styleable.BaseTitleBar_title_text)
            // Both flags default to true, and they keep that value when no AttributeSet or Context
            // is given.
            mImmersionBar = typedArray.getBoolean(AppResources.styleable.BaseTitleBar_immersion_bar, true)
            bottomLine = typedArray.getBoolean(AppResources.styleable.BaseTitleBar_bottom_line, true)
            typedArray.recycle()
        }
    }

    /**
     * This only changes the visibility of the line created at construction. If none was created,
     * mBottomLine is null, so the call just stores the flag.
     */
    fun setHasBottomLine(hasLine: Boolean): BaseTitleBar {
        this.bottomLine = hasLine
        if (hasLine) {
            mBottomLine?.visibility = VISIBLE
        } else {
            mBottomLine?.visibility = GONE
        }
        return this
    }

    /**
     * Any custom center view is discarded so that initCenter builds a fresh TextView with the new
     * text.
     */
    fun setTitleText(title: String): BaseTitleBar {
        mTitleText = title
        //如果之前是个View但是现在设置了一个文字 则销毁之前的View 重新创建一个TextView
        mCenterView?.let { mContentView.removeView(it) }
        mCenterView = null
        initCenter()
        return this
    }

    /**
     * @param bShow 是否显示模版中的内容
     */
    fun showContentView(bShow: Boolean) {
        // This hides only the 44dp row. The status bar spacer, when present, stays visible.
        if (bShow) {
            mContentView.visibility = VISIBLE
        } else {
            mContentView.visibility = GONE
        }
    }

    interface TitleBarListener {
        fun onClickLeft()
        fun onClickRight()
    }
}
