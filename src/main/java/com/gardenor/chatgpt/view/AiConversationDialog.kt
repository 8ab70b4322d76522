/*
 * Shows a conversation screen as a bottom-anchored dialog that fills the screen width and nine
 * tenths of its height, hosting an AiConversationFragment in its container. Callers pass an
 * AiConversationRootBean through setData and then call show or showNow. onCreateDialog builds the
 * window and either finds the existing child fragment or creates a new one. The shared data and
 * fragment fields let the show methods push the bean into that fragment.
 */
package com.gardenor.chatgpt.view

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.gardenor.basiclib.common.utils.LogUtil
import com.gardenor.chatgpt.R
import com.gardenor.chatgpt.data.AiConversationJumpBean
import com.gardenor.chatgpt.data.AiConversationRootBean
import com.gardenor.chatgpt.fragment.AiConversationFragment

class AiConversationDialog :  DialogFragment() {
    private var dialog: Dialog? = null
    /**
     * Assigned only in onCreateDialog, either found by tag or newly created, and null before that.
     */
    private var fragment: AiConversationFragment? = null
    /**
     * Read when a new fragment is created and again after each show call, so it must be set before
     * show to reach a newly created fragment.
     */
    private var data: AiConversationRootBean? = null
    private lateinit var mIvClose: View
    private var myData: String? = null

    companion object {
        const val TAG = "AiConversationDialog"
    }

    private fun getScreenHeight(context: Context): Int {
        val wm =
            context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        return wm.defaultDisplay.height
    }

    /**
     * On a first show the fragment can still be null because onCreateDialog has not run yet. The
     * null-aware call then skips fillData, and the data reaches the fragment through newInstance
     * instead.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        super.show(manager, tag)
        LogUtil.d(TAG, "show")
        if (data != null) {
            fragment?.fillData(data!!)
        }
    }

    override fun showNow(manager: FragmentManager, tag: String?) {
        super.showNow(manager, tag)
        LogUtil.d(TAG, "showNow")
        if (data != null) {
            fragment?.fillData(data!!)
        }
    }


    fun setData(data: AiConversationRootBean) {
        LogUtil.d(TAG, "setData")
        this.data = data
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        LogUtil.d(TAG, "onCreate")
    }

    override fun onDismiss(dialog: DialogInterface) {
        LogUtil.d(TAG, "onDismiss")
        super.onDismiss(dialog)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        LogUtil.d(TAG, "onCreateDialog")
        dialog = Dialog(requireContext(), R.style.ai_detail_dialog)
        dialog?.setContentView(R.layout.layout_ai_conversation_dialog)
        // The not-focusable flag is set before the immersive, hidden-navigation UI flags are
        // applied and cleared again right after, so the window ends up focusable.
        dialog?.window?.setFlags(
            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
        )
        dialog?.window?.decorView?.systemUiVisibility =
            View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
        dialog?.window?.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)
        val window = dialog?.window
        val lp = window?.attributes
        val dm: DisplayMetrics = requireContext().resources.displayMetrics
        lp?.also {
            // Integer division runs first, so a 2405-pixel display gives 2405 / 10 = 240, then 240
            // * 9 = 2160 pixels, dropping the remainder.
            it.height = getScreenHeight(requireContext()) / 10 * 9
            it.width = dm.widthPixels
            it.gravity = Gravity.BOTTOM
            it.windowAnimations = R.style.dialog_ai_bottom_anim
        }
        window?.attributes = lp
        window?.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        dialog?.setCanceledOnTouchOutside(true)
        // The non-null assertion throws if the dialog layout lacks the close view.
        mIvClose = dialog?.findViewById<View>(R.id.iv_ai_conversation_close)!!
        mIvClose.setOnClickListener { v -> onCloseClick(v) }
        //查找或添加对话框内的fragment
        fragment = childFragmentManager.findFragmentByTag("ai_record_dialog") as AiConversationFragment?
        if (fragment == null) {
            // Reached when no child fragment has that tag. The new fragment gets a jump bean
            // wrapping data, or null if setData was never called, and is handed with the
            // fragment_container id to r, b and m.
            fragment =
                AiConversationFragment.newInstance(data?.let { AiConversationJumpBean("-1", 2, it) })
            childFragmentManager.r()
                .b(R.id.fragment_container, fragment!!)
                .m()
        }else {
            LogUtil.d("AiConversationFragment", "fragment != null")
        }
        return dialog!!
    }

    /**
     * Runs from the close icon's click listener.
     */
    private fun onCloseClick(v: View) {
        LogUtil.d(TAG, "点击关闭")
        j()
    }

}
