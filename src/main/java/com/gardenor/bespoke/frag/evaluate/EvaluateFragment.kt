/*
 * Lets the user write a text evaluation of a shown item and then share it. onCreateView inflates
 * and binds the views, makes this fragment the click listener, and registers a keyboard listener.
 * bindEvaluation fills the picture and titles and keeps the data for sharing. Text reaches the
 * submit listener in two ways: from the pop-up EvaluateDialog, or from validateAndSubmit, which
 * runs on the submit button or submit(). showSubmittedState swaps the submit button for the share
 * row, and a finished or cancelled share closes the host activity.
 */
package com.gardenor.bespoke.frag.evaluate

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

import com.gardenor.basiclib.baseui.util.PromptManager
import com.gardenor.basiclib.ushare.ShareHelper
import com.gardenor.basiclib.util.KeyboardHelper
import com.gardenor.basiclib.widget.image.WebImageView
import com.gardenor.bespoke.R
import app.res.R2
import com.gardenor.bespoke.bean.FindEvaluationInfoBean
import com.gardenor.bespoke.view.EvaluateDialog
import com.umeng.socialize.bean.SHARE_MEDIA

/**
 * Description: 评测内容输入页面
 */

class EvaluateFragment : EvaluateBaseFragment() {
    /**
     * Set in onAttach only when the host is an Activity, otherwise null. ShareHelper uses it, and
     * it is the activity finished after sharing.
     */
    var mContext: Activity? = null
    @BindView(R2.id.iv_eva_title)
    lateinit var mIvEvaTitle: TextView

    @BindView(R2.id.tv_collect_title)
    lateinit var mTvCollectTitle: TextView

    @BindView(R2.id.tv_collect_content)
    lateinit var mTvCollectContent: TextView

    @BindView(R2.id.iv_tea_pic)
    lateinit var mIvTeaPic: WebImageView

    @BindView(R2.id.et_content)
    lateinit var mEtContent: EditText

    @BindView(R2.id.btn_submit)
    lateinit var mBtnSubmit: Button

    @BindView(R2.id.iv_eva_close)
    lateinit var mIvEvaClose: ImageView

    @BindView(R2.id.share_layout)
    lateinit var mLayoutShare: View

    @BindView(R2.id.share_wechat)
    lateinit var mTvWechat: TextView

    @BindView(R2.id.share_moment)
    lateinit var mTvMoment: TextView

    @BindView(R2.id.share_qq)
    lateinit var mTvQZone: TextView

