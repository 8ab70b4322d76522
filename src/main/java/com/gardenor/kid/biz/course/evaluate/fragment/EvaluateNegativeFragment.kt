/*
 * Shows the form that collects a user's detailed complaint, fills its titles from the bean's
 * noInfo, and passes the typed text to the evaluate listener from the base class. onAttach stores
 * the context, and onCreateView binds the views, wires the clicks and registers the keyboard
 * listener, so setData must come after onCreateView. Tapping the text field opens a reusable input
 * dialog whose text is copied back when the keyboard hides. Text is sent from the submit button,
 * when the page closes, or straight from the dialog. After a successful submit the form is locked.
 */
package com.gardenor.kid.biz.course.evaluate.fragment

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import butterknife.BindView
import butterknife.ButterKnife
import com.gardenor.ac.openclass.util.SoftKeyboardStateHelper
import com.gardenor.basiclib.baseui.util.PromptManager
import com.gardenor.kid.R
import com.gardenor.kid.bean.evaluate.ColectInfoBean
import com.gardenor.kid.bean.evaluate.FindEvaluationInfoBean

/**
 * 差评收集用户具体意见Fragment
 */
class EvaluateNegativeFragment : BaseEvaluateFragment(), View.OnClickListener {

    /**
     * Built on the first tap of the content field and reused for later taps.
     */
    var mEvaDialog: com.gardenor.kid.biz.course.evaluate.dialog.EvaluateInputDialog? = null

    @BindView(R.id.iv_close)
    lateinit var mIvClose: ImageView

    @BindView(R.id.result_evaluate_title)
    lateinit var mIvEvaTitle: TextView

    @BindView(R.id.tv_collect_title)
    lateinit var mTvCollectTitle: TextView

    @BindView(R.id.tv_collect_content)
    lateinit var mTvCollectContent: TextView

    @BindView(R.id.et_content)
    lateinit var mEtContent: EditText

    @BindView(R.id.btn_submit)
    lateinit var mBtnSubmit: Button

    var mContext: Context? = null
    var mRoot: View? = null
    private var mKeyboardHelper: SoftKeyboardStateHelper? = null

    var mData: com.gardenor.kid.bean.evaluate.FindEvaluationInfoBean? = null

    // When the soft keyboard hides, close the input dialog and copy its text into the content field;
    // before the dialog is first opened the field keeps what was typed into it
    private val mKeyBoardListener: SoftKeyboardStateHelper.SoftKeyboardStateListener = object : SoftKeyboardStateHelper.SoftKeyboardStateListener {
        override fun onKeyboardShown(height: Int) {
        }

        override fun onKeyboardHidden() {
            mEvaDialog?.dismiss()
            mEvaDialog?.let { mEtContent.setText(it.inputText) }
        }
    }


    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val root = inflater.inflate(R.layout.activity_result_evaluatea_negetive_layout, container, false)
        ButterKnife.bind(this, root)
        mRoot = root
        mBtnSubmit.setOnClickListener(this)
        mEtContent.setOnClickListener(this)
        mIvClose.setImageResource(R.drawable.icon_close_white)

        // The helper watches the inflated root; the listener is removed in onDetach, not when the
        // view is destroyed.
        mKeyboardHelper = SoftKeyboardStateHelper(root)
        mKeyboardHelper?.addListener(mKeyBoardListener)
        return root
    }

    override fun onDetach() {
        super.onDetach()
        mKeyboardHelper?.removeListener(mKeyBoardListener)
    }

    /**
     * The lateinit views are only set by ButterKnife in onCreateView, so an earlier call throws. A
     * null bean or a null noInfo sets null text, which blanks the three labels.
     */
    override fun setData(bean: FindEvaluationInfoBean?) {
        this.mData = bean
        val noInfo: ColectInfoBean? = bean?.noInfo
        mIvEvaTitle.setTextColor(Color.parseColor("#ffffff"))
        mIvEvaTitle.text = noInfo?.mainTitle
        mTvCollectTitle.text = noInfo?.title
        mTvCollectContent.text = noInfo?.content
    }

    override fun onClick(v: View?) {
        when(v?.id) {
            R.id.et_content -> {
                if (mEvaDialog == null) {
                    // mActivity comes from the base class, and the dialog is tied to it as its
                    // owner.
                    mEvaDialog = com.gardenor.kid.biz.course.evaluate.dialog.EvaluateInputDialog(mActivity)
                    mEvaDialog?.setConfirmColor(Color.parseColor("#26B7FF"))
                    mEvaDialog?.setMaxLength(500)
                    mEvaDialog?.setOwnerActivity(mActivity)
                    mEvaDialog?.setSubmitListener(object : com.gardenor.kid.biz.course.evaluate.dialog.EvaluateInputDialog.DialogSubmitListener {
                        // This path skips the empty check in submit and sends the dialog's text as
                        // it is.
                        override fun onSubmit(inputText: String) {
                            getEvaluateListener()?.onSubmit(inputText)
                        }
                    })
                }
                mEvaDialog?.show()
            }

            R.id.btn_submit -> {
                submit(mEtContent)
            }
        }
    }

    /**
     * The check is only on length: an empty field shows a toast and sends nothing, while a single
     * space has length 1 and is sent.
     */
    fun submit(et: EditText) {
        val content = et.text.toString()
        if (TextUtils.isEmpty(content)) {
            PromptManager.showToast("您的点评太少了，写10个字试试")
            return
        }
        getEvaluateListener()?.onSubmit(content)
    }

    /**
     * Closing the page applies the same empty check, so an empty field gives the toast instead of
     * a submission.
     */
    override fun doSubmitWhenClose() {
        super.doSubmitWhenClose()
        submit(mEtContent)
    }

    /**
     * With the button gone and the field unable to take focus, the form can no longer be edited or
     * sent again by the button.
     */
    override fun onSubmitSuccess() {
        super.onSubmitSuccess()
        mBtnSubmit.visibility = View.GONE
        mEtContent.isFocusable = false
        mEtContent.isFocusableInTouchMode = false

    }


}
