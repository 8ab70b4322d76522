/*
 * Shows a centered, non-cancelable dialog asking the user to accept updated agreements, with its
 * title and HTML body taken from the account service's agreement popup config. Each
 * "{useragreement}" token in the body becomes the joined titles of agreements that have a URL,
 * each made clickable through AgreementLinkSpan, which opens that URL as a web page. Agreeing
 * reports true to the listener. Closing opens a second confirmation dialog whose buttons dismiss
 * both dialogs and report true or false. DataCollect records the refusal, the display of the
 * confirmation dialog and each confirmation choice.
 */
package com.gardenor.course.dialog

import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.text.Html
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.BackgroundColorSpan
import android.text.style.ClickableSpan
import android.text.style.StyleSpan
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView

import com.alibaba.android.arouter.launcher.ARouter
import com.gardenor.appstub.PageRouterUtil
import com.gardenor.appstub.account.IAccountService
import com.gardenor.appstub.account.bean.UserAgreementConfigBean
import com.gardenor.basiclib.common.utils.AppInfoUtils
import com.gardenor.basiclib.common.utils.DensityUtils2
import com.gardenor.basiclib.logsdk.userevent.DataCollect

import res.R

class UpgradeAgreementDialog(context: Context, clickListener: AgreementClickListener) : Dialog(context) {

    /**
     * Receives true when the user accepts from either dialog, and false only when they give up in
     * the confirmation dialog.
     */
    public interface AgreementClickListener {
        fun onChoice(agree: Boolean)
    }

    init {
        val view: View = View.inflate(context, R.layout.upgrade_agreement_layout, null)
        val close: ImageView = view.findViewById<ImageView>(R.id.close)!!
        val title: TextView = view.findViewById<TextView>(R.id.title)!!
        val content: TextView = view.findViewById<TextView>(R.id.content)!!
        val agree: TextView = view.findViewById<TextView>(R.id.agree)!!

        // The service is looked up by route path and its config is read once here, so the dialog
        // keeps the text it was built with.
        val accountSvc: IAccountService = ARouter.getInstance().build("/account/AccountService").navigation() as IAccountService
        val userAgreement = accountSvc.getUserAgreementConfigBean().userAgreement
        val agreementPopup: UserAgreementConfigBean.CommonAgreement? = userAgreement?.agreementPopup

        // A missing popup config leaves the title empty.
        title.text = agreementPopup?.title

        val agreement = agreementPopup?.agreement
        val contents = agreementPopup?.contents

        val full = SpannableStringBuilder("")
        // The body is parsed as HTML so server markup keeps its styling, and a mutable builder is
        // used so tokens can be swapped for spanned text.
        full.append(Html.fromHtml(contents))

        // Replace each "{useragreement}" placeholder with the linked agreement titles
        var start = full.indexOf("{useragreement}")
        // Searching again only past the inserted text means a replacement that itself contains the
        // token is not processed again.
        while (start != -1) {
            // Built afresh for each token, so every occurrence gets its own span objects.
            val replacement = buildAgreementText(agreement)
            // 15 is the length of "{useragreement}"; for example, a token at index 10 covers 10 to
            // 25 and is replaced in full.
            full.replace(start, start + 15, replacement)
            start = full.indexOf("{useragreement}", start + replacement.length)
        }
        content.setText(full)
        // Without LinkMovementMethod the ClickableSpan links would not respond to taps.
        content.movementMethod = LinkMovementMethod.getInstance()

        close.setOnClickListener {
            showKeepAgreementDialog(context, this, clickListener, it)
        }
        agree.setOnClickListener{ onAgreeClick(this, clickListener, it)}
        // Neither outside taps nor back dismiss the dialog, so it closes only through its agree or
        // close button.
        setCanceledOnTouchOutside(false)
        setCancelable(false)
        setContentView(view)
        window?.setGravity(Gravity.CENTER)
        val lp: WindowManager.LayoutParams = window!!.attributes
        lp.width = WindowManager.LayoutParams.MATCH_PARENT
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT
        window?.attributes = lp
        // The transparent decor plus 38dp side padding lets the layout's own background show, full
        // width minus side margins.
        window?.decorView?.setBackgroundColor(Color.TRANSPARENT)
        window?.decorView?.setPadding(DensityUtils2.dp2px(38.0f), 0, DensityUtils2.dp2px(38.0f), 0)
    }

