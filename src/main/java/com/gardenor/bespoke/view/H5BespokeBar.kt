package com.gardenor.bespoke.view

import android.content.Context
import android.text.Html
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import bespoke.R
import com.gardenor.basiclib.baseui.util.PromptManager
import com.gardenor.basiclib.common.utils.DensityUtils2
import com.gardenor.basiclib.logsdk.userevent.DataCollect
import com.gardenor.bespoke.bean.BespokeTabInfoBean
import java.util.Locale
import org.json.JSONException
import org.json.JSONObject

class H5BespokeBar: LinearLayout, View.OnClickListener {
    private lateinit var mTvH5Desc: TextView       // 限免描述
    private lateinit var mTvAnswer: ImageView      // 问号
    private lateinit var mIvCheckBox: ImageView    // 复选框
    private var mCallback: BespokeH5Callback?       = null
    private var mH5Info: BespokeTabInfoBean.H5Info?  = null

    constructor(context: Context): super(context) {
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet?): super(context, attrs) {
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int): super(context,
        attrs, defStyleAttr) {
        initView(context)
    }

    /**
     * 初始化视图
     * @param context 上下文
     */
    private fun initView(context: Context) {
        orientation = VERTICAL
        var view = LayoutInflater.from(context).inflate(R.layout.fragment_bespoke_h5_bar_layout, null)
        mIvCheckBox = view.findViewById<ImageView>(R.id.iv_sel)!!
        mIvCheckBox.setOnClickListener(this)
        mTvH5Desc = view.findViewById<TextView>(R.id.tv_desc)!!
        mTvAnswer = view.findViewById<ImageView>(R.id.iv_answer)!!
        mTvAnswer.setOnClickListener(this)
        //添加视图
        addView(view)
        // A 1px grey divider is added below the inflated content.
        view = View(context)
        view.setBackgroundColor(0xFFE3E3E3.toInt())
        view.layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, 1)
        //添加分隔线
        addView(view)
    }

    /**
     * 展示咨询弹框
     * @param info 弹框信息
     */
    private fun showInteractionDialog(info: String) {
        if (TextUtils.isEmpty(info)) {
            return
        }
        val ac = context
        // The dialog needs a FragmentManager, so it is skipped for other contexts.
        if (!(ac is FragmentActivity)) {
            return
        }
        val mFragMgr = ac.getSupportFragmentManager()
        val mFragTs = mFragMgr.beginTransaction()
        // Removing any dialog with the same tag in this transaction keeps only one on screen, and
        // the back stack entry lets Back close it.
        val fragment = mFragMgr.findFragmentByTag("interaction_dialog")
        if (fragment != null) {
            mFragTs.remove(fragment);
        }
        mFragTs.addToBackStack(null)
        InteractionDialog.newInstance(info, R.layout.dialog_interaction, "").show(mFragTs, "interaction_dialog")
    }

    /**
     * 设置选中/不选
     * @param isSel true: 选中 false: 不选
     */
    private fun setChecked(isSel: Boolean) {
        try {
            val jsonObject = JSONObject()
            if (isSel) {
                jsonObject.put("status", "chosen")
            } else {
                jsonObject.put("status", "released")
            }
            DataCollect.onClickEvent(context, "CK_SEARCH_H5TEACHER", jsonObject.toString())
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        mIvCheckBox.isSelected = isSel
        mIvCheckBox.setImageResource(if (isSel) R.drawable.icon_sel else R.drawable.icon_unsel)
    }

    override fun onClick(v: View) {
        if (v == mTvAnswer) {
            mH5Info?.let {
                // h5Tag must be non-null here or this throws.
                val info = mH5Info!!.h5Tag!! + "说明"
                showInteractionDialog(info)
            }
        } else if (v == mIvCheckBox) { //选中/不选
            mH5Info?.let {
                // Only level 1 allows toggling; any other value shows the tip and leaves the state
                // unchanged, with no callback.
                if (mH5Info!!.supportH5Level != 1) {      // 不支持h5操作
                    if (TextUtils.isEmpty(mH5Info?.notSupportH5LevelTips)) {
                        // Null or empty tips become an empty string before the toast.
                        mH5Info!!.notSupportH5LevelTips = ""
                    }
                    PromptManager.showToast(mH5Info!!.notSupportH5LevelTips)
                    return
                }
                // Flips the current state; the callback below must run after this line because it
                // reads the updated isSelected.
                setChecked(!mIvCheckBox.isSelected)

                mCallback?.onSelectionChanged(mIvCheckBox.isSelected)
            }
        }
    }

    /**
     * 回调对象设置
     */
    fun setBespokeH5Callback(callback: BespokeH5Callback) {
        mCallback = callback
    }

    fun setH5Info(h5Info: BespokeTabInfoBean.H5Info?) {
        // A null info is ignored, so the previous info and check state stay.
        h5Info?.let {
            mH5Info = it
            // Writes into the caller's bean, since mH5Info is the same object.
            if (TextUtils.isEmpty(mH5Info?.reserveH5Tips)) {
                mH5Info!!.reserveH5Tips = ""
            }
            var desc = h5Info.h5Tag
            // Size is in pixels, e.g. 12dp at density 2 gives 24.
            val textSize = DensityUtils2.dp2px(12.toFloat())
            if (!TextUtils.isEmpty(h5Info.reserveH5Tips)) {
                val tips = String.format(Locale.CHINESE, "<font color='%s' size= '%d' >%s</font>",
                    "#999999", textSize, h5Info.reserveH5Tips)
                desc = desc + tips
            }
            if (!TextUtils.isEmpty(desc)) {
                mTvH5Desc.text = Html.fromHtml(desc)
            }
            // The initial state is applied through setChecked, so each call here also sends a
            // click event, not only user taps.
            setChecked(h5Info.supportH5Level == 1)
        }
    }

    interface BespokeH5Callback {
        /**
         * 选中状态改变
         * @param isSel 是否选中h5
         */
        fun onSelectionChanged(isSel: Boolean)
    }
}
