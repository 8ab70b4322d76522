/*
 * Shows a full-width text input dialog pinned to the bottom of the screen and passes the sent text
 * to a caller-supplied callback. A send click goes through a fast-click guard and an empty check.
 * If a course bean is set, the text is also checked by a sensitive-word filter before
 * submitMessage hides the keyboard, dismisses the dialog and calls onSend. The keyboard is shown
 * shortly after onStart and hidden in onStop, both through the owner activity.
 */
package com.gardenor.baseclass.dialog

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.os.Handler
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.EditText
import android.widget.TextView
import baseconfig.R2
import com.gardenor.baseclass.bean.CourseBean
import com.gardenor.basiclib.baseui.util.PromptManager
import com.gardenor.basiclib.common.utils.ClickGuard
import com.gardenor.basiclib.common.utils.DensityUtils2
import com.gardenor.basiclib.qualityconfig.IntelligentConfig
import com.gardenor.basiclib.util.SensitiveWordFilter

/**
 * ClassName CourseInputDialog
 *
 * discribe 课中弹框输入
 */
class CourseInputDialog(context: Context, youth: Boolean) : Dialog(context, R2.style.dialog_tran), View.OnClickListener {

    /**
     * When null, sending still dismisses the dialog, but the field is never cleared, because null
     * == true is false.
     */
    var callback: InputCallback? = null
    private lateinit var etMsg: EditText
    private lateinit var btnSend: TextView
    private lateinit var btnCommon: TextView

    /**
     * When null, the sensitive-word check is skipped; when set, its appointId and courseType go to
     * the filter.
     */
    var courseBean: CourseBean? = null

    interface InputCallback {
        /**
         * Returning true clears the field; returning false keeps the text for the next time the
         * dialog is shown.
         */
        fun onSend(msg: String): Boolean
        fun onCommonClick()
    }

    init {
        // The soft keyboard is shown and hidden through the room that opens the dialog.
        if (context is Activity) setOwnerActivity(context)
        // Android requires requestWindowFeature to run before setContentView, so this order must
        // stay.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        if (youth)
            setContentView(R2.layout.dialog_youth_input)
        else
            setContentView(R2.layout.dialog_class_input)
        setCanceledOnTouchOutside(true)
        setupWindow()
        // This must follow setContentView, because requireViewById throws if the id is not in the
        // inflated layout.
        bindViews()
    }

    private fun bindViews() {
        btnSend = requireViewById<TextView>(R2.id.btn_send)
        btnSend.setOnClickListener(this)
        btnCommon = this.requireViewById<TextView>(R2.id.btn_comm)
        btnCommon.setOnClickListener(this)
        etMsg = requireViewById<EditText>(R2.id.et_content)
        etMsg.requestFocus()
    }

    private fun setupWindow() {
        window?.let { win ->
            val wlp = win.attributes
            val d = context.resources.displayMetrics
            wlp.height = WindowManager.LayoutParams.WRAP_CONTENT
            wlp.width = d.widthPixels
            wlp.gravity = Gravity.BOTTOM
            win.attributes = wlp
        }
    }

    /**
     * Returns the raw text without trimming, unlike the send path.
     */
    fun getInputText(): String {
        return etMsg.text.toString()
    }

    override fun onClick(v: View?) {
        if (v === btnSend) {
            if (ClickGuard.isFastClick()) {
                return
            }
            // Trimming means input of only spaces counts as empty and leads to the prompt.
            val msg = etMsg.text.toString().trim()
            if (TextUtils.isEmpty(msg)) {
                PromptManager.showToast("请输入发送消息的内容")
                return
            }

            val bean = this.courseBean
            if (null == bean) {
                submitMessage(msg)
            } else {
                // A non-null filterWord means a match; the dialog stays open and the text stays in
                // the field.
                SensitiveWordFilter().filterText(msg ,bean.appointId ,bean.courseType) { filterWord ->
                    if (null != filterWord) {
                        // 有过滤词
                        val msgFormat = IntelligentConfig.getInstance().keyFilterConfig.message
                        // Fills the "%@" placeholder with the matched words, matching case
                        // exactly.
                        PromptManager.showToast(msgFormat.replace("%@", filterWord.words, false))
                    } else {
                        // 无过滤词
                        submitMessage(msg)
                    }
                }
            }
        } else if (v === btnCommon) {
            // The dialog is dismissed before the callback is notified.
            dismiss()
            callback?.onCommonClick()
        }
    }

    private fun submitMessage(msg: String) {
        DensityUtils2.hideSoftInput(ownerActivity, etMsg)
        dismiss()
        if (callback?.onSend(msg) == true) {
            etMsg.setText("")
        }
    }

    override fun onStart() {
        // Handler() uses the current thread's looper and shows the keyboard 100 ms after start.
        super.onStart()
        // 延迟弹出软键盘
        Handler().postDelayed({ DensityUtils2.showSoftKeyboard(ownerActivity, etMsg) }, 100)
    }

    override fun onStop() {
        super.onStop()
        DensityUtils2.hideSoftInput(ownerActivity, etMsg)
    }
}
