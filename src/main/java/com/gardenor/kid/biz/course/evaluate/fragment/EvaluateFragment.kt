/*
 * Shows an evaluation card where the user writes a review, submits it through the evaluate
 * listener from the base fragment, and then shares it. onCreateView inflates and binds the views
 * and starts listening for keyboard changes, and setData fills the teacher picture and titles from
 * the bean. Tapping the text field opens an input dialog, and the dialog's text is copied back
 * into the field when the keyboard hides. After a successful submit the submit button gives way to
 * share buttons, and a share that succeeds or is cancelled finishes the host activity.
 */
package com.gardenor.kid.biz.course.evaluate.fragment

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.os.Bundle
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
import com.gardenor.basiclib.ushare.ShareHelper
import com.gardenor.basiclib.widget.image.WebImageView
import com.gardenor.kid.R
import com.gardenor.kid.bean.evaluate.FindEvaluationInfoBean
import com.gardenor.kid.biz.course.evaluate.dialog.EvaluateInputDialog
import com.umeng.socialize.bean.SHARE_MEDIA

/**
 * @description：点评view
 */
class EvaluateFragment : BaseEvaluateFragment() {
    @BindView(R.id.btn_submit)
    lateinit var mBtnSubmit: Button
    @BindView(R.id.et_content)
    lateinit var mEtContent: EditText
    @BindView(R.id.result_evaluate_title)
    lateinit var mIvEvaTitle: TextView
    @BindView(R.id.iv_close)
    lateinit var mIvEvaClose: ImageView
    @BindView(R.id.share_layout)
    lateinit var mLayoutShare: View
    @BindView(R.id.share_qzone)
    lateinit var mTvQZone: TextView
    @BindView(R.id.share_wechat)
    lateinit var mTvWechat: TextView
    @BindView(R.id.share_moment)
    lateinit var mTvMoment: TextView
    @BindView(R.id.tv_collect_title)
    lateinit var mTvCollectTitle: TextView
    @BindView(R.id.tv_collect_content)
    lateinit var mTvCollectContent: TextView
    @BindView(R.id.iv_tea_avatar)
    lateinit var mIvTeaPic: WebImageView
    var mContext: Activity? = null
    var mRoot: View? = null
    var mData: FindEvaluationInfoBean? = null
    private var mKeyboardHelper: SoftKeyboardStateHelper? = null
    var mEvaDialog: EvaluateInputDialog? = null
    /**
     * When the keyboard hides, the dialog is dismissed and its text is copied into mEtContent. The
     * dialog object is kept, so later taps reuse it and btn_submit sends the text typed there.
     */
    private val mKeyBoardListener: SoftKeyboardStateHelper.SoftKeyboardStateListener =
            object : SoftKeyboardStateHelper.SoftKeyboardStateListener {
                override fun onKeyboardShown(height: Int) {
                    //nothing
                }