    /**
     * Logs the refusal and opens a confirmation dialog on top; this dialog stays showing beneath
     * it until a confirmation button dismisses both.
     */
    private fun showKeepAgreementDialog(
        context: Context,
        agreementDialog: UpgradeAgreementDialog,
        clickListener: AgreementClickListener,
        view: View
    ) {
        DataCollect.onClickEvent(context, "CK_HOME_PROTOCOL_UPDATES_REFUSED")

        val alertDialog = AlertDialog.Builder(context).create()
        val view: View = View.inflate(context, R.layout.keep_agreement_layout, null)
        val agree: TextView = view.findViewById<TextView>(R.id.agree)!!
        val giveUp: TextView = view.findViewById<TextView>(R.id.giveUp)!!
        agree.setOnClickListener {
            onRecheckAgreeClick(alertDialog, agreementDialog, clickListener, context, it)
        }
        giveUp.setOnClickListener {
            onRecheckRefuseClick(alertDialog, agreementDialog, clickListener, context, it)
        }
        alertDialog.show()
        DataCollect.onClickEvent(context, "PG_HOME_PROTOCOL_UPDATES_AGAIN")

        // The custom view is set after show() because AlertDialog installs its own content when
        // first shown, which would otherwise replace it.
        alertDialog.setContentView(view)
        alertDialog.window?.setGravity(Gravity.CENTER)
        val lp: WindowManager.LayoutParams = alertDialog.window!!.attributes
        lp.width = WindowManager.LayoutParams.MATCH_PARENT
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT
        alertDialog.window?.attributes = lp
        alertDialog.window?.decorView?.setBackgroundColor(Color.TRANSPARENT)
        alertDialog.window?.decorView?.setPadding(DensityUtils2.dp2px(38.0f), 0, DensityUtils2.dp2px(38.0f), 0)
    }

    /**
     * Dismisses before reporting, so the listener runs with the dialog already closing.
     */
    private fun onAgreeClick(agreementDialog: UpgradeAgreementDialog, clickListener: AgreementClickListener, view: View) {
        agreementDialog.dismiss()
        clickListener.onChoice(true)
    }

    /**
     * Joins, with no separator, the titles of agreements whose URL is non-empty and drops the
     * others; for [A with URL, B without, C with URL] the result is "AC", with A and C each bold
     * and clickable. The list and every item must be non-null.
     */
    private fun buildAgreementText(agreement: List<UserAgreementConfigBean.Agreement?>?): SpannableStringBuilder {
        val builder = SpannableStringBuilder("")
        for (i in 0 until agreement!!.size) {
            val item = agreement[i]!!
            val title = item.title
            val url = item.url
            if (!TextUtils.isEmpty(url)) {
                val spannableString = SpannableString(title)
                val clickableSpan = AgreementLinkSpan(url)
                spannableString.setSpan(
                    clickableSpan,
                    0,
                    spannableString.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                spannableString.setSpan(
                    StyleSpan(Typeface.BOLD),
                    0,
                    spannableString.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                // Sets a fully transparent background span over the title.
                spannableString.setSpan(
                    BackgroundColorSpan(Color.parseColor("#00000000")),
                    0,
                    spannableString.length,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )
                builder.append(spannableString)
            }
        }
        return builder
    }

    /**
     * Accepting in the confirmation dialog closes both dialogs, reports true, then logs the
     * choice.
     */
    private fun onRecheckAgreeClick(
        dialog: AlertDialog,
        agreementDialog: UpgradeAgreementDialog,
        clickListener: AgreementClickListener,
        context: Context,
        view: View
    ) {
        dialog.dismiss()
        agreementDialog.dismiss()
        clickListener.onChoice(true)
        DataCollect.onClickEvent(context, "CK_HOME_PROTOCOL_UPDATES_AGAIN_AGREE")
    }

    /**
     * Giving up closes both dialogs, reports false, then logs the choice.
     */
    private fun onRecheckRefuseClick(
        dialog: AlertDialog,
        agreementDialog: UpgradeAgreementDialog,
        clickListener: AgreementClickListener,
        context: Context,
        view: View
    ) {
        dialog.dismiss()
        agreementDialog.dismiss()
        clickListener.onChoice(false)
        DataCollect.onClickEvent(context, "CK_HOME_PROTOCOL_UPDATES_AGAIN_REFUSED")
    }

    /**
     * Opens the URL with the application context, so the click does not depend on the tapped
     * widget's context.
     */
    class AgreementLinkSpan(private val url: String?) : ClickableSpan() {

        override fun onClick(widget: View) {
            PageRouterUtil.openWebPage(AppInfoUtils.getAppContext(), url, null)
        }

        /**
         * Keeps the default link drawing from super, then recolors it grey and removes the
         * underline.
         */
        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            ds.color = Color.parseColor("#666666")
            ds.isUnderlineText = false
        }
    }

}