    var mRoot: View? = null
    var mData: FindEvaluationInfoBean? = null
    var mEvaDialog: EvaluateDialog? = null
    internal var mShareManager: ShareHelper? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is Activity) {
            mContext = context
        } else {
            mContext = null
        }
    }

    override fun onClick(v: View?) {
        val viewId = v?.id
        if (viewId == R.id.et_content) {
            if (mEvaDialog == null) {
                // The dialog is created on the first tap and reused after that. Its submitted text
                // goes straight to the submit listener, without the length checks in
                // validateAndSubmit.
                mEvaDialog = EvaluateDialog(mActivity).apply { setOwnerActivity(mActivity) }
                mEvaDialog?.setOnSubmitListener { getSubmitListener()?.onSubmit(it) }
            }
            mEvaDialog?.show()
        } else if (viewId == R.id.btn_submit) {
            validateAndSubmit(mEtContent)
        } else if (viewId == R.id.share_wechat) {
            share(SHARE_MEDIA.WEIXIN)
        } else if (viewId == R.id.share_moment) {
            share(SHARE_MEDIA.WEIXIN_CIRCLE)
        } else if (viewId == R.id.share_qq) {
            share(SHARE_MEDIA.QZONE)
        }
    }

    private fun share(share_media: SHARE_MEDIA) {
        // Sharing needs bindEvaluation to have supplied data with a share bean. Until then, each
        // share button only shows a toast.
        if (mData == null || mData?.shareBean == null) {
            PromptManager.showToast("当前无网络..")
            return
        }
        // The helper and its listener are built once, on the first share. Both success and cancel
        // close the host activity unless it is already finishing.
        if (mShareManager == null) {
            mShareManager = ShareHelper(mContext)
            mShareManager?.setShareListener(object : ShareHelper.ShareListener() {
                override fun onCancel(media: SHARE_MEDIA?) {
                    super.onCancel(media)
                    PromptManager.showToast("分享取消")
                    if (mContext != null && !mContext!!.isFinishing) {
                        mContext?.finish()
                    }
                }

                override fun onSuccess(media: SHARE_MEDIA?) {
                    super.onSuccess(media)
                    PromptManager.showToast("分享成功")
                    if (mContext != null && !mContext!!.isFinishing) {
                        mContext?.finish()
                    }
                }
            })
        }
        mShareManager?.shareTo(share_media, mData?.shareBean)
    }

    override fun submit() {
        super.submit()
        validateAndSubmit(mEtContent)
    }

    fun validateAndSubmit(et: EditText) {
        val content = et.text.toString()
        // Length is counted in Kotlin chars. Empty text (0) and 9 chars are rejected, 10 through
        // 500 pass, and 501 is rejected.
        if (content.length < 10) {
            PromptManager.showToast("您的点评太少了，写10个字试试")
            return
        }
        if (content.length > 500) {
            PromptManager.showToast("请不要超过500字哦")
            return
        }
        getSubmitListener()?.onSubmit(content)
    }

    /**
     * After submission, the edit text can no longer take focus, so the text stays as submitted.
     */
    override fun showSubmittedState() {
        mBtnSubmit.visibility = View.GONE
        mLayoutShare.visibility = View.VISIBLE
        mEtContent.isFocusable = false
        mEtContent.isFocusableInTouchMode = false
    }

    /**
     * The info may be null. Then the three text fields are set to null, and the picture is loaded
     * with a null address and R.drawable.tea passed as the fallback.
     */
    override fun bindEvaluation(info: FindEvaluationInfoBean?) {
        mData = info
        mIvTeaPic.loadImage(
            info?.teaPic,
            R.drawable.tea
        )
        val yesInfo = info?.yesInfo

        mIvEvaTitle.text = yesInfo?.mainTitle
        mTvCollectTitle.text = yesInfo?.title
        mTvCollectContent.text = yesInfo?.content
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mRoot = inflater.inflate(
            R.layout.activity_result_evaluatea_edit_layout,
            container, false
        )
        // The lateinit views are assigned by this bind. Touching any of them before this line
        // throws UninitializedPropertyAccessException.
        ButterKnife.bind(this, mRoot!!)
        mBtnSubmit.setOnClickListener(this)
        mTvWechat.setOnClickListener(this)
        mTvMoment.setOnClickListener(this)
        mTvQZone.setOnClickListener(this)
        mEtContent.setOnClickListener(this)

        mIvEvaTitle.setTextColor(Color.parseColor("#000000"))
        mIvEvaClose.setImageResource(R.drawable.icon_card_close)

        // 直接使用 KeyboardHelper 监听键盘
        keyboardHelper = KeyboardHelper(mRoot!!).apply {
            addListener(keyboardListener)
        }

        return mRoot
    }

    override fun onDetach() {
        super.onDetach()
        keyboardHelper?.removeListener(keyboardListener)
    }

    /**
     * keyboardListener is initialised when the fragment is constructed, before onCreateView runs.
     * So it is already set when it is registered there.
     */
    private var keyboardHelper: KeyboardHelper? = null

    private val keyboardListener = object : KeyboardHelper.Callback() {
        override fun onKeyboardHide() {
            // When the keyboard hides, the dialog is closed and its text is copied into
            // mEtContent. This only happens once the dialog exists, so the inline field shows what
            // was typed in the dialog.
            if (mEvaDialog != null) {
                mEvaDialog?.dismiss()
            }
            mEvaDialog?.let { mEtContent.setText(it.getInputText()) }
        }

        // Nothing happens when the keyboard appears, and the height is ignored.
        override fun onKeyboardShow(keyboardHeight: Int) {

        }
    }
}