                override fun onKeyboardHidden() {
                    //隐藏dialog
                    mEvaDialog?.dismiss()
                    mEvaDialog?.let { mEtContent.setText(it.getInputText()) }
                }
            }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Holds null when the host is not an Activity, and the share callbacks then skip
        // finishing.
        mContext = context as? Activity
    }

    override fun onDetach() {
        super.onDetach()
        // Unregisters the listener so the keyboard helper no longer dismisses the dialog or writes
        // to mEtContent after detach.
        mKeyboardHelper?.removeListener(mKeyBoardListener)
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        val root = inflater.inflate(R.layout.activity_result_evaluatea_edit_layout, container, false)
        mRoot = root
        ButterKnife.bind(this, root)

        mBtnSubmit.setOnClickListener(this)
        mTvWechat.setOnClickListener(this)
        mTvMoment.setOnClickListener(this)
        mTvQZone.setOnClickListener(this)
        mEtContent.setOnClickListener(this)
        mIvEvaTitle.setTextColor(Color.parseColor("#000000"))
        mIvEvaClose.setImageResource(R.drawable.icon_card_close)
        // The helper is tied to this fragment's root view, so it is rebuilt with each
        // onCreateView.
        mKeyboardHelper = SoftKeyboardStateHelper(root)
        mKeyboardHelper?.addListener(mKeyBoardListener)
        return root
    }

    /**
     * Writes to bound lateinit views, so it must run after onCreateView. Calling it earlier throws
     * UninitializedPropertyAccessException. A null bean leaves all three texts null.
     */
    override fun setData(bean: FindEvaluationInfoBean?) {
        mData = bean
        mIvTeaPic.loadImage(bean?.getTeaPic(), R.drawable.tea)
        val colectInfoBean = bean?.getYesInfo()
        mIvEvaTitle.text = colectInfoBean?.getMainTitle()
        mTvCollectTitle.text = colectInfoBean?.getTitle()
        mTvCollectContent.text = colectInfoBean?.getContent()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            //输入评价
            R.id.et_content -> {
                // The dialog is built once. Its submit callback hands content straight to the
                // evaluate listener and does not go through submit(), so the 10 to 500 length
                // checks do not apply to it.
                if (null == mEvaDialog) {
                    mEvaDialog = EvaluateInputDialog(mActivity)
                    mEvaDialog?.setOwnerActivity(mActivity)
                    mEvaDialog?.setSubmitListener(object : EvaluateInputDialog.DialogSubmitListener {
                        override fun onSubmit(content: String) {
                            getEvaluateListener()?.onSubmit(content)
                        }
                    })
                }
                mEvaDialog?.show()
            }
            //提交
            R.id.btn_submit -> {
                submit(mEtContent)
            }
            R.id.share_wechat -> {
                handleShare(SHARE_MEDIA.WEIXIN)
            }
            R.id.share_moment -> {
                handleShare(SHARE_MEDIA.WEIXIN_CIRCLE)
            }
            R.id.share_qzone -> {
                handleShare(SHARE_MEDIA.QZONE)
            }
        }
    }

    fun submit(et: EditText) {
        val content = et.text.toString()
        // Length counts UTF-16 chars. A 9-char text is rejected with a toast, 10 to 500 chars are
        // sent, and 501 are rejected.
        if (content.length < 10) {
            PromptManager.showToast("您的点评太少了，写10个字试试")
            return
        }
        if (content.length > 500) {
            PromptManager.showToast("请不要超过500字哦")
            return
        }
        getEvaluateListener()?.onSubmit(content)
    }

    /**
     * Closing the card submits the current field text with the same length rules as the button.
     */
    override fun doSubmitWhenClose() {
        super.doSubmitWhenClose()
        submit(mEtContent)
    }

    /**
     * The field stops taking focus so the submitted text can't be edited, and the share layout
     * takes the place of the submit button.
     */
    override fun onSubmitSuccess() {
        mBtnSubmit.visibility = View.GONE
        mLayoutShare.visibility = View.VISIBLE
        mEtContent.isFocusable = false
        mEtContent.isFocusableInTouchMode = false
    }

    /**
     * 分享
     */
    private fun handleShare(media: SHARE_MEDIA) {
        val shareBean = mData?.getShareBean()
        // With no share bean, only a toast is shown and no ShareHelper is created.
        if (shareBean == null) {
            PromptManager.showToast("当前无网络..")
            return
        }
        // The ShareHelper is created on the first share and reused after that. Both callbacks
        // finish the activity unless mContext is null or already finishing.
        if (null == mShareManager) {
            mShareManager = ShareHelper(mContext)
            mShareManager?.setShareListener(object : ShareHelper.ShareListener() {
                override fun onSuccess(media: SHARE_MEDIA?) {
                    super.onSuccess(media)
                    PromptManager.showToast("分享成功")
                    if (null != mContext && !mContext!!.isFinishing) {
                        mContext?.finish()
                    }
                }

                override fun onCancel(media: SHARE_MEDIA?) {
                    super.onCancel(media)
                    PromptManager.showToast("分享取消")
                    if (null != mContext && !mContext!!.isFinishing) {
                        mContext?.finish()
                    }
                }
            })
        }
        // Reads the share bean from mData again instead of using shareBean.
        mShareManager?.share(media, mData?.getShareBean())
    }

    /**
     * Starts null and is filled lazily by handleShare, which keeps one helper and its listener for
     * all later shares.
     */
    internal var mShareManager: ShareHelper? = null
}
