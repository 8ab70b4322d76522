/*
 * Shows a modal privacy-agreement prompt whose Agree and Exit buttons forward to an
 * AgreementListener. onCreate first builds the content and then styles the window. The text is
 * built from the account service's list of agreements for users who are not logged in: each title
 * is followed by "、", and then two string resources are appended. Titles that have a URL become
 * orange clickable spans. When that list cannot be reached, only the two string resources are
 * shown, and that branch returns before outside-touch cancelling is turned off. The dialog never
 * dismisses itself.
 */
package com.gardenor.login.widget;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import androidx.annotation.NonNull;

import com.alibaba.android.arouter.launcher.ARouter;
import com.gardenor.appstub.account.IAccountService;
import com.gardenor.appstub.account.bean.UserAgreementConfigBean;
import com.gardenor.basiclib.common.utils.DensityUtils2;
import com.gardenor.login.LoginRes;
import com.gardenor.login.R2;
import com.gardenor.login.helper.AgreementHelper;

import java.util.List;

import screen.ScreenHelper;

public class AgreementDialog extends Dialog implements View.OnClickListener {

    @BindView(R2.id.tv_exit)
    TextView tvExit;

    @BindView(R2.id.tv_agree)
    TextView tvAgree;

    @BindView(R2.id.dialog_content)
    TextView tvContent;

    private AgreementListener listener;

    public AgreementDialog(@NonNull Context context) {
        super(context);
    }

    public AgreementDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    /**
     * Loop cursor over the agreement list in setupContent, starting at 0. It is also read inside
     * each span's click callback.
     */
    int agreementIndex = 0;

    /**
     * Gets the account service through its ARouter path and checks every level of the nested
     * config for null. It returns null when any level is missing, which makes setupContent use the
     * fallback text.
     */
    private List<UserAgreementConfigBean.Agreement> getAgreementList() {
        UserAgreementConfigBean contentBean = ((IAccountService) ARouter.getInstance().build("/account/AccountService").navigation()).getUserAgreementConfigBean();
        if (contentBean != null
                && contentBean.getUserAgreement() != null
                && contentBean.getUserAgreement().getUnLogin() != null
                && contentBean.getUserAgreement().getUnLogin().getAgreement() != null) {
            return contentBean.getUserAgreement().getUnLogin().getAgreement();
        }
        return null;
    }

    private void setupContent() {
        // Window features must be requested before setContentView adds content, otherwise Android
        // throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        @SuppressLint("InflateParams") View root = LayoutInflater.from(getContext()).inflate(LoginRes.layout.dialog_agreement, null);
        // Binds the views found under the inflated root, so the three TextView fields are set
        // before the listeners below are attached.
        ButterKnife.bind(this, root);
        setContentView(root);
        tvAgree.setOnClickListener(this);
        tvExit.setOnClickListener(this);

        List<UserAgreementConfigBean.Agreement> agreementList = getAgreementList();
        if (agreementList == null) {
            String content = getContext().getString(LoginRes.string.agree_content) + getContext().getString(LoginRes.string.agree_content2);
            tvContent.setText(content);
            return;
        }

        // Example: titles "A" and "B" give this prefix + "A、B、" + agree_content + agree_content2.
        String text = "    示例学堂非常重视您的个人信息和隐私保护。\n    使用前需同意";
        for (UserAgreementConfigBean.Agreement agreement : agreementList) {
            text += agreement.getTitle() + "、";
        }
        text += getContext().getString(LoginRes.string.agree_content);
        text += getContext().getString(LoginRes.string.agree_content2);


        // The text always starts with a non-empty literal, so this check always passes.
        if (!TextUtils.isEmpty(text)) {
            SpannableString spannableString = new SpannableString(text);
            while (agreementIndex < agreementList.size()) {
                UserAgreementConfigBean.Agreement agreement = agreementList.get(agreementIndex);
                final String name = agreement.getTitle();
                final String url = agreement.getUrl();
                // A title with an empty URL stays plain text and gets no span.
                if (!TextUtils.isEmpty(url)) {
                    AgreementHelper.applyColoredLinkSpan(spannableString, name, url, Color.parseColor("#FF9C29"), v -> {
                        int i = agreementIndex;
                    });
                }
                agreementIndex++;
            }
            tvContent.setText(spannableString);
            // LinkMovementMethod is needed for the clickable spans to receive taps.
            tvContent.setMovementMethod(LinkMovementMethod.getInstance());
        }
        setCanceledOnTouchOutside(false);
    }

    /**
     * Makes the dialog full width with wrap-content height on a transparent background. The 38dp
     * horizontal padding on the decor view keeps it off the screen edges, and the whole step is
     * skipped when there is no window.
     */
    private void setupWindow() {
        if (getWindow() == null) {
            return;
        }
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getWindow().getDecorView().setPadding(DensityUtils2.dp2px(38), 0, DensityUtils2.dp2px(38), 0);
        ScreenHelper.applyImmersive(getWindow());
    }

    public void setListener(AgreementListener listener) {
        this.listener = listener;
    }

    /**
     * Ids are compared against LoginRes ids. Without a listener a click does nothing, and because
     * nothing here dismisses the dialog, the listener has to do that.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == LoginRes.id.tv_agree) {
            if (listener != null) {
                listener.onAgree();
            }
        } else if (v.getId() == LoginRes.id.tv_exit) {
            if (listener != null) {
                listener.onExit();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupContent();
        setupWindow();
    }

    public interface AgreementListener {
        void onExit();

        void onAgree();
    }
}
